// Stand-in for React Native's com.facebook.react.ReactRootView: the view a React Native page is mounted in.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
    private static int sNextRootViewTag = 1;
    private final int mRootViewTag;
    private String mJSModuleName;
    private Bundle mAppProperties;

    public ReactRootView(Context context) {
        super(context);
        mRootViewTag = sNextRootViewTag;
        sNextRootViewTag += 10;
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName,
                                      Bundle initialProperties) {
        mJSModuleName = moduleName;
        mAppProperties = initialProperties;
        reactInstanceManager.createReactContext(getContext());
    }

    public int getRootViewTag() {
        return mRootViewTag;
    }

    public String getJSModuleName() {
        return mJSModuleName;
    }

    public Bundle getAppProperties() {
        return mAppProperties;
    }
}
