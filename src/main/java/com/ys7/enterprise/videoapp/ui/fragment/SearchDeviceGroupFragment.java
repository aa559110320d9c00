package com.ys7.enterprise.videoapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.enterprise.core.ui.YsBaseFragment;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.GroupListRequest;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.http.response.app.DeviceListResponse;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.tools.SPUtil;

/**
 * Search of the current device group (monitor type 2): its devices whose name or serial matches.
 */
public class SearchDeviceGroupFragment extends YsBaseFragment {

    private static final int PAGE_SIZE = 50;

    private SearchResultAdapter<DeviceBean> adapter;
    private TextView tvEmpty;
    private int pageNo = 1;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_appvideo_fragment_search_result;
    }

    @Override
    protected void initView() {
        tvEmpty = getView().findViewById(R.id.tvEmpty);
        RecyclerView recyclerView = getView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SearchResultAdapter<>(new SearchResultAdapter.Binder<DeviceBean>() {
            @Override
            public String title(DeviceBean item) {
                return item.channelName;
            }

            @Override
            public String subtitle(DeviceBean item) {
                return item.deviceSerial;
            }

            @Override
            public void onClick(DeviceBean item) {
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    public void search(final boolean refresh, final String keyword) {
        GroupListRequest request = new GroupListRequest();
        request.groupSerial = SPUtil.getString("key_video_monitor_group_serial", "");
        request.deviceSerialOrName = keyword;
        final int page = refresh ? 1 : pageNo + 1;
        request.pageNo = page;
        request.pageSize = PAGE_SIZE;
        showWaitingDialog();
        DeviceApi.getGroupDeviceList(request, new YsCallback<DeviceListResponse>() {
            @Override
            public void onNext(DeviceListResponse response) {
                dismissWaitingDialog();
                boolean empty = !response.succeed() || response.data == null || response.data.isEmpty();
                if (!empty || refresh) {
                    pageNo = page;
                }
                if (adapter != null) {
                    adapter.setItems(response.data, refresh);
                }
                if (tvEmpty != null) {
                    tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
            }
        });
    }
}
