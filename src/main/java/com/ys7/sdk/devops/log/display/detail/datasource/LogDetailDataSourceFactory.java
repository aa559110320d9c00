package com.ys7.sdk.devops.log.display.detail.datasource;

import com.ys7.sdk.devops.log.LogItem;
import com.ys7.sdk.devops.util.DecryptUtil;
import com.ys7.sdk.devops.util.xlog.DecryptException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LogDetailDataSourceFactory {

    /**
     * Lines of a log item's full text; an empty source for a missing item.
     */
    public static LogDetailDataSource create(LogItem item) {
        List<String> lines = new ArrayList<>();
        if (item != null && item.getText() != null) {
            lines.addAll(Arrays.asList(item.getText().split("\n")));
        }
        return new LogDetailDataSource(lines, item, null);
    }

    /**
     * Lines of a text file.
     */
    public static LogDetailDataSource create(File file) {
        return new LogDetailDataSource(readLines(file), null, file);
    }

    /**
     * Entries of an xlog file; a file that holds no xlog blocks is read as plain text (YLog writes
     * its day files so).
     */
    public static LogDetailDataSource createXlog(File file) throws DecryptException {
        final List<String> lines = new ArrayList<>();
        try {
            DecryptUtil.decodeFile(file, new DecryptUtil.DecodeListener() {
                @Override
                public void onLine(String line) {
                    lines.add(line);
                }

                @Override
                public void onComplete() {
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (lines.isEmpty()) {
            lines.addAll(readLines(file));
        }
        return new LogDetailDataSource(lines, null, file);
    }

    private static List<String> readLines(File file) {
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            lines.add("读取失败：" + e);
        }
        return lines;
    }
}
