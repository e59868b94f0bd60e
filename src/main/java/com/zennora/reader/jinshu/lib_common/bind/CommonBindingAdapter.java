/*
 * Static data-binding adapters for shared view attributes: RecyclerView decorations, scroll
 * listeners and item animators, view height, alpha and visibility, debounced clicks, AppBarLayout
 * offset listeners, image and background resources, and TextView strike-through and bold styles.
 * Each adapter acts only on the view passed to it and keeps no state between calls. The nested
 * ProxyDrawable remembers the drawable added for the single state value 0, and the nested
 * annotations are source-only markers.
 */
package com.zennora.reader.jinshu.lib_common.bind;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * dataBinding 业务可复用属性用这个来写
 */

public class CommonBindingAdapter {

    public static final int[] sizes = new int[4];

    /**
     * 重置 ItemDecoration
     */
    @BindingAdapter("addItemDecoration")
    public static void resetItemDecoration(RecyclerView view, RecyclerView.ItemDecoration decoration) {
        // removeItemDecorationAt(0) throws when the RecyclerView has no decoration yet, so that
        // exception is swallowed and the finally block still adds the new one. On later binds the
        // first decoration is replaced instead of a duplicate being stacked on top.
        try {
            view.removeItemDecorationAt(0);
        } catch (Exception e) {
        } finally {
            view.addItemDecoration(decoration);
        }
    }

    @BindingAdapter("addOnScrollListener")
    public static void bindOnScrollListener(RecyclerView recyclerView, RecyclerView.OnScrollListener onScrollListener) {
        // addOnScrollListener appends, so binding a different listener later keeps the earlier
        // ones attached as well.
        recyclerView.addOnScrollListener(onScrollListener);
    }

    /**
     * 底层使用LayoutParams更改高度
     */
    @BindingAdapter(value = {"adjustHeight"})
    public static void adjustViewHeight(View view, int height) {
        // The view must already have LayoutParams, which it gets from its parent layout. Height is
        // in pixels, and MATCH_PARENT (-1) or WRAP_CONTENT (-2) also work. Passing the params back
        // through setLayoutParams requests a new layout pass.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * 防重复点击
     */
    @BindingAdapter({"android:onClick"})
    public static void bindOnClick(View view, final View.OnClickListener listener) {
        // This takes over the standard android:onClick attribute for every bound layout and wraps
        // the listener in NoDoubleClickListener, which decides which rapid clicks reach
        // onNoDoubleClick. A null listener still installs the wrapper, but clicks then do nothing.
        view.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (null != listener) {
                    listener.onClick(view);
                }
            }
        });
    }

    /**
     * 透明度
     */
    @BindingAdapter(value = {"alpha"}, requireAll = false)
    public static void bindAlpha(View view, Float value) {
        // Alpha runs from 0 (fully transparent) to 1 (fully opaque).
        view.setAlpha(value);
    }

    /**
     * AppBarLayout 偏移监听
     */
    @BindingAdapter("appbarOffsetListener")
    public static void bindOffsetListener(AppBarLayout layout, AppBarLayout.OnOffsetChangedListener listener) {
        // The listener is added alongside any already registered, not swapped in for them.
        layout.addOnOffsetChangedListener(listener);
    }

    @BindingAdapter(requireAll = false, value = {"imageRes"})
    public static void setImageRes(ImageView imageView, int res) {
        imageView.setImageResource(res);
    }

    //InVisible
    @BindingAdapter(requireAll = false, value = {"invisible"})
    public static void setInvisible(View view, Boolean isShowing) {
        // true shows the view. false hides it but keeps its space in the layout, unlike the
        // visible attribute, which uses GONE.
        view.setVisibility(isShowing ? View.VISIBLE : View.INVISIBLE);
    }

    @BindingAdapter("removeItemAnimator")
    public static void disableItemAnimator(RecyclerView recyclerView, boolean isDisable) {
        // When true, the RecyclerView gets a fixed size and all four animator durations are set to
        // zero, so adds, changes, moves and removes show at once. false leaves the RecyclerView as
        // it is, so this adapter never turns animations back on.
        if (isDisable) {
            // Tells RecyclerView that changes to the adapter contents don't change its own size,
            // so it can skip laying itself out again.
            recyclerView.setHasFixedSize(true);
            if (recyclerView.getItemAnimator() != null) {
                int add = 0;
                int change = 0;
                int move = 0;
                int remove = 0;
                recyclerView.getItemAnimator().setAddDuration(add);
                recyclerView.getItemAnimator().setChangeDuration(change);
                recyclerView.getItemAnimator().setMoveDuration(move);
                recyclerView.getItemAnimator().setRemoveDuration(remove);
                RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
                // Turning off change animations also stops the cross-fade between old and new
                // holders when an item is changed.
                if (animator instanceof SimpleItemAnimator) {
                    ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
                }
            }
        }
    }

    @BindingAdapter("removeViewPager2ItemAnimator")
    public static void disableViewPager2ItemAnimator(ViewPager2 viewPager2, boolean isDisable){
        if(isDisable){
            // ViewPager2 shows its pages through an inner RecyclerView among its direct children,
            // found here by type. Only change animations are turned off; durations are left as
            // they are.
            for(int i = 0; i < viewPager2.getChildCount(); i++) {
                View view = viewPager2.getChildAt(i);
                if(view instanceof RecyclerView){
                    RecyclerView.ItemAnimator animator = ((RecyclerView) view).getItemAnimator();
                    if(animator instanceof SimpleItemAnimator){
                        ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
                    }
                }
            }
        }
    }

    @BindingAdapter("smoothScrollToPosition")
    public static void bindSmoothScrollToPosition(RecyclerView recyclerView, int position){
        // Negative positions are ignored, so a view model can hold -1 to mean no scroll.
        if(position >= 0){
            recyclerView.smoothScrollToPosition(position);
        }
    }

    @BindingAdapter(requireAll = false, value = {"strikeThroughText"})
    public static void setStrikeThroughText(TextView textView, String content) {
        // Nothing clears the flag, so a TextView that later shows plain text through another path
        // keeps the strike-through.
        textView.setText(content);
        // The strike-through flag is added to the paint's existing flags.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @BindingAdapter(requireAll = false, value = {"textStyle"})
    public static void setTextStyle(TextView textView, boolean isBold) {
        if (isBold) {
            // A null typeface makes TextView use the default family in the requested style, so any
            // custom font family set earlier is replaced in both branches.
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }

    @BindingAdapter("viewBackGround")
    public static void setViewBackground(View view, int drawableId) {
        // A drawableId of 0 clears the background.
        view.setBackgroundResource(drawableId);
    }

    @BindingAdapter(requireAll = false, value = {"visible"})
    public static void setVisible(View view, Boolean isShowing) {
        // false uses GONE, so the view also stops taking up layout space.
        view.setVisibility(isShowing ? View.VISIBLE : View.GONE);
    }

    /**
     * 记录默认状态（state 为 0）的 Drawable
     */
    public static class ProxyDrawable extends StateListDrawable {
        /**
         * Drawable added for the state set {0}, or null if no such state was added.
         */
        public Drawable defaultDrawable;

        @Override
        public void addState(int[] stateSet, Drawable drawable) {
            // Only a state set of exactly one element equal to 0 counts as the default. Sets such
            // as {android.R.attr.state_pressed}, or an empty array, are not recorded, but every
            // state is still passed to super.
            if (stateSet != null && stateSet.length == 1 && stateSet[0] == 0) {
                defaultDrawable = drawable;
            }
            super.addState(stateSet, drawable);
        }
    }

    /**
     * Marker for parameters and fields. SOURCE retention drops it after compilation, so it has no
     * effect at runtime.
     */
    @Target({ElementType.PARAMETER, ElementType.FIELD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DP {
    }

    /**
     * Like Orientation and ShapeMode below, this has no members or targets and is kept only in
     * source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GradientType {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Orientation {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ShapeMode {

    }

}
