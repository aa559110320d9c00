/*
 * Lists the companies the user belongs to in a pull-to-refresh list, with a button that opens
 * company creation. Loading sits behind MyCompanyContract.Presenter, stored through setPresenter.
 * Header pulls, footer pulls, the error retry and CompanyListRefreshEvent all call
 * presenter.loadCompanyList. Results come back through the contract methods updateData,
 * updateDataFail, setLoadMoreEnable and onRefreshComplete.
 */
package com.ys7.enterprise.workbench.ui;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.event.CompanyListRefreshEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.statusView.StatusViewBuilder;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.IPullToRefresh;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.LoadingLayout;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshBase;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshFooter;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshHeader;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ys7.enterprise.custom.CustomUtil;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.ui.adapter.CompanyListAdapter;
import com.ys7.enterprise.workbench.ui.contract.MyCompanyContract;
import com.ys7.enterprise.workbench.ui.presenter.MyCompanyPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/workbench/MyCompanyInfoActivity")
public class MyCompanyInfoActivity extends YsBaseActivity implements MyCompanyContract.View {


    @BindView(R2.id.recyclerView)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R2.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R2.id.tvComfirm)
    Button tvComfirm;
    @BindView(R2.id.mTvTitleBar)
    YsTitleBar mTvTitleBar;

    private CompanyListAdapter adapter;
    /**
     * Package-private so that MyCompanyInfoActivity$1 can read it; it stays null until
     * setPresenter is called.
     */
    MyCompanyContract.Presenter presenter;


    @Override
    protected int provideLayoutId() {
        return R.layout.ys_workbench_activity_my_company;
    }


    @Override
    protected void initData() {

        setStatusView(R.id.recyclerView);
        // The empty state has no retry, while the error retry reloads through the single-click
        // hook.
        statusView.config(new StatusViewBuilder.Builder()
                .setEmptyip("您还没有加入任何组织")
                .showEmptyRetry(false)
                .setOnErrorRetryClickListener(new MyCompanyInfoActivity$1(this))
                .build());
        // The new presenter is not stored here; the presenter field is filled only through
        // setPresenter.
        new MyCompanyPresenter(this);

    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setupRefreshView();
        // The title and the button text both use CustomUtil's edition label, prefixed with 我的 and
        // 创建.
        mTvTitleBar.setTitle("我的"+ CustomUtil.getEditionLabel());
        tvComfirm.setText("创建"+CustomUtil.getEditionLabel());
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void setPresenter(MyCompanyContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyRefreshEvent(CompanyListRefreshEvent event) {
        presenter.loadCompanyList(true);
    }


    private void setupRefreshView() {

        // The header slot gets a PullToRefreshHeader and the footer slot a PullToRefreshFooter,
        // both built on this activity.
        pullToRefreshRecyclerView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean header, PullToRefreshBase.Orientation orientation) {
                if (header) {
                    return new PullToRefreshHeader(MyCompanyInfoActivity.this);
                }
                return new PullToRefreshFooter(MyCompanyInfoActivity.this);
        }
        });

        // BOTH enables pulling at top and bottom, and setLoadMoreEnable can later switch the
        // footer off.
        pullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView, boolean fromHeader) {
                // fromHeader is true for a pull from the top and false for the footer, and is
                // passed straight to the presenter.
                presenter.loadCompanyList(fromHeader);
            }
        });

        RecyclerView recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CompanyListAdapter(this);
        recyclerView.setAdapter(adapter);

    }


    @Override
    public void setLoadMoreEnable(boolean enable) {
        pullToRefreshRecyclerView.setFooterRefreshEnabled(enable);
    }

    @Override
    public void updateData(List<CompanyBean> data) {
        // A list with zero items shows the empty view without updating the adapter, so rows from
        // an earlier load stay in the adapter while hidden.
        if (data.size() > 0){
            showContentView();
            adapter.update(data);
        }else {
            showEmptyView();
        }
    }


    @Override
    public void onRefreshComplete() {
        pullToRefreshRecyclerView.onRefreshComplete();
    }

    @Override
    public void updateDataFail() {
        // The error view's retry calls loadCompanyList(true).
        showErrorView();
    }

    @OnClick({R2.id.tvComfirm})
    public void onViewClicked() {
        // This screen waits for no result; reloads come from CompanyListRefreshEvent or a pull.
        ARouter.getInstance().build("/workbench/CreateCompanyActivity").navigation();
    }
}
