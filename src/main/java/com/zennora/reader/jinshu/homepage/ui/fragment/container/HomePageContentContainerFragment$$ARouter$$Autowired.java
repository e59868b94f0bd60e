/*
 * Copies the two tab indexes from a HomePageContentContainerFragment's arguments bundle into its
 * fields when ARouter injects the fragment.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.container;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class HomePageContentContainerFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomePageContentContainerFragment substitute = (HomePageContentContainerFragment)target;
    // Each key's default is the field's current value, so a missing key leaves it unchanged; an
    // arguments bundle must be set, as newInstance does.
    substitute.tabPosition = substitute.getArguments().getInt("homepage_tab_position", substitute.tabPosition);
    substitute.tabMaxPosition = substitute.getArguments().getInt("homepage_tab_max_position", substitute.tabMaxPosition);
  }
}
