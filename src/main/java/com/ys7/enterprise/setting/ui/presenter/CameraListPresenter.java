/*
 * Presents the paged list of a device's channels and the dismissible tip above it. setEditMode
 * does the loading: page 1 replaces the list, any other call appends the next page, and pageNo
 * records the last page that loaded. The add and delete actions only route to the channel chooser
 * with the serial and a mode flag, and closeTip persists the dismissal that start reads.
 */
package com.ys7.enterprise.setting.ui.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.http.response.app.DeviceListResponse;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.setting.ui.contract.CameraListContract;
import com.ys7.enterprise.tools.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class CameraListPresenter implements CameraListContract.Presenter {

    private CameraListContract.View view;
    private List<DeviceBean> cameras = new ArrayList<>();
    private String deviceSerial;
    private int pageNo = 1;

    public CameraListPresenter(CameraListContract.View view, String deviceSerial) {
        this.view = view;
        this.deviceSerial = deviceSerial;
        view.setPresenter(this);
        // start only decides the tip, so the list stays empty until setEditMode is first called.
        start();
    }

    /**
     * This opens the channel chooser in add mode. openDeleteCameras opens the same screen with the
     * flag false.
     */
    @Override
    public void openAddCameras() {
        ARouter.getInstance().build("/setting/ChooseCameraActivity")
                .withString("DEVICE_SERIAL", deviceSerial)
                .withBoolean("CAMERA_CHOOSE_MODE_ADD", true)
                .navigation();
    }

    @Override
    public void closeTip() {
        SPUtil.put("KEY_CAMERA_TIP_CLOSE", Boolean.valueOf(true));
        view.showTipView(false);
    }

    @Override
    public void openDeleteCameras() {
        ARouter.getInstance().build("/setting/ChooseCameraActivity")
                .withString("DEVICE_SERIAL", deviceSerial)
                .withBoolean("CAMERA_CHOOSE_MODE_ADD", false)
                .navigation();
    }

    @Override
    public void setEditMode(final boolean editMode) {
        view.showWaitingDialog(null);
        final int page;
        if (editMode) {
            page = 1;
        } else {
            page = pageNo + 1;
        }
        // Always filter 0 with 15 channels per page.
        DeviceApi.getCameraListPage(deviceSerial, 0, page, 15, new YsCallback<DeviceListResponse>() {
            @Override
            public void onNext(DeviceListResponse response) {
                view.onRefreshComplete();
                if (response.succeed()) {
                    // pageNo changes only on success, so a failed load-more retries the same page.
                    pageNo = page;
                    if (editMode) {
                        cameras.clear();
                    }
                    cameras.addAll(response.data);
                    view.update(cameras);

                    // The hidden count comes from each response, so the label follows the latest
                    // page loaded.
                    view.setDelContent("已隐藏(" + response.delCount + ")");

                    boolean res = false;
                    if (cameras.size() > 0 && response.page != null) {
                        // e.g. 15 held out of 40 total keeps load-more on; 40 of 40 turns it off.
                        if (cameras.size() < response.page.getTotal()) {
                            res = true;
                        }
                    }
                    view.setLoadMoreEnable(res);
                } else {
                    view.showToast(response.msg);
                }
                view.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
                view.showToast(R.string.ys_refresh_error);
                view.onRefreshComplete();
            }
        });
    }

    @Override
    public void start() {

        // The tip shows by default until closeTip stores the dismissal.
        boolean isIgnoreTips = SPUtil.getBoolean("KEY_CAMERA_TIP_CLOSE", false);
        view.showTipView(!isIgnoreTips);
    }

}
