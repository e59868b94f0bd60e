/*
 * Text content entry tied to a book, a chapter and a feed, read from JSON and carried through
 * Parcels as five values.
 */
package com.zennora.reader.jinshu.homepage.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PureTextBean implements Parcelable {

    @SerializedName("book_id")
    public String bookId;

    @SerializedName("chapter_id")
    public String chapterId;

    /**
     * A String here, whereas HomePageContentBean holds feed_id as a long.
     */
    @SerializedName("feed_id")
    public String feedId;


    /**
     * 类型
     */
    @SerializedName("type")
    public int contentType;


    @SerializedName("content")
    public String content;

    /**
     * Reads content and type first, then the three ids. writeToParcel must keep this same order,
     * which differs from the field order above.
     */
    public PureTextBean(Parcel in) {
        content = in.readString();
        contentType = in.readInt();
        bookId = in.readString();
        chapterId = in.readString();
        feedId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeInt(contentType);
        dest.writeString(bookId);
        dest.writeString(chapterId);
        dest.writeString(feedId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds entries through the Parcel constructor. newArray leaves every slot null.
     */
    public static final Creator<PureTextBean> CREATOR = new Creator<PureTextBean>() {
        @Override
        public PureTextBean createFromParcel(Parcel in) {
            return new PureTextBean(in);
        }

        @Override
        public PureTextBean[] newArray(int size) {
            return new PureTextBean[size];
        }
    };
}
