/*
 * Keeps log entries in a local SQLite table inside its own database file, through one lazily
 * created helper instance. getInstance builds the helper from the DevOps context on first use and
 * opens a writable database at once, which makes SQLite run onCreate to build the table and its
 * index when the file is new. insert writes one DbLogItem per row and clearLogs empties the table.
 * onUpgrade does nothing, so the schema stays at version 1.
 */
package com.ys7.sdk.devops.log.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ys7.sdk.devops.DevOps;

@Deprecated
public class TempLogDataManager extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "temp_LogTable";
    public static final String INDEX_NAME = "temp_LogTable_index";
    private static TempLogDataManager INSTANCE;
    public static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME +
            " (_id INTEGER PRIMARY KEY AUTOINCREMENT," +// 0
            "_level INTEGER," +// 1
            "_time INTEGER," +// 2
            "_type TEXT," +// 3
            "_tag TEXT," +// 4
            "_content TEXT)";// 5

    /**
     * The composite index covers every column except the auto-increment _id, in level, time, type,
     * tag, content order.
     */
    public static final String CREATE_INDEX_SQL = "CREATE INDEX IF NOT EXISTS " + INDEX_NAME + " ON "
            + TABLE_NAME + "(" +
            "_level,_time,_type,_tag,_content)";

    private SQLiteDatabase database;


    private TempLogDataManager(Context context) {
        super(context, "temp_LogData.db", null, 1);
        // Opening the database here, rather than per call, means insert and clearLogs share this
        // one connection held by the singleton.
        database = getWritableDatabase();
    }
    public static void clearLogs() {
        getInstance().database.execSQL("DELETE FROM  " + TABLE_NAME);
    }


    public static TempLogDataManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TempLogDataManager(DevOps.getContext());
        }
        return INSTANCE;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
        db.execSQL(CREATE_INDEX_SQL);
    }

    public void insert(DbLogItem dbLogItem) {
        ContentValues values = new ContentValues();
        values.put("_time",dbLogItem.time);
        values.put("_level",dbLogItem.level);
        values.put("_type",dbLogItem.type);
        values.put("_tag",dbLogItem.tag);
        values.put("_content",dbLogItem.content);
        database.insert(TABLE_NAME,null,values);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
