/*
 * Immutable Parcelable: all four fields are final and set only by the main constructor, which the
 * Parcel constructor also goes through.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The book being read, kept in MMKV for the "continue reading" card.
 */
public class ReaderReadingBook implements Parcelable {
    private final int bookId;
    private final String bookName;
    private final String coverUrl;
    private final int chapterSeqId;

    public ReaderReadingBook(int bookId, String bookName, String coverUrl, int chapterSeqId) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.coverUrl = coverUrl;
        this.chapterSeqId = chapterSeqId;
    }

    protected ReaderReadingBook(Parcel in) {
        // Arguments are evaluated left to right, so the reads run int, string, string, int, the
        // same order writeToParcel writes. Reordering the constructor's parameters would change
        // the read order.
        this(in.readInt(), in.readString(), in.readString(), in.readInt());
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getChapterSeqId() {
        return chapterSeqId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bookId);
        dest.writeString(bookName);
        dest.writeString(coverUrl);
        dest.writeInt(chapterSeqId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReaderReadingBook> CREATOR = new Creator<ReaderReadingBook>() {
        @Override
        public ReaderReadingBook createFromParcel(Parcel in) {
            return new ReaderReadingBook(in);
        }

        @Override
        public ReaderReadingBook[] newArray(int size) {
            return new ReaderReadingBook[size];
        }
    };
}
