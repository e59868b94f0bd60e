/*
 * Shows a bottom sheet of feedback actions for one feed item. onCreate binds the layout and
 * attaches the click handlers. The report area opens the /ui/feedback route with the item's
 * feedId, and the two other areas publish that feedId on the ui_feedback_delete bus channel. Every
 * action dismisses the sheet afterwards.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_ui.R;
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean;
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverFeedbackPopViewLayoutBinding;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

public class FeedbackPopView extends BottomPopupView {

    public DiscoverFeedbackPopViewLayoutBinding binding;

    /**
     * Must be non-null, because every click handler reads item.feedId.
     */
    public DiscoverItemBean item;


    public FeedbackPopView(@NonNull Context context,
                           DiscoverItemBean item) {
        super(context);
        this.item = item;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.discover_feedback_pop_view_layout;
    }

    @Override
    public int getPopupHeight() {
        // Fixed sheet height in pixels for 335 dp.
        return ScreenUtils.dpToPx(325 + 10);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        View root = getPopupImplView();
        // The binding exists only after onCreate runs. The click handlers assume it is non-null.
        binding = DataBindingUtil.bind(root);
        bindClickListeners();
        setupViews();
    }

    public final void setupViews() {
    }

    /**
     * postValue delivers the id to observers of the channel on the main thread and may be called
     * from any thread.
     */
    public final void deleteFeed() {
        LiveDataBus.getInstance()
                .getTypedLiveData("ui_feedback_delete", Long.class)
                .postValue(item.feedId);
    }


    public final void bindClickListeners() {
        binding.reportArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The feed id travels as the feedback_feed_id extra; the sheet is dismissed after
                // navigation starts.
                RouterHelper.getInstance().build("/ui/feedback")
                        .withLong("feedback_feed_id",item.feedId)
                        .navigation();
                dismiss();
            }
        });
        binding.badArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bad and no-love areas behave the same way: publish the id, then close.
                deleteFeed();
                dismiss();
            }
        });
        binding.noLoveArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteFeed();
                dismiss();
            }
        });
    }


}
