package com.ys7.sdk.devops.log.http;

import android.net.Uri;

import com.google.gson.Gson;
import com.ys7.sdk.devops.log.LogItem;
import com.ys7.sdk.devops.log.data.DbLogItem;
import com.ys7.sdk.devops.log.http.format.PostmanFormatV210;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

/**
 * An HTTP log: its content is the JSON of an {@link XHttpInfo}.
 */
public class HttpLogItem implements LogItem {

    private static final Gson GSON = new Gson();
    private final DbLogItem dbItem;
    private XHttpInfo httpInfo;

    public HttpLogItem(DbLogItem dbItem) {
        this.dbItem = dbItem;
        try {
            httpInfo = GSON.fromJson(dbItem.content, XHttpInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null when the content could not be read.
     */
    public XHttpInfo getHttpInfo() {
        return httpInfo;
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
        if (httpInfo == null) {
            return dbItem.content;
        }
        String result = httpInfo.error != null ? "ERROR " + httpInfo.error : String.valueOf(httpInfo.responseCode);
        return httpInfo.method + " " + result + " " + httpInfo.tookMs + "ms\n" + httpInfo.url;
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
        if (httpInfo == null) {
            return dbItem.content;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("URL: ").append(httpInfo.url).append('\n');
        builder.append("Method: ").append(httpInfo.method).append('\n');
        builder.append("Protocol: ").append(httpInfo.protocol).append('\n');
        builder.append("Took: ").append(httpInfo.tookMs).append("ms\n");
        builder.append("\n---------- Request Headers ----------\n");
        appendHeaders(builder, httpInfo.requestHeaders);
        builder.append("\n---------- Request Body ----------\n");
        builder.append(httpInfo.requestBody == null ? "" : httpInfo.requestBody).append('\n');
        builder.append("\n---------- Response ----------\n");
        if (httpInfo.error != null) {
            builder.append("Error: ").append(httpInfo.error).append('\n');
        } else {
            builder.append("Code: ").append(httpInfo.responseCode).append(' ')
                    .append(httpInfo.responseMessage == null ? "" : httpInfo.responseMessage).append('\n');
        }
        builder.append("\n---------- Response Headers ----------\n");
        appendHeaders(builder, httpInfo.responseHeaders);
        builder.append("\n---------- Response Body ----------\n");
        builder.append(httpInfo.responseBody == null ? "" : httpInfo.responseBody).append('\n');
        return builder.toString();
    }

    private static void appendHeaders(StringBuilder builder, Map<String, String> headers) {
        if (headers == null) {
            return;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
        }
    }

    @Override
    public String getThread() {
        return dbItem.thread;
    }

    /**
     * The request as a Postman v2.1 collection of one item.
     */
    public String toPostmanJson() {
        if (httpInfo == null) {
            return "{}";
        }
        PostmanFormatV210 format = new PostmanFormatV210();
        format.info = new PostmanFormatV210.PostmanInfo();
        format.info.name = "MDP-" + dbItem.id;
        format.info.id = String.valueOf(dbItem.id);
        format.info.schema = "https://schema.getpostman.com/json/collection/v2.1.0/collection.json";
        PostmanFormatV210.PostmanItem item = new PostmanFormatV210.PostmanItem();
        item.name = httpInfo.url;
        item.request = new PostmanFormatV210.PostmanRequest();
        item.request.method = httpInfo.method;
        item.request.headers = new ArrayList<>();
        if (httpInfo.requestHeaders != null) {
            for (Map.Entry<String, String> entry : httpInfo.requestHeaders.entrySet()) {
                PostmanFormatV210.PostmanHeader header = new PostmanFormatV210.PostmanHeader();
                header.key = entry.getKey();
                header.value = entry.getValue();
                item.request.headers.add(header);
            }
        }
        item.request.url = new PostmanFormatV210.PostmanUrl();
        item.request.url.raw = httpInfo.url;
        item.request.url.query = new ArrayList<>();
        try {
            Uri uri = Uri.parse(httpInfo.url);
            item.request.url.protocol = uri.getScheme();
            item.request.url.host = uri.getHost() == null ? new ArrayList<>() : Arrays.asList(uri.getHost().split("\\."));
            item.request.url.path = uri.getPathSegments();
            for (String name : uri.getQueryParameterNames()) {
                PostmanFormatV210.PostmanQuery query = new PostmanFormatV210.PostmanQuery();
                query.key = name;
                query.value = uri.getQueryParameter(name);
                item.request.url.query.add(query);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        item.event = new Object[0];
        format.item = new ArrayList<>();
        format.item.add(item);
        try {
            // The body is a JSONObject, which Gson does not write as JSON: it is put in afterwards.
            JSONObject root = new JSONObject(GSON.toJson(format));
            if (httpInfo.requestBody != null) {
                JSONObject body = new JSONObject();
                body.put("mode", "raw");
                body.put("raw", httpInfo.requestBody);
                root.getJSONArray("item").getJSONObject(0).getJSONObject("request").put("body", body);
            }
            return root.toString(2);
        } catch (Exception e) {
            e.printStackTrace();
            return GSON.toJson(format);
        }
    }
}
