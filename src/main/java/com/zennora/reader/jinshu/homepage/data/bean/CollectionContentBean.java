package com.zennora.reader.jinshu.homepage.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The JSON sample shows create_time as a string, but it is mapped to a long, so a non-numeric
 * value fails to parse.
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
    public long createTime;
    @SerializedName(value = "created")
    public String createdDataTime;

    /**
     * Nine fields are read in exactly the order writeToParcel writes them: title, content, type,
     * bookId, chapterId, feedId, deepLink, createTime, createdDataTime.
     */
    public CollectionContentBean(Parcel in) {
        title = in.readString();
        content = in.readString();
        type = in.readInt();
        bookId = in.readString();
        chapterId = in.readString();
        feedId = in.readString();
        deepLink = in.readString();
        // readLong must be paired with writeLong; swapping in an int shifts every later field by
        // four bytes.
        createTime = in.readLong();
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(type);
        dest.writeString(bookId);
        dest.writeString(chapterId);
        dest.writeString(feedId);
        dest.writeString(deepLink);
        dest.writeLong(createTime);
        dest.writeString(createdDataTime);
    }
}
