/*
 * Shows an organization tree in a pull-to-refresh list and, on OK, posts the chosen organization.
 * newInstance puts a starting org id and an initRefresh flag in the arguments. initData reads
 * them, creates the presenter and builds the list. If initRefresh is set, it loads the root when
 * the id is 0 and that organization otherwise. argOrgId and currentOrgId track the starting and
 * current organization. The presenter moves currentOrgId through setOrgId, node clicks can replace
 * argOrgId, and refreshes compare the two to pick isClean.
 */
package com.ys7.enterprise.linking.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.event.OrgGroupSelectedEvent;
import com.ys7.enterprise.core.ui.YsBaseFragment;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.IPullToRefresh;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.LoadingLayout;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshBase;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshFooter;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshHeader;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ys7.enterprise.http.response.app.OrganizationBean;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.R2;
import com.ys7.enterprise.linking.ui.adapter.OrgAdapter;
import com.ys7.enterprise.linking.ui.contract.OrganizationContract;
import com.ys7.enterprise.linking.ui.presenter.OrganizationPresenter;
import com.ys7.enterprise.linking.ui.widget.tree.TreeNode;
import com.ys7.enterprise.tools.SPUtil;

import org.greenrobot.eventbus.EventBus;

public class OrganizationFragment extends YsBaseFragment implements OrganizationContract.View {
    @BindView(R2.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R2.id.btnOk)
    Button btnOk;

    private OrgAdapter adapter;
    private OrganizationContract.Presenter presenter;
    private boolean initRefresh = true; // 是否初始化刷新
    /**
     * Starting organization, 0 meaning root level; a click on a node with children replaces it
     * with the first child's id.
     */
    long argOrgId;
    /**
     * Organization currently shown: copied from argOrgId in initData, later set by the presenter
     * via setOrgId, and reloaded on pull-to-refresh.
     */
    long currentOrgId;

    public static OrganizationFragment newInstance(long orgId, boolean initRefresh) {
        Bundle bundle = new Bundle();
        bundle.putLong("orgId", orgId);
        bundle.putBoolean("initRefresh", initRefresh);
        OrganizationFragment fragment = new OrganizationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_fragment_organization;
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        // Without arguments, argOrgId stays 0 and initRefresh keeps its default true, so a bare
        // fragment loads the root organizations.
        if (args != null) {
            argOrgId = args.getLong("orgId");
            initRefresh = args.getBoolean("initRefresh");
        }
        ARouter.getInstance().inject(this);
        // The presenter reaches the field only through setPresenter, and initRefreshList calls
        // presenter.getOrgTitleRes(), so it must be set by the time this constructor returns.
        new OrganizationPresenter(this);
        // This configures pullToRefreshRecyclerView, so the ButterKnife binding in initView must
        // already be done.
        initRefreshList();
        currentOrgId = argOrgId;
        if (initRefresh) {
            // For example, newInstance(0, true) calls loadRootOrganizations(true), newInstance(42,
            // true) calls loadOrganization(42, false), and initRefresh false loads nothing until
            // refreshData or a pull.
            if (currentOrgId == 0) {
                presenter.loadRootOrganizations(true);
            } else {
                presenter.loadOrganization(currentOrgId, false);
            }
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, getView());
    }


    private void initRefreshList() {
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
        pullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.PULL_FROM_START);
        pullToRefreshRecyclerView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView, boolean fromEmptyPage) {
                // Reloading the starting organization passes isClean false; any other passes true.
                // For example, opened at 42 it gives loadOrganization(42, false), and after
                // setOrgId(57) it gives loadOrganization(57, true).
                if (currentOrgId == argOrgId) {
                    presenter.loadOrganization(currentOrgId, false);
                } else {
                    presenter.loadOrganization(currentOrgId, true);
                }
            }
        });

        RecyclerView recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrgAdapter(getContext(), presenter.getOrgTitleRes(), new OrgAdapter.OnChildClickListener() {
            @Override
            public void onNodeClick(TreeNode node) {
                // A node with children moves argOrgId to its first child's id before the presenter
                // sees the click. That changes the refresh comparison above and refreshData's
                // choice between root and current org.
                if (node.getChildren() != null && node.getChildren().size() > 0) {
                    OrganizationBean bean = node.getChildren().get(0).getData();
                    argOrgId = bean.id;
                }
                presenter.onNodeClick(node);
            }

            @Override
            public void onNodeToggle(TreeNode node) {
                presenter.onNodeToggle(node);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setPresenter(OrganizationContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefreshComplete() {
        pullToRefreshRecyclerView.onRefreshComplete();
    }

    /**
     * The title is ignored here; the title resource only reaches the adapter through
     * getOrgTitleRes at list setup.
     */
    @Override
    public void setOrgTitle(int titleRes) {
    }

    @Override
    public void setButtonEnable(boolean enabled) {
        btnOk.setEnabled(enabled);
    }

    @Override
    public void setOrgId(long orgId) {
        this.currentOrgId = orgId;
    }

    @Override
    public void finish() {

    }

    @Override
    public void toggleNode(TreeNode parent) {
        adapter.toggleNode(parent);
    }

    @Override
    public void updateTree(TreeNode target) {
        adapter.updateTree(target);
    }

    @OnClick({R2.id.ivClose, R2.id.btnOk})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivClose) {
        } else if (id == R.id.btnOk) {
            // GroupFragment stores 2 under this same key.
            SPUtil.put("key_video_monitor_type", 1);
            // If the result Intent has no EXTRA_ORG_BEAN, no event is posted, but the activity
            // still finishes.
            OrganizationBean orgBean = presenter.getResultIntent().getParcelableExtra("EXTRA_ORG_BEAN");
            if (orgBean != null) {
                // The id is sent as a String, e.g. 42 becomes "42", just as FlutterGroupFragment
                // passes its serial String into the same event.
                EventBus.getDefault().post(new OrgGroupSelectedEvent(orgBean.name, String.valueOf(orgBean.id)));
            }
            getActivity().finish();
        }
    }

    /**
     * Public reload that does nothing until setPresenter has run. It branches on argOrgId, not
     * currentOrgId: argOrgId 0 reloads the root, otherwise currentOrgId is reloaded with isClean
     * true.
     */
    public void refreshData() {
        if (presenter == null) {
            return;
        }
        if (argOrgId == 0) {
            presenter.loadRootOrganizations(true);
        } else {
            presenter.loadOrganization(currentOrgId, true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
