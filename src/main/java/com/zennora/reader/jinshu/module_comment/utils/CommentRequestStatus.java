/*
 * Empty annotation, kept only in source and carrying no members.
 */
package com.zennora.reader.jinshu.module_comment.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CommentRequestStatus {
}
