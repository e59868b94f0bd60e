/*
 * Shows the user's history and collection lists as two CommonCardFragment pages in a tabbed pager,
 * with a settings drawer and an upgrade check. initView relies on the adapter that
 * getDataBindingConfig creates, and the binding relies on the states that initViewModel sets. In
 * the settings drawer, the exit callback asks WsMainRequester for the switcher config. The
 * observer registered in initListener then either opens the upgrade dialog or shows a no-update
 * toast. A RESULT_OK from an activity started through launchForResult makes both lists reload.
 */
package com.zennora.reader.wangshu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.kunminx.architecture.ui.page.State;
import com.lxj.xpopup.enums.PopupPosition;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.adapter.ViewPagerCommonAdapter;
import com.zennora.reader.wangshu.data.bean.MainTabBean;
import com.zennora.reader.wangshu.data.bean.SwitcherConfigBean;
import com.zennora.reader.wangshu.domain.request.WsMainRequester;
import com.zennora.reader.wangshu.ui.WsBaseActivity;
import com.zennora.reader.wangshu.ui.fragment.CommonCardFragment;
import com.zennora.reader.wangshu.view.UpdataVersionPopView;
import com.zennora.reader.wangshu.view.WsMineSettingView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.lxj.xpopup.XPopup;

/**
 * Passed to the layout as both tlListener and defaultPageClickListener; its tab callbacks are
 * empty.
 */
public class MineActivity extends WsBaseActivity implements TabLayout.OnTabSelectedListener {

    /**
     * 是否跳转到收藏子页，true：跳转到收藏，false：跳转到历史
     */
    public boolean showCollect = false;

    /**
     * Activity-scoped holder set in initViewModel and bound to the layout as vm; initData writes
     * tabs into it and initView writes userName.
     */
    public MineActivityStates states;
    public ClickProxy clickProxy;
    public ViewPagerCommonAdapter adapter;
    public WsMainRequester requester;

    /**
     * Registered in initView, so launchForResult must not be called before that.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * 历史fragment
     */
    public CommonCardFragment historyFragment;
    /**
     * 收藏fragment
     */
    public CommonCardFragment collectFragment;

    /**
     * Receives clicks forwarded by the ClickProxy set in initListener: back closes the activity,
     * the more icon opens the settings drawer, and any other id is ignored.
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ws_mine_iv_back) {
            finish();
        } else if (id == R.id.ws_mine_iv_more) {
            showSettingPopup();
        }
    }

    /**
     * 显示升级
     *
     * @param upgradeBean
     */
    private void showUpgrade(SwitcherConfigBean.UpgradeBean upgradeBean) {
        showUpgradeDialog(upgradeBean);
    }

    /**
     * 展示更新弹窗
     */
    public final void showUpgradeDialog(SwitcherConfigBean.UpgradeBean upgradeBean) {

        // Records that the upgrade popup has been shown before the popup is built.
        MMKVUtils.getInstance().putBoolean("mmkv_ws_update_version_pop_isshow", true);

        UpdataVersionPopView updataVersionPopView = new UpdataVersionPopView(MineActivity.this);
        updataVersionPopView.setContentBean(upgradeBean);
        // On an update click, status 1 also closes this activity; the popup is dismissed in both
        // cases.
        updataVersionPopView.setUpdataVersionListener(new UpdataVersionPopView.UpdataVersionListener() {
            @Override
            public void onUpdateClick(int status) {
                if (status == 1) {
                    finish();
                }
                updataVersionPopView.dismiss();
            }

            @Override
            public void onDownloadClick(String downloadUrl, int status) {
                // Opens the download URL with ACTION_VIEW. If the resolved handler is in the
                // "android" package, the intent is pinned to the system browser activity instead.
                // Any exception from resolving or starting is swallowed, so the dialog stays up.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(downloadUrl));
                    if (!isThirdPartyHandler(MineActivity.this, intent)) {
                        intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                    }
                    startActivity(intent);
                } catch (Exception e) {

                }
                // After a download click the popup stays open unless status is 0.
                if (status == 0) {
                    updataVersionPopView.dismiss();
                }
            }
        });
        // A non-zero isForce turns off both back-press and outside-touch dismissal, and dragging
        // is always off, so a forced upgrade is left to the popup's own callbacks to close.
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .dismissOnBackPressed(upgradeBean.isForce == 0)
                .dismissOnTouchOutside(upgradeBean.isForce == 0)
                .asCustom(updataVersionPopView)
                .show();
    }

    /**
     * Returns true when the activity resolved for the intent with MATCH_DEFAULT_ONLY comes from
     * any package other than "android", the package of the platform's own resolver. For example, a
     * browser package gives true and the system chooser gives false.
     */
    public boolean isThirdPartyHandler(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        String packageName = resolveInfo.activityInfo.packageName;
        boolean isThirdPartyJumper = false;
        if (!"android".equals(packageName)) {
            isThirdPartyJumper = true;
        }
        return isThirdPartyJumper;
    }

    /**
     * Bound to the pager as pageListener; every callback only forwards to super, so page changes
     * trigger nothing here.
     */
    public static class OnPageChangeCallbackListener extends ViewPager2.OnPageChangeCallback {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    }

    /**
     * Opens the settings drawer from the right after recording a show event under this page's
     * code. Its callbacks store the recommend switch, dial the contact number and open the
     * agreement pages. On exit they start the switcher-config request whose result reaches the
     * observer in initListener.
     */
    public final void showSettingPopup() {
        //数据打点
        NewStat.getInstance().recordShowEvent(null, "wkr328", "wkr32803", "wkr3280301", null, System.currentTimeMillis(), null);
        WsMineSettingView wsMineSettingView = new WsMineSettingView(MineActivity.this, new WsMineSettingView.ClickListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Written on every toggle, so the stored value always follows the switch.
                MMKVUtils.getInstance().putBoolean("mmvk_key_ws_recommend_switch", isChecked);
            }

            @Override
            public void onAccountClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.ws_mine_number_contact)));
                startActivity(intent);
            }

            @Override
            public void onFeedbackClick(View view) {
                int id = view.getId();
                // Each agreement item maps to its own page; any other id returns without launching
                // anything.
                String url;
                if (id == R.id.ws_mine_tv_user_agreement) {
                    //用户协议
                    url = "https://agreement.example/static/read/i/tot_user_agreement.html?package=xiangting";
                } else if (id == R.id.ws_mine_tv_sdk_agreement) {
                    //sdk协议
                    url = "https://agreement.example/static/read/i/tot_sdk.html?package=xiangting";
                } else if (id == R.id.ws_mine_tv_privacy_agreement) {
                    //隐私协议
                    url = "https://agreement.example/static/read/i/tot_privacy.html?package=xiangting";
                } else {
                    return;
                }

                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

            @Override
            public void onAboutClick(View view) {
                ToastUtils.show("缓存清理成功");
            }

            @Override
            public void onExitClick(View view) {
                // Only starts the request; the outcome is handled by the getSwitcherResult
                // observer registered in initListener.
                requester.loadSwitcherConfig();
            }
        });
        // The drawer has no shadow, is shifted down by offsetY(1000), and is destroyed on dismiss,
        // so each call builds a fresh WsMineSettingView.
        new XPopup.Builder(MineActivity.this)
                .hasShadowBg(false)
                .offsetY(1000)
                .isDestroyOnDismiss(true)
                .popupPosition(PopupPosition.Right)
                .asCustom(wsMineSettingView)
                .show();
    }

    /**
     * The framework calls this overload only for persistable activities; it just delegates.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Created here because initView fills it with the fragments later; states must already be
        // set by initViewModel, since it is bound as vm.
        adapter = new ViewPagerCommonAdapter(this);
        return new DataBindingConfig(R.layout.ws_activity_mine, BR.vm, states)
                .addBindingParam(BR.tlListener, this)
                .addBindingParam(BR.pageListener, new OnPageChangeCallbackListener())
                .addBindingParam(BR.click, clickProxy = new ClickProxy())
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.defaultPageClickListener, this);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(MineActivityStates.class);
        requester = getActivityScopeViewModel(WsMainRequester.class);

        // Registering the requester as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        getLifecycle().addObserver(requester);
    }

    @Override
    public void initData() {
        super.initData();
        // The caller picks the starting tab with the SHOW_COLLECT extra, which defaults to false.
        showCollect = getIntent().getBooleanExtra("SHOW_COLLECT", false);
        // Exactly one tab gets 1 as the third argument: with showCollect false, history gets 1 and
        // collect 0; with true, the reverse.
        states.tabs.set(new ArrayList<>(Arrays.asList(
                new MainTabBean(1, getString(R.string.ws_mine_history_title), showCollect ? 0 : 1),
                new MainTabBean(2, getString(R.string.ws_mine_collect_title), showCollect ? 1 : 0)
        )));
    }

    @Override
    public void initView() {
        super.initView();

        String name = UserAccountUtils.getUserId();
        // Masks the user id to its first and last two characters, e.g. 12345678 becomes 12****78.
        // For a 2- or 3-character id the kept parts overlap, so ab gives ab****ab. Shorter ids
        // leave userName at its empty default.
        if (!name.isEmpty() && name.length() >= 2) {
            name = name.substring(0, 2) + "****" + name.substring(name.length() - 2);

            states.userName.set("用户：" + name);
        }


        // Page order, history then collect, matches the tab order set in initData.
        ArrayList<Fragment> listFragments = new ArrayList<>();
        historyFragment = CommonCardFragment.newInstance("TYPE_HISTORY");
        collectFragment = CommonCardFragment.newInstance("TYPE_COLLECT");
        listFragments.add(historyFragment);
        listFragments.add(collectFragment);
        adapter.setData(listFragments);


        // registerForActivityResult must run before the activity is started, so the launcher is
        // created during setup rather than in launchForResult.
        activityResultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onResultReceived);
    }

    private void onResultReceived(ActivityResult result) {
        // Only RESULT_OK triggers a refresh, and then both fragments call loadData(1).
        if (result != null && result.getResultCode() == RESULT_OK) {
            //删除刷新界面

            historyFragment.loadData(1);
            collectFragment.loadData(1);
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        clickProxy.setOnClickListener(this::onViewClicked);

        // Non-success results are ignored. A success shows the upgrade dialog when an upgrade bean
        // with non-zero status is present, and otherwise the no-update toast.
        requester.getSwitcherResult().observe(this, new Observer<DataResult<SwitcherConfigBean>>() {
            @Override
            public void onChanged(DataResult<SwitcherConfigBean> result) {
                if (result.getStatus().isSuccess()) {
                    if (result.getData() != null && result.getData().mUpgradeBean != null && result.getData().mUpgradeBean.status != 0) {
                        //弹出升级
                        showUpgrade(result.getData().mUpgradeBean);
                    } else {
                        ToastUtils.show(getString(R.string.ws_mine_no_update));
                    }
                }
            }
        });
    }

    /**
     * Starts the intent so that its result comes back to onResultReceived.
     */
    public void launchForResult(Intent intent) {
        activityResultLauncher.launch(intent);
    }

    /**
     * The three tab callbacks do nothing; tab switching is left to the bound layout.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public String getPageCode() {
        // The same code is passed as the first event id in the stat call in showSettingPopup.
        return "wkr328";
    }

    /**
     * Bound to the layout as vm.
     */
    public static class MineActivityStates extends StateHolder {
        /**
         * tab 列表
         */
        public final State<List<MainTabBean>> tabs = new State<>(null);
        public final State<Integer> pageLimit = new State<>(3);

        public final State<Boolean> visible = new State<>(true);

        /**
         * Stays empty unless initView can mask a user id.
         */
        public final State<String> userName = new State<>(""); //用户号

    }
}
