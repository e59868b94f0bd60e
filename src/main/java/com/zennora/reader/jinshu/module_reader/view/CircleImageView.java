/*
 * Draws its image as a circle with an optional ring around it. Every image setter turns its source
 * into a Bitmap. setupShader wraps that bitmap in a BitmapShader, works out the circle and border
 * radii from the view size, and calls updateShaderMatrix to centre-crop the image into the circle.
 * onDraw then paints both circles with the prepared paints. The ready and setupPending flags defer
 * setup requested before init, and onSizeChanged and the border setters redo the geometry.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.zennora.reader.jinshu.module_reader.R;

/**
 * A square, circle {@link ImageView} that fills the view bounds and optionally renders a border
 * to the circle.
 * Reader可以直接在xml里面引入
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * set the default image scale type.
     */
    public static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;

    /**
     * bitmap config.
     */
    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    /**
     * Image render view bounds. (i.e position and size of the circle)
     */
    public final RectF imageRect = new RectF();

    /**
     * The border render view bounds. (i.e position and size of the circle including border)
     */
    public final RectF borderRect = new RectF();

    /**
     * Matrix used by the shader to scale and position the image in the view.
     */
    public final Matrix shaderMatrix = new Matrix();

    /**
     * Paint used to render the image.
     */
    public final Paint imagePaint = new Paint();

    /**
     * Paint used to render the border.
     */
    public final Paint borderPaint = new Paint();

    /**
     * border color
     */
    public int borderColor = Color.BLACK;

    /**
     * border width.
     */
    public int borderWidth = 0;

    /**
     * Source for the shader. It is null when there is no drawable or the conversion fails, and
     * setupShader then stops early.
     */
    public Bitmap bitmap;
    public BitmapShader shader;
    public int bitmapWidth;
    public int bitmapHeight;
    /**
     * circleRadius is the image circle's radius and borderRadius is the radius of the stroke's
     * centre line; both are set in setupShader.
     */
    public float circleRadius;
    public float borderRadius;
    public ColorFilter colorFilter;
    /**
     * Set to true in init. Until then setupShader only sets setupPending, and init runs the
     * deferred setup once.
     */
    public boolean ready;
    public boolean setupPending;
    public boolean borderOverlay;

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ReaderCircleImageView, defStyleAttr, 0);
        borderWidth = a.getDimensionPixelSize(R.styleable.ReaderCircleImageView_reader_border_width1, 0);
        borderColor = a.getColor(R.styleable.ReaderCircleImageView_reader_border_color1, Color.BLACK);
        // Overlay is not read from XML; it starts false, so by default the image is inset by the
        // border width.
        borderOverlay = false;
        a.recycle();
        init();
    }

    /**
     * A BitmapDrawable gives back its own bitmap. Any other drawable is drawn onto a new ARGB_8888
     * canvas.
     */
    public final Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            Bitmap bitmap;
            // A ColorDrawable, or a drawable without a positive intrinsic size, is drawn into a
            // 2x2 bitmap that the shader then stretches across the circle.
            if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0
                    || drawable.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable
                        .getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            // 防止oom异常
            return null;
        }
    }

    public final void setupShader() {
        if (!ready) {
            setupPending = true;
            return;
        }

        if (bitmap == null) {
            return;
        }

        // CLAMP repeats the edge pixels, but the centre-crop matrix makes the image cover the
        // whole circle.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        // For a 100x100 view with borderWidth 4, borderRadius is min(96/2, 96/2) = 48, so the 4 px
        // stroke spans radius 46 to 50 and touches the edge. imageRect is inset to 92x92, giving
        // circleRadius 46.
        borderRect.set(0, 0, getWidth(), getHeight());
        borderRadius = Math.min((borderRect.height() - borderWidth) / 2, (borderRect.width() - borderWidth) / 2);

        imageRect.set(borderRect);
        // With overlay on, the image keeps the full bounds and the ring is drawn over its edge.
        if (!borderOverlay) {
            imageRect.inset(borderWidth, borderWidth);
        }
        circleRadius = Math.min(imageRect.height() / 2, imageRect.width() / 2);

        updateShaderMatrix();
        invalidate();
    }

    public final void updateShaderMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;

        // Reset to identity so that the scale and translation below are not added to the previous
        // ones.
        shaderMatrix.set(null);

        // Compares aspect ratios without dividing. A 200x100 bitmap in a 92x92 rect gives 18400 >
        // 9200, so it scales by height: 92/100 = 0.92, and dx = (92 - 184) * 0.5 = -46 centres the
        // extra width.
        if (bitmapWidth * imageRect.height() > imageRect.width() * bitmapHeight) {
            scale = imageRect.height() / bitmapHeight;
            dx = (imageRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = imageRect.width() / bitmapWidth;
            dy = (imageRect.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // Offsets are rounded by adding 0.5 and truncating, then moved by the inset so the image
        // stays within imageRect.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + imageRect.left, (int) (dy + 0.5f) + imageRect.top);

        shader.setLocalMatrix(shaderMatrix);
    }

    /**
     * get border color.
     * @return int
     */
    public int getBorderColor() {
        return borderColor;
    }

    /**
     * get border width.
     * @return int
     */
    public int getBorderWidth() {
        return borderWidth;
    }

    @Override
    public ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }

    /**
     * Runs after the superclass constructor, which may already have set an image. That early setup
     * was only marked pending, because ready was still false.
     */
    public final void init() {
        super.setScaleType(DEFAULT_SCALE_TYPE);
        ready = true;

        if (setupPending) {
            setupShader();
            setupPending = false;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With no drawable nothing is drawn, not even the border.
        if (getDrawable() == null) {
            return;
        }

        // Both circles are centred on the view. Integer division can put the centre half a pixel
        // off for odd sizes.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, circleRadius, imagePaint);
        if (borderWidth != 0) {
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, borderRadius, borderPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        setupShader();
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        // Only true is refused; false is accepted but not forwarded to the superclass.
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    /**
     * set border color.
     * @param borderColor int
     */
    public void setBorderColor(int borderColor) {
        // A colour change alters only the paint, so a redraw is enough; width and overlay changes
        // rerun setupShader because they change the geometry.
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    /**
     * set border color.
     * @param borderColorRes res
     */
    public void setBorderColorResource(@ColorRes int borderColorRes) {
        setBorderColor(getContext().getResources().getColor(borderColorRes));
    }

    /**
     * set draw boder overlay.
     * @param borderOverlay boolean
     */
    public void setBorderOverlay(boolean borderOverlay) {
        if (borderOverlay == this.borderOverlay) {
            return;
        }

        this.borderOverlay = borderOverlay;
        setupShader();
    }

    /**
     * set border width.
     * @param borderWidth int
     */
    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }

        this.borderWidth = borderWidth;
        setupShader();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // An identity comparison: passing the same filter instance again does not trigger a
        // redraw.
        if (cf == colorFilter) {
            return;
        }

        colorFilter = cf;
        imagePaint.setColorFilter(colorFilter);
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // The bitmap is used as given, without conversion through toBitmap.
        bitmap = bm;
        setupShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = toBitmap(drawable);
        setupShader();
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        super.setImageResource(resId);
        // The resource is read back through getDrawable(), because the superclass resolves it.
        bitmap = toBitmap(getDrawable());
        setupShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        bitmap = toBitmap(getDrawable());
        setupShader();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Passing CENTER_CROP is accepted and does nothing; getScaleType always reports it.
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }
}
