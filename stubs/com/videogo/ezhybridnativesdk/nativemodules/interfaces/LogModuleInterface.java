// Stand-in for the RN host SDK's LogModuleInterface (logs the JS side asks the host to write).
package com.videogo.ezhybridnativesdk.nativemodules.interfaces;

public interface LogModuleInterface {
    void actionDclog(int actionKey, int logType);

    void crashReport(String name, String ver, String bizProps, String errorMessage, String errorStack);

    void dclogAction(int actionKey);

    void dclogJSON(String jsonStr);

    void jsonDclog(String jsonStr, int logType);

    void sceneErrorLog(String category, String sceneName, int errorCode, String errorDesc);

    void xlogAction(int type, String content);
}
