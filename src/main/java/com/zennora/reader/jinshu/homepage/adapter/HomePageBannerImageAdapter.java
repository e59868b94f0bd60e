/*
 * Supplies full-size, center-cropped ImageViews to the banner library's carousel and fills each
 * one with a cartoon image loaded through Glide. onCreateHolder builds a bare ImageView for each
 * page without inflating a layout. onBindView rewrites the bean's URL to request a screen-width,
 * quality-75 variant, then loads it with both Glide caches bypassed, so every bind fetches the
 * image again.
 */
package com.zennora.reader.jinshu.homepage.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.adapter.viewholder.ImageHolder;
import com.zennora.reader.jinshu.homepage.data.bean.CartoonImageBean;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomePageBannerImageAdapter extends BannerAdapter<CartoonImageBean, ImageHolder> {

    /**
     * The list goes to BannerAdapter, which keeps it and calls onBindView once per shown item with
     * that item's bean.
     */
    public HomePageBannerImageAdapter(List<CartoonImageBean> mDatas) {
        super(mDatas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is built in code, so the holder wraps this ImageView directly.
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, CartoonImageBean data, int position, int size) {
        // The requested width is the current screen width in pixels, for example 1080 on a
        // 1080-pixel-wide screen, with a height argument of 0.
        final String imageUrl = new ImageUrlUtils(data.imageUrl)
                .resize(ScreenUtils.getScreenWidth(), 0)
                .quality(75)//图片使用压缩策略
                .build();
        // The request is tied to the holder's itemView, so it follows that view's lifecycle; a
        // failed load shows the launcher icon.
        Glide.with(holder.itemView)
                .load(imageUrl)
                .error(R.mipmap.ic_launcher)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.imageView);
    }
}
