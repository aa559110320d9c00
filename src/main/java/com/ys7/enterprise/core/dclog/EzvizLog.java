/*
 * Static entry point for the event log. init creates a LogCore and starts its upload timer, and
 * each log or save call is forwarded to that core. Each of those calls is warned about and dropped
 * if init has not run. LogCore and its handler read the enabled flag, so nothing is stored or
 * uploaded until setEnabled(true). Uploads also need setBaseUrl, or HttpHelper returns a failure
 * code. Calling init again replaces the core reference.
 */
package com.ys7.enterprise.core.dclog;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Map;

public final class EzvizLog {

    /**
     * Read directly by LogCore. It is false by default, so every log call returns early until it
     * is enabled.
     */
    static boolean enabled = false;
    private static LogCore core;

    public static void setEnabled(boolean enabled) {
        EzvizLog.enabled = enabled;
    }

    public static void setHelperDebug(boolean debug) {
        LogHelper.debugEnabled = debug;
    }

    public static String getSessionId() {
        return core != null ? core.getSessionId() : "";
    }

    /**
     * Starts from a copy of the current options when a core exists, and from defaults otherwise.
     */
    public static LogOptions.Builder getOptionsBuilder() {
        if (core != null && core.options != null) {
            return new LogOptions.Builder(core.options);
        }
        return new LogOptions.Builder();
    }

    public static void init(@NonNull Application application, @NonNull LogOptions options) {
        init(application, options, 0L);
    }

    public static Context getContext() {
        return core != null ? core.getContext() : null;
    }


    /**
     * delayMillis postpones only the first upload pass. Later passes follow
     * options.intervalMillis.
     */
    public static void init(@NonNull Application application, @NonNull LogOptions options, long delayMillis) {
        core = LogCore.create(application, options);
        core.start(delayMillis);
    }

    public static void saveEvents(@NonNull BaseEvent[] events) {
        if (core == null) {
            LogHelper.warn("LogCore not init");
            return;
        }
        core.saveEvents(events);
    }

    /**
     * Returns 0 when init has not run.
     */
    public static int getLevel() {
        return core != null ? core.options.level : 0;
    }

    /**
     * Ignored before init. Afterwards, tasks read the options when they run, including sessionKey,
     * which every DbSession is opened with.
     */
    public static void setOptions(@NonNull LogOptions options) {
        if (core != null) {
            core.setOptions(options);
        }
    }

    /**
     * Each string must be a JSON object with a systemName field. A string without it makes
     * LogCore's parsing throw, which ends that whole batch.
     */
    public static void logJsons(@NonNull String[] jsons) {
        logJsons(jsons, LogType.NORMAL);
    }

    public static void setBaseUrl(String baseUrl) {
        HttpHelper.setBaseUrl(baseUrl);
    }

    public static void logEvent(BaseEvent event, LogType type) {
        if (core == null) {
            LogHelper.warn("LogCore not init");
            return;
        }
        core.logEvent(event, type);
    }


    public static void logEvent(BaseEvent event) {
        logEvent(event, LogType.NORMAL);
    }

    /**
     * @param jsons JSONObject值要包含字段"systemName"
     */
    public static void logJsons(@NonNull String[] jsons, LogType type) {
        if (core == null) {
            LogHelper.warn("LogCore not init");
            return;
        }
        core.logJsons(jsons, type);
    }
    public static void logMap(String systemName, Map<String, String> map, LogType type) {
        if (core == null) {
            LogHelper.warn("LogCore not init");
            return;
        }
        core.logMap(systemName, map, type);
    }

    public static void logMap(String systemName, Map<String, String> map) {
        logMap(systemName, map, LogType.NORMAL);
    }

    /**
     * The group is stored as one record named group. The upload pass expands it back into separate
     * entries.
     */
    public static void logEventGroup(@NonNull BaseEvent[] events) {
        if (core == null) {
            LogHelper.warn("LogCore not init");
            return;
        }
        core.logEventGroup(events);
    }

    public static void logJsonGroup(@NonNull String[] jsons) {
        if (core == null) {
            LogHelper.warn("LogCore not init");
            return;
        }
        core.logJsonGroup(jsons);
    }

}
