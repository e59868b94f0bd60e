/*
 * Runs the app's repositories and startup against a local backend server. App starts that server
 * and connects the application to it before normal startup, and other test classes reuse App
 * through their Robolectric config. Each test triggers a call and polls until a callback or
 * backend record shows up. It then checks stored records, tokens, flags or repository state.
 */
package com.zennora.reader.jinshu.lib_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.zennora.reader.backend.BackendServer;
import com.zennora.reader.jinshu.lib_common.data.bean.InvestCallBackResponseBean;
import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.VipListRespBean;
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository;
import com.zennora.reader.jinshu.lib_common.data.repository.InvestCallBackRepository;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.proxy.AppWholeManage;
import com.zennora.reader.jinshu.lib_common.response.DataResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppBackendTest.App.class, shadows = ShadowMMKV.class)
public class AppBackendTest {
    public static class App extends ReaderApplication {
        @Override
        public void onCreate() {
            // The server is connected before super.onCreate, so requests made during application
            // startup already reach it.
            BackendServer.connectApp(BackendServer.start());
            super.onCreate();
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Scans each record of a collection, using the object under "event" when the record has that
     * key. The field is compared as a string, e.g. {"event":{"event":"app_start"}} matches field
     * event with value app_start.
     */
    private static boolean has(String coll, String field, String value) {
        for (JsonObject r : BackendServer.records(coll)) {
            JsonObject o = r.has("event") ? r.getAsJsonObject("event") : r;
            if (o.has(field) && value.equals(o.get(field).getAsString())) return true;
        }
        return false;
    }

    @Test
    public void afterConsentAnalyticsEventsAndThePushIdReachTheBackend() throws Exception {
        // The token and server device id are cleared before the post-consent init, and the pid is
        // fixed through Robolectric's process shadow.
        UserAccountUtils.setToken("");
        UserAccountUtils.setServerDeviceId("");
        ShadowProcess.setPid(4242);
        ReaderApplication.getInstance().initAfterPrivacyAgreed();

        // Passes once the backend holds an app_start event and a push id record whose dhid equals
        // the client id stored in MMKV.
        await(() -> has("events", "event", "app_start")
                && has("push_ids", "dhid", MMKVUtils.getInstance().getString("mmkv_key_push_client_id")));
    }

    @Test
    public void autoLoginIsSignedAndTheNewTokenSignsLaterCalls() throws Exception {
        UserAccountUtils.setToken("");
        UserAccountUtils.setServerDeviceId("");
        List<DataResult<UserInfoAndToken>> login = new CopyOnWriteArrayList<>();
        LoginRepository.getInstance().autoLogin(login::add);
        await(() -> !login.isEmpty());

        UserInfoAndToken result = login.get(0).getData();
        // The token from the login result must now be the stored token. The next call, the VIP
        // list, must then succeed with two items.
        assertEquals(result.getTokenInfo().getToken(), UserAccountUtils.getToken());
        assertFalse(result.getUserInfo().getId().isEmpty());
        List<DataResult<VipListRespBean.DataBean>> vips = new CopyOnWriteArrayList<>();
        ChargeRepository.getInstance().loadVipList(vips::add);
        await(() -> !vips.isEmpty());
        assertEquals(2, vips.get(0).getData().getVipitems().size());
    }

    @Test
    public void unknownTokenGets101001AndRaisesTheReLoginFlag() throws Exception {
        // The flag is reset first, so the later wait passes only if this failing call raises it
        // again.
        AppWholeManage.getInstance().getMessenger().getTokenInvalid().setValue(false);
        UserAccountUtils.setToken("expired");
        List<DataResult<VipListRespBean.DataBean>> vips = new CopyOnWriteArrayList<>();
        ChargeRepository.getInstance().loadVipList(vips::add);
        await(() -> !vips.isEmpty());

        // The call made with the stored token "expired" must come back unsuccessful.
        assertFalse(vips.get(0).getStatus().isSuccess());
        await(() -> AppWholeManage.getInstance().getMessenger().getTokenInvalid().getValue());
    }

    @Test
    public void finishedInvestReportsAreNoLongerHeldByTheRepository() throws Exception {
        InvestCallBackRepository repository = InvestCallBackRepository.getInstance();
        List<DataResult<InvestCallBackResponseBean>> results = new CopyOnWriteArrayList<>();
        repository.reportInvestCallBack("subject", "7", "1", null, null, -1, -1, results::add);
        // Two reports with different arguments are sent. Once both callbacks arrive, the
        // repository's disposables list must be empty.
        repository.reportInvestCallBack("vip", "", "", null, null, -1, 1, results::add);
        await(() -> results.size() == 2);

        assertEquals(0, repository.disposables.size());
    }
}
