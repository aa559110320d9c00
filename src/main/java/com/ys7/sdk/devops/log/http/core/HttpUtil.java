/*
 * Static helpers for inspecting OkHttp traffic: decoding URLs, flattening headers, classifying
 * content types, sniffing whether a body looks like text, pulling the host out of a URL and
 * spotting content encodings. Each method is stateless and stands alone.
 */
package com.ys7.sdk.devops.log.http.core;

import androidx.annotation.NonNull;

import java.io.EOFException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;

import okio.Buffer;

public class HttpUtil {
    /**
     * Returns an empty string for null and the undecoded input if the UTF-8 charset is rejected.
     */
    public static String decodeUrl(String url) {
        if (url == null)
            return "";
        String decoded = url;
        try {
            decoded = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decoded;
    }

    @NonNull
    public static Map<String, String> headersToMap(Headers headers) {
        Map<String, String> headersMap = new HashMap<>();
        int headerCount = headers.size();
        for (int i = 0; i < headerCount; i++) {
            try {
                // Names and values are trimmed. When a header name repeats, the later value
                // overwrites the earlier one, so only the last survives.
                headersMap.put(headers.name(i).trim(), headers.value(i).trim());
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        return headersMap;
    }

    public static boolean isImage(String contentType) {
        ResourceTypeHelper helper = new ResourceTypeHelper();
        ResourceType resourceType = contentType != null ? helper.getResourceType(contentType) : null;
        return resourceType == ResourceType.IMAGE;
    }

    public static boolean isMultipart(String contentType) {
        ResourceTypeHelper helper = new ResourceTypeHelper();

        ResourceType resourceType = contentType != null ? helper.getResourceType(contentType) : null;
        return resourceType == ResourceType.MULTIPART;
    }

    public static boolean isVideo(String contentType) {
        if (contentType == null) return false;
        return contentType.contains("video");
    }

    public static boolean isPrintable(Buffer buffer) {
        try {
            // Copying at most 64 bytes into a separate buffer leaves the caller's buffer unread.
            // Up to 16 code points are then checked, and an empty buffer counts as printable.
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // Tabs and newlines pass because they are whitespace, while control bytes such as
                // NUL mark the body as binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    public static String extractDomain(String url) {
        String domain = "";
        if (url == null || url.trim().equals(""))
            return domain;

        Pattern p = Pattern.compile("(?<=//|)((\\w)+\\.)+\\w+");
        Matcher m = p.matcher(url);
        if (m.find()) {
            domain = m.group();
        }
        return domain;
    }

    public static boolean isCompressed(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        // True for any encoding other than identity or gzip, compared without case. For example,
        // "br" gives true, while "GZIP" or a missing header gives false.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity") && !contentEncoding.equalsIgnoreCase("gzip");
    }
}
