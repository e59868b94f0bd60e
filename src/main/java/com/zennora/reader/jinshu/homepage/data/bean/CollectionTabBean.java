/*
 * Describes one tab over a range of episodes by a name plus start and end episode numbers, and is
 * filled through setters rather than Gson, since its fields carry no SerializedName. It is
 * Parcelable, writing the name, start and end in that order and reading them back in the same
 * order. Nothing checks that start is at most end.
 */
package com.zennora.reader.jinshu.homepage.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class CollectionTabBean implements Parcelable {
    private String tabName;//tab的名字
    private int startNumber;//tab起始分集
    private int endNumber;//tab结束分集

    /**
     * Leaves tabName null and both numbers at 0 until the setters run, so an unset tab spans 0 to
     * 0.
     */
    public CollectionTabBean() {
    }

    public CollectionTabBean(Parcel in) {
        tabName = in.readString();
        startNumber = in.readInt();
        endNumber = in.readInt();
    }

    public static final Creator<CollectionTabBean> CREATOR = new Creator<CollectionTabBean>() {
        @Override
        public CollectionTabBean createFromParcel(Parcel in) {
            return new CollectionTabBean(in);
        }

        @Override
        public CollectionTabBean[] newArray(int size) {
            return new CollectionTabBean[size];
        }
    };

    public int getEndNumber() {
        return endNumber;
    }

    public int getStartNumber() {
        return startNumber;
    }

    public String getTabName() {
        return tabName;
    }

    public void setEndNumber(int endNumber) {
        this.endNumber = endNumber;
    }

    public void setStartNumber(int startNumber) {
        this.startNumber = startNumber;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(tabName);
        dest.writeInt(startNumber);
        dest.writeInt(endNumber);
    }
}
