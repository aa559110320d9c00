/*
 * Shows an organization's device list, driven by a DeviceListContract presenter. initData
 * configures the status view's empty and error pages and creates the presenter, which reaches this
 * activity through setPresenter. initView binds views and sets up the pull-to-refresh list. Pull
 * gestures, retry buttons, the title tap and an organization choice call into the presenter, which
 * answers through updateData, updateDataFail, onRefreshComplete and setLoadMoreEnable. EventBus
 * events about deleted devices, deleted channels and renamed devices are also forwarded to the
 * presenter on the main thread.
 */
package com.ys7.enterprise.linking.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.event.DeleteChannelEvent;
import com.ys7.enterprise.core.event.DeleteDeviceEvent;
import com.ys7.enterprise.core.event.ModifyDeviceNameEvent;
import com.ys7.enterprise.core.router.LinkingNavigator;
import com.ys7.enterprise.core.ui.statusView.StatusViewBuilder;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.IPullToRefresh;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.LoadingLayout;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshBase;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshFooter;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshHeader;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ys7.enterprise.http.response.app.DeviceInfoBean;
import com.ys7.enterprise.http.response.app.OrganizationBean;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.R2;
import com.ys7.enterprise.linking.ui.adapter.DeviceListAdapter;
import com.ys7.enterprise.linking.ui.contract.DeviceListContract;
import com.ys7.enterprise.linking.ui.presenter.DeviceListPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/linking/DeviceListActivity")
public class DeviceListActivity extends LinkingBaseActivity implements
        DeviceListContract.View {
    @BindView(R2.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R2.id.tvNavTittle)
    TextView tvNavTittle;
    @BindView(R2.id.ivTitleArrow)
    YsTextView ivTitleArrow;

    private DeviceListAdapter adapter;
    /**
     * Package-visible so the retry listener classes can reach it; assigned only in setPresenter
     * and null until then.
     */
    DeviceListContract.Presenter presenter;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_device_list;
    }

    @Override
    protected void initData() {
        setStatusView(R.id.pullToRefreshRecyclerView);
        // The empty page's retry is labelled for adding a recorder and wired to
        // DeviceListActivity$2 (permission check, then QR scan). The error page's retry uses
        // DeviceListActivity$1 (reload).
        this.statusView.config(new StatusViewBuilder.Builder().setEmptyip("当前组织下暂无录像机")
                .setEmptyRetryText("添加录像机").showEmptyRetry(true)
                .showErrorRetry(true)
                .setOnEmptyRetryClickListener(new DeviceListActivity$2(this))
                .setOnErrorRetryClickListener(new DeviceListActivity$1(this)).build());
        // The instance is not kept here. The presenter field is set only through setPresenter, so
        // every presenter call in this class depends on that callback having run.
        new DeviceListPresenter(this);
    }

    @Override
    protected void initView() {
        // Binding must come first, because setupRefreshView dereferences the bound
        // pullToRefreshRecyclerView.
        ButterKnife.bind(this);
        setupRefreshView();
    }

    /**
     * 初始化刷新列表
     */
    private void setupRefreshView() {
        pullToRefreshRecyclerView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean headerOrFooter, PullToRefreshBase.Orientation orientation) {
                // headerOrFooter true asks for the pull-down header; false asks for the load-more
                // footer.
                if (headerOrFooter) {
                    return new PullToRefreshHeader(DeviceListActivity.this);
                } else {
                    return new PullToRefreshFooter(DeviceListActivity.this);
                }
            }
        });
        // BOTH enables pull-down and pull-up; isPullDown tells the listener which gesture fired.
        pullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView, boolean isPullDown) {
                // With a non-zero org id the gesture direction goes to refreshList. When getOrgId
                // returns 0, either gesture calls start() instead, the same branch the error-retry
                // listener takes.
                if (presenter.getOrgId() != 0) {
                    presenter.refreshList(isPullDown);
                } else {
                    presenter.start();
                }
            }
        });

        RecyclerView recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new DeviceListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setPresenter(DeviceListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @OnClick({R2.id.tvNavTittle, R2.id.flNavBack, R2.id.llSearch})
    public void onClick(View view) {
        // A title tap calls loadMore only while the title is visible. A back tap closes the
        // activity, and a search-bar tap opens DeviceListSearchActivity by route.
        int id = view.getId();
        if (id == R.id.tvNavTittle) {
            if (tvNavTittle.getVisibility() == View.VISIBLE) {
                presenter.loadMore();
            }
        } else if (id == R.id.flNavBack) {
            finish();
        } else if (id == R.id.llSearch) {
            ARouter.getInstance()
                    .build("/linking/DeviceListSearchActivity")
                    .navigation();
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Only a result with the choose-organization request code, the matching result code and
     * non-null data is handled. The organization is read from the "EXTRA_ORG_BEAN" parcelable and
     * passed to selectOrganization only when present; every other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 选择组织返回
        if (requestCode == LinkingNavigator.IntentCode.REQUEST_CHOOSE_ORG && resultCode == LinkingNavigator.IntentCode.RESULT_CHOOSE_ORG && data != null) {
            //接收选择的组织
            OrganizationBean organization = data.getParcelableExtra("EXTRA_ORG_BEAN");
            if (organization != null) {
                presenter.selectOrganization(organization);
            }
        }
    }

    @Override
    public void updateData(List<DeviceInfoBean> list, String msg) {
        // A null or empty list shows the empty page, whose retry adds a recorder. Otherwise the
        // content view is shown and the adapter receives the list together with msg.
        if(list != null && list.size()>0){
            showContentView();
            adapter.setDevices(list, msg);
        }else{
            showEmptyView();
        }
    }

    @Override
    public void updateDataFail() {
        // The error page's retry button runs DeviceListActivity$1, which reloads the list.
        showErrorView();
    }

    @Override
    public void onRefreshComplete() {
        // Ends the header or footer loading state once the presenter finishes a request.
        pullToRefreshRecyclerView.onRefreshComplete();
    }

    @Override
    public void setLoadMoreEnable(boolean isEnable) {
        // Turns the pull-up footer on or off, so the presenter decides whether loading more is
        // offered.
        pullToRefreshRecyclerView.setFooterRefreshEnabled(isEnable);
    }

    /**
     * Runs on the main thread. A deleted device and a deleted channel both pass only the device
     * serial to selectDevice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteDeviceEvent event) {
        presenter.selectDevice(event.deviceSerial);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteChannelEvent event) {
        presenter.selectDevice(event.deviceSerial);
    }

    /**
     * A rename passes the serial and the new name to searchDevices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ModifyDeviceNameEvent event) {
        presenter.searchDevices(event.deviceSerial, event.deviceName);
    }
}
