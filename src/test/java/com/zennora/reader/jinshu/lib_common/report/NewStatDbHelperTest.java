/*
 * Treats the status column of NewStatDbHelper as a hold on pending stat rows. Rows marked "1" drop
 * out of query and getCount, accepted rows are deleted, and resetting a row to "0" makes it
 * pending again. The test runs against the real singleton database, so it first removes any rows
 * already there.
 */
package com.zennora.reader.jinshu.lib_common.report;

import static org.junit.Assert.assertEquals;

import com.zennora.reader.jinshu.lib_common.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewStatDbHelperTest {

    @Test
    public void rowsInUploadAreHiddenUntilReturnedAndAcceptedOnesDeleted() {
        Utils.init(RuntimeEnvironment.getApplication());
        NewStatDbHelper db = NewStatDbHelper.getInstance();
        // query(0, 1000) followed by delete empties the table, which the singleton may share with
        // other tests.
        db.delete(idsOf(db.query(0, 1000)));
        for (String data : Arrays.asList("{\"a\":1}", "{\"a\":2}", "{\"a\":3}")) {
            StatEntity entity = new StatEntity();
            entity.setStatus("0");
            entity.setData(data);
            db.insert(entity);
        }
        List<StatEntity> batch = db.query(0, 2);
        String first = String.valueOf(batch.get(0).getId());
        String second = String.valueOf(batch.get(1).getId());

        // Marking the first two rows "1" hides them from both query and getCount while they are in
        // flight.
        db.updateStatus(Arrays.asList(first, second), "1");
        // Two of the three rows are held, so only the third one is counted.
        assertEquals(1, db.getCount());

        db.delete(Collections.singletonList(first));
        // The second row goes back to pending, as a row the server did not accept would.
        db.updateStatus(Collections.singletonList(second), "0");
        List<StatEntity> pending = db.query(0, 10);
        assertEquals(2, pending.size());
        // The returned row {"a":2} comes before the untouched {"a":3}, so query orders rows by id
        // and not by when their status last changed.
        assertEquals("{\"a\":2}", pending.get(0).getData());
    }

    static List<String> idsOf(List<StatEntity> rows) {
        List<String> ids = new ArrayList<>();
        for (StatEntity row : rows) {
            ids.add(String.valueOf(row.getId()));
        }
        return ids;
    }
}
