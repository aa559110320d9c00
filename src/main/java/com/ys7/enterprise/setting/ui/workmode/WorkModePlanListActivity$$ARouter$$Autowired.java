/*
 * Fills WorkModePlanListActivity.defencePlanBean from the intent's Parcelable extra
 * "DEVICE_DEFENCE_PLAN_BEAN" when ARouter.getInstance().inject is called on that activity, as its
 * initData does.
 */
package com.ys7.enterprise.setting.ui.workmode;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.http.response.opensdk.DefencePlanBean;

public class WorkModePlanListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WorkModePlanListActivity substitute = (WorkModePlanListActivity)target;
    // A missing extra leaves the field null.
    substitute.defencePlanBean = (DefencePlanBean) substitute.getIntent().getParcelableExtra("DEVICE_DEFENCE_PLAN_BEAN");
  }
}
