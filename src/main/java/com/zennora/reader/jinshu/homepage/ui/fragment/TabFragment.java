/*
 * Base class for tab pages that seals the fragment lifecycle callbacks and forwards them to
 * overridable page hooks only while lifecycleEnabled is true. When syncVisibility is on, hiding
 * the fragment turns the hooks off and showing it turns them back on. A resume that arrives while
 * the hooks are disabled goes to onHiddenResume instead. The status bar style is applied when the
 * fragment attaches.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;

public abstract class TabFragment extends BaseFragment {

    //是否允许生命周期回调
    public boolean lifecycleEnabled = true;
    //是否同步单个Fragment的显示行为
    public boolean syncVisibility = false;

    /**
     * Passed as-is to StatusBarStyleUtil; subclasses should set it before onAttach runs, or the
     * default of 1 is applied.
     */
    public int statusBarStyle = 1;

    public void setStatusBarStyle() {
        StatusBarStyleUtil.setStatusBarStyle(getActivity(), statusBarStyle);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        setStatusBarStyle();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Without syncVisibility, hide and show leave lifecycleEnabled unchanged, so page hooks
        // keep firing for hidden tabs.
        if (syncVisibility) {
            lifecycleEnabled = !hidden;
        }

        onHiddenStateChanged(hidden);
    }
    public void onHiddenStateChanged(boolean hidden) {

    }
    @Override
    public final void onPause() {
        super.onPause();
        if (lifecycleEnabled) onPausePage();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Start, pause and stop are skipped while disabled, but resume still reaches subclasses
        // through onHiddenResume.
        if (lifecycleEnabled) {
            onResumePage();
        } else {
            onHiddenResume();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (lifecycleEnabled) onStartPage();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (lifecycleEnabled) onStopPage();
    }

    public void onHiddenResume() {
    }

    public void onPausePage() {
    }

    public void onResumePage() {
    }

    public void onStartPage() {
    }

    public void onStopPage() {
    }
}
