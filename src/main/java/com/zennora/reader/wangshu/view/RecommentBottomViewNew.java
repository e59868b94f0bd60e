/*
 * Builds the bottom bar for a recommended content item: a seek bar, a collect (star) button, a
 * collection title row and a guide frame, all from one data-bound layout. Touches on the parent
 * layout near the seek bar are re-aimed onto the bar's vertical centre and clamped to its width,
 * so the bar can be dragged without touching it exactly. Tapping the collect button flips its
 * selected state and star image, shows a toast, notifies the BottomListener and sends a local
 * broadcast carrying the collection id and the new state. setContentBean has to run before
 * setCollectStatus or updateCollectIcon, since both read contentBean without a null check. Seek
 * bar max, progress and change listener are handed straight to the bar.
 */
package com.zennora.reader.wangshu.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.databinding.WsLayoutRecommentBottomViewNewBinding;
import com.zennora.reader.wangshu.listener.BottomListener;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

public class RecommentBottomViewNew extends FrameLayout {

    /**
     * Assigned by initView, which every constructor calls; the click and touch listeners read it
     * later.
     */
    public WsLayoutRecommentBottomViewNewBinding binding;
    public BottomListener bottomListener;
    public RecommentContentBean contentBean;
    /**
     * Set to true by setGuidePop; nothing in this class resets it.
     */
    public boolean guidePopShown = false;

    public RecommentBottomViewNew(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RecommentBottomViewNew(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecommentBottomViewNew(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * An isCollect of 1 means collected and shows the filled star; any other value shows the empty
     * one.
     */
    public void setCollectStatus(int isCollect) {
        if (binding == null) {
            return;
        }
        contentBean.isCollect = isCollect;
        updateCollectIcon();
    }

    /**
     * 更新收藏UI
     */
    public final void updateCollectIcon() {
        // The selected state mirrors isCollect so that the collect click handler can read
        // v.isSelected() to choose between adding and removing.
        if (contentBean.isCollect == 1) { //已收藏
            binding.collectionLayout.setSelected(true);
            binding.collectionLayout.setBackgroundResource(R.mipmap.common_icon_star_colloect_enable);
        } else { //未收藏
            binding.collectionLayout.setSelected(false);
            binding.collectionLayout.setBackgroundResource(R.mipmap.common_icon_star_colloect_enable_not);
        }
    }


    /**
     * Inflates with attachToRoot true, so the layout becomes this FrameLayout's child; after that
     * it wires the collection background tap and the seek bar touch forwarding.
     */
    public final void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.ws_layout_recomment_bottom_view_new, this, true);

        // Reports onBottomReached only when a listener has been set.
        binding.collectionBackground.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (bottomListener != null) {
                    bottomListener.onBottomReached();
                }
            }
        });

        //获取seekbar范围，做个放大防抖处理
        binding.parentLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Rect seekbarRect = new Rect();
                // The rect is fetched again on every event, so any change to the seek bar's
                // position is picked up.
                binding.seekBar.getHitRect(seekbarRect);
                // Returning false leaves touches more than 500 px above or below the bar to other
                // views; e.g. with a bar top of 1000 and bottom of 1040, y from 500 to 1540 is
                // handled.
                if (event.getY() < seekbarRect.top - 500 || event.getY() > seekbarRect.bottom + 500) {
                    return false; //点击区域区域不做拖动处理
                }

                // Each forwarded event is pinned to the bar's vertical centre, so the seek bar
                // always sees it as on its track; x is made relative to the bar's left edge.
                float y = seekbarRect.top + (seekbarRect.height() >> 1);
                float x = event.getX() - seekbarRect.left;

                // Example: bar left 40 and width 600, a touch at x 700 gives 660, which is clamped
                // to 600, the right end.
                if (x < 0) {
                    x = 0;
                } else if (x > seekbarRect.width()) {
                    x = seekbarRect.width();
                }

                // The new event keeps the original down time, event time, action and meta state,
                // so down, move and up stay one gesture for the seek bar's drag tracking.
                MotionEvent motionEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(),
                        event.getAction(), x, y, event.getMetaState());
                return binding.seekBar.onTouchEvent(motionEvent);
            }
        });
    }

    /**
     * The guide frame is hidden on every call; visible only picks the collect button's bottom
     * margin, 12dp when true and 20dp otherwise.
     */
    public void setGuidePopVisibleStatus(boolean visible) {
        if (null == binding) return;
        binding.bookGuideFrame.setVisibility(GONE);

        // The cast requires collectionLayout to sit inside a ConstraintLayout, or a
        // ClassCastException follows.
        ConstraintLayout.LayoutParams collectLayoutParams = (ConstraintLayout.LayoutParams) binding.collectionLayout.getLayoutParams();
        collectLayoutParams.bottomMargin = ScreenUtils.dpToPx(visible ? 12f : 20f);
        binding.collectionLayout.setLayoutParams(collectLayoutParams);
    }

    public void setBottomInfoShown(boolean shown) {
        if (null == binding) return;
        // The collect button and row are shown when shown is true and hidden when it is false.
        binding.collectionLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
        binding.collectionGroup.setVisibility(shown ? View.VISIBLE : View.GONE);
        binding.bookGuideFrame.setVisibility(View.GONE);

        // The seek bar margin is 4dp with the info row and 2dp without; the cast requires the
        // bar's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.seekBar.getLayoutParams();
        layoutParams.bottomMargin = ScreenUtils.dpToPx(shown ? 4f : 2f);
        binding.seekBar.setLayoutParams(layoutParams);
    }

    /**
     * Shows the collect button whatever isVisible holds, refreshes the star when a content bean
     * exists, and installs the toggle handler; a later call replaces that handler.
     */
    public void setCollectVisibleStatus(boolean isVisible) {
        if (null == binding) return;
        binding.collectionLayout.setVisibility(VISIBLE);
        if (contentBean != null) {
            updateCollectIcon();
        }

        binding.collectionLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (null == bottomListener) return;
                //取消收藏
                if (v.isSelected()) {
                    if (contentBean == null) {
                        return;
                    }
                    //toast提示文案
                    v.setSelected(false);
                    v.setBackgroundResource(R.mipmap.common_icon_star_colloect_enable_not);
                    ToastUtils.show(getResources().getString(R.string.ws_uncollected_success));
                    // Through onBottomVisibilityChanged the listener receives false on removal and
                    // true on adding.
                    bottomListener.onBottomVisibilityChanged(false);
                    // LocalBroadcastManager delivers only to receivers registered in this process
                    // for this action string, carrying the collection id and the new flag.
                    Intent intent = new Intent("com.action.video.collect.status.change");
                    intent.putExtra("COLLECT_ID_KEY", contentBean.collectionId);
                    intent.putExtra("IS_COLLECT_KEY", false);
                    LocalBroadcastManager.getInstance(Utils.getApp()).sendBroadcast(intent);
                } else { //添加收藏
                    if (contentBean == null) {
                        return;
                    }
                    //toast提示文案
                    v.setSelected(true);
                    v.setBackgroundResource(R.mipmap.common_icon_star_colloect_enable);
                    ToastUtils.show(getResources().getString(R.string.ws_collected_success));
                    bottomListener.onBottomVisibilityChanged(true);
                    Intent intent = new Intent("com.action.video.collect.status.change");
                    intent.putExtra("COLLECT_ID_KEY", contentBean.collectionId);
                    intent.putExtra("IS_COLLECT_KEY", true);
                    LocalBroadcastManager.getInstance(Utils.getApp()).sendBroadcast(intent);

                }
            }
        });
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l) {
        if (null == binding) return;
        binding.seekBar.setOnSeekBarChangeListener(l);
    }

    /**
     * SeekBar clamps the value into its 0..max range.
     */
    public void setPointSeekBarProgress(int value) {
        if (null == binding) return;
        binding.seekBar.setProgress(value);
    }

    /**
     * contentBean must be non-null. The title row is hidden when collectionTitle is empty, and the
     * text is formatted from title, positionOrder and episodeTotalNumber, in that order.
     */
    public void setContentBean(RecommentContentBean contentBean) {
        this.contentBean = contentBean;
        if (binding != null) {
            binding.collectionGroup.setVisibility(StringUtils.isEmpty(contentBean.collectionTitle) ? GONE : VISIBLE);
            updateCollectIcon();
            binding.collectionTitle.setText(getResources().getString(R.string.ws_recomment_collection_title_bottom_tips2,
                    this.contentBean.collectionTitle, this.contentBean.positionOrder, this.contentBean.episodeTotalNumber
            ));
        }
    }

    public void setPointSeekBarMax(int pointSeekBarMax) {
        if (null == binding) return;
        binding.seekBar.setMax(pointSeekBarMax);
    }

    public void setBottomListener(BottomListener bottomListener) {
        this.bottomListener = bottomListener;
    }

    /**
     * Reads binding and recommendExtra without null checks; an empty extra title falls back to the
     * default string resource.
     */
    public void setGuidePop(RecommentContentBean.RecommendExtra recommendExtra) {
        guidePopShown = true;
        binding.bookGuideText.setSelected(true);
        String toastTitle = !StringUtils.isEmpty(recommendExtra.title) ? recommendExtra.title :
                getResources().getString(R.string.ws_collection_tv_book_guide_not_same);
        binding.bookGuideText.setText(toastTitle);
        // A tap calls onGuideViewClick, which needs bottomListener to be set by the time of the
        // tap.
        binding.bookGuideFrame.setOnClickListener(this::onGuideViewClick);
    }

    public void setGuidePopVisibleCountdown(String title) {
    }

    private void onGuideViewClick(View view) {
        bottomListener.onBottomDismissed();
    }
}
