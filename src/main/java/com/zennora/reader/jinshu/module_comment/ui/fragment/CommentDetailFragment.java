/*
 * Shows one feed's parent comments with their child replies, and lets the user reply, expand or
 * collapse replies, like, and open the full comment screen. initData parses the injected ids to
 * longs and asks CommentRequester for page 1. The requester's result and scroll-position streams
 * then update the adapter and the bound state holder. Item taps open an input popup whose submit
 * callback returns here and hands the entity, scene and position back to the requester together
 * with the adapter.
 */
package com.zennora.reader.jinshu.module_comment.ui.fragment;

import android.view.View;

import androidx.core.util.Pair;

import com.lxj.xpopup.XPopup;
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

import java.util.ArrayList;
import java.util.List;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/comment/fragment/detail")
public class CommentDetailFragment extends BaseFragment implements CommonDefaultView.OnDefaultPageClickCallback, InputCommentEditTextPopup.OnSubmitCommentListener {

    /**
     * Bound to the layout as stats. The observers below change loading, footerState and emptyType,
     * while emptyText is not set anywhere in this class and keeps its default.
     */
    public static class CommentDetailFragmentStats extends StateHolder {

        public final State<Boolean> loading = new State<Boolean>(false);

        public final State<Integer> footerState = new State<Integer>(1);

        public final State<String> emptyText = new State<String>("当前暂无评论，快来说点什么吧~~");

        public final State<Integer> emptyType = new State<Integer>(0);
    }

    public CommentDetailFragmentStats states;

    public CommentRequester requester;

    public ClickProxy clickProxy;

    public CommentAdapter adapter;
    public RecyclerViewUtil recyclerViewUtil;

    /**
     * Set by the popup's onShow and cleared by onDismiss; the keyboard callback reads it to decide
     * whether to dismiss.
     */
    public boolean isPopupShowing = false;

    /**
     * Always 1 in this class: initData resets it and nothing here increments it, so the refresh,
     * retry and submit calls all use page 1.
     */
    public int page = 1;
    /**
     * These stay 0 when the string id is null or not a number, because initData catches the parse
     * failure.
     */
    public long parsedFeedId = 0;
    public long parsedUserId = 0;

    @Autowired(name = "feed_id")
    public String feedId;

    @Autowired(name = "user_id")
    public String userId;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        adapter = new CommentAdapter(new ArrayList<>());
        recyclerViewUtil = new RecyclerViewUtil();

        // clickProxy is assigned inline in this chain; setupLookAllClick later sets its listener,
        // so it must not be null by then.
        return new DataBindingConfig(R.layout.comment_comment_detail_fragment, BR.stats, states)
                .addBindingParam(BR.clickProxy, clickProxy = new ClickProxy())
                .addBindingParam(BR.adapter, adapter)
                .addBindingParam(BR.recyclerViewUtil, recyclerViewUtil)
                .addBindingParam(BR.fragment, this);
    }

    @Override
    public void initViewModel() {
        // Fills feedId and userId from the arguments. initData parses them, so this injection has
        // to run before it.
        new CommentDetailFragment$$ARouter$$Autowired().inject(this);
        states = getFragmentScopeViewModel(CommentDetailFragmentStats.class);
        requester = getFragmentScopeViewModel(CommentRequester.class);
    }

    @Override
    public void initData() {
        super.initData();
        page = 1;
        try {
            // Long.parseLong throws NumberFormatException on null or on text such as "abc", and
            // the catch turns that into 0.
            parsedFeedId = Long.parseLong(feedId);
        } catch (Exception e) {
            parsedFeedId = 0;
        }

        try {
            parsedUserId = Long.parseLong(userId);
        } catch (Exception e) {
            parsedUserId = 0;
        }

        requester.refreshParentComments(page, parsedFeedId, parsedUserId, 2);
        setupLookAllClick();
    }

    @Override
    public void initObserver() {
        super.initObserver();

        requester.getCommentResult().observe(getViewLifecycleOwner(), this::onCommentsLoaded);
        // Each value the requester emits on its scroll-position stream is copied into emptyType.
        requester.getScrollPosition().observe(getViewLifecycleOwner(), this::onEmptyTypeChanged);

        adapter.setOnItemClickListener(this::onItemClick);
        adapter.addOnItemChildClickListener(R.id.tv_expand, this::onExpandClick);
        adapter.addOnItemChildClickListener(R.id.tv_retract, this::onRetractClick);
        adapter.addOnItemChildClickListener(R.id.parent_comment_like, this::onParentLikeClick);
        adapter.addOnItemChildClickListener(R.id.child_comment_like, this::onChildLikeClick);
    }

    /**
     * Code 0 stops loading and replaces the adapter's list with result.second. Codes 1 and 5 both
     * set loading and differ only in footerState (2 versus 1). Any other code is ignored. The raw
     * Pair is cast unchecked, so result.first must be a non-null Integer.
     */
    private void onCommentsLoaded(Pair result) {
        switch ((Integer) result.first) {
            case 0:
                states.loading.set(false);
                adapter.submitList((List) result.second);
                break;
            case 1:
                states.loading.set(true);
                states.footerState.set(2);
                break;
            case 5:
                states.loading.set(true);
                states.footerState.set(1);
                break;
        }
    }

    private void onEmptyTypeChanged(Integer type) {
        states.emptyType.set(type);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item ends the tap. An item that is not a CommentEntity throws a
        // ClassCastException, which the catch below swallows, and any other item type does
        // nothing.
        if (adapter.getItem(position) == null) return;
        try {
            int type = ((CommentEntity)adapter.getItem(position)).getItemType();
            // A parent item opens the popup in the add scene with only the parent bean. A child
            // item opens it in the reply scene with only the child bean.
            if (type == CommentEntity.TYPE_COMMENT_PARENT) {
                showInputPopup(CommentAddScene.COMMENT_COMMENT_ADD, position, (ParentCommentBean)adapter.getItem(position), null);
            } else if (type == CommentEntity.TYPE_COMMENT_CHILD) {
                showInputPopup(CommentAddScene.COMMENT_COMMENT_REPLY, position, null, (ChildCommentBean)adapter.getItem(position));
            }
        } catch (Exception ignored) {}
    }

    public final void showInputPopup(CommentAddScene scene, int position, ParentCommentBean parent, ChildCommentBean child) {
        InputCommentEditTextPopup popup = new InputCommentEditTextPopup(mActivity);
        popup.setReplyData(scene, position, parent, child);
        popup.setSubmitCommentListener(this);

        // With isDestroyOnDismiss set, each popup is used once, and every call builds a new
        // InputCommentEditTextPopup.
        new XPopup.Builder(mActivity)
                .hasShadowBg(Boolean.FALSE)
                .moveUpToKeyboard(true)
                .autoOpenSoftInput(true)
                .isDestroyOnDismiss(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        isPopupShowing = true;
                    }

                    @Override
                    public void onKeyboardStateChanged(BasePopupView popupView, int height) {
                        super.onKeyboardStateChanged(popupView, height);
                        // Dismisses the popup when the callback reports height 0, but only while
                        // it is marked as showing. This keeps a dismiss from firing before it has
                        // opened or after it has closed.
                        if (isPopupShowing && height == 0) {
                            popupView.dismiss();
                        }
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        isPopupShowing = false;
                    }
                })
                .asCustom(popup)
                .show();
    }

    @Override
    public void onSubmitComment(CommentEntity entity, CommentAddScene scene, int insertPos) {
        // loading is cleared as soon as addComment returns, not when any result for the new
        // comment arrives.
        requester.addComment(page, parsedFeedId, parsedUserId, entity, scene, adapter, insertPos);
        states.loading.set(false);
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

    private void onChildLikeClick(BaseQuickAdapter adapter, View view, int position) {
        requester.toggleChildLike(adapter, position);
    }

    @Override
    public void onRetry() {
        // Repeats the request from initData with the ids that were already parsed and page 1.
        requester.refreshParentComments(page, parsedFeedId, parsedUserId, 2);
    }

    public final void setupLookAllClick() {
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Skips navigation when the host activity is missing, finishing or destroyed.
                if (mActivity == null ||mActivity.isFinishing() || mActivity.isDestroyed()) {
                    return;
                }
                // Only a click on the look-all view navigates. It opens the CommentActivity route
                // with from_source 4 and the unparsed string ids, which that activity forwards to
                // its comment fragment.
                if (view.getId() == R.id.tv_comment_bottom_look_all) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/comment/main/container")
                            .withInt("from_source", 4)
                            .withString("feed_id", feedId)
                            .withString("user_id", userId)
                            .navigation(getActivity());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Released and nulled before super.onDestroy(). The null check means a second call does
        // not release it twice.
        if (recyclerViewUtil != null) {
            recyclerViewUtil.release();
            recyclerViewUtil = null;
        }
        super.onDestroy();
    }
}
