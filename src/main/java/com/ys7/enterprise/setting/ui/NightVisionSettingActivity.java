/*
 * Lets the user pick a night-vision mode and a light level for one camera channel, and writes both
 * to the device as one JSON config value. initData fires two independent requests. One reads the
 * capability string to decide which mode rows and the light row appear. The other reads the
 * current mode and luminance to set the check marks and the seek bar. Mode taps and seek bar
 * releases both go through setDevconfig, which commits graphicType only after the device accepts
 * it, and finish broadcasts the last committed mode.
 */
package com.ys7.enterprise.setting.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ys7.enterprise.core.event.NightVisionEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.request.app.DevConfigRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.NightVisionInfo;
import com.ys7.enterprise.http.response.NightVisionValueInfo;
import com.ys7.enterprise.http.response.opensdk.OpenSdkDeviceCapacityResponse;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/setting/NightVisionSettingActivity")
public class NightVisionSettingActivity extends YsBaseActivity {

    @BindView(R2.id.seekBarLight)
    AppCompatSeekBar seekBarLight;
    @BindView(R2.id.ivSelectedHuman)
    ImageView ivSelectedHuman;

    @Autowired(name = "CAMERA_NO")
    int cameraNo;
    @Autowired(name = "DEVICE_SERIAL")
    String deviceSerial;
    /**
     * Last mode confirmed by the device, in the 0, 1, 2 scheme of updateModeView; it stays at the
     * int default 0 until loadDevconfig or a successful setDevconfig sets it.
     */
    private int graphicType;
    /**
     * Sent with every setDevconfig call, so a mode change also resends the current light level.
     */
    private int luminance;
    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.ivSelectedDefault)
    ImageView ivSelectedDefault;
    @BindView(R2.id.llMute)
    LinearLayout llMute;
    @BindView(R2.id.llDefenceDetectionDefault)
    LinearLayout llDefenceDetectionDefault;
    @BindView(R2.id.llDefenceDetectionHuman)
    LinearLayout llDefenceDetectionHuman;
    @BindView(R2.id.llBottomLight)
    LinearLayout llBottomLight;
    @BindView(R2.id.ivMute)
    ImageView ivMute;

    /**
     * Cleared by capability values 3 and 4; updateModeView checks it so the light row stays hidden
     * whichever of the two startup responses arrives first.
     */
    private boolean bottomLightEnabled = true;


    /**
     * Sends the given mode with the current luminance and a fixed duration of 90 under the
     * NightVision_Model key. The waiting dialog closes on every outcome, and on rejection or error
     * the field and check marks keep the last confirmed mode.
     */
    private void setDevconfig(final int graphicType) {
        showWaitingDialog("正在设置,请稍后...");
        DevConfigRequest devConfigRequest = new DevConfigRequest();
        NightVisionValueInfo nightVisionValueInfo = new NightVisionValueInfo();
        nightVisionValueInfo.setGraphicType(graphicType);
        nightVisionValueInfo.setLuminance(luminance);
        nightVisionValueInfo.setDuration(90);

        Gson gson = new Gson();
        devConfigRequest.setAccessToken(HttpCache.getInstance().getEzAccessToken());
        devConfigRequest.setKey("NightVision_Model");
        devConfigRequest.setValue(gson.toJson(nightVisionValueInfo, NightVisionValueInfo.class));

        OpenSdkApi.setDevconfig(cameraNo, deviceSerial, "NightVision_Model", gson.toJson(nightVisionValueInfo, NightVisionValueInfo.class), new YsCallback<BaseResponse<String>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorDealer.toastError(e);
                dismissWaitingDialog();
            }

            @Override
            public void onNext(BaseResponse<String> ysBaseResponse) {

                if (ysBaseResponse.succeed()) {
                    // Committed only after success, which lets onViewClicked compare against it to
                    // skip requests for the mode already set.
                    NightVisionSettingActivity.this.graphicType = graphicType;
                    updateModeView(graphicType);
                    showToast("设置成功");
                } else {
                    showToast("设置失败");
                }
                dismissWaitingDialog();
            }
        });

    }

    @Override
    public void finish() {
        // Posts the last confirmed mode, not the last tapped one, so listeners get 0 if the config
        // never loaded.
        EventBus.getDefault().post(new NightVisionEvent(graphicType));
        super.finish();
    }

    @Override
    protected void initData() {
        // Must run before the two loads because they read cameraNo and deviceSerial from the
        // injected extras; the listener below also needs the views already bound by initView.
        ARouter.getInstance().inject(this);
        loadDeviceCapacity();
        loadDevconfig();
        seekBarLight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Only the release sends a request, so one drag makes one call; progress 35 gives
            // luminance 55, sent with the unchanged mode. luminance keeps the new value even if
            // the device rejects it.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // seek bar progress is the luminance minus 20
                NightVisionSettingActivity.this.luminance = seekBar.getProgress() + 20;
                setDevconfig(graphicType);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }


    @Override
    protected int provideLayoutId() {
        return R.layout.ys_night_vision_setting;
    }

    /**
     * The response data is JSON whose valueInfo field is itself a JSON string, so it is parsed
     * twice, first into NightVisionInfo and then valueInfo into NightVisionValueInfo.
     */
    private void loadDevconfig() {
        OpenSdkApi.getDevconfig(cameraNo, deviceSerial, new YsCallback<BaseResponse<String>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(BaseResponse<String> response) {

                if (response != null && response.succeed() && response.data != null) {
                    Gson gson = new Gson();
                    NightVisionInfo nightVisionInfo = gson.fromJson(response.data, NightVisionInfo.class);

                    if (nightVisionInfo != null && nightVisionInfo.valueInfo != null) {
                        NightVisionValueInfo nightVisionValueInfo = gson.fromJson(nightVisionInfo.valueInfo, NightVisionValueInfo.class);
                        if (nightVisionValueInfo != null) {
                            graphicType = nightVisionValueInfo.getGraphicType();
                            luminance = nightVisionValueInfo.getLuminance();
                            updateModeView(graphicType);
                            // Reverses the offset and clamps low values: luminance 50 gives
                            // progress 30, while 10 gives 0 instead of a negative progress.
                            seekBarLight.setProgress(luminance >= 20 ? luminance - 20 : 0);
                        }
                    }
                } else {
                    showToast(response.msg);

                }

            }
        });

    }


    // mode 0: human detection, 1: default, 2: mute
    private void updateModeView(int mode) {
            // All check marks are cleared first so exactly one is visible for modes 0 to 2; any
            // other mode leaves none marked and the light row untouched.
            ivSelectedDefault.setVisibility(View.GONE);
            ivSelectedHuman.setVisibility(View.GONE);
            ivMute.setVisibility(View.GONE);
            switch (mode) {
                case 0:
                    ivSelectedHuman.setVisibility(View.VISIBLE);
                    // Mode 0 always hides the light row, while modes 1 and 2 reveal it only when
                    // bottomLightEnabled allows.
                    llBottomLight.setVisibility(View.GONE);
                    break;
                case 1:
                    ivSelectedDefault.setVisibility(View.VISIBLE);
                    if (bottomLightEnabled) {
                        llBottomLight.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    ivMute.setVisibility(View.VISIBLE);
                    if (bottomLightEnabled) {
                        llBottomLight.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }

    }

    /**
     * Rows map to modes default 1, human 0, mute 2, and a request is sent only when that mode
     * differs from the confirmed one, so tapping the selected row does nothing.
     */
    @OnClick({R2.id.llDefenceDetectionDefault, R2.id.llDefenceDetectionHuman, R2.id.llMute})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.llDefenceDetectionDefault) {
            if(graphicType != 1) setDevconfig(1);
        } else if (id == R.id.llDefenceDetectionHuman) {
            if(graphicType != 0) setDevconfig(0);
        } else if (id == R.id.llMute) {
            if(graphicType != 2) setDevconfig(2);
        }

    }

    /**
     * Picks visible rows from support_smart_night_vision: 0 hides all three, 1 shows all, 2 and 4
     * hide mute, 3 shows only default; 3 and 4 also hide the light row and clear
     * bottomLightEnabled. Other values and failed responses keep the layout's initial visibility,
     * and errors are only logged.
     */
    private void loadDeviceCapacity(){
        OpenSdkApi.getDeviceCapacity(deviceSerial, new YsCallback<OpenSdkDeviceCapacityResponse>() {
            @Override
            public void onNext(OpenSdkDeviceCapacityResponse openSdkDeviceCapacityResponse) {
                if(openSdkDeviceCapacityResponse.succeed()){
                    if(TextUtils.equals(openSdkDeviceCapacityResponse.data.support_smart_night_vision, "0")) {
                        llDefenceDetectionDefault.setVisibility(View.GONE);
                        llDefenceDetectionHuman.setVisibility(View.GONE);
                        llMute.setVisibility(View.GONE);
                    }else if(TextUtils.equals(openSdkDeviceCapacityResponse.data.support_smart_night_vision, "1")) {
                        llDefenceDetectionDefault.setVisibility(View.VISIBLE);
                        llDefenceDetectionHuman.setVisibility(View.VISIBLE);
                        llMute.setVisibility(View.VISIBLE);
                    }else if(TextUtils.equals(openSdkDeviceCapacityResponse.data.support_smart_night_vision, "2")){
                        llDefenceDetectionDefault.setVisibility(View.VISIBLE);
                        llDefenceDetectionHuman.setVisibility(View.VISIBLE);
                        llMute.setVisibility(View.GONE);
                    }else if(TextUtils.equals(openSdkDeviceCapacityResponse.data.support_smart_night_vision, "3")){
                        llDefenceDetectionDefault.setVisibility(View.VISIBLE);
                        llDefenceDetectionHuman.setVisibility(View.GONE);
                        llMute.setVisibility(View.GONE);
                        bottomLightEnabled = false;
                        llBottomLight.setVisibility(View.GONE);
                    }else if(TextUtils.equals(openSdkDeviceCapacityResponse.data.support_smart_night_vision, "4")){
                        llDefenceDetectionDefault.setVisibility(View.VISIBLE);
                        llDefenceDetectionHuman.setVisibility(View.VISIBLE);
                        llMute.setVisibility(View.GONE);
                        bottomLightEnabled = false;
                        llBottomLight.setVisibility(View.GONE);
                    }
                }

            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LG.d("获设备能力集=================error");

            }
        });
    }
}
