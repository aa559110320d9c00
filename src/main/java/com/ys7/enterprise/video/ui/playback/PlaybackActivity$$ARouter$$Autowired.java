/*
 * Copies the intent extras of PlaybackActivity into its annotated fields when ARouter.inject is
 * called on the activity, which PlaybackActivity does at the start of initView. Each extra is read
 * under the same key the caller used. For primitive extras the current field value is the
 * fallback, so a missing key leaves that field unchanged. The two required strings are only logged
 * when null, not rejected, and object extras become null when absent.
 */
package com.ys7.enterprise.video.ui.playback;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.video.util.CapacityManager;

public class PlaybackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlaybackActivity substitute = (PlaybackActivity)target;
    substitute.deviceSerial = substitute.getIntent().getStringExtra("DEVICE_SERIAL");
    if (null == substitute.deviceSerial) {
      Log.e("ARouter::", "The field 'deviceSerial' is null, in class '" + PlaybackActivity.class.getName() + "!");
    }
    substitute.cameraNo = substitute.getIntent().getIntExtra("CAMERA_NO", substitute.cameraNo);
    substitute.isCloud = substitute.getIntent().getBooleanExtra("IS_CLOUD", substitute.isCloud);
    substitute.fromMessage = substitute.getIntent().getBooleanExtra("FROM_MESSAGE", substitute.fromMessage);
    substitute.selectedDate = substitute.getIntent().getLongExtra("SELECTED_DATE", substitute.selectedDate);
    substitute.verifyCode = substitute.getIntent().getStringExtra("VALIDATE_CODE");
    if (null == substitute.verifyCode) {
      Log.e("ARouter::", "The field 'verifyCode' is null, in class '" + PlaybackActivity.class.getName() + "!");
    }
    substitute.cameraName = substitute.getIntent().getStringExtra("CAMERA_NAME");
    substitute.cloudVideoBean = substitute.getIntent().getParcelableExtra("CLOUD_FILE");
    substitute.isTrust = substitute.getIntent().getIntExtra("IS_TRUST", substitute.isTrust);
    substitute.mType = substitute.getIntent().getIntExtra("IS_TYPE", substitute.mType);
    substitute.isRs2Bs1 = substitute.getIntent().getBooleanExtra("IS_RS2_BS1", substitute.isRs2Bs1);
    // Capacity_Manager and CHECK_REPORT_PIC_LIST are read as Serializable and then cast, so a
    // value of another type stored under either key would throw ClassCastException here.
    substitute.capacityManager = (CapacityManager) substitute.getIntent().getSerializableExtra("Capacity_Manager");
    substitute.mSpaceId = substitute.getIntent().getLongExtra("CLOUD_SPACE_ID", substitute.mSpaceId);
    substitute.listPics = (java.util.ArrayList<java.lang.String>) substitute.getIntent().getSerializableExtra("CHECK_REPORT_PIC_LIST");
  }
}
