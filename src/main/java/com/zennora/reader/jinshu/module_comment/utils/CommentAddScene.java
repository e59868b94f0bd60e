/*
 * Names the three places a new comment can come from: a top-level comment, a reply to a comment,
 * or a reply to a reply.
 */
package com.zennora.reader.jinshu.module_comment.utils;

public enum CommentAddScene {

    /**
     * 评论区留言
     */
    COMMENT_FEED_ADD,
    /**
     * 评论区回复
     */
    COMMENT_COMMENT_ADD,
    /**
     * 回复再回复
     */
    COMMENT_COMMENT_REPLY,
    ;

    CommentAddScene() {
    }

    /**
     * Builds a new array on each call, in declaration order.
     */
    public static CommentAddScene[] getAll(){
        return new CommentAddScene[]{
                COMMENT_FEED_ADD,
                COMMENT_COMMENT_ADD,
                COMMENT_COMMENT_REPLY,
        };
    }
}
