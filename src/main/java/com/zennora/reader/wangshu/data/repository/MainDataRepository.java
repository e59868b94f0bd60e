/*
 * A singleton whose loads each build a MainService call and pass it to request. request applies
 * the shared scheduling and result unwrapping, tags the subscription and turns success or failure
 * into a DataResult. The config loads also store what they get in MMKV before handing it on, so a
 * reader of those keys sees the new values by the time the caller is told.
 */
package com.zennora.reader.wangshu.data.repository;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.utils.DeviceUtils;
import com.zennora.reader.wangshu.data.api.MainService;
import com.zennora.reader.wangshu.data.bean.AuthRespBean;
import com.zennora.reader.wangshu.data.bean.BookMallReqBean;
import com.zennora.reader.wangshu.data.bean.BookMallRespBean;
import com.zennora.reader.wangshu.data.bean.SwitcherConfigBean;
import com.zennora.reader.wangshu.data.bean.TabConfigBean;

import org.json.JSONObject;

import io.reactivex.Observable;

/**
 * Main-screen requests: theater tab config, switcher config and the one-time second attribution.
 */
public class MainDataRepository extends DataRepository {
    public static final MainDataRepository instance = new MainDataRepository();

    public static MainDataRepository getInstance() {
        return instance;
    }

    /** Keeps the theater and novel tab lists, as JSON, under the keys the tab pages read at their start. */
    public void loadTabConfig(DataResult.Result<TabConfigBean> result) {
        request("key_tag_tab_config", service().getTabConfig(), data -> {
            // Stored only on a successful answer with data; each list is written on its own, so an
            // absent list keeps the value stored before.
            if (data.getStatus().isSuccess() && data.getData() != null) {
                if (data.getData().mTheater != null) MMKVUtils.getInstance().putString("mmkv_key_theater_tab_list", new Gson().toJson(data.getData().mTheater));
                if (data.getData().mNovel != null) MMKVUtils.getInstance().putString("mmkv_key_novel_tab_list", new Gson().toJson(data.getData().mNovel));
            }
            // The caller hears every answer, failures included.
            result.onResult(data);
        });
    }

    /** Keeps the answer's values under the MMKV keys their readers use, then hands it on. */
    public void loadSwitcherConfig(DataResult.Result<SwitcherConfigBean> result) {
        request("key_tag_switcher_config", service().getSwitcherConfig(), data -> {
            // A failed answer stores nothing, so the earlier values stay.
            if (data.getStatus().isSuccess()) saveSwitcherConfig(data.getData());
            result.onResult(data);
        });
    }

    private static void saveSwitcherConfig(SwitcherConfigBean bean) {
        putInt("mmkv_key_favorite_auto_novel_number", bean.favoriteAutoNovelNumber);
        putInt("mmkv_key_favorite_manual_novel_min", bean.favoriteManualNovelMin);
        putInt("mmkv_key_favorite_manual_novel_max", bean.favoriteManualNovelMax);
        putInt("mmkv_key_favorite_auto_playlet_number", bean.favoriteAutoPlayletNumber);
        putInt("mmkv_key_favorite_manual_playlet_min", bean.favoriteManualPlayletMin);
        putInt("mmkv_key_favorite_manual_playlet_max", bean.favoriteManualPlayletMax);
        putInt("mmkv_key_quit_reader_dialog_interval_seconds", bean.quitReaderDialogIntervalSeconds);
        // countDownSwitch 1 stores true and any other value stores false; with no ad config both
        // keys keep their earlier values.
        if (bean.mAdVideoConfigInfo != null) {
            MMKVUtils.getInstance().putBoolean("mmkv_ad_reward_video_config_switch", bean.mAdVideoConfigInfo.countDownSwitch == 1);
            MMKVUtils.getInstance().putInt("mmvk_ad_reward_video_config_count_down_time", bean.mAdVideoConfigInfo.countDownTime);
        }
    }

    /** An absent value leaves its key unset, as the readers' missing-key value expects. */
    private static void putInt(String key, Integer value) {
        if (value != null) MMKVUtils.getInstance().putInt(key, value);
    }

    /** Reports the device IMEI once more so the install can be attributed again. */
    public void requestSecondAscribe(DataResult.Result<AuthRespBean.DataBean> result) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null cached IMEI makes put drop the key, so the body is sent without an imei
            // field.
            jsonObject.put("imei", DeviceUtils.getCachedImei());
        } catch (Exception ignored) {
        }
        // The answer passes to result unchanged, with nothing stored locally.
        request("key_tag_second_ascribe", service().updateImei(toRequestBody(jsonObject)), result);
    }

    /** The theater book mall: rank cards on page 0, more recommend rows on later pages. */
    public void loadBookMall(int page, DataResult.Result<BookMallRespBean.DataBean> result) {
        BookMallReqBean reqBean = new BookMallReqBean();
        reqBean.setPage(page);
        // The bean itself, not a JSONObject, is turned into the body.
        request("key_tag_book_mall", service().getBookMall(toRequestBody(reqBean)), result);
    }

    public final MainService service() {
        return RetrofitClient.getInstance().createService(MainService.class);
    }

    /**
     * Shared by every load here: handleResult unwraps the BaseResponse to its data, and the tag
     * names the subscription for addDisposable.
     */
    public final <T> void request(String tag, Observable<com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse<T>> call, DataResult.Result<T> result) {
        addDisposable(tag, call.compose(RxAdapter.<com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse<T>>schedulersTransformer())
                .compose(RxAdapter.<T>handleResult())
                .subscribe(bean -> result.onResult(new DataResult<>(bean, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        e -> result.onResult(new DataResult<>(null, new ResponseStatus(e.getMessage(), false, ResultSource.NETWORK)))));
    }
}
