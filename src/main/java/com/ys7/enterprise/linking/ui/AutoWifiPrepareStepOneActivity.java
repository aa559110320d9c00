/*
 * Shows the first preparation screen of the automatic Wi-Fi setup flow, before network
 * configuration starts. After ARouter injects the device config, initData picks an illustration
 * and texts from it. When the support mode is 2, it keeps the next button disabled until the user
 * ticks the confirmation box. Clicks go either to a reset guide or to the network config screen,
 * and both are handed the same config object. While the screen is started, a MediaPlayerUtil plays
 * the step's audio file, and it is released on stop.
 */
package com.ys7.enterprise.linking.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.util.EzDeviceUtils;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.R2;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;
import com.ys7.enterprise.linking.util.MediaPlayerUtil;

/**
 * 自动扫码流程第一步，设备初始化，网络配置前
 */
@Route(path = "/linking/AutoWifiPrepareStepOneActivity")
public class AutoWifiPrepareStepOneActivity extends LinkingBaseActivity {
    private static final String TAG = "AutoWifiPrepareStepOneA";
    /**
     * Filled from the DEVICE_CONFIG extra by the inject call in initData; onStart still checks it
     * for null before use.
     */
    @Autowired(name = "DEVICE_CONFIG", required = true)
    DeviceConfigInfo mDeviceConfigInfo;
    @BindView(R2.id.tvTopTip)
    TextView tvTopTip;
    @BindView(R2.id.btnNext)
    Button btnNext;
    @BindView(R2.id.btnIntroduce)
    TextView btnIntroduce;
    @BindView(R2.id.ivInitPic)
    ImageView ivInitPic;
    @BindView(R2.id.flAddDeviceBg)
    FrameLayout flAddDeviceBg;
    @BindView(R2.id.llCheck)
    LinearLayout llCheck;
    @BindView(R2.id.ckbCheck)
    CheckBox ckbCheck;
    @BindView(R2.id.tvCheck)
    TextView tvCheck;
    /**
     * 音频播放
     */
    private MediaPlayerUtil mediaPlayerUtil;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_auto_wifi_prepare_step_one;
    }

    /**
     * Reads and writes bound views, so ButterKnife.bind in initView must already have run.
     * Injection comes first because every later line reads mDeviceConfigInfo.
     */
    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        String deviceType = mDeviceConfigInfo.getDeviceType();
        // Devices that EzDeviceUtils.isRs2 accepts get a fixed drawable instead of the
        // config-driven picture. A type starting with CS-YC10 also gets a transparent frame behind
        // its own image.
        if (EzDeviceUtils.isRs2(deviceType)) {
            //扫地机使用特殊的展示
            if(deviceType.startsWith("CS-YC10")){
                flAddDeviceBg.setBackgroundColor(Color.TRANSPARENT);
                ivInitPic.setImageResource(R.drawable.ys_bs_yc10_initialize_bg);
            }else {
                ivInitPic.setImageResource(R.drawable.link_module_sweep_robot_icon_rs6);
            }
        } else {
            // Other devices get a picture set through dealPicView, which is passed the
            // device_default drawable alongside the key pair.
            mDeviceConfigInfo.dealPicView(ivInitPic, mDeviceConfigInfo.getApMaker("P6", "P2"), R.drawable.device_default, this);
        }
        mDeviceConfigInfo.dealTextView(tvTopTip, mDeviceConfigInfo.getApMaker("T17", "T1"), getString(R.string.tip_setup_ok));
        // Mode 2 starts unticked with next disabled. The checkbox listener from initView then
        // keeps btnNext enabled exactly while the box is ticked.
        if (mDeviceConfigInfo.getSupportApMode() == 2) {//需要勾选确认后才能进行下一步
            llCheck.setVisibility(View.VISIBLE);
            mDeviceConfigInfo.dealTextView(tvCheck, mDeviceConfigInfo.getApMaker("T18", "T2"), getString(R.string.device_setup_ok));
            ckbCheck.setChecked(false);
            btnNext.setEnabled(false);
        } else {
            // Any other mode hides the confirmation row and ticks the box so the checkbox and the
            // enabled button agree. The confirmation text goes on the button label instead.
            llCheck.setVisibility(View.GONE);
            //修改下一步文字显示为device_setup_ok
            mDeviceConfigInfo.dealTextView(btnNext, mDeviceConfigInfo.getApMaker("T18", "T2"), getString(R.string.device_setup_ok));
            ckbCheck.setChecked(true);
            btnNext.setEnabled(true);
        }
        mDeviceConfigInfo.dealTextView(btnIntroduce, mDeviceConfigInfo.getApMaker("T19", "T3"), getString(R.string.device_setup_not_ok));
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Ties the next button to the box, so both a direct tick and a tap on llCheck change
        // whether it can be pressed.
        ckbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btnNext.setEnabled(isChecked);
            }
        });
    }

    /**
     * Shared handler for the three views whose clicks the binding class forwards. llCheck only
     * flips the box, which in turn fires the listener set in initView.
     */
    @OnClick({R2.id.llCheck,R2.id.btnIntroduce,R2.id.btnNext})
    public void onClick(View view) {
        int id = view.getId();
        if(id==R.id.llCheck){
            ckbCheck.setChecked(!ckbCheck.isChecked());
        }else if(id==R.id.btnIntroduce){
            ARouter.getInstance()
                .build("/linking/ResetIntroduceActivity")
                .withParcelable("DEVICE_CONFIG", mDeviceConfigInfo)
                .navigation();
        }else if(id==R.id.btnNext){
            // Sends the serial twice: inside the config and again as its own DEVICE_SERIAL extra.
            ARouter.getInstance()
                .build("/linking/AutoWifiNetConfigActivity")
                .withParcelable("DEVICE_CONFIG", mDeviceConfigInfo)
                .withString("DEVICE_SERIAL", mDeviceConfigInfo.getDeviceSerial())
                .navigation();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: ");
    }

    @Override
    protected void onDestroy() {
        Log.e(TAG, "onDestroy: ");
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //开始播放音频配置文件
        if (mDeviceConfigInfo != null) {
            // A new player is created on every start, so returning to the screen plays the step
            // audio again.
            mediaPlayerUtil = new MediaPlayerUtil();
            mediaPlayerUtil.play(mDeviceConfigInfo.getStepFileUrl(mDeviceConfigInfo.getApMaker("S17", "S1")));
        }
    }

    @Override
    protected void onStop() {
        //页面退出，释放mediaplayer
        if (null != mediaPlayerUtil) {
            // Releases on stop rather than on destroy, pairing with the creation in onStart. The
            // field keeps the released instance until the next start replaces it.
            mediaPlayerUtil.release();
        }
        super.onStop();
    }

}
