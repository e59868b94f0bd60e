/*
 * Periodically refreshes the ad SDK's remote strategy profile. execute registers one task with
 * AdTaskService at a two-hour interval. Each run, whether it is reached through hookRun or
 * singleRun, first asks AdConfigHelper to fetch config and then sends a ProfileObtain request.
 * Every run gets a fresh request id, which links its "sdk_strate_request_start" report to the end
 * reports sent from the listener callbacks. On a 200 response whose JSON code is 0, the "data"
 * string goes to the shared ProfileProperties and the third-party SDKs are initialised. Every
 * other outcome is logged and reported with its own error code.
 */
package com.zennora.reader.jinshu.module_ad.strategy.profile;

import com.zennora.reader.jinshu.module_ad.AdSdkPath;
import com.zennora.reader.jinshu.module_ad.base.FirmInitManager;
import com.zennora.reader.jinshu.module_ad.base.listener.AdHttpRequestListener;
import com.zennora.reader.jinshu.module_ad.base.net.AdHttpBase;
import com.zennora.reader.jinshu.module_ad.base.task.AdTaskService;
import com.zennora.reader.jinshu.module_ad.base.task.SingleProcessInvokeTask;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;
import com.zennora.reader.jinshu.module_ad.utils.AdUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  1、 初始化时执行一次
 *  2、执行后2小时循环执行
 */
public class ProfileUpdateTask extends SingleProcessInvokeTask {
    /**
     * Created once in the constructor and reused by every run, so each successful response is
     * saved through this same instance.
     */
    private ProfileProperties mProperties;

    /**
     * The super constructor receives the interval before clamping, and setIntervalTime then
     * applies the clamped value. An interval of 60000 ms or less, e.g. 30000, becomes 7200000 ms
     * (two hours), while 7200000 stays as passed.
     */
    private ProfileUpdateTask(long intervalTime) {
        super("profile_task", intervalTime);
        if (intervalTime <= 60 * 1000L) {
            intervalTime = 7200000L;
        }
        AdLogUtils.logDebug("配置文件：----------计时器启动,现在执行一次-" + intervalTime + "毫秒后继续执行---------------");
        setIntervalTime(intervalTime);
        // Integer.MAX_VALUE is the largest count the type can hold, so the run count is bounded
        // only by that value.
        setCount(Integer.MAX_VALUE);

        mProperties = new ProfileProperties(AdUtil.generateId());
    }

    public static void execute() {
        // Each call registers a new task instance; 7200000 ms is two hours.
        AdTaskService.getInstance().register(new ProfileUpdateTask(7200000L));
    }

    @Override
    public void hookRun() {
        // The hook path does the same work as a direct single run.
        singleRun();
    }

    @Override
    public void singleRun() {
        // The config fetch is started before the profile request on every run.
        AdConfigHelper.getInstance().fetchConfig();
        // One id per run, shared by the start report and every end report of that run, so they can
        // be joined.
        final String requestId = AdUtil.generateId();
        new AdReportAssemble("sdk_strate_request_start")
                .addReqid(requestId)
                .addStatusType(0)
                .send();
        ProfileObtain profileObtain = new ProfileObtain(requestId, new AdHttpRequestListener() {
            @Override
            public void onRequestListenerException(AdHttpBase baseHttp, Throwable t, String errorMsg) {
                // Only this callback and the failed callback call cleanTimeLock; the retry and
                // success callbacks do not.
                cleanTimeLock();
                AdLogUtils.logDebug("配置文件: " + errorMsg);
                new AdReportAssemble("sdk_strate_request_end")
                        .addStatusType(1)
                        .addReqid(requestId)
                        .addErrorMsg(10010004,
                                errorMsg)
                        .send();
            }

            @Override
            public void onRequestListenerFailed(AdHttpBase baseHttp, int stateCode) {
                cleanTimeLock();
                AdLogUtils.logDebug("配置文件：stateCode：" + stateCode);
                new AdReportAssemble("sdk_strate_request_end")
                        .addReqid(requestId)
                        .addStatusType(1)
                        .addErrorMsg(10010005,
                                "http request stateCode:" + stateCode)
                        .send();
            }

            @Override
            public void onRequestListenerRetry(AdHttpBase baseHttp, int currentCount, int maxCount) {
                // Sent on each retry attempt, so one run can produce several end reports with
                // status 1 under the same request id before its final outcome.
                new AdReportAssemble("sdk_strate_request_end")
                        .addReqid(requestId)
                        .addStatusType(1)
                        .addErrorMsg(10010006, "currentCount:" + currentCount +
                                " maxCount:" + maxCount)
                        .send();
            }

            @Override
            public void onRequestListenerSuccess(AdHttpBase baseHttp, int stateCode, byte[] results) {
                // Any status other than 200, even another 2xx code, goes to the else branch and is
                // reported with 10010001.
                if (stateCode == 200) {
                    // Decodes the body with the platform default charset.
                    String dataJson = new String(results);
                    int errorCode = 0;
                    String errorMsg = "";
                    try {
                        AdLogUtils.logDebug("配置文件：" + dataJson);
                        JSONObject jsonObject = new JSONObject(dataJson);
                        errorMsg = jsonObject.optString("message");
                        // A body without a "code" field yields -1, so it is treated as an error
                        // rather than a success.
                        errorCode = jsonObject.optInt("code", -1);
                        if (errorCode == 0) {
                            // Only code 0 reaches saveProfile; a missing "data" field passes an
                            // empty string, because optString returns "" for absent keys.
                            mProperties.saveProfile(jsonObject.optString("data"));
                            // Runs after the new profile is saved, so the SDK initialisation sees
                            // the updated data.
                            FirmInitManager.initFirmSDK();
                            new AdReportAssemble("sdk_strate_request_end")
                                    .addReqid(requestId)
                                    .addStatusType(0)
                                    .send();
                        } else {
                            new AdReportAssemble("sdk_strate_request_end")
                                    .addStatusType(1)
                                    .addReqid(requestId)
                                    .addErrorMsg(10010002,
                                            "code: " + errorCode + " message: " + errorMsg)
                                    .send();
                            AdLogUtils.logDebug("配置文件：errorCode：" + errorCode + " , errorMsg:  " + errorMsg);
                        }
                    } catch (JSONException e) {
                        // Malformed JSON ends up here, and the report carries the whole raw body
                        // alongside the parser message.
                        AdLogUtils.logDebug("配置文件数据解析异常" + e.getMessage());
                        new AdReportAssemble("sdk_strate_request_end")
                                .addReqid(requestId)
                                .addStatusType(1)
                                .addErrorMsg(10010003, "excepteion; " +
                                        e.getMessage() + " json:" + dataJson)
                                .send();
                    }
                } else {
                    AdLogUtils.logDebug("配置文件数据解析异常:stateCode" + stateCode);
                    new AdReportAssemble("sdk_strate_request_end")
                            .addReqid(requestId)
                            .addStatusType(1)
                            .addErrorMsg(10010001,
                                    "http request stateCode:" + stateCode)
                            .send();
                }
            }
        });
        profileObtain.obtain();
    }

    @Override
    public String getDir() {
        return AdSdkPath.getPath();
    }
}
