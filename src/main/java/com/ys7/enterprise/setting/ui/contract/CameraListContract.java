/*
 * Pairs a camera list screen's view and presenter: the view shows devices, an empty-state tip and
 * delete text, while the presenter switches edit mode and opens the add and delete flows.
 */
package com.ys7.enterprise.setting.ui.contract;

import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.http.response.app.DeviceBean;

import java.util.List;

public interface CameraListContract {
    interface View extends YsBaseView<Presenter> {

        void onRefreshComplete();

        void showTipView(boolean isEmpty);

        void setLoadMoreEnable(boolean enable);

        void update(List<DeviceBean> content);

        void setDelContent(String cont);
    }

    interface Presenter extends YsBasePresenter {

        void setEditMode(boolean editMode);

        void openDeleteCameras();

        void closeTip();

        void openAddCameras();
    }
}
