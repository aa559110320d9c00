/*
 * Wraps a stored log row as a method-timing log entry. The constructor parses the row's JSON
 * content into a MethodMonitorInfo with a shared Gson instance. getSummary builds a three-line
 * class, method and duration text from that info and caches it after the first call. Every other
 * accessor reads straight from the wrapped DbLogItem, so getRawData, getContent and getText all
 * return the same unparsed JSON.
 */
package com.ys7.sdk.devops.log.runtime;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ys7.sdk.devops.log.LogItem;
import com.ys7.sdk.devops.log.data.DbLogItem;

public class MethodMonitorLogItem implements LogItem {

    private final DbLogItem dbItem;
    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Stays null when parsing fails, and getSummary checks for that case.
     */
    private MethodMonitorInfo info = null;
    private String summary;

    public MethodMonitorLogItem(DbLogItem dbItem) {
        this.dbItem = dbItem;
        // A parse exception is printed and swallowed, so the item can still be listed; info is
        // then left null.
        try {
            this.info = gson.fromJson(dbItem.content, new TypeToken<MethodMonitorInfo>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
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
        // Without parsed info, the summary falls back to a prefixed copy of the raw content, and
        // this fallback is not cached.
        if (info == null) {
            return "解析异常，原始数据：" + dbItem.content;
        }

        // 摘要只在首次访问时拼接
        if (summary != null) {
            return summary;
        }

        // For example, class "A", method "b" and tookMs 12 give "A", "b" and "耗时:12ms", joined by
        // the platform line separator.
        summary = info.clazzName + System.lineSeparator() +
                info.methodName + System.lineSeparator() +
                "耗时:" + info.tookMs + "ms";
        return summary;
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
