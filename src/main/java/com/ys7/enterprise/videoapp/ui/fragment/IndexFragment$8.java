/*
 * Receives the in-process device-added broadcast on behalf of IndexFragment. As with the
 * connectivity receiver, onReceive creates a join point from a static part built once at class
 * load. It packs its arguments into IndexFragment$8$AjcClosure1 and hands that to
 * HookCrash.aroundOnReceive. The closure leads to logDeviceAdded, which passes the action to LG.e
 * and compares it with the device-added action string.
 */
package com.ys7.enterprise.videoapp.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.hook.HookCrash;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class IndexFragment$8 extends BroadcastReceiver {
    private static JoinPoint.StaticPart onReceiveStaticPart = null;

    final IndexFragment indexFragment;

    static {
        // Runs at class load, so the static part is ready before the first broadcast.
        initStaticParts();
    }

    IndexFragment$8 (IndexFragment fragment) {
        indexFragment = fragment;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("IndexFragment.java", IndexFragment$8.class);
        onReceiveStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onReceive", "com.ys7.enterprise.videoapp.ui.fragment.IndexFragment$8",
                        "android.content.Context:android.content.Intent", "context:intent", "", "void"), 447);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Run the body through the crash-guarding aspect
        JoinPoint point = Factory.makeJP(onReceiveStaticPart, this, this, context, intent);
        HookCrash crash = HookCrash.aspectOf();
        // Must stay in the order IndexFragment$8$AjcClosure1.run casts: receiver, context, intent,
        // join point.
        Object[] args = {this, context, intent, point};
        crash.aroundOnReceive(new IndexFragment$8$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    static final void logDeviceAdded(IndexFragment$8 receiver, Context context, Intent intent, JoinPoint point) {
        // The message is "onReceive===" followed by the action, which is null if the intent
        // carries none.
        LG.e("onReceive===" + intent.getAction());
        TextUtils.equals(intent.getAction(), "com.ys7.enterprise.core.DEVICE_ADDED");
    }
}
