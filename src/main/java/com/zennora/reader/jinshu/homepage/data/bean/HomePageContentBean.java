/*
 * Home page feed item that Gson fills from JSON and that can be passed between Android components
 * as a Parcelable. JSON keys map to the public fields. The nested picture, cartoon, audio, video,
 * forward and collection objects travel as their own Parcelables. The book detail has no Parcel
 * support, so it travels as a JSON string. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order, and the platform reaches that constructor through CREATOR.
 * The two ad fields are set only through their setters.
 */
package com.zennora.reader.jinshu.homepage.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseShareBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.PictureTextBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.AudioBean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class  HomePageContentBean extends BaseResponse<HomePageContentBean> implements Parcelable {

    @SerializedName("feed_id")
    public long feedId;

    @SerializedName("user_id")
    public long userId;

    /**
     * Int flag from is_offline_tts. In the parcel it sits between audioUrl and popupTitle rather
     * than in declaration order, so moving it means changing both writeToParcel and the Parcel
     * constructor.
     */
    @SerializedName("is_offline_tts")
    public int isOfflineTts;

    /**
     * 用户昵称
     */
    @SerializedName("nickname")
    public String nickname;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("title")
    public String title;

    @SerializedName("book_cover")
    public String bookCover;

    @SerializedName("is_follow")
    public int isFollow;

    @SerializedName("is_collect")
    public int isCollect;

    @SerializedName("collect_count")
    public int collectCount;

    @SerializedName("comment_count")
    public int commentCount;

    /**
     * Filled from the share_count key, not a key named after the field.
     */
    @SerializedName("share_count")
    public int forwardCount;

    @SerializedName("is_like")
    public int isLike;

    @SerializedName("like_count")
    public int likeCount;

    /**
     * 推荐语
     */
    @SerializedName("recommend_slogan")
    public String recommendSlogan;

    @SerializedName("feed_type")
    public int itemType;

    @SerializedName("content_source")
    public int contentSource;

    @SerializedName("content")
    public String content;

    @SerializedName("book_id")
    public String bookId;

    @SerializedName("book_name")
    public String bookName;

    @SerializedName("chapter_id")
    public String chapterId;

    /**
     * 深度链接
     */
    @SerializedName("deeplink")
    public String deeplink;

    @SerializedName("audio_url")
    public String audioUrl;

    @SerializedName("popup_title")
    public String popupTitle;

    @SerializedName("create_time")
    public long createTime;

    @SerializedName("publish_time")
    public long publishTime;

    /**
     * Null when the JSON has no tags. writeTypedList and createTypedArrayList carry that null
     * through a parcel, so a null list comes back null and an empty list comes back empty.
     */
    @SerializedName("tags")
    public List<ContentTagBeans> mTagBeans;

    @SerializedName("pic")
    public PictureTextBean mPictureTextBean;

    @SerializedName("cartoon")
    public CartoonBean mCartoonBean;

    @SerializedName("audio")
    public AudioBean mAudioBean;

    /**
     * 图文短视频实体
     */
    @SerializedName("video")
    public VideoBean mVideoBean;

    /**
     * 转发对象的内容
     */
    @SerializedName("forward")
    public BaseShareBean mBaseShareBean;

    /**
     * 合集
     */
    @SerializedName("collection")
    public ContentCollectionBean mContentCollectionBean;

    /**
     * 书籍的信息
     */
    @SerializedName("book_detail")
    public NovelBookDetailEntity mBookDetail;

    /**
     * Not written by writeToParcel, so an instance rebuilt from a Parcel has null here until
     * setAdSceneSource is called again.
     */
    private String adSceneSource;

    /**
     * Also outside the parcel, so it reads back as 0 after a round trip.
     */
    private int insertAdDrawIndex;

    public String getAdSceneSource() {
        return adSceneSource;
    }

    public int getInsertAdDrawIndex() {
        return insertAdDrawIndex;
    }

    public void setAdSceneSource(String adSceneSource) {
        this.adSceneSource = adSceneSource;
    }

    public void setInsertAdDrawIndex(int insertAdDrawIndex) {
        this.insertAdDrawIndex = insertAdDrawIndex;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The order of these writes is the wire format. Each write must match the read at the same
        // position in the Parcel constructor, or every later field shifts and reads the wrong
        // value.
        dest.writeLong(this.feedId);
        dest.writeLong(this.userId);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.title);
        dest.writeString(this.bookCover);
        dest.writeInt(this.isFollow);
        dest.writeInt(this.isCollect);
        dest.writeInt(this.collectCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.forwardCount);
        dest.writeInt(this.isLike);
        dest.writeInt(this.likeCount);
        dest.writeString(this.recommendSlogan);
        dest.writeInt(this.itemType);
        dest.writeInt(this.contentSource);
        dest.writeString(this.content);
        dest.writeString(this.bookId);
        dest.writeString(this.bookName);
        dest.writeString(this.chapterId);
        dest.writeString(this.deeplink);
        dest.writeString(this.audioUrl);
        dest.writeInt(this.isOfflineTts);
        dest.writeString(this.popupTitle);
        dest.writeLong(this.createTime);
        dest.writeLong(this.publishTime);
        dest.writeTypedList(this.mTagBeans);
        // writeParcelable stores the class name before the object so the reader can find the right
        // CREATOR. A null field is written as null and read back as null.
        dest.writeParcelable(this.mPictureTextBean, flags);
        dest.writeParcelable(this.mCartoonBean, flags);
        dest.writeParcelable(this.mAudioBean, flags);
        dest.writeParcelable(this.mVideoBean, flags);
        dest.writeParcelable(this.mBaseShareBean, flags);
        dest.writeParcelable(this.mContentCollectionBean, flags);
        // NovelBookDetailEntity is not Parcelable, so Gson flattens it to a string. A null detail
        // becomes the text null, which fromJson turns back into a null field.
        dest.writeString(new Gson().toJson(this.mBookDetail));
    }

    /**
     * Fields stay at Java defaults until Gson or the caller sets them.
     */
    public HomePageContentBean(){}

    /**
     * Reads in exactly writeToParcel's order. For example, the 23rd value is isOfflineTts, which
     * comes right after audioUrl.
     */
    public HomePageContentBean(Parcel in) {
        this.feedId = in.readLong();
        this.userId = in.readLong();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.title = in.readString();
        this.bookCover = in.readString();
        this.isFollow = in.readInt();
        this.isCollect = in.readInt();
        this.collectCount = in.readInt();
        this.commentCount = in.readInt();
        this.forwardCount = in.readInt();
        this.isLike = in.readInt();
        this.likeCount = in.readInt();
        this.recommendSlogan = in.readString();
        this.itemType = in.readInt();
        this.contentSource = in.readInt();
        this.content = in.readString();
        this.bookId = in.readString();
        this.bookName = in.readString();
        this.chapterId = in.readString();
        this.deeplink = in.readString();
        this.audioUrl = in.readString();
        this.isOfflineTts = in.readInt();
        this.popupTitle = in.readString();
        this.createTime = in.readLong();
        this.publishTime = in.readLong();
        this.mTagBeans = in.createTypedArrayList(ContentTagBeans.CREATOR);
        // Each class loader resolves the class name that writeParcelable stored ahead of the
        // object.
        this.mPictureTextBean = in.readParcelable(PictureTextBean.class.getClassLoader());
        this.mCartoonBean = in.readParcelable(CartoonBean.class.getClassLoader());
        this.mAudioBean = in.readParcelable(AudioBean.class.getClassLoader());
        this.mVideoBean = in.readParcelable(VideoBean.class.getClassLoader());
        this.mBaseShareBean = in.readParcelable(BaseShareBean.class.getClassLoader());
        this.mContentCollectionBean = in.readParcelable(ContentCollectionBean.class.getClassLoader());
        // Gson works on fields directly, so private members of the detail such as read_count are
        // restored as well.
        this.mBookDetail = new Gson().fromJson(in.readString(), NovelBookDetailEntity.class);
    }

    @Override
    public int describeContents() {
        // 0, because nothing written here holds a file descriptor.
        return 0;
    }

    /**
     * Lets Parcel and Intent extras rebuild instances. newArray only allocates the array and
     * leaves every slot null.
     */
    public static final Creator<HomePageContentBean> CREATOR = new Creator<HomePageContentBean>() {
        @Override
        public HomePageContentBean createFromParcel(Parcel source) {
            return new HomePageContentBean(source);
        }

        @Override
        public HomePageContentBean[] newArray(int size) {
            return new HomePageContentBean[size];
        }
    };
}
