/*
 * Shows the app's shared confirm and select popups through XPopup. Each method builds the custom
 * popup view, gives it its data and listener through setData, and then shows it with an XPopup
 * builder set to destroy on dismiss. showCenterDialog forwards to showCancelableCenterDialog with
 * cancelable set to true.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.content.Context;

import com.lxj.xpopup.XPopup;

import com.zennora.reader.jinshu.lib_common.view.CommonBottomDialogConfirm;
import com.zennora.reader.jinshu.lib_common.view.CommonBottomSelectDialogConfirm;
import com.zennora.reader.jinshu.lib_common.view.CommonCenterDialogConfirm;

import java.util.List;

public class CommonDialogUtils {

    public static void showBottomDialog(Context context, String title, String content,
                                        String confirmTxt, String cancelTxt,
                                        CommonBottomDialogConfirm.OnConfirmListener onConfirmListener) {
        CommonBottomDialogConfirm confirmPopupView = new CommonBottomDialogConfirm(context);
        // The bottom dialog takes confirmTxt before cancelTxt, both in this method's signature and
        // in setData.
        confirmPopupView.setData(title, content,
                confirmTxt, cancelTxt, onConfirmListener);
        // Every dialog is destroyed on dismiss. Only the center variant also passes cancelable.
        new XPopup.Builder(context).isDestroyOnDismiss(true)
                .asCustom(confirmPopupView)
                .show();
    }

    public static void showBottomSelectDialog(Context context, List<String> items, String title,
                                              CommonBottomSelectDialogConfirm.OnConfirmListener onConfirmListener) {
        CommonBottomSelectDialogConfirm confirmPopupView = new CommonBottomSelectDialogConfirm(context);
        // The item list and title go to the popup as given; this method makes no check for null or
        // empty items.
        confirmPopupView.setData(items, title, onConfirmListener);
        new XPopup.Builder(context).isDestroyOnDismiss(true)
                .asCustom(confirmPopupView)
                .show();
    }

    public static void showCenterDialog(Context context, String title, String content,
                                        String cancelTxt, String confirmTxt,
                                        CommonCenterDialogConfirm.OnConfirmListener onConfirmListener) {
        // Passing true lets the back key and a tap outside dismiss the center dialog.
        showCancelableCenterDialog(context, title, content, cancelTxt, confirmTxt, true, onConfirmListener);
    }

    public static void showCancelableCenterDialog(Context context, String title, String content,
                                                  String cancelTxt, String confirmTxt, boolean cancelable,
                                                  CommonCenterDialogConfirm.OnConfirmListener onConfirmListener) {
        CommonCenterDialogConfirm confirmPopupView = new CommonCenterDialogConfirm(context);
        // The center methods take cancelTxt before confirmTxt, but setData expects confirmTxt
        // first, and the swap happens here, so callers pass the cancel text first.
        confirmPopupView.setData(title, content,
                confirmTxt, cancelTxt, onConfirmListener);
        // With cancelable set to false, neither the back key nor a tap outside dismisses the
        // popup.
        new XPopup.Builder(context).isDestroyOnDismiss(true)
                .dismissOnBackPressed(cancelable).dismissOnTouchOutside(cancelable)
                .asCustom(confirmPopupView)
                .show();
    }
}
