/*
 * Runs two network calls at app start. One resolves the type of a feed id and may record a feed to
 * open; the other authenticates the device and saves the returned account state. Each request is
 * built from stored flags and device details, posted through RetrofitClient with RxAdapter
 * scheduling and result unwrapping, and registered with addDisposable under a tag. The handlers
 * wrap each outcome in a DataResult for the caller's callback. The device-auth path also marks
 * auth as done and reports failure codes as a custom stat event.
 */
package com.zennora.reader.wangshu.data.repository;

import android.os.SystemClock;
import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.channel.ChannelUtils;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.utils.AppUtils;
import com.zennora.reader.jinshu.lib_common.utils.DeviceUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.SessionPresenter;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.wangshu.data.api.MainService;
import com.zennora.reader.wangshu.data.bean.AuthReqBean;
import com.zennora.reader.wangshu.data.bean.AuthRespBean;
import com.zennora.reader.wangshu.data.bean.CheckChannelTypeBean;
import com.zennora.reader.wangshu.ui.WsReaderApplication;

import java.io.File;

import org.json.JSONObject;

/**
 * Shared as one eagerly created static instance, reached through getInstance or the public
 * instance field.
 */
public class DeviceAuthRepository extends DataRepository {

    public static final DeviceAuthRepository instance = new DeviceAuthRepository();
    public static DeviceAuthRepository getInstance() {
        return instance;
    }

    /**
     * Posts the feed id as a JSON body under the key feed_id. The unwrapped bean goes to
     * onCheckIdTypeSuccess and any error goes to onCheckIdTypeError.
     */
    public void checkIdType(String feedId, DataResult.Result<CheckChannelTypeBean> result) {
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put declares a checked JSONException, so this catch is only there to compile;
        // if it were hit, the body would go out without feed_id.
        try {
            jsonObject.put("feed_id", feedId);
        } catch (Exception e) {
        }
        LogUtils.d("自动打开书", "发起解析id类型接口");
        addDisposable(
                "key_tag_check_id_type",
                RetrofitClient.getInstance().createService(MainService.class)
                        .getHomeFeed(toRequestBody(jsonObject))
                        .compose(RxAdapter.<BaseResponse<CheckChannelTypeBean>>schedulersTransformer())
                        .compose(RxAdapter.<CheckChannelTypeBean>handleResult()
                        )
                        .subscribe(bean -> {
                            onCheckIdTypeSuccess(result, bean);
                        }, e -> {
                            onCheckIdTypeError(result, e);
                        }));
    }

    /**
     * Builds an AuthReqBean from stored flags, device identifiers, install details and channel,
     * then posts it to getAuthAuto and sends the outcome to onDeviceAuthSuccess or
     * onDeviceAuthError. fromCache is passed through untouched; its only effect is in
     * saveAuthData, where it decides whether the returned recommended content becomes the open
     * feed.
     */
    public void deviceAuth(boolean fromCache, DataResult.Result<AuthRespBean.DataBean> result) {
        AuthReqBean authReqBean = new AuthReqBean();
        // The first-run flag defaults to true when the key was never stored, so a fresh install
        // sends is_first_open as true.
        authReqBean.setIs_first_open(MMKVUtils.getInstance().getBoolean("mmkv_ws_key_first_run_app", true));
        authReqBean.setPlatform(AppUtils.getAppPlatform());
        authReqBean.setExt_source_id(SessionPresenter.getInstance().getExtSourceId());
        String uuid = DeviceUtils.getClientUuid();
        LogUtils.d("请求排查", "deviceAuth时使用的uuid:" + uuid);
        authReqBean.setUuid(uuid);
        // Sends back the server-issued device id that saveAuthData stored after an earlier
        // successful auth.
        authReqBean.setDevice_id(UserAccountUtils.getServerDeviceId());
        LogUtils.d("请求排查", "deviceAuth时使用的deviceId:" + UserAccountUtils.getServerDeviceId());
        String imei = DeviceUtils.getCachedImei();
        boolean isPhoneState = MMKVUtils.getInstance().getBoolean("mmvk_common_key_is_has_phone_state", false);
        // is_true_imei is 1 only when the phone-state flag is stored as true and a non-empty IMEI
        // is cached. For example, a cached IMEI with the flag never stored (default false) still
        // sends 0.
        if (isPhoneState && !TextUtils.isEmpty(imei)) {
            authReqBean.setIs_true_imei(1);
        } else {
            authReqBean.setIs_true_imei(0);
        }
        // Device info is collected with a path made of the app files directory, a separator, and
        // .android.
        authReqBean.setInfo(DeviceUtils.getDeviceInfo(ReaderApplication.getInstance(), ReaderApplication.getInstance().getFilesDir() + File.separator + ".android"));
        authReqBean.setClipboardString(ReaderApplication.getInstance().getClipboardGuid());
        authReqBean.setInstall_time(ReaderApplication.getInstance().getInstallTime());
        authReqBean.setChannel(ChannelUtils.getChannel());
        addDisposable(
                "key_tag_check_id_type",
                RetrofitClient.getInstance().createService(MainService.class)
                        .getAuthAuto(toRequestBody(authReqBean))
                        .compose(RxAdapter.<BaseResponse<AuthRespBean.DataBean>>schedulersTransformer())
                        .compose(RxAdapter.<AuthRespBean.DataBean>handleResult(new RxAdapter.BaseResponseHandle<AuthRespBean.DataBean>() {
                            // This handler gets the whole BaseResponse envelope, so server_time is
                            // read here. It is multiplied by 1000L to store milliseconds: a
                            // server_time of 250 becomes 250000, and the L suffix keeps the
                            // product in long arithmetic.
                            @Override
                            public void handle(BaseResponse<AuthRespBean.DataBean> baseResponse) {
                                //  计算服务器时间差
                                UserAccountUtils.setTimeOffset(baseResponse.getServer_time() * 1000L);
                                // Records the monotonic elapsedRealtime at the same moment as the
                                // server time. This pairs the server reading with a clock that
                                // changes to the device time do not move.
                                UserAccountUtils.setLoginElapsedTime(SystemClock.elapsedRealtime());
                            }
                        })
                        )
                        .subscribe(dataBean -> {
                            onDeviceAuthSuccess(fromCache, result, dataBean);
                        }, e -> {
                            onDeviceAuthError(result, e);
                        }));

    }

    /**
     * Stores the returned open_feed only when the application is a WsReaderApplication and no open
     * feed is set yet, so the first value received wins. A success result with code "0" is
     * delivered even when bean or its nested result is null; in that case nothing is stored.
     */
    public static void onCheckIdTypeSuccess(DataResult.Result<CheckChannelTypeBean> result, CheckChannelTypeBean bean) throws Exception {
        LogUtils.d("自动打开书", "解析id类型接口返回成功");
        if (bean != null && bean.getResult() != null && bean.getResult().getOpen_feed() != null
                && ReaderApplication.getInstance() instanceof WsReaderApplication) {
            if (((WsReaderApplication) ReaderApplication.getInstance()).getOpenFeed() == null) {
                ((WsReaderApplication) ReaderApplication.getInstance()).setOpenFeed(bean.getResult().getOpen_feed());
                LogUtils.d("自动打开书", "收到本地检查接口返回成功给投放信息赋值");
            }
        }
        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
        DataResult<CheckChannelTypeBean> resultEntity = new DataResult<>(bean, status);
        result.onResult(resultEntity);
    }

    /**
     * Only a ResponseThrowable produces a callback, with the throwable's message as the status
     * code string. Any other throwable returns without calling result.
     */
    public static void onCheckIdTypeError(DataResult.Result<CheckChannelTypeBean> result, Throwable e) throws Exception {
        if (e instanceof ResponseThrowable) {
            LogUtils.d("自动打开书", "解析id类型接口返回失败");
            DataResult<CheckChannelTypeBean> resultEntity = new DataResult<>(null, new ResponseStatus(e.getMessage(), false, ResultSource.NETWORK));
            result.onResult(resultEntity);
        }
    }

    /**
     * Marks device auth as done first, so the flag is set whichever branch follows. Account data
     * is saved only when the token is non-empty, and a missing deviceId is reported as code -4.
     * The caller then gets a success result with code 0, and pending stats are reported last.
     */
    private void onDeviceAuthSuccess(boolean fromCache, DataResult.Result<AuthRespBean.DataBean> result, AuthRespBean.DataBean bean) throws Exception {
        ReaderApplication.getInstance().setDeviceAuthDone(true);
        if (bean != null && !TextUtils.isEmpty(bean.token)) {
            // The token is masked in the log; only the device id and user id are printed in full.
            LogUtils.d("请求排查", "deviceAuth接口返回的token:" + "******");
            LogUtils.d("请求排查", "deviceAuth接口返回的deviceId:" + bean.deviceId);
            LogUtils.d("请求排查", "deviceAuth接口返回的userId:" + bean.userId);
            // bean.wxReport may be null here, as in saveAuthData.
            if (bean.wxReport != null) {
                LogUtils.d("请求排查", "deviceAuth接口返回的wx_status:" + bean.wxReport.status);
                LogUtils.d("请求排查", "deviceAuth接口返回的wx_report:" + bean.wxReport.report);
            }
            saveAuthData(bean, fromCache);
        }
        if (TextUtils.isEmpty(bean.deviceId)) {
            reportResponseCode("-4");
        }
        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
        DataResult<AuthRespBean.DataBean> resultEntity = new DataResult<>(bean, status);
        result.onResult(resultEntity);
        NewStat.getInstance().reportStats();
    }

    /**
     * Also marks auth as done, so a failed request counts as finished too. A ResponseThrowable
     * goes to the callback with its message, then is reported as -2 when its code is 0 and -1
     * otherwise. Any other throwable is reported as -1 with no callback.
     */
    private void onDeviceAuthError(DataResult.Result<AuthRespBean.DataBean> result, Throwable e) throws Exception {
        ReaderApplication.getInstance().setDeviceAuthDone(true);
        if (e instanceof ResponseThrowable) {
            DataResult<AuthRespBean.DataBean> resultEntity = new DataResult<>(null, new ResponseStatus(e.getMessage(), false, ResultSource.NETWORK));
            result.onResult(resultEntity);
            if (((ResponseThrowable) e).code == 0) {
                reportResponseCode("-2");
            } else {
                reportResponseCode("-1");
            }
        } else {
            reportResponseCode("-1");
        }
    }

    /**
     * Records a custom stat event under a fixed event id with the body {response_code: code},
     * stamped with the current wall-clock milliseconds. This class passes -1, -2 or -4.
     */
    public final void reportResponseCode(String code) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("response_code", code);
        } catch (Exception e) {
        }
        NewStat.getInstance().recordCustomEvent(null, null, null, "wkr2701068", System.currentTimeMillis(), jsonObject);
    }

    /**
     * Copies the auth response into account storage and preferences; within this class it is
     * reached only when the token is non-empty. The wxReport settings, the VIP expiry and the home
     * title are written only when present, so when absent the earlier stored values stay.
     */
    public void saveAuthData(AuthRespBean.DataBean dataBean, boolean fromCache) {
        //token储存到本地
        UserAccountUtils.setToken(dataBean.token);
        //本地储存用户ID
        UserAccountUtils.setUserId(dataBean.userId);
        UserAccountUtils.setNickname(dataBean.nickname);
        //本地储存h5Token
        UserAccountUtils.setH5Token(dataBean.h5Token);
        // The ad SDK receives the same user id that was just stored.
        LianAdSdk.updateUserId(dataBean.userId);
        //服务器deviceID存本地
        UserAccountUtils.setServerDeviceId(dataBean.deviceId);
        UserAccountUtils.setPrivateKey(dataBean.userPrivateKey);
        // Member status is true only when vipInfo exists and is_vip equals 1; a null vipInfo or
        // any other is_vip value stores false. The expiry is updated only in the true case.
        UserAccountUtils.setMember((dataBean.vipInfo == null || dataBean.vipInfo.getIs_vip() != 1) ? false : true);
        if (dataBean.vipInfo != null && dataBean.vipInfo.getIs_vip() == 1) {
            UserAccountUtils.setMemberExpireTimestamp(dataBean.vipInfo.getVip_endtime());
        }
        // vipNeedLogin is an int flag, and only the value 1 maps to true.
        UserAccountUtils.setChargeVipNeedLogin(dataBean.vipNeedLogin == 1);

        LogUtils.d("请求排查", "当前存储的token是：" + (TextUtils.isEmpty(UserAccountUtils.getToken()) ? "" : "******"));

        LogUtils.d("请求排查", "deviceAuth当前实时上报返回值：" + dataBean.isLiveStat);
        MMKVUtils.getInstance().putBoolean("mmvk_common_key_enable_live_upload", dataBean.isLiveStat);
        // Reads the flag back after writing it, so the log shows the stored value.
        LogUtils.d("请求排查", "deviceAuth当前是否实时上报：" + MMKVUtils.getInstance().getBoolean("mmvk_common_key_enable_live_upload", false));
        // All four report settings are written together, and only when wxReport exists.
        if (dataBean.wxReport != null) {
            MMKVUtils.getInstance().putInt("mmkv_common_stat_domain_status", dataBean.wxReport.domainStatus);
            MMKVUtils.getInstance().putInt("mmkv_common_stat_status", dataBean.wxReport.status);
            MMKVUtils.getInstance().putString("mmkv_common_stat_domain", dataBean.wxReport.domain);
            MMKVUtils.getInstance().putString("mmkv_common_stat_report", dataBean.wxReport.report);
        }
        // A network auth (fromCache false) overwrites the open feed with the recommended content.
        // onCheckIdTypeSuccess, by contrast, only fills a feed that is unset.
        if (dataBean.mRecommentContentBean != null && !fromCache) {
            ((WsReaderApplication) ReaderApplication.getInstance()).setOpenFeed(dataBean.mRecommentContentBean);
        }
        // The show-or-hide-vip flag is reset to false on every save, whatever the response holds.
        MMKVUtils.getInstance().putBoolean("mmkv_show_or_hide_vip", false);
        MMKVUtils.getInstance().putInt("mmkv_ws_unlock_feed_num", dataBean.unlockFeedNum);
        if (dataBean.homeConf != null) {
            // An empty title is skipped, so the stored home title keeps its earlier value.
            if (!StringUtils.isEmpty(dataBean.homeConf.title)) {
                MMKVUtils.getInstance().putString("mmkv_key_ws_home_title", dataBean.homeConf.title);
            }
        }
    }
}
