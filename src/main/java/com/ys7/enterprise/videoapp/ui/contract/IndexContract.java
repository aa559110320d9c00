package com.ys7.enterprise.videoapp.ui.contract;

import com.ys7.enterprise.core.event.CameraActivatedEvent;
import com.ys7.enterprise.core.event.DeleteChannelEvent;
import com.ys7.enterprise.core.event.ModifyChannelNameEvent;
import com.ys7.enterprise.core.event.ModifyDeviceNameEvent;
import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.http.response.app.OrganizationBean;

import java.util.List;

/**
 * Contract of the device list: the presenter loads the devices of the chosen organization or
 * group, page by page; the view shows them or one of its placeholder panels.
 */
public interface IndexContract {

    interface Presenter extends YsBasePresenter {

        /**
         * @param refresh true loads the first page again, false appends the next one
         */
        void loadDevices(boolean refresh);

        void loadGroupDevices();

        void addDevice(String deviceSerial, String verifyCode, String deviceType);

        void selectOrganization(OrganizationBean organizationBean);

        void chooseOrganization();

        void search();

        void handleNetworkError();

        void onChannelNameModified(ModifyChannelNameEvent event);

        void onDeviceNameModified(ModifyDeviceNameEvent event);

        void onChannelDeleted(DeleteChannelEvent event);

        void onCameraActivated(CameraActivatedEvent event);
    }

    interface View extends YsBaseView<Presenter> {

        void setDeviceList(List<DeviceBean> list);

        void refreshItem(int position);

        void setOrganizationName(String name);

        void setLoadMoreEnable(boolean enable);

        void onRefreshComplete();

        void showNoPermission(boolean show);

        void showNoOffline(boolean show);

        void showAddDevice(boolean show);

        void showCloudStorageTrial();
    }
}
