/*
 * Pairs a background URL with a list of AudioContentBeans entries from the JSON list key, and is
 * Parcelable: the string goes first, then the typed list, which is rebuilt element by element
 * through AudioContentBeans.CREATOR. A null list survives a round trip as null rather than
 * becoming empty.
 */
package com.zennora.reader.jinshu.lib_ui.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AudioBean implements Parcelable {

    @SerializedName(value = "background_url")
    public String backgroundUrl;
    @SerializedName(value = "list")
    public List<AudioContentBeans> mAudioContentBeans;

    public AudioBean(Parcel in) {
        backgroundUrl = in.readString();
        mAudioContentBeans = in.createTypedArrayList(AudioContentBeans.CREATOR);
    }

    public static final Creator<AudioBean> CREATOR = new Creator<AudioBean>() {
        @Override
        public AudioBean createFromParcel(Parcel in) {
            return new AudioBean(in);
        }

        @Override
        public AudioBean[] newArray(int size) {
            return new AudioBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(backgroundUrl);
        dest.writeTypedList(mAudioContentBeans);
    }
}
