/*
 * Broadcast receiver whose onReceive does not run its body directly. It packs itself, its
 * arguments and a join point into an OnReceiveClosure and hands that to HookCrash, which can reach
 * onReceiveBody through the closure's run. The static initializer builds the join point's static
 * description of onReceive(Context, Intent), which every call reuses.
 */
package com.ys7.enterprise.video.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ys7.enterprise.hook.HookCrash;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class VideoGoReceiver extends BroadcastReceiver {
    private static JoinPoint.StaticPart onReceiveJoinPoint = null;

    // 通过 HookCrash 包装执行 onReceive 的方法体
    @Override
    public void onReceive(Context context, Intent intent) {
        // The order of the state array must match the casts in OnReceiveClosure.run.
        HookCrash.getInstance().aroundOnReceive(new OnReceiveClosure(new Object[]{this, context, intent, Factory.makeJP(onReceiveJoinPoint, this, this, context, intent)}).linkClosureAndJoinPoint(69648));
    }

    static final void onReceiveBody(VideoGoReceiver videoGoReceiver, Context context, Intent intent, JoinPoint joinPoint) {
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("VideoGoReceiver.java", VideoGoReceiver.class);
        // 参数依次为: 修饰符, 方法名, 声明类, 参数类型, 参数名, 异常, 返回类型
        onReceiveJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.ys7.enterprise.video.receiver.VideoGoReceiver", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 11);
    }
}
