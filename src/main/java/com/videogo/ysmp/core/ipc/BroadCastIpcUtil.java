/*
 * Carries request/response messages over app-internal broadcasts between the Ysmp process and the
 * app's other process. init registers one receiver, depending on the process it runs in. In a
 * non-Ysmp process the receiver takes request broadcasts, hands them to TokenIpc and broadcasts
 * its reply back. In the Ysmp process the receiver takes response broadcasts and passes them to
 * the pending callbacks in the static requests list, matched by action string. YsmpConfig must
 * already hold the Application before any method here runs, because every action name and
 * broadcast is built from it.
 */
package com.videogo.ysmp.core.ipc;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.ExceptionHandler;
import com.videogo.ysmp.core.ipc.handler.TokenIpc;

import java.util.LinkedList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BroadCastIpcUtil {
    public static final String KEY_ACTION = "action";
    public static final String KEY_DATA = "params";
    public static final String KEY_RESULT_OK = "result_ok";

    /**
     * Pending callbacks. Matching is by action string only, so two outstanding requests with the
     * same action both receive the first response for it.
     */
    private static LinkedList<Request> requests = new LinkedList<>();

    @NotNull
    private static String getRequestAction() {
        // The package name keeps both processes of one app on the same action string, e.g.
        // "<package>:com.videogo.ysmp.core.ipc.BroadCastIpcUtil:request".
        return YsmpConfig.getInstance().getApplication().getPackageName() + ":" + BroadCastIpcUtil.class.getName() + ":request";
    }

    @NotNull
    private static String getResponseAction() {
        return YsmpConfig.getInstance().getApplication().getPackageName() + ":" + BroadCastIpcUtil.class.getName() + ":response";
    }

    private static void registerAppReceiver(Application application, BroadcastReceiver receiver, IntentFilter filter) {
        // On Android 13 and later the receiver takes an export flag. RECEIVER_NOT_EXPORTED lets
        // only broadcasts from this app reach it. Earlier versions have no such flag, so the
        // receiver takes only senders holding the manifest's signature permission, i.e. this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            application.registerReceiver(receiver, filter, application.getPackageName() + ".permission.YSMP_IPC", null);
        }
    }

    public static void init() {
        Application application = YsmpConfig.getInstance().getApplication();
        // Requests are served outside the Ysmp process and responses are consumed inside it, so
        // each side listens only for the other side's broadcasts.
        if (!Ysmp.isYsmpProcess(application)) {
            IntentFilter filter = new IntentFilter(getRequestAction());
            registerAppReceiver(application, new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getStringExtra(KEY_ACTION);
                    Bundle data = intent.getBundleExtra(KEY_DATA);
                    onRequest(action, data);
                }
            }, filter);
        } else {
            IntentFilter filter = new IntentFilter(getResponseAction());
            registerAppReceiver(application, new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getStringExtra(KEY_ACTION);
                    Bundle data = intent.getBundleExtra(KEY_DATA);
                    // A missing flag reads as a failed result.
                    boolean resultOk = intent.getBooleanExtra(KEY_RESULT_OK, false);
                    onResponse(resultOk, action, data);
                }
            }, filter);
        }
    }

    static void onRequest(String action, @Nullable Bundle data) {
        // Each time TokenIpc calls the reply callback, a response broadcast goes out carrying the
        // same action, which is the only key onResponse uses to find the waiting callback.
        TokenIpc.handle(action, data, ((resultOk, responseData) -> {
            sendIpcResponse(resultOk, action, responseData);
        }));
    }

    static void onResponse(boolean resultOk, String action, Bundle data) {
        // Iterates over a copy, so removals here and callbacks that register or unregister
        // requests do not disturb the loop.
        for (Request request : new LinkedList<>(requests)) {
            if (request.action.equals(action)) {
                // A one-shot request is removed before its callback runs, so it is gone even if
                // the callback throws.
                if (!request.sticky) {
                    requests.remove(request);
                }
                try {
                    request.callback.onResponse(resultOk, data);
                } catch (Exception e) {
                    // A throwing callback is reported and does not stop the remaining matches from
                    // being called.
                    ExceptionHandler.handleException(e);
                }
            }
        }
    }

    /**
     * Broadcasts the request once, then keeps the callback until unregisterIpcRequestListener, so
     * it is invoked for every later response with this action.
     */
    public static Request registerStickyIpcRequestListener(String action, Bundle data, Callback callback) {
        Intent intent = new Intent(getRequestAction());
        intent.putExtra(KEY_ACTION, action);
        intent.putExtra(KEY_DATA, data);
        // setPackage limits delivery to receivers in this same package.
        intent.setPackage(YsmpConfig.getInstance().getApplication().getPackageName());
        YsmpConfig.getInstance().getApplication().sendBroadcast(intent);

        Request request = new Request(action, true, callback);
        requests.add(request);
        return request;
    }

    public static void sendIpcRequest(String action, Callback callback) {
        sendIpcRequest(action, null, callback);
    }

    private static void sendIpcResponse(boolean isResultOk, String action, Bundle data) {
        Intent intent = new Intent(getResponseAction());
        intent.putExtra(KEY_ACTION, action);
        intent.putExtra(KEY_DATA, data);
        intent.putExtra(KEY_RESULT_OK, isResultOk);
        intent.setPackage(YsmpConfig.getInstance().getApplication().getPackageName());
        YsmpConfig.getInstance().getApplication().sendBroadcast(intent);
    }

    public static void unregisterIpcRequestListener(Request request) {
        requests.remove(request);
    }

    public static void sendIpcRequest(String action) {
        sendIpcRequest(action, (Bundle) null);
    }

    public static void sendIpcRequest(String action, Bundle data) {
        sendIpcRequest(action, data, null);
    }

    public static void sendIpcRequest(String action, Bundle data, Callback callback) {
        Intent intent = new Intent(getRequestAction());
        intent.putExtra(KEY_ACTION, action);
        intent.putExtra(KEY_DATA, data);
        intent.setPackage(YsmpConfig.getInstance().getApplication().getPackageName());
        YsmpConfig.getInstance().getApplication().sendBroadcast(intent);

        // Without a callback the request is fire-and-forget and nothing is kept waiting for a
        // response.
        if (callback != null) {
            Request request = new Request(action, false, callback);
            requests.add(request);
        }
    }

    public interface Callback {
        void onResponse(boolean resultOk, Bundle data);
    }

    public static class Request {
        String action;
        boolean sticky;
        Callback callback;

        Request(String action, boolean sticky, Callback callback) {
            this.action = action;
            this.sticky = sticky;
            this.callback = callback;
        }

    }
}
