package com.ys7.sdk.devops.log.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ys7.sdk.devops.DevOps;

import java.util.ArrayList;
import java.util.List;

/**
 * The log store ("devops_log.db") that YLog and the HTTP interceptor write and the console reads.
 */
public class LogDataManager extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "LogTable";
    /** Rows kept at most; the oldest are dropped on open. */
    private static final int MAX_ROWS = 20000;
    private static LogDataManager INSTANCE;

    private final SQLiteDatabase database;
    private final Context context;

    private LogDataManager(Context context) {
        super(context, "devops_log.db", null, 1);
        this.context = context;
        database = getWritableDatabase();
        database.delete(TABLE_NAME, "_id NOT IN (SELECT _id FROM " + TABLE_NAME + " ORDER BY _id DESC LIMIT ?)",
                new String[]{String.valueOf(MAX_ROWS)});
    }

    /**
     * Made again when DevOps was installed in another application (a new process or test).
     */
    public static synchronized LogDataManager getInstance() {
        if (INSTANCE == null || INSTANCE.context != DevOps.getContext()) {
            INSTANCE = new LogDataManager(DevOps.getContext());
        }
        return INSTANCE;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "_level INTEGER, _time INTEGER, _type TEXT, _tag TEXT, _content TEXT, _thread TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS " + TABLE_NAME + "_type_index ON " + TABLE_NAME + "(_type)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static long insert(DbLogItem item) {
        ContentValues values = new ContentValues();
        values.put("_level", item.level);
        values.put("_time", item.timestamp);
        values.put("_type", item.type);
        values.put("_tag", item.tag);
        values.put("_content", item.content);
        values.put("_thread", item.thread);
        long id = getInstance().database.insert(TABLE_NAME, null, values);
        item.id = id;
        return id;
    }

    public static void clearLogs() {
        getInstance().database.delete(TABLE_NAME, null, null);
    }

    public static DbLogItem getLog(long id) {
        Cursor cursor = getInstance().database.query(TABLE_NAME, null, "_id = ?",
                new String[]{String.valueOf(id)}, null, null, null);
        try {
            return cursor.moveToFirst() ? read(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Newest first. Null or empty types and keyword mean no filter; the keyword matches tag or
     * content.
     */
    public static List<DbLogItem> queryLogs(List<String> types, String keyword, int limit) {
        StringBuilder where = new StringBuilder();
        List<String> args = new ArrayList<>();
        if (types != null && !types.isEmpty()) {
            where.append("_type IN (");
            for (int i = 0; i < types.size(); i++) {
                where.append(i == 0 ? "?" : ",?");
                args.add(types.get(i));
            }
            where.append(")");
        }
        if (!TextUtils.isEmpty(keyword)) {
            if (where.length() > 0) where.append(" AND ");
            where.append("(_tag LIKE ? OR _content LIKE ?)");
            args.add("%" + keyword + "%");
            args.add("%" + keyword + "%");
        }
        Cursor cursor = getInstance().database.query(TABLE_NAME, null,
                where.length() == 0 ? null : where.toString(), args.toArray(new String[0]),
                null, null, "_id DESC", String.valueOf(limit));
        List<DbLogItem> items = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                items.add(read(cursor));
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    private static DbLogItem read(Cursor cursor) {
        DbLogItem item = new DbLogItem();
        item.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        item.level = cursor.getInt(cursor.getColumnIndexOrThrow("_level"));
        item.timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("_time"));
        item.time = item.timestamp;
        item.type = cursor.getString(cursor.getColumnIndexOrThrow("_type"));
        item.tag = cursor.getString(cursor.getColumnIndexOrThrow("_tag"));
        item.content = cursor.getString(cursor.getColumnIndexOrThrow("_content"));
        item.thread = cursor.getString(cursor.getColumnIndexOrThrow("_thread"));
        return item;
    }
}
