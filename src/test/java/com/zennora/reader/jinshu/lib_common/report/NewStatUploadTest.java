/*
 * Drives NewStat.reportStats end to end against a MockWebServer placed into the shared
 * RetrofitClient, starting with two pending rows in the stat database. The first reply lists only
 * the first row's id as accepted. Afterwards the first row must be deleted and the second must be
 * pending again. A second reply with an empty result is queued for any further upload the report
 * makes. The database updates finish after the reply is read, so the test waits on takeRequest and
 * then polls the table.
 */
package com.zennora.reader.jinshu.lib_common.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.ShadowMMKV;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class NewStatUploadTest {

    @Test
    public void batchUploadDeletesAcceptedRowsAndKeepsTheRestPending() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        MMKVUtils.getInstance().init(RuntimeEnvironment.getApplication());
        UserAccountUtils.setToken("tok");
        NewStatDbHelper db = NewStatDbHelper.getInstance();
        db.delete(NewStatDbHelperTest.idsOf(db.query(0, 1000)));
        for (String data : new String[]{"{\"e\":1}", "{\"e\":2}"}) {
            StatEntity entity = new StatEntity();
            entity.setStatus("0");
            entity.setData(data);
            db.insert(entity);
        }
        List<StatEntity> rows = db.query(0, 10);
        MockWebServer server = new MockWebServer();
        // Accepted ids come back as strings in result, and this reply accepts only the first row.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"result\":[\"" + rows.get(0).getId() + "\"]}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"result\":[]}"));
        server.start();
        // getInstance is called first so the static retrofit field exists before it is rebuilt
        // with the mock base URL.
        RetrofitClient.getInstance();
        RetrofitClient.retrofit = RetrofitClient.retrofit.newBuilder().baseUrl(server.url("/")).build();

        NewStat.getInstance().reportStats();

        RecordedRequest upload = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/v3/stat/report", upload.getPath());
        // The uploaded body names the second row's id as a bare number under report_id.
        assertTrue(upload.getBody().readUtf8().contains("\"report_id\":" + rows.get(1).getId()));
        List<StatEntity> pending = db.query(0, 10);
        // Polls every 50 ms for up to ten seconds until the deletion and the status reset have
        // both landed.
        for (long end = System.currentTimeMillis() + 10000; pending.size() != 1 && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            pending = db.query(0, 10);
        }
        assertEquals(1, pending.size());
        assertEquals(rows.get(1).getId(), pending.get(0).getId());
        server.shutdown();
    }
}
