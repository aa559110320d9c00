package com.ys7.enterprise.org.ui.presenter;

import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.util.AndroidUtil;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.http.api.impl.OrganizationApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.GetCompanyListRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.org.event.MemberAddEvent;
import com.ys7.enterprise.org.event.MemberModifyEvent;
import com.ys7.enterprise.org.event.MemberRemoveEvent;
import com.ys7.enterprise.org.ui.adapter.orgindex.OrgCurrentItemDto;
import com.ys7.enterprise.org.ui.adapter.orgindex.SearchDto;
import com.ys7.enterprise.org.ui.contract.OrgIndexContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the org index: the search entry and the current company, read from the user's company
 * list so that its name, logo and staff count are fresh.
 */
public class OrgIndexPresenter implements OrgIndexContract.Presenter {
    private final OrgIndexContract.View view;
    private boolean loading;

    public OrgIndexPresenter(OrgIndexContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    public void start() {
        setRefreshing(true);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (loading) {
            view.onRefreshComplete();
            return;
        }
        loading = true;
        GetCompanyListRequest request = new GetCompanyListRequest();
        request.setPageNo(0);
        request.setPageSize(200);
        request.setClientVersion(AndroidUtil.getVersionCode(YsCoreSDK.getInstance().getContext()));
        OrganizationApi.getCompanyList(request, new YsCallback<BaseResponse<List<CompanyBean>>>() {
            @Override
            public void onNext(BaseResponse<List<CompanyBean>> response) {
                loading = false;
                view.onRefreshComplete();
                view.setLoadMoreEnable(false);
                if (!response.succeed()) {
                    view.showToast(response.msg);
                    view.showLoadErrorView();
                    return;
                }
                List<YsBaseDto> dtoList = new ArrayList<>();
                dtoList.add(new SearchDto(null));
                CompanyBean current = CompanyData.get();
                if (response.data != null && current != null) {
                    for (CompanyBean bean : response.data) {
                        if (bean.companyId == current.companyId) {
                            dtoList.add(new OrgCurrentItemDto(bean));
                        }
                    }
                }
                view.update(dtoList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loading = false;
                view.onRefreshComplete();
                view.showLoadErrorView();
            }
        });
    }

    @Override
    public void onMemberAdded(MemberAddEvent event) {
        setRefreshing(true);
    }

    @Override
    public void onMemberModified(MemberModifyEvent event) {
        setRefreshing(true);
    }

    @Override
    public void onMemberRemoved(MemberRemoveEvent event) {
        setRefreshing(true);
    }
}
