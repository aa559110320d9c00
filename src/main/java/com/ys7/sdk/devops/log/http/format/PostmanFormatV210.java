/*
 * Plain data holders mirroring the structure of a Postman collection export. A collection has info
 * and a list of items, and each item holds one request with a method, headers, URL parts and a
 * JSON body. No behaviour is attached; callers fill and read the public fields directly.
 */
package com.ys7.sdk.devops.log.http.format;

import androidx.annotation.Keep;

import java.util.List;

import org.json.JSONObject;

@Keep
public class PostmanFormatV210 {

    public PostmanInfo info;
    public List<PostmanItem> item;

    public static class PostmanInfo {
        public String name;
        public String id;
        public String schema;
    }

    public static class PostmanItem {
        public String name;
        public PostmanRequest request;
        public Object[] event;
    }

    public static class PostmanRequest {
        public String method;
        public List<PostmanHeader> headers;
        public PostmanUrl url;
        public JSONObject body;
    }

    public static class PostmanHeader {
        public String key;
        public String value;
        public String description;
    }

    public static class PostmanUrl {
        public String raw;
        public String protocol;
        public List<String> host;
        public List<String> path;
        public List<PostmanQuery> query;
    }

    public static class PostmanBody {
        public String mode;
        public String raw;
    }

    public static class PostmanQuery {
        public String key;
        public String value;
    }
}
