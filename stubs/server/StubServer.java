// Stand-in for the cloud API server the app talks to (app server, account/openauth pages and the
// open platform): a small HTTP server on 127.0.0.1 with in-memory State, for runs and tests.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The stand-in server. {@link #start()} seeds {@link State}, registers the routes of every
 * {@code server.*Endpoints} class (each has a static {@code register()}) and listens on a free port of
 * 127.0.0.1. Routes are {@code route("POST", "/api/x/{id}/y", handler)}; a {@code {name}} segment
 * matches any one segment and lands in the params. A handler returns the JSON body; it throws
 * {@link HttpError} for another HTTP status (401 for a bad bearer token).
 */
public final class StubServer {

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Answers one request with the response body (JSON). */
    public interface Handler {
        String handle(Request request) throws Exception;
    }

    /** Ends the request with an HTTP status other than 200. */
    public static class HttpError extends RuntimeException {
        public final int status;

        public HttpError(int status, String body) {
            super(body);
            this.status = status;
        }
    }

    /** Ends the request with a body that is not JSON (a picture, a file), of the given content type. */
    public static class RawBody extends HttpError {
        final String type;
        final byte[] bytes;

        public RawBody(String type, byte[] bytes) {
            super(200, "");
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One received request: method, path, params (path, query, form and top-level JSON fields), body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, List<String>> headers;
        public final String body;
        /** The body parsed as a JSON object, or an empty object. */
        public final JsonObject json;

        Request(String method, String path, Map<String, String> params, Map<String, List<String>> headers, String body,
                JsonObject json) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.headers = headers;
            this.body = body;
            this.json = json;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        public long longParam(String name, long def) {
            try {
                return Long.parseLong(params.get(name));
            } catch (Exception e) {
                return def;
            }
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (Exception e) {
                return def;
            }
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        /** The token of the "Authorization: Bearer ..." header, or null. */
        public String bearer() {
            String h = header("Authorization");
            return h != null && h.startsWith("Bearer ") ? h.substring(7) : null;
        }
    }

    /** A request as the server saw it, for tests. */
    public static final class Seen {
        public final String method;
        public final String path;
        public final String authorization;
        public final String query;
        public final int status;

        Seen(String method, String path, String authorization, String query, int status) {
            this.method = method;
            this.path = path;
            this.authorization = authorization;
            this.query = query;
            this.status = status;
        }

        @Override
        public String toString() {
            return method + " " + path + " -> " + status;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.parts = split(path);
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != parts.length) {
                return null;
            }
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    private static final List<Route> ROUTES = new CopyOnWriteArrayList<>();
    private static final List<Seen> SEEN = Collections.synchronizedList(new ArrayList<>());

    private final HttpServer server;

    private StubServer(HttpServer server) {
        this.server = server;
    }

    /** Adds (or replaces) the route for method and path. */
    public static void route(String method, String path, Handler handler) {
        String[] parts = split(path);
        for (Route r : ROUTES) {
            if (r.method.equals(method) && String.join("/", r.parts).equals(String.join("/", parts))) {
                ROUTES.remove(r);
            }
        }
        ROUTES.add(new Route(method, path, handler));
    }

    /** Seeds the state, registers all endpoint files and starts on a free port of 127.0.0.1. */
    public static StubServer start() {
        State.reset();
        ROUTES.clear();
        SEEN.clear();
        registerEndpoints();
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            http.createContext("/", StubServer::handle);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            return new StubServer(http);
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    /** "http://127.0.0.1:PORT", written as the app's hosts are (UrlConstants.HTTP_HOST): no "/" at the end. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The requests answered so far, oldest first. */
    public static List<Seen> seen() {
        synchronized (SEEN) {
            return new ArrayList<>(SEEN);
        }
    }

    /** The common envelope of the app server: code "200", the message in the app's language and the data. */
    public static String ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("msg", "操作成功");
        o.add("data", GSON.toJsonTree(data));
        return GSON.toJson(o);
    }

    /** The common envelope with an error code and message. */
    public static String fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return GSON.toJson(o);
    }

    /** Adds code/msg to an object whose other fields the caller filled. */
    public static String envelope(JsonObject o) {
        if (!o.has("code")) {
            o.addProperty("code", "200");
        }
        if (!o.has("msg")) {
            o.addProperty("msg", "操作成功");
        }
        return GSON.toJson(o);
    }

    private static void registerEndpoints() {
        for (String name : endpointClassNames()) {
            try {
                Class.forName(name).getMethod("register").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register " + name, e);
            }
        }
    }

    /** Every class server.*Endpoints next to this one (a folder of classes or a jar). */
    private static List<String> endpointClassNames() {
        List<String> names = new ArrayList<>();
        URL url = StubServer.class.getResource("StubServer.class");
        try {
            if (url != null && "file".equals(url.getProtocol())) {
                File dir = new File(url.toURI()).getParentFile();
                String[] files = dir.list();
                if (files != null) {
                    for (String f : files) {
                        if (f.endsWith("Endpoints.class") && !f.contains("$")) {
                            names.add("server." + f.substring(0, f.length() - 6));
                        }
                    }
                }
            } else if (url != null && "jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                Enumeration<JarEntry> en = jar.entries();
                while (en.hasMoreElements()) {
                    String n = en.nextElement().getName();
                    if (n.startsWith("server/") && n.endsWith("Endpoints.class") && !n.contains("$")) {
                        names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot list endpoint classes", e);
        }
        Collections.sort(names);
        return names;
    }

    private static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String out;
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        RawBody raw = null;
        try {
            String body = read(ex.getRequestBody());
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            JsonObject json = new JsonObject();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String trimmed = body.trim();
            if (trimmed.startsWith("{")) {
                try {
                    json = JsonParser.parseString(trimmed).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                        JsonElement v = e.getValue();
                        params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? null : v.toString());
                    }
                } catch (RuntimeException ignored) {
                    // not JSON after all
                }
            } else if (type == null || type.contains("x-www-form-urlencoded")) {
                parseForm(body, params);
            }
            String[] parts = split(URLDecoder.decode(path, "UTF-8"));
            Handler handler = null;
            for (Route r : ROUTES) {
                Map<String, String> vars = r.match(method, parts);
                if (vars != null) {
                    params.putAll(vars);
                    handler = r.handler;
                    break;
                }
            }
            if (handler == null) {
                status = 404;
                out = fail("404", "no route " + method + " " + path);
            } else {
                Request request = new Request(method, path, params, ex.getRequestHeaders(), body, json);
                out = handler.handle(request);
            }
        } catch (RawBody e) {
            raw = e;
            out = "";
        } catch (HttpError e) {
            status = e.status;
            out = e.getMessage();
        } catch (Exception e) {
            status = 500;
            out = fail("500", String.valueOf(e));
        }
        SEEN.add(new Seen(method, path, ex.getRequestHeaders().getFirst("Authorization"),
                ex.getRequestURI().getRawQuery(), status));
        byte[] bytes = raw != null ? raw.bytes : (out == null ? "" : out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", raw != null ? raw.type : "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return new String(bos.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static String[] split(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        if (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.isEmpty() ? new String[0] : p.split("/");
    }
}
