/*
 * Pairs a camera-selection screen's view and presenter: the presenter pages cameras in with
 * loadCameras and tracks selection by index, while the view shows the list, the load state and
 * button texts.
 */
package com.ys7.enterprise.setting.ui.contract;

import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.http.response.app.DeviceBean;

import java.util.List;

public interface CameraChooseContract {
    interface View extends YsBaseView<Presenter> {

        void onRefreshComplete();

        void setRightButtonTxt(String txt);

        void setLoadMoreEnable(boolean enable);

        void update(List<DeviceBean> data);

        void setButton(String txt);
    }

    interface Presenter extends YsBasePresenter {

        void toggleSelectAll();

        void toggleSelection(int index);

        void onConfirm();

        void loadCameras(boolean refresh);
    }


}
