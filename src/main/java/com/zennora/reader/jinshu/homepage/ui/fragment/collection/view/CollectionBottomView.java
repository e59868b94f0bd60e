/*
 * Bottom overlay for a collection page. It inflates a data-bound layout, reports clicks on the
 * first image to a BottomListener, and routes touches on the divider into the seek bar. It also
 * fills the collection title, episode number and slogan from a HomePageContentBean. Every
 * constructor calls initView, and each public setter returns early while binding is null.
 * setContentBean must store a bean before the collection text is built, because
 * setCollectionVisibility reads it.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.collection.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.databinding.HomepageLayoutCollectionBottomViewBinding;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;

public class CollectionBottomView extends FrameLayout {

    public HomepageLayoutCollectionBottomViewBinding binding;

    /**
     * May be null, so the click handler checks it before calling.
     */
    public BottomListener listener;

    public HomePageContentBean contentBean;

    public CollectionBottomView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CollectionBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CollectionBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initView(Context context) {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.homepage_layout_collection_bottom_view, this, true);

        binding.firstImage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (listener != null) listener.onBottomClick();
            }
        });

        // Forwards touches near the seek bar to it, vertically centred and clamped to its width
        binding.firstDivider.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getHitRect fills the seek bar's bounds in its parent's coordinates, the space
                // the divider's touch points are compared against.
                Rect rect = new Rect();
                binding.seekBar.getHitRect(rect);
                // Accepts touches up to 500 px above or below the seek bar. With a top of 1800 and
                // a bottom of 1840, y values from 1300 to 2340 are forwarded.
                if (event.getY() >= (rect.top - 500) && event.getY() <= (rect.bottom + 500)) {
                    // Pins the forwarded y to the seek bar's vertical middle. The half height uses
                    // integer division before the float conversion.
                    float y = rect.top + rect.height() / 2;
                    // Converts x to the seek bar's own coordinates and clamps it to its width.
                    // With left 40 and width 1000, a touch at 20 becomes 0 and a touch at 1100
                    // becomes 1000.
                    float x = event.getX() - rect.left;
                    if (x < 0) {
                        x = 0;
                    } else if (x > rect.width()) {
                        x = rect.width();
                    }
                    MotionEvent seekBarEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(),
                            event.getAction(), x, y, event.getMetaState());
                    // Returns the seek bar's own result. Returning false for ACTION_DOWN, here or
                    // in the out-of-band case, means the divider receives no more events from that
                    // gesture.
                    return binding.seekBar.onTouchEvent(seekBarEvent);
                }
                return false;
            }
        });
        binding.secondImage.setVisibility(VISIBLE);
    }

    public void setBottomListener(BottomListener listener) {
        this.listener = listener;
    }

    public void setBottomInfoShown(boolean shown) {
        if (binding == null) {
            return;
        }
        // shown = true shows the slogan text and moves the seek bar up (64 dp margin instead of
        // 62).
        binding.expandableText.setVisibility(shown ? View.VISIBLE : View.GONE);
        // The cast requires the seek bar's parent to be a ConstraintLayout.
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) binding.seekBar.getLayoutParams();
        params.bottomMargin = ScreenUtils.dpToPx(shown ? 64.0F : 62.0F);
        binding.seekBar.setLayoutParams(params);
    }

    public void setPointSeekBarProgress(int progress) {
        if (binding == null) {
            return;
        }
        binding.seekBar.setProgress(progress);
    }

    public void setPointSeekBarMax(int max) {
        if (binding == null) {
            return;
        }
        binding.seekBar.setMax(max);
    }

    /**
     * The bean is stored first because setCollectionVisibility formats text from contentBean. The
     * bean and its mContentCollectionBean must both be non-null.
     */
    public void setContentBean(HomePageContentBean contentBean) {
        this.contentBean = contentBean;
        if (binding != null) {
            binding.firstImage.setVisibility(VISIBLE);

            // Always shows the collection views, including secondImage. A later
            // setCollectVisibleStatus call can hide it again, and the last call wins.
            setCollectionVisibility(true);
            // An empty slogan hides the expandable text. Otherwise the text view gets the slogan
            // and setNeedSelf(true).
            if (StringUtils.isEmpty(contentBean.recommendSlogan)) {
                binding.expandableText.setVisibility(GONE);
            } else {
                binding.expandableText.setVisibility(VISIBLE);
                binding.expandableText.setContent(contentBean.recommendSlogan);
                binding.expandableText.setNeedSelf(true);
            }
        }
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        if (binding == null) {
            return;
        }
        binding.seekBar.setOnSeekBarChangeListener(listener);
    }

    /**
     * Controls the same secondImage view that setCollectionVisibility switches on.
     */
    public void setCollectVisibleStatus(boolean visible) {
        if (binding == null) {
            return;
        }
        binding.secondImage.setVisibility(visible ? VISIBLE : GONE);
    }

    private void setCollectionVisibility(boolean show) {
        if(binding == null) return;
        binding.thirdImage.setVisibility(show ? VISIBLE : GONE);
        binding.infoText.setVisibility(show ? VISIBLE : GONE);
        binding.secondImage.setVisibility(show ? VISIBLE : GONE);
        if(show) {
            // Formats the collection title and episode number into the bottom tips string. This
            // runs only when show is true.
            binding.infoText.setText(getResources().getString(
                    R.string.homepage_recomment_collection_title_bottom_tips,
                    contentBean.mContentCollectionBean.collectionTitle,
                    contentBean.mContentCollectionBean.episodeNumber));
        }
    }

    /**
     * Implemented by the host to react to clicks on the first image.
     */
    public interface BottomListener {
        void onBottomClick();
    }
}
