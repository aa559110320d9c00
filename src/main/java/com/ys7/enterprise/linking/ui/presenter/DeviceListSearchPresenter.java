package com.ys7.enterprise.linking.ui.presenter;

import android.text.TextUtils;

import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.app.DeviceInfoBean;
import com.ys7.enterprise.http.response.app.DeviceInfoListResponse;
import com.ys7.enterprise.linking.ui.contract.DeviceListSearchContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the company's devices by name or serial, a page at a time; the keyword stays for refreshes.
 */
public class DeviceListSearchPresenter implements DeviceListSearchContract.Presenter {
    private static final int PAGE_SIZE = 20;

    private final DeviceListSearchContract.View view;
    private final List<DeviceInfoBean> devices = new ArrayList<>();
    private String keyword;
    private int pageNo = 1;

    public DeviceListSearchPresenter(DeviceListSearchContract.View view) {
        this.view = view;
        view.setPresenter(this);
        start();
    }

    @Override
    public void start() {
    }

    @Override
    public void refreshDevices(boolean isClean, String value) {
        keyword = value;
        if (TextUtils.isEmpty(value)) {
            view.onRefreshComplete();
            view.showEmptyPage(true, value);
            return;
        }
        pageNo = isClean ? 1 : pageNo + 1;
        final int page = pageNo;
        DeviceApi.getDeviceInfoListPage(value, 0, page, PAGE_SIZE, new YsCallback<DeviceInfoListResponse>() {
            @Override
            public void onNext(DeviceInfoListResponse response) {
                view.dismissWaitingDialog();
                view.onRefreshComplete();
                if (!response.succeed()) {
                    view.showToast(response.msg);
                    return;
                }
                if (page == 1) {
                    devices.clear();
                }
                int got = response.data == null ? 0 : response.data.size();
                if (got > 0) {
                    devices.addAll(response.data);
                }
                view.setLoadMoreEnable(got >= PAGE_SIZE);
                int total = response.page != null ? response.page.getTotal() : devices.size();
                view.updateData(new ArrayList<>(devices), String.valueOf(total));
                // After the data: the view's updateData shows the list, the empty page then hides it.
                view.showEmptyPage(devices.isEmpty(), keyword);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (page > 1 && pageNo == page) {
                    pageNo = page - 1;
                }
                view.dismissWaitingDialog();
                view.onRefreshComplete();
                ErrorDealer.toastError(e);
            }
        });
    }

    @Override
    public void search(String deviceSerial, String deviceName) {
        refreshDevices(true, keyword);
    }

    @Override
    public void setKeyword(String text) {
        keyword = text;
        refreshDevices(true, keyword);
    }

    @Override
    public String getKeyword() {
        return keyword;
    }
}
