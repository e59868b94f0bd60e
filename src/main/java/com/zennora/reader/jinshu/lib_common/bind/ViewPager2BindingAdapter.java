/*
 * Data-binding adapters for ViewPager2: current page with optional smooth scrolling, offscreen
 * page limit, swipe enabling, page-change callback registration, and swipe sensitivity.
 * setTouchSlop reaches ViewPager2's inner RecyclerView through reflection to scale its touch slop.
 * The other adapters call public ViewPager2 methods directly.
 */
package com.zennora.reader.jinshu.lib_common.bind;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;

/**
 * ViewPager2 的 Data Binding 依赖绑定属性
 *
 */

public class ViewPager2BindingAdapter {

    /**
     * 绑定页码
     *
     * @param viewPager2   PagerView2
     * @param currentItem  页码
     * @param smoothScroll 是否平滑滚动
     */
    @BindingAdapter(value = {"currentItem", "smoothScroll"})
    public static void bindCurrentItem(ViewPager2 viewPager2, int currentItem, boolean smoothScroll) {
        // Negative pages are ignored, so -1 can mean don't move. Both attributes are required, so
        // smoothScroll must also be bound in the layout.
        if (currentItem >= 0) {
            viewPager2.setCurrentItem(currentItem, smoothScroll);
        }
    }

    /**
     * 绑定 可见个数
     *
     * @param viewPager2        PagerView2
     * @param offscreenPageLimit 页面个数
     */
    @BindingAdapter(requireAll = false, value = {"offscreenPageLimit"})
    public static void bindOffscreenPageLimit(ViewPager2 viewPager2, int offscreenPageLimit) {
        // ViewPager2 accepts only a positive count or OFFSCREEN_PAGE_LIMIT_DEFAULT (-1). A value
        // of 0 throws IllegalArgumentException.
        viewPager2.setOffscreenPageLimit(offscreenPageLimit);
    }

    /**
     * 绑定用户是否可滑动
     */
    @BindingAdapter(requireAll = false, value = {"setIsUserInputEnabled"})
    public static void bindUserInputEnabled(ViewPager2 viewPager2, boolean isUserInputEnabled) {
        viewPager2.setUserInputEnabled(isUserInputEnabled);
    }

    /**
     * 绑定页面监听事件
     */
    @BindingAdapter(value = {"registerOnPageChangeCallback", "isRegister"})
    public static void bindPageChangeCallback(ViewPager2 viewPager2, ViewPager2.OnPageChangeCallback callback, boolean isRegister) {
        // false removes the callback, so the layout must bind the same object that was registered
        // for it to be found.
        if (isRegister) {
            viewPager2.registerOnPageChangeCallback(callback);
        } else {
            viewPager2.unregisterOnPageChangeCallback(callback);
        }
    }

    /**
     * 设置滑动灵敏度，通过反射放大内部 RecyclerView 的 mTouchSlop
     */
    @BindingAdapter(value = {"touchSlop"})
    public static void setTouchSlop(ViewPager2 viewPager2, int scrollProportion) {
        try {
            Class<?> recyclerViewClass = ViewPager2.class;
            // mRecyclerView and mTouchSlop are private fields of ViewPager2 and RecyclerView. If
            // either is missing, getDeclaredField throws NoSuchFieldException, and the empty catch
            // leaves the sensitivity unchanged.
            Field recyclerViewField = recyclerViewClass.getDeclaredField("mRecyclerView");
            recyclerViewField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) recyclerViewField.get(viewPager2);
            Class<?> touchSlopClass = RecyclerView.class;
            Field touchSlopField = touchSlopClass.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            // The slop is multiplied, not set. With a slop of 8 px and scrollProportion 3, a drag
            // must pass 24 px before paging starts. Binding again multiplies again, to 72 px.
            int touchSlop = (int) touchSlopField.get(recyclerView);
            touchSlop *= scrollProportion;
            touchSlopField.set(recyclerView, touchSlop);
        } catch (Exception e) {
        }
    }
}
