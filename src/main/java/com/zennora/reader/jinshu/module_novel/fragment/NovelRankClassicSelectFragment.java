/*
 * Shows one tag's classic rank list: the first book as a large card with its own state fields, the
 * rest as a grid in states.books. Books come either from the arguments bundle built by
 * newInstanceWithBooks, read in initView, or from NovelRankRequester, which is asked with the
 * first tab's id and the tag id and answers through onRankResult. Clicks on the card or a grid
 * item record stat events and open the reader. Exposure events for the shown books are sent from
 * onResume, or deferred through pendingReport until rank data arrives.
 */
package com.zennora.reader.jinshu.module_novel.fragment;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.AssetsJsonUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.data.bean.CommonRankItemBean;
import com.zennora.reader.jinshu.module_novel.data.bean.MainTabBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelRankPageBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagBean;
import com.zennora.reader.jinshu.module_novel.domain.request.NovelRankRequester;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

import com.google.gson.reflect.TypeToken;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

// no-router, 不支持直接打开页面
public class NovelRankClassicSelectFragment extends BaseFragment {

    public NovelRankClassicSelectStates states;
    public NovelTagBean tagBean;
    public ClickProxy clickProxy;

    /**
     * Static, so it is shared by every instance; each initView overwrites it with its own KEY
     * argument, and the click handlers read whatever value was written last.
     */
    public static String statKey = "";

    /**
     * Book shown in the large card; null until setFirstBook runs from the arguments or a rank
     * result.
     */
    public CommonRankItemBean.BookObject firstBook;
    // 其余书
    public final List<CommonRankItemBean.BookObject> restBooks = new ArrayList<>();

    public NovelRankRequester requester;
    /**
     * Set by onResume when books are not ready yet, so that onRankResult sends the exposure events
     * once data arrives, then clears it.
     */
    public boolean pendingReport = false;

    public static NovelRankClassicSelectFragment newInstance(NovelTagBean tagsBean, String key) {

        NovelRankClassicSelectFragment fragment = new NovelRankClassicSelectFragment();
        Bundle args = new Bundle();
        args.putParcelable("TAGS", tagsBean);
        args.putString("KEY", key);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Books are stored one per key with their count under BOOKS; e.g. three items give BOOKS=3 and
     * keys BOOKS0 to BOOKS2. Only each item's bookObject is put in the bundle.
     */
    public static NovelRankClassicSelectFragment newInstanceWithBooks(NovelTagBean tagsBean, List<CommonRankItemBean> list, String key) {

        NovelRankClassicSelectFragment fragment = new NovelRankClassicSelectFragment();
        Bundle args = new Bundle();
        args.putParcelable("TAGS", tagsBean);
        args.putInt("BOOKS", list.size());
        for (int i = 0; i < list.size(); i++) {
            args.putSerializable("BOOKS" + i, list.get(i).bookObject);
        }
        args.putString("KEY",key);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The tag is read here because OnGridItemClickListener captures it while the config is
        // built.
        if (getArguments() != null) {
            this.tagBean = getArguments().getParcelable("TAGS");
        }
        return new DataBindingConfig(R.layout.novel_fragment_rank_classic_select, BR.states, states)
                .addBindingParam(BR.clickProxy, clickProxy = new ClickProxy())
                .addBindingParam(BR.onGridClick, new OnGridItemClickListener(tagBean));
    }

    @Override
    public void initViewModel() {
        // Both the state holder and the requester are fragment-scoped.
        states = getFragmentScopeViewModel(NovelRankClassicSelectStates.class);
        requester = getFragmentScopeViewModel(NovelRankRequester.class);
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            // getInt returns 0 when BOOKS is absent, as with newInstance, so no books are taken
            // from the arguments then.
            int size = getArguments().getInt("BOOKS");
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    // Index 0 fills the card; the others go to restBooks, and states.books is set
                    // to that same list after each addition.
                    if (i == 0) {
                        setFirstBook((CommonRankItemBean.BookObject) getArguments().getSerializable("BOOKS" + i));
                    } else {
                        restBooks.add((CommonRankItemBean.BookObject) getArguments().getSerializable("BOOKS" + i));
                        states.books.set(restBooks);
                    }
                }
            }
            // statKey is overwritten whenever arguments exist, with null if KEY is missing.
            statKey = getArguments().getString("KEY");
        }


    }

    @Override
    public void initData() {
        // Attaches the card click handler to the proxy created in getDataBindingConfig.
        clickProxy.setOnClickListener(this::onBookClick);
    }

    @Override
    public void initListener() {
        // 获取榜单数据
        // 1. 读取tab 列表第一个的tabId
        // 2. 根据tabId 与 statKey 拿数据
        requester.getRankPage().observe(getViewLifecycleOwner(), this::onRankResult);
        // The observer is registered before any request and tied to the view lifecycle. Tabs come
        // from the MMKV cache, falling back to the bundled asset when that is empty, and only the
        // first tab's id is used.
        if (tagBean != null) {
            String json = MMKVUtils.getInstance().getString("mmkv_key_novel_tab_list");
            List<MainTabBean> tabBeans = new Gson().fromJson(json, new TypeToken<List<MainTabBean>>() {
            }.getType());
            if (CollectionUtils.isEmpty(tabBeans)) {
                tabBeans = new Gson().fromJson(AssetsJsonUtils.readAssetAsString(mActivity, "local_novel_tab.json"), new TypeToken<List<MainTabBean>>() {
                }.getType());
            }
            // The rank page is requested only when states.books is still empty; e.g.
            // newInstanceWithBooks with a single item leaves states.books empty, so a request is
            // still made.
            if (tabBeans != null && tabBeans.size() > 0 && tabBeans.get(0) != null) {
                int tabId = tabBeans.get(0).tabId;
                if (CollectionUtils.isEmpty(states.books.get())) {
                    requester.loadRankPage(statKey, tabId, tagBean.tagId);
                }
            }
        }
    }

    private void onRankResult(DataResult result) {
        // Results without data or with an empty list are ignored. Otherwise the first entry
        // becomes the card and is removed from the returned list in place, so states.books holds
        // only the rest.
        if (result.getData() != null && CollectionUtils.isNotEmpty(((NovelRankPageBean) result.getData()).getList())) {
            List<CommonRankItemBean.BookObject> books = ((NovelRankPageBean) result.getData()).getList();
            setFirstBook(books.get(0));
            books.remove(0);
            states.books.set(books);

            // 处理补曝场景
            if (pendingReport) {
                reportBookExposure(firstBook);
                if (CollectionUtils.isNotEmpty(states.books.get())) {
                    for (CommonRankItemBean.BookObject b : states.books.get()) {
                        reportBookExposure(b);
                    }
                }
                pendingReport = false;
            }
        }
    }

    /**
     * Records one show event carrying the book id; if putting the id fails the event is sent with
     * an empty JSON object.
     */
    public final void reportBookExposure(CommonRankItemBean.BookObject b) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("book_id", b.id);
        } catch (Exception e) {
            // ignore
        }
        NewStat.getInstance().recordShowEvent(null,
                "wkr337", "wkr33701",
                "wkr3370101",
                null,
                System.currentTimeMillis(),
                jsonObject);
    }

    private void onBookClick(View view) {
        int id = view.getId();
        // Only the card is handled here; grid clicks go through OnGridItemClickListener. The stat
        // position combines statKey with the tag id, and the reader opens with states.bookId,
        // which setFirstBook keeps equal to firstBook.id.
        if (id == R.id.novel_rank_classic_item_view_first_book) {
            NewStat.getInstance().recordBookPath("wkr33702_" + statKey);
            JSONObject j = new JSONObject();
            try {
                j.put("book_id", firstBook.id);
                j.put("upack", firstBook.upack);
                j.put("cpack", firstBook.cpack);
            } catch (Exception e) {
                // ignore
            }
            NewStat.getInstance().recordClickEvent(
                    null,
                    "wkr337", "wkr33702_" + statKey,
                    "wkr33702_" + statKey + tagBean.tagId,
                    null,
                    System.currentTimeMillis(),
                    j
            );
            RouterHelper.getInstance()
                    .build("/reader/main/container")
                    .withInt("param_from", 0)
                    .withInt("book_id", states.bookId.get())
                    .navigation();
        }
    }

    /**
     * Copies the book into the card state fields and builds the info line from up to two tag names
     * plus the word count, e.g. tags A and B give "A·B·" followed by wordCountCn, and no tags give
     * wordCountCn alone.
     */
    public final void setFirstBook(CommonRankItemBean.BookObject bookObject) {
        firstBook = bookObject;
        states.bookName.set(bookObject.name);
        states.bookId.set(bookObject.id);
        states.author.set(bookObject.author_name);
        states.description.set(bookObject.description);
        states.cover.set(bookObject.cover);
        // The score text is the score followed by 分.
        states.score.set(bookObject.score + "分");

        StringBuilder filedsBuilder = new StringBuilder();
        if (bookObject.tags.size() > 0) {
            filedsBuilder.append(bookObject.tags.get(0).tagName);
            filedsBuilder.append("·");
        }
        if (bookObject.tags.size() > 1) {
            filedsBuilder.append(bookObject.tags.get(1).tagName);
            filedsBuilder.append("·");
        }
        filedsBuilder.append(bookObject.wordCountCn);
        states.wordCount.set(filedsBuilder.toString());
    }

    public static class NovelRankClassicSelectStates extends StateHolder {
        public State<String> bookName = new State<>("");
        public State<Integer> bookId = new State<>(-1);
        public State<String> author = new State<>("");
        public State<String> description = new State<>("");
        public State<String> wordCount = new State<>("");
        public State<String> cover = new State<>("");
        public State<String> score = new State<>("");
        public State<List<CommonRankItemBean.BookObject>> books = new State<>(new ArrayList<>());
    }

    /**
     * Bound to the grid; it holds the tag captured at config time and reads the static statKey
     * only when a click happens.
     */
    public static class OnGridItemClickListener {
        public NovelTagBean tagBean;

        public OnGridItemClickListener(NovelTagBean tagBean) {
            this.tagBean = tagBean;
        }

        /**
         * Same stat events as the card click, but the reader opens with the clicked item's own id.
         */
        public void onItemClick(CommonRankItemBean.BookObject b) {
            NewStat.getInstance().recordBookPath("wkr33702_" + statKey);
            JSONObject j = new JSONObject();
            try {
                j.put("book_id", b.id);
                j.put("upack", b.upack);
                j.put("cpack", b.cpack);
            } catch (Exception e) {
                // ignore
            }
            NewStat.getInstance().recordClickEvent(
                    null,
                    "wkr337", "wkr33702_" + statKey,
                    "wkr33702_" + statKey + tagBean.tagId,
                    null,
                    System.currentTimeMillis(),
                    j
            );

            RouterHelper.getInstance()
                    .build("/reader/main/container")
                    .withInt("param_from", 0)
                    .withInt("book_id", b.id)
                    .navigation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // fragment 上报曝光
        if (firstBook == null || CollectionUtils.isEmpty(states.books.get())) {
            pendingReport = true;
            return;
        }
        reportBookExposure(firstBook);
        for (CommonRankItemBean.BookObject b : states.books.get()) {
            reportBookExposure(b);
        }
    }
}
