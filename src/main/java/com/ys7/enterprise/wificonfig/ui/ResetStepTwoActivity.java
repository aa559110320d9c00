/*
 * Shows the second device-reset step and decides which configuration screen comes next. initData
 * gets the injected DeviceConfigInfo, which supplies the tip text, picture and step audio. When AP
 * mode is 2 the user must tick a confirmation box before Next is enabled. Clicks pass through
 * SingleClickAspect, and the closure calls onClick_aroundBody0, which routes on the device's
 * capabilities and finishes this screen. Step audio starts in onStart and stops in onStop.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.media.AudioManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.linking.ui.LinkingBaseActivity;
import com.ys7.enterprise.linking.util.MediaPlayerUtil;
import com.ys7.enterprise.wificonfig.R;
import com.ys7.enterprise.wificonfig.api.bean.DeviceConfigInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/wificonfig/ResetStepTwoActivity")
public class ResetStepTwoActivity extends LinkingBaseActivity implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    @Autowired(name = "DEVICE_CONFIG")
    DeviceConfigInfo mDeviceConfigInfo;
    private TextView tipView;
    private ImageView picView;
    private Button nextButton;
    private LinearLayout checkLayout;
    private CheckBox checkBox;
    private TextView checkTipView;
    private MediaPlayerUtil mediaPlayer;

    static {
        initStaticParts();
    }

    // Describes the onClick execution join point used by SingleClickAspect.
    private static void initStaticParts() {
        Factory factory = new Factory("ResetStepTwoActivity.java", ResetStepTwoActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.wificonfig.ui.ResetStepTwoActivity",
                        "android.view.View", "view", "", "void"), 123);
    }

    @Override
    protected void initView() {
        tipView = findViewById(R.id.tvTopTip);
        picView = findViewById(R.id.ivResetStepTwo);
        nextButton = findViewById(R.id.btnNext);
        checkLayout = findViewById(R.id.llCheck);
        checkBox = findViewById(R.id.ckbCheck);
        checkTipView = findViewById(R.id.tvCheck);
        // Keeps Next enabled only while the box is ticked, so the check row and the box both gate
        // navigation.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                nextButton.setEnabled(isChecked);
            }
        });
        bindClickListeners();
    }

    private void bindClickListeners() {
        nextButton.setOnClickListener(this);
        checkLayout.setOnClickListener(this);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_iracc_auto_wifi_reset_step_two;
    }

    @Override
    protected void initData() {
        // Has to come first, because every later line reads mDeviceConfigInfo, which is only set
        // by this injection.
        ARouter.getInstance().inject(this);
        // Makes the hardware volume keys control the music stream, the one the step audio is
        // likely to use.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mDeviceConfigInfo.dealTextView(tipView, mDeviceConfigInfo.getApMaker("T21", "T13"), getString(R.string.reset_step2_tip));
        mDeviceConfigInfo.dealPicView(picView, mDeviceConfigInfo.getApMaker("P7", "P5"), R.drawable.ys_iracc_img_default_reset, this);
        // AP mode 2 needs an explicit confirmation, so the check row is shown and Next starts
        // disabled. Other modes hide the row and put the confirm text on Next itself, which starts
        // enabled.
        if (mDeviceConfigInfo.getSupportApMode() == 2) {
            checkLayout.setVisibility(View.VISIBLE);
            mDeviceConfigInfo.dealTextView(checkTipView, "T18", getString(R.string.reset_device_ok));
            checkBox.setChecked(false);
            nextButton.setEnabled(false);
        } else {
            checkLayout.setVisibility(View.GONE);
            mDeviceConfigInfo.dealTextView(nextButton, mDeviceConfigInfo.getApMaker("T18", "T2"), getString(R.string.reset_device_ok));
            checkBox.setChecked(true);
            nextButton.setEnabled(true);
        }
    }

    /**
     * Builds the execution join point and hands a closure to singleClickHook, so the click body
     * runs only if the aspect proceeds it.
     */
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.singleClickHook(new ResetStepTwoActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow$ throws the original Throwable unchanged, so checked exceptions from the
            // aspect escape without being declared or wrapped.
            throw rethrow$(throwable);
        }
    }

    // Click handling itself, run by SingleClickAspect through ResetStepTwoActivity$AjcClosure1.
    static final void onClick_aroundBody0(ResetStepTwoActivity activity, View v, JoinPoint point) {
        final int id = v.getId();
        if (id == R.id.btnNext) {
            // Without device info the user must choose a mode first. Otherwise the order is AP
            // mode 2 (AP config with MODE_AP), then Wi-Fi support (plain config), then the
            // wired-prepare screen, which gets no configuration.
            if (!activity.mDeviceConfigInfo.hasDeviceInfo()) {
                ARouter.getInstance().build("/wificonfig/ChooseModeActivity").withParcelable("DEVICE_CONFIG", activity.mDeviceConfigInfo).navigation();
                activity.finish();
            } else {
                if (activity.mDeviceConfigInfo.getSupportApMode() == 2) {
                    ARouter.getInstance().build("/wificonfig/AutoWifiNetConfigActivity").withBoolean("MODE_AP", true).withParcelable("DEVICE_CONFIG", activity.mDeviceConfigInfo).navigation();
                    activity.finish();
                } else if (activity.mDeviceConfigInfo.getSupportWifi() > 0) {
                    ARouter.getInstance().build("/wificonfig/AutoWifiNetConfigActivity").withParcelable("DEVICE_CONFIG", activity.mDeviceConfigInfo).navigation();
                    activity.finish();
                } else {
                    ARouter.getInstance().build("/wificonfig/AutoLinePrepareActivity").navigation();
                    activity.finish();
                }
            }
        } else if (id == R.id.llCheck) {
            // Toggling the box here also fires the check listener, so tapping the row enables or
            // disables Next as well.
            activity.checkBox.setChecked(!activity.checkBox.isChecked());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Makes a new player on every start, and onStop stops it, so the step audio plays again
        // each time the screen comes back.
        if (mDeviceConfigInfo != null) {
            mediaPlayer = new MediaPlayerUtil();
            mediaPlayer.play(mDeviceConfigInfo.getStepFileUrl(mDeviceConfigInfo.getApMaker("S21", "S13")));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
