/*
 * Hosts one ad that AdDrawCacheManager renders into the layout's ad container, placed as an item
 * inside a RecommentFragment or CollectionFragment at the insert index from its arguments.
 * onViewCreated requests the ad, and AdDrawListener callbacks switch the loading and visible
 * states. A failed load, a member user, or a free-VIP user on ad source "67" makes the parent
 * remove this item; the skip button makes the parent move to the next one. The resumed, hidden,
 * firstResume and pendingLoad flags decide whether a later resume requests the ad again.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.module_ad.base.callback.AdDrawListener;
import com.zennora.reader.jinshu.module_ad.manager.AdDrawCacheManager;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;

import java.util.HashMap;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class AdDrawFragment extends BaseFragment implements AdDrawListener {

    public AdDrawFragmentStates states;

    public FrameLayout adContainer;

    public ClickProxy clickProxy;

    /**
     * Set on every onResume and never reset, so onHiddenChanged acts only once the fragment has
     * been resumed at least once.
     */
    public boolean resumed = false;
    public boolean hidden = false;
    /**
     * Stays true until the first visible resume, which skips rendering because onViewCreated
     * already requested the ad.
     */
    public boolean firstResume = true;
    /**
     * Set by markPendingLoad; the next visible resume after the first then skips re-rendering and
     * clears it.
     */
    public boolean pendingLoad;

    /**
     * Packs the five values into arguments under the keys read back in onViewCreated, onResume,
     * skipAdDraw and the skip click.
     */
    @NonNull
    public static AdDrawFragment newInstance(int position, String adSource, int adDrawInsertIndex, String collectionId, String feedId) {
        Bundle args = new Bundle();
        args.putInt("content_position", position);
        args.putString("content_ad_source", adSource);
        args.putInt("content_ad_draw_insert_index", adDrawInsertIndex);
        args.putString("collection_id", collectionId);
        args.putString("feed_id", feedId);
        AdDrawFragment fragment = new AdDrawFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.ws_fragment_ad_draw, BR.vm, states)
                .addBindingParam(BR.listener, this)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(AdDrawFragmentStates.class);
    }

    @Override
    public void onLazyInit() {
        super.onLazyInit();
    }

    @Override
    public void initListener() {
        super.initListener();


        // Skip clicks ask the parent to move past this item's insert index: RecommentFragment
        // through selectNextVisible, CollectionFragment through selectNextPosition. Other parents,
        // a missing argument bundle or a fragment that is not alive do nothing.
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {

                if (!isFragmentAlive()) {
                    return;
                }

                if (isAdded() && view.getId() == R.id.tv_ad_draw_skip) {
                    if (getParentFragment() != null && getArguments() != null) {
                        if (getParentFragment() instanceof RecommentFragment) {
                            int index = getArguments().getInt("content_ad_draw_insert_index");
                            ((RecommentFragment) getParentFragment()).selectNextVisible(index);
                        } else if (getParentFragment() instanceof CollectionFragment) {
                            int index = getArguments().getInt("content_ad_draw_insert_index");
                            ((CollectionFragment) getParentFragment()).selectNextPosition(index);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onProgressUpdate(long current, long duration) {
    }

    @Override
    public void onAdShow(View view, int type) {

        // Show, render success and video start all end loading and reveal the ad.
        states.loading.set(false);
        states.visible.set(true);

        LogUtils.d("AdDrawFragmentDrawOak", "onAdShow");
    }

    @Override
    public void onAdLoadFail(int code, String message) {
        // A failed load removes this item from the parent instead of leaving an empty page.
        skipAdDraw();
    }

    @Override
    public void onAdClicked(View view, int type) {
        LogUtils.d("AdDrawFragmentDrawOak", "onAdClicked");
    }

    @Override
    public void onVideoLoad() {
        LogUtils.d("AdDrawFragmentDrawOak", "onVideoLoad");
    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {
        LogUtils.d("AdDrawFragmentDrawOak", "onVideoError");
    }

    @Override
    public void onVideoAdStartPlay() {

        states.loading.set(false);
        states.visible.set(true);
        LogUtils.d("AdDrawFragmentDrawOak", "onVideoAdStartPlay");
    }

    @Override
    public void onVideoAdPaused() {
        LogUtils.d("AdDrawFragmentDrawOak", "onVideoAdPaused");
    }

    @Override
    public void onVideoAdContinuePlay() {

        states.visible.set(true);
        LogUtils.d("AdDrawFragmentDrawOak", "onVideoAdContinuePlay");
    }

    @Override
    public void onVideoAdComplete() {
        LogUtils.d("AdDrawFragmentDrawOak", "onVideoAdComplete");
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {

        states.loading.set(false);
        states.visible.set(true);

        LogUtils.d("AdDrawFragmentDrawOak", "onRenderSuccess");
    }


    @Override
    public void onRenderFail(int code, String message) {

        // Render failure reveals the view but leaves loading unchanged.
        states.visible.set(true);

        LogUtils.d("AdDrawFragmentDrawOak", "onRenderFail");
    }

    @Override
    public void onClickRetry() {
        LogUtils.d("AdDrawFragmentDrawOak", "onClickRetry");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up from the root view and then filled with the ad for content_ad_source; only
        // non-empty collection and feed ids are passed as extras.
        adContainer = view.getRootView().findViewById(R.id.ad_draw_container);
        HashMap<String, String> localExtras = new HashMap<>();
        if (getArguments() != null) {
            String collectionId = getArguments().getString("collection_id");
            String feedId = getArguments().getString("feed_id");
            if (!TextUtils.isEmpty(collectionId)) {
                localExtras.put("collection_id", collectionId);
            }
            if (!TextUtils.isEmpty(feedId)) {
                localExtras.put("feed_id", feedId);
            }
        }
        AdDrawCacheManager.getInstance().renderAd(getArguments().getString("content_ad_source"), adContainer, localExtras, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // resumed is set before the alive check, so onHiddenChanged can still act later even if
        // this resume returns early.
        if (!isFragmentAlive()) {
            return;
        }
        if (!hidden) {
            disableViewPagerInput();
            // Members, and free-VIP users on source "67", never see this ad: the item is removed
            // from the parent.
            if (UserAccountUtils.isMember()
                    || (getArguments() != null
                    && "67".equals(getArguments().getString("content_ad_source"))
                    && MMKVUtils.getInstance().getBoolean("mmkv_key_is_free_vip", false))) {
                skipAdDraw();
                return;
            }
            // onViewCreated already requested the ad, so the first resume does not request it again
            if (firstResume) {
                firstResume = false;
                return;
            }
            // A resume after markPendingLoad skips this block. Otherwise loading is shown, status
            // is reset to STATUS_REFRESH, and the ad is rendered again with the same extras as in
            // onViewCreated. Without arguments the item is removed instead.
            if (!pendingLoad) {
                states.loading.set(true);
                states.status.set(AdDrawFragmentStates.STATUS_REFRESH);
                HashMap<String, String> localExtras = new HashMap<>();
                if (getArguments() != null) {
                    String collectionId = getArguments().getString("collection_id");
                    String feedId = getArguments().getString("feed_id");
                    if (!TextUtils.isEmpty(collectionId)) {
                        localExtras.put("collection_id", collectionId);
                    }
                    if (!TextUtils.isEmpty(feedId)) {
                        localExtras.put("feed_id", feedId);
                    }
                    AdDrawCacheManager.getInstance().renderAd(getArguments().getString("content_ad_source"), adContainer, localExtras, this);
                } else {
                    skipAdDraw();
                }
            }
            // Cleared only here, after the firstResume check, so a mark made before the first
            // visible resume survives until the next one.
            pendingLoad = false;
        }
    }

    /**
     * Releases the cached ad under this fragment's source, or under an empty source when the
     * arguments are missing.
     */
    public void releaseAd() {
        AdDrawCacheManager.getInstance().releaseRenderedAd(getArguments() == null ? "" : getArguments().getString("content_ad_source"));
    }

    public void markPendingLoad() {
        pendingLoad = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the ad while paused; a success callback or onVideoAdContinuePlay shows it again.
        states.visible.set(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // Becoming visible again repeats the pager lock and the membership check but never
        // re-renders; re-rendering happens only in onResume.
        if (resumed && !hidden) {
            disableViewPagerInput();
            if (UserAccountUtils.isMember()
                    || (getArguments() != null
                    && "67".equals(getArguments().getString("content_ad_source"))
                    && MMKVUtils.getInstance().getBoolean("mmkv_key_is_free_vip", false))) {
                skipAdDraw();
            }
        }
    }

    /**
     * Asks the parent to drop the item at this fragment's insert index; any other parent, or no
     * parent, leaves it in place.
     */
    public final void skipAdDraw() {
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof RecommentFragment) {
                int index = getArguments().getInt("content_ad_draw_insert_index");
                ((RecommentFragment) getParentFragment()).removeItem(index);
            } else if (getParentFragment() instanceof CollectionFragment) {
                int index = getArguments().getInt("content_ad_draw_insert_index");
                ((CollectionFragment) getParentFragment()).removeItem(index);
            }
        }
    }

    /**
     * Bound as vm; visible and loading both start false until a callback arrives.
     */
    public static class AdDrawFragmentStates extends StateHolder {
        public static final int STATUS_REFRESH = 3;

        public final State<Boolean> visible = new State<>(false);
        public final State<Boolean> loading = new State<>(false);
        public final State<Integer> status = new State<>(STATUS_REFRESH);
    }

    public final void disableViewPagerInput() {
        // postValue hands false to the observers of this key on the main thread, once each time an
        // ad page becomes visible.
        LiveDataBus.getInstance().getLiveData("common_main_activity_vp_input_enabled").postValue(Boolean.FALSE);
    }
}
