/*
 * Loads images into ImageViews with Glide from data-binding attributes. loadImage turns the
 * optional size, placeholder, error, fit-mode, corner and circle values into RequestOptions plus
 * an ordered list of bitmap transformations. It then loads either the URL or, when the URL is
 * empty, a fallback drawable resource. loadFragmentImage ties the request to a Fragment's
 * lifecycle and always center-crops. dp values become pixels through ScreenUtils.dpToPx.
 */
package com.zennora.reader.jinshu.lib_common.bind;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片加载 dataBinding 用
 *
 */

public class ImageBindingAdapter {

    /**
     * 图片加载
     *
     * @param imageView           控件
     * @param url                 图片地址
     * @param imageWidth          图片宽，dp
     * @param imageHeight         图片高，dp
     * @param placeholderId       默认图
     * @param errorId             错误图
     * @param fitMode             缩放模式，3 为 FitCenter，2 为 CenterInside，其余为 CenterCrop
     * @param cornerDp            圆角，dp
     * @param isCircle            是否圆形
     */
    @BindingAdapter(requireAll = false,
            value = {"url", "imageWidth", "imageHeight", "placeholderRes", "errorRes", "fitMode", "cornerDp", "isCircle"})
    public static void loadImage(ImageView imageView, String url, int imageWidth, int imageHeight,
                                 @DrawableRes int placeholderId, @DrawableRes int errorId, int fitMode, int cornerDp, boolean isCircle) {
        // With requireAll=false, attributes left out of the layout arrive as 0 or false, so each
        // option below is applied only when its value is set.
        RequestOptions requestOptions = new RequestOptions();
        // Both sides must be positive to resize. Width 100 with height 0 sets no override at all.
        if (imageWidth > 0 && imageHeight > 0) {
            requestOptions = requestOptions.override(ScreenUtils.dpToPx(imageWidth), ScreenUtils.dpToPx(imageHeight));
        }
        if (placeholderId != 0) {
            requestOptions = requestOptions.placeholder(placeholderId);
        }
        if (errorId != 0) {
            requestOptions = requestOptions.error(errorId);
        }

        List<Transformation<Bitmap>> list = new ArrayList<>();
        // fitMode 3 picks FitCenter, 2 picks CenterInside, and any other value, including 0 or 1,
        // falls back to CenterCrop. The scaling step is always first in the list.
        if (fitMode > 0) {
            if (fitMode == 3) {
                list.add(new FitCenter());
            } else {
                if (fitMode == 2) {
                    list.add(new CenterInside());
                } else {
                    list.add(new CenterCrop());
                }
            }
        } else {
            list.add(new CenterCrop());
        }

        // Circle wins: with isCircle true and cornerDp 8, only CircleCrop is added and the radius
        // is ignored. MultiTransformation runs the list in order, so cropping or rounding acts on
        // the already scaled bitmap.
        if (isCircle) {
            list.add(new CircleCrop());
        } else if (cornerDp > 0) {
            list.add(new RoundedCorners(ScreenUtils.dpToPx(cornerDp)));
        }


        // TextUtils.isEmpty treats null and "" alike. Without a URL, the placeholder resource is
        // loaded, or the error resource if only that is set. If neither is set, no request starts
        // and the ImageView keeps what it showed before.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView.getContext())
                    .load(url)
                    .apply(requestOptions)
                    .transform(new MultiTransformation<>(list))
                    .into(imageView);
        } else if (placeholderId != 0 || errorId != 0) {
            Glide.with(imageView.getContext())
                    .load(placeholderId != 0 ? placeholderId : errorId)
                    .apply(requestOptions)
                    .transform(new MultiTransformation<>(list))
                    .into(imageView);
        }
    }

    /**
     * 图片加载
     *
     * @param imageView           控件
     * @param url                 图片地址
     * @param fragment            Fragment
     */
    @BindingAdapter(requireAll = true,
            value = {"urlByFragment", "bindFragment"})
    public static void loadFragmentImage(ImageView imageView, String url, Fragment fragment) {
        if (!TextUtils.isEmpty(url)) {
            List<Transformation<Bitmap>> list = new ArrayList<>();
            list.add(new CenterCrop());
            // requireAll=true means this runs only when both attributes are bound.
            // Glide.with(fragment) stops the request with the fragment. An empty URL leaves the
            // view unchanged.
            Glide.with(fragment)
                    .load(url)
                    .transform(new MultiTransformation<>(list))
                    .into(imageView);
        }
    }


}
