/*
 * Span that, on tap, opens the discover detail route through ARouter with the feed id and user id,
 * and draws its text in the color_999999 resource color without an underline.
 */
package com.zennora.reader.jinshu.lib_ui.ui.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_ui.R;

import com.alibaba.android.arouter.launcher.ARouter;

public class NoneRecordClickSpan extends ClickableSpan {

    public Long feedId;
    public String userId;

    public NoneRecordClickSpan(Long feedId, String userId) {
        this.feedId = feedId;
        this.userId = userId;
    }

    @Override
    public void onClick(View widget) {
        // feedId must not be null because toString is called on it. Navigation uses the
        // application context rather than the tapped widget's context.
        ARouter.getInstance().build("/discoverDetail/container")
                .withString("param_feed_id", feedId.toString())
                .withString("param_user_id", userId)
                .navigation(Utils.getApp());


    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Resolves the color from application resources on every draw-state update.
        ds.setColor(Utils.getApp().getApplicationContext().getResources().getColor(R.color.color_999999));
        //去掉下划线
        ds.setUnderlineText(false);
    }
}
