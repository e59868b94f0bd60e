/*
 * Shows one draw ad inside the home feed and ties its life to the parent content container.
 * Arguments give the scene source used to render and release the ad, and the insert index used to
 * scroll past or remove this page. The ad is rendered once when the view is created, and onResume
 * re-renders on later returns unless markSkipNextLoad was called. Ad-free users have the page
 * removed on resume or when it is shown again. Listener callbacks switch the loading and visible
 * states, and a load failure also removes the page.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.content;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageContentContainerFragment;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView;
import com.zennora.reader.jinshu.module_ad.base.callback.AdDrawListener;
import com.zennora.reader.jinshu.module_ad.manager.AdDrawCacheManager;

import java.util.HashMap;

/**
 * A draw ad page inside the home feed; skipping scrolls the feed on, a failed or unneeded ad is
 * removed from the feed.
 */
public class HomePageAdDrawFragment extends BaseFragment implements AdDrawListener {

    public HomePageAdDrawFragmentStates states;
    public ClickProxy clickProxy;
    public boolean resumed;
    public boolean hidden;
    public boolean firstResume = true;
    public boolean skipNextLoad;

    /**
     * The bundle keys written here are the ones read by renderAd, releaseAd and insertIndex.
     */
    public static HomePageAdDrawFragment newInstance(int position, String sceneSource, int insertIndex) {
        Bundle args = new Bundle();
        args.putInt("content_position", position);
        args.putString("content_ad_source", sceneSource);
        args.putInt("content_ad_draw_insert_index", insertIndex);
        HomePageAdDrawFragment fragment = new HomePageAdDrawFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.homepage_fragment_ad_draw, BR.states, states)
                .addBindingParam(BR.fragment, this)
                .addBindingParam(BR.viewModel, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(HomePageAdDrawFragmentStates.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        // clickProxy is created in getDataBindingConfig, so the binding config must be built
        // before this runs; the listener acts only on the skip view while the fragment is alive
        // and inside a content container.
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (isFragmentAlive() && view.getId() == R.id.tv_ad_draw_skip && container() != null) {
                    container().scrollToNextPosition(insertIndex());
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        renderAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // While hidden or no longer alive nothing happens, and skipNextLoad is kept for the next
        // visible resume.
        if (!isFragmentAlive() || hidden) {
            return;
        }
        if (adFree()) {
            skipAdDraw();
            return;
        }
        // The first resume only clears its flag, since onViewCreated already rendered; for
        // example, resume, pause, resume re-renders once, but if markSkipNextLoad is called before
        // the second resume the render is skipped and the flag cleared.
        if (firstResume) {
            firstResume = false;
        } else if (!skipNextLoad) {
            states.loading.set(true);
            states.loadStatus.set(CommonDefaultView.CommonShowType.TYPE_LOADING_MANUAL);
            renderAd();
        }
        skipNextLoad = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        states.adVisible.set(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        // An ad-free user loses the page here only after a resume has happened and only when the
        // page becomes visible.
        if (resumed && !hidden && adFree()) {
            skipAdDraw();
        }
    }

    public void renderAd() {
        // requireView throws if the view does not exist yet, so this can run only from
        // onViewCreated onward.
        AdDrawCacheManager.getInstance().renderAd(getArguments().getString("content_ad_source"),
                requireView().findViewById(R.id.ad_draw_container), new HashMap<>(), this);
    }

    public void markSkipNextLoad() {
        skipNextLoad = true;
    }

    public void releaseAd() {
        AdDrawCacheManager.getInstance().releaseRenderedAd(getArguments() == null ? "" : getArguments().getString("content_ad_source"));
    }

    public boolean adFree() {
        // Membership or the stored free-VIP flag, which defaults to false, counts as ad-free.
        return UserAccountUtils.isMember() || MMKVUtils.getInstance().getBoolean("mmkv_key_is_free_vip", false);
    }

    public void skipAdDraw() {
        // Outside a content container nothing is removed; without arguments the index is -1.
        if (container() != null) {
            container().removeItem(insertIndex());
        }
    }

    private int insertIndex() {
        return getArguments() == null ? -1 : getArguments().getInt("content_ad_draw_insert_index");
    }

    private HomePageContentContainerFragment container() {
        return getParentFragment() instanceof HomePageContentContainerFragment ? (HomePageContentContainerFragment) getParentFragment() : null;
    }

    private void showAd() {
        states.loading.set(false);
        states.adVisible.set(true);
    }

    @Override
    public void onAdShow(View view, int type) {
        showAd();
    }

    @Override
    public void onAdLoadFail(int code, String message) {
        skipAdDraw();
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        showAd();
    }

    @Override
    public void onRenderFail(int code, String message) {
        // Render failure and continued video only set the visible flag and leave the loading flag
        // unchanged, unlike showAd.
        states.adVisible.set(true);
    }

    @Override
    public void onVideoAdStartPlay() {
        showAd();
    }

    @Override
    public void onVideoAdContinuePlay() {
        states.adVisible.set(true);
    }

    @Override
    public void onAdClicked(View view, int type) {
    }

    @Override
    public void onClickRetry() {
    }

    @Override
    public void onProgressUpdate(long current, long duration) {
    }

    @Override
    public void onVideoLoad() {
    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {
    }

    @Override
    public void onVideoAdPaused() {
    }

    @Override
    public void onVideoAdComplete() {
    }

    /**
     * loadStatus starts at the manual-loading type, and loading and adVisible start false.
     */
    public static class HomePageAdDrawFragmentStates extends StateHolder {
        public final State<Integer> loadStatus = new State<>(CommonDefaultView.CommonShowType.TYPE_LOADING_MANUAL);
        public final State<Boolean> loading = new State<>(false);
        public final State<Boolean> adVisible = new State<>(false);
    }
}
