/*
 * Overlay bar built on a FrameLayout with a seek bar, a collect toggle, a slogan and a collection
 * row, fed by a content bean and reporting to a BottomListener. Every constructor calls initView,
 * so binding is set before any setter runs. setContentBean shows or hides the collection row
 * depending on whether the bean has a title. setCollectVisibleStatus decides whether that row ends
 * in an arrow icon or in arrow text. A touch listener on the parent layout widens the seek bar's
 * touch area by forwarding nearby touches to it.
 */
package com.zennora.reader.wangshu.view;

import android.annotation.SuppressLint;
import android.content.Context;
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

import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.databinding.WsLayoutRecommentBottomViewBinding;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

public class RecommentBottomView extends FrameLayout {
    public WsLayoutRecommentBottomViewBinding binding;

    public RecommentContentBean contentBean;

    /**
     * Chooses the arrow icon (true) or the arrow text (false) at the end of the collection row.
     * setCollectionVisibility only toggles the arrow that matches this flag.
     */
    public boolean collectVisible = false;

    public BottomListener listener;

    public RecommentBottomView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public RecommentBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecommentBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Reads contentBean when show is true, so the bean must be set first, as setContentBean does.
     */
    private void setCollectionVisibility(boolean show){
        if(binding == null){
            return;
        }
        binding.collectionIcon.setVisibility(show ? VISIBLE : GONE);
        binding.collectionTitle.setVisibility(show ? VISIBLE : GONE);
        if (collectVisible) {
            binding.collectionArrowIcon.setVisibility(show ? VISIBLE : GONE);
        } else {
            binding.collectionArrowText.setVisibility(show ? VISIBLE : GONE);
        }
        if(show){
            binding.collectionTitle.setText(getResources().getString(R.string.ws_recomment_collection_title_bottom_tips, contentBean.collectionTitle, contentBean.episodeTotalNumber));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initView(Context context){
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.ws_layout_recomment_bottom_view, this, true);
        binding.blurBackground.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if(listener != null)listener.onClose();
            }
        });
        binding.parentLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Rect rect = new Rect();
                binding.seekBar.getHitRect(rect);
                //判断按下的区域，是否是SeekBar控件上，有一个上下浮动的区域
                int valid_height = 500;
                // A touch within 500 px above or below the seek bar's hit rect counts as a
                // seek-bar touch. Touches farther away return false and are not consumed. y is
                // fixed to the middle of the hit rect, so vertical distance never pulls the
                // gesture off the bar.
                if (event.getY() >= rect.top - valid_height && event.getY() <= rect.bottom + valid_height) {
                    //如果是SeekBar控间上的按下事件，将控间的相度X轴和Y轴换算成基于SeekBar空间的相对坐标。
                    float y = rect.top + rect.height() / 2;
                    // x is clamped to the bar's width. With the bar at left 40 and width 600, a
                    // touch at 20 becomes 0 and a touch at 700 becomes 600, so dragging past
                    // either end pins the thumb at that limit.
                    float x = event.getX() - rect.left;
                    if (x < 0) {
                        x = 0;
                    } else if (x > rect.width()) {
                        x = rect.width();
                    }

                    // The copy keeps the original down time, event time and action, so down, move
                    // and up reach the seek bar as one gesture.
                    MotionEvent ev = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState());
                    //通过MotionEvent.obtain来构造一个新的MotionEvent，将修换后的相对SeekBar控间的相度作为压钱参数。

                    return binding.seekBar.onTouchEvent(ev);
                    //交由SeekBar处理
                }
                return false;
            }
        });
        // Sets the initial arrow state from collectVisible, which is still false here, so the text
        // is shown and the icon hidden.
        binding.collectionArrowText.setVisibility(collectVisible ? GONE : VISIBLE);
        binding.collectionArrowIcon.setVisibility(collectVisible ? VISIBLE : GONE);
    }

    public void setBottomListener(BottomListener listener) {
        this.listener = listener;
    }

    public void setBottomInfoShown(boolean show){
        if(binding == null){
            return;
        }
        binding.collectedIcon.setVisibility(show ? VISIBLE : GONE);
        binding.recommendSlogan.setVisibility(show ? VISIBLE : GONE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.seekBar.getLayoutParams();
        // The bottom margin is 64 dp when the icon and slogan are shown and 62 dp when they are
        // hidden.
        layoutParams.bottomMargin = ScreenUtils.dpToPx(show ? 64.0f : 62.0f);
        binding.seekBar.setLayoutParams(layoutParams);
    }

    public void setCollectVisibleStatus(boolean show) {
        this.collectVisible = show;
        if(binding == null){
            return;
        }
        // The collect icon is shown whatever show is. Only the arrow choice below depends on show.
        binding.collectedIcon.setVisibility(VISIBLE);
        if(contentBean != null){
            binding.collectedIcon.setSelected(contentBean.isCollect == 1);
        }
        binding.collectedIcon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (listener != null) {
                    // The selected state is flipped and a toast shown before the listener receives
                    // the new value. With no listener set, the tap changes nothing.
                    if (view.isSelected()) {
                        view.setSelected(false);
                        ToastUtils.show(getResources().getString(R.string.ws_uncollected_success));
                        listener.onCollectChanged(false);
                    } else {
                        view.setSelected(true);
                        ToastUtils.show(getResources().getString(R.string.ws_collected_success));
                        listener.onCollectChanged(true);
                    }
                }
            }
        });
        // Both arrows are reset here, unlike setCollectionVisibility, which only touches the
        // matching one.
        binding.collectionArrowText.setVisibility(collectVisible ? GONE : VISIBLE);
        binding.collectionArrowIcon.setVisibility(collectVisible ? VISIBLE : GONE);
    }

    public void setContentBean(RecommentContentBean contentBean) {
        this.contentBean = contentBean;
        if(binding == null){
            return;
        }
        // A non-empty collection title shows the blurred background and the collection row. An
        // empty title hides both, which also removes the background's tap-to-close.
        if(!StringUtils.isEmpty(contentBean.collectionTitle)){
            binding.blurBackground.setVisibility(VISIBLE);
            setCollectionVisibility(true);
        }else{
            binding.blurBackground.setVisibility(GONE);
            setCollectionVisibility(false);
        }
        if(StringUtils.isEmpty(contentBean.recommendSlogan)){
            binding.recommendSlogan.setVisibility(GONE);
        }else{
            binding.recommendSlogan.setVisibility(VISIBLE);
            binding.recommendSlogan.setContent(contentBean.recommendSlogan);
            binding.recommendSlogan.setNeedSelf(true);
        }
        // isCollect equal to 1 shows the icon as selected; any other value shows it unselected.
        binding.collectedIcon.setSelected(contentBean.isCollect == 1);
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener){
        if(binding == null){
            return;
        }
        binding.seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
    }

    public void setPointSeekBarMax(int max){
        if(binding == null){
            return;
        }
        binding.seekBar.setMax(max);
    }

    public void setPointSeekBarProgress(int progress){
        if(binding == null){
            return;
        }
        binding.seekBar.setProgress(progress);
    }

    public interface BottomListener{
        void onClose();
        void onCollectChanged(boolean isCollect);
    }
}
