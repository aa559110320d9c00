package com.ys7.sdk.devops.log;

import com.ys7.sdk.devops.log.data.DbLogItem;
import com.ys7.sdk.devops.log.http.HttpLogItem;
import com.ys7.sdk.devops.log.runtime.MethodMonitorLogItem;

public class LogItemFactory {

    /**
     * The item class that reads the stored row's type; null for a null row.
     */
    public static LogItem create(DbLogItem dbItem) {
        if (dbItem == null) {
            return null;
        }
        if (YLog.TYPE_HTTP.equals(dbItem.type)) {
            return new HttpLogItem(dbItem);
        }
        if (YLog.TYPE_METHOD.equals(dbItem.type)) {
            return new MethodMonitorLogItem(dbItem);
        }
        return new DefaultLogItem(dbItem);
    }
}
