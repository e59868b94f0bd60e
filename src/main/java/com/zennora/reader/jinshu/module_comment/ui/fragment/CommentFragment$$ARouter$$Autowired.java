/*
 * Copies route arguments into a CommentFragment. inject casts the target, then reads each key from
 * its arguments Bundle into the field of the same purpose, passing the field's current value as
 * the default. An absent key therefore leaves that field as it was. CommentFragment calls this at
 * the start of initViewModel.
 */
package com.zennora.reader.jinshu.module_comment.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

public class CommentFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterHelper.getInstance().navigation(SerializationService.class);
    CommentFragment substitute = (CommentFragment)target;
    // Only from_source is read as an int; the five string keys keep their previous value, often
    // null, when missing.
    substitute.fromSource = substitute.getArguments().getInt("from_source", substitute.fromSource);
    substitute.feedId = substitute.getArguments().getString("feed_id", substitute.feedId);
    substitute.userId = substitute.getArguments().getString("user_id", substitute.userId);
    substitute.bookName = substitute.getArguments().getString("book_name", substitute.bookName);
    substitute.bookId = substitute.getArguments().getString("book_id", substitute.bookId);
    substitute.chapterId = substitute.getArguments().getString("chapter_id", substitute.chapterId);
  }
}
