/*
 * Registers itself with ARouter at the given path so other modules can reach the novel bookshelf
 * through the shared NovelApi interface; each method forwards straight to the
 * NovelBookShelfRepository singleton, and init does nothing.
 */
package com.zennora.reader.jinshu.module_novel.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.router.novelapi.NovelApi;
import com.zennora.reader.jinshu.module_novel.data.repository.NovelBookShelfRepository;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/novel/moduleApiImpl")
public class NovelApiImpl implements NovelApi {

    @Override
    public void init(Context context) {

    }


    @Override
    public void deleteLocalBook(int bookId) {
        // The repository deletes by a list of ids, so the single id is wrapped in a one-element
        // list.
        List<Integer> ids = new ArrayList<>();
        ids.add(bookId);
        NovelBookShelfRepository.getInstance().deleteLocalBooks(ids);
    }

    @Override
    public void insertLocalBook(String bookObj) {
        NovelBookShelfRepository.getInstance().insertLocalBook(bookObj);
    }

    @Override
    public void updateLocalUpdateTime(int bookId) {
        NovelBookShelfRepository.getInstance().updateLocalUpdateTime(bookId);
    }
}
