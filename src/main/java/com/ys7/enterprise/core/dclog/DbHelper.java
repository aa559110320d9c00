package com.ys7.enterprise.core.dclog;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Store of the log records waiting for upload, plus the last send time of each system name.
 */
class DbHelper extends SQLiteOpenHelper {

    private static final int VERSION = 1;
    private static final String TABLE_EVENT = "dc_event";
    private static final String TABLE_LAST = "dc_last_time";
    /** Rows kept at most; the oldest go first. */
    private static final int MAX_ROWS = 5000;
    private static final int QUERY_LIMIT = 500;

    private static DbHelper instance;
    private static String instanceName;
    private static Context instanceContext;

    private DbHelper(Context context, String name) {
        super(context, name, null, VERSION);
    }

    private static synchronized DbHelper get(Context context, String sessionKey) {
        String name = TextUtils.isEmpty(sessionKey) ? "dc_log.db" : "dc_log_" + sessionKey + ".db";
        if (instance == null || !name.equals(instanceName) || instanceContext != context.getApplicationContext()) {
            if (instance != null) {
                instance.close();
            }
            instanceContext = context.getApplicationContext();
            instance = new DbHelper(instanceContext, name);
            instanceName = name;
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_EVENT
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, systemName TEXT, content TEXT, time INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_LAST
                + " (systemName TEXT PRIMARY KEY, lastTime INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    static class EventModel {
        long id;
        String systemName;
        String content;
    }

    /**
     * One unit of work on the store. Writes of all sessions go through one helper, so SQLite
     * serialises them.
     */
    static class DbSession {

        private final SQLiteDatabase db;

        DbSession(Context context, String sessionKey) {
            db = get(context, sessionKey).getWritableDatabase();
        }

        void beginTransaction() {
            db.beginTransaction();
        }

        void setTransactionSuccessful() {
            db.setTransactionSuccessful();
        }

        void endTransaction() {
            db.endTransaction();
        }

        void close() {
            // The helper keeps the database open for the next session.
        }

        long insert(String systemName, String content) {
            ContentValues values = new ContentValues();
            values.put("systemName", systemName);
            values.put("content", content);
            values.put("time", System.currentTimeMillis());
            return db.insert(TABLE_EVENT, null, values);
        }

        long getLastTime(String systemName) {
            Cursor cursor = db.query(TABLE_LAST, new String[]{"lastTime"}, "systemName = ?",
                    new String[]{systemName}, null, null, null);
            try {
                return cursor.moveToFirst() ? cursor.getLong(0) : 0;
            } finally {
                cursor.close();
            }
        }

        void updateLastTime(String systemName, long time) {
            ContentValues values = new ContentValues();
            values.put("systemName", systemName);
            values.put("lastTime", time);
            db.insertWithOnConflict(TABLE_LAST, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        List<EventModel> queryEvents() {
            List<EventModel> events = new ArrayList<>();
            Cursor cursor = db.query(TABLE_EVENT, new String[]{"_id", "systemName", "content"},
                    null, null, null, null, "_id ASC", String.valueOf(QUERY_LIMIT));
            try {
                while (cursor.moveToNext()) {
                    EventModel event = new EventModel();
                    event.id = cursor.getLong(0);
                    event.systemName = cursor.getString(1);
                    event.content = cursor.getString(2);
                    events.add(event);
                }
            } finally {
                cursor.close();
            }
            return events;
        }

        void delete(List<EventModel> events) {
            db.beginTransaction();
            try {
                for (EventModel event : events) {
                    db.delete(TABLE_EVENT, "_id = ?", new String[]{String.valueOf(event.id)});
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        /**
         * Drops the oldest rows beyond MAX_ROWS.
         */
        void cleanUp() {
            db.delete(TABLE_EVENT, "_id NOT IN (SELECT _id FROM " + TABLE_EVENT + " ORDER BY _id DESC LIMIT ?)",
                    new String[]{String.valueOf(MAX_ROWS)});
        }
    }
}
