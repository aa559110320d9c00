/*
 * Handles a tap on the offline status label of a device row by wrapping the click as an AspectJ
 * join point and around-closure and handing it to SingleClickAspect. When that closure runs, it
 * asks the open SDK for the device's capacity. On a succeeding response it navigates to the
 * "/linking/WifiOfflineActivity" route with a DeviceConfigInfo built from the row's device. Each
 * listener keeps the holder and device it was created for, and the static join-point part must
 * exist before the first click.
 */
package com.ys7.enterprise.videoapp.ui.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.util.AESUtil;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceCapacityClickListener implements View.OnClickListener {
    /**
     * Built once in the static block; makeJP in onClick reads it, so it has to be set before any
     * click is handled.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final DeviceListLargerAdapter.ViewHolder holder;
    final DeviceBean bean;

    static {
        initStaticParts();
    }

    DeviceCapacityClickListener(DeviceListLargerAdapter.ViewHolder holder, DeviceBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("DeviceListLargerAdapter.java", DeviceCapacityClickListener.class);
        // Describes the onClick execution (method name, declaring type, parameter type and name,
        // return type) as a static join-point part that every click reuses.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.ys7.enterprise.videoapp.ui.adapter.DeviceListLargerAdapter$ViewHolder$1", "android.view.View", "v",
                        "", "void"), 484);
    }

    // 点击交给 SingleClickAspect 防重复处理
    @Override
    public void onClick(View v) {
        try {
            // A fresh join point per click ties this listener and the clicked view to the shared
            // static part.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order matters: RequestDeviceCapacityClosure.run reads index 0 as the listener, 1 as
            // the view and 2 as the join point.
            Object[] state = {this, v, joinPoint};
            // The request is not made here; it happens only when the closure handed to the aspect
            // is run.
            aspect.singleClickHook(new RequestDeviceCapacityClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Any Throwable, checked or not, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    /**
     * Reached from the closure; v and joinPoint are not used here. Only a succeeding response
     * leads anywhere, while a failed response does nothing and errors fall to YsCallback's default
     * handling.
     */
    static final void requestDeviceCapacity(final DeviceCapacityClickListener listener, View v, JoinPoint joinPoint) {
        OpenSdkApi.getDeviceCapacityString(listener.bean.deviceSerial, new YsCallback<BaseResponse<JsonObject>>() {

            @Override
            public void onNext(BaseResponse<JsonObject> objectBaseResponse) {
                if (objectBaseResponse.succeed()) {
                    DeviceConfigInfo deviceConfigInfo = new DeviceConfigInfo();
                    DeviceBean bean = listener.bean;
                    String serial = bean.deviceSerial;
                    // The stored validate code is encrypted; it is decrypted with the secret key
                    // cached in HttpCache before it is put into the config.
                    String ipcValidateCodeReal = AESUtil.decrypt(bean.ipcValidateCode, HttpCache.getInstance().getSecretKey());
                    String deviceModel = listener.bean.model;
                    // idText is the group id given to the adapter's constructor, as a string.
                    String idText = listener.holder.adapter.idText;
                    deviceConfigInfo.setDeviceExtras(serial, ipcValidateCodeReal, deviceModel, idText);
                    // The capacity JSON body is passed on in its string form.
                    deviceConfigInfo.setSupportExt(objectBaseResponse.data.toString());
                    ARouter.getInstance().build("/linking/WifiOfflineActivity").withParcelable("DEVICE_CONFIG", deviceConfigInfo).navigation();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * Declared to return RuntimeException only so callers can write throw sneakyThrow(t); the
     * unchecked cast to T lets a checked exception leave without a throws clause, and the method
     * never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
