package com.ys7.enterprise.videoapp.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.DeviceListRequest;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.http.response.app.DeviceListResponse;
import com.ys7.enterprise.core.ui.YsBaseFragment;
import com.ys7.enterprise.linking.device.DeviceCache;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.videoapp.ui.listener.OnSearchCompleteListener;

/**
 * Device tab of the search screen: the devices of the current organization whose name or serial
 * matches the keyword.
 */
public class SearchDeviceFragment extends YsBaseFragment {

    private static final int PAGE_SIZE = 50;

    private OnSearchCompleteListener onSearchCompleteListener;
    private SearchResultAdapter<DeviceBean> adapter;
    private int pageNo;

    public void setOnSearchCompleteListener(OnSearchCompleteListener listener) {
        this.onSearchCompleteListener = listener;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_appvideo_fragment_search_result;
    }

    @Override
    protected void initView() {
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
        DeviceListRequest request = new DeviceListRequest();
        long orgId = DeviceCache.organizationId();
        request.orgId = orgId > 0 ? orgId : null;
        request.deviceSerialOrName = keyword;
        final int page = refresh ? 1 : pageNo + 1;
        request.pageNo = page;
        request.pageSize = PAGE_SIZE;
        DeviceApi.getDeviceList(request, new YsCallback<DeviceListResponse>() {
            @Override
            public void onNext(DeviceListResponse response) {
                int count = 0;
                if (response.succeed() && response.data != null) {
                    count = response.data.size();
                    pageNo = page;
                    if (adapter != null) {
                        adapter.setItems(response.data, refresh);
                    }
                }
                if (onSearchCompleteListener != null) {
                    onSearchCompleteListener.onDeviceSearchComplete(count, keyword);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (onSearchCompleteListener != null) {
                    onSearchCompleteListener.onDeviceSearchComplete(0, keyword);
                }
            }
        });
    }
}
