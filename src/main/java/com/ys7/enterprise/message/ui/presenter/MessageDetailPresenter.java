/*
 * Prepares a single message's detail screen and starts playback from it. loadMessageInfo fetches
 * one alarm by id, wraps it with a decrypted verify code and a day string, and hands it to the
 * view through onGotMessageInfo. openLiveView and openPlayback both fetch the camera's info first,
 * then navigate to the live player or to the playback route. Each call shows a waiting dialog, and
 * both callbacks dismiss it.
 */
package com.ys7.enterprise.message.ui.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.router.video.VideoNavigateUtil;
import com.ys7.enterprise.core.util.AESUtil;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.api.impl.MessageApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.http.response.app.MessageBean;
import com.ys7.enterprise.http.response.app.MessageDateBean;
import com.ys7.enterprise.http.response.app.MessageInfoResponse;
import com.ys7.enterprise.message.ui.contract.MessageDetailContract;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.tools.DateTimeUtil;

/**
 * 查看消息详情数据准备页
 */
public class MessageDetailPresenter implements MessageDetailContract.Presenter {
    private MessageDetailContract.View view;

    public MessageDetailPresenter(MessageDetailContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * 获取消息详情数据，准备好后，onGotMessageInfo回调
     *
     * @param alarmId 告警id
     */
    @Override
    public void loadMessageInfo(long alarmId) {
        view.showWaitingDialog(null);
        MessageApi.getMessageinfo(alarmId, new YsCallback<MessageInfoResponse>() {

            @Override
            public void onNext(MessageInfoResponse response) {
                view.dismissWaitingDialog();
                // A failed response and null data both end in a toast of response.msg.
                if (response.succeed() && response.data != null) {
                    MessageDateBean messageDateBean = new MessageDateBean();
                    messageDateBean.messageBean = response.data;
                    // The key is the same cached secret key the list presenter uses, with the same
                    // fallback to the raw value. No user-saved password is looked up here.
                    String validateCode = AESUtil.decrypt(messageDateBean.messageBean.getIpcValidateCode(), HttpCache.getInstance().getSecretKey());
                    if (validateCode == null) {
                        validateCode = response.data.getIpcValidateCode();
                    }
                    messageDateBean.verifyCode = validateCode;
                    messageDateBean.dateMillis = response.data.getAlarmTime();
                    messageDateBean.dayFormat = DateTimeUtil.formatMillis(response.data.getAlarmTime(), "yyyy-MM-dd");
                    view.onGotMessageInfo(messageDateBean);
                } else {
                    view.showToast(response.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                view.dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }
        });
    }

    /**
     * 开始播放
     */
    @Override
    public void openLiveView(MessageBean messageBean) {
        view.showWaitingDialog(null);
        // The camera info is fetched fresh, and the live player receives the resulting DeviceBean
        // rather than the message.
        DeviceApi.getCameraInfo(messageBean.getDeviceSerial(), messageBean.getChannelNo(), new YsCallback<BaseResponse<DeviceBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(BaseResponse<DeviceBean> response) {
                view.dismissWaitingDialog();
                if (response.succeed() && response.data != null) {
                    VideoNavigateUtil.toYsLivePlayerActivity(response.data, true);
                } else {
                    view.showToast(response.msg);
                }
            }
        });
    }

    @Override
    public void openPlayback(final MessageDateBean messageDateBean) {
        view.showWaitingDialog(null);
        // messageDateBean.messageBean must be non-null, since its serial and channel are read
        // here.
        DeviceApi.getCameraInfo(messageDateBean.messageBean.getDeviceSerial(), messageDateBean.messageBean.getChannelNo(), new YsCallback<BaseResponse<DeviceBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                view.dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(BaseResponse<DeviceBean> response) {
                view.dismissWaitingDialog();
                // Playback opens only when the call succeeds, data is present and serviceStatus
                // equals 1.
                if (response.succeed() && response.data != null && response.data.serviceStatus == 1) {
                    // With an empty serial, nothing happens beyond the dismissed dialog.
                    if(!TextUtils.isEmpty(messageDateBean.messageBean.getDeviceSerial()) ) {
                        // SELECTED_DATE carries the alarm time in milliseconds, and VALIDATE_CODE
                        // carries the verify code resolved by loadMessageInfo.
                        ARouter.getInstance().build("/video/PlaybackActivity")
                                .withString("DEVICE_SERIAL", messageDateBean.messageBean.getDeviceSerial())//设备序列号
                                .withInt("CAMERA_NO", messageDateBean.messageBean.getChannelNo())//设备通道号
                                .withBoolean("FROM_MESSAGE", true)//是否来自消息
                                .withBoolean("IS_CLOUD", false)
                                .withBoolean("IS_TRUST", response.data.isTrust == 1)//是否是共享的设备
                                .withLong("SELECTED_DATE", messageDateBean.messageBean.getAlarmTime())//回放时间
                                .withString("VALIDATE_CODE", messageDateBean.verifyCode)//加密口令
                                .withString("CAMERA_NAME", messageDateBean.messageBean.getDeviceName())
                                .navigation();
                    }
                } else if (response.data != null && response.data.serviceStatus != 1) {
                    // When camera data is present but serviceStatus is not 1, a fixed tip is shown
                    // instead of the server message.
                    view.showToast(R.string.ys_service_end_tip);
                } else {
                    // The remaining cases are a failed response or null data.
                    view.showToast(response.msg);
                }
            }
        });
    }
}
