package com.ys7.sdk.devops.log;

import com.ys7.sdk.devops.log.data.DbLogItem;

/**
 * A plain log line of the store.
 */
public class DefaultLogItem implements LogItem {

    private final DbLogItem dbItem;

    public DefaultLogItem(DbLogItem dbItem) {
        this.dbItem = dbItem;
    }

    @Override
    public CharSequence format(String filterText) {
        return null;
    }

    @Override
    public String getTag() {
        return dbItem.tag;
    }

    @Override
    public String getRawData() {
        return dbItem.content;
    }

    @Override
    public String getSummary() {
        return dbItem.content;
    }

    @Override
    public int getLevel() {
        return dbItem.level;
    }

    @Override
    public long getTimestamp() {
        return dbItem.timestamp;
    }

    @Override
    public String getContent() {
        return dbItem.content;
    }

    @Override
    public long getId() {
        return dbItem.id;
    }

    @Override
    public String getType() {
        return dbItem.type;
    }

    @Override
    public String getText() {
        return dbItem.content;
    }

    @Override
    public String getThread() {
        return dbItem.thread;
    }
}
