/*
 * Runs a three-step phone binding screen whose current step is held in states.statusType: PHONE,
 * then SMS_CODE, then UNBIND. getDataBindingConfig creates the proxies and the code watcher and
 * hands them to the layout, and initView then attaches listeners to those proxies, so
 * initViewModel and getDataBindingConfig must both have run before initView. Text edits copy input
 * into the shared state and call updateSubmitState. That method enables submit for an 11-digit
 * number, and once the code reaches 6 characters it logs in through LoginRepository. A successful
 * login saves the user, posts to the "login_ready" bus and moves to UNBIND.
 */
package com.zennora.reader.jinshu.module_login.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_login.BR;
import com.zennora.reader.jinshu.module_login.R;
import com.zennora.reader.jinshu.module_login.utils.CountDownTimeBindUtil;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;
import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/login/activity/bind")
public class BindPhoneActivity extends BaseActivity {
  /**
   * Activity-scoped holder fetched in initViewModel; every callback below reads and writes through
   * it.
   */
  public BindPhoneActivityStates states;

  public EditTextChangeProxy phoneProxy;

  public ClickProxy clickProxy;

  /**
   * Created on the first send and then reused, so later sends restart the same timer.
   */
  public CountDownTimeBindUtil countDownTimer;

  @Override
  public DataBindingConfig getDataBindingConfig() {
    // states must already be set by initViewModel before this config is built. Otherwise null is
    // handed to the layout as the states variable.
    return new DataBindingConfig(R.layout.bind_activity, BR.states, states)
        .addBindingParam(BR.phoneProxy, phoneProxy = new EditTextChangeProxy())
        .addBindingParam(BR.codeWatcher, new TextWatcher() {
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {

          }

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {

          }

          @Override
          public void afterTextChanged(Editable s) {
            // Each edit overwrites smsCode and checks again, so a 6-character code sends a login
            // request from inside this callback.
            if (s != null) {
              states.smsCode = s.toString();
              updateSubmitState();
            }
          }
        })
        .addBindingParam(BR.clickProxy, clickProxy = new ClickProxy());
  }

  /**
   * 初始化数据
   */
  @Override
  public void initViewModel() {
    states = getActivityScopeViewModel(BindPhoneActivityStates.class);
  }


  // 点击事件
  private void onViewClicked(View view) {
    // The send_next button's action depends on the current step, and only the PHONE step does
    // anything.
    if (view.getId() == R.id.send_next) {
      if (states.statusType.get() == StatusType.PHONE) {
        // Spaces are stripped first, so "138 0000 0000" is sent as "13800000000". The toast
        // appears only when the reply reports ok.
        LoginRepository.getInstance().sendSmsCode(states.phoneNumber.replaceAll(" ", ""), new DataResult.Result<EmptyResponse>() {
          @Override
          public void onResult(DataResult<EmptyResponse> result) {
            if (result.getData().isOk()) {
              ToastUtils.show("手机验证码发送成功");
            }
          }
        });
        // The step moves to SMS_CODE right away and does not wait for the send result, so the code
        // field shows even if sending fails.
        states.statusType.set(StatusType.SMS_CODE);
        states.smsHint.set("短信也发送至+86 " + states.phoneNumber.replaceAll(" ", ""));
        if (countDownTimer == null) {
          // Runs 60 seconds in 1-second ticks and writes the text into countDownText. When it
          // finishes it sends a new code, but only while the screen is still on SMS_CODE.
          countDownTimer = new CountDownTimeBindUtil(60 * 1000, 1000, states.countDownText) {
            @Override
            public void onCountDownFinished() {
              if (states.statusType.get() == StatusType.SMS_CODE) {
                LoginRepository.getInstance().sendSmsCode(states.phoneNumber.replaceAll(" ", ""), new DataResult.Result<EmptyResponse>() {
                  @Override
                  public void onResult(DataResult<EmptyResponse> result) {
                    if (result.getData().isOk()) {
                      ToastUtils.show("手机验证码发送成功");
                    }
                  }
                });
              }
            }
          };
        }
        countDownTimer.start();
      } else if (states.statusType.get() == StatusType.UNBIND) {
      }else if (states.statusType.get() == StatusType.SMS_CODE) {

      }
    } else if (view.getId() == R.id.iv_clear_phone_num) {
      // Both the raw number and the displayed text are cleared, so the two stay in step.
      states.phoneNumber = "";
      states.phoneDisplay.set("");


    } else if (view.getId() == R.id.apply_layer) {
      // Flips applyChecked. agreeChecked is never changed in this class.
      states.applyChecked.set(!states.applyChecked.get());

    }
  }

  @Override
  public void initView() {
    super.initView();
    // Every view wired to clickProxy ends up in onViewClicked.
    clickProxy.setOnClickListener((view -> {
      onViewClicked(view);
    }));

    phoneProxy.setWatcher(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Copies the text into both phoneNumber and phoneDisplay and then checks again, so the
        // submit state follows every keystroke.
        if (s != null) {
          states.phoneNumber = s.toString();

          states.phoneDisplay.set(s.toString());
          updateSubmitState();
        }
      }
    });
  }

  public void onBackPress(View view) {
    finish();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Calls onFinish and then cancel, in the same order the login callback uses.
    if (countDownTimer != null) {
      countDownTimer.onFinish();
      countDownTimer.cancel();
    }
  }

  public interface OnCodeInputListener {

  }

  /**
   * Sets submitEnabled according to the step, and in SMS_CODE it also starts the login.
   */
  public final void updateSubmitState() {
    if (states.statusType.get() == StatusType.PHONE) {
      // Spaces are ignored, so both a formatted number such as "138 0000 0000" and an unformatted
      // 11-digit number enable submit.
      if (states.phoneNumber.replaceAll(" ", "").length() == 11) {
        states.submitEnabled.set(true);
      } else {
        states.submitEnabled.set(false);
      }
    } else if (states.statusType.get() == StatusType.SMS_CODE) {
      // Exactly 6 characters triggers a request, and each edit that leaves the length at 6 sends
      // another one.
      if (states.smsCode.length() == 6) {
        // parseInt drops leading zeros and throws on non-digits. The step moves to UNBIND only
        // once the reply reports success.
        LoginRepository.getInstance().loginBySmsCode(states.phoneNumber.replaceAll(" ", ""), Integer.parseInt(states.smsCode), new DataResult.Result<UserInfoAndToken>() {
          @Override
          public void onResult(DataResult<UserInfoAndToken> result) {
            // After the switch to UNBIND, the recursive call below falls into the UNBIND branch
            // and enables submit.
            if (result.getStatus().isSuccess()) {
              UserAccountUtils.saveUserInfo(result.getData().getUserInfo());
              // GtcActivity observes this key and finishes when a user is posted.
              LiveDataBus.getInstance().getTypedLiveData("login_ready", UserInfo.class).postValue(result.getData().getUserInfo());
              states.statusType.set(StatusType.UNBIND);
              states.boundHint.set("你所输入的手机号 +86" + states.phoneNumber.replaceAll(" ", "") + "已经被绑定");
              updateSubmitState();
              if (countDownTimer != null) {
                countDownTimer.onFinish();
                countDownTimer.cancel();
              }
            }
          }
        });
      }

    }else if (states.statusType.get() == StatusType.UNBIND) {
      states.submitEnabled.set(true);
    }
  }

  /**
   * Defaults: submit disabled, PHONE step, empty strings. phoneNumber and smsCode are plain
   * fields, so the layout sees changes only through the State values.
   */
  public static class BindPhoneActivityStates extends StateHolder {
    public final State<Boolean> submitEnabled = new State<>(false);
    public final State<Boolean> agreeChecked = new State<>(true);

    public final State<String> countDownText = new State<>("60秒后重新发送验证码");
    public final State<StatusType> statusType = new State<>(StatusType.PHONE);
    public final State<Boolean> applyChecked = new State<>(false);
    public String phoneNumber = "";

    public String smsCode = "";
    public final State<String> phoneDisplay = new State<>("");

    public final State<String> smsHint = new State<>("");
    public final State<String> boundHint = new State<>("");
  }


  /**
   * Each number given here differs from the flow order: SMS_CODE, the second step, is 2 and UNBIND
   * is 1. The comparisons above check the constants, not these numbers.
   */
  public enum StatusType {

    PHONE(0),
    UNBIND(1),
    SMS_CODE(2);

    private int value;

    private StatusType(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }
  }

}
