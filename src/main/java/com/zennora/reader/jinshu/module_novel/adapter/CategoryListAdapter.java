/*
 * Shows a grid of categories in which entries marked as titles are full-width header rows (view
 * type 2) and the rest are cells (type 1) with a name, a cover and a tinted strip. setCategories
 * stores the data together with channelType, which picks the report codes sent with each click.
 * onAttachedToRecyclerView installs the span rule when the list uses a GridLayoutManager. A tap on
 * a cell records a click event and then calls the listener, but only while a listener is set.
 */
package com.zennora.reader.jinshu.module_novel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.data.bean.CategoryBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only 1 and 2 map to report codes. Any other value makes the three code getters return null.
     */
    public int channelType;
    public final LayoutInflater inflater;
    public List<CategoryBean> categories;

    public CategoryListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public OnCategoryItemClickListener itemClickListener;
    /**
     * Returns null instead of throwing for a null or empty list or an out-of-range position.
     */
    public CategoryBean getItem(int position) {
        if (categories != null && categories.size() > 0 && position >= 0 && position < getItemCount()) {
            return categories.get(position);
        } else {
            return null;
        }
    }

    /**
     * The page, module and position codes all branch on channelType in the same way, so add any
     * new channel type to all three.
     */
    public final String getPageCode() {
        if (channelType == 1) {
            return "wkr3390102";
        }
        if (channelType == 2) {
            return "wkr3430102";
        }
        return null;
    }

    public final String getModuleCode() {
        if (channelType == 1) {
            return "wkr339";
        }
        if (channelType == 2) {
            return "wkr343";
        }
        return null;
    }

    public final String getPositionCode() {
        if (channelType == 1) {
            return "wkr33901";
        }
        if (channelType == 2) {
            return "wkr34301";
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    /**
     * Reads the list without a null check. That is fine while categories is null, because
     * getItemCount then returns 0 and no position is ever asked for.
     */
    @Override
    public int getItemViewType(int position) {
        if (categories.get(position).isTitle()) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Reuses one list instance and refills it, so the adapter never holds the caller's list.
     */
    public void setCategories(List<CategoryBean> categories, int channelType) {
        this.channelType = channelType;
        if (this.categories == null) {
            this.categories = new ArrayList<>();
        }
        this.categories.clear();
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Other layout managers keep their default span of one per item.
        if (manager instanceof GridLayoutManager) {
            // Title rows span the full two columns
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Uses the same view-type rule as onCreateViewHolder, so a row that spans both
                    // columns is always a title row.
                    if (getItemViewType(position) == 2) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });
            ((GridLayoutManager) manager).setSpanCount(((GridLayoutManager) manager).getSpanCount());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Chooses the bind by holder class, which onCreateViewHolder fixed from the view type.
        if (holder instanceof OtherHolder) {
            ((OtherHolder) holder).bind(position, categories.get(position));
        } else if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).bind(position, categories.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 1 gets the title layout.
        if (viewType == 1) {
            return new OtherHolder(inflater.inflate(R.layout.novel_category_list_item_other, parent, false));
        } else {
            return new TitleHolder(inflater.inflate(R.layout.novel_category_list_item_title, parent, false));
        }
    }

    public class TitleHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public TitleHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_type_title);
        }

        public void bind(final int index, final CategoryBean bean) {
            // The tag carries the adapter position for code that reads the view later.
            itemView.setTag(index);
            // A null entry hides the row instead of binding it.
            if (bean == null) {
                itemView.setVisibility(View.GONE);
                return;
            }
            titleView.setText(bean.getName());
        }
    }

    public class OtherHolder extends RecyclerView.ViewHolder {

        public ImageView coverView;
        public View decorationView;
        public TextView nameView;

        public OtherHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_other_type);
            coverView = itemView.findViewById(R.id.tv_other_type_pic);
            decorationView = itemView.findViewById(R.id.tv_other_type_pic_decoration);
        }

        public void bind(final int index, final CategoryBean bean) {
            itemView.setTag(index);
            if (bean == null) {
                itemView.setVisibility(View.GONE);
                return;
            }
            nameView.setText(bean.getName());
            // The image request asks for a width of 26dp converted to pixels, passes 0 as the
            // height and sets quality 75.
            String url = new ImageUrlUtils(bean.getCover())
                    .resize(ScreenUtils.dpToPx(26), 0)
                    .quality(75)
                    .build();
            Glide.with(itemView)
                    .load(url)
                    .transform(new MultiTransformation<>(new CenterCrop()))
                    .into(coverView);
            // The strip colour follows the position, so neighbouring cells differ. For example,
            // index 9 gives 9 % 7 = 2 and the third colour.
            decorationView.setBackgroundColor(pickColor(index));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, a tap neither reports nor navigates.
                    if (itemClickListener != null) {
                        JSONObject jsonObject = new JSONObject();
                        // If building the JSON fails, the error is ignored and the event is still
                        // sent with whatever fields were added.
                        try {
                            jsonObject.put("tag_id", bean.getId());
                            jsonObject.put("tag_name", bean.getName());
                        } catch (Exception ignore) {
                        }
                        // The codes come from the current channelType, so setCategories must have
                        // run with type 1 or 2 for non-null codes. The time is taken at the moment
                        // of the tap.
                        NewStat.getInstance().recordClickEvent(
                                null,
                                getModuleCode(),
                                getPositionCode(),
                                getPageCode(),
                                null,
                                System.currentTimeMillis(),
                                jsonObject
                        );
                        // The listener runs after the event has been recorded.
                        itemClickListener.onCategoryClick(bean, index);
                    }
                }
            });
        }

        // Cycles through seven translucent decoration colors
        public final @ColorInt
        int pickColor(int index) {
            // Adapter positions are never negative, but a negative index would leave a negative
            // remainder in Java and fall through to Color.BLUE.
            switch (index % 7) {
                case 0:
                    return Color.parseColor("#4DF67C5C");
                case 1:
                    return Color.parseColor("#4D9FCEF3");
                case 2:
                    return Color.parseColor("#4D8BE7DB");
                case 3:
                    return Color.parseColor("#4D94E791");
                case 4:
                    return Color.parseColor("#4DE9EB79");
                case 5:
                    return Color.parseColor("#4DF884BE");
                case 6:
                    return Color.parseColor("#4DD696E4");
                default:
                    return Color.BLUE;
            }
        }
    }

    /**
     * Can be set or replaced at any time, because each tap reads the field when it happens.
     */
    public void setOnCategoryItemClickListener(OnCategoryItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnCategoryItemClickListener {

        void onCategoryClick(CategoryBean bean, int position);

    }

}
