/*
 * Checks the headers BaseInterceptor adds by sending real Retrofit calls to a MockWebServer and
 * reading what arrived there. setUp stores a token and a server device id in the in-memory MMKV
 * shadow, queues one reply with code 0, and builds a Retrofit whose only interceptor is
 * BaseInterceptor and whose converter is RsaJsonConverterFactory. Each test makes exactly one call
 * and takes exactly one recorded request, so the single queued reply is enough for all of them.
 * The expected X-Validate value is computed with JniUtils.c over the token, the converted device
 * id, and either the sent body or the request path.
 */
package com.zennora.reader.jinshu.lib_common.http;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.zennora.reader.jinshu.lib_common.AppBackendTest;
import com.zennora.reader.jinshu.lib_common.crypto.JniUtils;
import com.zennora.reader.jinshu.lib_common.data.api.InvestCallBackService;
import com.zennora.reader.jinshu.lib_common.data.api.WechatPayService;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.databinding.MineActivityTeenagerPasswordBinding;
import com.zennora.reader.jinshu.module_mine.ui.activity.MineTeenagerPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class BaseInterceptorTest {

    private MockWebServer server;
    private Retrofit retrofit;

    @Before
    public void setUp() throws Exception {
        // Storage is initialised before the account setters run, so the token and device id land
        // in the shadowed MMKV map that the interceptor later reads.
        MMKVUtils.getInstance().init(RuntimeEnvironment.getApplication());
        UserAccountUtils.setToken("tok");
        UserAccountUtils.setServerDeviceId("10");
        server = new MockWebServer();
        // Each test makes one call, so this single queued reply serves every test.
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));
        server.start();
        retrofit = new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .client(new OkHttpClient.Builder().addInterceptor(new BaseInterceptor(null)).build())
                .addConverterFactory(new RsaJsonConverterFactory(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void postSignsTokenDeviceIdAndSentBody() throws Exception {
        String body = "{\"kind\":\"open\"}";
        // blockingFirst makes the call finish on this thread before the recorded request is
        // examined.
        retrofit.create(InvestCallBackService.class)
                .report(RequestBody.create(body, MediaType.parse("application/json"))).blockingFirst();

        RecordedRequest request = server.takeRequest();
        // The body must reach the server unchanged, because the same bytes are part of the signed
        // string.
        assertEquals(body, request.getBody().readUtf8());
        assertEquals("tok", request.getHeader("X-Token"));
        // device id "10" in base 32 is 32
        assertEquals(JniUtils.c("tok32" + body), request.getHeader("X-Validate"));
    }

    @Test
    public void getSignsThePathOnly() throws Exception {
        retrofit.create(WechatPayService.class).getVipList().blockingFirst();

        // A GET has no body, so the signed string is the token, the converted device id and the
        // path: "tok" + "32" + "/v3/vip/list".
        assertEquals(JniUtils.c("tok32/v3/vip/list"), server.takeRequest().getHeader("X-Validate"));
    }

    @Test
    @Config(application = AppBackendTest.App.class)
    public void teenagerModeSwitchedOnByItsPasswordPageIsSentAsTheYoungTypeHeader() throws Exception {
        // A stored password of 1234 matches the digits typed into the confirm page below.
        MMKVUtils.getInstance().putString("TEENAGER_MODEL_PASSWORD_KEY", "1234");
        // The page is opened in confirm mode, and typing the matching password is what switches
        // teenager mode on before the request is made.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineTeenagerPasswordActivity.class)
                .putExtra("KEY_TEENAGER_PASSWORD_PAGE_TYPE", "TYPE_PASSWORD_CONFIRM");
        MineTeenagerPasswordActivity page = Robolectric.buildActivity(MineTeenagerPasswordActivity.class, intent).setup().get();
        // The binding is looked up from a view inside the page layout, which gives access to the
        // verify view's input field.
        MineActivityTeenagerPasswordBinding binding = DataBindingUtil.findBinding(page.findViewById(R.id.mine_tv_teenager_password_reset));
        binding.verifyView.binding.inputEdit.setText("1234");

        retrofit.create(WechatPayService.class).getVipList().blockingFirst();
        // Once the mode is on, every later request carries is-young-type set to 1.
        assertEquals("1", server.takeRequest().getHeader("is-young-type"));
    }
}
