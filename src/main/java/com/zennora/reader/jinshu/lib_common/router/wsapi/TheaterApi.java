/*
 * The short-drama favourites service, which other modules look up through ARouter.
 */
package com.zennora.reader.jinshu.lib_common.router.wsapi;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Short-drama favourites (implemented by wangshu TheaterApiImpl).
 */
public interface TheaterApi extends IProvider {

    /**
     * Takes the id as a String.
     */
    void addFavorite(String bookId);
}
