/*
 * A routed screen that lists a company's apps, opened with a CompanyBean extra. initData injects
 * that extra, sets up the status view with a retry listener and starts the first load. initView
 * builds a RecyclerView adapter with two row styles. loadAppList fetches open and closed app lists
 * through CompanyApi, rebuilds the shared dtoList with open apps first, then a "stopped" title and
 * the closed apps, and feeds it to the adapter. EventBus refresh events trigger a reload, and
 * tapping an app opens its settings screen with the same company bean.
 */
package com.ys7.enterprise.workbench.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.application.LifecycleList;
import com.ys7.enterprise.core.event.AppManagerEvent;
import com.ys7.enterprise.core.event.AppManagerRefreshEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.YsBaseAdapter;
import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.ui.YsDtoStyle;
import com.ys7.enterprise.core.ui.statusView.StatusViewBuilder;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.CompanyApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.AppauthListRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.http.response.workbench.AppDataBean;
import com.ys7.enterprise.http.response.workbench.AppManagerBean;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.ui.adapter.workbench.OnChildClickListener;
import com.ys7.enterprise.workbench.ui.adapter.workbench.bean.WbTitleBean;
import com.ys7.enterprise.workbench.ui.adapter.workbench.dto.AppManagerDTO;
import com.ys7.enterprise.workbench.ui.adapter.workbench.dto.WbTitleDTO;
import com.ys7.enterprise.workbench.ui.adapter.workbench.holder.AppManagerHolder;
import com.ys7.enterprise.workbench.ui.adapter.workbench.holder.WbTitleHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/workbench/AppManagerActivity")
public class AppManagerActivity extends YsBaseActivity implements OnChildClickListener {

    @BindView(R2.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    /**
     * Filled by the router injection in initData; when null or with a non-positive companyId,
     * loading stops with a toast.
     */
    @Autowired(name = "EXTRA_COMPANY_BEAN")
    CompanyBean companyBean;

    /**
     * Reused across loads and cleared only when a response holds at least one list, so earlier
     * rows can survive a failed or empty reply.
     */
    private List<YsBaseDto> dtoList = new ArrayList<>();
    private YsBaseAdapter adapter;


    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);

        setStatusView(R.id.pullToRefreshRecyclerView);
        // The empty state shows the "no services yet" tip with no retry button. Error retry uses
        // AppManagerActivity$2, which reloads through the single-click aspect.
        statusView.config(new StatusViewBuilder.Builder().setEmptyip("当前组织还未开通任何服务").showEmptyRetry(false).setOnErrorRetryClickListener(new AppManagerActivity$2(this)).build());

        loadAppList();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        RecyclerView recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Registers each DTO class with its row layout and holder; the ArrayList's initializer
        // block adds the two styles.
        adapter = new YsBaseAdapter(this, new ArrayList<YsDtoStyle>(){
            {
                add(new YsDtoStyle(AppManagerDTO.class, R.layout.ys_workbench_item_app_manager, AppManagerHolder.class));
                add(new YsDtoStyle(WbTitleDTO.class, R.layout.ys_workbench_item_app_manager_title, WbTitleHolder.class));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Both subscriptions reload the list on the main thread, so either event type refreshes the
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppManagerRefresh(AppManagerRefreshEvent event){
        loadAppList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppManagerRefresh(AppManagerEvent event){
        loadAppList();
    }

    @Override
    public void onBackPressed() {
        // When LifecycleList reports a size of one, back routes to the main tab screen instead of
        // the default back behavior.
        if(LifecycleList.getSize() == 1){
            ARouter.getInstance().build("/mclient/MainTabActivity").navigation();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onChildClick(AppDataBean appDataBean) {
        // Passes the tapped app together with the same company bean, so the settings screen works
        // on the same company.
        ARouter.getInstance().build("/workbench/AppManagerSettingActivity")
                .withParcelable("APP_DATA_BEAN", appDataBean)
                .withParcelable("EXTRA_COMPANY_BEAN", companyBean)
                .navigation();

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_workbench_activity_app_manager;
    }


    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * 获取全部应用
     */
    final void loadAppList() {
        if (companyBean == null || companyBean.companyId <= 0){
            showToast("请先创建企业");
            return;
        }

        // The waiting dialog is dismissed in both onError and onNext.
        showWaitingDialog(null);
        final AppauthListRequest request = new AppauthListRequest();
        request.setCompanyId(companyBean.companyId);
        CompanyApi.getAppauthList(request, new YsCallback<BaseResponse<AppManagerBean>>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ErrorDealer.toastError(throwable);
                dismissWaitingDialog();
                pullToRefreshRecyclerView.onRefreshComplete();
                // The error view appears only when nothing has been listed yet; otherwise the old
                // rows stay and only the toast shows.
                if(dtoList.size() == 0){
                    showErrorView();
                }
            }

            @Override
            public void onNext(BaseResponse<AppManagerBean> resp) {
                dismissWaitingDialog();
                pullToRefreshRecyclerView.onRefreshComplete();

                if(resp.succeed()){
                    // If data is null or both lists are null, dtoList is not cleared, so the
                    // adapter gets the previous rows again below.
                    if(resp.data != null && (resp.data.closeAuthAppList != null || resp.data.openAuthAppList != null)){

                        dtoList.clear();

                        int dataSize = 0;
                        int stoppedSize = 0;

                        //先展示开启的
                        if(resp.data.openAuthAppList != null){
                            dataSize = resp.data.openAuthAppList.size();
                            for (AppDataBean appDataBean : resp.data.openAuthAppList) {
                                dtoList.add(new AppManagerDTO(appDataBean));
                            }
                        }

                        //后展示停用的
                        if(resp.data.closeAuthAppList != null){
                            stoppedSize = resp.data.closeAuthAppList.size();
                            if(stoppedSize > 0){
                                // The title row is added only when at least one stopped app
                                // exists. With 3 open and 2 closed apps, dtoList holds 3 rows, the
                                // title, then 2 rows: 6 entries.
                                dtoList.add(new WbTitleDTO(new WbTitleBean(getString(R.string.ys_workbench_stopped))));
                            }

                            for (AppDataBean appDataBean : resp.data.closeAuthAppList) {
                                dtoList.add(new AppManagerDTO(appDataBean));
                            }
                        }

                        // Counts apps only, not the title row, so content shows only if either
                        // list has an app.
                        if((dataSize + stoppedSize) > 0){
                            showContentView();
                        }else{
                            showEmptyView();
                        }
                    }

                    // Shows the empty view when the list stayed empty, including the case where
                    // the response had no lists.
                    if(dtoList.size() == 0){
                        showEmptyView();
                    }
                    adapter.update(dtoList);
                }else{
                    // A failed response keeps the content view and shows the server's message as a
                    // toast, without touching dtoList.
                    showContentView();
                    showToast(resp.msg);
                }
            }
        });
    }
}
