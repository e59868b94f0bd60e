/*
 * Reads feed_id and user_id from a CommentDetailFragment's arguments into its fields, keeping each
 * current value when its key is absent. The arguments bundle is dereferenced without a null check,
 * so the fragment must be created with arguments.
 */
package com.zennora.reader.jinshu.module_comment.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

public class CommentDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterHelper.getInstance().navigation(SerializationService.class);
    CommentDetailFragment substitute = (CommentDetailFragment)target;
    substitute.feedId = substitute.getArguments().getString("feed_id", substitute.feedId);
    substitute.userId = substitute.getArguments().getString("user_id", substitute.userId);
  }
}
