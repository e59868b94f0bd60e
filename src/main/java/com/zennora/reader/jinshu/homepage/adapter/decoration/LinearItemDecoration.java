/*
 * Reserves gaps around the items of a RecyclerView and paints them with solid colours.
 * getItemOffsets gives the first item edgeStart of space before it, each item but the last
 * dividerSize after it, and the last item edgeEnd after it. onDraw then fills those gaps beneath
 * the children, choosing the vertical or horizontal painter from the layout manager's orientation.
 * The public size fields are read again on every layout and draw pass. Builder holds default
 * values and forwards them to the constructor in build.
 */
package com.zennora.reader.jinshu.homepage.adapter.decoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;

/**
 * @desc 线性列表等分间隔
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Int: 等分间隔高度
     */
    public int dividerSize;

    /**
     * Int: 开头偏移量
     */
    public int startOffset;

    /**
     * Int: 结尾偏移量
     */
    public int endOffset;

    /**
     * Drawable: 等分间隔样式
     */
    public Drawable dividerDrawable;

    /**
     * Drawable: 边缘样式
     */
    public Drawable edgeDrawable;

    /**
     * Int: 边缘开始高度
     */
    public int edgeStart;

    /**
     * Int: 边缘结尾高度
     */
    public int edgeEnd;

    /**
     * An edgeColor of -1 means there is no separate edge colour, so the edges reuse dividerColor.
     * Both colours are wrapped in ColorDrawables once here and reused on every draw.
     */
    public LinearItemDecoration(int dividerSize,
            int startOffset,
            int endOffset,
            int dividerColor,
            int edgeStart,
            int edgeEnd,
            int edgeColor) {
        super();
        this.dividerSize = dividerSize;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.dividerDrawable = new ColorDrawable(dividerColor);
        this.edgeStart = edgeStart;
        this.edgeEnd = edgeEnd;
        this.edgeDrawable = new ColorDrawable(edgeColor != -1 ? edgeColor : dividerColor);
    }

    /**
     * GridLayoutManager is a subclass of LinearLayoutManager, so a vertical grid also counts as
     * vertical here. A missing or different layout manager returns false and takes the horizontal
     * path.
     */
    public final boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.VERTICAL;
    }

    /**
     * Paints a vertical strip dividerSize wide to the right of each attached child, spanning the
     * parent's height less padding and the start and end offsets. Edges are not painted in this
     * orientation.
     */
    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        if (parent == null || parent.getAdapter() == null) {
            return;
        }

        // Example: height 200, top and bottom padding 10, startOffset 5 and endOffset 5 give a
        // strip from y=15 to y=185.
        int top = parent.getPaddingTop() + startOffset;
        int bottom = parent.getHeight() - parent.getPaddingBottom() - endOffset;
        int childCount = parent.getChildCount();
        int totalSize = parent.getAdapter().getItemCount();
        boolean enabled = dividerSize > 0;

        if (!enabled) {
            return;
        }

        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The child index i is compared with the adapter item count. With 3 items all on
            // screen, children 0 and 1 get a strip and child 2 does not.
            if (i < totalSize - 1) {
                //按子视图索引跳过最后一项
                int left = child.getRight() + params.rightMargin + Math.round(ViewCompat.getTranslationX(child));
                int right = left + dividerSize;
                dividerDrawable.setBounds(left, top, right, bottom);
                dividerDrawable.draw(c);
            }
        }
    }

    /**
     * Like drawHorizontal, nothing is drawn while the adapter is null.
     */
    public final void drawVertical(Canvas c, RecyclerView parent) {
        if (parent == null || parent.getAdapter() == null) {
            return;
        }

        // The horizontal extent mirrors drawHorizontal: padding plus startOffset on the left, and
        // padding plus endOffset on the right.
        int left = parent.getPaddingLeft() + startOffset;
        int right = parent.getWidth() - parent.getPaddingRight() - endOffset;
        int childCount = parent.getChildCount();
        int totalSize = parent.getAdapter().getItemCount();
        boolean enabled = dividerSize > 0;

        if (!enabled) {
            return;
        }

        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            //绘制首尾边缘(第一个item的顶部和最后一个item的底部)
            if (edgeStart > 0) {
                // Both edge bands are drawn only when edgeStart is positive. The first adapter
                // item gets a band edgeStart tall that ends at its top margin, filling the space
                // getItemOffsets put above it.
                if (parent.getChildAdapterPosition(child) == 0) {
                    int bottom = child.getTop() + params.topMargin;
                    int top = bottom - edgeStart;
                    edgeDrawable.setBounds(left, top, right, bottom);
                    edgeDrawable.draw(c);
                } else if (parent.getChildAdapterPosition(child) == totalSize - 1) {
                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + edgeEnd;
                    edgeDrawable.setBounds(left, top, right, bottom);
                    edgeDrawable.draw(c);
                }
            }

            if (i < totalSize - 1) {
                //按子视图索引跳过最后一项
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + dividerSize;
                dividerDrawable.setBounds(left, top, right, bottom);
                dividerDrawable.draw(c);
            }
        }
    }

    /**
     * Requires an adapter on the parent. Example, vertical with 3 items, edgeStart 8, dividerSize
     * 10 and edgeEnd 6: position 0 gets top 8 and bottom 10, position 1 gets bottom 10, and
     * position 2 gets bottom 6. A lone item gets top 8 and bottom 6. With two or more items, a
     * view with no adapter position (-1) falls into the middle branch.
     */
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int totalCount = parent.getAdapter().getItemCount();

        if (isVertical(parent)) {
            if (totalCount == 1) {
                rect.set(0, edgeStart, 0, edgeEnd);
            } else if (parent.getChildAdapterPosition(view) == 0) {
                rect.set(0, edgeStart, 0, dividerSize);
            } else if (parent.getChildAdapterPosition(view) < totalCount - 1) {
                rect.set(0, 0, 0, dividerSize);
            } else {
                rect.set(0, 0, 0, edgeEnd);
            }
        } else {
            // Same scheme along the x axis: edgeStart on the left, and dividerSize or edgeEnd on
            // the right.
            if (totalCount == 1) {
                rect.set(edgeStart, 0, edgeEnd, 0);
            } else if (parent.getChildAdapterPosition(view) == 0) {
                rect.set(edgeStart, 0, dividerSize, 0);
            } else if (parent.getChildAdapterPosition(view) < totalCount - 1) {
                rect.set(0, 0, dividerSize, 0);
            } else {
                rect.set(0, 0, edgeEnd, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw runs before the children are drawn, so the strips sit beneath the item views.
        if (isVertical(parent)) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * Draws nothing extra above the children.
     */
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    /**
     * @desc 创建等分间隔构建者
     */
    public static class Builder {
        public Context context;
        public Resources resources;
        public int dividerSize;
        public int startOffset;
        public int endOffset;
        public boolean edgeEnabled;
        public int edgeStart;
        public int edgeEnd;
        public int color;
        public int edgeColor;

        /**
         * Defaults are 10dp dividers, no offsets, colour 0 (fully transparent) and edgeColor -1,
         * so edges follow whatever colour is set. edgeStart and edgeEnd stay 0 unless the public
         * fields are assigned directly, so by default no edge space is reserved.
         */
        public Builder(Context context) {
            this.context = context;
            this.resources = context.getResources();
            this.dividerSize = ScreenUtils.dpToPx(10.0F);
            this.startOffset = 0;
            this.endOffset = 0;
            this.edgeEnabled = false;
            this.edgeStart = 0;
            this.edgeEnd = 0;
            this.color = 0;
            this.edgeColor = -1;
        }

        /**
         * Passes the current primitive values, so changing the builder afterwards does not affect
         * a decoration already built.
         */
        public LinearItemDecoration build() {
            return new LinearItemDecoration(dividerSize, startOffset, endOffset, color, edgeStart, edgeEnd, edgeColor);
        }

        /**
         * @desc 设置等分间隔样式(边缘样式与等分间隔样式保持一致)
         */
        public Builder setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        /**
         * @desc 设置结尾偏移量
         */
        public Builder setEndOffset(int endOffset) {
            this.endOffset = endOffset;
            return this;
        }

        /**
         * @desc 设置开始和结尾的偏移量
         */
        public Builder setOffset(int offset) {
            // Applies the same value to both startOffset and endOffset.
            setStartOffset(offset);
            setEndOffset(offset);
            return this;
        }

        /**
         * @desc 设置等分间隔高度
         */
        public Builder setDividerSize(int dividerSize) {
            this.dividerSize = dividerSize;
            return this;
        }

        /**
         * @desc 设置起始偏移量
         */
        public Builder setStartOffset(int startOffset) {
            this.startOffset = startOffset;
            return this;
        }
    }
}
