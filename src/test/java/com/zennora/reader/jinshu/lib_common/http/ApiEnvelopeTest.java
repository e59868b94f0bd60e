/*
 * Checks how a response envelope with code, message and result fields becomes either its inner
 * result or a ResponseThrowable. Each test builds a real Retrofit service against a MockWebServer,
 * with RsaJsonConverterFactory over Gson parsing bodies and RxJava2 adapting calls. report()
 * queues one canned reply, sends a single request through RxAdapter.handleResult() and blocks
 * until the stream ends. The last two tests call ExceptionHandle.convertException directly to
 * check how exceptions map to codes and to the app-wide token-invalid flag.
 */
package com.zennora.reader.jinshu.lib_common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zennora.reader.jinshu.lib_common.data.api.InvestCallBackService;
import com.zennora.reader.jinshu.lib_common.data.bean.InvestCallBackResponseBean;
import com.zennora.reader.jinshu.lib_common.proxy.AppWholeManage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.SocketTimeoutException;

import io.reactivex.observers.TestObserver;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@RunWith(RobolectricTestRunner.class)
public class ApiEnvelopeTest {

    /**
     * Started fresh before each test and shut down after it, so queued replies never carry over
     * between tests.
     */
    private MockWebServer server;
    private InvestCallBackService service;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The converter and call adapter here are the ones under test, so a request path such as
        // /v3/invest/report comes only from the service interface.
        service = new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(new RsaJsonConverterFactory(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(InvestCallBackService.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private TestObserver<InvestCallBackResponseBean> report(String reply) {
        server.enqueue(new MockResponse().setBody(reply));
        // handleResult() sits between the raw envelope and the observer: a success yields the
        // result bean, and a failure arrives as a ResponseThrowable error.
        TestObserver<InvestCallBackResponseBean> observer = service
                .report(RequestBody.create("{\"kind\":\"open\"}", MediaType.parse("application/json")))
                .compose(RxAdapter.handleResult())
                .test();
        // Blocks until the stream terminates, so values() and errors() are complete when the tests
        // read them.
        observer.awaitTerminalEvent();
        return observer;
    }

    @Test
    public void okEnvelopeIsUnwrappedToItsResult() throws Exception {
        TestObserver<InvestCallBackResponseBean> observer = report(
                "{\"code\":0,\"message\":\"\",\"result\":{\"stop_report\":true},\"server_time\":1700000000}");

        observer.assertNoErrors();
        assertTrue(observer.values().get(0).getStop_report());
        assertEquals("/v3/invest/report", server.takeRequest().getPath());
    }

    @Test
    public void nonZeroCodeFailsWithTheServerCode() {
        TestObserver<InvestCallBackResponseBean> observer = report("{\"code\":40001,\"message\":\"bad kind\"}");

        // A non-zero code is wrapped in ResponseThrowable with an ApiException as its cause; the
        // outer code copies the server's 40001, and the cause keeps the server's message.
        ResponseThrowable error = (ResponseThrowable) observer.errors().get(0);
        assertEquals(40001, error.code);
        assertEquals("bad kind", ((ExceptionHandle.ApiException) error.getCause()).message());
    }

    @Test
    public void unparsableBodyFailsAsAParseError() {
        // code holds a string where a number is expected, so Gson throws JsonSyntaxException,
        // which the handler maps to local code 1001.
        TestObserver<InvestCallBackResponseBean> observer = report("{\"code\":\"ok\"}");

        ResponseThrowable error = (ResponseThrowable) observer.errors().get(0);
        assertEquals(1001, error.code);
        assertTrue(error.getCause() instanceof JsonSyntaxException);
    }

    @Test
    public void sessionInvalidCodeRaisesTheReLoginFlag() {
        ResponseThrowable error = ExceptionHandle.convertException(new ExceptionHandle.ApiException(101001, "expired"));
        // Idling the main looper lets a value posted to the main thread land before getValue()
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(101001, error.code);
        assertTrue(AppWholeManage.getInstance().getMessenger().getTokenInvalid().getValue());
    }

    @Test
    public void timeoutMapsToLocalCode1006() {
        // A socket timeout carries no server code, so the handler supplies local code 1006.
        assertEquals(1006, ExceptionHandle.convertException(new SocketTimeoutException()).code);
    }
}
