/*
 * Main novel container page reachable through the router. It loads the tab list from a bundled
 * JSON asset into both the state holder and the pager adapter, and restyles the custom tab views
 * and the status bar whenever a tab is selected. It also shows a "continue reading" card for the
 * book cached in MMKV: showContinueCard fills it from initView, an RxJava timer kept in disposable
 * hides it after five seconds, and clicks routed through clickProxy close it or open the reader.
 * Selecting the last tab switches to a white theme, which decides the status bar style, and
 * hidden-state changes are forwarded to the selected tab's child page.
 */
package com.zennora.reader.jinshu.module_novel.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderReadingBook;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.AssetsJsonUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.StatusBarStyleUtil;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.adapter.MainTabAdapter;
import com.zennora.reader.jinshu.module_novel.data.bean.MainTabBean;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

import com.google.gson.reflect.TypeToken;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

@Route(path = "/novel/container")
public class NovelMainFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

    /**
     * Current tab definitions; replaced wholesale by initData and searched by selectTabById to map
     * a nav id to a position.
     */
    public List<MainTabBean> tabs = new ArrayList<>();
    public MainTabAdapter tabAdapter;
    public MainNovelStates states;
    public ClickProxy clickProxy;
    /**
     * Position last reported by onTabSelected; stays -1 until a tab is selected, so
     * onHiddenChanged looks up the tag "f-1" before that.
     */
    public int selectedTabIndex = -1;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The adapter is created while building the config so the same instance is bound to the
        // layout and later filled by initData.
        tabAdapter = new MainTabAdapter(this);
        // clickProxy is assigned inside this chain, and initListener attaches onClick to it, so
        // initListener depends on this config having been built first.
        return new DataBindingConfig(R.layout.novel_main_fragment, BR.states, states)
                .addBindingParam(BR.fragment, this)
                .addBindingParam(BR.pageListener, new OnPageChangeCallbackListener())
                .addBindingParam(BR.clickProxy, clickProxy = new ClickProxy())
                .addBindingParam(BR.adapter, tabAdapter)
                .addBindingParam(BR.ownerFragment, this);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(MainNovelStates.class);
    }

    /**
     * Pending five-second auto-hide timer for the continue card; disposed before a new one starts
     * and in onDestroy.
     */
    public Disposable disposable;

    @Override
    public void initView() {
        showContinueCard();
    }

    @Override
    public void initData() {
        super.initData();
        // Any previous list is cleared and then replaced by a fresh parse of the asset, so
        // repeated initData calls don't accumulate tabs.
        if (CollectionUtils.isNotEmpty(tabs)) {
            tabs.clear();
        }
        // Gson needs the anonymous TypeToken to keep the generic List<MainTabBean> type at
        // runtime.
        tabs = new Gson().fromJson(AssetsJsonUtils.readAssetAsString(mActivity, "local_novel_tab.json"), new TypeToken<List<MainTabBean>>() {
        }.getType());
        // The same list instance goes to the bound state and to the adapter, and only after that
        // is the loading flag cleared.
        states.tabList.set(tabs);
        tabAdapter.setData(tabs);
        onTabsReady();
        states.loading.set(false);
    }

    /**
     * Empty final hook called once the tabs are set; being final it cannot be overridden by
     * subclasses.
     */
    public final void onTabsReady() {
    }

    @Override
    public void initListener() {
        super.initListener();
        clickProxy.setOnClickListener(this::onClick);
    }

    private void onClick(View view) {
        int id = view.getId();
        // Clicks arriving after the fragment is no longer alive are dropped before any navigation
        // or state change.
        if (!isFragmentAlive()) {
            return;
        }
        if (id == R.id.iv_search) {
            RouterHelper.getInstance().build("/search/main/container").navigation();
        } else if (id == R.id.continue_view) {
            ReaderReadingBook b = MMKVUtils.getInstance().getParcelable("mmkv_key_reading_book", ReaderReadingBook.class);
            // The card is hidden before the null check, so a tap dismisses it even when no cached
            // book is found.
            states.showContinueView.set(false);
            if (b == null) return;
            // Records the reading path and a click event carrying the book id before opening the
            // reader; if putting the id fails the event is sent with an empty JSON object.
            NewStat.getInstance().recordBookPath("wkr33703");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("book_id", String.valueOf(b.getBookId()));
            } catch (Exception e) {
                // ignore
            }
            NewStat.getInstance().recordClickEvent(null,
                    "wkr337", "wkr33703",
                    "wkr3370301",
                    null,
                    System.currentTimeMillis(),
                    jsonObject);

            // Opens the reader with param_from 0 and the cached book's id.
            RouterHelper.getInstance()
                    .build("/reader/main/container")
                    .withInt("param_from", 0)
                    .withInt("book_id", b.getBookId())
                    .navigation();
        } else if (id == R.id.close_iv) {
            // The close button only hides the card; the cached book stays in MMKV and the card can
            // appear again on the next showContinueCard.
            states.showContinueView.set(false);
        }
    }

    /**
     * Given nav id, select the corresponding tab.
     */
    public void selectTabById(int navId) {
        // Linear search for the first tab whose tabId equals navId; its position goes to
        // selectedTabPos, and when no tab matches nothing changes.
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).tabId == navId) {
                states.selectedTabPos.set(i);
                break;
            }
        }
    }

    /**
     * Shows the card only when a book is cached and the application does not ask to hide it; in
     * every other case showContinueView is left as it was.
     */
    public final void showContinueCard() {
        boolean canShow = true;
        // 获取当前阅读的小说缓存
        ReaderReadingBook b = MMKVUtils.getInstance().getParcelable("mmkv_key_reading_book", ReaderReadingBook.class);
        if (b == null) return;


        if (ReaderApplication.getInstance().shouldHideReadingCard()) {
            canShow = false;
        }

        if (canShow) {
            states.showContinueView.set(true);
            states.coverUrl.set(b.getCoverUrl());
            states.bookName.set(b.getBookName());
            // Example: a chapter seq id of 12 gives "已阅读至 · 第12章".
            states.readProgress.set("已阅读至 · " + "第" + b.getChapterSeqId() + "章");


            // A running timer is cancelled first so only the latest display starts a countdown.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            // 5 秒后自动隐藏继续阅读卡片
            disposable = Observable.just(1).delay(5, TimeUnit.SECONDS)
                    .subscribe(integer -> {
                        hideContinueView(integer);
                    });

        }

    }


    private void hideContinueView(Integer integer) throws Exception {
        // Does nothing once the fragment is gone or detached; otherwise clears the card flag only
        // while it is still true.
        if (!isFragmentAlive() || !isAdded()) {
            return;
        }
        if (Boolean.TRUE.equals(states.showContinueView.get())) {
            states.showContinueView.set(false);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Order matters: updateTabStyles sets isWhiteTheme, which is read right after to pick the
        // status bar style.
        selectedTabIndex = tab.getPosition();
        onTabChanged(tab);
        updateTabStyles(tab);


        // The white theme (last tab) gets STYLE_LIGHT; every other tab passes style 2.
        if (states.isWhiteTheme.get()) {
            StatusBarStyleUtil.setStatusBarStyle(getActivity(), StatusBarStyleUtil.STYLE_LIGHT);
        } else {
            StatusBarStyleUtil.setStatusBarStyle(getActivity(), 2);
        }
    }

    /**
     * Empty final hook called on every selection before the styles are updated.
     */
    public final void onTabChanged(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    // 根据 tab 是否选中来设置指示器和文字颜色
    public final void updateTabStyles(TabLayout.Tab tab) {
        // 确保自定义视图存在
        if (tab.getCustomView() == null) {
            // Tabs without a custom view are left unstyled, since the name and indicator views are
            // looked up inside it.
            return;
        }
/**
 *  当前tab === tab 是不是最后一个
 *  true  tab.getPosition() == states.tabList.get().size() - 1
 */
        boolean isCurrent = tab.getPosition() == states.tabList.get().size() - 1;

        // 获取父级 TabLayout
        TabLayout tabLayout = tab.parent;
        // isCurrent is true only for the last position of states.tabList, e.g. with 4 tabs only
        // position 3. When tab.parent is null no tab is restyled and the theme flag is not
        // touched.
        if (tabLayout != null) {
            // Every tab is reset in one pass: the selected one gets black bold text and a visible
            // orange indicator, the rest grey normal text and a hidden indicator.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                // 获取每个 Tab
                TabLayout.Tab currentTab = tabLayout.getTabAt(i);
                if (currentTab != null && currentTab.getCustomView() != null) {
                    //当前tab item
                    TextView textView = currentTab.getCustomView().findViewById(R.id.navel_tv_tab_name);
                    // 找到 View
                    View indicatorView = currentTab.getCustomView().findViewById(R.id.navel_tab_indicator);

                    if (i == tab.getPosition()) {
                        // 设置选中 Tab 的下划线显示和文字颜色
                        textView.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        indicatorView.setBackgroundResource(R.drawable.common_shape_main_tab_indicator_orange); // 橙色下划线
                        indicatorView.setVisibility(View.VISIBLE); // 显示下划线
                    } else {
                        // 设置未选中 Tab 的样式
                        textView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999));
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        indicatorView.setVisibility(View.GONE); // 隐藏下划线
                    }
                }
            }

            // 选中tabItem view
            TextView selectedTextView = tab.getCustomView().findViewById(R.id.navel_tv_tab_name);
            // 找到 View
            View selectedIndicatorView = tab.getCustomView().findViewById(R.id.navel_tab_indicator);

            // After the pass the selected tab's colours are overridden: on the last tab white
            // text, a white indicator and isWhiteTheme true, otherwise black, orange and false.
            // Bold text and indicator visibility from the loop are kept.
            if (isCurrent) {
                //判断当前tab item 是否为白色 主题
                states.isWhiteTheme.set(true);
                // 设置当前点击 Tab 的样式
                selectedTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.white)); // 当前Tab文字为白色
                selectedIndicatorView.setBackgroundResource(R.drawable.common_shape_main_tab_indicator_white); // 当前Tab下划线为白色
            } else {
                //判断当前tab item 是否为白色 主题
                states.isWhiteTheme.set(false);
                selectedTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.black)); // 当前Tab文字为黑色
                selectedIndicatorView.setBackgroundResource(R.drawable.common_shape_main_tab_indicator_orange); // 橙色下划线
            }
        }
    }

    /**
     * Bound state for the main layout. The fragment writes tabList, selectedTabPos, isWhiteTheme,
     * loading and the continue-card fields; cacheLimit is only given its initial value here, and
     * showHeader is cleared in onDestroy.
     */
    public static class MainNovelStates extends StateHolder {
        public final State<List<MainTabBean>> tabList = new State<>(new ArrayList<>());

        public final State<Integer> cacheLimit = new State<>(3);

        public final State<Boolean> showHeader = new State<>(true);

        public final State<Boolean> isWhiteTheme = new State<>(false);

        public final State<Integer> selectedTabPos = new State<>(-1);

        public final State<Boolean> showContinueView = new State<>(false);
        public final State<String> coverUrl = new State<>("");
        public final State<String> readProgress = new State<>("");
        public final State<String> bookName = new State<>("");

        public final State<Boolean> loading = new State<>(false);

    }

    /**
     * Page callback bound to the pager; each override only calls the parent, so page changes
     * trigger nothing in this fragment.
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Child pages are looked up by the tag "f" + position, the tag FragmentStateAdapter gives
        // a page whose item id equals its position; if no page is found, none is notified.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(
                "f" + selectedTabIndex);
        if (fragment != null) {
            fragment.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The header flag is cleared and any pending auto-hide timer is cancelled so it no longer
        // calls back into this fragment.
        states.showHeader.set(false);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
