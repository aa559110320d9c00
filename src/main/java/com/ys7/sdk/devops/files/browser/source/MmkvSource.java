package com.ys7.sdk.devops.files.browser.source;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Contents of one MMKV data file. MMKV keeps no value types in its file, so the readable runs of
 * the file (keys and string values, 2 characters or more) are shown in order.
 */
public class MmkvSource {

    private static final MmkvSource INSTANCE = new MmkvSource();
    private File file;
    private final List<String> entries = new ArrayList<>();

    public static MmkvSource getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the file; with reload false, a file read before is kept as it was.
     */
    public synchronized void load(File file, boolean reload) {
        if (!reload && file.equals(this.file)) {
            return;
        }
        this.file = file;
        entries.clear();
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = in.read(data);
            int start = -1;
            for (int i = 0; i <= read; i++) {
                boolean printable = i < read && (data[i] >= 0x20 || data[i] < 0) && data[i] != 0x7f;
                if (printable && start < 0) {
                    start = i;
                } else if (!printable && start >= 0) {
                    if (i - start >= 2) {
                        entries.add(new String(data, start, i - start, StandardCharsets.UTF_8));
                    }
                    start = -1;
                }
            }
        } catch (Exception e) {
            entries.add("读取失败：" + e);
        }
    }

    public synchronized File getFile() {
        return file;
    }

    public synchronized List<String> getEntries() {
        return new ArrayList<>(entries);
    }
}
