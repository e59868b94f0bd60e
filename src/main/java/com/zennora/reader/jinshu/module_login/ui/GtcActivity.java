/*
 * Runs one-tap login through the GYManager SDK and offers a manual route to
 * "/login/activity/other". initView starts a pre-login with a 5000 ms timeout. On success,
 * loginWithOneTap passes the layout's number, slogan, button, checkbox and privacy views to
 * eAccountLogin. The token read from that reply is exchanged through
 * LoginRepository.loginByGyToken, and on success the user is saved, two MMKV flags are set, the
 * user is posted to "login_ready" and the screen closes. The activity also watches "login_ready",
 * so a login finished on another screen closes it too.
 */
package com.zennora.reader.jinshu.module_login.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.g.gysdk.EloginActivityParam;
import com.g.gysdk.GYManager;
import com.g.gysdk.GYResponse;
import com.g.gysdk.GyCallBack;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_common.view.CommonCenterDialogConfirm;
import com.zennora.reader.jinshu.module_login.BR;
import com.zennora.reader.jinshu.module_login.R;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/login/activity/gtc")
public class GtcActivity extends BaseActivity {
  /**
   * Also used by ProtocolLinkSpan's log call.
   */
  public static final String TAG = "GtcActivity";
  public GtcActivityStates states;

  public ClickProxy clickProxy;

  public static class GtcActivityStates extends StateHolder {

    /**
     * Starts false, unlike the true default of the same-named field in BindPhoneActivity, and is
     * flipped by the apply_layer click.
     */
    public final State<Boolean> agreeChecked = new State<>(false);
    public final State<Boolean> applyChecked = new State<>(false);
    public final State<String> hint = new State<>("");

  }

  @Override
  public DataBindingConfig getDataBindingConfig() {
    return new DataBindingConfig(R.layout.gtc_activity, BR.states, states)
        .addBindingParam(BR.clickProxy, clickProxy = new ClickProxy());
  }

  /**
   * 初始化数据
   */
  @Override
  public void initViewModel() {
    states = getActivityScopeViewModel(GtcActivityStates.class);
  }

  // 点击事件
  private void onViewClicked(View view) {
    if (view.getId() == R.id.apply_layer) {
      states.agreeChecked.set(!states.agreeChecked.get());

    } else if (view.getId() == R.id.change_number_btn) {
      // Opens the manual login route and leaves this screen open underneath, so the login_ready
      // observer can close it later.
      RouterHelper.getInstance()
          .build("/login/activity/other")
          .navigation();
    } else if (view.getId() == R.id.gtc_close) {
      finish();
    }
  }

  @Override
  public void initView() {
    super.initView();
    clickProxy.setOnClickListener((view -> {
      onViewClicked(view);
    }));

    // loginWithOneTap runs only from this success callback. This matters because setPrivacyText
    // reads getPreLoginResult, which needs a finished pre-login.
    GYManager.getInstance().ePreLogin(5000, new GyCallBack() {
      @Override public void onSuccess(GYResponse gyResponse) {
        Log.d(TAG, "启动授权页再预登录-预登录成功 response" + gyResponse);
        loginWithOneTap();
      }
      @Override public void onFailed(GYResponse gyResponse) {
        Log.e(TAG, "启动授权页再预登录-预登录失败 response" + gyResponse);
          // Reads the text after "Desc" plus 7 characters, up to the next quote. If "Desc" or the
          // following quote is missing, no reason text is shown.
          String msg = gyResponse.getMsg();
          int descIndex = msg.indexOf("Desc");
          // Example: for a message containing "Desc":"no network!", descIndex points at D, and
          // adding 7 skips the seven characters Desc":" to land on n. The reason becomes "no
          // network,".
          int index = descIndex + 7;
          int end = descIndex < 0 ? -1 : msg.indexOf("\"", index);
          String reason = end < 0 ? "" : msg.substring(index, end).replace('!', ',');
          ToastUtils.show(reason + "无法一键登录,点击\"更换\"手动登录");
      }
    });
    // Tied to this activity's lifecycle, so the observer stops on destroy. Any posted user closes
    // the screen, whichever screen posted it.
    LiveDataBus.getInstance().getTypedLiveData("login_ready", UserInfo.class).observe(this, new Observer<UserInfo>() {
      @Override
      public void onChanged(UserInfo userInfo) {
        finish();
      }
    });
  }

  /**
   * Finds the SDK-driven views by id in the current layout and builds the authorization
   * parameters.
   */
  public final void loginWithOneTap() {
    final TextView numberTextView = findViewById(R.id.number_textview);//号码
    final TextView sloganTextView = findViewById(R.id.hit_text);//认证标语
    final View loginButton = findViewById(R.id.login_btn);//一键登录按钮
    final CheckBox privacyCheckBox = findViewById(R.id.apply_check);//协议勾选状态
    final TextView privacyTextView = findViewById(R.id.hit_check);//协议名称
    setPrivacyText(privacyTextView);
    final EloginActivityParam param = new EloginActivityParam()
        .setActivity(this)//相应界面指针
        .setNumberTextview(numberTextView)//相应widget的信息绑定
        .setSloganTextview(sloganTextView)
        .setLoginButton(loginButton)
        .setPrivacyCheckbox(privacyCheckBox)
        .setPrivacyTextview(privacyTextView)
        .setUiErrorListener(new EloginActivityParam.UIErrorListener() {//UI创建错误回调
          @Override
          public void onError(String errorMsg) {//UI创建失败的错误原因
            Log.e(TAG, "UIErrorListener.onError:" + errorMsg);
          }
        })
        .setLoginOnClickListener(new View.OnClickListener() {//一键登录按钮点击事件
          @Override
          public void onClick(View v) {
            Log.d(TAG, "一键登录按钮 onLoginClick:");
            // An unchecked box shows a toast and then throws IllegalStateException out of the
            // click handler, so the handler does not return normally.
            if (!privacyCheckBox.isChecked()) {
              ToastUtils.show("请先仔细阅读协议并勾选，然后再点击登录");
              throw new IllegalStateException("请先仔细阅读协议并勾选，然后再点击登录");
            }
          }
        });

    // Same 5000 ms timeout as the pre-login.
    GYManager.getInstance().eAccountLogin(param, 5000, new GyCallBack() {
      @Override public void onSuccess(GYResponse gyResponse) {
        Log.d(TAG, "登录成功 response:" + gyResponse);
        ToastUtils.show("登录成功");
        String token = "";
        try {
          // Expects the message to be JSON with a data object holding token and expiredTime. Any
          // parse error is only printed and leaves token as "".
          JSONObject jsonObject = new JSONObject(gyResponse.getMsg()).getJSONObject("data");
          token = jsonObject.getString("token");
          long expiredTime = jsonObject.getLong("expiredTime");
          Log.d(TAG, "expiredTime:" + expiredTime);
        } catch (Exception e) {
          e.printStackTrace();
        }
        // Only shows a toast; the loginByGyToken request below is still sent with the empty token.
        if (StringUtils.isEmpty(token)) {
          ToastUtils.show("一键登录失败，请稍候重试，或点击\"更换\"手动登录");
        }
        LoginRepository.getInstance().loginByGyToken(gyResponse.getGyuid(), token, new DataResult.Result<UserInfoAndToken>() {
          @Override
          public void onResult(DataResult<UserInfoAndToken> result) {
            if (result.getStatus().isSuccess()) {
              UserAccountUtils.saveUserInfo(result.getData().getUserInfo());
              // Both flags are set only after a server login succeeds, never when the SDK step
              // alone succeeds.
              MMKVUtils.getInstance().putBoolean("mmkv_common_key_chase_read", true);
              MMKVUtils.getInstance().putBoolean("mmkv_common_key_chase_watch", true);

              LiveDataBus.getInstance().getTypedLiveData("login_ready", UserInfo.class).postValue(result.getData().getUserInfo());
              // Finishes directly, even though the login_ready observer registered in initView
              // also calls finish.
              GtcActivity.this.finish();
            }
          }
        });


      }

      @Override public void onFailed(GYResponse gyResponse) {
        Log.e(TAG, "登录失败 response:" + gyResponse);
        try {
          JSONObject jsonObject = new JSONObject(gyResponse.getMsg());
          jsonObject.getInt("errorCode");
        } catch (Exception e) {
          e.printStackTrace();
        }

      }
    });



  }

  /**
   * Appends the operator privacy name from the pre-login result to the three fixed agreement
   * titles.
   */
  public final void setPrivacyText(TextView privacyBtn) {
    privacyBtn.setText("同意《服务协议》《隐私政策》《儿童隐私政策》《"
        + GYManager.getInstance().getPreLoginResult().getPrivacyName()
        +"》");
  }

  /**
   * Confirm only dismisses the dialog. Cancel dismisses it and opens this app's system settings
   * page, so activity must be set before onCancel runs.
   */
  static class PermissionDialogListener implements CommonCenterDialogConfirm.OnConfirmListener {
    public GtcActivity activity;

    @Override
    public void onConfirm(CommonCenterDialogConfirm dialog) {
      dialog.dismiss();
    }

    @Override
    public void onCancel(CommonCenterDialogConfirm dialog) {
      dialog.dismiss();
      Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
      Uri uri = Uri.parse("package:" + ReaderApplication.getInstance().getPackageName());
      intent.setData(uri);
      activity.startActivity(intent);
    }
  }

  /**
   * Clicks only log the title and URL. Drawing uses a fixed color and no underline, and any
   * drawing exception is caught and printed.
   */
  static class ProtocolLinkSpan extends ClickableSpan {
    public String protocolTitle;
    public String protocolUrl;

    @Override
    public void onClick(View widget) {
      Log.d(GtcActivity.TAG, "点击了隐私协议："+protocolTitle+"  "+protocolUrl);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
      try {
        ds.setColor(0xFF3973FF);
        ds.setUnderlineText(false);
      } catch (Throwable throwable) {
        throwable.printStackTrace();
      }
    }
  }
}
