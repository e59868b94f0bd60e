/*
 * Builds the "mine" page: a header with nickname, avatar, tip text and VIP status, above a
 * ViewPager2 of up to two child pages with matching tabs. Two MMKV flags decide which tabs and
 * pages exist: initData reads them for the tab labels and initView for the pages. The header state
 * lives in MineFragmentStates and is refreshed from UserAccountUtils at setup, on the login_ready
 * and charge_vip_ok bus events, and when the profile edit screen returns OK. Layout clicks go
 * through one ClickProxy listener that opens settings, the VIP screen, profile editing or login,
 * and hidden changes are forwarded to the current child page.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeCheckRespBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.AppUtils;
import com.zennora.reader.jinshu.lib_common.utils.GtcHolderManager;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;
import com.zennora.reader.jinshu.lib_common.utils.UnitUtils;
import com.zennora.reader.jinshu.module_login.utils.PPUtil;
import com.zennora.reader.jinshu.module_mine.ui.activity.MineProfileEditActivity;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.adapter.ViewPagerCommonAdapter;
import com.zennora.reader.wangshu.data.bean.MainTabBean;
import com.zennora.reader.wangshu.domain.request.WsMainRequester;
import com.zennora.reader.wangshu.ui.WsVipActivity;
import com.zennora.reader.wangshu.ui.activity.AccountSettingActivity;

import java.util.ArrayList;
import java.util.List;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

/**
 * selectedTab is kept by the tab listener. The fields resumed and hidden decide when the status
 * bar, parent tabs and VIP entry are refreshed.
 */
public class MineFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {
    /**
     * Static because MineFragmentStates calls it from a field initializer, before any fragment
     * instance is involved.
     */
    public static String getVipStatusText() {
        return buildVipStatusText();
    }

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public MineFragmentStates states;
    public MineFavoriteFragment favoriteFragment;
    public BookMineCollectionFragment bookFragment;
    public WsMainRequester mainRequester;
    public ViewPagerCommonAdapter pagerAdapter;
    public boolean resumed;
    public boolean hidden = false;
    /**
     * Written only by onTabSelected; onHiddenChanged uses it to find the current child page. It
     * starts at 0, the first page.
     */
    public int selectedTab = 0;
    /**
     * Read from the SHOW_COLLECT argument in initData. newInstance supplies an empty Bundle, so it
     * stays false unless a caller adds the key.
     */
    public boolean showCollect = false;
    public ActivityResultLauncher<Intent> resultLauncher;
    public ClickProxy clickProxy;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // initView uses both the pager adapter and clickProxy (assigned inside the chain below),
        // so they must be created here first.
        pagerAdapter = new ViewPagerCommonAdapter(this);
        return new DataBindingConfig(R.layout.ws_fragment_mine, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.pageListener, new OnPageChangeCallbackListener())
                .addBindingParam(BR.tlListener, this)
                .addBindingParam(BR.adapter, pagerAdapter);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(MineFragmentStates.class);
        // Unlike states, the requester is scoped to the activity, yet it observes this fragment's
        // lifecycle.
        mainRequester = getActivityScopeViewModel(WsMainRequester.class);
        getLifecycle().addObserver(mainRequester);
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            showCollect = getArguments().getBoolean("SHOW_COLLECT", false);
        }
        String videoSelf = getString(R.string.ws_watching_collection);
        // Only the app whose package is com.zennora.reader.jinshu uses the video wording for the
        // first tab label.
        if (getContext() != null && "com.zennora.reader.jinshu".equals(getContext().getPackageName())) {
            videoSelf = getString(R.string.ws_watching_collection_video);
        }
        List<MainTabBean> dataList = new ArrayList<>();
        // Example: with the video flag on and the novel flag off there is one tab, (1, label, 1)
        // when showCollect is false. With both flags on and showCollect true, the tabs are (1,
        // label, 0) and (2, label, 1).
        boolean isShowTabVideo = MMKVUtils.getInstance().getBoolean("mmkv_key_tab_video_show", false);
        boolean isShowTabNovel = MMKVUtils.getInstance().getBoolean("mmkv_key_tab_novel_show", false);
        if (isShowTabVideo) {
            dataList.add(new MainTabBean(1, videoSelf,
                    showCollect ? 0 : 1));
        }
        if (isShowTabNovel) {
            dataList.add(new MainTabBean(2, getString(R.string.ws_reading_book),
                    showCollect ? 1 : 0));
        }
        states.tabs.set(dataList);
    }


    @Override
    public void initView() {
        super.initView();
        // Login status, not a name, chooses between the logged-out text and the masked user id.
        boolean nickname = UserAccountUtils.isEnabled();
        if (!nickname) {
            states.nickname.set("未登录");
        } else {
            String nicknameLong = UserAccountUtils.getUserId();
            // Show only the first and last two characters
            if (!nicknameLong.isEmpty() && nicknameLong.length() >= 2) {
                states.nickname.set("用户：" + nicknameLong.substring(0, 2) + "****" + nicknameLong.substring(nicknameLong.length() - 2));
            }
        }
        if (!UserAccountUtils.isEnabled()) {
            states.tipText.set(getString(R.string.ws_mine_tip));
        } else {
            states.tipText.set(getString(R.string.ws_mine_tip));
        }
        states.avatar.set(UserAccountUtils.getAvatar());
        // The same app check is done here through AppUtils, so the layout can switch on it.
        states.isJinshuApp.set(AppUtils.getCurrentApp() == AppUtils.APP.JINSHU);
        List<Fragment> list = new ArrayList<>();
        favoriteFragment = MineFavoriteFragment.newInstance();
        bookFragment = BookMineCollectionFragment.newInstance();
        // Which pages exist is decided by the same MMKV flags as in initData, so the pages stay
        // in step with the tab labels. Both child fragments are created even when a flag is off.
        if (MMKVUtils.getInstance().getBoolean("mmkv_key_tab_video_show", false)) {
            list.add(favoriteFragment);
        }
        if (MMKVUtils.getInstance().getBoolean("mmkv_key_tab_novel_show", false)) {
            list.add(bookFragment);
        }
        // With both flags off, the list is empty and the pager shows no pages.
        pagerAdapter.setData(list);
        // AndroidX allows registerForActivityResult only before the fragment reaches STARTED, so
        // this call must stay in this setup path.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                MineFragment::onEditResult
        );
        clickProxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every branch matches the id of the clicked view. The settings and VIP branches
                // both use mActivity, through the static helpers, as context and as the activity
                // that starts the screen.
                if (v.getId() == R.id.ws_iv_setting) {
                    if (isFragmentAlive()) {
                        Intent intent = new Intent(getSettingsContext(MineFragment.this), AccountSettingActivity.class);
                        getSettingsHost(MineFragment.this).startActivity(intent);
                    }
                } else if (v.getId() == R.id.whole_vip_area) {
                    // The VIP click is recorded even when the fragment is no longer alive; only
                    // the navigation is guarded.
                    NewStat.getInstance().recordClickEvent(
                            null,
                            "wkr349",
                            "wkr34902",
                            "wkr3490201",
                            null,
                            System.currentTimeMillis(), null);
                    if (isFragmentAlive()) {
                        Intent intent = new Intent(getVipContext(MineFragment.this), WsVipActivity.class);
                        getVipHost(MineFragment.this).startActivity(intent);
                    }
                } else if (v.getId() == R.id.ws_mine_tv_edit) {
                    // Started by this fragment with request code 30101, so its onActivityResult
                    // gets the result and reloads the nickname, intro and avatar after an edit.
                    startActivityForResult(new Intent(mActivity, MineProfileEditActivity.class), 30101);
                } else if (v.getId() == R.id.ws_mine_tv_nickname || v.getId() == R.id.layout_avatar) {
                    if(!UserAccountUtils.isEnabled()){
                        // Only when logged out: the click count is incremented and the policy URLs
                        // are set before the login screen opens. GtcHolderManager.holderReady
                        // chooses between the popup and the full login screen.
                        PayUtils.loginClickCount += 1;
                        PPUtil.privacyUrl = "https://policy.example/static/read/i/tot_privacy.html?package=demo";
                        PPUtil.userAgreementUrl = "https://policy.example/static/read/i/tot_user_agreement.html?package=demo";
                        if (GtcHolderManager.holderReady) {
                            RouterHelper.getInstance().build("/mine/container/gtcpopup").navigation();
                        } else {
                            RouterHelper.getInstance().build("/login/activity/other").navigation();
                        }
                    }


                }

            }
        });
        //----------监听充值结果----------
        LiveDataBus.getInstance().getTypedLiveData("charge_vip_ok", ChargeCheckRespBean.DataBean.class)
                .observe(this, chargeResultOk -> {
                    // Observed with the fragment itself as owner, unlike login_ready below, which
                    // uses the view lifecycle. Both VIP fields are read again from
                    // UserAccountUtils instead of from the event payload.
                    states.vipActive.set(UserAccountUtils.isMember());
                    states.vipStatusText.set(getVipStatusText());
                });

        //-----------监听登录----------
        LiveDataBus.getInstance().getTypedLiveData("login_ready", UserInfo.class)
                .observe(getViewLifecycleOwner(), it -> {
                    // When logged in, the nickname and avatar come from the event's UserInfo, not
                    // from the masked user id that initView shows.
                    if (!UserAccountUtils.isEnabled()) {
                        states.nickname.set("未登录");
                    } else {
                        states.nickname.set(it.getNickname());
                    }

                    if (!UserAccountUtils.isEnabled()) {
                        states.tipText.set(getString(R.string.ws_mine_tip));
                    } else {
                        states.tipText.set(getString(R.string.ws_mine_tip));
                    }
                    states.avatar.set(it.getAvatar());
                    states.vipActive.set(UserAccountUtils.isMember());
                    // loggedIn is updated only here after setup; its first value comes from the
                    // state holder's initializer.
                    states.loggedIn.set(UserAccountUtils.isEnabled());
                });

        // One show event is recorded each time initView runs.
        NewStat.getInstance().recordShowEvent(
                null,
                "wkr349",
                "wkr34902",
                "wkr3490201",
                null,
                System.currentTimeMillis(), null);
    }

    /**
     * All four helpers return the same mActivity. Two give the Intent context and two give the
     * activity that starts it.
     */
    public static AppCompatActivity getSettingsContext(MineFragment fragment) {
        return fragment.mActivity;
    }

    public static AppCompatActivity getSettingsHost(MineFragment fragment) {
        return fragment.mActivity;
    }

    public static AppCompatActivity getVipContext(MineFragment fragment) {
        return fragment.mActivity;
    }

    public static AppCompatActivity getVipHost(MineFragment fragment) {
        return fragment.mActivity;
    }

    public static MineFragmentStates getStates(MineFragment fragment) {
        return fragment.states;
    }

    /**
     * A member gets the expiry date formatted as yyyy-MM-dd followed by a suffix; anyone else gets
     * a fixed text.
     */
    public static String buildVipStatusText() {
        if (UserAccountUtils.isMember()) {
            return UnitUtils.formatTimestamp("yyyy-MM-dd", UserAccountUtils.getMemberExpireTimestamp()) + " 到期";
        }
        return "暂未开通会员";
    }

    public static void onEditResult(ActivityResult result) {
        if (result != null) {
            result.getResultCode(); }
    }

    public final void refreshVipVisibility() {
        // The entry stays hidden unless the MMKV flag is set to true.
        states.vipEntryVisible.set(MMKVUtils.getInstance().getBoolean("mmkv_show_or_hide_vip", false));
    }
    public void launchForResult(Intent intent) {
        // resultLauncher stays null until initView runs, so this must not be called earlier.
        resultLauncher.launch(intent);
    }

    public final void updateMainChrome() {
        // Sets status bar style 2, tells a MainContainerFragment parent to update its tab colors,
        // and posts false to the main activity pager-input bus key. postValue delivers it later on
        // the main thread.
        StatusBarStyleUtil.setStatusBarStyle(getActivity(), 2);
        if (getParentFragment() != null && getParentFragment() instanceof MainContainerFragment) {
            ((MainContainerFragment) getParentFragment()).updateTabColors(false);
        }
        LiveDataBus.getInstance().getLiveData("common_main_activity_vp_input_enabled").postValue(false);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only an OK result for request code 30101 reloads the header. tipText then takes the
        // user's intro in place of the fixed tip.
        if (resultCode == Activity.RESULT_OK && requestCode == 30101) {
            states.nickname.set(UserAccountUtils.getNickname());
            states.tipText.set(UserAccountUtils.getIntroduce());
            states.avatar.set(UserAccountUtils.getAvatar());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (resumed && !hidden) {
            updateMainChrome();
            refreshVipVisibility();
        }

        // The bounds check skips the lookup when the pager is empty. ViewPager2's
        // FragmentStateAdapter tags each page "f" plus its item id, so this finds the page
        // currently selected. The call is forwarded on both hide and show, whether or not this
        // fragment is resumed.
        if (selectedTab >= 0 && selectedTab < pagerAdapter.getItemCount()) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + pagerAdapter.getItemId(selectedTab));
            if (fragment != null) {
                fragment.onHiddenChanged(hidden);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only selection is tracked; unselect and reselect do nothing.
        selectedTab = tab.getPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

        if (isFragmentAlive() && !hidden) {
            // The same refresh as in onHiddenChanged, but here it runs on resume, and only while
            // shown.
            updateMainChrome();
            refreshVipVisibility();
        }
    }

    /**
     * vipActive, vipStatusText and loggedIn are read from UserAccountUtils when the holder is
     * created; later changes come from the bus observers.
     */
    public static class MineFragmentStates extends StateHolder {
        public final State<String> nickname = new State<>("");
        public final State<String> avatar = new State<>("");
        public final State<String> tipText = new State<>("");
        public final State<List<MainTabBean>> tabs = new State<>(null);
        public final State<Integer> tabCount = new State<>(3);
        public final State<Boolean> showTabs = new State<>(true);
        public final State<Boolean> vipActive = new State<>(UserAccountUtils.isMember());
        public final State<String> vipStatusText = new State<>(getVipStatusText());
        public final State<Boolean> vipEntryVisible = new State<>(false);
        public final State<Boolean> loggedIn = new State<>(UserAccountUtils.isEnabled());
        public final State<Boolean> showAvatarEdit = new State<>(false);
        public final State<Boolean> isJinshuApp = new State<>(true);
    }

    /**
     * Each override only calls super; the current page is tracked through the tab listener
     * instead.
     */
    public static class OnPageChangeCallbackListener extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
        }
    }

}
