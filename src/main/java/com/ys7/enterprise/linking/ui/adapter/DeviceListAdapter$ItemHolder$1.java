/*
 * Click handler for a row of DeviceListAdapter that opens the settings screen for the row's
 * device. onClick does not run the navigation directly: it builds an AspectJ join point and hands
 * a closure to SingleClickAspect, which then runs onClickBody. onClickBody reads the device the
 * holder was last bound to, so the route matches whatever row the holder currently shows.
 */
package com.ys7.enterprise.linking.ui.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceListAdapter$ItemHolder$1 implements View.OnClickListener {
    /**
     * Static description of onClick, built once in the static initializer and reused for every
     * click to make the join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    final DeviceListAdapter.ItemHolder holder;
    final DeviceListAdapter adapter;

    /**
     * Keeps the holder rather than a device, so a recycled holder's listener follows its new
     * binding.
     */
    DeviceListAdapter$ItemHolder$1(DeviceListAdapter.ItemHolder holder, DeviceListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DeviceListAdapter.java", DeviceListAdapter$ItemHolder$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.adapter.DeviceListAdapter$ItemHolder$1", "android.view.View", "v", "", "void"), 82);
    }

    static {
        ajc$preClinit();
    }

    // The click runs through SingleClickAspect, which filters out repeated clicks
    @Override
    public void onClick(View v) {
        try {
            // The join point carries this listener and the clicked view, so the aspect can see
            // which view was clicked.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            // The args array must stay in the order listener, view, join point for the closure to
            // call onClickBody.
            aspect.singleClickHook(new DeviceListAdapter$ItemHolder$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow$ lets any Throwable leave onClick unwrapped, even a checked one, despite
            // onClick declaring no exceptions.
            throw rethrow$(thrown);
        }
    }

    static final void onClickBody(DeviceListAdapter$ItemHolder$1 self, View v, JoinPoint point) {
        // An NVR (isNvr 1) opens NVR settings with the whole bean; any other device opens device
        // settings, as the search list's rows do.
        if (self.holder.device.isNvr == 1) {
            ARouter.getInstance().build("/setting/NvrSettingActivity").withParcelable("DEVICE_BEAN", self.holder.device).navigation();
        } else {
            // Non-NVR devices are opened by serial and id with camera number 1.
            ARouter.getInstance().build("/setting/DeviceSettingActivity")
                    .withString("DEVICE_SERIAL", self.holder.device.deviceSerial)
                    .withInt("CAMERA_NO", 1)
                    .withLong("CAMERA_ID", self.holder.device.id)
                    .withBoolean("IS_NVR", false)
                    .navigation();
        }
    }

    /**
     * The unchecked cast to T lets the compiler treat a checked Throwable as unchecked; the method
     * itself never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
