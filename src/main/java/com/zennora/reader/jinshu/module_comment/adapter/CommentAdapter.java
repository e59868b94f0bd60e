/*
 * Binds a flat list of comment entities to rows in a list, picking one of three row kinds per item
 * from its getItemType value: a top-level comment, a reply, or a tip row for loading or collapsing
 * more replies. Each kind has a full bind, a partial bind driven by the payload "like" that
 * refreshes only the like state, and a holder factory. Replies that answer another reply show
 * "author 回复 target" built by buildReplyText, with both names cut to six characters.
 * setCurrentUserId must be called before any reply row is bound, because the reply bind calls
 * equals on currentUserId.
 */
package com.zennora.reader.jinshu.module_comment.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemAdapter;
import com.zennora.reader.jinshu.lib_common.utils.NumFormatUtils;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.module_comment.R;
import com.zennora.reader.jinshu.module_comment.adapter.holder.ChildCommentVH;
import com.zennora.reader.jinshu.module_comment.adapter.holder.MoreChildTipsVH;
import com.zennora.reader.jinshu.module_comment.adapter.holder.ParentCommentVH;
import com.zennora.reader.jinshu.module_comment.data.bean.ChildCommentBean;
import com.zennora.reader.jinshu.module_comment.data.bean.CommentEntity;
import com.zennora.reader.jinshu.module_comment.data.bean.CommentMoreBean;
import com.zennora.reader.jinshu.module_comment.data.bean.ParentCommentBean;
import com.zennora.reader.jinshu.module_comment.utils.TextClickSpans;
import com.zennora.reader.jinshu.module_comment.utils.TextMovementMethods;

import java.util.List;

public class CommentAdapter extends BaseMultiItemAdapter<CommentEntity> {

    /**
     * This field is read only in the reply bind, where currentUserId.equals(...) throws
     * NullPointerException if it was never set. It is compared with the author id turned into a
     * string.
     */
    public String currentUserId;
    /**
     * These keys must equal what CommentEntity.getItemType returns for each bean, because
     * onItemViewType passes that value straight through to choose the listener.
     */
    private static final int ITEM_PARENT = 1;
    private static final int ITEM_CHILD = 2;
    private static final int ITEM_LOAD_MORE = 3;

    public CommentAdapter(@NonNull List<? extends CommentEntity> data) {
        super(data);
        addItemType(ITEM_PARENT, new OnMultiItemAdapterListener<CommentEntity, ParentCommentVH>() {
                    @Override
                    public void onBind(@NonNull ParentCommentVH holder, int position, @Nullable CommentEntity item) {

                        // The cast assumes every ITEM_PARENT entity is a ParentCommentBean. A null
                        // item returns without touching the holder, so a recycled row keeps
                        // whatever it showed before.
                        ParentCommentBean parentCommentBean = (ParentCommentBean) item;
                        if (parentCommentBean == null) {
                            return;
                        }


                            // When the author is missing, an empty string is loaded, and error()
                            // sets the default avatar to show if the load fails.
                            Glide.with(getContext()).load(parentCommentBean.mAuthorBean != null ? parentCommentBean.mAuthorBean.avatar : "")
                                    .error(R.mipmap.common_icon_default_avatar)
                                    .into(holder.binding.parentCommentAvatar);
                            holder.binding.parentCommentUsername.setText(parentCommentBean.mAuthorBean != null ? parentCommentBean.mAuthorBean.nickName : "");
                            // Both branches set the visibility explicitly, because holders are
                            // reused and a row hidden for an empty comment must be shown again for
                            // the next one.
                            if (StringUtils.isEmpty(parentCommentBean.content)) {
                                holder.binding.parentCommentContent.setVisibility(View.GONE);
                            } else {
                                holder.binding.parentCommentContent.setVisibility(View.VISIBLE);
                                holder.binding.parentCommentContent.setText(parentCommentBean.content);
                            }
                            holder.binding.parentCommentLike.setSelected(parentCommentBean.isLike);
                            holder.binding.parentCommentLikeNum.setText(NumFormatUtils.format(parentCommentBean.likeNum,"like"));
                            // The time/IP line is hidden only when both are absent. If just one is
                            // present, the line is still shown with whatever NumFormatUtils.formatTimeAndIp
                            // makes of it.
                            if (parentCommentBean.createTime == 0 && StringUtils.isEmpty(parentCommentBean.ipAddress)) {
                                holder.binding.parentCommentTime.setVisibility(View.GONE);
                            } else {
                                holder.binding.parentCommentTime.setVisibility(View.VISIBLE);
                                holder.binding.parentCommentTime.setText(NumFormatUtils.formatTimeAndIp(parentCommentBean.createTime, parentCommentBean.ipAddress));
                            }

                    }

                    @Override
                    public void onBind(@NonNull ParentCommentVH holder, int position, @Nullable CommentEntity item, @NonNull List<?> payloads) {
                        ParentCommentBean parentCommentBean = (ParentCommentBean) item;
                        if (parentCommentBean == null) {
                            return;
                        }
                        // The payloads are treated as strings, and only "like" is acted on; any
                        // other payload leaves the row untouched. For a top-level comment both the
                        // selected icon and the formatted count are refreshed.
                        List<String> payloadList = (List<String>) payloads;
                        for (String payload : payloadList) {
                            if (payload.equals("like")) {
                                holder.binding.parentCommentLike.setSelected(parentCommentBean.isLike);
                                holder.binding.parentCommentLikeNum.setText(NumFormatUtils.format(parentCommentBean.likeNum,"like"));
                            }
                        }
                    }

                    @NonNull
                    @Override
                    public ParentCommentVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                        return new ParentCommentVH(parent);
                    }
                }).addItemType(ITEM_CHILD, new OnMultiItemAdapterListener<CommentEntity, ChildCommentVH>() {
            @Override
            public void onBind(@NonNull ChildCommentVH holder, int position, @Nullable CommentEntity item) {

                ChildCommentBean childCommentBean = (ChildCommentBean) item;
                // Leaving early when there is no author guarantees that every later mAuthorBean
                // access in this method is non-null.
                if (childCommentBean == null || childCommentBean.mAuthorBean == null) {
                    return;
                }
                Glide.with(getContext()).load(childCommentBean.mAuthorBean != null ? childCommentBean.mAuthorBean.avatar : "")
                        .error(R.mipmap.common_icon_default_avatar)
                        .into(holder.binding.childCommentAvatar);
                if (childCommentBean.replyUserBean != null) {
                    // A new instance is made on every bind, but it is installed only in the
                    // reply-to-reply branch below.
                    TextMovementMethods textMovementMethodEnableTimeOutClick = new TextMovementMethods();
                    // The plain author name is used when the target nickname is empty, when
                    // replyCommentId is 0, or when the reply targets the top-level comment itself.
                    // Example: with parentId 100 and replyCommentId 100 the row shows just the
                    // name, while replyCommentId 205 gives "author 回复 target".
                    if (StringUtils.isEmpty(childCommentBean.replyUserBean.replyUserNickName)
                            || childCommentBean.replyCommentId == 0 || childCommentBean.parentId == childCommentBean.replyCommentId) {
                        holder.binding.childCommentUsername.setText(childCommentBean.mAuthorBean.nickName);
                        // Clearing the movement method undoes one that a reply-to-reply bind may
                        // have installed on this reused holder.
                        holder.binding.childCommentUsername.setMovementMethod(null);
                    } else {
                        String authorName = "";
                        String replyToName = "";
                        if (childCommentBean.mAuthorBean != null && !StringUtils.isEmpty(childCommentBean.mAuthorBean.nickName)) {
                            // Names longer than six characters are cut to their first six plus an
                            // ellipsis. Example: "ABCDEFGH" becomes "ABCDEF…", while "ABCDEF"
                            // stays unchanged.
                            if (childCommentBean.mAuthorBean.nickName.length() > 6) {
                                authorName = childCommentBean.mAuthorBean.nickName.substring(0, 6) + "\u2026";
                            } else {
                                authorName = childCommentBean.mAuthorBean.nickName;
                            }
                        }
                        // The replyUserBean null check is always true here, because the outer
                        // branch already requires it. The nickname is known to be non-empty from
                        // the condition above.
                        if (childCommentBean.replyUserBean != null && !StringUtils.isEmpty(childCommentBean.replyUserBean.replyUserNickName)) {
                            if (childCommentBean.replyUserBean.replyUserNickName.length() > 6) {
                                replyToName = childCommentBean.replyUserBean.replyUserNickName.substring(0, 6) + "\u2026";
                            } else {
                                replyToName = childCommentBean.replyUserBean.replyUserNickName;
                            }
                        }
                        SpannableString spannableString = buildReplyText(authorName, replyToName);
                        holder.binding.childCommentUsername.setText(spannableString);
                        // TextMovementMethods is installed only alongside the span text. The other
                        // two branches set null so that plain names carry no touch handling.
                        holder.binding.childCommentUsername.setMovementMethod(textMovementMethodEnableTimeOutClick);
                    }
                } else {
                    holder.binding.childCommentUsername.setText(childCommentBean.mAuthorBean.nickName);
                    holder.binding.childCommentUsername.setMovementMethod(null);
                }
                // childIsAuthor is shown only when the reply's author id, converted to a string,
                // equals currentUserId.
                holder.binding.childIsAuthor.setVisibility(currentUserId.equals(String.valueOf(childCommentBean.mAuthorBean.userId)) ? View.VISIBLE : View.GONE);
                // The reply row sets only the selected state of the like icon and shows no like
                // count, unlike the top-level row.
                holder.binding.childCommentLike.setSelected(childCommentBean.isLike);

                if (StringUtils.isEmpty(childCommentBean.content)) {
                    holder.binding.childCommentContent.setVisibility(View.GONE);
                } else {
                    holder.binding.childCommentContent.setVisibility(View.VISIBLE);
                    holder.binding.childCommentContent.setText(childCommentBean.content);
                }
                // As with top-level comments, the time line disappears only when createTime is 0
                // and ipAddress is empty together.
                if (childCommentBean.createTime == 0 && StringUtils.isEmpty(childCommentBean.ipAddress)) {
                    holder.binding.childCommentTime.setVisibility(View.GONE);
                } else {
                    holder.binding.childCommentTime.setVisibility(View.VISIBLE);
                    holder.binding.childCommentTime.setText(NumFormatUtils.formatTimeAndIp(childCommentBean.createTime, childCommentBean.ipAddress));
                }
            }

            @Override
            public void onBind(@NonNull ChildCommentVH holder, int position, @Nullable CommentEntity item, @NonNull List<?> payloads) {
                ChildCommentBean childCommentBean = (ChildCommentBean) item;
                if (childCommentBean == null) {
                    return;
                }
                // A reply's partial refresh for "like" updates only the icon, matching the full
                // bind, which never sets a count for replies.
                List<String> payloadList = (List<String>) payloads;
                for (String payload : payloadList) {
                    if (payload.equals("like")) {
                        holder.binding.childCommentLike.setSelected(childCommentBean.isLike);
                    }
                }
            }

            @NonNull
            @Override
            public ChildCommentVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new ChildCommentVH(parent);
            }
        }).addItemType(ITEM_LOAD_MORE, new OnMultiItemAdapterListener<CommentEntity, MoreChildTipsVH>() {
            @Override
            public void onBind(@NonNull MoreChildTipsVH holder, int position, @Nullable CommentEntity item) {
                // A null item leaves the tip row as it was. A non-null item of another subtype
                // would fail this cast.
                CommentMoreBean commentMoreBean = (CommentMoreBean) item;
                if (commentMoreBean == null) {
                    return;
                }
                // Type 10 shows the remaining reply count, type 11 shows a generic tip with
                // tvRetract visible, and type 12 shows no tip text, only viewStartLine and
                // tvRetract. While loading, types 10 and 11 show only the progress view. Any other
                // type leaves the holder as it was.
                switch (commentMoreBean.getNowType()) {
                    case CommentMoreBean.TYPE_MORE_CHILD_START:
                        if (commentMoreBean.isLoading()) {
                            holder.binding.progress.setVisibility(View.VISIBLE);
                            holder.binding.tvExpand.setVisibility(View.GONE);
                            holder.binding.tvRetract.setVisibility(View.GONE);
                            holder.binding.viewStartLine.setVisibility(View.GONE);
                        } else {
                            holder.binding.viewStartLine.setVisibility(View.VISIBLE);
                            // The remaining reply count from getRemainChildNum is the format
                            // argument of comment_more_child_first_tips.
                            holder.binding.tvExpand.setText(getContext().getResources()
                                    .getString(R.string.comment_more_child_first_tips, commentMoreBean.getRemainChildNum()));
                            holder.binding.tvExpand.setVisibility(View.VISIBLE);
                            holder.binding.tvRetract.setVisibility(View.GONE);
                            holder.binding.progress.setVisibility(View.GONE);
                        }
                        break;
                    case CommentMoreBean.TYPE_MORE_CHILD_MIDDLE:
                        if (commentMoreBean.isLoading()) {
                            holder.binding.viewStartLine.setVisibility(View.GONE);
                            holder.binding.tvExpand.setVisibility(View.GONE);
                            holder.binding.tvRetract.setVisibility(View.GONE);
                            holder.binding.progress.setVisibility(View.VISIBLE);
                        } else {
                            holder.binding.viewStartLine.setVisibility(View.VISIBLE);
                            holder.binding.tvExpand.setText(getContext().getResources().getString(R.string.comment_more_child_other_tips));
                            holder.binding.tvExpand.setVisibility(View.VISIBLE);
                            holder.binding.tvRetract.setVisibility(View.VISIBLE);
                            holder.binding.progress.setVisibility(View.GONE);
                        }
                        break;
                    case CommentMoreBean.TYPE_MORE_CHILD_END:
                        // TYPE_MORE_CHILD_END ignores isLoading, so this row never shows the
                        // progress view.
                        holder.binding.viewStartLine.setVisibility(View.VISIBLE);
                        holder.binding.tvExpand.setVisibility(View.GONE);
                        holder.binding.tvRetract.setVisibility(View.VISIBLE);
                        holder.binding.progress.setVisibility(View.GONE);
                        break;
                }
            }

            @NonNull
            @Override
            public MoreChildTipsVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new MoreChildTipsVH(parent);
            }
        }).onItemViewType((position, list) -> list.get(position).getItemType());


    }

    /**
     * 构建"回复者昵称 回复 被回复者昵称"格式的文字，并为"回复"二字设置点击 span
     *
     * @param fromUserNickname 回复者昵称
     * @param toNickname       被回复者昵称
     */
    public SpannableString buildReplyText(String fromUserNickname, String toNickname) {
        // Example: "Alice" and "Bob" give "Alice 回复 Bob". When fromUserNickname is empty, the text
        // starts with a space and no span is added.
        String text = String.format("%s 回复 %s", fromUserNickname, toNickname);
        SpannableString spannableString = new SpannableString(text);
        if (!TextUtils.isEmpty(fromUserNickname)) {
            // start skips the author name and the single space that follows it, and end covers the
            // two characters of "回复". Example: "Alice" has length 5, so the span runs over indices
            // 6 and 7 of "Alice 回复 Bob".
            int start = fromUserNickname.length() + 1;
            int end = start + 2;
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from spreading to text inserted at either
            // edge, so it covers only the two characters between start and end.
            spannableString.setSpan(new TextClickSpans() {
                @Override
                public void onClick(@NonNull View widget) {

                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    /**
     * Must be called with a non-null id before reply rows are bound, because the reply bind
     * compares author ids against this value.
     */
    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }


}
