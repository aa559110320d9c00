// Stand-in for the cloud side's data: the in-memory state of the stand-in server, seeded at start.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-memory state of the stand-in server, seeded by {@link #reset()}: one user (phone 13800000000,
 * password "test1234") who is admin of one company with a root organization, a department and a
 * member (the company's workbench: four apps of client types "1,2", "3" and "4", a banner, a scene), three devices
 * with their channels (C00000002 talks half duplex and has a 90-day cloud plan), one alarm message, six device types.
 * Tokens are issued by {@link #issueTokens(User)}; field names follow the app's beans so that parts can send these
 * objects as they are.
 */
public final class State {

    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "test1234";

    public static final class User {
        public long id;
        public String loginName;
        public String mobile;
        public String nickName;
        public String password;
        public int userType;
        public int gender;
        public int certStatus;
        /** 1: the user's real-name identity is certified, 0: not yet. */
        public int userCertStatus;
        public String headPortraitUrl;
        /** 1: SaaS sub account, which is checked by the openauth "chk" first. */
        public int saasSubAccount;
        public long companyId;
        public long orgId;
        public boolean termsAgreed;
    }

    public static final class Company {
        public long id;
        public long companyId;
        public String corpId;
        public String businessEntity;
        public String logoUrl;
        public String industry;
        public String phone;
        public String addr;
        public String cityName;
        public int companyType;
        public int certStatus;
        public int staffNum;
        public int userType;
        public int memberType;
        public int isDefaultEnv;
        /** The company's workbench: its apps by category, banners and scenes. */
        public final List<App> apps = new CopyOnWriteArrayList<>();
        public final List<Banner> banners = new CopyOnWriteArrayList<>();
        public final List<Scene> scenes = new CopyOnWriteArrayList<>();
        /** Unread messages of the company, shown to its members from their other companies. */
        public int msgCount;
    }

    /**
     * A workbench app of a company. supportClientType: "3" opens in this app (an H5 app), "4" on the PC client only,
     * "1" in the web console only. messages: its application messages, newest first.
     */
    public static final class App {
        public long appId;
        public String appName;
        public int categoryId;
        public String categoryName;
        public String supportClientType;
        public String routeUrl;
        public int notification;
        public int confirm;
        public final List<AppMessage> messages = new CopyOnWriteArrayList<>();
    }

    /** An application message; a message without msgPicUrl has no picture. */
    public static final class AppMessage {
        public long appId;
        public String msgTitle;
        public String msgContent;
        public String msgPicUrl;
        public String redirectUrl;
        public long msgTime;
        public int isRead;
    }

    public static final class Banner {
        public String logoUrl;
        public String redirectUrl;
    }

    public static final class Scene {
        public long id;
        public String sceneName;
        public int isEnable;
    }

    /** An organization node; the company's root has parentId 0. */
    public static final class Org {
        public long id;
        public long companyId;
        public long parentId;
        public String name;
        public int orgType;
        public int num;
    }

    public static final class Member {
        public long id;
        public long userId;
        public long companyId;
        public long orgId;
        public String orgName;
        public String userName;
        public String mobile;
        public String post;
        public int userType;
        public int memberType;
        public boolean active;
        /** A pending invitation that its invitee has seen and set aside (invite/read). */
        public boolean read;
        /** Pending by its user's application (a department's invite card), for an owner or admin to audit. */
        public boolean applied;
        /** The user who invited him: the member who added him, or whose invite card he applied by (0 none). */
        public long inviteUserId;
    }

    public static final class Channel {
        public long id;
        public String deviceSerial;
        public int channelNo;
        public String channelName;
        public int isEncrypt;
        public int isShared;
        public int status;
        /** When the channel went offline (ms), kept by {@link #setStatus}. */
        public long offlineTime;

        /** Online (1) or offline (0); going offline keeps the time it did. */
        public void setStatus(int status) {
            if (status == 0 && this.status != 0) {
                offlineTime = System.currentTimeMillis();
            }
            this.status = status;
        }
    }

    public static final class Device {
        public long id;
        public String deviceSerial;
        public String deviceName;
        public String model;
        public String category;
        public String validateCode;
        public long orgId;
        public int status;
        public int defence;
        public int isNvr;
        public int isEncrypt;
        /** Start of the device's cloud storage plan, 0 without a plan. */
        public long cloudStartTime;
        /** End of the device's cloud storage plan, 0 without a plan. */
        public long cloudExpireTime;
        /** Talk: 0 none, 1 full duplex, 3 half duplex (press to talk). */
        public int supportTalk = 1;
        public final List<Channel> channels = new CopyOnWriteArrayList<>();
        /** Further capabilities by their position in the capability string (92 custom voice, 96 active defense, 206 night vision, 301 light remind, 502 work mode): 1 supported. */
        public final Map<Integer, Integer> capabilities = new ConcurrentHashMap<>();
    }

    /** A device type the cloud offers when it does not know a serial's type (its picture's URL, or empty). */
    public static final class DeviceType {
        public String name;
        public String imageUrl;
    }

    /** A device group of a company (the video-monitor app's 分组): its devices by serial. */
    public static final class Group {
        public long companyId;
        public String serial;
        public String name;
        public final List<String> deviceSerials = new CopyOnWriteArrayList<>();
    }

    public static final class Message {
        public long id;
        public long companyId;
        public long userId;
        public int msgType;
        public long alarmTime;
        public String deviceSerial;
        public String deviceName;
        public int channelNo;
        public String alarmType;
        public String isRead;
        public String picUrl;
    }

    /** The tokens of one login. */
    public static final class Session {
        public long userId;
        public String token;
        public String refreshToken;
        public String accessToken;
        public long expireTime;
    }

    public static final Map<Long, User> users = new ConcurrentHashMap<>();
    public static final Map<Long, Company> companies = new ConcurrentHashMap<>();
    public static final List<Org> orgs = new CopyOnWriteArrayList<>();
    public static final List<Member> members = new CopyOnWriteArrayList<>();
    public static final List<Device> devices = new CopyOnWriteArrayList<>();
    public static final List<Message> messages = new CopyOnWriteArrayList<>();
    public static final List<Group> groups = new CopyOnWriteArrayList<>();
    public static final List<DeviceType> deviceTypes = new CopyOnWriteArrayList<>();
    /** bearer token -> session */
    public static final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** refresh token -> session */
    public static final Map<String, Session> refreshTokens = new ConcurrentHashMap<>();
    /** open-platform access token -> session */
    public static final Map<String, Session> openTokens = new ConcurrentHashMap<>();
    /** one-time login codes of the openauth redirect -> user id */
    public static final Map<String, Long> loginCodes = new ConcurrentHashMap<>();

    private static long nextId = 1000;

    private State() {
    }

    public static synchronized long newId() {
        return ++nextId;
    }

    /** Drops everything and seeds the start state. */
    public static synchronized void reset() {
        users.clear();
        companies.clear();
        orgs.clear();
        members.clear();
        devices.clear();
        messages.clear();
        sessions.clear();
        refreshTokens.clear();
        openTokens.clear();
        loginCodes.clear();
        nextId = 1000;

        Company company = new Company();
        company.id = 100;
        company.companyId = 100;
        company.corpId = "corp100";
        company.businessEntity = "测试企业";
        company.industry = "1";
        company.phone = "01000000000";
        company.addr = "测试路1号";
        company.cityName = "杭州";
        company.staffNum = 2;
        company.userType = 1;
        company.memberType = 1;
        company.isDefaultEnv = 1;
        company.companyType = 1;
        addApp(company, 1, "视频监控", "1,2", "", 0);
        addApp(company, 2, "智能巡店", "1,2", "http://127.0.0.1/app/2", 0);
        addApp(company, 3, "客流统计", "3", "http://127.0.0.1/app/3", 2);
        addApp(company, 4, "考勤管理", "4", "http://127.0.0.1/app/4", 0);
        Banner banner = new Banner();
        banner.logoUrl = "http://127.0.0.1/img/banner1.png";
        banner.redirectUrl = "http://127.0.0.1/banner/1";
        company.banners.add(banner);
        Scene scene = new Scene();
        scene.id = 600;
        scene.sceneName = "门店巡检";
        scene.isEnable = 1;
        company.scenes.add(scene);
        companies.put(company.id, company);

        Org root = new Org();
        root.id = 200;
        root.companyId = company.id;
        root.parentId = 0;
        root.name = company.businessEntity;
        root.num = 2;
        orgs.add(root);
        Org dept = new Org();
        dept.id = 201;
        dept.companyId = company.id;
        dept.parentId = root.id;
        dept.name = "研发部";
        dept.num = 1;
        orgs.add(dept);

        User user = new User();
        user.id = 1;
        user.loginName = PHONE;
        user.mobile = PHONE;
        user.nickName = "测试用户";
        user.password = PASSWORD;
        user.userType = 1;
        user.companyId = company.id;
        user.orgId = root.id;
        users.put(user.id, user);

        Member admin = new Member();
        admin.id = 300;
        admin.userId = user.id;
        admin.companyId = company.id;
        admin.orgId = root.id;
        admin.orgName = root.name;
        admin.userName = user.nickName;
        admin.mobile = PHONE;
        admin.post = "管理员";
        admin.userType = 1;
        admin.memberType = 1;
        admin.active = true;
        members.add(admin);
        Member member = new Member();
        member.id = 301;
        member.userId = 2;
        member.companyId = company.id;
        member.orgId = dept.id;
        member.orgName = dept.name;
        member.userName = "李四";
        member.mobile = "13900000000";
        member.post = "工程师";
        member.userType = 2;
        member.memberType = 2;
        member.active = true;
        members.add(member);

        addDevice(400, "C00000001", "前门摄像机", "CS-C6", "IPC", 1, root.id);
        addDevice(401, "C00000002", "仓库摄像机", "CS-C3", "IPC", 1, dept.id);
        addDevice(402, "N00000003", "录像机", "DS-7804", "NVR", 4, root.id);
        device("C00000002").cloudStartTime = System.currentTimeMillis() - 60 * 24 * 60 * 60 * 1000L;
        device("C00000002").cloudExpireTime = System.currentTimeMillis() + 30 * 24 * 60 * 60 * 1000L;
        device("C00000002").supportTalk = 3;
        for (int position : new int[]{92, 96, 206, 301}) device("C00000002").capabilities.put(position, 1);
        device("C00000001").capabilities.put(502, 1);
        groups.clear();
        deviceTypes.clear();
        for (String name : new String[]{"晨星摄像机", "远山摄像机", "NVR", "DVR", "探测器", "插座"}) {
            DeviceType type = new DeviceType();
            type.name = name;
            type.imageUrl = "";
            deviceTypes.add(type);
        }
        addGroup(company.id, "700", "门店分组", "C00000001", "C00000002");
        addGroup(company.id, "701", "仓储分组");

        Message msg = new Message();
        msg.id = 500;
        msg.companyId = company.id;
        msg.userId = user.id;
        msg.msgType = 1;
        msg.alarmTime = System.currentTimeMillis() - 60 * 60 * 1000L;
        msg.deviceSerial = "C00000001";
        msg.deviceName = "前门摄像机";
        msg.channelNo = 1;
        msg.alarmType = "10000";
        msg.isRead = "0";
        msg.picUrl = "";
        messages.add(msg);
    }

    private static void addDevice(long id, String serial, String name, String model, String category, int channels,
                                  long orgId) {
        Device d = new Device();
        d.id = id;
        d.deviceSerial = serial;
        d.deviceName = name;
        d.model = model;
        d.category = category;
        d.validateCode = "ABCDEF";
        d.orgId = orgId;
        d.status = 1;
        d.isNvr = channels > 1 ? 1 : 0;
        for (int i = 1; i <= channels; i++) {
            Channel c = new Channel();
            c.id = id * 10 + i;
            c.deviceSerial = serial;
            c.channelNo = i;
            c.channelName = channels > 1 ? name + "-通道" + i : name;
            c.status = 1;
            d.channels.add(c);
        }
        devices.add(d);
    }

    private static void addGroup(long companyId, String serial, String name, String... deviceSerials) {
        Group g = new Group();
        g.companyId = companyId;
        g.serial = serial;
        g.name = name;
        g.deviceSerials.addAll(java.util.Arrays.asList(deviceSerials));
        groups.add(g);
    }

    /** An app of the company's "常用应用" category with msgCount application messages, which open its routeUrl. */
    public static App addApp(Company company, long appId, String name, String clientTypes, String routeUrl, int msgCount) {
        App app = new App();
        app.appId = appId;
        app.appName = name;
        app.categoryId = 1;
        app.categoryName = "常用应用";
        app.supportClientType = clientTypes;
        app.routeUrl = routeUrl;
        app.confirm = 1;
        for (int i = 0; i < msgCount; i++) {
            AppMessage msg = new AppMessage();
            msg.appId = appId;
            msg.msgTitle = name + "有新消息";
            msg.msgContent = name + "的第" + (msgCount - i) + "条消息";
            msg.redirectUrl = routeUrl;
            msg.msgTime = System.currentTimeMillis() - i * 60 * 1000L;
            app.messages.add(msg);
        }
        company.apps.add(app);
        return app;
    }

    public static User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.mobile.equals(phone) || u.loginName.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public static Device device(String serial) {
        for (Device d : devices) {
            if (d.deviceSerial.equals(serial)) {
                return d;
            }
        }
        return null;
    }

    public static Member memberOf(long userId, long companyId) {
        for (Member m : members) {
            if (m.userId == userId && m.companyId == companyId) {
                return m;
            }
        }
        return null;
    }

    /** A fresh bearer, refresh and open-platform token for the user, valid for two hours. */
    public static Session issueTokens(User user) {
        Session s = new Session();
        s.userId = user.id;
        s.token = "tk-" + UUID.randomUUID();
        s.refreshToken = "rt-" + UUID.randomUUID();
        s.accessToken = "at-" + UUID.randomUUID();
        s.expireTime = System.currentTimeMillis() + 2 * 60 * 60 * 1000L;
        sessions.put(s.token, s);
        refreshTokens.put(s.refreshToken, s);
        openTokens.put(s.accessToken, s);
        return s;
    }

    /** Makes every bearer token invalid (the next call answers 401 and the app refreshes). */
    public static void expireTokens() {
        sessions.clear();
    }

    /** Makes every open-platform token invalid (the next call answers code 10002). */
    public static void expireOpenTokens() {
        openTokens.clear();
    }

    /** The user of a valid bearer token, or null. */
    public static User userOfToken(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null || s.expireTime < System.currentTimeMillis()) {
            return null;
        }
        return users.get(s.userId);
    }

    /** The user of a valid open-platform access token, or null. */
    public static User userOfOpenToken(String token) {
        Session s = token == null ? null : openTokens.get(token);
        return s == null ? null : users.get(s.userId);
    }

    public static List<Org> orgsOf(long companyId) {
        List<Org> list = new ArrayList<>();
        for (Org o : orgs) {
            if (o.companyId == companyId) {
                list.add(o);
            }
        }
        return list;
    }
}
