/*
 * Profile tab of the main screen. On creation, and whenever it becomes visible again, a logged-out
 * user is sent to a login screen: LoginHolderActivity when GtcHolderManager.holderReady is set,
 * otherwise the routed login page. Profile fields in MainMineStates start from UserAccountUtils,
 * or from placeholders when logged out. They are replaced whenever a UserInfo arrives on the
 * "login_ready" bus channel, which onViewCreated starts observing. All clicks go through one
 * ClickProxy to onViewClick.
 */
package com.zennora.reader.jinshu.module_mine.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.GtcHolderManager;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.LoginHolderActivity;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.ui.activity.MineManagePublishActivity;
import com.zennora.reader.jinshu.module_mine.ui.activity.MineProfileEditActivity;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

@Route(path = "/mine/container")
public class MineMainFragment extends BaseFragment {
    public static final String TAG = MineMainFragment.class.getSimpleName();
    public MainMineStates states;

    public ClickProxy clickProxy;

    /**
     * Most entries match both the label and the icon id, so either one triggers the action.
     * Several entries only show a toast and open nothing.
     */
    private void onViewClick(View view) {
        if (view.getId() == R.id.iv_setting) {
            ToastUtils.show("点击设置");
            RouterHelper.getInstance().build("/mine/container/setting").navigation(getActivity());
        } else if (view.getId() == R.id.tv_collect_number) {
            ToastUtils.show("点击关注");
        } else if (view.getId() == R.id.btn_edit) {
            // startActivity uses mActivity, so it runs only while isFragmentAlive holds.
            if (isFragmentAlive()) {
                startActivity(new Intent(mActivity, MineProfileEditActivity.class));
            }
        } else if (view.getId() == R.id.tv_my_history_tip || view.getId() == R.id.iv_my_history) {
            ToastUtils.show("点击浏览历史");
            RouterHelper.getInstance().build("/mine/container/history").navigation(getActivity());
        } else if (view.getId() == R.id.tv_my_collection_tip || view.getId() == R.id.iv_my_collection) {
            RouterHelper.getInstance().build("/mine/container/collection").navigation(getActivity());
        } else if (view.getId() == R.id.tv_my_achievement_tip || view.getId() == R.id.iv_my_achievement) {
            ToastUtils.show("点击我的成就");
        } else if (view.getId() == R.id.tv_manage_publish_tip || view.getId() == R.id.iv_manage_publish) {
            if (isFragmentAlive()) {
                startActivity(new Intent(mActivity, MineManagePublishActivity.class));
            }
        } else if (view.getId() == R.id.tv_content_analysis_tip || view.getId() == R.id.iv_content_analysis) {
            ToastUtils.show("点击内容分析");
        } else if (view.getId() == R.id.tv_income_analysis_tip || view.getId() == R.id.iv_income_analysis) {
            ToastUtils.show("点击收益分析");
        } else if (view.getId() == R.id.tv_permission_check_tip || view.getId() == R.id.iv_permission_check) {
            ToastUtils.show("点击权限查看");
        } else if (view.getId() == R.id.tv_limit_activity_tip || view.getId() == R.id.iv_limit_activity || view.getId() == R.id.iv_limit_activity_more) {
            ToastUtils.show("点击限时活动");
        } else if (view.getId() == R.id.tv_preference_select_tip || view.getId() == R.id.iv_preference_select || view.getId() == R.id.iv_preference_select_more) {
            ToastUtils.show("点击偏好选择");
        } else if (view.getId() == R.id.layout_subscribe) {
            ToastUtils.show("进入关注页");
            RouterHelper.getInstance().build("/mine/container/follow").navigation(getActivity());
        }
    }

    @Override
    public com.kunminx.architecture.ui.page.DataBindingConfig getDataBindingConfig() {
        return new com.kunminx.architecture.ui.page.DataBindingConfig(R.layout.mine_main_fragment, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(MainMineStates.class);
    }

    @Override
    public void initListener() {
        clickProxy.setOnClickListener(this::onViewClick);
    }

    public final void observeLoginInfo() {
        // The observer is tied to the view lifecycle owner and registered from onViewCreated, so
        // each recreated view gets its own observer.
        LiveDataBus.getInstance().getTypedLiveData("login_ready", UserInfo.class).observe(this.getViewLifecycleOwner(), new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // Uses the same "锦书ID：" prefix as the initial idText, so the format stays the same
                // after login.
                states.idText.set("锦书ID：" + userInfo.getId());
                states.nickname.set(userInfo.getNickname());
                states.avatar.set(userInfo.getAvatar());
                states.gender.set(userInfo.getSex());
                states.intro.set(userInfo.getIntro());
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Redirect check for a fresh fragment. onHiddenChanged repeats it because showing a hidden
        // fragment does not call onCreate again.
        if (!UserAccountUtils.isEnabled()) {
            if (GtcHolderManager.holderReady) {
                startActivity(new Intent(getActivity(), LoginHolderActivity.class));
            } else {
                RouterHelper.getInstance().build("/login/activity/other").navigation();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the tab becomes visible again (hidden is false).
        if (!hidden && !UserAccountUtils.isEnabled()) {
            if (GtcHolderManager.holderReady) {
                startActivity(new Intent(getActivity(), LoginHolderActivity.class));
            } else {
                RouterHelper.getInstance().build("/login/activity/other").navigation();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarStyleUtil.setStatusBarStyle(getActivity(), StatusBarStyleUtil.STYLE_LIGHT);
        // Posts false to the two main-activity bus channels each time this tab resumes.
        LiveDataBus.getInstance().getTypedLiveData("common_main_activity_vp_input_enabled", Boolean.class).postValue(false);
        LiveDataBus.getInstance().getTypedLiveData("common_main_bottom_tab_change_black", Boolean.class).postValue(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeLoginInfo();
    }

    public static class MainMineStates extends StateHolder {
        /**
         * Each value is read once when the state holder is built. After that, the fields change
         * only through observeLoginInfo.
         */
        public final State<String> idText = new State<>(UserAccountUtils.isEnabled() ? "锦书ID：" + UserAccountUtils.getUserId() : "锦书ID：无");
        public final State<String> nickname = new State<>(UserAccountUtils.isEnabled() ? UserAccountUtils.getNickname() : "未登录");
        public final State<String> avatar = new State<>(UserAccountUtils.isEnabled() ? UserAccountUtils.getAvatar() : "");
        public final State<Integer> gender = new State<>(UserAccountUtils.isEnabled() ? UserAccountUtils.getSex() : 0);
        public final State<String> intro = new State<>(UserAccountUtils.isEnabled() ? UserAccountUtils.getIntroduce() : "");
    }
}
