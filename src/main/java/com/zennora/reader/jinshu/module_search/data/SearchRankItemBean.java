/*
 * A rank row whose fields are set only through its constructor and read only through getters.
 */
package com.zennora.reader.jinshu.module_search.data;

/** A rank row: its text, its badge flag (1 爆, 2 热, 3 新, else none) and the rank list it is in. */
public class SearchRankItemBean {
    private final String name;
    private final int flag;
    private final int rankId;

    public SearchRankItemBean(String name, int flag, int rankId) {
        this.name = name;
        this.flag = flag;
        this.rankId = rankId;
    }

    public String getName() {
        return name;
    }

    /**
     * Any value other than 1, 2 or 3 means no badge, and that includes 0.
     */
    public int getFlag() {
        return flag;
    }

    public int getRankId() {
        return rankId;
    }
}
