package com.ys7.enterprise.linking.ui.presenter;

import com.ys7.enterprise.core.event.CameraActivatedEvent;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.app.DeviceInfoBean;
import com.ys7.enterprise.http.response.app.DeviceInfoListResponse;
import com.ys7.enterprise.http.response.app.OrganizationBean;
import com.ys7.enterprise.linking.ui.contract.DeviceListContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the devices of the chosen organisation (the company's own at the start).
 */
public class DeviceListPresenter implements DeviceListContract.Presenter {
    private static final int PAGE_SIZE = 20;

    private final DeviceListContract.View view;
    private final List<DeviceInfoBean> devices = new ArrayList<>();
    private long orgId;
    private String searchText;
    private int pageNo = 1;

    public DeviceListPresenter(DeviceListContract.View view) {
        this.view = view;
        view.setPresenter(this);
        start();
    }

    @Override
    public void start() {
        if (orgId == 0 && CompanyData.get() != null) {
            orgId = CompanyData.get().id;
        }
        refreshList(true);
    }

    @Override
    public void refreshList(boolean isClean) {
        if (isClean) {
            pageNo = 1;
        }
        final int page = pageNo;
        DeviceApi.getDeviceInfoListPage(searchText, orgId, page, PAGE_SIZE, new YsCallback<DeviceInfoListResponse>() {
            @Override
            public void onNext(DeviceInfoListResponse response) {
                view.onRefreshComplete();
                if (!response.succeed()) {
                    view.showToast(response.msg);
                    if (page > 1 && pageNo == page) {
                        pageNo--;
                    }
                    view.updateDataFail();
                    return;
                }
                if (page == 1) {
                    devices.clear();
                }
                int got = response.data == null ? 0 : response.data.size();
                if (got > 0) {
                    devices.addAll(response.data);
                }
                int total = response.page != null ? response.page.getTotal() : devices.size();
                view.setLoadMoreEnable(got >= PAGE_SIZE);
                view.updateData(new ArrayList<>(devices), String.valueOf(total));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onRefreshComplete();
                ErrorDealer.toastError(e);
                if (page > 1 && pageNo == page) {
                    pageNo--;
                }
                view.updateDataFail();
            }
        });
    }

    @Override
    public void loadMore() {
        pageNo++;
        refreshList(false);
    }

    @Override
    public void searchDevices(String keyword, String deviceType) {
        refreshList(true);
    }

    @Override
    public void selectOrganization(OrganizationBean organizationBean) {
        orgId = organizationBean.id;
        refreshList(true);
    }

    @Override
    public void onCameraActivated(CameraActivatedEvent event) {
        refreshList(true);
    }

    @Override
    public void selectDevice(String deviceSerial) {
        refreshList(true);
    }

    @Override
    public long getOrgId() {
        return orgId;
    }

    @Override
    public String getSearchText() {
        return searchText;
    }
}
