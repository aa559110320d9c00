/*
 * Click handler attached to each RoboSelectAdapter row. onClick never calls the adapter's listener
 * directly. It packs itself, the view and a JoinPoint into an ItemClickClosure and hands that to
 * SingleClickAspect.singleClickHook. Only when the closure is run does onClickAroundBody forward
 * the stored RobotDeviceInfo. The static StaticPart is built once at class initialization and is
 * shared by every JoinPoint made here.
 */
package com.videogo.sweepingrobot.saas;

import android.view.View;

import com.videogo.sweepingrobot.saas.net.RobotDeviceInfo;
import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ItemClickListener implements View.OnClickListener {
    final RoboSelectAdapter adapter;
    final RobotDeviceInfo robotDeviceInfo;

    ItemClickListener(RoboSelectAdapter roboSelectAdapter, RobotDeviceInfo robotDeviceInfo) {
        this.adapter = roboSelectAdapter;
        this.robotDeviceInfo = robotDeviceInfo;
    }

    // 点击经 SingleClickAspect 拦截，防止重复点击
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the state[0], state[1] and state[2] casts in
            // ItemClickClosure.run.
            Object[] args = {this, view, joinPoint};
            aspect.singleClickHook(new ItemClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static JoinPoint.StaticPart joinPointStaticPart;
    static final void onClickAroundBody(ItemClickListener itemClickListener, View view, JoinPoint joinPoint) {
        // The adapter's listener is read at click time, so if none is set the click does nothing.
        if (itemClickListener.adapter.onItemClickListener != null) {
            itemClickListener.adapter.onItemClickListener.onClick(itemClickListener.robotDeviceInfo);
        }
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("RoboSelectAdapter.java", ItemClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.videogo.sweepingrobot.saas.RoboSelectAdapter$1", "android.view.View", "v", "", "void"), 56);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }
}
