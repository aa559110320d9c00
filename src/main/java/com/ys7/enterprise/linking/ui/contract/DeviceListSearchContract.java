/*
 * Pairs a presenter and view for searching devices. The presenter refreshes results for a value,
 * searches by serial and name, and holds a keyword. The view gets result data with a count String,
 * paging control, refresh completion and an empty-page toggle that takes the keyword.
 */
package com.ys7.enterprise.linking.ui.contract;

import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.http.response.app.DeviceInfoBean;

import java.util.List;

public interface DeviceListSearchContract {

    interface Presenter extends YsBasePresenter {

        void refreshDevices(boolean isClean, String value);

        void search(String deviceSerial, String deviceName);

        void setKeyword(String text);

        String getKeyword();
    }

    interface View extends YsBaseView<Presenter> {
        void updateData(List<DeviceInfoBean> deviceInfoBeans, String devicesCount);

        void setLoadMoreEnable(boolean enable);

        void onRefreshComplete();

        void showEmptyPage(boolean isVisible, String keyword);
    }
}
