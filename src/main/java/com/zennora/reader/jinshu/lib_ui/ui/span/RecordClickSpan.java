/*
 * Span that, on tap, opens the personal page route through ARouter with the given userId, and
 * draws its text in the color_118fef resource color without an underline.
 */
package com.zennora.reader.jinshu.lib_ui.ui.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_ui.R;

import com.alibaba.android.arouter.launcher.ARouter;

public class RecordClickSpan extends ClickableSpan {

    public String userId;

    public RecordClickSpan(String userId) {
        this.userId = userId;
    }

    @Override
    public void onClick(View widget) {
        // Navigation uses the application context, not the tapped widget's context.
        ARouter.getInstance().build("/mine/container/personal")
                .withString("userId", userId)
                .navigation(Utils.getApp());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Utils.getApp().getApplicationContext().getResources().getColor(R.color.color_118fef));
        //去掉下划线
        ds.setUnderlineText(false);
    }
}
