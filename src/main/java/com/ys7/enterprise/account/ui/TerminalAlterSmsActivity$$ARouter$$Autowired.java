/*
 * Copies launch extras from the activity's Intent into its state and pwdMd5 fields when ARouter
 * injects it.
 */
package com.ys7.enterprise.account.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TerminalAlterSmsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TerminalAlterSmsActivity substitute = (TerminalAlterSmsActivity)target;
    // If EXTRA_STATUS is absent, the field keeps its current value, which is 0 for an unset int.
    substitute.state = substitute.getIntent().getIntExtra("EXTRA_STATUS", substitute.state);

    // Unlike state, this has no fallback, so a missing extra leaves pwdMd5 null.
    substitute.pwdMd5 = substitute.getIntent().getStringExtra("EXTRA_PASSWORD_MD5");
  }
}
