/*
 * Sets up EzvizLog at app start and sends score events through it. init enables logging,
 * initializes EzvizLog with default options and selects the test or release server from the debug
 * flag. It also hooks RespHelper so that every HTTP response result becomes an API-monitor event.
 * Score builds events that carry the current user id and a result code, and logs them as JSON.
 */
package com.ys7.enterprise.core.util;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.dclog.EzvizLog;
import com.ys7.enterprise.core.dclog.ScoreEvent;
import com.ys7.enterprise.core.dclog.v2.DcApiMonitorEvent;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.AccountNavigator;
import com.ys7.enterprise.http.factory.RespHelper;
import com.ys7.enterprise.http.response.app.UserBean;

public class DCLogUtil {
    private static final String LOG_SERVER_RELEASE = "http://log.enterprise-app.example";
    private static final String LOG_SERVER_TEST = "http://test-log.enterprise-app.example";



    /**
     * Expected to run once with the Application before any other EzvizLog use.
     */
    public static void init(Application application) {

        EzvizLog.setEnabled(true);
        EzvizLog.setHelperDebug(false);
        EzvizLog.init(application, EzvizLog.getOptionsBuilder().build());
        updateLogServer();

        //初始化请求结果回调，用于dc打点
        RespHelper.setRespCallback(new RespHelper.RespCallback() {
            @Override
            public void onResp(int errCode, String message) {
                // The message goes first, the error code as a string second, and an empty third
                // argument.
                DcApiMonitorEvent.getDcApiMonitorEvent(message, String.valueOf(errCode), "").obtainEventDelayed();
            }
        });
    }

    /**
     * Can be called again after the debug flag changes so that the server URL follows it.
     */
    public static void updateLogServer() {
        EzvizLog.setBaseUrl(YsCoreSDK.getInstance().isDebug() ? LOG_SERVER_TEST : LOG_SERVER_RELEASE);
    }

    public static class Stream {
        public Stream() {
        }

    }

    public static class Score {
        public static void logScoreCancel() {
            ScoreEvent scoreEvent = new ScoreEvent();
            // When no user is available the event is logged without a userId.
            UserBean user = ARouterServiceProvider.provide(AccountNavigator.UserService.class, "/UserService/GetUser").getUser();
            if (user != null) {
                scoreEvent.setUserId(String.valueOf(user.id));
            }
            // logScoreCancel and logScoreSuggest differ only in this code: 3 here and 2 in
            // logScoreSuggest.
            scoreEvent.setResult(3);
            queue(scoreEvent);
        }

        public static void logScoreSuggest() {
            ScoreEvent scoreEvent = new ScoreEvent();
            UserBean user = ARouterServiceProvider.provide(AccountNavigator.UserService.class, "/UserService/GetUser").getUser();
            if (user != null) {
                scoreEvent.setUserId(String.valueOf(user.id));
            }
            scoreEvent.setResult(2);
            queue(scoreEvent);
        }

        /**
         * A score event is no BaseEvent, so it is queued as JSON under its name.
         */
        private static void queue(ScoreEvent scoreEvent) {
            // Gson serializes every field; systemName is then taken from scoreEvent.value, and the
            // JSON is logged as a one-element array.
            JsonObject json = new Gson().toJsonTree(scoreEvent).getAsJsonObject();
            json.addProperty("systemName", scoreEvent.value);
            EzvizLog.logJsons(new String[]{json.toString()});
        }
    }
}
