/*
 * Creates the fragment for each main tab inside a parent fragment. The fragment type is chosen by
 * the tab's id, not its position. setData replaces the tab list in place, and getItemCount reads
 * the same list.
 */
package com.zennora.reader.wangshu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.wangshu.data.bean.MainTabBean;
import com.zennora.reader.wangshu.ui.fragment.FavoriteFragment;
import com.zennora.reader.wangshu.ui.fragment.RankFragment;
import com.zennora.reader.wangshu.ui.fragment.RecommentFragment;
import com.zennora.reader.wangshu.ui.fragment.TagPageFragment;
import com.zennora.reader.wangshu.ui.fragment.WsDefaultFragment;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentStateAdapter {

    public final List<MainTabBean> tabs = new ArrayList<>();

    public MainPagerAdapter(@NonNull Fragment fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        int tabId = tabs.get(position).tabId;
        Fragment f = null;
        // Ids 1 to 4 each map to one fragment class. Case 4 passes its own id, which is always 4
        // there, together with true. Any other id falls back to WsDefaultFragment built from the
        // position.
        switch (tabId){
            case 1:
                f = RankFragment.newInstance();
                break;
            case 2:
                f = TagPageFragment.newInstance();
                break;
            case 3:
                f = FavoriteFragment.newInstance();
                break;
            case 4:
                f = RecommentFragment.newInstance(tabs.get(position).tabId, true);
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
        // Clears only when the list is non-empty. Passing a null list throws in addAll, and no
        // change notification is sent here.
        if(!CollectionUtils.isEmpty(tabs)) {
            tabs.clear();
        }

        tabs.addAll(tbBeans);
    }
}
