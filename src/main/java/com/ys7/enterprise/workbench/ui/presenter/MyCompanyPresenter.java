/*
 * Pages through the user's companies, keeping every page loaded so far in one list that is handed
 * to the view. A refresh restarts from page 1, and load-more requests the next page. A failed
 * load-more steps pageNo back so the same page is retried next time. After each success the view
 * is told whether more pages remain, based on the server's total.
 */
package com.ys7.enterprise.workbench.ui.presenter;

import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.util.AndroidUtil;
import com.ys7.enterprise.http.api.impl.OrganizationApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.GetCompanyListRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.ui.contract.MyCompanyContract;

import java.util.ArrayList;
import java.util.List;

public class MyCompanyPresenter implements MyCompanyContract.Presenter {


    private MyCompanyContract.View view;

    private static final int DEFAULT_PAGE_NO = 1;
    private static final int DEFAULT_PAGE_SIZE = 100;

    private int pageNo = DEFAULT_PAGE_NO;
    private int pageSize = DEFAULT_PAGE_SIZE;
    /**
     * Accumulates every page loaded since the last refresh; the same list instance is passed to
     * updateData each time.
     */
    private List<CompanyBean> companyList = new ArrayList<>();


    public MyCompanyPresenter(MyCompanyContract.View view) {
        this.view = view;
        view.setPresenter(this);
        start();
    }

    @Override

    public void start() {
        loadCompanyList(true);
    }

    @Override
    public void loadCompanyList(final boolean isRefresh) {
        view.showWaitingDialog(null);
        // A refresh resets to page 1 and empties the list. Load-more increments pageNo before
        // sending, and an error steps it back.
        if (isRefresh) {
            pageNo = DEFAULT_PAGE_NO;
            companyList.clear();
        } else {
            pageNo++;
        }
        GetCompanyListRequest request = new GetCompanyListRequest();
        request.setPageNo(pageNo);
        request.setPageSize(pageSize);
        // The app's version code is sent with every page request.
        request.setClientVersion(AndroidUtil.getVersionCode(YsCoreSDK.getInstance().getContext()));
        OrganizationApi.getCompanyList(request, new YsCallback<BaseResponse<List<CompanyBean>>>() {

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.dismissWaitingDialog();
                view.showToast(R.string.ys_refresh_error);
                view.onRefreshComplete();
                if (!isRefresh) {
                    pageNo--;
                }
                // A refresh empties the list before sending, so a failed refresh always reaches
                // updateDataFail; a failed load-more reaches it only if nothing was loaded
                // earlier.
                if (companyList != null
                        && companyList.size() == 0) {
                    view.updateDataFail();
                }
            }

            @Override
            public void onNext(BaseResponse<List<CompanyBean>> response) {
                view.onRefreshComplete();
                if (response.succeed()) {
                    if (isRefresh) {
                        // Clearing again on arrival makes a refresh reply replace whatever the
                        // list holds at that moment.
                        companyList.clear();
                    }
                    companyList.addAll(response.data);
                    view.updateData(companyList);
                    // With a total of 250, pages bring the list to 100, 200 and then 250, leaving
                    // load-more on, on and then off; an empty list or a missing page also turns it
                    // off.
                    view.setLoadMoreEnable(companyList.size() > 0 && response.page != null && companyList.size() < response.page.getTotal());
                } else {
                    if (!isRefresh) {
                        pageNo--;
                    }
                    view.showToast(response.msg);
                }
                view.dismissWaitingDialog();
            }
        });
    }
}
