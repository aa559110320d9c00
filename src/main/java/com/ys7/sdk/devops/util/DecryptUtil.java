/*
 * Decodes binary log files made of consecutive blocks into text, either streaming grouped log
 * entries to a DecodeListener or writing the decoded bytes to another file. Both entry points load
 * the whole file into memory and use findBlockStart to locate the first block that checks out.
 * They then call decodeBlock repeatedly; each call returns the offset of the next block, or -1.
 * decodeBlock relies on checkBlock to validate a block and resynchronise after damage, and on
 * inflate for magic values 4 and 9. The static lastSeq is shared by every decode in the process.
 */
package com.ys7.sdk.devops.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

public class DecryptUtil {
    private static final String TAG = "DecryptUtil";
    /**
     * Matches the empty position just before a header like "[I][1234-": a bracketed level letter
     * followed by a bracket, four digits and a dash.
     */
    public static final String LOG_START_REGEX = "(?=\\[[IVDWEFN]\\]\\[\\d{4}-)";
    public static final int MAGIC_NUM_3 = 3;
    public static final int MAGIC_NUM_6 = 6;
    public static final int MAGIC_NUM_8 = 8;
    public static final int MAGIC_NUM_4 = 4;
    public static final int MAGIC_NUM_5 = 5;
    public static final int MAGIC_NUM_7 = 7;
    public static final int MAGIC_NUM_9 = 9;
    public static final int MAGIC_NUM_10 = 10;
    public static final int MAGIC_NUM_12 = 12;
    public static final int MAGIC_NUM_13 = 13;
    public static final int MAGIC_NUM_0 = 0;
    static class CheckResult {
        boolean valid;
        String message;

        public CheckResult(boolean valid, String message) {
            this.valid = valid;
            this.message = message;
        }
    }

    public static final Pattern LOG_START_PATTERN = Pattern.compile(LOG_START_REGEX);


    /**
     * onLine receives one complete log entry, which may span several lines and ends with a
     * newline. onComplete follows the final entry.
     */
    public interface DecodeListener {
        void onLine(String line);

        void onComplete();
    }



    public static void decodeFile(File file, final DecodeListener listener) throws IOException {
        final byte[] buffer = new byte[(int) file.length()];
        try (FileInputStream inputStream = new FileInputStream(file)) {
            final String charsetName = StandardCharsets.UTF_8.name();
            inputStream.read(buffer);

            // Level 2 demands that the candidate block and the one after it both check out,
            // lowering the chance of starting on a stray magic byte inside data.
            int seek = findBlockStart(buffer, 2);
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream((int) (file.length() * 10));

            long spTotal = 0;
            StringBuilder builderEx = new StringBuilder();
            if (-1 != seek) {
                do {
                    byteArrayOutputStream.reset();
                    seek = decodeBlock(buffer, seek, byteArrayOutputStream);
                    final String content = byteArrayOutputStream.toString(charsetName);
                    long ms = System.currentTimeMillis();
                    final String[] lines = content.split("\n");
                        spTotal += System.currentTimeMillis() - ms;
                    if (lines.length > 0) {

                        for (String line : lines) {
                            // A line longer than 50 characters with brackets at positions 0, 2, 32
                            // and 33 starts a new entry, so the text gathered so far is emitted
                            // first. Other lines are appended as continuations of the current
                            // entry.
                            if (line.length()>50 && line.charAt(0) == '['
                                    && line.charAt(2) == ']'
                                    && line.charAt(32) == ']'
                                    && line.charAt(33) == '[') {
                                if (builderEx.length()!=MAGIC_NUM_0){
                                    listener.onLine(builderEx.toString());
                                    builderEx.setLength(MAGIC_NUM_0);
                                }
                            }
                            builderEx.append(line);
                            builderEx.append("\n");
                        }
                    }
                } while (-1 != seek);
                // The last gathered entry is emitted after the final block, even if empty. When no
                // block start is found, neither listener method is called.
                listener.onLine(builderEx.toString());
                Log.d(TAG,file.getName()+"处理耗时:split content total time spent"+spTotal+"ms");
                listener.onComplete();
            }
        }
    }

    private static int readShort(byte[] src, int position) {
        //先将byte转换为无符号值 ，再移位，最后将所有字节进行或运算
        byte shortBuf[] = new byte[2];
        System.out.println(Arrays.toString(shortBuf));

        // Little-endian: bytes {0x34, 0x12} give 0x1234, always between 0 and 65535.
        return (src[position + 1] & 0xFF) << 8
                | (src[position + 0] & 0xFF);
    }

    private static int readInt(byte[] src, int position) {
        //先将byte转换为无符号值 ，再移位，最后将所有字节进行或运算
        byte shortBuf[] = new byte[4];
        System.out.println(Arrays.toString(shortBuf));

        // Little-endian over four bytes. A top byte of 0x80 or more yields a negative int, which
        // checkBlock rejects as a length.
        return (src[position + 3] & 0xFF) << 24
                | (src[position + 2] & 0xFF) << 16
                | (src[position + 1] & 0xFF) << 8
                | (src[position + 0] & 0xFF);
    }
    public static void decodeToFile(File file, File dest) {
        byte[] buffer = new byte[(int) file.length()];
        try (FileInputStream inputStream = new FileInputStream(file)) {
            inputStream.read(buffer);
            int seek = findBlockStart(buffer, 2);
            // The destination is opened before the check, so an input with no valid block still
            // leaves an empty destination file.
            try (FileOutputStream out = new FileOutputStream(dest)) {
                if (-1 == seek) {
                    return;
                }
                do {
                    seek = decodeBlock(buffer, seek, out);
                } while (-1 != seek);
                out.flush();
                inputStream.close();
                out.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static int lastSeq = 0;

    /**
     * Decodes the block at offset into out and returns where the next block starts. It returns -1
     * at the end of the buffer or on an unknown magic byte.
     */
    private static int decodeBlock(byte[] buffer, int offset, OutputStream out) throws IOException {
        if (offset >= buffer.length) {
            return -1;
        }
        //错误检验
        CheckResult checkResult = checkBlock(buffer, offset, 1);
        // The check covers only this block. On failure, the rest of the buffer is searched for the
        // next passing block, a line naming the skipped byte count is written, and decoding
        // continues there.
        if (!checkResult.valid) {
            byte[] tmp = new byte[buffer.length - offset];
            System.arraycopy(buffer, offset, tmp, 0, tmp.length);
            int len = findBlockStart(tmp, 1);
            if (-1 == len) {
                return -1;
            }
            out.write(String.format("[F]decode_log_file.py decode error len=%d, result:%s \n", len, checkResult.message).getBytes(StandardCharsets.UTF_8));
            offset += len;
        }


        byte magic = buffer[offset];
        int HEADER_LEN = -1;
        if (MAGIC_NUM_3 == magic
                || MAGIC_NUM_4 == magic
                || MAGIC_NUM_5 == magic) {
            HEADER_LEN = 4;
        } else if ((MAGIC_NUM_7 == magic)
                || (MAGIC_NUM_6 == magic)
                || (MAGIC_NUM_8 == magic)
                || (MAGIC_NUM_9 == magic)) {
            HEADER_LEN = 64;
        } else {
            out.write(String.format("in DecodeBuffer _buffer[%d]:%d != MAGIC_NUM_START\n", offset, (int) magic).getBytes(StandardCharsets.UTF_8));
            return -1;

        }

        // Layout from offset: a magic byte, a two-byte sequence at +1, two more bytes, a four-byte
        // length at +5, then HEADER_LEN bytes, the content and a 0x00 end byte. For example, with
        // HEADER_LEN 4, offset 0 and length 10, the content spans 13 to 22, the end byte is at 23,
        // and 24 is returned.
        int log_start_pos = offset + HEADER_LEN + 1 + 2 + 4 + 2;
        int log_length_pos = log_start_pos - HEADER_LEN - 4;
        int length = DecryptUtil.readInt(buffer, log_length_pos);
        byte[] tmp = new byte[length];
        int seq = DecryptUtil.readShort(buffer, log_length_pos - 2 - 2);

        // Sequences 0 and 1 are never reported as gaps. Otherwise a jump, e.g. lastSeq 5 then seq
        // 8, writes a line saying 6-7 are missing.
        if (0 != seq && 1 != seq) {
            if (0 != lastSeq && seq != lastSeq + 1) {
                out.write(String.format("[F]decode_log_file.py log seq:%d-%d is missing\n", lastSeq + 1, seq - 1).getBytes(StandardCharsets.UTF_8));
            }
        }

        // Zero leaves lastSeq untouched, so the next block is compared with the last nonzero
        // number.
        if (0 != seq) {
            lastSeq = seq;
        }

        System.arraycopy(buffer, log_start_pos, tmp, 0, tmp.length);
        try {
            // Only magic 4 and 9 transform the content, by inflating it; the other branches log or
            // print a line. In every case tmp is then written as it stands.
            if ((MAGIC_NUM_10 == buffer[offset])
                    || (MAGIC_NUM_12 == buffer[offset])
                    || (MAGIC_NUM_6 == buffer[offset])
                    || (MAGIC_NUM_7 == buffer[offset])) {
                com.tencent.mars.xlog.Log.e(DecryptUtil.class.getSimpleName(), "XLOG为加密日志，暂无法解析");

            } else if (MAGIC_NUM_13 == buffer[offset]) {
                com.tencent.mars.xlog.Log.e(DecryptUtil.class.getSimpleName(), "解压逻辑遗漏，需要补充。解密内容不完整");

            } else if ((MAGIC_NUM_4 == buffer[offset])
                    || (MAGIC_NUM_9 == buffer[offset])) {
                tmp = inflate(tmp);

            } else if (MAGIC_NUM_5 == buffer[offset]) {
                com.tencent.mars.xlog.Log.e(DecryptUtil.class.getSimpleName(), "解压逻辑遗漏，需要补充。解密内容不完整");

            } else {
                System.out.println();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //写入解密日志行
        out.write(tmp);
        return log_start_pos + length + 1;
    }

    /**
     * Scans byte by byte for a known magic value and returns the first offset where checkBlock
     * passes at the given level, or -1 if none does.
     */
    private static int findBlockStart(byte[] buffer, int checkLevel) {
        int offset;
        for (offset = 0; offset < buffer.length; offset++) {
            byte magic = buffer[offset];
            if (3 == magic
                    || MAGIC_NUM_6 == magic
                    || MAGIC_NUM_4 == magic
                    || MAGIC_NUM_5 == magic
                    || MAGIC_NUM_7 == magic
                    || MAGIC_NUM_9 == magic || MAGIC_NUM_8 == magic) {

                CheckResult result = checkBlock(buffer, offset, checkLevel);
                if (result.valid) {
                    return offset;
                }
            }
        }
        return -1;
    }

    /**
     * Validates the block at offset, and with checkLevel above 1 recurses into the following
     * block. Reaching exactly the end of the buffer counts as valid, which lets the final block
     * pass level 2.
     */
    private static CheckResult checkBlock(byte[] buffer, int offset, int checkLevel) {
        //已到缓冲区末尾，视为有效
        if (offset == buffer.length) {
            return new CheckResult(true, "");
        }

        int HEADER_LEN = -1;
        if (MAGIC_NUM_3 == buffer[offset]
                || (MAGIC_NUM_4 == buffer[offset])
                || (MAGIC_NUM_5 == buffer[offset])) {
            HEADER_LEN = 4;
        } else if ((MAGIC_NUM_7 == buffer[offset])
                        || (MAGIC_NUM_6 == buffer[offset])
                        || (MAGIC_NUM_8 == buffer[offset])
                        || (MAGIC_NUM_9 == buffer[offset])) {
            HEADER_LEN = 64;
        } else {
            return new CheckResult(false, String.format("_buffer[%d]:%d != MAGIC_NUM_START", offset, buffer[offset]));
        }

        // At least HEADER_LEN + 11 bytes must remain from offset before the length field is read.
        if (offset + HEADER_LEN + 1 + 2 + 4 + 2 + 1 + 1 > buffer.length) {
            return new CheckResult(false, String.format("offset:%d > len(buffer):%d", offset, buffer.length));
        }


        int length = DecryptUtil.readInt(buffer, offset + 1 + 2 + 2);


        if (length < 0 || length > buffer.length - (offset + HEADER_LEN + 1 + 2 + 4 + 2 + 1)) {
            return new CheckResult(false, String.format("offset:%d > len(buffer):%d", offset, buffer.length));
        }

        if (offset + HEADER_LEN + 1 + 2 + 4 + 2 + length + 1 > buffer.length) {
            return new CheckResult(false, String.format("log length:%d, end pos %d > len(buffer):%d",
                    length, offset + HEADER_LEN + 1 + 2 + 4 + 2 + length + 1, buffer.length));
        }

        // The byte right after the content must be 0x00; any other value means the length or the
        // start is wrong.
        if (buffer[offset + HEADER_LEN + 1 + 2 + 4 + 2 + length] != (byte) 0x00) {
            return new CheckResult(false, String.format("'log length:%d, buffer[%d]:%d != MAGIC_END'", length, offset + HEADER_LEN + 1 + 2 + 4 + 2 + length, buffer[offset + HEADER_LEN + 1 + 2 + 4 + 2 + length]));
        }

        if (checkLevel <= 1) {
            return new CheckResult(true, "");
        }

        int next_offset = offset + HEADER_LEN + 1 + 2 + 4 + 2 + length + 1;
        return checkBlock(buffer, next_offset, checkLevel - 1);
    }

    public static byte[] inflate(byte[] data) {
        // true selects raw deflate data with no zlib header.
        Inflater inflater = new Inflater(true);
        byte[] output = data;
        inflater.reset();
        inflater.setInput(data);
        ByteArrayOutputStream o = new ByteArrayOutputStream(data.length);
        try {
            byte[] buf = new byte[1024];
            // Inflation stops when the stream ends or all input is consumed. If it throws, the
            // original data is returned unchanged.
            while (!inflater.finished()) {
                if (inflater.getRemaining() == MAGIC_NUM_0) {
                    break;
                }
                int i = inflater.inflate(buf);
                o.write(buf, 0, i);
            }
            output = o.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                o.close();
                inflater.end();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return output;
    }
}
