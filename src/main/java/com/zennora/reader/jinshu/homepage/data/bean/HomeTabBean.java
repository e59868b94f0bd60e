/*
 * Home page tab entry that Gson reads from JSON and that is passed through Parcels as three
 * values: id, name and a selection flag. The Parcel constructor and writeToParcel must keep the
 * same order: long, then string, then int.
 */
package com.zennora.reader.jinshu.homepage.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HomeTabBean implements Parcelable {

    @SerializedName("tab_id")
    public long tabId;

    @SerializedName("tab_name")
    public  String tabName;

    /**
     * Kept as an int, so it is compared as a number rather than read as a boolean.
     */
    @SerializedName("is_selected")
    public int  isSelected;


    public HomeTabBean(Parcel in) {
        // same order as writeToParcel
        tabId = in.readLong();
        tabName = in.readString();
        isSelected = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(tabId);
        dest.writeString(tabName);
        dest.writeInt(isSelected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the platform to rebuild tabs from a Parcel, one per createFromParcel call.
     */
    public static final Creator<HomeTabBean> CREATOR = new Creator<HomeTabBean>() {
        @Override
        public HomeTabBean createFromParcel(Parcel in) {
            return new HomeTabBean(in);
        }

        @Override
        public HomeTabBean[] newArray(int size) {
            return new HomeTabBean[size];
        }
    };
}
