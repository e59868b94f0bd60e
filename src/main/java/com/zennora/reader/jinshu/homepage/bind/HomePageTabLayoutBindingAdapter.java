/*
 * Data-binding adapters for the home page tab strip and a row of segment progress bars.
 * bindLayoutProgress inflates the bars into a LinearLayoutCompat only once. bindProgressPosition
 * then updates either a single bar or the whole row. Tab text is recoloured from each tab's
 * selection state, and a tab-selected listener is registered.
 */
package com.zennora.reader.jinshu.homepage.bind;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.BindingAdapter;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.homepage.R;

/**
 * @desc 首页TAB页签布局绑定适配器
 */
public class HomePageTabLayoutBindingAdapter {

    /**
     * @desc 用于首页顶部tab选中item文字颜色绑定
     */
    @BindingAdapter(value = "changeTabTitleColor")
    public static void bindTabTitleColor(TabLayout tabLayout, boolean isFull) {
        // Tabs without a custom view are skipped. Every custom view that is present must contain
        // tv_home_tab_name for the recolouring below.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null || tab.getCustomView() == null) {
                continue;
            }
            TextView textView = tab.getCustomView().findViewById(R.id.tv_home_tab_name);

            // isFull switches selected text between white and black, and unselected text between
            // the two grey colour resources.
            if (tab.isSelected()) {
                //选中
                textView.setTextColor(tabLayout.getContext().getResources().getColor(isFull ? R.color.white : R.color.black));
            } else {
                //未选中
                textView.setTextColor(tabLayout.getContext().getResources().getColor(isFull ? R.color.color_ffe1e1e1 : R.color.color_999999));
            }
        }
    }

    /**
     * @desc 按数量添加进度条布局
     */
    @BindingAdapter(value = { "bindLayoutCompatProgress" })
    public static void bindLayoutProgress(LinearLayoutCompat layoutCompat, int position) {
        //防止被重新赋值
        if (layoutCompat.getChildCount() > 0) {
            return;
        }

        // position is used as a count, so 3 inflates three bars. Later calls with another count
        // are stopped by the guard above.
        for (int index = 0; index < position; ++index) {
            View childView = LayoutInflater.from(layoutCompat.getContext()).inflate(R.layout.homepage_video_list_progress, layoutCompat, false);
            layoutCompat.addView(childView);
        }
    }

    /**
     * Progress布局:当前进度绑定方案
     */
    @BindingAdapter(value = { "progressPosition", "progressValue", "nowCurrentIndex" })
    public static void bindProgressPosition(LinearLayoutCompat layoutCompat, int progressPosition, int progressValue, int nowCurrentIndex) {
        // Nothing happens before the bars exist. Example with 4 bars and progressPosition 2: if
        // nowCurrentIndex is also 2, only bar 2 takes progressValue; otherwise bars 0 to 2 are set
        // to 100 and bar 3 to 0. progressPosition must be below the child count, because
        // getChildAt returns null past the end.
        if (layoutCompat.getChildCount() > 0) {
            int childCount = layoutCompat.getChildCount();
            //单独
            if (nowCurrentIndex == progressPosition) {
                ProgressBar progressBar = layoutCompat.getChildAt(progressPosition).findViewById(R.id.progressBar);
                progressBar.setProgress(progressValue);
            } else {
                for (int index = 0; index < childCount; ++index) {
                    //全量
                    ProgressBar progressBar = layoutCompat.getChildAt(index).findViewById(R.id.progressBar);
                    if (index <= progressPosition) {
                        progressBar.setProgress(100);
                    } else {
                        progressBar.setProgress(0);
                    }
                }
            }
        }
    }

    /**
     * Tab选中监听
     */
    @BindingAdapter(value = {"tabSelectedListener"}, requireAll = false)
    public static void bindTabSelectedListener(TabLayout tabLayout, TabLayout.OnTabSelectedListener listener) {
        // Adds rather than replaces, so each rebind registers another listener.
        tabLayout.addOnTabSelectedListener(listener);
    }
}
