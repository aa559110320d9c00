/*
 * Turns connectivity broadcasts into a callback reporting no network, Wi-Fi or mobile, but only
 * when the classified state differs from the last one reported. onReceive builds an AspectJ join
 * point and hands a NetworkReceiver$AjcClosure1 to HookCrash.aroundOnReceive, and that closure's
 * run calls handleConnectivityChange. The last state and the time stamps per state are static, so
 * every receiver instance shares them, while each instance has its own listener.
 */
package com.ys7.enterprise.iot_program.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.Nullable;

import com.ys7.enterprise.hook.HookCrash;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NetworkReceiver extends BroadcastReceiver {


    private static final String TAG = "NetworkReceiver";
    /**
     * These codes are the values getNetworkType returns and the listener receives.
     */
    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_WIFI = 0;
    public static final int NETWORK_MOBILE = 1;
    private static JoinPoint.StaticPart onReceiveStaticPart = null;
    private OnNetworkChangedListener listener;
    private static long lastWifiTime = 0L;
    private static long lastMobileTime = 0L;
    private static long lastNoneTime = 0L;

    static {
        // Runs once when the class loads, so onReceiveStaticPart exists before any onReceive
        // builds a join point.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("NetworkReceiver.java", NetworkReceiver.class);
        onReceiveStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onReceive", "com.ys7.enterprise.iot_program.utils.NetworkReceiver",
                        "android.content.Context:android.content.Intent", "context:intent", "", "void"), 34);
    }

    private static long currentTimeStamp() {
        // Produces a number at one-second resolution from local time. Two broadcasts in the same
        // second get equal values, and consecutive seconds within one minute differ by 1.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        //获取当前时间
        Date date = new Date(System.currentTimeMillis());
        return Long.parseLong(simpleDateFormat.format(date));
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // 交给HookCrash包裹执行，实际处理在handleConnectivityChange中
        JoinPoint joinPoint = Factory.makeJP(onReceiveStaticPart, this, this, context, intent);
        HookCrash ins = HookCrash.getInstance();
        // The order of the closure's state array (this, context, intent, join point) is the order
        // its run method casts back.
        ins.aroundOnReceive(new NetworkReceiver$AjcClosure1(new Object[]{this, context, intent, joinPoint}).linkClosureAndJoinPoint(69648));

    }

    static final void handleConnectivityChange(NetworkReceiver networkReceiver, Context context, Intent intent, JoinPoint joinPoint) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            long timeStamp = currentTimeStamp();
            int netWorkState = getNetworkType(context);

            // A repeat of the current state, stamped in the same second as a recorded change,
            // returns early; the branches below also skip a repeated state.
            if (netWorkState == lastState && (timeStamp == lastWifiTime || timeStamp == lastMobileTime || timeStamp == lastNoneTime)) {
                return;
            }
            // Each branch fires only on a change into its own state, recording the second and the
            // new state before notifying any listener.
            if (netWorkState == NETWORK_WIFI && lastState != NETWORK_WIFI) {
                lastWifiTime = timeStamp;
                lastState = netWorkState;

                if (networkReceiver.listener != null) {
                    networkReceiver.listener.onNetworkChanged(NETWORK_WIFI);
                }
            } else if (netWorkState == NETWORK_MOBILE && lastState != NETWORK_MOBILE) {
                lastMobileTime = timeStamp;
                lastState = netWorkState;

                if (networkReceiver.listener != null) {
                    networkReceiver.listener.onNetworkChanged(NETWORK_MOBILE);
                }
            } else if (netWorkState == NETWORK_NONE && lastState != NETWORK_NONE) {
                lastNoneTime = timeStamp;
                lastState = netWorkState;

                if (networkReceiver.listener != null) {
                    networkReceiver.listener.onNetworkChanged(NETWORK_NONE);
                }
            }
        }
    }

    /**
     * 获取当前的网络状态：没有网络-1，WIFI网络0，移动网络1
     */
    private static int getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        int state = NETWORK_NONE;
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return state;   //网络异常，返回NETWORK_NONE
        }
        // A connection of any other type, such as Ethernet, keeps NETWORK_NONE and is reported as
        // no network.
        int nType = activeNetworkInfo.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            state = NETWORK_WIFI;
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            state = NETWORK_MOBILE;
        }
        return state;
    }

    /**
     * -3 matches none of the three codes, so the first connectivity broadcast always records its
     * state and notifies any listener.
     */
    private static int lastState = -3;

    public void setOnNetworkChangedListener(@Nullable OnNetworkChangedListener listener) {
        this.listener = listener;
    }

    public interface OnNetworkChangedListener {
        void onNetworkChanged(int type);
    }


}
