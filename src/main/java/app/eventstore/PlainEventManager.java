/*
 * Stores analytics events as JSON rows through a ContentResolver, keeping the JSON readable and
 * following it with a tab and its hash code. It reads them back oldest first as one JSON array
 * string, with a reportTime added to each object. Deletion is passed to the base class unchanged,
 * and loadEvents returns the newest row id of the batch together with the array.
 */
package app.eventstore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;

public class PlainEventManager extends BaseEventManager{
    public PlainEventManager(Context context) {
        super(context);
        tag = "EventDataManager";
    }

    @Override
    public int insertEvent(Uri uri, JSONObject jsonObject) {
        try {
            // Returns -2 when checkDatabase reports a nonzero status; otherwise returns 0 even if
            // the insert throws, since the Throwable is only logged.
            if (checkDatabase(uri) != 0) {
                return -2;
            } else {
                ContentValues cv = new ContentValues();
                String dataJson = jsonObject.toString();
                // The stored value is the JSON, a tab, then String.hashCode of the JSON: for {}
                // that is 123*31+125 = 3938, stored as {} then a tab then 3938.
                cv.put("data", dataJson + "\t" + dataJson.hashCode());
                cv.put("created_time", Long.valueOf(System.currentTimeMillis()));
                this.contentResolver.insert(uri, cv);
            }
        } catch (Throwable e) {
            LogUtils.e(this.tag, e.getMessage());
        }
        return 0;
    }

    @Override
    public void deleteEvents(Uri uri, String eventIds) {
        super.deleteEvents(uri, eventIds);
    }

    @Override
    public String[] loadEvents(Uri uri, int count) {
        Cursor cursor = null;
        String lastId = null;
        String eventJson = null;

        try {
            // Rows come back in created_time order, at most count of them, because the LIMIT rides
            // on the sort order string.
            cursor = contentResolver.query(uri, null, null, null, "created_time ASC LIMIT " + count);
            String symbol = ",";
            if (cursor != null) {
                StringBuilder result = new StringBuilder();
                result.append("[");
                while (cursor.moveToNext()) {
                    // Only the last row sets lastId and switches the separator to "]". The array
                    // is closed after the loop if the last row was skipped.
                    if (cursor.isLast()) {
                        lastId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                        symbol = "]";
                    }
                    try {
                        // parseData turns the stored column into the JSON text; an empty result
                        // skips the row without appending a separator.
                        String dataJson = parseData(cursor.getString(cursor.getColumnIndexOrThrow("data")));

                        if (TextUtils.isEmpty(dataJson)) {
                            continue;
                        }

                        // Drops the last character so reportTime joins the object: {"a":1} at time
                        // T becomes {"a":1,"reportTime":T} followed by a comma, or by ] for the
                        // last row.
                        result.append(dataJson, 0, dataJson.length() - 1);
                        result.append(",\"reportTime\":");
                        result.append(System.currentTimeMillis());
                        result.append("}");
                        result.append(symbol);
                    } catch (Exception e) {
                        LogUtils.printStackTrace(e);
                    }
                }
                // A trailing comma means the last row was skipped and becomes ]; a lone [ means no
                // row was appended and becomes [].
                int end = result.length() - 1;
                if (result.charAt(end) == ',') {
                    result.setCharAt(end, ']');
                } else if (result.charAt(end) == '[') {
                    result.append(']');
                }
                eventJson = result.toString();
            }
        } catch (SQLiteException e) {
            LogUtils.printStackTrace(e);
            eventJson = null;
            lastId = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Returns {newest row id, JSON array, "1"}, or null when there were no rows or the query
        // threw SQLiteException.
        return lastId != null ? new String[]{lastId, eventJson, "1"} : null;
    }
}
