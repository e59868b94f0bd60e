package com.zennora.reader.wangshu.data.repository;

import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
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

    public void loadTabConfig(DataResult.Result<TabConfigBean> result) {
        request("key_tag_tab_config", service().getTabConfig(), result);
    }

    public void loadSwitcherConfig(DataResult.Result<SwitcherConfigBean> result) {
        request("key_tag_switcher_config", service().getSwitcherConfig(), result);
    }

    /** Reports the device IMEI once more so the install can be attributed again. */
    public void requestSecondAscribe(DataResult.Result<AuthRespBean.DataBean> result) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("imei", DeviceUtils.getCachedImei());
        } catch (Exception ignored) {
        }
        request("key_tag_second_ascribe", service().updateImei(toRequestBody(jsonObject)), result);
    }

    /** The theater book mall: rank cards on page 0, more recommend rows on later pages. */
    public void loadBookMall(int page, DataResult.Result<BookMallRespBean.DataBean> result) {
        BookMallReqBean reqBean = new BookMallReqBean();
        reqBean.setPage(page);
        request("key_tag_book_mall", service().getBookMall(toRequestBody(reqBean)), result);
    }

    public final MainService service() {
        return RetrofitClient.getInstance().createService(MainService.class);
    }

    public final <T> void request(String tag, Observable<com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse<T>> call, DataResult.Result<T> result) {
        addDisposable(tag, call.compose(RxAdapter.<com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse<T>>schedulersTransformer())
                .compose(RxAdapter.<T>handleResult())
                .subscribe(bean -> result.onResult(new DataResult<>(bean, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        e -> result.onResult(new DataResult<>(null, new ResponseStatus(e.getMessage(), false, ResultSource.NETWORK)))));
    }
}
