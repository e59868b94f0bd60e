/*
 * Loads one rewarded video from the GDT SDK for a single ad request and wraps it for the shared ad
 * pipeline. request() checks the slot configuration and SDK state, then starts loading with this
 * object as the SDK listener. onADLoad works out the price, wraps the ad in a LianRewardVideoAd
 * and reports success; onVideoCached or timeOut later reports whether the material is ready. The
 * wrapper's show() stores the caller's callback and scene, which the play-time SDK callbacks
 * (show, click, reward, complete, close) then use. Failures from the configuration checks or from
 * the SDK go to the request listener.
 */
package com.zennora.reader.jinshu.module_ad.plgdt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.zennora.reader.jinshu.module_ad.base.adapter.BaseRewardAdRequestAdapter;
import com.zennora.reader.jinshu.module_ad.base.callback.RewardAdInteractionListener;
import com.zennora.reader.jinshu.module_ad.base.listener.AdRequestListener;
import com.zennora.reader.jinshu.module_ad.base.listener.IRewardVideoAdapter;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.LianRewardVideoAd;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;
import com.zennora.reader.jinshu.module_ad.utils.TKBeanUtil;

import java.util.Map;

import org.json.JSONObject;

public class GdtRewardAdRequestAdapter extends BaseRewardAdRequestAdapter implements RewardVideoADListener {
    private ReqInfo mReqInfo;
    private Context mActivity;
    public RewardVideoAD rewardVideoAD;
    private AdRequestListener mRequestListener;
    private RewardAdInteractionListener rewardAdCallBack;
    /**
     * Set only once the video material is cached; until then the wrapper never reports the ad as
     * playable.
     */
    private boolean isReady = false;
    /**
     * Records whether playback reached the end; onADClose passes it to the caller's close
     * callback.
     */
    private boolean isComplete = false;
    /**
     * Scene given to show(), reused by onADShow for the exposure report and the callback.
     */
    private String mScenes;

    public GdtRewardAdRequestAdapter(ReqInfo reqInfo, Context context, AdRequestListener requestListener) {
        mReqInfo = ReqInfo.deepCopy(reqInfo);
        // Only the application context is kept, so the adapter never holds an Activity; the SDK ad
        // is built with it in request().
        mActivity = context.getApplicationContext();
        mRequestListener = requestListener;
    }

    @Override
    public void onADLoad() {                           //激励视频广告加载完毕
        mTkBean=TKBeanUtil.createTkBean(mReqInfo,rewardVideoAD);
        // Bid type 3 marks a bidding slot, whose price comes from the SDK at load time rather than
        // from configuration.
        boolean isBidding=mReqInfo.getDspSlotInfo().getBidType()== 3;
        int ecpm;
        if (mReqInfo.getDspSlotInfo().getBidType()== 3) {
            ecpm=0;
            try {
                ecpm = rewardVideoAD.getECPM();
                // A negative SDK price is clamped to 0, and if getECPM throws, ecpm keeps the 0
                // set above; e.g. -1 becomes 0.
                if (ecpm>=0) {
                    AdLogUtils.logDebug("广点通 原生 激励视频 bidding "+"  biddingecpm："+ecpm+" 配置ecpm："+mReqInfo.getDspSlotInfo().getECPM()+"  mSlotId："+mReqInfo.getAdSlot().getAdSlotId());
                }else {
                    ecpm=0;
                }
            }catch (Throwable throwable){
                AdLogUtils.logThrowableWithStack(throwable);
            }
        } else {
            // Non-bidding slots use the configured ECPM as the price.
            ecpm=mReqInfo.getDspSlotInfo().getECPM();
        }
        // The wrapper delegates readiness, showing and destroy to the anonymous adapter below,
        // which reads this object's fields.
        LianRewardVideoAd lianRewardVideoAd = new LianRewardVideoAd<>(rewardVideoAD, new IRewardVideoAdapter<RewardVideoAD>() {
            @Override
            public boolean isReady(Object data) {
                // Playable only after onVideoCached set isReady, and only while the SDK ad exists
                // and has not been shown yet.
                return isReady && rewardVideoAD!=null && !rewardVideoAD.hasShown();
            }

            @Override
            public void show(LianRewardVideoAd<RewardVideoAD> ad, Activity activity, String scene, RewardAdInteractionListener callBack) {
                // A null callback keeps any callback already stored instead of clearing it.
                if (callBack != null) {
                    rewardAdCallBack = callBack;
                }
                mScenes = scene;
                // If the ad was already shown or is no longer valid, nothing is played and no
                // callback fires.
                if (rewardVideoAD!=null &&mActivity!=null && !rewardVideoAD.hasShown() && rewardVideoAD.isValid()) {
                    rewardVideoAD.showAD();
                }
            }

            @Override
            public void destroy(LianRewardVideoAd<RewardVideoAD> ad) {
                // Dropping the callback stops later SDK events from reaching the caller once the
                // wrapper is destroyed.
                if (rewardAdCallBack != null) {
                    rewardAdCallBack = null;
                }
            }
        });
        lianRewardVideoAd.setDspId(AdConstant.DspId.GDT.getId());
        lianRewardVideoAd.setKey(mTkBean.getKey());
        lianRewardVideoAd.setTkBean(mTkBean);
        // For bidding, the tracking bean's content "ecpm" is overwritten with the bid price when
        // it differs; e.g. configured 50 and bid 80 leaves 80 stored. JSON errors are ignored, so
        // the result is still delivered.
        if(isBidding){
            try {
                if(mTkBean.getAdContentInfo()!=null){
                    JSONObject contentJsonObject= mTkBean.getAdContentInfo();
                    if(contentJsonObject!=null){
                        int configEcpm=contentJsonObject.optInt("ecpm",0);
                        if(configEcpm!=ecpm){
                           contentJsonObject.put("ecpm",ecpm);
                            AdLogUtils.logDebug("广点通  激励视频 bidding "+"  biddingecpm："+ecpm+" 配置ecpm："+configEcpm+"  mSlotId："+mReqInfo.getAdSlot().getAdSlotId());
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
        // The result carries both the actual price (bid or configured) and the configured ECPM,
        // plus the bidding flag.
        AdRequestListener.SuccessResult result = new AdRequestListener.SuccessResult<>(mReqInfo, AdConstant.DspId.GDT.getId(), true, lianRewardVideoAd, ecpm,mReqInfo.getDspSlotInfo().getECPM(),mTkBean,isBidding);
        checkFilter(mReqInfo, result, mRequestListener);
        // If the inherited isFilter flag is set after checkFilter, no success is reported, and
        // onVideoCached also ignores the later cache event.
        if (isFilter) {
            return;
        }
        if (mRequestListener != null) {
            mRequestListener.onRequestSuccess(mReqInfo.getDspSlotInfo().getReqMode(), result);
            // Success is reported before the material is cached; a timeout event with value 30 is
            // then scheduled through the base class.
            sendTimeOutEvent(30L);
        }
    }

    @Override
    public void onVideoCached() { //广告视频素材下载完毕
        if (isFilter) {
            return;
        }
        AdLogUtils.logDebug("广点通激励视频下载成功");
        isReady = true;
        cancelEvent();
        // mTkBean is set in onADLoad, so this guard skips the report if caching arrives without a
        // prior load.
        if (mRequestListener != null&&mTkBean!=null) {
            mRequestListener.onRequestMaterialCached(AdConstant.DspId.GDT.getId(),mTkBean.getKey(), isReady);
        }
    }

    @Override
    public void onVideoComplete() {    //广告视频播放完成
        isComplete = true;
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onVideoChanged("sdk_ad_video_complete");
        }
    }

    @Override
    public void onReward(Map<String, Object> map) {     //激励发放回调
        AdLogUtils.logDebug("onRewardVerify: ");
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onReward();
        }
    }

    @Override
    public void onADExpose() {

    }

    @Override
    public void onADShow() { //广告曝光统计
        // Exposure is reported with the scene stored by show(); checkAndCreateSkip runs even when
        // no callback is set.
        reportAdShow(mScenes);
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onVideoChanged("sdk_ad_video_start");
            rewardAdCallBack.onAdShow(null, mScenes);
        }
        checkAndCreateSkip(AdConstant.DspId.GDT.getId());
    }

    @Override
    public void onError(AdError adError) {      //广告加载失败处理
        cancelEvent();
        if (mRequestListener != null) {
            // A null AdError produces no failure report, unlike the code-based onError overload
            // below.
            if(adError!=null){
                mRequestListener.onRequestDspFailed(mReqInfo, AdConstant.DspId.GDT.getId(), true, adError.getErrorCode(), adError.getErrorMsg());
            }
        }
    }

    @Override
    public void onADClick() {                           //广告点击调用
        reportAdClick();
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onAdClick();
        }
    }

    @Override
    public void onADClose() {                          //广告关闭时调用
        if (rewardAdCallBack != null) {
            rewardAdCallBack.onAdClose(isComplete);
        }
    }

    @Override
    public void request() {
        // Three outcomes: with no app key configured the request fails at once; with the SDK not
        // yet initialized it starts init and fails this attempt; otherwise the ad load starts.
        if (mReqInfo != null && mReqInfo.getDspSlotInfo()!=null &&!TextUtils.isEmpty(mReqInfo.getDspSlotInfo().getPlAppKey())) {
            if (!GdtSDKModule.isSdkInit()) {
                if(mReqInfo!=null && mReqInfo.getDspSlotInfo()!=null){
                    // Init is started with this slot's app key, but this request still fails with
                    // 14040001 and a request-start report with status 1; later requests find the
                    // init flag set and proceed.
                    GdtSDKModule.initSDK(mReqInfo.getDspSlotInfo().getPlAppKey());
                    onError(14040001,"广点通 SDK 未初始化");
                    new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start").addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 1, 11010001, "SDK 未初始化", System.currentTimeMillis(), mReqInfo.getLoadId()).addAdCacheStatus(2).send();
                    return;
                }
            }
            // Re-runs SDK init with the last cached app key before every load, regardless of the
            // init flag.
            GdtSDKModule.initSDKForce();
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start").addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 0, 0, "", System.currentTimeMillis(), mReqInfo.getLoadId()).addAdCacheStatus(2).send();
            // This adapter is passed as the SDK listener, so load results arrive in onADLoad,
            // onVideoCached or onError.
            rewardVideoAD= new RewardVideoAD(mActivity,mReqInfo.getDspSlotInfo().getPlSlotId(), this,false);
            rewardVideoAD.loadAD();
        } else {//线上没有配置该广告源
            onError(14040001,"线上没有配置该广告源");
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start").addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 1, 11010002, "线上没有配置该广告源", System.currentTimeMillis(), mReqInfo.getLoadId()).addAdCacheStatus(2).send();
        }
    }

    @Override
    public void timeOut() {
        // Reports the current isReady value, which is still false if the material has not been
        // cached by now.
        if (mRequestListener != null&&mTkBean!=null) {
            mRequestListener.onRequestMaterialCached(AdConstant.DspId.GDT.getId(),mTkBean.getKey(), isReady);
        }

    }

    /**
     * Used for configuration and init failures in request(); cancels any pending event and reports
     * the given code to the listener.
     */
    public void onError(int code, String msg) {      //广告加载失败处理
        cancelEvent();
        if (mRequestListener != null) {
            mRequestListener.onRequestDspFailed(mReqInfo, AdConstant.DspId.GDT.getId(), true, code, msg);
        }
    }
}
