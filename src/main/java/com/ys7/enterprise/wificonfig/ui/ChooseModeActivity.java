/*
 * Screen where the user picks how to put a device on the network: AP hotspot, wireless or wired.
 * initView looks up the rows and labels and attaches one click listener per mode. initData injects
 * the device config through ARouter, then decides whether the AP row is shown and how the rows are
 * labelled. initData uses views that initView finds, so it depends on initView having run first.
 * Each listener reads mDeviceConfigInfo from this activity, navigates onward and finishes the
 * activity; the AP listener also stores permissionHelper here.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.util.PermissionHelper;
import com.ys7.enterprise.linking.ui.LinkingBaseActivity;
import com.ys7.enterprise.wificonfig.R;
import com.ys7.enterprise.wificonfig.api.bean.DeviceConfigInfo;

/**
 * 选择配网方式
 */
@Route(path = "/wificonfig/ChooseModeActivity")
public class ChooseModeActivity extends LinkingBaseActivity {
    private LinearLayout modeApLayout;
    private TextView     modeApTip;
    private TextView     apText;
    private TextView     wifiText;
    private TextView     lineText;
    private LinearLayout modeWifiLayout;
    private TextView     modeWifiTip;
    private LinearLayout modeLineLayout;
    /**
     * Package-private so the AP-mode listener can install it; it stays null until that row is
     * first clicked, which is why onRequestPermissionsResult checks for null before forwarding.
     */
    PermissionHelper permissionHelper;

    /**
     * Filled by ARouter.inject in initData from the DEVICE_CONFIG parcelable; it is
     * package-private so the injector and the three mode listeners can read it.
     */
    @Autowired(name = "DEVICE_CONFIG", required = true)
    DeviceConfigInfo mDeviceConfigInfo;

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);

        // 有设备类型，但不支持AP模式
        if (mDeviceConfigInfo.hasDeviceInfo() && mDeviceConfigInfo.getSupportApMode() == 0) {
            modeApLayout.setVisibility(View.GONE);
            wifiText.setText("方式1：无线连接");
            lineText.setText("方式2：有线连接");
        } else {
            // The else branch also covers a device with no type info, so an unknown device keeps
            // all three options, labelled from string resources.
            modeApLayout.setVisibility(View.VISIBLE);
            apText.setText(R.string.ys_connect_mode_ap);
            wifiText.setText(R.string.ys_connect_mode_wifi);
            lineText.setText(R.string.ys_connect_mode_wire);
        }

        // Html.fromHtml turns the font tag into a colour span, so only the flashing-light phrase
        // is coloured.
        modeApTip.setText(Html.fromHtml("指示灯<font color= \"#f37f4c\">蓝色闪烁</font>时选择"));
        modeWifiTip.setText(Html.fromHtml("指示灯<font color= \"#f37f4c\">红蓝闪烁</font>或其他状态时选择"));
    }

    @Override
    protected void initView() {
        modeApLayout = findViewById(R.id.llModeAp);
        modeApTip = findViewById(R.id.tvModeApTip);
        apText = findViewById(R.id.tvApText);
        wifiText = findViewById(R.id.tvWifiText);
        lineText = findViewById(R.id.tvLineText);
        modeWifiLayout = findViewById(R.id.llModeWifi);
        modeWifiTip = findViewById(R.id.tvModeWifiTip);
        modeLineLayout = findViewById(R.id.llModeLine);

        bindClickListeners();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_iracc_choose_mode_activity;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void bindClickListeners() {
        modeApLayout.setOnClickListener(new ChooseModeActivity$1(this));
        modeWifiLayout.setOnClickListener(new ChooseModeActivity$2(this));
        modeLineLayout.setOnClickListener(new ChooseModeActivity$3(this));
    }
}
