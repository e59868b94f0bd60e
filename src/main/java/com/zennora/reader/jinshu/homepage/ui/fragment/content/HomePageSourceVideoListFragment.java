/*
 * Shows every short video of one post as pages of a horizontal ViewPager2 driven by
 * HomePageSourceVListAdapter. The adapter is built in getDataBindingConfig from the same arguments
 * the other cards use. The page-change callback registered in onViewCreated writes the selected
 * page into VideoListFragmentStates, which the layout binds to.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.content;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.adapter.HomePageSourceVListAdapter;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.databinding.HomepageContentVideoListFragmentBinding;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;

/**
 * Feed card holding several short videos: a horizontal pager of video pages with one progress
 * bar per video.
 */
public class HomePageSourceVideoListFragment extends BaseFragment {
    public VideoListFragmentStates contentStates;
    public HomePageSourceVListAdapter adapter;

    public static HomePageSourceVideoListFragment newInstance(HomePageContentBean bean, int position, boolean isLastTab) {
        return HomePagePureTextFragment.withArgs(new HomePageSourceVideoListFragment(), bean, position, isLastTab);
    }

    /**
     * Reads contentStates, so initViewModel must already have run; it throws if the post has no
     * video bean or video list.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        adapter = new HomePageSourceVListAdapter(this);
        HomePageContentBean bean = requireArguments().getParcelable("homepage_content_bean");
        adapter.sourceContent = bean;
        // The card's feed position becomes the adapter's start index, and the last-tab flag
        // decides whether the adapter plays automatically.
        adapter.startIndex = requireArguments().getInt("homepage_content_position");
        adapter.setAutoPlay(requireArguments().getBoolean("homepage_tab_is_last_tab"));
        // totalCount follows the copied list; for example, three short videos give 3.
        adapter.shortVideos.addAll(bean.mVideoBean.mShortVideoBean);
        contentStates.totalCount.set(adapter.shortVideos.size());
        return new DataBindingConfig(R.layout.homepage_content_video_list_fragment, BR.contentStates, contentStates)
                .addBindingParam(BR.adapter, adapter);
    }

    @Override
    public void initViewModel() {
        contentStates = getFragmentScopeViewModel(VideoListFragmentStates.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding was already created by the data binding setup, so it is fetched from the
        // view rather than inflated again.
        HomepageContentVideoListFragmentBinding binding = DataBindingUtil.getBinding(view);
        binding.viewPager.registerOnPageChangeCallback(new OnPageChangeCallbackListener());
    }

    public class OnPageChangeCallbackListener extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageSelected(int position) {
            // Each selection records the new page and resets pagePosition to its initial -1;
            // currentSelectedPosition is set to 100 on every change.
            contentStates.lastSelectPosition.set(position);
            contentStates.currentSelectedPosition.set(100);
            contentStates.pagePosition.set(-1);
        }
    }

    public static class VideoListFragmentStates extends StateHolder {
        public final State<Integer> startPage = new State<>(0);
        public final State<Integer> totalCount = new State<>(0);
        public final State<Integer> lastSelectPosition = new State<>(0);
        public final State<Integer> currentSelectedPosition = new State<>(0);
        public final State<Integer> pagePosition = new State<>(-1);
        /**
         * pageLimit starts at 1, and totalCount stays 0 until the adapter's list is filled.
         */
        public final State<Integer> pageLimit = new State<>(1);
    }
}
