/*
 * Hosts the playback page, which can be opened by route with extras or by a URI carrying query
 * parameters. initView injects the extras and builds a PlaybackViewHolder, which then receives the
 * later lifecycle, key, touch and result events. initData picks the path: startPlayback for plain
 * intents and parseUriParameters for URIs. The URI path first fetches the camera's verify code and
 * name, then shares loadPlayback with the extras path, which chooses cloud, cloud range or device
 * playback. Picture results are pushed to the view holder and republished on the EventBus.
 */
package com.ys7.enterprise.video.ui.playback;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.event.CheckReportPictureChangedEvent;
import com.ys7.enterprise.core.util.AESUtil;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.PermissionHelper;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.video.ui.VideoBaseActivity;
import com.ys7.enterprise.video.ui.cloudvideo.CloudVideoBean;
import com.ys7.enterprise.video.ui.cloudvideo.CloudVideoDataHolder;
import com.ys7.enterprise.video.util.CapacityManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 回放页面
 */
@Route(path = "/video/PlaybackActivity")
public class PlaybackActivity extends VideoBaseActivity {

    /**
     * Request code for a report picture result; onActivityResult acts only when this code comes
     * back with RESULT_OK and non-null data.
     */
    private static final int REQUEST_REPORT_PICTURE = 1;

    /**
     * The injector only logs missing required values, so a route call without DEVICE_SERIAL or
     * VALIDATE_CODE still opens the page with nulls. The URI path may overwrite several of these
     * fields afterwards.
     */
    @Autowired(name = "DEVICE_SERIAL", required = true)
    String deviceSerial;
    @Autowired(name = "CAMERA_NO", required = true)
    int cameraNo;
    @Autowired(name = "IS_CLOUD", required = true)
    boolean isCloud;
    @Autowired(name = "FROM_MESSAGE", required = true)
    boolean fromMessage;
    @Autowired(name = "SELECTED_DATE")
    long selectedDate;
    @Autowired(name = "VALIDATE_CODE", required = true)
    String verifyCode;
    @Autowired(name = "CAMERA_NAME")
    String cameraName;
    @Autowired(name = "CLOUD_FILE")
    CloudVideoBean cloudVideoBean;
    @Autowired(name = "IS_TRUST")
    int isTrust;
    @Autowired(name = "IS_TYPE")
    int mType;
    @Autowired(name = "IS_RS2_BS1")
    boolean isRs2Bs1;
    @Autowired(name = "Capacity_Manager")
    CapacityManager capacityManager;
    @Autowired(name = "CLOUD_SPACE_ID")
    long mSpaceId;

    @Autowired(name = "CHECK_REPORT_PIC_LIST")
    ArrayList<String> listPics;

    private PlaybackViewHolder viewHolder;
    /**
     * Stays null until requestRecordPermission creates it, and each call to that method replaces
     * it, so permission results arriving before then are not forwarded.
     */
    public PermissionHelper permissionHelper;

    @Override
    protected void initData() {
        // Both branches use viewHolder, so initView must already have run. An intent with no data
        // URI takes the extras path.
        if (getIntent() == null || getIntent().getData() == null) {
            startPlayback();
        } else {
            parseUriParameters();
        }

    }

    @Override
    protected void initView() {
        // Injection must come before the view holder is built, because capacityManager comes from
        // the extras.
        ARouter.getInstance().inject(this);
        viewHolder = new PlaybackViewHolder(this, capacityManager);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The zoom bar sees each touch first; when it consumes the event, normal dispatch to child
        // views is skipped.
        if (viewHolder.handleZoomBarTouch(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_playback_page;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either image path may be null if the result lacks that extra. A subscriber on this page
        // skips events whose picUrl is null, and action 3 is passed on unchanged.
        if (requestCode == REQUEST_REPORT_PICTURE && resultCode == Activity.RESULT_OK && data != null) {
            String picPath = data.getStringExtra("key_image_path_src");
            String picPathFinal = data.getStringExtra("key_image_path");
            viewHolder.updateReportCameraInfo(picPath, picPathFinal);
            CheckReportPictureChangedEvent changedEvent = new CheckReportPictureChangedEvent();
            changedEvent.picUrl = picPath;
            changedEvent.picUrlFinal = picPathFinal;
            changedEvent.action = 3;
            EventBus.getDefault().post(changedEvent);
        }
    }

    /**
     * 订阅检测报告图片修改事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckReportPictureChangedEvent(CheckReportPictureChangedEvent event) {
        // The checks cover an event that arrives before initView has built the view holder, and an
        // event that has no source path.
        if (viewHolder == null || event == null || event.picUrl == null) return;
        viewHolder.onCheckReportAction(event.action, event.picUrl, event.picUrlFinal);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        viewHolder.applyOrientation(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewHolder.release();
    }


    @Override
    protected boolean registerEventBus() {
        // Returning true asks the base activity to register this page on the EventBus, which the
        // @Subscribe method depends on.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the view holder reports the key as handled, the base class never sees it.
        boolean isHandle = viewHolder.handleKeyDown(keyCode, event);
        if (isHandle) {
            return isHandle;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results go only to the helper created by the latest requestRecordPermission call.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewHolder.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewHolder.onActivityStop();
    }

    //解析 Uri 中的播放参数
    private void parseUriParameters() {
        // Only serial, channelNo, time and cloud are recognised; other names fall to the default
        // branch. A number that fails to parse leaves the field with the value it had from extras
        // or its default. Example: serial=X, channelNo=2, time=1000, cloud=1 sets that serial,
        // channel 2, time 1000 and cloud mode, while cloud=0 or cloud=5 turns cloud mode off.
        Uri data = getIntent().getData();
        Set<String> parameterNames = data.getQueryParameterNames();
        for (String parameter : parameterNames) {
            switch (parameter) {
                case "serial":
                    deviceSerial = data.getQueryParameter("serial");
                    break;
                case "channelNo":
                    try {
                        cameraNo = Integer.parseInt(data.getQueryParameter("channelNo"));
                    } catch (Exception e) {
                        // 参数格式错误时忽略
                    }
                    break;
                case "time":
                    try {
                        selectedDate = Long.parseLong(data.getQueryParameter("time"));
                    } catch (Exception e) {
                        // 参数格式错误时忽略
                    }
                    break;
                case "cloud":
                    try {
                        isCloud = Integer.parseInt(data.getQueryParameter("cloud")) == 1 ? true : false;
                    } catch (Exception e) {
                        // 参数格式错误时忽略
                    }

                    break;
                default:
                    break;
            }
        }

        //获取验证码
        if (!TextUtils.isEmpty(deviceSerial) && cameraNo != 0) {
            // Nothing is shown or loaded when the serial is empty or the channel is 0. Otherwise
            // the info is shown first with whatever verify code and name the extras carried, and
            // is replaced once the camera query answers.
            viewHolder.showDeviceInfo(deviceSerial, cameraNo, isCloud, verifyCode, cameraName, isTrust, mType);
            showWaitingDialog();
            DeviceApi.getCameraInfo(deviceSerial, cameraNo, new YsCallback<BaseResponse<DeviceBean>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ErrorDealer.toastError(e);
                    dismissWaitingDialog();
                }

                @Override
                public void onNext(BaseResponse<DeviceBean> deviceResponse) {
                    dismissWaitingDialog();
                    if (deviceResponse.succeed()) {
                        // The returned code is encrypted and is decrypted with the cached secret
                        // key. Playback loads only after the view holder has the new code and
                        // name.
                        verifyCode = AESUtil.decrypt(deviceResponse.data.ipcValidateCode, HttpCache.getInstance().getSecretKey());
                        cameraName = deviceResponse.data.channelName;
                        viewHolder.updateCameraInfo(verifyCode, cameraName);
                        loadPlayback();
                    } else {
                        // On a response that does not succeed, the toast shows the server message
                        // and no playback is loaded.
                        showToast(deviceResponse.msg);
                    }
                }
            });
        }


    }

    private void loadPlayback() {
        //直接取原始云录像列表
        if (isCloud) {
            // Cloud mode reuses the raw list that the cloud list page stored under this serial.
            // Types 2 and 3 also pass the space id and use the range variant.
            if (mType == 2 || mType == 3) {
                viewHolder.showCloudPlaybackRange(CloudVideoDataHolder.getInstance().getOrgList(deviceSerial), cloudVideoBean, selectedDate,
                        mSpaceId, mType);
            } else {
                viewHolder.showCloudPlayback(CloudVideoDataHolder.getInstance().getOrgList(deviceSerial), cloudVideoBean, selectedDate, mType);
            }
        } else {
            Calendar cal = Calendar.getInstance();
            // Device playback opens the given day with true when a time is set; with 0 or a
            // negative time it passes the current time and false instead.
            if (selectedDate > 0) {
                cal.setTimeInMillis(selectedDate);
                viewHolder.showSelectedDate(cal, true);
            } else {
                viewHolder.showSelectedDate(cal, false);
            }
        }
    }

    private void startPlayback() { //播放器初始化
        // Pages opened from a message skip loadPlayback and start directly from selectedDate. On
        // either branch the report picture list and report mode are applied afterwards, which the
        // URI path never does.
        if (!fromMessage) {
            viewHolder.showDeviceInfo(deviceSerial, cameraNo, isCloud, verifyCode, cameraName, isTrust, mType);
            loadPlayback();
        } else {
            viewHolder.playFromTime(deviceSerial, cameraNo, selectedDate, verifyCode, cameraName, isTrust);
        }
        //设置检测报告的图片列表数据
        viewHolder.setCheckReportPictures(listPics);
        viewHolder.setReportMode(isRs2Bs1);
    }


    public void requestRecordPermission(String permission, PermissionHelper.PermissionCallback callback) {
        // Each call replaces the previous helper and requests the single given permission with
        // request code 1.
        permissionHelper = new PermissionHelper(this, new String[]{permission}, 1);
        permissionHelper.request(callback);
    }

}
