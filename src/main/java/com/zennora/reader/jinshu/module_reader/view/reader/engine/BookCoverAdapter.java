/*
 * Builds and fills book cover views for the view factory. createView makes a BookCoverView only
 * for BOOK_COVER_RELEASE. bindView hands that view the background, book, cover bitmap, callback,
 * position and tip flag held in fields. The setters and loadBackground must run before bindView,
 * because it reads whatever the fields hold at that moment.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.zennora.reader.jinshu.lib_common.data.bean.reader.BackgroundColorBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.view.reader.config.PageMode;

public class BookCoverAdapter implements ViewFactory.ViewCreator {

    public final Context context;
    public BookDetailEntity bookDetail;
    public boolean showTip;
    public int position;
    public BackgroundColorBean backgroundColor;
    public Bitmap coverBitmap;
    public final com.zennora.reader.jinshu.module_reader.view.reader.engine.ResourceLoadSuccessCallback callback;

    public BookCoverAdapter(Context context,ResourceLoadSuccessCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public View createView(Context context, ViewFactory.ViewType viewType) {
        // Builds with the context given at construction, not the argument; every other type gets
        // null.
        if (viewType == ViewFactory.ViewType.BOOK_COVER_RELEASE) {
            return new BookCoverView(this.context);
        }
        return null;
    }

    @Override
    public void bindView(View view, ViewFactory.ViewType viewType) {
        // Views of other classes are left untouched, and a null bookDetail makes bindBook return
        // early.
        if (view instanceof BookCoverView) {
            ((BookCoverView) view).bindBook(backgroundColor, bookDetail, coverBitmap,callback,position,showTip);
        }
    }

    public void loadBackground() {
        backgroundColor = PageMode.createBackgroundColors();
    }

    public void setCoverBitmap(Bitmap coverBitmap) {
        this.coverBitmap = coverBitmap;
    }

    public void setBookInfo(BookDetailEntity bookDetail, boolean showTip, int position) {
        this.bookDetail = bookDetail;
        this.showTip = showTip;
        this.position = position;
    }

    /**
     * Keeps the current book and bitmap and changes only the tip flag and position.
     */
    public void setDisplayState(boolean showTip, int position) {
        this.showTip = showTip;
        this.position = position;
    }
}
