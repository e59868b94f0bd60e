/*
 * Copies the launch extras of a CommentActivity into its matching public fields, each under the
 * key its @Autowired annotation names. A field keeps its current value when its key is absent. The
 * five string fields also keep theirs when the intent carries no extras bundle at all.
 */
package com.zennora.reader.jinshu.module_comment.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentActivity substitute = (CommentActivity)target;
    // getIntExtra falls back to the current fromSource when the key or the whole extras bundle is
    // missing, so this line needs no null check, unlike the string reads below.
    substitute.fromSource = substitute.getIntent().getIntExtra("from_source", substitute.fromSource);
    substitute.feedId = substitute.getIntent().getExtras() == null ? substitute.feedId : substitute.getIntent().getExtras().getString("feed_id", substitute.feedId);
    substitute.userId = substitute.getIntent().getExtras() == null ? substitute.userId : substitute.getIntent().getExtras().getString("user_id", substitute.userId);
    substitute.bookName = substitute.getIntent().getExtras() == null ? substitute.bookName : substitute.getIntent().getExtras().getString("book_name", substitute.bookName);
    substitute.bookId = substitute.getIntent().getExtras() == null ? substitute.bookId : substitute.getIntent().getExtras().getString("book_id", substitute.bookId);
    substitute.chapterId = substitute.getIntent().getExtras() == null ? substitute.chapterId : substitute.getIntent().getExtras().getString("chapter_id", substitute.chapterId);
  }
}
