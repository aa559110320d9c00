// Stand-in for the RN host SDK's EZReactActivity: the activity showing one RN page; the page's module is the
// "biz" extra and its initial properties are the intent extras. No JS runs here.
package com.videogo.ezhybridnativesdk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.ReactContext;

public class EZReactActivity extends AppCompatActivity {
    private EZReactActivityDelegate mDelegate;

    protected ReactNativeHost getReactNativeHost() {
        return EZReactContextManager.getReactNativeHost();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        mDelegate = new EZReactActivityDelegate(this);
        mDelegate.loadApp(getReactNativeHost(), extras.getString("biz"), extras);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ReactContext context = getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        if (context != null) {
            context.onHostResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ReactContext context = getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        if (context != null) {
            context.onHostPause();
        }
    }
}
