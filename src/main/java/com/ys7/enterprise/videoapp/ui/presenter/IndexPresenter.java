package com.ys7.enterprise.videoapp.ui.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.event.CameraActivatedEvent;
import com.ys7.enterprise.core.event.DeleteChannelEvent;
import com.ys7.enterprise.core.event.ModifyChannelNameEvent;
import com.ys7.enterprise.core.event.ModifyDeviceNameEvent;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.DeviceListRequest;
import com.ys7.enterprise.http.request.app.GroupListRequest;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.http.response.app.DeviceListResponse;
import com.ys7.enterprise.http.response.app.OrganizationBean;
import com.ys7.enterprise.linking.device.DeviceCache;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.videoapp.permission.PermissionCode;
import com.ys7.enterprise.videoapp.permission.PermissionManager;
import com.ys7.enterprise.videoapp.ui.contract.IndexContract;
import com.ys7.enterprise.videoapp.util.DeviceListStatusKeeper;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the devices of the chosen organization (monitor type 1) or device group (type 2), one page
 * at a time, and opens the add, search and organization screens.
 */
public class IndexPresenter implements IndexContract.Presenter {

    private static final int PAGE_SIZE = 20;
    private static final String KEY_ORG_NAME = "key_video_monitor_org_name";

    private final IndexContract.View view;
    private final List<DeviceBean> devices = new ArrayList<>();
    private int pageNo = 1;
    private boolean hasMore = true;

    public IndexPresenter(IndexContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
        start();
    }

    @Override
    public void start() {
        int type = SPUtil.getInt("key_video_monitor_type", 1);
        String name = type == 2 ? SPUtil.getString("key_video_monitor_group_name", "")
                : SPUtil.getString(KEY_ORG_NAME, "");
        if (!TextUtils.isEmpty(name)) {
            view.setOrganizationName(name);
        }
    }

    @Override
    public void loadDevices(boolean refresh) {
        if (SPUtil.getInt("key_video_monitor_type", 1) == 2) {
            loadGroupPage(refresh);
            return;
        }
        if (!refresh && !hasMore) {
            view.onRefreshComplete();
            return;
        }
        final int page = refresh ? 1 : pageNo + 1;
        DeviceListRequest request = new DeviceListRequest();
        long orgId = DeviceCache.organizationId();
        request.orgId = orgId > 0 ? orgId : null;
        request.status = DeviceListStatusKeeper.getInstance().isOnlineOnly() ? 1 : null;
        request.pageNo = page;
        request.pageSize = PAGE_SIZE;
        DeviceApi.getDeviceList(request, new PageCallback(page, refresh));
    }

    @Override
    public void loadGroupDevices() {
        loadGroupPage(true);
    }

    private void loadGroupPage(boolean refresh) {
        if (!refresh && !hasMore) {
            view.onRefreshComplete();
            return;
        }
        final int page = refresh ? 1 : pageNo + 1;
        view.setOrganizationName(SPUtil.getString("key_video_monitor_group_name", ""));
        GroupListRequest request = new GroupListRequest();
        request.groupSerial = SPUtil.getString("key_video_monitor_group_serial", "");
        request.status = DeviceListStatusKeeper.getInstance().isOnlineOnly() ? 1 : null;
        request.pageNo = page;
        request.pageSize = PAGE_SIZE;
        DeviceApi.getGroupDeviceList(request, new PageCallback(page, refresh));
    }

    /**
     * Puts one page into the list: a first page replaces it, a later page is appended.
     */
    private class PageCallback extends YsCallback<DeviceListResponse> {
        private final int page;
        private final boolean refresh;

        PageCallback(int page, boolean refresh) {
            this.page = page;
            this.refresh = refresh;
        }

        @Override
        public void onNext(DeviceListResponse response) {
            view.onRefreshComplete();
            view.dismissWaitingDialog();
            if (!response.succeed()) {
                view.showToast(response.msg);
                return;
            }
            if (refresh) {
                devices.clear();
            }
            if (response.data != null) {
                devices.addAll(response.data);
            }
            pageNo = page;
            int total = response.page != null ? response.page.getTotal() : devices.size();
            hasMore = response.data != null && response.data.size() >= PAGE_SIZE && devices.size() < total;
            view.setLoadMoreEnable(hasMore);
            // The list shows this list itself, so it is told of every change, an emptied list too.
            view.setDeviceList(devices);
            if (devices.isEmpty()) {
                if (DeviceListStatusKeeper.getInstance().isOnlineOnly()) {
                    view.showNoOffline(true);
                } else {
                    view.showAddDevice(true);
                }
            } else {
                view.showAddDevice(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.onRefreshComplete();
            view.dismissWaitingDialog();
            ErrorDealer.toastError(e);
        }
    }

    @Override
    public void addDevice(String deviceSerial, String verifyCode, String deviceType) {
        if (!PermissionManager.getInstance().checkPermission(PermissionCode.PERMISSION_ADD)) {
            return;
        }
        if (TextUtils.isEmpty(deviceSerial)) {
            ARouter.getInstance().build("/qrcode/CaptureActivity").navigation();
        } else {
            ARouter.getInstance().build("/linking/DeviceSearchActivity")
                    .withString("DEVICE_SERIAL", deviceSerial)
                    .withString("DEVICE_VERIFY_CODE", verifyCode)
                    .withString("DEVICE_TYPE", deviceType)
                    .navigation();
        }
    }

    @Override
    public void selectOrganization(OrganizationBean organizationBean) {
        DeviceCache.setOrganizationId(organizationBean.id);
        SPUtil.putString(KEY_ORG_NAME, organizationBean.name);
        view.setOrganizationName(organizationBean.name);
        loadDevices(true);
    }

    @Override
    public void chooseOrganization() {
        ARouter.getInstance().build("/linking/OrganizeGroupActivity")
                .withLong("EXTRA_FLAG_ORGID", DeviceCache.organizationId())
                .navigation();
    }

    @Override
    public void search() {
        ARouter.getInstance().build("/ysAppVideo/SearchActivity").navigation();
    }

    @Override
    public void handleNetworkError() {
        ARouter.getInstance().build("/ysAppVideo/NetworkHelpActivity").navigation();
    }

    @Override
    public void onChannelNameModified(ModifyChannelNameEvent event) {
        loadDevices(true);
    }

    @Override
    public void onDeviceNameModified(ModifyDeviceNameEvent event) {
        loadDevices(true);
    }

    @Override
    public void onChannelDeleted(DeleteChannelEvent event) {
        loadDevices(true);
    }

    @Override
    public void onCameraActivated(CameraActivatedEvent event) {
        loadDevices(true);
    }
}
