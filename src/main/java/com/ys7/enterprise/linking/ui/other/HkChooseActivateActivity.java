/*
 * Lets the user choose how to activate the device described by the DeviceConfigInfo in the launch
 * intent. initData uses that info's flags to show or hide the local-web row, the SIM row and the
 * press-auth button. A click on the SIM or press-auth button opens PressAuthTipActivity, and a
 * click on the local-web button opens PressAuthLoaclWebActivity; both receive the same info. When
 * a running instance gets a new intent whose error extra is true, the screen is retitled.
 */
package com.ys7.enterprise.linking.ui.other;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.R2;
import com.ys7.enterprise.linking.ui.LinkingBaseActivity;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;

public class HkChooseActivateActivity extends LinkingBaseActivity {

    /**
     * Stays null if the intent has no such extra; initData then leaves the layout's default
     * visibility, and clicks pass null on to the next screen.
     */
    DeviceConfigInfo deviceConfigInfo;
    @BindView(R2.id.btnLocalWeb)
    View btnLocalWeb;
    @BindView(R2.id.btnPressAuth)
    Button btnPressAuth;
    @BindView(R2.id.btnSim)
    View btnSim;
    @BindView(R2.id.localWebAddLly)
    View localWebAddLly;
    @BindView(R2.id.simCardAddLly)
    View simCardAddLly;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_hk_device_activate;
    }

    @Override
    protected void initView() {
        // Fills the @BindView fields and attaches the click handler; initData dereferences those
        // fields, so they must already be bound when it runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        this.deviceConfigInfo = (DeviceConfigInfo) getIntent().getParcelableExtra("deviceConfigInfo");
        DeviceConfigInfo info = this.deviceConfigInfo;
        if (info != null) {
            // The row is shown only when the flag is exactly 1; any other value hides it.
            if (info.getSupportScanTokenDeviceAdd() == 1) {
                this.localWebAddLly.setVisibility(View.VISIBLE);
            } else {
                this.localWebAddLly.setVisibility(View.GONE);
            }
            // Both are hidden first so that at most one of them is shown below: force-check 1 with
            // gl 1 shows only the SIM row, force-check 1 with gl 0 shows only the button, and any
            // other force-check value shows neither.
            this.simCardAddLly.setVisibility(View.GONE);
            this.btnPressAuth.setVisibility(View.GONE);
            if (this.deviceConfigInfo.getSupportForceCheckAuth() == 1) {
                if (this.deviceConfigInfo.getSupportGl() == 1) {
                    this.simCardAddLly.setVisibility(View.VISIBLE);
                } else {
                    this.btnPressAuth.setVisibility(View.VISIBLE);
                }
            } else {
                this.simCardAddLly.setVisibility(View.GONE);
            }
        }
    }

    public static void open(Context context, DeviceConfigInfo info) {
        Intent intent = new Intent(context, HkChooseActivateActivity.class);
        intent.putExtra("deviceConfigInfo", info);
        context.startActivity(intent);
    }

    /**
     * The error flag is read in onNewIntent; initData does not look at it.
     */
    public static void open(Context context, DeviceConfigInfo info, boolean error) {
        Intent intent = new Intent(context, HkChooseActivateActivity.class);
        intent.putExtra("deviceConfigInfo", info);
        intent.putExtra("error", error);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The title changes only when the extra is present and true; the false default covers a
        // missing key.
        if (intent.hasExtra("error") && intent.getBooleanExtra("error", false)) {
            setYsTitle("未扫描到设备");
        }
    }

    @OnClick({R2.id.btnSim, R2.id.btnLocalWeb, R2.id.btnPressAuth})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The SIM and press-auth buttons share one destination and local web has another; any
        // other id does nothing.
        if (id != R.id.btnSim && id != R.id.btnPressAuth) {
            if (id == R.id.btnLocalWeb) {
                PressAuthLoaclWebActivity.open(this, this.deviceConfigInfo);
            }
        } else {
            PressAuthTipActivity.open(this, this.deviceConfigInfo);
        }
    }
}
