// Stand-in for the mini-program SDK's TokenIpc (token requests between the mini-program process and the main
// process). The mini programs run in the main process here, so no request is served across processes.
package com.videogo.ysmp.core.ipc.handler;

import android.os.Bundle;

public class TokenIpc {

    public interface ResponseCallback {
        void onResponse(boolean resultOk, Bundle responseData);
    }

    public static void handle(String action, Bundle data, ResponseCallback callback) {
        callback.onResponse(false, null);
    }
}
