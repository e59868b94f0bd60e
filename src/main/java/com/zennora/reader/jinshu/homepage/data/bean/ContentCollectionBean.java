/*
 * Carries a content item's collection data, filled by Gson and moved between components as a
 * Parcelable. It holds the id, title, cover, book id, episode number, the episode_number_cn
 * string, position order, collection type and an audio flag. writeToParcel and the Parcel
 * constructor walk the nine fields in the same order.
 */
package com.zennora.reader.jinshu.homepage.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContentCollectionBean implements Parcelable {
    @SerializedName(value = "collection_id")
    public long collectionId;
    @SerializedName(value = "collection_title")
    public String collectionTitle;
    @SerializedName(value = "collection_cover")
    public String collectionCover;
    @SerializedName(value = "book_id")
    public long bookId;
    @SerializedName(value = "episode_number")
    public int episodeNumber;
    @SerializedName(value = "episode_number_cn")
    public String episodeNumberCn;
    @SerializedName(value = "position_order")
    public int positionOrder;
    /**
     * The field named type maps the collection_type key, so a plain type key in the JSON does not
     * land here.
     */
    @SerializedName(value = "collection_type")
    public int type;
    /**
     * is_audio_book arrives as an int, not a boolean, and is parcelled with writeInt.
     */
    @SerializedName(value = "is_audio_book")
    public int isAudioBook;

    /**
     * Two longs sit among the other fields, collectionId first and bookId fourth; readLong and
     * writeLong must stay at those positions, or every later value is read from the wrong bytes.
     */
    public ContentCollectionBean(Parcel in) {
        collectionId = in.readLong();
        collectionTitle = in.readString();
        collectionCover = in.readString();
        bookId = in.readLong();
        episodeNumber = in.readInt();
        episodeNumberCn = in.readString();
        positionOrder = in.readInt();
        type = in.readInt();
        isAudioBook = in.readInt();
    }

    public static final Creator<ContentCollectionBean> CREATOR = new Creator<ContentCollectionBean>() {
        @Override
        public ContentCollectionBean createFromParcel(Parcel in) {
            return new ContentCollectionBean(in);
        }

        @Override
        public ContentCollectionBean[] newArray(int size) {
            return new ContentCollectionBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(collectionId);
        dest.writeString(collectionTitle);
        dest.writeString(collectionCover);
        dest.writeLong(bookId);
        dest.writeInt(episodeNumber);
        dest.writeString(episodeNumberCn);
        dest.writeInt(positionOrder);
        dest.writeInt(type);
        dest.writeInt(isAudioBook);
    }
}
