/*
 * Fills ChooseModeActivity.mDeviceConfigInfo from the "DEVICE_CONFIG" parcelable extra of the
 * activity's launching intent whenever ARouter injects into that activity.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.wificonfig.api.bean.DeviceConfigInfo;

public class ChooseModeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseModeActivity substitute = (ChooseModeActivity)target;
    substitute.mDeviceConfigInfo = (DeviceConfigInfo) substitute.getIntent().getParcelableExtra("DEVICE_CONFIG");
    // A missing extra is only logged, even though the field is declared required; inject still
    // returns normally and leaves the field null for the activity to read.
    if (null == substitute.mDeviceConfigInfo) {
      Log.e("ARouter::", "The field 'mDeviceConfigInfo' is null, in class '" + ChooseModeActivity.class.getName() + "!");
    }
  }
}
