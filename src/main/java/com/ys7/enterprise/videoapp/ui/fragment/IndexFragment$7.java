/*
 * Toggles IndexFragment's network-error bar when connectivity broadcasts arrive. onReceive does
 * not touch the view itself: it builds an AspectJ join point from the static part made once in the
 * class initializer, wraps its arguments in IndexFragment$7$AjcClosure1 and passes that to
 * HookCrash.aroundOnReceive. The closure then reaches updateNetworkState, which holds the actual
 * body.
 */
package com.ys7.enterprise.videoapp.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.videogo.util.ConnectionDetector;
import com.ys7.enterprise.hook.HookCrash;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class IndexFragment$7 extends BroadcastReceiver {
    private static JoinPoint.StaticPart onReceiveStaticPart = null;

    final IndexFragment indexFragment;

    static {
        // Runs before any instance exists, so onReceive never builds a join point from a null
        // static part.
        initStaticParts();
    }

    IndexFragment$7 (IndexFragment fragment) {
        indexFragment = fragment;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("IndexFragment.java", IndexFragment$7.class);
        onReceiveStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onReceive", "com.ys7.enterprise.videoapp.ui.fragment.IndexFragment$7",
                        "android.content.Context:android.content.Intent", "context:intent", "", "void"), 436);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Run the body through the crash-guarding aspect
        JoinPoint point = Factory.makeJP(onReceiveStaticPart, this, this, context, intent);
        HookCrash crash = HookCrash.aspectOf();
        // The order here must match the casts in IndexFragment$7$AjcClosure1.run: receiver,
        // context, intent, join point.
        Object[] args = {this, context, intent, point};
        crash.aroundOnReceive(new IndexFragment$7$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    static final void updateNetworkState(IndexFragment$7 receiver, Context context, Intent intent, JoinPoint point) {   //有网络变化时，刷新
        IndexFragment fragment = receiver.indexFragment;
        // An available network hides the bar (GONE) and a lost one shows it. This is the same rule
        // onResume applies, so the bar is set on change and again on return.
        fragment.llNetworkError.setVisibility(ConnectionDetector.isNetworkAvailable(fragment.getActivity()) ? View.GONE : View.VISIBLE);
    }
}
