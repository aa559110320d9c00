/*
 * Lets the user choose how a device joins the network: hotspot (AP), wireless or wired. initData
 * shows or hides the AP row and sets the labels and indicator-light tips from mDeviceConfigInfo.
 * An AP click first requests location and wifi permissions through PermissionHelper and shows a
 * TopDialog while coarse location is missing; only when permissions are granted does it open
 * AutoWifiNetConfigActivity with MODE_AP. A wireless click may first show a warning when the
 * device supports AP, and a wired click opens AutoLinePrepareActivity. Every route passes
 * mDeviceConfigInfo under DEVICE_CONFIG, and onRequestPermissionsResult forwards results to the
 * helper so its callback fires.
 */
package com.ys7.enterprise.linking.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.TopDialog;
import com.ys7.enterprise.core.util.PermissionHelper;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.R2;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;

@Route(path = "/linking/ChooseModeActivity")
public class ChooseModeActivity extends LinkingBaseActivity {
    /**
     * Marked required and dereferenced in initData and onViewClicked with no null check, so
     * callers must always supply this extra.
     */
    @Autowired(name = "DEVICE_CONFIG", required = true)
    DeviceConfigInfo mDeviceConfigInfo;

    @BindView(R2.id.llModeAp)
    LinearLayout llModeAp;
    @BindView(R2.id.llModeWifi)
    LinearLayout llModeWifi;
    @BindView(R2.id.llModeLine)
    LinearLayout llModeLine;
    @BindView(R2.id.tvApText)
    TextView tvApText;
    @BindView(R2.id.tvWifiText)
    TextView tvWifiText;
    @BindView(R2.id.tvLineText)
    TextView tvLineText;
    @BindView(R2.id.tvModeApTip)
    TextView tvModeApTip;
    @BindView(R2.id.tvModeWifiTip)
    TextView tvModeWifiTip;
    /**
     * Set only when coarse location was missing at the time of an AP click. Every exit path of the
     * permission flow dismisses it if it is still showing.
     */
    TopDialog topDialog;

    /**
     * Created anew on each AP click and null before the first one. That is why the forwarded
     * permission result is guarded.
     */
    private PermissionHelper permissionHelper;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_choose_mode_activity;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // Three outcomes. No device info shows all three rows with resource labels. Device info
        // with supportApMode 0 hides AP and numbers wireless and wired as options 1 and 2. Any
        // other value shows all three rows, just as with no device info.
        if (mDeviceConfigInfo.hasDeviceInfo()) {
            if (mDeviceConfigInfo.getSupportApMode() == 0) {
                llModeAp.setVisibility(View.GONE);
                // These literal labels replace the resource strings so the numbering starts at 1
                // when the AP row is hidden.
                tvWifiText.setText("方式1：无线连接");
                tvLineText.setText("方式2：有线连接");
            } else {
                llModeAp.setVisibility(View.VISIBLE);
                tvApText.setText(R.string.ys_connect_mode_ap);
                tvWifiText.setText(R.string.ys_connect_mode_wifi);
                tvLineText.setText(R.string.ys_connect_mode_wire);
            }
        } else {
            llModeAp.setVisibility(View.VISIBLE);
            tvApText.setText(R.string.ys_connect_mode_ap);
            tvWifiText.setText(R.string.ys_connect_mode_wifi);
            tvLineText.setText(R.string.ys_connect_mode_wire);
        }

        // Html.fromHtml turns the font tag into coloured text, so the quoted phrase in each tip is
        // drawn in #f37f4c.
        tvModeApTip.setText(Html.fromHtml("指示灯<font color= \"#f37f4c\">蓝色闪烁</font>时选择"));
        tvModeWifiTip.setText(Html.fromHtml("指示灯<font color= \"#f37f4c\">红蓝闪烁</font>或其他状态时选择"));
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The helper receives the result after super, and only if an AP click has created one.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @OnClick({R2.id.llModeAp, R2.id.llModeWifi, R2.id.llModeLine})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.llModeAp) {
            // Asks for four permissions under request code 1, which is the code this helper then
            // matches in onRequestPermissionsResult.
            permissionHelper = new PermissionHelper(this, new String[]{
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.CHANGE_WIFI_STATE",
                    "android.permission.ACCESS_WIFI_STATE"
            }, 1);
            // Only coarse location decides whether the explanation banner appears. If it is
            // already granted, no banner shows even when the wifi permissions are still missing.
            if (!permissionHelper.checkSelfPermission(new String[]{
                    "android.permission.ACCESS_COARSE_LOCATION"})) {
                topDialog = TopDialog.show(this, getResources().getString(R.string.permission_location_title), getResources().getString(R.string.permission_location_desc));
            }
            permissionHelper.request(new PermissionHelper.PermissionCallback() {
                @Override
                public void onIndividualPermissionGranted(String[] grantedPermission) {

                }

                @Override
                public void onPermissionDenied() {
                    // A denial asks again at once with this same callback object, so the user is
                    // prompted again instead of leaving the flow.
                    permissionHelper.request(this);

                }

                @Override
                public void onPermissionDeniedBySystem() {
                    // A non-cancelable dialog lets the user either open this app's settings page
                    // or give up. Both buttons also dismiss the top banner.
                    new EZDialog.Builder(ChooseModeActivity.this)
                            .setTitle("权限申请")
                            .setMessage("应用缺少位置权限,请前往\"设置\"-\"应用权限\"打开位置权限以及wifi访问权限")
                            .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (topDialog != null && topDialog.isShowing()) {
                                        topDialog.dismiss();
                                    }
                                    dialog.dismiss();
                                    Intent intent = new Intent();
                                    // NEW_TASK is added before launching the settings screen. The
                                    // package URI built from getPackageName points the details
                                    // page at this app.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (topDialog != null && topDialog.isShowing()) {
                                topDialog.dismiss();
                            }
                            dialog.dismiss();
                        }
                    }).setCancelable(false)
                            .create().show();
                }

                @Override
                public void onPermissionGranted() {
                    // Dismisses the banner before navigating, so it does not stay on screen over
                    // the next page.
                    if (topDialog != null && topDialog.isShowing()) {
                        topDialog.dismiss();
                    }
                    // Only this route sets MODE_AP to true; the wireless route opens the same
                    // activity without it.
                    ARouter.getInstance().build("/linking/AutoWifiNetConfigActivity")
                            .withBoolean("MODE_AP", true)
                            .withParcelable("DEVICE_CONFIG", mDeviceConfigInfo)
                            .navigation();
                }
            });
        } else if (id == R.id.llModeWifi) {
            // Only devices reporting a positive supportApMode get the warning; 0 or less goes
            // straight to wireless setup.
            if (mDeviceConfigInfo.getSupportApMode() > 0) {
                SpannableString ss = new SpannableString("请仔细观察设备指示灯，若为蓝色闪烁时请选择\"热点模式连接\"");
                // Bolds the last eight characters of the message. For a message of length N the
                // span covers N-8 to N, so the offset must be changed whenever the text changes.
                ss.setSpan(new StyleSpan(Typeface.BOLD), ss.length() - 8, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                new EZDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle(getString(R.string.ys_scan_hint))
                        .setNegativeButton("继续使用", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ARouter.getInstance().build("/linking/AutoWifiNetConfigActivity").withParcelable("DEVICE_CONFIG", mDeviceConfigInfo).navigation();
                            }
                        }).setPositiveButton("重新选择", null)
                        .setMessage(ss).show();
            } else {
                ARouter.getInstance().build("/linking/AutoWifiNetConfigActivity").withParcelable("DEVICE_CONFIG", mDeviceConfigInfo).navigation();
            }


        } else if (id == R.id.llModeLine) {
            // The wired route needs no permissions or warning and passes only the device config.
            ARouter.getInstance().build("/linking/AutoLinePrepareActivity").withParcelable("DEVICE_CONFIG", mDeviceConfigInfo).navigation();
        }
    }
}
