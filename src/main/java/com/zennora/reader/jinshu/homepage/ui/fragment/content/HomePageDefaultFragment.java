/*
 * Routed at /homepage/default, this feed page carries no item data and binds an empty state holder
 * to its layout. Each time it resumes it sets status bar style 1 and posts true on the tab
 * text-color bus, the same as the cartoon page does.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.content;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/homepage/default")
public class HomePageDefaultFragment extends BaseFragment {

    public DefaultContentStates states;

    /**
     * The bundle stays empty, so the fragment has no arguments to read.
     */
    public static HomePageDefaultFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        HomePageDefaultFragment fragment = new HomePageDefaultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Only the empty holder is bound, under contentStates.
        return new DataBindingConfig(R.layout.homepage_content_default_fragment, BR.contentStates, states);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(DefaultContentStates.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarStyleUtil.setStatusBarStyle(getActivity(),1);
        // Posted on every resume so the tab text color refreshes whenever this page becomes
        // visible.
        LiveDataBus.getInstance().getTypedLiveData("homepage_tab_refresh_textcolor", Boolean.class).postValue(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public static class DefaultContentStates extends StateHolder {

    }
}
