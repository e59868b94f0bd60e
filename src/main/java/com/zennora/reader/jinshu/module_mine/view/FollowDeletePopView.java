/*
 * Bottom popup that confirms unfollowing an entry in a list and updates that row. It keeps the
 * item, its adapter position and the adapter passed in by the caller. Confirming clears the follow
 * flag, starts the unfollow request and refreshes the row. It then closes without waiting for the
 * reply, whose callback does nothing.
 */
package com.zennora.reader.jinshu.module_mine.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_ui.data.repository.DiscoverActionRepository;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.data.bean.FollowWrapperBean;
import com.zennora.reader.jinshu.module_mine.databinding.MineDeleteFollowPopViewLayoutBinding;

public class FollowDeletePopView extends BottomPopupView {

    public MineDeleteFollowPopViewLayoutBinding binding;
    public FollowWrapperBean item;
    /**
     * Adapter position of the item; only used to refresh that one row after confirming.
     */
    public int position;
    public BaseQuickAdapter adapter;

    public FollowDeletePopView(@NonNull Context context, FollowWrapperBean item, int position, BaseQuickAdapter adapter) {
        super(context);
        this.item = item;
        this.position = position;
        this.adapter = adapter;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.mine_delete_follow_pop_view_layout;
    }

    @Override
    public int getPopupHeight() {
        return ScreenUtils.dpToPx(200.0f);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Binding must happen before setupClickListeners, which reads its views.
        binding = DataBindingUtil.bind(getPopupImplView());
        setupClickListeners();
        setupViews();
    }

    public final void setupViews() {

    }

    public final void setupClickListeners() {
        binding.cancelText.setOnClickListener(v -> {
            dismiss();
        });
        binding.confirmText.setOnClickListener(v -> {
            // The flag is set locally before the request, so the row shows as unfollowed whatever
            // the server answers.
            item.followItemBean.isFollow = 0;
            DiscoverActionRepository.getInstance().unfollow(item.id, new DataResult.Result<Integer>() {
                @Override
                public void onResult(DataResult<Integer> result) {

                }
            });
            // Redraws only the row at the stored position, so the bound item must still be at that
            // position.
            adapter.notifyItemChanged(position);
            dismiss();
        });
    }
}
