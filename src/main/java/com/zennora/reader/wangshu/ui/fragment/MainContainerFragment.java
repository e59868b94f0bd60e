/*
 * Hosts the bottom-tab pages: initTabs reads the tab list from a bundled JSON asset, builds a
 * child fragment for each known tab id, some through the router and some directly, and shows the
 * first page in R.id.frameLayout. onTabSelected then hides the old page and shows or adds the new
 * one, using the navigation controller handed over through onNavigationRequest. On tab 0, back
 * needs a second press within two seconds to finish the activity; on any other tab, back asks the
 * selector for tab 0. Bus events recolor the tab bar and forward back presses, and activity
 * results are passed on to every page.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.AssetsJsonUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;
import com.zennora.reader.wangshu.data.bean.MainTabBean;
import com.zennora.reader.wangshu.data.bean.SwitcherConfigBean;
import com.zennora.reader.wangshu.domain.event.Messages;
import com.zennora.reader.wangshu.domain.messenge.MainMessenger;
import com.zennora.reader.wangshu.domain.request.WsMainRequester;
import com.zennora.reader.wangshu.utils.OnNavigationControllerListener;

import me.majiajie.pagerbottomtabstrip.NavigationController;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class MainContainerFragment extends
        BaseFragment implements OnTabItemSelectedListener, OnNavigationControllerListener {

    /**
     * Obtained in initViewModel; its tab list and colors are bound to the layout as vm.
     */
    public MainContainerFragmentStates states;
    public WsMainRequester requester;
    public MainMessenger messenger;

    /**
     * Set only through onNavigationRequest and cleared in onDestroy, so each use checks it for
     * null.
     */
    public NavigationController tabSelector;
    /**
     * True from a first back press until the two-second timer fires; a back press while it is true
     * finishes the activity.
     */
    public boolean backPressed;

    public String sourceId;

    /**
     * One entry for each tab whose id is 0 to 4, in tab order; an entry can be null when the
     * router returns no page, and each use skips null entries.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Parsed from the bundled asset in initTabs and also set into states.tabList.
     */
    public List<SwitcherConfigBean.BottomTabConfig> bottomTabs;
    /**
     * Read from MMKV as JSON and passed to MainFragment; stays empty when nothing is stored or
     * parsing fails.
     */
    public List< MainTabBean > theaterTabs = new ArrayList<>();
    public List<MainTabBean> mainTabs = new ArrayList<>();

    /**
     * Set true once initTabs has built the pages, then true only while tab 0 is selected; it gates
     * the double-press exit.
     */
    public boolean fragmentsReady;

    /**
     * The source id goes into the arguments so it survives recreation; initTabs reads it back.
     */
    public static MainContainerFragment newInstance(String sourceId) {

        MainContainerFragment fragment = new MainContainerFragment();

        Bundle args = new Bundle();
        args.putString("ext_source_id",sourceId);
        fragment.setArguments(args);

        return fragment;
    }
    /**
     * Color values are resource ids, not resolved colors.
     */
    public static class MainContainerFragmentStates extends StateHolder {
        public final State<Boolean> isAlive = new State<>(true);
        public final State<List<SwitcherConfigBean.BottomTabConfig>> tabList = new State<>(new ArrayList<>());

        public final State<Integer> tabTextColor = new State<>(R.color.ws_white);
        public final State<Integer> tabBackgroundColor = new State<>(R.color.ws_color_0a000000);

    }


    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The BR ids must match the variables of ws_fragment_main_container.
        return new DataBindingConfig(
                R.layout.ws_fragment_main_container,
                BR.vm,
                states)
                .addBindingParam(BR.pageNavigationListener, this)
                .addBindingParam(BR.listener,this);
    }

    @Override
    public boolean isBackInterceptEnabled() {
        return true;
    }

    @Override
    public void initViewModel() {
        // Three scopes: states per activity, messenger per application, requester per fragment.
        states = getActivityScopeViewModel(MainContainerFragmentStates.class);
        messenger = getApplicationScopeViewModel(MainMessenger.class);
        requester = getFragmentScopeViewModel(WsMainRequester.class);
    }

    @Override
    public void onNavigationRequest(NavigationController tabSelector) {
        this.tabSelector = tabSelector;
    }

    @Override
    public void onBackPressed() {
        // Example: a first press on tab 0 shows the toast and sets backPressed; a second press
        // within 2 s stores the exit flag and finishes the activity; after 2 s onNext clears
        // backPressed, so a later press starts over.
        if(fragmentsReady ){
            if (!backPressed) {
                // 两秒内再次按返回键才退出
                Observable.create((ObservableEmitter<Object> e) -> {
                            // A single item is emitted and completed; only its delayed arrival on
                            // the main thread matters.
                            e.onNext(new Object());
                            e.onComplete();
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(this::doAdditionalActionBeforeDataInvoke)
                        .delay(2, TimeUnit.SECONDS)
                        .subscribe(new Observer<Object>() {
                            // Kept so onError and onComplete can dispose; onComplete follows the
                            // delayed onNext.
                            public Disposable disposable;

                            @Override
                            public void onSubscribe(Disposable d) {
                                disposable = d;
                            }

                            @Override
                            public void onNext(Object o) {
                                backPressed = false;
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (disposable != null && !disposable.isDisposed()) {
                                    disposable.dispose();
                                }
                            }

                            @Override
                            public void onComplete() {
                                if (disposable != null && !disposable.isDisposed()) {
                                    disposable.dispose();
                                }
                            }
                        });

            }else{
                MMKVUtils.getInstance().putBoolean("mmkv_key_ws_appexit_with_splash",true);
                mActivity.finish();
            }
        } else {
            if (tabSelector != null) {
                // Off tab 0, back switches to the first tab instead of exiting; fragmentsReady is
                // updated in onTabSelected if the selector reports the change.
                tabSelector.setSelect(0);
            }
        }
    }

    /**
     * Runs at subscription, so the toast and flag take effect immediately on the first press,
     * before the delay.
     */
    private void doAdditionalActionBeforeDataInvoke(Disposable disposable) throws Exception {
        ToastUtils.show("再按一次退出");
        backPressed = true;
    }

    public void onSyncTabs() {
        requester.loadSwitcherConfig();
        requester.loadTabConfig();
    }

    @Override
    public void initData() {
        // Pages are built before the bus observers are attached; observeBus uses
        // getViewLifecycleOwner, so this must run once a view exists.
        initTabs();
        observeBus();
    }

    public void updateTabColors(boolean isBlack) {
        // Black mode uses black for both text and background; otherwise white text on
        // ws_color_0a000000.
        states.tabTextColor.set(isBlack ? R.color.ws_black : R.color.ws_white);
        states.tabBackgroundColor.set(isBlack ? R.color.ws_black : R.color.ws_color_0a000000);
    }

    public final void initTabs() {
        // Without arguments, sourceId stays null and is passed on as null.
        if(getArguments()!=null){
            sourceId = getArguments().getString("ext_source_id");
        }
        // 从assets读取底部tab配置
        bottomTabs = new Gson().fromJson(
                AssetsJsonUtils.readAssetAsString(mActivity,"local_channel_package_tab.json"),
                new com.google.gson.reflect.TypeToken<List<SwitcherConfigBean.BottomTabConfig>>() {}.getType()
        );
        // The tab bar and the page list below come from the same parsed list, which keeps their
        // order aligned.
        states.tabList.set(bottomTabs);


        String theaterTabs = MMKVUtils.getInstance().getString("mmkv_key_theater_tab_list");
        // An empty or unparsable stored list keeps the empty default list.
        if(!TextUtils.isEmpty(theaterTabs)){
            try {
                this.theaterTabs = new Gson().fromJson(theaterTabs,
                        new com.google.gson.reflect.TypeToken<List<MainTabBean>>() {
                        }.getType());
            }catch (Exception ignore){}
        }

        // Ids map to pages: 0 the /homepage/content/container route, 1 MainFragment, 2 the
        // /novel/container route, 3 MineFragment, 4 the /novel/bookshelf route; any other id adds
        // no entry.
        for (int i = 0; i < bottomTabs.size(); i++) {
            if (bottomTabs.get(i).id == 0) {
                //首页短剧
                Fragment homeFragment = (Fragment) RouterHelper.getInstance().build("/homepage/content/container")
                        .withInt("homepage_tab_position", 0)
                        .withInt("homepage_tab_max_position", 3)
                        .navigation();
                fragments.add(homeFragment);
            } else if (bottomTabs.get(i).id == 1) {
                fragments.add(MainFragment.newInstance(sourceId,this.theaterTabs));
            } else if (bottomTabs.get(i).id == 2) {
                //书城
                fragments.add((Fragment) RouterHelper.getInstance().build("/novel/container")
                        .navigation());
            } else if (bottomTabs.get(i).id == 3) {
                fragments.add(MineFragment.newInstance());
            } else if (bottomTabs.get(i).id == 4) {
                //书架
                fragments.add((Fragment) RouterHelper.getInstance().build("/novel/bookshelf")
                        .navigation());
            }
        }

        // Set before the first page is shown, so back handling on tab 0 works at once.
        fragmentsReady = true;


        FragmentTransaction trans = getChildFragmentManager().beginTransaction();
        // After a recreation the restored tab pages are removed, so the fresh ones are not
        // stacked over them.
        for (Fragment restored : getChildFragmentManager().getFragments()) {
            trans.remove(restored);
        }
        // Tab 0 is shown if it is already attached, otherwise added, so it is not attached twice.
        if (fragments.get(0) == null) {
            // a tab whose module is not in this app has no page
        } else if (fragments.get(0).isAdded()) {
            trans.show(fragments.get(0));
        } else {
            trans.add(R.id.frameLayout, fragments.get(0), MainFragment.TAG);
        }
        trans.commitAllowingStateLoss();
        // Executed at once, so the first page is attached before initData goes on to observeBus.
        getChildFragmentManager().executePendingTransactions();
    }


    public final void observeBus() {
        // Both observers are tied to the view lifecycle and stop when the view is destroyed.
        LiveDataBus.getInstance().getTypedLiveData("common_main_bottom_tab_change_black", Boolean.class)
                .observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isBlack) {
                        updateTabColors(isBlack);
                    }
                });
        LiveDataBus.getInstance().getTypedLiveData("common_sync_sync_main_key_back", Boolean.class)
                .observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isBack) {
                        // Any value posted on this key, true or false, runs the same handling as
                        // the system back key.
                        onBackPressed();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                //只保留请求码的低16位
                if (fragment != null) {
                    // The code is masked to its low 16 bits, e.g. 0x10005 becomes 0x0005.
                    fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tabSelector = null;
        // Clears the selector reference and marks the page as no longer alive in the shared
        // states.
        states.isAlive.set(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A Messages with code 1 is sent on the application-scoped messenger on every pause.
        messenger.input(new Messages(1));
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * 页面切换时，处理Fragment的展示
     * @param toPosition 当前需要展示Fragment索引
     * @param fromPosition 需要隐藏的Fragment索引
     */
    @Override
    public void onTabSelected(int toPosition, int fromPosition) {
        // Both positions must be below fragments.size(), otherwise the switch does nothing.
        if (fragments != null && fragments.size() > 0 && fragments.size() > toPosition
                && fragments.size() > fromPosition
        ) {

            //位于第一个tab时才执行双击退出逻辑
            fragmentsReady = toPosition == 0;

            //当前需要展示Fragment， 需要隐藏Fragment
            Fragment newFragment = fragments.get(toPosition);
            Fragment oldFragment = fragments.get(fromPosition);

            if (newFragment != null) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                if(oldFragment!=null){
                    // Hiding keeps the old page attached, so its state remains for the next switch
                    // back.
                    transaction.hide(oldFragment);
                }
                // 新Fragment 是否已经被添加
                if (newFragment.isAdded()) {
                    transaction.show(newFragment);
                } else {
                    // MainFragment pages are added with MainFragment.TAG; all other pages are
                    // added without a tag.
                    if(newFragment instanceof MainFragment){
                        transaction.add(R.id.frameLayout, newFragment,MainFragment.TAG);
                    }else{
                        transaction.add(R.id.frameLayout, newFragment);
                    }

                }
                transaction.commitAllowingStateLoss();
                // Executed at once, so isAdded is already current for the next tab switch.
                getChildFragmentManager().executePendingTransactions();
            }
        }
    }

    @Override
    public void onTabReselected(int index) {
        if (fragments != null && fragments.size() > 0 && fragments.size() > index
                && index >= 0) {
            Fragment targetFragment = fragments.get(index);
            if (targetFragment != null) {
                // Reselecting a tab posts its index on the auto-refresh key, so observers of that
                // key know which tab was tapped again.
                LiveDataBus.getInstance().getLiveData("common_auto_refresh_content").postValue(index);
            }
        }
    }

}
