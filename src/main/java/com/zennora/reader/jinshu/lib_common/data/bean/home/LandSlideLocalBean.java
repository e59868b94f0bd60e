/*
 * Parcelable holder for a feed item, with numeric feed and user ids but bookId and chapterId as
 * strings, unlike the long ids of CommonLandSlideLocalBean.
 */
package com.zennora.reader.jinshu.lib_common.data.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The home feed item a left slide opens, kept in MMKV.
 */
public class LandSlideLocalBean implements Parcelable {
    public long feedId;
    public long userId;
    public String bookId;
    public String chapterId;

    public LandSlideLocalBean(long feedId, long userId, String bookId, String chapterId) {
        this.feedId = feedId;
        this.userId = userId;
        this.bookId = bookId;
        this.chapterId = chapterId;
    }

    protected LandSlideLocalBean(Parcel in) {
        // Delegating to the main constructor makes the reads run long, long, string, string, the
        // order writeToParcel writes them.
        this(in.readLong(), in.readLong(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(feedId);
        dest.writeLong(userId);
        dest.writeString(bookId);
        dest.writeString(chapterId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LandSlideLocalBean> CREATOR = new Creator<LandSlideLocalBean>() {
        @Override
        public LandSlideLocalBean createFromParcel(Parcel in) {
            return new LandSlideLocalBean(in);
        }

        @Override
        public LandSlideLocalBean[] newArray(int size) {
            return new LandSlideLocalBean[size];
        }
    };
}
