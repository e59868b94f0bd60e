/*
 * Shows a one-tap phone-number login panel inside an Activity, using GYManager for carrier
 * authentication and LoginRepository for the app's own sign-in. After construction, initLayout
 * must be called. It inflates the layout, wires the close, other-login and agreement-toggle
 * controls, and starts a pre-login. Only when the pre-login succeeds does setupOneKeyLogin bind
 * the views and start the account login. A returned token is exchanged for user info, which is
 * saved and broadcast before the Activity finishes. The context is always cast to Activity, so the
 * view must be created with one.
 */
package com.zennora.reader.jinshu.module_mine.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.g.gysdk.EloginActivityParam;
import com.g.gysdk.GYManager;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyCallBack;
import com.g.gysdk.GyPreloginResult;
import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_login.utils.PPUtil;
import com.zennora.reader.jinshu.module_mine.R;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import org.json.JSONObject;

public class LoginPopView extends RelativeLayout {
    /**
     * Mirrors the agreement checkbox as toggled through the surrounding layer; it starts false and
     * flips on each tap of that layer.
     */
    private boolean applyChecked;
    /**
     * Spinner for an in-progress login; assigned in initLayout, so the login callbacks rely on
     * initLayout having run first.
     */
    private LottieAnimationView loadingView;

    public LoginPopView(@NonNull Context context) {
        super(context);
        applyChecked = false;
    }

    /**
     * Called only from the pre-login success callback; every view is looked up in the layout that
     * initLayout inflated, so an earlier call would find null views.
     */
    private void setupOneKeyLogin() {
        TextView tvNumber = findViewById(R.id.number_textview);
        TextView textView = findViewById(R.id.hit_text);
        View btnLogin = findViewById(R.id.login_btn);
        CheckBox applyCheck = findViewById(R.id.apply_check);
        TextView hitCheck = findViewById(R.id.hit_check);
        // Built before the param object so the checkbox label already carries its links; it reads
        // the pre-login result, which exists only after ePreLogin succeeded.
        appendPrivacyText(hitCheck);
        EloginActivityParam eloginActivityParam = new EloginActivityParam()
                .setActivity((Activity) getContext()) // 展示授权页的Activity
                .setNumberTextview(tvNumber) // 显示号码的textview
                .setSloganTextview(textView) // 品牌Slogan标识的textview
                .setLoginButton(btnLogin) // 登录按钮的View

                .setPrivacyCheckbox(applyCheck) // 协议选择框
                .setPrivacyTextview(hitCheck) // 隐私协议展示的Textview

                .setUiErrorListener(new EloginActivityParam.UIErrorListener() {
                    @Override
                    public void onError(String s) {
                        loadingView.setVisibility(View.GONE);
                        Log.e("LoginPopView", "UIErrorListener.onError:" + s);
                        ToastUtils.show(s);
                    }
                })
                // 未勾选协议时抛出异常，阻止登录
                .setLoginOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingView.setVisibility(View.VISIBLE);
                        Log.d("LoginPopView", "一键登录按钮 onLoginClick:");
                        // The spinner is already visible when this check fails and throws.
                        if (!applyCheck.isChecked()){
                            throw new IllegalStateException("请先仔细阅读协议并勾选，然后再点击登录");
                        }
                    }
                });

        // 启动页面，一键登陆授权页拉起
        GYManager
                .getInstance()
                .eAccountLogin(eloginActivityParam, 5000, new GyCallBack() {
                    @Override
                    public void onSuccess(GYResponse response) {
                        Log.d("LoginPopView","登录成功 response:" + response);
                        // The message is JSON whose data object holds token and expiredTime; a
                        // missing key or malformed text lands in the catch below, so
                        // loginByGyToken is not called.
                        try {
                                JSONObject responseObj = new JSONObject(response.getMsg());
                                JSONObject json = responseObj.getJSONObject("data");
                                String token = json.getString("token");
                                // expiredTime is only logged, never stored or passed on.
                                long period = json.getLong("expiredTime");
                                Log.d("LoginPopView","expiredTime:"+period);
                                // Exchanges the SDK uid and token for the app's own user info and
                                // token.
                                LoginRepository.getInstance()
                                        .loginByGyToken(response.getGyuid(), token, new DataResult.Result<UserInfoAndToken>() {
                                            @Override
                                            public void onResult(DataResult<UserInfoAndToken> result) {
                                                // Cleared before either branch so the spinner goes
                                                // away whether the exchange succeeds or not.
                                                loadingView.setVisibility(GONE);
                                                if (result.getStatus().isSuccess()) {
                                                    UserAccountUtils.saveUserInfo(result.getData().getUserInfo());
                                                    // Both flags are set to true on every successful
                                                    // one-tap login.
                                                    MMKVUtils.getInstance().putBoolean("mmkv_common_key_chase_read", true);
                                                    MMKVUtils.getInstance().putBoolean("mmkv_common_key_chase_watch", true);
                                                    // Observers of the login_ready key receive the new
                                                    // UserInfo; postValue permits delivery from a
                                                    // non-main thread.
                                                    LiveDataBus.getInstance()
                                                            .getTypedLiveData("login_ready", UserInfo.class)
                                                            .postValue(result.getData().getUserInfo());
                                                    ((Activity) getContext()).finish();
                                                } else {
                                                    // A rejected exchange sends the user to the other
                                                    // login screen and closes this one.
                                                    RouterHelper.getInstance().build("/login/activity/other").
                                                            navigation();
                                                    ((Activity) getContext()).finish();
                                                }
                                            }
                                        });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(GYResponse response) {
                        loadingView.setVisibility(View.GONE);
                        Log.e("LoginPopView","登录失败 response:" + response);
                        try {
                            JSONObject responseObj = new JSONObject(response.getMsg());
                            responseObj.getInt("errorCode");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    private void appendPrivacyText(TextView hitCheck) {
        // LinkMovementMethod lets taps on the ClickableSpans reach their onClick; without it the
        // links would act as plain text.
        hitCheck.setMovementMethod(LinkMovementMethod.getInstance());
        // 获取预取号结果的privacyName和privacyUrl
        GyPreloginResult gyPreloginResult = GYManager.getInstance().getPreLoginResult();

        // Final text reads: prompt, app privacy link, app service link, the word for "and", then
        // the carrier agreement named by the pre-login result.
        hitCheck.append("请阅读并同意");

        hitCheck.append(createLinkSpan("《隐私政策》", PPUtil.privacyUrl));

        hitCheck.append(createLinkSpan("《服务协议》", PPUtil.userAgreementUrl));
        hitCheck.append("和");
        // The carrier's name is wrapped in the same book-title brackets as the two app links.
        hitCheck.append(createLinkSpan("《" + gyPreloginResult.getPrivacyName() + "》", gyPreloginResult.getPrivacyUrl()));
    }

    // 生成点击后打开链接的文本
    private SpannableString createLinkSpan(String text, String url) {
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the URL in whatever app handles ACTION_VIEW, started from this view's
                // Activity context.
                Uri uri = Uri.parse(url);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(it);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                try {
                    // Not calling super skips ClickableSpan's default link colour and underline,
                    // so links render opaque dark grey with no underline.
                    ds.setColor(0XFF333333);//设置颜色
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

        };
        // The span covers the whole string, e.g. 0 to 6 for 《隐私政策》; EXCLUSIVE_EXCLUSIVE keeps text
        // appended later from joining the link.
        spannableString.setSpan(clickableSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Call once after construction; inflating with this view as root attaches the layout as
     * children, so the later findViewById calls succeed.
     */
    public void initLayout() {
        final Context mContext = getContext();
        final View layout =
                LayoutInflater.from(mContext).inflate(R.layout.mine_login_pop_view_layout, this);

        Button btnClose = layout.findViewById(R.id.pop_view_close);
        Button btnToPhoneLogin = layout.findViewById(R.id.btn_to_phone_login);
        View applyLayer = layout.findViewById(R.id.apply_layer);
        CheckBox applyCheck = layout.findViewById(R.id.apply_check);

        loadingView = layout.findViewById(R.id.lav_loading);

        btnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity)getContext()).finish();
            }
        });

        // 跳转到其他登录页
        btnToPhoneLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterHelper.getInstance().build("/login/activity/other").navigation();
                ((Activity)getContext()).finish();
            }
        });
        applyLayer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the stored state and pushes it to the checkbox, so two taps
                // return it to unchecked.
                applyChecked = !applyChecked;
                applyCheck.setChecked(applyChecked);
            }
        });

        // 启动页面，一键登陆预登录
        GYManager.getInstance().ePreLogin(5000, new GyCallBack() {
            @Override
            public void onSuccess(GYResponse response) {
                Log.d("LoginPopView","启动授权页再预登录-预登录成功 response" + response);
                // One-tap login is bound only after pre-login succeeds; on failure only the
                // controls wired above respond.
                setupOneKeyLogin();
            }

            @Override
            public void onFailed(GYResponse response) {
                Log.e("LoginPopView","启动授权页再预登录-预登录失败 response" + response);
            }
        });
    }


}
