/*
 * Hot-start splash page that binds itself as the ad cache listener and leaves for MainActivity
 * when the ad closes or fails, or when the user comes back after clicking it. adClicked and paused
 * together record whether the user left through an ad click, which decides whether onResume or
 * onAdClose performs the jump.
 */
package com.zennora.reader.wangshu.ui;

import android.content.Intent;

import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_ad.manager.SplashCacheManager;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.ui.activity.MainActivity;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class HotSplashAdActivity extends WsBaseActivity implements SplashCacheManager.SplashAdCacheListener {
    public HotSplashAdActivityStates states;
    public boolean adClicked = false;
    public boolean paused = false;

    public String getPageTitle() {
        return null;
    }

    @Override
    public void finish() {
        super.finish();
        adClicked = false;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.ws_activity_ad_splash, BR.vm, states)
                .addBindingParam(BR.listener, this);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(HotSplashAdActivityStates.class);
    }

    public static class HotSplashAdActivityStates extends StateHolder {
        public final State<Boolean> pageVisible = new State<>(false);
        public final State<Boolean> adCacheReady = new State<>(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 点击广告跳出后再回到本页时，直接进入首页
        if (adClicked && paused) {
            jumpToMain();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        states.pageVisible.set(true);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onAdLoaded() {
        // Flips the bound state when the splash cache reports a loaded ad.
        states.adCacheReady.set(true);
    }

    @Override
    public void onAdClick() {
        adClicked = true;
    }

    @Override
    public void onAdClose() {
        // After a click-through, onResume handles the return. Closing the ad here therefore jumps
        // only when no click happened or the page never paused.
        if (!adClicked || !paused) {
            jumpToMain();
        }
    }

    @Override
    public void onAdFailed(int code, String reason) {
        // Any failure code and reason leads straight to the main page.
        jumpToMain();
    }

    public final void jumpToMain() {
        // sourceId comes from the base activity; the event is recorded on every exit path,
        // including failure.
        NewStat.getInstance().recordCustomEvent(sourceId, null, null, "wkr27010847", System.currentTimeMillis(), null);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash from the back stack, so pressing back from the main page
        // does not return to it.
        finish();
    }
}
