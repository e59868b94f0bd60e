/*
 * Hosts a page with no behaviour of its own: the novel_default_fragment layout is bound to an
 * empty fragment-scoped state holder, which initViewModel creates and getDataBindingConfig passes
 * as the BR.states variable.
 */
package com.zennora.reader.jinshu.module_novel.fragment;

import android.os.Bundle;

import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class NovelDefaultFragment extends BaseFragment {

    public NovelDefaultFragmentStates states;

    public static NovelDefaultFragment newInstance(int index) {
        Bundle args = new Bundle();
        NovelDefaultFragment fragment = new NovelDefaultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Binds whatever states holds at this call, so the state holder has to exist from
        // initViewModel first for the layout to see it.
        return new DataBindingConfig(R.layout.novel_default_fragment,BR.states,states);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(NovelDefaultFragmentStates.class);
    }

    public static class NovelDefaultFragmentStates extends StateHolder {

    }
}
