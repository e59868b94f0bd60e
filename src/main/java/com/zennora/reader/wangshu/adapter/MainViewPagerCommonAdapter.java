/*
 * Builds the home pager's fragments from a list of main tabs, choosing the fragment type by tab
 * id. The category set through setCategory is handed to the tab-1 fragment when that fragment is
 * created. It must therefore be set before that page is first requested. Later changes do not
 * reach a fragment that already exists.
 */
package com.zennora.reader.wangshu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.wangshu.data.bean.MainTabBean;
import com.zennora.reader.wangshu.ui.fragment.MainContainerFragment;
import com.zennora.reader.wangshu.ui.fragment.MainLandingContainerFragment;
import com.zennora.reader.wangshu.ui.fragment.WsDefaultFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 首页pager适配器
 */
public class MainViewPagerCommonAdapter extends FragmentStateAdapter {

    public final List<MainTabBean> tabs = new ArrayList<>();
    public String category;

    public MainViewPagerCommonAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void setCategory(String category) {
        this.category=category;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        int tabId = tabs.get(position).tabId;
        Fragment f = null;
        // Id 1 receives the category, and id 2 gets a new MainLandingContainerFragment with no
        // arguments. Every other id falls back to WsDefaultFragment with the position.
        switch (tabId){
            case 1:
                f = MainContainerFragment.newInstance(category);
                break;
            case 2:
                f = new MainLandingContainerFragment();
                break;
            default:
                f = WsDefaultFragment.newInstance(position);
        }

        return f;
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public void setData(List<MainTabBean> tbBeans) {
        // Replaces the list contents in place. No change notification is sent here.
        if(!CollectionUtils.isEmpty(tabs)) {
            tabs.clear();
        }

        tabs.addAll(tbBeans);
    }
}
