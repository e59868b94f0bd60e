/*
 * The novel module's local-bookshelf operations that other modules call through ARouter.
 */
package com.zennora.reader.jinshu.lib_common.router.novelapi;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Novel module bookshelf services (implemented by module_novel NovelApiImpl).
 */
public interface NovelApi extends IProvider {

    void deleteLocalBook(int bookId);

    void insertLocalBook(String bookObj);

    /**
     * Takes the book id as an int, like deleteLocalBook.
     */
    void updateLocalUpdateTime(int bookId);
}
