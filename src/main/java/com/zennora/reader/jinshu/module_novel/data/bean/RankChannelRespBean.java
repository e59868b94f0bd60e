/*
 * Describes rank channels as a response whose data is a DataBean, which holds a channel id, a
 * channel name and its list of RankBean entries. Each RankBean has an id, a name, a tab key, a
 * title and a list of PeriodBean entries. Both RankBean and PeriodBean implement Parcelable, so
 * they can travel in a Bundle or an Intent. Each writeToParcel must write fields in exactly the
 * order its Parcel constructor reads them.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜拆分
 */
public class RankChannelRespBean extends BaseResponse<RankChannelRespBean.DataBean> {

        public static class DataBean {

            private int channel_id;
            private String channel_name;
            /**
             * Declared as ArrayList rather than List, so Gson builds an ArrayList and the getter
             * can hand it on without conversion.
             */
            private ArrayList<RankBean> rank;

            public int getChannel_id() {
                return channel_id;
            }

            public void setChannel_id(int channel_id) {
                this.channel_id = channel_id;
            }

            public String getChannel_name() {
                return channel_name;
            }

            public void setChannel_name(String channel_name) {
                this.channel_name = channel_name;
            }

            public ArrayList<RankBean> getRank() {
                return rank;
            }

            public void setRank(ArrayList<RankBean> rank) {
                this.rank = rank;
            }

        }

        /**
         * One rank entry that can cross process or component boundaries through a Parcel.
         */
        public static class RankBean implements Parcelable {

            /**
             * Required by Parcelable; Android calls createFromParcel to rebuild an entry, and
             * newArray to size typed arrays.
             */
            public static final Creator<RankBean> CREATOR = new Creator<RankBean>() {
                @Override
                public RankBean createFromParcel(Parcel in) {
                    return new RankBean(in);
                }

                @Override
                public RankBean[] newArray(int size) {
                    return new RankBean[size];
                }
            };
            private int rank_id;
            private String name;
            private int tab_key;
            private String rank_title;
            private List<PeriodBean> period;

            /**
             * An explicit no-arg constructor is needed because declaring the Parcel constructor
             * removes the implicit default one.
             */
            public RankBean() {
            }


            public String getName() {
                return name;
            }

            public List<PeriodBean> getPeriod() {
                return period;
            }

            public int getRank_id() {
                return rank_id;
            }

            public String getRank_title() {
                return rank_title;
            }

            public int getTab_key() {
                return tab_key;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPeriod(List<PeriodBean> period) {
                this.period = period;
            }

            public void setRank_id(int rank_id) {
                this.rank_id = rank_id;
            }

            public void setRank_title(String rank_title) {
                this.rank_title = rank_title;
            }

            public void setTab_key(int tab_key) {
                this.tab_key = tab_key;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes rank_id, name, tab_key, rank_title and then period. The Parcel constructor
             * reads them back in this exact order, so adding, removing or reordering a field here
             * without the same change there corrupts every later value.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.rank_id);
                dest.writeString(this.name);
                dest.writeInt(this.tab_key);
                dest.writeString(this.rank_title);
                // A typed list that is null is written as a marker, and createTypedArrayList reads
                // it back as null, so a missing period survives the round trip.
                dest.writeTypedList(this.period);
            }

            public RankBean(Parcel in) {
                this.rank_id = in.readInt();
                this.name = in.readString();
                this.tab_key = in.readInt();
                this.rank_title = in.readString();
                // Reads the list back with the PeriodBean CREATOR, so PeriodBean must stay
                // Parcelable.
                this.period = in.createTypedArrayList(PeriodBean.CREATOR);
            }

            /**
             * One period option of a rank, parcelled as id and then name.
             */
            public static class PeriodBean implements Parcelable {

                public static final Creator<PeriodBean> CREATOR = new Creator<PeriodBean>() {
                    @Override
                    public PeriodBean createFromParcel(Parcel in) {
                        return new PeriodBean(in);
                    }

                    @Override
                    public PeriodBean[] newArray(int size) {
                        return new PeriodBean[size];
                    }
                };
                private String name;
                private int id;

                /**
                 * Kept alongside the Parcel constructor so the class can still be built without
                 * arguments.
                 */
                public PeriodBean() {
                }


                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * The order is id, then name, and the Parcel constructor below must read them in
                 * the same order.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.id);
                    dest.writeString(this.name);
                }

                public PeriodBean(Parcel in) {
                    this.id = in.readInt();
                    this.name = in.readString();
                }
            }
        }
}
