/*
 * Implements the shared theater API behind an ARouter route path so other modules can look it up.
 * init does nothing, and addFavorite hands the book id to the favorite repository's local insert.
 */
package com.zennora.reader.wangshu.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.router.wsapi.TheaterApi;
import com.zennora.reader.wangshu.data.repository.FavoriteRepository;

@Route(path = "/ws/theater/moduleApiImpl")
public class TheaterApiImpl implements TheaterApi {
    @Override
    public void init(Context context) {

    }

    @Override
    public void addFavorite(String bookId) {
        FavoriteRepository.getInstance().insertLocalFavorite(bookId);
    }
}
