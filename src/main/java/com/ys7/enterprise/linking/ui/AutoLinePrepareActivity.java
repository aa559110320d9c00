/*
 * Shows the auto-line prepare screen and takes the device config passed under DEVICE_CONFIG
 * through ARouter injection. The OK button hands the click to the listener that moves on to the
 * connecting screen.
 */
package com.ys7.enterprise.linking.ui;

import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;

@Route(path = "/linking/AutoLinePrepareActivity")
public class AutoLinePrepareActivity extends LinkingBaseActivity {
    /**
     * Package-visible so the click listener can read it directly.
     */
    @Autowired(name = "DEVICE_CONFIG", required = true)
    DeviceConfigInfo mDeviceConfigInfo;

    private Button okButton;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_auto_line_prepare_activity;
    }

    @Override
    protected void initData() {
        // Fills mDeviceConfigInfo from the launching intent; the field stays null until this runs.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {
        okButton = findViewById(R.id.btnOk);
        okButton.setOnClickListener(new AutoLinePrepareActivity$1(this));
    }
}
