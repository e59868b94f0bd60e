/*
 * Bottom sheet built on XPopup's BottomPopupView that shows the cover of a share bean and lets the
 * user post a comment or back out. Both setters must be called before the popup is created:
 * onCreate reads the bean once, while the listener is read only when a button is clicked. Every
 * exit dismisses the popup first and then notifies the listener.
 */
package com.zennora.reader.jinshu.module_share.ui.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseShareBean;
import com.zennora.reader.jinshu.module_share.R;
import com.zennora.reader.jinshu.module_share.databinding.ShareSquareBottomPopLayoutBinding;

/**
 * Bottom pop to post the shared item to the Square with a comment: submit hands the text to
 * onPublish, close or cancel ends the share.
 */
public class ShareSquareEditBottomPop extends BottomPopupView {
    private BaseShareBean baseShareBean;
    private OnSquareClickListener onSquareClickListener;

    public ShareSquareEditBottomPop(@NonNull Context context) {
        super(context);
    }

    public void setBaseShareBean(BaseShareBean baseShareBean) {
        this.baseShareBean = baseShareBean;
    }

    public void setOnSquareClickListener(OnSquareClickListener onSquareClickListener) {
        this.onSquareClickListener = onSquareClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.share_square_bottom_pop_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // getPopupImplView holds the layout inflated from getImplLayoutId, so binding to it gives
        // access to the cover, buttons and edit field.
        ShareSquareBottomPopLayoutBinding binding = ShareSquareBottomPopLayoutBinding.bind(getPopupImplView());
        // With no bean, the cover keeps whatever the layout shows by default.
        if (baseShareBean != null) {
            Glide.with(this).load(baseShareBean.coverUrl).into(binding.ivSquareCover);
        }
        binding.ivSquareClose.setOnClickListener(v -> close());
        binding.tvSquareCancel.setOnClickListener(v -> close());
        // Submit skips close(), so the listener gets only onPublish and never close for the same
        // popup.
        binding.tvSquareSubmit.setOnClickListener(v -> {
            dismiss();
            if (onSquareClickListener != null) {
                // The text is trimmed, so "  nice  " is published as "nice". A blank entry reaches
                // onPublish as an empty string because nothing here rejects it.
                onSquareClickListener.onPublish(String.valueOf(binding.tvSquareEdit.getText()).trim());
            }
        });
    }

    /**
     * Shared by the close icon and the cancel text.
     */
    private void close() {
        dismiss();
        if (onSquareClickListener != null) {
            onSquareClickListener.close();
        }
    }

    public interface OnSquareClickListener {
        void onPublish(String shareText);

        void close();
    }
}
