package com.ys7.enterprise.hybird.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Keep;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * WebView with a two-way JS bridge. The page calls native methods through
 * {@code window._dsbridge.call("namespace.method", '{"data":arg,"_dscbstub":"callbackName"}')}:
 * a method (Object, CompletionHandler) answers later through window[callbackName], a method
 * (Object) answers at once with {"code":0,"data":result}. Native code calls the page's handlers
 * with {@link #callHandler(String, Object[])}. Only methods marked @JavascriptInterface are
 * reachable.
 */
public class DWebView extends WebView {

    private static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int callID = 0;

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DWebView(Context context) {
        super(context);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @Keep
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return DWebView.this.call(methodName, argStr);
            }
        }, BRIDGE_NAME);
    }

    /**
     * Registers the methods of object under namespace; null is the default namespace.
     */
    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    /**
     * Calls the page's registered handler method with args.
     */
    public void callHandler(String method, Object[] args) {
        JSONObject info = new JSONObject();
        try {
            info.put("method", method);
            info.put("callbackId", ++callID);
            info.put("data", new JSONArray(Arrays.asList(args == null ? new Object[0] : args)).toString());
        } catch (JSONException e) {
            return;
        }
        evaluateJavascriptOnMain("window._handleMessageFromNative&&window._handleMessageFromNative(" + info.toString() + ")");
    }

    private void evaluateJavascriptOnMain(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, null);
                }
            });
        }
    }

    private String call(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            ret.put("data", "");
        } catch (JSONException e) {
            return "{\"code\":-1}";
        }
        if (methodName == null) {
            return ret.toString();
        }
        methodName = methodName.trim();
        int dot = methodName.lastIndexOf('.');
        String namespace = dot < 0 ? "" : methodName.substring(0, dot);
        String name = methodName.substring(dot + 1);
        Object jsb = javaScriptNamespaceInterfaces.get(namespace);
        if (jsb == null) {
            return ret.toString();
        }
        Object arg = null;
        String callback = null;
        try {
            JSONObject args = new JSONObject(argStr);
            if (args.has("_dscbstub")) {
                callback = args.getString("_dscbstub");
            }
            if (args.has("data")) {
                arg = args.get("data");
            }
        } catch (JSONException e) {
            return ret.toString();
        }
        boolean async = true;
        Method method = findMethod(jsb.getClass(), name, Object.class, CompletionHandler.class);
        if (method == null) {
            async = false;
            method = findMethod(jsb.getClass(), name, Object.class);
        }
        if (method == null || method.getAnnotation(JavascriptInterface.class) == null) {
            return ret.toString();
        }
        method.setAccessible(true);
        try {
            if (async) {
                method.invoke(jsb, arg, new BridgeCompletionHandler(callback));
                ret.put("code", 0);
            } else {
                Object result = method.invoke(jsb, arg);
                ret.put("code", 0);
                ret.put("data", result == null ? "" : result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    private static Method findMethod(Class<?> cls, String name, Class<?>... types) {
        try {
            return cls.getMethod(name, types);
        } catch (NoSuchMethodException e) {
            try {
                return cls.getDeclaredMethod(name, types);
            } catch (NoSuchMethodException e1) {
                return null;
            }
        }
    }

    private class BridgeCompletionHandler implements CompletionHandler<Object> {
        private final String callback;

        BridgeCompletionHandler(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(Object retValue) {
            answer(retValue, true);
        }

        @Override
        public void complete() {
            answer(null, true);
        }

        @Override
        public void setProgressData(Object value) {
            answer(value, false);
        }

        private void answer(Object value, boolean complete) {
            if (callback == null) {
                return;
            }
            JSONObject data = new JSONObject();
            try {
                data.put("code", 0);
                data.put("data", value == null ? "" : value);
            } catch (JSONException e) {
                return;
            }
            String script = "window." + callback + "&&window." + callback + "(" + data.toString() + ".data);";
            if (complete) {
                script += "delete window." + callback + ";";
            }
            evaluateJavascriptOnMain(script);
        }
    }
}
