/*
 * Screen that pages through invite messages from CompanyApi.getInviteList into a pull-to-refresh
 * RecyclerView. initView binds views and wires pull-down and pull-up to loadInviteList. initData
 * sets up the status view and starts the first load, and the error view's retry listener calls
 * loadInviteList(true) again. inviteList and pageNo are shared across callbacks: a pull-down
 * reloads page 1 and replaces the list, and a pull-up appends the next page. The footer stays
 * enabled only while loaded items are fewer than the server total.
 */
package com.ys7.enterprise.workbench.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.application.LifecycleList;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.YsBaseAdapter;
import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.ui.YsDtoStyle;
import com.ys7.enterprise.core.ui.statusView.StatusViewBuilder;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.IPullToRefresh;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.LoadingLayout;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshBase;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshFooter;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshHeader;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.CompanyApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.InviteListRequest;
import com.ys7.enterprise.http.response.workbench.InviteMessageBean;
import com.ys7.enterprise.http.response.workbench.InviteMessageListResponse;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.ui.adapter.message.InviteHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:邀请消息列表 <br>
 */
@Route(path = "/workbench/InviteListActivity")
public class InviteListActivity extends YsBaseActivity {

    @BindView(R2.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    /**
     * Items shown by the adapter; each response bean is wrapped in a YsBaseDto, and the whole list
     * is handed to adapter.update after every successful load.
     */
    private List<YsBaseDto> inviteList = new ArrayList<>();
    private YsBaseAdapter adapter;

    /**
     * This is the page number of the most recent successful request. It is 1 after a pull-down and
     * goes up by one on each successful pull-up.
     */
    private int pageNo = 1;

    @Override
    protected void initData() {
        setStatusView(R.id.pullToRefreshRecyclerView);
        statusView.config(new StatusViewBuilder.Builder()
                .setEmptyip("还没有收到任何消息哦")
                .showEmptyRetry(false)
                .setOnErrorRetryClickListener(new InviteListActivity$4(this))
                .build());
        loadInviteList(true);
    }

    @Override
    public void onBackPressed() {
        // When LifecycleList reports a size of 1, the main tab route is opened instead of closing
        // this screen.
        if (LifecycleList.getSize() == 1) {
            ARouter.getInstance().build("/mclient/MainTabActivity").navigation();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_workbench_activity_invite_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        pullToRefreshRecyclerView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean headerOrFooter, PullToRefreshBase.Orientation orientation) {
                // Header for the pull-down end and footer for the pull-up end.
                if (headerOrFooter) {
                    return new PullToRefreshHeader(InviteListActivity.this);
                } else {
                    return new PullToRefreshFooter(InviteListActivity.this);
                }
            }
        });
        pullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView, boolean isPullDown) {
                loadInviteList(isPullDown);
            }
        });

        RecyclerView recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One style maps every YsBaseDto to the invite item layout and InviteHolder.
        adapter = new YsBaseAdapter(this, new ArrayList<YsDtoStyle>() {
            {
                add(new YsDtoStyle(YsBaseDto.class, R.layout.ys_workbench_item_msg_invite, InviteHolder.class));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * isPullDown true requests page 1, and false requests pageNo + 1. With pageNo 2, a pull-up
     * asks for page 3, and pageNo becomes 3 only in onNext after response.succeed().
     */
    final void loadInviteList(final boolean isPullDown) {
        showWaitingDialog(null);
        InviteListRequest request = new InviteListRequest();
        request.setPageSize(15);
        // pageNo changes only once the request succeeds.
        final int requestPageNo = isPullDown ? 1 : pageNo + 1;
        request.setPageNo(requestPageNo);
        request.setApplyStatus("-1");
        CompanyApi.getInviteList(request, new YsCallback<InviteMessageListResponse>() {
            @Override
            public void onNext(InviteMessageListResponse response) {
                // The waiting dialog and refresh indicator are cleared first, on success and
                // failure alike.
                dismissWaitingDialog();
                pullToRefreshRecyclerView.onRefreshComplete();
                if (response.succeed()) {
                    pageNo = requestPageNo;
                    // A pull-down drops the old items before adding page 1; a pull-up keeps them
                    // and appends.
                    if (isPullDown) {
                        inviteList.clear();
                    }
                    if (response.data != null && response.data.size() > 0) {
                        showContentView();
                        for (InviteMessageBean bean : response.data) {
                            inviteList.add(new YsBaseDto(bean));
                        }
                    }
                    // The empty view shows only when nothing is loaded at all, so an empty later
                    // page leaves earlier items on screen.
                    if (inviteList.size() == 0) {
                        showEmptyView();
                    }
                    adapter.update(inviteList);
                    // Pull-up stays enabled while loaded items are fewer than page.getTotal().
                    // With a total of 40 and pages of 15, it stays on after 15 and 30 items and
                    // turns off at 40. A missing page object turns it off.
                    pullToRefreshRecyclerView.setFooterRefreshEnabled(inviteList.size() > 0
                            && response.page != null
                            && inviteList.size() < response.page.getTotal());
                } else {
                    // A refused request leaves the list and pageNo as they were and only shows the
                    // server message.
                    showContentView();
                    showToast(response.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorDealer.toastError(e);
                dismissWaitingDialog();
                pullToRefreshRecyclerView.onRefreshComplete();
                // The error view replaces the list only when nothing is loaded. Otherwise the
                // items stay and pageNo is unchanged, so the next pull-up asks for the same page.
                if (inviteList.size() == 0) {
                    showErrorView();
                }
            }
        });
    }
}
