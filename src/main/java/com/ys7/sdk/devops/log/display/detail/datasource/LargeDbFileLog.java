package com.ys7.sdk.devops.log.display.detail.datasource;

import com.ys7.sdk.devops.log.DbTableLogItem;
import com.ys7.sdk.devops.log.LogItem;

import java.util.Arrays;

/**
 * The rows of one SQLite table, one line a row. table is "database path#table name".
 */
public class LargeDbFileLog extends LogDetailDataSource {

    public LargeDbFileLog(String table) {
        this(new DbTableLogItem(table, false).build());
    }

    private LargeDbFileLog(LogItem item) {
        super(Arrays.asList(item.getText().split("\n")), item, null);
    }
}
