/*
 * A base row view for the player's lists. It inflates a shared item layout that holds a title and
 * a data area. Filling them is left to the subclass's bindData, which BaseAdapter calls with the
 * row's data, the selected index and the row's own index.
 */
package com.zennora.reader.jinshu.module_video.superplayer.ui.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennora.reader.jinshu.module_video.R;

public abstract class BaseItemView<DATA> extends RelativeLayout {

    public Context context;

    public RelativeLayout root;

    public RelativeLayout dataLayout;

    public TextView titleView;

    public BaseItemView(Context context) {
        super(context);
        initView(context);
    }

    public BaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        // Inflated without attaching so that root can be kept as a typed reference and then added
        // as a child of this view.
        root = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.superplayer_vod_base_item_view, this, false);
        dataLayout = root.findViewById(R.id.rv_item_data);
        titleView = root.findViewById(R.id.tv_item);
        addView(root);
    }

    public abstract void bindData(DATA data, int currentPosition, int item);
}
