/*
 * Shows an external company's organization tree, with its departments and members, in a
 * pull-to-refresh list, acting as the view side of a contract whose presenter holds the list
 * contents and the navigation state. initData records the company in ExternalOrgCacheUtil, builds
 * the presenter and starts loading. The presenter then pushes rows through update and the notify
 * methods. In return, the view forwards clicks, activity results and EventBus member events to the
 * presenter. Pull-down clears the presenter's cache and reloads, and pull-up requests the next
 * page. Three floating buttons, whose visibility the presenter controls, shrink while pressed:
 * ivBack goes up a level, ivAdd opens a menu dialog and ivEdit starts adding a member.
 */
package com.ys7.enterprise.org.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.ys7.enterprise.http.response.org.OrgMemberBean;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.R2;
import com.ys7.enterprise.org.event.ExternalMemberModifyEvent;
import com.ys7.enterprise.org.event.MemberAddEvent;
import com.ys7.enterprise.org.event.MemberRemoveEvent;
import com.ys7.enterprise.org.event.RefreshMemberListEvent;
import com.ys7.enterprise.org.ui.adapter.com.OnChildClickListener;
import com.ys7.enterprise.org.ui.adapter.com.OnMemberChildClickListener;
import com.ys7.enterprise.org.ui.adapter.com.TreeNode;
import com.ys7.enterprise.org.ui.adapter.com.dto.BigDividerDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentEmptyDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentTitleDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DividerDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.EmptyDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.MemberDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.MemberEmptyDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.MemberTitleDTO;
import com.ys7.enterprise.org.ui.adapter.com.holder.BigDividerHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.DepartmentEmptyHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.DepartmentHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.DepartmentTitleHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.DividerHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.EmptyHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.ExternalMemberHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.MemberEmptyHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.MemberTitleHolder;
import com.ys7.enterprise.org.ui.contract.ExternalCompanyDetailContract;
import com.ys7.enterprise.org.ui.presenter.ExternalCompanyDetailPresenter;
import com.ys7.enterprise.org.ui.widget.ExternalCompanyManageDialog;
import com.ys7.enterprise.org.util.ExternalOrgCacheUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/org/ExternalCompanyDetailActivity")
public class ExternalCompanyDetailActivity extends YsBaseActivity implements ExternalCompanyDetailContract.View, OnChildClickListener, OnMemberChildClickListener {
    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @Autowired(name = "EXTRA_COMPANY_BEAN")
    CompanyBean companyBean;
    @BindView(R2.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R2.id.ivAdd)
    CardView ivAdd;
    @BindView(R2.id.ivBack)
    CardView ivBack;
    @BindView(R2.id.ivEdit)
    CardView ivEdit;
    @BindView(R2.id.rlShade)
    RelativeLayout rlShade;
    /**
     * Created on the first call to enableSensorOrientation and reused after that.
     */
    private ScreenOrientationController orientationController;
    /**
     * Built on the first tap of ivAdd and reused on later taps.
     */
    private ExternalCompanyManageDialog manageDialog;
    /**
     * Set through setPresenter during construction in initData; every user action, refresh and
     * event below is forwarded to it.
     */
    private ExternalCompanyDetailContract.Presenter presenter;
    private YsBaseAdapter adapter;

    @Override
    public void enableSensorOrientation() {
        // Lazy creation means repeated calls share a single controller.
        if (this.orientationController == null) {
            this.orientationController = new ScreenOrientationController(this, 3);
        }
        this.orientationController.enableSensorOrientation();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_org_activity_company_detail;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // The company id and user type go into the shared cache before the presenter is created
        // and starts loading.
        ExternalOrgCacheUtil.setCompany(companyBean.companyId, companyBean.userType);
        // the presenter registers itself through setPresenter
        new ExternalCompanyDetailPresenter(this, this.companyBean, 1);
        // Works only because the constructor call just above has already assigned the presenter
        // field.
        presenter.loadData();
    }

    @Override
    protected boolean registerEventBus() {
        // Opts in to EventBus so the @Subscribe handlers below receive member events.
        return true;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        titleBar.setNavRight("");
        pullToRefreshRecyclerView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean isHeader, PullToRefreshBase.Orientation direction) {
                return (isHeader ? new PullToRefreshHeader(ExternalCompanyDetailActivity.this) : new PullToRefreshFooter(ExternalCompanyDetailActivity.this));
            }
        });
        // BOTH enables pull-down and pull-up; pull-up can later be switched off through
        // setLoadMoreEnable.
        pullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView, boolean isDropDown) {
                // Pull-down does a full reload after clearing the presenter's cache; pull-up only
                // appends the next page.
                if (isDropDown) {
                    ExternalCompanyDetailActivity.this.presenter.clearCache();
                    ExternalCompanyDetailActivity.this.presenter.loadData();
                } else {
                    ExternalCompanyDetailActivity.this.presenter.loadNextPage();
                }

            }
        });
        RecyclerView recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Row types for the adapter: each entry pairs a DTO class with the layout and holder that
        // draw it. Member rows use ExternalMemberHolder, and the member and department empty rows
        // share one layout but have different holders.
        adapter = new YsBaseAdapter(this, new ArrayList<YsDtoStyle>() {
            {
                this.add(new YsDtoStyle(DepartmentDTO.class, R.layout.ys_org_item_department, DepartmentHolder.class));
                this.add(new YsDtoStyle(DepartmentTitleDTO.class, R.layout.ys_org_item_department_title, DepartmentTitleHolder.class));
                this.add(new YsDtoStyle(MemberDTO.class, R.layout.ys_org_item_member, ExternalMemberHolder.class));
                this.add(new YsDtoStyle(MemberTitleDTO.class, R.layout.ys_org_item_member_title, MemberTitleHolder.class));
                this.add(new YsDtoStyle(BigDividerDTO.class, R.layout.ys_org_item_big_divider, BigDividerHolder.class));
                this.add(new YsDtoStyle(MemberEmptyDTO.class, R.layout.ys_org_item_empty, MemberEmptyHolder.class));
                this.add(new YsDtoStyle(DepartmentEmptyDTO.class, R.layout.ys_org_item_empty, DepartmentEmptyHolder.class));
                this.add(new YsDtoStyle(EmptyDTO.class, R.layout.ys_org_empty_layout, EmptyHolder.class));
                this.add(new YsDtoStyle(DividerDTO.class, R.layout.ys_org_item_divider, DividerHolder.class));
            }
        });
        recyclerView.setAdapter(adapter);
        // shrinks the button while pressed and restores it on release
        View.OnTouchListener scaleListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AnimatorSet visibleStateSet;
                ObjectAnimator animatorScaleX;
                ObjectAnimator animatorScaleY;
                switch(event.getAction()) {
                    // ACTION_DOWN shrinks the button from full size to 80% over 150 ms.
                    case 0:
                        visibleStateSet = new AnimatorSet();
                        animatorScaleX = ObjectAnimator.ofFloat(v, "scaleX", new float[]{1.0F, 0.8F});
                        animatorScaleY = ObjectAnimator.ofFloat(v, "scaleY", new float[]{1.0F, 0.8F});
                        visibleStateSet.setDuration(150L);
                        visibleStateSet.play(animatorScaleX).with(animatorScaleY);
                        visibleStateSet.start();
                        break;
                    case 1:
                        visibleStateSet = new AnimatorSet();
                        // ACTION_UP starts from whatever scale the press animation had reached, so
                        // an early release grows back smoothly to 1.0 instead of jumping.
                        animatorScaleX = ObjectAnimator.ofFloat(v, "scaleX", new float[]{v.getScaleX(), 1.0F});
                        animatorScaleY = ObjectAnimator.ofFloat(v, "scaleY", new float[]{v.getScaleY(), 1.0F});
                        visibleStateSet.setDuration(150L);
                        visibleStateSet.play(animatorScaleX).with(animatorScaleY);
                        visibleStateSet.start();
                }

                // Returning false leaves the touch unconsumed, so the @OnClick handler still gets
                // the click.
                return false;
            }
        };
        ivAdd.setOnTouchListener(scaleListener);
        ivBack.setOnTouchListener(scaleListener);
        ivEdit.setOnTouchListener(scaleListener);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(MemberAddEvent event) {
        // Only members with memberType 1 are passed on; other added members are ignored on this
        // screen.
        if (event.member.memberType == 1) {
            presenter.onMemberAdded(event);
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(ExternalMemberModifyEvent event) {
        // Events with a null member are ignored.
        if (event.member != null) {
            presenter.onExternalMemberModified(event);
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(MemberRemoveEvent event) {
        // Uses the same memberType 1 filter as the add event, so removals of other member types
        // leave the list untouched.
        if (event.member.memberType == 1) {
            presenter.onMemberRemoved(event);
        }

    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(RefreshMemberListEvent event) {
        // Reloads without clearing the cache, unlike pull-down.
        presenter.loadData();
    }

    @OnClick({R2.id.ivBack, R2.id.ivAdd, R2.id.ivEdit})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            // Asks the presenter to go up one level in the tree.
            presenter.backToParent();
        } else if (id == R.id.ivAdd) {
            if (manageDialog == null) {
                this.manageDialog = new ExternalCompanyManageDialog(this, new ExternalCompanyManageDialog.OnSelectOperateListener() {
                    @Override
                    public void onLoadMoreMembersSelected() {
                        presenter.loadMoreMembers();
                    }

                    @Override
                    public void onSearchSelected() {
                        presenter.openSearch();
                    }

                    @Override
                    public void onMemberAuditSelected() {
                        presenter.openAuditList();
                    }
                });
            }

            manageDialog.show();
        } else if (id == R.id.ivEdit) {
            presenter.openAddMember();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, whatever its request code, and the presenter decides which
        // ones it handles.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onChildClick(TreeNode treeNode) {
        // Called from the list holders when a department node is tapped.
        presenter.onNodeClicked(treeNode);
    }

    @Override
    public void onMemberChildClick(OrgMemberBean orgMemberBean) {
        // Called from the member rows; the presenter decides what to open for the chosen member.
        presenter.onExternalMemberSelected(orgMemberBean);
    }

    @Override
    public void setPresenter(ExternalCompanyDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showBackButton(boolean show) {
        ivBack.setVisibility(show ? View.VISIBLE : View.GONE);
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
    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    @Override
    public void update(List<YsBaseDto> items) {
        // Replaces all rows; the notify methods below are for partial changes the presenter has
        // already applied.
        adapter.update(items);
        // Button visibility depends on the new contents, so the presenter recomputes it after
        // every full update.
        presenter.refreshButtons();
    }

    @Override
    public void notifyItemChanged(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void notifyItemRangeInserted(int start, int count) {
        adapter.notifyItemRangeInserted(start, count);
    }

    @Override
    public void notifyItemRangeRemoved(int start, int count) {
        adapter.notifyItemRangeRemoved(start, count);
    }

    @Override
    public void onRefreshComplete() {
        // Posted to the UI thread so the presenter can call this from any thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pullToRefreshRecyclerView.onRefreshComplete();
            }
        });
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Passing false turns off the footer, so pull-up no longer requests more pages.
                pullToRefreshRecyclerView.setFooterRefreshEnabled(enable);
            }
        });
    }
}
