/*
 * Lets the user pick an organization from a tree. initData injects the route extra, creates the
 * presenter, builds the pull-to-refresh tree list and asks the presenter for the starting
 * organization. The presenter then drives the view through the contract methods: title, OK button
 * state, tree updates and the current org id. OK returns the presenter's result Intent to the
 * caller. orgId starts as the routed id and currentOrgId tracks the one shown, and comparing them
 * decides how a pull reloads.
 */
package com.ys7.enterprise.linking.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.router.LinkingNavigator;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.IPullToRefresh;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.LoadingLayout;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshBase;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshFooter;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshHeader;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.R2;
import com.ys7.enterprise.linking.ui.adapter.OrgAdapter;
import com.ys7.enterprise.linking.ui.contract.OrganizationContract;
import com.ys7.enterprise.linking.ui.presenter.OrganizationPresenter;
import com.ys7.enterprise.linking.ui.widget.tree.TreeNode;

/**
 * 通过树形结构展示组织信息
 */
@Route(path = "/linking/OrganizationActivity")
public class OrganizationActivity extends LinkingBaseActivity implements OrganizationContract.View {
    @BindView(R2.id.ivClose)
    View ivClose;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R2.id.btnOk)
    Button btnOk;

    /**
     * Assigned only through setPresenter. initData uses it right after constructing
     * OrganizationPresenter with this view.
     */
    private OrganizationContract.Presenter presenter;
    private OrgAdapter orgAdapter;
    /**
     * Filled by ARouter inject in initData from the EXTRA_FLAG_ORGID extra. onNodeClick later
     * replaces it with the id of a clicked node's first child.
     */
    @Autowired(name = "EXTRA_FLAG_ORGID")
    long orgId;
    /**
     * The organization currently shown. It starts equal to orgId and the presenter changes it
     * through setOrgId.
     */
    long currentOrgId;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_organization;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Must run before orgId is read below, or orgId stays at its default of 0.
        ARouter.getInstance().inject(this);
        new OrganizationPresenter(this);
        // IS_DEV falls back to 0 when the extra is absent.
        presenter.selectTab(getIntent().getIntExtra("IS_DEV", 0));
        // initList runs after the presenter exists, because it calls presenter.getOrgTitleRes()
        // and its listeners call the presenter.
        initList();
        ivClose.setVisibility(View.VISIBLE);
        // Both ids start equal, so a pull before any navigation reloads with false.
        currentOrgId = orgId;
        presenter.loadOrganization(currentOrgId, false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R2.id.ivClose, R2.id.btnOk})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivClose) {
            finish();
        } else if (id == R.id.btnOk) {
            // The caller must check for this result code. The data intent is built by the presenter.
            setResult(LinkingNavigator.IntentCode.RESULT_CHOOSE_ORG, presenter.getResultIntent());
            finish();
        }
    }

    @Override
    public void onRefreshComplete() {
        pullToRefreshRecyclerView.onRefreshComplete();
    }

    @Override
    public void setButtonEnable(boolean enable) {
        btnOk.setEnabled(enable);
    }

    @Override
    public void setOrgTitle(int orgTitleId) {
        tvTitle.setText(orgTitleId);
    }

    @Override
    public void setOrgId(long orgId) {
        // Only stores the id and leaves the list alone. The refresh listener reads it on the next
        // pull.
        this.currentOrgId = orgId;
    }

    @Override
    public void updateTree(TreeNode addNode) {
        orgAdapter.updateTree(addNode);
    }

    @Override
    public void toggleNode(TreeNode node) {
        orgAdapter.toggleNode(node);
    }

    private void initList() {
        pullToRefreshRecyclerView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean headerOrFooter, PullToRefreshBase.Orientation orientation) {
                // A true flag gives the header layout and false gives the footer, both built with
                // this activity as context.
                if (headerOrFooter) {
                    return new PullToRefreshHeader(OrganizationActivity.this);
                } else {
                    return new PullToRefreshFooter(OrganizationActivity.this);
                }
            }
        });
        pullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.PULL_FROM_START);
        pullToRefreshRecyclerView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView, boolean fromUser) {
                //如果离开当前组织,从某个组织中下拉,则重新拉取该组织
                //如果正位于当前组织,则显示
                if (currentOrgId != orgId) {
                    // For example, orgId 5 with currentOrgId 12 reloads 12 with true, while equal
                    // ids reload with false.
                    presenter.loadOrganization(currentOrgId, true);
                } else {
                    presenter.loadOrganization(currentOrgId, false);
                }
            }
        });
        RecyclerView recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        orgAdapter = new OrgAdapter(this,
                presenter.getOrgTitleRes(),
                new OrgAdapter.OnChildClickListener() {
                    @Override
                    public void onNodeClick(TreeNode clickNode) {
                        // A leaf node with null or empty children leaves orgId unchanged.
                        // Otherwise orgId becomes the first child's id, which the refresh check
                        // then compares against currentOrgId.
                        if (clickNode.getChildren() != null && clickNode.getChildren().size() > 0) {
                            orgId =  clickNode.getChildren().get(0).getData().id;
                        }
                        // The presenter receives every click, leaf or not, after orgId has been
                        // updated.
                        presenter.onNodeClick(clickNode);
                    }

                    @Override
                    public void onNodeToggle(TreeNode toggleNode) {
                        presenter.onNodeToggle(toggleNode);
                    }
                });
        recyclerView.setAdapter(orgAdapter);
    }

    @Override
    public void setPresenter(OrganizationContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
