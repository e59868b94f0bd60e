/*
 * Maps the verifyRequestFocus layout attribute onto MobileVerifyView.setRequestFocus, passing the
 * boolean through unchanged; false is passed on as well, not skipped.
 */
package com.zennora.reader.jinshu.lib_ui.bind;

import androidx.databinding.BindingAdapter;

import com.zennora.reader.jinshu.lib_ui.ui.view.MobileVerifyView;

public class MobileVerifyViewBindingAdapter {
    @BindingAdapter(requireAll = false, value = "verifyRequestFocus")
    public static void bindRequestFocus(MobileVerifyView verifyView, boolean requestFocus) {
        verifyView.setRequestFocus(requestFocus);
    }
}
