/*
 * Copies the DEVICE_CONFIG parcelable from the launching intent into the field of the wificonfig
 * AutoLinePrepareActivity, which uses its own DeviceConfigInfo type. A missing extra is logged as
 * an error rather than stopping the screen.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.wificonfig.api.bean.DeviceConfigInfo;

public class AutoLinePrepareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AutoLinePrepareActivity substitute = (AutoLinePrepareActivity)target;
    // The cast throws ClassCastException if the extra is a parcelable of another type.
    substitute.mDeviceConfigInfo = (DeviceConfigInfo) substitute.getIntent().getParcelableExtra("DEVICE_CONFIG");
    // The required flag only leads to this log: the field stays null and inject returns normally.
    if (null == substitute.mDeviceConfigInfo) {
      Log.e("ARouter::", "The field 'mDeviceConfigInfo' is null, in class '" + AutoLinePrepareActivity.class.getName() + "!");
    }
  }
}
