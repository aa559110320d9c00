package com.ys7.enterprise.org.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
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
import com.ys7.enterprise.core.util.ScreenOrientationController;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.http.response.org.OrgMemberBean;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.R2;
import com.ys7.enterprise.org.event.MemberAddEvent;
import com.ys7.enterprise.org.event.MemberModifyEvent;
import com.ys7.enterprise.org.event.MemberRemoveEvent;
import com.ys7.enterprise.org.ui.adapter.com.OnChildClickListener;
import com.ys7.enterprise.org.ui.adapter.com.OnMemberChildClickListener;
import com.ys7.enterprise.org.ui.adapter.com.TreeNode;
import com.ys7.enterprise.org.ui.adapter.com.dto.BigDividerDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.ComPathDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentEmptyDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DividerDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.EmptyDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.MemberDTO;
import com.ys7.enterprise.org.ui.adapter.com.holder.BigDividerHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.ComPathHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.DepartmentEmptyHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.DepartmentHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.DividerHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.EmptyHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.ExternalMemberHolder;
import com.ys7.enterprise.org.ui.contract.CompanyDetailContract;
import com.ys7.enterprise.org.ui.presenter.CompanyDetailPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The organisation tree of the user's own company: the path, the departments and the members of
 * the current department; buttons go up a level, edit the department and add people or
 * departments.
 */
@Route(path = "/org/CompanyDetailActivity")
public class CompanyDetailActivity extends YsBaseActivity implements CompanyDetailContract.View, OnChildClickListener, OnMemberChildClickListener {
    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R2.id.ivAdd)
    CardView ivAdd;
    @BindView(R2.id.ivBack)
    CardView ivBack;
    @BindView(R2.id.ivEdit)
    CardView ivEdit;
    @Autowired(name = "EXTRA_COMPANY_BEAN")
    CompanyBean companyBean;
    @Autowired(name = "EXTRA_ORG_BEAN")
    OrgBean orgBean;

    private CompanyDetailContract.Presenter presenter;
    private YsBaseAdapter adapter;
    private ScreenOrientationController orientationController;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_org_activity_company_detail;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        titleBar.setNavRight("搜索");
        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openSearch();
            }
        });
        pullToRefreshRecyclerView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean isHeader, PullToRefreshBase.Orientation orientation) {
                return isHeader ? new PullToRefreshHeader(CompanyDetailActivity.this) : new PullToRefreshFooter(CompanyDetailActivity.this);
            }
        });
        pullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView, boolean isHeader) {
                if (isHeader) {
                    presenter.clearCache();
                    presenter.onOrgChanged(null);
                } else {
                    presenter.loadOrgTree();
                }
            }
        });
        RecyclerView recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new YsBaseAdapter(this, new ArrayList<YsDtoStyle>() {
            {
                add(new YsDtoStyle(ComPathDTO.class, R.layout.ys_org_item_department_path, ComPathHolder.class));
                add(new YsDtoStyle(DepartmentDTO.class, R.layout.ys_org_item_department, DepartmentHolder.class));
                add(new YsDtoStyle(MemberDTO.class, R.layout.ys_org_item_member, ExternalMemberHolder.class));
                add(new YsDtoStyle(BigDividerDTO.class, R.layout.ys_org_item_big_divider, BigDividerHolder.class));
                add(new YsDtoStyle(DepartmentEmptyDTO.class, R.layout.ys_org_item_empty, DepartmentEmptyHolder.class));
                add(new YsDtoStyle(EmptyDTO.class, R.layout.ys_org_empty_layout, EmptyHolder.class));
                add(new YsDtoStyle(DividerDTO.class, R.layout.ys_org_item_divider, DividerHolder.class));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        new CompanyDetailPresenter(this, companyBean, 0);
        presenter.onOrgChanged(orgBean);
    }

    @OnClick({R2.id.ivBack, R2.id.ivAdd, R2.id.ivEdit})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            presenter.backToParent();
        } else if (id == R.id.ivAdd) {
            new AlertDialog.Builder(this)
                    .setItems(new String[]{"添加成员", "添加子部门", "成员审核"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 0) {
                                presenter.openAddMember();
                            } else if (which == 1) {
                                presenter.openAddDepartment();
                            } else {
                                presenter.openAuditList();
                            }
                        }
                    }).show();
        } else if (id == R.id.ivEdit) {
            presenter.openModifyDepartment();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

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

    @Override
    public void onChildClick(TreeNode treeNode) {
        presenter.onNodeClicked(treeNode);
    }

    @Override
    public void onMemberChildClick(OrgMemberBean member) {
        ARouter.getInstance().build("/org/MemberDetailActivity")
                .withParcelable("EXTRA_MEMBER_BEAN", member)
                .withLong("EXTRA_COMPANY_ID", companyBean.companyId)
                .withInt("EXTRA_TYPE", companyBean.userType)
                .navigation();
    }

    @Override
    public void setPresenter(CompanyDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void update(List<YsBaseDto> list) {
        adapter.update(list);
        presenter.refreshButtons();
    }

    @Override
    public void notifyItemChanged(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void onRefreshComplete() {
        pullToRefreshRecyclerView.onRefreshComplete();
    }

    @Override
    public void setLoadMoreEnable(boolean loadMore) {
        pullToRefreshRecyclerView.setFooterRefreshEnabled(loadMore);
    }

    @Override
    public void enableSensorOrientation() {
        if (orientationController == null) {
            orientationController = new ScreenOrientationController(this, 3);
        }
        orientationController.enableSensorOrientation();
    }

    @Override
    public void showAddButton(boolean show) {
        ivAdd.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEditButton(boolean show) {
        ivEdit.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBackButton(boolean show) {
        ivBack.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(String title) {
        titleBar.setTitle(title);
    }
}
