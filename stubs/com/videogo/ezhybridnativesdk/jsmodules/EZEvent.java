// Stand-in for the RN host SDK's com.videogo.ezhybridnativesdk.jsmodules.EZEvent (page events sent to JS).
package com.videogo.ezhybridnativesdk.jsmodules;

import com.facebook.react.bridge.JavaScriptModule;

public interface EZEvent extends JavaScriptModule {
    void emit(String eventName, int rootTag, Object data);
}
