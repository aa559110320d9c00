package com.ys7.sdk.devops.log;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The rows of one database table as a text log item, one line a row. For SQLite, table is
 * "database path#table name".
 */
public class DbTableLogItem {

    private static final int MAX_ROWS = 5000;
    private final String table;
    private final boolean realm;

    public DbTableLogItem(String table, boolean realm) {
        this.table = table;
        this.realm = realm;
    }

    public LogItem build() {
        if (realm) {
            return new TextLogItem("DB", table, "Realm 数据库不在本应用中，无法读取表 " + table);
        }
        int split = table.lastIndexOf('#');
        if (split < 0) {
            return new TextLogItem("DB", table, "无效的表名：" + table);
        }
        String path = table.substring(0, split);
        String name = table.substring(split + 1);
        StringBuilder builder = new StringBuilder();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
            // A table name cannot be a bound parameter: it is quoted as an identifier.
            cursor = db.rawQuery("SELECT * FROM \"" + name.replace("\"", "\"\"") + "\" LIMIT " + MAX_ROWS, null);
            String[] columns = cursor.getColumnNames();
            builder.append(android.text.TextUtils.join("\t", columns)).append('\n');
            while (cursor.moveToNext()) {
                for (int i = 0; i < columns.length; i++) {
                    if (i > 0) builder.append('\t');
                    if (cursor.getType(i) == Cursor.FIELD_TYPE_BLOB) {
                        byte[] blob = cursor.getBlob(i);
                        builder.append("(blob ").append(blob == null ? 0 : blob.length).append(" bytes)");
                    } else {
                        builder.append(cursor.getString(i));
                    }
                }
                builder.append('\n');
            }
        } catch (Exception e) {
            builder.append("读取失败：").append(e);
        } finally {
            if (cursor != null) cursor.close();
            if (db != null) db.close();
        }
        return new TextLogItem("DB", name, builder.toString());
    }
}
