// Stand-in for the RN host SDK's EZReactActivityDelegate: creates the ReactRootView of a page and starts the
// page's JS module ("biz") in it with the intent extras as initial properties.
package com.videogo.ezhybridnativesdk;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;

public class EZReactActivityDelegate {
    private final Activity mActivity;
    private ReactRootView mRootView;

    public EZReactActivityDelegate(Activity activity) {
        mActivity = activity;
    }

    public void loadApp(ReactNativeHost host, String moduleName, Bundle initialProperties) {
        mRootView = new ReactRootView(mActivity);
        mRootView.startReactApplication(host.getReactInstanceManager(), moduleName, initialProperties);
        mActivity.setContentView(mRootView);
    }

    public ReactRootView getRootView() {
        return mRootView;
    }
}
