package com.zennora.reader.jinshu.module_novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_novel.activity.NovelRankCompleteActivity;
import com.zennora.reader.jinshu.module_novel.data.bean.RankBookDetailBean;
import com.zennora.reader.jinshu.module_novel.data.bean.RankHotWrapperBean;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;
import com.zennora.reader.jinshu.module_novel.fragment.NovelBookShelfFragment;
import com.zennora.reader.jinshu.module_novel.fragment.NovelMainFragment;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankCompleteFragment;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankFragment;
import com.zennora.reader.jinshu.module_novel.router.NovelApiImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class NovelPagesTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static Fragment show(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void theNovelTabShowsTheBookMallFromTheBackend() throws Exception {
        NovelMainFragment main = (NovelMainFragment) show(new NovelMainFragment());
        await(() -> main.getChildFragmentManager().findFragmentByTag("f0") instanceof NovelRankFragment
                && ((NovelRankFragment) main.getChildFragmentManager().findFragmentByTag("f0")).typeAdapter.getItemCount() > 0);

        NovelRankFragment mall = (NovelRankFragment) main.getChildFragmentManager().findFragmentByTag("f0");
        RankHotWrapperBean hot = (RankHotWrapperBean) mall.typeAdapter.getItem(0);
        assertEquals("热门榜", hot.data.title);
        assertEquals("山河长歌", hot.data.list.get(0).bookObject.name);
    }

    @Test
    public void theBookshelfListsABookAddedToIt() throws Exception {
        List<DataResult<UserInfoAndToken>> login = new CopyOnWriteArrayList<>();
        LoginRepository.getInstance().autoLogin(login::add);
        await(() -> !login.isEmpty());
        new NovelApiImpl().insertLocalBook("{\"id\":103,\"name\":\"书架上的书\"}");

        NovelBookShelfFragment shelf = (NovelBookShelfFragment) show(new NovelBookShelfFragment());
        await(() -> shelf.adapter.getItems().stream().anyMatch((NovelBookDetailEntity b) -> b.id == 103));
        assertEquals(Boolean.FALSE, shelf.states.emptyVisible.get());
    }

    @Test
    public void theFullRankPageListsTheFirstChannelsRankBooks() throws Exception {
        NovelRankCompleteActivity activity = Robolectric.buildActivity(NovelRankCompleteActivity.class).setup().get();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("f0") instanceof NovelRankCompleteFragment
                && ((NovelRankCompleteFragment) activity.getSupportFragmentManager().findFragmentByTag("f0")).adapter.getItemCount() > 1);

        NovelRankCompleteFragment page = (NovelRankCompleteFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        RankBookDetailBean first = page.adapter.getItem(1);
        assertEquals("山河长歌", first.name);
    }
}
