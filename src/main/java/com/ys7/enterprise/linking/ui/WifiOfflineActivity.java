/*
 * Screen with a single confirm button that decides the next step of device linking from the
 * capabilities in deviceConfigInfo. The field is filled by ARouter injection in initData, and the
 * button is wired through ButterKnife in initView. On a click, a device with any wireless setup
 * mode goes to the reset introduction, after its setup steps are fetched by device type. A device
 * with no type goes to category selection, and one with no wireless mode goes to the wired online
 * check. Each navigation forwards deviceConfigInfo under DEVICE_CONFIG and finishes this screen.
 */
package com.ys7.enterprise.linking.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.opensdk.StepBean;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.util.DeviceConfigInfo;
import com.ys7.enterprise.tools.SPUtil;

import java.util.List;

@Route(path = "/linking/WifiOfflineActivity")
public class WifiOfflineActivity extends LinkingBaseActivity {

    /**
     * Marked required, but the injector only logs when the extra is absent, so the field can still
     * be null after injection.
     */
    @Autowired(name = "DEVICE_CONFIG", required = true)
    DeviceConfigInfo deviceConfigInfo;

    @Override
    protected void initData() {
        // Runs the injector that copies the DEVICE_CONFIG intent extra into deviceConfigInfo; it
        // must run before the button can be used.
        ARouter.getInstance().inject(this);
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_wifi_offline_activity;
    }

    @OnClick(R.id.btnOk)
    public void onViewClicked(View view) {
        // deviceConfigInfo is dereferenced without a null check, so it must have been injected by
        // now; hasDeviceInfo only guards against empty content.
        if (deviceConfigInfo.hasDeviceInfo()) {
            int supportWifi = deviceConfigInfo.getSupportWifi();
            int supportApMode = deviceConfigInfo.getSupportApMode();
            int supportSoundWave = deviceConfigInfo.getSupportSoundWave();
            // Any one positive flag is enough: for example wifi 0, AP mode 1 and sound wave 0
            // takes the wireless branch, while all three at 0 falls to the wired check.
            if (supportWifi > 0 || supportApMode > 0 || supportSoundWave > 0) {
                // Without a device type the step request below cannot be made, so the user picks a
                // category first.
                if (TextUtils.isEmpty(deviceConfigInfo.getDeviceType())) {
                    ARouter.getInstance().build("/linking/DeviceCategoryActivity").withParcelable("DEVICE_CONFIG", deviceConfigInfo).navigation();
                    finish();
                    return;
                }

                // Fetches the setup steps for this device type; both outcomes below lead to the
                // same next screen and differ only in whether steps were loaded.
                OpenSdkApi.getDeviceConfig(deviceConfigInfo.getDeviceType(), new YsCallback<BaseResponse<List<StepBean>>>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The retry flag is stored before navigating, so the next screen can read
                        // it as soon as it opens.
                        SPUtil.put("key_is_retry_wifi_config", true);
                        ARouter.getInstance().build("/linking/ResetIntroduceActivity").withParcelable("DEVICE_CONFIG", deviceConfigInfo).navigation();
                        finish();
                    }

                    @Override
                    public void onNext(BaseResponse<List<StepBean>> response) {
                        // Steps are loaded only for a successful response with data; otherwise
                        // deviceConfigInfo is forwarded unchanged.
                        if (response.succeed() && response.data != null) {
                            deviceConfigInfo.load(response.data);
                        }
                        SPUtil.put("key_is_retry_wifi_config", true);
                        ARouter.getInstance().build("/linking/ResetIntroduceActivity").withParcelable("DEVICE_CONFIG", deviceConfigInfo).navigation();
                        finish();
                    }
                });
            } else {
                // The device supports no wireless setup mode
                ARouter.getInstance().build("/linking/LineOnlineCheckActivity").withParcelable("DEVICE_CONFIG", deviceConfigInfo).navigation();
                finish();
            }
        } else {
            // Reached when deviceConfigInfo holds no device info; the screen stays open so the
            // user is not moved on.
            Toast.makeText(YsCoreSDK.getInstance().getContext(), "设备信息为空", Toast.LENGTH_SHORT).show();
        }
    }
}
