package com.zennora.reader.jinshu.module_login.ui;

import android.content.Intent;
import android.net.Uri;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.view.CommonCenterDialogConfirm;

/**
 * Permission dialog listener. Confirm only dismisses. Cancel opens this app's system settings
 * page. activity must be set before the dialog is shown.
 */
class GtcActivity$1 implements CommonCenterDialogConfirm.OnConfirmListener {
  public GtcActivity activity;

  @Override
  public void onConfirm(CommonCenterDialogConfirm dialog) {
    dialog.dismiss();
  }

  @Override
  public void onCancel(CommonCenterDialogConfirm dialog) {
    dialog.dismiss();
    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
    // The "package:" scheme plus the app's own package name selects this app's details screen.
    Uri uri = Uri.parse("package:" + ReaderApplication.getInstance().getPackageName());
    intent.setData(uri);
    activity.startActivity(intent);
  }
}
