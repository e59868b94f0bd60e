/*
 * Checks the order-history page against the local backend. A guest signs in, orders are placed
 * through ChargeRepository, and the page must list them, including a next page that loads on retry
 * after a failed attempt. The polling await and signIn are package-visible so other tests in this
 * package reuse them.
 */
package com.zennora.reader.wangshu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zennora.reader.backend.BackendServer;
import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.VipListRespBean;
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.bean.OrderHistoryItemBean;
import com.zennora.reader.wangshu.ui.OrderHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class OrderHistoryTest {

    /**
     * Polls for up to 10 seconds. Each round idles the main looper without moving its clock,
     * running only work already due, then sleeps 20 ms for network threads. The final assert fails
     * the test on timeout.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static void signIn() throws InterruptedException {
        // Clears the stored token before autoLogin, so sign-in starts from no session.
        UserAccountUtils.setToken("");
        List<DataResult<UserInfoAndToken>> login = new CopyOnWriteArrayList<>();
        LoginRepository.getInstance().autoLogin(login::add);
        await(() -> !login.isEmpty());
    }

    @Test
    public void ordersFromTheBackendAreListedUnderTheirMonth() throws Exception {
        signIn();
        List<DataResult<VipListRespBean.DataBean>> vips = new CopyOnWriteArrayList<>();
        ChargeRepository.getInstance().loadVipList(vips::add);
        await(() -> !vips.isEmpty());
        List<DataResult<ChargeRespBean.DataBean>> orders = new CopyOnWriteArrayList<>();
        // One charge per VIP plan, each awaited before the next, so the orders are created in plan
        // order.
        for (VipListRespBean.DataBean.VipItemsBean item : vips.get(0).getData().getVipitems()) {
            int before = orders.size();
            ChargeRepository.getInstance().requestCharge("alipay", item, 1, orders::add);
            await(() -> orders.size() > before);
        }

        OrderHistoryActivity page = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        // Two rows are expected. The first carries the order's title, amount 1800 and pay-way
        // label. The two rows differ in item type, 1 and then 2.
        await(() -> page.adapter.getItemCount() == 2);
        List<OrderHistoryItemBean> items = page.adapter.getItems();
        assertEquals("月卡", items.get(0).payTitle);
        assertEquals(1800, items.get(0).amount);
        assertEquals("支付宝", items.get(0).payWay);
        assertEquals(1, items.get(0).getItemType());
        assertEquals(2, items.get(1).getItemType());
        // The page's loading flag must be cleared once the list has arrived.
        assertFalse(page.states.loading.get());
    }

    @Test
    public void aNextPageThatFailedComesOnTheNextTry() throws Exception {
        signIn();
        List<DataResult<VipListRespBean.DataBean>> vips = new CopyOnWriteArrayList<>();
        ChargeRepository.getInstance().loadVipList(vips::add);
        await(() -> !vips.isEmpty());
        VipListRespBean.DataBean.VipItemsBean item = vips.get(0).getData().getVipitems().get(0);
        List<DataResult<ChargeRespBean.DataBean>> orders = new CopyOnWriteArrayList<>();
        // Twenty-one orders with a page size of 20 leave exactly one order for the second page.
        for (int i = 0; i < 21; i++) { // one more than a page of 20
            int before = orders.size();
            ChargeRepository.getInstance().requestCharge("alipay", item, 1, orders::add);
            await(() -> orders.size() > before);
        }

        OrderHistoryActivity page = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        await(() -> page.adapter.getItemCount() == 20);
        // Nothing listens on port 1 of the loopback address, so the next-page request fails.
        BackendServer.connectApp("http://127.0.0.1:1/");
        try {
            page.onLoadMore(null);
            // The failure shows up only as the network-error toast. The list must still be usable
            // afterwards.
            await(() -> "网络异常,请重试...".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            BackendServer.connectApp(BackendServer.start());
        }
        // With the real backend back, the same call now fetches the 21st order, so the failed page
        // was not skipped.
        page.onLoadMore(null);
        await(() -> page.adapter.getItemCount() == 21);
    }
}
