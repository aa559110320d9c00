/*
 * Opens the live player for one camera through its route. The device bean and device-sets flag are
 * injected, the camera's current info is fetched from the server, and only then is a
 * PlayerOperationViewHolder created and bound to it. Lifecycle, key, activity-result and
 * permission callbacks are forwarded to that holder once it exists; before the fetch succeeds they
 * fall back to the base behaviour or do nothing. Main-thread EventBus handlers close the screen
 * when this channel is deleted, rebind after a token refresh, apply channel renames and pass
 * report-picture changes to the holder.
 */
package com.ys7.enterprise.video.ui.player;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.event.CheckReportPictureChangedEvent;
import com.ys7.enterprise.core.event.DeleteChannelEvent;
import com.ys7.enterprise.core.event.ModifyChannelNameEvent;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.PermissionHelper;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.event.EzTokenRefreshedEvent;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.video.ui.VideoBaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/video/YsLivePlayerActivity")
public class YsLivePlayerActivity extends VideoBaseActivity {

    /**
     * Replaced on every requestRecordPermission call; permission results are forwarded only to the
     * latest one.
     */
    public PermissionHelper permissionHelper;
    /**
     * Null until loadDeviceInfo gets a successful response, and a new holder is built on each
     * success.
     */
    PlayerOperationViewHolder viewHolder;
    /**
     * Filled by ARouter.inject in initData, then replaced by the server's copy once loading
     * succeeds.
     */
    @Autowired(name = "DEVICE_BEAN")
    public DeviceBean deviceBean;

    @Autowired(name = "EXTRA_USE_DEVICE_SETS")
    boolean useDeviceSets;

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_live_player;
    }

    @Override
    protected void initView() {

    }

    private void loadDeviceInfo(String serial, final int channelNo) {
        // The dialog is dismissed on both the error and the response path.
        showWaitingDialog(null);
        DeviceApi.getCameraInfo(serial, channelNo, new YsCallback<BaseResponse<DeviceBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(BaseResponse<DeviceBean> deviceBeanBaseResponse) {
                dismissWaitingDialog();
                if (deviceBeanBaseResponse.succeed()) {
                    DeviceBean newDeviceBean = deviceBeanBaseResponse.data;
                    // keep the NVR flag passed in when the server reports a different one
                    int oldNvr = deviceBean.isNvr;
                    // E.g. passed isNvr 1, server 0: the server bean is kept but its isNvr is set
                    // back to 1.
                    if (oldNvr != newDeviceBean.isNvr) {
                        deviceBean = newDeviceBean;
                        deviceBean.isNvr = oldNvr;
                    } else {
                        deviceBean = newDeviceBean;
                    }
                    // On a failed response no holder is created, so the screen stays without a
                    // player.
                    viewHolder = new PlayerOperationViewHolder(YsLivePlayerActivity.this);
                    viewHolder.bindDevice(deviceBean, useDeviceSets);
                } else {
                    showToast(deviceBeanBaseResponse.msg);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Must run first; it fills deviceBean and useDeviceSets from the launch extras.
        ARouter.getInstance().inject(this);
        if (deviceBean == null) {
            // Without a device bean the activity only shows a toast and stays open with nothing
            // loaded.
            showToast("参数不完整");
            return;
        }
        loadDeviceInfo(deviceBean.deviceSerial,deviceBean.channelNo);
    }

    private static final int REQUEST_IMAGE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for REQUEST_IMAGE that carry data reach the holder; others are
        // ignored.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && data != null && viewHolder != null) {
            String srcPath = data.getStringExtra("key_image_path_src");
            String pathFinal = data.getStringExtra("key_image_path");
            viewHolder.replacePictureUrl(srcPath, pathFinal);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckReportPictureChangedEvent(CheckReportPictureChangedEvent event) {
        // Events without a picture URL are ignored.
        if (viewHolder == null || event == null || event.picUrl == null) {
            return;
        }
        viewHolder.updateCheckReportPicture(event.action, event.picUrl, event.picUrlFinal);
    }

    public void requestRecordPermission(String permissions, PermissionHelper.PermissionCallback callback) {
        // Request code 1 equals REQUEST_IMAGE, but permission results and activity results arrive
        // through different callbacks, so they do not clash.
        permissionHelper = new PermissionHelper(this, new String[]{permissions}, 1);
        permissionHelper.request(callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewHolder != null) {
            viewHolder.releasePlayer();
        }
        // Clears the shared device list that the rename handler also reads.
        DeviceDataHolder.setDeviceList(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (viewHolder == null) {
            return super.onKeyDown(keyCode, event);
        } else {
            // The holder sees each key first; only when it returns false does the default
            // handling, such as back closing the screen, run.
            boolean result = viewHolder.onKeyDown(keyCode, event);
            if (result) {
                return result;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteChannelEvent event) {
        // Only a deletion matching both serial and channel closes the screen.
        if (deviceBean != null && TextUtils.equals(event.deviceSerial, deviceBean.deviceSerial) && event.cameraNo == deviceBean.channelNo) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EzTokenRefreshedEvent event) {
        // The SDK is re-initialized before rebinding; no new holder is made, and before the first
        // load only the SDK step happens.
        YsCoreSDK.getInstance().initEZOpenSDK();
        if (viewHolder != null) {
            viewHolder.bindDevice(deviceBean, useDeviceSets);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ModifyChannelNameEvent event) {
        if (viewHolder == null) {
            return;
        }
        // A non-null holder means loading succeeded, so deviceBean is the server's copy here.
        if (TextUtils.equals(deviceBean.deviceSerial, event.deviceSerial) && deviceBean.channelNo == event.cameraNo) {
            viewHolder.tvTitle.setText(event.channelName);
            if (DeviceDataHolder.getDeviceList() != null) {
                // The loop variable shadows the deviceBean field, so inside the loop the name
                // refers to the list entry; only the first match is renamed.
                for (DeviceBean deviceBean : DeviceDataHolder.getDeviceList()) {
                    if (TextUtils.equals(deviceBean.deviceSerial, event.deviceSerial) && deviceBean.channelNo == event.cameraNo) {
                        deviceBean.channelName = event.channelName;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lifecycle calls made before the holder exists are not replayed when it is created later.
        if (viewHolder != null) {
            viewHolder.onResumeView();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (viewHolder != null) {
            viewHolder.onStartView();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (viewHolder != null) {
            viewHolder.onStopView();
        }
    }
}
