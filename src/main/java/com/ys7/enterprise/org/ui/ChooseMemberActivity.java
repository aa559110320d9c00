/*
 * Screen for picking departments and members from the organisation tree, acting as the view half
 * of ChooseMemberPresenter. initData reads the routed AppauthScopeBean, fills in its missing lists
 * and company id, and removes duplicate ids. It then switches between the normal layout and the
 * check-report layout (chooseBusiness 3) before starting the presenter. The presenter drives the
 * list through update, notifyItemChanged and the selection callbacks. User input flows back to it
 * through onChildClick, onOrgSelected, onMemberSelected and the buttons. EventBus events from the
 * search and transfer screens feed into the same selection or close the screen. finish returns the
 * first chosen department or member when the mode is single choice.
 */
package com.ys7.enterprise.org.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.event.CheckReportChooseMemberEvent;
import com.ys7.enterprise.core.event.ChooseMemberSearchChangedEvent;
import com.ys7.enterprise.core.event.CompanyTransferEvent;
import com.ys7.enterprise.core.event.HybirdChooseMemberEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.YsBaseAdapter;
import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.ui.YsDtoStyle;
import com.ys7.enterprise.core.ui.model.CheckReportPeopleInfo;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.MultiHeadPictureLinearLayout;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.IPullToRefresh;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.LoadingLayout;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshBase;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshFooter;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshHeader;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.http.response.org.OrgMemberBean;
import com.ys7.enterprise.http.response.workbench.AppauthScopeBean;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.event.RefreshMemberListEvent;
import com.ys7.enterprise.org.ui.adapter.com.OnChildClickListener;
import com.ys7.enterprise.org.ui.adapter.com.OnSelectListener;
import com.ys7.enterprise.org.ui.adapter.com.TreeNode;
import com.ys7.enterprise.org.ui.adapter.com.dto.BigDividerDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.ComPathDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentEmptyDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentTitleDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DividerDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.EmptyDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.MemberDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.MemberEmptyDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.MemberTitleDTO;
import com.ys7.enterprise.org.ui.adapter.com.holder.BigDividerHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.ChooseDepartmentHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.ChooseMemberHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.ComPathHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.DepartmentEmptyHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.DepartmentTitleHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.DividerHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.EmptyHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.MemberEmptyHolder;
import com.ys7.enterprise.org.ui.adapter.com.holder.MemberTitleHolder;
import com.ys7.enterprise.org.ui.contract.ChooseMemberContract;
import com.ys7.enterprise.org.ui.presenter.ChooseMemberPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择部门或成员的界面
 */
@Route(path = "/org/ChooseMemberActivity")
public class ChooseMemberActivity extends YsBaseActivity implements ChooseMemberContract.View, OnChildClickListener, OnSelectListener {
    // butterknife
    @BindView(R.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R.id.tvComfirm)
    Button tvComfirm;
    @BindView(R.id.fl_search)
    FrameLayout fl_search;
    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.tv_selected_count)
    TextView tv_selected_count;
    @BindView(R.id.btn_add_confirm)
    Button btn_add_confirm;
    @BindView(R.id.scroll_view)
    HorizontalScrollView scroll_view;
    @BindView(R.id.multi_head_picture)
    MultiHeadPictureLinearLayout multi_head_picture;
    @BindView(R.id.rl_check_report_bottom)
    RelativeLayout rl_check_report_bottom;
    @BindView(R.id.view_tip_more)
    View view_tip_more;


    /**
     * Filled by ARouter.inject in initData; may be absent, in which case initData creates an empty
     * bean.
     */
    @Autowired(name = "EXTRA_AUTH_SCOPE")
    AppauthScopeBean appauthScopeBean;

    /**
     * When true, confirming posts HybirdChooseMemberEvent instead of going through the presenter,
     * and finish sets no activity result.
     */
    @Autowired(name = "hybrid_orgin")
    boolean isHybrid;


    /**
     * Assigned only through setPresenter; the presenter built in initData is not stored directly.
     */
    ChooseMemberContract.Presenter presenter;
    private YsBaseAdapter adapter;

    // 检查报告已选成员,限制到5人
    private final int defaultLimit = 5;
    /**
     * Starts at 5 and, in check-report mode, is reduced by the members already chosen earlier. For
     * example, 2 ids in userIdsLast leave a limit of 3.
     */
    private int limit = defaultLimit;
    /**
     * Read by the title-bar listener ChooseMemberActivity$5, which opens the result screen only
     * when this is above zero.
     */
    int selectedCount = 0;


    @Override
    protected int provideLayoutId() {
        return R.layout.ys_org_activity_choose_member;
    }

    @Override
    protected void initData() {
        // Injection must come first; every check below reads the injected bean.
        ARouter.getInstance().inject(this);

        // Normalising the bean here means later code (setSelectedNumber, finish, the head-picture
        // listener) can iterate its lists without null checks on a bean created by this screen.
        if (appauthScopeBean == null) {
            appauthScopeBean = new AppauthScopeBean();
        }
        if (appauthScopeBean.orgIds == null) {
            appauthScopeBean.orgIds = new ArrayList<>();
        }
        if (appauthScopeBean.userIds == null) {
            appauthScopeBean.userIds = new ArrayList<>();
        }

        if (appauthScopeBean.orgData == null) {
            appauthScopeBean.orgData = new ArrayList<>();
        }
        if (appauthScopeBean.userData == null) {
            appauthScopeBean.userData = new ArrayList<>();
        }
        if (appauthScopeBean.companyId == 0) {
            appauthScopeBean.companyId = CompanyData.get().companyId;
        }

        // Set to -1 whatever value the caller passed in.
        appauthScopeBean.authorizationType = -1;

        removeDuplicates(appauthScopeBean.userIds);
        removeDuplicates(appauthScopeBean.orgIds);

        // Check-report mode hides the title-bar count and the top confirm button, and shows the
        // bottom bar with its own confirm and the search entry. Every other mode shows the
        // reverse. titleBar and these views are bound in initView, so that must already have run.
        if (appauthScopeBean.chooseBusiness == 3) {
            titleBar.ivNavRight.setVisibility(View.GONE);
            tvComfirm.setVisibility(View.GONE);
            rl_check_report_bottom.setVisibility(View.VISIBLE);
            fl_search.setVisibility(View.VISIBLE);

        } else {
            titleBar.ivNavRight.setVisibility(View.VISIBLE);
            tvComfirm.setVisibility(View.VISIBLE);
            rl_check_report_bottom.setVisibility(View.GONE);
            fl_search.setVisibility(View.GONE);

        }
        if (appauthScopeBean.chooseBusiness == 3) {
            // 上限减去已有成员数
            if (appauthScopeBean.userIdsLast != null) {
                // An earlier selection eats into the fixed cap of 5; outside check-report mode,
                // limit stays 5.
                limit = defaultLimit - appauthScopeBean.userIdsLast.size();
            }
        }
        // The result is discarded. The next line works only because constructing the presenter
        // hands it back through setPresenter.
        new ChooseMemberPresenter(this, appauthScopeBean, limit);
        presenter.loadData();

        int selectednum = 0;
        int selectednum1 = 0;
        if (appauthScopeBean != null) {
            if (appauthScopeBean.orgIds != null) {
                selectednum = appauthScopeBean.orgIds.size();
            }
            if (appauthScopeBean.userIds != null) {
                selectednum1 = appauthScopeBean.userIds.size();
            }
        }
        // Initial count covers departments and members together after deduplication; for example,
        // 2 org ids and 3 user ids give 5.
        int allselect = selectednum + selectednum1;
        selectedCount = allselect;
        titleBar.setRightClickListener(new ChooseMemberActivity$5(this));
        //选择部门还是选择人员
        int type = appauthScopeBean.chooseForm;
        // chooseForm 1 or 3 titles the screen for members. Any other value, including 2, titles it
        // for departments.
        if (type == 1 || type == 3) {
            titleBar.setTitle("选择成员");
        } else {
            titleBar.setTitle("选择部门");
        }
    }

    @Override
    protected void initView() {
        // Binds the @BindView fields. initData reads titleBar and the other bound views, so it
        // depends on this binding being done.
        ButterKnife.bind(this);
        pullToRefreshRecyclerView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean headerOrFooter,
                                        PullToRefreshBase.Orientation pullToRefreshDirection) {
                // headerOrFooter true builds the pull-down header; false builds the load-more
                // footer.
                if (headerOrFooter) {
                    return new PullToRefreshHeader(ChooseMemberActivity.this);
                } else {
                    return new PullToRefreshFooter(ChooseMemberActivity.this);
                }
            }
        });
        pullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView, boolean headerOrFooter) {
                // A header pull drops the presenter's cache and reloads from the start. A footer
                // pull only fetches the next page of members.
                if (headerOrFooter) {
                    presenter.clearCache();
                    presenter.loadData();
                } else {
                    presenter.loadMoreMembers();
                }
            }
        });

        RecyclerView recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Maps each DTO class the presenter emits to its item layout and holder. MemberEmptyDTO
        // and DepartmentEmptyDTO share one layout but use different holders.
        adapter = new YsBaseAdapter(this, new ArrayList<YsDtoStyle>() {
            {
                add(new YsDtoStyle(ComPathDTO.class, R.layout.ys_org_item_department_path, ComPathHolder.class));
                add(new YsDtoStyle(DepartmentDTO.class, R.layout.ys_org_item_choose_department, ChooseDepartmentHolder.class));
                add(new YsDtoStyle(DepartmentTitleDTO.class, R.layout.ys_org_item_department_title, DepartmentTitleHolder.class));
                add(new YsDtoStyle(MemberDTO.class, R.layout.ys_org_item_choose_member, ChooseMemberHolder.class));
                add(new YsDtoStyle(MemberTitleDTO.class, R.layout.ys_org_item_member_title, MemberTitleHolder.class));
                add(new YsDtoStyle(BigDividerDTO.class, R.layout.ys_org_item_big_divider, BigDividerHolder.class));
                add(new YsDtoStyle(MemberEmptyDTO.class, R.layout.ys_org_item_empty, MemberEmptyHolder.class));
                add(new YsDtoStyle(DepartmentEmptyDTO.class, R.layout.ys_org_item_empty, DepartmentEmptyHolder.class));

                add(new YsDtoStyle(EmptyDTO.class, R.layout.ys_org_empty_layout, EmptyHolder.class));
                add(new YsDtoStyle(DividerDTO.class, R.layout.ys_org_item_divider, DividerHolder.class));
            }
        });
        recyclerView.setAdapter(adapter);
        multi_head_picture.setListener(new MultiHeadPictureLinearLayout.OnHeadItemListener() {

            @Override
            public void onItemChanged(int pos, long userId) {
                // Removing a head from the strip deselects the matching member. isSelect is
                // cleared first and the bean is then passed through the normal member-selection
                // path to the presenter. The loop stops at the first userId match.
                List<OrgMemberBean> members = appauthScopeBean.userData;
                if (members != null) {
                    for (OrgMemberBean member : members) {
                        if (member.userId == userId) {
                            member.isSelect = 0;
                            onMemberSelected(member);
                            break;
                        } else {
                            refreshState();
                        }
                    }
                }
            }
        });
    }


    @Override
    public void updateAppauthScopeBean(AppauthScopeBean appauthScopeBean) {
        // Replaces the bean reference, so later reads in setSelectedNumber, finish and the event
        // handlers see the presenter's bean rather than the routed one.
        this.appauthScopeBean = appauthScopeBean;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from screens the presenter launched are handled entirely by the presenter.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CompanyTransferEvent event) {
        // Any company transfer ends this screen; finish still runs its single-choice result logic.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseMemberSearchChangedEvent(ChooseMemberSearchChangedEvent event) {
        if (event != null) {
            // A member toggled on the search screen is applied to this screen's selection through
            // the same presenter call as a tap in the list.
            if (event.orgMemberBean != null) {
                onMemberSelected(event.orgMemberBean);
                refreshState();
            }
            // Confirm on the search screen posts the bean straight away and closes this screen,
            // without calling presenter.confirm.
            if (event.confirm) {
                EventBus.getDefault().post(new CheckReportChooseMemberEvent(appauthScopeBean));
                finish();
            }
        }
    }


    @Override
    public void update(List<YsBaseDto> data) {
        adapter.update(data);
    }

    @Override
    public void notifyItemChanged(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onRefreshComplete() {
        // Posted to the UI thread so the presenter may report completion from a background
        // callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pullToRefreshRecyclerView.onRefreshComplete();
            }
        });
    }

    @Override
    public void setLoadMoreEnable(final boolean loadMoreEnabled) {
        // Same UI-thread hop as above; false hides the load-more footer, for example once no more
        // pages remain.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pullToRefreshRecyclerView.setFooterRefreshEnabled(loadMoreEnabled);
            }
        });
    }

    @Override
    public boolean canChooseMember() {
        return presenter.canChooseMember();
    }

    @Override
    public void setPresenter(ChooseMemberContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected boolean registerEventBus() {
        // Returning true opts this screen into EventBus delivery for its @Subscribe handlers.
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        refreshState();
    }

    private void refreshState() {
    }

    @Override
    public void setConfirmEnable(boolean enabled) {
        tvComfirm.setEnabled(enabled);
        btn_add_confirm.setEnabled(enabled);
    }

    @Override
    public void setSelectedNumber(int count) {
        // Keeps the count used by the title-bar listener in step with what the presenter reports.
        this.selectedCount = count;

        if (count > 0) {
            titleBar.setNavRight("已选(" + count + ")");
            titleBar.setNavRightTextColor(getResources().getColorStateList(R.color.ys_icon_color_2));
        } else {
            titleBar.setNavRight("已选");
            titleBar.setNavRightTextColor(getResources().getColor(R.color.ys_c4));
        }
        // Shows count against limit; for example, 2 selected with a limit of 3 formats as two of
        // three.
        tv_selected_count.setText(getString(R.string.ys_rectification_add_people, count, limit));
        ArrayList<CheckReportPeopleInfo> list = new ArrayList<>();
        // Rebuilds the whole head list from userData on every change, so the strip matches the
        // current member selection. It relies on userData being non-null, which initData ensures
        // for the bean it prepared.
        for (OrgMemberBean orgMemberBeans : this.appauthScopeBean.userData) {
            CheckReportPeopleInfo peopleInfo = new CheckReportPeopleInfo();
            peopleInfo.picUrl = orgMemberBeans.headPortraitUrl;
            peopleInfo.name = orgMemberBeans.userName;
            peopleInfo.userId = orgMemberBeans.userId;
            list.add(peopleInfo);
        }
        multi_head_picture.addPeople(list);
        refreshState();
    }

    @Override
    public void showTransferDialog(final OrgMemberBean orgMemberBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.ys_workbench_dialog_transfer_company, null);
        final TextView tvCancel = view.findViewById(R.id.tvCancel);
        final TextView tvConfirm = view.findViewById(R.id.tvComfirm);
        TextView tvDetatil = view.findViewById(R.id.tvDetail_tip);
        // The detail line is the member's name followed by a fixed message resource.
        tvDetatil.setText(orgMemberBean.userName + getResources().getString(R.string.ys_org_should_manager));
        EZDialog.Builder builder = new EZDialog.Builder(this);
        builder.setView(view);
        final EZDialog dialog = builder.create();
        // Not cancelable, so the dialog closes only through its confirm or cancel buttons.
        dialog.setCancelable(false);
        dialog.show();

        // Confirm starts the transfer flow for this member; both listeners receive the dialog so
        // they can dismiss it.
        tvConfirm.setOnClickListener(new ChooseMemberActivity$8(this, orgMemberBean, dialog));

        tvCancel.setOnClickListener(new ChooseMemberActivity$9(this, dialog));


    }

    private void removeDuplicates(List<Long> list) {
        // Deduplicates in place, since the caller keeps using the same list. The list's order
        // afterwards follows HashSet iteration, not the original order; for example [3, 1, 3]
        // becomes the two ids 1 and 3 in set order.
        Set<Long> set = new HashSet<>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
    }

    @OnClick({R.id.tvComfirm, R.id.btn_add_confirm, R.id.fl_search})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvComfirm) {
            // In hybrid mode the bean is posted and the screen closed. Otherwise the presenter
            // decides what confirm does.
            if (isHybrid) {
                EventBus.getDefault().post(new HybirdChooseMemberEvent(appauthScopeBean));
                finish();
            } else {
                presenter.confirm();
            }
        } else if (view.getId() == R.id.btn_add_confirm) {
            // The bottom check-report confirm posts the bean and closes, bypassing the presenter.
            EventBus.getDefault().post(new CheckReportChooseMemberEvent(appauthScopeBean));
            finish();
        } else if (view.getId() == R.id.fl_search) {
            // The search screen needs the org id of the node currently shown. Without a current
            // node or its data, the tap does nothing.
            if (presenter.getCurrentNode() != null && presenter.getCurrentNode().getData() != null) {
                ARouter.getInstance()
                        .build("/org/ChooseMemberSearchActivity")
                        .withParcelable("EXTRA_AUTH_SCOPE", appauthScopeBean)
                        .withLong("EXTRA_SELF_ORG_ID", presenter.getCurrentNode().getData().id)
                        .navigation();
            }
        }
    }

    @Override
    public void finish() {

        // 单选时把已选的部门或成员作为结果返回
        if (!isHybrid && appauthScopeBean != null &&
                appauthScopeBean.chooseType == 1) {
            // Only the first entry is returned. chooseForm 2 returns a department, chooseForm 1
            // returns a member, and any other form or an empty list sets no result.
            if (appauthScopeBean.chooseForm == 2 && appauthScopeBean.orgData != null && appauthScopeBean.orgData.size() > 0) {
                OrgBean orgBean = appauthScopeBean.orgData.get(0);

                Intent intent = new Intent();
                intent.putExtra("EXTRA_ORG_BEAN", orgBean);

                setResult(RESULT_OK, intent);

            } else if (appauthScopeBean.chooseForm == 1 && appauthScopeBean.userData != null && appauthScopeBean.userData.size() > 0) {
                OrgMemberBean memberBean = appauthScopeBean.userData.get(0);

                Intent intent = new Intent();
                intent.putExtra("EXTRA_MEMBER_BEAN", memberBean);

                setResult(RESULT_OK, intent);
            }
        }

        // Called on every path, whether or not a result was set.
        super.finish();
    }

    @Override
    public void onChildClick(TreeNode treeNode) {
        // Tree navigation is left entirely to the presenter.
        presenter.onNodeClicked(treeNode);
    }

    @Override
    public void onOrgSelected(OrgBean bean) {
        presenter.onOrgSelected(bean);
    }

    @Override
    public void onMemberSelected(OrgMemberBean bean) {
        presenter.onMemberSelected(bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMemberListEvent event) {
        presenter.loadData();
    }
}
