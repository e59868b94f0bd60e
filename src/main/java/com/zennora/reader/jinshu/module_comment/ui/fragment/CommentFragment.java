/*
 * Shows the comment list for a feed or a book, reached through the router path /comment/fragment.
 * initViewModel injects the route arguments and obtains the state holder and requester. initData
 * turns those arguments into pageType, targetId and commentUserId and requests a first page of
 * ten. Every later requester call passes the same three values. The requester's result LiveData
 * drives dispatchCommentResult, which switches the loading, content and empty flags in stats. List
 * clicks and the reply popup hand their work back to the requester.
 */
package com.zennora.reader.jinshu.module_comment.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.lxj.xpopup.interfaces.SimpleCallback;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonDefaultView;
import com.zennora.reader.jinshu.module_comment.BR;
import com.zennora.reader.jinshu.module_comment.R;
import com.zennora.reader.jinshu.module_comment.adapter.CommentAdapter;
import com.zennora.reader.jinshu.module_comment.data.bean.ChildCommentBean;
import com.zennora.reader.jinshu.module_comment.data.bean.CommentEntity;
import com.zennora.reader.jinshu.module_comment.data.bean.ParentCommentBean;
import com.zennora.reader.jinshu.module_comment.domain.request.CommentRequester;
import com.zennora.reader.jinshu.module_comment.utils.CommentAddScene;
import com.zennora.reader.jinshu.module_comment.utils.RecyclerViewUtil;
import com.zennora.reader.jinshu.module_comment.view.InputCommentEditTextPopup;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.lxj.xpopup.XPopup;

@Route(path = "/comment/fragment")
public class CommentFragment extends
        BaseFragment implements
        InputCommentEditTextPopup.OnSubmitCommentListener,
        CommonDefaultView.OnDefaultPageClickCallback,
        OnLoadMoreListener {

    @Autowired(name = "from_source")
    public int fromSource;

    @Autowired(name = "feed_id")
    public String feedId;

    @Autowired(name = "user_id")
    public String userId;

    @Autowired(name = "book_name")
    public String bookName;

    @Autowired(name = "book_id")
    public String bookId;

    @Autowired(name = "chapter_id")
    public String chapterId;

    /**
     * Observable flags the layout binds to, obtained as a fragment-scoped view model in
     * initViewModel.
     */
    public CommentFragmentStats stats;
    public CommentRequester requester;
    public CommentAdapter adapter;
    public RecyclerViewUtil recyclerViewUtil;
    public ClickProxy clickProxy;
    /**
     * Set and cleared by the popup callback in showCommentInput; a keyboard collapse dismisses the
     * popup only while this is true.
     */
    public boolean popupShowing = false;

    /**
     * These three defaults are overwritten by initPageParams. pageType becomes 2 only for
     * fromSource 3 and 1 otherwise.
     */
    public int pageType = 1;
    public long targetId = 0L;
    public long commentUserId = 0L;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // initData and initObserver dereference adapter, and bindClickListeners dereferences
        // clickProxy. This method must therefore run before them.
        adapter = new CommentAdapter(new ArrayList<>());
        recyclerViewUtil = new RecyclerViewUtil();
        // clickProxy is assigned inline while being added as a binding parameter. The fragment
        // itself is bound under two variable names, parentFragment and commentFragment.
        return new DataBindingConfig(R.layout.comment_comment_fragment,
                BR.stats, stats)
                .addBindingParam(BR.clickProxy, clickProxy = new ClickProxy())
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.recyclerViewUtil, recyclerViewUtil)
                .addBindingParam(BR.parentFragment, this)
                .addBindingParam(BR.commentFragment, this);
    }

    @Override
    public void initViewModel() {
        // Injection comes first, so the route fields are filled before initData and initView read
        // them.
        new CommentFragment$$ARouter$$Autowired().inject(this);
        stats = getFragmentScopeViewModel(CommentFragmentStats.class);
        requester = getFragmentScopeViewModel(CommentRequester.class);
    }

    @Override
    public void initData() {
        super.initData();
        initPageParams();
        adapter.setCurrentUserId(userId);
        // Requests the first page with a size of ten; onRetry repeats this exact call.
        requester.refreshParentComments(pageType, targetId, commentUserId, 10);
    }

    @Override
    public void initView() {
        super.initView();
        // fromSource 3 or 4 gives a 75dp header, and any other value gives 175dp. For example,
        // fromSource 1 yields ScreenUtils.dpToPx(175).
        if (fromSource == 4 || fromSource == 3) {
            stats.headerHeight.set(ScreenUtils.dpToPx(75.0F));
        } else {
            stats.headerHeight.set(ScreenUtils.dpToPx(175.0F));
        }
        applyStateForPageType();
        bindClickListeners();
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed, even
        // if the fragment remains.
        requester.getCommentResult().observe(getViewLifecycleOwner(), this::dispatchCommentResult);
        requester.getScrollPosition().observe(getViewLifecycleOwner(), this::updateScrollPosition);

        // A tap on the row opens a reply popup. The four child views map one-to-one onto requester
        // operations.
        adapter.setOnItemClickListener(this::onCommentItemClick);
        adapter.addOnItemChildClickListener(R.id.tv_expand, this::onExpandClick);
        adapter.addOnItemChildClickListener(R.id.tv_retract, this::onRetractClick);
        adapter.addOnItemChildClickListener(R.id.parent_comment_like, this::onParentLikeClick);
        adapter.addOnItemChildClickListener(R.id.child_comment_like, this::onChildCommentLike);
    }

    @Override
    public void onSubmitComment(CommentEntity commentEntity, CommentAddScene scene, int parentPosition) {
        // The adapter and parentPosition are passed along so the requester can place the new
        // comment relative to that row.
        requester.addComment(pageType, targetId, commentUserId, commentEntity, scene, adapter, parentPosition);
        stats.loadingVisible.set(false);
    }

    @Override
    public void onRetry() {
        requester.refreshParentComments(pageType, targetId, commentUserId, 10);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Fetches the next page. Unlike a refresh, no page size is passed here.
        requester.loadParentComments(pageType, targetId, commentUserId);
    }

    @Override
    public void onDestroy() {
        // Releases and nulls recyclerViewUtil before super, so a second onDestroy cannot release
        // it again.
        if (recyclerViewUtil != null) {
            recyclerViewUtil.release();
            recyclerViewUtil = null;
        }
        super.onDestroy();
    }

    public final void initPageParams() {
        // Each parse that fails, including on null, falls back to 0. For example, fromSource 3
        // with bookId "123" gives pageType 2, targetId 123 and commentUserId 0. fromSource 1 with
        // feedId null gives targetId 0.
        if (fromSource == 3) {
            pageType = 2;
            try {
                targetId = Long.parseLong(bookId);
            } catch (Exception e) {
                targetId = 0L;
            }
            commentUserId = 0L;
        } else {
            pageType = 1;
            try {
                targetId = Long.parseLong(feedId);
            } catch (Exception e) {
                targetId = 0L;
            }
            try {
                commentUserId = Long.parseLong(userId);
            } catch (Exception e) {
                commentUserId = 0L;
            }
        }
    }

    public final void bindClickListeners() {
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Ignores clicks once the host activity is missing, finishing or destroyed.
                if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
                    return;
                }
                if (view.getId() == R.id.cl_comment_book_name) {
                    // An empty bookId makes the book bar do nothing.
                    if (StringUtils.isEmpty(bookId)) {
                        return;
                    }
                    // If bookId or chapterId does not parse as an int, the catch skips both the
                    // navigation and finish. The screen then stays open.
                    try {
                        RouterHelper.getInstance()
                                .build("/reader/main/container")
                                .withInt("param_from", 1)
                                .withInt("book_id", Integer.parseInt(bookId))
                                .withInt("chapter_id", Integer.parseInt(chapterId))
                                .navigation(mActivity);
                        // The comment screen closes after the reader has been launched.
                        mActivity.finish();
                    } catch (Exception e) {

                    }
                } else if (view.getId() == R.id.iv_top_close) {
                    mActivity.finish();
                } else if (view.getId() == R.id.comment_top_view_shadow) {
                    mActivity.finish();
                } else if (view.getId() == R.id.tv_comment_bottom_edit) {
                    // Opens a new top-level comment with position 0 and no reply target.
                    showCommentInput(CommentAddScene.COMMENT_FEED_ADD, 0, null, null);
                } else if (view.getId() == R.id.tv_comment_bottom_look_all) {
                    // Opens the full comment container with fromSource 4 and the same ids. This
                    // screen is not finished.
                    RouterHelper.getInstance()
                            .build("/comment/main/container")
                            .withInt("from_source", 4)
                            .withString("feed_id", feedId)
                            .withString("user_id", userId)
                            .withString("book_name", bookName)
                            .withString("book_id", bookId)
                            .withString("chapter_id", chapterId)
                            .navigation(getActivity());
                }
            }
        });
    }

    public final void applyStateForPageType() {
        // For fromSource 1 or 2, the book bar shows when bookName is set, otherwise the error flag
        // does. Value 3 shows the error flag. Value 4 shows input. Value 5 shows input and
        // immediately opens the comment popup. Any other value leaves the stats defaults.
        switch (fromSource) {
            case 1:
            case 2:
                if (StringUtils.isEmpty(bookName)) {
                    stats.bookBarVisible.set(false);
                    stats.errorVisible.set(true);
                    stats.inputVisible.set(false);
                } else {
                    stats.bookBarVisible.set(true);
                    stats.bookNameText.set(bookName);
                    stats.errorVisible.set(false);
                    stats.inputVisible.set(false);
                }
                break;
            case 3:
                stats.bookBarVisible.set(false);
                stats.errorVisible.set(true);
                stats.inputVisible.set(false);
                break;
            case 4:
                stats.bookBarVisible.set(false);
                stats.errorVisible.set(false);
                stats.inputVisible.set(true);
                break;
            case 5:
                stats.bookBarVisible.set(false);
                stats.errorVisible.set(false);
                stats.inputVisible.set(true);
                showCommentInput(CommentAddScene.COMMENT_FEED_ADD, 0, null, null);
                break;
        }
    }

    // result.first is the load state reported by the requester, result.second the loaded comments
    private void dispatchCommentResult(Pair<Integer, List<CommentEntity>> result) {
        // Each code updates a fixed set of flags. Code 0 replaces the list and shows content.
        // Codes 1 and 5 show loading and hide content, with pageStatus 2 and 1 respectively. Code
        // 2 appends and sets both the empty and content flags. Code 6 shows empty and hides
        // content. Any other code changes nothing.
        int state = result.first;
        List<CommentEntity> list = result.second;
        switch (state) {
            case 0:
                stats.loadingVisible.set(false);
                adapter.submitList(list);
                stats.contentVisible.set(true);
                break;
            case 1:
                stats.loadingVisible.set(true);
                stats.contentVisible.set(false);
                stats.pageStatus.set(2);
                break;
            case 2:
                stats.loadingVisible.set(false);
                adapter.addAll(list);
                stats.emptyVisible.set(true);
                stats.contentVisible.set(true);
                break;
            case 5:
                stats.loadingVisible.set(true);
                stats.pageStatus.set(1);
                stats.contentVisible.set(false);
                break;
            case 6:
                stats.emptyVisible.set(true);
                stats.contentVisible.set(false);
                break;
        }
    }

    /**
     * Forwards the requester's target position into stats, where the layout binds it.
     */
    private void updateScrollPosition(Integer position) {
        stats.scrollPosition.set(position);
    }

    public final void showCommentInput(CommentAddScene scene, int parentPosition, ParentCommentBean parentData, ChildCommentBean childData) {
        // A new popup is built on every call, with this fragment as its submit listener, so
        // submissions arrive in onSubmitComment.
        InputCommentEditTextPopup popup = new InputCommentEditTextPopup(mActivity);
        popup.setReplyData(scene, parentPosition, parentData, childData);
        popup.setSubmitCommentListener(this);
        // The popup is destroyed on dismiss, has no shadow, opens the keyboard and moves up with
        // it.
        new XPopup.Builder(mActivity)
                .hasShadowBg(false)
                .moveUpToKeyboard(true)
                .autoOpenSoftInput(true)
                .isDestroyOnDismiss(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView basePopupView) {
                        popupShowing = true;
                    }

                    @Override
                    public void onDismiss(BasePopupView basePopupView) {
                        popupShowing = false;
                    }

                    @Override
                    public void onKeyboardStateChanged(BasePopupView popupView, int keyHeight) {
                        super.onKeyboardStateChanged(popupView, keyHeight);
                        // The popupShowing check stops a zero keyboard height reported before
                        // onShow or after dismiss from dismissing again.
                        if (popupShowing && keyHeight == 0) {
                            popupView.dismiss();
                        }
                    }
                })
                .asCustom(popup)
                .show();
    }

    /**
     * A null item returns early. A cast failure is swallowed by the catch.
     */
    private void onCommentItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter.getItem(position) == null) {
            return;
        }
        try {
            // A parent row opens a comment on that parent, and a child row opens a reply to that
            // child. Any other item type is ignored.
            switch (((CommentEntity) adapter.getItem(position)).getItemType()) {
                case CommentEntity.TYPE_COMMENT_PARENT:
                    showCommentInput(CommentAddScene.COMMENT_COMMENT_ADD, position, (ParentCommentBean) adapter.getItem(position), null);
                    break;
                case CommentEntity.TYPE_COMMENT_CHILD:
                    showCommentInput(CommentAddScene.COMMENT_COMMENT_REPLY, position, null, (ChildCommentBean) adapter.getItem(position));
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    private void onExpandClick(BaseQuickAdapter adapter, View view, int position) {
        requester.expandChildren(adapter, position);
    }

    private void onRetractClick(BaseQuickAdapter adapter, View view, int position) {
        requester.collapseChildren(adapter, position);
    }

    private void onParentLikeClick(BaseQuickAdapter adapter, View view, int position) {
        requester.toggleParentLike(adapter, position);
    }

    private void onChildCommentLike(BaseQuickAdapter adapter, View view, int position) {
        requester.toggleChildLike(adapter, position);
    }

    /**
     * Initial values apply until initView and the result observer change them. headerHeight starts
     * at 75dp, content starts visible, and loading and empty start hidden. Refresh starts disabled
     * and load-more enabled. emptyText holds the prompt text for the empty state.
     */
    public static class CommentFragmentStats extends StateHolder {
        public final State<Boolean> bookBarVisible = new State<>(false);
        public final State<String> bookNameText = new State<>("");
        public final State<Integer> headerHeight = new State<>(ScreenUtils.dpToPx(75.0F));
        public final State<Boolean> errorVisible = new State<>(false);
        public final State<Boolean> inputVisible = new State<>(false);
        public final State<Boolean> loadingVisible = new State<>(false);
        public final State<Integer> pageStatus = new State<>(1);
        public final State<Boolean> emptyVisible = new State<>(false);
        public final State<Boolean> contentVisible = new State<>(true);
        public final State<Integer> scrollPosition = new State<>(0);
        public final State<Boolean> enableRefresh = new State<>(false);
        public final State<Boolean> enableLoadMore = new State<>(true);
        public final State<String> emptyText = new State<>("当前暂无评论，快来说点什么吧~~");
    }
}
