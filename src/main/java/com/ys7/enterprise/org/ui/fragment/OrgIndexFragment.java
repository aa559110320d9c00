/*
 * Shows the current organization as a pull-to-refresh list and sends refresh requests and member
 * and company events to an OrgIndexContract.Presenter, which returns dto lists through update.
 * initData constructs an OrgIndexPresenter with this view, but the presenter field is assigned
 * only through setPresenter. Resume, pulls, bus events and the error-retry listener
 * OrgIndexFragment$5 all end in presenter.setRefreshing. A null or one-item list, or a company id
 * of 0, shows the empty view, whose retry button (OrgIndexFragment$4) opens company creation.
 */
package com.ys7.enterprise.org.ui.fragment;

import android.content.Context;
import android.os.Build;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ys7.enterprise.core.event.CompanyListRefreshEvent;
import com.ys7.enterprise.core.event.CurrentCompanyRefreshEvent;
import com.ys7.enterprise.core.ui.YsBaseAdapter;
import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.ui.YsBaseFragment;
import com.ys7.enterprise.core.ui.YsDtoStyle;
import com.ys7.enterprise.core.ui.statusView.StatusViewBuilder;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.IPullToRefresh;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.LoadingLayout;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshBase;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshFooter;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshHeader;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ys7.enterprise.core.util.AndroidUtil;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.custom.CustomUtil;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.R2;
import com.ys7.enterprise.org.event.MemberAddEvent;
import com.ys7.enterprise.org.event.MemberModifyEvent;
import com.ys7.enterprise.org.event.MemberRemoveEvent;
import com.ys7.enterprise.org.ui.adapter.orgindex.OrgCurrentItemDto;
import com.ys7.enterprise.org.ui.adapter.orgindex.OrgCurrentItemHolder;
import com.ys7.enterprise.org.ui.adapter.orgindex.SearchDto;
import com.ys7.enterprise.org.ui.adapter.orgindex.SearchHolder;
import com.ys7.enterprise.org.ui.contract.OrgIndexContract;
import com.ys7.enterprise.org.ui.presenter.OrgIndexPresenter;
import com.ys7.enterprise.org.util.OrgCacheUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrgIndexFragment extends YsBaseFragment implements OrgIndexContract.View {
    @BindView(R2.id.pullToRefreshRecyclerView) PullToRefreshRecyclerView pullToRefreshRecyclerView;

    OrgIndexContract.Presenter presenter;
    private YsBaseAdapter adapter;

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        // The status view is tied to the list, so the empty and error states replace it. The
        // empty-retry label appends the edition label from CustomUtil.
        setStatusView(R.id.pullToRefreshRecyclerView);
        statusView.config(new StatusViewBuilder.Builder()
                .showEmptyRetry(true)
                .setEmptyip("请先创建/加入组织").setEmptyRetryText("立即创建"+CustomUtil.getEditionLabel())
                .setOnErrorRetryClickListener(new OrgIndexFragment$5(this))
                .setOnEmptyRetryClickListener(new OrgIndexFragment$4(this)).build());
       // This line does not store the new instance; only setPresenter assigns the presenter field.
       new OrgIndexPresenter(this);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_org_fragment_index;
    }

    @Override
    protected void initView() {
        // Binding has to come before any use of pullToRefreshRecyclerView below, which is null
        // until then.
        ButterKnife.bind(this, getView());
        if (Build.VERSION.SDK_INT >= 19) {
            // On API 19 and above, the root view gets top padding equal to
            // AndroidUtil.getNavigationBarHeight.
            getView().setPadding(0, AndroidUtil.getNavigationBarHeight(getActivity()), 0, 0);
        }
        pullToRefreshRecyclerView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean isHeader, PullToRefreshBase.Orientation orientation)
            {
                // Both loading layouts are built with the activity as context rather than with the
                // context passed in.
                if (isHeader) {
                    return new PullToRefreshHeader(getActivity());
                } else {
                    return new PullToRefreshFooter(getActivity());
                }
            }
        });
        // BOTH enables a pull-down at the header and a pull-up at the footer; setLoadMoreEnable
        // can later switch the footer off.
        pullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<RecyclerView>(){
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView, boolean isHeader)
            {
                // Only a header pull clears OrgCacheUtil, and it does so before the presenter is
                // asked to refresh. A footer pull passes false and leaves the cache alone.
                if (isHeader) {
                    OrgCacheUtil.clear();
                }
                presenter.setRefreshing(isHeader);
            }
        });
        RecyclerView mainListView = pullToRefreshRecyclerView.getRefreshableView();
        mainListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each YsDtoStyle maps a dto class to its row layout and holder, so the list can mix
        // OrgCurrentItemDto and SearchDto rows.
        mainListView.setAdapter(adapter = new YsBaseAdapter(getActivity(), new ArrayList<YsDtoStyle>(){{
            add(new YsDtoStyle(OrgCurrentItemDto.class, R.layout.ys_org_index_fragment_company_item, OrgCurrentItemHolder.class));
            add(new YsDtoStyle(SearchDto.class, R.layout.ys_org_item_index_search, SearchHolder.class));
        }}));
    }

    @Override
    public void showLoadErrorView() {
        showErrorView();
    }

    @Override
    public void update(List<YsBaseDto> dtoList) {
        // One dto or fewer counts as empty. A list of size 1 shows the empty view and leaves the
        // adapter's previous rows in place, while a list of size 2 shows content.
        if (dtoList == null || dtoList.size() <= 1) {
            showEmptyView();
        } else {
            showContentView();
            adapter.update(dtoList);
        }
    }

    @Override
    public void setPresenter(OrgIndexContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        // Only the footer pull-up is toggled; the header pull-to-refresh stays enabled.
        pullToRefreshRecyclerView.setFooterRefreshEnabled(enable);
    }

    @Override
    public void onRefreshComplete() {
        pullToRefreshRecyclerView.onRefreshComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With a company id of 0 the empty view is shown and no request is made. Otherwise every
        // resume triggers a header-style refresh.
        if (CompanyData.get().companyId == 0) {
            showEmptyView();
        } else {
            presenter.setRefreshing(true);
        }
    }

    /**
     * Member events are delivered on the main thread and passed to the presenter unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MemberAddEvent event) {
        presenter.onMemberAdded(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MemberModifyEvent event) {
        presenter.onMemberModified(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MemberRemoveEvent event) {
        presenter.onMemberRemoved(event);
    }

    /**
     * Either company refresh event reloads the list as a header pull would, but without clearing
     * OrgCacheUtil.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyRefreshEvent(CurrentCompanyRefreshEvent event) {
        presenter.setRefreshing(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyRefreshEvent(CompanyListRefreshEvent event) {
        presenter.setRefreshing(true);
    }

    @Override
    public void finish() {

    }
}
