/*
 * Picker screen that shows a department tree built from path, title and choosable rows. ARouter
 * injects the company id, own organization id, starting organization and organization type.
 * initData creates the presenter, which registers itself through setPresenter, and asks it to load
 * departments. Row clicks and selections arrive as TreeNode callbacks and are passed to the
 * presenter. The presenter then pushes new lists, refreshes single rows and toggles the confirm
 * button through this view. Confirm handling lives entirely in the presenter.
 */
package com.ys7.enterprise.org.ui;

import android.content.Context;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.YsBaseAdapter;
import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.ui.YsDtoStyle;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.IPullToRefresh;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.LoadingLayout;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshBase;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshFooter;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshHeader;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.R2;
import com.ys7.enterprise.org.ui.adapter.com.OnChildClickListener;
import com.ys7.enterprise.org.ui.adapter.com.OnChooseListener;
import com.ys7.enterprise.org.ui.adapter.com.TreeNode;
import com.ys7.enterprise.org.ui.adapter.com.dto.ComPathDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentChooseDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentTitleDTO;
import com.ys7.enterprise.org.ui.adapter.com.holder.ComPathHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.DepartmentChooseHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.DepartmentTitleHolder;
import com.ys7.enterprise.org.ui.contract.DepartmentChooseContract;
import com.ys7.enterprise.org.ui.presenter.DepartmentChoosePresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/org/DepartmentChooseActivity")
public class DepartmentChooseActivity extends YsBaseActivity implements DepartmentChooseContract
        .View, OnChildClickListener, OnChooseListener {
    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    private YsBaseAdapter adapter;
    @Autowired(name = "EXTRA_COMPANY_ID")
    long companyId;
    /**
     * Defaults to 0 when the route omits EXTRA_SELF_ORG_ID; it is passed unchanged to
     * loadDepartment.
     */
    @Autowired(name = "EXTRA_SELF_ORG_ID")
    long selfId;
    /**
     * May be null, for example when DepartmentAddActivity omits it because the requested type
     * differs; it is handed to the presenter as-is.
     */
    @Autowired(name = "EXTRA_ORG_BEAN")
    OrgBean currentOrg;
    @Autowired(name = "EXTRA_ORG_TYPE")
    int orgType;
    @BindView(R2.id.btnConfirm)
    Button btnConfirm;
    private DepartmentChooseContract.Presenter presenter;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_org_activity_choose_departmrnt;
    }

    @Override
    protected void initData() {
        // Injection must come first so the presenter receives the routed orgType.
        ARouter.getInstance().inject(this);
        // the presenter registers itself through setPresenter
        new DepartmentChoosePresenter(this, orgType);
        // Results reach the list through update, which needs the adapter created in initView.
        presenter.loadDepartment(currentOrg, companyId, selfId);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        pullToRefreshRecyclerView.setLoadingLayoutCreator(new PullToRefreshBase
                .LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean headerOrFooter, PullToRefreshBase
                    .Orientation orientation) {
                // headerOrFooter true builds the pull-down header; false builds the footer.
                return headerOrFooter ? new PullToRefreshHeader(DepartmentChooseActivity.this)
                        : new PullToRefreshFooter(DepartmentChooseActivity.this);
            }
        });
        // Pulling is disabled, so the refresh listener below only runs if the mode is changed.
        pullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.DISABLED);
        pullToRefreshRecyclerView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView,
                                  boolean headerOrFooter) {
                // Only a header refresh reloads data; a footer refresh is ignored.
                if (headerOrFooter) {
                    presenter.loadData();
                }
            }
        });
        RecyclerView recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Registers three row kinds; a DTO of any other class has no layout to render.
        recyclerView.setAdapter(adapter = new YsBaseAdapter(this, new ArrayList<YsDtoStyle>() {{
            add(new YsDtoStyle(ComPathDTO.class, R.layout.ys_org_item_department_path,
                    ComPathHolder.class));
            add(new YsDtoStyle(DepartmentTitleDTO.class, R.layout
                    .ys_org_item_department_title, DepartmentTitleHolder.class));
            add(new YsDtoStyle(DepartmentChooseDTO.class, R
                    .layout.ys_org_item_department_choose, DepartmentChooseHolder.class));
        }}));
    }

    @Override
    public void update(List<YsBaseDto> dtoList) {
        // The list is passed straight through, with no empty-state handling on this screen.
        adapter.update(dtoList);
    }

    @Override
    public void notifyItemChanged(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void setButtonEnable(boolean enable) {
        // The presenter decides when a valid choice exists and enables confirm.
        btnConfirm.setEnabled(enable);
    }

    @OnClick(R2.id.btnConfirm)
    public void onViewClicked() {
        presenter.onConfirm();
    }

    @Override
    public void onChildClick(TreeNode node) {
        presenter.onChildClicked(node);
    }

    @Override
    public void onChildClicked(TreeNode node) {
        presenter.onChildClicked(node);
    }

    @Override
    public void onNodeSelected(TreeNode node) {
        // Selecting a node is reported separately from clicking it, so the presenter can tell
        // choosing apart from navigating.
        presenter.onNodeSelected(node);
    }

    @Override
    public void setPresenter(DepartmentChooseContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
