/*
 * Runs a search screen with several parts: a text box whose edits fetch keyword suggestions, a
 * collapsible search history stored as JSON in MMKV, a paged guess grid, fixed rank tabs, and a
 * ViewPager with one result fragment per result tab. Every way of starting a search leads into
 * search(): the editor action, the search buttons, a history, suggestion or guess item, or an
 * incoming key. search() updates the history, passes the word to the result fragments and loads
 * the current tab. The layout reads the SearchStates flags that each handler sets. Back first
 * clears results or suggestions, and leaves the screen only when neither is shown.
 */
package com.zennora.reader.jinshu.module_search.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_search.BR;
import com.zennora.reader.jinshu.module_search.R;
import com.zennora.reader.jinshu.module_search.adapter.SearchGuessAdapter;
import com.zennora.reader.jinshu.module_search.adapter.SearchHistoryAdapter;
import com.zennora.reader.jinshu.module_search.adapter.SearchKeywordAdapter;
import com.zennora.reader.jinshu.module_search.adapter.SearchRankAdapter;
import com.zennora.reader.jinshu.module_search.adapter.SearchResultAdapter;
import com.zennora.reader.jinshu.module_search.data.SearchGuessBean;
import com.zennora.reader.jinshu.module_search.data.SearchRankTaBean;
import com.zennora.reader.jinshu.module_search.data.SearchResultTabBean;
import com.zennora.reader.jinshu.module_search.data.bean.SearchAssociateBean;
import com.zennora.reader.jinshu.module_search.data.bean.SearchType;
import com.zennora.reader.jinshu.module_search.domain.messenger.SearchMessages;
import com.zennora.reader.jinshu.module_search.domain.messenger.SearchMessenger;
import com.zennora.reader.jinshu.module_search.domain.request.SearchRequest;
import com.zennora.reader.jinshu.module_search.domain.states.SearchStates;
import com.zennora.reader.jinshu.module_search.ui.fragment.SearchResultFragment;

import io.reactivex.Observable;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;
import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/search/main/container")
public class SearchActivity extends BaseActivity {

    public SearchStates mSearchStates;
    public SearchRequest mSearchRequest;
    public ClickProxy mClickProxy;

    public SearchHistoryAdapter mHistoryAdapter;
    public SearchGuessAdapter mGuessAdapter;
    public SearchRankAdapter mRankAdapter;
    public EditTextChangeProxy mEditTextChangeProxy;
    public SearchKeywordAdapter mKeywordAdapter;
    public SearchResultAdapter mResultAdapter;
    public SearchMessenger mSearchMessenger;

    public final String searchTag = "tagSearchOak";
    /**
     * Number of guess items asked for per page; it is sent with pageIndex on each guess request.
     */
    public final int pageSize = 6;
    /**
     * Zero-based guess page. initView resets it to 0 and each change click adds one, so the second
     * click asks for page 2 with 6 items.
     */
    public int pageIndex = 0;
    /**
     * Cap on stored history entries. Since search() inserts at the front, saveAndShowHistory keeps
     * the 20 most recent.
     */
    public final int maxHistoryCount = 20;

    /**
     * An empty value means onCreate starts no search. A "search_key" extra replaces it through
     * autowiring and through readSearchKeyFromIntent.
     */
    @Autowired(name = "search_key")
    public String searchKey = "";

    /**
     * Result page selected in the ViewPager, kept by OnResultPageChangeCallback; search() calls
     * loadData only on the fragment at this index.
     */
    public int currentTabIndex = 0;
    /**
     * Holds one fragment per result tab, in tab order, so index i matches tab i. It is empty when
     * buildResultTabs returns no tabs.
     */
    public List<SearchResultFragment> resultFragments = new ArrayList<>();

    /**
     * Builds the adapters, proxies and listeners and hands them to the layout as binding params.
     * mSearchStates is passed as the vm param, so initViewModel needs to have run first.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        mHistoryAdapter = new SearchHistoryAdapter();
        // Tapping the delete icon in a history row removes that entry, while tapping the row
        // itself searches it.
        mHistoryAdapter.addOnItemChildClickListener(R.id.delete_history_iv, (adapter, view, position) -> onHistoryDeleteClick(adapter, view, position));
        mHistoryAdapter.setOnItemClickListener((adapter, view, position) -> onHistoryItemClick(adapter, view, position));
        mKeywordAdapter = new SearchKeywordAdapter();
        mKeywordAdapter.setOnItemClickListener((adapter, view, position) -> onKeywordItemClick(adapter, view, position));
        return new DataBindingConfig(R.layout.search_activity, BR.vm, mSearchStates)
                .addBindingParam(BR.click, mClickProxy = new ClickProxy())
                .addBindingParam(BR.historyLayoutManager, new LinearLayoutManager(this, RecyclerView.VERTICAL, false))
                .addBindingParam(BR.historyAdapter, mHistoryAdapter)
                .addBindingParam(BR.guessLayoutManager, new GridLayoutManager(this, 2))
                .addBindingParam(BR.guessAdapter, mGuessAdapter = new SearchGuessAdapter())
                .addBindingParam(BR.editTextChangeProxy, mEditTextChangeProxy = new EditTextChangeProxy())
                .addBindingParam(BR.pageChangeCallback, new OnResultPageChangeCallback())
                .addBindingParam(BR.rankAdapter, mRankAdapter = new SearchRankAdapter(this))
                .addBindingParam(BR.rankTabSelectedListener, new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        styleRankTab(tab, true);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        styleRankTab(tab, false);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                })
                .addBindingParam(BR.keywordLayoutManager, new LinearLayoutManager(this, RecyclerView.VERTICAL, false))
                .addBindingParam(BR.keywordAdapter, mKeywordAdapter)
                .addBindingParam(BR.resultAdapter, mResultAdapter = new SearchResultAdapter(this))
                .addBindingParam(BR.resultTabSelectedListener, new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        styleResultTab(tab, true);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        styleResultTab(tab, false);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                })
                .addBindingParam(BR.editorActionListener, new TextView.OnEditorActionListener() {
                    // Any editor action searches the current keyword, or shows a toast asking for
                    // input when the keyword is empty.
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        String inputString = mSearchStates.keyword.get();
                        if (!TextUtils.isEmpty(inputString)) {
                            search(inputString);
                        } else {
                            ToastUtils.show("请输入搜索内容！");
                        }
                        // Both branches return true, so the action is always consumed.
                        return true;
                    }
                });
    }

    @Override
    public void initViewModel() {
        mSearchStates = getActivityScopeViewModel(SearchStates.class);
        mSearchRequest = getActivityScopeViewModel(SearchRequest.class);
        mSearchMessenger = getActivityScopeViewModel(SearchMessenger.class);
    }

    /**
     * Back steps out in layers. If results are shown, or else if suggestions are shown, both flags
     * are reset and the keyword is cleared. Only when neither is visible does the default back
     * handling run.
     */
    @Override
    public void onBackPressed() {
        if (Boolean.TRUE.equals(mSearchStates.showResult.get())) {
            mSearchStates.showAssociate.set(false);
            mSearchStates.showResult.set(false);
            mSearchStates.keyword.set("");
            return;
        }
        if (Boolean.TRUE.equals(mSearchStates.showAssociate.get())) {
            mSearchStates.showAssociate.set(false);
            mSearchStates.showResult.set(false);
            mSearchStates.keyword.set("");
            return;
        }
        super.onBackPressed();
    }

    /**
     * Copies the incoming key into the keyword and, when it is non-empty, searches it at once.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSearchStates.keyword.set(searchKey);
        if (!TextUtils.isEmpty(searchKey)) {
            search(searchKey);
        }
    }

    /**
     * Shows at most two history entries at first. More than two stored gives historyState 0 with
     * the first two shown, none gives -1, and one or two gives 1 with all shown. For example, 5
     * stored entries show the first 2 with state 0.
     */
    @Override
    public void initData() {
        readSearchKeyFromIntent();
        List<String> history = loadHistory();
        int originHistorySize = CollectionUtils.sizeOf(history);
        if (originHistorySize > 2) {
            mSearchStates.historyState.set(0);
            mHistoryAdapter.submitList(history.subList(0, 2));
        } else if (originHistorySize <= 0) {
            mSearchStates.historyState.set(-1);
        } else {
            mHistoryAdapter.submitList(history);
            mSearchStates.historyState.set(1);
        }
    }

    /**
     * Connects the click proxy to onViewClick, the suggestion results to onAssociateResultLoaded,
     * and the text watcher that requests suggestions.
     */
    @Override
    public void initObserver() {
        mClickProxy.setOnClickListener(view -> onViewClick(view));
        mSearchRequest.getAssociateResult().observe(this, result -> onAssociateResultLoaded(result));
        mEditTextChangeProxy.setWatcher(textWatcher);
    }

    @Override
    public void initView() {
        // The rank tabs are a fixed list, and the same list goes to the rank adapter.
        mSearchStates.rankTabs.set(buildRankTabs());
        mRankAdapter.setRankTabs(mSearchStates.rankTabs.get());

        // Creates one result fragment per result tab, in tab order, and gives the list to the
        // pager adapter.
        mSearchStates.resultTabs.set(buildResultTabs());
        for (SearchResultTabBean searchResultTabBean : mSearchStates.resultTabs.get()) {
            resultFragments.add(SearchResultFragment.newInstance(searchResultTabBean.getSearchType()));
        }
        mResultAdapter.setData(resultFragments);

        // Messenger code 1 turns the guess loading flag on and code 2 turns it off; other codes
        // are ignored.
        mSearchMessenger.output(this, new Observer<SearchMessages>() {
            @Override
            public void onChanged(SearchMessages searchMessages) {
                switch (searchMessages.code) {
                    case 1:
                        mSearchStates.guessLoading.set(true);
                        break;
                    case 2:
                        mSearchStates.guessLoading.set(false);
                        break;
                }
            }
        });
        mGuessAdapter.setOnItemClickListener((adapter, view, position) -> onGuessItemClick(adapter, view, position));
        mSearchRequest.getGuessListResult().observe(this, result -> onGuessResultLoaded(result));

        // The first guess request asks for page 0; the loading flag stays set until
        // onGuessResultLoaded clears it.
        mSearchStates.guessLoading.set(true);
        pageIndex = 0;
        mSearchRequest.requestGuessList(pageIndex, pageSize);

        // Each time showResult becomes false, every result fragment is reset and resultIndex goes
        // back to 0, so the next search starts from a clean state.
        mSearchStates.showResult.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable o, int propertyId) {
                if (Boolean.FALSE.equals(mSearchStates.showResult.get())) {
                    for (SearchResultFragment resultFragment : resultFragments) {
                        resultFragment.reset();
                    }
                    mSearchStates.resultIndex.set(0);
                }
            }
        });
    }

    @Override
    public String getPageCode() {
        return "wkr5";
    }

    /**
     * Handles clicks from the bound click proxy by view id. The search text and the search icon
     * both search the keyword, or show a toast when it is empty.
     */
    private void onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.loading_view) {
        } else if (viewId == R.id.back_iv) {
            onBackPressed();
        } else if (viewId == R.id.search_tv) {
            if (!TextUtils.isEmpty(mSearchStates.keyword.get())) {
                search(mSearchStates.keyword.get());
            } else {
                ToastUtils.show("请输入搜索内容！");
            }
        } else if (viewId == R.id.search_iv) {
            if (!TextUtils.isEmpty(mSearchStates.keyword.get())) {
                search(mSearchStates.keyword.get());
            } else {
                ToastUtils.show("请输入搜索内容！");
            }
        } else if (viewId == R.id.clear_key_iv) {
            mSearchStates.keyword.set("");
            mSearchStates.showResult.set(false);
        } else if (viewId == R.id.operate_history_tv) {

            // Acts as a toggle. When history is expanded, a click clears the whole history, both
            // stored and shown; otherwise it shows every stored entry with state 1.
            if (Boolean.TRUE.equals(mSearchStates.historyExpanded.get())) {
                saveAndShowHistory(new LinkedList<>());
            } else {
                mSearchStates.historyState.set(1);
                mHistoryAdapter.submitList(loadHistory());
            }

            // Flips historyExpanded after acting, so a clear leaves it collapsed and an expand
            // leaves it expanded. A null value is handled as collapsed for the action and is then
            // set to false.
            mSearchStates.historyExpanded.set(Boolean.FALSE.equals(mSearchStates.historyExpanded.get()));
        } else if (viewId == R.id.change_tv) {
            // Empties the grid and asks for the next page. pageIndex only grows, so page 0 is not
            // asked for again until initView runs.
            mGuessAdapter.submitList(null);
            mSearchStates.guessLoading.set(true);
            pageIndex = pageIndex + 1;
            mSearchRequest.requestGuessList(pageIndex, pageSize);

        }
    }

    /**
     * Suggestions are shown only for a non-null, non-empty list. Any other result empties
     * associateList, hides the suggestion panel and clears the keyword adapter.
     */
    private void onAssociateResultLoaded(DataResult result) {
        if (result != null && result.getData() != null && CollectionUtils.isNotEmpty((List<SearchAssociateBean.AssociateBean>) result.getData())) {
            mSearchStates.associateList.set((List<SearchAssociateBean.AssociateBean>) result.getData());
            mSearchStates.showAssociate.set(true);
            mKeywordAdapter.submitList((List<SearchAssociateBean.AssociateBean>) result.getData());
        } else {
            mSearchStates.associateList.set(new ArrayList<>());
            mSearchStates.showAssociate.set(false);
            mKeywordAdapter.submitList(null);

        }
    }

    /**
     * A non-empty guess list fills the grid and sets hasGuess; a null or empty result clears both.
     * The loading flag is cleared in either case.
     */
    private void onGuessResultLoaded(DataResult result) {
        if (result != null && CollectionUtils.isNotEmpty((List<SearchGuessBean>) result.getData())) {
            mGuessAdapter.submitList((List<SearchGuessBean>) result.getData());
            mSearchStates.hasGuess.set(true);
        } else {
            mGuessAdapter.submitList(null);
            mSearchStates.hasGuess.set(false);
        }
        mSearchStates.guessLoading.set(false);
    }

    /**
     * The item is removed from the adapter first, and the full stored history without that item
     * then becomes the new saved history.
     */
    private void onHistoryDeleteClick(BaseQuickAdapter adapter, View view, int position) {
        // The entry is read before removeAt, because after removal the position points at a
        // different row.
        String removed = (String) adapter.getItem(position);
        adapter.removeAt(position);
        List<String> stored = loadHistory();
        // Only the first stored match is removed; saveAndShowHistory then applies the collapse
        // rules again and saves.
        stored.remove(removed);
        saveAndShowHistory(stored);
    }

    /**
     * Searching a tapped history entry also moves it to the front of the history.
     */
    private void onHistoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        String itemStr = (String) adapter.getItem(position);
        if (!TextUtils.isEmpty(itemStr)) {
            search(itemStr);
        }
    }

    /**
     * 选中搜索关键词
     */
    private void onKeywordItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null bean or an empty word is ignored.
        SearchAssociateBean.AssociateBean associateBean = (SearchAssociateBean.AssociateBean) adapter.getItem(position);
        if (associateBean != null) {
            String associate = associateBean.getWord();
            if (!TextUtils.isEmpty(associate)) {
                search(associate);
            }
        }
    }

    /**
     * 根据用户选中的item进行搜索
     */
    private void onGuessItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item or an empty text is ignored.
        SearchGuessBean guessBean = (SearchGuessBean) adapter.getItem(position);
        if (guessBean != null && !TextUtils.isEmpty(guessBean.getItem())) {
            search(guessBean.getItem());
        }
    }

    /**
     * 根据查询词进行搜索
     */
    public final void search(String word) {
        // An empty word does nothing. Otherwise the word moves to the front of the history: [b, a,
        // c] with word a gives [a, b, c], and a new word d gives [d, b, a, c], trimmed to 20.
        if (!TextUtils.isEmpty(word)) {
            List<String> searchHistory = loadHistory();
            searchHistory.remove(word);
            searchHistory.add(0, word);
            saveAndShowHistory(searchHistory);

            //具体Fragment搜索
            for (SearchResultFragment resultFragment : resultFragments) {
                // Every fragment receives the word, but only the fragment at currentTabIndex is
                // asked to load below.
                resultFragment.search(word);
            }
            // Skipped if resultFragments is empty, as happens when no result tab is built.
            if (currentTabIndex < resultFragments.size()) {
                resultFragments.get(currentTabIndex).loadData(word, true);
            }

            // The watcher is removed before the keyword is written back and is put back 500 ms
            // later by restoreTextWatcher. Because afterTextChanged sets showResult to false, a
            // text change reaching it within that window would hide the results shown below.
            mEditTextChangeProxy.setWatcher(null);
            // The keyword is written only when it differs, as when a history, suggestion or guess
            // item is searched.
            if (!word.equals(mSearchStates.keyword.get())) {
                mSearchStates.keyword.set(word);
            }

            // Pending requests are cancelled before the suggestion list, panel and adapter are
            // cleared, so that the result view takes over.
            mSearchRequest.cancelRequests();
            mSearchStates.associateList.set(new ArrayList<>());
            mSearchStates.showAssociate.set(false);
            mKeywordAdapter.submitList(null);

            //发起查询
            mSearchStates.showResult.set(true);
            mSearchStates.searchStarted.set(true);

            //隐藏键盘
            hideKeyboard();

            //500毫秒后重新挂上输入监听
            Observable.just(1).delay(500, TimeUnit.MILLISECONDS)
                    .subscribe(integer -> restoreTextWatcher(integer));

            mSearchRequest.cancelRequests();

        }
    }

    /**
     * Runs on the delayed emission and reattaches the shared watcher to the edit text proxy; the
     * emitted value is not used.
     */
    private void restoreTextWatcher(Integer integer) throws Exception {
        mEditTextChangeProxy.setWatcher(textWatcher);
    }

    /**
     * A non-empty edit requests suggestions for the whole text, copies it into keyword and hides
     * the results. Clearing the box empties the suggestions, hides both panels and sets keyword to
     * empty.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s)) {
                mSearchRequest.requestAssociate(s.toString());
                mSearchStates.keyword.set(s.toString());
                mSearchStates.showResult.set(false);
            } else {
                mSearchStates.associateList.set(new ArrayList<>());
                mSearchStates.showAssociate.set(false);
                mSearchStates.showResult.set(false);
                mSearchStates.keyword.set("");
            }
        }
    };

    /**
     * Uses the decor view's window token; if there is no decor view yet, the keyboard is left as
     * it is.
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getWindow().peekDecorView();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * searchKey is replaced only when the intent has a "search_key" extra.
     */
    public final void readSearchKeyFromIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("search_key")) {
            searchKey = intent.getStringExtra("search_key");
        }
    }

    /**
     * History is stored in MMKV as a JSON string array. An empty value or a parse failure gives an
     * empty LinkedList, which callers then modify in place.
     */
    public final List<String> loadHistory() {
        String historyJson = MMKVUtils.getInstance().getString("mmkv_key_search_history_list");
        List<String> history = new LinkedList<>();
        if (!TextUtils.isEmpty(historyJson)) {
            try {
                history = new Gson().fromJson(historyJson, new TypeToken<List<String>>() {
                }.getType());
            } catch (Throwable ignore) {
            }
        }
        return history;
    }


    /**
     * 创建结果的搜索类型
     */
    public final List<SearchResultTabBean> buildResultTabs() {
        // Depends on the "mmkv_key_tab_video_show" flag. When it is off the list is empty; when it
        // is on, there is one VIDEO tab whose label depends on the app's package name.
        List<SearchResultTabBean> tabs = new ArrayList<>();
        boolean showTabVideo = MMKVUtils.getInstance().getBoolean("mmkv_key_tab_video_show", false);
        String videoName = "com.zennora.reader.jinshu".equals(getPackageName()) ? "视频" : "短剧";
        if (showTabVideo) {
            tabs.add(new SearchResultTabBean(videoName, SearchType.VIDEO));
        }
        return tabs;
    }

    /**
     * Trims the list to 20 entries, shows it using the same rules as initData unless history is
     * expanded, and then stores the trimmed list. For example, 25 entries while collapsed keeps
     * 20, shows the first 2 and sets state 0; while expanded it shows all 20 with state 1.
     */
    public final void saveAndShowHistory(List<String> history) {

        /**
         * 最多保存20条搜索历史
         *
         */
        if (CollectionUtils.sizeOf(history) > maxHistoryCount) {
            history = history.subList(0, maxHistoryCount);
        }

        int size = CollectionUtils.sizeOf(history);
        if (size <= 0) {
            mSearchStates.historyState.set(-1);
            mHistoryAdapter.submitList(null);
        } else if (Boolean.TRUE.equals(mSearchStates.historyExpanded.get())) {
            mSearchStates.historyState.set(1);
            mHistoryAdapter.submitList(history);
        } else if (size <= 2) {
            mSearchStates.historyState.set(1);
            mHistoryAdapter.submitList(history);
        } else {
            mSearchStates.historyState.set(0);
            mHistoryAdapter.submitList(history.subList(0, 2));
        }
        persistHistory(history);
    }

    /**
     * A null or empty list is stored as an empty string, which loadHistory reads back as an empty
     * list.
     */
    public final void persistHistory(List<String> history) {
        if (CollectionUtils.isNotEmpty(history)) {
            MMKVUtils.getInstance().putString("mmkv_key_search_history_list", new Gson().toJson(history));
        } else {
            MMKVUtils.getInstance().putString("mmkv_key_search_history_list", "");
        }
    }


    /**
     * Five fixed rank tabs with ids 0 to 4, in display order.
     */
    public final List<SearchRankTaBean> buildRankTabs() {
        List<SearchRankTaBean> defaultTabs = new ArrayList<>();
        defaultTabs.add(new SearchRankTaBean("今日热榜", 0));
        defaultTabs.add(new SearchRankTaBean("小说榜", 1));
        defaultTabs.add(new SearchRankTaBean("听书榜", 2));
        defaultTabs.add(new SearchRankTaBean("动漫榜", 3));
        defaultTabs.add(new SearchRankTaBean("合集榜", 4));
        return defaultTabs;
    }

    /**
     * Records the selected result page so search() knows which fragment to load.
     */
    public class OnResultPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            currentTabIndex = position;

        }
    }

    /**
     * Styles the name text of the custom tab view. A selected tab is bold at 18sp with
     * color_ee5228; an unselected one is normal at 14sp with color_999999. Tabs without a custom
     * view are skipped.
     */
    public final void styleRankTab(TabLayout.Tab tab, boolean selected) {
        if (tab.getCustomView() == null) {
            return;
        }
        TextView textView = tab.getCustomView().findViewById(R.id.tv_rank_tab_name);
        if (selected) {
            textView.setTypeface(null, Typeface.BOLD);
            textView.setTextSize(18f);
            textView.setTextColor(getResources().getColor(R.color.color_ee5228));
        } else {
            textView.setTextColor(getResources().getColor(R.color.color_999999));
            textView.setTypeface(null, Typeface.NORMAL);
            textView.setTextSize(14f);
        }
    }

    /**
     * Works like styleRankTab for result tabs, but changes only weight and color, using
     * color_333333 when selected, and never the text size.
     */
    public final void styleResultTab(TabLayout.Tab tab, boolean selected) {
        if (tab.getCustomView() == null) {
            return;
        }
        TextView textView = tab.getCustomView().findViewById(R.id.tv_result_tab_name);
        if (selected) {
            textView.setTypeface(null, Typeface.BOLD);
            textView.setTextColor(getResources().getColor(R.color.color_333333));
        } else {
            textView.setTextColor(getResources().getColor(R.color.color_999999));
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }
}
