/*
 * Copies the launch intent's extras into DeviceSoundPlanAddActivity's @Autowired fields when
 * ARouter injects it, which the activity does at the start of initData. Strings, ints and
 * Serializable extras are read directly, and the plan list is rebuilt from a string through
 * ARouter's SerializationService.
 */
package com.ys7.enterprise.setting.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.http.response.VoicePlanResponse;
import com.ys7.enterprise.http.response.opensdk.DefencePlanBean;

import java.util.List;

public class DeviceSoundPlanAddActivity$$ARouter$$Autowired implements ISyringe {
  /**
   * Looked up again on each inject call. It is null when no SerializationService provider is
   * registered, and then defencePlanBeans is left untouched.
   */
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceSoundPlanAddActivity substitute = (DeviceSoundPlanAddActivity)target;
    substitute.deviceSerial = substitute.getIntent().getStringExtra("DEVICE_SERIAL");
    // The default is the field's current value, so a missing extra leaves the field as it is: 0
    // for a fresh activity.
    substitute.cameraNo = substitute.getIntent().getIntExtra("CAMERA_NO", substitute.cameraNo);
    substitute.position = substitute.getIntent().getIntExtra("DEVICE_DEFENCE_PLAN_BEAN_INDEX", substitute.position);
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full generic type List<DefencePlanBean>, so
      // the service can build typed elements.
      substitute.defencePlanBeans = serializationService.parseObject(substitute.getIntent().getStringExtra("DEVICE_DEFENCE_ALL_PLAN"), new TypeWrapper<List<DefencePlanBean>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'defencePlanBeans' in class 'DeviceSoundPlanAddActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // A missing extra gives null, and an extra of another type throws ClassCastException here.
    substitute.timingPlansDTOS = (com.ys7.enterprise.http.response.VoicePlanResponse) substitute.getIntent().getSerializableExtra("timingPlans");
    substitute.timingPlansDTOS1 = (com.ys7.enterprise.http.response.VoicePlanResponse) substitute.getIntent().getSerializableExtra("timingPlans1");
  }
}
