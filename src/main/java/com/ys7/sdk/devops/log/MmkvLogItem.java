package com.ys7.sdk.devops.log;

import com.ys7.sdk.devops.files.browser.source.MmkvSource;

import java.io.File;

/**
 * The MMKV file loaded in {@link MmkvSource} as a text log item.
 */
public class MmkvLogItem {

    public LogItem build() {
        MmkvSource source = MmkvSource.getInstance();
        File file = source.getFile();
        StringBuilder builder = new StringBuilder();
        for (String entry : source.getEntries()) {
            builder.append(entry).append('\n');
        }
        return new TextLogItem("MMKV", file == null ? "" : file.getName(), builder.toString());
    }
}
