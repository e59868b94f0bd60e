/*
 * Shows a VIP membership purchase page: it loads the VIP plans and pay ways from ChargeRepository,
 * renders up to ten plan slots through WsVipStates, and starts a WeChat or Alipay charge for the
 * chosen plan. initViewModel creates the shared WsVipStates and InvestRequester,
 * getDataBindingConfig binds them together with a ClickProxy, and initListener wires the clicks,
 * the first list load and two LiveDataBus observers. A purchase that needs login stores a sequence
 * number and resumes from the login_ready observer when that same login finishes. A charge_vip_ok
 * event reloads the lists and refreshes the membership text, and Alipay outcomes return through
 * the PayCallBackListener methods, which re-enable the pay button and report back to the
 * repository.
 */
package com.zennora.reader.wangshu.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.AliPayChargeRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeCheckRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeWayItemBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.VipListRespBean;
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.domain.request.InvestRequester;
import com.zennora.reader.jinshu.lib_common.listener.PayCallBackListener;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.kunminx.architecture.ui.page.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.AppUtils;
import com.zennora.reader.jinshu.lib_common.utils.GtcHolderManager;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.jinshu.lib_common.utils.UnitUtils;
import com.zennora.reader.jinshu.module_login.utils.PPUtil;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.BR;

import java.util.ArrayList;
import java.util.List;

import com.zennora.reader.jinshu.lib_common.utils.ToastUtils;

import org.json.JSONObject;

import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * Acts as its own PayCallBackListener by passing itself to PayUtils.startAliPay, so Alipay
 * outcomes land in onPaySuccess, onPayFailure or onPayCancel; the WeChat call passes no listener.
 */
public class WsVipActivity extends BaseActivity implements PayCallBackListener {

    /**
     * Activity-scoped holder of every bound value and of the raw plan and pay-way lists; every
     * method here reads or writes it, including from repository callbacks.
     */
    public WsVipStates states;
    /**
     * Asked for VIP data after a charge_vip_ok reload succeeds; it is registered as a lifecycle
     * observer in initViewModel.
     */
    public InvestRequester investRequester;
    // Login sequence started from the pay button; the purchase resumes once that login is ready
    public int payRequestSeq = -1;
    /**
     * Dispatches every bound click to the single listener set in initListener. It is created
     * inside getDataBindingConfig, so it stays null until that method has run.
     */
    public ClickProxy clickProxy;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Binds states as vm and a new ClickProxy as click; the assignment inside this call is the
        // only place clickProxy gets a value.
        return new DataBindingConfig(R.layout.ws_activity_vip, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public String getPageCode() {
        // Page code passed to both stat click events, the submit one and the charge-record one.
        return "wkr318";
    }

    @Override
    public void initViewModel() {
        // The states must exist before getDataBindingConfig reads them, so this runs first.
        states = getActivityScopeViewModel(WsVipStates.class);
        investRequester = getActivityScopeViewModel(InvestRequester.class);
        // Adding it as a lifecycle observer ties it to this activity's lifecycle.
        getLifecycle().addObserver(investRequester);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Shows the account nickname when an account is active, otherwise a fixed placeholder; the
        // login_ready observer repeats this so the header follows later logins.
        if (UserAccountUtils.isEnabled()) {
            states.nickname.set(UserAccountUtils.getNickname());
        } else {
            states.nickname.set ("未登录");
        }
        // accountId is filled from the avatar value, and the binding reads it under that name.
        states.accountId.set(UserAccountUtils.getAvatar());


        // Loads plans and pay ways once on start. The result is applied only when the call
        // succeeded and both lists are non-empty; otherwise loading stays true and the lists stay
        // empty, which makes the submit handler return before any charge.
        ChargeRepository.getInstance().loadVipList(new DataResult.Result<VipListRespBean.DataBean>() {
            @Override
            public void onResult(DataResult<VipListRespBean.DataBean> result) {
                if (result.getStatus().isSuccess() &&
                        result.getData() != null &&
                        result.getData().getVipitems() != null &&
                        !result.getData().getVipitems().isEmpty() &&
                        result.getData().getPayways() != null &&
                        !result.getData().getPayways().isEmpty()) {
                    getStates(WsVipActivity.this).loading.set(false);
                    // vipItems must be set and rendered before refreshPayChannels, which reads the
                    // plan at selectedItemIndex; bindVipItems moves that index into the new list
                    // first.
                    getStates(WsVipActivity.this).vipItems = result.getData().getVipitems();
                    refreshVipItems(WsVipActivity.this);
                    getStates(WsVipActivity.this).payWays = result.getData().getPayways();
                    refreshPayChannels(WsVipActivity.this);
                }
            }
        });

        // One listener serves all bound views and dispatches by view id.
        clickProxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ten plan slots map to indices 0 to 9 of vipItems; picking one re-runs
                // refreshPayChannels because each plan can restrict its pay ways. Example: tapping
                // third_item_4 selects index 3, the fourth plan.
                if (v.getId() == R.id.first_item) {
                    getStates(WsVipActivity.this).selectedItemIndex.set(0);
                    refreshPayChannels(WsVipActivity.this);
                } else if (v.getId() == R.id.second_item) {
                    getStates(WsVipActivity.this).selectedItemIndex.set(1);
                    refreshPayChannels(WsVipActivity.this);
                } else if (v.getId() == R.id.third_item) {
                    getStates(WsVipActivity.this).selectedItemIndex.set(2);
                    refreshPayChannels(WsVipActivity.this);
                } else if (v.getId() == R.id.third_item_4) {
                    getStates(WsVipActivity.this).selectedItemIndex.set(3);
                    refreshPayChannels(WsVipActivity.this);
                } else if (v.getId() == R.id.third_item_5) {
                    getStates(WsVipActivity.this).selectedItemIndex.set(4);
                    refreshPayChannels(WsVipActivity.this);
                } else if (v.getId() == R.id.third_item_6) {
                    getStates(WsVipActivity.this).selectedItemIndex.set(5);
                    refreshPayChannels(WsVipActivity.this);
                } else if (v.getId() == R.id.third_item_7) {
                    getStates(WsVipActivity.this).selectedItemIndex.set(6);
                    refreshPayChannels(WsVipActivity.this);
                } else if (v.getId() == R.id.third_item_8) {
                    getStates(WsVipActivity.this).selectedItemIndex.set(7);
                    refreshPayChannels(WsVipActivity.this);
                } else if (v.getId() == R.id.third_item_9) {
                    getStates(WsVipActivity.this).selectedItemIndex.set(8);
                    refreshPayChannels(WsVipActivity.this);
                } else if (v.getId() == R.id.third_item_10) {
                    getStates(WsVipActivity.this).selectedItemIndex.set(9);
                    refreshPayChannels(WsVipActivity.this);
                } else if (v.getId() == R.id.choose_alipay) {
                    // payWayType records the choice, but the charge path branches on
                    // wechatPayChosen; both are set together here.
                    getStates(WsVipActivity.this).payWayType = 2;
                    getStates(WsVipActivity.this).wechatPayChosen.set(false);
                } else if (v.getId() == R.id.choose_wechat_pay) {
                    getStates(WsVipActivity.this).payWayType = 1;
                    getStates(WsVipActivity.this).wechatPayChosen.set(true);
                } else if (v.getId() == R.id.vip_submit) {
                    // When buying requires login and no account is active, the purchase is
                    // deferred: the shared login sequence is bumped and remembered, then a login
                    // screen opens. Example: loginRequestSeq 4 becomes 5 and payRequestSeq becomes
                    // 5, so the later login_ready event matches and resumes the purchase.
                    if (UserAccountUtils.isChargeVipNeedLogin() && !UserAccountUtils.isEnabled()) {
                        payRequestSeq = ++ PayUtils.loginRequestSeq;
                        PPUtil.privacyUrl = "https://app.example/static/read/i/tot_privacy.html?package=xiangting";
                        PPUtil.userAgreementUrl = "https://app.example/static/read/i/tot_user_agreement.html?package=xiangting";
                        if (GtcHolderManager.holderReady) {
                            ARouter.getInstance().build("/mine/container/gtcpopup").navigation();
                        } else {
                            ARouter.getInstance().build("/login/activity/other").navigation();
                        }
                        // Returning here leaves the pay button enabled and sends no stat event;
                        // this purchase continues only from login_ready.
                        return;
                    }
                    // Reaching the charge marks the terms as accepted whatever their prior state.
                    if (!getStates(WsVipActivity.this).termsAccepted.get()) {
                        getStates(WsVipActivity.this).termsAccepted.set(true);
                    }
                    // Stops here when no successful list load has happened; the get calls below
                    // would throw on the empty lists.
                    if (getStates(WsVipActivity.this).vipItems.size() == 0 || getStates(WsVipActivity.this).payWays.size() == 0) {
                        return;
                    }
                    // Stat extras: pay_type is 2 for WeChat and 1 for Alipay, vip_type is the
                    // one-based slot. Example: Alipay on the third plan gives pay_type 1 and
                    // vip_type 3. A JSONException is swallowed and the event is sent with whatever
                    // was put.
                    JSONObject ext = new JSONObject();
                    try {
                        ext.put("pay_type", getStates(WsVipActivity.this).wechatPayChosen.get() ? 2 : 1);
                        ext.put("vip_type", getStates(WsVipActivity.this).selectedItemIndex.get() + 1);
                    } catch (Exception e) {
                    }
                    NewStat.getInstance().recordClickEvent(null, getPageCode(),
                            "wkr31802", "wkr3180202",
                            null, System.currentTimeMillis(), ext);

                    // The button stays disabled until a charge response or a pay callback
                    // re-enables it, which blocks a second submit while a request is in flight.
                    states.payButtonEnabled.set(false);
                    // The plan id is captured now because the selection can change before the
                    // async response arrives; it is then stored against the returned order id.
                    final int selectedItemId = (int) getStates(WsVipActivity.this).vipItems.get(getStates(WsVipActivity.this).selectedItemIndex.get()).getId();
                    // WeChat path: the button is re-enabled as soon as the order response arrives,
                    // before the payment itself runs.
                    if (getStates(WsVipActivity.this).wechatPayChosen.get()) {
                        ChargeRepository.getInstance().requestCharge(
                                getStates(WsVipActivity.this).getPayCodeByIcon("wechat"),
                                getStates(WsVipActivity.this).vipItems.get(getStates(WsVipActivity.this).selectedItemIndex.get()), 1,
                                new DataResult.Result<ChargeRespBean.DataBean>() {
                                    @Override
                                    public void onResult(DataResult<ChargeRespBean.DataBean> result) {
                                        states.payButtonEnabled.set(true);
                                        if ((result != null) && (result.getData() != null)) {
                                            // Records which plan the order belongs to in
                                            // orderItemIds; the WeChat order id is also saved
                                            // through saveOrderId before the payment starts.
                                            PayUtils.orderItemIds.put(result.getData().getOrder_id(), selectedItemId);
                                            PayUtils.saveOrderId(result.getData().getOrder_id());
                                            PayUtils.startWechatPay(WsVipActivity.this, result.getData());

                                        } else {
                                            LogUtils.d("微信支付请求不成功");
                                        }
                                    }
                                });
                    } else {
                        // Alipay path: after a usable response the button stays disabled and is
                        // re-enabled by the PayCallBackListener methods; only a missing response
                        // re-enables it here.
                        ChargeRepository.getInstance().requestWechatCharge(
                                getStates(WsVipActivity.this).getPayCodeByIcon("alipay"),
                                getStates(WsVipActivity.this).vipItems.get(getStates(WsVipActivity.this).selectedItemIndex.get()), 1,
                                new DataResult.Result<AliPayChargeRespBean.DataBean>() {
                                    @Override
                                    public void onResult(DataResult<AliPayChargeRespBean.DataBean> result) {
                                        if ((result != null) && (result.getData() != null)) {
                                            PayUtils.orderItemIds.put(result.getData().getOrder_id(), selectedItemId);
                                            PayUtils.startAliPay(
                                                    WsVipActivity.this, result.getData(), WsVipActivity.this);
                                        } else {
                                            LogUtils.d("支付宝请求不成功");
                                            states.payButtonEnabled.set(true);
                                        }
                                    }
                                });

                    }
                } else if (v.getId() == R.id.terms_area) {
                    // Toggles the acceptance flag; submit sets it to true anyway.
                    getStates(WsVipActivity.this).termsAccepted.set(!getStates(WsVipActivity.this).termsAccepted.get());
                } else if (v.getId() == R.id.vip_activity_back) {
                    finish();
                } else if (v.getId() == R.id.go_to_charge_record_area) {
                    // Records a click stat with no extras before opening the order history.
                    NewStat.getInstance().recordClickEvent(null, getPageCode(),
                            "wkr31801", "wkr3180104",
                            null, System.currentTimeMillis(), null);
                    startActivity(new Intent(WsVipActivity.this, OrderHistoryActivity.class));
                } else if (v.getId() == R.id.user_term_jump) {
                    // Opens the VIP terms page in whatever app handles ACTION_VIEW for that
                    // address.
                    Uri uri = Uri.parse("https://app.example/static/read/i/vip_shu.html");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else if (v.getId() == R.id.avatar_wrapper || v.getId() == R.id.vip_nickname) {
                    // Login from the header bumps the shared sequence without storing it in
                    // payRequestSeq, so its login_ready event starts no purchase and any earlier
                    // pending purchase goes stale. Example: payRequestSeq 5, a header login moves
                    // loginRequestSeq to 6, and 6 differs from 5, so the resume is skipped.
                    if (!UserAccountUtils.isEnabled()) {
                        ++PayUtils.loginRequestSeq;
                        PPUtil.privacyUrl = "https://app.example/static/read/i/tot_privacy.html?package=xiangting";
                        PPUtil.userAgreementUrl = "https://app.example/static/read/i/tot_user_agreement.html?package=xiangting";
                        if (GtcHolderManager.holderReady) {
                            ARouter.getInstance().build("/mine/container/gtcpopup").navigation();
                        } else {
                            ARouter.getInstance().build("/login/activity/other").navigation();
                        }
                    }
                }
            }
        });

        // Fires after a VIP charge is confirmed: reloads plans and pay ways, then asks
        // investRequester for VIP data. Observing with this activity as owner stops delivery once
        // it is destroyed.
        LiveDataBus.getInstance().getTypedLiveData("charge_vip_ok",
                        ChargeCheckRespBean.DataBean.class)
                .observe(this, new Observer<ChargeCheckRespBean.DataBean>() {
                    @Override
                    public void onChanged(ChargeCheckRespBean.DataBean dataBean) {
                        // Any exception thrown while starting the reload is swallowed so the
                        // member flag and expiry text below still update.
                        try {
                            ChargeRepository.getInstance().loadVipList(
                                    new DataResult.Result<VipListRespBean.DataBean>() {
                                        @Override
                                        public void onResult(DataResult<VipListRespBean.DataBean> result) {
                                            if (result.getStatus().isSuccess() &&
                                                    result.getData() != null &&
                                                    result.getData().getVipitems() != null &&
                                                    !result.getData().getVipitems().isEmpty() &&
                                                    result.getData().getPayways() != null &&
                                                    !result.getData().getPayways().isEmpty()) {
                                                getStates(WsVipActivity.this).loading.set(false);
                                                getStates(WsVipActivity.this).vipItems = result.getData().getVipitems();
                                                refreshVipItems(WsVipActivity.this);
                                                getStates(WsVipActivity.this).payWays = result.getData().getPayways();
                                                refreshPayChannels(WsVipActivity.this);
                                                // Reached only when the reload produced non-empty
                                                // plans and pay ways.
                                                investRequester.requestVipInvest();
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                        }
                        // Refreshed at once from UserAccountUtils without waiting for the reload;
                        // loggedIn reflects membership, not login state.
                        getStates(WsVipActivity.this).loggedIn.set(UserAccountUtils.isMember());
                        getStates(WsVipActivity.this).expireText.set(getExpireText());
                    }
                });

        // Runs on every login_ready event. The purchase resumes only if an account is active and
        // no other login was requested since the pay click stored payRequestSeq; the header
        // nickname and avatar update in every case.
        LiveDataBus.getInstance().getTypedLiveData("login_ready", UserInfo.class)
                .observe(this, new Observer<UserInfo>() {
                    @Override
                    public void onChanged(UserInfo userInfo) {
                        if (UserAccountUtils.isEnabled() && PayUtils.loginRequestSeq == payRequestSeq) {
                            // From here the steps repeat the submit handler after its login check:
                            // terms flag, list guard, stat event, button disable and the charge
                            // request by the chosen pay way.
                            if (!getStates(WsVipActivity.this).termsAccepted.get()) {
                                getStates(WsVipActivity.this).termsAccepted.set(true);
                            }
                            if (getStates(WsVipActivity.this).vipItems.size() == 0 || getStates(WsVipActivity.this).payWays.size() == 0) {
                                return;
                            }
                            JSONObject ext = new JSONObject();
                            try {
                                ext.put("pay_type", getStates(WsVipActivity.this).wechatPayChosen.get() ? 2 : 1);
                                ext.put("vip_type", getStates(WsVipActivity.this).selectedItemIndex.get() + 1);
                            } catch (Exception e) {
                            }
                            NewStat.getInstance().recordClickEvent(null, getPageCode(),
                                    "wkr31802", "wkr3180202",
                                    null, System.currentTimeMillis(), ext);

                            states.payButtonEnabled.set(false);
                            final int selectedItemId = (int) getStates(WsVipActivity.this).vipItems.get(getStates(WsVipActivity.this).selectedItemIndex.get()).getId();
                            if (getStates(WsVipActivity.this).wechatPayChosen.get()) {
                                ChargeRepository.getInstance().requestCharge(
                                        getStates(WsVipActivity.this).getPayCodeByIcon("wechat"),
                                        getStates(WsVipActivity.this).vipItems.get(getStates(WsVipActivity.this).selectedItemIndex.get()), 1,
                                        new DataResult.Result<ChargeRespBean.DataBean>() {
                                            @Override
                                            public void onResult(DataResult<ChargeRespBean.DataBean> result) {
                                                states.payButtonEnabled.set(true);
                                                if ((result != null) && (result.getData() != null)) {
                                                    PayUtils.orderItemIds.put(result.getData().getOrder_id(), selectedItemId);
                                                    PayUtils.saveOrderId(result.getData().getOrder_id());
                                                    PayUtils.startWechatPay(WsVipActivity.this, result.getData());

                                                } else {
                                                    LogUtils.d("微信支付请求不成功");
                                                }
                                            }
                                        });
                            } else {
                                ChargeRepository.getInstance().requestWechatCharge(
                                        getStates(WsVipActivity.this).getPayCodeByIcon("alipay"),
                                        getStates(WsVipActivity.this).vipItems.get(getStates(WsVipActivity.this).selectedItemIndex.get()), 1,
                                        new DataResult.Result<AliPayChargeRespBean.DataBean>() {
                                            @Override
                                            public void onResult(DataResult<AliPayChargeRespBean.DataBean> result) {
                                                if ((result != null) && (result.getData() != null)) {
                                                    PayUtils.orderItemIds.put(result.getData().getOrder_id(), selectedItemId);
                                                    PayUtils.startAliPay(
                                                            WsVipActivity.this, result.getData(), WsVipActivity.this);
                                                } else {
                                                    LogUtils.d("支付宝请求不成功");
                                                    states.payButtonEnabled.set(true);
                                                }
                                            }
                                        });

                            }
                        }
                        // Updated after any resumed purchase as well, so the header shows the new
                        // account even when no purchase resumed.
                        if (UserAccountUtils.isEnabled()) {
                            getStates(WsVipActivity.this).nickname.set(UserAccountUtils.getNickname());
                        } else {
                            getStates(WsVipActivity.this).nickname.set ("未登录");
                        }
                        getStates(WsVipActivity.this).accountId.set(UserAccountUtils.getAvatar());
                    }
                });
    }

    /**
     * Members get the expiry timestamp formatted as yyyy-MM-dd plus a fixed suffix; non-members
     * get a fixed message. It is static because WsVipStates field initializers also call it.
     */
    private static String getExpireText() {
        if (UserAccountUtils.isMember()) {
            return UnitUtils.formatTimestamp(
                    "yyyy-MM-dd",
                    UserAccountUtils.getMemberExpireTimestamp()) + " 到期";
        } else {
            return "暂未开通会员";
        }
    }

    /**
     * Static accessor that the anonymous listeners use to reach this activity's states.
     */
    private static WsVipStates getStates(WsVipActivity a) {
        return a.states;
    }

    /**
     * Static wrapper; the work is done in updatePayChannels.
     */
    private static void refreshPayChannels(WsVipActivity activity) {
        activity.updatePayChannels();
    }

    /**
     * Marks which pay ways can be chosen and forces the choice to one the selected plan supports.
     * Needs a non-empty vipItems and a selectedItemIndex inside it, otherwise the get call throws.
     */
    private void updatePayChannels() {
        // Only the first two pay ways are taken into account
        for (int i = 0; i < states.payWays.size(); ++i) {
            // Example: with pay ways wechat, alipay and a third entry, only indices 0 and 1 are
            // checked.
            if (i == 2) {
                break;
            }

            // Icons other than wechat and alipay are ignored; a WeChat pay way also hands its app
            // id to PayUtils.
            if (states.payWays.get(i).getIcon().equals("wechat")) {
                states.wechatSelectable.set(true);
                PayUtils.setWechatAppId(states.payWays.get(i).getApp_id());
            } else if (states.payWays.get(i).getIcon().equals("alipay")) {
                states.alipaySelectable.set(true);
            }
        }
        // A plan with no support list allows both ways; with a list, a way counts as supported
        // only when it is named in it.
        boolean wechatNotSupported = false;
        boolean alipayNotSupported = false;
        if (states.vipItems.get(states.selectedItemIndex.get()).getSupport_pay_way() != null) {
            wechatNotSupported = true;
            alipayNotSupported = true;
            for (String s : states.vipItems.get(states.selectedItemIndex.get()).getSupport_pay_way()) {
                if (s.equals("wechat")) {
                    wechatNotSupported = false;
                }
                if (s.equals("alipay")) {
                    alipayNotSupported = false;
                }
            }
        }
        // Example: a list of only alipay turns WeChat off and unselectable; a list of only wechat
        // forces WeChat and blocks Alipay; an empty list marks both unsupported and only the
        // WeChat branch runs. Flags set false here are set true again by the loop on the next
        // refresh when the pay way is present.
        if (wechatNotSupported) {
            states.wechatPayChosen.set(false);
            states.wechatSelectable.set(false);
        } else if (alipayNotSupported) {
            states.wechatPayChosen.set(true);
            states.alipaySelectable.set(false);
        }
    }

    /**
     * Static wrapper; the work is done in bindVipItems.
     */
    private static void refreshVipItems(WsVipActivity activity) {
        activity.bindVipItems();
    }

    /**
     * Renders up to ten plan slots from vipItems and picks the selected plan; hiding all ten first
     * keeps a shorter reloaded list from leaving stale slots visible.
     */
    private void bindVipItems() {
        states.item1Visible.set(false);
        states.item2Visible.set(false);
        states.item3Visible.set(false);
        states.item4Visible.set(false);
        states.item5Visible.set(false);
        states.item6Visible.set(false);
        states.item7Visible.set(false);
        states.item8Visible.set(false);
        states.item9Visible.set(false);
        states.item10Visible.set(false);
        boolean nothingSelected = true;
        // The is_selected check runs for every plan, so when several are flagged the last one
        // wins; the switch fills slots only for indices 0 to 9.
        for (int i = 0; i < states.vipItems.size(); ++i) {
            if (states.vipItems.get(i).getIs_selected() == 1) {
                states.selectedItemIndex.set(i);
                nothingSelected = false;
            }
            switch (i) {
                case 0:
                    states.item1Visible.set(true);
                    // Price gets a currency sign prefix while the real price is stored without
                    // one.
                    states.item1Price.set("￥" + UnitUtils.formatPrice(states.vipItems.get(i).getPrice()));
                    states.item1RealPrice.set(UnitUtils.formatPrice(states.vipItems.get(i).getReal_price()));
                    states.item1Title.set(states.vipItems.get(i).getTitle());
                    states.item1Tips.set(states.vipItems.get(i).getTips());
                    states.item1Tips2.set(states.vipItems.get(i).getTips2());
                    break;
                case 1:
                    states.item2Visible.set(true);
                    states.item2Price.set("￥" + UnitUtils.formatPrice(states.vipItems.get(i).getPrice()));
                    states.item2RealPrice.set(UnitUtils.formatPrice(states.vipItems.get(i).getReal_price()));
                    states.item2Title.set(states.vipItems.get(i).getTitle());
                    states.item2Tips.set(states.vipItems.get(i).getTips());
                    states.item2Tips2.set(states.vipItems.get(i).getTips2());
                    break;
                case 2:
                    states.item3Visible.set(true);
                    states.item3Price.set("￥" + UnitUtils.formatPrice(states.vipItems.get(i).getPrice()));
                    states.item3RealPrice.set(UnitUtils.formatPrice(states.vipItems.get(i).getReal_price()));
                    states.item3Title.set(states.vipItems.get(i).getTitle());
                    states.item3Tips.set(states.vipItems.get(i).getTips());
                    states.item3Tips2.set(states.vipItems.get(i).getTips2());
                    break;
                case 3:
                    states.item4Visible.set(true);
                    states.item4Price.set("￥" + UnitUtils.formatPrice(states.vipItems.get(i).getPrice()));
                    states.item4RealPrice.set(UnitUtils.formatPrice(states.vipItems.get(i).getReal_price()));
                    states.item4Title.set(states.vipItems.get(i).getTitle());
                    states.item4Tips.set(states.vipItems.get(i).getTips());
                    states.item4Tips2.set(states.vipItems.get(i).getTips2());
                    break;
                case 4:
                    states.item5Visible.set(true);
                    states.item5Price.set("￥" + UnitUtils.formatPrice(states.vipItems.get(i).getPrice()));
                    states.item5RealPrice.set(UnitUtils.formatPrice(states.vipItems.get(i).getReal_price()));
                    states.item5Title.set(states.vipItems.get(i).getTitle());
                    states.item5Tips.set(states.vipItems.get(i).getTips());
                    states.item5Tips2.set(states.vipItems.get(i).getTips2());
                    break;
                case 5:
                    states.item6Visible.set(true);
                    states.item6Price.set("￥" + UnitUtils.formatPrice(states.vipItems.get(i).getPrice()));
                    states.item6RealPrice.set(UnitUtils.formatPrice(states.vipItems.get(i).getReal_price()));
                    states.item6Title.set(states.vipItems.get(i).getTitle());
                    states.item6Tips.set(states.vipItems.get(i).getTips());
                    states.item6Tips2.set(states.vipItems.get(i).getTips2());
                    break;
                case 6:
                    states.item7Visible.set(true);
                    states.item7Price.set("￥" + UnitUtils.formatPrice(states.vipItems.get(i).getPrice()));
                    states.item7RealPrice.set(UnitUtils.formatPrice(states.vipItems.get(i).getReal_price()));
                    states.item7Title.set(states.vipItems.get(i).getTitle());
                    states.item7Tips.set(states.vipItems.get(i).getTips());
                    states.item7Tips2.set(states.vipItems.get(i).getTips2());
                    break;
                case 7:
                    states.item8Visible.set(true);
                    states.item8Price.set("￥" + UnitUtils.formatPrice(states.vipItems.get(i).getPrice()));
                    states.item8RealPrice.set(UnitUtils.formatPrice(states.vipItems.get(i).getReal_price()));
                    states.item8Title.set(states.vipItems.get(i).getTitle());
                    states.item8Tips.set(states.vipItems.get(i).getTips());
                    states.item8Tips2.set(states.vipItems.get(i).getTips2());
                    break;
                case 8:
                    states.item9Visible.set(true);
                    states.item9Price.set("￥" + UnitUtils.formatPrice(states.vipItems.get(i).getPrice()));
                    states.item9RealPrice.set(UnitUtils.formatPrice(states.vipItems.get(i).getReal_price()));
                    states.item9Title.set(states.vipItems.get(i).getTitle());
                    states.item9Tips.set(states.vipItems.get(i).getTips());
                    states.item9Tips2.set(states.vipItems.get(i).getTips2());
                    break;
                case 9:
                    states.item10Visible.set(true);
                    states.item10Price.set("￥" + UnitUtils.formatPrice(states.vipItems.get(i).getPrice()));
                    states.item10RealPrice.set(UnitUtils.formatPrice(states.vipItems.get(i).getReal_price()));
                    states.item10Title.set(states.vipItems.get(i).getTitle());
                    states.item10Tips.set(states.vipItems.get(i).getTips());
                    states.item10Tips2.set(states.vipItems.get(i).getTips2());

                // Slot ten has no break of its own, but default only breaks, so the effect is the
                // same.
                default:
                    break;
            }
        }
        // With no flagged plan the first one is selected, so for a non-empty list the index points
        // into it once this method returns.
        if (nothingSelected && states.vipItems.size() > 0) {
            states.selectedItemIndex.set(0);
        }
    }

    @Override
    public void onPaySuccess(long currentOrderId) {
        states.payButtonEnabled.set(true);
        // Polled as WXPayEntryActivity polls a WeChat payment: buy_vip 1 and the pay way.
        ChargeRepository.getInstance().pollPayResult(1, currentOrderId, "alipay");
    }

    @Override
    public void onPayFailure(int errorType, String msg, long currentOrderId) {
        states.payButtonEnabled.set(true);
        ChargeRepository.getInstance().confirmOrder(currentOrderId, new DataResult.Result<EmptyResponse>() {
            @Override
            public void onResult(DataResult<EmptyResponse> result) {
                LogUtils.d("支付宝支付失败", "cancel结果：" + result.getData().isOk());
                ToastUtils.show("支付取消");
            }
        });
    }

    @Override
    public void onPayCancel(long currentOrderId) {
        states.payButtonEnabled.set(true);
        ChargeRepository.getInstance().confirmOrder(currentOrderId, new DataResult.Result<EmptyResponse>() {
            @Override
            public void onResult(DataResult<EmptyResponse> result) {
                LogUtils.d("支付宝取消支付", "cancel结果：" + result.getData().isOk());
                ToastUtils.show("支付取消");
            }
        });
    }

    /**
     * Bindable values for the page plus the raw plan and pay-way lists that the activity's methods
     * read and replace.
     */
    public static class WsVipStates extends StateHolder {

        public final State<String> nickname = new State<>("");
        public final State<String> accountId = new State<>("");
        /**
         * Starts at 1 until bindVipItems picks the flagged plan or falls back to 0.
         */
        public final State<Integer> selectedItemIndex = new State<>(1);
        /**
         * true means WeChat is the chosen way and false means Alipay; the charge branch and the
         * stat pay_type both read it.
         */
        public final State<Boolean> wechatPayChosen = new State<>(true);
        public final State<Boolean> termsAccepted = new State<>(false);
        /**
         * Computed when the holder is built; this and expireText are refreshed only by the
         * charge_vip_ok observer.
         */
        public final State<Boolean> loggedIn = new State<>(UserAccountUtils.isMember());
        public final State<String> expireText = new State<>(getExpireText());

        /**
         * Each of the ten slots has the same six values, filled by the matching case in
         * bindVipItems; a slot stays hidden until a plan occupies it.
         */
        public final State<Boolean> item1Visible = new State<>(false);
        public final State<String> item1Title = new State<>("");
        public final State<String> item1Tips = new State<>("");
        public final State<String> item1Tips2 = new State<>("");
        public final State<String> item1Price = new State<>("");
        public final State<String> item1RealPrice = new State<>("");

        public final State<Boolean> item2Visible = new State<>(false);
        public final State<String> item2Title = new State<>("");
        public final State<String> item2Tips = new State<>("");
        public final State<String> item2Tips2 = new State<>("");
        public final State<String> item2Price = new State<>("");
        public final State<String> item2RealPrice = new State<>("");

        public final State<Boolean> item3Visible = new State<>(false);
        public final State<String> item3Title = new State<>("");
        public final State<String> item3Tips = new State<>("");
        public final State<String> item3Tips2 = new State<>("");
        public final State<String> item3Price = new State<>("");
        public final State<String> item3RealPrice = new State<>("");

        public final State<Boolean> item4Visible = new State<>(false);
        public final State<String> item4Title = new State<>("");
        public final State<String> item4Tips = new State<>("");
        public final State<String> item4Tips2 = new State<>("");
        public final State<String> item4Price = new State<>("");
        public final State<String> item4RealPrice = new State<>("");

        public final State<Boolean> item5Visible = new State<>(false);
        public final State<String> item5Title = new State<>("");
        public final State<String> item5Tips = new State<>("");
        public final State<String> item5Tips2 = new State<>("");
        public final State<String> item5Price = new State<>("");
        public final State<String> item5RealPrice = new State<>("");

        public final State<Boolean> item6Visible = new State<>(false);
        public final State<String> item6Title = new State<>("");
        public final State<String> item6Tips = new State<>("");
        public final State<String> item6Tips2 = new State<>("");
        public final State<String> item6Price = new State<>("");
        public final State<String> item6RealPrice = new State<>("");

        public final State<Boolean> item7Visible = new State<>(false);
        public final State<String> item7Title = new State<>("");
        public final State<String> item7Tips = new State<>("");
        public final State<String> item7Tips2 = new State<>("");
        public final State<String> item7Price = new State<>("");
        public final State<String> item7RealPrice = new State<>("");

        public final State<Boolean> item8Visible = new State<>(false);
        public final State<String> item8Title = new State<>("");
        public final State<String> item8Tips = new State<>("");
        public final State<String> item8Tips2 = new State<>("");
        public final State<String> item8Price = new State<>("");
        public final State<String> item8RealPrice = new State<>("");

        public final State<Boolean> item9Visible = new State<>(false);
        public final State<String> item9Title = new State<>("");
        public final State<String> item9Tips = new State<>("");
        public final State<String> item9Tips2 = new State<>("");
        public final State<String> item9Price = new State<>("");
        public final State<String> item9RealPrice = new State<>("");

        public final State<Boolean> item10Visible = new State<>(false);
        public final State<String> item10Title = new State<>("");
        public final State<String> item10Tips = new State<>("");
        public final State<String> item10Tips2 = new State<>("");
        public final State<String> item10Price = new State<>("");
        public final State<String> item10RealPrice = new State<>("");
        /**
         * Replaced, not mutated, by each successful list load; both lists start empty so the size
         * checks work before any load.
         */
        public List<VipListRespBean.DataBean.VipItemsBean> vipItems = new ArrayList<>();
        public List<ChargeWayItemBean> payWays = new ArrayList<>();

        /**
         * Set true when the matching pay way is among the first two pay ways, and false when the
         * selected plan excludes it.
         */
        public final State<Boolean> alipaySelectable = new State<>(false);
        public final State<Boolean> wechatSelectable = new State<>(false);

        /**
         * Returns the code of the first pay way with the given icon, or null when none matches.
         * Example: pay ways with icons wechat and alipay and codes A and B give B for alipay.
         */
        public String getPayCodeByIcon(String icon) {
            for (ChargeWayItemBean it : payWays) {
                if (it.getIcon().equals(icon)) {
                    return it.getCode();
                }
            }
            return null;
        }
        /**
         * Written by the pay way clicks; the charge path reads wechatPayChosen instead.
         */
        public int payWayType = 1;

        /**
         * Cleared while a charge request or an Alipay payment is in progress.
         */
        public final State<Boolean> payButtonEnabled = new State<>(true);
        /**
         * Cleared only by a successful list load with non-empty plans and pay ways.
         */
        public final State<Boolean> loading = new State<>(true);
        /**
         * Computed once when the holder is built, from the current app.
         */
        public final State<Boolean> jinshuBuild = new State<>(
                AppUtils.getCurrentApp() == AppUtils.APP.JINSHU);

    }
}
