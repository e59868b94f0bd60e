/*
 * A base panel that shows a title above a vertical RecyclerView. Construction calls init, which
 * asks the subclass for the title and the adapter. setModelList then copies rows into dataList and
 * hands the list to the adapter, and setCurrentPosition moves the selection.
 */
package com.zennora.reader.jinshu.module_video.superplayer.ui.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.module_video.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListView<ADAPTER extends BaseAdapter, DATA> extends RelativeLayout {

    public Context context;

    public RecyclerView recyclerView;

    public TextView titleView;

    public RelativeLayout rootLayout;

    public List<DATA> dataList;

    public ADAPTER adapter;

    public BaseListView(Context context) {
        super(context);
        init(context);
    }

    public BaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Called from every constructor, so overrides of getTitle and getAdapter run before the
     * subclass's own field initializers. They may rely only on context, which is set first.
     */
    public void init(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
        // inflate with a parent attaches the layout to this view and returns this view, so
        // rootLayout is the panel itself.
        rootLayout = (RelativeLayout) LayoutInflater.from(this.context).inflate(R.layout.superplayer_vod_base_list_view, this);
        titleView = rootLayout.findViewById(R.id.base_title);
        titleView.setText(getTitle());

        recyclerView = rootLayout.findViewById(R.id.base_data_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = getAdapter();
        recyclerView.setAdapter(adapter);
    }

    public abstract String getTitle();

    public abstract ADAPTER getAdapter();

    /**
     * Only updates the index; the caller must refresh the adapter for the highlight to move.
     */
    public void setCurrentPosition(int position) {
        adapter.currentPosition = position;
    }

    /**
     * The parameter shadows the field, so the adapter receives the caller's list while dataList
     * keeps its own copy. A null list fails at addAll.
     */
    public void setModelList(List<DATA> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        adapter.setData(dataList);
    }
}
