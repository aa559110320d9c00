/*
 * Fills LineOnlineCheckActivity's mDeviceConfigInfo from the DEVICE_CONFIG parcelable intent extra
 * when ARouter injection runs on the activity; a missing extra is only logged as an error.
 */
package com.ys7.enterprise.linking.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;

public class LineOnlineCheckActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.f().a(SerializationService.class);
        LineOnlineCheckActivity substitute = (LineOnlineCheckActivity)target;
        // The cast assumes the extra is a DeviceConfigInfo; a missing extra leaves the field null.
        substitute.mDeviceConfigInfo = (DeviceConfigInfo)substitute.getIntent().getParcelableExtra("DEVICE_CONFIG");
		if (null == substitute.mDeviceConfigInfo) {
            Log.e("ARouter::", "The field 'mDeviceConfigInfo' is null, in class '" + LineOnlineCheckActivity.class.getName() + "!");
        }
	}
}
