/*
 * Result of the collection slide call: Gson fills the collection id, name, type, episode count,
 * charge level and a list of HomePageContentBean items, and the class is Parcelable so the object
 * can travel in a Bundle. The parcel layout is long, string, int, int, string, then the typed
 * list, and the constructor reads exactly that sequence. The nested items are rebuilt through
 * HomePageContentBean.CREATOR, so that class must also read its fields in the order it writes
 * them.
 */
package com.zennora.reader.jinshu.homepage.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectionParentBean implements Parcelable {

    /**
     *             "collection_id": 10021,
     *             "collection_name": "合集123",
     *             "collection_type": 3,
     *             "episode_number": 1703,//合集集数
     *             "level": "免费",
     *             "list": [
     */

    @SerializedName(value = "collection_id")
    public long collectionId;
    @SerializedName(value = "collection_name")
    public String collectionTitle; // 合集标题
    @SerializedName(value = "collection_type")
    public int collectionType; // 合集类型
    @SerializedName(value = "episode_number")
    public int episodeNumber; // 合集数量
    @SerializedName(value = "level")
    public String level; // 收费级别
    @SerializedName(value = "list")
    public List<HomePageContentBean> mCollectionList; // 合集

    public CollectionParentBean(Parcel in) {
        collectionId = in.readLong();
        collectionTitle = in.readString();
        collectionType = in.readInt();
        episodeNumber = in.readInt();
        level = in.readString();
        // A null list written by writeTypedList comes back as null, not as an empty list, so code
        // that reads mCollectionList must handle both.
        mCollectionList = in.createTypedArrayList(HomePageContentBean.CREATOR);
    }

    public static final Creator<CollectionParentBean> CREATOR = new Creator<CollectionParentBean>() {
        @Override
        public CollectionParentBean createFromParcel(Parcel in) {
            return new CollectionParentBean(in);
        }

        @Override
        public CollectionParentBean[] newArray(int size) {
            return new CollectionParentBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Written with writeLong to match readLong; writing it as an int would misalign every
        // field after it.
        dest.writeLong(collectionId);
        dest.writeString(collectionTitle);
        dest.writeInt(collectionType);
        dest.writeInt(episodeNumber);
        dest.writeString(level);
        dest.writeTypedList(mCollectionList);
    }
}
