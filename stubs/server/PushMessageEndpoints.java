// Stand-in server endpoints of the message and push part: the alarm message list, detail, read
// and delete calls, the algorithm tags, the robot alarm list, and the push server info, register
// and unregister calls, and the alarm pictures.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class PushMessageEndpoints {

    /** userId -> clientSign -> the registration body, for tests. */
    public static final Map<String, Map<String, JsonObject>> PUSH_REGISTRATIONS = new ConcurrentHashMap<>();

    private PushMessageEndpoints() {
    }

    public static void register() {
        PUSH_REGISTRATIONS.clear();

        StubServer.route("POST", "/api/msg/v2/list", req -> {
            State.User user = user(req);
            List<State.Message> list = messagesOf(user, req.param("msgDate"));
            // the type filter, and for algorithm messages (type 2) the chosen tags
            int msgType = req.intParam("msgType", 0);
            Set<String> tags = new HashSet<>();
            JsonElement msgTag = req.json.get("msgTag");
            if (msgTag != null && msgTag.isJsonArray()) {
                for (JsonElement e : msgTag.getAsJsonArray()) {
                    tags.add(e.getAsString());
                }
            }
            list.removeIf(m -> (msgType != 0 && m.msgType != msgType) || (!tags.isEmpty() && !tags.contains(m.alarmType)));
            int pageNo = Math.max(1, req.intParam("pageNo", 1));
            int pageSize = Math.max(1, req.intParam("pageSize", 15));
            JsonArray data = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < list.size() && i < pageNo * pageSize; i++) {
                data.add(toBean(list.get(i), req));
            }
            JsonObject page = new JsonObject();
            page.addProperty("total", list.size());
            JsonObject o = new JsonObject();
            o.add("data", data);
            o.add("page", page);
            return StubServer.envelope(o);
        });
        StubServer.route("POST", "/api/msg/info/id", req -> {
            State.User user = user(req);
            State.Message m = message(user, req.longParam("id", -1));
            if (m == null) {
                return StubServer.fail("404", "消息不存在");
            }
            m.isRead = "1";
            return StubServer.ok(toBean(m, req));
        });
        StubServer.route("POST", "/api/msg/unread/count", req -> {
            State.User user = user(req);
            int unread = 0;
            for (State.Message m : messagesOf(user, null)) {
                if (!"1".equals(m.isRead)) {
                    unread++;
                }
            }
            return StubServer.ok(unread);
        });
        StubServer.route("POST", "/api/msg/update/read/batch", req -> {
            State.User user = user(req);
            for (long id : ids(req)) {
                State.Message m = message(user, id);
                if (m != null) {
                    m.isRead = "1";
                }
            }
            return StubServer.ok(null);
        });
        StubServer.route("POST", "/api/msg/update/read/all", req -> {
            State.User user = user(req);
            for (State.Message m : messagesOf(user, null)) {
                m.isRead = "1";
            }
            return StubServer.ok(null);
        });
        StubServer.route("POST", "/api/msg/delete/batch", req -> {
            State.User user = user(req);
            for (long id : ids(req)) {
                State.Message m = message(user, id);
                if (m != null) {
                    State.messages.remove(m);
                }
            }
            return StubServer.ok(null);
        });
        StubServer.route("POST", "/api/msg/delete/all", req -> {
            State.User user = user(req);
            State.messages.removeAll(messagesOf(user, null));
            return StubServer.ok(null);
        });
        StubServer.route("POST", "/api/msg/algorithm/tag/list", req -> {
            State.User user = user(req);
            Set<String> tags = new HashSet<>();
            for (State.Message m : messagesOf(user, req.param("msgDate"))) {
                if (m.msgType == 2 && m.alarmType != null) {
                    tags.add(m.alarmType);
                }
            }
            return StubServer.ok(new ArrayList<>(tags));
        });
        StubServer.route("POST", "/api/msg/dvc/alarm/msg/list", req -> {
            State.User user = user(req);
            List<State.Message> list = messagesOf(user, req.param("msgDate"));
            list.removeIf(m -> !isRobot(m.deviceSerial));
            int pageNo = Math.max(1, req.intParam("pageNo", 1));
            int pageSize = Math.max(1, req.intParam("pageSize", 15));
            JsonArray data = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < list.size() && i < pageNo * pageSize; i++) {
                State.Message m = list.get(i);
                JsonObject bean = toBean(m, req);
                bean.addProperty("channelName", m.deviceName);
                bean.addProperty("msgTitle", m.deviceName);
                bean.addProperty("msgType", "ys.alarm");
                data.add(bean);
            }
            JsonObject page = new JsonObject();
            page.addProperty("total", list.size());
            JsonObject o = new JsonObject();
            o.add("data", data);
            o.add("page", page);
            return StubServer.envelope(o);
        });

        // The alarm picture a message's picUrl points at: the alarm's PNG, encrypted with its device's verify code
        // when the device encrypts (the stand-in's own format, see encrypt). Fetched without a token.
        StubServer.route("GET", "/api/msg/pic/{id}", req -> {
            long id = req.longParam("id", -1);
            for (State.Message m : State.messages) {
                if (m.id == id) {
                    State.Device device = State.device(m.deviceSerial);
                    byte[] png = picture(m);
                    throw new StubServer.RawBody("image/png", device != null && device.isEncrypt == 1 ? encrypt(png, device.validateCode) : png);
                }
            }
            throw new StubServer.HttpError(404, StubServer.fail("404", "no picture " + id));
        });

        StubServer.route("POST", "/api/push/serverInfo", req -> {
            JsonObject config = new JsonObject();
            config.addProperty("pushDasDomain", "127.0.0.1");
            config.addProperty("pushDasPort", 0);
            JsonObject o = new JsonObject();
            o.add("pushConfigVo", config);
            return StubServer.envelope(o);
        });
        StubServer.route("POST", "/api/push/register", req -> {
            String userId = req.param("userId");
            String clientSign = req.param("clientSign");
            if (userId == null || clientSign == null) {
                return StubServer.fail("400", "userId and clientSign are needed");
            }
            PUSH_REGISTRATIONS.computeIfAbsent(userId, k -> new ConcurrentHashMap<>()).put(clientSign, req.json);
            return StubServer.ok(null);
        });
        StubServer.route("POST", "/api/push/unregister", req -> {
            String userId = req.param("userId");
            if (userId == null) {
                return StubServer.fail("400", "userId is needed");
            }
            Map<String, JsonObject> signs = PUSH_REGISTRATIONS.get(userId);
            if (signs != null) {
                String excludeSign = req.param("excludeSign");
                if (excludeSign != null) {
                    signs.keySet().removeIf(sign -> !sign.equals(excludeSign));
                } else {
                    signs.remove(req.param("clientSign", ""));
                }
            }
            return StubServer.ok(null);
        });
    }

    private static State.User user(StubServer.Request req) {
        State.User user = State.userOfToken(req.bearer());
        if (user == null) {
            throw new StubServer.HttpError(401, StubServer.fail("401", "token invalid"));
        }
        return user;
    }

    /** The user's messages, newest first, of the day msgDate (yyyy-MM-dd) when it is given. */
    private static List<State.Message> messagesOf(State.User user, String msgDate) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        List<State.Message> list = new ArrayList<>();
        for (State.Message m : State.messages) {
            if (m.userId != user.id) {
                continue;
            }
            if (msgDate != null && !msgDate.isEmpty() && !msgDate.equals(day.format(new Date(m.alarmTime)))) {
                continue;
            }
            list.add(m);
        }
        list.sort((a, b) -> Long.compare(b.alarmTime, a.alarmTime));
        return list;
    }

    /** A device of the robot alarm list: one of the company's sweeping robots. */
    private static boolean isRobot(String serial) {
        for (State.Device d : RobotEndpoints.ROBOTS) {
            if (d.deviceSerial.equals(serial)) {
                return true;
            }
        }
        return false;
    }

    private static State.Message message(State.User user, long id) {
        for (State.Message m : State.messages) {
            if (m.id == id && m.userId == user.id) {
                return m;
            }
        }
        return null;
    }

    private static List<Long> ids(StubServer.Request req) {
        List<Long> ids = new ArrayList<>();
        JsonElement array = req.json.get("ids");
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                ids.add(e.getAsLong());
            }
        }
        return ids;
    }

    /** The alarm's picture: a small PNG of one colour, which tells the alarms apart. */
    private static byte[] picture(State.Message m) throws IOException {
        BufferedImage image = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((m.id % 12) / 12f, 0.6f, 0.8f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * The stand-in's encrypted picture (its own format, which the stand-in EZOpenSDK.decryptData reverses): a 12-byte
     * nonce, then the data sealed by AES-GCM with the first 16 bytes of the verify code's SHA-256 as key.
     */
    private static byte[] encrypt(byte[] data, String verifyCode) throws GeneralSecurityException {
        byte[] nonce = new byte[12];
        new SecureRandom().nextBytes(nonce);
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(verifyCode.getBytes(StandardCharsets.UTF_8)), 16);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
        byte[] sealed = cipher.doFinal(data);
        byte[] out = Arrays.copyOf(nonce, nonce.length + sealed.length);
        System.arraycopy(sealed, 0, out, nonce.length, sealed.length);
        return out;
    }

    /** The message as the app reads it; an alarm without a picture address of its own points at its picture here. */
    private static JsonObject toBean(State.Message m, StubServer.Request req) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("msgType", m.msgType);
        o.addProperty("companyId", m.companyId);
        o.addProperty("alarmTime", m.alarmTime);
        o.addProperty("deviceSerial", m.deviceSerial);
        o.addProperty("deviceName", m.deviceName);
        o.addProperty("channelNo", m.channelNo);
        o.addProperty("alarmType", m.alarmType);
        o.addProperty("isRead", m.isRead);
        o.addProperty("picUrl", m.picUrl == null || m.picUrl.isEmpty() ? "http://" + req.header("Host") + "/api/msg/pic/" + m.id : m.picUrl);
        o.addProperty("userId", m.userId);
        State.Device device = State.device(m.deviceSerial);
        o.addProperty("isEncrypt", device != null && device.isEncrypt == 1 ? "1" : "0");
        JsonArray tags = new JsonArray();
        if (m.msgType == 2 && m.alarmType != null) {
            tags.add(m.alarmType);
        }
        o.add("tags", tags);
        return o;
    }
}
