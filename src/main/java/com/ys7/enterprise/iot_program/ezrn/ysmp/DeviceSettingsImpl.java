/*
 * Handles device-settings actions called from the React settings page. Only device deletion does
 * real work. It takes the React context's current activity, shows a waiting dialog and removes the
 * device on the server. On success it drops the device from the local repository and finishes that
 * activity. pushDeviceOfflineHelp logs and shows a toast; every other method only writes a log
 * line with its first argument.
 */
package com.ys7.enterprise.iot_program.ezrn.ysmp;

import android.app.Activity;
import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.ysmp.api.DeviceSettingsInterface;
import com.videogo.ysmp.util.ToastUtil;
import com.ys7.enterprise.core.ui.widget.WaitingDialog;
import com.ys7.enterprise.core.util.UIUtil;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.iot_program.data.network.DeviceNetRepository;
import com.ys7.enterprise.iot_program.process.YsRemoteRepository;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

public class DeviceSettingsImpl implements DeviceSettingsInterface {

    /**
     * Kept so invokeNativeDeleteDevice can ask for the current activity at call time rather than
     * holding an activity reference.
     */
    ReactApplicationContext reactContext;

    String logTag = "EZEibDeviceSettings";


    public DeviceSettingsImpl(ReactApplicationContext context){
        reactContext = context;
    }

    @Override
    public void PIRSetting(String s, int i) {
        Log.e(logTag,"PIRSetting: "+s);
    }

    @Override
    public void changeCameraNameByDeviceSerial(String s, int i, String s1) {
        Log.e(logTag,"changeCameraNameByDeviceSerial: "+s);
    }

    @Override
    public void changePassword(String s) {
        Log.e(logTag,"changePassword: "+s);

    }

    @Override
    public void dclogAction(int i) {
        Log.e(logTag,"dclogAction: "+i);
    }

    @Override
    public void detectArea(String s, String s1) {
        Log.e(logTag,"detectArea: "+s);
    }

    @Override
    public void editDetectorName(String s, String s1) {
        Log.e(logTag,"editDetectorName: "+s);
    }

    @Override
    public void editDeviceName(String s) {
        Log.e(logTag,"editDeviceName: "+s);

    }

    @Override
    public void getDetectAreaByAreaInfoDic(String s, Callback callback) {
        Log.e(logTag,"getDetectAreaByAreaInfoDic: "+s);
    }

    /**
     * A foreground activity is required: when getCurrentActivity returns null the method returns
     * at once, with no dialog, no request and no local change. The removal runs on the IO
     * scheduler and its result is observed on the main thread, so dismissing the dialog, toasting
     * and finishing the activity all happen on the UI thread.
     */
    @Override
    public void invokeNativeDeleteDevice(String deviceSerial) {
        Activity activity = reactContext.getCurrentActivity();
        if( activity == null){
            return;
        }
        // The dialog is shown before subscribing and is closed in onNext and in onError.
        WaitingDialog.showWaitingDialog(activity,"",false);
        DeviceNetRepository.removeDevice(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BaseResponse baseResponse) {
                        // The dialog is dismissed before the captured activity may be finished
                        // below.
                        WaitingDialog.dismissWaitingDialog(activity);
                        // A successful response shows a toast and deletes the serial from the
                        // local cache only after the server has confirmed, then finishes the
                        // captured activity. A failed response keeps both the cache and the
                        // activity and appends the server's msg to the failure toast.
                        if(baseResponse.succeed()){
                            UIUtil.toast("删除成功");
                            YsRemoteRepository.getInstance().deleteDevice(deviceSerial);
                            activity.finish();
                        }else{
                            UIUtil.toast("删除失败"+baseResponse.msg);
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // A thrown error shows the failure toast without any server message and
                        // leaves the local cache and the activity unchanged.
                        e.printStackTrace();
                        UIUtil.toast("删除失败");
                        WaitingDialog.dismissWaitingDialog(activity);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void invokeNativeQuitSharing(String s, int i) {
        Log.e(logTag,"invokeNativeQuitSharing: "+s);

    }

    @Override
    public void invokeNativeUpgradeDevice(String s, String s1) {
        Log.e(logTag,"invokeNativeUpgradeDevice: "+s);

    }

    @Override
    public void loadCoverMode(String s, int i, Callback callback) {
        Log.e(logTag,"loadCoverMode: "+s);
    }

    @Override
    public void loadProlongServiceRedPointFlag(String s, Callback callback) {
        Log.e(logTag,"loadProlongServiceRedPointFlag: "+s);
    }

    @Override
    public void openAddShareVC(String s) {
        Log.e(logTag,"openAddShareVC: "+s);
    }

    @Override
    public void openBuyProlongService(String s) {
        Log.e(logTag,"openBuyProlongService: "+s);
    }

    @Override
    public void openDeviceCoverSetting(String s, ReadableMap readableMap) {
        Log.e(logTag,"openDeviceCoverSetting: "+s);
    }

    @Override
    public void openFriendShareWithCamera(String s, int i, ReadableMap readableMap) {
        Log.e(logTag,"openFriendShareWithCamera: "+s);
    }

    @Override
    public void openMoreSetting(String s, int i) {
        Log.e(logTag,"openMoreSetting: "+s);
    }

    @Override
    public void openQRCodeShare(String s, int i) {
        Log.e(logTag,"openQRCodeShare: "+s);
    }

    @Override
    public void openSystemPermissionSettingDialog() {
        Log.e(logTag,"openSystemPermissionSettingDialog ");

    }

    @Override
    public void openTransferDevice(String s) {
        Log.e(logTag,"openTransferDevice: "+s);
    }

    @Override
    public void openWechatShare(String s, int i) {
        Log.e(logTag,"openWechatShare: "+s);
    }

    @Override
    public void pushAlarmToneSetting(String s) {
        Log.e(logTag,"pushAlarmToneSetting: "+s);

    }

    @Override
    public void pushDefencePlanSetting(String s, Callback callback) {
        Log.e(logTag,"pushDefencePlanSetting: "+s);

    }

    @Override
    public void pushDeviceOfflineHelp(String s, int i) {
        // Besides the log line this shows a toast, the only log-style method here with feedback
        // the user can see.
        Log.e(logTag,"pushDeviceOfflineHelp: "+s);
        ToastUtil.showToast("暂不支持");
    }

    @Override
    public void pushHACDefencePlanSetting(String s) {
        Log.e(logTag,"pushHACDefencePlanSetting: "+s);

    }

    @Override
    public void reloadDetectorInfo(String s, String s1, Callback callback) {
        Log.e(logTag,"reloadDetectorInfo: "+s);
    }

    @Override
    public void removeProlongServiceRedPointFlag(String s) {
        Log.e(logTag,"removeProlongServiceRedPointFlag: "+s);
    }

    @Override
    public void showCloudService(String s, int i) {
        Log.e(logTag,"showCloudService: "+s);
    }

    @Override
    public void showDiskStorage(String s) {
        Log.e(logTag,"showDiskStorage: "+s);
    }

    @Override
    public void showFeatureCard(String s) {
        Log.e(logTag,"showFeatureCard: "+s);
    }

    @Override
    public void showWifiSetting(String s) {
        Log.e(logTag,"showWifiSetting: "+s);
    }

    @Override
    public void startServiceTelRN(int i) {
        Log.e(logTag,"startServiceTelRN: "+i);

    }

    @Override
    public void switchVideoEncryption(String s, Callback callback) {
        Log.e(logTag,"switchVideoEncryption: "+s);
    }

    @Override
    public void syncNativeDeviceInfoWithRN(String s) {
        Log.e(logTag,"syncNativeDeviceInfoWithRN: "+s);
    }
}
