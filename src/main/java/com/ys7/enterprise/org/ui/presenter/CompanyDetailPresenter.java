/*
 * Presenter for a company's organisation screen, which shows one department at a time as a flat
 * list of DTO rows. The rows are a path header, optional department rows, optional member rows, an
 * empty placeholder when needed, and a big closing divider. Each company has an OrgCacheUtil cache
 * holding the TreeNode tree, each department's row list, its member paging request and its
 * has-more flag. The field currentNode is the shared cursor: navigation moves it, then onRefresh
 * either replays the cached rows or reloads through onOrgChanged and loadNodeChildren. Activity
 * results and member events edit those cached lists in place and then notify the view, so they
 * rely on the row order that loadNodeChildren builds.
 */
package com.ys7.enterprise.org.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.event.CurrentCompanyRefreshEvent;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.AccountNavigator;
import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.http.api.OrganizationService;
import com.ys7.enterprise.http.api.impl.OrganizationApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.factory.RetrofitFactory;
import com.ys7.enterprise.http.request.app.GetParentsRequest;
import com.ys7.enterprise.http.request.app.QueryOrgMemberRequest;
import com.ys7.enterprise.http.request.app.QueryOrgRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.http.response.org.OrgMemberBean;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.event.MemberAddEvent;
import com.ys7.enterprise.org.event.MemberModifyEvent;
import com.ys7.enterprise.org.event.MemberRemoveEvent;
import com.ys7.enterprise.org.ui.adapter.com.TreeNode;
import com.ys7.enterprise.org.ui.adapter.com.dto.BigDividerDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.ComPathDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentEmptyDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DividerDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.EmptyDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.MemberDTO;
import com.ys7.enterprise.org.ui.contract.CompanyDetailContract;
import com.ys7.enterprise.org.util.OrgCacheUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Drives CompanyDetailContract.View from the cached tree and list state; the view calls in here
 * for navigation, refresh, paging and events.
 */
public class CompanyDetailPresenter implements CompanyDetailContract.Presenter {

    /**
     * Used through the contract, and also cast to Context and Activity when launching screens for
     * a result, so those methods need the view to be an Activity.
     */
    private CompanyDetailContract.View view;
    // 是否可编辑
    private boolean editable = false;
    // 是否可新增
    private boolean addable = false;
    /**
     * Supplies the initial title and is passed whole to the member-add screen.
     */
    private CompanyBean company;
    /**
     * Sent with every department and member query, both as the org type and as the member type;
     * onRefresh only replays cached lists when it is 0.
     */
    private int orgType;
    /**
     * Cursor for the department on screen, read by almost every method; the code treats null as no
     * tree being known yet.
     */
    private TreeNode currentNode;
    /**
     * Key for the OrgCacheUtil cache and also the key under which the tree is stored inside that
     * cache.
     */
    private long companyId;
    // 是否需要清除缓存
    private boolean needsCacheClear = false;

    /**
     * Wires itself into the view and reads the starting node from the cache, so a cached tree lets
     * the screen resume at the node stored there.
     */
    public CompanyDetailPresenter(CompanyDetailContract.View view, CompanyBean companyBean, int orgType) {
        this.view = view;
        this.companyId = companyBean.companyId;
        this.company = companyBean;
        this.orgType = orgType;
        // Holds whatever node the cache stored under companyId, which loadParents may have set to
        // a deep department rather than the root.
        currentNode = OrgCacheUtil.getCache(companyId).getTree(companyId);

        view.setPresenter(this);
        view.setTitle(company.businessEntity);

        // Editing and adding share one rule: a user type of 0 or 1 allows both, and any other
        // value, for example 2, disables both.
        editable = companyBean.userType == 0 || companyBean.userType == 1;
        addable = companyBean.userType == 0 || companyBean.userType == 1;
    }

    /**
     * Nothing runs at start; loading begins when the view calls loadOrgTree or onRefresh.
     */
    @Override
    public void start() {
    }

    /**
     * Does nothing at the top of the tree. Otherwise it goes through onNodeClicked, so the
     * parent's cached rows are shown when present instead of being refetched.
     */
    @Override
    public void backToParent() {
        // 返回上一级部门
        if (currentNode != null && currentNode.getParent() != null) {
            onNodeClicked(currentNode.getParent());
        }
    }

    @Override
    public void openAuditList() {
        // Opens the audit list for this company; no result is expected back.
        ARouter.getInstance().build("/workbench/AuditListActivity")
                .withLong("EXTRA_COMPANY_ID", companyId)
                .navigation();
    }

    /**
     * The route is resolved by hand into a plain Intent so the screen can be started for a result
     * with request code 2, which handleActivityResult handles. It reads currentNode's parent,
     * which only exists when the back button, and therefore the edit button, is showing.
     */
    @Override
    public void openModifyDepartment() {
        Postcard postcard = ARouter.getInstance().build("/org/DepartmentModifyActivity");
        // Fills in the postcard's destination class, which the Intent on the next line needs.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent((Context) view, postcard.getDestination());
        intent.putExtra("EXTRA_PARENT_ORG_BEAN", currentNode.getParent().getData());
        intent.putExtra("EXTRA_ORG_BEAN", currentNode.getData());
        intent.putExtra("EXTRA_COMPANY_ID", companyId);
        ((Activity) view).startActivityForResult(intent, 2);
    }

    /**
     * Opens company-wide search; nothing is returned here.
     */
    @Override
    public void openSearch() {
        ARouter.getInstance().build("/org/SearchActivity")
                .withLong("EXTRA_COMPANY_ID", companyId)
                .navigation();
    }

    /**
     * Started without a result; additions come back as a MemberAddEvent handled by onMemberAdded.
     */
    @Override
    public void openAddMember() {
        ARouter.getInstance().build("/org/MemberAddActivity")
                .withLong("EXTRA_COMPANY_ID", companyId)
                .withParcelable("EXTRA_ORG_BEAN", currentNode.getData())
                .withParcelable("EXTRA_COMPANY_BEAN", company)
                .withInt("EXTRA_ORG_TYPE", orgType)
                .navigation();
    }

    @Override
    public void openAddDepartment() {
        // Same route-to-Intent pattern as the modify screen, with request code 1 so
        // handleActivityResult can insert the new department into the cached tree and list.
        Postcard postcard = ARouter.getInstance().build("/org/DepartmentAddActivity");
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent((Context) view, postcard.getDestination());

        intent.putExtra("EXTRA_ORG_BEAN", currentNode.getData());
        intent.putExtra("EXTRA_COMPANY_ID", companyId);
        intent.putExtra("EXTRA_ORG_TYPE", orgType);

        ((Activity) view).startActivityForResult(intent, 1);
    }

    /**
     * The back and edit buttons both need a parent node, and edit also needs the editable flag. At
     * the root, for example, an admin sees only the add button.
     */
    @Override
    public void refreshButtons() {
        view.showAddButton(addable);
        boolean backButton = currentNode != null && currentNode.getParent() != null;
        view.showBackButton(backButton);
        view.showEditButton(editable && backButton);
    }

    /**
     * Only at the top of the tree does this set a flag instead of clearing at once. The cache is
     * then wiped on the next successful root or parent reload, just before the new tree is stored.
     */
    @Override
    public void clearCache() {
        if (currentNode == null || currentNode.getParent() == null) {
            needsCacheClear = true;
        }
    }

    /**
     * Shows the waiting dialog, then loads the current node without forcing, so a cached row list
     * goes to the paging branch of loadNodeChildren.
     */
    @Override
    public void loadOrgTree() {
        view.showWaitingDialog(null);
        loadNodeChildren(currentNode, false);
    }

    /**
     * The cached rows are replayed only for org type 0 when the current node's list exists; every
     * other case rebuilds from the server through onOrgChanged(null).
     */
    @Override
    public void onRefresh() {
        if (currentNode != null && OrgCacheUtil.getCache(companyId).getList(currentNode.getData().id) != null && orgType == 0) {
            view.update(OrgCacheUtil.getCache(companyId).getList(currentNode.getData().id));
            // The has-more flag is cached per department, so paging state survives moving between
            // departments.
            view.setLoadMoreEnable(OrgCacheUtil.getCache(companyId).hasMore(currentNode.getData().id));
            refreshButtons();
        } else {
            // With a null bean, onOrgChanged either reloads the root or force-reloads the current
            // node.
            onOrgChanged(null);
        }
    }

    /**
     * 查询部门的上级部门并重建部门树节点
     */
    private void loadParents(OrgBean orgBean) {
        // Rebuilds the path from the company down to orgBean, assuming the server list is ordered
        // from the top down. For [A root, B child of A, C child of B], the first pass replaces the
        // initial node with a fresh A, then links B under A and C under B. The walk ends at C,
        // which is stored under companyId, titled and loaded.
        GetParentsRequest request = new GetParentsRequest();
        request.setCompanyId(companyId);
        request.setId(orgBean.id);

        view.showWaitingDialog(null);
        // On failure only the dialog is closed and the error toasted; the tree is left untouched.
        OrganizationApi.getParents(request, new YsCallback<BaseResponse<List<OrgBean>>>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ErrorDealer.toastError(t);
                view.dismissWaitingDialog();
            }

            @Override
            public void onNext(BaseResponse<List<OrgBean>> response) {
                if (response.succeed()) {
                    if (response.data != null && response.data.size() > 0) {
                        // The pending clear from clearCache happens only here, once a usable
                        // parents list has arrived, so old data stays until it can be replaced.
                        if (needsCacheClear) {
                            OrgCacheUtil.clearCache(companyId);
                            needsCacheClear = false;
                        }
                        OrgBean companyOrg = response.data.get(0);
                        TreeNode companyNode = new TreeNode(companyOrg);
                        for (OrgBean bean : response.data) {
                            TreeNode node = new TreeNode(bean);
                            // A bean whose parentId does not match the previous node is not
                            // linked, but the walk still moves on to it.
                            if (bean.parentId == companyNode.getData().id) {
                                companyNode.addChild(node);
                            }
                            companyNode = node;
                        }

                        // The deepest node of the chain is stored under the company key, so the
                        // constructor and later lookups start there.
                        OrgCacheUtil.getCache(companyId).putTree(companyId, companyNode);

                        view.setTitle(companyNode.getData().name);
                        // Forced, so sub-departments and members are fetched fresh for the target
                        // department even if rows are cached.
                        loadNodeChildren(companyNode, true);
                    }
                } else {
                    // The server message is shown only when the call reports failure.
                    view.dismissWaitingDialog();
                    view.showToast(response.msg);
                }
            }
        });
    }

    /**
     * Chooses how much to rebuild. If there is no current node, or the current node is itself a
     * stored tree, the tree is rebuilt: down to orgBean when given, else from the company root.
     * Any other node is simply force-reloaded in place.
     */
    @Override
    public void onOrgChanged(OrgBean orgBean) {
        LG.d("userId======" + ARouterServiceProvider.provide(AccountNavigator.UserService.class, "/UserService/GetUser").getUser().id);
        view.showWaitingDialog(null);
        // Checks whether currentNode is one of the values stored in the cache's tree map.
        if (currentNode == null || OrgCacheUtil.getCache(companyId).getTreeMap().indexOfValue(currentNode) != -1) {
            if (orgBean != null) {
                loadParents(orgBean);
            } else {
                // 根据企业id查询根部门
                OrganizationApi.queryOrg(companyId, null, orgType, new YsCallback<BaseResponse<List<OrgBean>>>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ErrorDealer.toastError(t);
                        view.dismissWaitingDialog();
                        view.onRefreshComplete();
                    }

                    @Override
                    public void onNext(BaseResponse<List<OrgBean>> orgResponse) {
                        if (orgResponse.succeed() && orgResponse.data != null && orgResponse.data.size() > 0) {
                            if (needsCacheClear) {
                                OrgCacheUtil.clearCache(companyId);
                                needsCacheClear = false;
                            }

                            // Only the first returned department is used, as the company root; the
                            // rest of the list is ignored.
                            TreeNode companyNode = new TreeNode(orgResponse.data.get(0));
                            OrgCacheUtil.getCache(companyId).putTree(companyId, companyNode);
                            // The cursor must move before loadNodeChildren, which sets it again
                            // and also reads it in its error handling.
                            currentNode = companyNode;
                            view.setTitle(currentNode.getData().name);
                            loadNodeChildren(companyNode, true);
                        } else {
                            view.dismissWaitingDialog();
                            view.onRefreshComplete();
                            // A successful but empty answer just ends the refresh with no toast.
                            if (!orgResponse.succeed()) {
                                view.showToast(orgResponse.msg);
                            }
                        }
                    }
                });
            }
        } else {
            // A department below the stored tree is force-reloaded without rebuilding the tree.
            loadNodeChildren(currentNode, true);
        }
    }
    
    /**
     * Moves the cursor first, because onRefresh decides between cached rows and a reload based on
     * the new node.
     */
    @Override
    public void onNodeClicked(TreeNode node) {
        currentNode = node;
        onRefresh();
    }

    /**
     * Only RESULT_OK results are handled. Code 1 comes from the add-department screen and code 2
     * from the modify-department screen, and both edit the cached tree and row lists in place.
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        // 新增部门
                        OrgBean org = data.getParcelableExtra("EXTRA_ORG_BEAN");
                        // The new department's parent is looked up over every node of the stored
                        // tree, matching the parentId of the returned bean.
                        TreeNode rootNode = OrgCacheUtil.getCache(companyId).getTree(companyId);
                        TreeNode newOrgParentNode = null;
                        // 遍历部门树，找到新部门的父部门节点
                        for (TreeNode node : TreeNode.flatten(rootNode)) {
                            if (node.getData().id == org.parentId) {
                                newOrgParentNode = node;
                                break;
                            }
                        }

                        // If the parent is not in the tree, or its rows were never cached, nothing
                        // is changed and the department shows up on a later reload.
                        if (newOrgParentNode == null) {
                            return;
                        }

                        List<YsBaseDto> dtos = OrgCacheUtil.getCache(companyId).getList(newOrgParentNode.getData().id);

                        if (dtos == null)
                            return;

                        TreeNode newOrgNode = new TreeNode(org);
                        // 添加部门节点到父节点的子节点list中
                        newOrgParentNode.addChild(newOrgNode);

                        // 统计部门数量，并移除空布局
                        int deptCount = 0;
                        // Records where an empty placeholder was removed, so the new department
                        // can take its place.
                        int deptEmptyIndex = -1;
                        for (int index = 0; index < dtos.size(); index++) {
                            if (dtos.get(index) instanceof DepartmentDTO) {
                                deptCount++;
                            } else if (dtos.get(index) instanceof EmptyDTO) {
                                dtos.remove(dtos.get(index));
                                deptEmptyIndex = index;
                            }
                        }

                        if (deptCount > 0) {  // 已经有部门的情况
                            // 跳过路径布局和分割线，插在已有部门之后
                            int newDeptNodeIndex = newOrgParentNode.getChildren().size() - 1 + 2;
                            dtos.add(newDeptNodeIndex, new DepartmentDTO(newOrgNode));
                            // A list that is not on screen is updated silently; the view is only
                            // told when the parent is the department being shown.
                            if (newOrgParentNode.getData().id == currentNode.getData().id) {
                                view.notifyItemRangeInserted(newDeptNodeIndex, 1);
                            }
                        } else {  // 之前无部门
                            // Members are present but no departments, so a divider and the
                            // department go before the first divider. For example, [path, divider,
                            // m1, big] becomes [path, divider, dept, divider, m1, big].
                            if (deptEmptyIndex == -1) {
                                for (int i = 0; i < dtos.size(); i++) {
                                    // 在第一个分割线处插入分割线和新部门
                                    if (dtos.get(i) instanceof DividerDTO) {
                                        dtos.add(i, new DividerDTO(null));
                                        dtos.add(i + 1, new DepartmentDTO(newOrgNode));
                                        break;
                                    }
                                }
                            }

                            // 原来是空布局，在其位置插入分割线和新部门
                            if (deptEmptyIndex >= 0) {
                                // The placeholder sat after the path header, so [path, empty, big]
                                // becomes [path, divider, dept, big].
                                dtos.add(deptEmptyIndex, new DividerDTO(null));
                                dtos.add(deptEmptyIndex + 1, new DepartmentDTO(newOrgNode));
                            }

                            if (newOrgParentNode.getData().id == currentNode.getData().id) {
                                // Several rows moved, so the whole list is pushed instead of a
                                // single insert.
                                view.update(dtos);
                            }
                        }
                    }
                    break;
                // The modify screen returns the chosen parent and the edited department. If either
                // is missing, the department is treated as removed.
                case 2:
                    if (data != null) {
                        OrgBean parentOrgBean = data.getParcelableExtra("EXTRA_PARENT_ORG_BEAN");
                        OrgBean orgBean = data.getParcelableExtra("EXTRA_ORG_BEAN");
                        if (parentOrgBean != null && orgBean != null) {
                            // The parent is unchanged, so only the name is updated. The change is
                            // made on the node's own bean so that rows pointing at this node show
                            // the new name.
                            if (parentOrgBean.id == currentNode.getParent().getData().id) {
                                // 父部门未变，只更新名称
                                currentNode.getData().name = orgBean.name;
                                List<YsBaseDto> dtos = OrgCacheUtil.getCache(companyId).getList(currentNode.getData().id);
                                // Only the first path header is examined, and the method returns
                                // there whether or not it matched.
                                for (int i = 0; i < dtos.size(); i++) {
                                    YsBaseDto dto = dtos.get(i);
                                    if (dto instanceof ComPathDTO) {
                                        if (((ComPathDTO) dto).getData().getData().id == orgBean.id) {
                                            view.notifyItemChanged(i);
                                        }
                                        return;
                                    }
                                }
                                return;
                            }

                            // 1.把要移动的部门从原父部门的子节点list中移除
                            currentNode.getData().name = orgBean.name;
                            // This only changes the children list, so currentNode's parent
                            // reference stays in place and getParent() below still gives the old
                            // parent.
                            currentNode.getParent().getChildren().remove(currentNode);

                            // 2.从原父部门的列表中移除此部门布局
                            List<YsBaseDto> dtos = OrgCacheUtil.getCache(companyId).getList(currentNode.getParent().getData().id);
                            if (dtos != null && dtos.size() > 0) {
                                int index = -1;
                                for (int i = 0; i < dtos.size(); i++) {
                                    YsBaseDto dto = dtos.get(i);
                                    if (dto instanceof DepartmentDTO) {
                                        if (((DepartmentDTO) dto).getData().getData().id == currentNode.getData().id) {
                                            index = i;
                                            break;
                                        }
                                    }
                                }
                                // The old parent's row for this department is removed. If the
                                // parent has no children left, a department-empty placeholder goes
                                // where the row was.
                                if (index >= 0) {
                                    dtos.remove(index);
                                }
                                if (currentNode.getParent().getChildren().size() == 0) {
                                    dtos.add(index, new DepartmentEmptyDTO(R.string.ys_org_item_department_empty_txt));
                                }
                            }

                            // 3.把部门添加到新父部门的节点和列表中
                            TreeNode rootNode = OrgCacheUtil.getCache(companyId).getTree(companyId);
                            // The new parent is found in the tree, but only if its rows are
                            // cached; otherwise the node is only detached here and appears under
                            // its new parent on a later load.
                            for (TreeNode node : TreeNode.flatten(rootNode)) {
                                if (node.getData().id == parentOrgBean.id && OrgCacheUtil.getCache(companyId).getList(node.getData().id) != null) {
                                    List<YsBaseDto> list = OrgCacheUtil.getCache(companyId).getList(node.getData().id);
                                    int i = 0;
                                    for (; i < list.size(); i++) {
                                        YsBaseDto dto = list.get(i);
                                        if (dto instanceof DepartmentEmptyDTO) {
                                            break;
                                        }
                                    }
                                    // Use -1 to mean the new parent had no placeholder to replace.
                                    if (i >= list.size()) {
                                        i = -1;
                                    }

                                    node.addChild(currentNode);
                                    if (i != -1) {
                                        list.remove(i);// 从新父部门的列表把DepartmentEmptyDTO移除
                                        list.add(i, new DepartmentDTO(currentNode));  // 为新父部门的列表添加部门布局
                                    } else {
                                        // Same slot formula as for an added department: after the
                                        // path header and divider, behind the existing
                                        // departments.
                                        list.add(node.getChildren().size() - 1 + 2, new DepartmentDTO(currentNode));
                                    }
                                    break;
                                }
                            }
                            // Goes to currentNode's parent as it stands after the move, so the
                            // moved department is no longer on screen.
                            backToParent();
                        } else {
                            // 1.把当前部门从父部门的子节点list中移除
                            TreeNode oldParentNode = currentNode.getParent();
                            // Removal path: the node is dropped from its parent and its row from
                            // the parent's cached list.
                            oldParentNode.getChildren().remove(currentNode);

                            // 2.从父部门的列表中移除此部门布局
                            List<YsBaseDto> dtos = OrgCacheUtil.getCache(companyId).getList(oldParentNode.getData().id);
                            // Counts are taken before removal, so deptCount == 1 means this was
                            // the only department.
                            int deptCount = 0;
                            int deptIndex = -1;  // 要移除的部门布局的位置
                            int memberCount = 0;
                            for (int index = 0; index < dtos.size(); index++) {
                                YsBaseDto dto = dtos.get(index);
                                if (dto instanceof MemberDTO) {
                                    memberCount++;
                                    continue;
                                }
                                if (dto instanceof DepartmentDTO) {
                                    deptCount++;
                                    if (((DepartmentDTO) dto).getData().getData().id == (currentNode.getData()).id) {
                                        deptIndex = index;
                                    }
                                }
                            }
                            // For example, [path, divider, deptX, big] becomes [path, divider,
                            // big], then the lone divider at index 1 is removed, then an EmptyDTO
                            // is added because no members remain, giving [path, empty, big].
                            dtos.remove(deptIndex);
                            if (deptIndex - 1 >= 0) {
                                // 只有这一个部门时，移除它前面的分割线
                                if (deptCount == 1 && dtos.get(deptIndex - 1) != null && dtos.get(deptIndex - 1) instanceof DividerDTO) {
                                    dtos.remove(deptIndex - 1);
                                }
                            }

                            // 没有成员也没有其他部门时，显示“空”布局
                            if (deptIndex - 1 >= 0 && memberCount == 0 && oldParentNode.getChildren().size() == 0) {
                                dtos.add(deptIndex - 1, new EmptyDTO(null));
                            }
                            view.update(dtos);
                            // 清除被移除部门的缓存列表
                            OrgCacheUtil.getCache(companyId).putList(currentNode.getData().id, null);
                            backToParent();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Handles a member added from the add screen. The count on the member's department node goes
     * up, then either the shown list gets a new row or another department's cached list is
     * updated.
     */
    @Override
    public void onMemberAdded(MemberAddEvent event) {
        if (event.member != null) {
            // This local lookup hides the field of the same name; it is the added member's
            // department, not the screen's cursor.
            TreeNode currentNode = OrgCacheUtil.getCache(companyId).findNode(event.member.orgId);
            if (currentNode != null && currentNode.getData() != null) {
                TreeNode.increaseNum(currentNode);
            }

            // Only the department on screen gets row-level changes with view notifications.
            if (event.member.orgId == this.currentNode.getData().id) {  // 如果添加人员所在部门就是当前部门
                List<YsBaseDto> dtos = OrgCacheUtil.getCache(companyId).getList(event.member.orgId);
                if (dtos != null && dtos.size() > 0) {
                    int memberCount = 0;
                    int emptyIndex = -1;
                    for (int i = 0; i < dtos.size(); i++) {
                        YsBaseDto item = dtos.get(i);
                        if (item instanceof MemberDTO) {
                            memberCount++;
                        } else if (item instanceof EmptyDTO) {
                            dtos.remove(item);
                            emptyIndex = i;
                        }
                    }

                    if (memberCount > 0) {  // 有成员的情况
                        // The last row is the big divider, so the member goes just before it. For
                        // [path, divider, m1, big] it lands at 3, and after the insert the size is
                        // 5, so 5-2 = 3 is the notified row.
                        dtos.add(dtos.size() - 1, new MemberDTO(event.member));
                        if (event.member.orgId == this.currentNode.getData().id) {
                            view.notifyItemRangeInserted(dtos.size() - 2, 1);
                        }
                    } else {  // 之前无成员（但可能有部门列表）
                        if (emptyIndex == -1) {
                            // 没有空布局时插在大分界线之前
                            emptyIndex = dtos.size() - 1;
                        }
                        // With no earlier members, a divider and the member go where the
                        // placeholder was, or before the big divider. For example, [path, divider,
                        // dept, big] becomes [path, divider, dept, divider, m, big].
                        dtos.add(emptyIndex, new DividerDTO(null));
                        dtos.add(emptyIndex + 1, new MemberDTO(event.member));

                        if (event.member.orgId == this.currentNode.getData().id) {
                            view.update(dtos);
                        }
                    }
                }
            } else {
                // 当不是当前部门时
                // 如果缓存中存在值
                List<YsBaseDto> dtos = OrgCacheUtil.getCache(companyId).getList(event.member.orgId);
                if (dtos != null && dtos.size() > 0) {
                    OrgCacheUtil.updateMember(dtos, event.member);
                }
            }
        }
    }

    /**
     * Handles an edited member. If the member is in the department on screen, its row is replaced
     * and redrawn. Otherwise it has left that department: it is moved out of the current list
     * unless moveType is 1, and with moveType 1 only a same-department edit is stored silently.
     */
    @Override
    public void onMemberModified(MemberModifyEvent event) {
        if (event.member != null) {
            if (event.member.orgId == currentNode.getData().id) {  // 修改人员所在部门就是当前部门
                List<YsBaseDto> dtos = OrgCacheUtil.getCache(companyId).getList(event.member.orgId);
                if (dtos != null && dtos.size() > 0) {
                    for (int index = 0; index < dtos.size(); index++) {
                        YsBaseDto dto = dtos.get(index);
                        if (dto instanceof MemberDTO) {
                            // The row is matched by member id and its data swapped in place, so
                            // the list keeps its position.
                            if (((MemberDTO) dto).getData().id == event.member.id) {
                                dto.setData(event.member);
                                view.notifyItemChanged(index);
                                return;
                            }
                        }
                    }
                }
            } else {
                // The member's department differs from the one on screen, so the member is taken
                // out of the current list and counted into the target department.
                if (event.moveType != 1) {
                    // 将被移动人员从当前部门成员列表中删除
                    List<YsBaseDto> dtos = OrgCacheUtil.getCache(companyId).getList(currentNode.getData().id);
                    int memberCount = 0;
                    int index = -1;
                    int deptCount = 0;
                    for (int i = 0; i < dtos.size(); i++) {
                        YsBaseDto dto = dtos.get(i);
                        if (dto instanceof MemberDTO) {
                            if (((MemberDTO) dto).getData().id == event.member.id) {
                                memberCount++;
                                index = i;
                            } else {
                                memberCount++;
                            }
                        } else if (dto instanceof ComPathDTO) {
                            // The path header's node is the current department, so its count drops
                            // by one for the member moving out.
                            TreeNode.decreaseNum(((ComPathDTO) dto).getData());
                        } else if (dto instanceof DepartmentDTO) {
                            deptCount++;
                        }
                    }
                    // Other members remain, so only this row is removed and animated out.
                    if (index >= 0 && memberCount > 1) {
                        dtos.remove(index);
                        view.notifyItemRangeRemoved(index, 1);  // 更新成员列表
                    } else if (index >= 0) {
                        dtos.remove(index);
                        // This was the only member. For [path, divider, m, big], removing m and
                        // then the divider before it leaves [path, big], and an EmptyDTO is added
                        // at 1 when there are no departments.
                        index = index - 1;
                        if (index >= 0 && dtos.get(index) != null && dtos.get(index) instanceof DividerDTO) {
                            dtos.remove(index);  // 移除分割线
                        }
                        // 没有部门也没有成员时，显示“空”布局
                        if (deptCount == 0 && index >= 0) {
                            dtos.add(index, new EmptyDTO(null));
                        }
                        view.update(dtos);
                    }

                    // 更新目标部门
                    List<YsBaseDto> oldDtos = OrgCacheUtil.getCache(companyId).getList(event.member.orgId);
                    // If the target's rows are cached, its count is raised through its path
                    // header. When the target is a direct child of the current department, its row
                    // in the current list is redrawn, and the member is then updated in the
                    // target's list.
                    if (oldDtos != null && oldDtos.size() > 0) {
                        for (YsBaseDto dto : oldDtos) {
                            if (dto instanceof ComPathDTO) {
                                TreeNode.increaseNum((TreeNode) dto.getData());
                                if (((TreeNode) dto.getData()).getData().parentId == currentNode.getData().id) {
                                    for (int i = 0; i < dtos.size(); i++) {
                                        YsBaseDto item = dtos.get(i);
                                        if (item instanceof DepartmentDTO && ((DepartmentDTO) item).getData().getData().id == event.member.orgId) {
                                            view.notifyItemChanged(i);
                                            break;
                                        }
                                    }
                                }
                                // Only the first path header of the target list is used.
                                break;
                            }
                        }

                        OrgCacheUtil.updateMember(oldDtos, event.member);
                    } else {
                        // The target's rows are not cached, so its tree node gets the count
                        // increase and its department row on screen is redrawn.
                        TreeNode rootNode = OrgCacheUtil.getCache(companyId).getTree(companyId);
                        for (TreeNode node : TreeNode.flatten(rootNode)) {
                            if (node.getData() != null && node.getData().id == event.member.orgId) {
                                TreeNode.increaseNum(node);
                                break;
                            }
                        }
                        for (int i = 0; i < dtos.size(); i++) {
                            YsBaseDto dto = dtos.get(i);
                            if (dto instanceof DepartmentDTO && ((DepartmentDTO) dto).getData().getData().id == event.member.orgId) {
                                view.notifyItemChanged(i);
                                return;
                            }
                        }

                    }
                } else {
                    // A member that stayed in the same department with moveType 1 has its cached
                    // row data replaced without any view notification.
                    if (event.member.orgIdOld == event.member.orgId) {
                        List<YsBaseDto> dtos = OrgCacheUtil.getCache(companyId).getList(event.member.orgId);
                        if (dtos != null && dtos.size() > 0) {
                            for (int i = 0; i < dtos.size(); i++) {
                                YsBaseDto dto = dtos.get(i);
                                if (dto instanceof MemberDTO) {
                                    if (((MemberDTO) dto).getData().id == event.member.id) {
                                        dto.setData(event.member);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles a removed member, working on the cached list of the member's department. The count
     * on the path header drops, the row is removed as in the move case, and the matching
     * department row on screen is then redrawn so its count refreshes.
     */
    @Override
    public void onMemberRemoved(MemberRemoveEvent event) {
        if (event.member != null) {
            //修改目标部门
            List<YsBaseDto> oldDtos = OrgCacheUtil.getCache(companyId).getList(event.member.orgId);
            if (oldDtos != null && oldDtos.size() > 0) {
                int memberCount = 0;
                int index = -1;
                int deptCount = 0;
                for (int i = 0; i < oldDtos.size(); i++) {
                    YsBaseDto dto = oldDtos.get(i);
                    if (dto instanceof MemberDTO) {
                        if (((MemberDTO) dto).getData().id == event.member.id) {
                            memberCount++;
                            index = i;
                        } else {
                            memberCount++;
                        }
                    } else if (dto instanceof ComPathDTO) {
                        // The path header node is the member's department, whose count drops for
                        // the removed member.
                        TreeNode.decreaseNum(((ComPathDTO) dto).getData());
                    } else if (dto instanceof DepartmentDTO) {
                        deptCount++;
                    }
                }
                if (index >= 0 && memberCount > 1) {
                    oldDtos.remove(index);
                    // The single-row animation is only sent when that department is the one on
                    // screen.
                    if (event.member.orgId == currentNode.getData().id) {
                        view.notifyItemRangeRemoved(index, 1);  // 更新成员列表
                    }
                } else if (index >= 0) {
                    // This was the last member: the row and its preceding divider are removed, and
                    // an empty placeholder is added if there are no departments either.
                    oldDtos.remove(index);
                    index = index - 1;
                    if (index >= 0 && oldDtos.get(index) != null && oldDtos.get(index) instanceof DividerDTO) {
                        oldDtos.remove(index);  // 移除分割线
                    }
                    // 没有部门也没有成员时，显示“空”布局
                    if (deptCount == 0 && index >= 0) {
                        oldDtos.add(index, new EmptyDTO(null));
                    }
                    view.update(oldDtos);
                }
            }

            // 更新当前部门列表中对应的部门
            List<YsBaseDto> newDtos = OrgCacheUtil.getCache(companyId).getList(currentNode.getData().id);
            // Redraws the row for the member's department when it is a sub-department of the one
            // on screen.
            if (newDtos != null && newDtos.size() > 0) {
                for (int i = 0; i < newDtos.size(); i++) {
                    YsBaseDto dto = newDtos.get(i);
                    if (dto instanceof DepartmentDTO && ((DepartmentDTO) dto).getData().getData().id == event.member.orgId) {
                        view.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * @param force 是否强制从网络加载子节点
     */
    private void loadNodeChildren(TreeNode node, boolean force) {
        // Sets the cursor, then either rebuilds the node's rows from two parallel server calls or,
        // when rows are already cached and force is false, fetches one more page of members and
        // appends it. Both paths update the cached has-more flag and the load-more state.
        currentNode = node;
        // A forced reload or a missing list rebuilds everything; otherwise the cached list is
        // extended.
        if (force || OrgCacheUtil.getCache(companyId).getList(node.getData().id) == null) {  // 缓存里没有列表
            // 查询子部门
            QueryOrgRequest request = new QueryOrgRequest();
            request.setCompanyId(companyId);
            request.setParentId((node.getData()).id);
            request.setOrgType(orgType);
            Observable<BaseResponse<List<OrgBean>>> observable = RetrofitFactory.getInstance().createService(OrganizationService.class).queryOrg(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

            QueryOrgMemberRequest memberRequest = new QueryOrgMemberRequest();
            memberRequest.setCompanyId(companyId);
            memberRequest.setOrgId(node.getData().id);
            memberRequest.setOrgType(orgType);
            memberRequest.setMemberType(orgType);
            // The member request is stored before it is sent so that later paging continues from
            // it; a forced reload replaces it and so restarts paging.
            OrgCacheUtil.getCache(companyId).putMemberRequest(node.getData().id, memberRequest);

            Observable<BaseResponse<List<OrgMemberBean>>> memberObservable = RetrofitFactory.getInstance().createService(OrganizationService.class).queryOrgMember(memberRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());


            // zip pairs the department and member answers. Both sources emit on the main thread,
            // so the combiner below runs there and can call the view directly.
            Observable.zip(observable,
                    memberObservable,
                    new BiFunction<BaseResponse<List<OrgBean>>, BaseResponse<List<OrgMemberBean>>, List<YsBaseDto>>() {
                        @Override
                        public List<YsBaseDto> apply(BaseResponse<List<OrgBean>> deptResponse, BaseResponse<List<OrgMemberBean>> memberResponse) throws Exception {
                            // Every failure returns this empty list, which the subscriber then
                            // ignores.
                            List<YsBaseDto> result = new ArrayList<>();
                            if (!deptResponse.succeed() || !memberResponse.succeed()) {
                                // This code closes the screen, clears the whole company cache and
                                // asks for the current company to be refreshed.
                                if (TextUtils.equals(deptResponse.code, "30013")) {
                                    view.finish();
                                    OrgCacheUtil.clearCache(companyId);
                                    view.showToast("企业组织架构已变更");
                                    EventBus.getDefault().post(new CurrentCompanyRefreshEvent());
                                    return result;
                                }

                                // For this code the server message is shown and the cursor drops
                                // to the node's first known child, taken from the children of an
                                // earlier load; nothing is redrawn.
                                if (deptResponse.code.equals("30007")) {
                                    view.showToast(deptResponse.msg);
                                    // 切换到第一个子部门
                                    List<TreeNode> children = currentNode.getChildren();
                                    if (children != null && children.size() > 0) {
                                        currentNode = children.get(0);
                                    }
                                    return result;
                                }

                                // Any other failure shows the message of whichever call failed,
                                // checking the department call first.
                                if (!deptResponse.succeed()) {
                                    view.showToast(deptResponse.msg);
                                    return result;
                                } else {
                                    view.showToast(memberResponse.msg);
                                    return result;
                                }
                            }

                            // Rows are built in a fixed order: path header, then a divider and one
                            // row per sub-department, then a divider and one row per member, then
                            // a placeholder if both lists are empty, then the big divider. The
                            // in-place edits above depend on this order.
                            List<OrgBean> deptList = deptResponse.data;  // 部门信息
                            List<OrgMemberBean> memberList = memberResponse.data;  // 成员信息
                            TreeNode parentNode = node;

                            // 当前部门路径
                            result.add(new ComPathDTO(node));
                            // 本层级下的部门列表
                            if (deptList != null && deptList.size() > 0) {
                                // Children are replaced, not appended, so repeated loads do not
                                // duplicate sub-departments; with no sub-departments the node ends
                                // up with none.
                                parentNode.setChildren(null);
                                result.add(new DividerDTO(null));
                                for (OrgBean bean : deptList) {
                                    TreeNode deptNode = new TreeNode(bean);
                                    parentNode.addChild(deptNode);
                                    result.add(new DepartmentDTO(deptNode));
                                }
                            } else {
                                parentNode.setChildren(null);
                            }
                            // 本层级下的成员列表
                            if (memberList != null && memberList.size() > 0) {
                                result.add(new DividerDTO(null));
                                for (int i = 0; i < memberList.size(); i++) {
                                    OrgMemberBean member = memberList.get(i);
                                    // 补充成员的企业id
                                    member.companyId = companyId;
                                    result.add(new MemberDTO(member));
                                }
                            }

                            // 适配空布局
                            if (deptList != null && deptList.size() == 0 && memberList != null && memberList.size() == 0) {
                                // Added only when both lists are present and empty; a null list
                                // does not produce a placeholder.
                                result.add(new EmptyDTO(null));
                            }

                            // 大分界线
                            result.add(new BigDividerDTO(null));

                            // More pages exist while fewer members are loaded than the server
                            // total. For example, 20 loaded of 45 gives true, and 45 of 45 gives
                            // false.
                            boolean hasMore = false;
                            if (memberList != null && memberList.size() > 0) {
                                if (memberResponse.page != null) {
                                    int total = memberResponse.page.getTotal();
                                    hasMore = memberList.size() < total;
                                }
                            }
                            OrgCacheUtil.getCache(companyId).setHasMore(node.getData().id, hasMore);
                            view.onRefreshComplete();
                            view.setLoadMoreEnable(hasMore);

                            //数据更新后重新缓存
                            OrgCacheUtil.getCache(companyId).putList(node.getData().id, result);
                            return result;
                        }
                    }
            ).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new Consumer<List<YsBaseDto>>() {
                        @Override
                        public void accept(List<YsBaseDto> list) throws Exception {
                            // An empty list means one of the failure paths ran, so the view keeps
                            // its current rows.
                            view.dismissWaitingDialog();
                            if (list != null && list.size() > 0) {
                                view.update(list);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Network or combiner errors end the refresh and close the dialog
                            // without touching the cache.
                            LG.e(throwable.toString());
                            ErrorDealer.toastError(throwable);
                            view.dismissWaitingDialog();
                            view.onRefreshComplete();
                        }
                    }
            );
        } else {
            // Paging branch. A stored request moves to the next page; a missing one is created and
            // sent as it is, without moving a page.
            QueryOrgMemberRequest request = OrgCacheUtil.getCache(companyId).getMemberRequest(node.getData().id);
            if (request == null) {
                request = new QueryOrgMemberRequest();
                request.setOrgId(node.getData().id);
                request.setCompanyId(companyId);
                request.setOrgType(orgType);
                request.setMemberType(orgType);
                OrgCacheUtil.getCache(companyId).putMemberRequest(node.getData().id, request);
            } else {
                // 尾部加载更多
                request.setPageNo(request.getPageNo() + 1);
            }

            // Captured so the error callback can undo the page step.
            final QueryOrgMemberRequest finalRequest = request;
            // 如果缓存存在
            OrganizationApi.queryOrgMember(request, new YsCallback<BaseResponse<List<OrgMemberBean>>>() {
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    // The page number is rolled back on failure so the next attempt asks for the
                    // same page again.
                    if (finalRequest.getPageNo() > 1) {
                        finalRequest.setPageNo(finalRequest.getPageNo() - 1);
                    }
                    ErrorDealer.toastError(t);
                    view.dismissWaitingDialog();
                    view.onRefreshComplete();
                }

                @Override
                public void onNext(BaseResponse<List<OrgMemberBean>> response) {
                    view.dismissWaitingDialog();
                    view.onRefreshComplete();
                    if (response.succeed()) {
                        // This branch is only taken when the list was cached at call time, so it
                        // is normally present here.
                        List<YsBaseDto> dtos = OrgCacheUtil.getCache(companyId).getList(node.getData().id);

                        if (response.data != null && response.data.size() > 0) {
                            for (int i = 0; i < response.data.size(); i++) {
                                OrgMemberBean bean = response.data.get(i);
                                // 补充成员的企业id
                                bean.companyId = companyId;
                                // New members are inserted before the last row, the big divider,
                                // so it stays at the end.
                                dtos.add(dtos.size() - 1, new MemberDTO(bean));
                            }
                        }

                        // Has-more is worked out from every member row in the list, not just this
                        // page. For example, 40 rows against a total of 45 keeps loading on, and
                        // 45 stops it.
                        int count = 0;
                        if (dtos != null) {
                            for (YsBaseDto dtoTem : dtos) {
                                if (dtoTem instanceof MemberDTO) {
                                    count++;
                                }
                            }
                        }


                        view.update(dtos);
                        // PageBean不在data包装里面
                        boolean hasMore = false;
                        if(count > 0 && response.page != null){
                            int total = response.page.getTotal();
                            hasMore = count < total;
                        }
                        // Stored per department so onRefresh can restore the load-more state
                        // later.
                        OrgCacheUtil.getCache(companyId).setHasMore(node.getData().id, hasMore);
                        view.setLoadMoreEnable(hasMore);
                    } else {
                        view.showToast(response.msg);
                    }
                }
            });
        }
    }
}
