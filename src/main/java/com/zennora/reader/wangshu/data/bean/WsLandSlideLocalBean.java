/*
 * Carries one collection entry between Android components as a Parcelable: feed and collection
 * ids, position order, unlocked count, total count, cover URL and title. writeToParcel and the
 * Parcel constructor must keep the same field order, and CREATOR rebuilds instances through that
 * constructor. The four-argument constructor leaves the total count at 0 and the two strings null.
 */
package com.zennora.reader.wangshu.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class WsLandSlideLocalBean implements Parcelable {

    /**
     * Reads fields in the exact order writeToParcel writes them: two longs, three ints, then two
     * strings; any change on one side must be matched on the other, or values shift into the wrong
     * fields.
     */
    public WsLandSlideLocalBean(Parcel in) {
        feedId = in.readLong();
        collectionId = in.readLong();
        positionOrder = in.readInt();
        unLockNumber = in.readInt();
        totalNumber = in.readInt();
        coverUrl = in.readString();
        collectionTitle = in.readString();
    }

    /**
     * Parcelable needs this public static CREATOR; createFromParcel delegates to the Parcel
     * constructor and newArray allocates an empty typed array of the given size.
     */
    public static final Creator<WsLandSlideLocalBean> CREATOR = new Creator<WsLandSlideLocalBean>() {
        @Override
        public WsLandSlideLocalBean createFromParcel(Parcel in) {
            return new WsLandSlideLocalBean(in);
        }

        @Override
        public WsLandSlideLocalBean[] newArray(int size) {
            return new WsLandSlideLocalBean[size];
        }
    };

    public long getCollectionId() {
        return collectionId;
    }

    public String getCollectionTitle() {
        return collectionTitle;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getFeedId() {
        return feedId;
    }

    public int getPositionOrder() {
        return positionOrder;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public int getUnLockNumber() {
        return unLockNumber;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public void setCollectionTitle(String collectionTitle) {
        this.collectionTitle = collectionTitle;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public void setPositionOrder(int positionOrder) {
        this.positionOrder = positionOrder;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public void setUnLockNumber(int unLockNumber) {
        this.unLockNumber = unLockNumber;
    }

    private long feedId;
    private long collectionId;
    private int positionOrder;
    private int unLockNumber;
    private int totalNumber;
    private String coverUrl;
    private String collectionTitle;

    /**
     * Leaves totalNumber 0 and coverUrl and collectionTitle null; writeString accepts null and
     * readString returns it as null, so such an instance still round-trips.
     */
    public WsLandSlideLocalBean(long feedId, long collectionId, int positionOrder, int unLockNumber) {
        this.feedId = feedId;
        this.collectionId = collectionId;
        this.positionOrder = positionOrder;
        this.unLockNumber = unLockNumber;
    }

    public WsLandSlideLocalBean(long feedId, long collectionId, int positionOrder, int unLockNumber, int totalNumber, String coverUrl, String collectionTitle) {
        this.feedId = feedId;
        this.collectionId = collectionId;
        this.positionOrder = positionOrder;
        this.unLockNumber = unLockNumber;
        this.totalNumber = totalNumber;
        this.coverUrl = coverUrl;
        this.collectionTitle = collectionTitle;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeLong(feedId);
        dest.writeLong(collectionId);
        dest.writeInt(positionOrder);
        dest.writeInt(unLockNumber);
        dest.writeInt(totalNumber);
        dest.writeString(coverUrl);
        dest.writeString(collectionTitle);
    }
}
