/*
 * Bottom sheet that lists the strings given to setData under a title, in a vertical RecyclerView.
 * A tap on a row passes the popup and that row's index to the listener. The cancel button only
 * dismisses. setData must come before the view is created, since onCreate hands the list to the
 * adapter once.
 */
package com.zennora.reader.jinshu.lib_common.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.R;
import com.zennora.reader.jinshu.lib_common.ui.adapter.CommonBottomSelectDialogAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/** Bottom sheet listing options under a title; a tap on a row reports its position. */
public class CommonBottomSelectDialogConfirm extends BottomPopupView {

    private List<String> items;
    private String title;
    private OnConfirmListener listener;

    public CommonBottomSelectDialogConfirm(@NonNull Context context) {
        super(context);
    }

    public void setData(List<String> items, String title, OnConfirmListener listener) {
        this.items = items;
        this.title = title;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.common_dialog_bottom_select;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        CommonBottomSelectDialogAdapter adapter = new CommonBottomSelectDialogAdapter();
        adapter.submitList(items);
        // Tapping a row does not dismiss the sheet; the listener receives the popup and decides
        // whether to close it.
        adapter.setOnItemClickListener((a, view, position) -> {
            // position is the row's index in items, so items.get(position) is the chosen text.
            if (listener != null) listener.onConfirm(this, position);
        });
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // Cancel closes the sheet without telling the listener, unlike the confirm dialogs, which
        // report cancel through onCancel.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public interface OnConfirmListener {
        void onConfirm(CommonBottomSelectDialogConfirm dialog, int position);
    }
}
