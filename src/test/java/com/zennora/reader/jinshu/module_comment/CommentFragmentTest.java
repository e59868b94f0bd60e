/*
 * Exercises CommentFragment against the backend run by the AppBackendTest application, covering
 * posting, listing by feed, guest names, likes, a failed load and reply-name spans. Most tests
 * first obtain a session through the login or device-auth repository. open() then attaches a
 * fragment for a feed id, and firstRow() reads the list's first holder. Asynchronous results are
 * awaited by polling the condition while idling the main looper.
 */
package com.zennora.reader.jinshu.module_comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.backend.BackendServer;
import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_comment.data.repository.CommentDataRepository;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.module_comment.adapter.holder.ParentCommentVH;
import com.zennora.reader.jinshu.module_comment.data.bean.ParentCommentBean;
import com.zennora.reader.jinshu.module_comment.ui.fragment.CommentFragment;
import com.zennora.reader.jinshu.module_comment.utils.TextClickSpans;
import com.zennora.reader.jinshu.module_comment.utils.TextMovementMethods;
import com.zennora.reader.wangshu.data.bean.AuthRespBean;
import com.zennora.reader.wangshu.data.repository.DeviceAuthRepository;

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
public class CommentFragmentTest {

    /**
     * Stops polling after 10 s, then asserts the condition once more, so a success that arrives at
     * the deadline still passes.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The first result of any kind ends the wait, so the activity is built only after the login
     * attempt has finished.
     */
    private static AppCompatActivity signedIn() throws InterruptedException {
        List<DataResult<UserInfoAndToken>> login = new CopyOnWriteArrayList<>();
        LoginRepository.getInstance().autoLogin(login::add);
        await(() -> !login.isEmpty());
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * The fragment gets from_source 4, the feed id and user_id 5. commitNow attaches it
     * synchronously, and the idle runs the queued main-thread work.
     */
    private static CommentFragment open(AppCompatActivity activity, String feedId) {
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putInt("from_source", 4);
        args.putString("feed_id", feedId);
        args.putString("user_id", "5");
        fragment.setArguments(args);
        // replace swaps out any fragment already shown, so reopening the same activity starts a
        // fresh fragment.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * findViewHolderForAdapterPosition finds only rows that are laid out, hence the idle first. If
     * no row exists, it returns null.
     */
    private static ParentCommentVH firstRow(CommentFragment fragment) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = fragment.requireView().findViewById(R.id.comment_recycler_view);
        return (ParentCommentVH) list.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void aPostedCommentShowsAndIsListedForTheFeedAfterwards() throws Exception {
        AppCompatActivity activity = signedIn();
        CommentFragment fragment = open(activity, "7");

        fragment.requireView().findViewById(R.id.tv_comment_bottom_edit).performClick();
        EditText input = activity.getWindow().getDecorView().findViewById(R.id.input_message);
        input.setText("好看");
        activity.getWindow().getDecorView().findViewById(R.id.submit_button).performClick();
        // The comment shows at once, before the server replies. The next wait checks that the
        // reply later gives it a positive commentId.
        assertEquals("好看", firstRow(fragment).binding.parentCommentContent.getText().toString());
        await(() -> ((ParentCommentBean) fragment.adapter.getItem(0)).commentId > 0);

        // Reopening feed 7 must list the stored comment from the server, while feed 8 has none.
        CommentFragment reopened = open(activity, "7");
        await(() -> reopened.adapter.getItemCount() == 1);
        assertEquals("好看", firstRow(reopened).binding.parentCommentContent.getText().toString());
        assertEquals(0, open(activity, "8").adapter.getItemCount());
    }

    @Test
    public void aGuestsNewCommentShowsTheNameOfTheDeviceSignIn() throws Exception {
        UserAccountUtils.setToken(""); // a first start: no account yet
        List<DataResult<AuthRespBean.DataBean>> auth = new CopyOnWriteArrayList<>();
        // Device auth gives the guest a session and a nickname, which is later compared with the
        // new row's username.
        DeviceAuthRepository.getInstance().deviceAuth(false, auth::add);
        await(() -> !auth.isEmpty());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CommentFragment fragment = open(activity, "10");

        fragment.requireView().findViewById(R.id.tv_comment_bottom_edit).performClick();
        ((EditText) activity.getWindow().getDecorView().findViewById(R.id.input_message)).setText("好看");
        activity.getWindow().getDecorView().findViewById(R.id.submit_button).performClick();
        // The nickname starts with the fixed prefix checked here, and the new row shows exactly
        // that nickname.
        assertTrue(auth.get(0).getData().nickname.startsWith("游客"));
        assertEquals(auth.get(0).getData().nickname, firstRow(fragment).binding.parentCommentUsername.getText().toString());
    }

    @Test
    public void likingACommentCountsItOnceAndUnlikingTakesItBack() throws Exception {
        AppCompatActivity activity = signedIn();
        List<DataResult<Long>> added = new CopyOnWriteArrayList<>();
        // Adds a comment through the repository so the list holds one row before the fragment
        // opens; the 9 matches the feed opened next.
        CommentDataRepository.getInstance().addComment(1, 9, 5, "不错", 0, 0, 0, added::add);
        await(() -> !added.isEmpty());
        CommentFragment fragment = open(activity, "9");
        await(() -> fragment.adapter.getItemCount() == 1);

        firstRow(fragment).binding.parentCommentLike.performClick();
        // The count updates locally right away: a tap on an unliked comment shows 1.
        assertEquals("1", firstRow(fragment).binding.parentCommentLikeNum.getText().toString());
        // records reads the server's stored like rows; exactly one row means the like was sent
        // once.
        await(() -> BackendServer.records("comment_likes").size() == 1);

        firstRow(fragment).binding.parentCommentLike.performClick();
        // After the unlike, the count shows the text label used when there are no likes, and the
        // server's like row must be removed.
        assertEquals("点赞", firstRow(fragment).binding.parentCommentLikeNum.getText().toString());
        await(() -> BackendServer.records("comment_likes").isEmpty());
    }

    @Test
    public void aFailedCommentListShowsTheRetryPage() throws Exception {
        UserAccountUtils.setToken("expired"); // the backend answers 101001 to every call
        CommentFragment fragment = open(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), "7");

        // The test expects the loading overlay to be visible with page status 2 once the list call
        // fails.
        await(() -> fragment.stats.loadingVisible.get() && fragment.stats.pageStatus.get() == 2);
    }

    @Test
    public void aTouchOnAReplyNameThatIsCancelledOpensNothing() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<View> clicks = new CopyOnWriteArrayList<>();
        SpannableString text = new SpannableString("小明 回复 小红");
        // The span covers the whole text, so the touch point at 5,5 falls inside it.
        text.setSpan(new TextClickSpans() {
            @Override
            public void onClick(View widget) {
                clicks.add(widget);
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView name = new TextView(activity);
        name.setText(text);
        // Without a movement method, the TextView would not pass touches on to the span.
        name.setMovementMethod(new TextMovementMethods());
        activity.setContentView(name);
        shadowOf(Looper.getMainLooper()).idle();

        long now = SystemClock.uptimeMillis();
        name.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // A down followed by a cancel must not count as a click.
        name.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_CANCEL, 5, 5, 0));
        assertTrue(clicks.isEmpty());

        // A fresh down and up at the same point then clicks exactly once, showing that the span
        // still responds after the cancel.
        name.dispatchTouchEvent(MotionEvent.obtain(now + 100, now + 100, MotionEvent.ACTION_DOWN, 5, 5, 0));
        name.dispatchTouchEvent(MotionEvent.obtain(now + 100, now + 150, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(1, clicks.size());
    }
}
