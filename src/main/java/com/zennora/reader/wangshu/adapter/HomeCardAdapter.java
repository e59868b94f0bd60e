/*
 * Binds recommendation beans into a card grid with a fixed number of columns. It sizes each
 * preview from the screen width and loads an exact-size cover with Glide, with the default preview
 * as placeholder and fallback. The sizing matches CommonCardAdapter, but the layout and bean
 * differ. It also keeps the binding of the most recently bound item in a public field.
 */
package com.zennora.reader.wangshu.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.databinding.WsLayoutHomeCardItemBinding;

public class HomeCardAdapter extends BaseQuickAdapter<RecommentContentBean, DataBindingHolder<WsLayoutHomeCardItemBinding>> {

    public int columnCount;
    public int spacing;
    public int margin;

    /**
     * Overwritten on every bind, so it refers only to the last item bound, not to any fixed
     * position.
     */
    public WsLayoutHomeCardItemBinding binding;

    public HomeCardAdapter(int c, int p, int m) {
        columnCount = c;
        spacing = ScreenUtils.dpToPx(p);
        margin = ScreenUtils.dpToPx(m);
    }

    @NonNull
    @Override
    public DataBindingHolder<WsLayoutHomeCardItemBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
        return new DataBindingHolder<>(R.layout.ws_layout_home_card_item, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutHomeCardItemBinding> holder, int position, @Nullable RecommentContentBean content) {
        binding = DataBindingUtil.getBinding(holder.itemView);
        if(null != content && null != binding) {
            binding.setContentBean(content);

            int screenWidth = ScreenUtils.getScreenWidth();
            // For example, a 1080 px screen, 30 px spacing and 3 columns give (1080 - 180) / 3 =
            // 300 px. A columnCount of zero throws.
            int width = (screenWidth - spacing * (columnCount + 3)) / columnCount;
            ViewGroup.LayoutParams layoutParams = holder.getBinding().ivPreview.getLayoutParams();
            layoutParams.width = width;
            // Keeps the 104:166 ratio, so a 300 px width becomes 478 px tall after integer
            // division.
            layoutParams.height = width*166/104;
            holder.getBinding().ivPreview.setLayoutParams(layoutParams);

            // The 208 x 332 request has the view's shape, since 208 * 166 / 104 = 332.
            String url = new ImageUrlUtils(content.collectionCover)
                    .resizeExact(208,332)
                    .quality(75).build();

            Glide.with(getContext()).load(url)
                    .transform(new MultiTransformation<>(new CenterCrop()))
                    .fallback(R.mipmap.ws_icon_default_preview)
                    .placeholder(R.mipmap.ws_icon_default_preview)
                    .into(holder.getBinding().ivPreview);
        }
    }
}
