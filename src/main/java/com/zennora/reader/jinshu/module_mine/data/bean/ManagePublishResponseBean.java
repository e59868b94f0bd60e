/*
 * Gson target for the user's post list: the top-level "list" array becomes DataBean items, reached
 * through getItems, next to BaseResponse's fields. Each DataBean uses the server's snake_case keys
 * as its field names, so Gson maps them without annotations. The nested PublishPic and
 * PublishImageInfo carry the image list. Like and collect state and their counts have setters, so
 * a row can be changed in place; the other fields have getters only.
 */
package com.zennora.reader.jinshu.module_mine.data.bean;

import com.google.gson.annotations.SerializedName;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseShareBean;

import java.util.List;

/**
 * A page of the user's own posts (/v2/feed/list).
 */
public class ManagePublishResponseBean extends BaseResponse<Object> {
    /**
     * Null when the response carries no list.
     */
    @SerializedName("list")
    private List<DataBean> items;

    public List<DataBean> getItems() {
        return items;
    }

    /** One post with its like and collect state. */
    public static class DataBean {
        private String id;
        private String user_id;
        /**
         * is_like and is_collect are int flags: isLike and isCollect report true only for 1, so 0
         * or any other value reads as false.
         */
        private int is_like;
        private int like_count;
        private int is_collect;
        private int collect_count;
        private String title;
        private String content;
        private String cover;
        private int comment_count;
        private int feed_type;
        private int state;
        private long create_time;
        private long publish_time;
        private int is_long_text;
        private BaseShareBean forward;
        private List<PublishTagBean> tags;
        private PublishPic pic;

        public List<PublishTagBean> getTags() {
            return tags;
        }

        public PublishPic getPic() {
            return pic;
        }

        public int getIs_long_text() {
            return is_long_text;
        }

        public BaseShareBean getForward() {
            return forward;
        }

        public boolean isLike() {
            return is_like == 1;
        }

        public boolean isCollect() {
            return is_collect == 1;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCover() {
            return cover;
        }

        public int getComment_count() {
            return comment_count;
        }

        public int getFeed_type() {
            return feed_type;
        }

        public int getState() {
            return state;
        }

        public long getCreate_time() {
            return create_time;
        }

        public long getPublish_time() {
            return publish_time;
        }

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public int getIs_like() {
            return is_like;
        }

        /**
         * Flag and count setters are independent; a caller changing a like or collect has to
         * update both to keep them consistent.
         */
        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getCollect_count() {
            return collect_count;
        }

        public void setCollect_count(int collect_count) {
            this.collect_count = collect_count;
        }
    }

    /**
     * Wraps the post's pic object; its list is null when the key is absent.
     */
    public static class PublishPic {
        private List<PublishImageInfo> list;

        public List<PublishImageInfo> getList() {
            return list;
        }
    }

    public static class PublishImageInfo {
        private String image_url;

        public String getImage_url() {
            return image_url;
        }
    }
}
