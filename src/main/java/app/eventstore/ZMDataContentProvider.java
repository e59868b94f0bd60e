/*
 * Backs the event stores with one SQLite table that holds event text and a creation time. Every
 * operation resolves its uri through table(), so only the exact events uri is served. Each call
 * then delegates straight to SQLiteDatabase with the caller's projection, selection and sort.
 */
package app.eventstore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/** SQLite store behind EventUris; serves the events table (content://<package>.ZMDataContentProvider/events). */
public class ZMDataContentProvider extends ContentProvider {
    private static final String TABLE_EVENTS = "events";
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // The helper opens or creates the database lazily on the first read or write, not here.
        helper = new SQLiteOpenHelper(getContext(), "zmdata.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // AUTOINCREMENT keeps ids from being reused after deletes, so a range such as "_id
                // <= n" always selects the oldest rows.
                db.execSQL("CREATE TABLE " + TABLE_EVENTS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL, created_time INTEGER NOT NULL)");
                db.execSQL("CREATE INDEX time_idx ON " + TABLE_EVENTS + " (created_time)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private String table(Uri uri) {
        // Compared by equality, so any other uri is rejected, including the events uri with an id
        // appended.
        if (!EventUris.init(getContext().getPackageName()).eventsUri.equals(uri)) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        return TABLE_EVENTS;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert(table(uri), null, values);
        // SQLiteDatabase.insert returns -1 on failure, reported as null; otherwise the new id,
        // e.g. 42, is appended as the uri's last path segment.
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is declared for any uri.
        return null;
    }
}
