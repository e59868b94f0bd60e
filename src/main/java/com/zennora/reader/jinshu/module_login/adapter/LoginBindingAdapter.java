/*
 * Supplies data-binding adapters for the login screens. One moves a button between the bottom of
 * its RelativeLayout and a place below the back button, depending on keyboard visibility. The
 * other appends agreement and privacy links, built by makeClickableLink, to a TextView.
 */
package com.zennora.reader.jinshu.module_login.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_login.R;
import com.zennora.reader.jinshu.module_login.utils.PPUtil;

public class LoginBindingAdapter {

    /**
     * Wraps the whole of originalText in one ClickableSpan, so a tap anywhere in it opens linkText
     * through an ACTION_VIEW intent.
     */
    public static SpannableString makeClickableLink(String originalText, String linkText) {
        SpannableString spannableString = new SpannableString(originalText);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Uri uri = Uri.parse(linkText);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The intent is started from the context that Utils.getTopActivity returns, not from the
                // widget's own context.
                Context context = Utils.getTopActivity();
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // 不使用默认的链接颜色与下划线
            }
        }, 0, originalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;

    }

    @BindingAdapter(requireAll = false, value = {"listenKeyBoardHidden"})
    public static void setButtonBelowKeyboard(Button button, boolean keyboardHidden) {
        // The cast assumes the button's parent is a RelativeLayout that also contains a view with
        // id button_back; the existing params object is edited in place.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) button.getLayoutParams();

        // Each branch removes the opposing rule, so only one of BELOW or ALIGN_PARENT_BOTTOM is
        // active after a call.
        if (!keyboardHidden) {
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            RelativeLayout container = (RelativeLayout) button.getParent();
            View backButton = container.findViewById(R.id.button_back);
            layoutParams.addRule(RelativeLayout.BELOW, backButton.getId());
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.removeRule(RelativeLayout.BELOW);
        }
        // Setting the params again makes the view lay out with the changed rules.
        button.setLayoutParams(layoutParams);
    }

    @BindingAdapter(requireAll = false, value = {"needPpAndUa"})
    public static void appendPrivacyLinks(TextView agreementText, boolean showLinks) {
        // The movement method lets the spans receive taps. Each call with true appends another
        // copy of the text, and false leaves existing text as it is.
        if(showLinks) {
            agreementText.setMovementMethod(LinkMovementMethod.getInstance());
            agreementText.append("同意");
            agreementText.append(makeClickableLink("《服务协议》", PPUtil.userAgreementUrl));
            agreementText.append(makeClickableLink("《隐私政策》", PPUtil.privacyUrl));
        }
    }

}
