/*
 * Fills the route-annotated fields of EnterDeviceSerialActivityBS1 from its launch intent when
 * inject is called with that activity.
 */
package com.ys7.enterprise.workbench.ui.bs1;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EnterDeviceSerialActivityBS1$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EnterDeviceSerialActivityBS1 substitute = (EnterDeviceSerialActivityBS1)target;
    // getStringExtra gives null when the extra is absent, while the int and long reads below fall
    // back to the field's current value, so a missing extra leaves those two unchanged.
    substitute.reason = substitute.getIntent().getStringExtra("EXTRA_REASON");
    substitute.isFeedBack = substitute.getIntent().getIntExtra("EXTRA_FEEDBACK", substitute.isFeedBack);
    substitute.appId = substitute.getIntent().getLongExtra("EXTRA_APPID", substitute.appId);
  }
}
