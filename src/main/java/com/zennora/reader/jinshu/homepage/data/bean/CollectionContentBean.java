/*
 * Models one collection content entry parsed by Gson, with the book, chapter and feed ids kept as
 * strings rather than numbers, and passes it between components as a Parcelable. writeToParcel
 * emits eight strings and one int in field order, and the Parcel constructor consumes them in the
 * same sequence.
 */
package com.zennora.reader.jinshu.homepage.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * create_time is kept as a string, as the JSON sample sends it (possibly empty).
 */
public class CollectionContentBean implements Parcelable {
    /**
     *                 "title": "动图标题",
     *                 "content": "动图内容",
     *                 "type": 11,
     *                 "book_id": "25445",
     *                 "chapter_id": "1",
     *                 "feed_id": "1",
     *                 "deeplink": "",
     *                 "create_time": "",
     *                 "created": ""
     */
    @SerializedName(value = "title")
    public String title;
    @SerializedName(value = "content")
    public String content;
    /**
     * Read as an int, so the sample's 11 arrives as 11; a missing key leaves 0.
     */
    @SerializedName(value = "type")
    public int type;
    @SerializedName(value = "book_id")
    public String bookId;
    @SerializedName(value = "chapter_id")
    public String chapterId;
    @SerializedName(value = "feed_id")
    public String feedId;
    @SerializedName(value = "deeplink")
    public String deepLink;
    @SerializedName(value = "create_time")
    public String createTime;
    /**
     * Mapped from the separate created key, not from create_time; both are empty strings in the
     * sample above.
     */
    @SerializedName(value = "created")
    public String createdDataTime;

    public CollectionContentBean(Parcel in) {
        title = in.readString();
        content = in.readString();
        // type is the only int in the stream, so it must stay third both here and in
        // writeToParcel.
        type = in.readInt();
        bookId = in.readString();
        chapterId = in.readString();
        feedId = in.readString();
        deepLink = in.readString();
        // readString must be paired with writeString; a mismatch shifts every later field.
        createTime = in.readString();
        createdDataTime = in.readString();
    }

    public static final Creator<CollectionContentBean> CREATOR = new Creator<CollectionContentBean>() {
        @Override
        public CollectionContentBean createFromParcel(Parcel in) {
            return new CollectionContentBean(in);
        }

        @Override
        public CollectionContentBean[] newArray(int size) {
            return new CollectionContentBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order defines the layout the Parcel constructor expects; a new field has to be added at
     * the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(type);
        dest.writeString(bookId);
        dest.writeString(chapterId);
        dest.writeString(feedId);
        dest.writeString(deepLink);
        dest.writeString(createTime);
        dest.writeString(createdDataTime);
    }
}
