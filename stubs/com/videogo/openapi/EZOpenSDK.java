// Stand-in for the vendor open-platform SDK entry point (com.videogo.openapi.EZOpenSDK), which no
// registry serves. Members are added by each part as its files call them.
package com.videogo.openapi;

public class EZOpenSDK {

    private static final EZOpenSDK INSTANCE = new EZOpenSDK();

    public static EZOpenSDK getInstance() {
        return INSTANCE;
    }

    /** Address of the platform's web pages, handed to EzvizAPI with the server address. */
    public static final String WEB_URL = "http://127.0.0.1/";

    private static boolean initialized;
    private boolean login;

    /** The stand-in has no native library to load, so init always succeeds. */
    public static boolean initLib(android.app.Application application, String appKey) {
        initialized = true;
        return true;
    }

    public static void showSDKLog(boolean show) {
    }

    public static void enableP2P(boolean enable) {
    }

    public boolean isLogin() {
        return login;
    }

    private String accessToken;

    /** Stores the open-platform token; a non-empty token counts as logged in. */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        login = accessToken != null && !accessToken.isEmpty();
    }

    public void logout() {
        login = false;
    }

    /**
     * Picture decryption with the device verify code, for the stand-in server's encrypted pictures (its own format): a
     * 12-byte nonce, then the picture sealed by AES-GCM with the first 16 bytes of the code's SHA-256 as key. A wrong
     * code fails the seal's check and null comes back, as without a code.
     */
    public byte[] decryptData(byte[] data, String verifyCode) {
        if (data == null || data.length <= 12 || verifyCode == null || verifyCode.isEmpty()) {
            return null;
        }
        try {
            byte[] key = java.util.Arrays.copyOf(java.security.MessageDigest.getInstance("SHA-256")
                    .digest(verifyCode.getBytes(java.nio.charset.StandardCharsets.UTF_8)), 16);
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "AES"),
                    new javax.crypto.spec.GCMParameterSpec(128, data, 0, 12));
            return cipher.doFinal(data, 12, data.length - 12);
        } catch (java.security.GeneralSecurityException e) {
            return null;
        }
    }

    // ---- network setup and devices (device-adding). The device is a plain stand-in: a setup started for a
    // serial brings that device on line after a short moment, which the stand-in server reads through
    // isDeviceConfigured.
    private static final java.util.Set<String> CONFIGURED = java.util.Collections.synchronizedSet(new java.util.HashSet<String>());
    private static final long CONFIG_STEP_MS = 300;
    private volatile Thread configThread;
    private volatile Thread apConfigThread;

    public static boolean isDeviceConfigured(String deviceSerial) {
        return CONFIGURED.contains(deviceSerial);
    }

    public boolean startConfigWifi(android.content.Context context, final String deviceSerial, String ssid, String password,
                                   int mode, final EZOpenSDKListener.EZStartConfigWifiCallback callback) {
        stopConfigWiFi();
        Thread t = new Thread(() -> {
            try {
                Thread.sleep(CONFIG_STEP_MS);
                callback.onStartConfigWifiCallback(deviceSerial, EZConstants.EZWifiConfigStatus.DEVICE_WIFI_CONNECTED);
                Thread.sleep(CONFIG_STEP_MS);
                CONFIGURED.add(deviceSerial);
                callback.onStartConfigWifiCallback(deviceSerial, EZConstants.EZWifiConfigStatus.DEVICE_PLATFORM_REGISTED);
            } catch (InterruptedException ignored) {
            }
        }, "ezconfig-wifi");
        configThread = t;
        t.start();
        return true;
    }

    public void stopConfigWiFi() {
        Thread t = configThread;
        configThread = null;
        if (t != null) {
            t.interrupt();
        }
    }

    public boolean startAPConfigWifiWithSsid(String ssid, String password, final String deviceSerial, String verifyCode,
                                             String apSsid, String apPassword, boolean autoConnect,
                                             final com.videogo.wificonfig.APWifiConfig.APConfigCallback callback) {
        stopAPConfigWifiWithSsid();
        if (deviceSerial == null || deviceSerial.isEmpty() || ssid == null) {
            callback.OnError(1);
            return false;
        }
        Thread t = new Thread(() -> {
            try {
                Thread.sleep(CONFIG_STEP_MS);
                CONFIGURED.add(deviceSerial);
                callback.onSuccess();
            } catch (InterruptedException ignored) {
            }
        }, "ezconfig-ap");
        apConfigThread = t;
        t.start();
        return true;
    }

    public void stopAPConfigWifiWithSsid() {
        Thread t = apConfigThread;
        apConfigThread = null;
        if (t != null && t != Thread.currentThread()) {
            t.interrupt();
        }
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(deviceSerial, cameraNo);
    }

    /** The device as the open platform knows it: its serial, named after it, with the stand-in server's model, online state, talk and capability string. */
    public com.videogo.openapi.bean.EZDeviceInfo getDeviceInfo(String deviceSerial) throws com.videogo.exception.BaseException {
        if (deviceSerial == null || deviceSerial.isEmpty()) {
            throw new com.videogo.exception.BaseException("device serial is empty", 120002);
        }
        com.google.gson.JsonObject device = sdkData("sdk/device/info?deviceSerial=" + deviceSerial).getAsJsonObject();
        com.videogo.openapi.bean.EZDeviceInfo info = new com.videogo.openapi.bean.EZDeviceInfo();
        info.setDeviceSerial(deviceSerial);
        info.setDeviceName(deviceSerial);
        info.setDeviceType(device.get("deviceType").getAsString());
        info.setStatus(device.get("status").getAsInt());
        info.setDefence(device.get("defence").getAsInt());
        info.setSupportTalk(device.get("supportTalk").getAsInt());
        info.setSupportExtShort(device.get("supportExtShort").getAsString());
        return info;
    }

    /** Turns the camera; the stand-in has nothing to turn and accepts every command. */
    public boolean controlPTZ(String deviceSerial, int cameraNo, EZConstants.EZPTZCommand command,
                              EZConstants.EZPTZAction action, int speed) throws com.videogo.exception.BaseException {
        checkSerial(deviceSerial);
        return true;
    }

    public boolean setVideoLevel(String deviceSerial, int cameraNo, int videoLevel) throws com.videogo.exception.BaseException {
        checkSerial(deviceSerial);
        return true;
    }

    public boolean setDeviceEncryptStatus(String deviceSerial, String verifyCode, boolean encrypt) throws com.videogo.exception.BaseException {
        checkSerial(deviceSerial);
        return true;
    }

    /** Disks of the device, as the stand-in server reports them. */
    public java.util.List<com.videogo.openapi.bean.EZStorageStatus> getStorageStatus(String deviceSerial) throws com.videogo.exception.BaseException {
        checkSerial(deviceSerial);
        com.google.gson.JsonArray array = sdkGet("sdk/storage/status?deviceSerial=" + deviceSerial);
        java.util.List<com.videogo.openapi.bean.EZStorageStatus> list = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement e : array) {
            list.add(new com.google.gson.Gson().fromJson(e, com.videogo.openapi.bean.EZStorageStatus.class));
        }
        return list;
    }

    public boolean formatStorage(String deviceSerial, int partitionIndex) throws com.videogo.exception.BaseException {
        checkSerial(deviceSerial);
        sdkGet("sdk/storage/format?deviceSerial=" + deviceSerial + "&index=" + partitionIndex);
        return true;
    }

    /** Recordings on the device's card between start and stop, searched through the stand-in server. */
    public java.util.List<com.videogo.openapi.bean.EZDeviceRecordFile> searchRecordFileFromDevice(String deviceSerial, int cameraNo,
            java.util.Calendar start, java.util.Calendar stop) throws com.videogo.exception.BaseException {
        checkSerial(deviceSerial);
        com.google.gson.JsonArray array = sdkGet("sdk/records/device?deviceSerial=" + deviceSerial + "&cameraNo=" + cameraNo
                + "&startTime=" + start.getTimeInMillis() + "&endTime=" + stop.getTimeInMillis());
        java.util.List<com.videogo.openapi.bean.EZDeviceRecordFile> list = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement e : array) {
            com.google.gson.JsonObject o = e.getAsJsonObject();
            com.videogo.openapi.bean.EZDeviceRecordFile file = new com.videogo.openapi.bean.EZDeviceRecordFile();
            file.setStartTime(calendar(o.get("startTime").getAsLong()));
            file.setStopTime(calendar(o.get("endTime").getAsLong()));
            list.add(file);
        }
        return list;
    }

    /** Cloud recordings between start and stop, searched through the stand-in server. */
    public java.util.List<com.videogo.openapi.bean.EZCloudRecordFile> searchRecordFileFromSDKCloud(String deviceSerial, int cameraNo,
            java.util.Calendar start, java.util.Calendar stop, String searchType) throws com.videogo.exception.BaseException {
        checkSerial(deviceSerial);
        com.google.gson.JsonArray array = sdkGet("sdk/records/cloud?deviceSerial=" + deviceSerial + "&cameraNo=" + cameraNo
                + "&startTime=" + start.getTimeInMillis() + "&endTime=" + stop.getTimeInMillis());
        java.util.List<com.videogo.openapi.bean.EZCloudRecordFile> list = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement e : array) {
            com.google.gson.JsonObject o = e.getAsJsonObject();
            com.videogo.openapi.bean.EZCloudRecordFile file = new com.videogo.openapi.bean.EZCloudRecordFile();
            file.setFileId(o.get("fileId").getAsString());
            file.setStartTime(calendar(o.get("startTime").getAsLong()));
            file.setStopTime(calendar(o.get("endTime").getAsLong()));
            file.setDeviceSerial(deviceSerial);
            file.setCameraNo(cameraNo);
            list.add(file);
        }
        return list;
    }

    private static java.util.Calendar calendar(long millis) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    private static void checkSerial(String deviceSerial) throws com.videogo.exception.BaseException {
        if (deviceSerial == null || deviceSerial.isEmpty()) {
            throw new com.videogo.exception.BaseException("device serial is empty", 120002);
        }
    }

    /** The "data" array of sdkData's answer, empty when it is none. */
    private com.google.gson.JsonArray sdkGet(String pathAndQuery) throws com.videogo.exception.BaseException {
        com.google.gson.JsonElement data = sdkData(pathAndQuery);
        return data != null && data.isJsonArray() ? data.getAsJsonArray() : new com.google.gson.JsonArray();
    }

    /** GET on the platform server set through EzvizAPI; answers the "data" of {"code":"200","data":...}. */
    private com.google.gson.JsonElement sdkData(String pathAndQuery) throws com.videogo.exception.BaseException {
        String base = EzvizAPI.getInstance().getServerUrl();
        if (base == null) {
            throw new com.videogo.exception.BaseException("server not set", 99991);
        }
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        try {
            java.net.HttpURLConnection conn = (java.net.HttpURLConnection) new java.net.URL(base + pathAndQuery).openConnection();
            if (accessToken != null) {
                conn.setRequestProperty("accessToken", accessToken);
            }
            try (java.io.Reader reader = new java.io.InputStreamReader(conn.getInputStream(), java.nio.charset.StandardCharsets.UTF_8)) {
                com.google.gson.JsonObject body = com.google.gson.JsonParser.parseReader(reader).getAsJsonObject();
                if (!"200".equals(body.get("code").getAsString())) {
                    throw new com.videogo.exception.BaseException(String.valueOf(body.get("msg")), Integer.parseInt(body.get("code").getAsString()));
                }
                return body.get("data");
            }
        } catch (java.io.IOException | RuntimeException e) {
            throw new com.videogo.exception.BaseException(String.valueOf(e.getMessage()), 99991);
        }
    }
}
