/*
 * Keeps the state of a comment list and mirrors every change into a BaseQuickAdapter. The state is
 * a cache of top-level comments with their loaded replies, and the list is flat: parent rows,
 * child rows and "more" rows. Page fetches go through CommentDataRepository into
 * setParentComments, which flattens each page and posts a status code plus the rows through
 * commentResult. Adding a comment or toggling a like changes the adapter first, then calls the
 * server; the callback writes the server id or like state into the cache, or rolls the row back.
 * Expanding and collapsing replies insert or remove rows around a more row, so every position
 * passed in must be the current adapter index of the clicked row.
 */
package com.zennora.reader.jinshu.module_comment.domain.request;

import androidx.core.util.Pair;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_comment.adapter.CommentAdapter;
import com.zennora.reader.jinshu.module_comment.data.bean.ChildCommentBean;
import com.zennora.reader.jinshu.module_comment.data.bean.ChildCommentRespenseBean;
import com.zennora.reader.jinshu.module_comment.data.bean.CommentEntity;
import com.zennora.reader.jinshu.module_comment.data.bean.CommentMoreBean;
import com.zennora.reader.jinshu.module_comment.data.bean.ParentCommentBean;
import com.zennora.reader.jinshu.module_comment.data.bean.ParentCommentResponseBean;
import com.zennora.reader.jinshu.module_comment.data.repository.CommentDataRepository;
import com.zennora.reader.jinshu.module_comment.utils.CommentAddScene;

import java.util.ArrayList;
import java.util.List;

public class CommentRequester extends ViewModel implements DefaultLifecycleObserver {

    /**
     * Cache of loaded top-level comments, each holding its shown replies in mChildCommentBean. A
     * refresh clears it, a page appends to it, and a feed add inserts at index 0. Its size is the
     * offset for the next page in loadParentComments, so a locally added comment also moves that
     * offset by one.
     */
    public final List<ParentCommentBean> parentComments = new ArrayList<>();
    /**
     * Set to the index in parentComments of the parent that last received a locally added reply;
     * left unchanged when no cached parent matches.
     */
    public int parentIndex = 0;

    /**
     * The first value is a status code and the second is the flattened rows or null. The codes are
     * 0 for a refreshed page, 2 for a further page, 5 for an empty refresh, 6 for an empty further
     * page, and 1 or 3 for failed fetches.
     */
    public final MutableResult<Pair<Integer, List<CommentEntity>>> commentResult = new MutableResult<>();
    /**
     * Receives the position given to addComment, posted right after the new row is inserted
     * locally.
     */
    public final MutableResult<Integer> scrollPosition = new MutableResult<>();


    /**
     * 请求二级评论回来后，刷新对应点击的item上的数据信息
     */
    private void onChildCommentsLoaded(BaseQuickAdapter adapter, CommentMoreBean moreBean, int position, DataResult<ChildCommentRespenseBean> childCommentRespenseBeanDataResult) {
        // The request status is not checked here; whatever getData returns goes on, and a null
        // result takes appendChildComments' branch that marks the replies as ended.
        appendChildComments(adapter, moreBean, position, childCommentRespenseBeanDataResult.getData());
    }

    /**
     * The response data is the new comment's id. Index 0 is rewritten in both adapter and cache
     * because addComment put this comment at the head of both. On failure nothing changes, so the
     * local row stays without a server id.
     */
    private void onParentCommentAdded(CommentEntity commentEntity, CommentAdapter adapter, DataResult resp) {
        if (resp.getStatus().isSuccess()) {
            ((ParentCommentBean) commentEntity).commentId = (Long) resp.getData();
            adapter.set(0, commentEntity);
            parentComments.set(0, (ParentCommentBean) commentEntity);
        }
    }

    private void onChildCommentAdded(CommentEntity commentEntity, CommentAdapter adapter, int position, DataResult resp) {
        if (resp.getStatus().isSuccess()) {
            ((ChildCommentBean) commentEntity).commentId = (Long) resp.getData();
            // addComment inserted a new child at position + 1, directly below the clicked row, so
            // that same slot is rewritten.
            adapter.set(position + 1, commentEntity);
            // The cached child is found by its parent id and by identity, because addComment
            // inserted this same object into the parent's child list.
            patchCachedChildId((ChildCommentBean) commentEntity, (Long) resp.getData());
        }
    }

    private void onChildCommentReplied(CommentEntity commentEntity, CommentAdapter adapter, int position, DataResult resp) {
        if (resp.getStatus().isSuccess()) {
            ((ChildCommentBean) commentEntity).commentId = (Long) resp.getData();
            // A reply is inserted at position itself, pushing the clicked row down, so the id is
            // written back at position.
            adapter.set(position, commentEntity);
            patchCachedChildId((ChildCommentBean) commentEntity, (Long) resp.getData());
        }
    }

    /**
     * Finds the parent by id, then the child by reference, since the local child had no server id
     * to match on before this call. It returns after the first match; a parent without the object
     * does not stop the search.
     */
    private void patchCachedChildId(ChildCommentBean child, Long id) {
        for (ParentCommentBean parent : parentComments) {
            if (parent.commentId == child.parentId) {
                for (ChildCommentBean cached : parent.mChildCommentBean) {
                    if (cached == child) {
                        cached.commentId = id;
                        return;
                    }
                }
            }
        }
    }

    private void onParentCommentsFetched(boolean isRefresh, DataResult<ParentCommentResponseBean> resp) {
        // A failed refresh posts 1, which observers show as the retry page; a failed load-more posts 3.
        if (!resp.getStatus().isSuccess()) {
            commentResult.postValue(new Pair<>(isRefresh ? 1 : 3, null));
            return;
        }
        // setParentComments returns at once on null data, so a successful response without data
        // posts nothing.
        setParentComments(resp.getData(), isRefresh);
    }

    /**
     * Each scene inserts the comment into the adapter (and into the cache where it fits) and posts
     * position for scrolling before calling the server. The server callback only patches in the
     * new id. Top-level comments send 0 for parent id, reply comment id and reply user id.
     */
    public void addComment(int contentType, long bookId, long chapterId, CommentEntity commentEntity, CommentAddScene addScene, CommentAdapter adapter, int position) {
        switch (addScene) {
            case COMMENT_FEED_ADD:
                // The new top-level comment goes to the head of both the cache and the adapter,
                // which onParentCommentAdded relies on.
                parentComments.add(0, (ParentCommentBean) commentEntity);
                adapter.add(0, commentEntity);
                scrollPosition.postValue(position);
                CommentDataRepository.getInstance().addComment(contentType, bookId, chapterId, ((ParentCommentBean) commentEntity).content, 0L, 0L, 0L,
                        resp -> onParentCommentAdded(commentEntity, adapter, resp));
                break;
            case COMMENT_COMMENT_ADD:
                ChildCommentBean childCommentBean = (ChildCommentBean) commentEntity;
                // Pushes the new child to the front of its parent's cached replies and stops at
                // the first match; if no parent matches, only the adapter gets the row.
                for (int i = 0; i < parentComments.size(); i++) {
                    if (parentComments.get(i).commentId == childCommentBean.parentId) {
                        parentIndex = i;
                        parentComments.get(i).mChildCommentBean.add(0, childCommentBean);
                        break;
                    }
                }
                adapter.add(position + 1, commentEntity);
                scrollPosition.postValue(position);
                CommentDataRepository.getInstance().addComment(contentType, bookId, chapterId, ((ChildCommentBean) commentEntity).content, ((ChildCommentBean) commentEntity).parentId,
                        ((ChildCommentBean) commentEntity).replyCommentId, ((ChildCommentBean) commentEntity).replyUserBean.replyUserId, resp -> onChildCommentAdded(commentEntity, adapter, position, resp));
                break;
            case COMMENT_COMMENT_REPLY:
                ChildCommentBean replyBean = (ChildCommentBean) commentEntity;
                for (int i = 0; i < parentComments.size(); i++) {
                    if (parentComments.get(i).commentId == replyBean.parentId) {
                        parentIndex = i;
                        parentComments.get(i).mChildCommentBean.add(0, replyBean);
                        break;
                    }
                }
                // Unlike COMMENT_COMMENT_ADD, the reply takes the clicked row's own position
                // rather than the slot below it.
                adapter.add(position, commentEntity);
                scrollPosition.postValue(position);
                CommentDataRepository.getInstance().addComment(contentType, bookId, chapterId, replyBean.content, replyBean.parentId,
                        replyBean.replyCommentId, replyBean.replyUserBean.replyUserId, resp -> onChildCommentReplied(commentEntity, adapter, position, resp));
                break;
        }
    }

    /**
     * 二级评论点赞
     *
     * @param adapter  adapter
     * @param position position
     */
    public void toggleChildLike(BaseQuickAdapter<CommentEntity, ?> adapter, int position) {
        ChildCommentBean comment = (ChildCommentBean) adapter.getItem(position);
        if (comment == null) {
            return;
        }
        if (comment.isLike) {
            comment.isLike = false;
            try {
                ((ChildCommentBean) (adapter.getItem(position))).likeNum = comment.likeNum;
                ((ChildCommentBean) (adapter.getItem(position))).isLike = comment.isLike;
                // The "like" payload is handed to the bind call, so the row can refresh just its
                // like state instead of a full rebind.
                adapter.notifyItemChanged(position, "like");
            } catch (Exception e) {
                adapter.set(position, comment);
            }
            // On success, the cached child is found by parent id and then by commentId, and its
            // flag is set. On failure only the adapter row is reverted, at the position captured
            // when the toggle started.
            CommentDataRepository.getInstance().unlikeComment(comment.commentId, new DataResult.Result<Boolean>() {
                @Override
                public void onResult(DataResult<Boolean> result) {
                    if (result.getStatus().isSuccess()) {
                        for (int i = 0; i < parentComments.size(); i++) {
                            if (parentComments.get(i).commentId == comment.parentId) {
                                for (int j = 0; j < parentComments.get(i).mChildCommentBean.size(); j++) {
                                    if (parentComments.get(i).mChildCommentBean.get(j).commentId == comment.commentId) {
                                        parentComments.get(i).mChildCommentBean.get(j).isLike = false;
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                    } else {
                        comment.isLike = true;
                        try {
                            ((ChildCommentBean) (adapter.getItem(position))).isLike = comment.isLike;
                            adapter.notifyItemChanged(position, "like");
                        } catch (Exception e) {
                            adapter.set(position, comment);
                        }
                    }
                }
            });
        } else {
            comment.isLike = true;
            try {
                ((ChildCommentBean) (adapter.getItem(position))).isLike = comment.isLike;
                adapter.notifyItemChanged(position, "like");
            } catch (Exception e) {
                adapter.set(position, comment);
            }
            // Same flow as the unlike branch, with the flag set to true now and back to false if
            // the server call fails.
            CommentDataRepository.getInstance().likeComment(comment.commentId, new DataResult.Result<Boolean>() {
                @Override
                public void onResult(DataResult<Boolean> result) {
                    if (result.getStatus().isSuccess()) {
                        for (int i = 0; i < parentComments.size(); i++) {
                            if (parentComments.get(i).commentId == comment.parentId) {
                                for (int j = 0; j < parentComments.get(i).mChildCommentBean.size(); j++) {
                                    if (parentComments.get(i).mChildCommentBean.get(j).commentId == comment.commentId) {
                                        parentComments.get(i).mChildCommentBean.get(j).isLike = true;
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                    } else {
                        comment.isLike = false;
                        try {
                            ((ChildCommentBean) (adapter.getItem(position))).isLike = comment.isLike;
                            adapter.notifyItemChanged(position, "like");
                        } catch (Exception e) {
                            adapter.set(position, comment);
                        }
                    }
                }
            });
        }
    }
    /**
     * Like toggleChildLike, but it also changes likeNum, and the cache copy is matched by
     * commentId alone. Example: a liked comment with 5 likes shows 4 after unliking; if the call
     * fails, the rollback adds one back and shows 5 again.
     */
    public void toggleParentLike(BaseQuickAdapter<CommentEntity, ?> adapter, int position) {
        ParentCommentBean comment = (ParentCommentBean) adapter.getItem(position);
        if (comment == null) {
            return;
        }
        if (comment.isLike) {
            comment.isLike = false;
            // A count of 1 or less drops to 0, so the shown count never goes below zero on unlike.
            if (comment.likeNum > 1) {
                comment.likeNum = comment.likeNum - 1;
            } else {
                comment.likeNum = 0;
            }
            try {
                ((ParentCommentBean) (adapter.getItem(position))).likeNum = comment.likeNum;
                ((ParentCommentBean) (adapter.getItem(position))).isLike = comment.isLike;
                adapter.notifyItemChanged(position, "like");
            } catch (Exception e) {
                adapter.set(position, comment);
            }
            CommentDataRepository.getInstance().unlikeComment(comment.commentId, new DataResult.Result<Boolean>() {
                @Override
                public void onResult(DataResult<Boolean> result) {
                    if (result.getStatus().isSuccess()) {
                        for (int i = 0; i < parentComments.size(); i++) {
                            // Copies the adapter object's final flag and count onto the cached
                            // parent with the same id.
                            if (parentComments.get(i).commentId == comment.commentId) {
                                parentComments.get(i).isLike = comment.isLike;
                                parentComments.get(i).likeNum = comment.likeNum;
                                break;
                            }
                        }
                    } else {
                        try {
                            comment.isLike = true;
                            comment.likeNum = comment.likeNum + 1;
                            ((ParentCommentBean) (adapter.getItem(position))).likeNum = comment.likeNum;
                            ((ParentCommentBean) (adapter.getItem(position))).isLike = comment.isLike;
                            adapter.notifyItemChanged(position, "like");
                        } catch (Exception e) {
                            adapter.set(position, comment);
                        }
                    }
                }
            });
        } else {
            comment.isLike = true;
            comment.likeNum = comment.likeNum + 1;
            try {
                ((ParentCommentBean) (adapter.getItem(position))).likeNum = comment.likeNum;
                ((ParentCommentBean) (adapter.getItem(position))).isLike = comment.isLike;
                adapter.notifyItemChanged(position, "like");
            } catch (Exception e) {
                adapter.set(position, comment);
            }
            CommentDataRepository.getInstance().likeComment(comment.commentId, new DataResult.Result<Boolean>() {
                @Override
                public void onResult(DataResult<Boolean> result) {
                    if (result.getStatus().isSuccess()) {
                        for (int i = 0; i < parentComments.size(); i++) {
                            if (comment.commentId == parentComments.get(i).commentId) {
                                parentComments.get(i).isLike = comment.isLike;
                                parentComments.get(i).likeNum = comment.likeNum;
                                break;
                            }
                        }
                    } else {
                        try {
                            comment.isLike = false;
                            comment.likeNum = comment.likeNum - 1;
                            ((ParentCommentBean) (adapter.getItem(position))).likeNum = comment.likeNum;
                            ((ParentCommentBean) (adapter.getItem(position))).isLike = comment.isLike;
                            adapter.notifyItemChanged(position, "like");
                        } catch (Exception e) {
                            adapter.set(position, comment);
                        }
                    }
                }
            });
        }
    }

    /**
     * 填充二级评论内容数据
     *
     * @param moreBean      二级评论操作类型
     * @param position      当前位置
     * @param responseBean 请求回来的二级评论数据
     */
    public final void appendChildComments(BaseQuickAdapter<CommentEntity, ?> adapter, CommentMoreBean moreBean, int position, ChildCommentRespenseBean responseBean) {
        if (responseBean == null) {
            // The type before END is kept in lastOldType, and loading is cleared, so the row stops
            // showing progress.
            moreBean.setLastOldType(moreBean.getNowType());
            moreBean.setNowType(CommentMoreBean.TYPE_MORE_CHILD_END);
            moreBean.setCanLocalExpand(false);
            moreBean.setLoading(false);
            adapter.set(position, moreBean);
            return;
        }
        if (CollectionUtils.isEmpty(responseBean.childCommentBeanList)) {
            moreBean.setLastOldType(moreBean.getNowType());
            moreBean.setNowType(CommentMoreBean.TYPE_MORE_CHILD_END);
            moreBean.setCanLocalExpand(false);
            moreBean.setLoading(false);
            adapter.set(position, moreBean);
            return;
        }
        List<CommentEntity> subCommentList = new ArrayList<>();
        for (int i = 0; i < responseBean.childCommentBeanList.size(); i++) {
            ChildCommentBean childCommentBean = responseBean.childCommentBeanList.get(i);
            childCommentBean.setItemType(CommentEntity.TYPE_COMMENT_CHILD);
            subCommentList.add(childCommentBean);
        }
        // addAll at position pushes the more row down by the list size, which is why it is
        // rewritten at position + subCommentList.size() below.
        adapter.addAll(position, subCommentList);
        moreBean.setLastOldType(moreBean.getNowType());
        moreBean.setNowType(CommentMoreBean.TYPE_MORE_CHILD_MIDDLE);
        moreBean.setChildOffset(moreBean.getChildOffset() + subCommentList.size());
        moreBean.setCanLocalExpand(false);
        moreBean.setLoading(false);
        adapter.set(position + subCommentList.size(), moreBean);
        // The same reply objects are appended to the end of the parent's cached replies, in server
        // order, so a later local expand restores them.
        for (int i = 0; i < parentComments.size(); i++) {
            if (moreBean.getParentId() == parentComments.get(i).commentId) {
                parentComments.get(i).mChildCommentBean.addAll(responseBean.childCommentBeanList);
                break;
            }
        }
    }

    public MutableResult<Pair<Integer, List<CommentEntity>>> getCommentResult() {
        return commentResult;
    }

    public MutableResult<Integer> getScrollPosition() {
        return scrollPosition;
    }

    /**
     * 设置一级评论数据列表
     *
     * @param responseBean 一级评论数据
     * @param isRefresh    是否刷新
     */
    public final void setParentComments(ParentCommentResponseBean responseBean, boolean isRefresh) {
        if (responseBean == null) {
            return;
        }
        if (isRefresh) {
            parentComments.clear();
        }
        if (CollectionUtils.isEmpty(responseBean.parentCommentBeanList)) {
            if (isRefresh) {
                //多状态更新
                commentResult.postValue(new Pair<>(5, null));
            } else {
                commentResult.postValue(new Pair<>(6, null));
            }
            return;
        }
        List<CommentEntity> results = new ArrayList<>();
        int parentSize = responseBean.parentCommentBeanList.size();
        // Flattens each parent into its parent row, then its loaded replies as child rows, then a
        // more row when childrenNum is larger than the loaded count. Null entries are skipped and
        // never cached.
        for (int i = 0; i < parentSize; i++) {
            ParentCommentBean parentCommentBean = responseBean.parentCommentBeanList.get(i);
            if (parentCommentBean == null) {
                continue;
            }
            if (CollectionUtils.isEmpty(parentCommentBean.mChildCommentBean)) {
                //一级没有子评论
                parentCommentBean.setItemType(CommentEntity.TYPE_COMMENT_PARENT);
                results.add(parentCommentBean);
                parentComments.add(parentCommentBean);
            } else {
                parentCommentBean.setItemType(CommentEntity.TYPE_COMMENT_PARENT);
                results.add(parentCommentBean);
                //分发
                int childSize = parentCommentBean.mChildCommentBean.size();
                for (int j = 0; j < childSize; j++) {
                    parentCommentBean.mChildCommentBean.get(j).setItemType(CommentEntity.TYPE_COMMENT_CHILD);
                    results.add(parentCommentBean.mChildCommentBean.get(j));
                }
                parentComments.add(parentCommentBean);
                // Example: childrenNum 8 with 3 replies loaded gives a more row with offset 3 and
                // 5 remaining, in the START state; it cannot expand locally, so its first tap
                // fetches from the server.
                if (childSize < parentCommentBean.childrenNum) {
                    CommentMoreBean commentMoreBean = new CommentMoreBean();
                    commentMoreBean.setParentId(parentCommentBean.commentId);
                    commentMoreBean.setChildOffset(childSize);
                    commentMoreBean.setRemainChildNum(parentCommentBean.childrenNum - childSize);
                    commentMoreBean.setNowType(CommentMoreBean.TYPE_MORE_CHILD_START);
                    commentMoreBean.setLastOldType(CommentMoreBean.TYPE_MORE_CHILD_START);
                    commentMoreBean.setCanLocalExpand(false);
                    commentMoreBean.setItemType(CommentEntity.TYPE_COMMENT_MORE);
                    results.add(commentMoreBean);
                }
            }
        }
        if (isRefresh) {
            commentResult.postValue(new Pair<>(0, results));
        } else {
            commentResult.postValue(new Pair<>(2, results));
        }
    }

    /**
     * When canLocalExpand is set, which collapseChildren does, the cached replies go back above
     * the more row without a network call. Otherwise the next page of up to 10 replies is fetched
     * from the row's childOffset.
     */
    public void expandChildren(BaseQuickAdapter<CommentEntity, ?> adapter, int position) {
        CommentMoreBean moreBean = (CommentMoreBean) adapter.getItem(position);
        if (moreBean == null) {
            return;
        }
        if (moreBean.isCanLocalExpand()) {
            //移除更多，加号
            moreBean.setCanLocalExpand(false);
            moreBean.setLoading(false);
            // The type saved at collapse time is restored; if it was START, nowType stays as
            // collapse left it.
            if (moreBean.getLastOldType() == CommentMoreBean.TYPE_MORE_CHILD_MIDDLE) {
                moreBean.setNowType(CommentMoreBean.TYPE_MORE_CHILD_MIDDLE);
            } else if (moreBean.getLastOldType() == CommentMoreBean.TYPE_MORE_CHILD_END) {
                moreBean.setNowType(CommentMoreBean.TYPE_MORE_CHILD_END);
            }
            for (ParentCommentBean parentCommentBean : parentComments) {
                if (parentCommentBean.commentId == moreBean.getParentId()) {
                    // Every cached reply is re-inserted, including ones added locally or fetched
                    // earlier, and the more row moves down by that count.
                    adapter.addAll(position, parentCommentBean.mChildCommentBean);
                    adapter.set(position + parentCommentBean.mChildCommentBean.size(), moreBean);
                    break;
                }
            }
        } else {
            //重新调用接口
            moreBean.setLoading(true);
            // The row shows loading in the MIDDLE state while the request runs; the callback
            // reuses this position to place the replies.
            moreBean.setLastOldType(moreBean.getNowType());
            moreBean.setNowType(CommentMoreBean.TYPE_MORE_CHILD_MIDDLE);
            adapter.set(position, moreBean);
            CommentDataRepository.getInstance().getChildComments(moreBean.getParentId(), moreBean.getChildOffset(), 10,
                    new DataResult.Result<ChildCommentRespenseBean>() {
                        @Override
                        public void onResult(DataResult<ChildCommentRespenseBean> childCommentRespenseBeanDataResult) {
                            onChildCommentsLoaded(adapter, moreBean, position, childCommentRespenseBeanDataResult);
                        }
                    }
            );
        }
    }

    /**
     * Fetches the next page of 10 starting at the number of cached parents, and appends to the
     * cache.
     */
    public void loadParentComments(int contentType, long bookId, long loginUid) {
        requestParentComments(contentType, bookId, loginUid, parentComments.size(), 10, false);
    }

    /**
     * count is the offset of the first item and num the page size; isRefresh decides whether the
     * cache is cleared and which status codes are posted.
     */
    public final void requestParentComments(int contentType, long bookId, long loginUid, int count, int num, boolean isRefresh) {
        CommentDataRepository.getInstance().getParentComments(contentType, bookId, loginUid, count, num, resp -> onParentCommentsFetched(isRefresh, resp));
    }

    /**
     * Starts from offset 0 and uses count as the page size, so the cache is cleared and rebuilt
     * from this one page.
     */
    public void refreshParentComments(int contentType, long bookId, long loginUid, int count) {
        requestParentComments(contentType, bookId, loginUid, 0, count, true);
    }

    /**
     * Removes the parent's cached reply count of rows directly above the more row, walking upward
     * from position - 1. It then sets the row to expand locally next time. Example: more row at 10
     * with 4 cached replies removes rows 9, 8, 7 and 6, and the more row is set again at 6.
     */
    public void collapseChildren(BaseQuickAdapter<CommentEntity, ?> adapter, int position) {
        CommentMoreBean moreBean = (CommentMoreBean) adapter.getItem(position);
        if (moreBean == null) {
            return;
        }
        for (int i = 0; i < parentComments.size(); i++) {
            if (moreBean.getParentId() == parentComments.get(i).commentId) {
                int childSize = parentComments.get(i).mChildCommentBean.size();
                // The loop assumes the rows just above the more row are exactly this parent's
                // cached replies; any other count would remove the wrong rows.
                for (int j = (position - 1); j > (position - childSize - 1); j--) {
                    adapter.removeAt(j);
                }
                moreBean.setLastOldType(moreBean.getNowType());
                // remainChildNum becomes the number of hidden cached replies, and canLocalExpand
                // makes the next expandChildren re-insert them from the cache.
                moreBean.setRemainChildNum(childSize);
                moreBean.setNowType(CommentMoreBean.TYPE_MORE_CHILD_START);
                moreBean.setLoading(false);
                moreBean.setCanLocalExpand(true);
                adapter.set(position - childSize, moreBean);
            }
        }
    }

}
