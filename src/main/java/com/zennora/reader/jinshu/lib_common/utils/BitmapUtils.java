/*
 * Bitmap helpers that encode a bitmap to PNG bytes, and decode a resource image subsampled toward
 * a target size and then cropped to the target aspect ratio. decodeSampledResource first decodes
 * only the bounds, then rewinds or reopens the stream and picks inSampleSize with
 * calculateInSampleSize. It then decodes the image and passes it through cropBitmapToRatio,
 * recycling the uncropped source whenever a new bitmap was made. The two shared Paint constants
 * are built with the same flags; the static block then gives MASK_PAINT the SRC_IN mode.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
    public static final Paint DEFAULT_PAINT = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    /**
     * Shared by every caller; after the static block, it draws the source only where the
     * destination already has alpha.
     */
    public static final Paint MASK_PAINT = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    /**
     * 将Bitmap转成Bytes
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean isToRecycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored by the encoder.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // Recycling right after compress is possible because the bytes are already in the stream,
        // but the caller must not touch the bitmap afterwards.
        if (isToRecycle) {
            bitmap.recycle();
        }
        byte[] bytes = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    static {
        MASK_PAINT.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    /**
     * 计算图片的缩放值
     *
     * @param options 图片的参数
     * @param reqWidth 缩放后的图片宽度
     * @param reqHeight 缩放后的图片高度
     * @return inSampleSize 返回进行缩放的比例因子
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Example: a 4000x3000 source and a 1000x1000 target give a heightRatio of 3 and a
        // widthRatio of 4, and the smaller, 3, is chosen. The decoder may round this down to a
        // power of two, here 2.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * 按目标宽高采样解码资源图片，并按目标宽高比裁切
     */
    public static Bitmap decodeSampledResource(Resources res, int resId,
                                               int reqWidth, int reqHeight, Bitmap.Config inPreferredConfig) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight and
        // returns no bitmap.
        options.inJustDecodeBounds = true;
        InputStream is = res.openRawResource(resId);
        if (is.markSupported()) {
            try {
                // Marking with available() as the read limit lets reset rewind after the bounds
                // pass; if reset fails, the resource is opened again.
                is.mark(is.available());
            } catch (IOException e) {

            }
        }
        BitmapFactory.decodeStream(is, null, options);
        if (is.markSupported()) {
            try {
                is.reset();
            } catch (IOException e) {
                closeQuietly(is);
                is = res.openRawResource(resId);
            }
        } else {
            closeQuietly(is);
            is = res.openRawResource(resId);
        }
        if (inPreferredConfig != null) {
            options.inPreferredConfig = inPreferredConfig;
        } else {
            // RGB_565 is the default when no config is given; it has no alpha channel and uses 2
            // bytes per pixel.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
        }
        // 计算出取样比率
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // 读出图片
        options.inJustDecodeBounds = false;
        Bitmap src = BitmapFactory.decodeStream(is, null, options);
        closeQuietly(is);
        // The target ratio is computed in double; for example, 1080x1920 gives 0.5625.
        Bitmap ret = cropBitmapToRatio(src, (float) ((1.0 * reqWidth) / (1.0 * reqHeight)));
        // The source is recycled only when the crop made a new bitmap, because when the ratios
        // match, ret is src itself.
        if (null != src && !src.isRecycled() && src != ret) {
            src.recycle();
        }
        return ret;
    }

    private static void closeQuietly(InputStream is) {
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将根据比例进行裁切
     */
    public static Bitmap cropBitmapToRatio(Bitmap src, float ratio) {
        if (src != null && !src.isRecycled()) {
            int w = src.getWidth();
            int h = src.getHeight();
            float imageRatio = (float) (1.0 * w / h);
            // The ratios are compared with exact float equality, so even a tiny difference leads
            // to a crop.
            if (imageRatio == ratio) {
                return src;
            } else {
                Bitmap ret = null;
                if (imageRatio > ratio) {
                    // Wider than the target: the full height is kept, and a strip h*ratio wide is
                    // taken from the right edge; for example, 1000x500 at ratio 1 keeps x from 500
                    // to 1000.
                    int wResize = (int) (h * ratio);
                    ret = Bitmap.createBitmap(src, w - wResize, 0, wResize, h, null, false);
                } else {
                    // Taller than the target: the full width is kept, and the top w/ratio rows are
                    // taken; for example, 500x1000 at ratio 1 keeps the top 500x500.
                    int hResize = (int) (w / ratio);
                    ret = Bitmap.createBitmap(src, 0, 0, w, hResize, null, false);
                }
                return ret;
            }
        } else {
            // A null or recycled bitmap is returned as it came, so the caller may get null.
            return src;
        }
    }
}
