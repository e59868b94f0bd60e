/*
 * Pages through the short videos of one source content item, creating a HomePageVideoFragment for
 * each page. The page count comes from shortVideos. Each fragment is built from sourceContent, its
 * position, startIndex and autoPlay. Callers fill those public fields before the pager creates
 * pages.
 */
package com.zennora.reader.jinshu.homepage.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.data.bean.ShortVideoBean;
import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class HomePageSourceVListAdapter extends FragmentStateAdapter {
    /**
     * Only its size is read here, and that size sets how many pages exist.
     */
    public final List<ShortVideoBean> shortVideos = new ArrayList<>();

    public HomePageContentBean sourceContent;
    public int startIndex = 0;
    public boolean autoPlay;

    public HomePageSourceVListAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @Override
    public void onBindViewHolder(@NonNull FragmentViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Affects only fragments created after this call.
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // true is passed as the fourth argument here, while HomePageContentAdapter passes false
        // for its single-video page.
        return HomePageVideoFragment.newInstance(sourceContent, position, startIndex, true, autoPlay);
    }

    @Override
    public int getItemCount() {
        return shortVideos.size();
    }
}
