package com.ys7.sdk.devops.log;

/**
 * One log entry as the console and the detail page show it.
 */
public interface LogItem {

    /**
     * Styled text of the entry for the list, the filter text highlighted; null for plain.
     */
    CharSequence format(String filterText);

    String getTag();

    String getRawData();

    /** Short text for the list row. */
    String getSummary();

    int getLevel();

    long getTimestamp();

    String getContent();

    long getId();

    String getType();

    /** Full text for the detail page. */
    String getText();

    String getThread();
}
