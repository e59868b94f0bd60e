/*
 * Opens the "/mine/container/personal" route for the user held in one GuessPeopleBean when the
 * owning view is tapped, through the onNoDoubleClick override of NoDoubleClickListener.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.zennora.reader.jinshu.lib_common.utils.ImageUtils;
import com.zennora.reader.jinshu.lib_ui.R;
import com.zennora.reader.jinshu.lib_ui.databinding.GuideCollectPopBinding;

/**
 * Asks the user leaving a book or drama to collect it: cover, title, update tips, collect/cancel.
 */
public class GuideCollectPop extends CenterPopupView {

    /**
     * Both callbacks receive the popup itself. Neither button dismisses the popup here, so closing
     * it is left to the listener.
     */
    public interface OnConfirmListener {
        void onConfirm(GuideCollectPop pop);

        void onCancel(GuideCollectPop pop);
    }

    /**
     * Stays null until onCreate binds the layout, so outside code reading it before creation gets
     * null.
     */
    public GuideCollectPopBinding binding;
    private String title;
    private String tips;
    private String cover;
    private OnConfirmListener listener;

    public GuideCollectPop(@NonNull Context context) {
        super(context);
    }

    /**
     * @param type "TYPE_NOVEL" or "TYPE_VIDEO"; both show the same page
     */
    public void setData(String type, String title, String tips, String cover, OnConfirmListener listener) {
        this.title = title;
        this.tips = tips;
        this.cover = cover;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.guide_collect_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds the generated class to the view inflated from getImplLayoutId, which is why the
        // layout and the binding type have to match.
        binding = DataBindingUtil.bind(getPopupImplView());
        binding.tvTitle.setText(title);
        binding.tvTips.setText(tips);
        ImageUtils.loadImage(getContext(), cover, binding.ivCover);
        binding.tvConfirm.setOnClickListener(v -> {
            // With no listener set, a tap on either button does nothing.
            if (listener != null) listener.onConfirm(this);
        });
        binding.tvCancel.setOnClickListener(v -> {
            if (listener != null) listener.onCancel(this);
        });
    }
}
