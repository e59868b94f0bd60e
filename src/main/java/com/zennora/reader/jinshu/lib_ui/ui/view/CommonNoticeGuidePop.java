/*
 * Shows a full-screen-style popup with guidance text and two animation views for one of two guide
 * types; the type picks the bottom tip string and the left animation asset. guideType must be set
 * with setGuideType before the popup is created, because onCreate binds the views and reads it
 * once. Later changes take effect only if updateGuideContent is called again. Tapping the root
 * layout dismisses the popup and then notifies closeListener, and each dismissal stops and rewinds
 * both animations.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.BasePopupView;
import com.zennora.reader.jinshu.lib_ui.R;
import com.zennora.reader.jinshu.lib_ui.databinding.CommonNoticeGuidePopBinding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 通知栏权限设置引导页弹窗
 */
public class CommonNoticeGuidePop extends BasePopupView {


    public interface OnCloseListener{
        void close();
    }

    public OnCloseListener closeListener;

    public CommonNoticeGuidePopBinding binding;

    @IntDef({GuideType.THEATER_GUIDE,GuideType.NOVEL_GUIDE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface GuideType{

        int THEATER_GUIDE = 0;  //短视频

        int NOVEL_GUIDE = 1;    //短故事
    }

    /**
     * Defaults to 0, which is THEATER_GUIDE, when setGuideType is never called.
     */
    public @GuideType int guideType;


    public CommonNoticeGuidePop(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The content view exists only after the base onCreate has run, so binding, content and
        // listeners are set up here in that order.
        View root = getPopupImplView();
        binding = DataBindingUtil.bind(root);
        updateGuideContent();
        bindClickListeners();
    }


    @Override
    public void onDismiss() {
        // Both animations are cancelled, cleared and set back to progress 0, so the next show
        // starts them from the beginning.
        super.onDismiss();
        if(binding != null){
            binding.leftGuideAnim.cancelAnimation();
            binding.leftGuideAnim.clearAnimation();
            binding.leftGuideAnim.setProgress(0);
            binding.bottomArrowAnim.cancelAnimation();
            binding.bottomArrowAnim.clearAnimation();
            binding.bottomArrowAnim.setProgress(0);
        }
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public int getInnerLayoutId() {
        return R.layout.common_notice_guide_pop;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 关闭
     */
    private void onCloseClicked(View view){
        // Dismiss is requested before the listener is told, so the listener runs while the popup
        // is closing.
        dismiss();
        if(closeListener != null){
            closeListener.close();
        }
    }


    public final void bindClickListeners(){
        if(binding != null){
            binding.rootLayout.setOnClickListener(this::onCloseClicked);
        }
    }

    public final void updateGuideContent(){

        if(binding != null){
            // A value other than the two constants matches no case and leaves the layout's default
            // text and animation.
            switch (guideType){
                case GuideType.THEATER_GUIDE:
                    //短视频
                    binding.bottomText.setText(getContext().getResources().getString(R.string.common_notice_guide_bottom_theater_tips));
                    binding.leftGuideAnim.setAnimation("common_notice_guide_theater_left.json");

                    break;
                case GuideType.NOVEL_GUIDE:
                    //短故事
                    binding.bottomText.setText(getContext().getResources().getString(R.string.common_notice_guide_bottom_novel_tips));
                    binding.leftGuideAnim.setAnimation("common_notice_guide_novel_left.json");
                    break;
            }
        }
    }

    public void setGuideType(@GuideType int guideType){
        this.guideType = guideType;
    }

    public void setOnCloseListener(OnCloseListener listener){
        this.closeListener = listener;
    }


}
