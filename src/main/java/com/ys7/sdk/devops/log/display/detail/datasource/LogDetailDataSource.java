package com.ys7.sdk.devops.log.display.detail.datasource;

import android.text.TextUtils;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.LogItem;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Lines of one log source for the detail page, with keyword search. The lines are read when the
 * source is made (off the main thread); {@link #load} only reports that they are there.
 */
public class LogDetailDataSource {

    public interface Callback<T> {
        void onResult(T result);
    }

    /** Reported by findNext/findPrevious when there is no keyword. */
    public static final int NO_KEYWORD = -2;

    protected final List<String> lines;
    protected final LogItem logItem;
    protected File file;
    private final List<Integer> matches = new ArrayList<>();
    private String keyword;
    private int current = -1;

    public LogDetailDataSource(List<String> lines, LogItem logItem, File file) {
        this.lines = lines;
        this.logItem = logItem;
        this.file = file;
    }

    public void load(Callback<Object> callback) {
        callback.onResult(this);
    }

    public long size() {
        return lines.size();
    }

    public String get(int position) {
        return position >= 0 && position < lines.size() ? lines.get(position) : null;
    }

    public LogItem getLogItem() {
        return logItem;
    }

    /**
     * The file of the source; for a source that is no file, its lines written to a cache file.
     */
    public File getFile() {
        if (file == null || !file.exists()) {
            File dst = new File(DevOps.getContext().getCacheDir(), "mdp_log_" + System.currentTimeMillis() + ".txt");
            try (FileOutputStream out = new FileOutputStream(dst)) {
                for (String line : lines) {
                    out.write(line.getBytes(StandardCharsets.UTF_8));
                    out.write('\n');
                }
                file = dst;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public void search(boolean caseSensitive, String keyword) {
        this.keyword = keyword;
        matches.clear();
        current = -1;
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        String key = caseSensitive ? keyword : keyword.toLowerCase();
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            if (line == null) continue;
            if ((caseSensitive ? line : line.toLowerCase()).contains(key)) {
                matches.add(i);
            }
        }
    }

    /**
     * The next matching line after the last one found (or after the row before {@code from}
     * when none was found yet); -1 when there is none.
     */
    public void findNext(Callback<Integer> callback, int from) {
        if (TextUtils.isEmpty(keyword)) {
            callback.onResult(NO_KEYWORD);
            return;
        }
        int start = current >= 0 ? current : Math.max(from, 0) - 1;
        for (int idx : matches) {
            if (idx > start) {
                current = idx;
                callback.onResult(idx);
                return;
            }
        }
        callback.onResult(-1);
    }

    /**
     * The matching line before the last one found (or before {@code from}); -1 when there is none.
     */
    public void findPrevious(Callback<Integer> callback, int from) {
        if (TextUtils.isEmpty(keyword)) {
            callback.onResult(NO_KEYWORD);
            return;
        }
        int start = current >= 0 ? current : from + 1;
        for (int i = matches.size() - 1; i >= 0; i--) {
            int idx = matches.get(i);
            if (idx < start) {
                current = idx;
                callback.onResult(idx);
                return;
            }
        }
        callback.onResult(-1);
    }
}
