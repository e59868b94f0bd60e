/*
 * Avatar picker screen. initViewModel fetches the activity-scoped state and requester that every
 * later step uses, so it must run before initView and initObserver. initData asks the requester
 * for the avatar list, and initObserver feeds each non-null list into the adapter. Tapping a
 * selectable cell marks it and stores its url in the state. Save returns that url, while tapping
 * the title view finishes without setting a result.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.data.bean.MineAvatarBean;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityJinshuAvatarBinding;
import com.zennora.reader.jinshu.module_mine.domain.request.AccountRequester;
import com.zennora.reader.jinshu.module_mine.ui.adapter.MineChangeAvatarAdapter;

/**
 * Avatar picker of the profile page: the recommended avatars, 4 a row; saving hands the chosen url
 * back under {@link #KEY_AVATAR}.
 */
public class MineJinShuAvatarActivity extends BaseActivity {
    public static final String KEY_AVATAR = "avatar";
    public MineJinShuAvatarState state;
    public AccountRequester requester;
    public final MineChangeAvatarAdapter adapter = new MineChangeAvatarAdapter();
    public final ClickProxy clickProxy = new ClickProxy();

    @Override
    public void initViewModel() {
        state = getActivityScopeViewModel(MineJinShuAvatarState.class);
        requester = getActivityScopeViewModel(AccountRequester.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.mine_activity_jinshu_avatar, BR.vm, state)
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.click, clickProxy);
    }

    @Override
    public void initView() {
        MineActivityJinshuAvatarBinding binding = (MineActivityJinshuAvatarBinding) getBinding();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // Seeds the choice from the stored account avatar only when the url is empty. The state is
        // a ViewModel, so after recreation the user's pick is kept rather than reset.
        if (state.avatarUrl.get() == null) state.avatarUrl.set(UserAccountUtils.getAvatar());
        clickProxy.setOnClickListener(v -> {
            // Calling finish without setResult leaves the result at RESULT_CANCELED.
            if (v == binding.titleView) finish();
        });
        binding.saveView.setOnClickListener(v -> {
            // If no cell was tapped, the url returned is the account avatar seeded in initView.
            setResult(RESULT_OK, new Intent().putExtra(KEY_AVATAR, state.avatarUrl.get()));
            finish();
        });
        adapter.setOnItemClickListener((a, view, position) -> {
            MineAvatarBean item = adapter.getItem(position);
            // Only positions whose type is 4 and whose item is non-null are selectable. Taps on
            // other row types leave the selection and the url untouched.
            if (MineChangeAvatarAdapter.getItemType(position, adapter.getItems()) != 4 || item == null) return;
            adapter.setSelectedPosition(position);
            state.avatarUrl.set(item.getUrl());
        });
    }

    @Override
    public void initObserver() {
        requester.getAvatarListResult().observe(this, result -> {
            // A result with null data leaves the current list in place.
            if (result.getData() != null) adapter.submitList(result.getData());
        });
    }

    @Override
    public void initData() {
        requester.fetchAvatars();
    }

    public static class MineJinShuAvatarState extends StateHolder {
        /**
         * Starts null, which initView reads as not yet seeded.
         */
        public final State<String> avatarUrl = new State<>(null);
    }
}
