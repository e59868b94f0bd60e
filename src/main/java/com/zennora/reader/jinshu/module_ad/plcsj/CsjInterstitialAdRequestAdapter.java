/*
 * Loads a full-screen video ad through TTAdSdk as an interstitial and passes it into the app's ad
 * pipeline. request() checks the slot config and SDK init, sends a request-start report, and
 * starts the load with this object as the listener, so results come back to onError or
 * onFullScreenVideoAdLoad. On load it works out a price, wraps the ad in a LianRewardVideoAd whose
 * adapter shows it on the UI thread, and sends a SuccessResult through checkFilter to the request
 * listener. onFullScreenVideoCached sets the readiness flag that the wrapper reports, and the
 * playback callbacks forward to whatever listener show() stored.
 */
package com.zennora.reader.jinshu.module_ad.plcsj;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.adapter.BaseInterstitialAdRequester;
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

//插屏广告
public class CsjInterstitialAdRequestAdapter extends BaseInterstitialAdRequester implements TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener   {
    /**
     * Created anew on each request(), bound to the Activity given to the constructor.
     */
    private TTAdNative mTTAdNative;
    /**
     * Set when the load succeeds; the wrapper's show and destroy both act on this instance.
     */
    public TTFullScreenVideoAd mTtFullScreenVideoAd;
    /**
     * Set only by the wrapper's show() and cleared by its destroy(), so every playback callback
     * checks it for null first.
     */
    private RewardAdInteractionListener rewardAdCallBack;
    /**
     * Show position from the last show() call, passed to reportAdShow and the listener's onAdShow.
     */
    private String mScenes;
    /**
     * Becomes true only in onFullScreenVideoCached and only for an unfiltered ad; the wrapper's
     * isReady() returns it.
     */
    private boolean isReady = false;
    /**
     * Set by onVideoComplete and handed to onAdClose, so the listener can tell a full play from an
     * early exit.
     */
    private boolean isComplete = false;
    private ReqInfo mReqInfo;
    private Activity mActivity;
    private AdRequestListener mRequestListener;

    public CsjInterstitialAdRequestAdapter(ReqInfo reqInfo, Activity activity, AdRequestListener requestListener) {
        mReqInfo = ReqInfo.deepCopy(reqInfo);
        mActivity = activity;
        mRequestListener = requestListener;
    }

    @Override
    public void onError(int code, String message) {
        if (mRequestListener != null){
            // Also used by request() for its own config and init failures, so every failure
            // reaches the listener tagged with the CSJ dsp id.
            mRequestListener.onRequestDspFailed(mReqInfo,AdConstant.DspId.CSJ.getId(), true,code, message);
        }

    }


    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        mTtFullScreenVideoAd = ttFullScreenVideoAd;
        mTkBean = TKBeanUtil.createTkBean(mReqInfo,ttFullScreenVideoAd);
        // Bid type 3 is treated as bidding: the price comes from the SDK's extra info instead of
        // the configured ECPM.
        boolean isBidding=mReqInfo.getDspSlotInfo().getBidType()==3;
        int price=0;
        if (mReqInfo.getDspSlotInfo().getBidType()==3){
            try {
                Map<String, Object> extra = mTtFullScreenVideoAd.getMediaExtraInfo();
                if (extra!=null){
                    // A non-Integer value throws ClassCastException, which the Throwable catch
                    // logs, leaving price at 0; a missing key also leaves 0.
                    Integer ecpm = (Integer) extra.get("price");
                    if (ecpm!=null){
                        AdLogUtils.logDebug("穿山甲 插屏 需要bidding"+"   ecpm："+ecpm+" 配置ecpm："+mReqInfo.getDspSlotInfo().getECPM()+"  mSlotId："+mReqInfo.getAdSlot().getAdSlotId());
                        price=ecpm;
                        // Negative bids are clamped, e.g. an ecpm of -5 gives a price of 0.
                        if (price<0){
                            price=0;
                        }
                    }

                }
            } catch (Throwable e) {
                AdLogUtils.logThrowableWithStack(e);
            }
        }else {
            price=mReqInfo.getDspSlotInfo().getECPM();
        }
        LianRewardVideoAd lianRewardVideoAd = new LianRewardVideoAd<>(mTtFullScreenVideoAd, new IRewardVideoAdapter<TTFullScreenVideoAd>() {

            @Override
            public void destroy(LianRewardVideoAd<TTFullScreenVideoAd> data) {
                if (mTtFullScreenVideoAd != null){
                    // Detaches this adapter so the SDK stops delivering playback callbacks after
                    // destroy.
                    mTtFullScreenVideoAd.setFullScreenVideoAdInteractionListener(null);
                }
                if (rewardAdCallBack != null){
                    rewardAdCallBack = null;
                }
            }

            @Override
            public boolean isReady(Object o) {
                return isReady;
            }

            @Override
            public void show(LianRewardVideoAd<TTFullScreenVideoAd> data, Activity activity, String position, RewardAdInteractionListener listener) {
                if (listener != null){
                    // A null listener keeps any listener stored by an earlier show().
                    rewardAdCallBack  = listener;
                }
                mScenes = position;
                // mScenes is already updated at this point, but nothing is shown into a missing or
                // finishing Activity, and the caller gets no callback.
                if (activity == null || activity.isFinishing()){
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The interaction listener is attached just before showing, so the
                        // playback callbacks below fire only for ads shown through this path.
                        mTtFullScreenVideoAd.setFullScreenVideoAdInteractionListener(CsjInterstitialAdRequestAdapter.this);
                        mTtFullScreenVideoAd.showFullScreenVideoAd(activity);
                    }
                });
                return;
            }
        });

        lianRewardVideoAd.setDspId(AdConstant.DspId.CSJ.getId());
        lianRewardVideoAd.setKey(mTkBean.getKey());
        lianRewardVideoAd.setTkBean(mTkBean);

        if (isBidding){
            try {
                // Writes the bid price into the tracking content's "ecpm" when it differs, e.g.
                // configured 50 and bid 80 gives 80; errors here are ignored and the old value
                // stays.
                if (mTkBean.getAdContentInfo()!=null){
                    JSONObject jsonObject = mTkBean.getAdContentInfo();
                    if (jsonObject!=null){
                        int oldEcpm=jsonObject.optInt("ecpm",0);
                        if (oldEcpm!=price){
                            jsonObject.put("ecpm",price);
                            AdLogUtils.logDebug("穿山甲 插屏 bidding"+"   biddingecpm："+price+" 配置ecpm："+oldEcpm+"  mSlotId："+mReqInfo.getAdSlot().getAdSlotId());
                        }
                    }
                }
            }catch (Exception e){

            }

        }


        // Carries both the derived price and the configured ECPM, plus the bidding flag.
        AdRequestListener.SuccessResult result = new AdRequestListener.SuccessResult<>(mReqInfo, AdConstant.DspId.CSJ.getId(), true, lianRewardVideoAd, price, mReqInfo.getDspSlotInfo().getECPM(), mTkBean,isBidding);
        result.isInterstitial=true;
        // checkFilter may set isFilter; a filtered ad gets no success callback and its later cache
        // event is ignored too.
        checkFilter(mReqInfo,result, mRequestListener);
        if (isFilter){
            return;
        }
        if (mRequestListener != null){
            mRequestListener.onRequestSuccess(mReqInfo.getDspSlotInfo().getReqMode(),result);
        }
    }

    @Deprecated
    @Override
    public void onFullScreenVideoCached() {

    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
        // Keeps a filtered ad from ever being marked ready or reported as cached.
        if (isFilter){
            return;
        }
        AdLogUtils.logDebug("csj interstitialAd onVideoDownloadSuccess");
        isReady = true;
        if (mRequestListener != null && mTkBean != null){
            mRequestListener.onRequestMaterialCached(AdConstant.DspId.CSJ.getId(), mTkBean.getKey(), isReady);
        }
    }



    @Override
    public void request() {
        // A missing ReqInfo, slot info or app key ends the request before any SDK call; the report
        // is sent only when there is a ReqInfo to build it from.
        if (mReqInfo == null || mReqInfo.getDspSlotInfo() == null || TextUtils.isEmpty(mReqInfo.getDspSlotInfo().getPlAppKey())) {
            onError(14030001, "线上没有配置该广告源");
            if (mReqInfo != null) {
                new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start").addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 1, 11010002, "线上没有配置该广告源", System.currentTimeMillis(), mReqInfo.getLoadId()).addAdCacheStatus(2).send();
            }
            return;
        }
        //判断sdk没有初始化
        if (!CsjSDKModule.isSdkInit()) {
            //sdk未成功初始化时在请求广告这里重新进行初始化
            if (mReqInfo != null && mReqInfo.getDspSlotInfo() != null) {
                // Init is started here, but this request still fails below; only a later request
                // can use the SDK once it is ready.
                CsjSDKModule.initSDK(mReqInfo.getDspSlotInfo().getPlAppKey());
            }
            onError(14030001, "穿山甲 SDK 未初始化");
            // mReqInfo is non-null here because the first check would have returned.
            new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start").addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 1, 11010001, "SDK 未初始化", System.currentTimeMillis(), mReqInfo.getLoadId()).addAdCacheStatus(2).send();
            return;
        }

        // The request-start report is sent before the load begins, so it is logged even if the
        // load then fails.
        new AdReportAssemble(mReqInfo, "sdk_ad_dsp_request_start").addRequestEvent(mReqInfo.getReqType(), mReqInfo.getAdNum(100), 0, 0, 0, "", System.currentTimeMillis(), mReqInfo.getLoadId()).addAdCacheStatus(2).send();
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        String placementId = mReqInfo.getDspSlotInfo().getPlSlotId();
        AdSlot adSlot = new  AdSlot.Builder()
                .setCodeId(placementId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setSupportDeepLink(true)
                .setUserID(LianAdSdk.getUserId())
                .build();
        // Passing this as the listener routes the outcome to onError or onFullScreenVideoAdLoad.
        mTTAdNative.loadFullScreenVideoAd(adSlot, this);
    }

    /**
     * 插屏广告视频跳过回调.
     */
    @Override
    public void onSkippedVideo() {
        if (rewardAdCallBack != null){
            rewardAdCallBack.onVideoChanged("sdk_ad_video_exit");
        }
    }

    /**
     * 插屏广告视频播放完毕回调.
     */
    @Override
    public void onVideoComplete() {
        isComplete = true;
        if (rewardAdCallBack != null){
            rewardAdCallBack.onVideoChanged("sdk_ad_video_complete");
        }
    }

    /**
     * 插屏广告关闭回调.
     */
    @Override
    public void onAdClose() {
        if (rewardAdCallBack != null){
            // onReward is called on every close, whether or not the video finished; only onAdClose
            // receives isComplete.
            rewardAdCallBack.onReward();
            rewardAdCallBack.onAdClose(isComplete);
        }
    }

    /**
     * 插屏广告展示回调.
     */
    @Override
    public void onAdShow() {
        // The show is reported even when no interaction listener was stored.
        reportAdShow(mScenes);
        if (rewardAdCallBack != null){
            rewardAdCallBack.onVideoChanged("sdk_ad_video_start");
            rewardAdCallBack.onAdShow(null, mScenes);
        }
    }

    /**
     * 插屏广告的视频播放栏被点击回调.
     */
    @Override
    public void onAdVideoBarClick() {
        // The click is reported whether or not a listener is present.
        reportAdClick();
        if (rewardAdCallBack != null){
            rewardAdCallBack.onAdClick();

        }
    }

}
