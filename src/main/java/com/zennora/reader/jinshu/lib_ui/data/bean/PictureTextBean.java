/*
 * Picture entry that holds only a list of PictureBean images taken from the list key, and that
 * travels through Parcels.
 */
package com.zennora.reader.jinshu.lib_ui.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PictureTextBean implements Parcelable {

    /**
     * 图集合
     */
    @SerializedName("list")
    public List<PictureBean> mPictureBean;


    public PictureTextBean(Parcel in) {
        // The whole parcel is this one typed list. A null list stays null after the round trip,
        // and PictureBean.CREATOR rebuilds each element.
        mPictureBean = in.createTypedArrayList(PictureBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mPictureBean);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PictureTextBean> CREATOR = new Creator<PictureTextBean>() {
        @Override
        public PictureTextBean createFromParcel(Parcel in) {
            return new PictureTextBean(in);
        }

        @Override
        public PictureTextBean[] newArray(int size) {
            return new PictureTextBean[size];
        }
    };
}
