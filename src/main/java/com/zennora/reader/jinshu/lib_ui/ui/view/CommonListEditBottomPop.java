/*
 * Shows a screen-wide, 65 dp high bottom PopupWindow for list editing with two buttons. The
 * deleteText button toggles select-all and reports the new state; the selectText button asks the
 * listener to delete. allSelected holds the toggle state, and each click switches the button label
 * between the select-all and unselect-all strings. resetSelectAll puts both back to the unselected
 * state without notifying the listener. The window is not focusable and ignores outside touches,
 * so it stays shown when the user taps outside it.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_ui.R;
import com.zennora.reader.jinshu.lib_ui.databinding.CommonLayoutListEditBottomPopBinding;

/**
 * 描述：  列表编辑底部删除pop
 */
public class CommonListEditBottomPop extends PopupWindow {

    /**
     * Both callbacks come from button clicks and are skipped while no listener is set.
     */
    public interface OnListEditListener {

        /**
         * 是否全选
         * @param isAllSelect
         */
        void onSelectAllChanged(boolean isAllSelect);

        /**
         * 删除
         */
        void onDelete();
    }

    public OnListEditListener listener;

    /**
     * Bound once in the constructor and never reassigned; the methods below return early when it
     * is null.
     */
    public final CommonLayoutListEditBottomPopBinding binding;

    public boolean allSelected = false;

    public CommonListEditBottomPop(@NonNull Context context,OnListEditListener listener) {
        super();
        this.listener = listener;
        // Inflated without a parent because the PopupWindow hosts the content view itself.
        View root = LayoutInflater.from(context).inflate(R.layout.common_layout_list_edit_bottom_pop,null);
        binding = DataBindingUtil.bind(root);
        setContentView(binding.getRoot());
        setWidth(ScreenUtils.getScreenWidth());
        setHeight(ScreenUtils.dpToPx(65));
        setFocusable(false);
        setAnimationStyle(R.style.popWinAnimBottom);
        setOutsideTouchable(false);
        bindListeners(context);
    }

    /**
     * The context is captured by the toggle handler to look up the label strings.
     */
    public final void bindListeners(Context context) {

        if(binding == null){
            return;
        }

        binding.deleteText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Flips the state, then sets the label to what the next click will do: after
                // selecting all it shows unselect-all, and the reverse.
                if(allSelected){
                    allSelected = false;
                    binding.deleteText.setText(context.getResources().getString(R.string.common_list_edit_bottom_select_all));
                }else{
                    allSelected = true;
                    binding.deleteText.setText(context.getResources().getString(R.string.common_list_edit_bottom_unselect_all));
                }

                // The listener is read at click time, so one set later through
                // setOnListEditListener is the one notified.
                if(listener != null){
                    listener.onSelectAllChanged(allSelected);
                }
            }
        });

        binding.selectText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                if(listener != null){
                    listener.onDelete();
                }
            }
        });

    }

    /**
     * Uses the application context from Utils for the string because no context is stored; it does
     * not call onSelectAllChanged.
     */
    public void resetSelectAll(){

        if(binding == null){
            return;
        }

        allSelected = false;
        binding.deleteText.setText(Utils.getApp().getResources().getString(R.string.common_list_edit_bottom_select_all));

    }


    public void setOnListEditListener(OnListEditListener listener){
        this.listener = listener;
    }


}
