/*
 * Centered popup that shows two texts with tappable, styled links and two buttons. onCreate binds
 * the layout. bindText then runs each string resource through a span builder that styles and links
 * the first occurrence of two marker strings, and bindClickListeners forwards button taps to the
 * listener. The two builders match apart from which pair of marker resources they search for. The
 * buttons never dismiss the dialog themselves, so whether it closes depends on the listener.
 */
package com.zennora.reader.wangshu.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.databinding.WsLayoutPrivacyPolicyBinding;

public class PrivacyPolicyDialog extends CenterPopupView {
    public WsLayoutPrivacyPolicyBinding binding;
    public OnPrivatePolicyClickListener listener;

    public PrivacyPolicyDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.ws_layout_privacy_policy;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = DataBindingUtil.bind(getPopupImplView());
        bindText();
        bindClickListeners();
    }


    /**
     * Finds each marker with indexOf, so only its first occurrence is styled. A marker missing
     * from str gives -1 and is skipped, leaving that part plain. Each found range gets five spans
     * over the same start and end: underline, a click handler that opens a fixed web page through
     * an ACTION_VIEW intent, black text, bold, and a transparent background.
     */
    public final SpannableString buildPrivacySpans(String str){
        SpannableString spannableString = new SpannableString(str);
        String agreementStr = getResources().getString(R.string.ws_about_us_agreement_symbol);
        int startIndex = str.indexOf(agreementStr);
        if(startIndex >= 0){
            spannableString.setSpan(new UnderlineSpan(), startIndex, startIndex + agreementStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // The intent is built and started from the popup's context only when the span
                    // is tapped. This is the same page that the first marker in
                    // buildAgreementSpans opens.
                    Uri uri = Uri.parse("https://docs.example/static/read/i/tot_user_agreement.html?package=xiangting");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    getContext().startActivity(intent);
                }
            };
            spannableString.setSpan(clickableSpan, startIndex, startIndex + agreementStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLACK);
            spannableString.setSpan(foregroundColorSpan, startIndex, startIndex + agreementStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(styleSpan, startIndex, startIndex + agreementStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.TRANSPARENT);
            spannableString.setSpan(backgroundColorSpan, startIndex , startIndex + agreementStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // startIndex is reused for the second marker. The two searches are independent, so either
        // marker can be styled without the other.
        String privacyStr = getResources().getString(R.string.ws_about_us_copyright_symbol);
        startIndex = str.indexOf(privacyStr);
        if(startIndex >= 0){
            spannableString.setSpan(new UnderlineSpan(), startIndex, startIndex + privacyStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Uri uri = Uri.parse("https://docs.example/static/read/i/tot_privacy.html?package=xiangting");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    getContext().startActivity(intent);
                }
            };
            spannableString.setSpan(clickableSpan, startIndex, startIndex + privacyStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLACK);
            spannableString.setSpan(foregroundColorSpan, startIndex, startIndex + privacyStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(styleSpan, startIndex, startIndex + privacyStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.TRANSPARENT);
            spannableString.setSpan(backgroundColorSpan, startIndex , startIndex + privacyStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public final SpannableString buildAgreementSpans(String str){
        SpannableString spannableString = new SpannableString(str);
        String agreementStr = getResources().getString(R.string.ws_about_us_agreement);
        int startIndex = str.indexOf(agreementStr);
        if(startIndex >= 0){
            spannableString.setSpan(new UnderlineSpan(), startIndex, startIndex + agreementStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Uri uri = Uri.parse("https://docs.example/static/read/i/tot_user_agreement.html?package=xiangting");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    getContext().startActivity(intent);
                }
            };
            spannableString.setSpan(clickableSpan, startIndex, startIndex + agreementStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLACK);
            spannableString.setSpan(foregroundColorSpan, startIndex, startIndex + agreementStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(styleSpan, startIndex, startIndex + agreementStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.TRANSPARENT);
            spannableString.setSpan(backgroundColorSpan, startIndex , startIndex + agreementStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        String privacyStr = getResources().getString(R.string.ws_about_us_copyright);
        startIndex = str.indexOf(privacyStr);
        if(startIndex >= 0){
            spannableString.setSpan(new UnderlineSpan(), startIndex, startIndex + privacyStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Uri uri = Uri.parse("https://docs.example/static/read/i/tot_privacy.html?package=xiangting");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    getContext().startActivity(intent);
                }
            };
            spannableString.setSpan(clickableSpan, startIndex, startIndex + privacyStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLACK);
            spannableString.setSpan(foregroundColorSpan, startIndex, startIndex + privacyStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(styleSpan, startIndex, startIndex + privacyStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.TRANSPARENT);
            spannableString.setSpan(backgroundColorSpan, startIndex , startIndex + privacyStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
    /**
     * Each button only calls the listener and leaves closing the dialog to it. With no listener
     * set, a tap does nothing.
     */
    public final void bindClickListeners(){
        if(binding == null){
            return;
        }
        binding.privacyAgreeNew.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if(listener != null){
                    listener.onAgree();
                }
            }
        });
        binding.privacyCancelNew.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if(listener != null){
                    listener.onDecline();
                }
            }
        });
    }
    public final void bindText(){
        // binding is null when the layout could not be bound. In that case no text is set.
        if(binding == null){
            return;
        }
        String privacyStr = getContext().getString(R.string.ws_privacy_title_tips);
        binding.privacyContentTv.setText(buildPrivacySpans(privacyStr));
        // A transparent highlight stops a tapped link range from being shaded while it is pressed.
        binding.privacyContentTv.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod routes taps on the TextView to the ClickableSpan ranges. Without it
        // the styled links would not respond.
        binding.privacyContentTv.setMovementMethod(LinkMovementMethod.getInstance());

        // The second text goes through buildAgreementSpans, which searches for the markers that
        // are not the symbol versions.
        String agreementStr = getContext().getString(R.string.ws_privacy_url_tips);
        binding.privacyUrlTv.setText(buildAgreementSpans(agreementStr));
        binding.privacyUrlTv.setHighlightColor(Color.TRANSPARENT);
        binding.privacyUrlTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setListener(OnPrivatePolicyClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the two buttons: onAgree for privacyAgreeNew and onDecline for
     * privacyCancelNew.
     */
    public interface OnPrivatePolicyClickListener{
        void onDecline();
        void onAgree();
    }
}
