/*
 * Defines what a single camera's settings screen shows and what its presenter handles. The
 * presenter takes a device through setDevice and handles renaming, display toggling and
 * activation. The view receives cover, name, online, cloud and switch state, along with the
 * activation dialogs.
 */
package com.ys7.enterprise.setting.ui.contract;

import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.http.response.app.DeviceBean;

public interface CameraSettingContract {
    interface View extends YsBaseView<Presenter> {

        void setDeviceCover(String url);

        void setCameraName(String name);

        void setOnlineStatus(boolean on);

        void setCloudStatus(boolean enable, String left);

        void setSwitchStatus(boolean on);

        void setNvrTypeSerial(String type);

        void showActiveConfirmDialog(int availableCount);

        void setActiveStatus(boolean enable);

        void showActiveFailedDialog();

        /**
         * remainCount arrives as text, not as a number.
         */
        void showActiveSucceedDialog(String remainCount);

        /**
         * Takes a color resource id, not a color value.
         */
        void setCloudStatusColor(int colorRes);
    }

    interface Presenter extends YsBasePresenter {

        void openRename();

        /**
         * num is the count of channels that can still be activated.
         */
        void activateCamera(int num);

        void toggleDisplay();

        void checkActivateQuota();

        int getChannelNo();

        String getDeviceSerial();

        int getIsNvr();

        void setDevice(DeviceBean device, String deviceSerial, int channelNo);
    }

}
