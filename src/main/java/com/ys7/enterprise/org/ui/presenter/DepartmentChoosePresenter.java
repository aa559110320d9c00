package com.ys7.enterprise.org.ui.presenter;

import android.app.Activity;
import android.content.Intent;

import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.http.api.impl.OrganizationApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.org.ui.adapter.com.TreeNode;
import com.ys7.enterprise.org.ui.adapter.com.dto.ComPathDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentChooseDTO;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentTitleDTO;
import com.ys7.enterprise.org.ui.contract.DepartmentChooseContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one department as the parent: walks down the tree from the company root, the department
 * being moved (selfId) and its subtree are left out. The choice goes back as EXTRA_PARENT_ORG_BEAN.
 */
public class DepartmentChoosePresenter implements DepartmentChooseContract.Presenter {
    private final DepartmentChooseContract.View view;
    private final int orgType;
    private long companyId;
    private long selfId;
    private TreeNode currentNode;
    private TreeNode selectedNode;
    private List<YsBaseDto> dtos = new ArrayList<>();

    public DepartmentChoosePresenter(DepartmentChooseContract.View view, int orgType) {
        this.view = view;
        this.orgType = orgType;
        view.setPresenter(this);
    }

    public void start() {
        loadData();
    }

    @Override
    public void loadDepartment(OrgBean orgBean, long companyId, long selfId) {
        this.companyId = companyId;
        this.selfId = selfId;
        view.setButtonEnable(false);
        loadData();
    }

    @Override
    public void loadData() {
        view.showWaitingDialog(null);
        Long parentId = currentNode == null ? null : currentNode.getData().id;
        OrganizationApi.queryOrg(companyId, parentId, orgType, new YsCallback<BaseResponse<List<OrgBean>>>() {
            @Override
            public void onNext(BaseResponse<List<OrgBean>> response) {
                view.dismissWaitingDialog();
                if (!response.succeed()) {
                    view.showToast(response.msg);
                    return;
                }
                if (currentNode == null) {
                    if (response.data != null && response.data.size() > 0) {
                        currentNode = new TreeNode(response.data.get(0));
                        loadData();
                    }
                    return;
                }
                currentNode.setChildren(null);
                dtos = new ArrayList<>();
                dtos.add(new ComPathDTO(currentNode));
                dtos.add(new DepartmentTitleDTO("选择上级部门"));
                dtos.add(new DepartmentChooseDTO(currentNode));
                if (response.data != null) {
                    for (OrgBean bean : response.data) {
                        if (bean.id == selfId) {
                            continue;
                        }
                        TreeNode node = new TreeNode(bean);
                        currentNode.addChild(node);
                        boolean selected = selectedNode != null && selectedNode.getData().id == bean.id;
                        node.setSelected(selected);
                        if (selected) {
                            selectedNode = node;
                        }
                        dtos.add(new DepartmentChooseDTO(node));
                    }
                }
                view.update(dtos);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
            }
        });
    }

    @Override
    public void onNodeSelected(TreeNode treeNode) {
        if (selectedNode != null) {
            selectedNode.setSelected(false);
        }
        selectedNode = treeNode;
        treeNode.setSelected(true);
        view.setButtonEnable(true);
        view.update(dtos);
    }

    @Override
    public void onChildClicked(TreeNode treeNode) {
        if (treeNode == currentNode) {
            onNodeSelected(treeNode);
            return;
        }
        currentNode = treeNode;
        loadData();
    }

    @Override
    public void onConfirm() {
        if (selectedNode == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("EXTRA_PARENT_ORG_BEAN", selectedNode.getData());
        ((Activity) view).setResult(Activity.RESULT_OK, intent);
        view.finish();
    }
}
