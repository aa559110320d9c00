/*
 * Backs a channel chooser for one device: the constructor binds the view and starts loading, and
 * each page of channels is appended to one shared list that the selection methods and the confirm
 * step read. Selection lives on each bean's selected flag, with selectedCount and allSelected kept
 * in step by the two toggle methods and reset by a successful refresh. Confirm sends the selected
 * channel numbers as one comma-joined string to setCameraDisplay, posts a refresh event on
 * success, then either opens the rename screen (multi-select) or closes the view.
 */
package com.ys7.enterprise.setting.ui.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.event.CameraListRefreshEvent;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.http.response.app.DeviceListResponse;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.setting.ui.contract.CameraChooseContract;
import com.ys7.enterprise.tools.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CameraChoosePresenter implements CameraChooseContract.Presenter {

    private CameraChooseContract.View view;
    /**
     * Holds every loaded page in order; toggleSelection positions index straight into it, so the
     * view must show this same order.
     */
    private List<DeviceBean> devices = new ArrayList<>();
    private boolean allSelected = false;
    private boolean isSubAccount = false;
    /**
     * Counts beans whose selected flag is set; onConfirm relies on it only in multi-select mode.
     */
    private int selectedCount = 0;
    private String deviceSerial;
    private boolean hidden;
    private boolean multiSelect;
    private Integer cursor;
    private int pageNo = 1;
    private Integer filterType;
    private int pageSize = 256;

    public CameraChoosePresenter(CameraChooseContract.View view, String deviceSerial, boolean hidden, boolean multiSelect) {
        this.view = view;
        this.deviceSerial = deviceSerial;
        this.hidden = hidden;
        this.multiSelect = multiSelect;
        view.setPresenter(this);
        // Loading begins before the constructor returns, so the view must already accept calls
        // once setPresenter has run.
        start();
    }

    @Override
    public void toggleSelectAll() {
        allSelected = !allSelected;
        for (DeviceBean cameraBean : devices) {
            cameraBean.selected = allSelected;
        }
        // Selecting all sets the count to the full list size, e.g. 12 loaded channels give a label
        // of 确定(12).
        selectedCount = allSelected ? devices.size() : 0;
        view.setButton("确定(" + selectedCount + ")");
        view.update(devices);
        // With an empty list the count 0 equals the size 0, so allSelected ends true and the label
        // offers deselect-all.
        if (selectedCount == devices.size()) {
            allSelected = true;
            view.setRightButtonTxt("全不选");
        } else {
            allSelected = false;
            view.setRightButtonTxt("全选");
        }
    }

    @Override
    public void onConfirm() {
        if (multiSelect) {
            // Only multi-select mode warns on an empty choice; in single mode an empty choice
            // leaves nos empty and the method returns without a request.
            if (selectedCount <= 0) {
                view.showToast("请至少选择一个通道");
                return;
            }
        }
        StringBuilder builder = new StringBuilder();
        for (DeviceBean cameraBean : devices) {
            if (cameraBean.selected) {
                builder.append(cameraBean.channelNo);
                builder.append(",");
            }
        }
        String nos = builder.toString();
        if (nos.length() > 0) {
            // Drops the trailing comma, e.g. channels 1 and 3 build "1,3," and send "1,3".
            nos = nos.substring(0, nos.length() - 1);
            view.showWaitingDialog(null);
            // The hidden flag is inverted into the display flag (hidden true sends 0), and
            // multi-select is sent as 1 or 0.
            DeviceApi.setCameraDisplay(deviceSerial, nos, hidden ? 0 : 1, multiSelect ? 1 : 0, new YsCallback<BaseResponse>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.dismissWaitingDialog();
                    ErrorDealer.toastError(e);
                }

                @Override
                public void onNext(BaseResponse response) {
                    view.dismissWaitingDialog();
                    if (response.succeed()) {
                        EventBus.getDefault().post(new CameraListRefreshEvent());
                        if (multiSelect) {
                            openChangeName();
                        } else {
                            view.finish();
                        }
                    } else {
                        view.showToast(response.msg);
                    }
                }
            });
        }
    }

    @Override
    public void start() {
        int accountType = SPUtil.getInt("KEY_ACCOUNT_TYPE", 0);
        // Any stored account type other than 0 counts as a sub-account.
        isSubAccount = accountType != 0;
        loadCameras(true);
    }

    @Override
    public void toggleSelection(int position) {
        DeviceBean cameraBean = devices.get(position);
        cameraBean.selected = !cameraBean.selected;
        // Recounts the whole list instead of adding or subtracting one, so the count stays exact
        // after refreshes and appended pages.
        int count = 0;
        for (DeviceBean deviceBean : devices) {
            if (deviceBean.selected) {
                count++;
            }
        }
        selectedCount = count;
        view.setButton("确定(" + count + ")");
        view.update(devices);
        if (count == devices.size()) {
            allSelected = true;
            view.setRightButtonTxt("全不选");
        } else {
            allSelected = false;
            view.setRightButtonTxt("全选");
        }
    }

    @Override
    public void loadCameras(final boolean refresh) {
        view.showWaitingDialog(null);
        if (refresh) {
            pageNo = 1;
        } else {
            pageNo = pageNo + 1;
        }
        if (multiSelect) {
            // Multi-select sends no filter so all channels are listed; single mode asks for filter
            // 1 when hidden and 0 otherwise.
            filterType = null;
        } else {
            filterType = hidden ? 1 : 0;
        }
        DeviceApi.getCameraListPage(deviceSerial, filterType, pageNo, pageSize, new YsCallback<DeviceListResponse>() {
            @Override
            public void onNext(DeviceListResponse response) {
                view.onRefreshComplete();
                if (response.succeed()) {
                    // The old list and selection are cleared only after a successful response, so
                    // a failed refresh leaves the previous list on screen.
                    if (refresh) {
                        cursor = null;
                        devices.clear();
                        allSelected = false;
                        selectedCount = 0;
                    }
                    devices.addAll(response.data);
                    view.update(devices);
                    boolean res = false;
                    // Load-more stays on while fewer channels are held than the server total, e.g.
                    // 256 of 300 enables it and 300 of 300 disables it.
                    if (devices.size() > 0 && response.page != null) {
                        if (devices.size() < response.page.getTotal()) {
                            res = true;
                        }
                    }
                    view.setLoadMoreEnable(res);
                    view.setButton("确定");
                } else {
                    view.showToast(response.msg);
                }
                view.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!refresh) {
                    // A failed next-page load undoes the increment, so the retry asks for the same
                    // page again.
                    pageNo = pageNo - 1;
                }
                view.dismissWaitingDialog();
                view.showToast(R.string.ys_refresh_error);
                view.onRefreshComplete();
            }
        });
    }

    private void openChangeName() {
        ARouter.getInstance().build("/linking/ChangeDeviceNameActivity")
                .withString("DEVICE_SERIAL", deviceSerial)
                .withBoolean("IS_NVR", true)
                .navigation();
        view.finish();
    }

}
