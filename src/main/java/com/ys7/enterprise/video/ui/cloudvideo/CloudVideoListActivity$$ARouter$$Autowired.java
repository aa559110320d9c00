/*
 * Copies the launch arguments from the activity's Intent extras into the fields of
 * CloudVideoListActivity, matching each field to its @Autowired name. It runs when ARouter's
 * inject is called on the activity, so the fields hold their values only after initData has made
 * that call.
 */
package com.ys7.enterprise.video.ui.cloudvideo;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class CloudVideoListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CloudVideoListActivity substitute = (CloudVideoListActivity)target;
    substitute.deviceSerial = substitute.getIntent().getStringExtra("DEVICE_SERIAL");
    // A required string extra that is absent only produces an error log. The field stays null and
    // injection carries on.
    if (null == substitute.deviceSerial) {
      Log.e("ARouter::", "The field 'deviceSerial' is null, in class '" + CloudVideoListActivity.class.getName() + "!");
    }
    // An int extra falls back to the field's current value, which is 0 unless something set it
    // before injection.
    substitute.cameraNo = substitute.getIntent().getIntExtra("CAMERA_NO", substitute.cameraNo);
    substitute.verifyCode = substitute.getIntent().getStringExtra("VALIDATE_CODE");
    if (null == substitute.verifyCode) {
      Log.e("ARouter::", "The field 'verifyCode' is null, in class '" + CloudVideoListActivity.class.getName() + "!");
    }
    substitute.cameraName = substitute.getIntent().getStringExtra("CAMERA_NAME");
    if (null == substitute.cameraName) {
      Log.e("ARouter::", "The field 'cameraName' is null, in class '" + CloudVideoListActivity.class.getName() + "!");
    }
    substitute.mType = substitute.getIntent().getIntExtra("IS_TYPE", substitute.mType);
    // Unchecked cast. A missing extra leaves listPics null, and the activity passes that on to the
    // presenter as is.
    substitute.listPics = (ArrayList<String>)substitute.getIntent().getSerializableExtra("CHECK_REPORT_PIC_LIST");
  }
}
