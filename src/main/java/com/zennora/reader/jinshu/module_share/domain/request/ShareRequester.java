/*
 * Activity-scoped ViewModel that turns follow, unfollow and share-to-square calls into observable
 * results. Each call passes its arguments to the ShareDataRepository singleton together with the
 * setter of one MutableResult field, so the repository's callback pushes its DataResult straight
 * into that field. Follow and unfollow both write followResult, so an observer sees only the
 * latest Integer status, not which call produced it. The getters return the same objects typed as
 * read-only Result.
 */
package com.zennora.reader.jinshu.module_share.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_share.data.repository.ShareDataRepository;

public class ShareRequester extends ViewModel implements DefaultLifecycleObserver {
    public final MutableResult<DataResult<Integer>> followResult = new MutableResult<>();
    public final MutableResult<DataResult<Boolean>> shareResult = new MutableResult<>();

    public Result<DataResult<Integer>> getFollowResult() {
        return followResult;
    }

    public Result<DataResult<Boolean>> getShareResult() {
        return shareResult;
    }

    public void follow(long toUserId) {
        ShareDataRepository.getInstance().followAuthor(toUserId, followResult::setValue);
    }

    public void publishToSquare(int entityType, long entityId, long authorId, String comment, int editType) {
        ShareDataRepository.getInstance().submitShare(entityType, entityId, authorId, comment, editType, shareResult::setValue);
    }

    public void unfollow(long toUserId) {
        ShareDataRepository.getInstance().unfollowAuthor(toUserId, followResult::setValue);
    }

    /**
     * The six lifecycle overrides only delegate to the interface defaults and add no behaviour of
     * their own.
     */
    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
