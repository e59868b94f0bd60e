/*
 * Bottom sheet on XPopup's BottomPopupView. It fills the title, message and two button labels from
 * the values given to setData, then forwards each button tap to a listener. setData must run
 * before the popup builds its view, because onCreate reads the fields once and later calls change
 * nothing on screen. Neither button closes the sheet here; the listener gets the popup so it can
 * dismiss it.
 */
package com.zennora.reader.jinshu.lib_common.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.lib_common.R;

/** Bottom sheet with a title, a message and confirm / cancel buttons. */
public class CommonBottomDialogConfirm extends BottomPopupView {

    /**
     * Read only in onCreate; a null text leaves the matching TextView empty.
     */
    private String title, content, confirmTxt, cancelTxt;
    private OnConfirmListener listener;

    public CommonBottomDialogConfirm(@NonNull Context context) {
        super(context);
    }

    public void setData(String title, String content, String confirmTxt, String cancelTxt, OnConfirmListener listener) {
        this.title = title;
        this.content = content;
        this.confirmTxt = confirmTxt;
        this.cancelTxt = cancelTxt;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.common_dialog_bottom_confirm;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView confirm = findViewById(R.id.tv_confirm);
        TextView cancel = findViewById(R.id.tv_cancel);
        confirm.setText(confirmTxt);
        cancel.setText(cancelTxt);
        confirm.setOnClickListener(v -> {
            // With no listener set, the buttons do nothing and the sheet stays open.
            if (listener != null) listener.onConfirm(this);
        });
        cancel.setOnClickListener(v -> {
            if (listener != null) listener.onCancel(this);
        });
    }

    public interface OnConfirmListener {
        void onConfirm(CommonBottomDialogConfirm dialog);

        void onCancel(CommonBottomDialogConfirm dialog);
    }
}
