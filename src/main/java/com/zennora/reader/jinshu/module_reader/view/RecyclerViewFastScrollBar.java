/*
 * Draws a vertical thumb at the right edge of the view; the thumb mirrors a RecyclerView's scroll
 * position and can be dragged to move it. thumbCenter holds the thumb's vertical position.
 * getThumbTop clamps it to the range 0 to viewHeight minus sliderHeight, and onDraw paints a
 * bitmap or a rounded bar there. List scrolls go through the scroll listener into setPosition and
 * updateThumbFromPosition, which turn an item index into a thumb top. Drags go through
 * onTouchEvent into scrollRecyclerToThumb, which turns the thumb top back into an item index. With
 * autoHide on, the view goes GONE a second after scrolling or touching stops, and applySkin
 * re-resolves the color and drawable through SkinHelper.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zennora.reader.jinshu.lib_common.nightmodel.attr.custom.SkinHelper;
import com.zennora.reader.jinshu.lib_common.nightmodel.attr.custom.SkinSupportable;
import com.zennora.reader.jinshu.module_reader.R;

public class RecyclerViewFastScrollBar extends View implements SkinSupportable {

    /**
     * Default width of slider value, 20dp
     */
    public int defaultSliderWidth;
    /**
     * Default height of slider, screen height
     */
    public int screenHeight;
    /**
     * The resolved color that paint uses for the rounded bar. It is kept next to sliderColorRes so
     * that re-skinning can replace it.
     */
    public int sliderColor;
    /**
     * Resource id of the color attribute. It is 0 when the attribute was a literal color or was
     * absent, and then applySkinColor does nothing.
     */
    public int sliderColorRes;
    public float sliderWidth;
    public float sliderHeight;
    public int sliderDrawableRes;
    public Drawable sliderDrawable;
    public Paint paint;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL. While it is true,
     * updateThumbFromPosition returns early, so list scrolls do not pull the thumb away from the
     * finger.
     */
    public boolean touching = false;

    /**
     * y
     */
    public float thumbCenter = 0;
    /**
     * thumb bounds
     */
    public RectF thumbRect = new RectF(0, 0, 0, 0);

    /**
     * Set only in onSizeChanged, so it is 0 until the first layout. setPosition checks it and
     * defers work until then.
     */
    public float viewHeight;
    public RecyclerView recyclerView;

    /**
     * When true, touches go to View's default handling and the thumb cannot be dragged.
     */
    public boolean onlyShow = false;
    public boolean autoHide = false;
    /**
     * Created lazily once and reused, so repeated attach calls can find it and remove it.
     */
    public RecyclerView.OnScrollListener scrollListener;

    public RecyclerViewFastScrollBar(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    /**
     * The one-argument constructor passes null attrs, so every value takes its default: black,
     * 20dp wide, screen height tall, autoHide false, and no drawable.
     */
    public final void initAttributes(AttributeSet attrs, int defStyle) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        defaultSliderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);
        TypedArray ta = getContext().obtainStyledAttributes(attrs,R.styleable.ReaderRecyclerViewFastScrollBar, defStyle, 0);
        sliderColor = ta.getColor(R.styleable.ReaderRecyclerViewFastScrollBar_readerSliderColor, Color.BLACK);
        // getResourceId returns 0 when the attribute is a literal color instead of a reference,
        // which turns off skin lookup for the color.
        sliderColorRes = ta.getResourceId(R.styleable.ReaderRecyclerViewFastScrollBar_readerSliderColor,0);
        sliderWidth = ta.getDimension(R.styleable.ReaderRecyclerViewFastScrollBar_readerSliderWidth, defaultSliderWidth);
        sliderHeight = ta.getDimension(R.styleable.ReaderRecyclerViewFastScrollBar_readerSliderHeight, screenHeight);
        autoHide = ta.getBoolean(R.styleable.ReaderRecyclerViewFastScrollBar_readerSliderAutoHide, autoHide);
        sliderDrawable = ta.getDrawable(R.styleable.ReaderRecyclerViewFastScrollBar_readerSliderDrawable);
        sliderDrawableRes = ta.getResourceId(R.styleable.ReaderRecyclerViewFastScrollBar_readerSliderDrawable,0);
        ta.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setSubpixelText(true);
        paint.setDither(true);
        paint.setColor(sliderColor);
    }

    public RecyclerViewFastScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public RecyclerViewFastScrollBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    /**
     * When autoHide is false, the listener is removed and nothing is added. Since the same
     * listener also moves the thumb in onScrolled, the thumb then no longer follows list scrolls.
     */
    public void attachScrollListener(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        if (!autoHide) {
            if (scrollListener != null) recyclerView.removeOnScrollListener(scrollListener);
            return;
        }
        if (scrollListener == null) {
            scrollListener = new RecyclerView.OnScrollListener() {
                // The latest scroll state. The delayed runnable reads it, so the view hides only
                // if the list is still idle 1000 ms after it stopped.
                int state;
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // A disabled bar ignores scroll-state changes and does not hide or show.
                    if(!isEnabled()) return;
                    state = newState;
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                                    setVisibility(View.GONE);
                                }
                            }
                        }, 1000);
                    } else {
                        setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (recyclerView.getAdapter() == null) return;
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    int position = 0;
                    // LinearLayoutManager and its subclasses report the first item that is fully
                    // visible. Other manager types leave position at 0.
                    if (manager instanceof LinearLayoutManager) {
                        position = ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
                    } else if (manager instanceof StaggeredGridLayoutManager) {
                        // For a staggered grid, the largest index across the spans is kept. For
                        // example, spans that report {3, 5} give 5.
                        int[] posArray = ((StaggeredGridLayoutManager) manager).findFirstCompletelyVisibleItemPositions(null);
                        if (posArray != null) {
                            int p = 0;
                            for (int i : posArray) {
                                if (p < i) {
                                    p = i;
                                }
                            }
                            position = p;
                        }
                    }
                    // A value of -1, meaning no item is fully visible, is skipped, so the thumb
                    // stays where it is.
                    if (position >= 0) {
                        setPosition(position);
                    }
                }
            };
        }
        // Removing the listener before adding it keeps repeated calls from registering it twice.
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * EXACTLY returns the given size even when it is above max. AT_MOST takes the smallest of
     * desired, size and max, so desired 60 with an AT_MOST size of 40 gives 40. UNSPECIFIED takes
     * the smaller of desired and max.
     */
    public final int measureDimension(int desired, int max, int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(Math.min(desired, size), max);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                result = Math.min(desired, max);
                break;
        }
        return result;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Maps the thumb top, as a share of its travel, onto the range of item indexes. For example,
     * with 100 items, items 20 to 29 visible (visibleItemNum 9), viewHeight 1000, sliderHeight 200
     * and thumb top 400: 91 * 400 / 800 = 45.5, truncated to 45. Since 45 > 20, 9 is added to give
     * 54, which is then clamped to between 0 and 99.
     */
    public final void scrollRecyclerToThumb() {
        if (recyclerView == null || recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() <= 0) {
            return;
        }
        // Only a LinearLayoutManager or a subclass is followed; other managers are left alone.
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) return;
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItem = manager.findFirstVisibleItemPosition();
        int lastVisibleItem = manager.findLastVisibleItemPosition();
        int visibleItemNum = lastVisibleItem - firstVisibleItem;
        int itemCount = recyclerView.getAdapter().getItemCount();
        int position = (int) ((itemCount - visibleItemNum) * getThumbTop() / (viewHeight - sliderHeight));
        // When the target lies past the first visible item, the visible count is added.
        // scrollToPosition only brings an item just into view, so without this the list would stop
        // with the target near the bottom edge.
        if (position > firstVisibleItem) {
            position += visibleItemNum;
        }
        if (position < 0) {
            position = 0;
        } else if (position > itemCount - 1) {
            position = itemCount - 1;
        }
        manager.scrollToPosition(position);
    }

    /**
     * The inverse of scrollRecyclerToThumb. Using the same numbers, position 45 gives a top of 45
     * * 800 / 91 ≈ 395.6 and a thumbCenter of ≈ 495.6. The call does nothing while touching, while
     * the view is not VISIBLE, or while the list has no items or no LinearLayoutManager.
     */
    public void updateThumbFromPosition(final int position) {
        if (touching || getVisibility() != VISIBLE) return;
        if (recyclerView == null || recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() <= 0) {
            return;
        }
        int itemCount = recyclerView.getAdapter().getItemCount();
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) return;
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItem = manager.findFirstVisibleItemPosition();
        int lastVisibleItem = manager.findLastVisibleItemPosition();
        int visibleItemNum = lastVisibleItem - firstVisibleItem;
        //top y
        float top = position * (viewHeight - sliderHeight) / (itemCount - visibleItemNum);
        if (top < 0) {
            top = 0;
        } else if (top > viewHeight - sliderHeight) {
            top = viewHeight - sliderHeight;
        }

        // The clamped top is stored as a center, so that getThumbTop and onDraw can work from
        // thumbCenter alone.
        thumbCenter = top + sliderHeight / 2;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The thumb sits against the view's right edge. A bitmap is drawn at its own size from the
        // thumb's top-left corner and is not scaled to thumbRect.
        thumbRect.left = getMeasuredWidth() - sliderWidth;
        thumbRect.top = getThumbTop();
        thumbRect.right = getMeasuredWidth();
        thumbRect.bottom = thumbRect.top + sliderHeight;
        if (sliderDrawable != null) {
            // This cast needs sliderDrawable, including one set by skinning, to be a
            // BitmapDrawable.
            canvas.drawBitmap(((BitmapDrawable) sliderDrawable).getBitmap(), thumbRect.left, thumbRect.top, paint);
        } else {
            // A corner radius of half the width gives the bar fully rounded ends.
            canvas.drawRoundRect(thumbRect, sliderWidth / 2, sliderWidth / 2, paint);
        }
    }

    /**
     * Clamps the thumb so it never leaves the view. For example, thumbCenter 50 with sliderHeight
     * 200 gives -50, which becomes 0.
     */
    public final float getThumbTop() {
        float top = thumbCenter - sliderHeight / 2;
        if (top < 0) {
            top = 0;
        } else if (top > viewHeight - sliderHeight) {
            top = viewHeight - sliderHeight;
        }
        return top;
    }

    /**
     * desired and max are equal here, so unless the parent forces a size, the width is at most
     * 20dp and the height is at most the screen height.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = defaultSliderWidth;
        int desiredHeight = screenHeight;
        int width = measureDimension(desiredWidth, desiredWidth, widthMeasureSpec);
        int height = measureDimension(desiredHeight, desiredHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both mapping methods read viewHeight, so the thumb's range follows the real laid-out
        // height.
        viewHeight = h;
    }

    /**
     * Returns true for every event when onlyShow is false, so the view keeps getting the rest of
     * the gesture. ACTION_DOWN only marks touching and does not move the thumb.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onlyShow) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // The thumb center follows the finger's y. getThumbTop clamps it when it is read,
                // and the list is scrolled to match on each move.
                thumbCenter = event.getY();
                invalidate();
                scrollRecyclerToThumb();
                setVisibility(VISIBLE);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                thumbCenter = event.getY();
                invalidate();
                scrollRecyclerToThumb();
                touching = false;
                // With autoHide on, the bar is hidden 1000 ms after the finger lifts or the
                // gesture is cancelled.
                if (autoHide) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setVisibility(GONE);
                        }
                    }, 1000);
                }
                break;
        }
        return true;
    }

    /**
     * Re-runs the attach step so the listener is added or removed at once. Before setRecyclerView,
     * recyclerView is null and the attach returns without doing anything.
     */
    public void setAutoHide(boolean autoHide) {
        this.autoHide = autoHide;
        attachScrollListener(recyclerView);
    }

    public void setOnlyShow(boolean onlyShow) {
        this.onlyShow = onlyShow;
    }

    /**
     * Before the first layout, viewHeight is 0, so the update is posted to run after layout, when
     * the height is known.
     */
    public void setPosition(final int position) {
        if (viewHeight <= 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    updateThumbFromPosition(position);
                }
            });
        } else {
            updateThumbFromPosition(position);
        }
    }

    /**
     * Whether the scroll listener gets attached to this list depends on the current autoHide
     * value.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;

        attachScrollListener(recyclerView);
    }

    /**
     * Invalidates only when the color really changes, so unchanged skins cause no redraw.
     */
    private void setReaderSliderColor(@ColorInt int color) {
        if (sliderColor != color) {
            sliderColor = color;
            paint.setColor(sliderColor);
            invalidate();
        }
    }

    private void setSliderDrawable(Drawable drawable) {
        if (sliderDrawable != drawable) {
            sliderDrawable = drawable;
            invalidate();
        }
    }

    /**
     * Swaps the stored id for its skin version. An id of 0 skips the update and keeps the current
     * color.
     */
    public final void applySkinColor() {
        sliderColorRes = SkinHelper.getSkinResId(sliderColorRes);
        if (sliderColorRes != 0) {
            setReaderSliderColor(ContextCompat.getColor(getContext(), sliderColorRes));
        }
    }

    /**
     * Same flow for the drawable; a resolved id of 0 keeps the current drawable.
     */
    public final void applySkinDrawable() {
        sliderDrawableRes = SkinHelper.getSkinResId(sliderDrawableRes);
        if (sliderDrawableRes != 0) {
            setSliderDrawable(ContextCompat.getDrawable(getContext(), sliderDrawableRes));
        }
    }

    @Override
    public void applySkin() {
        applySkinColor();
        applySkinDrawable();
    }
}
