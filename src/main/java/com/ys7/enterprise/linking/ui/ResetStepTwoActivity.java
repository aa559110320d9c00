/*
 * Shows the second reset step of a device network-setup flow, with a tip text and picture chosen
 * from the injected DeviceConfigInfo, a step audio played while the screen is visible, and a Next
 * button that routes onward. initData fills the views from the config and decides whether the user
 * must tick a confirmation box first. initView binds the views and ties the button's enabled state
 * to that box. onViewClicked picks the next screen from the config's flags, and onStart and onStop
 * start and stop the audio for each visible period. initData dereferences both the config and the
 * bound views, so injection and binding must both have happened before it runs.
 */
package com.ys7.enterprise.linking.ui;

import android.media.AudioManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.R2;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;
import com.ys7.enterprise.linking.util.MediaPlayerUtil;

@Route(path = "/linking/ResetStepTwoActivity")
public class ResetStepTwoActivity extends LinkingBaseActivity {
    @BindView(R2.id.llCheck)
    LinearLayout llCheck;
    @BindView(R2.id.ivResetStepTwo)
    ImageView ivDevice;
    @BindView(R2.id.tvCheck)
    TextView tvCheck;
    @BindView(R2.id.ckbCheck)
    CheckBox ckbCheck;
    @BindView(R2.id.btnNext)
    Button btnNext;
    @BindView(R2.id.tvTopTip)
    TextView tvTopTip;

    /**
     * Filled by ARouter.inject in initData from the "DEVICE_CONFIG" extra; the same object is
     * handed on to the next screen.
     */
    @Autowired(name = "DEVICE_CONFIG")
    DeviceConfigInfo mDeviceConfigInfo;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_auto_wifi_reset_step_two;
    }

    private MediaPlayerUtil mediaPlayerUtil;

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // Makes the hardware volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        mDeviceConfigInfo.dealTextView(tvTopTip, mDeviceConfigInfo.getApMaker("T21", "T13"), getString(R.string.reset_step2_tip));
        mDeviceConfigInfo.dealPicView(ivDevice, mDeviceConfigInfo.getApMaker("P7", "P5"), R.drawable.img_default_reset,this);

        // Mode 2 needs an explicit confirmation: the check row is shown with the box unticked and
        // Next disabled until the listener from initView sees a tick. Any other mode hides the
        // row, pre-ticks the box, enables Next at once and puts the confirmation wording on the
        // button itself.
        if (mDeviceConfigInfo.getSupportApMode() == 2) {
            llCheck.setVisibility(View.VISIBLE);
            mDeviceConfigInfo.dealTextView(tvCheck, "T18", getString(R.string.reset_device_ok));
            ckbCheck.setChecked(false);
            btnNext.setEnabled(false);
        } else {
            llCheck.setVisibility(View.GONE);
            mDeviceConfigInfo.dealTextView(btnNext, mDeviceConfigInfo.getApMaker("T18", "T2"), getString(R.string.reset_device_ok));
            ckbCheck.setChecked(true);
            btnNext.setEnabled(true);
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Keeps Next enabled exactly when the box is ticked, so both a direct tick and a tap on
        // llCheck lock or unlock it.
        ckbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                btnNext.setEnabled(isChecked);
            }
        });

    }

    @OnClick({R2.id.btnNext, R2.id.llCheck})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The branches are tried in order, so a config without device info goes to mode choice
        // even if it carries AP mode 2 or Wi-Fi support. Example: supportApMode 2 with device info
        // opens the Wi-Fi config screen with MODE_AP true; supportApMode 1 with supportWifi 1
        // opens it without MODE_AP; supportWifi 0 falls through to the wired-prepare screen, which
        // receives no config.
        if (id == R.id.btnNext) {
            if (!mDeviceConfigInfo.hasDeviceInfo()){
                ARouter.getInstance().build("/linking/ChooseModeActivity")
                        .withParcelable("DEVICE_CONFIG", mDeviceConfigInfo)
                        .navigation();
            } else if (mDeviceConfigInfo.getSupportApMode() == 2) {
                ARouter.getInstance().build("/linking/AutoWifiNetConfigActivity")
                        .withBoolean("MODE_AP", true)
                        .withParcelable("DEVICE_CONFIG", mDeviceConfigInfo)
                        .navigation();
            } else if (mDeviceConfigInfo.getSupportWifi() > 0) {
                ARouter.getInstance().build("/linking/AutoWifiNetConfigActivity")
                        .withParcelable("DEVICE_CONFIG", mDeviceConfigInfo)
                        .navigation();
            } else {
                ARouter.getInstance().build("/linking/AutoLinePrepareActivity")
                        .navigation();
            }
        } else if (id == R.id.llCheck) {
            // Tapping anywhere on the row flips the box, which in turn fires the listener that
            // updates Next.
            ckbCheck.setChecked(!ckbCheck.isChecked());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new player is created on every start for the step audio whose key getApMaker picks;
        // the previous one was stopped in onStop.
        if (mDeviceConfigInfo != null) {
            mediaPlayerUtil = new MediaPlayerUtil();
            mediaPlayerUtil.play(mDeviceConfigInfo.getStepFileUrl(mDeviceConfigInfo.getApMaker("S21", "S13")));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Null when onStart skipped creating a player because the config was missing.
        if (mediaPlayerUtil != null) {
            mediaPlayerUtil.stop();
        }
    }
}
