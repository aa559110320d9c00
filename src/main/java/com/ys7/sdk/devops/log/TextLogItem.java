package com.ys7.sdk.devops.log;

/**
 * A log item made of a text (a table dump, an MMKV dump), not of a stored row.
 */
public class TextLogItem implements LogItem {

    private final String type;
    private final String tag;
    private final String text;
    private final long timestamp = System.currentTimeMillis();

    public TextLogItem(String type, String tag, String text) {
        this.type = type;
        this.tag = tag;
        this.text = text;
    }

    @Override
    public CharSequence format(String filterText) {
        return null;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public String getRawData() {
        return text;
    }

    @Override
    public String getSummary() {
        return tag;
    }

    @Override
    public int getLevel() {
        return android.util.Log.INFO;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String getContent() {
        return text;
    }

    @Override
    public long getId() {
        return -1;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getThread() {
        return "";
    }
}
