/*
 * Runs the event log. Each log call checks the enabled flag and LogOptions, then a pool thread
 * writes JSON records to a DbHelper store opened with options.sessionKey. INSTANT calls first try
 * to post the record at once. The CoreHandler timer, started by start, periodically reads the
 * stored records, posts them in one request and deletes them when the send is handled. isDue
 * rate-limits each systemName against the last time the store keeps. A status of 2xx, 400 or 403
 * counts as handled, so records rejected with 400 or 403 are deleted rather than kept.
 */
package com.ys7.enterprise.core.dclog;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ys7.enterprise.tools.DateTimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

class LogCore {


    /**
     * Package-visible so EzvizLog can read it. setOptions replaces it as a whole, and queued tasks
     * read it when they run, not when they were queued.
     */
    LogOptions options;
    private Executor executor;
    private Context context;
    private String sessionId;
    private CoreHandler handler;

    private LogCore(@NonNull Application application, @NonNull LogOptions options) {
        // At most five threads, fewer on devices with fewer cores: eight cores give five, two give
        // two. Writes from separate calls can therefore run in parallel and in any order.
        executor = Executors.newFixedThreadPool(Math.min(5, Runtime.getRuntime().availableProcessors()));
        handler = new CoreHandler(this);
        this.context = application;
        this.options = options;
        // A new random id for each core, returned by EzvizLog.getSessionId.
        this.sessionId = UUID.randomUUID().toString();
    }

    String getSessionId() {
        return sessionId;
    }

    /**
     * Stores only and never sends. Each event is checked on its own, so a filtered or not-yet-due
     * event is skipped while the rest are kept. All inserts share one transaction.
     */
    void saveEvents(BaseEvent[] events) {
        if (!EzvizLog.enabled || events == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DbHelper.DbSession session = new DbHelper.DbSession(context, options.sessionKey);
                    try {
                        session.beginTransaction();
                        for (BaseEvent event : events) {
                            if (event == null) {
                                continue;
                            }
                            // The due check uses the event's own creation time, not the time of
                            // saving.
                            long eventTime = DateTimeUtil.parseMillis(event.time);
                            if (options.shouldLog(event.systemName)
                                    && isDue(session, event.systemName, eventTime)) {
                                session.insert(event.systemName, event.toJson());
                            }
                        }
                        session.setTransactionSuccessful();
                    } finally {
                        session.endTransaction();
                        session.close();
                    }
                } catch (Exception e) {
                    LogHelper.error(e);
                }
            }
        });
    }

    /**
     * Also hands the core to HttpHelper. The constructor is private, so this is the way to build
     * one.
     */
    static LogCore create(@NonNull Application application, @NonNull LogOptions options) {
        LogCore core = new LogCore(application, options);
        HttpHelper.init(application, core);
        return core;
    }

    /**
     * Message 0 goes out after delayMillis, so the first upload pass runs after that delay. The
     * store cleanup runs on the pool, off the main thread.
     */
    public void start(long delayMillis) {
        handler.sendEmptyMessageDelayed(0, delayMillis);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DbHelper.DbSession session = new DbHelper.DbSession(context, options.sessionKey);
                    try {
                        session.cleanUp();
                    } finally {
                        session.close();
                    }
                } catch (Exception e) {
                    LogHelper.error(e);
                }
            }
        });
    }

    void setOptions(@NonNull LogOptions options) {
        this.options = options;
    }

    Context getContext() {
        return context;
    }


    private void logEvent(BaseEvent event) {
        logEvent(event, LogType.NORMAL);
    }

    /**
     * shouldLog is checked on the caller's thread. The due check and all store access run on the
     * pool.
     */
    void logEvent(BaseEvent event, LogType eventType) {
        if (!EzvizLog.enabled || event == null) return;
        if (!options.shouldLog(event.systemName)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DbHelper.DbSession session = new DbHelper.DbSession(context, options.sessionKey);
                    try {
                        long eventTime = DateTimeUtil.parseMillis(event.time);
                        if (isDue(session, event.systemName, eventTime)) {
                            String eventJson = event.toJson();
                            if (eventType == LogType.INSTANT) {
                                try {
                                    int code = HttpHelper.send(Collections.singletonList(eventJson), event.systemName);
                                    // code / 100 == 2 covers 200 to 299. HttpHelper's negative
                                    // codes and any other status fall through to storing the event
                                    // for the periodic upload.
                                    if (code / 100 == 2 || code == 400 || code == 403) {
                                        // The last time is updated only after a handled instant
                                        // send.
                                        session.updateLastTime(event.systemName, System.currentTimeMillis()); // 更新访问时间
                                        return;
                                    }
                                } catch (Exception e) {
                                    LogHelper.error(e);
                                }
                            }
                            session.insert(event.systemName, eventJson);
                        }
                    } finally {
                        session.close();
                    }
                } catch (Exception e) {
                    LogHelper.error(e);
                }
            }
        });
    }

    /**
     * Unlike logEvent, the due check uses the current time, since the raw JSON is not parsed for a
     * time field. All strings share one transaction. A string that is not a JSON object, or that
     * lacks systemName, throws. The outer catch then logs it, and the transaction ends without
     * being marked successful.
     */
    void logJsons(@NonNull String[] jsons, LogType eventType) {
        if (!EzvizLog.enabled || jsons == null) return;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DbHelper.DbSession session = new DbHelper.DbSession(context, options.sessionKey);
                    try {
                        session.beginTransaction();
                        for (String json : jsons) {
                            LogHelper.debug("log goto > json=" + json);
                            if (TextUtils.isEmpty(json)) continue;
                            JSONObject jsonObject = new JSONObject(json);
                            String systemName = jsonObject.getString("systemName");
                            if (TextUtils.isEmpty(systemName) || !options.shouldLog(systemName)) continue;
                            long eventTime = System.currentTimeMillis();
                            if (isDue(session, systemName, eventTime)) {
                                String jsonStr = jsonObject.toString();
                                if (eventType == LogType.INSTANT) {
                                    try {
                                        int code = HttpHelper.send(Collections.singletonList(jsonStr), systemName);
                                        if (code / 100 == 2 || code == 400 || code == 403) {
                                            session.updateLastTime(systemName, System.currentTimeMillis()); // 更新访问时间
                                            // continue, not return: the loop goes on with the next
                                            // string.
                                            continue;
                                        }
                                    } catch (Exception e) {
                                        LogHelper.error(e);
                                    }
                                }
                                long id = session.insert(systemName, jsonStr);
                                LogHelper.debug("log > id=" + id + " | type= Multi");
                            }
                        }
                        session.setTransactionSuccessful();
                    } finally {
                        session.endTransaction();
                        session.close();
                    }
                } catch (Exception e) {
                    LogHelper.error(e);
                }
            }
        });
    }



    /**
     * The record gets systemName first, then every map entry. A map key named systemName
     * overwrites it in the JSON, but the record is still stored and rate-limited under the
     * argument.
     */
    void logMap(final String systemName, final Map<String, String> map, LogType eventType) {
        if (!EzvizLog.enabled || TextUtils.isEmpty(systemName)) return;
        if (!options.shouldLog(systemName)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DbHelper.DbSession session = new DbHelper.DbSession(context, options.sessionKey);
                    try {
                        long eventTime = System.currentTimeMillis();
                        if (isDue(session, systemName, eventTime)) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("systemName", systemName);
                            if (map != null) {
                                for (Map.Entry<String, String> entry : map.entrySet()) {
                                    jsonObject.put(entry.getKey(), entry.getValue());
                                }
                            }
                            String jsonStr = jsonObject.toString();
                            if (eventType == LogType.INSTANT) {
                                try {
                                    int code = HttpHelper.send(Collections.singletonList(jsonStr), systemName);
                                    if (code / 100 == 2 || code == 400 || code == 403) {
                                        session.updateLastTime(systemName, System.currentTimeMillis()); // 更新访问时间
                                        return;
                                    }
                                } catch (Exception e) {
                                    LogHelper.error(e);
                                }
                            }
                            long id = session.insert(systemName, jsonStr);
                            LogHelper.debug("log > id=" + id + " | type=" + eventType.name());
                        }
                    } finally {
                        session.close();
                    }
                } catch (Exception e) {
                    LogHelper.error(e);
                }
            }
        });
    }

    /**
     * Stores the whole array as one record named group, or nothing. A null event, a filtered one
     * or one not yet due ends the task early, and the transaction ends unmarked. For example,
     * three events where the second is not due leave no record.
     */
    void logEventGroup(BaseEvent[] events) {
        if (!EzvizLog.enabled || events == null) return;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DbHelper.DbSession session = new DbHelper.DbSession(context, options.sessionKey);
                    try {
                        session.beginTransaction();
                        List<String> eventJsons = new ArrayList<>();
                        for (BaseEvent event : events) {
                            if (event == null) {
                                return;
                            }
                            long eventTime = DateTimeUtil.parseMillis(event.time);
                            if (!options.shouldLog(event.systemName)
                                    || !isDue(session, event.systemName, eventTime)) {
                                return;
                            }
                            String eventJson = event.toJson();
                            eventJsons.add(eventJson);
                        }
                        // When Utils.toJsonArray gives null, nothing is inserted and the
                        // transaction is not marked successful.
                        String content = Utils.toJsonArray(eventJsons);
                        if (content != null) {
                            long id = session.insert("group", content);
                            LogHelper.debug("log > id=" + id + " | type= Group");
                            session.setTransactionSuccessful();
                        }
                    } finally {
                        session.endTransaction();
                        session.close();
                    }
                } catch (Exception e) {
                    LogHelper.error(e);
                }
            }
        });
    }

    /**
     * Follows the same all-or-nothing rule as logEventGroup, but with raw JSON. An empty string, a
     * missing or filtered systemName, or a name not yet due drops the whole group. Every entry
     * uses the current time for the due check.
     */
    void logJsonGroup(String[] jsons) {
        if (!EzvizLog.enabled || jsons == null) return;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DbHelper.DbSession session = new DbHelper.DbSession(context, options.sessionKey);
                    try {
                        session.beginTransaction();
                        List<String> jsonStrings = new ArrayList<>();
                        for (String json : jsons) {
                            LogHelper.debug("group goto > json=" + json);
                            if (TextUtils.isEmpty(json)) return;

                            JSONObject jsonObject = new JSONObject(json);
                            String systemName = jsonObject.getString("systemName");
                            if (TextUtils.isEmpty(systemName) || !options.shouldLog(systemName)) return;
                            long eventTime = System.currentTimeMillis();
                            if (!isDue(session, systemName, eventTime)) {
                                return;
                            }
                            String jsonStr = jsonObject.toString();
                            jsonStrings.add(jsonStr);
                        }
                        String content = Utils.toJsonArray(jsonStrings);
                        if (content != null) {
                            long id = session.insert("group", content);
                            LogHelper.debug("log > id=" + id + " | type= Group");
                            session.setTransactionSuccessful();
                        }
                    } finally {
                        session.endTransaction();
                        session.close();
                    }
                } catch (Exception e) {
                    LogHelper.error(e);
                }
            }
        });
    }

    /**
     * A delay of zero or less turns off rate limiting for that name. Otherwise the event must come
     * strictly more than delay ms after the stored last time. With delay 60000 and last time 1000,
     * an event at 61000 is skipped and one at 61001 is kept.
     */
    private boolean isDue(DbHelper.DbSession session, String systemName, long eventTime) {
        long delay = options.delayOf(systemName);
        return delay <= 0 || eventTime - session.getLastTime(systemName) > delay;
    }

    /**
     * Bound to the main looper but used only as a timer. Each message queues one upload pass on
     * the handler's single thread, so passes never overlap each other, though they can overlap
     * pool writes.
     */
    @SuppressWarnings("all")
    private static class CoreHandler extends Handler {

        private Executor executor;
        private LogCore core;

        private CoreHandler(LogCore core) {
            super(Looper.getMainLooper());
            this.core = core;
            executor = Executors.newSingleThreadExecutor();
        }

        @Override
        public void handleMessage(Message msg) {
            // When logging is disabled no pass runs, but the timer keeps rescheduling itself, so
            // enabling later resumes uploads.
            if (EzvizLog.enabled) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Without a network this pass is skipped, and the records wait for the
                        // next one.
                        if (!Utils.isNetworkAvailable(core.context)) {
                            return;
                        }
                        try {
                            DbHelper.DbSession session = new DbHelper.DbSession(core.context, core.options.sessionKey);
                            try {
                                // All records that queryEvents returns go out in a single request.
                                List<DbHelper.EventModel> events = session.queryEvents();
                                if (events.size() > 0) {
                                    List<String> logs = new ArrayList<>();
                                    for (Iterator<DbHelper.EventModel> iterator = events.listIterator();
                                         iterator.hasNext(); ) {
                                        DbHelper.EventModel event = iterator.next();
                                        // Group records hold a JSON array. Each element is sent as
                                        // its own entry, so the request body is a flat list.
                                        if ("group".equals(event.systemName)) {
                                            JSONArray jsonArray = new JSONArray(event.content);
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                logs.add(jsonArray.getString(i));
                                            }
                                        } else {
                                            logs.add(event.content);
                                        }
                                    }
                                    int code = HttpHelper.send(logs);
                                    if (code / 100 == 2 || code == 400 || code == 403) {
                                        // Only the records read in this pass are deleted, so rows
                                        // inserted meanwhile stay queued.
                                        session.delete(events);
                                    } else if (code == 503) {
                                        removeCallbacksAndMessages(null);
                                        sendEmptyMessageDelayed(0, 5 * 60 * 1000);
                                        return;
                                    } else {
                                        // Any other status, including HttpHelper's negative codes,
                                        // keeps the records for the next interval.
                                        return;
                                    }
                                }
                            } finally {
                                session.close();
                            }
                        } catch (Exception e) {
                            LogHelper.error(e);
                        }
                    }
                });
            }
            // Posted right after the pass is queued, so the interval counts from this message, not
            // from the end of the upload.
            sendEmptyMessageDelayed(0, core.options.intervalMillis);
        }
    }
}
