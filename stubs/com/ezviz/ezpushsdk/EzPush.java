// Stand-in for the vendor push SDK entry point (com.ezviz.ezpushsdk.EzPush), no registry serves it.
// Keeps the options and the listener it is given and whether the push connection is on; it opens no
// connection and has no channel tokens, so getRegisterTokenJson answers "".
package com.ezviz.ezpushsdk;

import android.content.Context;

import com.ezviz.ezpushsdk.core.IPushOptions;
import com.ezviz.ezpushsdk.receiver.EzMsgReceiverListener;

public final class EzPush {

    public static final EzPush INSTANCE = new EzPush();

    private IPushOptions options;
    private EzMsgReceiverListener listener;
    private boolean pushOn;

    private EzPush() {
    }

    public void init(Context context, IPushOptions options, EzMsgReceiverListener listener) {
        this.options = options;
        this.listener = listener;
    }

    public void turnOnPush() {
        pushOn = options != null;
    }

    public void turnOffPush() {
        pushOn = false;
    }

    public String getRegisterTokenJson() {
        return "";
    }
}
