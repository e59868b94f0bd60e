/*
 * Describes one tab in a tab list: its id, display name and an int selection flag. It can be built
 * directly from the three values, filled by Gson, or passed through a Parcel. Writing and reading
 * keep the order id, name, flag.
 */
package com.zennora.reader.jinshu.lib_ui.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class SquareItemBean implements Parcelable {
    @SerializedName("id")
    public String tabId;
    @SerializedName("name")
    public String tabName;
    @SerializedName("is_selected")
    public int isSelected;

    /**
     * The flag is stored as given; nothing here limits it to 0 or 1.
     */
    public SquareItemBean(String tabId, String tabName, int isSelected) {
        this.isSelected = isSelected;
        this.tabId = tabId;
        this.tabName = tabName;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Writes id, name and flag in the order the Parcel constructor reads them back.
        dest.writeString(this.tabId);
        dest.writeString(this.tabName);
        dest.writeInt(this.isSelected);
    }

    public SquareItemBean(Parcel in) {
        // 与 writeToParcel 的写入顺序一致
        tabId = in.readString();
        tabName = in.readString();
        isSelected = in.readInt();
    }

    /**
     * Parcel calls this to recreate the tab, and an array of the given size for typed arrays.
     */
    public static final Creator<SquareItemBean> CREATOR = new Creator<SquareItemBean>() {
        @Override
        public SquareItemBean createFromParcel(Parcel in) {
            return new SquareItemBean(in);
        }

        @Override
        public SquareItemBean[] newArray(int size) {
            return new SquareItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
