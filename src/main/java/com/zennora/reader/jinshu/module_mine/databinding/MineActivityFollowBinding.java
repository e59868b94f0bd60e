/*
 * Declares the views and bindable variables of the follow list screen. The views are an action
 * button, refresh header and footer around a SmartRefreshLayout holding a RecyclerView, an
 * empty-state text, a container and an edit text. The constructor only stores the views a subclass
 * hands in. The bindable fields (states, adapter, layout manager, refresh/load-more handler,
 * activity, click and text-change proxies) have no setters here and are filled by a subclass.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.lib_common.nightmodel.attr.thirdpart.SkinClassicsHeader;
import com.zennora.reader.jinshu.module_mine.FollowListActivity;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class MineActivityFollowBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ClassicsFooter footer;
    @NonNull
    public final SkinClassicsHeader header;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EditText editText;

    @Bindable
    public FollowListActivity.FollowListActivityStates mStates;

    @Bindable
    public RecyclerView.Adapter mAdapter;

    @Bindable
    public RecyclerView.LayoutManager mLayoutManager;

    @Bindable
    public OnRefreshLoadMoreListener mListHandler;

    @Bindable
    public FollowListActivity mActivity;

    @Bindable
    public ClickProxy mClickProxy;

    @Bindable
    public EditTextChangeProxy mEditTextChangeProxy;

    /**
     * The view arguments map in order to the final fields; localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    public MineActivityFollowBinding(Object obj, View view, int localFieldCount,
                                        Button button, ClassicsFooter footer, SkinClassicsHeader header,
                                        TextView emptyText, LinearLayout container, SmartRefreshLayout refreshLayout,RecyclerView recyclerView,
                                        EditText editText) {
        super(obj, view, localFieldCount);
        this.actionButton = button;
        this.footer = footer;
        this.header = header;
        this.emptyText = emptyText;
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.editText = editText;
    }

    /**
     * Takes the same listener type as mListHandler; what an implementation does with it is up to
     * the subclass.
     */
    public abstract void setListener(@Nullable OnRefreshLoadMoreListener listener);
}
