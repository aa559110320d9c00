/*
 * Shows a preparation screen before network configuration: a guide picture, tip texts and a voice
 * prompt, all taken from the DeviceConfigInfo passed in as "DEVICE_CONFIG". It also offers buttons
 * that continue to network configuration or open the reset introduction. initView binds the views
 * and listeners, and initData, which uses those views, injects the config and fills them in. When
 * the support AP mode is 2, the user must tick a checkbox before the next button is enabled.
 * onStart plays the step audio and onStop stops it.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.linking.ui.LinkingBaseActivity;
import com.ys7.enterprise.linking.util.MediaPlayerUtil;
import com.ys7.enterprise.wificonfig.R;
import com.ys7.enterprise.wificonfig.api.bean.DeviceConfigInfo;

@Route(path = "/wificonfig/AutoWifiPrepareStepOneActivity")
public class AutoWifiPrepareStepOneActivity extends LinkingBaseActivity {

    //引导页提示
    private TextView tipText;
    //下一步
    private Button nextButton;
    //重置
    private TextView introduceButton;
    //引导图片
    private ImageView devicePic;
    //设备状态检查
    private LinearLayout checkLayout;
    /**
     * Package-visible, so the check-area listener $2 can toggle it directly.
     */
    CheckBox checkBox;
    private TextView checkTip;
    //引导页text介绍语音
    private MediaPlayerUtil mediaPlayer;
    String TAG = AutoWifiPrepareStepOneActivity.class.getSimpleName();
    /**
     * Filled by ARouter injection in initData and read by the next and reset listeners. initData
     * uses it without a null check, so the extra must be supplied, while onStart does check for
     * null.
     */
    @Autowired(name = "DEVICE_CONFIG", required = true)
    DeviceConfigInfo mDeviceConfigInfo;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_iracc_auto_wifi_prepare_step_one;
    }

    @Override
    protected void initView() {

        tipText = findViewById(R.id.tvTopTip);
        nextButton = findViewById(R.id.btnNext);
        introduceButton = findViewById(R.id.btnIntroduce);
        devicePic = findViewById(R.id.ivInitPic);
        checkLayout = findViewById(R.id.llCheck);
        checkBox = findViewById(R.id.ckbCheck);
        checkTip = findViewById(R.id.tvCheck);
        // Keeps the next button's enabled state equal to the checkbox, so a tap on the box or on
        // the check area updates it.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                //选择框状态决定下一步按钮是否可用
                nextButton.setEnabled(isChecked);

            }
        });

        // Runs after every view above is found, because the listeners are attached to checkLayout,
        // introduceButton and nextButton.
        setClickListeners();
    }

    @Override
    protected void initData() {

        // Must come before any use of mDeviceConfigInfo below, since it fills that field from the
        // intent extra.
        ARouter.getInstance().inject(this);

        //引导图片
        mDeviceConfigInfo.dealPicView(devicePic, mDeviceConfigInfo.getApMaker("P6", "P2"), R.drawable.ys_iracc_device_default, this);

        //提示语
        mDeviceConfigInfo.dealTextView(tipText, mDeviceConfigInfo.getApMaker("T17", "T1"), getString(R.string.tip_setup_ok));
        //深度配网需要check状态
        if (mDeviceConfigInfo.getSupportApMode() == 2) {

            // In mode 2 the check area is shown with its own T18/T2 text, and the box starts
            // cleared with next disabled, so the user has to confirm the device state before
            // continuing.
            checkLayout.setVisibility(View.VISIBLE);
            //设备状态检查
            mDeviceConfigInfo.dealTextView(checkTip, mDeviceConfigInfo.getApMaker("T18", "T2"), getString(R.string.device_setup_ok));

            // setChecked only notifies the listener when the state actually changes, so the button
            // state is also set explicitly on the next line.
            checkBox.setChecked(false);
            nextButton.setEnabled(false);
        } else {
            //非深度配网，隐藏check状态控件，下一步按钮可用
            checkLayout.setVisibility(View.GONE);
            //下一步
            mDeviceConfigInfo.dealTextView(nextButton, mDeviceConfigInfo.getApMaker("T18", "T2"), getString(R.string.device_setup_ok));

            // In any other mode the check area is hidden and the box is pre-ticked, so next is
            // usable at once. The T18/T2 text that labels the check in mode 2 becomes the next
            // button's label here.
            checkBox.setChecked(true);
            nextButton.setEnabled(true);
        }


        //重置介绍
        mDeviceConfigInfo.dealTextView(introduceButton, mDeviceConfigInfo.getApMaker("T19", "T3"), getString(R.string.device_setup_not_ok));



    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: " );
    }

    @Override
    protected void onDestroy() {
        Log.e(TAG, "onDestroy: " );
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //播放引导介绍语音
        if (mDeviceConfigInfo != null) {

            // A new player is created on every onStart and replaces the previous reference, and
            // onStop stops whichever one is current.
            mediaPlayer = new MediaPlayerUtil();
            mediaPlayer.play(mDeviceConfigInfo.getStepFileUrl(mDeviceConfigInfo.getApMaker("S17", "S1")));
        }
    }

    @Override
    protected void onStop() {

        // The player stays null if no start has created one, for example when the config was null,
        // so stop is skipped then.
        if(mediaPlayer != null){

            mediaPlayer.stop();
        }

        super.onStop();
    }

    /**
     * Each listener holds this activity. The reset and next listeners forward mDeviceConfigInfo to
     * their route and then finish the activity.
     */
    private void setClickListeners() {

        //点击检查区域切换选择框
        checkLayout.setOnClickListener(new AutoWifiPrepareStepOneActivity$2(this));
        //跳转重置介绍页并关闭
        introduceButton.setOnClickListener(new AutoWifiPrepareStepOneActivity$3(this));
        //跳转配网页并关闭
        nextButton.setOnClickListener(new AutoWifiPrepareStepOneActivity$4(this));
    }
}
