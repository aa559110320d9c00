/*
 * Lets the user rename a device, or a camera channel when isNvr is false. initData loads the
 * current name and puts it in both etDeviceName and originalName: NVRs read it from EZOpenSDK
 * device info on an io thread, other devices read channelName through DeviceApi.getCameraInfo.
 * Tapping next skips the request when the name is unchanged; otherwise it calls the rename API
 * that matches isNvr. Either way the flow ends in finishAfterRename, which may open the video page
 * and then closes the screen after one second. Every request shows the waiting dialog first and
 * dismisses it on both success and error.
 */
package com.ys7.enterprise.linking.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.ys7.enterprise.core.holder.VideoMainAppDataHolder;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.AppVideoNavigator;
import com.ys7.enterprise.core.router.workbench.WorkbenchNavigator;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.http.response.workbench.AppDataBean;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.R2;
import com.ys7.enterprise.tools.SPUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/linking/ChangeDeviceNameActivity")
public class ChangeDeviceNameActivity extends LinkingBaseActivity {
    /**
     * Stays null when loading fails or returns an empty name. In that case any non-empty input
     * counts as a change.
     */
    private String originalName;
    @Autowired(name = "DEVICE_SERIAL")
    String deviceSerial;
    @Autowired(name = "IS_NVR")
    boolean isNvr;

    @Autowired(name = "DEVICE_VERIFY_CODE")
    String deviceVerifyCode;

    @Autowired(name = "DEVICE_TYPE")
    String deviceType;

    @BindView(R2.id.etDeviceName)
    EditText etDeviceName;
    @BindView(R2.id.btnNext)
    Button btnNext;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_device_change_name_activity;
    }

    @Override
    protected void initData() {
        // Must come first, because both branches below read deviceSerial and isNvr.
        ARouter.getInstance().inject(this);
        showWaitingDialog(null);
        if (isNvr) {
            // getDeviceInfo is called inside an Observable subscribed on the io scheduler, and the
            // result is observed on the main thread so it can be written into etDeviceName.
            Observable.create(new ObservableOnSubscribe<EZDeviceInfo>() {
                @Override
                public void subscribe(ObservableEmitter<EZDeviceInfo> emitter) throws Exception {
                    emitter.onNext(EZOpenSDK.getInstance().getDeviceInfo(deviceSerial));
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new YsCallback<EZDeviceInfo>() {
                @Override
                public void onNext(EZDeviceInfo ezDeviceInfo) {
                    dismissWaitingDialog();
                    // A null result or an empty name leaves the field untouched and originalName
                    // null.
                    if (ezDeviceInfo != null && !TextUtils.isEmpty(ezDeviceInfo.getDeviceName())) {
                        // The assignment inside the argument records the loaded name for the
                        // unchanged-name check and shows it in one step.
                        etDeviceName.setText(originalName = ezDeviceInfo.getDeviceName());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // The dialog is also dismissed on failure, so the screen stays usable with an
                    // empty name field.
                    dismissWaitingDialog();
                }
            });
        } else {
            DeviceApi.getCameraInfo(deviceSerial, 1, new YsCallback<BaseResponse<DeviceBean>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    dismissWaitingDialog();
                }

                @Override
                public void onNext(BaseResponse<DeviceBean> bean) {
                    dismissWaitingDialog();
                    // Every level is null-checked; a response with no data or an empty channelName
                    // leaves originalName null.
                    if (bean != null && bean.data != null && !TextUtils.isEmpty(bean.data.channelName)) {
                        etDeviceName.setText(originalName = bean.data.channelName);
                    }
                }
            });
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @OnClick(R2.id.btnNext)
    public void onViewClicked(View view) {
        // The check on the view id keeps other views from triggering a rename.
        if (view.getId() == R.id.btnNext) {
            String deviceName = etDeviceName.getText().toString();
            if (!TextUtils.isEmpty(deviceName)) {
                // TextUtils.equals accepts a null originalName. For example, if loading failed and
                // the user typed "Gate", null does not equal "Gate", so renameDevice runs.
                if (TextUtils.equals(originalName, deviceName)) {
                    finishAfterRename();
                } else {
                    renameDevice(deviceName);
                }
            } else {
                // Empty input only shows a tip and keeps the user on this screen.
                showToast(R.string.ys_modify_nickname_empty_tip);
            }
        }
    }

    private void renameDevice(String name) {
        // If the video service refuses modify-name rights, this returns with no dialog, no toast
        // and no finish.
        if (!ARouterServiceProvider.provide(AppVideoNavigator.VideoService.class, "/ysAppVideo/service").grantModifyName()) {
            return;
        }
        showWaitingDialog(null);
        // The API chosen here matches the one used for loading: device-level rename for NVRs,
        // channel rename for everything else.
        if (isNvr) {
            DeviceApi.modifyDeviceName(deviceSerial, name, new YsCallback<BaseResponse>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    dismissWaitingDialog();
                    // On failure the error is shown as a toast and the screen stays open, so the
                    // user can edit the name and try again.
                    ErrorDealer.toastError(e);
                }

                @Override
                public void onNext(BaseResponse baseResponse) {
                    dismissWaitingDialog();
                    finishAfterRename();
                }
            });
        } else {
            DeviceApi.changeCameraName(deviceSerial,
                    name, 1, new YsCallback<BaseResponse>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissWaitingDialog();
                            ErrorDealer.toastError(e);
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            dismissWaitingDialog();
                            finishAfterRename();
                        }
                    });
        }
    }

    // Opens the video page when the device was added from home, then closes this screen.
    private void finishAfterRename() {
        // The flag is read and reset to false together, so only the first rename after adding a
        // device from home opens the video page.
        if (SPUtil.getBoolean("key_add_device_from_home", false)) {
            SPUtil.put("key_add_device_from_home", Boolean.valueOf(false));
            AppDataBean appData = VideoMainAppDataHolder.appData;
            if (appData != null) {
                ARouterServiceProvider.provide(WorkbenchNavigator.WorkbenchService.class, "/workbench/service").toVideo(appData, this);
            } else {
                // Without app data a toast is shown instead of navigating, but the screen still
                // closes below.
                showToast("请先开通视频监控");
            }
        }
        // Closing waits 1000 ms on a Handler, whichever branch above ran, including when nothing
        // was navigated to.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }
}
