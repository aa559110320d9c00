/*
 * Click handler for a row of DeviceListSearchAdapter that opens settings for the row's device.
 * onClick builds an AspectJ join point and hands a closure to SingleClickAspect, which runs
 * onClickBody. An NVR goes to NVR settings with the whole device bean; any other device goes to
 * device settings with its serial, id and camera number 1.
 */
package com.ys7.enterprise.linking.ui.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceListSearchAdapter$ItemHolder$1 implements View.OnClickListener {
    /**
     * Static description of onClick, created once by ajc$preClinit and shared by every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    final DeviceListSearchAdapter.ItemHolder holder;
    final DeviceListSearchAdapter adapter;

    /**
     * Keeps the holder, not a device, so clicks follow whatever the holder was bound to last.
     */
    DeviceListSearchAdapter$ItemHolder$1(DeviceListSearchAdapter.ItemHolder holder, DeviceListSearchAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DeviceListSearchAdapter.java", DeviceListSearchAdapter$ItemHolder$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.linking.ui.adapter.DeviceListSearchAdapter$ItemHolder$1", "android.view.View", "v", "", "void"), 84);
    }

    static {
        ajc$preClinit();
    }

    // The click runs through SingleClickAspect, which filters out repeated clicks
    @Override
    public void onClick(View v) {
        try {
            // The join point records this listener and the clicked view for the aspect.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            // The args array order of listener, view, join point is what the closure passes on to
            // onClickBody.
            aspect.singleClickHook(new DeviceListSearchAdapter$ItemHolder$1$AjcClosure1(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Lets any Throwable from the aspect leave onClick unchanged, checked ones included.
            throw rethrow$(thrown);
        }
    }

    static final void onClickBody(DeviceListSearchAdapter$ItemHolder$1 self, View v, JoinPoint point) {
        int isNvr = self.holder.device.isNvr;
        // Only the value 1 counts as an NVR; 0 or any other value takes the device settings route.
        if (isNvr == 1) {
            ARouter.getInstance().build("/setting/NvrSettingActivity").withParcelable("DEVICE_BEAN", self.holder.device).navigation();
        } else {
            ARouter.getInstance().build("/setting/DeviceSettingActivity")
                    .withString("DEVICE_SERIAL", self.holder.device.deviceSerial)
                    .withInt("CAMERA_NO", 1)
                    .withLong("CAMERA_ID", self.holder.device.id)
                    .withBoolean("IS_NVR", self.holder.device.isNvr == 1)
                    .navigation();
        }
    }

    /**
     * The unchecked cast to T hides a checked Throwable from the compiler; the method always
     * throws and never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
