/*
 * Checks whether a battery camera is asleep and wakes it if needed, reporting the outcome to an
 * optional listener. The status query runs first, and only when it reports sleep does a wake-up
 * request follow, reusing the same serial request.
 */
package com.ys7.enterprise.http.util;

import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.DeviceSerialRequest;
import com.ys7.enterprise.http.response.BaseResponse;

public class BatteryCameraIpcUtil {

    /**
     * The listener may be null. No listener method is called when the status query fails or
     * returns a value other than 0 or 1.
     */
    public static void checkAndWakeUpBatteryIpc(String deviceSerial, final OnWakeUpListener wakeUpListener) {
        final DeviceSerialRequest request = new DeviceSerialRequest();
        request.deviceSerial = deviceSerial;
        DeviceApi.getBatteryIpcWakeUpStatus(request, new YsCallback<BaseResponse<Integer>>() {
            @Override
            public void onNext(BaseResponse<Integer> response) {
                if (response.succeed()) {
                    if (response.data == 0) { //0:设备未休眠
                        if (wakeUpListener != null) {
                            wakeUpListener.onSuccess();
                        }
                    } else if (response.data == 1) { //1:设备已休眠
                        // The device is asleep, so whether the wake-up request succeeds decides
                        // which listener method is called.
                        DeviceApi.wakeUpBatteryIpc(request, new YsCallback<BaseResponse>() {
                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                if (baseResponse.succeed()) {
                                    if (wakeUpListener != null) {
                                        wakeUpListener.onSuccess();
                                    }
                                } else {
                                    if (wakeUpListener != null) {
                                        wakeUpListener.onFailure();
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Receives the outcome; onFailure is called only when the wake-up request itself fails.
     */
    public interface OnWakeUpListener {
        void onSuccess();

        void onFailure();
    }
}
