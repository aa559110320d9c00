/*
 * Lists groups in a pull-to-refresh view and saves the chosen one to SPUtil. initData creates a
 * GroupPresenter with this view but does not keep it; the presenter field is filled only by
 * setPresenter. initData then wires the list: a pull from the top calls refreshGroups and a row
 * tap calls selectGroup. The OK button stores type 2 and the selected group's id, then finishes
 * the activity. initRefreshList uses views bound in initView, so initView must have run first.
 */
package com.ys7.enterprise.linking.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ys7.enterprise.core.ui.YsBaseFragment;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.IPullToRefresh;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.LoadingLayout;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshBase;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshFooter;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshHeader;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ys7.enterprise.http.response.app.GroupBean;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.R2;
import com.ys7.enterprise.linking.ui.adapter.GroupAdapter;
import com.ys7.enterprise.linking.ui.contract.GroupContract;
import com.ys7.enterprise.linking.ui.presenter.GroupPresenter;
import com.ys7.enterprise.tools.SPUtil;

/**
 * 分组fragment
 */
@Deprecated
public class GroupFragment extends YsBaseFragment implements GroupContract.View {
    @BindView(R2.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R2.id.btnOk)
    Button btnOk;

    private GroupAdapter adapter;
    private GroupContract.Presenter presenter;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_fragment_group;
    }

    @Override
    protected void initData() {
        // Any refresh, row tap or OK click dereferences presenter, so setPresenter must have been
        // called by then.
        new GroupPresenter(this);
        initRefreshList();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, getView());
    }

    private void initRefreshList() {
        // Header and footer are both built on the activity, not on the context argument.
        pullToRefreshRecyclerView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean isHeader, PullToRefreshBase.Orientation orientation) {
                if (isHeader) {
                    return new PullToRefreshHeader(getActivity());
                } else {
                    return new PullToRefreshFooter(getActivity());
                }
            }
        });
        // Only pulling from the start triggers onRefresh; nothing pages from the bottom.
        pullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.PULL_FROM_START);
        pullToRefreshRecyclerView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView, boolean fromEmptyPage) {
                // fromEmptyPage is ignored, so every pull makes the same refreshGroups call.
                presenter.refreshGroups();
            }
        });

        RecyclerView recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Row taps go to the presenter, whose getSelectedGroup is read back when OK is pressed.
        adapter = new GroupAdapter(new GroupAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupBean bean) {
                presenter.selectGroup(bean);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setPresenter(GroupContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefreshComplete() {
        pullToRefreshRecyclerView.onRefreshComplete();
    }

    @Override
    public void setButtonEnable(boolean enabled) {
        btnOk.setEnabled(enabled);
    }

    @OnClick(R2.id.btnOk)
    public void onViewClicked(View view) {
        // The @OnClick binding already limits this handler to btnOk; the id check repeats that.
        if (view.getId() == R.id.btnOk) {
            // OrganizationFragment stores 1 under this same key.
            SPUtil.put("key_video_monitor_type", 2);
            // getSelectedGroup().id is read without a null check, so this needs a group already
            // selected.
            SPUtil.put("key_video_monitor_group_serial", presenter.getSelectedGroup().id);
            getActivity().finish();
        }
    }

    @Override
    public void finish() {

    }
}
