package com.ys7.enterprise.videoapp.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.enterprise.core.event.OrganizationSelectedEvent;
import com.ys7.enterprise.core.ui.YsBaseFragment;
import com.ys7.enterprise.http.api.impl.OrganizationApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.OrganizationRequest;
import com.ys7.enterprise.http.response.app.OrganizationBean;
import com.ys7.enterprise.http.response.app.OrganizationResponse;
import com.ys7.enterprise.linking.device.DeviceCache;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.videoapp.ui.listener.OnSearchCompleteListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Organization tab of the search screen: the organizations under the current one whose name
 * contains the keyword. Choosing one selects it on the device list and closes the search.
 */
public class SearchOrganizationFragment extends YsBaseFragment {

    private OnSearchCompleteListener onSearchCompleteListener;
    private SearchResultAdapter<OrganizationBean> adapter;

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
        adapter = new SearchResultAdapter<>(new SearchResultAdapter.Binder<OrganizationBean>() {
            @Override
            public String title(OrganizationBean item) {
                return item.name;
            }

            @Override
            public String subtitle(OrganizationBean item) {
                return "";
            }

            @Override
            public void onClick(OrganizationBean item) {
                OrganizationSelectedEvent event = new OrganizationSelectedEvent();
                event.organizationBean = item;
                EventBus.getDefault().post(event);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    public void search(final boolean refresh, final String keyword) {
        OrganizationRequest request = new OrganizationRequest();
        long orgId = DeviceCache.organizationId();
        request.setParentId(orgId > 0 ? orgId : 0);
        request.setIsDev(1);
        OrganizationApi.searchOrgs(request, new YsCallback<OrganizationResponse>() {
            @Override
            public void onNext(OrganizationResponse response) {
                List<OrganizationBean> found = new ArrayList<>();
                if (response.succeed() && response.data != null) {
                    for (OrganizationBean bean : response.data) {
                        if (bean.name != null && bean.name.contains(keyword)) {
                            found.add(bean);
                        }
                    }
                }
                if (adapter != null) {
                    adapter.setItems(found, refresh);
                }
                if (onSearchCompleteListener != null) {
                    onSearchCompleteListener.onOrganizationSearchComplete(found.size(), keyword);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (onSearchCompleteListener != null) {
                    onSearchCompleteListener.onOrganizationSearchComplete(0, keyword);
                }
            }
        });
    }
}
