/*
 * Copies the routed launch arguments from the Intent into a ShareMainActivity. from_source keeps
 * the field's current value when the extra is absent, while an absent share_bean leaves shareBean
 * null, which makes initData close the screen.
 */
package com.zennora.reader.jinshu.module_share.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

public class ShareMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterHelper.getInstance().navigation(SerializationService.class);
    ShareMainActivity substitute = (ShareMainActivity)target;
    substitute.fromSource = substitute.getIntent().getIntExtra("from_source", substitute.fromSource);
    substitute.shareBean = substitute.getIntent().getParcelableExtra("share_bean");
  }
}
