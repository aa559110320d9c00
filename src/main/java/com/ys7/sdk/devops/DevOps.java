package com.ys7.sdk.devops;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.ys7.sdk.devops.floating.FloatingEntry;
import com.ys7.sdk.devops.floating.FloatingLogWindow;
import com.ys7.sdk.devops.floating.view.MdpLifecycle;
import com.ys7.sdk.devops.log.data.FilePreference;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.inside.AppSysInfoPluAppgin;
import com.ys7.sdk.devops.plugin.inside.ClearLogKit;
import com.ys7.sdk.devops.plugin.inside.CrashLogPlugin;
import com.ys7.sdk.devops.plugin.inside.FastEntryPlugin;
import com.ys7.sdk.devops.plugin.inside.FloatingConsolePlugin;
import com.ys7.sdk.devops.plugin.inside.HttpLogFloatingWindowPlugin;
import com.ys7.sdk.devops.plugin.inside.HttpLogPlugin;
import com.ys7.sdk.devops.plugin.inside.LogConsolePlugin;
import com.ys7.sdk.devops.plugin.inside.MdpFloatingPlugin;
import com.ys7.sdk.devops.plugin.inside.MmkvPlugin;
import com.ys7.sdk.devops.plugin.inside.SandboxPlugin;
import com.ys7.sdk.devops.plugin.inside.SandboxXlogPlugin;
import com.ys7.sdk.devops.plugin.inside.SharedPreferencePlugin;
import com.ys7.sdk.devops.plugin.inside.SqlitePlugin;
import com.ys7.sdk.devops.plugin.inside.SwitchPlugin;
import com.ys7.sdk.devops.plugin.inside.SystemDevOpsPlugin;
import com.ys7.sdk.devops.plugin.inside.WeakNetworkPlugin;
import com.ys7.sdk.devops.util.MdpIconLauncherUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Entry of the devops tools: {@link #init} takes the config, {@link #install} installs the
 * plugins, the crash recorder and the floating entry that opens the tools panel
 * ({@link DevOpsActivity}).
 */
public class DevOps {

    private static DevOps INSTANCE;

    private final DevOpsConfig config;
    private Application application;
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private final List<Plugin> plugins = new ArrayList<>();
    private final FloatingEntry floatingEntry = new FloatingEntry();
    private final FloatingLogWindow floatingLogWindow = new FloatingLogWindow();

    private DevOps(DevOpsConfig config) {
        this.config = config;
    }

    public static void init(DevOpsConfig config) {
        INSTANCE = new DevOps(config);
    }

    public static DevOps getInstance() {
        return INSTANCE;
    }

    public static DevOpsConfig getConfig() {
        return INSTANCE == null ? null : INSTANCE.config;
    }

    public static Context getContext() {
        return INSTANCE == null ? null : INSTANCE.application;
    }

    public static boolean isLogEnabled() {
        return INSTANCE != null && INSTANCE.config.isLogEnabled();
    }

    public static void install(Application application) {
        if (INSTANCE == null) {
            init(new DevOpsConfig.Builder().build());
        }
        final DevOps devOps = INSTANCE;
        devOps.application = application;
        devOps.plugins.clear();
        devOps.plugins.addAll(Arrays.asList(
                new LogConsolePlugin(), new HttpLogPlugin(), new CrashLogPlugin(), new ClearLogKit(),
                new FloatingConsolePlugin(), new HttpLogFloatingWindowPlugin(),
                new SharedPreferencePlugin(), new MmkvPlugin(), new SqlitePlugin(), new SandboxPlugin(),
                new SandboxXlogPlugin(),
                new SwitchPlugin(), new MdpFloatingPlugin(), new FastEntryPlugin(), new WeakNetworkPlugin(),
                new AppSysInfoPluAppgin(), new SystemDevOpsPlugin()));
        devOps.plugins.addAll(devOps.config.getPlugins());
        for (Plugin plugin : devOps.plugins) {
            plugin.onInstall(application);
        }
        CrashHelper.install(application);
        if (devOps.config.isEnabled() && FilePreference.getInstance().isShowLauncherIcon()
                != MdpIconLauncherUtil.isIconShown()) {
            if (FilePreference.getInstance().isShowLauncherIcon()) {
                MdpIconLauncherUtil.showIcon();
            } else {
                MdpIconLauncherUtil.hideIcon();
            }
        }
        new MdpLifecycle().register(application).setCallback(new MdpLifecycle.Callback() {
            @Override
            public void onResumed(Activity activity) {
                devOps.currentActivity = new WeakReference<>(activity);
                if (devOps.config.isEnabled() && isFloatingEntryShown()) {
                    devOps.floatingEntry.attach(activity);
                }
                devOps.floatingLogWindow.attach(activity);
            }

            @Override
            public void onPaused(Activity activity) {
                devOps.floatingEntry.detach(activity);
                devOps.floatingLogWindow.detach(activity);
            }
        });
    }

    /**
     * Active plugins, in install order.
     */
    public static List<Plugin> getPlugins() {
        List<Plugin> list = new ArrayList<>();
        if (INSTANCE != null) {
            for (Plugin plugin : INSTANCE.plugins) {
                if (plugin.isActive()) {
                    list.add(plugin);
                }
            }
        }
        return list;
    }

    public static Activity getCurrentActivity() {
        return INSTANCE == null ? null : INSTANCE.currentActivity.get();
    }

    /**
     * Opens the tools panel.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, DevOpsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isFloatingEntryShown() {
        return FilePreference.getInstance().isShowFloatingEntry();
    }

    public static void showFloatingEntry() {
        FilePreference.getInstance().setShowFloatingEntry(true);
        Activity activity = getCurrentActivity();
        if (activity != null && INSTANCE.config.isEnabled()) {
            INSTANCE.floatingEntry.attach(activity);
        }
    }

    public static void hideFloatingEntry() {
        FilePreference.getInstance().setShowFloatingEntry(false);
        Activity activity = getCurrentActivity();
        if (activity != null) {
            INSTANCE.floatingEntry.detach(activity);
        }
    }

    /**
     * Floating window with the newest logs of every type.
     */
    public static void showFloatingConsole() {
        showLogFloatingWindow(null, null, null, "order");
    }

    /**
     * Floating window with the newest logs; null lists mean no filter. order is kept for callers:
     * the newest line is always on top.
     */
    public static void showLogFloatingWindow(List<String> types, List<String> tags, String keyword, String order) {
        if (INSTANCE == null) {
            return;
        }
        INSTANCE.floatingLogWindow.show(types, tags, keyword);
        Activity activity = getCurrentActivity();
        if (activity != null) {
            INSTANCE.floatingLogWindow.attach(activity);
        }
    }

    public static void openFileExplorer(Context context, File dir, String regex, boolean browsable) {
        FileExplorerActivity.openFileExplorer(context, dir, regex, browsable,
                getConfig() == null ? new FileExplorerParam() : getConfig().getFileExplorerParam());
    }
}
