/*
 * Each method looks up NovelApi through RouterHelper on every call and skips the call when no
 * provider is found.
 */
package com.zennora.reader.jinshu.lib_common.router.novelapi;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

/**
 * Static access to NovelApi; each call does nothing when the novel module is absent.
 */
public class NovelApiUtil {

    private static NovelApi api() {
        return RouterHelper.getInstance().navigation(NovelApi.class);
    }

    /** Stores a book (its JSON) on the local bookshelf. */
    public static void saveNovelDetail(String bookJson) {
        NovelApi api = api();
        if (api != null) {
            // The JSON is passed through unchanged to insertLocalBook.
            api.insertLocalBook(bookJson);
        }
    }

    public static void removeNovelDetail(int bookId) {
        NovelApi api = api();
        if (api != null) {
            // Forwards the id to deleteLocalBook.
            api.deleteLocalBook(bookId);
        }
    }

    /** Marks the local book as just read. */
    public static void syncReadProgress(int bookId) {
        NovelApi api = api();
        if (api != null) {
            api.updateLocalUpdateTime(bookId);
        }
    }
}
