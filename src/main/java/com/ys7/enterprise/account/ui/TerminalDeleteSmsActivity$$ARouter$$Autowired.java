/*
 * Copies three string extras from the launching Intent into the activity's fields when ARouter
 * injects it; an extra that is absent leaves its field null.
 */
package com.ys7.enterprise.account.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TerminalDeleteSmsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject receives any object other than this activity.
    TerminalDeleteSmsActivity substitute = (TerminalDeleteSmsActivity)target;
    substitute.cname = substitute.getIntent().getStringExtra("EXTRA_CNAME");
    substitute.sign = substitute.getIntent().getStringExtra("EXTRA_SIGN");
    substitute.pwdMd5 = substitute.getIntent().getStringExtra("EXTRA_PASSWORD_MD5");
  }
}
