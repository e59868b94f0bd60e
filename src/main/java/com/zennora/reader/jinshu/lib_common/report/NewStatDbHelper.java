/*
 * Keeps stat events in an SQLite table so they can be uploaded in batches. Events go in with
 * status "0". query and getCount only see status "0" rows, so once an uploader marks rows "1" with
 * updateStatus they are hidden until they are deleted or set back. The one shared helper is built
 * lazily on the app context.
 */
package com.zennora.reader.jinshu.lib_common.report;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zennora.reader.jinshu.lib_common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite store of stat events waiting for batch upload (table stat: _id, data, status).
 */
public class NewStatDbHelper extends SQLiteOpenHelper {

    private static final String TABLE = "stat";
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built helper.
     */
    private static volatile NewStatDbHelper instance;

    public static NewStatDbHelper getInstance() {
        if (instance == null) {
            synchronized (NewStatDbHelper.class) {
                if (instance == null) {
                    instance = new NewStatDbHelper(Utils.getApp());
                }
            }
        }
        return instance;
    }

    private NewStatDbHelper(Context context) {
        // Schema version 1, with no cursor factory.
        super(context, "new_stat.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // status is TEXT, so every filter and update here compares it as the string "0", not the
        // number 0.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL, status TEXT NOT NULL DEFAULT '0')");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(StatEntity entity) {
        ContentValues values = new ContentValues();
        values.put("data", entity.getData());
        // A null status is stored as "0" so the row is still counted as pending.
        values.put("status", entity.getStatus() == null ? "0" : entity.getStatus());
        // The new row id is written back to the entity, and it is -1 when the insert fails.
        entity.setId(getWritableDatabase().insert(TABLE, null, values));
    }

    /** Pending (status "0") events, oldest first. */
    public List<StatEntity> query(int offset, int limit) {
        List<StatEntity> list = new ArrayList<>();
        // The limit string is "offset,count" in SQLite's form, so offset 0 and limit 50 give the
        // first 50 pending rows.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"_id", "data", "status"}, "status = ?",
                new String[]{"0"}, null, null, "_id ASC", offset + "," + limit)) {
            while (cursor.moveToNext()) {
                StatEntity entity = new StatEntity();
                entity.setId(cursor.getLong(0));
                entity.setData(cursor.getString(1));
                entity.setStatus(cursor.getString(2));
                list.add(entity);
            }
        }
        return list;
    }

    public int getCount() {
        // Cast to int from the long that queryNumEntries returns.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, "status = ?", new String[]{"0"});
    }

    /**
     * Ids are strings because they are bound straight in as selection arguments.
     */
    public void updateStatus(List<String> ids, String status) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("status", status);
        // One transaction, so the status change applies to all rows or, if anything throws, to
        // none.
        db.beginTransaction();
        try {
            // An id with no matching row just updates nothing.
            for (String id : ids) {
                db.update(TABLE, values, "_id = ?", new String[]{id});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void delete(List<String> ids) {
        SQLiteDatabase db = getWritableDatabase();
        // These deletes are also all-or-nothing, and an empty list commits an empty transaction.
        db.beginTransaction();
        try {
            for (String id : ids) {
                db.delete(TABLE, "_id = ?", new String[]{id});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
