/*
 * Acts as ARouter's autowiring injector for PersonalCenterFragment, filling its userId field from
 * the "userId" entry of the fragment's arguments bundle.
 */
package com.zennora.reader.jinshu.module_mine.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalCenterFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalCenterFragment substitute = (PersonalCenterFragment)target;
    // Keeps the field's current value when the bundle has no "userId" key.
    substitute.userId = substitute.getArguments().getString("userId", substitute.userId);
  }
}
