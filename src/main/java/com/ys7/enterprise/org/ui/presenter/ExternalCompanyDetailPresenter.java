package com.ys7.enterprise.org.ui.presenter;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.http.api.impl.OrganizationApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.QueryOrgMemberRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.http.response.org.OrgMemberBean;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.event.ExternalMemberModifyEvent;
import com.ys7.enterprise.org.event.MemberAddEvent;
import com.ys7.enterprise.org.event.MemberRemoveEvent;
import com.ys7.enterprise.org.ui.adapter.com.TreeNode;
import com.ys7.enterprise.org.ui.adapter.com.dto.BigDividerDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentEmptyDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentTitleDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DividerDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.EmptyDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.MemberDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.MemberTitleDTO;
import com.ys7.enterprise.org.ui.contract.ExternalCompanyDetailContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The organisation of an external company: departments and members of the current department,
 * loaded page by page. Only managers (user type 0/1) get the manage buttons.
 */
public class ExternalCompanyDetailPresenter implements ExternalCompanyDetailContract.Presenter {
    private static final int PAGE_SIZE = 20;

    private final ExternalCompanyDetailContract.View view;
    private final CompanyBean company;
    private final int orgType;
    private TreeNode currentNode;
    private final List<OrgBean> departments = new ArrayList<>();
    private final List<OrgMemberBean> members = new ArrayList<>();
    private int pageNo = 1;
    private boolean hasMore;

    public ExternalCompanyDetailPresenter(ExternalCompanyDetailContract.View view, CompanyBean company, int orgType) {
        this.view = view;
        this.company = company;
        this.orgType = orgType;
        view.setPresenter(this);
        view.setTitle(company.businessEntity);
    }

    public void start() {
        loadData();
    }

    @Override
    public void clearCache() {
        currentNode = null;
    }

    @Override
    public void loadOrgTree() {
        loadData();
    }

    @Override
    public void loadData() {
        view.showWaitingDialog(null);
        Long parentId = currentNode == null ? null : currentNode.getData().id;
        OrganizationApi.queryOrg(company.companyId, parentId, orgType, new YsCallback<BaseResponse<List<OrgBean>>>() {
            @Override
            public void onNext(BaseResponse<List<OrgBean>> response) {
                if (!response.succeed()) {
                    view.dismissWaitingDialog();
                    view.onRefreshComplete();
                    view.showToast(response.msg);
                    return;
                }
                departments.clear();
                if (response.data != null) {
                    if (currentNode == null && response.data.size() > 0) {
                        // the first level holds the company root
                        currentNode = new TreeNode(response.data.get(0));
                        loadData();
                        return;
                    }
                    departments.addAll(response.data);
                }
                loadMembers(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
                view.onRefreshComplete();
            }
        });
    }

    private void loadMembers(final boolean reset) {
        if (currentNode == null) {
            view.dismissWaitingDialog();
            view.onRefreshComplete();
            show();
            return;
        }
        if (reset) {
            pageNo = 1;
        }
        QueryOrgMemberRequest request = new QueryOrgMemberRequest();
        request.setCompanyId(company.companyId);
        request.setOrgId(currentNode.getData().id);
        request.setOrgType(orgType);
        request.setMemberType(orgType);
        request.setPageNo(pageNo);
        request.setPageSize(PAGE_SIZE);
        OrganizationApi.queryOrgMember(request, new YsCallback<BaseResponse<List<OrgMemberBean>>>() {
            @Override
            public void onNext(BaseResponse<List<OrgMemberBean>> response) {
                view.dismissWaitingDialog();
                view.onRefreshComplete();
                if (!response.succeed()) {
                    if (!reset) {
                        pageNo--;
                    }
                    view.showToast(response.msg);
                    return;
                }
                if (reset) {
                    members.clear();
                }
                if (response.data != null) {
                    members.addAll(response.data);
                }
                hasMore = response.data != null && response.data.size() >= PAGE_SIZE;
                view.setLoadMoreEnable(hasMore);
                show();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!reset) {
                    pageNo--;
                }
                view.dismissWaitingDialog();
                view.onRefreshComplete();
            }
        });
    }

    private void show() {
        List<YsBaseDto> list = new ArrayList<>();
        if (departments.isEmpty() && members.isEmpty()) {
            list.add(new EmptyDTO(null));
            view.update(list);
            return;
        }
        list.add(new DepartmentTitleDTO("部门"));
        if (departments.isEmpty()) {
            list.add(new DepartmentEmptyDTO(R.string.ys_org_item_department_empty_txt));
        }
        if (currentNode != null) {
            currentNode.setChildren(null);
        }
        for (OrgBean bean : departments) {
            TreeNode node = new TreeNode(bean);
            if (currentNode != null) {
                currentNode.addChild(node);
            }
            list.add(new DepartmentDTO(node));
        }
        list.add(new BigDividerDTO(null));
        list.add(new MemberTitleDTO("成员"));
        for (OrgMemberBean member : members) {
            member.companyId = company.companyId;
            list.add(new MemberDTO(member));
            list.add(new DividerDTO(null));
        }
        view.update(list);
    }

    @Override
    public void loadNextPage() {
        if (hasMore) {
            pageNo++;
            loadMembers(false);
        } else {
            view.onRefreshComplete();
        }
    }

    @Override
    public void refreshMembers() {
        loadMembers(true);
    }

    @Override
    public void loadMoreMembers() {
        loadNextPage();
    }

    @Override
    public void onNodeClicked(TreeNode treeNode) {
        currentNode = treeNode;
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void backToParent() {
        // back to the parent department
        if (currentNode != null && currentNode.getParent() != null) {
            onNodeClicked(currentNode.getParent());
        }
    }

    @Override
    public void openAuditList() {
        ARouter.getInstance().build("/workbench/AuditListActivity")
                .withLong("EXTRA_COMPANY_ID", company.companyId)
                .navigation();
    }

    @Override
    public void openAddMember() {
        if (currentNode == null) {
            return;
        }
        ARouter.getInstance().build("/org/MemberAddActivity")
                .withLong("EXTRA_COMPANY_ID", company.companyId)
                .withParcelable("EXTRA_ORG_BEAN", currentNode.getData())
                .withParcelable("EXTRA_COMPANY_BEAN", company)
                .withInt("EXTRA_ORG_TYPE", orgType)
                .navigation();
    }

    @Override
    public void onExternalMemberModified(ExternalMemberModifyEvent event) {
        loadMembers(true);
    }

    @Override
    public void onMemberAdded(MemberAddEvent event) {
        loadMembers(true);
    }

    @Override
    public void onMemberRemoved(MemberRemoveEvent event) {
        loadMembers(true);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        loadData();
    }

    @Override
    public void refreshButtons() {
        boolean manager = company.userType == 0 || company.userType == 1;
        boolean below = currentNode != null && currentNode.getParent() != null;
        view.showAddButton(manager);
        view.showBackButton(below);
        view.showEditButton(manager);
    }

    @Override
    public void openSearch() {
        ARouter.getInstance().build("/org/SearchActivity")
                .withLong("EXTRA_COMPANY_ID", company.companyId)
                .navigation();
    }

    @Override
    public void onExternalMemberSelected(OrgMemberBean orgMember) {
        ARouter.getInstance().build("/org/ExternalMemberDetailActivity")
                .withParcelable("EXTRA_MEMBER_BEAN", orgMember)
                .withLong("EXTRA_COMPANY_ID", company.companyId)
                .withInt("EXTRA_USER_TYPE", company.userType)
                .navigation();
    }
}
