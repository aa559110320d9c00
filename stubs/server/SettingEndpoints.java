// Stand-in for the cloud side of the device settings screens: the arming switch of the app server,
// the company's bought cloud algorithms (none), the card recording mode, the battery camera's work mode and its plans, the alarm
// sound plans and volume, a device config value (written), device switches by type, the detection sensitivity, the video encoding, and the
// device's alarm sound and its custom alarm voices (upload address and put, list, add, rename, delete).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.route;

/**
 * Each device starts in work mode 0 with no plans and with two custom voices ("门铃", "欢迎光临"); the voice calls
 * answer in the open platform's {meta:{code,message}} form.
 */
public final class SettingEndpoints {

    /** Card recording mode per "serial/channelNo". */
    public static final Map<String, Integer> RECORD_MODES = new ConcurrentHashMap<>();
    /** Work mode per "serial/channelNo". */
    public static final Map<String, Integer> WORK_MODES = new ConcurrentHashMap<>();
    /** Work-mode plans per "serial/channelNo": the JSON array last set. */
    public static final Map<String, JsonElement> WORK_MODE_PLANS = new ConcurrentHashMap<>();
    /** Alarm sound plans per "serial/channelNo": the timingPlans array last set. */
    public static final Map<String, JsonElement> VOICE_PLANS = new ConcurrentHashMap<>();
    /** Alarm volume per "serial/channelNo" (50 until set). */
    public static final Map<String, Integer> VOLUMES = new ConcurrentHashMap<>();
    /** Device config values per "serial/channelNo/key". */
    public static final Map<String, String> CONFIGS = new ConcurrentHashMap<>();
    /** Device switches per "serial/channelNo/type": 1 on, 0 off. */
    public static final Map<String, Integer> SWITCH_STATUS = new ConcurrentHashMap<>();
    /** Detection sensitivity per serial. */
    public static final Map<String, Integer> SENSITIVITY = new ConcurrentHashMap<>();
    /** Video encoding per "serial/channelNo/main" or ".../sub". */
    public static final Map<String, String> ENCODES = new ConcurrentHashMap<>();
    /** Voice files put, by name, with their size. */
    public static final Map<String, Integer> UPLOADS = new ConcurrentHashMap<>();
    /** Custom voices per serial. */
    public static final Map<String, List<JsonObject>> VOICES = new ConcurrentHashMap<>();
    /** The alarm sound set per serial: "soundType/voiceId" (0 intrusion, 1 default, 2 none, 3 a custom voice, 4 by plan). */
    public static final Map<String, String> ALARM_SOUNDS = new ConcurrentHashMap<>();

    private static int nextVoiceId = 1;

    private SettingEndpoints() {
    }

    public static void register() {
        RECORD_MODES.clear();
        WORK_MODES.clear();
        WORK_MODE_PLANS.clear();
        VOICES.clear();
        ALARM_SOUNDS.clear();
        UPLOADS.clear();
        CONFIGS.clear();
        SENSITIVITY.clear();
        SWITCH_STATUS.clear();
        ENCODES.clear();
        VOICE_PLANS.clear();
        VOLUMES.clear();

        // ---- app server: arming switch
        route("POST", "/api/resource/device/defence", r -> {
            AccountEndpoints.requireUser(r);
            State.Device d = State.device(r.param("deviceSerial", ""));
            if (d == null) {
                return fail("20002", "设备不存在");
            }
            d.defence = r.intParam("defence", 0);
            return ok(null);
        });

        // ---- app server: the company's bought cloud algorithms (none); channel activation is VideoSettingEndpoints'
        route("POST", "/api/resource/cloud/market/algorithm/list", r -> {
            AccountEndpoints.requireUser(r);
            return ok(new JsonArray());
        });

        // ---- card recording mode (1 all day, 0 on alarm only; all day until set): the open platform reads it, the
        // app server sets it
        route("POST", "/api/lapp/device/fullday/record/switch/status", r -> {
            String serial = r.param("deviceSerial", "");
            if (State.device(serial) == null) {
                return fail("20002", "设备不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("enable", RECORD_MODES.getOrDefault(serial + "/1", 1) == 1);
            return StubServer.envelope(o);
        });
        route("POST", "/api/resource/device/sdvideo/switch", r -> {
            AccountEndpoints.requireUser(r);
            if (State.device(r.param("deviceSerial", "")) == null) {
                return fail("20002", "设备不存在");
            }
            RECORD_MODES.put(key(r), r.intParam("status", 1));
            return ok(null);
        });

        // ---- app server: battery camera work mode
        route("POST", "/api/resource/device/workmode/get", r -> {
            AccountEndpoints.requireUser(r);
            if (State.device(r.param("deviceSerial", "")) == null) {
                return fail("20002", "设备不存在");
            }
            return ok(WORK_MODES.getOrDefault(key(r), 0));
        });
        route("POST", "/api/resource/device/workmode/set", r -> {
            AccountEndpoints.requireUser(r);
            if (State.device(r.param("deviceSerial", "")) == null) {
                return fail("20002", "设备不存在");
            }
            WORK_MODES.put(key(r), r.intParam("mode", 0));
            return ok(null);
        });
        route("POST", "/api/resource/device/workmode/plan/get", r -> {
            AccountEndpoints.requireUser(r);
            if (State.device(r.param("deviceSerial", "")) == null) {
                return fail("20002", "设备不存在");
            }
            return ok(WORK_MODE_PLANS.getOrDefault(key(r), new JsonArray()));
        });
        route("POST", "/api/resource/device/workmode/plan/set", r -> {
            AccountEndpoints.requireUser(r);
            if (State.device(r.param("deviceSerial", "")) == null) {
                return fail("20002", "设备不存在");
            }
            JsonElement plan = r.json.get("plan");
            WORK_MODE_PLANS.put(key(r), plan == null || plan.isJsonNull() ? new JsonArray() : plan);
            return ok(null);
        });

        // ---- app server: alarm sound plans (timed prompt voices) and volume
        route("POST", "/api/resource/device/voice/plan/get", r -> {
            AccountEndpoints.requireUser(r);
            if (State.device(r.param("deviceSerial", "")) == null) {
                return fail("20002", "设备不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("enable", 1);
            o.add("timingPlans", VOICE_PLANS.getOrDefault(key(r), new JsonArray()));
            return ok(o);
        });
        route("POST", "/api/resource/device/voice/plan/set", r -> {
            AccountEndpoints.requireUser(r);
            if (State.device(r.param("deviceSerial", "")) == null) {
                return fail("20002", "设备不存在");
            }
            JsonElement plans = r.json.get("timingPlans");
            VOICE_PLANS.put(key(r), plans == null || plans.isJsonNull() ? new JsonArray() : plans);
            return ok(null);
        });
        route("POST", "/api/resource/device/volume/get", r -> {
            AccountEndpoints.requireUser(r);
            if (State.device(r.param("deviceSerial", "")) == null) {
                return fail("20002", "设备不存在");
            }
            return ok(VOLUMES.getOrDefault(key(r), 50));
        });
        route("POST", "/api/resource/device/volume/set", r -> {
            AccountEndpoints.requireUser(r);
            if (State.device(r.param("deviceSerial", "")) == null) {
                return fail("20002", "设备不存在");
            }
            VOLUMES.put(key(r), r.intParam("volume", 50));
            return ok(null);
        });

        // ---- open platform: a device config value (night vision mode ...)
        route("PUT", "/api/route/device/devconfig/keyValue/{deviceSerial}/{channelNo}/op", r -> {
            if (State.device(r.param("deviceSerial", "")) == null) {
                return fail("20002", "设备不存在");
            }
            CONFIGS.put(key(r) + "/" + r.param("key", ""), r.param("value", ""));
            return ok(null);
        });

        // ---- open platform: a device switch by type (301 the alarm light remind ...)
        route("PUT", "/api/route/device/status/{deviceSerial}/{channelNo}/{enable}/{type}/switchStatus", r -> {
            if (State.device(r.param("deviceSerial", "")) == null) {
                return fail("20002", "设备不存在");
            }
            SWITCH_STATUS.put(key(r) + "/" + r.param("type", ""), r.intParam("enable", 0));
            JsonObject o = new JsonObject();
            o.addProperty("msg", "操作成功");
            return StubServer.envelope(o);
        });

        // ---- open platform: detection sensitivity (0 off .. 6, 3 until set) and video encoding
        route("POST", "/api/lapp/device/algorithm/config/get", r -> {
            String serial = r.param("deviceSerial", "");
            if (State.device(serial) == null) {
                return fail("20002", "设备不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("type", "0");
            o.addProperty("channel", 1);
            o.addProperty("value", SENSITIVITY.getOrDefault(serial, 3));
            JsonArray list = new JsonArray();
            list.add(o);
            return ok(list);
        });
        route("POST", "/api/lapp/device/algorithm/config/set", r -> {
            String serial = r.param("deviceSerial", "");
            if (State.device(serial) == null) {
                return fail("20002", "设备不存在");
            }
            SENSITIVITY.put(serial, r.intParam("value", 3));
            return ok(true);
        });
        route("PUT", "/api/deviceconfig/toB/v3/devconfig/video/encode", r -> {
            if (State.device(r.param("deviceSerial", "")) == null) {
                return meta(20002, "设备不存在", null);
            }
            if (r.intParam("setMain", 0) == 1) {
                ENCODES.put(key(r) + "/main", r.param("encode", ""));
            }
            if (r.intParam("setSub", 0) == 1) {
                ENCODES.put(key(r) + "/sub", r.param("encode", ""));
            }
            return meta(200, "操作成功", null);
        });

        // ---- app server: where a recorded voice is put (a signed address on this server) and the put itself
        route("POST", "/api/resource/device/voice/policy", r -> {
            AccountEndpoints.requireUser(r);
            String base = "http://" + r.headers.get("Host").get(0) + "/voice/";
            String name = "v" + State.newId() + ".amr";
            JsonObject o = new JsonObject();
            o.addProperty("signPutUrl", base + "upload/" + name);
            o.addProperty("signGetUrl", base + name);
            return ok(o);
        });
        route("PUT", "/voice/upload/{name}", r -> {
            UPLOADS.put(r.param("name", ""), r.body == null ? 0 : r.body.length());
            return "";
        });

        // ---- open platform: the device's alarm sound (the remind screen's 保存)
        route("PUT", "/api/route/alarm/v3/devices/{deviceSerial}/alarm/sound", r -> {
            String serial = r.param("deviceSerial", "");
            if (State.device(serial) == null) {
                return meta(20002, "设备不存在", null);
            }
            ALARM_SOUNDS.put(serial, r.intParam("soundType", 1) + "/" + r.intParam("voiceId", 0));
            return meta(200, "设置成功", null);
        });

        // ---- open platform: custom alarm voices
        route("GET", "/api/route/voice/v3/devices/voices", r -> {
            String serial = r.param("deviceSerial", "");
            if (State.device(serial) == null) {
                return meta(20002, "设备不存在", null);
            }
            JsonObject o = meta(200, "操作成功");
            o.add("voiceInfos", StubServer.GSON.toJsonTree(voices(serial)));
            return StubServer.GSON.toJson(o);
        });
        route("POST", "/api/route/voice/v3/devices/voices", r -> {
            String serial = r.param("deviceSerial", "");
            if (State.device(serial) == null) {
                return meta(20002, "设备不存在", null);
            }
            JsonObject v = voice(r.param("voiceName", ""), r.param("voiceUrl", ""));
            voices(serial).add(v);
            return meta(200, "添加成功", v);
        });
        route("PUT", "/api/route/voice/v3/devices/voices", r -> {
            JsonObject v = findVoice(r);
            if (v == null) {
                return meta(20002, "语音不存在", null);
            }
            v.addProperty("voiceName", r.param("voiceName", ""));
            return meta(200, "修改成功", v);
        });
        route("DELETE", "/api/route/voice/v3/devices/voices", r -> {
            JsonObject v = findVoice(r);
            if (v == null) {
                return meta(20002, "语音不存在", null);
            }
            voices(r.param("deviceSerial", "")).remove(v);
            return meta(200, "删除成功", null);
        });
    }

    private static String key(StubServer.Request r) {
        return r.param("deviceSerial", "") + "/" + r.param("channelNo", "1");
    }

    private static synchronized List<JsonObject> voices(String serial) {
        return VOICES.computeIfAbsent(serial, s -> {
            List<JsonObject> list = new CopyOnWriteArrayList<>();
            list.add(voice("门铃", "http://127.0.0.1/voice/1.mp3"));
            list.add(voice("欢迎光临", "http://127.0.0.1/voice/2.mp3"));
            return list;
        });
    }

    private static synchronized JsonObject voice(String name, String url) {
        JsonObject v = new JsonObject();
        v.addProperty("voiceId", nextVoiceId++);
        v.addProperty("voiceName", name);
        v.addProperty("voiceUrl", url);
        return v;
    }

    private static JsonObject findVoice(StubServer.Request r) {
        String serial = r.param("deviceSerial", "");
        if (State.device(serial) == null) {
            return null;
        }
        int id = r.intParam("voiceId", -1);
        for (JsonObject v : voices(serial)) {
            if (v.get("voiceId").getAsInt() == id) {
                return v;
            }
        }
        return null;
    }

    private static JsonObject meta(int code, String message) {
        JsonObject o = new JsonObject();
        JsonObject meta = new JsonObject();
        meta.addProperty("code", code);
        meta.addProperty("message", message);
        o.add("meta", meta);
        return o;
    }

    private static String meta(int code, String message, JsonObject voiceInfo) {
        JsonObject o = meta(code, message);
        if (voiceInfo != null) {
            o.add("voiceInfo", voiceInfo);
        }
        return StubServer.GSON.toJson(o);
    }
}
