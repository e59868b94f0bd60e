/*
 * Plain holder with one constructor per source; fields a constructor doesn't set stay 0.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

/**
 * The card a left slide opens (stored as JSON in MMKV): fromSource 1 a drama collection
 * (feedId, collectionId), 2 a book (bookType, feedId, userId, bookId, chapterId).
 */
public class CommonLandSlideLocalBean {
    public int fromSource;
    public int bookType;
    public long feedId;
    public long collectionId;
    public long userId;
    public long bookId;
    public long chapterId;

    /**
     * Collection form: bookType, userId, bookId and chapterId stay 0.
     */
    public CommonLandSlideLocalBean(int fromSource, long feedId, long collectionId) {
        this.fromSource = fromSource;
        this.feedId = feedId;
        this.collectionId = collectionId;
    }

    /**
     * Book form: collectionId stays 0.
     */
    public CommonLandSlideLocalBean(int fromSource, int bookType, long feedId, long userId, long bookId, long chapterId) {
        this.fromSource = fromSource;
        this.bookType = bookType;
        this.feedId = feedId;
        this.userId = userId;
        this.bookId = bookId;
        this.chapterId = chapterId;
    }
}
