/*
 * Maps data-binding layout attributes onto CommonDefaultView setters. A null callback, a zero
 * drawable id or empty tips are skipped, so the view keeps whatever it had before. The background
 * color is resolved from a color resource id, and the visible and type attributes together choose
 * between showing a page type and hiding.
 */
package com.zennora.reader.jinshu.lib_ui.bind;

import android.text.TextUtils;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView;

public class CommonDefaultBindingAdapter {

    @BindingAdapter("defaultClickCallback")
    public static void bindClickCallback(CommonDefaultView defaultView, CommonDefaultView.OnDefaultPageClickCallback callback) {
        if (null != callback) {
            defaultView.setClickCallback(callback);
        }
    }

    @BindingAdapter("defaultBgColor")
    public static void bindBgColor(CommonDefaultView defaultView, @ColorRes int colorRes) {
        // colorRes must be a real color resource; ContextCompat.getColor throws
        // Resources.NotFoundException for 0 or an unknown id.
        defaultView.setBgColor(ContextCompat.getColor(defaultView.getContext(), colorRes));
    }

    @BindingAdapter(requireAll = false, value = "defaultEmptyIcon")
    public static void bindEmptyIcon(CommonDefaultView defaultView, @DrawableRes int drawableRes) {
        if (drawableRes != 0) {
            defaultView.setEmptyDataIcon(drawableRes);
        }
    }

    @BindingAdapter(requireAll = false, value = "defaultEmptyTips")
    public static void bindEmptyTips(CommonDefaultView defaultView, String content) {
        if (!TextUtils.isEmpty(content)) {
            defaultView.setEmptyDataTips(content);
        }
    }

    /**
     * requireAll = true: the adapter runs only when a layout sets both attributes, so visibility
     * is never applied without a type.
     */
    @BindingAdapter(requireAll = true, value = {"defaultViewVisible", "defaultViewType"})
    public static void bindViewVisible(CommonDefaultView defaultView, boolean visible, int type) {
        if (visible) {
            defaultView.showDefaultType(type);
        } else {
            defaultView.hide();
        }
    }
}
