// Stand-in for the cloud side of live view, playback and device settings: the player SDK stand-in's device info
// (model, talk), recording search and storage calls (sdk/...), the open platform's device version, status, storage,
// switches, config values (as SettingEndpoints stored them), upgrade and arming plans, cloud recordings, and the app
// server's channel list, channel display/delete, device removal, disks, channel activation and inspection reports.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.route;

/**
 * Every device in the state records all day on its card: the device search answers one-hour segments between the
 * asked times, and the cloud search the same segments with a file id each. A device's firmware is "V5.3.0" with
 * "V5.3.2" available until it was upgraded; the upgrade finishes at once. No channel is activated at the start; the
 * company may activate ten. A device with a cloud storage plan in the state (State.Device.cloudStartTime to
 * cloudExpireTime, seeded for C00000002) has cloud recordings: one-hour files up to now, the hour being recorded a shorter one. Inspection reports are kept from their creation (ids from 600) and marked when submitted.
 */
public final class VideoSettingEndpoints {

    public static final String CURRENT_VERSION = "V5.3.0 build 230101";
    public static final String LATEST_VERSION = "V5.3.2 build 230601";

    /** Serials whose firmware was upgraded. */
    static final Map<String, Boolean> UPGRADED = new ConcurrentHashMap<>();
    /** Arming plan per serial: the JSON array of {startTime,endTime,week} last set, and its switch. */
    static final Map<String, String> PLANS = new ConcurrentHashMap<>();
    static final Map<String, Integer> PLAN_ENABLE = new ConcurrentHashMap<>();
    /** Hidden (display off) channels per "serial/channelNo". */
    static final Map<String, Boolean> HIDDEN = new ConcurrentHashMap<>();
    /** Switch states per "serial/name" (light, sound, mirror). */
    static final Map<String, String> SWITCHES = new ConcurrentHashMap<>();
    /** Channels activated against the company's quota, per "serial/channelNo". */
    static final Map<String, Boolean> ACTIVATED = new ConcurrentHashMap<>();
    /** Inspection reports by id: the created report (JSON body) with "submitted" once submitted. */
    static final Map<Long, JsonObject> REPORTS = new ConcurrentHashMap<>();
    /** Channels the company may still activate. */
    public static int activeRemain = 10;

    private static final long HOUR = 3600_000L;

    private VideoSettingEndpoints() {
    }

    public static void register() {
        UPGRADED.clear();
        PLANS.clear();
        PLAN_ENABLE.clear();
        HIDDEN.clear();
        SWITCHES.clear();
        ACTIVATED.clear();
        REPORTS.clear();
        activeRemain = 10;

        // ---- player SDK stand-in (EZOpenSDK): recordings and storage
        route("GET", "/sdk/records/device", r -> {
            if (State.device(r.param("deviceSerial", "")) == null) {
                return fail("120002", "设备不存在");
            }
            return ok(segments(r.longParam("startTime", 0), r.longParam("endTime", 0), false));
        });
        route("GET", "/sdk/records/cloud", r -> {
            if (State.device(r.param("deviceSerial", "")) == null) {
                return fail("120002", "设备不存在");
            }
            return ok(segments(r.longParam("startTime", 0), r.longParam("endTime", 0), true));
        });
        route("GET", "/sdk/storage/status", r -> {
            if (State.device(r.param("deviceSerial", "")) == null) {
                return fail("120002", "设备不存在");
            }
            JsonArray list = new JsonArray();
            JsonObject disk = new JsonObject();
            disk.addProperty("index", 0);
            disk.addProperty("name", "SD1");
            disk.addProperty("status", 0);
            disk.addProperty("formattingRate", 0);
            list.add(disk);
            return ok(list);
        });
        route("GET", "/sdk/storage/format", r -> State.device(r.param("deviceSerial", "")) == null
                ? fail("120002", "设备不存在") : ok(new JsonArray()));
        route("GET", "/sdk/device/info", r -> {
            State.Device d = State.device(r.param("deviceSerial", ""));
            if (d == null) {
                return fail("120002", "设备不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("deviceType", d.model);
            o.addProperty("supportTalk", d.supportTalk);
            o.addProperty("status", d.status);
            o.addProperty("defence", d.defence);
            // the capability string: talk at position 2, the device's other capabilities at theirs, the rest unset (empty)
            int last = d.capabilities.keySet().stream().reduce(2, Math::max);
            StringBuilder ext = new StringBuilder();
            for (int i = 1; i <= last; i++) {
                ext.append(i > 1 ? "|" : "").append(i == 2 ? String.valueOf(d.supportTalk) : d.capabilities.containsKey(i) ? d.capabilities.get(i).toString() : "");
            }
            o.addProperty("supportExtShort", ext.toString());
            return ok(o);
        });

        // ---- open platform
        route("POST", "/api/lapp/device/version/info", r -> {
            String serial = r.param("deviceSerial", "");
            if (State.device(serial) == null) {
                return fail("20002", "设备不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("currentVersion", UPGRADED.containsKey(serial) ? LATEST_VERSION : CURRENT_VERSION);
            o.addProperty("latestVersion", LATEST_VERSION);
            return ok(o);
        });
        route("POST", "/api/device/upgrade", r -> {
            String serial = r.param("deviceSerial", "");
            JsonObject result = new JsonObject();
            if (State.device(serial) == null) {
                result.addProperty("code", "20002");
                result.addProperty("msg", "设备不存在");
            } else {
                UPGRADED.put(serial, true);
                result.addProperty("code", "200");
                result.addProperty("msg", "操作成功");
            }
            JsonObject o = new JsonObject();
            o.add("result", result);
            return StubServer.GSON.toJson(o);
        });
        route("POST", "/api/lapp/device/upgrade/status", r -> {
            String serial = r.param("deviceSerial", "");
            if (State.device(serial) == null) {
                return fail("20002", "设备不存在");
            }
            JsonObject o = new JsonObject();
            // 0 upgrading, 1 restarting, 2 done, 3 failed
            o.addProperty("status", UPGRADED.containsKey(serial) ? 2 : 3);
            o.addProperty("progress", UPGRADED.containsKey(serial) ? 100 : 0);
            return ok(o);
        });
        route("POST", "/api/lapp/device/status/get", r -> {
            State.Device d = State.device(r.param("deviceSerial", ""));
            if (d == null) {
                return fail("20002", "设备不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("diskNum", 1);
            o.addProperty("diskState", "0");
            o.addProperty("nvrDiskNum", d.isNvr == 1 ? 1 : 0);
            return ok(o);
        });
        route("POST", "/api/lapp/cloud/storage/device/info", r -> {
            State.Device d = State.device(r.param("deviceSerial", ""));
            if (d == null) {
                return fail("20002", "设备不存在");
            }
            boolean on = d.cloudExpireTime > 0;
            JsonObject o = new JsonObject();
            o.addProperty("status", cloudStatus(d));
            o.addProperty("expireTime", d.cloudExpireTime);
            // days left until the expiry (below 0 once expired), and the plan's length
            o.addProperty("validDays", on ? days(d.cloudExpireTime - System.currentTimeMillis()) : 0);
            o.addProperty("totalDays", on ? days(d.cloudExpireTime - d.cloudStartTime) : 0);
            return ok(o);
        });
        route("GET", "/api/route/device/devconfig/keyValue/{deviceSerial}/{channelNo}/op", r ->
                State.device(r.param("deviceSerial", "")) == null ? fail("20002", "设备不存在") : ok(configValue(r)));
        route("POST", "/api/lapp/device/light/switch/set", r -> setSwitch(r, "light"));
        route("POST", "/api/lapp/device/sound/switch/set", r -> setSwitch(r, "sound"));
        route("POST", "/api/lapp/device/ptz/mirror", r -> State.device(r.param("deviceSerial", "")) == null
                ? fail("20002", "设备不存在") : ok(null));
        route("POST", "/api/v3/das/device/defence", r -> {
            State.Device d = State.device(r.param("deviceSerial", ""));
            if (d == null) {
                return fail("20002", "设备不存在");
            }
            String on = r.param("status", r.param("isDefence", ""));
            d.defence = "true".equals(on) || "1".equals(on) ? 1 : 0;
            return ok(null);
        });
        route("GET", "/api/deviceconfig/toB/v3/devconfig/v2/allPlan", r -> {
            String serial = r.param("deviceSerial", "");
            JsonObject o = new JsonObject();
            JsonObject meta = new JsonObject();
            if (State.device(serial) == null) {
                meta.addProperty("code", 20002);
                o.add("meta", meta);
                return StubServer.GSON.toJson(o);
            }
            meta.addProperty("code", 200);
            o.add("meta", meta);
            JsonArray infos = new JsonArray();
            JsonObject info = new JsonObject();
            info.addProperty("enable", PLAN_ENABLE.getOrDefault(serial, 0));
            info.add("timingPlanBasicInfos", JsonParser.parseString(PLANS.getOrDefault(serial, "[]")));
            infos.add(info);
            o.add("timingPlanInfos", infos);
            return StubServer.GSON.toJson(o);
        });
        route("PUT", "/api/route/deviceConfig/toB/v3/devconfig/v1/defence", r -> {
            String serial = r.param("deviceSerial", "");
            JsonObject o = new JsonObject();
            JsonObject meta = new JsonObject();
            if (State.device(serial) == null) {
                meta.addProperty("code", 20002);
            } else {
                String plans = r.param("timerDefenceQos", r.body == null || r.body.isEmpty() ? "[]" : r.body);
                PLANS.put(serial, plans);
                PLAN_ENABLE.put(serial, r.intParam("enable", 1));
                meta.addProperty("code", 200);
            }
            o.add("meta", meta);
            return StubServer.GSON.toJson(o);
        });
        route("POST", "/api/lapp/device/video/local/time", r -> {
            String serial = r.param("deviceSerial", "");
            if (State.device(serial) == null) {
                return fail("20002", "设备不存在");
            }
            JsonArray days = new JsonArray();
            Calendar c = Calendar.getInstance();
            for (int i = 0; i < 3; i++) {
                JsonObject day = new JsonObject();
                day.addProperty("hasVideo", true);
                day.addProperty("date", String.format("%1$tY-%1$tm-%1$td", c));
                day.addProperty("channelNo", r.intParam("channelNo", 1));
                day.addProperty("deviceSerial", serial);
                days.add(day);
                c.add(Calendar.DAY_OF_MONTH, -1);
            }
            return ok(days);
        });
        route("GET", "/api/route/clouds/videoDays", r -> ok(new JsonArray()));
        // cloud recordings of the device with a plan: one-hour files up to now (the last one up to now)
        route("POST", "/api/lapp/video/by/time", r -> {
            String serial = r.param("deviceSerial", "");
            State.Device d = State.device(serial);
            if (d == null) {
                return fail("20002", "设备不存在");
            }
            JsonArray files = new JsonArray();
            if (d.cloudExpireTime > 0) {
                long end = Math.min(r.longParam("endTime", 0), System.currentTimeMillis());
                for (com.google.gson.JsonElement e : segments(r.longParam("startTime", 0), end, true)) {
                    JsonObject f = e.getAsJsonObject();
                    f.addProperty("deviceSerial", serial);
                    f.addProperty("channelNo", r.intParam("channelNo", 1));
                    files.add(f);
                }
            }
            return ok(files);
        });

        // ---- inspection reports: pictures uploaded, report created, then submitted
        route("POST", "/api/service/inspection/upload", r -> {
            AccountEndpoints.requireUser(r);
            JsonObject data = new JsonObject();
            data.addProperty("url", "http://127.0.0.1/inspection/" + System.nanoTime() + ".jpg");
            return meta("200", data);
        });
        route("POST", "/api/service/inspection/epic", r -> {
            AccountEndpoints.requireUser(r);
            JsonObject report = r.json == null || r.json.size() == 0 ? new JsonObject() : r.json.deepCopy();
            long id = 600 + REPORTS.size();
            report.addProperty("submitted", false);
            REPORTS.put(id, report);
            return meta("200", new com.google.gson.JsonPrimitive(id));
        });
        route("PUT", "/api/service/inspection/epic/submit", r -> {
            AccountEndpoints.requireUser(r);
            JsonObject report = REPORTS.get(r.longParam("id", -1));
            if (report == null) {
                return meta("404", null);
            }
            report.addProperty("submitted", true);
            return meta("200", null);
        });

        // ---- app server: channels, disks, removal, activation
        route("POST", "/api/resource/camera/list/page", r -> {
            AccountEndpoints.requireUser(r);
            State.Device d = State.device(r.param("deviceSerial", ""));
            if (d == null) {
                return fail("20002", "设备不存在");
            }
            String isDelete = r.param("isDelete", "");
            List<JsonObject> rows = new ArrayList<>();
            int hidden = 0;
            for (State.Channel c : d.channels) {
                boolean h = HIDDEN.containsKey(d.deviceSerial + "/" + c.channelNo);
                if (h) {
                    hidden++;
                }
                if (!isDelete.isEmpty() && (("1".equals(isDelete)) != h)) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", c.id);
                o.addProperty("deviceSerial", d.deviceSerial);
                o.addProperty("channelNo", c.channelNo);
                o.addProperty("channelName", c.channelName);
                o.addProperty("status", c.status);
                o.addProperty("isDelete", h ? 1 : 0);
                o.addProperty("model", d.model);
                o.addProperty("cloudStatus", cloudStatus(d));
                o.addProperty("expireTime", d.cloudExpireTime);
                rows.add(o);
            }
            JsonObject body = new JsonObject();
            body.addProperty("code", "200");
            body.addProperty("msg", "操作成功");
            body.add("data", StubServer.GSON.toJsonTree(rows));
            JsonObject page = new JsonObject();
            page.addProperty("total", rows.size());
            body.add("page", page);
            body.addProperty("delCount", hidden);
            return StubServer.GSON.toJson(body);
        });
        route("POST", "/api/resource/camera/display", r -> {
            AccountEndpoints.requireUser(r);
            State.Device d = State.device(r.param("deviceSerial", ""));
            if (d == null) {
                return fail("20002", "设备不存在");
            }
            boolean hide = r.intParam("isDelete", 0) == 1;
            for (String no : r.param("listChannelNo", r.param("channelNos", "")).split(",")) {
                if (no.trim().isEmpty()) {
                    continue;
                }
                if (hide) {
                    HIDDEN.put(d.deviceSerial + "/" + no.trim(), true);
                } else {
                    HIDDEN.remove(d.deviceSerial + "/" + no.trim());
                }
            }
            return ok(null);
        });
        route("POST", "/api/resource/camera/delete", r -> {
            AccountEndpoints.requireUser(r);
            State.Device d = State.device(r.param("deviceSerial", ""));
            if (d == null) {
                return fail("20002", "设备不存在");
            }
            int no = r.intParam("channelNo", -1);
            d.channels.removeIf(c -> c.channelNo == no);
            return ok(null);
        });
        route("POST", "/api/resource/v2/device/remove", r -> {
            AccountEndpoints.requireUser(r);
            State.Device d = State.device(r.param("deviceSerial", ""));
            if (d == null) {
                return fail("20002", "设备不存在");
            }
            State.devices.remove(d);
            return ok(null);
        });
        route("POST", "/api/resource/device/disk/detail", r -> {
            AccountEndpoints.requireUser(r);
            if (State.device(r.param("deviceSerial", "")) == null) {
                return fail("20002", "设备不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("diskCapacity", "64G");
            JsonArray status = new JsonArray();
            JsonObject disk = new JsonObject();
            disk.addProperty("formattingRate", "0");
            disk.addProperty("index", "1");
            disk.addProperty("name", "SD1");
            disk.addProperty("status", "0");
            status.add(disk);
            o.add("storageStatus", status);
            return ok(o);
        });
        route("POST", "/api/resource/device/active/limit/remain", r -> {
            AccountEndpoints.requireUser(r);
            JsonObject o = new JsonObject();
            o.addProperty("devicExistNum", activeRemain);
            return ok(o);
        });
        route("POST", "/api/resource/camera/activate", r -> {
            AccountEndpoints.requireUser(r);
            JsonArray list = JsonParser.parseString(r.param("cameraList", "[]")).getAsJsonArray();
            if (activeRemain < list.size()) {
                return fail("60045", "激活数不足");
            }
            for (int i = 0; i < list.size(); i++) {
                JsonObject c = list.get(i).getAsJsonObject();
                if (State.device(c.get("deviceSerial").getAsString()) == null) {
                    return fail("20002", "设备不存在");
                }
                ACTIVATED.put(c.get("deviceSerial").getAsString() + "/" + c.get("channelNo").getAsInt(), true);
                activeRemain--;
            }
            return ok(null);
        });
        route("POST", "/api/resource/cloud/storage/synchro", r -> {
            AccountEndpoints.requireUser(r);
            return State.device(r.param("deviceSerial", "")) == null ? fail("20002", "设备不存在") : ok(null);
        });
        // no cloud backup space for any device: meta 200 without data
        route("POST", "/api/backup/device/namespace/query", r -> {
            JsonObject o = new JsonObject();
            JsonObject meta = new JsonObject();
            meta.addProperty("code", 200);
            o.add("meta", meta);
            return StubServer.GSON.toJson(o);
        });
        route("POST", "/api/resource/device/watermark", r -> {
            AccountEndpoints.requireUser(r);
            JsonObject o = new JsonObject();
            o.addProperty("enabled", 0);
            o.add("content", new JsonArray());
            return ok(o);
        });
    }

    /** The inspection report created under id, or null. */
    public static JsonObject report(long id) {
        return REPORTS.get(id);
    }

    /** The inspection service's envelope: meta.code and data. */
    private static String meta(String code, com.google.gson.JsonElement data) {
        JsonObject o = new JsonObject();
        JsonObject meta = new JsonObject();
        meta.addProperty("code", code);
        meta.addProperty("message", "200".equals(code) ? "操作成功" : "操作失败");
        o.add("meta", meta);
        if (data != null) {
            o.add("data", data);
        }
        return StubServer.GSON.toJson(o);
    }

    /** Activates a channel as the activation call does (for tests that start from an activated channel). */
    public static void activate(String serial, int channelNo) {
        ACTIVATED.put(serial + "/" + channelNo, true);
    }

    /**
     * A device config value as its readers parse it, the JSON text {"valueInfo": ...}: for Alarm_Voice the voice id of
     * the alarm sound last set (0, no custom voice, before), for Alarm_Sound_Mode its soundType (0, intrusion, before),
     * for another key the value last written (the night vision mode before any change: black and white, as the screen's
     * first choice).
     */
    private static String configValue(StubServer.Request r) {
        String key = r.param("key", "");
        String serial = r.param("deviceSerial", "");
        JsonObject o = new JsonObject();
        String sound = SettingEndpoints.ALARM_SOUNDS.getOrDefault(serial, "0/0");
        if ("Alarm_Voice".equals(key)) {
            o.addProperty("valueInfo", Integer.parseInt(sound.substring(sound.indexOf('/') + 1)));
        } else if ("Alarm_Sound_Mode".equals(key)) {
            o.addProperty("valueInfo", Integer.parseInt(sound.substring(0, sound.indexOf('/'))));
        } else {
            String start = "NightVision_Model".equals(key) ? "{\"graphicType\":0,\"luminance\":50,\"duration\":90}" : null;
            o.addProperty("valueInfo", SettingEndpoints.CONFIGS.getOrDefault(serial + "/" + r.param("channelNo", "1") + "/" + key, start));
        }
        return StubServer.GSON.toJson(o);
    }

    /** 1 when the channel was activated against the quota, else 0 (the camera info's serviceStatus). */
    public static int serviceStatus(String serial, int channelNo) {
        return ACTIVATED.containsKey(serial + "/" + channelNo) ? 1 : 0;
    }

    /** The cloud storage status of the device's plan: 1 running, 2 expired, -1 none. */
    public static int cloudStatus(State.Device d) {
        return d.cloudExpireTime == 0 ? -1 : d.cloudExpireTime > System.currentTimeMillis() ? 1 : 2;
    }

    /** Whole days in a span, a begun day counting as one (-2.5 days gives -2). */
    static int days(long millis) {
        return (int) Math.ceil(millis / (24.0 * HOUR));
    }

    /** One-hour segments from start to end (at most 24, the last one up to end); cloud ones carry a file id. */
    static JsonArray segments(long start, long end, boolean cloud) {
        JsonArray list = new JsonArray();
        int n = 0;
        for (long t = start; t < end && n < 24; t += HOUR, n++) {
            JsonObject o = new JsonObject();
            o.addProperty("startTime", t);
            o.addProperty("endTime", Math.min(t + HOUR - 1, end));
            if (cloud) {
                o.addProperty("fileId", "cloud-" + t);
            }
            list.add(o);
        }
        return list;
    }

    private static String setSwitch(StubServer.Request r, String name) {
        String serial = r.param("deviceSerial", "");
        if (State.device(serial) == null) {
            return fail("20002", "设备不存在");
        }
        SWITCHES.put(serial + "/" + name, r.param("enable", ""));
        return ok(null);
    }
}
