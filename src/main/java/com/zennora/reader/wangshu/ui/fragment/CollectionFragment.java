/*
 * Plays one collection's episodes in a vertical pager and gates episodes behind an unlock limit. A
 * front request fixes the collection, the starting episode and the unlock limit. Page requests
 * then replace, prepend or append episodes, and the shared loadType field picks which when the
 * page result arrives. Selecting a page can show unlock popups, insert a draw ad after a set
 * number of new episodes, and fetch more episodes near the end of the list. A reward ad that
 * succeeds raises maxUnlockNumber, updates daily counters in MMKV and scrolls to the first newly
 * unlocked episode. Fields such as loading, loadType, playOrder and lastUnlockPosition link each
 * request to its LiveData callback, so each caller sets them before it calls requestPage.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.lxj.xpopup.core.BasePopupView;
import com.zennora.reader.jinshu.homepage.data.bean.CollectionHeightLossBean;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeCheckRespBean;
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.domain.event.CommonMessage;
import com.zennora.reader.jinshu.lib_common.domain.messenge.CommonMessenger;
import com.zennora.reader.jinshu.lib_common.domain.request.InvestRequester;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.ReaderApiUtil;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.AndroidNotchUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.GtcHolderManager;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NetworkUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;
import com.zennora.reader.jinshu.lib_common.utils.TimeUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonLoadingPopView;
import com.zennora.reader.jinshu.lib_ui.data.bean.QuitRecommendBean;
import com.zennora.reader.jinshu.lib_ui.ui.view.GuideCollectPop;
import com.zennora.reader.jinshu.lib_ui.ui.view.ReaderRecommendBookPop;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_ad.config.SupportPlConfig;
import com.zennora.reader.jinshu.module_ad.data.bean.DspAdSlot;
import com.zennora.reader.jinshu.module_ad.data.bean.ReqStrategyConfBean;
import com.zennora.reader.jinshu.module_ad.data.repository.AdReportRepository;
import com.zennora.reader.jinshu.module_ad.helper.AdConfigHelper;
import com.zennora.reader.jinshu.module_ad.manager.AdDrawCacheManager;
import com.zennora.reader.jinshu.module_ad.manager.RewardCacheManager;
import com.zennora.reader.jinshu.module_ad.strategy.RequestStrategy;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;
import com.zennora.reader.jinshu.module_ad.view.AdBannerView;
import com.zennora.reader.jinshu.module_login.utils.PPUtil;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.adapter.CollectionAdapter;
import com.zennora.reader.wangshu.data.bean.CollectionFrontBean;
import com.zennora.reader.wangshu.data.bean.CollectionParentBean;
import com.zennora.reader.wangshu.data.bean.QuitRecommendVideoBean;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.data.bean.WsLandSlideLocalBean;
import com.zennora.reader.wangshu.domain.request.CollectionRequester;
import com.zennora.reader.wangshu.utils.SaveFavoriteDetailUtils;
import com.zennora.reader.wangshu.view.CollectionLockAgainRewardPopView;
import com.zennora.reader.wangshu.view.CollectionLockPopView;
import com.zennora.reader.wangshu.view.CollectionLockPopViewV2;
import com.zennora.reader.wangshu.view.VipChargeBottomView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import com.alibaba.android.arouter.launcher.ARouter;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.lxj.xpopup.XPopup;

/**
 * Serves as the default page's retry and network-settings callback, the refresh and load-more
 * listener, and the banner listener. getDataBindingConfig passes this instance to the layout for
 * all of these roles.
 */
public class CollectionFragment extends BaseFragment implements WsDefaultView.OnDefaultPageClickCallback, OnRefreshLoadMoreListener, AdBannerView.AdBannerViewListener {

    /**
     * Holds the observable UI state for the layout. Writing scrollPosition is how every method
     * here moves the pager to an index.
     */
    public CollectionFragmentStates states;

    /**
     * Sends the front, page, recommendation, quit-recommend and collect requests. Their results
     * come back through the LiveData streams registered in observeLiveData, not as return values.
     */
    public CollectionRequester requester;

    public InvestRequester investRequester;

    public CommonLoadingPopView loadingPopView;

    public CollectionAdapter adapter;

    /**
     * Total episode count from the front result. maybeShowGuidePop divides the current position
     * order by it and shows the guide popup only up to a 0.7 share.
     */
    public int episodeNumber = 0;

    public String collectionCover = "";

    /**
     * Feed the page was opened for. It is replaced by the front result, and
     * playNextPendingCollection resets it to 0.
     */
    public long feedId;

    public long collectionId;

    public String collectionTitle;

    /**
     * Position order that the next page request is built around, and the episode to scroll to
     * after a full load. requestPage swaps a value of zero or below for the saved last play order,
     * or for 1.
     */
    public int playOrder;

    /**
     * 1 prepends (pull to refresh), 2 appends (load more) and 3 replaces the list. onPageLoaded
     * reads it only when the result arrives, so it must not change while a request is in flight.
     * The loading flag in requestPage prevents this.
     */
    public int loadType;

    /**
     * Set by requestPage and cleared by onPageLoaded and onStop. While it is true, requestPage
     * drops new requests and onRefresh ends the refresh at once.
     */
    public boolean loading;

    public ClickProxy clickProxy;

    /**
     * Index in the pager, not an episode's position order. Inserted draw-ad items shift indices,
     * so it is converted with indexOfPositionOrder wherever an episode number is needed.
     */
    public int currentPosition = 0;

    public long currentFeedId = 0L;

    /**
     * False from requestPage until the page result or onStop. loadMoreIfNeeded checks it so that
     * scrolling near the end sends no second append.
     */
    public boolean canRefresh = true;

    /**
     * Set when an unlock needs more episodes appended before it can scroll. The case 2 branch of
     * onPageLoaded uses it with lastUnlockPosition, and the delayed scroll clears it.
     */
    public boolean pendingRestore = false;

    // 锁住feed状态
    public boolean lockShowing = false;

    public boolean resumed;

    public AppCompatTextView freeAdTipView;

    public ObjectAnimator tipAnimator;

    /**
     * Pager index goToNextPage wanted when it was already on the last item. The next append
     * scrolls there if the index is then in range, and resets it to -1.
     */
    public int pendingPageIndex = -1;

    /**
     * The unlock limit before the latest first-time unlock, so order lastUnlockPosition + 1 is the
     * first newly unlocked episode. -1 means no scroll after an unlock is pending.
     */
    public int lastUnlockPosition = -1;

    public CollectionLockPopView lockPopView;

    public CollectionLockAgainRewardPopView lockAgainRewardPopView;

    public VipChargeBottomView vipChargeView;

    // 是否在执行解锁激励视频流程
    public boolean rewardInProgress = false;

    /**
     * Highest position order that plays without unlocking. showLockPop locks any episode with a
     * larger order. It is set from each page result, raised by reward unlocks and synced from the
     * container.
     */
    public int maxUnlockNumber;

    /**
     * Holds at most the single pending delayed scroll, because scheduleRestorePosition clears it
     * before adding a new one.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * True only while the front request is in flight. onNetworkAvailable does not start a reload
     * during this window.
     */
    public boolean requesting;

    /**
     * Application-scoped channel. exitPage uses it to ask the landing container to close this
     * page.
     */
    public CommonMessenger messenger;

    /**
     * The Bundle is expected to carry feed_id and collection_id, and may carry param_from. Without
     * arguments, onLazyInit shows the error state and loads nothing.
     */
    public static CollectionFragment newInstance(Bundle bundle) {
        CollectionFragment collectionFragment = new CollectionFragment();
        collectionFragment.setArguments(bundle);
        return collectionFragment;
    }

    /**
     * 等待加载的合集
     */
    public final List<CollectionHeightLossBean> pendingCollections = new ArrayList<>();

    /**
     * Prevents a second recommended-collections request while one is pending. onRecommendLoaded
     * clears it.
     */
    public boolean recommendLoading = false;

    /**
     * Builds the adapter before the layout binds it, and updateAdapterIds runs at once. The ids
     * are usually still 0 here, so the adapter gets empty source strings until the front result
     * arrives. clickProxy is created here, so initListener depends on this having run first.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        adapter = new CollectionAdapter(getChildFragmentManager(), getLifecycle());
        updateAdapterIds();
        return new DataBindingConfig(R.layout.ws_fragment_collection, BR.vm, states)
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.adBannerListener, this)
                .addBindingParam(BR.pageListener, new OnPageChangeCallbackListener())
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.defaultPageClickListener, this)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    /**
     * The requesters are added as lifecycle observers of this fragment. The messenger is
     * application scoped, so the container fragment can receive what exitPage sends.
     */
    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(CollectionFragmentStates.class);
        requester = getFragmentScopeViewModel(CollectionRequester.class);
        investRequester = getFragmentScopeViewModel(InvestRequester.class);
        messenger = getApplicationScopeViewModel(CommonMessenger.class);
        getLifecycle().addObserver(requester);
        getLifecycle().addObserver(investRequester);
    }

    @Override
    public boolean isLazyEnabled() {
        return true;
    }

    /**
     * Runs the first load only when the fragment first becomes visible, because isLazyEnabled
     * returns true.
     */
    @Override
    public void onLazyInit() {
        super.onLazyInit();
        StatusBarStyleUtil.setStatusBarStyle(getActivity(), StatusBarStyleUtil.STYLE_LIGHT);
        // With no arguments there is nothing to load, so the default page shows state 2.
        // stateValue is the plain copy that onNetworkAvailable checks.
        if (getArguments() == null) {
            states.emptyVisible.set(true);
            states.stateValue = 2;
            states.stateCode.set(2);
        } else {
            states.hasNotch.set(AndroidNotchUtils.hasNotch(getContext()));
            feedId = getArguments().getLong("feed_id", 0L);
            collectionId = getArguments().getLong("collection_id", 0L);
            updateAdapterIds();
            // A param_from of 1 stores a flag in MMKV. Nothing in this class reads that flag back.
            if (getArguments().containsKey("param_from") && getArguments().getInt("param_from", -1) == 1) {
                MMKVUtils.getInstance().putBoolean("mmkv_key_ws_from_recomment_collection", true);
            }
            observeLiveData();
            loadCollectionData();
        }
        // Starts the three-minute window in which maybeShowGuidePop may show the recommendation
        // popup on back press.
        lastRecommendTime = System.currentTimeMillis();
        // Fired after a VIP purchase succeeds. onChargeOk refreshes the VIP data and removes every
        // unlock or payment popup.
        LiveDataBus.getInstance().getTypedLiveData("charge_vip_ok", ChargeCheckRespBean.DataBean.class).observe(getViewLifecycleOwner(), this::onChargeOk);
    }

    /**
     * Clears the lock popups and lockShowing, then pushes maxUnlockNumber to the visible child
     * player. The child is found by the "f" + item id tag of the current pager index.
     */
    private void onChargeOk(ChargeCheckRespBean.DataBean dataBean) {
        investRequester.requestVipInvest();
        if (lockPopViewV2 != null) {
            lockPopViewV2.dismiss();
            lockPopViewV2 = null;
        }

        if (vipChargeView != null) {
            vipChargeView.dismiss();
            vipChargeView = null;
        }

        if (lockAgainRewardPopView != null) {
            lockAgainRewardPopView.dismiss();
            lockAgainRewardPopView = null;
        }

        lockShowing = false;

        final CollectionVideoPlayFragment fragment = (CollectionVideoPlayFragment) getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(currentPosition));
        if (fragment != null) {
            fragment.updateUnlockMaxSeqid(maxUnlockNumber);
        }
    }

    /**
     * Registers every result stream against the view lifecycle, so callbacks stop when the view is
     * destroyed. Bus values already posted may be delivered again on registration.
     */
    public void observeLiveData() {
        requester.getFrontResult().observe(getViewLifecycleOwner(), this::onFirstPageLoaded);
        requester.getParentResult().observe(getViewLifecycleOwner(), this::onPageLoaded);
        requester.getHeightLossResult().observe(getViewLifecycleOwner(), this::onRecommendLoaded);
        requester.getRecommendResult().observe(getViewLifecycleOwner(), this::onQuitRecommendLoaded);
        LiveDataBus.getInstance().getTypedLiveData("common_is_net_work_available", Boolean.class).observe(getViewLifecycleOwner(), this::onNetworkAvailable);
        LiveDataBus.getInstance().getTypedLiveData("collection_feed_collected_success", Long.class).observe(getViewLifecycleOwner(), this::onCollected);
        LiveDataBus.getInstance().getTypedLiveData("collection_feed_uncollected_success", Long.class).observe(getViewLifecycleOwner(), this::onUncollected);
        LiveDataBus.getInstance().getTypedLiveData("mmkv_ws_sync_collection_unlock_number", WsLandSlideLocalBean.class).observe(getViewLifecycleOwner(), this::syncUnlockNumber);
        LiveDataBus.getInstance().getTypedLiveData("login_ready", UserInfo.class).observe(getViewLifecycleOwner(), this::onLoginReady);
    }

    /**
     * Accepts the unlock limit posted by onPause of another instance only when this page sits in
     * MainLandingContainerFragment and the bean is for the same collection. Other collections'
     * limits are ignored.
     */
    private void syncUnlockNumber(WsLandSlideLocalBean localBean) {
        if (getParentFragment() instanceof MainLandingContainerFragment) {
            if (this.collectionId == localBean.getCollectionId()) {
                this.maxUnlockNumber = localBean.getUnLockNumber();
            }
        }
    }

    /**
     * Handles the login that showLockPop started for a logged-out user. payCount equals
     * PayUtils.loginRequestSeq only when this fragment made the latest login request. Other logins
     * leave payCount at -1 or behind, so no charge view opens.
     */
    private void onLoginReady(UserInfo userInfo) {
        if (UserAccountUtils.isLogin() && PayUtils.loginRequestSeq == payCount) {
            NewStat.getInstance().recordClickEvent(null, "wkr327", "wkr32702", "wkr3270203", null, System.currentTimeMillis(), null);
            // An already visible charge view is kept and not shown twice. A dismissed one is
            // reused with a fresh listener.
            if (vipChargeView != null && vipChargeView.isShow()) {
                return;
            }
            if (vipChargeView == null) {
                vipChargeView = new VipChargeBottomView(mActivity);
            }
            vipChargeView.setVipChargeClickListener(new VipChargeBottomView.VipChargeClickListener() {
                @Override
                public void onPayStart() {
                    // payDismissed on the container is false while a payment runs and true after a
                    // cancelled order is confirmed. The container reads it.
                    if (getParentFragment() != null && getParentFragment() instanceof MainLandingContainerFragment) {
                        ((MainLandingContainerFragment) getParentFragment()).payDismissed = false;
                    }
                }

                @Override
                public void onPayResult(boolean isSuccess, int orderId, String queryUrl, long action) {
                    // A successful payment result starts polling the order status. A failed one
                    // confirms the order as cancelled with the server.
                    if (isSuccess) {
                        ChargeRepository.getInstance().pollPayResult(orderId, action, queryUrl);
                    } else {
                        ChargeRepository.getInstance().confirmOrder(action, result -> {
                            LogUtils.i("支付宝取消支付", "cancel结果：" + result.getData().isOk());
                            if (getParentFragment() != null && getParentFragment() instanceof MainLandingContainerFragment) {
                                ((MainLandingContainerFragment) getParentFragment()).payDismissed = true;
                            }
                        });
                    }
                }
            });
            // The charge view can be closed only from its own controls: touching outside and the
            // back key do nothing.
            XPopup.Builder builder = new XPopup.Builder(getContext()).hasShadowBg(true).dismissOnTouchOutside(false).dismissOnBackPressed(false);
            builder.isDestroyOnDismiss(true).asCustom(vipChargeView).show();
        }
    }

    /**
     * Decides which reward-ad kind scene "64" can serve by scanning the configured slots layer by
     * layer in priority order. A slot whose custom value is 1 counts as an interstitial and any
     * other as a reward video. Scanning stops once both kinds are seen. The result is 3 for
     * interstitial only, 4 for reward video only, and 5 otherwise, which includes no slots at all
     * or a config error.
     */
    public int getPrizeType() {
        RequestStrategy requestStrategy = new RequestStrategy("for_get_prize_type");
        boolean hasRewardVideoPing = false;
        boolean hasRewardVideoJili = false;
        try {
            if (requestStrategy.hasConfig("64", "")) {
                String codeScene = "64";
                ReqStrategyConfBean reqStrategyConfBean = requestStrategy.reqStrategyConf(codeScene, "", SupportPlConfig.getSupportRewardVideoPl());
                if (reqStrategyConfBean != null && CollectionUtils.isNotEmpty(reqStrategyConfBean.getPriorityList())) {
                    LogUtils.d("for_get_prize_type", "priority list:" + new Gson().toJson(reqStrategyConfBean.getPriorityList()));
                    // The inner break only leaves the slot loop, so the same check is repeated
                    // after it to stop the layer loop as well.
                    for (Integer priority : reqStrategyConfBean.getPriorityList()) {
                        List<DspAdSlot> dspAdSlots = requestStrategy.getPlAdSlots(codeScene, "", SupportPlConfig.getSupportRewardVideoPl(), priority);
                        if (CollectionUtils.isNotEmpty(dspAdSlots)) {
                            for (int i = 0; i < dspAdSlots.size(); i++) {
                                DspAdSlot dspAdSlot = dspAdSlots.get(i);
                                if (dspAdSlot != null) {
                                    LogUtils.d("for_get_prize_type", "第" + priority + "层：" + i + " - dspAdSlot " + dspAdSlot.getDsp_id() + " - " + dspAdSlot.getAdSlotId() + " - " + dspAdSlot.getPlSlotId() + " - " + (dspAdSlot.getBidType() == 3 ? "bidding" : "PD") + " - " + (dspAdSlot.getCustom() == 1 ? "插屏" : "激励视频"));
                                    if (dspAdSlot.getCustom() == 1) {
                                        hasRewardVideoPing = true;
                                    } else {
                                        hasRewardVideoJili = true;
                                    }
                                    if (hasRewardVideoPing && hasRewardVideoJili) {
                                        break;
                                    }
                                }
                            }
                            if (hasRewardVideoPing && hasRewardVideoJili) {
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Throwable ignore) {
        }

        // For example, layers holding one custom-1 slot and one custom-0 slot set both flags, so
        // type stays 5. If only custom-0 slots exist, type becomes 4.
        int type = 5;
        if (hasRewardVideoJili && !hasRewardVideoPing) {
            type = 4;
        } else if (!hasRewardVideoJili && hasRewardVideoPing) {
            type = 3;
        }

        LogUtils.d("for_get_prize_type", "当前广告类型：" + (type == 3 ? "纯插屏" : type == 4 ? "纯激励视频" : "插页激励视频混合"));
        return type;
    }


    @Override
    public String getPageCode() {
        return "wkr327";
    }

    /**
     * Sets requesting, which onFirstPageLoaded clears on either outcome.
     */
    public void loadCollectionData() {
        requesting = true;
        requester.loadFront(collectionId, feedId);
    }

    /**
     * Returns 0 when the current item is the last loaded one. The next item may be an inserted ad
     * entry whose feedId is whatever that entry holds.
     */
    public long getNextFeedId() {
        if ((currentPosition + 1) < adapter.getItemCount()) {
            return adapter.getItems().get(currentPosition + 1).feedId;
        }
        return 0L;
    }

    /**
     * On success, stores the collection identity and unlock limit and picks the start episode,
     * then sends the first full page request (loadType 3). On failure, shows state 2 when a
     * network is connected and state 4 when not.
     */
    private void onFirstPageLoaded(DataResult<CollectionFrontBean> result) {
        if (result.getStatus().isSuccess()) {
            feedId = result.getData().feedId;
            collectionId = result.getData().collectionId;
            updateAdapterIds();
            collectionTitle = result.getData().collectionTitle;
            episodeNumber = result.getData().episodeNumber;
            collectionCover = result.getData().collectionCover;
            // A last play order saved in MMKV for this collection and user wins over the server's
            // positionOrder. A server order of 0 or less falls back to episode 1.
            int maxLastPlayOrder = MMKVUtils.getInstance().getInt("mmvk_key_ws_lastplayorder_" + result.getData().collectionId + "_" + UserAccountUtils.getUserId());
            if (maxLastPlayOrder > 0) {
                playOrder = maxLastPlayOrder;
            } else {
                playOrder = result.getData().positionOrder > 0 ? result.getData().positionOrder : 1;
            }
            // Resets the free-ad counting so that only episodes beyond the start one count toward
            // the next draw ad.
            positionsSinceAd = 0;
            maxPositionOrder = playOrder;
            // Set only the first time, so later collections opened in the same fragment keep the
            // original start for the collect-guide episode window.
            if (startPositionOrder == null) {
                startPositionOrder = playOrder;
            }
            maxUnlockNumber = result.getData().maxUnlockNumber;
            loadType = 3;
            requestPage(3);
        } else {
            setLoadState(false, false);
            states.emptyVisible.set(true);
            if (NetworkUtils.isNetworkConnected()) {
                states.stateValue = 2;
                states.stateCode.set(2);
            } else {
                states.stateValue = 4;
                states.stateCode.set(4);
            }
        }
        requesting = false;
    }

    /**
     * loading and canRefresh are cleared first, whatever the outcome, so a later request can go
     * out. Each branch copies collectionId and the unlock limit from the first returned item, and
     * saves unLockFeedNum to MMKV.
     */
    private void onPageLoaded(DataResult<CollectionParentBean> result) {
        loading = false;
        canRefresh = true;
        switch (loadType) {
            case 1:
                // Refresh prepends older episodes. playOrder is the old first order here, so
                // playOrder - 1 is the last prepended episode. For example, first order 11
                // restores to order 10 after the delay. An empty result only turns refreshing off.
                states.refreshing.set(true);
                states.refreshDone.set(true);
                if (result.getStatus().isSuccess()) {
                    if (result.getData() != null && !CollectionUtils.isEmpty(result.getData().mCollectionList)) {
                        adapter.prependItems(result.getData().mCollectionList);
                        collectionId = result.getData().mCollectionList.get(0).collectionId;
                        updateAdapterIds();
                        maxUnlockNumber = result.getData().mCollectionList.get(0).unlockMaxSeqid;
                        MMKVUtils.getInstance().putInt("mmkv_ws_unlock_feed_num", result.getData().unLockFeedNum);
                    } else {
                        states.refreshing.set(false);
                    }
                    // Refreshing from episode 1 starts the draw-ad counting over from order 1.
                    if (playOrder == 1) {
                        positionsSinceAd = 0;
                        maxPositionOrder = 1;
                    }
                    scheduleRestorePosition(adapter.indexOfPositionOrder(playOrder - 1));
                }
                break;
            // Load more appends later episodes. hasData false tells the layout there is no more
            // data. Only one pending scroll is honoured: the goToNextPage index first, else the
            // episode after lastUnlockPosition when an unlock asked for it.
            case 2:
                states.loadMoreDone.set(true);
                if (result.getStatus().isSuccess()) {
                    if (result.getData() != null && !CollectionUtils.isEmpty(result.getData().mCollectionList)) {
                        states.hasData.set(true);
                        adapter.appendItems(result.getData().mCollectionList);
                        collectionId = result.getData().mCollectionList.get(0).collectionId;
                        updateAdapterIds();
                        maxUnlockNumber = result.getData().mCollectionList.get(0).unlockMaxSeqid;
                        MMKVUtils.getInstance().putInt("mmkv_ws_unlock_feed_num", result.getData().unLockFeedNum);

                        // The index must be above 0 and now inside the list. Otherwise
                        // pendingPageIndex stays set for a later append.
                        if (pendingPageIndex > 0 && pendingPageIndex < adapter.getItemCount()) {
                            scheduleRestorePosition(pendingPageIndex);
                            pendingPageIndex = -1;
                        } else if (lastUnlockPosition > 0 && pendingRestore) {
                            int position = adapter.indexOfPositionOrder(lastUnlockPosition + 1);
                            scheduleRestorePosition(position);
                            lastUnlockPosition = -1;
                        }

                    } else {
                        states.hasData.set(false);
                    }
                }
                break;
            // A full load replaces the list and jumps at once, without the delay, to the item with
            // order playOrder. The draw-ad counters restart from that order.
            case 3:
                if (result.getStatus().isSuccess()) {
                    if (result.getData() != null && !CollectionUtils.isEmpty(result.getData().mCollectionList)) {
                        setLoadState(true, true);
                        states.hasData.set(true);
                        states.emptyVisible.set(false);
                        adapter.setData(result.getData().mCollectionList);
                        collectionId = result.getData().mCollectionList.get(0).collectionId;
                        updateAdapterIds();
                        maxUnlockNumber = result.getData().mCollectionList.get(0).unlockMaxSeqid;
                        MMKVUtils.getInstance().putInt("mmkv_ws_unlock_feed_num", result.getData().unLockFeedNum);
                        positionsSinceAd = 0;
                        maxPositionOrder = playOrder;

                        int position = adapter.indexOfPositionOrder(playOrder);
                        if (position >= 0) {
                            states.scrollPosition.set(position);
                        }
                        states.refreshDone.set(true);
                    } else {
                        // An empty full load keeps the current items if any. Otherwise it shows
                        // state 1.
                        if (adapter.getItemCount() > 0) {
                            setLoadState(true, false);
                        } else {
                            setLoadState(false, false);
                            states.emptyVisible.set(true);
                            states.stateValue = 1;
                            states.stateCode.set(1);
                        }
                    }
                } else {
                    // A failed full load keeps existing items and shows a toast only when offline.
                    // With no items it shows state 2 or 4, depending on connectivity.
                    if (adapter.getItemCount() > 0) {
                        states.emptyVisible.set(false);
                        setLoadState(true, true);
                        if (!NetworkUtils.isNetworkConnected()) {
                            ToastUtils.show(ReaderApplication.getInstance().getResources().getString(R.string.ws_error_tips_network));
                        }
                    } else {
                        setLoadState(false, false);
                        states.emptyVisible.set(true);
                        if (NetworkUtils.isNetworkConnected()) {
                            states.stateValue = 2;
                            states.stateCode.set(2);
                        } else {
                            states.stateValue = 4;
                            states.stateCode.set(4);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Each result replaces the queue, whatever was in it. A failed or empty result leaves the
     * queue empty, so requestCollectionIfNeeded may request again.
     */
    private void onRecommendLoaded(DataResult<List<CollectionHeightLossBean>> dataResult) {
        //请求结束
        if (CollectionUtils.isNotEmpty(pendingCollections)) {
            pendingCollections.clear();
        }

        if (dataResult.getStatus().isSuccess() && CollectionUtils.isNotEmpty(dataResult.getData())) {
            pendingCollections.addAll(dataResult.getData());
        }
        recommendLoading = false;
    }

    public List<QuitRecommendBean> quitRecommendBeans;

    public List<QuitRecommendVideoBean> quitVideoBeans = new ArrayList<>();

    public ReaderRecommendBookPop recommendBookPop;

    public BasePopupView recommendPopView;


    /**
     * Converts recommended videos into popup rows for the back-press recommendation popup. An
     * empty result changes nothing.
     */
    private void onQuitRecommendLoaded(DataResult<List<QuitRecommendVideoBean>> dataResult) {
        List<QuitRecommendVideoBean> recommendVideoList = dataResult.getData();
        if (CollectionUtils.isEmpty(recommendVideoList)) {
            return;
        }
        // The first result only creates the row list. Later results also record a show event with
        // the returned collection ids.
        if (quitRecommendBeans == null) {
            quitRecommendBeans = new ArrayList<>();
        } else {
            JSONObject ext = new JSONObject();
            try {
                JsonArray jsonArray = new JsonArray();
                for (QuitRecommendVideoBean quitRecommendVideoBean : recommendVideoList) {
                    jsonArray.add(quitRecommendVideoBean.getCollectionId());
                }
                ext.put("collection_ids", jsonArray);
            } catch (Exception e) {
                // ignored
            }
            NewStat.getInstance().recordShowEvent(null, "wkr327", "wkr327011", null, null, System.currentTimeMillis(), ext);
        }
        // quitRecommendBeans is cleared on each result, but quitVideoBeans only grows.
        quitRecommendBeans.clear();
        quitVideoBeans.addAll(recommendVideoList);
        for (QuitRecommendVideoBean quitRecommendVideoBean : recommendVideoList) {
            // The Long ids and counts are narrowed to int for QuitRecommendBean.
            QuitRecommendBean quitRecommendBean = new QuitRecommendBean(quitRecommendVideoBean.getCollectionId().intValue(), quitRecommendVideoBean.getCollectionTitle(), quitRecommendVideoBean.getCollectionCover(), quitRecommendVideoBean.getEpisodeNumber().intValue(), quitRecommendVideoBean.getIsCollect().intValue(), 0, 1);
            quitRecommendBeans.add(quitRecommendBean);
        }

        if (recommendBookPop == null) {
            recommendBookPop = new ReaderRecommendBookPop(mActivity);
        }

        recommendBookPop.setData(collectionTitle, quitRecommendBeans, new ReaderRecommendBookPop.OnRecommendOpenListener() {
            @Override
            public void onItemClick(ReaderRecommendBookPop pop, int collectionId, long feedId, int positionOrder) {
                // Choosing a row switches this fragment to that collection and episode and
                // restarts from the front request with the loading state (3) shown.
                // recommendPopView is always set before the popup can be clicked, because
                // maybeShowGuidePop creates it before showing it.
                CollectionFragment.this.feedId = feedId;
                CollectionFragment.this.collectionId = collectionId;
                playOrder = positionOrder;
                updateAdapterIds();

                recommendPopView.dismiss();

                setLoadState(false, false);
                states.emptyVisible.set(true);
                states.stateCode.set(3);
                loadCollectionData();
            }

            @Override
            public void close(ReaderRecommendBookPop pop) {
                recommendPopView.dismiss();
            }
        });

    }

    /**
     * Reloads automatically only when the default page is visible, no front request is pending,
     * the page is not already loading (stateValue 3), the network has come back, the list is empty
     * and the fragment is resumed.
     */
    private void onNetworkAvailable(Boolean networkAvailable) {
        if (Boolean.TRUE == states.emptyVisible.get() && !requesting && states.stateValue != 3) {
            if (networkAvailable && adapter.getItemCount() == 0 && resumed) {
                reloadCollection();
            }
        }
    }

    /**
     * -1 means no collect event has arrived yet, 1 collected and 0 uncollected. The collect guide
     * only appears at 0, and 1 blocks both back-press popups.
     */
    public int collectState = -1;

    /**
     * Updates every loaded item of that collection, so episodes loaded earlier show the new state
     * too.
     */
    private void onCollected(Long collectId) {
        collectState = 1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItems().get(i).collectionId == collectId) {
                adapter.getItems().get(i).isCollect = (1);
            }
        }
    }

    private void onUncollected(Long unCollectId) {
        collectState = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItems().get(i).collectionId == unCollectId) {
                adapter.getItems().get(i).isCollect = (0);
            }
        }
    }

    /**
     * Counts newly reached episodes since the last draw ad. insertAdDraw resets it, as do front
     * and full loads.
     */
    public int positionsSinceAd = 0;

    /**
     * Called when a lock popup is closed without unlocking. With byUse false it jumps to the last
     * unlocked episode (index 0 if not loaded). With byUse true and the target order under the
     * limit, it scrolls there or reloads around it. Otherwise it only pushes the limit to a child
     * player.
     */
    public void playVideoAt(int positionOrder, int position, boolean byUse) {
        if (byUse) {
            if (positionOrder >= maxUnlockNumber) {
                position = adapter.indexOfPositionOrder(position);
                CollectionVideoPlayFragment fragment = (CollectionVideoPlayFragment) getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(position));
                if (fragment != null) {
                    fragment.updateUnlockMaxSeqid(maxUnlockNumber);
                }
            } else {
                position = adapter.indexOfPositionOrder(positionOrder);
                if (position < 0) {
                    loadType = 3;
                    playOrder = positionOrder;
                    requestPage(3);
                } else {
                    states.scrollPosition.set(position);
                }
            }
        } else {
            // If the last unlocked episode is not in the list, indexOfPositionOrder is negative,
            // which is clamped to the first item.
            position = adapter.indexOfPositionOrder(maxUnlockNumber);
            position = Math.max(position, 0);
            states.scrollPosition.set(position);
        }
    }

    /**
     * refreshing and hasData are written together, so each caller sets both.
     */
    public void setLoadState(boolean refreshing, boolean hasData) {
        states.refreshing.set(refreshing);
        states.hasData.set(hasData);
    }

    /**
     * Drops the call while another page request is in flight, so the first caller's loadType and
     * playOrder win.
     */
    public void requestPage(int loadType) {
        if (loading) {
            return;
        }
        loading = true;
        canRefresh = false;
        // A missing start episode falls back to the saved last play order for this collection and
        // user, else to 1.
        if (playOrder <= 0) {
            int maxLastPlayOrder = MMKVUtils.getInstance().getInt("mmvk_key_ws_lastplayorder_" + collectionId + "_" + UserAccountUtils.getUserId());
            playOrder = maxLastPlayOrder > 0 ? maxLastPlayOrder : 1;
        }
        requester.loadParent(playOrder, collectionId, feedId, loadType);
    }


    /**
     * Delays the scroll by 800 ms, which gives the pager time to apply an adapter change first.
     * Clearing disposables cancels any earlier pending scroll, so only the latest target is
     * applied. A negative position is ignored.
     */
    public void scheduleRestorePosition(int position) {
        disposables.clear();
        Disposable disposable = Observable.just(1).delay(800L, TimeUnit.MILLISECONDS).subscribe(num -> {
            if (position >= 0) {
                states.scrollPosition.set(position);
                if (pendingRestore) {
                    pendingRestore = false;
                }
            }
        });
        disposables.add(disposable);
    }

    /**
     * Removes the first item with that position order and tells the adapter only about that index.
     */
    public void removeItem(int feedPositionOrder) {
        if (adapter != null) {
            int index = adapter.indexOfPositionOrder(feedPositionOrder);
            if (index >= 0) {
                adapter.getItems().remove(index);
                adapter.notifyItemRemoved(index);
            }
        }
    }

    /**
     * Stamps the new limit on every loaded item, then goes to the first newly unlocked episode,
     * order lastUnlockPosition + 1.
     */
    public void advanceToNextUnlock() {
        lockShowing = false;
        if (adapter != null && CollectionUtils.isNotEmpty(adapter.getItems())) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                adapter.getItems().get(i).unlockMaxSeqid = maxUnlockNumber;
            }
            // If the limit before the unlock is within the loaded range, it scrolls straight to
            // the next episode, or to a negative index when that order is not loaded. Otherwise it
            // loads more.
            if (lastUnlockPosition <= adapter.getMaxPlayOrder()) {
                int position = adapter.indexOfPositionOrder(lastUnlockPosition + 1);
                CollectionVideoPlayFragment fragment = (CollectionVideoPlayFragment) getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(position));
                states.scrollPosition.set(position);
                if (fragment != null) {
                    fragment.updateUnlockMaxSeqid(maxUnlockNumber);
                }
            } else {
                int maxPlayOrder = adapter.getMaxPlayOrder();
                // More than 10 orders beyond the loaded maximum, the list is replaced from the
                // target: lastUnlockPosition 30 with max 15 reloads from order 31. Closer gaps
                // append from the max with pendingRestore set: lastUnlockPosition 20 with max 15
                // appends, then scrolls to order 21.
                if (lastUnlockPosition - 10 > maxPlayOrder) {
                    loadType = 3;
                    playOrder = lastUnlockPosition + 1;
                    requestPage(3);
                } else if (maxPlayOrder > 0) {
                    playOrder = maxPlayOrder;
                    loadType = 2;
                    pendingRestore = true;
                    requestPage(2);
                }
            }
        }
    }

    /**
     * Decides on each page change whether to insert a free draw ad. It returns early when the
     * feature is off, for members or free-VIP users, and within the first getNotDisplayAdNumber
     * pager indices. Only episodes beyond maxPositionOrder count, so going back and forth never
     * counts one twice.
     */
    public void checkFreeAdDraw() {
        hideFreeAdTip();
        boolean isFreeVip = MMKVUtils.getInstance().getBoolean("mmkv_key_is_free_vip", false);
        if (AdConfigHelper.getInstance().getTheaterCollectionSwitch() == 0 || UserAccountUtils.isMember() || isFreeVip) {
            return;
        }
        if (currentPosition < AdConfigHelper.getInstance().getNotDisplayAdNumber()) {
            return;
        }
        // The ad for scene "67" is preloaded before the checks below, so a cached ad can be ready
        // when the count is reached.
        preloadDrawAd();
        int positionOrder = adapter.getItems().get(currentPosition).positionOrder;
        if (positionOrder > maxPositionOrder) {
            maxPositionOrder = positionOrder;
        } else {
            return;
        }
        positionsSinceAd++;
        // For example, with a rate of 3, the third new episode since the last ad inserts one if a
        // scene "67" ad is cached. Without a cached ad the count keeps growing and insertion is
        // retried on the next new episode.
        if (positionsSinceAd >= AdConfigHelper.getInstance().getTheaterCollectionRate()) {
            if (AdDrawCacheManager.getInstance().hasCachedAd("67")) {
                insertAdDraw();
            }
        }
    }

    /**
     * Requests recommended collections only when the queue is empty and no request is pending.
     */
    public void requestCollectionIfNeeded(long collectionId, long feedId) {
        if (CollectionUtils.isEmpty(pendingCollections)) {
            if (recommendLoading) {
                return;
            }
            recommendLoading = true;
            requester.loadHeightLoss(collectionId, feedId);
        }
    }

    /**
     * Ids of zero or below are passed to the adapter as empty strings, so the adapter gets no "0"
     * source value.
     */
    public void updateAdapterIds() {
        if (adapter != null) {
            if (collectionId > 0L) {
                adapter.setSourceName(collectionId + "");
            } else {
                adapter.setSourceName("");
            }
            if (feedId > 0L) {
                adapter.setSourceId(feedId + "");
            } else {
                adapter.setSourceId("");
            }
        }
    }

    /**
     * Appends more episodes once the selected index is among the last five, but only when more
     * than ten items are loaded and no request is in flight. For example, with 20 items indices 15
     * to 19 trigger. With 10 or fewer items nothing is appended here.
     */
    public void loadMoreIfNeeded(int position) {
        int itemCount = adapter.getItemCount();
        if (itemCount > 10) {
            if (position >= itemCount - 5 && position < itemCount) {
                if (canRefresh) {
                    int maxPlayOrder = adapter.getMaxPlayOrder();
                    if (maxPlayOrder > 0) {
                        loadType = 2;
                        lastUnlockPosition = -1;
                        playOrder = maxPlayOrder;
                        requestPage(2);
                    }
                }
            }
        }
    }

    public void setRewardInProgress(boolean inProgress) {
        this.rewardInProgress = inProgress;
    }

    public AdBannerView adBannerView;

    /**
     * Labels the banner's ad reports with the current collection and feed ids as decimal strings.
     */
    @Override
    public void onBannerReady(AdBannerView adBannerView) {
        this.adBannerView = adBannerView;
        HashMap<String, String> extState = new HashMap<>();
        extState.put("collection_id", collectionId + "");
        extState.put("feed_id", feedId + "");
        this.adBannerView.setAdExtMapState(extState);
    }

    /**
     * Inserts a scene "67" ad item at the current index, then decides whether to show the free-ad
     * tip. After the first positionLimit inserts, the tip shows on every (interval + 1)-th insert.
     * For example, with limit 2 and interval 3, insert 6 gives 6 - 2 = 4 and 4 % 4 = 0, so the tip
     * shows. Insert 3 gives 1 % 4 = 1, so it hides.
     */
    public void insertAdDraw() {
        insertAdCount += 1;
        int positionLimit = AdConfigHelper.getInstance().getFreeAdDrawLimitNumber();
        int interval = AdConfigHelper.getInstance().getFreeAdDrawShowRate();
        int countAfterLimit = insertAdCount - positionLimit;
        int remainder = countAfterLimit % (interval + 1);
        if (insertAdCount > positionLimit && countAfterLimit > 0 && insertAdCount > interval && remainder == 0) {
            showFreeAdTip();
        } else {
            hideFreeAdTip();
        }
        RecommentContentBean recommentContentBean = new RecommentContentBean();
        recommentContentBean.itemType = 0;
        recommentContentBean.setInsertAdDrawIndex(insertAdCount);
        recommentContentBean.setAdSceneSource("67");
        if (adapter != null) {
            // positionsSinceAd is reset only when the adapter took the item.
            adapter.insertItem(recommentContentBean, currentPosition);
            positionsSinceAd = 0;
        }
    }

    /**
     * Skips preloading once the fragment is no longer alive.
     */
    public void preloadDrawAd() {
        if (!isFragmentAlive()) {
            return;
        }
        AdDrawCacheManager.getInstance().preloadAd("67", mActivity, () -> LogUtils.d("AdDrawCacheManagerDrawOak", "----广告缓存成功---scene:67"));
    }

    /**
     * Replaces any open repeat-reward popup with a new one. Closing it or failing to start the ad
     * moves on to the newly unlocked episode through advanceToNextUnlock.
     */
    public void showLockAgainRewardPop(final RecommentContentBean contentBean, String tips) {
        if (lockAgainRewardPopView != null) {
            lockAgainRewardPopView.dismiss();
            lockAgainRewardPopView = null;
        }

        lockAgainRewardPopView = new CollectionLockAgainRewardPopView(mActivity);
        lockAgainRewardPopView.setData(contentBean, tips);
        lockAgainRewardPopView.setLockPopViewListener(new CollectionLockAgainRewardPopView.LockAgainRewardPopViewListener() {
            @Override
            public void close() {
                setRewardInProgress(false);
                lockShowing = false;
                advanceToNextUnlock();
            }

            @Override
            public void onUnlock() {
                showLoadingPopAsync();
                // A server order id is needed before the ad plays. Without one, the popup closes
                // and playback moves on as if the user had declined.
                AdReportRepository.getInstance().reportAdStart(getPrizeType(), String.valueOf(contentBean.collectionId), result -> {
                    if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().getOrder_id())) {
                        String orderId = result.getData().getOrder_id();
                        requestRewardAd("64", contentBean, orderId, true);
                    } else {
                        dismissLoadingPopAsync();
                        hideRewardPop();
                        ToastUtils.show(ReaderApplication.getInstance().getResources().getString(R.string.ws_ad_loanding_fail));
                        advanceToNextUnlock();
                    }
                });
            }
        });
        XPopup.Builder builder = new XPopup.Builder(getContext()).hasShadowBg(true).dismissOnTouchOutside(false).dismissOnBackPressed(false);
        builder.isDestroyOnDismiss(true).asCustom(lockAgainRewardPopView).show();
    }

    /**
     * Plays a cached reward ad for the scene: "64" unlocks episodes and "69" grants free VIP time.
     * onReward sets the flag that onAdClose checks, so closing before the reward counts as not
     * rewarded. isRepeat marks the second-chance flow, where every failure also closes the popup
     * and advances playback.
     */
    public void requestRewardAd(String codeScene, RecommentContentBean contentBean, String orderId, boolean isRepeat) {
        AtomicBoolean isReward = new AtomicBoolean(false);
        setRewardInProgress(true);
        HashMap<String, String> extState = new HashMap<>();
        extState.put("feed_id", feedId + "");
        extState.put("collection_id", collectionId + "");
        RewardCacheManager.getInstance().showRewardAd(codeScene, mActivity, extState, new RewardCacheManager.RewardListener() {
            @Override
            public void onReward() {
                AdLogUtils.logDebug("on ad reward: " + orderId);
                isReward.set(true);
            }

            @Override
            public void onAdVideoPlay(String ecpm, String adNetWorkPlacementId) {
                AdLogUtils.logDebug("on ad video play: " + ecpm + " " + adNetWorkPlacementId + " " + orderId);
                dismissLoadingPopAsync();
                // The eCPM is reported only for scene "64" with both an order id and a placement
                // id. Once the server returns stop_report, a persisted MMKV flag stops all further
                // reports.
                if ("64".equals(codeScene) && !TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(adNetWorkPlacementId)) {
                    if (!MMKVUtils.getInstance().getBoolean("mmkv_common_key_stop_invest_callback", false)) {
                        AdReportRepository.getInstance().reportAdEcpm(ecpm, orderId, adNetWorkPlacementId, result -> {
                            if (result != null && result.getData() != null && result.getData().getStop_report()) {
                                MMKVUtils.getInstance().putBoolean("mmkv_common_key_stop_invest_callback", true);
                            }
                        });
                    }
                }
            }

            @Override
            public void onAdClose(boolean isPlay) {
                AdLogUtils.logDebug("on ad close:  " + orderId + " - " + isReward.get());
                if (!TextUtils.isEmpty(orderId) && isReward.get()) {
                    showLoadingPopAsync();
                    AdReportRepository.getInstance().reportAdEnd(orderId, result -> {
                        dismissLoadingPopAsync();
                        if (result != null && result.getData() != null) {
                            if ("64".equals(codeScene)) {
                                MMKVUtils.getInstance().putInt("mmkv_ws_unlock_feed_num", result.getData().getUnlock_num());
                                onRewardUnlocked(contentBean, result.getData().getTips(), result.getData().getUnlock_num(), isRepeat);
                            } else if ("69".equals(codeScene)) {
                                hideFreeAdTip();
                                ToastUtils.show(result.getData().getTips());
                                // The free-VIP grant removes the item just after the current one.
                                int index = currentPosition + 1;
                                if (adapter != null && index < adapter.getItemCount()) {
                                    adapter.getItems().remove(index);
                                    adapter.notifyItemRemoved(index);
                                }
                                MMKVUtils.getInstance().putBoolean("mmkv_key_is_free_vip", true);
                                MMKVUtils.getInstance().putLong("mmkv_free_ad_draw_finish_time", result.getData().getFree_page_ad_time());
                                // vip_minute is converted to milliseconds for the countdown: 30
                                // minutes gives 30 * 60 * 1000 = 1,800,000 ms.
                                long freeTime = result.getData().getVip_minute() * 60 * 1000L;
                                ReaderApplication.getInstance().startFreeVipCountdown(freeTime);
                            }
                        } else {
                            if (isRepeat) {
                                hideRewardPop();
                                advanceToNextUnlock();
                            }
                            ToastUtils.show(ReaderApplication.getInstance().getResources().getString(R.string.ws_ad_loanding_fail));
                        }
                    });
                } else {
                    dismissLoadingPopAsync();
                    if (isRepeat) {
                        hideRewardPop();
                        advanceToNextUnlock();
                        ToastUtils.show(ReaderApplication.getInstance().getResources().getString(R.string.ws_ad_reward_fail_tip));
                    } else {
                        ToastUtils.show(ReaderApplication.getInstance().getResources().getString(R.string.ws_ad_reward_fail));
                    }
                }
            }

            @Override
            public void onAdFailed(int code, String message) {
                if ("64".equals(codeScene)) {
                    setRewardInProgress(false);
                    if (isRepeat) {
                        dismissLoadingPopAsync();
                        hideRewardPop();
                        advanceToNextUnlock();
                        ToastUtils.show(ReaderApplication.getInstance().getResources().getString(R.string.ws_ad_loanding_fail));
                        return;
                    }
                    AdLogUtils.logDebug("on ad failed: " + orderId + " - " + code + " - " + message);
                    try {
                        JSONObject extension = new JSONObject();
                        extension.put("prize_type", 2);
                        if (contentBean.collectionId > 0L) {
                            extension.put("collection_id", String.valueOf(contentBean.collectionId));
                        }
                        NewStat.getInstance().recordCustomEvent("", "", "", "wkr27010848", System.currentTimeMillis(), extension);
                    } catch (Throwable ignored) {
                    }

                    AdReportRepository.getInstance().reportAdStart(2, String.valueOf(contentBean.collectionId), result -> {
                        if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().getOrder_id())) {
                            String newOrderId = result.getData().getOrder_id();
                            AdReportRepository.getInstance().reportAdEnd(newOrderId, endResult -> {
                                if (endResult != null && endResult.getData() != null && endResult.getData().getUnlock_num() > 0) {
                                    dismissLoadingPopAsync();
                                    onRewardUnlocked(contentBean, endResult.getData().getTips(), endResult.getData().getUnlock_num(), isRepeat);
                                } else {
                                    dismissLoadingPopAsync();
                                    if (isRepeat) {
                                        hideRewardPop();
                                        advanceToNextUnlock();
                                    }
                                    ToastUtils.show(ReaderApplication.getInstance().getResources().getString(R.string.ws_ad_loanding_fail));
                                }
                            });
                        } else {
                            dismissLoadingPopAsync();
                            if (isRepeat) {
                                hideRewardPop();
                                advanceToNextUnlock();
                            }
                            ToastUtils.show(ReaderApplication.getInstance().getResources().getString(R.string.ws_ad_loanding_fail));
                        }
                    });
                } else {
                    setRewardInProgress(false);
                    dismissLoadingPopAsync();
                    ToastUtils.show(ReaderApplication.getInstance().getResources().getString(R.string.ws_ad_loanding_fail));
                }
            }
        }, true);
    }

    /**
     * Applies an unlock of unlockNum episodes and updates the counters, then either offers a
     * second reward ad or moves to the new episode. It does nothing once the fragment is gone or
     * detached. All lock popups are dismissed first.
     */
    public void onRewardUnlocked(final RecommentContentBean contentBean, String tips, int unlockNum, boolean isRepeat) {
        if (!isFragmentAlive()) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        if (lockPopViewV2 != null) {
            lockPopViewV2.dismiss();
            lockPopViewV2 = null;
        }
        if (lockPopView != null) {
            lockPopView.dismiss();
            lockPopView = null;
        }
        if (lockAgainRewardPopView != null) {
            lockAgainRewardPopView.dismiss();
            lockAgainRewardPopView = null;
        }
        // Only a first-time unlock records the old limit. For example, limit 10 with unlockNum 3
        // sets lastUnlockPosition 10 and limit 13, so playback goes to episode 11. A repeat unlock
        // keeps 10, so it still lands on episode 11.
        if (!isRepeat) {
            lastUnlockPosition = maxUnlockNumber;
        }
        maxUnlockNumber += unlockNum;
        // Counts reward unlocks per collection. showLockPop compares this count with adUnlockTimes
        // to choose the VIP-enabled popup. A stored -1 is treated as zero.
        int adUnlockNum = MMKVUtils.getInstance().getInt("mmkv_ws_unlock_ad_num" + contentBean.collectionId);
        if (adUnlockNum == -1) {
            adUnlockNum = 0;
        }
        MMKVUtils.getInstance().putInt("mmkv_ws_unlock_ad_num" + contentBean.collectionId, adUnlockNum + 1);
        // The daily counters are kept only while the stored date string equals today's. On the
        // first unlock of a new day all three keys are removed before counting.
        String currentDate = TimeUtils.formatTimestamp(System.currentTimeMillis(), null);
        if (!MMKVUtils.getInstance().getString("mmkv_ws_again_reward_date").equals(currentDate)) {
            MMKVUtils.getInstance().remove("mmkv_ws_again_reward_num");
            MMKVUtils.getInstance().remove("mmkv_ws_reward_unlock_total_num");
            MMKVUtils.getInstance().remove("mmkv_ws_again_reward_date");
        }
        if (isRepeat) {
            int totalAgainRepeatNum = MMKVUtils.getInstance().getInt("mmkv_ws_again_reward_num");
            if (totalAgainRepeatNum < 0) {
                totalAgainRepeatNum = 0;
            }
            MMKVUtils.getInstance().putInt("mmkv_ws_again_reward_num", totalAgainRepeatNum + 1);
        }
        int totalUnlockRepeatNum = MMKVUtils.getInstance().getInt("mmkv_ws_reward_unlock_total_num");
        if (totalUnlockRepeatNum < 0) {
            totalUnlockRepeatNum = 0;
        }
        MMKVUtils.getInstance().putInt("mmkv_ws_reward_unlock_total_num", totalUnlockRepeatNum + 1);
        MMKVUtils.getInstance().putString("mmkv_ws_again_reward_date", TimeUtils.formatTimestamp(System.currentTimeMillis(), null));
        // A second-chance popup is offered only after a first-time unlock and while
        // canShowRewardAgain allows it. Otherwise the tips toast shows and the new limit is
        // applied as in advanceToNextUnlock.
        if (!isRepeat && canShowRewardAgain()) {
            lockShowing = true;
            showLockAgainRewardPop(contentBean, tips);
        } else {
            lockShowing = false;
            ToastUtils.show(tips);
            if (CollectionUtils.isNotEmpty(adapter.getItems())) {
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    adapter.getItems().get(i).unlockMaxSeqid = maxUnlockNumber;
                }
                if (lastUnlockPosition <= adapter.getMaxPlayOrder()) {
                    int position = adapter.indexOfPositionOrder(lastUnlockPosition + 1);
                    CollectionVideoPlayFragment fragment = (CollectionVideoPlayFragment) getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(position));
                    states.scrollPosition.set(position);
                    if (fragment != null) {
                        fragment.updateUnlockMaxSeqid(maxUnlockNumber);
                    }
                } else {
                    int maxPlayOrder = adapter.getMaxPlayOrder();
                    if (lastUnlockPosition - 10 > maxPlayOrder) {
                        loadType = 3;
                        playOrder = lastUnlockPosition + 1;
                        requestPage(3);
                    } else if (maxPlayOrder > 0) {
                        playOrder = maxPlayOrder;
                        loadType = 2;
                        pendingRestore = true;
                        requestPage(2);
                    }
                }
            }
        }
    }

    /**
     * Allows the second reward offer only if the configured hour range is valid and today's total
     * unlocks are under getAgainTotalUnlockTimes. The current hour must also lie in the inclusive
     * range and today's repeat count must not exceed getAgainShowTimes.
     */
    public boolean canShowRewardAgain() {
        final int unLockConfigTimes = AdConfigHelper.getInstance().getAgainTotalUnlockTimes();
        final int againRewardConfigTimes = AdConfigHelper.getInstance().getAgainShowTimes();
        final int startHourOfDayConfig = AdConfigHelper.getInstance().getAgainMinHour();
        final int endHourOfDayConfig = AdConfigHelper.getInstance().getAgainMaxHour();
        if (startHourOfDayConfig < 0 || endHourOfDayConfig < 0 || endHourOfDayConfig < startHourOfDayConfig) {
            LogUtils.i("再看一次解锁", "配置的开始或者结束时间小于0,或者结束时间大于开始时间," + "startHourOfDayConfig=" + startHourOfDayConfig + "," + "endHourOfDayConfig=" + endHourOfDayConfig);
            return false;
        }
        final int todayTotalUnlockTimes = MMKVUtils.getInstance().getInt("mmkv_ws_reward_unlock_total_num");
        LogUtils.i("再看一次解锁", "当日当前已解锁次数=" + todayTotalUnlockTimes);
        if (todayTotalUnlockTimes >= unLockConfigTimes) {
            LogUtils.i("再看一次解锁", "当前剧解锁次数大于等于配置的次数，" + "todayTotalUnlockTimes=" + todayTotalUnlockTimes + "；" + "unLockConfigTimes=" + unLockConfigTimes);
            return false;
        }
        // For example, with a range of 8 to 22, hours 8 through 22 pass and hour 23 fails.
        int currentHourOfDay = TimeUtils.getCurrentHour();
        if (currentHourOfDay < startHourOfDayConfig || currentHourOfDay > endHourOfDayConfig) {
            LogUtils.i("再看一次解锁", "当前时间不是配置的时间，" + "currentHourOfDay=" + currentHourOfDay + "；" + "startHourOfDayConfig=" + startHourOfDayConfig + "；" + "endHourOfDayConfig=" + endHourOfDayConfig);
            return false;
        }

        int againTimes = MMKVUtils.getInstance().getInt("mmkv_ws_again_reward_num");
        LogUtils.i("再看一次解锁", "当日当前再看一次解锁次数=" + againTimes);
        if (againTimes > againRewardConfigTimes) {
            LogUtils.i("再看一次解锁", "当前剧再一次解锁次数大于等于配置次数，" + "againTimes=" + againTimes + "；" + "againRewardConfigTimes=" + againRewardConfigTimes);
            return false;
        }
        return true;
    }

    /**
     * Ad and network callbacks may run off the UI thread, so the popup work is posted to it.
     * Nothing is posted once the fragment is dead or detached.
     */
    public void showLoadingPopAsync() {
        if (isFragmentAlive()) {
            if (isAdded()) {
                mActivity.runOnUiThread(() -> showLoadingPop());
            }
        }
    }

    /**
     * The previous loading popup is dismissed first. Called on the UI thread, runOnUiThread runs
     * that at once, before loadingPopView is replaced. Unlike the other popups, this one can be
     * closed with the back key.
     */
    private void showLoadingPop() {
        try {
            dismissLoadingPopAsync();
            loadingPopView = new CommonLoadingPopView(mActivity);
            XPopup.Builder builder = new XPopup.Builder(getContext()).hasShadowBg(true).dismissOnTouchOutside(false).dismissOnBackPressed(true);
            builder.isDestroyOnDismiss(true).asCustom(loadingPopView).show();
        } catch (Throwable ignore) {
        }
    }

    public void dismissLoadingPopAsync() {
        if (isFragmentAlive()) {
            if (isAdded()) {
                mActivity.runOnUiThread(() -> dismissLoadingPop());
            }
        }
    }

    private void dismissLoadingPop() {
        try {
            if (loadingPopView != null && loadingPopView.isShow()) {
                loadingPopView.dismiss();
            }
        } catch (Throwable ignore) {
        }
    }

    public void hideRewardPop() {
        if (lockAgainRewardPopView != null) {
            lockAgainRewardPopView.dismiss();
            lockAgainRewardPopView = null;
        }
    }

    /**
     * Status 1 is reported when the unlock is confirmed and 0 when the lock popup is closed.
     */
    public void reportUnlockStatus(int status) {
        JSONObject extension = new JSONObject();
        try {
            extension.put("collection_id", String.valueOf(collectionId));
            extension.put("feed_id", String.valueOf(feedId));
            extension.put("status", status);
        } catch (Exception ignore) {
        }
        NewStat.getInstance().recordClickEvent(null, "wkr327", "wkr32702", "wkr3270201", String.valueOf(feedId), System.currentTimeMillis(), extension);
    }

    /**
     * Shown only when the free draw-ad feature is on and the user has no free VIP yet. The tip
     * slides in from the right edge of the screen to its own place over 500 ms, after a 100 ms
     * delay. Its text and visibility are set when the animation starts.
     */
    public void showFreeAdTip() {
        if (AdConfigHelper.getInstance().getFreeAdDrawSwitch() != 0 && !MMKVUtils.getInstance().getBoolean("mmkv_key_is_free_vip", false)) {
            if (freeAdTipView != null) {
                tipAnimator = ObjectAnimator.ofFloat(freeAdTipView, "translationX", ScreenUtils.getScreenWidth(), 0f);
                tipAnimator.setDuration(500L);
                tipAnimator.setInterpolator(new AccelerateInterpolator());
                tipAnimator.setStartDelay(100L);
                tipAnimator.start();
                tipAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        freeAdTipView.setText(getResources().getString(R.string.ws_collection_free_ad_tips, AdConfigHelper.getInstance().getFreePageAdMinute()));
                        freeAdTipView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
                NewStat.getInstance().recordShowEvent(null, getPageCode(), "wkr32705", "wkr3270502", "", System.currentTimeMillis(), null);
            }
        }
    }

    public void hideFreeAdTip() {
        if (freeAdTipView != null) {
            freeAdTipView.setVisibility(View.GONE);
        }
    }

    /**
     * The back button goes through the same back-press logic, so the guide popups can appear here
     * too. The free-ad tip opens an order with prize type 6 and plays a scene "69" reward ad.
     */
    @Override
    public void initListener() {
        super.initListener();
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (isFragmentAlive()) {
                    if (v.getId() == R.id.iv_back) {
                        CollectionFragment.this.onBackPressed();
                    } else if (v.getId() == R.id.tv_free_draw_ad_view) {
                        NewStat.getInstance().recordClickEvent(null, getPageCode(), "wkr32705", "wkr3270502", "", System.currentTimeMillis(), null);
                        showLoadingPopAsync();
                        AdReportRepository.getInstance().reportAdStart(6, "", result -> {
                            if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().getOrder_id())) {
                                String orderId = result.getData().getOrder_id();
                                requestRewardAd("69", null, orderId, false);
                            } else {
                                dismissLoadingPopAsync();
                                ToastUtils.show(ReaderApplication.getInstance().getResources().getString(R.string.ws_ad_loanding_fail));
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Reloads around the known episode when playOrder is set. Otherwise it starts again from the
     * front request.
     */
    public void reloadCollection() {
        states.emptyVisible.set(true);
        states.stateCode.set(3);
        if (playOrder > 0) {
            loadType = 3;
            requestPage(3);
        } else {
            loadCollectionData();
        }
    }

    public boolean isRewardInProgress() {
        return rewardInProgress;
    }

    /**
     * Scrolls to the chosen episode if it is loaded. Otherwise it replaces the list with a page
     * built around it.
     */
    public void selectPlayOrder(int playOrder) {
        this.playOrder = playOrder;
        int position = adapter.indexOfPositionOrder(playOrder);
        if (position >= 0) {
            states.scrollPosition.set(position);
        } else {
            loadType = 3;
            this.playOrder = playOrder;
            requestPage(3);
        }
    }

    /**
     * If cur is the last index, the index past it is kept in pendingPageIndex and the layout is
     * asked for the next page.
     */
    public void goToNextPage(int cur) {
        lastUnlockPosition = -1;
        if (cur < adapter.getItemCount() - 1) {
            states.scrollPosition.set(cur + 1);
        } else {
            pendingPageIndex = cur + 1;
            states.nextPageRequested.set(true);
        }
    }

    /**
     * Opens the first queued recommended collection at its suggested episode. feedId is reset so
     * the front request is driven by the collection id. The entry is removed after the request is
     * sent.
     */
    public void playNextPendingCollection() {
        if (CollectionUtils.isNotEmpty(pendingCollections)) {
            collectionId = pendingCollections.get(0).collectionId;
            playOrder = pendingCollections.get(0).positionOrder;
            feedId = 0L;
            updateAdapterIds();

            setLoadState(false, false);
            states.emptyVisible.set(true);
            states.stateCode.set(3);

            loadCollectionData();
            pendingCollections.remove(0);
        }
    }

    /**
     * Pull to refresh asks for episodes before the first loaded one. While a request is in flight
     * the refresh ends at once.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (loading) {
            states.refreshDone.set(true);
            return;
        }
        loadType = 1;
        playOrder = adapter.getFirstPositionOrder();
        requestPage(loadType);
    }

    /**
     * Appends after the highest loaded episode and drops any pending unlock scroll.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        int playOrder = adapter.getMaxPlayOrder();
        if (playOrder > 0) {
            this.playOrder = playOrder;
            loadType = 2;
            lastUnlockPosition = -1;
            requestPage(2);
        } else {
            // 没有更多剧集可加载
            states.loadMoreDone.set(true);
        }
    }


    /**
     * Opens the system wireless settings from the no-network page.
     */
    public void onSetNetwork() {
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    @Override
    public void onRetry() {
        setLoadState(false, false);
        reloadCollection();
    }

    /**
     * Inside the landing container, the back callback is turned off and message 34 asks the
     * container to close this page. Otherwise pending requests are cancelled and the activity
     * finishes, provided the fragment is alive.
     */
    public void exitPage() {
        if (MMKVUtils.getInstance().getBoolean("mmkv_ws_is_landing_container", false) && resumed) {
            mBackPressedCallback.setEnabled(false);
            messenger.input(new CommonMessage(34));
        } else if (isFragmentAlive()) {
            requester.cancelRequest();
            mActivity.finish();
        }
    }

    /**
     * A popup shown by maybeShowGuidePop takes over, and its buttons call exitPage later.
     */
    @Override
    public void onBackPressed() {
        if (!maybeShowGuidePop()) {
            exitPage();
        }
    }

    /**
     * Starts the ad-config fetch before the view is built, because many decisions here read
     * AdConfigHelper.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AdConfigHelper.getInstance().fetchConfig();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tip view is looked up from the window's root view, not only from this fragment's
        // layout.
        freeAdTipView = (AppCompatTextView) view.getRootView().findViewById(R.id.tv_free_draw_ad_view);
    }

    /**
     * Posts the current position and unlock limit so the container and other instances of this
     * page can pick them up. syncUnlockNumber applies them only for the same collection.
     */
    @Override
    public void onPause() {
        super.onPause();
        states.adDrawReady.set(false);
        resumed = false;
        LiveDataBus.getInstance().getTypedLiveData("mmkv_ws_sync_collection_unlock_number", WsLandSlideLocalBean.class)
                .postValue(new WsLandSlideLocalBean(feedId, collectionId, playOrder, maxUnlockNumber));
    }

    /**
     * Any unfinished reward flow is reset when the page becomes visible again, and audio playback
     * is paused. The banner ad shows only when enabled and the current index has reached
     * getPlayletNoAdVideos.
     */
    @Override
    public void onResume() {
        super.onResume();
        setRewardInProgress(false);
        resumed = true;
        mBackPressedCallback.setEnabled(true);
        ReaderApiUtil.pauseAudio();

        boolean draw = AdConfigHelper.getInstance().isPlayletBannerEnabled();
        if (draw) {
            int position = AdConfigHelper.getInstance().getPlayletNoAdVideos();
            if (currentPosition >= position) {
                states.adDrawVisible.set(true);
            } else {
                states.adDrawVisible.set(false);
            }
        } else {
            states.adDrawVisible.set(false);
        }
        if (Boolean.TRUE.equals(states.adEnabled.get()) != draw) {
            states.adEnabled.set(draw);
        }
        if (Boolean.TRUE.equals(states.adDrawVisible.get())) {
            states.adDrawReady.set(true);
        } else {
            states.adDrawReady.set(false);
        }
        // A draw-ad page under the current index is told to load when it is next shown.
        if (adapter != null && adapter.getItemCount() > currentPosition && currentPosition >= 0) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(currentPosition));
            if (fragment instanceof AdDrawFragment) {
                ((AdDrawFragment) fragment).markPendingLoad();
            }
        }
    }

    /**
     * Clears the in-flight flags so requests are accepted again after the page returns, even if a
     * result never arrived.
     */
    @Override
    public void onStop() {
        super.onStop();
        canRefresh = true;
        loading = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        int currentIndex = currentPosition;
        // The child page at the pager position is found by its item id tag.
        if (adapter != null && adapter.getItemCount() > currentIndex && currentIndex >= 0) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(currentIndex));
            if (fragment != null) {
                fragment.onHiddenChanged(hidden);
            }
        }
    }

    /**
     * The loading popup, banner and tip animation are released with the view, because they hold
     * views of it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissLoadingPopAsync();
        if (adBannerView != null) {
            adBannerView.release();
        }
        if (tipAnimator != null) {
            tipAnimator.cancel();
            tipAnimator = null;
        }
        if (freeAdTipView != null) {
            freeAdTipView.clearAnimation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBackPressedCallback.remove();
        states.resumed.set(false);
    }

    /**
     * stateCode drives the default page: 1 when a load returns no episodes, 2 when a request fails
     * while online, 3 while a (re)load is in progress, and 4 when offline.
     */
    public static class CollectionFragmentStates extends StateHolder {
        public final State<Boolean> refreshing = new State<>(true);
        public final State<Boolean> hasData = new State<>(false);
        public final State<Boolean> refreshDone = new State<>(false);
        public final State<Boolean> loadMoreDone = new State<>(false);
        public final State<Boolean> nextPageRequested = new State<>(false);
        public final State<Boolean> enableRefresh = new State<>(true);
        public final State<Integer> defaultPosition = new State<>(1);
        public final State<Boolean> resumed = new State<>(true);
        /**
         * -1 means no scroll target. Each later write of an index moves the pager.
         */
        public final State<Integer> scrollPosition = new State<>(-1);
        public final State<Boolean> emptyVisible = new State<>(true);
        public final State<Integer> stateCode = new State<>(3);
        /**
         * Plain copy of stateCode. onNetworkAvailable reads it to avoid reloading while state 3 is
         * showing.
         */
        public int stateValue;
        public final State<Boolean> hasNotch = new State<>(false);
        public final State<Boolean> adDrawVisible = new State<>(false);
        public final State<Boolean> adDrawReady = new State<>(false);
        public final State<Boolean> adEnabled = new State<>(AdConfigHelper.getInstance().isPlayletBannerEnabled());
    }

    /**
     * Number of draw ads inserted in this fragment. It is never reset, so the free-ad tip schedule
     * in insertAdDraw runs across collections.
     */
    public int insertAdCount = 0;

    /**
     * Copy of PayUtils.loginRequestSeq taken when this page sent the user to log in. -1 means it
     * never did.
     */
    public int payCount = -1;

    /**
     * Highest position order reached since the last reset. checkFreeAdDraw counts an episode only
     * when it exceeds this.
     */
    public int maxPositionOrder = 0;

    /**
     * First start episode, set once. The collect guide measures how many episodes were watched
     * from here.
     */
    public Integer startPositionOrder;

    public long lastRecommendTime = 0L;

    /**
     * Bound to the pager. Each page selection runs all the per-episode checks here.
     */
    public class OnPageChangeCallbackListener extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        /**
         * currentPosition still holds the old index when the old page is looked up. Its draw ad is
         * released only when moving forward. After that, currentPosition is updated and the
         * free-ad, banner, load-more, lock and recommendation checks run for the new index.
         */
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            if (adapter != null && adapter.getItemCount() > currentPosition && currentPosition >= 0) {
                Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + adapter.getItemId(currentPosition));
                if (fragment instanceof AdDrawFragment && position > currentPosition) {
                    ((AdDrawFragment) fragment).releaseAd();
                }
            }
            currentPosition = position;
            checkFreeAdDraw();
            boolean draw = AdConfigHelper.getInstance().isPlayletBannerEnabled();
            if (draw) {
                int limit = AdConfigHelper.getInstance().getPlayletNoAdVideos();
                if (position >= limit) {
                    states.adDrawVisible.set(true);
                } else {
                    states.adDrawVisible.set(false);
                }
            } else {
                states.adDrawVisible.set(false);
            }
            if (Boolean.TRUE.equals(states.adDrawVisible.get())) {
                states.adDrawReady.set(true);
            } else {
                states.adDrawReady.set(false);
            }
            if (Boolean.TRUE.equals(states.adEnabled.get()) != draw) {
                states.adEnabled.set(draw);
            }
            loadMoreIfNeeded(position);
            // Members skip the lock check. For others, showLockPop opens a popup only if the
            // episode's order exceeds maxUnlockNumber.
            if (!UserAccountUtils.isMember()) {
                showLockPop(adapter.getItems().get(position), position, adapter.getItems().get(position).positionOrder, false);
            }
            currentFeedId = adapter.getItems().get(position).feedId;
            // The quit recommendations are fetched on each page change until a non-empty list has
            // been built.
            if (CollectionUtils.isEmpty(quitRecommendBeans)) {
                requester.loadRecommend(collectionId, currentFeedId, true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    }

    /**
     * Returns true when it showed a popup that will finish the exit itself. Only one of the
     * collect guide and the recommendation popup can show. An empty list, a missing
     * startPositionOrder, a collected collection or more than 70% watched means no popup.
     */
    public boolean maybeShowGuidePop() {
        if (CollectionUtils.isEmpty(adapter.getItems())) {
            return false;
        }
        int positionOrder = 1;
        // On an ad item (itemType 0) the order of the item before it is used, if there is one.
        if (currentPosition < adapter.getItems().size() && adapter.getItems().get(currentPosition).itemType != 0) {
            positionOrder = adapter.getItems().get(currentPosition).positionOrder;
        } else if (currentPosition < adapter.getItems().size() && currentPosition > 0) {
            positionOrder = adapter.getItems().get(currentPosition - 1).positionOrder;
        }

        // For example, episode 8 of 10 gives 0.8, so no popup. With episodeNumber 0, a positive
        // order divides to infinity and also blocks the popups.
        if (startPositionOrder == null || collectState == 1 || (float) positionOrder / episodeNumber > 0.7) {
            return false;
        }
        int minPlaylet = MMKVUtils.getInstance().getInt("mmkv_key_favorite_manual_playlet_min");
        int maxPlaylet = MMKVUtils.getInstance().getInt("mmkv_key_favorite_manual_playlet_max");
        int interval = MMKVUtils.getInstance().getInt("mmkv_key_quit_reader_dialog_interval_seconds");
        // Both popups share the interval from MMKV, in seconds, measured from when each popup was
        // last shown.
        boolean collectGuideIntervalReach = System.currentTimeMillis() - MMKVUtils.getInstance().getLong("mmkv_key_collect_pop_time") > interval * 1000L;
        boolean recommendIntervalReach = System.currentTimeMillis() - MMKVUtils.getInstance().getLong("mmkv_key_recommend_pop_time") > interval * 1000L;

        //引导收藏
        if (collectState == 0 && minPlaylet > 0 && maxPlaylet > 0 && (positionOrder - startPositionOrder >= minPlaylet && positionOrder - startPositionOrder < maxPlaylet) && collectGuideIntervalReach) {
            // Shown only while uncollected and while the number of episodes past the start is in
            // the range min inclusive to max exclusive. For example, start 3, min 2 and max 5
            // allow orders 5, 6 and 7, and the interval must also have passed.
            GuideCollectPop guideCollectPop = new GuideCollectPop(getContext());
            String updateTips = "已更新至" + episodeNumber + "集";
            guideCollectPop.setData("TYPE_VIDEO", collectionTitle, updateTips, collectionCover, new GuideCollectPop.OnConfirmListener() {
                @Override
                public void onConfirm(GuideCollectPop guideCollectPop) {
                    NewStat.getInstance().recordBookPath("wkr32709");
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("collection_id", collectionId);
                        jsonObject.put("feed_id", currentFeedId);
                    } catch (Exception ignore) {
                    }
                    NewStat.getInstance().recordClickEvent(null, "wkr327", "wkr32709", "wkr270101", null, System.currentTimeMillis(), jsonObject);
                    // Both buttons leave the page after dismissing. Confirm also sends the collect
                    // request and saves the current item as a favourite.
                    requester.collect(collectionId, feedId, playOrder);
                    if (currentPosition >= 0 && currentPosition < adapter.getItems().size()) {
                        SaveFavoriteDetailUtils.saveRecommendFavorite(adapter.getItems().get(currentPosition));
                    }
                    ToastUtils.show(getResources().getString(R.string.ws_collected_success));
                    guideCollectPop.dismiss();
                    exitPage();
                }

                @Override
                public void onCancel(GuideCollectPop guideCollectPop) {
                    guideCollectPop.dismiss();
                    NewStat.getInstance().recordClickEvent(null, "wkr327", "wkr32709", "wkr3270902", null, System.currentTimeMillis(), null);
                    exitPage();
                }
            });
            new XPopup.Builder(getContext()).isDestroyOnDismiss(true).asCustom(guideCollectPop).show();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("collection_id", collectionId);
                jsonObject.put("feed_id", currentFeedId);
            } catch (Exception ignore) {
            }
            NewStat.getInstance().recordShowEvent(null, "wkr327", "wkr32709", "wkr3270903", null, System.currentTimeMillis(), jsonObject);
            MMKVUtils.getInstance().putLong("mmkv_key_collect_pop_time", System.currentTimeMillis());
            return true;
        } else if (System.currentTimeMillis() - lastRecommendTime < 3 * 60 * 1000L && recommendIntervalReach && recommendBookPop != null && !CollectionUtils.isEmpty(quitRecommendBeans)) {
            // Reached only within three minutes of onLazyInit, after the interval, and once quit
            // recommendations have arrived. The popup wrapper is built once and reused.
            if (recommendPopView == null) {
                recommendPopView = new XPopup.Builder(getContext()).asCustom(recommendBookPop);
            }
            recommendPopView.show();
            JSONObject extension = new JSONObject();
            try {
                JsonArray jsonArray = new JsonArray();
                for (QuitRecommendBean quitRecommendBean : quitRecommendBeans) {
                    jsonArray.add(Long.valueOf(quitRecommendBean.getId()));
                }
                extension.put("collection_ids", jsonArray);
            } catch (Exception ignore) {
            }
            NewStat.getInstance().recordShowEvent(null, "wkr327", "wkr327011", "wkr32701105", null, System.currentTimeMillis(), extension);
            MMKVUtils.getInstance().putLong("mmkv_key_recommend_pop_time", System.currentTimeMillis());
            return true;
        }
        return false;
    }

    /**
     * Moves to the item just after the ad entry with the given insert index.
     */
    public void selectNextPosition(int insertIndex) {
        if (adapter != null) {
            // An absent insert index gives -1 + 1 = 0, which scrolls to the first item.
            int position = adapter.findPositionByInsertIndex(insertIndex) + 1;
            if (position >= 0 && position < adapter.getItemCount()) {
                states.scrollPosition.set(position);
            }
        }
    }

    public CollectionLockPopViewV2 lockPopViewV2;

    /**
     * Opens an unlock popup for a locked episode (order above maxUnlockNumber). It does nothing
     * unless the fragment is alive and resumed, and while any lock popup is showing. The
     * VIP-enabled variant is used once the per-collection reward count has reached adUnlockTimes
     * and the VIP switch in MMKV is on. Otherwise the reward-only popup is used.
     */
    public void showLockPop(RecommentContentBean contentBean, int position, int playOrder, boolean byUse) {
        if (!isFragmentAlive()) {
            return;
        }
        if (!resumed) {
            return;
        }
        if (lockPopViewV2 != null && lockPopViewV2.isShow()) {
            return;
        }
        if (lockPopView != null && lockPopView.isShow()) {
            return;
        }
        if (lockAgainRewardPopView != null && lockAgainRewardPopView.isShow()) {
            return;
        }
        if (playOrder > maxUnlockNumber) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("collection_id", String.valueOf(collectionId));
                jsonObject.put("feed_id", String.valueOf(feedId));
            } catch (Exception ignore) {
            }
            NewStat.getInstance().recordShowEvent(null, "wkr327", "wkr32702", "wkr3270201", String.valueOf(feedId), System.currentTimeMillis(), jsonObject);
            lockShowing = true;
            int adUnlockNum = MMKVUtils.getInstance().getInt("mmkv_ws_unlock_ad_num" + contentBean.collectionId);
            // A stored -1 is treated as zero reward unlocks.
            if (adUnlockNum == -1) {
                adUnlockNum++;
            }
            if (adUnlockNum >= contentBean.adUnlockTimes && MMKVUtils.getInstance().getBoolean("mmkv_show_or_hide_vip", false)) {
                if (lockPopViewV2 == null) {
                    lockPopViewV2 = new CollectionLockPopViewV2(mActivity);
                }
                lockPopViewV2.setContentBean(contentBean);
                lockPopViewV2.setLockPopViewListener(new CollectionLockPopViewV2.LockPopViewListener() {
                    @Override
                    public void onSecondary() {
                        // A logged-in user gets the charge view straight away. Otherwise a
                        // numbered login request is sent, and onLoginReady opens the charge view
                        // when that login completes.
                        if (UserAccountUtils.isLogin()) {
                            NewStat.getInstance().recordClickEvent(null, "wkr327", "wkr32702", "wkr3270203", null, System.currentTimeMillis(), null);
                            if (vipChargeView != null && vipChargeView.isShow()) {
                                return;
                            }
                            if (vipChargeView == null) {
                                vipChargeView = new VipChargeBottomView(mActivity);
                            }
                            vipChargeView.setVipChargeClickListener(new VipChargeBottomView.VipChargeClickListener() {
                                @Override
                                public void onPayStart() {
                                    if (getParentFragment() != null && getParentFragment() instanceof MainLandingContainerFragment) {
                                        ((MainLandingContainerFragment) getParentFragment()).payDismissed = false;
                                    }
                                }

                                @Override
                                public void onPayResult(boolean isSuccess, int orderId, String queryUrl, long action) {
                                    if (isSuccess) {
                                        ChargeRepository.getInstance().pollPayResult(orderId, action, queryUrl);
                                    } else {
                                        ChargeRepository.getInstance().confirmOrder(action, result -> {
                                            LogUtils.i("支付宝取消支付", "cancel结果：" + result.getData().isOk());
                                            if (getParentFragment() != null && getParentFragment() instanceof MainLandingContainerFragment) {
                                                ((MainLandingContainerFragment) getParentFragment()).payDismissed = true;
                                            }
                                        });
                                    }
                                }
                            });
                            XPopup.Builder builder = new XPopup.Builder(getContext()).hasShadowBg(true).dismissOnTouchOutside(false).dismissOnBackPressed(false);
                            builder.isDestroyOnDismiss(true).asCustom(vipChargeView).show();
                        } else {
                            // Raising the shared sequence and keeping its value lets onLoginReady
                            // match the login to this request.
                            payCount = ++PayUtils.loginRequestSeq;
                            PPUtil.privacyUrl = "https://policy.example/static/read/i/tot_privacy.html?package=reader";
                            PPUtil.userAgreementUrl = "https://policy.example/static/read/i/tot_user_agreement.html?package=reader";
                            // The login screen route depends on whether GtcHolderManager reports
                            // its holder as ready.
                            if (GtcHolderManager.holderReady) {
                                ARouter.getInstance().build("/mine/container/gtcpopup").navigation();
                            } else {
                                ARouter.getInstance().build("/login/activity/other").navigation();
                            }
                        }
                    }

                    @Override
                    public void onConfirm() {
                        // Reports the confirmation, then needs a server order id before the reward
                        // ad plays. Without one, only a failure toast shows and the popup stays.
                        reportUnlockStatus(1);
                        showLoadingPopAsync();
                        AdReportRepository.getInstance().reportAdStart(getPrizeType(), String.valueOf(contentBean.collectionId), result -> {
                            if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().getOrder_id())) {
                                String orderId = result.getData().getOrder_id();
                                requestRewardAd("64", contentBean, orderId, false);
                            } else {
                                dismissLoadingPopAsync();
                                ToastUtils.show(ReaderApplication.getInstance().getResources().getString(R.string.ws_ad_loanding_fail));
                            }
                        });
                    }

                    // Closing without unlocking clears the reward flag and moves playback through
                    // playVideoAt.
                    @Override
                    public void close() {
                        setRewardInProgress(false);
                        reportUnlockStatus(0);
                        lockShowing = false;
                        playVideoAt(playOrder, contentBean.positionOrder, byUse);
                    }
                });
                XPopup.Builder builder = new XPopup.Builder(getContext()).hasShadowBg(true).dismissOnTouchOutside(false).dismissOnBackPressed(false);
                builder.isDestroyOnDismiss(true).asCustom(lockPopViewV2).show();
            } else {
                // The reward-only popup is reused across episodes, with a fresh content bean and
                // listener each time.
                if (lockPopView == null) {
                    lockPopView = new CollectionLockPopView(mActivity);
                }
                lockPopView.setContentBean(contentBean);
                lockPopView.setLockPopViewListener(new CollectionLockPopView.LockPopViewListener() {
                    @Override
                    public void onConfirm() {
                        reportUnlockStatus(1);
                        showLoadingPopAsync();
                        AdReportRepository.getInstance().reportAdStart(getPrizeType(), String.valueOf(contentBean.collectionId), result -> {
                            if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().getOrder_id())) {
                                String orderId = result.getData().getOrder_id();
                                requestRewardAd("64", contentBean, orderId, false);
                            } else {
                                dismissLoadingPopAsync();
                                ToastUtils.show(ReaderApplication.getInstance().getResources().getString(R.string.ws_ad_loanding_fail));
                            }
                        });
                    }

                    @Override
                    public void close() {
                        setRewardInProgress(false);
                        reportUnlockStatus(0);
                        lockShowing = false;
                        playVideoAt(playOrder, contentBean.positionOrder, byUse);
                    }
                });
                XPopup.Builder builder = new XPopup.Builder(getContext()).hasShadowBg(true).dismissOnTouchOutside(false).dismissOnBackPressed(false);
                builder.isDestroyOnDismiss(true).asCustom(lockPopView).show();
            }
        }
    }
}
