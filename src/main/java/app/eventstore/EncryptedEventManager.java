/*
 * Stores analytics events as JSON rows through a ContentResolver, with the payload encrypted,
 * Base64-encoded and placed behind a fixed marker prefix. It reads them back oldest first as one
 * JSON array string. insertEvent writes one row per call. loadEvents rebuilds the array, reverses
 * the encryption for prefixed rows and stamps each object with a reportTime, while deletion is
 * left to the base class. The id that loadEvents returns belongs to the newest row in the batch.
 */
package app.eventstore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONObject;

import javax.crypto.Cipher;

import crypto.CipherUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;

public class EncryptedEventManager extends BaseEventManager{
    public EncryptedEventManager(Context context) {
        super(context);
        tag = "EventDataManager";
    }

    @Override
    public int insertEvent(Uri uri, JSONObject jsonObject) {
        try {
            // A nonzero result from checkDatabase stops the insert and yields -2; every other
            // path, including a swallowed exception, returns 0.
            if (checkDatabase(uri) != 0) {
                return -2;
            } else {
                ContentValues cv = new ContentValues();
                String dataJson = jsonObject.toString();
                if (!TextUtils.isEmpty(dataJson)) {
                    try {
                        // Base64.DEFAULT wraps its output with line breaks, so whitespace is
                        // stripped to keep the stored value on one line; if encryption throws,
                        // dataJson keeps the plain JSON but still gets the prefix, and the read
                        // path's decryption catch then falls back to the text after the prefix.
                        dataJson = Base64.encodeToString(CipherUtils.getCipher(Cipher.ENCRYPT_MODE).doFinal(dataJson.getBytes()), Base64.DEFAULT).replaceAll("[\\s*\t\n\r]", "");
                    } catch (Exception e) {
                        // 加密失败时保存明文
                    }
                    // 前缀标记加密过的数据
                    dataJson = "CRlq8VJBO4X1c" + dataJson;
                }
                // created_time sets the ascending order in which loadEvents reads rows back.
                cv.put("data", dataJson);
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
            // The LIMIT is appended to the sort order string, so at most count rows are read,
            // oldest first.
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
                        String dataJson = parseData(cursor.getString(cursor.getColumnIndexOrThrow("data")));

                        if (TextUtils.isEmpty(dataJson)) {
                            continue;
                        }

                        // Rows carrying the 13-character marker have it cut off and are then
                        // decrypted; rows without it pass through as parseData returned them.
                        if (!TextUtils.isEmpty(dataJson) && dataJson.startsWith("CRlq8VJBO4X1c")) {
                            dataJson = dataJson.substring(13);
                            try {
                                dataJson = new String(CipherUtils.getCipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(dataJson, Base64.DEFAULT)));
                            } catch (Exception e) {
                                // 解密失败时按去掉前缀的原文处理
                            }
                        }

                        // Dropping the final character, the object's closing brace, lets
                        // reportTime be added as one more field: {"a":1} at time T becomes
                        // {"a":1,"reportTime":T} followed by a comma, or by ] for the last row.
                        result.append(dataJson, 0, dataJson.length() - 1);
                        result.append(",\"reportTime\":");
                        result.append(System.currentTimeMillis());
                        result.append("}");
                        result.append(symbol);
                    } catch (Exception e) {
                        LogUtils.printStackTrace(e);
                    }
                }
                // Closes the array when the last row was skipped or failed: a trailing comma
                // becomes ], and a bare [ from an empty cursor becomes [].
                if (result.charAt(result.length() - 1) == ',') {
                    result.setCharAt(result.length() - 1, ']');
                } else if (result.charAt(result.length() - 1) != ']') {
                    result.append("]");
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

        // Returns {newest row id, JSON array, "1"}, or null when the cursor had no rows or the
        // query threw SQLiteException.
        return lastId != null ? new String[]{lastId, eventJson, "1"} : null;
    }
}
