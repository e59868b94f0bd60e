/*
 * Hosts the novel-collection list as a popup window anchored to the bottom of the screen, with the
 * list itself supplied by CollectionNovelFragment. When the activity closes, it returns the chosen
 * content and a follow status to its caller as an OK result. The fragment writes the selected item
 * into the public content field before it calls finish.
 */
package com.zennora.reader.jinshu.homepage.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.ui.fragment.collection.CollectionNovelFragment;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarUtils;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/homepage/collection/pop")
public class CollectionNovelActivity extends BaseActivity {

    public static class CollectionActivityStates extends StateHolder {

    }

    private CollectionActivityStates states;

    /**
     * Sent back to the caller under "homepage_collection_isfollow_status" when the activity
     * finishes.
     */
    public int isFollowStatus;
    /**
     * Set by CollectionNovelFragment when an item is clicked; it stays null if the popup is closed
     * without a selection.
     */
    public HomePageContentBean content;
    @Override
    public void finish() {
        // The result is set before super.finish() so that it is delivered to the caller; the exit
        // animation is then overridden to slide the window downward.
        final Intent intent = new Intent();
        intent.putExtra("homepage_content_home_tab_bean", content);
        intent.putExtra("homepage_collection_isfollow_status", isFollowStatus);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
        overridePendingTransition(0, R.anim.common_exit_top_to_bottom);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return null;
    }


    @Override
    public void initViewModel() {
        // Sizes the window to the full screen width and to the screen height minus the status bar
        // and 88dp. Bottom gravity leaves that strip free at the top. For example, a 2400px screen
        // with a 100px status bar and 88dp = 264px gives 2036px.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = ScreenUtils.getScreenHeight() - StatusBarUtils.getStatusBarHeight() -
                ScreenUtils.dpToPx(88.0f);
        lp.width = ScreenUtils.getScreenWidth();
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.homepage_dialogWindowAnim);
        getWindow().setGravity(Gravity.BOTTOM);
        states = getActivityScopeViewModel(CollectionActivityStates.class);

    }

    @Override
    public void initView() {
        super.initView();
        Bundle args = getIntent().getExtras();
        // The fragment gets the activity's intent extras unchanged, so the caller's extra keys
        // must match what CollectionNovelFragment reads. commitAllowingStateLoss allows the commit
        // even after state has been saved, but the transaction can then be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(
                        R.id.container,
                        CollectionNovelFragment.newInstance(args))
                .commitAllowingStateLoss();
    }
}
