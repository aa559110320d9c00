/*
 * Copies the routed arguments into IndexFragment when ARouter injects it. It reads the serial,
 * verify code and type strings and the app id under fixed keys from getArguments(), so arguments
 * must be set beforehand. Absent strings come back null and an absent long comes back 0.
 */
package com.ys7.enterprise.videoapp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IndexFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IndexFragment substitute = (IndexFragment)target;
    substitute.mSerialNoStr = substitute.getArguments().getString("DEVICE_SERIAL");
    substitute.mSerialVeryCodeStr = substitute.getArguments().getString("DEVICE_VERIFY_CODE");
    substitute.deviceType = substitute.getArguments().getString("DEVICE_TYPE");
    substitute.appId = substitute.getArguments().getLong("APP_ID");
  }
}
