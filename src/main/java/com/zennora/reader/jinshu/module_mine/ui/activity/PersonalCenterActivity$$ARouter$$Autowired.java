/*
 * Fills PersonalCenterActivity's userId from the intent extras under the key userId. The field
 * keeps its current value when there are no extras or no such key. The target must be a
 * PersonalCenterActivity, or the cast fails.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

public class PersonalCenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterHelper.getInstance().navigation(SerializationService.class);
    PersonalCenterActivity substitute = (PersonalCenterActivity) target;
    substitute.userId = substitute.getIntent().getExtras() == null ? substitute.userId : substitute.getIntent().getExtras().getString("userId", substitute.userId);
  }
}
