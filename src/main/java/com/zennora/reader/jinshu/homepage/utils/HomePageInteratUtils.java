/*
 * Holds a process-wide flag for whether the last home tab had feed content. It also hands a book
 * detail to the novel module's bookshelf save, as Gson JSON.
 */
package com.zennora.reader.jinshu.homepage.utils;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.homepage.data.bean.NovelBookDetailEntity;
import com.zennora.reader.jinshu.lib_common.router.novelapi.NovelApiUtil;

/**
 * Home feed actions shared by the feed pages: the bookshelf goes through the novel module's api.
 */
public class HomePageInteratUtils {

    /** Whether the last home tab has feed content. */
    public static boolean hasContent;

    public static void setHasContent(boolean has) {
        hasContent = has;
    }

    public static void addToBookshelf(NovelBookDetailEntity detail) {
        // A null detail is ignored, so nothing is saved.
        if (detail != null) {
            NovelApiUtil.saveNovelDetail(new Gson().toJson(detail));
        }
    }
}
