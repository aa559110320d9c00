/*
 * Fills WifiOfflineActivity's deviceConfigInfo from the launching intent when ARouter injects that
 * activity. The value is read as a parcelable under the key DEVICE_CONFIG, the same key the
 * activity passes on to later screens. A missing extra leaves the field null and is only logged,
 * not thrown.
 */
package com.ys7.enterprise.linking.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;

public class WifiOfflineActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast assumes inject is only handed a WifiOfflineActivity; any other target throws
        // ClassCastException here.
        WifiOfflineActivity substitute = (WifiOfflineActivity)target;
        // getParcelableExtra returns null when the intent has no DEVICE_CONFIG extra, which is the
        // case checked next.
        substitute.deviceConfigInfo = substitute.getIntent().getParcelableExtra("DEVICE_CONFIG");
        if (null == substitute.deviceConfigInfo) {
            Log.e("ARouter::", "The field 'deviceConfigInfo' is null, in class '" + WifiOfflineActivity.class.getName() + "!");
        }
    }
}
