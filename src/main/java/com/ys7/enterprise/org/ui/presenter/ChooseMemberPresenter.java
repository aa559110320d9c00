/*
 * Drives a screen for picking members and departments from an organization tree, keeping the picks
 * in a shared AppauthScopeBean that the view and a result screen also receive. loadData fetches
 * the root organization, wraps it in a TreeNode saved in ChooseOrgCacheUtil, and loadNodeChildren
 * then fetches a node's sub-departments and members together, turning them into display DTOs that
 * are cached per org id and pushed to the view. onNodeClicked moves currentNode, and loadOrgTree
 * redraws it from the cache, going back to the server only when nothing is cached.
 * onMemberSelected and onOrgSelected edit the id and data lists in scope, and confirm either posts
 * them to the server or closes the screen, depending on chooseType and chooseForm.
 */
package com.ys7.enterprise.org.ui.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.event.AppManagerSettingRefreshEvent;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.AccountNavigator;
import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.OrganizationService;
import com.ys7.enterprise.http.api.impl.CompanyApi;
import com.ys7.enterprise.http.api.impl.OrganizationApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.factory.RetrofitFactory;
import com.ys7.enterprise.http.request.app.QueryOrgMemberRequest;
import com.ys7.enterprise.http.request.app.QueryOrgRequest;
import com.ys7.enterprise.http.request.app.UpdateAppauthScopeRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.UserBean;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.http.response.org.OrgMemberBean;
import com.ys7.enterprise.http.response.workbench.AppauthScopeBean;
import com.ys7.enterprise.org.ui.adapter.com.TreeNode;
import com.ys7.enterprise.org.ui.adapter.com.dto.BigDividerDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.ComPathDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DividerDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.EmptyDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.MemberDTO;
import com.ys7.enterprise.org.ui.contract.ChooseMemberContract;
import com.ys7.enterprise.org.util.ChooseOrgCacheUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * currentNode is the node whose children are shown. Every cache read and write goes through
 * ChooseOrgCacheUtil.getInstance(companyId), so DTO lists, hasMore flags and member requests are
 * kept per org id within one company.
 */
public class ChooseMemberPresenter implements ChooseMemberContract.Presenter {

    /**
     * toResultActivity casts this to Context and to Activity, so the view must be an Activity.
     */
    private ChooseMemberContract.View view;
    //筛选参数
    private AppauthScopeBean scope;
    //企业id
    private long companyId;
    //最大用户数
    private int maxCount;
    //组织类型
    private int orgType;
    //当前顶节点
    private TreeNode currentNode;
    //缓存需要清空标志
    private boolean cacheDirty = false;

    /**
     * request must be non-null, since its fields are read right away. refreshSelectedNumber reads only
     * scope, so it is safe to call before currentNode is set.
     */
    public ChooseMemberPresenter(ChooseMemberContract.View view, AppauthScopeBean request,  int maxCount) {
        this.view = view;
        this.scope = request;
        this.companyId = request.companyId;
        this.maxCount = maxCount;
        this.orgType = request.orgType;
        refreshSelectedNumber();
        // The root node is cached under companyId itself. When one is found, its isSelect and
        // selectable are reset to 0 so that marks left on it from earlier use are cleared.
        currentNode = ChooseOrgCacheUtil.getInstance(companyId).getNode(companyId);
        if (currentNode != null && currentNode.getData() != null) {
            currentNode.getData().isSelect = 0;
            currentNode.getData().selectable = 0;
        }
        // The presenter is registered with the view last, after scope and currentNode are set.
        view.setPresenter(this);
    }

    @Override
    public boolean canChooseMember() {
        // Only chooseBusiness 3 has a cap, and only user ids count toward it. For example, with
        // maxCount 5, five picked users return false and four return true. A null scope or null
        // userIds always allows choosing.
        if (null != scope && scope.chooseBusiness == 3) {
            if (scope.userIds != null && scope.userIds.size() >= maxCount) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void clearCache() {
        // This only flags the cache, and only when there is no current node or the current node is
        // the root, having no parent. The clear itself waits for the next successful, non-empty
        // loadData response.
        if (currentNode == null || currentNode.getParent() == null) {
            cacheDirty = true;
        }
    }

    @Override
    public void confirm() {
        if (scope != null) {
            // Both lists are deduplicated in place before they are sent. Because they are rebuilt
            // from a HashSet, their order can change.
            removeDuplicateIds(scope.userIds);
            removeDuplicateIds(scope.orgIds);
            // chooseType 2 with chooseForm 3 saves the picks on the server with authorizationType
            // -1. The waiting dialog stays up until the response arrives.
            if (scope.chooseType == 2 && scope.chooseForm == 3) { //多选
                //请求服务器设置授权关系
                view.showWaitingDialog(null);
                UpdateAppauthScopeRequest request = new UpdateAppauthScopeRequest();
                request.setCompanyId(companyId);
                request.setAppId(scope.appId);
                request.setAuthorizationType(-1);
                request.setOrgIds(scope.orgIds);
                request.setUserIds(scope.userIds);
                CompanyApi.updateAppauthScope(request, new YsCallback<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure the error is toasted and the dialog hidden. Scope and the
                        // screen are left as they were, so confirm can be pressed again.
                        super.onError(e);
                        ErrorDealer.toastError(e);
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse  res) {
                        view.dismissWaitingDialog();
                        // The server message is toasted in both outcomes. Only success finishes
                        // the view and posts an AppManagerSettingRefreshEvent on EventBus.
                        if (res.succeed()) {
                            view.finish();
                            EventBus.getDefault().post(new AppManagerSettingRefreshEvent());
                            view.showToast(res.msg);
                        } else {
                            view.showToast(res.msg);
                        }
                    }
                });
            } else if (scope.chooseType == 1 && scope.chooseForm == 1) {
                int chooseBusiness = scope.chooseBusiness;
                // The first picked user is compared with the signed-in user from the
                // router-provided UserService. Picking yourself only shows a toast; anyone else
                // opens the transfer dialog with that user's data. Index 0 of both userIds and
                // userData is read, so each needs at least one entry.
                if (chooseBusiness == 1) { //转让所有者
                    UserBean userBean = ARouterServiceProvider.provide(AccountNavigator.UserService.class, "/UserService/GetUser").getUser();
                    long userId = userBean.id;
                    if (scope.userIds.get(0) == userId) {
                        view.showToast("您已是所有者");
                    } else {
                        view.showTransferDialog(scope.userData.get(0));
                    }
                } else if (chooseBusiness == 2){
                    // chooseBusiness 2 just closes the view; any other value in this branch does
                    // nothing.
                    view.finish();
                }
            } else if (scope.chooseType == 1 && scope.chooseForm == 2) { //单选
                // This pair closes the view without a server call. Any chooseType and chooseForm
                // pair not handled above does nothing at all.
                view.finish();
            }
        }
    }

    @Override
    public void refreshSelectedNumber() {
        // The count is org ids plus user ids. For example, 2 departments and 3 members show 5.
        if (scope != null) {
            int selectedNumber = 0;
            int orgNumber = scope.orgIds != null ? scope.orgIds.size() : 0;
            int memberNumber = scope.userIds != null ? scope.userIds.size() : 0;
            selectedNumber = orgNumber + memberNumber;
            view.setSelectedNumber(selectedNumber);
        }
    }

    @Override
    public void loadData() {
        view.showWaitingDialog(null);
        // The root is fetched again when there is no current node, or when the current node is one
        // of the nodes in the cache's node map, where the root is saved. Otherwise only the
        // current node's children are reloaded.
        if (currentNode == null || (ChooseOrgCacheUtil.getInstance(companyId).getNodes().indexOfValue(currentNode) != -1)) {
            OrganizationApi.queryOrg(companyId, null, orgType, new YsCallback<BaseResponse<List<OrgBean>>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ErrorDealer.toastError(e);
                    view.dismissWaitingDialog();
                    // onRefreshComplete runs on this path too, so the view's refresh state also
                    // ends on failure.
                    view.onRefreshComplete();
                }

                @Override
                public void onNext(BaseResponse<List<OrgBean>> res) {
                    if (res.succeed()) {
                        if (res.data != null && res.data.size() > 0) {
                            // The clear flagged by clearCache runs only here, after a successful
                            // non-empty response, so a failed refresh keeps the old cache.
                            if (cacheDirty) {
                                ChooseOrgCacheUtil.clear(companyId);
                                cacheDirty = false;
                            }
                            // Only the first returned org is used as the root.
                            OrgBean company = res.data.get(0);
                            // Root selection depends on orgType. With orgType 0 the root is marked
                            // when its own id is in orgIds; with orgType 1 it is marked when
                            // orgIds holds -1. Any other orgType, or an empty orgIds, leaves it
                            // unselected. For example, orgType 1 with orgIds [-1] selects the root
                            // whatever its id.
                            if (scope != null && scope.orgIds != null && scope.orgIds.size() > 0) {
                                if (scope.orgType == 0) {
                                    for (long id : scope.orgIds) {
                                        if (id == company.id) {
                                            company.isSelect = 1;
                                            break;
                                        }
                                    }
                                } else if (scope.orgType == 1) {
                                    for (long id : scope.orgIds) {
                                        if (id == -1) {
                                            company.isSelect = 1;
                                            break;
                                        }
                                    }
                                } else {
                                    company.isSelect = 0;
                                }
                            } else {
                                company.isSelect = 0;
                            }
                            TreeNode node = new TreeNode(company);
                            // The new node replaces the cached root and becomes currentNode before
                            // its children load. The return below leaves the waiting dialog for
                            // loadNodeChildren to dismiss.
                            ChooseOrgCacheUtil.getInstance(companyId).saveNode(companyId, node);
                            currentNode = node;
                            loadNodeChildren(node, true);
                            return;
                        }
                    }
                    // This is reached on failure or on an empty list. The toast shows only for
                    // failure, so an empty result shows no message.
                    view.dismissWaitingDialog();
                    view.onRefreshComplete();
                    if (!res.succeed()) {
                        view.showToast(res.msg);
                    }
                }
            });
        } else {
            // A node not in the cache's node map reloads its children straight from the server.
            loadNodeChildren(currentNode, true);
        }
    }

    @Override
    public void loadMoreMembers() {
        // Passing false loads the next member page when the node's DTOs are cached. When they are
        // not, a full load is done instead.
        view.showWaitingDialog(null);
        loadNodeChildren(currentNode, false);
    }

    @Override
    public void loadOrgTree() {
        // The current node is redrawn from its cached DTOs without network access, and selection
        // marks are derived again against the current scope. handleActivityResult relies on this
        // after swapping scope. When nothing is cached, it falls back to loadData.
        if (currentNode == null || currentNode.getData() == null) {
            loadData();
        } else {
            List<YsBaseDto> nodeChildren = ChooseOrgCacheUtil.getInstance(companyId)
                    .getDtos(currentNode.getData().id);
            if (nodeChildren != null) {
                List<YsBaseDto> removes = new ArrayList<>();
                for (int i = 0; i < nodeChildren.size(); i++) {
                    YsBaseDto dto = nodeChildren.get(i);
                    if (dto instanceof DepartmentDTO) {
                        //根据chooseForm确定部门能否可选
                        if (scope.chooseForm == 1) {
                            ((DepartmentDTO) dto).getData().getData().canSelectable = 0;
                        } else {
                            ((DepartmentDTO) dto).getData().getData().canSelectable = 1;
                        }
                        // Marks are recomputed against currentNode, the parent of these children.
                        markOrgSelection(((DepartmentDTO) dto).getData().getData(), currentNode);
                    } else if (dto instanceof MemberDTO) {
                        //移除非在职成员
                        if (scope.chooseType == 1 && scope.chooseForm == 1 &&
                                !((MemberDTO) dto).getData().isActive()) {
                            // Inactive members are collected and removed after the loop, so the
                            // index-based iteration does not skip entries.
                            removes.add(dto);
                        }
                        markMemberSelection(((MemberDTO) dto).getData(), currentNode);
                    }
                }
                nodeChildren.removeAll(removes);
                view.update(nodeChildren);
                // The load-more switch is restored from the hasMore flag saved when this node was
                // last fetched.
                view.setLoadMoreEnable(ChooseOrgCacheUtil.getInstance(companyId)
                        .hasMore(currentNode.getData().id));
                updateConfirmState();
                refreshSelectedNumber();
            } else {
                loadData();
            }
        }
    }

    @Override
    public TreeNode getCurrentNode() {
        return currentNode;
    }

    @Override
    public void onMemberSelected(OrgMemberBean data) {
        // The branch follows data.isSelect as it arrives: 1 adds the member, and any other value
        // removes it.
        if (scope != null && data != null) {
            long id = data.userId;
            if (data.isSelect == 1) {//增加
                // chooseType 1 keeps at most one user. A new id replaces userIds and userData,
                // then every other MemberDTO in the cached list is unchecked. Picking the already
                // chosen id skips the replacement but still redraws the list.
                if (scope.chooseType == 1){ //单选
                    if (scope.userIds != null && !scope.userIds.contains(id)) {
                        scope.userIds.clear();
                        scope.userIds.add(id);
                        if (scope.userData != null) {
                            scope.userData.clear();
                            scope.userData.add(data);
                        }
                    }
                    // This reads currentNode's cached DTOs, so currentNode and its data must be
                    // set. Only members in that list are unchecked.
                    List<YsBaseDto> dtos = ChooseOrgCacheUtil.getInstance(companyId).getDtos(currentNode.getData().id);
                    if (dtos != null) {
                        for (YsBaseDto dto : dtos) {
                            if (dto instanceof MemberDTO
                                    && ((MemberDTO) dto).getData().userId != id){
                                ((MemberDTO) dto).getData().isSelect = 0;
                            }
                        }
                    }
                    view.update(dtos);
                } else { //多选
                    // Other chooseTypes append the id and its data once. A repeated id is ignored,
                    // so this path never adds a second userData entry for it.
                    if (scope.userIds != null && !scope.userIds.contains(id)) {
                        scope.userIds.add(id);
                        if (scope.userData != null) {
                            scope.userData.add(data);
                        }
                    }
                }
            } else { //移除
                if (scope.userIds != null) {
                    // id is a primitive long, so it is boxed to Long and List.remove(Object)
                    // removes that value rather than an index.
                    scope.userIds.remove(id);
                }
                if (scope.userData != null) {
                    // Only the first entry with that userId is removed. For example, userData
                    // holding users 7, 9, 7 becomes 9, 7 after removing 7.
                    int pos = -1;
                    for (int k=0; k < scope.userData.size(); k++) {
                        if (scope.userData.get(k).userId == id) {
                            pos = k;
                            break;
                        }
                    }
                    if (pos > -1) {
                        scope.userData.remove(pos);
                    }
                }
                // Only chooseBusiness 3 also unchecks the member in the cached list and redraws
                // it.
                if (scope.chooseBusiness == 3) {
                    List<YsBaseDto> dtos = ChooseOrgCacheUtil.getInstance(companyId)
                            .getDtos(currentNode.getData().id);
                    if (dtos != null) {
                        for (YsBaseDto dto : dtos) {
                            if (dto instanceof MemberDTO &&
                                        ((MemberDTO) dto).getData().userId == id) {
                                ((MemberDTO) dto).getData().isSelect = 0;
                            }
                        }
                    }
                    view.update(dtos);
                }
            }
        }
        // Confirm state and the count are refreshed even when scope or data is null.
        updateConfirmState();
        refreshSelectedNumber();
    }

    @Override
    public void onOrgSelected(OrgBean data) {
        if (scope != null && data != null) {
            long id = data.id;
            if (data.isSelect == 1) {//增加
                // Single choice replaces orgIds and orgData with this department, then unchecks
                // every other DepartmentDTO under currentNode.
                if (scope.chooseType == 1) { //单选
                    if (scope.orgIds != null && !scope.orgIds.contains(id)) {
                        scope.orgIds.clear();
                        scope.orgIds.add(id);
                        if (scope.orgData != null) {
                            scope.orgData.clear();
                            scope.orgData.add(data);
                        }
                    }
                    //单选部门，需要修改当前节点的子节点的isSelect
                    List<YsBaseDto> dtos = ChooseOrgCacheUtil.getInstance(companyId).getDtos(currentNode.getData().id);
                    if (dtos != null) {
                        for (YsBaseDto dto : dtos) {
                            if (dto instanceof DepartmentDTO
                                    && ((DepartmentDTO) dto).getData().getData().id != id){
                                ((DepartmentDTO) dto).getData().getData().isSelect = 0;
                            }
                        }
                    }
                    view.update(dtos);
                } else { //多选
                    if (scope.orgIds != null && !scope.orgIds.contains(id)) {
                        scope.orgIds.add(id);
                        if (scope.orgData != null) {
                            scope.orgData.add(data);
                        }
                    }
                    //多选部门，需要将所有子节点置为选中
                    List<YsBaseDto> dtos = ChooseOrgCacheUtil.getInstance(companyId).getDtos(id);
                    if (dtos != null) {
                        for (YsBaseDto dto : dtos) {
                            if (dto instanceof DepartmentDTO) {
                                ((DepartmentDTO) dto).getData().getData().isSelect = 1;
                            } else if (dto instanceof MemberDTO) {
                                ((MemberDTO) dto).getData().isSelect = 1;
                            }
                        }
                    }
                }
            } else { //移除
                // contains is checked first, and the long id is boxed so that the value, not an
                // index, is removed.
                if (scope.orgIds != null && scope.orgIds.contains(id)) {
                    scope.orgIds.remove(id);
                }
                if (scope.orgData != null) {
                    // The loop stops at the first matching entry, right after removing it.
                    for (int k=0; k < scope.orgData.size(); k++) {
                        if (id == scope.orgData.get(k).id) {
                            scope.orgData.remove(k);
                            break;
                        }
                    }
                }
                //需要将该组织下的所有部门和成员都置为不选中
                List<YsBaseDto> dtos = ChooseOrgCacheUtil.getInstance(companyId).getDtos(id);
                // Only the department's direct cached children are unchecked; deeper levels keep
                // their flags until they are rebuilt.
                if (dtos != null) {
                    for (YsBaseDto dto : dtos) {
                        if (dto instanceof DepartmentDTO) {
                            ((DepartmentDTO) dto).getData().getData().isSelect = 0;
                        } else if (dto instanceof MemberDTO) {
                            ((MemberDTO) dto).getData().isSelect = 0;
                        }
                    }
                }
            }
        }
        updateConfirmState();
        refreshSelectedNumber();
    }

    @Override
    public void toResultActivity() {
        // LogisticsCenter.completion resolves the route to its Activity class, so a plain Intent
        // can be used with startActivityForResult. Request code 4 is the one handleActivityResult
        // checks.
        Postcard postcard = ARouter.getInstance().build("/org/ChooseMemberResultActivity");
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent((Context) view, postcard.getDestination());
        // The whole scope travels under EXTRA_AUTH_SCOPE and is read back under the same key.
        intent.putExtra("EXTRA_AUTH_SCOPE", scope);
        ((Activity)view).startActivityForResult(intent, 4);
    }

    @Override
    public void onNodeClicked(TreeNode node) {
        // currentNode must be set before loadOrgTree, which reads it.
        currentNode = node;
        loadOrgTree();
    }

    @Override
    public void start() {

    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The returned scope replaces the current one wholesale, and the current node is redrawn
        // so its marks match. For RESULT_OK with request 4, data must be non-null.
        if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            scope = data.getParcelableExtra("EXTRA_AUTH_SCOPE");
            loadOrgTree();
        }
    }

    /**
     * Confirm is enabled when at least one org or user id is picked. For example, 0 orgs and 1
     * user enable it, while 0 and 0 disable it.
     */
    private void updateConfirmState() {
        if (scope != null) {
            int number = scope.orgIds != null ? scope.orgIds.size() : 0;
            int number1 = scope.userIds != null ? scope.userIds.size() : 0;
            if (number + number1 > 0) {
                view.setConfirmEnable(true);
            } else {
                view.setConfirmEnable(false);
            }
        }
        // The scope is handed to the view even when it is null.
        view.updateAppauthScopeBean(scope);
    }

    /**
     * 去除ID重复数据，不改变原list对象内存地址
     * @param ids 原始ID集合
     */
    private void removeDuplicateIds(List<Long> ids){
        // Copying through a HashSet drops repeats but not their order guarantees: [5, 3, 5]
        // becomes [3, 5] or [5, 3]. ids must be non-null.
        Set<Long> userIdSet = new HashSet<>();
        userIdSet.addAll(ids);
        ids.clear();
        ids.addAll(userIdSet);
    }

    /**
     * 加载当前节点下的所有子节点（包括子部门和部门下的成员）
     *
     * @param parentNode 当前节点
     * @param reload     是否加载全部数据，否者为加载更多成员
     */
    @SuppressLint("CheckResult")
    private void loadNodeChildren(TreeNode parentNode, boolean reload) {
        // A full load runs when reload is true or the node has no cached DTOs. Otherwise the next
        // member page is appended to the cached list.
        if (reload || ChooseOrgCacheUtil.getInstance(companyId)
                .getDtos(parentNode.getData().id) == null) {
            QueryOrgRequest orgRequest = new QueryOrgRequest();
            orgRequest.setCompanyId(companyId);
            orgRequest.setParentId(parentNode.getData().id);
            orgRequest.setOrgType(orgType);
            // Both requests are created cold on the io scheduler and run only when zip subscribes.
            Observable<BaseResponse<List<OrgBean>>> orgObservable =
                    RetrofitFactory.getInstance().createService(OrganizationService.class)
                    .queryOrg(orgRequest)
                    .subscribeOn(Schedulers.io());

            //成员信息
            QueryOrgMemberRequest memberRequest = new QueryOrgMemberRequest();
            memberRequest.setCompanyId(companyId);
            memberRequest.setOrgId(parentNode.getData().id);
            memberRequest.setMemberType(orgType);
            // The member request is saved per org id so load-more can raise its page number later.
            // A full load saves a fresh request, replacing any saved one.
            ChooseOrgCacheUtil.getInstance(companyId)
                    .saveMemberRequest(parentNode.getData().id, memberRequest);

            Observable<BaseResponse<List<OrgMemberBean>>> userObservable =
                    RetrofitFactory.getInstance().createService(OrganizationService.class)
                .queryOrgMember(memberRequest)
                    .subscribeOn(Schedulers.io());
            //合并两个请求
            Observable.zip(orgObservable, userObservable, new BiFunction<BaseResponse<List<OrgBean>>, BaseResponse<List<OrgMemberBean>>, List<YsBaseDto>>() {
                @Override
                public List<YsBaseDto> apply(BaseResponse<List<OrgBean>> orgResponse,
                        BaseResponse<List<OrgMemberBean>> memberResponse) throws Exception {
                    // If either response fails, the list stays empty and is not cached. The org
                    // message takes priority in the toast, and the empty list is still passed to
                    // update.
                    List<YsBaseDto> dataList = new ArrayList<>();
                    if (orgResponse.succeed() && memberResponse.succeed()) {
                        List<OrgBean> orgBeans = orgResponse.data;
                        List<OrgMemberBean> memberBeans = memberResponse.data;
                        //添加index 0，表示Title Path: /父级部门/当前部门
                        dataList.add(new ComPathDTO(parentNode));
                        //添加子部门信息
                        if (orgBeans != null && orgBeans.size() > 0) {
                            // A node's children are rebuilt from scratch on each full load, so
                            // TreeNodes from earlier loads are detached from it.
                            parentNode.setChildren(null);
                            //添加部门分割线
                            dataList.add(new DividerDTO(null));
                            for (OrgBean org : orgBeans) {
                                //根据chooseForm确定部门能否可选
                                if (scope.chooseForm == 1) {
                                    // chooseForm decides department flags. 1 makes them
                                    // unselectable with counts shown, 2 makes them selectable
                                    // without counts, and 3 makes them selectable with counts.
                                    // Other values keep the flags from the response.
                                    org.canSelectable = 0;
                                    org.isShowNumber = 1;
                                } else if (scope.chooseForm == 2) {
                                    org.canSelectable = 1;
                                    org.isShowNumber = 0;
                                } else if (scope.chooseForm == 3) {
                                    org.canSelectable = 1;
                                    org.isShowNumber = 1;
                                }
                                TreeNode childNode = new TreeNode(org);
                                parentNode.addChild(childNode);
                                dataList.add(new DepartmentDTO(childNode));
                                // markOrgSelection reads parentNode's isSelect, so in chooseType 2
                                // a chosen parent marks its new children selected.
                                markOrgSelection(org, parentNode);
                            }
                        } else {
                            //当前节点下没有子部门，设置子节点为null
                            parentNode.setChildren(null);
                        }

                        //添加成员信息
                        if ((memberBeans != null && memberBeans.size() > 0) &&
                                scope.chooseForm != 2 ) {
                            //添加成员与部门之间的分割线
                            dataList.add(new DividerDTO(null));
                            // Members are skipped entirely for chooseForm 2. In chooseType 1 with
                            // chooseForm 1, inactive members stay out of the list but are still
                            // marked and, for chooseBusiness 3, can still be added to userData.
                            for (int k=0; k < memberBeans.size(); k++) {
                                OrgMemberBean member = memberBeans.get(k);
                                member.companyId = companyId;
                                if (scope.chooseType == 1
                                        && scope.chooseForm ==1) {
                                    //在职用户可选
                                    if (member.isActive()) {
                                        dataList.add(new MemberDTO(member));
                                    }
                                } else {
                                    //单选、多选都需要添加
                                    dataList.add(new MemberDTO(member));
                                }
                                markMemberSelection(member, parentNode);
                                //如果列表中已存在成员，加入其数据
                                if (scope.userIds != null&& scope.userIds.size() > 0 &&
                                        scope.chooseBusiness == 3 &&
                                        scope.userIds.contains(member.userId)) {
                                    // For chooseBusiness 3, members already in userIds get their
                                    // data added to userData, unless an entry with their id is
                                    // already there (picked before, or added by an earlier load).
                                    // This needs userData to be non-null.
                                    boolean known = false;
                                    for (OrgMemberBean bean : scope.userData) {
                                        if (bean.userId == member.userId) {
                                            known = true;
                                            break;
                                        }
                                    }
                                    if (!known) {
                                        scope.userData.add(member);
                                    }
                                }
                            }
                        }
                        //如果部门和成员都为空，则设为空布局
                        if (orgBeans != null && orgBeans.size() == 0
                                && memberBeans != null && memberBeans.size() == 0) {
                            // The empty row is added only when both lists are present and empty. A
                            // null list adds none, and neither do members hidden by chooseForm 2
                            // or by the active filter.
                            dataList.add(new EmptyDTO(null));
                        }
                        //添加表尾分割线
                        dataList.add(new BigDividerDTO(null));
                        // hasMore compares this first page with the server total before inactive
                        // members are filtered out. For example, 20 returned of a total of 45
                        // gives true. An empty or missing list, or a missing page object, gives false.
                        boolean hasMore = memberBeans != null && memberBeans.size() > 0 && memberResponse.page != null &&
                                memberBeans.size() < memberResponse.page.getTotal();
                        // The flag and the DTO list saved below are keyed by parentNode's id,
                        // where loadOrgTree and load-more read them back.
                        ChooseOrgCacheUtil.getInstance(companyId).saveHasMore(parentNode.getData().id, hasMore);
                        view.onRefreshComplete();
                        view.setLoadMoreEnable(hasMore);
                        ChooseOrgCacheUtil.getInstance(companyId).saveDtos(parentNode.getData().id, dataList);
                    } else {
                        if (!orgResponse.succeed()) {
                            view.showToast(orgResponse.msg);
                        } else {
                            view.showToast(memberResponse.msg);
                        }
                    }
                    return dataList;
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<YsBaseDto>>() {
                @Override
                public void accept(List<YsBaseDto> dtoList) throws Exception {
                    // On the main thread, after both requests succeed or fail, this redraws the
                    // list, the confirm state and the count.
                    view.dismissWaitingDialog();
                    view.update(dtoList);
                    updateConfirmState();
                    refreshSelectedNumber();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Request or mapping errors end here, and the cache keeps what it held before.
                    ErrorDealer.toastError(throwable);
                    view.dismissWaitingDialog();
                    view.onRefreshComplete();
                }
            });
        } else { //加载更多成员
            // Load more reuses the node's saved request and asks for the next page, so pageNo 1
            // becomes 2. With no saved request, a new one is saved and sent as built, without a
            // page increase.
            QueryOrgMemberRequest memberRequest = ChooseOrgCacheUtil.getInstance(companyId)
                    .getMemberRequest(parentNode.getData().id);
            if (memberRequest == null) {
                memberRequest = new QueryOrgMemberRequest();
                memberRequest.setOrgId(parentNode.getData().id);
                memberRequest.setCompanyId(companyId);
                memberRequest.setMemberType(orgType);
                ChooseOrgCacheUtil.getInstance(companyId)
                        .saveMemberRequest(parentNode.getData().id, memberRequest);
            } else {
                memberRequest.setPageNo(memberRequest.getPageNo() + 1);
            }
            // The request is pinned so onError can step the page back. For example, a failed page
            // 3 resets to 2, and the next attempt asks for 3 again. Page 1 is never lowered.
            final QueryOrgMemberRequest pinnedRequest = memberRequest;
            OrganizationApi.queryOrgMember(memberRequest, new YsCallback<BaseResponse<List<OrgMemberBean>>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (pinnedRequest.getPageNo() > 1) {
                        pinnedRequest.setPageNo(pinnedRequest.getPageNo() - 1);
                    }
                    ErrorDealer.toastError(e);
                    view.dismissWaitingDialog();
                    view.onRefreshComplete();
                }

                @Override
                public void onNext(BaseResponse<List<OrgMemberBean>> res) {
                    view.dismissWaitingDialog();
                    view.onRefreshComplete();
                    if (res.succeed()) {
                        // New members go into the cached list, each inserted before its last
                        // entry. A full load leaves the BigDividerDTO footer there, so the footer
                        // stays at the end.
                        List<YsBaseDto> oldData = ChooseOrgCacheUtil.getInstance(companyId)
                                .getDtos(parentNode.getData().id);
                        if (res.data != null && res.data.size() > 0 && scope.chooseForm != 2) {
                            for (int k=0; k< res.data.size(); k++) {
                                OrgMemberBean member = res.data.get(k);
                                member.companyId = companyId;
                                if (scope.chooseType == 1
                                        && scope.chooseForm ==1) {
                                    //在职用户可选
                                    if (member.isActive()) {
                                        //在表尾分割线之前添加
                                        oldData.add(oldData.size()-1, new MemberDTO(member));
                                    }
                                } else {
                                    //单选、多选都需要添加
                                    oldData.add(oldData.size()-1, new MemberDTO(member));
                                }
                                markMemberSelection(member, parentNode);
                            }
                        }
                        // Here hasMore counts every MemberDTO now in the list against the server
                        // total. For example, 40 shown of 45 gives true, and 45 of 45 gives false.
                        // Members left out by the active filter are not counted.
                        int cacheSize = 0;
                        if (oldData != null) {
                            for (YsBaseDto dto : oldData) {
                                if (dto instanceof MemberDTO) {
                                    cacheSize ++;
                                }
                            }
                        }
                        view.update(oldData);
                        boolean hasMore = cacheSize > 0 && res.page != null &&
                                cacheSize < res.page.getTotal();
                        ChooseOrgCacheUtil.getInstance(companyId).saveHasMore(parentNode.getData().id, hasMore);
                        view.setLoadMoreEnable(hasMore);
                        updateConfirmState();
                        refreshSelectedNumber();
                    } else {
                        // On a non-success response only the message is shown, and pageNo keeps
                        // its raised value.
                        view.showToast(res.msg);
                    }
                }
            });
        }


    }

    /**
     * 设置成员是否选中
     *
     * @param member 成员
     */
    private void markMemberSelection(OrgMemberBean member, TreeNode parentNode) {
        // The mark is rebuilt from scratch, and later steps can only set isSelect, never clear it.
        // The order is: userIds when authorizationType is -1, then userIdsLast for chooseBusiness
        // 3 or parent inheritance for chooseType 2, then orgIds for chooseType 2.
        member.isSelect = 0;
        // userIds must be non-null whenever authorizationType is -1.
        if (scope != null && scope.authorizationType == -1) {
            for (long id : scope.userIds) {
                if (member.userId == id) {
                    member.isSelect = 1;
                }
            }
        }
        // Members in userIdsLast show as selected with selectable 1. userIdsLast must be non-null
        // for chooseBusiness 3.
        if (scope != null && scope.chooseBusiness == 3) {
            for (long id : scope.userIdsLast) {
                if (member.userId == id) {
                    member.isSelect = 1;
                    member.selectable = 1;
                }
            }
        } else if (scope != null && (scope.chooseType == 2)) {
            // A member inherits from a selected parent department. For example, parent isSelect 1
            // gives member isSelect 1 and selectable 1. Otherwise selectable becomes 0 and
            // isSelect keeps its earlier value.
            if (parentNode.getData().isSelect == 1) {
                member.isSelect = 1;
                member.selectable = 1;
            } else {
                member.selectable = 0;
            }
        }

        // With orgType 0, every member whose parent department's id is in orgIds is selected. With
        // orgType 1, every member is selected when orgIds holds -1.
        if (scope != null && scope.orgIds != null && scope.orgIds.size() > 0) {
            if (scope.chooseType == 2) {
                if (scope.orgType == 0) { //部门
                    for (long id : scope.orgIds) {
                        if (id == parentNode.getData().id) {
                            member.isSelect = 1;
                            break;
                        }
                    }
                } else if (scope.orgType == 1) { //企业
                    for (long id : scope.orgIds) {
                        if (id == -1) {
                            member.isSelect = 1;
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置部门是否选中
     *
     * @param org 部门
     */
    private void markOrgSelection(OrgBean org, TreeNode parentNode) {
        // These are the member steps without the userIdsLast case: orgIds when authorizationType
        // is -1, then inheritance from a selected parent in chooseType 2, then orgIds against the
        // parent id or -1.
        org.isSelect = 0;
        // orgIds must be non-null whenever authorizationType is -1.
        if (scope != null && scope.authorizationType == -1) {
            for (long id : scope.orgIds) {
                if (org.id == id) {
                    org.isSelect = 1;
                }
            }
        }
        if (scope != null && (scope.chooseType == 2)) {
            if (parentNode.getData().isSelect == 1) {
                org.isSelect = 1;
                org.selectable = 1;
            } else {
                org.selectable = 0;
            }
        }

        if (scope != null && scope.orgIds != null && scope.orgIds.size() > 0) {
            if (scope.chooseType == 2) {
                if (scope.orgType == 0) { //部门
                    for (long id : scope.orgIds) {
                        // A department is marked when its parent's id, not its own, is in orgIds.
                        // For example, orgIds [12] marks every child of department 12.
                        if (id == parentNode.getData().id) {
                            org.isSelect = 1;
                            break;
                        }
                    }
                } else if (scope.orgType == 1) { //企业
                    for (long id : scope.orgIds) {
                        if (id == -1) {
                            org.isSelect = 1;
                            break;
                        }
                    }
                }
            }
        }
    }
}
