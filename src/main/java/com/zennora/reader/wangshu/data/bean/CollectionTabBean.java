/*
 * Parcelable tab that names a range of episodes by a tab name, a start number and an end number.
 * It can be built through setters or rebuilt from a Parcel through CREATOR.
 */
package com.zennora.reader.wangshu.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class CollectionTabBean implements Parcelable {

    private String tabName;

    private int startNumber;

    private int endNumber;

    /**
     * The no-arg constructor is for building a tab through setters. The Parcel constructor below
     * serves CREATOR.
     */
    public CollectionTabBean() {

    }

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

    /**
     * Fields are written as tabName, startNumber, endNumber. The Parcel constructor must read them
     * in the same order, or the values land in the wrong fields. A new field must go at the same
     * position in both places.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.tabName);
        dest.writeInt(this.startNumber);
        dest.writeInt(this.endNumber);
    }

    public CollectionTabBean(Parcel in) {
        this.tabName = in.readString();
        this.startNumber = in.readInt();
        this.endNumber = in.readInt();
    }

    /**
     * CREATOR is the static field Android uses to rebuild instances from a Parcel. It delegates to
     * the Parcel constructor.
     */
    public static final Creator<CollectionTabBean> CREATOR = new Creator<CollectionTabBean>() {
        @Override
        public CollectionTabBean createFromParcel(Parcel source) {
            return new CollectionTabBean(source);
        }

        @Override
        public CollectionTabBean[] newArray(int size) {
            return new CollectionTabBean[size];
        }
    };
}
