// Stand-in server endpoints of the robot, mini-program and web part: the sweeping-robot list of the
// repair page, the repair request (its picture goes up through OrgWorkbenchEndpoints' /api/user/auth/upload), the robot maintenance (service life) list, and a
// device's resources and product (mini-program) info that opening a device's page asks for.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RobotEndpoints {

    public static final String ROBOT_CATEGORY = "SweepingRobot";

    /** The sweeping robots of the company and a mini-program device (kept apart from State.devices, which the other parts list). */
    public static final List<State.Device> ROBOTS = new CopyOnWriteArrayList<>();

    /**
     * Maintenance parts per robot serial: {maintenanceType (1 total life, 2 urgent maintenance), totalLife, usedLife}
     * in hours; the list answers each part's remaining life, its ratio and a warning below a tenth left.
     */
    public static final java.util.Map<String, List<double[]>> MAINTENANCE = new java.util.concurrent.ConcurrentHashMap<>();

    /** Repair requests received, for tests. */
    public static final List<JsonObject> REPAIRS = new CopyOnWriteArrayList<>();

    private RobotEndpoints() {
    }

    public static void register() {
        REPAIRS.clear();
        ROBOTS.clear();
        MAINTENANCE.clear();
        {
            State.Device robot = new State.Device();
            robot.id = 403;
            robot.deviceSerial = "R00000004";
            robot.deviceName = "扫地机器人";
            robot.model = "CS-RS2";
            robot.category = ROBOT_CATEGORY;
            robot.status = 1;
            ROBOTS.add(robot);
            MAINTENANCE.put(robot.deviceSerial, new CopyOnWriteArrayList<>(java.util.Arrays.asList(
                    new double[]{1, 3000, 600}, new double[]{2, 200, 190})));
        }
        {
            // A device whose product opens as a mini program (its product carries an RN entry).
            State.Device panel = new State.Device();
            panel.id = 404;
            panel.deviceSerial = "M00000005";
            panel.deviceName = "智能面板";
            panel.model = "CS-HAC100";
            panel.category = "MiniProgram";
            panel.status = 1;
            ROBOTS.add(panel);
        }

        StubServer.route("GET", "/api/v3/devices/resources/{deviceSerial}", req -> {
            user(req);
            State.Device device = robot(req.param("deviceSerial"));
            if (device == null) {
                device = State.device(req.param("deviceSerial"));
            }
            JsonObject out = new JsonObject();
            JsonArray devices = new JsonArray();
            JsonArray resources = new JsonArray();
            JsonObject products = new JsonObject();
            if (device != null) {
                String productKey = "P-" + device.model;
                JsonObject d = new JsonObject();
                d.addProperty("deviceSerial", device.deviceSerial);
                d.addProperty("name", device.deviceName);
                d.addProperty("model", device.model);
                d.addProperty("deviceType", device.model);
                d.addProperty("deviceCategory", device.category);
                d.addProperty("productPrimaryKey", productKey);
                devices.add(d);
                JsonObject r = new JsonObject();
                r.addProperty("resourceId", "res-" + device.id);
                r.addProperty("deviceSerial", device.deviceSerial);
                r.addProperty("localIndex", "1");
                r.addProperty("resourceCategory", device.category);
                r.addProperty("resourceIdentifier", device.category);
                r.addProperty("resourceName", device.deviceName);
                r.add("device", d);
                resources.add(r);
                JsonObject p = new JsonObject();
                p.addProperty("productId", productKey);
                p.addProperty("productModel", device.model);
                p.addProperty("category", device.category);
                p.addProperty("version", "1.0.0");
                if (!ROBOT_CATEGORY.equals(device.category)) {
                    p.addProperty("rnPackage", "{\"biz\":\"Device" + device.model.substring(3) + "\",\"entry\":\"index\",\"detailEntry\":\"detail\"}");
                }
                p.add("configVersions", new JsonArray());
                products.add(productKey, p);
            }
            out.add("deviceInfos", devices);
            out.add("resources", resources);
            out.add("productInfos", products);
            out.add("cameraInfos", new JsonArray());
            return StubServer.GSON.toJson(out);
        });

        StubServer.route("POST", "/api/resource/sweep/robot/list/page", req -> {
            user(req);
            int pageNo = Math.max(1, req.intParam("pageNo", 1));
            int pageSize = Math.max(1, req.intParam("pageSize", 20));
            JsonArray data = new JsonArray();
            int index = 0;
            for (State.Device d : ROBOTS) {
                if (!ROBOT_CATEGORY.equals(d.category)) {
                    continue;
                }
                if (index >= (pageNo - 1) * pageSize && index < pageNo * pageSize) {
                    JsonObject o = new JsonObject();
                    o.addProperty("deviceSerial", d.deviceSerial);
                    o.addProperty("deviceName", d.deviceName);
                    data.add(o);
                }
                index++;
            }
            return StubServer.ok(data);
        });

        StubServer.route("POST", "/api/resource/sweep/robot/maintenance/list", req -> {
            user(req);
            State.Device device = robot(req.param("deviceSerial"));
            if (device == null) {
                return StubServer.fail("404", "设备不存在");
            }
            JsonArray data = new JsonArray();
            for (double[] part : MAINTENANCE.getOrDefault(device.deviceSerial, new CopyOnWriteArrayList<>())) {
                double remaining = Math.max(0, part[1] - part[2]);
                JsonObject o = new JsonObject();
                o.addProperty("totalLife", part[1]);
                o.addProperty("remainingLife", remaining);
                o.addProperty("ratioLife", remaining / part[1]);
                o.addProperty("maintenanceType", part[0]);
                o.addProperty("hasWarned", remaining < part[1] / 10 ? 1 : 0);
                data.add(o);
            }
            return StubServer.ok(data);
        });

        StubServer.route("POST", "/api/operation/repair", req -> {
            user(req);
            String serial = req.param("deviceSerial");
            State.Device device = robot(serial);
            if (device == null) {
                return StubServer.fail("404", "设备不存在");
            }
            String description = req.param("description");
            if (description == null || description.trim().isEmpty()) {
                return StubServer.fail("400", "请填写故障描述");
            }
            JsonElement images = req.json.get("imageList");
            if (images == null || !images.isJsonArray() || images.getAsJsonArray().size() == 0) {
                return StubServer.fail("400", "请上传图片");
            }
            REPAIRS.add(req.json);
            return StubServer.ok(null);
        });
    }

    private static State.Device robot(String serial) {
        for (State.Device d : ROBOTS) {
            if (d.deviceSerial.equals(serial)) {
                return d;
            }
        }
        return null;
    }

    private static State.User user(StubServer.Request req) {
        State.User user = State.userOfToken(req.bearer());
        if (user == null) {
            throw new StubServer.HttpError(401, StubServer.fail("401", "token invalid"));
        }
        return user;
    }
}
