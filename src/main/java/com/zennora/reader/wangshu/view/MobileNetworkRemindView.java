/*
 * Bottom popup with two buttons, each of which closes the popup and then reports the choice to an
 * optional listener: changeNetworkButton calls onConfirm and continueButton calls onCancel.
 */
package com.zennora.reader.wangshu.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.databinding.WsLayoutMobileNetworkRemidBinding;

public class MobileNetworkRemindView extends BottomPopupView {
    public WsLayoutMobileNetworkRemidBinding binding;
    public MobileNetworkRemindListener listener;
    public MobileNetworkRemindView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.ws_layout_mobile_network_remid;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // If the layout cannot be bound, no click handlers are set and both buttons do nothing.
        binding = DataBindingUtil.bind(getPopupImplView());
        if(binding == null){
            return;
        }
        binding.changeNetworkButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // dismiss() runs before the callback, so the listener always acts after the popup
                // has started closing. With no listener set, a tap only closes the popup.
                dismiss();
                if(listener != null){
                    listener.onConfirm();
                }
            }
        });

        binding.continueButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
                if(listener != null){
                    listener.onCancel();
                }
            }
        });
    }

    public void setMobileNetworkRemindListener(MobileNetworkRemindListener listener) {
        this.listener = listener;
    }

    public interface MobileNetworkRemindListener {
        public void onConfirm();
        public void onCancel();
    }
}
