/*
 * Robolectric tests that open the theater's rank page, tag page and main pager against the test
 * backend app, with MMKV shadowed, and then check both the adapter items and the views bound from
 * them. Each fragment test places its fragment in a fresh AppCompatActivity through show. It then
 * polls with await, because the backend loads finish later and their results only reach the
 * adapters once the main looper runs. The last test builds no fragment: it binds one tagless drama
 * by hand through the hot-list adapter and through the recommend-row delegate.
 */
package com.zennora.reader.wangshu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.wangshu.adapter.RankHotItemAdapter;
import com.zennora.reader.wangshu.data.bean.CommonRankItemBean;
import com.zennora.reader.wangshu.data.bean.RankHotWrapperBean;
import com.zennora.reader.wangshu.data.bean.RankRecommendHeaderBean;
import com.zennora.reader.wangshu.data.bean.RankSixWrapperBean;
import com.zennora.reader.wangshu.data.bean.TagCollectListBean;
import com.zennora.reader.wangshu.ui.fragment.MainFragment;
import com.zennora.reader.wangshu.ui.fragment.RankFragment;
import com.zennora.reader.wangshu.ui.fragment.TagListFragment;
import com.zennora.reader.wangshu.ui.fragment.TagPageFragment;
import com.zennora.reader.wangshu.view.RankStyleBindingKt;
import com.zennora.reader.wangshu.view.RecommendItemVH;
import com.zennora.reader.wangshu.view.SixCoverVH;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class TheaterRankTagTest {

    /**
     * Polls for up to 10 s. Each round runs the main-looper tasks already due, then sleeps 20 ms
     * so asynchronous loads can post their results. The condition is checked before idling, so a
     * condition that already holds returns at once. The final assert fails the test if the
     * condition is still false at the deadline.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * commitNow attaches the fragment to android.R.id.content synchronously, so its view exists
     * when the call returns. The idle then runs whatever the fragment posted while starting. Every
     * call builds a new activity, so tests share no activity state.
     */
    private static <F extends Fragment> F show(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void theRankPageShowsTheBookMallCardsFromTheBackend() throws Exception {
        RankFragment fragment = show(RankFragment.newInstance());
        // The adapter fills only after the backend answer has been handled, so the item reads
        // below must come after this wait.
        await(() -> fragment.adapter.getItemCount() > 0);

        // Expected order: the hot wrapper at 0, the six-cover wrapper at 1, index 2 left
        // unchecked, the recommend header at 3, then plain rank items from 4 on. The same first
        // drama is checked both here and as the first six cover.
        List<Object> items = fragment.adapter.getItems();
        assertTrue(items.get(0) instanceof RankHotWrapperBean);
        assertTrue(items.get(1) instanceof RankSixWrapperBean);
        assertTrue(items.get(3) instanceof RankRecommendHeaderBean);
        CommonRankItemBean first = (CommonRankItemBean) items.get(4);
        assertEquals("逆袭归来", first.videoObject.title);
        assertEquals("逆袭", first.videoObject.tags.get(0).tagName);

        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        // Measuring the list and laying it out at 1080 by 6000 makes it create and bind holders
        // for its top rows, so position 1 has a SixCoverVH to read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        SixCoverVH six = (SixCoverVH) list.findViewHolderForAdapterPosition(1);
        assertEquals("逆袭归来", six.getBinding().tvName1.getText().toString());
        assertEquals("3集全", six.getBinding().tvEpisode1.getText().toString());
    }

    @Test
    public void aTagPageListsTheDramasOfItsTag() throws Exception {
        TagPageFragment page = show(TagPageFragment.newInstance());
        // Tag lists are child fragments that exist only after the tag page has its tags. The wait
        // is therefore for any TagListFragment whose adapter has rows, not just for the page
        // itself.
        await(() -> page.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TagListFragment
                && ((TagListFragment) f).adapter.getItemCount() > 0));

        // Taking child 0 assumes it is the list of the first tag. The tagId assert below confirms
        // it is tag 1.
        TagListFragment list = (TagListFragment) page.getChildFragmentManager().getFragments().get(0);
        List<TagCollectListBean.CollectItem> items = list.adapter.getItems();
        assertEquals(1, list.tagId);
        assertEquals("逆袭归来", items.get(0).getCollectionTitle());
        assertEquals(5, items.size()); // the first page of five of the six dramas tagged 逆袭
        TextView tab = page.requireView().findViewById(R.id.ws_tab_tag).findViewById(R.id.ws_tag_tv_tab_name);
        assertEquals("逆袭", tab.getText().toString());
    }

    @Test
    public void theTheaterOpensOnItsBundledTabsAndATagLinkSelectsTheTagTab() throws Exception {
        // The four pages and the starting position 3 are asserted before any wait, so they must
        // come from tabs built into the app rather than from a backend answer.
        MainFragment main = show(MainFragment.newInstance("wkr326", null));
        ViewPager2 pager = main.requireView().findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getItemCount());
        assertEquals(3, pager.getCurrentItem());

        // f1 is the tag ViewPager2's FragmentStateAdapter gives the page at position 1. The wait
        // also requires that page's two tabs to be loaded, so the selection below has a second tab
        // to land on.
        await(() -> main.getChildFragmentManager().findFragmentByTag("f1") instanceof TagPageFragment
                && ((TagPageFragment) main.getChildFragmentManager().findFragmentByTag("f1")).states.tabs.get().size() == 2);
        TagPageFragment tags = (TagPageFragment) main.getChildFragmentManager().findFragmentByTag("f1");

        // Selecting tab id 2 with a tag-id argument must move the pager to position 1. The tag
        // page must also consume the argument, which removes it from tabArguments. The await
        // checks both, and selectedIndex 1 shows that tag id 2 became the second tab.
        main.selectTabById(2, Collections.singletonMap("TAG_PAGE_TAG_ID_KEY", 2));
        await(() -> pager.getCurrentItem() == 1 && !main.tabArguments.containsKey("TAG_PAGE_TAG_ID_KEY"));
        assertEquals(1, (int) tags.states.selectedIndex.get());
    }

    @Test
    public void aDramaWithoutTagsShowsNoTagInTheHotListNorInARecommendRow() {
        // The JSON has a video but no tags field, so the drama is parsed with no tag list and both
        // binders must handle that.
        CommonRankItemBean drama = new Gson().fromJson("{\"video\":{\"id\":1,\"title\":\"逆袭归来\",\"episode_number\":3}}", CommonRankItemBean.class);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RankHotItemAdapter hot = new RankHotItemAdapter();
        hot.submitList(Collections.singletonList(drama));
        // The holder is created and bound by hand under a bare FrameLayout, so no RecyclerView or
        // layout pass is involved.
        QuickViewHolder row = (QuickViewHolder) hot.createViewHolder(new FrameLayout(activity), hot.getItemViewType(0));
        hot.bindViewHolder(row, 0);
        assertEquals(View.GONE, row.getView(R.id.rank_first_tag).getVisibility());

        // The recommend row goes straight through the delegate's onCreate and onBind with the same
        // tagless drama.
        RecommendItemVH item = RankStyleBindingKt.recommendItemDelegate.onCreate(activity, new FrameLayout(activity), 0);
        RankStyleBindingKt.recommendItemDelegate.onBind(item, 0, drama);
        assertEquals(View.GONE, item.getBinding().layoutTag1.getVisibility());
    }
}
