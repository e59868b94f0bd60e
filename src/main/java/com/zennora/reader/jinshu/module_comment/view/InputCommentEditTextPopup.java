/*
 * Bottom popup where the user types a comment and submits it as a locally built comment bean.
 * Callers set the scene, list position and target comments through setReplyData before the popup
 * is created, because onCreate binds the layout and setupViews reads them once to pick the hint.
 * Submit is enabled only for text with non-whitespace content. A click builds a parent or child
 * bean from the account data and text, hands it to the listener with scene and position, and
 * dismisses.
 */
package com.zennora.reader.jinshu.module_comment.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.module_comment.R;
import com.zennora.reader.jinshu.module_comment.data.bean.AuthorBean;
import com.zennora.reader.jinshu.module_comment.data.bean.ChildCommentBean;
import com.zennora.reader.jinshu.module_comment.data.bean.CommentEntity;
import com.zennora.reader.jinshu.module_comment.data.bean.ParentCommentBean;
import com.zennora.reader.jinshu.module_comment.data.bean.ReplyUserBean;
import com.zennora.reader.jinshu.module_comment.databinding.CommentPopInputLayoutBinding;
import com.zennora.reader.jinshu.module_comment.utils.CommentAddScene;

import java.util.ArrayList;

/**
 * 输入评论弹窗
 */

public class InputCommentEditTextPopup extends BottomPopupView {
    /**
     * Defaults to a top-level comment until setReplyData replaces it.
     */
    public CommentAddScene addScene = CommentAddScene.COMMENT_FEED_ADD;
    public ParentCommentBean replyParentComment;
    public ChildCommentBean replyChildComment;
    /**
     * Only passed back to the listener, so the caller can find the row it refers to.
     */
    public int position;
    public String commentText = "";
    /**
     * Null until onCreate; setupViews and getComment both need it.
     */
    public CommentPopInputLayoutBinding binding;
    public OnSubmitCommentListener submitCommentListener;

    public InputCommentEditTextPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * Chooses the builder by scene; a reply scene whose target is null yields null, which still
     * reaches the listener.
     */
    private CommentEntity getCommentEntity() {
        CommentEntity commentEntity = new CommentEntity();
        switch (addScene) {
            case COMMENT_FEED_ADD:
                commentEntity = getFeedComment();
                break;
            case COMMENT_COMMENT_ADD:
                commentEntity = getReplyComment();
                break;
            case COMMENT_COMMENT_REPLY:
                commentEntity = getReplyCommentAgain();
                break;
        }

        return commentEntity;
    }

    /**
     * Builds a top-level comment with id 0, no children and no likes, stamped in whole seconds
     * (12,345 ms gives 12).
     */
    private CommentEntity getFeedComment() {
        ParentCommentBean parentCommentBean = new ParentCommentBean();
        parentCommentBean.commentId = 0;

        AuthorBean authorBean = new AuthorBean();
        authorBean.nickName = UserAccountUtils.getNickname();
        // A missing or non-numeric stored user id falls back to 0 instead of failing the submit.
        try {
            authorBean.userId = Long.parseLong(UserAccountUtils.getUserId());
        } catch (Exception e) {
            authorBean.userId = 0;
        }

        // The author is flagged as the current user and not followed, matching a comment just
        // written by them.
        authorBean.isMySelf = true;
        authorBean.isFollow = false;
        authorBean.avatar = UserAccountUtils.getAvatar();

        parentCommentBean.mAuthorBean = authorBean;

        parentCommentBean.content = getComment();
        parentCommentBean.childrenNum = 0;
        parentCommentBean.isLike = false;
        parentCommentBean.likeNum = 0;
        parentCommentBean.createTime = System.currentTimeMillis() / 1000;
        parentCommentBean.ipAddress = "";
        parentCommentBean.mChildCommentBean = new ArrayList<>();
        // The parent item type separates this bean from the child beans built by the two reply
        // builders.
        parentCommentBean.setItemType(CommentEntity.TYPE_COMMENT_PARENT);

        return parentCommentBean;
    }

    /**
     * Builds a reply to a top-level comment: its author becomes the replied-to user, and parentId
     * and replyCommentId are both the target's id, since the reply sits directly under it.
     */
    private CommentEntity getReplyComment() {
        if (replyParentComment == null) {
            return null;
        }

        ChildCommentBean childCommentBean = new ChildCommentBean();
        childCommentBean.commentId = 0;

        AuthorBean authorBean = new AuthorBean();
        authorBean.nickName = UserAccountUtils.getNickname();
        try {
            authorBean.userId = Long.parseLong(UserAccountUtils.getUserId());
        } catch (Exception e) {
            authorBean.userId = 0;
        }

        authorBean.isMySelf = true;
        authorBean.isFollow = false;
        authorBean.avatar = UserAccountUtils.getAvatar();

        childCommentBean.mAuthorBean = authorBean;

        childCommentBean.content = getComment();

        ReplyUserBean replyUserBean = new ReplyUserBean();
        ParentCommentBean target = replyParentComment;
        // Requires the target to have an author bean; setupViews checks it but this builder does
        // not.
        replyUserBean.replyUserId = target.mAuthorBean.userId;
        replyUserBean.replyUserNickName = target.mAuthorBean.nickName;
        replyUserBean.replyUserAvatar = target.mAuthorBean.avatar;
        // The flags are copied from the target author, so isMelf is true when replying to one's
        // own comment.
        replyUserBean.isMelf = target.mAuthorBean.isMySelf;
        replyUserBean.isFollow = target.mAuthorBean.isFollow;

        childCommentBean.replyUserBean = replyUserBean;

        childCommentBean.parentId = target.commentId;
        childCommentBean.replyCommentId = target.commentId;

        childCommentBean.createTime = System.currentTimeMillis() / 1000;
        childCommentBean.isLike = false;
        childCommentBean.likeNum = 0;
        childCommentBean.ipAddress = "";

        childCommentBean.setItemType(CommentEntity.TYPE_COMMENT_CHILD);

        return childCommentBean;
    }



    /**
     * Builds a reply to a child comment: it stays under the same parent, while replyCommentId
     * points at the child being answered. Replying to child 42 under parent 7 gives parentId 7 and
     * replyCommentId 42.
     */
    private CommentEntity getReplyCommentAgain(){
        if (replyChildComment == null) {
            return null;
        }

        ChildCommentBean childCommentBean = new ChildCommentBean();
        childCommentBean.commentId = 0;

        AuthorBean authorBean = new AuthorBean();
        authorBean.nickName = UserAccountUtils.getNickname();
        try {
            authorBean.userId = Long.parseLong(UserAccountUtils.getUserId());
        } catch (Exception e) {
            authorBean.userId = 0;
        }

        authorBean.isMySelf = true;
        authorBean.isFollow = false;
        authorBean.avatar = UserAccountUtils.getAvatar();

        childCommentBean.mAuthorBean = authorBean;

        childCommentBean.content = getComment();

        ReplyUserBean replyUserBean = new ReplyUserBean();
        ChildCommentBean target = replyChildComment;
        // Requires replyChildComment to have an author bean, as in getReplyComment.
        replyUserBean.replyUserId = target.mAuthorBean.userId;
        replyUserBean.replyUserNickName = target.mAuthorBean.nickName;
        replyUserBean.replyUserAvatar = target.mAuthorBean.avatar;
        replyUserBean.isMelf = target.mAuthorBean.isMySelf;
        replyUserBean.isFollow = target.mAuthorBean.isFollow;

        childCommentBean.replyUserBean = replyUserBean;

        childCommentBean.parentId = target.parentId;
        childCommentBean.replyCommentId = target.commentId;

        childCommentBean.createTime = System.currentTimeMillis() / 1000;
        childCommentBean.isLike = false;
        childCommentBean.likeNum = 0;
        childCommentBean.ipAddress = "";

        childCommentBean.setItemType(CommentEntity.TYPE_COMMENT_CHILD);

        return childCommentBean;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // The binding has to exist before setupViews touches the input and button views.
        binding = CommentPopInputLayoutBinding.bind(getPopupImplView());

        setupViews();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onShow() {
        super.onShow();

    }

    public final void setupViews() {
        // The hint is set once here. A reply hint names the target's author, and is skipped,
        // leaving the layout's own hint, when the target or its author is missing.
        switch (addScene) {
            case COMMENT_FEED_ADD:
                binding.inputMessage.setHint(getContext().getResources().getString(R.string.comment_bottom_edit_text_hint));
                break;
            case COMMENT_COMMENT_ADD:
                if (replyParentComment != null && replyParentComment.mAuthorBean != null) {
                    binding.inputMessage.setHint(getContext().getResources().getString(R.string.comment_input_edittext_hini_tips, replyParentComment.mAuthorBean.nickName));
                }
                break;
            case COMMENT_COMMENT_REPLY:
                if (replyChildComment != null && replyChildComment.mAuthorBean != null) {
                    binding.inputMessage.setHint(getContext().getResources().getString(R.string.comment_input_edittext_hini_tips, replyChildComment.mAuthorBean.nickName));
                }
                break;
        }

        binding.inputMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming keeps whitespace-only text disabled, and each edit switches the button
                // between two color resources to show its state.
                if (StringUtils.isEmpty(getComment().trim())) {
                    binding.submitButton.setEnabled( false);
                    binding.submitButton.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                } else {
                    binding.submitButton.setEnabled( true);
                    binding.submitButton.setTextColor(getContext().getResources().getColor(R.color.color_ee5228));
                }
            }
        });


        binding.submitButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Without a listener the click does nothing and the popup stays open.
                if (InputCommentEditTextPopup.this.submitCommentListener != null) {
                    // The bean is built at click time from the current, untrimmed text.
                    submitCommentListener.onSubmitComment(getCommentEntity(), addScene, position);
                    dismiss();

                }
            }
        });
    }

    /**
     * Must be called before the popup is created for the hint to match; the target not used by the
     * scene may be null.
     */
    public void setReplyData(CommentAddScene addScene, int position, ParentCommentBean replyParentComment, ChildCommentBean replyChildComment) {
        this.addScene = addScene;
        this.position = position;
        this.replyParentComment = replyParentComment;
        this.replyChildComment = replyChildComment;
    }

    /**
     * Works only after onCreate, because binding is null before.
     */
    public String getComment() {
        return binding.inputMessage.getText().toString();
    }

    @Override
    public int getImplLayoutId() {
        // The base popup inflates this layout, and onCreate binds to it.
        return R.layout.comment_pop_input_layout;
    }

    public interface OnSubmitCommentListener {
        /**
         * 发布评论
         *
         * @param commentEntity 发布评论信息
         * @param addScene      哪个场景发布
         * @param position      当前位置
         */
        void onSubmitComment(CommentEntity commentEntity, CommentAddScene addScene, int position);
    }

    public void setSubmitCommentListener(OnSubmitCommentListener listener) {
        this.submitCommentListener = listener;
    }


}
