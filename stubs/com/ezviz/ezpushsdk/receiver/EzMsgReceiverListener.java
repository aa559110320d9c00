// Stand-in for the vendor push SDK's receiver callback (com.ezviz.ezpushsdk.receiver.EzMsgReceiverListener).
package com.ezviz.ezpushsdk.receiver;

public interface EzMsgReceiverListener {

    void onEventReceiver(int event);

    void onEzPushReceiver(EzPushReceiverInfo info);

    void onLogReceiver(String log);

    void onNewTokenReceiver(String token);
}
