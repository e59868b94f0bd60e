/*
 * Hosts the reader screen behind a router path and picks which reader fragment to show. In
 * onCreate it copies book, chapter and display extras from the launching Intent into fields. It
 * then asks RouterHelper for one of two fragments and places it in R.id.fl_reader: the pureness
 * reader when chapter text was passed in, otherwise the regular reader. On every resume it
 * finishes other ReadBookActivity instances open on the same book id. When param_from is 1, it
 * also swaps in bottom slide animations for opening and closing.
 */
package com.zennora.reader.jinshu.module_reader.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.nightmodel.NightModelManager;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;

import java.util.ArrayList;
import java.util.List;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/reader/main/container")
public class ReadBookActivity extends BaseActivity {

    public ReadBookActivityStates states;

    public static class ReadBookActivityStates extends StateHolder {

    }

    /**
     * Rebuilt from the app-wide activity list in finishDuplicateActivities, and also used there as
     * the lock object.
     */
    public final List<ReadBookActivity> sameBookActivities = new ArrayList<>();

    public int bookId;
    public int chapterId;
    public int chapterOffset;
    public String bookName = "";
    public String chapterContent = "";
    public String chapterTitle = "";
    /**
     * Stays -1 when no param_from extra is present; the value 1 turns on the bottom slide
     * transitions in readIntentExtras and finish.
     */
    public int paramFrom = -1;

    /**
     * 关闭相同bookid的已存在activity
     */
    public final void finishDuplicateActivities() {
        int targetId = getBookId();
        // An id below 1, such as the default 0 when no book_id extra came in, means no book is
        // known, so nothing is closed.
        if (targetId < 1) return;

        List<Activity> activities = Utils.getActivityList();

        synchronized (sameBookActivities) {

            // The list is cleared and refilled only when the activity list has entries.
            if (CollectionUtils.isNotEmpty(activities)) {
                sameBookActivities.clear();
                for (Activity activity : activities) {
                    if (activity instanceof ReadBookActivity) {
                        sameBookActivities.add((ReadBookActivity) activity);
                    }
                }
            }

            if (CollectionUtils.sizeOf(sameBookActivities) > 0) {
                try {
                    for (ReadBookActivity tmp : sameBookActivities) {
                        // Skipping this instance keeps the caller alive. For example, with two
                        // readers on book 42, resuming one finishes the other.
                        if (tmp != null && tmp.getBookId() == targetId && tmp != this) {
                            tmp.finish();
                        }
                    }
                } catch (Throwable e) {
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so this exit transition takes effect: no animation for the
        // screen coming back (0), and a slide out at the bottom for this one.
        if (paramFrom == 1) {
            overridePendingTransition(0, R.anim.reader_bottom_activity_out);
        }
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(ReadBookActivityStates.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.reader_book_activity, BR.vm, states);
    }

    public boolean isFullScreen() {
        return true;
    }

    @Override
    public String getPageCode() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Paired with the unregister call in onDestroy.
        NightModelManager.getInstance().register(this);
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Must run before the fragment choice below, because that choice depends on
        // chapterContent.
        readIntentExtras();
        LogUtils.i("杀进程打开书", "打开readbookactivity,bookid=" + bookId + ",chapterId=" + chapterId);
        Fragment fragment;
        // Only the pureness route gets chapter_content and chapter_title, and it gets no
        // param_from. Only the regular route gets param_from.
        if (!TextUtils.isEmpty(chapterContent)) {
            fragment = (Fragment) RouterHelper.getInstance()
                    .build("/readerPureness/container")
                    .withInt("book_id", bookId)
                    .withInt("chapter_id", chapterId)
                    .withInt("chapter_offset", chapterOffset)
                    .withString("book_name", bookName)
                    .withString("chapter_content", chapterContent)
                    .withString("chapter_title", chapterTitle)
                    .navigation();

        } else {
            fragment = (Fragment) RouterHelper.getInstance()
                    .build("/reader/container")
                    .withInt("param_from", paramFrom)
                    .withInt("book_id", bookId)
                    .withInt("chapter_id", chapterId)
                    .withInt("chapter_offset", chapterOffset)
                    .withString("book_name", bookName)
                    .navigation();
        }
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved. In that case the transaction is not part of the saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_reader, fragment).commitAllowingStateLoss();

    }

    @Override
    public void onDestroy() {
        NightModelManager.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so whichever reader comes to the foreground closes the older ones
        // for its book.
        finishDuplicateActivities();
    }

    /**
     * Returns the cached id when it is positive. Otherwise it re-reads book_id from the Intent, so
     * it also works on other reader instances. With no extra it returns the current field, 0 by
     * default.
     */
    public int getBookId() {
        if (bookId > 0) {
            return bookId;
        }

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("book_id")) {
            bookId = intent.getIntExtra("book_id", 0);
        }

        return bookId;
    }

    /**
     * Each field is overwritten only when its extra is present, so the initializer defaults
     * survive for missing keys.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("book_id")) {
                bookId = intent.getIntExtra("book_id", 0);
            }
            if (intent.hasExtra("chapter_id")) {
                chapterId = intent.getIntExtra("chapter_id", 0);
            }
            if (intent.hasExtra("chapter_offset")) {
                chapterOffset = intent.getIntExtra("chapter_offset", 0);
            }
            if (intent.hasExtra("book_name")) {
                bookName = intent.getStringExtra("book_name");
            }
            if (intent.hasExtra("chapter_content")) {
                chapterContent = intent.getStringExtra("chapter_content");
            }
            if (intent.hasExtra("chapter_title")) {
                chapterTitle = intent.getStringExtra("chapter_title");
            }
            if (intent.hasExtra("param_from")) {
                paramFrom = intent.getIntExtra("param_from", -1);
                if(paramFrom == 1){
                    // Applied while onCreate is still running, so the slide-in replaces the
                    // default opening transition.
                    overridePendingTransition( R.anim.reader_bottom_activity_in,R.anim.reader_activity_animation);
                }
            }
        }
    }
}
