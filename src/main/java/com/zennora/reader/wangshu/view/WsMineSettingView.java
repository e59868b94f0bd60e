/*
 * Shows the user settings drawer: onCreate binds the layout, gives the ClickListener to the
 * binding so the layout's views can call it, and fills the version label and the current user id
 * from UserAccountUtils.
 */
package com.zennora.reader.wangshu.view;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.DrawerPopupView;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.databinding.WsLayoutMineSettingBinding;

public class WsMineSettingView extends DrawerPopupView {

    public ClickListener listener;
    public WsLayoutMineSettingBinding binding;

    /**
     * Stored before creation because onCreate later hands it to the binding; a null listener is
     * passed on as is.
     */
    public WsMineSettingView(@NonNull Context context, ClickListener listen) {
        super(context);
        listener = listen;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.ws_layout_mine_setting;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = WsLayoutMineSettingBinding.bind(getPopupImplView());
        binding.setClickListener(listener);
        binding.versionText.setText("V1.0.1");
        binding.userIdText.setText(UserAccountUtils.getUserId());
    }

    /**
     * Handed to the binding as a variable for the layout's views to call; onCheckedChanged has the
     * shape of CompoundButton's checked-change callback.
     */
    public interface ClickListener {
        void onCheckedChanged(CompoundButton compoundButton, boolean isChecked);
        void onAccountClick(View view);
        void onFeedbackClick(View view);
        void onAboutClick(View view);
        void onExitClick(View view);
    }
}
