// Stand-in for the mini-program SDK's com.videogo.ysmp.api.YsmpConfig: the SDK settings the host app builds once
// (application, common parameters, navigator, device interface, network interceptors ...).
package com.videogo.ysmp.api;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

public class YsmpConfig {
    private static final YsmpConfig INSTANCE = new YsmpConfig();

    private Application application;
    private MpPubParams pubParams;
    private boolean showDebugToast;
    private boolean debug;
    private final List<Interceptor> networkInterceptors = new ArrayList<>();
    private ConfigInterface configInterface;
    private String bundleCheckUrl;
    private String accountName;
    private String accountPassword;
    private NavigatorInterface navigator;
    private DcLogger dcLogger;
    private CustomWidgetInterface customWidgetInterface;
    private DeviceInterface deviceInterface;
    private String deviceUuid;
    private boolean initialized;

    public static YsmpConfig getInstance() {
        return INSTANCE;
    }

    public YsmpConfig setApplication(Application application) {
        this.application = application;
        return this;
    }

    public YsmpConfig setPubParams(MpPubParams pubParams) {
        this.pubParams = pubParams;
        return this;
    }

    public YsmpConfig setShowDebugToast(boolean showDebugToast) {
        this.showDebugToast = showDebugToast;
        return this;
    }

    public YsmpConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public YsmpConfig addNetworkInterceptor(Interceptor interceptor) {
        networkInterceptors.add(interceptor);
        return this;
    }

    public YsmpConfig setConfigInterface(ConfigInterface configInterface) {
        this.configInterface = configInterface;
        return this;
    }

    public YsmpConfig setBundleCheckUrl(String bundleCheckUrl) {
        this.bundleCheckUrl = bundleCheckUrl;
        return this;
    }

    public YsmpConfig setAccountInfo(String name, String password, String extra1, String extra2) {
        this.accountName = name;
        this.accountPassword = password;
        return this;
    }

    public YsmpConfig setNavigator(NavigatorInterface navigator) {
        this.navigator = navigator;
        return this;
    }

    public YsmpConfig setDcLogger(DcLogger dcLogger) {
        this.dcLogger = dcLogger;
        return this;
    }

    public YsmpConfig setCustomWidgetInterface(CustomWidgetInterface customWidgetInterface) {
        this.customWidgetInterface = customWidgetInterface;
        return this;
    }

    public YsmpConfig setDeviceInterface(DeviceInterface deviceInterface) {
        this.deviceInterface = deviceInterface;
        return this;
    }

    public YsmpConfig setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
        return this;
    }

    public void init() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public Application getApplication() {
        return application;
    }

    public MpPubParams getPubParams() {
        return pubParams;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isShowDebugToast() {
        return showDebugToast;
    }

    public Interceptor[] getNetworkInterceptors() {
        return networkInterceptors.toArray(new Interceptor[0]);
    }

    public NavigatorInterface getNavigator() {
        return navigator;
    }

    public DeviceInterface getDeviceInterface() {
        return deviceInterface;
    }

    public ConfigInterface getConfigInterface() {
        return configInterface;
    }
}
