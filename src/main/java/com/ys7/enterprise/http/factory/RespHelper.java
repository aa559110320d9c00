package com.ys7.enterprise.http.factory;

/**
 * Hands each request result (HTTP or business code and the request path) to one callback, set by
 * the app for its API monitoring.
 */
public class RespHelper {

    private static final RespHelper instance = new RespHelper();

    private static RespCallback respCallback;

    public interface RespCallback {
        void onResp(int errCode, String message);
    }

    public static RespHelper getInstance() {
        return instance;
    }

    public static void setRespCallback(RespCallback callback) {
        respCallback = callback;
    }

    public static RespCallback getRespListener() {
        return respCallback;
    }

    public static RespCallback getListener() {
        return respCallback;
    }

    /**
     * Passes the result on when a callback is set.
     */
    public void onResp(int errCode, String message) {
        if (respCallback != null) {
            respCallback.onResp(errCode, message);
        }
    }
}
