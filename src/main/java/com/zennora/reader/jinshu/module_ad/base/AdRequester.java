/*
 * Runs one ad request for a slot across several ad sources and reports the outcome. In mode 8 it
 * works in layers: it sends every slot of one priority layer, waits until all replies arrive or a
 * per-layer timer fires, and then either stops or moves to the next layer, based on the best price
 * so far. All results gather in shared lists. A final pass ranks them by ecpm, keeps some, and
 * sends win or loss notices to the source SDKs. An overall timer can end the whole request early.
 * The canCalled flag stops further work once the request is closed.
 */
package com.zennora.reader.jinshu.module_ad.base;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.pi.IBidding;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.base.listener.AdRequestListener;
import com.zennora.reader.jinshu.module_ad.base.listener.IRequestStrategy;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.data.bean.AdReportAssemble;
import com.zennora.reader.jinshu.module_ad.data.bean.BindingErrorCode;
import com.zennora.reader.jinshu.module_ad.data.bean.DspAdSlot;
import com.zennora.reader.jinshu.module_ad.data.bean.DspSlotInfo;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.data.bean.LianDrawExpressAd;
import com.zennora.reader.jinshu.module_ad.data.bean.LianRewardVideoAd;
import com.zennora.reader.jinshu.module_ad.data.bean.LianSplashAd;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqInfo;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqStrategyConfBean;
import com.zennora.reader.jinshu.module_ad.data.bean.TKBean;
import com.zennora.reader.jinshu.module_ad.manager.RewardCacheManager;
import com.zennora.reader.jinshu.module_ad.plgdt.GdtAdvNativeAd;
import com.zennora.reader.jinshu.module_ad.strategy.RequestStrategy;
import com.zennora.reader.jinshu.module_ad.utils.AdFilterUtils;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;
import com.zennora.reader.jinshu.module_ad.utils.CountDownTimerUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The type parameter T is the ad object that subclasses deliver. It is cast from SuccessResult.ads
 * and collected in completeResults. Subclasses do the actual network calls in configAdapter and
 * feed replies back through the AdRequestListener callbacks that are implemented here.
 */
public abstract class AdRequester<T> implements AdRequestListener<T> {
    /**
     * Starts true and only ever goes to false, through called(). Almost every reporting and
     * layering path checks it first, so once it is cleared, late replies are still stored and
     * logged but no longer drive the result.
     */
    private AtomicBoolean canCalled = new AtomicBoolean(true);
    /**
     * Set by the first request() call. It makes the "request begin" report and the reserved-slot
     * request happen at most once per instance, even though the rest of request() would run again
     * on a second call.
     */
    private AtomicBoolean hasSendRequest = new AtomicBoolean(false);
    /**
     * True only when the strategy has a config for this slot and AB status and that config parsed
     * as valid. When false, request() goes straight to onRequestFailed.
     */
    private boolean hasConfig;
    // 8 为串并行（分层）请求模式
    private int mReqMode = 8;

    /**
     * Created lazily by buildErrors and returned by getErrors. It holds one line per recorded
     * failure, in arrival order.
     */
    private StringBuilder errors;
    /**
     * The same ReqInfo object is reused for every source slot. Its DspSlotInfo is replaced before
     * each configAdapter call.
     */
    private ReqInfo mReqInfo;
    /**
     * Hands out the configured source slots one at a time and knows the per-layer prices and
     * timeouts. Several methods here query it again with the same slot id, AB status and supported
     * source ids.
     */
    private IRequestStrategy iRequestStrategy;
    /**
     * Overall request timer, used only in mode 8. It is kept after being cancelled, so it is
     * created at most once per instance.
     */
    private CountDownTimerUtils mReqCountDownTimer;
    /**
     * In milliseconds. The constructor overwrites it with the configured value when a config
     * exists. setReqTimeOut can replace it afterwards. Values below 500 mean no overall timer is
     * started.
     */
    private int mReqTimeOut = 0;
    /**
     * Start time of the request as a whole. It is used in report events and as the fallback start
     * for duration figures when a ReqInfo carries no own request time.
     */
    private long mReqTime;

    // 分层实现 start
    private AtomicInteger mAdRequestCount = new AtomicInteger();
    /**
     * Timer for the current layer only. It is replaced each time a new layer starts and cancelled
     * when the layer completes or the request is finalised.
     */
    private CountDownTimerUtils mGroupReqCountDownTimer;
    /**
     * Replies are appended in arrival order and never cleared, so results from earlier layers stay
     * here. The final pass sorts this list in place by ecpm before choosing.
     */
    private List<AdRequestListener.SuccessResult> successResults = new ArrayList<>(); // 成功获取广告的结果列表
    /**
     * Filled in step with ecpmResults during the final pass. The ad at index i pairs with the ecpm
     * at the same index, in descending ecpm order.
     */
    private List<T> completeResults = new ArrayList<>(); // 符合条件的广告结果列表
    private List<Integer> ecpmResults = new ArrayList<>(); // 符合条件的广告ecpm列表
    /**
     * Only appended in mode 8. Entries are the ReqInfo passed to onRequestDspFailed, and
     * checkSlotHasResult reads them through their DspSlotInfo.
     */
    private List<ReqInfo> failedResults = new ArrayList<>(); //请求失败的结果列表
    /**
     * Set when the overall timer fires. Later reports pass it as the overtime flag, and
     * onRequestSuccess uses it to tag replies that arrive after the timeout.
     */
    private AtomicBoolean hasReqTimeOut = new AtomicBoolean(false);
    /**
     * Reserved slot from the config, used only when the ReqInfo allows reserved requests. Replies
     * for it are recognised by reference identity in isReservedReply.
     */
    private DspSlotInfo reservedPlSlotInfo; // 兜底数据
    // 分层实现 end

    // 当前分层请求的index，-1是默认的
    public int mReqPriorityIndex = -1;
    // 分层数据
    private List<Integer> mPriorityList;

    /**
     * Reads the strategy config for this slot and AB status, restricted to the sources the ReqInfo
     * supports. It copies the timeout, mode, reserved slot, mapped slot id and priority list
     * before checking validity. The fields are therefore set even when the config later turns out
     * invalid, and in that case hasConfig is turned back to false.
     */
    public AdRequester(ReqInfo reqInfo) {
        this.mReqInfo = reqInfo;
        iRequestStrategy = new RequestStrategy(mReqInfo.getReqId());
        // 是否支持兜底
        iRequestStrategy.setSupportReserved(reqInfo.isSupportReserved());

        // The first check only tells whether any config exists. The later isValid() call decides
        // whether it is usable.
        hasConfig = iRequestStrategy.hasConfig(mReqInfo.getSlotId(), mReqInfo.getAdSlot().getAbTypeStatus());
        if (hasConfig) {
            ReqStrategyConfBean reqStrategyConfBean = iRequestStrategy.reqStrategyConf(mReqInfo.getSlotId(),
                    mReqInfo.getAdSlot().getAbTypeStatus(), iRequestStrategy.supportDspIds(mReqInfo.getSupportPl()));
            // mReqMode keeps its default of 8 only when no config exists. Otherwise the configured
            // mode replaces it.
            mReqTimeOut = reqStrategyConfBean.getReqTimeOut();
            mReqMode = reqStrategyConfBean.getReqMode();
            reservedPlSlotInfo = reqStrategyConfBean.getReservedPlSlotInfo();

            mReqInfo.setMapSlotId(reqStrategyConfBean.getMapSlotId());
            mPriorityList = reqStrategyConfBean.getPriorityList();
            // A config that exists but is invalid ends with hasConfig false, so request() reports
            // failure 11010009 or 11010008 instead of sending anything.
            hasConfig = reqStrategyConfBean.isValid();
            if (!hasConfig) {
                AdLogUtils.logErrorMessage("解析数据有问题？");
            }
        }

    }

    /**
     * 进入分层请求
     */
    private void sendPriorityLevelRequest() {
        // The first call moves the index from its default of -1 to 0. Later calls come from
        // onHandlePriorityComplete after it has already advanced the index.
        if (mReqPriorityIndex == -1) {
            mReqPriorityIndex = 0;
        }
        int requestPriority = -1;
        // An index outside the list, or a missing list, leaves requestPriority at -1. The method
        // then returns without touching mAdRequestCount.
        if (mPriorityList != null && mPriorityList.size() > mReqPriorityIndex && mReqPriorityIndex >= 0) {
            requestPriority = mPriorityList.get(mReqPriorityIndex);
        }
        AdLogUtils.logDebug("大并大串，当前层级:" + requestPriority + " 发送请求 (总层级:" + (mPriorityList != null ? mPriorityList.size() : 0) + ")");
        // Nothing has been counted at this point, so returning leaves the layer counter unchanged.
        if (requestPriority == -1) {
            AdLogUtils.logDebug("分层标识出错：" + requestPriority);
            return;
        }
        mReqInfo.setReqTime(System.currentTimeMillis());
        if (iRequestStrategy != null) {
            // Resets the strategy's per-request counter so the limit from setMaxReqCount applies
            // to each layer separately rather than to the whole request.
            iRequestStrategy.clearRequestCount();
        }
        // Ends when the strategy has no more slots for this priority, or as soon as the request
        // has been closed through called().
        // One extra count is held for the whole loop so a reply that arrives during it cannot
        // complete the layer.
        mAdRequestCount.incrementAndGet();
        // Each true return has already stored the next slot of this priority in mReqInfo, so the
        // loop body reads the slot through mReqInfo.getDspSlotInfo().
        while (getNext(mReqInfo, requestPriority)) {

            AdLogUtils.logDebug("大并大串，分层:" + requestPriority + " dspid:" + getReqInfo().getDspSlotInfo().getDspId()
                    + " 广告位id:" + getReqInfo().getDspSlotInfo().getPlSlotId()
                    + " bidtype：" + mReqInfo.getDspSlotInfo().getBidType()
            );
            // 配置价格
            int ecpm = mReqInfo.getDspSlotInfo().getECPM();
            // The cache price comes from getCacheMaxEcpm, which returns 0 in this class. A
            // non-bidding slot (bid type other than 3) is therefore sent only when its configured
            // ecpm is above 0 unless a subclass overrides that method. For example, configured 0
            // with cache 0 is skipped, while configured 50 is sent. Bidding slots are always sent.
            int cacheecpm = getCacheMaxEcpm(mReqInfo.getAdSlot().getAdSlotId());
            AdLogUtils.logDebug("大并大串：配置价格=" + ecpm + " cacheecpm=" + cacheecpm
                    + " bidding type=" + mReqInfo.getDspSlotInfo().getBidType()
            );
            // bidding 广告位或者配置价格大于缓存价格才请求
            if (mReqInfo.getDspSlotInfo().getBidType() == 3 || ecpm > cacheecpm) {
                // 真正有效需要请求的广告位
                mAdRequestCount.incrementAndGet();
                // The count is raised before the call, so a reply delivered synchronously inside
                // configAdapter still finds the extra hold in place and cannot finish the layer
                // while the loop is running.
                configAdapter(mReqInfo);
            } else {
                AdLogUtils.logDebug("大并大串：非bidding或者配置ecpm太低，不请求");
            }
        }
        // Releases the hold taken before the loop. If every reply has already arrived, the count
        // is now 0, and the callers test for that right after this method returns.
        mAdRequestCount.decrementAndGet();
    }

    /**
     * Used outside layered requests. It asks the strategy for the next slot without a priority
     * filter. It returns false once the request is closed or the strategy has no more slots.
     */
    private boolean getNext(ReqInfo reqInfo) {
        if (canCalled()) {
            DspSlotInfo dspSlotInfo = iRequestStrategy.next(mReqInfo.getSlotId(), mReqInfo.getAdSlot().getAbTypeStatus(), iRequestStrategy.supportDspIds(reqInfo.getSupportPl()));
            if (dspSlotInfo != null) {
                mReqInfo.setDspSlotInfo(dspSlotInfo);
                return true;
            }
        }
        return false;
    }

    /**
     * Same as the one-argument form, but limited to slots of the given priority layer.
     */
    private boolean getNext(ReqInfo reqInfo, int priority) {
        if (canCalled()) {
            DspSlotInfo dspSlotInfo = iRequestStrategy.next(mReqInfo.getSlotId(), mReqInfo.getAdSlot().getAbTypeStatus(), iRequestStrategy.supportDspIds(reqInfo.getSupportPl()), priority);
            if (dspSlotInfo != null) {
                mReqInfo.setDspSlotInfo(dspSlotInfo);
                return true;
            }
        }
        return false;
    }

    /**
     * Appends one line per failure. A dspId of -1 marks a request-level failure from
     * onRequestFailed. Exceptions while appending are swallowed so that error recording never
     * breaks the callback that called it.
     */
    private void buildErrors(int dspId, int errCode, String errMsg) {
        if (errors == null) {
            errors = new StringBuilder();
        }
        try {
            errors.append("dspId: ").append(dspId).append(" errCode:").append(errCode).append(" errMsg:").append(errMsg).append("\n");
        } catch (Throwable throwable) {
        }
    }

    /**
     * 判断广告位是否已经在失败或成功结果中
     */
    private boolean checkSlotHasResult(DspAdSlot slot) {
        // Returns true as soon as a slot with the same plSlotId appears, checking failures first
        // and then successes. It compares only plSlotId, so the same id under another source still
        // counts as a match.
        if (failedResults != null && failedResults.size() > 0) {
            for (int i = 0; i < failedResults.size(); i++) {
                if (failedResults.get(i).getDspSlotInfo().getPlSlotId().equals(slot.getPlSlotId())) {
                    AdLogUtils.logDebug("大并大串：在失败结果里面找到结果，plslotid:" + slot.getPlSlotId());
                    return true;
                }
            }
        }
        if (successResults != null && successResults.size() > 0) {
            for (int i = 0; i < successResults.size(); i++) {
                if (successResults.get(i).reqInfo.getDspSlotInfo().getPlSlotId().equals(slot.getPlSlotId())) {
                    AdLogUtils.logDebug("大并大串：在成功结果里面找到结果，plslotid:" + slot.getPlSlotId()
                            + " ecpm:" + successResults.get(i).ecpm);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses reference equality with the reserved slot object. This works because request() hands
     * that exact object to configAdapter, and replies carry it back in their ReqInfo.
     */
    private boolean isReservedReply(ReqInfo reqInfo) {
        return mReqInfo.isSupportReserved() && reservedPlSlotInfo != null
                && reqInfo.getDspSlotInfo() == reservedPlSlotInfo;
    }

    /**
     * Entry point. It sends the optional reserved request, starts the overall timer, and then
     * picks the flow by mode: layered or flat requests in mode 8, or a single slot in the other
     * modes. It reports failure when no usable config exists.
     */
    public void request() {
        // The begin report records hasConfig as 0 for true and 1 for false, and the current time
        // as its timestamp.
        if (!hasSendRequest.get()) {
            hasSendRequest.set(true);
            new AdReportAssemble(mReqInfo, "sdk_ad_request_beign")
                    .addRequestEvent(mReqInfo.getReqType(), 0, mReqInfo.getAdSlot().getAdCount(), 0, hasConfig ? 0 : 1, "", System.currentTimeMillis(), mReqInfo.getLoadId())
                    .addSupportS(mReqInfo.getAdSlot().getSupportDsps().toString(), mReqInfo.getSupportPl().toString())
                    .send();
            //有兜底策略，直接请求兜底策略对应的广告位
            if (mReqInfo.isSupportReserved() && reservedPlSlotInfo != null) {
                // The reserved slot is requested in addition to the strategy slots and is not
                // added to mAdRequestCount. In mode 8 its result is recognised by its slot info and
                // leaves that count alone when it comes back.
                mReqInfo.setDspSlotInfo(reservedPlSlotInfo);
                // This happens before the overall timer starts and before mReqTime is set. The
                // reserved reply can therefore arrive with mReqTime still 0, and its duration then
                // falls back to its own ReqInfo request time.
                configAdapter(mReqInfo);
            }
        }
        // Without a usable config, nothing is sent apart from the reserved slot above.
        if (hasConfig) {
            AdLogUtils.logDebug("该类型的请求模式:：" + mReqMode);
            // This only has an effect in mode 8 with a timeout of at least 500 ms. It is a no-op
            // in the other modes.
            setupReqCountDownTimer();
            if (mReqMode == 8) {
                mReqTime = System.currentTimeMillis();
                boolean valid = false;
                // Layering is used only when the list is non-empty and contains no 0 entry. For
                // example, [1,2,3] is layered, while [0] or [1,0] falls back to the flat mode-8
                // path.
                if (mPriorityList != null && mPriorityList.size() > 0) {
                    valid = true;
                    for (int i = 0; i < mPriorityList.size(); i++) {
                        if (mPriorityList.get(i) == 0) {
                            // 0代表没有分层
                            valid = false;
                            AdLogUtils.logDebug("大并大串,广告位分层设置为0");
                            break;
                        }
                    }
                }
                if (valid) {
                    // 走分层请求逻辑，首先进入第一个分层请求
                    // 如果没有广告的话，继续往下一个分层走
                    // 当前cache的最高价大于下一个分层的话，就停止，否则进入下一个分层
                    AdLogUtils.logDebug("大并大串： 分层配置合法，进入分层请求模式,mode:" + mReqMode);
                    // This sends the first layer. The index moves from -1 to 0 inside it.
                    sendPriorityLevelRequest();
                    // Replies that came back while the layer was sent leave nothing outstanding, so
                    // the layer is complete now, as for the later layers.
                    if (mAdRequestCount.get() == 0) {
                        // All replies were already handled synchronously, so layer 0 is completed
                        // at once, the same as when the last reply arrives.
                        onHandlePriorityComplete(mPriorityList.get(mReqPriorityIndex));
                    } else if (mReqMode == 8) {
                        // There are replies still outstanding, so the layer timer bounds how long
                        // this layer may wait for them.
                        setupGroupReqCountDownTimer();
                        AdLogUtils.logDebug("大并大串：启动分组timer");
                    }
                } else {
                    AdLogUtils.logDebug("大并大串： 分层配置非法，普通请求模式");
                    // Flat mode 8: every slot is sent at once and counted. When the count drops to
                    // 0, onHandlePriorityComplete finds mReqPriorityIndex still at -1 and
                    // finalises directly. No layer timer is used here.
                    while (getNext(mReqInfo)) {
                        mAdRequestCount.incrementAndGet();
                        configAdapter(mReqInfo);
                    }
                }

            } else if (getNext(mReqInfo)) {
                mReqTime = System.currentTimeMillis();
                configAdapter(mReqInfo);
            } else {
                // The config exists but offered no slot for the supported sources.
                onRequestFailed(11040001, "all dsp req failed-3");
            }
        } else {
            // Distinguishes an SDK that was never initialised (11010008) from one that simply has
            // no config for this request (11010009).
            if (LianAdSdk.getApplication() == null) {
                onRequestFailed(11010008, "sdk is not inited");
            } else {
                onRequestFailed(11010009, "all dps not found config");
            }
        }
    }

    /**
     * 分层结束处理
     */
    private void onHandlePriorityComplete(int priority) {
        AdLogUtils.logDebug("大并大串: 完成一个分层请求：" + priority);
        if (canCalled()) {
            // Index -1 means the flat mode-8 path is in use, so there are no layers to step
            // through and the collected results are finalised right away.
            if (mReqPriorityIndex < 0 || mReqPriorityIndex >= mPriorityList.size()) {
                AdLogUtils.logDebug("大并大串 客户端或者sdk 无分层信息，直接上报成功");
                onHandleReqSerialParallelResult();
                return;
            }
            int currentPriority = mPriorityList.get(mReqPriorityIndex);
            // Either a layer timer already moved past this layer, or a late reply came from an
            // earlier one. The reply was already stored in successResults, so it still counts in
            // the final ranking.
            if (currentPriority != priority) {
                // 回来的是旧数据
                AdLogUtils.logDebug("大并大串：广告回来但是目前已经不在这个层了，只是存起来(回来就存了)，其他逻辑不用做了");
                return;
            }
            // 如果是并行串行模式的话，取消分组的timer
            if (mReqMode == 8) {
                // The layer is done, so its timer must not fire later and complete it a second
                // time.
                cancelGroupCountDownTimer();
            }
            int maxPrice = getMaxEcpm();
            int cacheMaxPrice = getCacheMaxEcpm(mReqInfo.getAdSlot().getAdSlotId());
            AdLogUtils.logDebug("大并大串：当前已经请求到的最高价格=" + maxPrice);
            AdLogUtils.logDebug("大并大串：业务层缓存池最高价格=" + cacheMaxPrice);
            // The best price is the higher of the best reply so far (from any layer) and the cache
            // price.
            if (cacheMaxPrice > maxPrice) {
                maxPrice = cacheMaxPrice;
            }
            // When a next layer exists, it is sent only if its best configured non-bidding price
            // is above the best price so far. For example, a best price of 120 against a
            // next-layer max of 100 stops here and finalises. Against a next-layer max of 150 it
            // moves on. A tie, 100 against 100, also stops.
            if (mReqPriorityIndex < mPriorityList.size() - 1) {
                // 当前已经请求到的最高价大于 下一个层的配置价格，则停止继续请求
                int configMaxPrice = getConfigMaxEcpm(mPriorityList.get(mReqPriorityIndex + 1));
                // 也包括等于的情况
                if (maxPrice >= configMaxPrice) {
                    AdLogUtils.logDebug("大并大串：当前缓存的最高价格，比要请求的下一层高，准备上报成功");
                    onHandleReqSerialParallelResult();
                } else {
                    // 继续进入下一层
                    mReqPriorityIndex++;
                    // The next layer's slots are sent synchronously here. The counter test that
                    // follows works the same way as in request().
                    sendPriorityLevelRequest();
                    // 可能所有的广告请求都被过滤掉了，需要继续走下一层
                    if (mAdRequestCount.get() == 0) {
                        AdLogUtils.logDebug("大并大串：新的一层一个请求也没有发送出来，直接去下一层");
                        // Recursing completes an empty layer at once. The chain ends at the last
                        // layer, at a price stop, or when the request has been closed.
                        onHandlePriorityComplete(mPriorityList.get(mReqPriorityIndex));
                    } else if (mReqMode == 8) {
                        // 当且仅当并行串行模式下才需要启动分组的timer
                        setupGroupReqCountDownTimer();
                        AdLogUtils.logDebug("大并大串：启动分组timer，准备请求第" + mReqPriorityIndex + "层");
                    }
                }
            } else {
                AdLogUtils.logDebug("大并大串：已经最后一层，准备上报上报成功");
                // On the last layer there is nothing left to try, so the results are finalised
                // whatever the price.
                onHandleReqSerialParallelResult();
            }

        } else {
            // 可能已经上报过了
            AdLogUtils.logDebug("大并大串 分层请求回来，已经上报了？");
        }

    }

    /**
     * Only mode 8 reacts to the overall timeout. With at least one result, it finalises as usual.
     * With none, it sends the success event with overtime and no-response flags, then fails with
     * 11000019.
     */
    private void onHandleReqTimeOverResult() {
        if (mReqMode == 8) {
            AdLogUtils.logDebug("进入串并行模式所有层的超时");
            if (successResults != null && !successResults.isEmpty()) {
                onHandleReqSerialParallelResult();
            } else {
                // Since successResults is empty in this branch, the no-response flag is always 1
                // here.
                uploadAdRequestSuccess(hasReqTimeOut.get() ? 1 : 0, successResults.isEmpty() ? 1 : 0);
                onRequestFailed(11000019, "all dsp time out");
            }
        }
    }

    /**
     * Final pass. It cancels both timers, returns if the request is already closed, ranks every
     * stored reply by ecpm, decides which to keep, and sends win or loss notices and filter
     * reports. Kept ads go to completeResults and ecpmResults, ready for getCompleteResults and
     * getEcpmResults.
     */
    public void onHandleReqSerialParallelResult() {
        cancelCountDownTimer();
        // 并行串行模式
        // 在上报之前，取消分组的timer
        if (mReqMode == 8) {
            cancelGroupCountDownTimer();
        }

        // 如果已经上报过了，直接返回
        if (!canCalled()) {
            return;
        }

        try {
            // With no results, only the request-success report is sent, carrying the no-response
            // flag 1.
            if (!successResults.isEmpty()) {
                // 根据价格进行排序
                Collections.sort(successResults, new Comparator<AdRequestListener.SuccessResult>() {
                    @Override
                    public int compare(AdRequestListener.SuccessResult o1, AdRequestListener.SuccessResult o2) {
                        // Orders by ecpm, highest first. On equal ecpm, the higher weight comes
                        // first when both sides carry slot info, so for example ecpm 100 with
                        // weight 5 comes before ecpm 100 with weight 3.
                        if (o1.ecpm < o2.ecpm) {
                            return 1;
                        } else if (o1.ecpm == o2.ecpm) { //如果ecpm相同，按照权重排序
                            if (o1.reqInfo != null && o1.reqInfo.getDspSlotInfo() != null && o2.reqInfo != null && o2.reqInfo.getDspSlotInfo() != null) {
                                if (o1.reqInfo.getDspSlotInfo().getWeight() < o2.reqInfo.getDspSlotInfo().getWeight()) {
                                    return 1;
                                } else {
                                    return -1;
                                }
                            }
                        }
                        return -1;
                    }
                });
                // An extra amount between 1 and 9. nextInt(10) gives 0 to 9, and 0 is raised to 1.
                // It is added on top of a lost bid's own ecpm when reporting the winning price to
                // the losing source.
                int alterMax = new Random(System.currentTimeMillis()).nextInt(10);
                if (alterMax == 0) {
                    alterMax = 1;
                }
                // Picks the source id reported as the winner in loss notices: 1, 2 or 999 with one
                // value per nextInt(3) outcome. onGDTBiddingFailCallback then turns it into an adn
                // id string.
                int mapDspId = new Random(System.currentTimeMillis()).nextInt(3);
                int dspId;
                if (mapDspId == 0) {
                    dspId = 1;
                } else if (mapDspId == 1) {
                    dspId = 2;
                } else {
                    dspId = 999;
                }
                // 选择逻辑（无后续层级）
                for (int count = 0; count < successResults.size(); count++) {
                    AdRequestListener.SuccessResult successResult = successResults.get(count);
                    LogUtils.d(RewardCacheManager.logTag, "result : " + count + " - "
                            + successResult.isBinding + " - "
                            + successResults.get(count).reqInfo.getDspSlotInfo().getPlSlotId() + " - "
                            + successResults.get(count).ecpm + " -  "
                            + getConfigEcpm(successResults.get(count).reqInfo.getDspSlotInfo()));
                    // Bidding results are checked against their configured price. Non-bidding
                    // results are always kept.
                    if (successResult.isBinding) {
                        // 如果是bidding，比较配置价格和返回价格
                        int configEcpm = getConfigEcpm(successResult.reqInfo.getDspSlotInfo());
                        // In mode 8, a bidding reply is kept when it ranks first overall, or when
                        // its configured ecpm is non-zero and its returned ecpm is above that. For
                        // example, at index 2 with configured 100, a reply of 150 is kept and a
                        // reply of 90 is dropped. A configured price of 0 drops every bidding
                        // reply except the top one.
                        AdLogUtils.logDebug("大并大串：bidding广告位 " + successResult.reqInfo.getDspSlotInfo().getPlSlotId() + " 配置ecpm：" + configEcpm + " 得到ecpm：" + successResult.ecpm + " index:" + count);
                        // 并行串行最高一层bidding
                        if (mReqMode == 8 && ((count == 0) || (configEcpm != 0 && successResult.ecpm > configEcpm))) {

                            AdLogUtils.logDebug("大并大串： bidding广告位" + successResult.reqInfo.getDspSlotInfo().getPlSlotId()
                                    + " 召回留下来");
                            LogUtils.d(RewardCacheManager.logTag, "result 添加: " + count + " - "
                                    + successResults.get(count).reqInfo.getDspSlotInfo().getPlSlotId() + " - "
                                    + successResults.get(count).ecpm + " -  "
                                    + getConfigEcpm(successResults.get(count).reqInfo.getDspSlotInfo()));
                            // The cast is unchecked. The ads object is assumed to be of the
                            // subclass's T.
                            completeResults.add((T) successResult.ads);
                            ecpmResults.add(successResult.ecpm);
                            onBiddingSuccessCallbackGroup(successResults, count);
                            uploadFilterCode(successResult.reqInfo, (T) successResult.ads, successResult.ecpm, true, 0, null, -1, null);
                        } else {
                            AdLogUtils.logDebug("大并大串：bidding广告位" + successResult.reqInfo.getDspSlotInfo().getPlSlotId()
                                    + " 召回不要了");
                            // The error code is set to BINDING_FAILED before the loss notice, so
                            // the notice reports loss reason 1.
                            successResults.get(count).errorCode = BindingErrorCode.BINDING_FAILED.getErrorCode();
                            // Reported winning price is the lost bid plus the random extra plus
                            // one. For example, ecpm 200 with alterMax 5 gives 206.
                            onBiddingFailedCallbackForGroup(successResult, successResult.ecpm + alterMax + 1, dspId);
                            uploadFilterCode(successResult.reqInfo, (T) successResult.ads, successResult.ecpm, true, 12010011, null, -1, null);
                        }
                    } else {
                        // Non-bidding replies are kept in ranked order and are not compared with
                        // any configured price.
                        completeResults.add((T) successResult.ads);
                        ecpmResults.add(successResult.ecpm);
                        // 不是bidding，直接返回结果给用户
                        onBiddingSuccessCallbackGroup(successResults, count);
                        uploadFilterCode(successResult.reqInfo, (T) successResult.ads, successResult.ecpm, true, 0, null, -1, null);
                    }
                }
            }

            // This runs after selection, whether or not any result existed, and passes the
            // overtime and no-response flags.
            uploadAdRequestSuccess(hasReqTimeOut.get() ? 1 : 0, successResults.isEmpty() ? 1 : 0);
        } catch (Throwable e) {
            // Any failure during ranking or notices is reported as a single filter event with code
            // 1 and show flag 1 against the request's own ReqInfo.
            uploadFilterCode(mReqInfo, null, 0, false, 1, null, -1, null);
        }
    }

    /**
     * Same final pass as the no-argument form, with two extra rules. onlyBidding removes the
     * automatic keep for the top-ranked bidding reply, and a bidding reply that passes the usual
     * check is still dropped with filter code 12010012 when its ecpm is below priorityEcpm. For
     * example, with priorityEcpm 300 a bidding reply of 250 is dropped even when it beats its
     * configured price.
     */
    public void onHandleReqSerialParallelResult(int priorityEcpm, boolean onlyBidding) {
        // 并行串行模式
        cancelCountDownTimer();
        // 在上报之前，取消分组的timer
        if (mReqMode == 8) {
            cancelGroupCountDownTimer();
        }

        // 如果已经上报过了，直接返回
        if (!canCalled()) {
            return;
        }

        try {
            if (!successResults.isEmpty()) {
                // 根据价格进行排序
                Collections.sort(successResults, new Comparator<AdRequestListener.SuccessResult>() {
                    @Override
                    public int compare(AdRequestListener.SuccessResult o1, AdRequestListener.SuccessResult o2) {
                        if (o1.ecpm < o2.ecpm) {
                            return 1;
                        } else if (o1.ecpm == o2.ecpm) { //如果ecpm相同，按照权重排序
                            if (o1.reqInfo != null && o1.reqInfo.getDspSlotInfo() != null && o2.reqInfo != null && o2.reqInfo.getDspSlotInfo() != null) {
                                if (o1.reqInfo.getDspSlotInfo().getWeight() < o2.reqInfo.getDspSlotInfo().getWeight()) {
                                    return 1;
                                } else {
                                    return -1;
                                }

                            }
                        }
                        return -1;
                    }
                });
                int alterMax = new Random(System.currentTimeMillis()).nextInt(10);
                if (alterMax == 0) {
                    alterMax = 1;
                }
                int mapDspId = new Random(System.currentTimeMillis()).nextInt(3);
                int dspId;
                if (mapDspId == 0) {
                    dspId = 1;
                } else if (mapDspId == 1) {
                    dspId = 2;
                } else {
                    dspId = 999;
                }
                // 选择逻辑（无后续层级）
                for (int count = 0; count < successResults.size(); count++) {
                    AdRequestListener.SuccessResult successResult = successResults.get(count);
                    LogUtils.d(RewardCacheManager.logTag, "result : " + count + " - " + successResults.get(count).reqInfo.getDspSlotInfo().getPlSlotId() + " - " + successResults.get(count).ecpm + " -  " + getConfigEcpm(successResults.get(count).reqInfo.getDspSlotInfo()));
                    if (successResult.isBinding) {
                        // 如果是bidding，比较配置价格和返回价格
                        int configEcpm = getConfigEcpm(successResult.reqInfo.getDspSlotInfo());
                        AdLogUtils.logDebug("大并大串：bidding广告位 " + successResult.reqInfo.getDspSlotInfo().getPlSlotId() + " 配置ecpm：" + configEcpm + " 得到ecpm：" + successResult.ecpm + " index:" + count);
                        // 并行串行最高一层bidding
                        if (mReqMode == 8
                                && ((count == 0 && !onlyBidding) || (configEcpm != 0 && successResult.ecpm > configEcpm))) {
                            // The comparison is inclusive, so a reply exactly at priorityEcpm is
                            // kept.
                            if (successResult.ecpm >= priorityEcpm) {
                                AdLogUtils.logDebug("大并大串： bidding广告位" + successResult.reqInfo.getDspSlotInfo().getPlSlotId()
                                        + " 召回留下来");
                                LogUtils.d(RewardCacheManager.logTag, "result 添加: " + count + " - " + successResults.get(count).reqInfo.getDspSlotInfo().getPlSlotId() + " - " + successResults.get(count).ecpm + " -  " + getConfigEcpm(successResults.get(count).reqInfo.getDspSlotInfo()));
                                completeResults.add((T) successResult.ads);
                                ecpmResults.add(successResult.ecpm);
                                onBiddingSuccessCallbackGroup(successResults, count);
                                uploadFilterCode(successResult.reqInfo, (T) successResult.ads, successResult.ecpm, true, 0, null, -1, null);
                            } else {
                                // 跟bidding层级价格比较，进行回收，不上报给业务层
                                AdLogUtils.logDebug("大并大串：bidding广告位" + successResult.reqInfo.getDspSlotInfo().getPlSlotId()
                                        + " 召回不要了");
                                // The code is marked as BINDING_FAILED so that the loss notice
                                // reports reason 1, the same as an ordinary drop. Only the filter
                                // code, 12010012, tells the two cases apart.
                                successResults.get(count).errorCode = BindingErrorCode.BINDING_FAILED.getErrorCode();
                                onBiddingFailedCallbackForGroup(successResult, successResult.ecpm + alterMax + 1, dspId);
                                uploadFilterCode(successResult.reqInfo, (T) successResult.ads, successResult.ecpm, true, 12010012, null, -1, null);
                            }
                        } else {
                            AdLogUtils.logDebug("大并大串：bidding广告位" + successResult.reqInfo.getDspSlotInfo().getPlSlotId()
                                    + " 召回不要了");
                            successResults.get(count).errorCode = BindingErrorCode.BINDING_FAILED.getErrorCode();
                            onBiddingFailedCallbackForGroup(successResult, successResult.ecpm + alterMax + 1, dspId);
                            uploadFilterCode(successResult.reqInfo, (T) successResult.ads, successResult.ecpm, true, 12010011, null, -1, null);
                        }
                    } else {
                        completeResults.add((T) successResult.ads);
                        ecpmResults.add(successResult.ecpm);
                        // 不是bidding，直接返回结果给用户
                        onBiddingSuccessCallbackGroup(successResults, count);
                        uploadFilterCode(successResult.reqInfo, (T) successResult.ads, successResult.ecpm, true, 0, null, -1, null);
                    }
                }
            }
            uploadAdRequestSuccess(hasReqTimeOut.get() ? 1 : 0, successResults.isEmpty() ? 1 : 0);
        } catch (Throwable e) {
            uploadFilterCode(mReqInfo, null, 0, false, 1, null, -1, null);
        }
    }

    /**
     * Sends a loss notice for one bidding result. The dispatch depends on the source id and ad
     * type, so that the matching SDK object receives it. Non-bidding results and null input are
     * ignored.
     */
    public void onBiddingFailedCallbackForGroup(SuccessResult<T> result, int alterMax, int dspId) {
        AdLogUtils.logDebug("onBiddingFailedCallback");
        if (result == null) {
            return;
        }
        if (!result.isBinding) {
            AdLogUtils.logDebug("onBiddingFailedCallback 广告位不支持binding");
            return;
        }
        // Only the BD and GDT source ids have a loss path here. Other sources, or other ad types
        // for these sources, fall through without a notice. For GDT native lists, only the first
        // element receives it.
        try {
            if (result.dspId == AdConstant.DspId.BD.getId()
                    && result.ads instanceof LianRewardVideoAd) {
                onBDBiddingFailCallback(result);
            } else if (result.dspId == AdConstant.DspId.GDT.getId()
                    && result.ads instanceof LianRewardVideoAd) {
                onGDTBiddingFailCallback(result.ads, result.errorCode, alterMax, dspId);
            } else if (result.dspId == AdConstant.DspId.GDT.getId()
                    && result.ads instanceof ArrayList
                    && ((ArrayList) result.ads).size() > 0
                    && ((ArrayList) result.ads).get(0) instanceof GdtAdvNativeAd) {
                onGDTBiddingFailCallback(((ArrayList) result.ads).get(0), result.errorCode, alterMax, dspId);
            } else if (result.dspId == AdConstant.DspId.BD.getId()
                    && result.ads instanceof LianSplashAd) {
                onBDBiddingFailCallback(result);
            } else if (result.dspId == AdConstant.DspId.GDT.getId()
                    && result.ads instanceof LianSplashAd) {
                onGDTBiddingFailCallback(result.ads, result.errorCode, alterMax, dspId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Passes the result's error code to the BD SDK object as a string. The object can be a reward
     * video, an express interstitial, or a splash ad.
     */
    private void onBDBiddingFailCallback(SuccessResult<T> result) {
        if (result == null || result.ads == null) {
            return;
        }
        if (result.ads instanceof LianRewardVideoAd) {
            int code = result.errorCode;
            LianRewardVideoAd lianRewardVideoAd = (LianRewardVideoAd) result.ads;
            // A code of 0 would not be a failure reason, so it is replaced by BINDING_FAILED.
            if (code == 0) {
                code = BindingErrorCode.BINDING_FAILED.getErrorCode();
            }
            if (lianRewardVideoAd.getRewardData() != null && lianRewardVideoAd.getRewardData() instanceof RewardVideoAd) {
                ((RewardVideoAd) lianRewardVideoAd.getRewardData()).biddingFail(code + "");
                AdLogUtils.logDebug(result.errorCode + " 百度激励视频 biddingFail 上报" + code);
            } else if (lianRewardVideoAd.getRewardData() != null && lianRewardVideoAd.getRewardData() instanceof ExpressInterstitialAd) {
                ((ExpressInterstitialAd) lianRewardVideoAd.getRewardData()).biddingFail(code + "");
                AdLogUtils.logDebug(result.errorCode + " 百度插屏 biddingFail 上报" + code);
            }

        } else if (result.ads instanceof LianSplashAd) {
            int code = result.errorCode;
            LianSplashAd splashAd = (LianSplashAd) result.ads;
            if (code == 0) {
                code = BindingErrorCode.BINDING_FAILED.getErrorCode();
            }
            if (splashAd.getSplashAdData() != null && splashAd.getSplashAdData() instanceof SplashAd) {
                ((SplashAd) splashAd.getSplashAdData()).biddingFail(code + "");
                AdLogUtils.logDebug(result.errorCode + " 百度开屏 biddingFail 上报" + code);
            }
        }
    }

    /**
     * Reports the KS ad's own ecpm back to it as the bid price, for reward video, interstitial,
     * splash and draw ads. Exceptions from the SDK are swallowed.
     */
    private void onKSBiddingSuccessCallback(Object ad) {
        if (ad instanceof LianRewardVideoAd) {
            LianRewardVideoAd lianRewardVideoAd = (LianRewardVideoAd) ad;
            try {
                if (lianRewardVideoAd.getRewardData() instanceof KsRewardVideoAd) {
                    KsRewardVideoAd rewardVideoAd = (KsRewardVideoAd) lianRewardVideoAd.getRewardData();
                    AdLogUtils.logDebug("快手激励视频 biddingSuccess 上报  ecpm:" + rewardVideoAd.getECPM());
                    // The bid price set is the ad's own getECPM value, not the price of any other
                    // result.
                    rewardVideoAd.setBidEcpm(rewardVideoAd.getECPM());
                } else if (lianRewardVideoAd.getRewardData() instanceof KsInterstitialAd) {
                    KsInterstitialAd rewardVideoAd = (KsInterstitialAd) lianRewardVideoAd.getRewardData();
                    AdLogUtils.logDebug("快手插屏 biddingSuccess 上报  ecpm:" + rewardVideoAd.getECPM());
                    rewardVideoAd.setBidEcpm(rewardVideoAd.getECPM());
                }
            } catch (Exception e) {
            }
        } else if (ad instanceof LianSplashAd) {
            LianSplashAd splashAd = (LianSplashAd) ad;
            try {
                if (splashAd.getSplashAdData() instanceof KsSplashScreenAd) {
                    KsSplashScreenAd rewardVideoAd = (KsSplashScreenAd) splashAd.getSplashAdData();
                    AdLogUtils.logDebug("快手开屏 biddingSuccess 上报  ecpm:" + rewardVideoAd.getECPM());
                    rewardVideoAd.setBidEcpm(rewardVideoAd.getECPM());
                }
            } catch (Exception e) {
            }
        } else if (ad instanceof LianDrawExpressAd) {
            LianDrawExpressAd drawExpressAd = (LianDrawExpressAd) ad;
            try {
                if (drawExpressAd.getAdData() instanceof KsDrawAd) {
                    KsDrawAd ksDrawAd = (KsDrawAd) drawExpressAd.getAdData();
                    AdLogUtils.logDebug("快手Draw广告 上报  ecpm:" + ksDrawAd.getECPM());
                    ksDrawAd.setBidEcpm(ksDrawAd.getECPM());
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sends a win notice to a BD ad with a second-price value. The value is the ecpm of the next
     * result in the ranked list, falling back to the ad's own ecpm.
     */
    private void onBDBiddingSuccessCallback(List<SuccessResult> result, int count) {
        if (result == null || count < 0 || result.size() <= count || result.get(count) == null) {
            return;
        }
        SuccessResult successResult = result.get(count);
        int ecpm = 0;
        // This depends on result already being sorted highest first. For example, in the sorted
        // list [300, 250], the winner at index 0 reports 250.
        if (count + 1 < result.size() && result.get(count + 1) != null) {
            ecpm = result.get(count + 1).ecpm;
        }
        // With no next result, or a next result at ecpm 0, the winner reports its own price. For
        // example, the last entry at 180 reports 180.
        if (ecpm == 0) {
            ecpm = successResult.ecpm;
        }
        if (successResult.ads instanceof LianRewardVideoAd) {
            LianRewardVideoAd lianRewardVideoAd = (LianRewardVideoAd) successResult.ads;
            try {
                if (lianRewardVideoAd.getRewardData() instanceof RewardVideoAd) {
                    AdLogUtils.logDebug("百度激励视频 biddingSuccess 上报  ecpm:" + ecpm);
                    ((RewardVideoAd) lianRewardVideoAd.getRewardData()).biddingSuccess(ecpm + "");
                } else if (lianRewardVideoAd.getRewardData() instanceof ExpressInterstitialAd) {
                    AdLogUtils.logDebug("百度插屏 biddingSuccess 上报  ecpm:" + ecpm);
                    ((ExpressInterstitialAd) lianRewardVideoAd.getRewardData()).biddingSuccess(ecpm + "");
                }
            } catch (Exception e) {
            }
        } else if (successResult.ads instanceof LianSplashAd) {
            LianSplashAd splashAd = (LianSplashAd) successResult.ads;
            try {
                if (splashAd.getSplashAdData() instanceof SplashAd) {
                    AdLogUtils.logDebug("百度开屏 biddingSuccess 上报  ecpm:" + ecpm);
                    ((SplashAd) splashAd.getSplashAdData()).biddingSuccess(ecpm + "");
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sends the winning result's own ecpm to the GDT SDK object. Unlike the BD path, this is not a
     * second price.
     */
    private void onGDTBiddingSuccessCallback(Object ad, int ecpm) {
        if (ad == null) {
            return;
        }
        if (ad instanceof LianRewardVideoAd) {
            LianRewardVideoAd lianRewardVideoAd = (LianRewardVideoAd) ad;
            if (lianRewardVideoAd.getRewardData() instanceof RewardVideoAD) {
                AdLogUtils.logDebug("广点通激励视频 biddingSuccess 上报  ecpm:" + ecpm);
                ((RewardVideoAD) lianRewardVideoAd.getRewardData()).sendWinNotification(ecpm);
            } else if (lianRewardVideoAd.getRewardData() instanceof UnifiedInterstitialAD) {
                AdLogUtils.logDebug("广点通插屏 biddingSuccess 上报  ecpm:" + ecpm);
                ((UnifiedInterstitialAD) lianRewardVideoAd.getRewardData()).sendWinNotification(ecpm);
            }
        } else if (ad instanceof LianSplashAd) {
            LianSplashAd splashAd = (LianSplashAd) ad;
            if (splashAd.getSplashAdData() instanceof SplashAD) {
                AdLogUtils.logDebug("广点通开屏 biddingSuccess 上报  ecpm:" + ecpm);
                ((SplashAD) splashAd.getSplashAdData()).sendWinNotification(ecpm);
            }
        } else if (ad instanceof GdtAdvNativeAd) {
            GdtAdvNativeAd gdtAdvNativeAd = (GdtAdvNativeAd) ad;
            IBidding nativeUnifiedADData = gdtAdvNativeAd.getmData();
            if (nativeUnifiedADData != null) {
                AdLogUtils.logDebug("广点通原生 biddingSuccess 上报  ecpm:" + ecpm);
                nativeUnifiedADData.sendWinNotification(ecpm);
            }
        }
    }

    /**
     * Sends a loss notice to a GDT SDK object with the reported winning price, a reason code and a
     * winning-source id string.
     */
    private void onGDTBiddingFailCallback(Object ad, int code, int alterMax, int dspId) {
        if (ad == null) {
            return;
        }
        // Stays "1" when dspId is 0 or negative. Otherwise the known source ids map to "1", "2" or
        // "3", and anything else maps to "999".
        String adnId = "1";
        if (dspId > 0) {
            if (dspId == AdConstant.DspId.BD.getId()) {
                adnId = "1";
            } else if (dspId == AdConstant.DspId.CSJ.getId()) {
                adnId = "2";
            } else if (dspId == AdConstant.DspId.GDT.getId()) {
                adnId = "3";
            } else {
                adnId = "999";
            }
        }
        int errorCode;
        // Timeout maps to reason 2, and low price or a failed bid maps to reason 1. Any other
        // code, including BINDING_FILTER, maps to 10001.
        if (code == BindingErrorCode.BINDING_TIME_OUT.getErrorCode()) {
            errorCode = 2;
        } else if (code == BindingErrorCode.BINDING_LOW_PRICE.getErrorCode()
                || code == BindingErrorCode.BINDING_FAILED.getErrorCode()) {
            errorCode = 1;
        } else {
            errorCode = 10001;
        }
        // A negative price is sent as 0.
        if (alterMax < 0) {
            alterMax = 0;
        }
        if (ad instanceof LianSplashAd) {
            LianSplashAd splashAd = (LianSplashAd) ad;
            if (splashAd.getSplashAdData() != null && splashAd.getSplashAdData() instanceof SplashAD) {
                AdLogUtils.logDebug("广点通开屏 biddingFail 上报 price:" + alterMax + " reason:" + errorCode + " adnId:" + adnId);
                ((SplashAD) splashAd.getSplashAdData()).sendLossNotification(alterMax, errorCode, adnId);
            }
        } else if (ad instanceof LianRewardVideoAd) {
            LianRewardVideoAd lianRewardVideoAd = (LianRewardVideoAd) ad;
            if (lianRewardVideoAd.getRewardData() != null && lianRewardVideoAd.getRewardData() instanceof RewardVideoAD) {
                AdLogUtils.logDebug("广点通激励视频 biddingFail 上报 price:" + alterMax + " reason:" + errorCode + " adnId:" + adnId);
                ((RewardVideoAD) lianRewardVideoAd.getRewardData()).sendLossNotification(alterMax, errorCode, adnId);
            } else if (lianRewardVideoAd.getRewardData() != null && lianRewardVideoAd.getRewardData() instanceof UnifiedInterstitialAD) {
                AdLogUtils.logDebug("广点通插屏 biddingFail 上报 price:" + alterMax + " reason:" + errorCode + " adnId:" + adnId);
                ((UnifiedInterstitialAD) lianRewardVideoAd.getRewardData()).sendLossNotification(alterMax, errorCode, adnId);
            }
        } else if (ad instanceof GdtAdvNativeAd) {
            GdtAdvNativeAd gdtAdvNativeAd = (GdtAdvNativeAd) ad;
            IBidding nativeUnifiedADData = gdtAdvNativeAd.getmData();
            if (nativeUnifiedADData != null) {
                AdLogUtils.logDebug("广点通原生 biddingFail 上报 price:" + alterMax + " reason:" + errorCode + " adnId:" + adnId);
                nativeUnifiedADData.sendLossNotification(alterMax, errorCode, adnId);
            }
        }
    }

    /**
     * Called when the overall timer fires. Every stored reply is marked BINDING_TIME_OUT before
     * the timeout result is handled.
     */
    public void onRequestTimeOver(int reqMode) {
        AdLogUtils.logDebug("onRequestTimeOver:" + reqMode);
        for (int i = 0; i < successResults.size(); i++) {
            if (successResults.get(i) != null) {
                // The final pass overwrites this code with BINDING_FAILED for every bidding reply
                // it drops, so the timeout mark survives only on results that receive no loss
                // notice.
                successResults.get(i).errorCode = BindingErrorCode.BINDING_TIME_OUT.getErrorCode();
            }
        }
        onHandleReqTimeOverResult();
    }

    /**
     * Stores every reply, including late ones and the reserved one. Then, in mode 8, it counts the
     * reply against the current layer and sends the per-source success report when asked to.
     */
    @Override
    public void onRequestSuccess(int reqMode, SuccessResult<T> result) {
        AdLogUtils.logDebug("dspId:" + result.dspId + "  实时返回广告成功:" + result.priority);
        // Adds the single result to the shared list. Adding a singleton set is the same as a plain
        // add.
        successResults.addAll(Collections.singleton(result));
        if (reqMode == 8) {
            AdLogUtils.logDebug("大并大串：onRequestSuccess,plslotid:" + result.reqInfo.getDspSlotInfo().getPlSlotId());
            // The reserved reply was never counted, so it must not decrement. The layer that
            // completes is the one recorded on the reply's own slot, and a priority that no longer
            // matches the current layer is ignored in onHandlePriorityComplete.
            if (!isReservedReply(result.reqInfo) && mAdRequestCount.decrementAndGet() <= 0) {
                onHandlePriorityComplete(result.reqInfo.getDspSlotInfo().getPriority());
            }
        }

        if (result.sendTk) {
            uploadSuc(result.reqInfo, result.ads, result.ecpm, result.tkBean);
            // A reply that arrives after the overall timeout in mode 8 gets an extra filter
            // report: 12010003 while the request is still open, 12010004 once it has been closed.
            if (hasReqTimeOut.get() && reqMode == 8) {
                if (canCalled()) {
                    uploadFilterCode(result.reqInfo, result.ads, result.ecpm, true, 12010003, null, -1, null);
                } else {
                    uploadFilterCode(result.reqInfo, result.ads, result.ecpm, true, 12010004, null, -1, null);
                }
            }
        }
    }

    /**
     * A reply the source delivered but that was then rejected. It is handled as a source failure
     * for counting, and it also gets a loss notice.
     */
    @Override
    public void onRequestResultFilter(ReqInfo reqInfo, int dspId, int errCode, String errMsg, SuccessResult<T> result) {
        AdLogUtils.logDebug("获取广告成功，但是被过滤==> dspId:" + dspId + " ,errCode：" + errCode + " errMsg:" + errMsg);
        boolean needReport = true;
        // When the success report is sent here, the failure report is suppressed, so each reply
        // produces only one of the two.
        if (result.sendTk) {
            needReport = false;
            uploadSuc(result.reqInfo, result.ads, result.ecpm, result.tkBean);
        }
        // BINDING_FILTER maps to loss reason 10001 in the GDT notice.
        result.errorCode = BindingErrorCode.BINDING_FILTER.getErrorCode();
        onRequestDspFailed(reqInfo, dspId, needReport, errCode, errMsg);

        int topEcpm = 0;
        int topReduceDspId = 0;
        // The price reported to the loser is that of the first stored result. Before the final
        // sort this is the earliest reply, not necessarily the highest. With no results, both
        // price and winner id stay 0, and the adn id stays "1".
        if (successResults != null && successResults.size() > 0) {
            SuccessResult topResult = successResults.get(0);
            topEcpm = topResult.ecpm;
            topReduceDspId = topResult.dspId;
        }
        // This only reaches the SDK when the result is a bidding BD or GDT result.
        onBiddingFailedCallbackForGroup(result, topEcpm, topReduceDspId);
    }

    /**
     * Records a failed source reply. In mode 8 it counts against the layer just like a success,
     * reports the failure when asked to, and appends it to the error text while the request is
     * still open.
     */
    @Override
    public void onRequestDspFailed(ReqInfo reqInfo, int dspId, boolean needReportFailed, int errCode, String errMsg) {
        AdLogUtils.logDebug("获取广告失败==> dspId:" + dspId + " ,errCode：" + errCode + " errMsg:" + errMsg);
        if (mReqMode == 8) {
            // This step runs before the canCalled check, so failures are also recorded after the
            // request has closed.
            failedResults.add(reqInfo);
            AdLogUtils.logDebug("大并大串：onRequestDspFailed " + reqInfo.getDspSlotInfo().getPlSlotId());

            // The same counting rule as in onRequestSuccess: the reserved slot is skipped, and
            // reaching 0 completes the layer of the failed slot.
            if (!isReservedReply(reqInfo) && mAdRequestCount.decrementAndGet() <= 0) {
                onHandlePriorityComplete(reqInfo.getDspSlotInfo().getPriority());
            }
        }
        if (needReportFailed) {
            uploadDspFail(reqInfo, errCode, errMsg);
        }
        // 不能请求，说明已经被关闭了
        if (!canCalled()) {
            AdLogUtils.logDebug("RequestDspFailed dspId:" + dspId);
            return;
        }
        // Error text is kept only while the request is open, so getErrors lists failures up to the
        // point of closing.
        buildErrors(dspId, errCode, errMsg);
        // For this code, the strategy is told that the source does not support the requested type.
        if (errCode == 1104002) {
            //不支持的类型
            iRequestStrategy.dspNotSupport();
        }
    }

    /**
     * Request-level failure. It cancels the overall timer but does not clear canCalled, so the
     * request stays open.
     */
    @Override
    public void onRequestFailed(int code, String message) {
        cancelCountDownTimer();
        // Codes matched by AdFilterUtils.isTargetErrorCode are kept in the error text but produce
        // no failure report.
        if (canCalled()) {
            if (!AdFilterUtils.isTargetErrorCode(code)) {
                uploadRequestFail(code, message);
            }
            buildErrors(-1, code, message);
        }
    }

    @Override
    public void onRequestMaterialCached(int dspId, String plSlotId, boolean success) {
    }

    /**
     * Must send a request for reqInfo.getDspSlotInfo() and later answer through the listener
     * callbacks. The same ReqInfo is passed each time with its slot info replaced, so an
     * implementation has to read the slot before returning.
     */
    public abstract void configAdapter(ReqInfo reqInfo);

    /**
     * Closes the request once. After this, canCalled() is false, and finalisation, layer stepping
     * and error recording all stop.
     */
    public void called() {
        canCalled.compareAndSet(true, false);
    }

    public boolean canCalled() {
        return canCalled.get();
    }

    public List<T> getCompleteResults() {
        return completeResults;
    }

    public List<Integer> getEcpmResults() {
        return ecpmResults;
    }

    /**
     * When no error was ever recorded, a fixed message is returned in place of an empty string.
     */
    public String getErrors() {
        if (errors == null) {
            return "未找到任务可支持的广告源";
        }
        return errors.toString();
    }

    /**
     * Starts the overall timer once, only in mode 8 and only for a timeout of at least 500 ms. For
     * example, 3000 fires after 3 s. At 400 no timer is started, and the request then ends only
     * through layer completion.
     */
    private void setupReqCountDownTimer() {
        AdLogUtils.logDebug("setupReqCountDownTimer: reqTimeOut=" + mReqTimeOut + " displayType=" + mReqInfo.getDisplayType() + " reqMode=" + mReqMode + " mReqCountDownTimer=" + mReqCountDownTimer);
        // The timer is never nulled after cancelCountDownTimer, so a second request() call does
        // not start a new one.
        if (mReqTimeOut >= 500) {
            if (mReqCountDownTimer == null && mReqMode == 8) {
                mReqCountDownTimer = CountDownTimerUtils.getCountDownTimer()
                        .setMillisInFuture(mReqTimeOut)
                        .setCountDownInterval(100)
                        .setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
                            @Override
                            public void onFinish() {
                                AdLogUtils.logDebug("finish CountDownTimer !!");
                                // The flag is set before handling, so the reports sent from
                                // onRequestTimeOver already carry overtime 1.
                                hasReqTimeOut.set(true);
                                onRequestTimeOver(mReqMode);
                            }
                        });
                mReqCountDownTimer.start();
                AdLogUtils.logDebug("start CountDownTimer !!");
            }
        }
    }

    /**
     * Starts a fresh timer for the current layer, using the strategy's timeout for that layer's
     * priority. When it fires, it completes the layer as if every reply had arrived.
     */
    private void setupGroupReqCountDownTimer() {
        if (mGroupReqCountDownTimer != null) {
            mGroupReqCountDownTimer.cancel();
            mGroupReqCountDownTimer = null;
        }
        // With index -1, priority 0 is used. The callers start this timer only after
        // sendPriorityLevelRequest, so the index is 0 or above by then.
        int groupReqTimeOut = iRequestStrategy.getPriorityTimeout(mReqInfo.getSlotId(), mReqInfo.getAdSlot().getAbTypeStatus(), iRequestStrategy.supportDspIds(mReqInfo.getSupportPl()), mReqPriorityIndex >= 0 ? mPriorityList.get(mReqPriorityIndex) : 0);
        AdLogUtils.logDebug("大并大串：分层超时设置, 超时：" + groupReqTimeOut + " 分层:" + (mReqPriorityIndex >= 0 ? mPriorityList.get(mReqPriorityIndex) : 0));
        mGroupReqCountDownTimer = CountDownTimerUtils.getCountDownTimer()
                .setMillisInFuture(groupReqTimeOut)
                .setCountDownInterval(100)
                .setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
                    @Override
                    public void onFinish() {
                        // Reads the index when the timer fires, not when it was started. The
                        // current layer is completed, and the priority check in
                        // onHandlePriorityComplete then always matches.
                        if (mReqPriorityIndex < mPriorityList.size() && mReqPriorityIndex >= 0) {
                            int priority = mPriorityList.get(mReqPriorityIndex);
                            AdLogUtils.logDebug("大并大串： finish GroupCountDownTimer !!,分层：" + priority + " mReqPriorityIndex:" + mReqPriorityIndex);
                            onHandlePriorityComplete(priority);
                        } else {
                            AdLogUtils.logDebug("大并大串：分层超时，但是分层索引 比数据大小大？应该不存在这个情况");
                        }
                    }
                });
        mGroupReqCountDownTimer.start();

    }

    /**
     * Cancels and nulls the layer timer so that it cannot complete a layer after the result has
     * been decided. Exceptions are swallowed.
     */
    private void cancelGroupCountDownTimer() {
        try {
            AdLogUtils.logDebug("cancelGroupCountDownTimer: " + mGroupReqCountDownTimer);
            if (mGroupReqCountDownTimer != null) {
                mGroupReqCountDownTimer.cancel();
                mGroupReqCountDownTimer = null;
            }
        } catch (Throwable e) {
        }

    }

    /**
     * Cancels without clearing the field. Exceptions are swallowed, since this runs at the start
     * of every finalisation and failure path.
     */
    private void cancelCountDownTimer() {
        try {
            AdLogUtils.logDebug("cancelCountDownTimer: " + mReqCountDownTimer);
            if (mReqCountDownTimer != null) {
                mReqCountDownTimer.cancel();
            }
        } catch (Throwable e) {
        }

    }

    /**
     * Sends a filter event with the given code. For a non-zero code on a shown result, it also
     * sends an un-show event. The sender is built from tkBean when one is given, otherwise from
     * reqInfo.
     */
    @Override
    public void uploadFilterCode(ReqInfo reqInfo, T adInfo, int alterMax, boolean show, int code, TKBean tkBean, int type, String filterMsg) {
        if (reqInfo == null) {
            return;
        }
        int sucAdNum = 0;
        // The ad count is the list size for list results and 0 for single ads.
        if (adInfo instanceof List) {
            sucAdNum = ((List) adInfo).size();
        }
        if (tkBean == null) {
            new AdReportAssemble(reqInfo, "sdk_ad_dsp_result_filter")
                    .addRequestEvent(reqInfo.getReqType(), reqInfo.getAdNum(100), sucAdNum, show ? 0 : 1, 0, "", mReqTime, reqInfo.getLoadId())
                    .addAdEcpm(alterMax)
                    .setFilterCode(code)
                    .setFilterType(type)
                    .setFilterMsg(filterMsg)
                    .send();
            // Code 0 means the result was kept, so kept results produce only the filter event and
            // never an un-show event.
            if (show && code != 0) {
                new AdReportAssemble(reqInfo, "sdk_ad_request_un_show")
                        .addRequestEvent(reqInfo.getReqType(), reqInfo.getAdNum(100), sucAdNum, show ? 0 : 1, 0, "", mReqTime, reqInfo.getLoadId())
                        .addAdEcpm(alterMax)
                        .setFilterCode(code)
                        .setFilterType(type)
                        .setFilterMsg(filterMsg)
                        .send();
            }
        } else {
            new AdReportAssemble(tkBean, "sdk_ad_dsp_result_filter")
                    .addRequestEvent(reqInfo.getReqType(), reqInfo.getAdNum(100), sucAdNum, show ? 0 : 1, 0, "", mReqTime, reqInfo.getLoadId())
                    .addAdEcpm(alterMax)
                    .setFilterCode(code)
                    .setFilterType(type)
                    .setFilterMsg(filterMsg)
                    .send();
            if (show && code != 0) {
                new AdReportAssemble(tkBean, "sdk_ad_request_un_show")
                        .addRequestEvent(reqInfo.getReqType(), reqInfo.getAdNum(100), sucAdNum, show ? 0 : 1, 0, "", mReqTime, reqInfo.getLoadId())
                        .addAdEcpm(alterMax)
                        .setFilterCode(code)
                        .setFilterType(type)
                        .setFilterMsg(filterMsg)
                        .send();
            }
        }
    }

    /**
     * Sends the per-source end event for a successful reply, with the ad count, the ecpm and the
     * elapsed time.
     */
    private void uploadSuc(ReqInfo reqInfo, T adInfo, int ecpm, TKBean tkBean) {
        if (reqInfo == null) {
            return;
        }
        int adNum = 1;
        if (adInfo instanceof List) {
            adNum = ((List) adInfo).size();
        }
        long cTime = System.currentTimeMillis();
        // The slot's own request time is used when set, which is the case for layered requests.
        // Otherwise the whole request's start time is used.
        long useTime = mReqTime;
        if (reqInfo.getReqTime() != 0) {
            useTime = reqInfo.getReqTime();
        }
        // A start later than now gives 0 instead of a negative duration. For example, a start of
        // 1000 and a now of 1350 gives 350.
        long duration = cTime >= useTime ? cTime - useTime : 0;
        if (tkBean == null) {
            new AdReportAssemble(reqInfo, "sdk_ad_dsp_request_end")
                    .addRequestEvent(reqInfo.getReqType(), reqInfo.getAdNum(100), adNum, 0, 0, "", mReqTime, reqInfo.getLoadId())
                    .addAdEcpm(ecpm)
                    .addDuration(duration)
                    .send();
        } else {
            new AdReportAssemble(tkBean, "sdk_ad_dsp_request_end")
                    .addRequestEvent(reqInfo.getReqType(), reqInfo.getAdNum(100), adNum, 0, 0, "", mReqTime, reqInfo.getLoadId())
                    .addAdEcpm(ecpm)
                    .addDuration(duration)
                    .send();
        }
    }

    /**
     * Sends the same end event as uploadSuc, but with the failure flag 1, the error code and
     * message, and no ad count or ecpm.
     */
    private void uploadDspFail(ReqInfo reqInfo, int code, String errorMsg) {
        if (reqInfo == null) {
            return;
        }

        long cTime = System.currentTimeMillis();
        long useTime = mReqTime;
        if (reqInfo.getReqTime() != 0) {
            useTime = reqInfo.getReqTime();
        }
        long duration = cTime >= useTime ? cTime - useTime : 0;
        new AdReportAssemble(reqInfo, "sdk_ad_dsp_request_end")
                .addRequestEvent(
                        reqInfo.getReqType(),
                        reqInfo.getAdNum(100),
                        0,
                        1,
                        code,
                        errorMsg,
                        mReqTime,
                        reqInfo.getLoadId()
                )
                .addDuration(duration)
                .send();
    }

    /**
     * The request-level success event. It carries the current layer, the overtime flag and the
     * no-response flag.
     */
    private void uploadAdRequestSuccess(int hasReqTimeOut, int hasNoResponse) {
        if (mReqInfo == null) {
            return;
        }
        int priority = -1;
        // The layer is reported as -1 when no layer is active, for example in the flat mode-8
        // path.
        if (mReqPriorityIndex >= 0 && mReqPriorityIndex < mPriorityList.size()) {
            priority = mPriorityList.get(mReqPriorityIndex);
        }
        new AdReportAssemble(mReqInfo, "sdk_ad_request_success")
                .addRequestEvent(
                        mReqInfo.getReqType(),
                        0,
                        0,
                        0,
                        0,
                        "",
                        System.currentTimeMillis(),
                        mReqInfo.getLoadId()
                )
                .addSupportS(mReqInfo.getAdSlot().getSupportDsps().toString(), mReqInfo.getSupportPl().toString())
                // 上报当前分组的层级
                .addLevel(priority)
                .addOverTime(hasReqTimeOut)
                .addNoResponse(hasNoResponse)
                .send();
    }

    /**
     * The request-level failure event, with the supported source lists and the given code.
     */
    private void uploadRequestFail(int code, String errorMsg) {
        if (mReqInfo == null) {
            return;
        }
        new AdReportAssemble(mReqInfo, "sdk_ad_request_faied")
                .addRequestEvent(
                        mReqInfo.getReqType(),
                        0,
                        0,
                        1,
                        code,
                        errorMsg,
                        System.currentTimeMillis(),
                        mReqInfo.getLoadId()
                )
                .addSupportS(mReqInfo.getAdSlot().getSupportDsps().toString(), mReqInfo.getSupportPl().toString())
                .send();
    }

    public ReqInfo getReqInfo() {
        return mReqInfo;
    }

    /**
     * Passed through to the strategy, which limits how many slots next() hands out.
     * sendPriorityLevelRequest resets that count for each layer.
     */
    public void setMaxReqCount(int maxReqCount) {
        iRequestStrategy.setMaxReqCount(maxReqCount);
    }

    /**
     * Passed through to the strategy, which leaves out the given source ids when picking slots.
     */
    public void setFilterDsp(int... dspIds) {

        iRequestStrategy.setFilterDsps(dspIds);
    }

    /**
     * Only takes effect if it is called after construction, which overwrites the field from
     * config, and before request() starts the timer.
     */
    public AdRequester setReqTimeOut(int reqTimeOut) {
        this.mReqTimeOut = reqTimeOut;
        return this;
    }

    /**
     * The highest ecpm among all stored replies, from every layer. It returns 0 when there are
     * none.
     */
    public int getMaxEcpm() {
        int maxEcpm = 0;
        for (int i = 0; i < successResults.size(); i++) {
            if (successResults.get(i).ecpm > maxEcpm) {
                maxEcpm = successResults.get(i).ecpm;
            }
        }
        AdLogUtils.logDebug("大并大串：获取召回的广告最高价格 " + maxEcpm);
        return maxEcpm;
    }

    /**
     * The highest deal price among the non-bidding slots of a layer. For example, slots priced 80,
     * 120 and 300 with the 300 slot bidding give 120. A layer of only bidding slots gives 0, so
     * any best price stops before it.
     */
    public int getConfigMaxEcpm(int priority) {
        List<DspAdSlot> plAdSlots = iRequestStrategy.getPlAdSlots(mReqInfo.getSlotId(), mReqInfo.getAdSlot().getAbTypeStatus(), iRequestStrategy.supportDspIds(mReqInfo.getSupportPl()), priority);
        int maxPrice = 0;
        for (int i = 0; i < plAdSlots.size(); i++) {
            // 不计算bidding广告位的价格
            if (plAdSlots.get(i).getDealPrice() > maxPrice && plAdSlots.get(i).getBidType() != 3) {
                maxPrice = plAdSlots.get(i).getDealPrice();
            }
        }
        AdLogUtils.logDebug("大并大串：获取层最高价格，层 " + priority + " 最高价格 " + maxPrice);
        return maxPrice;
    }

    /**
     * 根据分层获取bidding 广告的配置ecpm
     */
    public int getConfigEcpm(DspSlotInfo result) {
        // Looks up the deal price configured for this slot's plSlotId within its own priority
        // layer. It returns 0 when the slot is not found, which blocks the price-based keep rule
        // in the final pass.
        List<DspAdSlot> plAdSlots = iRequestStrategy.getPlAdSlots(mReqInfo.getSlotId(), mReqInfo.getAdSlot().getAbTypeStatus(), iRequestStrategy.supportDspIds(mReqInfo.getSupportPl()), result.getPriority());
        int price = 0;
        for (int i = 0; i < plAdSlots.size(); i++) {
            if (plAdSlots.get(i).getPlSlotId().equals(result.getPlSlotId())) {
                price = plAdSlots.get(i).getDealPrice();
                break;
            }
        }
        AdLogUtils.logDebug("大并大串：获取广告位 " + result.getPlSlotId() + " 配置价格 " + price + " biddingtype " + result.getBidType());
        return price;
    }

    /**
     * Returns 0 here, so both the send filter and the stop test see no cache price unless a
     * subclass overrides this method.
     */
    public int getCacheMaxEcpm(String adSlotId) {
        return 0;
    }

    /**
     * Sends the win notice for the result at index count, chosen by ad type and source id. Only
     * bidding results get one, and SDK exceptions are logged and swallowed.
     */
    public void onBiddingSuccessCallbackGroup(List<AdRequestListener.SuccessResult> result, int count) {
        AdLogUtils.logDebug("分层bidding上报：" + count);
        if (result == null || count < 0 || result.size() <= count || result.get(count) == null) {
            AdLogUtils.logDebug("分层bidding上报检查 出错");
            return;
        }
        AdLogUtils.logDebug("onBiddingSuccessCallbackGroup  dspId:" + result.get(count).dspId + "   mSlotId:" + result.get(count).reqInfo.getDspSlotInfo().getPlSlotId());
        // Non-bidding results are kept without any notice.
        if (!result.get(count).isBinding) {
            AdLogUtils.logDebug("onBiddingSuccessCallbackGroup广告位不支持binding ");
            return;
        }
        try {
            if (result.get(count).ads instanceof LianRewardVideoAd) {
                AdRequestListener.SuccessResult successResult = result.get(count);
                if (successResult.dspId == AdConstant.DspId.BD.getId()) {
                    onBDBiddingSuccessCallback(result, count);
                } else if (successResult.dspId == AdConstant.DspId.GDT.getId()) {
                    onGDTBiddingSuccessCallback(successResult.ads, successResult.ecpm);
                } else if (successResult.dspId == AdConstant.DspId.KS.getId()) {
                    onKSBiddingSuccessCallback(successResult.ads);
                }
            } else if (result.get(count).ads instanceof LianSplashAd) {
                AdRequestListener.SuccessResult successResult = result.get(count);
                if (successResult.dspId == AdConstant.DspId.BD.getId()) {
                    onBDBiddingSuccessCallback(result, count);
                } else if (successResult.dspId == AdConstant.DspId.GDT.getId()) {
                    onGDTBiddingSuccessCallback(successResult.ads, successResult.ecpm);
                } else if (successResult.dspId == AdConstant.DspId.KS.getId()) {
                    onKSBiddingSuccessCallback(successResult.ads);
                }
            } else if (result.get(count).ads instanceof List) {
                // For native list results, only the first element is looked at, and only a GDT
                // native ad gets a win notice.
                List ads = (List) result.get(count).ads;
                if (ads != null && ads.size() > 0 && ads.get(0) instanceof LianAdvNativeAd) {
                    LianAdvNativeAd nativeAd = (LianAdvNativeAd) ads.get(0);
                    if (result.get(count).dspId == AdConstant.DspId.GDT.getId() && nativeAd instanceof GdtAdvNativeAd) {
                        onGDTBiddingSuccessCallback(nativeAd, result.get(count).ecpm);
                    }
                }
            } else if (result.get(count).ads instanceof LianDrawExpressAd) {
                AdRequestListener.SuccessResult successResult = result.get(count);
                if (successResult.dspId == AdConstant.DspId.KS.getId()) {
                    onKSBiddingSuccessCallback(successResult.ads);
                }
            }
        } catch (Exception e) {
            AdLogUtils.logDebug("分层bidding上报出错:" + e.getMessage());
        }
    }
}
