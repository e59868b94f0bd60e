/*
 * Bookshelf ViewModel that loads, pages and removes the user's saved books through the
 * NovelBookShelfRepository singleton. initBookshelf reads two MMKV boolean flags to decide whether
 * to fetch the collect list before loadFirstPage runs. pageIndex is shared state: the first-page
 * loaders set it to 1, and loadMoreBooks increments it. First pages are posted to bookshelfBooks
 * and later pages to moreBooks. removeFromShelf deletes local books and posts the outcome, while
 * deleteFromShelf sends the ids through removeCollect and drops the result.
 */
package com.zennora.reader.jinshu.module_novel.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_novel.data.repository.NovelBookShelfRepository;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class NovelRequester extends ViewModel implements DefaultLifecycleObserver {
    /**
     * One-based page number; from 1, the next loadMoreBooks asks for page 2.
     */
    public int pageIndex = 1;
    /**
     * Page size given to both loadBookShelf and loadLocalBookListPage.
     */
    public int pageSize = 20;

    public final MutableResult<DataResult<Boolean>> removeFromShelfResult = new MutableResult<>();//移出书架结果

    public final MutableResult<DataResult<List<NovelBookDetailEntity>>> moreBooks = new MutableResult<>();//下一页书籍
    public final MutableResult<DataResult<List<NovelBookDetailEntity>>> bookshelfBooks = new MutableResult<>();//书架数据

    /**
     * 将书籍移出本地书架
     */
    public void removeFromShelf(List<NovelBookDetailEntity> bookBeans) {
        // Collects each entity's id; an empty input list still reaches the repository as an empty
        // id list.
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < bookBeans.size(); i++) {
            ids.add(Integer.valueOf(bookBeans.get(i).id));
        }
        NovelBookShelfRepository.getInstance().deleteLocalBooksWithResult(ids, new DataResult.Result<Boolean>() {
            @Override
            public void onResult(DataResult<Boolean> result) {
                removeFromShelfResult.postValue(result);
            }
        });
    }

    public Result<DataResult<List<NovelBookDetailEntity>>> getBookshelfBooks() {
        return bookshelfBooks;
    }

    public Result<DataResult<List<NovelBookDetailEntity>>> getMoreBooks() {
        return moreBooks;
    }

    public Result<DataResult<Boolean>> getRemoveFromShelfResult() {
        return removeFromShelfResult;
    }

    public void clearState() {
    }

    public void loadMoreBooks(int type) {
        // The increment happens before the request, and unlike loadFirstPage this passes false and
        // the caller's type rather than true and 0.
        pageIndex++;
        NovelBookShelfRepository.getInstance().loadBookShelf(pageIndex, pageSize, false, type, new DataResult.Result<List<NovelBookDetailEntity>>() {
            @Override
            public void onResult(DataResult<List<NovelBookDetailEntity>> result) {
                moreBooks.postValue(result);
            }
        });
    }

    public void reloadBookshelf() {
        // The loader called here takes no page arguments, but pageIndex is still reset so a later
        // loadMoreBooks asks for page 2.
        pageIndex = 1;
        NovelBookShelfRepository.getInstance().loadLocalBookList(new DataResult.Result<List<NovelBookDetailEntity>>() {
            @Override
            public void onResult(DataResult<List<NovelBookDetailEntity>> result) {
                bookshelfBooks.postValue(result);
            }
        });
    }

    public final void loadFirstPage() {
        pageIndex = 1;
        NovelBookShelfRepository.getInstance().loadBookShelf(pageIndex, pageSize, true, 0, new DataResult.Result<List<NovelBookDetailEntity>>() {
            @Override
            public void onResult(DataResult<List<NovelBookDetailEntity>> result) {
                bookshelfBooks.postValue(result);
            }
        });
    }

    public void initBookshelf() {
        // When this flag is set, the sync runs and the flag is cleared at once, not in the sync
        // callback, so later calls go straight to the local-count check.
        boolean needSync = MMKVUtils.getInstance().getBoolean("mmkv_common_key_chase_read",false);
        if (needSync) {
            syncLocalCount();
            MMKVUtils.getInstance().putBoolean("mmkv_common_key_chase_read",false);

        } else {
            // Once set, later calls skip the collect-list fetch and load the first page directly.
            boolean hasLocalCount = MMKVUtils.getInstance().getBoolean("mmkv_common_key_novel_bookshelf_has_local_count", false);
            if (hasLocalCount) {
                loadFirstPage();
            } else {
                NovelBookShelfRepository.getInstance().fetchCollectList(1, new DataResult.Result<Boolean>() {
                    @Override
                    public void onResult(DataResult<Boolean> result) {
                        // The result is never inspected, so the flag is set and the first page
                        // loaded whether the fetch succeeded or not.
                        MMKVUtils.getInstance().putBoolean("mmkv_common_key_novel_bookshelf_has_local_count", true);
                        loadFirstPage();
                    }
                });
            }
        }

    }

    /**
     * Same steps as the unflagged branch of initBookshelf: fetch the collect list, mark the local
     * count present, then load the first page.
     */
    public final void syncLocalCount() {
        NovelBookShelfRepository.getInstance().fetchCollectList(1, new DataResult.Result<Boolean>() {
            @Override
            public void onResult(DataResult<Boolean> result) {
                MMKVUtils.getInstance().putBoolean("mmkv_common_key_novel_bookshelf_has_local_count", true);
                loadFirstPage();
            }
        });
    }

    public void refreshBookshelf() {
        pageIndex = 1;
        // Reads page 1 through the local paged query and posts it as a first page into
        // bookshelfBooks.
        NovelBookShelfRepository.getInstance().loadLocalBookListPage(pageIndex, pageSize, new DataResult.Result<List<NovelBookDetailEntity>>() {
            @Override
            public void onResult(DataResult<List<NovelBookDetailEntity>> result) {
                bookshelfBooks.postValue(result);
            }
        });
    }

    public void deleteFromShelf(List<NovelBookDetailEntity> books) {
        // Joins ids with commas and no separator before the first, so ids 3, 7 and 12 give
        // "3,7,12"; an empty list gives an empty string.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < books.size(); i++) {
            int id = books.get(i).id;
            if (i == 0) {
                ids.append(id);
            } else {
                ids.append(",");
                ids.append(id);
            }

        }
        // The callback is empty, so nothing is posted; unlike removeFromShelf, observers get no
        // result.
        NovelBookShelfRepository.getInstance().removeCollect(ids.toString(), new DataResult.Result<Boolean>() {
            @Override
            public void onResult(DataResult<Boolean> result) {

            }
        });
    }
}
