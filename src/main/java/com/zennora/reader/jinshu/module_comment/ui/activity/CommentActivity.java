/*
 * Hosts the comment list in an activity with custom open and close transition animations. Launch
 * extras are read into the annotated fields and also forwarded unchanged to the fragment built
 * from the "/comment/fragment" route. That fragment replaces whatever is in the container view.
 */
package com.zennora.reader.jinshu.module_comment.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_comment.BR;
import com.zennora.reader.jinshu.module_comment.R;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/comment/main/container")
public class CommentActivity extends BaseActivity {

    public static class CommentActivityStates extends StateHolder {

    }

    public CommentActivityStates states;

    @Autowired(name = "from_source")
    public int fromSource;

    @Autowired(name = "feed_id")
    public String feedId;

    @Autowired(name = "user_id")
    public String userId;

    @Autowired(name = "book_name")
    public String bookName;

    @Autowired(name = "book_id")
    public String bookId;

    @Autowired(name = "chapter_id")
    public String chapterId;

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() and replaces the default closing transition: 0 gives the
        // screen underneath no enter animation, and this screen uses the same exit animation set
        // on opening.
        overridePendingTransition(0, R.anim.common_exit_top_to_bottom);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.comment_main_activity, BR.states, states);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(CommentActivityStates.class);
        overridePendingTransition(R.anim.common_enter_bottom_to_top, R.anim.common_exit_top_to_bottom);
    }

    @Override
    public void initView() {
        super.initView();

        // Copying into a fresh bundle means the fragment still gets a non-null bundle, possibly
        // empty, when the intent has no extras.
        Bundle bundle = new Bundle();
        if (getIntent() != null && getIntent().getExtras() != null) {
            bundle.putAll(getIntent().getExtras());
        }

        // the comment list fragment receives all extras of this activity
        Fragment commentFragment = (Fragment) ARouter.getInstance()
                .build("/comment/fragment")
                .with(bundle)
                .navigation();

        // commitAllowingStateLoss lets the replacement go through even after state has been saved,
        // but the transaction is then lost if the activity is restored from that saved state.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, commentFragment)
                .commitAllowingStateLoss();
    }
}
