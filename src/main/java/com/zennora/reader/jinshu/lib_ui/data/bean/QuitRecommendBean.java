/*
 * Record of one offer whose fields are fixed at construction, except isCollect, which stays
 * writable so the collect state can change in place. The constructor takes values in field order,
 * ending with type. id is private and read only through getId.
 */
package com.zennora.reader.jinshu.lib_ui.data.bean;

/**
 * A book or drama collection offered when the user leaves the reader or player; type 0 is a book,
 * 1 a video collection.
 */
public class QuitRecommendBean {
    private final long id;
    public final String title;
    public final String cover;
    public final int count;
    public int isCollect;
    public final int finish;
    public final int type;

    public QuitRecommendBean(long id, String title, String cover, int count, int isCollect, int finish, int type) {
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.count = count;
        this.isCollect = isCollect;
        this.finish = finish;
        this.type = type;
    }

    public long getId() {
        return id;
    }
}
