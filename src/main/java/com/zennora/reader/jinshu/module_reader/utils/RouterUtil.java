/*
 * Opens reader screens through RouterHelper by building a route, attaching extras and navigating.
 * Audio entries go to /reader/audio/container and text entries to /reader/main/container. Every
 * method sends book_id, and the variants differ only in which chapter, offset and title extras
 * they add, so renaming a key here changes what the receiving screen gets.
 */
package com.zennora.reader.jinshu.module_reader.utils;

import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

public class RouterUtil {

    /**
     * A null or empty coverUrl is sent as an empty string, so this extra is always a non-null
     * value.
     */
    public static void navigateToAudioChapter(int novelId, int audioBookId, int initialChapterId, String coverUrl) {
        RouterHelper.getInstance()
                .build("/reader/audio/container")
                .withInt("book_id", novelId)
                .withInt("audio_book_id", audioBookId)
                .withInt("audio_chapter_id", initialChapterId)
                .withString("coverUrl", TextUtils.isEmpty(coverUrl) ? "" : coverUrl)
                .navigation();
    }

    /**
     * Sends only book_id and coverUrl, with no audio book or chapter extras attached.
     */
    public static void navigateToAudioBook(int novelId, String coverUrl) {
        RouterHelper.getInstance()
                .build("/reader/audio/container")
                .withInt("book_id", novelId)
                .withString("coverUrl", TextUtils.isEmpty(coverUrl) ? "" : coverUrl)
                .navigation();
    }

    public static void navigateToMainBook(int novelId) {
        RouterHelper.getInstance().build("/reader/main/container").withInt("book_id", novelId).navigation();
    }

    /**
     * Passes a position inside the chapter as chapter_offset, alongside chapter_id.
     */
    public static void navigateToChapterOffset(int novelId, int initialChapterId, int initialOffset) {
        RouterHelper.getInstance()
                .build("/reader/main/container")
                .withInt("book_id", novelId)
                .withInt("chapter_id", initialChapterId)
                .withInt("chapter_offset", initialOffset)
                .navigation();
    }

    /**
     * The chapter title argument is sent under the key chapter_content, not chapter_title.
     */
    public static void navigateToChapter(int novelId, int initialChapterId, String novelTitle, String initialChapterTitle) {
        RouterHelper.getInstance()
                .build("/reader/main/container")
                .withInt("book_id", novelId)
                .withInt("chapter_id", initialChapterId)
                .withString("book_name", novelTitle)
                .withString("chapter_content", initialChapterTitle)
                .navigation();
    }

    /**
     * Unlike navigateToChapter, this sends content and title as separate chapter_content and
     * chapter_title extras. The strings go out without the empty check used for coverUrl.
     */
    public static void navigateToChapterWithTitle(int bookId, int chapterId, String bookName, String chapterContent, String chapterTitle) {
        RouterHelper.getInstance()
                .build("/reader/main/container")
                .withInt("book_id", bookId)
                .withInt("chapter_id", chapterId)
                .withString("book_name", bookName)
                .withString("chapter_content", chapterContent)
                .withString("chapter_title", chapterTitle)
                .navigation();
    }

}
