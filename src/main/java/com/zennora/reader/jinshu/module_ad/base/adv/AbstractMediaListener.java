/*
 * Supplies image media for one native ad held by a DefNativeAdAdapterImpl. getMediaView lazily
 * grows a list of ImageViews so each image index gets its own view, and it applies a scale mode to
 * that view. loadMedia later fetches the URL at the same index of the ad content's "image_urls"
 * array into that view, so getMediaView must run for an index before loadMedia can do anything for
 * it. Subclasses answer isVideo. When it returns true, loadMedia returns at once and getMediaView
 * delegates to its one-argument overload.
 */
package com.zennora.reader.jinshu.module_ad.base.adv;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.zennora.reader.jinshu.module_ad.base.adapter.DefNativeAdAdapterImpl;
import com.zennora.reader.jinshu.module_ad.base.image.ImageLoaderHelper;
import com.zennora.reader.jinshu.module_ad.base.listener.IMedia;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public abstract class AbstractMediaListener implements IMedia {

    /**
     * Position i holds the view for image i. The list only grows, so a view made for an index is
     * reused on later calls.
     */
    public List<ImageView> imageViewList = new ArrayList<>();
    private Context mContext;
    public DefNativeAdAdapterImpl defNativeAdAdapter;

    public AbstractMediaListener(Context context, DefNativeAdAdapterImpl defNativeAdAdapter) {
        mContext = context;
        this.defNativeAdAdapter = defNativeAdAdapter;
    }

    /**
     * With -1 (no scale type given), render type 1 fits the image centred on black and any other
     * render type stretches it. 1 stretches on black, 2 to 4 fit to start, centre or end, 5
     * centres unscaled on black, 6 crops to fill, and any other value fits centred on black.
     */
    private void scaleImageView(ImageView imageView, int scaleType) {
        if (imageView == null) {
            return;
        }

        switch (scaleType) {
            case -1:
                if (getRenderType() == 1) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setBackgroundColor(Color.parseColor("#000000"));
                } else {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                break;
            case 1:
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setBackgroundColor(Color.parseColor("#000000"));
                break;
            case 2:
                imageView.setScaleType(ImageView.ScaleType.FIT_START);
                break;
            case 3:
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
            case 4:
                imageView.setScaleType(ImageView.ScaleType.FIT_END);
                break;
            case 5:
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageView.setBackgroundColor(Color.parseColor("#000000"));
                break;
            case 6:
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            default:
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setBackgroundColor(Color.parseColor("#000000"));
                break;
        }
    }

    /**
     * Returns "" when the array is missing or the index is past its end. It also returns "" when
     * any lookup or the String cast throws, because the exception is swallowed and img_url keeps
     * its initial value.
     */
    public String getImageUrl(int index) {
        String img_url = "";
        try {
            JSONArray jsonArray = defNativeAdAdapter.getTkBean().getAdContentInfo().getJSONArray("image_urls");
            if (jsonArray == null || index >= jsonArray.length()) {
                return img_url;
            }
            img_url = (String) jsonArray.get(index);

        } catch (Exception e) {
        }
        return img_url;
    }

    @Override
    public View getMediaView(int scaleType, int index) {
        if (isVideo()) {
            return getMediaView(scaleType);
        }

        int viewCount = imageViewList.size();
        // Example: with an empty list and index 2, curIndex is 3 and count is 3, so three views
        // are made and get(2) succeeds. With two views and index 0, no views are made.
        int curIndex = index + 1;
        if (viewCount < curIndex) {
            int count = curIndex - imageViewList.size();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    ImageView imageView = new ImageView(mContext);
                    imageViewList.add(imageView);
                }
            }
        }
        ImageView imageView = imageViewList.get(index);
        if (imageView != null) {
            scaleImageView(imageView, scaleType);
        }
        return imageView;
    }

    public abstract boolean isVideo();

    /**
     * Reads "render_type" from the adapter content and falls back to 0 when the key is absent or
     * there is no adapter.
     */
    public int getRenderType() {
        if (defNativeAdAdapter != null) {
            return defNativeAdAdapter.getContent().optInt("render_type", 0);
        }
        return 0;
    }

    @Override
    public void loadMedia(int index) {
        if (isVideo()) {
            return;
        }

        ImageView imageView = null;
        // An index with no view yet, meaning getMediaView was not called for it, ends the call
        // quietly instead of throwing.
        if (index < imageViewList.size()) {
            imageView = imageViewList.get(index);
        }
        if (imageView == null) {
            return;
        }
        String mediaUrl = getImageUrl(index);
        // An empty URL requests no image, so the view keeps whatever it showed before.
        if (mediaUrl != null && mediaUrl.length() > 0) {
            ImageLoaderHelper.get().loadImage(mediaUrl, imageView);
        }
    }
}
