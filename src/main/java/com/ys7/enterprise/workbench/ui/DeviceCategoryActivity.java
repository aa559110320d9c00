package com.ys7.enterprise.workbench.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.workbench.R;

/**
 * Shows the scanned or entered device (serial, type) before it is added through the device app.
 */
@Route(path = "/workbench/DeviceCategoryActivity")
public class DeviceCategoryActivity extends YsBaseActivity {
    @Autowired(name = "DEVICE_SERIAL")
    String deviceSerial;
    @Autowired(name = "DEVICE_TYPE")
    String deviceType;
    @Autowired(name = "DEVICE_VERIFY_CODE")
    String verifyCode;

    TextView tvContent;
    EditText etInput;
    Button btnAction;
    Button btnAction2;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_workbench_activity_plain;
    }

    @Override
    protected void initView() {
        ((YsTitleBar) findViewById(R.id.titleBar)).setTitle("设备信息");
        tvContent = findViewById(R.id.tvContent);
        etInput = findViewById(R.id.etInput);
        btnAction = findViewById(R.id.btnAction);
        btnAction2 = findViewById(R.id.btnAction2);

    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        tvContent.setText("设备序列号：" + deviceSerial + "\n设备型号：" + (deviceType == null ? "" : deviceType));
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText("添加设备");
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/workbench/EnterDeviceSerialActivity").navigation();
                finish();
            }
        });
    }

}
