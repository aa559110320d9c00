/*
 * Defines the settings screen for an Nvr device: the presenter fills it from a DeviceInfoBean
 * through bindDeviceInfo and handles rename, version, delete and camera-list actions, while the
 * view shows type, version, cover, online state, name and storage health.
 */
package com.ys7.enterprise.setting.ui.contract;

import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.http.response.app.DeviceInfoBean;

public interface NvrSettingContract {

    interface  View extends YsBaseView<Presenter> {

        void setNvrTypeSerial(String typeSerial);

        void setNvrVersion(String version, boolean hasNewVer);

        void setNvrCover(String cover);
        //设置设备状态
        void showOnlineView(boolean isOnline );

        void setNvrName(String name);

        void setStorageStatus(int storageHealth);
    }

    interface  Presenter extends YsBasePresenter {

        void openRename();

        void onVersionClick();

        void deleteDevice();

        void bindDeviceInfo(DeviceInfoBean deviceBean);

        void openCameraList();
    }
}
