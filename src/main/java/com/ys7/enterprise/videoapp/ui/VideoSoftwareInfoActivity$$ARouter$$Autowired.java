package com.ys7.enterprise.videoapp.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.http.response.workbench.AppDataBean;

public class VideoSoftwareInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoSoftwareInfoActivity substitute = (VideoSoftwareInfoActivity)target;
    // null when the intent has no "APP_DATA_BEAN" extra. The activity checks for that case.
    substitute.appDataBean = (AppDataBean) substitute.getIntent().getParcelableExtra("APP_DATA_BEAN");
  }
}
