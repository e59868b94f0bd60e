/*
 * Robolectric tests of the VIP purchase page against the test backend. The first test reads the
 * plans the page binds, then taps a plan and a pay way and checks that the selection marks move
 * and look different from the rest. The second test creates an Alipay order through
 * ChargeRepository and pays it through the PayTask in this build. It expects the cancel toast and
 * the backend order record to carry a confirmed field. Both tests sign in and wait through the
 * helpers of OrderHistoryTest.
 */
package com.zennora.reader.wangshu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.wangshu.databinding.WsActivityVipBindingImpl;
import com.zennora.reader.wangshu.ui.WsVipActivity;

import com.zennora.reader.backend.BackendServer;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.AliPayChargeRespBean;
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class VipPageTest {

    @Test
    public void theVipPageShowsTheBackendsPlansAndSelectsTheTappedOne() throws Exception {
        OrderHistoryTest.signIn();
        WsVipActivity page = Robolectric.buildActivity(WsVipActivity.class).setup().get();
        // item2Visible becoming true is taken as the sign that the backend's plans have reached
        // the page state.
        OrderHistoryTest.await(() -> Boolean.TRUE.equals(page.states.item2Visible.get()));
        // The bound indexes used below follow the order of views in the VIP layout, so editing
        // that layout shifts them. executePendingBindings applies state changes to the views now,
        // instead of on the next frame.
        WsActivityVipBindingImpl binding = DataBindingUtil.findBinding(page.findViewById(R.id.first_item));
        binding.executePendingBindings();
        assertEquals("月卡", ((TextView) binding.bound[7]).getText().toString());
        assertEquals("18", ((TextView) binding.bound[9]).getText().toString());
        assertEquals("年卡", ((TextView) binding.bound[12]).getText().toString());
        assertEquals(View.GONE, binding.bound[16].getVisibility());
        // The first plan starts selected before any tap.
        assertTrue(binding.bound[6].isSelected());

        page.findViewById(R.id.second_item).performClick();
        binding.executePendingBindings();
        assertTrue(binding.bound[11].isSelected());
        assertFalse(binding.bound[6].isSelected());
        // the chosen plan and pay way look unlike the others
        assertNotEquals(shown(binding.bound[6].getBackground()), shown(binding.bound[11].getBackground()));
        page.findViewById(R.id.choose_alipay).performClick();
        binding.executePendingBindings();
        assertNotEquals(shown(((ImageView) page.findViewById(R.id.iv_alipay)).getDrawable()),
                shown(((ImageView) page.findViewById(R.id.iv_wechat_pay)).getDrawable()));
    }

    /**
     * getCurrent gives the drawable for the view's present state. The cast needs that drawable to
     * be a ColorDrawable; otherwise it throws ClassCastException.
     */
    private static int shown(Drawable stateful) {
        return ((ColorDrawable) stateful.getCurrent()).getColor();
    }

    @Test
    public void anAlipayPaymentTheStandInRefusesIsConfirmedAndToldCancelled() throws Exception {
        OrderHistoryTest.signIn();
        WsVipActivity page = Robolectric.buildActivity(WsVipActivity.class).setup().get();
        OrderHistoryTest.await(() -> !page.states.vipItems.isEmpty());
        List<DataResult<AliPayChargeRespBean.DataBean>> orders = new CopyOnWriteArrayList<>();
        // The order goes through requestWechatCharge with alipay as the pay way and the first
        // plan. The list is copy-on-write so the callback can add to it from whichever thread
        // delivers the result.
        ChargeRepository.getInstance().requestWechatCharge("alipay", page.states.vipItems.get(0), 1, orders::add);
        OrderHistoryTest.await(() -> !orders.isEmpty());
        // The order id is kept as text, because the backend records are compared through
        // getAsString.
        String orderId = String.valueOf(orders.get(0).getData().getOrder_id());

        // With this build's PayTask, the payment never succeeds. The app must show the 支付取消 toast
        // and still ask the backend to confirm the order, which the confirmed field in its record
        // shows.
        PayUtils.startAliPay(page, orders.get(0).getData(), page);
        OrderHistoryTest.await(() -> "支付取消".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(BackendServer.records("orders").stream()
                .anyMatch(o -> orderId.equals(o.get("id").getAsString()) && o.has("confirmed")));
    }
}
