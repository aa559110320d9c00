/*
 * Wraps the push SDK. initEzPushSdk supplies the connection settings, identity values and a
 * listener, and the other methods switch the push connection on or off. The options getters read
 * app storage and device helpers each time the SDK calls them, so later changes to the stored
 * host, port, session or user show up on the SDK's next read. Incoming messages are logged and
 * their ext payload is handed to TransmissionHandler. A changed token can trigger a new server
 * registration.
 */
package com.ys7.enterprise.push;

import android.content.Context;

import com.ezviz.ezpushsdk.EzPush;
import com.ezviz.ezpushsdk.core.IPushOptions;
import com.ezviz.ezpushsdk.receiver.EzMsgReceiverListener;
import com.ezviz.ezpushsdk.receiver.EzPushReceiverInfo;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.router.PushNavigator;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.push.api.PushApi;
import com.ys7.enterprise.push.common.TransmissionHandler;
import com.ys7.enterprise.tools.HardwareUtil;
import com.ys7.enterprise.tools.MD5Util;
import com.ys7.enterprise.tools.MMKVUtil;
import com.ys7.sdk.devops.log.YLog;

import org.jetbrains.annotations.Nullable;

public class EzPushManager {


    private static final String TAG = EzPushManager.class.getSimpleName();


    /**
     * 萤石云推送初始化
     *
     * @param context
     */
    public static void initEzPushSdk(Context context) {
        // Each getter computes its value when called rather than once at init.
        IPushOptions ezPushOptions = new IPushOptions() {
            @Nullable
            @Override
            public String getConfigPath() {
                return FileUtil.getAppRootDir() + "/";
            }

            @Nullable
            @Override
            public String getPhoneId() {
                return HardwareUtil.getDeviceId();
            }

            @Nullable
            @Override
            public String getServerAddress() {
                return MMKVUtil.getDefaultServerHost();
            }

            @Override
            public int getServerPort() {
                return MMKVUtil.getPort();
            }

            @Nullable
            @Override
            public String getSession() {
                // The SDK receives the MD5 of the stored session id, not the raw id.
                return MD5Util.md5(MMKVUtil.getSessionId());
            }

            @Nullable
            @Override
            public String getUserId() {
                return MMKVUtil.getUserId();
            }

            @Override
            public boolean isEnableLog() {
                return MMKVUtil.isPushSdkLogDebug();
            }

            @Nullable
            @Override
            public String getAppType() {
                // Fixed app-type string sent to the push service to identify this application.
                return "ys_enterprise";
            }

        };
        YLog.logInfo("推送",TAG,  "EzPush init");
        EzPush.INSTANCE.init(context, ezPushOptions, new EzMsgReceiverListener() {
            @Override
            public void onEventReceiver(int event) {
                YLog.logInfo("推送",TAG, "onEventReceiver:" + event);
            }

            @Override
            public void onEzPushReceiver(EzPushReceiverInfo ezPushReceiverInfo) {
                YLog.logInfo("推送",TAG,
                        "onEzPushReceiver:接收到推送消息：id:" + ezPushReceiverInfo.getId()
                                + "\n" +
                                "alert:" + ezPushReceiverInfo.getAlert()
                                + "\n" +
                                "username:" + ezPushReceiverInfo.getUsername()
                                + "\n" +
                                "pushTime:" + ezPushReceiverInfo.getPushTime()
                                + "\n" +
                                "ext:" + ezPushReceiverInfo.getExt());
                // Only the ext field is passed on, together with the application context from
                // YsCoreSDK rather than the context given to init.
                TransmissionHandler.handlePush(
                       YsCoreSDK.getInstance().getContext(), ezPushReceiverInfo.getExt());


            }

            @Override
            public void onLogReceiver(String log) {
                YLog.logInfo("推送",TAG, "onLogReceiver:" + log);
            }

            @Override
            public void onNewTokenReceiver(String token) {
                YLog.logInfo("推送",TAG, "onNewTokenReceiver s:" + token);
                //token发生变化：已注册过且注册信息中不含新token时，重新注册
                String pushTokenJson = MMKVUtil.getRegisterTokenJson();
                // A null stored JSON means no registration exists yet, so nothing is sent.
                // Otherwise this is a plain substring test: a stored {"token":"abc"} with new
                // token "abc" skips re-registration.
                if (null != pushTokenJson && !pushTokenJson.contains(token))
                    PushApi.pushRegister();
            }
        });
    }

    /**
     * 停止荧石云推送并注销
     */
    public static void stopEzPush(final PushNavigator.OnPushUnRegisterListener listener) {
        YLog.logInfo("推送",TAG,  "stopEzPush " + " pushUnRegister 关闭萤石云长连接");

        // The long connection is closed first, then the server unregister call is made with the
        // listener.
        EzPush.INSTANCE.turnOffPush();

        PushApi.pushUnRegister(listener);
    }

    /**
     * 打开萤石云推送
     */
    public static void turnOnPush() {
        YLog.logInfo("推送",TAG,  "turnOnPush");
        EzPush.INSTANCE.turnOnPush();
    }

    /**
     * 停止荧石云推送
     */
    public static void stopEzPush() {
        YLog.logInfo("推送",TAG,  "stopEzPush 关闭萤石云长连接");

        // Unlike the overload that takes a listener, this only closes the connection and does not
        // call the server unregister.
        EzPush.INSTANCE.turnOffPush();
    }
}
