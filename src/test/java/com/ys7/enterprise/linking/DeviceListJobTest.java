package com.ys7.enterprise.linking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ys7.enterprise.http.response.app.DeviceInfoBean;
import com.ys7.enterprise.linking.ui.contract.DeviceListContract;
import com.ys7.enterprise.linking.ui.presenter.DeviceListPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.State;

/** Job 8: the organisation's device list pages in the company's devices. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListJobTest {
    @Before
    public void setUp() {
        LinkingTestSupport.login();
    }

    static class RecordingView implements DeviceListContract.View {
        List<DeviceInfoBean> devices;
        String count;

        @Override
        public void onRefreshComplete() {
        }

        @Override
        public void setLoadMoreEnable(boolean enable) {
        }

        @Override
        public void updateDataFail() {
        }

        @Override
        public void updateData(List<DeviceInfoBean> deviceInfoBeans, String devicesCount) {
            devices = deviceInfoBeans;
            count = devicesCount;
        }

        @Override
        public void setPresenter(DeviceListContract.Presenter presenter) {
        }

        @Override
        public void showWaitingDialog() {
        }

        @Override
        public void showWaitingDialog(String msg) {
        }

        @Override
        public void dismissWaitingDialog() {
        }

        @Override
        public void showToast(String msg) {
        }

        @Override
        public void showToast(int msg) {
        }

        @Override
        public void finish() {
        }
    }

    @Test
    public void theCompanysDevicesAreListed() {
        RecordingView view = new RecordingView();
        new DeviceListPresenter(view);
        LinkingTestSupport.waitFor(() -> view.devices != null);
        assertNotNull(view.devices);
        assertEquals(String.valueOf(view.devices.size()), view.count);
        boolean seeded = false;
        for (DeviceInfoBean d : view.devices) {
            seeded |= "C00000001".equals(d.deviceSerial);
        }
        assertTrue(seeded);
    }
}
