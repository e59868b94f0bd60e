/*
 * Binds the ws_fragment_default layout to an empty fragment-scoped state holder, with no listeners
 * or data loading of its own.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.os.Bundle;

import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class WsDefaultFragment extends BaseFragment {
    public WsDefaultContentStates states;


    public static WsDefaultFragment newInstance(int pageIndex) {
        var args = new Bundle();
        var fragment = new WsDefaultFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public DataBindingConfig getDataBindingConfig() {
        // states comes from initViewModel and is the layout's vm variable.
        return new DataBindingConfig(R.layout.ws_fragment_default, BR.vm, states);
    }


    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(WsDefaultContentStates.class);
    }


    /**
     * Has no fields; it only gives the vm binding an object.
     */
    public static class WsDefaultContentStates extends StateHolder {

    }
}
