/*
 * Binds a Banner from layout attributes. bannerConfig fills it with the image URLs held by the
 * content bean and shows the separate indicator only when there is more than one image.
 * bannerPageChangeListener registers a page listener.
 */
package com.zennora.reader.jinshu.homepage.bind;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.adapter.HomePageBannerImageAdapter;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;

/**
 * @desc 首页展示Banner资源绑定适配器
 */
public class HomePageBannerBindingAdapter {

    @BindingAdapter(value = "bannerConfig", requireAll = false)
    public static void setBannerConfig(Banner banner, HomePageContentBean contentBean) {
        // The indicator is looked up by id in the whole root view, so it must exist in the same
        // view hierarchy.
        RectangleIndicator indicator = banner.getRootView().findViewById(R.id.indicator);
        if (contentBean != null && contentBean.mCartoonBean != null && !CollectionUtils.isEmpty(contentBean.mCartoonBean.imageUrl)) {
            int size = contentBean.mCartoonBean.imageUrl.size();
            // A single image hides the indicator; two or more show it.
            indicator.setVisibility(size == 1 ? View.GONE : View.VISIBLE);

            //预估指示器宽度
            float itemSize = size * 4.0F + 20.0F;
            int indicatorWidth = (ScreenUtils.getScreenWidth() - BannerUtils.dp2px(itemSize) ) / size;
            banner.setAdapter(new HomePageBannerImageAdapter(contentBean.mCartoonBean.imageUrl));
            // Auto-looping is turned off on every bind that has images.
            banner.isAutoLoop(false).setIndicator(indicator,false).setIntercept(false);
        } else {
            indicator.setVisibility(View.GONE);
            // With no bean or no URLs, the banner still gets a fresh adapter, built with a null
            // list.
            banner.setAdapter(new HomePageBannerImageAdapter(null));
        }
    }

    /**
     * 轮播Banner滑动监听器
     */
    @BindingAdapter(value = "bannerPageChangeListener", requireAll = false)
    public static void setBannerPageChangeListener(Banner banner, OnPageChangeListener listener) {
        // Each bind adds a listener rather than replacing one, so rebinding registers it again.
        banner.addOnPageChangeListener(listener);
    }
}
