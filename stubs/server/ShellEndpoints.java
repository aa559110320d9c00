// Endpoints of the shell part (main tabs, mine, settings, the video-monitor app): pending protocol
// updates (and their reading), the member's menu permissions, expiring services, the cloud-market gray flag, the renter
// type, the terms notice, the device list of an organization or a group, computed from State, the
// user's do-not-disturb switch, the app's version check and its update package, the cloud-storage trial of an added
// camera, the organizations the video-monitor app's search lists.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ShellEndpoints {

    /** Menu permission codes granted to every member (live view, messages, rename, add device ...). */
    private static final int[] PERMISSIONS = {7, 8, 9, 10, 11, 14, 15, 16, 17, 18, 19, 20, 22, 23, 26, 29};

    /** Users (by id) who turned their push messages off ("isFree" 1). */
    public static final Map<Long, Integer> pushFree = new ConcurrentHashMap<>();

    /** Protocol updates the users have not read yet: updateKey -> updateTheme. */
    public static final Map<String, String> protocolUpdates = new ConcurrentHashMap<>();

    /** The app's latest version, which the version check offers to an older one. */
    public static volatile String latestVersion = "3.5.0";

    /** Devices (serial) whose cloud-storage trial was taken. */
    public static final java.util.Set<String> cloudTrials = ConcurrentHashMap.newKeySet();

    private ShellEndpoints() {
    }

    public static void register() {
        pushFree.clear();
        StubServer.route("POST", "/api/msg/user/free/info", req -> {
            State.User user = user(req);
            JsonObject o = new JsonObject();
            o.addProperty("isFree", pushFree.getOrDefault(user.id, 0));
            return StubServer.ok(o);
        });
        StubServer.route("POST", "/api/msg/user/free/update", req -> {
            pushFree.put(user(req).id, req.intParam("isFree", 0));
            return StubServer.ok(null);
        });
        protocolUpdates.clear();
        StubServer.route("POST", "/api/operation/update/warn/red/dot", req -> {
            user(req);
            JsonArray data = new JsonArray();
            protocolUpdates.forEach((key, theme) -> {
                JsonObject o = new JsonObject();
                o.addProperty("updateKey", key);
                o.addProperty("updateTheme", theme);
                data.add(o);
            });
            return StubServer.ok(data);
        });
        StubServer.route("POST", "/api/operation/update/warn/red/dot/read", req -> {
            user(req);
            protocolUpdates.remove(req.param("updateKey", ""));
            return StubServer.ok(null);
        });
        StubServer.route("POST", "/api/user/member/app/menu/info", req -> {
            user(req);
            JsonArray data = new JsonArray();
            for (int p : PERMISSIONS) {
                JsonObject o = new JsonObject();
                o.addProperty("permission", p);
                data.add(o);
            }
            return StubServer.ok(data);
        });
        StubServer.route("POST", "/api/user/serviceremind/expire/list", req -> {
            user(req);
            return StubServer.ok(new JsonArray());
        });
        StubServer.route("POST", "/api/resource/algorithm/gray/user", req -> {
            user(req);
            return StubServer.ok(0);
        });
        StubServer.route("POST", "/api/user/member/user/org/info", req -> {
            State.User user = user(req);
            State.Member member = State.memberOf(user.id, user.companyId);
            JsonObject o = new JsonObject();
            o.addProperty("memberType", member != null ? member.memberType : 0);
            return StubServer.ok(o);
        });
        StubServer.route("POST", "/api/user/member/query/terms/url", req -> {
            user(req);
            JsonObject o = new JsonObject();
            o.addProperty("notice", 0);
            o.addProperty("termsUrl", "");
            return StubServer.ok(o);
        });
        StubServer.route("POST", "/api/resource/device/list", req -> {
            State.User user = user(req);
            long orgId = req.longParam("orgId", -1);
            String keyword = req.param("deviceSerialOrName");
            int status = req.intParam("status", -1);
            List<JsonObject> rows = new ArrayList<>();
            for (State.Device d : State.devices) {
                if (!inCompany(d, user.companyId) || (orgId > 0 && d.orgId != orgId)) {
                    continue;
                }
                rows.addAll(channelRows(d, keyword, status));
            }
            return page(rows, req.intParam("pageNo", 1), req.intParam("pageSize", 20));
        });
        // 版本检查 (main tabs, about): the latest version when it is newer than the one the app sends
        StubServer.Handler version = req -> {
            JsonObject meta = new JsonObject();
            meta.addProperty("code", 200);
            JsonObject o = new JsonObject();
            o.add("meta", meta);
            String latest = latestVersion;
            if (newer(latest, req.header("clientVersion"))) {
                JsonObject info = new JsonObject();
                info.addProperty("latestVersion", latest);
                info.addProperty("changeLog", "V" + latest + "：问题修复与体验优化");
                info.addProperty("updatePackageUrl", "http://" + req.header("Host") + "/download/app-" + latest + ".apk");
                info.addProperty("updatePackageSize", String.valueOf(apk(latest).length));
                o.add("clientVersionInfo", info);
            }
            return StubServer.GSON.toJson(o);
        };
        StubServer.route("GET", "/v3/clients/version/lastest", version);
        StubServer.route("GET", "/v3/clients/v1/config/version/check", version);
        StubServer.route("GET", "/download/{file}", req -> {
            String file = req.param("file");
            if (!file.equals("app-" + latestVersion + ".apk")) {
                throw new StubServer.HttpError(404, StubServer.fail("404", "no file " + file));
            }
            throw new StubServer.RawBody("application/vnd.android.package-archive", apk(latestVersion));
        });
        // 云存储试用 of a just added camera: once a device
        cloudTrials.clear();
        StubServer.route("POST", "/api/resource/cloud/storage/trial", req -> {
            State.User user = user(req);
            State.Device d = State.device(req.param("deviceSerial", ""));
            if (d == null || !inCompany(d, user.companyId)) {
                return StubServer.fail("20002", "设备不存在");
            }
            if (!cloudTrials.add(d.deviceSerial)) {
                return StubServer.fail("60001", "该设备已领取过云存储试用");
            }
            return StubServer.ok(null);
        });
        // 搜索组织 (the video-monitor app's search): the organizations below parentId (0: all of the company)
        StubServer.route("POST", "/api/resource/camera/cnt/org/app/list/page", req -> {
            State.User user = user(req);
            long parentId = req.longParam("parentId", 0);
            JsonArray data = new JsonArray();
            for (State.Org g : State.orgsOf(user.companyId)) {
                if (parentId == 0 || below(g, parentId, user.companyId)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", g.id);
                    o.addProperty("name", g.name);
                    o.addProperty("parentId", g.parentId);
                    data.add(o);
                }
            }
            return StubServer.ok(data);
        });
        // the channels of the devices of the group asked (groupSerial), filtered as the device list's are
        StubServer.route("POST", "/api/resource/group/device/list", req -> {
            State.User user = user(req);
            String serial = req.param("groupSerial", "");
            String keyword = req.param("deviceSerialOrName");
            int status = req.intParam("status", -1);
            List<JsonObject> rows = new ArrayList<>();
            for (State.Group g : State.groups) {
                if (g.companyId != user.companyId || !g.serial.equals(serial)) {
                    continue;
                }
                for (String deviceSerial : g.deviceSerials) {
                    State.Device d = State.device(deviceSerial);
                    if (d != null && inCompany(d, user.companyId)) {
                        rows.addAll(channelRows(d, keyword, status));
                    }
                }
            }
            return page(rows, req.intParam("pageNo", 1), req.intParam("pageSize", 20));
        });
    }

    /** Whether the dotted version a is newer than b (a missing b is older than any). */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b == null || b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    /** The update package of a version: a small zip that names it. */
    static byte[] apk(String version) {
        try {
            java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bos)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
                zip.write(version.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bos.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean below(State.Org g, long parentId, long companyId) {
        while (g != null && g.parentId != 0) {
            if (g.parentId == parentId) {
                return true;
            }
            long up = g.parentId;
            g = null;
            for (State.Org o : State.orgsOf(companyId)) {
                if (o.id == up) {
                    g = o;
                }
            }
        }
        return false;
    }

    private static boolean inCompany(State.Device d, long companyId) {
        for (State.Org o : State.orgsOf(companyId)) {
            if (o.id == d.orgId) {
                return true;
            }
        }
        return false;
    }

    /** The rows of a device's channels of the status asked (-1 any) whose serial or name holds the keyword (if any). */
    private static List<JsonObject> channelRows(State.Device d, String keyword, int status) {
        List<JsonObject> rows = new ArrayList<>();
        for (State.Channel c : d.channels) {
            if (status >= 0 && c.status != status) {
                continue;
            }
            if (keyword != null && !keyword.isEmpty() && !d.deviceSerial.contains(keyword)
                    && (c.channelName == null || !c.channelName.contains(keyword))) {
                continue;
            }
            rows.add(deviceBean(d, c));
        }
        return rows;
    }

    private static JsonObject deviceBean(State.Device d, State.Channel c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("deviceSerial", d.deviceSerial);
        o.addProperty("channelNo", c.channelNo);
        o.addProperty("channelName", c.channelName);
        o.addProperty("status", c.status);
        if (c.status == 0) {
            // a Date field of the app's beans: ISO 8601, which the app's default Gson reads
            o.addProperty("onOfflineDateTime", java.time.Instant.ofEpochMilli(c.offlineTime).toString());
        }
        o.addProperty("isEncrypt", c.isEncrypt);
        o.addProperty("isNvr", d.isNvr);
        o.addProperty("defence", d.defence);
        o.addProperty("model", d.model);
        o.addProperty("category", d.category);
        o.addProperty("cloudStatus", -1);
        o.addProperty("diskStatus", -1);
        o.addProperty("battryStatus", -1);
        o.addProperty("serviceStatus", VideoSettingEndpoints.serviceStatus(d.deviceSerial, c.channelNo));
        return o;
    }

    /** One page (pageNo from 1) of the rows, with page.total. */
    private static String page(List<JsonObject> rows, int pageNo, int pageSize) {
        pageNo = Math.max(1, pageNo);
        pageSize = Math.max(1, pageSize);
        JsonArray data = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < rows.size() && i < pageNo * pageSize; i++) {
            data.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", rows.size());
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.add("page", page);
        return StubServer.envelope(o);
    }

    private static State.User user(StubServer.Request req) {
        State.User user = State.userOfToken(req.bearer());
        if (user == null) {
            throw new StubServer.HttpError(401, StubServer.fail("401", "token invalid"));
        }
        return user;
    }
}
