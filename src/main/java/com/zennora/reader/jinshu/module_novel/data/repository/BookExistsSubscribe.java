/*
 * Looks up a book detail row by bookId in the local shelf database when subscribed. It emits true
 * if a row exists and false otherwise, then completes.
 */
package com.zennora.reader.jinshu.module_novel.data.repository;

import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;
import com.zennora.reader.jinshu.module_novel.database.repository.NovelBookShelfDbRepository;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class BookExistsSubscribe implements ObservableOnSubscribe<Boolean> {

    /**
     * Set this before subscribing. It is read at each subscription, so one instance can be reused
     * with a different id.
     */
    public int bookId;

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
        NovelBookDetailEntity novelBookDetailEntity = NovelBookShelfDbRepository.getInstance().getDetailById(bookId);
        if (novelBookDetailEntity != null) {
            emitter.onNext(true);
        } else {
            emitter.onNext(false);
        }
        emitter.onComplete();
    }
}
