/*
 * Hosts the personal page. The activity sets a light status bar and places the fragment routed at
 * /mine/page/personal into R.id.container, passing along every extra it was started with. userId
 * is filled by router injection from the userId extra, and the same value also reaches the
 * fragment inside the copied bundle.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/mine/container/personal")
public class PersonalCenterActivity extends BaseActivity {
    @Autowired(name = "userId")
    public String userId;
    public PersonalCenterActivityState state;

    @Override
    public void initViewModel() {
        state = getActivityScopeViewModel(PersonalCenterActivityState.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.mine_activity_personal, BR.vm, state);
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarStyleUtil.setStatusBarStyle(this, StatusBarStyleUtil.STYLE_LIGHT);

        // A fresh bundle means the fragment always receives one, empty when the intent carries no
        // extras. Otherwise all extras, userId included, are copied into it.
        Bundle bundle = new Bundle();
        if (getIntent() != null && getIntent().getExtras() != null) {
            bundle.putAll(getIntent().getExtras());
        }

        Fragment fragment = (Fragment) RouterHelper.getInstance().build("/mine/page/personal").with(bundle).navigation();
        // replace swaps out whatever fragment is already in the container instead of stacking
        // another. commitAllowingStateLoss lets the commit proceed after state has been saved, but
        // then this change may not be restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    public static class PersonalCenterActivityState extends StateHolder {

    }
}
