// Stand-in for the cloud side of adding devices: probing a serial, adding it to the company, the setup steps of a
// model, the device types to pick from, high-risk confirmation, activation of a new device, the organisation's device
// list and tree, and the air-conditioner gateway's LAN API (the app reaches it through the setting KEY_IRACC_HOST).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.route;

/**
 * Devices that are not yet in the state answer by their serial, so a test picks the case it needs:
 * <ul>
 * <li>verify code: every new device's code is {@link #VERIFY_CODE};</li>
 * <li>"OFF…": off line until a network setup ran for it (the SDK stand-ins' isDeviceConfigured);</li>
 * <li>"OFFWIRE…": off line, set up by cable only (on line once plugged in); "OFFWAVE…": set up by Wi-Fi or sound wave;</li>
 * <li>"OTHER…": on line and added by another account; "OFFOTHER…": off line and added by another account;</li>
 * <li>"RISK…": a high-risk device (probe 60085, add 60058) until confirmed on line or off line;</li>
 * <li>"RISKON…": a high-risk device that stays on line (its off-line confirmation fails);</li>
 * <li>"LIMIT…": the company may add no more devices (60045); "WEAK…": its code must change first (60066);</li>
 * <li>"NEW…": a new device, not yet activated: its probe carries the activation capabilities until it is activated
 * with a password; once its stream password is set too, it stands in the activating user's company;</li>
 * <li>"NONE…": no such device in the cloud: the probe answers 20002 without a model, and the serial's app query
 * saas-60091 (the user picks the device type);</li>
 * <li>"NVR…": a recorder with four channels; any other serial: a camera with one channel.</li>
 * </ul>
 * A device already in the state is "added by you" (20017).
 */
public final class DeviceAddingEndpoints {

    public static final String VERIFY_CODE = "ABCDEF";
    public static final String MODEL = "CS-C6N-A0-1C2WFR";

    /** Serials whose high-risk state was confirmed. */
    static final Set<String> CONFIRMED_RISK = ConcurrentHashMap.newKeySet();
    /** Serials whose activation challenge was given out, with the challenge. */
    static final Map<String, String> CHALLENGES = new ConcurrentHashMap<>();
    /** Serials activated with a password. */
    static final Set<String> ACTIVATED = ConcurrentHashMap.newKeySet();
    /** The gateway's serial once it has been given a Wi-Fi: it then registers and is bound to the user who checks it. */
    static final Set<String> GATEWAY_JOINED = ConcurrentHashMap.newKeySet();
    /** Serials whose network cable is plugged in. */
    static final Set<String> CABLED = ConcurrentHashMap.newKeySet();

    private DeviceAddingEndpoints() {
    }

    /** True when the device was activated with a password (for tests). */
    public static boolean isActivated(String serial) {
        return ACTIVATED.contains(serial);
    }

    public static void register() {
        CONFIRMED_RISK.clear();
        CHALLENGES.clear();
        ACTIVATED.clear();
        GATEWAY_JOINED.clear();
        CABLED.clear();

        // ---- open platform: probe, capacity, setup steps, hotspot prefix, device and channels
        route("POST", "/api/device/searchDeviceInfo", r -> {
            if (AccountEndpoints.openUser(r) == null) {
                return AccountEndpoints.OPEN_TOKEN_INVALID;
            }
            return probe(r.param("deviceSerial", ""));
        });
        route("POST", "/api/lapp/device/capacity", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("support_wifi", "1");
            o.addProperty("support_ap_mode", "1");
            o.addProperty("support_sound_wave", "1");
            setupModes(r.param("deviceSerial", ""), o);
            return ok(o);
        });
        route("POST", "/api/route/userdevicetob/device/config/get", r -> {
            String model = r.param("deviceModel", MODEL);
            JsonArray steps = new JsonArray();
            String[][] rows = {{"S1", "接通设备电源，等待设备启动"}, {"S4", "听到提示音后，设备进入配网状态"},
                    {"S13", "将手机靠近设备"}, {"S17", "正在连接设备热点"}, {"S20", "设备正在连接网络"}, {"S21", "设备连接成功"}};
            for (String[] row : rows) {
                JsonObject s = new JsonObject();
                s.addProperty("sn", row[0]);
                s.addProperty("deviceType", model);
                s.addProperty("hidden", 0);
                s.addProperty("fileUrl", "");
                s.addProperty("desc", row[1]);
                steps.add(s);
            }
            return ok(steps);
        });
        route("POST", "/api/route/userdevicetob/device/prefix/get", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("apPrefix", "SoftAP");
            o.addProperty("apPrefixPassWord", "SoftAP");
            return ok(o);
        });
        route("POST", "/api/lapp/device/info", r -> {
            String serial = r.param("deviceSerial", "");
            State.Device d = State.device(serial);
            if (d == null) {
                return fail("20002", "设备不存在");
            }
            return ok(deviceInfo(d));
        });
        route("POST", "/api/lapp/device/camera/list", r -> {
            State.Device d = State.device(r.param("deviceSerial", ""));
            JsonArray list = new JsonArray();
            if (d != null) {
                for (State.Channel c : d.channels) {
                    JsonObject o = new JsonObject();
                    o.addProperty("deviceSerial", d.deviceSerial);
                    o.addProperty("channelName", c.channelName);
                    o.addProperty("channelNo", c.channelNo);
                    list.add(o);
                }
            }
            return ok(list);
        });

        // ---- activation of a new device: a challenge for the app's public key, then the password
        route("POST", "/api/hikvision/ISAPI/Security/challengeV2", r -> {
            String serial = r.header("EZO-DeviceSerial");
            String challenge = UUID.randomUUID().toString().replace("-", "");
            CHALLENGES.put(serial == null ? "" : serial, challenge);
            JsonObject o = new JsonObject();
            o.addProperty("challenge", challenge);
            return StubServer.GSON.toJson(o);
        });
        route("PUT", "/api/hikvision/ISAPI/System/activateV2", r -> {
            String serial = r.header("EZO-DeviceSerial");
            JsonObject o = new JsonObject();
            if (serial == null || !CHALLENGES.containsKey(serial) || r.param("password", "").isEmpty()) {
                o.addProperty("statusCode", 6);
                o.addProperty("statusString", "Invalid Content");
                o.addProperty("subStatusCode", "badParameters");
            } else {
                ACTIVATED.add(serial);
                o.addProperty("statusCode", 1);
                o.addProperty("statusString", "OK");
                o.addProperty("subStatusCode", "ok");
            }
            return StubServer.GSON.toJson(o);
        });
        route("POST", "/api/hikvision/ISAPI/Security/challenge", r -> {
            String serial = r.header("EZO-DeviceSerial");
            String challenge = UUID.randomUUID().toString().replace("-", "");
            CHALLENGES.put(serial == null ? "" : serial, challenge);
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Challenge><key>" + challenge + "</key></Challenge>";
        });
        route("PUT", "/api/hikvision/ISAPI/System/activate", r -> {
            String serial = r.header("EZO-DeviceSerial");
            boolean good = serial != null && CHALLENGES.containsKey(serial) && r.body.contains("<password>")
                    && !r.body.contains("<password></password>");
            if (good) {
                ACTIVATED.add(serial);
            }
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ResponseStatus><requestURL>/ISAPI/System/activate</requestURL>"
                    + "<statusCode>" + (good ? 1 : 6) + "</statusCode><statusString>" + (good ? "OK" : "Invalid Content")
                    + "</statusString><subStatusCode>" + (good ? "ok" : "badParameters") + "</subStatusCode></ResponseStatus>";
        });

        route("PUT", "/api/hikvision/ISAPI/System/Network/EZVIZ", r -> {
            String serial = r.header("EZO-DeviceSerial");
            boolean good = serial != null && ACTIVATED.contains(serial);
            State.User user = State.userOfOpenToken(r.header("EZO-AccessToken"));
            if (good && user != null && State.device(serial) == null) {
                newDevice(serial, user.orgId);
            }
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ResponseStatus><requestURL>/ISAPI/System/Network/EZVIZ</requestURL>"
                    + "<statusCode>" + (good ? 1 : 4) + "</statusCode><statusString>" + (good ? "OK" : "Invalid Operation")
                    + "</statusString><subStatusCode>" + (good ? "ok" : "notActivated") + "</subStatusCode></ResponseStatus>";
        });

        // ---- app server: the web settings the scanner reads (the download page that carries login and invite codes)
        route("POST", "/api/user/front/web/config", r -> {
            AccountEndpoints.requireUser(r);
            return ok("{\"web_downloadpage_url\":\"http://" + r.header("Host") + "/0tgzh\"}");
        });

        // ---- app server: adding and the company's devices
        route("POST", "/api/resource/device/add", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            return add(user, r.param("deviceSerial", ""), r.param("validateCode"), r.longParam("orgId", user.orgId));
        });
        // the types the user picks from for a serial the cloud does not know
        route("POST", "/api/resource/device/type/list", r -> {
            AccountEndpoints.requireUser(r);
            return ok(State.deviceTypes);
        });
        route("POST", "/api/resource/device/isolation/query", r -> {
            AccountEndpoints.requireUser(r);
            JsonObject o = new JsonObject();
            o.addProperty("addType", 0);
            return ok(o);
        });
        route("POST", "/api/resource/camera/chkAuth", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            State.Device d = State.device(r.param("deviceSerial", ""));
            return d != null && inCompany(d, user.companyId) ? ok("1") : fail("60026", "无设备权限");
        });
        route("POST", "/api/resource/userdevice/permission", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            State.Device d = State.device(r.param("deviceSerial", ""));
            return d != null && inCompany(d, user.companyId) ? ok(null) : fail("20018", "设备未绑定");
        });
        // A device that has come on line is looked up again; the gateway given a Wi-Fi is bound to the user then.
        route("POST", "/api/resource/device/refresh", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            String serial = r.param("deviceSerial", "");
            State.Device d = State.device(serial);
            if (d == null && GATEWAY_JOINED.contains(serial)) {
                d = newDevice(serial, user.orgId);
            }
            return d != null && inCompany(d, user.companyId) ? ok(null) : fail("20018", "设备未绑定");
        });
        route("POST", "/api/resource/device/highrisk/permission", r -> {
            AccountEndpoints.requireUser(r);
            return ok(null);
        });
        route("POST", "/api/resource/device/highrisk/online/confirm", r -> confirmRisk(r, true));
        route("POST", "/api/resource/device/highrisk/offline/confirm", r -> confirmRisk(r, false));
        route("POST", "/api/resource/device/modify/name", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            State.Device d = State.device(r.param("deviceSerial", ""));
            String name = r.param("deviceName", "");
            if (d == null || !inCompany(d, user.companyId)) {
                return fail("20002", "设备不存在");
            }
            if (name.trim().isEmpty()) {
                return fail("10001", "名称不能为空");
            }
            d.deviceName = name;
            return ok(null);
        });
        route("POST", "/api/resource/camera/modify/name", r -> {
            AccountEndpoints.requireUser(r);
            State.Device d = State.device(r.param("deviceSerial", ""));
            if (d == null) {
                return fail("20002", "设备不存在");
            }
            int no = r.intParam("channelNo", 1);
            for (State.Channel c : d.channels) {
                if (c.channelNo == no) {
                    c.channelName = r.param("channelName", c.channelName);
                }
            }
            return ok(null);
        });
        route("POST", "/api/resource/camera/info", r -> {
            AccountEndpoints.requireUser(r);
            State.Device d = State.device(r.param("deviceSerial", ""));
            if (d == null) {
                return fail("20002", "设备不存在");
            }
            int no = r.intParam("channelNo", 1);
            JsonObject o = new JsonObject();
            o.addProperty("deviceSerial", d.deviceSerial);
            o.addProperty("deviceName", d.deviceName);
            o.addProperty("model", d.model);
            o.addProperty("cloudStatus", VideoSettingEndpoints.cloudStatus(d));
            o.addProperty("expireTime", d.cloudExpireTime);
            for (State.Channel c : d.channels) {
                if (c.channelNo == no) {
                    o.addProperty("id", c.id);
                    o.addProperty("channelNo", c.channelNo);
                    o.addProperty("channelName", c.channelName);
                    o.addProperty("status", c.status);
                    o.addProperty("serviceStatus", VideoSettingEndpoints.serviceStatus(d.deviceSerial, c.channelNo));
                }
            }
            return ok(o);
        });
        route("POST", "/api/resource/device/info/list/page", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            long orgId = r.longParam("orgId", 0);
            String name = r.param("deviceName", "");
            List<JsonObject> rows = new ArrayList<>();
            for (State.Device d : State.devices) {
                if (!inCompany(d, user.companyId) || (orgId > 0 && !underOrg(d.orgId, orgId))) {
                    continue;
                }
                if (!name.isEmpty() && !d.deviceSerial.contains(name) && (d.deviceName == null || !d.deviceName.contains(name))) {
                    continue;
                }
                rows.add(deviceInfo(d));
            }
            int pageNo = Math.max(1, r.intParam("pageNo", 1));
            int pageSize = Math.max(1, r.intParam("pageSize", 20));
            JsonArray data = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(rows.size(), pageNo * pageSize); i++) {
                data.add(rows.get(i));
            }
            JsonObject page = new JsonObject();
            page.addProperty("total", rows.size());
            JsonObject o = new JsonObject();
            o.add("data", data);
            o.add("page", page);
            return StubServer.envelope(o);
        });
        route("POST", "/api/resource/device/recharge/query", r -> {
            AccountEndpoints.requireUser(r);
            JsonObject o = new JsonObject();
            o.addProperty("iccid", "89860000000000000000");
            o.addProperty("totalRemainVolume", 1024);
            o.addProperty("totalVolume", 2048);
            o.addProperty("jumpUrl", "/ys_h5/recharge");
            o.addProperty("rechargeWarn", false);
            return ok(o);
        });
        route("POST", "/api/resource/iot/device/serial/info", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            String serial = r.param("deviceSerial", "");
            if (!com.ezviz.sdk.configwifi.EZWiFiConfigManager.isDeviceConfigured(serial)) {
                return fail("20020", "设备未上线");
            }
            State.Device d = State.device(serial);
            if (d == null) {
                d = newDevice(serial, user.orgId);
            }
            JsonObject o = new JsonObject();
            o.addProperty("channelNo", 1);
            o.addProperty("companyId", user.companyId);
            o.addProperty("createTime", System.currentTimeMillis());
            o.addProperty("deviceSerial", d.deviceSerial);
            o.addProperty("id", d.id);
            o.addProperty("localIndex", "1");
            o.addProperty("deviceName", d.deviceName);
            o.addProperty("resourceIdentifier", "IoT");
            o.addProperty("updateTime", System.currentTimeMillis());
            return ok(o);
        });

        // ---- organisation tree of the device pickers
        route("POST", "/api/resource/camera/cnt/org/tree", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            long parentId = r.longParam("parentId", 0);
            JsonArray list = new JsonArray();
            for (State.Org g : State.orgsOf(user.companyId)) {
                if (g.parentId == parentId) {
                    list.add(orgBean(g));
                }
            }
            return ok(list);
        });
        route("POST", "/api/resource/camera/cnt/org/parent", r -> {
            State.User user = AccountEndpoints.requireUser(r);
            long id = r.longParam("id", 0);
            List<State.Org> chain = new ArrayList<>();
            // No organisation (id 0): the chain down to the company's top level, its root.
            State.Org g = id > 0 ? org(user.companyId, id) : State.orgsOf(user.companyId).stream()
                    .filter(o -> o.parentId == 0).findFirst().orElse(null);
            while (g != null) {
                chain.add(0, g);
                g = g.parentId == 0 ? null : org(user.companyId, g.parentId);
            }
            JsonArray list = new JsonArray();
            for (State.Org o : chain) {
                list.add(orgBean(o));
            }
            return ok(list);
        });

        // ---- the air-conditioner gateway on the LAN (its own small API)
        route("GET", "/AccessDevInfo", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("ap_version", "1.0");
            o.addProperty("dev_subserial", "IRACC0000001");
            o.addProperty("dev_type", "IRACC-GW");
            o.addProperty("dev_firmwareversion", "V1.0.0");
            return StubServer.GSON.toJson(o);
        });
        route("GET", "/PreNetwork/SecurityAndAccessPoint", r -> {
            JsonArray list = new JsonArray();
            String[][] aps = {{"Office-WiFi", "WPA2", "-40"}, {"Guest", "NONE", "-72"}};
            for (String[] ap : aps) {
                JsonObject o = new JsonObject();
                o.addProperty("ssid", ap[0]);
                o.addProperty("security_mode", ap[1]);
                o.addProperty("signal_strength", Integer.parseInt(ap[2]));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("access_point_list", list);
            return StubServer.GSON.toJson(o);
        });
        route("PUT", "/PreNetwork/WifiConfig", r -> {
            JsonObject o = new JsonObject();
            JsonObject wifi = r.json.has("wifi_info") && r.json.get("wifi_info").isJsonObject()
                    ? r.json.getAsJsonObject("wifi_info") : new JsonObject();
            boolean good = r.param("token") != null && wifi.has("ssid") && !wifi.get("ssid").isJsonNull();
            if (good) {
                GATEWAY_JOINED.add("IRACC0000001");
            }
            o.addProperty("status_code", good ? 104 : 400);
            o.addProperty("status_string", good ? "Wi-Fi set" : "bad request");
            return StubServer.GSON.toJson(o);
        });
    }

    /** The probe envelope for serial; see the class comment for the cases. */
    static String probe(String serial) {
        JsonObject data = new JsonObject();
        data.addProperty("model", serial.startsWith("NVR") ? "DS-7804N-K1" : MODEL);
        data.addProperty("displayName", serial.startsWith("NVR") ? "录像机" : "摄像机");
        data.addProperty("defaultPicPath", "");
        data.addProperty("parentCategory", serial.startsWith("NVR") ? "NVR" : "IPC");
        data.addProperty("subDevice", false);
        data.addProperty("supportExt", "{\"support_wifi\":\"1\",\"support_ap_mode\":\"1\",\"support_sound_wave\":\"1\""
                + (serial.startsWith("NEW") && !ACTIVATED.contains(serial)
                ? ",\"support_force_check_auth\":\"1\",\"support_token_deviceadd\":\"1\",\"support_sadp_deviceadd\":\"1\"" : "")
                + "}");
        if (serial.startsWith("OFFWIRE") || serial.startsWith("OFFWAVE")) {
            JsonObject ext = new JsonObject();
            setupModes(serial, ext);
            data.addProperty("supportExt", ext.toString());
        }
        String code;
        if (State.device(serial) != null) {
            code = "20017";
        } else if (serial.startsWith("NONE")) {
            return fail("20002", "设备不存在");
        } else if (serial.startsWith("OFFOTHER")) {
            code = "20024";
        } else if (serial.startsWith("OTHER")) {
            code = "20022";
        } else if (serial.startsWith("RISK") && !CONFIRMED_RISK.contains(serial)) {
            code = "60085";
        } else if (serial.startsWith("OFF") && !configured(serial)) {
            code = "20023";
        } else {
            code = "200";
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", "200".equals(code) ? "操作成功" : "probe " + code);
        o.add("data", data);
        return StubServer.GSON.toJson(o);
    }

    /** The setup modes of a model by its serial: "OFFWIRE…" has a cable only, "OFFWAVE…" also hears the sound wave. */
    private static void setupModes(String serial, JsonObject ext) {
        if (serial.startsWith("OFFWIRE")) {
            ext.addProperty("support_wifi", "0");
            ext.addProperty("support_ap_mode", "0");
            ext.addProperty("support_sound_wave", "0");
        } else if (serial.startsWith("OFFWAVE")) {
            ext.addProperty("support_wifi", "1");
            ext.addProperty("support_ap_mode", "0");
            ext.addProperty("support_new_sound_wave", "1");
        }
    }

    static String add(State.User user, String serial, String validateCode, long orgId) {
        if (serial.isEmpty()) {
            return fail("10001", "参数错误");
        }
        if (State.device(serial) != null) {
            return fail("20017", "设备已被自己添加");
        }
        if (serial.startsWith("OTHER") || serial.startsWith("OFFOTHER")) {
            return fail("20022", "设备已被别人添加");
        }
        if (serial.startsWith("LIMIT")) {
            return fail("60045", "添加设备数量已达上限");
        }
        if (serial.startsWith("RISK") && !CONFIRMED_RISK.contains(serial)) {
            return fail("60058", "高危设备，请先确认");
        }
        if (serial.startsWith("OFF") && !configured(serial)) {
            return fail("20007", "设备不在线");
        }
        // A WEAK device's code is the simple one until the user changes it on the device (letters and digits, 6 to
        // 12, more than one kind); the changed code then adds it.
        boolean changedCode = serial.startsWith("WEAK") && validateCode != null
                && validateCode.matches("[A-Za-z0-9]{6,12}") && !validateCode.matches("[0-9]+|[a-z]+|[A-Z]+");
        if (!VERIFY_CODE.equals(validateCode) && !changedCode) {
            return fail("20010", "设备验证码错误");
        }
        if (serial.startsWith("WEAK") && !changedCode) {
            return fail("60066", "设备验证码过于简单，请修改");
        }
        State.Device d = newDevice(serial, orgId > 0 ? orgId : user.orgId);
        d.validateCode = validateCode;
        JsonArray ids = new JsonArray();
        for (State.Channel c : d.channels) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("channelNo", c.channelNo);
            ids.add(o);
        }
        return ok(ids);
    }

    private static String confirmRisk(StubServer.Request r, boolean online) {
        AccountEndpoints.requireUser(r);
        String serial = r.param("deviceSerial", "");
        if (!serial.startsWith("RISK")) {
            return fail("10001", "不是高危设备");
        }
        if (online && serial.startsWith("RISKOFF") && !configured(serial)) {
            return fail("20007", "设备不在线");
        }
        if (!online && serial.startsWith("RISKON")) {
            return fail("20006", "设备仍在线");
        }
        CONFIRMED_RISK.add(serial);
        return ok(null);
    }

    /** The device's network cable is plugged in: it comes on line (a wired device has no other way). */
    public static void plugIn(String serial) {
        CABLED.add(serial);
        if (State.device(serial) != null) {
            State.device(serial).status = 1;
        }
    }

    private static boolean configured(String serial) {
        return CABLED.contains(serial) || com.videogo.openapi.EZOpenSDK.isDeviceConfigured(serial)
                || com.ezviz.sdk.configwifi.EZWiFiConfigManager.isDeviceConfigured(serial);
    }

    static State.Device newDevice(String serial, long orgId) {
        State.Device d = new State.Device();
        d.id = State.newId();
        d.deviceSerial = serial;
        d.deviceName = (serial.startsWith("NVR") ? "录像机" : "摄像机") + "(" + serial + ")";
        d.model = serial.startsWith("NVR") ? "DS-7804N-K1" : MODEL;
        d.category = serial.startsWith("NVR") ? "NVR" : "IPC";
        d.validateCode = VERIFY_CODE;
        d.orgId = orgId;
        d.status = 1;
        d.isNvr = serial.startsWith("NVR") ? 1 : 0;
        int channels = serial.startsWith("NVR") ? 4 : 1;
        for (int i = 1; i <= channels; i++) {
            State.Channel c = new State.Channel();
            c.id = State.newId();
            c.deviceSerial = serial;
            c.channelNo = i;
            c.channelName = d.deviceName + (channels > 1 ? " " + i : "");
            c.status = 1;
            d.channels.add(c);
        }
        State.devices.add(d);
        return d;
    }

    private static JsonObject deviceInfo(State.Device d) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("deviceSerial", d.deviceSerial);
        o.addProperty("deviceName", d.deviceName);
        o.addProperty("model", d.model);
        o.addProperty("status", d.status);
        o.addProperty("defence", d.defence);
        o.addProperty("isEncrypt", d.isEncrypt);
        o.addProperty("isNvr", d.isNvr);
        o.addProperty("serviceStatus", 1);
        return o;
    }

    private static JsonObject orgBean(State.Org g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("name", g.name);
        o.addProperty("parentId", g.parentId);
        return o;
    }

    private static State.Org org(long companyId, long id) {
        for (State.Org g : State.orgsOf(companyId)) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    private static boolean inCompany(State.Device d, long companyId) {
        return org(companyId, d.orgId) != null;
    }

    /** True when org is target or lies below it. */
    private static boolean underOrg(long org, long target) {
        for (State.Org g : State.orgs) {
            if (g.id == org) {
                return org == target || (g.parentId != 0 && underOrg(g.parentId, target));
            }
        }
        return false;
    }
}
