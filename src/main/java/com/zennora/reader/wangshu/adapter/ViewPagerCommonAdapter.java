package com.zennora.reader.wangshu.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves fragments passed in from outside; createFragment returns the same instance each time
 * rather than a new one.
 */
public class ViewPagerCommonAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments = new ArrayList<>();

    public ViewPagerCommonAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public ViewPagerCommonAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    public void setData(List<Fragment> fragments) {
        if (!CollectionUtils.isEmpty(this.fragments))
            this.fragments.clear();
        this.fragments.addAll(fragments);
        // Items removed by a shorter list are not notified, only a change over the new size.
        notifyItemRangeChanged(0, this.fragments.size());
    }
}
