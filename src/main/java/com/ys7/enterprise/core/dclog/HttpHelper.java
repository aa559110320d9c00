/*
 * Posts log JSON strings as one JSON array to baseUrl plus a fixed path. It returns the HTTP
 * status so LogCore can decide whether to delete, keep or postpone records. Negative results mark
 * local failures: -1 for a null or empty list, -2 when no base URL is set, -3 when an exception
 * was thrown. LogCore.create calls init, and EzvizLog sets the base URL.
 */
package com.ys7.enterprise.core.dclog;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

class HttpHelper {

    /**
     * Used for both the connect timeout and the read timeout.
     */
    private static final int TIMEOUT_MS = 20000;
    private static Context context;
    private static LogCore core;

    private static String baseUrl;
    private static SSLSocketFactory sslSocketFactory;

    static void init(Context context, LogCore core) {
        HttpHelper.context = context;
        HttpHelper.core = core;
    }

    static void setBaseUrl(String baseUrl) {
        HttpHelper.baseUrl = baseUrl;
    }

    static int send(List<String> logs) {
        return send(logs, null);
    }

    static int send(List<String> logs, String systemName) {
        if (logs == null || logs.size() == 0) {
            return -1;
        }
        HttpURLConnection connection = null;
        BufferedOutputStream out = null;
        try {
            String url = buildUrl();
            if (TextUtils.isEmpty(url)) {
                return -2;
            }
            if (!TextUtils.isEmpty(systemName)) {
                if (url.contains("?")) {
                    url += "&systemName=" + systemName;
                } else {
                    url += "?systemName=" + systemName;
                }
            }
            URL reportUrl = new URL(url);
            connection = (HttpURLConnection) reportUrl.openConnection();
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (connection instanceof HttpsURLConnection) {
                HttpsURLConnection https = (HttpsURLConnection) connection;
            }
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Charset", "UTF-8");
            // More than ten entries are gzip-compressed: eleven go compressed, ten go as plain
            // application/json. Either way the body is '[', then the entries joined by ',', then
            // ']'. Each entry must therefore already be valid JSON.
            if (logs.size() > 10) { // gzip
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("Content-Encoding", "gzip");
                connection.setRequestProperty("Accept-Encoding", "gzip");
                // The gzip trailer is written on close, so the stream is closed before the
                // response code is read.
                out = new BufferedOutputStream(new GZIPOutputStream(connection.getOutputStream()));
                out.write('[');
                int i = 0;
                for (String log : logs) {
                    if (i > 0) {
                        out.write(',');
                    }
                    // getBytes encodes with the platform default charset.
                    out.write(log.getBytes());
                    i++;

                    LogHelper.debug("http submit gz > " + i + " " + log);
                }
                out.write(']');
                out.flush();
                out.close();
                out = null;
            } else { // no gzip
                connection.setRequestProperty("Content-Type", "application/json");
                out = new BufferedOutputStream(connection.getOutputStream());
                out.write('[');
                int i = 0;
                for (String log : logs) {
                    if (i > 0) {
                        out.write(',');
                    }
                    out.write(log.getBytes());
                    i++;

                }
                out.write(']');
                out.flush();
                out.close();
                out = null;
            }

            // Every status, including 4xx and 5xx, is returned unchanged. Only an exception leads
            // to -3.
            int responseCode = connection.getResponseCode();

            return responseCode;
        } catch (Exception e) {
            LogHelper.error(e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ex) {
                    LogHelper.error(ex);
                }
            }

            // The response stream is opened and closed before disconnecting. For an error status
            // getInputStream throws, and that exception is only logged.
            if (connection != null) {
                try {

                    InputStream in = connection.getInputStream();
                    if (in != null) {
                        in.close();
                        in = null;
                    }
                } catch (IOException e) {
                    LogHelper.error(e);
                }
                connection.disconnect();

            }
        }
        return -3;
    }

    /**
     * Returns null when baseUrl is unset or empty, which send turns into -2.
     */
    private static String buildUrl() {
        if (TextUtils.isEmpty(baseUrl)) {
            return null;
        }
        return baseUrl + "/multistatistics.do";
    }

}
