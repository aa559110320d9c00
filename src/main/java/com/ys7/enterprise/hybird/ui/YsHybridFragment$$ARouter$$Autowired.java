/*
 * Copies values from a YsHybridFragment's argument Bundle into its fields, one key per field, when
 * ARouter injects into that fragment.
 */
package com.ys7.enterprise.hybird.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.http.response.workbench.AppDataBean;

public class YsHybridFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    YsHybridFragment substitute = (YsHybridFragment)target;
    // The fragment must already have its arguments set. Every read below goes through
    // getArguments(), and each read returns the value stored under its key.
    substitute.mUrl = substitute.getArguments().getString("URL");
    substitute.hideTitle = substitute.getArguments().getBoolean("HIDE_TITLE");
    substitute.titleContent = substitute.getArguments().getString("TITLE");
    // A key that was never put in the Bundle gives false for a boolean and null for a string or
    // parcelable. YsWebActivity never puts SHOW_REFRESH, FIT_SYSTEM, IS_IFTTT or hide_left, so
    // these fields end up false when the fragment comes from that activity.
    substitute.showRefresh = substitute.getArguments().getBoolean("SHOW_REFRESH");
    substitute.fitSystem = substitute.getArguments().getBoolean("FIT_SYSTEM");
    substitute.appDataBean = (AppDataBean) substitute.getArguments().getParcelable("APP_DATA_BEAN");
    substitute.canShare = substitute.getArguments().getBoolean("CAN_SHARE");
    substitute.isApplication = substitute.getArguments().getBoolean("IS_APPLICATION");
    substitute.isIfttt = substitute.getArguments().getBoolean("IS_IFTTT");
    substitute.isYsPage = substitute.getArguments().getBoolean("IS_YS_PAGE");
    substitute.hideLeft = substitute.getArguments().getBoolean("hide_left");
  }
}
