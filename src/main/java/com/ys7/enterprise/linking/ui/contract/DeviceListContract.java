/*
 * Pairs a device-list presenter with its view. The presenter takes refresh, paging,
 * keyword-and-type search, organization and device selection and camera-activation events, and
 * reports the current org id and search text. The view receives refresh completion, load-more
 * enabling, failure, and new data that comes with a count given as a String.
 */
package com.ys7.enterprise.linking.ui.contract;

import com.ys7.enterprise.core.event.CameraActivatedEvent;
import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.http.response.app.DeviceInfoBean;
import com.ys7.enterprise.http.response.app.OrganizationBean;

import java.util.List;

public interface DeviceListContract {

    interface Presenter extends YsBasePresenter {

        void refreshList(boolean isClean);

        void loadMore();

        void searchDevices(String keyword, String deviceType);

        void selectOrganization(OrganizationBean organizationBean);

        void onCameraActivated(CameraActivatedEvent event);

        void selectDevice(String deviceSerial);

        long getOrgId();

        String getSearchText();
    }

    interface View extends YsBaseView<Presenter> {

        void onRefreshComplete();

        void setLoadMoreEnable(boolean enable);

        void updateDataFail();

        void updateData(List<DeviceInfoBean> deviceInfoBeans, String devicesCount);
    }


}
