/*
 * Copies two routed extras from a ChooseMemberSearchActivity's launching Intent into its fields
 * when inject is called on it: the parcelable auth scope under "EXTRA_AUTH_SCOPE" and the
 * organisation id under "EXTRA_SELF_ORG_ID".
 */
package com.ys7.enterprise.org.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.http.response.workbench.AppauthScopeBean;

public class ChooseMemberSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseMemberSearchActivity substitute = (ChooseMemberSearchActivity)target;
    substitute.appauthScopeBean = (AppauthScopeBean) substitute.getIntent().getParcelableExtra("EXTRA_AUTH_SCOPE");
    // The field's current value is the fallback, so orgId keeps it when the Intent has no such
    // extra.
    substitute.orgId = substitute.getIntent().getLongExtra("EXTRA_SELF_ORG_ID", substitute.orgId);
  }
}
