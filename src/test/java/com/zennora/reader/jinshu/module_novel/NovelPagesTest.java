/*
 * Robolectric tests for the novel module's pages under AppBackendTest.App. Whole pages are hosted
 * as fragments through show, and await waits until they list the books the backend serves. Other
 * tests build view holders directly from the RankStyleBindingKt delegates, or create a
 * RankRankItemAdapter directly, and feed them JSON parsed with Gson. This lets them check binding,
 * layout, reuse and serialisation without a full page. fingerOn sends real touch events to a
 * laid-out holder and reports which book id the started intent carries, so taps are checked the
 * way a finger reaches them.
 */
package com.zennora.reader.jinshu.module_novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_novel.activity.NovelRankCompleteActivity;
import com.zennora.reader.jinshu.module_novel.adapter.RankRankItemAdapter;
import com.zennora.reader.jinshu.module_novel.data.bean.CommonRankBean;
import com.zennora.reader.jinshu.module_novel.data.bean.CommonRankItemBean;
import com.zennora.reader.jinshu.module_novel.data.bean.RankBookDetailBean;
import com.zennora.reader.jinshu.module_novel.data.bean.RankFeedWrapperBean;
import com.zennora.reader.jinshu.module_novel.data.bean.RankHotWrapperBean;
import com.zennora.reader.jinshu.module_novel.data.bean.RankNewWrapperBean;
import com.zennora.reader.jinshu.module_novel.data.bean.RankRankWrapperBean;
import com.zennora.reader.jinshu.module_novel.data.bean.RankSixWrapperBean;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;
import com.zennora.reader.jinshu.module_novel.fragment.CategoryListFragment;
import com.zennora.reader.jinshu.module_novel.fragment.NovelBookShelfFragment;
import com.zennora.reader.jinshu.module_novel.fragment.NovelClassifyFragment;
import com.zennora.reader.jinshu.module_novel.fragment.NovelTagPageFragment;
import com.zennora.reader.jinshu.module_novel.ui.view.HotVH;
import com.zennora.reader.jinshu.module_novel.ui.view.NewVH;
import com.zennora.reader.jinshu.module_novel.fragment.NovelMainFragment;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankCompleteFragment;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankFragment;
import com.zennora.reader.jinshu.module_novel.router.NovelApiImpl;
import com.zennora.reader.jinshu.module_novel.ui.view.RankStyleBindingKt;
import com.zennora.reader.jinshu.module_novel.ui.view.RankVH;
import com.zennora.reader.jinshu.module_novel.ui.view.SixCoverVH;
import com.zennora.reader.jinshu.module_novel.ui.view.FeedBookVH;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class NovelPagesTest {

    /**
     * Unlike idleFor, idle runs only the main-looper tasks already due and does not advance the
     * clock. Tasks posted with a delay stay pending here.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The host activity is not kept. commitNow creates the fragment's view synchronously, and the
     * fragment is returned for the caller to cast.
     */
    private static Fragment show(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void theNovelTabShowsTheBookMallFromTheBackend() throws Exception {
        NovelMainFragment main = (NovelMainFragment) show(new NovelMainFragment());
        // "f0" is the tag of the pager's first page. The wait ends once that page is a
        // NovelRankFragment and its list has items.
        await(() -> main.getChildFragmentManager().findFragmentByTag("f0") instanceof NovelRankFragment
                && ((NovelRankFragment) main.getChildFragmentManager().findFragmentByTag("f0")).typeAdapter.getItemCount() > 0);

        NovelRankFragment mall = (NovelRankFragment) main.getChildFragmentManager().findFragmentByTag("f0");
        RankHotWrapperBean hot = (RankHotWrapperBean) mall.typeAdapter.getItem(1); // after the rank tabs
        assertEquals("热门榜", hot.data.title);
        assertEquals("山河长歌", hot.data.list.get(0).bookObject.name);
        // Position 1's holder must exist and its inner rank list must have laid out both hot
        // books.
        await(() -> mall.typeAdapter.getRecyclerView().findViewHolderForAdapterPosition(1) instanceof HotVH
                && ((HotVH) mall.typeAdapter.getRecyclerView().findViewHolderForAdapterPosition(1)).getViewBinding().rankList.getChildCount() == 2);
        // the rank block's first board and the new-books shelf list their books too
        await(() -> mall.typeAdapter.getRecyclerView().findViewHolderForAdapterPosition(0) instanceof RankVH
                && ((RankVH) mall.typeAdapter.getRecyclerView().findViewHolderForAdapterPosition(0)).getViewBinding().rvRankRank1.getChildCount() == 2);
        // Scans for the first new-books block. If there is none, getItem eventually runs past the
        // end and the test fails.
        int shelf = 0;
        while (!(mall.typeAdapter.getItem(shelf) instanceof RankNewWrapperBean)) shelf++;
        // The index is copied into an effectively final variable so the lambdas below can use it.
        int newShelf = shelf;
        // Rows off screen have no holder, so the list is scrolled to the shelf before waiting on
        // its holder.
        mall.typeAdapter.getRecyclerView().scrollToPosition(newShelf);
        await(() -> mall.typeAdapter.getRecyclerView().findViewHolderForAdapterPosition(newShelf) instanceof NewVH
                && ((NewVH) mall.typeAdapter.getRecyclerView().findViewHolderForAdapterPosition(newShelf)).getViewBinding().rvNewRank.getChildCount() == 2);
    }

    @Test
    public void theBookshelfListsABookAddedToIt() throws Exception {
        List<DataResult<UserInfoAndToken>> login = new CopyOnWriteArrayList<>();
        LoginRepository.getInstance().autoLogin(login::add);
        await(() -> !login.isEmpty());
        // A local book with id 103 is inserted for the signed-in user before the shelf is shown.
        new NovelApiImpl().insertLocalBook("{\"id\":103,\"name\":\"书架上的书\"}");

        NovelBookShelfFragment shelf = (NovelBookShelfFragment) show(new NovelBookShelfFragment());
        await(() -> shelf.adapter.getItems().stream().anyMatch((NovelBookDetailEntity b) -> b.id == 103));
        // emptyVisible holds a Boolean object, so the expected value is the boxed FALSE.
        assertEquals(Boolean.FALSE, shelf.states.emptyVisible.get());

        // The edit popup's content view is a bar of TextView buttons, found below by their labels.
        shelf.showEditPop();
        ViewGroup bar = (ViewGroup) shelf.editPop.getContentView();
        labelled(bar, "全选").performClick();
        assertTrue(shelf.adapter.getItems().stream().allMatch(NovelBookDetailEntity::isSelected));
        // Selecting all must mark every item and also fill selectedBooks with one entry per item.
        assertEquals(shelf.adapter.getItemCount(), shelf.selectedBooks.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-click guard
        labelled(bar, "取消全选").performClick();
        assertTrue(shelf.selectedBooks.isEmpty());
    }

    /**
     * Searches only the bar's direct children, casting each to TextView, so any other kind of
     * child throws. contentEquals compares the text as a CharSequence, which also matches styled
     * text. Throws an AssertionError naming the label if nothing matches.
     */
    private static View labelled(ViewGroup bar, String label) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (label.contentEquals(((TextView) bar.getChildAt(i)).getText())) return bar.getChildAt(i);
        }
        throw new AssertionError("no " + label);
    }

    @Test
    public void theCategoryPageAndATagPageListTheirContents() throws Exception {
        NovelClassifyFragment classify = (NovelClassifyFragment) show(new NovelClassifyFragment());
        // Waits until the first category page exists and its grid has laid out at least two cells,
        // since cell 1 is read below.
        await(() -> classify.adapter.getItemCount() > 0 && classify.getChildFragmentManager().findFragmentByTag("f" + classify.adapter.getItemId(0)) instanceof CategoryListFragment
                && ((CategoryListFragment) classify.getChildFragmentManager().findFragmentByTag("f" + classify.adapter.getItemId(0))).gridLayoutManager.getChildCount() > 1);
        CategoryListFragment categories = (CategoryListFragment) classify.getChildFragmentManager().findFragmentByTag("f" + classify.adapter.getItemId(0));
        // The grid must start scrolled to the top.
        assertEquals(0, categories.gridLayoutManager.findFirstCompletelyVisibleItemPosition());
        assertEquals("玄幻", ((TextView) categories.gridLayoutManager.findViewByPosition(1).findViewById(R.id.tv_other_type)).getText().toString());
        categories.gridLayoutManager.findViewByPosition(1).performClick();
        // The click is expected to start a page, which is read back from the hosting activity's
        // shadow.
        Intent opened = shadowOf(categories.requireActivity()).getNextStartedActivity();
        // Both extras must be set; a missing TAG_ID would come back as the default 0 and fail.
        assertEquals(11, opened.getIntExtra("TAG_ID", 0));
        assertEquals("男生", opened.getStringExtra("LABEL_NAME"));

        NovelTagPageFragment tag = (NovelTagPageFragment) show(NovelTagPageFragment.newInstance(1, 1, 3));
        await(() -> tag.adapter.getItemCount() > 0 && tag.adapter.getRecyclerView().getChildCount() > 0);
        assertEquals("山河长歌", tag.adapter.getItem(0).getName());
        tag.adapter.getRecyclerView().getChildAt(0).findViewById(R.id.ws_tag_frame_icon_collect).performClick();
        // Idling lets the collect click update the row before its visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tag.adapter.getRecyclerView().getChildAt(0).findViewById(R.id.ws_tag_tv_icon_collected).isShown()); // added: 已在书架
        assertFalse(tag.adapter.getRecyclerView().getChildAt(0).findViewById(R.id.ws_tag_tv_icon_collect).isShown());
    }

    @Test
    public void theFullRankPageListsTheFirstChannelsRankBooks() throws Exception {
        // The activity builds its own pager, whose first channel page has the tag "f0".
        NovelRankCompleteActivity activity = Robolectric.buildActivity(NovelRankCompleteActivity.class).setup().get();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("f0") instanceof NovelRankCompleteFragment
                && ((NovelRankCompleteFragment) activity.getSupportFragmentManager().findFragmentByTag("f0")).adapter.getRecyclerView().getChildCount() > 1);

        NovelRankCompleteFragment page = (NovelRankCompleteFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        // The first listed book is read from adapter position 1.
        RankBookDetailBean first = page.adapter.getItem(1);
        assertEquals("山河长歌", first.name);
    }

    @Test
    public void theRankSectionsMoreOpensTheFullRankPageOnTheSelectedBoard() {
        StringBuilder boards = new StringBuilder();
        // Builds three board objects with ids 1 to 3 and empty book lists. A comma goes only
        // before ids after the first, so the joined text is a valid JSON array.
        for (int id = 1; id <= 3; id++) {
            boards.append(id > 1 ? "," : "").append("{\"book\":{\"rank_id\":\"").append(id).append("\",\"rank_name\":\"榜")
                    .append(id).append("\",\"rank_list\":[]}}");
        }
        RankRankWrapperBean item = new RankRankWrapperBean();
        // The boards are wrapped as the list of a section keyed "rank" and parsed into a
        // CommonRankBean.
        item.data = new Gson().fromJson("{\"key\":\"rank\",\"list\":[" + boards + "]}", CommonRankBean.class);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The holder is created straight from the delegate with view type 10 and a throwaway
        // parent, then bound at position 0.
        RankVH holder = RankStyleBindingKt.getRankDelegate().onCreate(activity, new FrameLayout(activity), 10);
        RankStyleBindingKt.getRankDelegate().onBind(holder, 0, item);

        // the board titles sit side by side and "more" has a size a finger can tap
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        // The row is laid out at the height it measured to, so view positions and sizes are real.
        holder.itemView.layout(0, 0, 720, holder.itemView.getMeasuredHeight());
        // The second title must begin at or after the first one's right edge, so the two do not
        // overlap.
        assertTrue(holder.getViewBinding().rankTitleRank2.getLeft() >= holder.getViewBinding().rankTitleRank1.getRight());
        assertTrue(holder.getViewBinding().detailArea.getWidth() > 0 && holder.getViewBinding().detailArea.getHeight() > 0);

        // Board 2 is selected before tapping "more". The expected tab extra of 2 matches that
        // second board, whose rank_id is also 2.
        holder.getViewBinding().rankTitleRank2.performClick();
        holder.getViewBinding().detailArea.performClick();
        // The delegate starts pages on the application, so the intent is read from the
        // application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NovelRankCompleteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("novel_tab_key", 0));
    }

    @Test
    public void aRankBlockWithOneBoardShowsThatBoard() {
        RankRankWrapperBean item = new RankRankWrapperBean();
        item.data = new Gson().fromJson("{\"key\":\"rank\",\"list\":[{\"book\":{\"rank_id\":\"1\",\"rank_name\":\"榜1\",\"rank_list\":[]}}]}", CommonRankBean.class);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RankVH holder = RankStyleBindingKt.getRankDelegate().onCreate(activity, new FrameLayout(activity), 10);
        RankStyleBindingKt.getRankDelegate().onBind(holder, 0, item);

        assertEquals("榜1", holder.getViewBinding().rankTitleRank1.getText().toString());
        // With only one board, the second title is hidden with GONE rather than left empty.
        assertEquals(View.GONE, holder.getViewBinding().rankTitleRank2.getVisibility());
    }

    @Test
    public void aRankSectionWithTagsAndBoardBooksGoesIntoABundle() {
        // The section carries a tag list and a board whose book has a last-update chapter, so
        // those nested types are in the object graph too.
        CommonRankBean section = new Gson().fromJson("{\"key\":\"rank\",\"view_type\":10,\"tags_list\":[{\"id\":1,\"tag_name\":\"热血\"}],"
                + "\"list\":[{\"book\":{\"rank_id\":\"1\",\"rank_name\":\"榜1\","
                + "\"rank_list\":[{\"id\":101,\"last_update_chapter\":{\"id\":1005,\"name\":\"第五章\"}}]}}]}", CommonRankBean.class);
        Bundle args = new Bundle();
        // The test passes only if writing does not throw. Writing a Serializable into a Parcel
        // serialises the whole object graph, so every nested type it reaches must be Serializable.
        args.putSerializable("section", section);
        Parcel out = Parcel.obtain();
        args.writeToParcel(out, 0); // as Android does when it keeps a page's state
        // The parcel goes back to the pool; only the write itself was under test.
        out.recycle();
    }

    @Test
    public void aRankRowReusedFromAOneTagBookShowsBothTagsOfATwoTagBook() {
        RankRankItemAdapter adapter = new RankRankItemAdapter("1", "rank");
        // The first book has one tag and the second has two.
        adapter.submitList(Arrays.asList(new Gson().fromJson("[{\"id\":101,\"name\":\"山河长歌\",\"word_count_cn\":\"6000字\",\"tags\":[{\"id\":1,\"tag_name\":\"热血\"}]},"
                + "{\"id\":102,\"name\":\"城南旧梦\",\"word_count_cn\":\"5000字\",\"tags\":[{\"id\":2,\"tag_name\":\"言情\"},{\"id\":3,\"tag_name\":\"都市\"}]}]",
                CommonRankItemBean.BookObjectInner[].class)));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A single holder is created for position 0's view type and reused for both books.
        QuickViewHolder row = (QuickViewHolder) adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        // Binding position 0 and then position 1 on the same holder mimics recycling.
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1); // the row scrolled on to the next book

        // After the rebind, the second tag must be shown along with its separator, even though the
        // holder was last bound to a one-tag book.
        assertEquals("都市", ((TextView) row.getView(R.id.tag_header2)).getText().toString());
        assertTrue(row.getView(R.id.tag_header2).getVisibility() == View.VISIBLE && row.getView(R.id.pointer_txt).getVisibility() == View.VISIBLE);
    }

    /**
     * Two book entries with ids 101 and 102, each wrapped under a "book" key.
     */
    private static final String BOOKS = "[{\"book\":{\"id\":101,\"name\":\"山河长歌\",\"cover\":\"https://img.example/b/101.jpg\"}},"
            + "{\"book\":{\"id\":102,\"name\":\"城南旧梦\",\"cover\":\"https://img.example/b/102.jpg\"}}]";

    /** A finger down and up on the middle of target, inside the shown root; returns the book the app opens. */
    private static int fingerOn(View root, View target) throws ClassNotFoundException {
        // ARouter starts pages on the app it was first set up with (another test's in a whole run): on this one, as in one run
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        // getDrawingRect gives the target's bounds in its own coordinates, which are then mapped
        // into root's coordinates. The mapping requires target to be a descendant of root.
        Rect place = new Rect();
        target.getDrawingRect(place);
        ((ViewGroup) root).offsetDescendantRectToMyCoords(target, place);
        // Both events share one down time, and the up follows 50 ms later, forming a short tap.
        long down = SystemClock.uptimeMillis();
        // Touches are dispatched through root, so the normal touch routing of the hierarchy
        // decides which view handles the tap.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, place.centerX(), place.centerY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, place.centerX(), place.centerY(), 0));
        // Idling runs any click the touch handling posted.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // 0 means nothing was started, or the started intent had no book_id extra.
        return opened == null ? 0 : opened.getIntExtra("book_id", 0);
    }

    @Test
    public void aFingerOnTheSixCoverCardsFirstBookOrACellOpensThatBook() throws Exception {
        RankSixWrapperBean item = new RankSixWrapperBean();
        // A section keyed "six" with a title and the two books.
        item.data = new Gson().fromJson("{\"key\":\"six\",\"title\":\"精选好书\",\"list\":" + BOOKS + "}", CommonRankBean.class);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SixCoverVH holder = RankStyleBindingKt.getSixCoverDelegate().onCreate(activity, new FrameLayout(activity), 7);
        RankStyleBindingKt.getSixCoverDelegate().onBind(holder, 0, item);
        // The holder becomes the activity's content so it is laid out in a window, which gives the
        // touch coordinates their meaning.
        activity.setContentView(holder.itemView);
        shadowOf(Looper.getMainLooper()).idle();

        // The header cover must open the first book and the cell named sixCover11Pic the second.
        assertEquals(101, fingerOn(holder.itemView, holder.getViewBinding().sixCoverHeaderPic));
        assertEquals(102, fingerOn(holder.itemView, holder.getViewBinding().sixCover11Pic));
    }

    @Test
    public void aFingerOnAFeedBookOpensIt() throws Exception {
        RankFeedWrapperBean item = new RankFeedWrapperBean();
        // Index 1 picks the second entry of BOOKS, so the expected id is 102.
        item.data = new Gson().fromJson(BOOKS, CommonRankItemBean[].class)[1];
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The feed delegate is created with view type 8 and bound at position 0 before being shown
        // and tapped.
        FeedBookVH holder = RankStyleBindingKt.getFeedBookDelegate().onCreate(activity, new FrameLayout(activity), 8);
        RankStyleBindingKt.getFeedBookDelegate().onBind(holder, 0, item);
        activity.setContentView(holder.itemView);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(102, fingerOn(holder.itemView, holder.getViewBinding().picCover));
    }
}
