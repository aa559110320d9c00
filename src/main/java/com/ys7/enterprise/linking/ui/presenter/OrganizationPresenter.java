/*
 * Drives an organization tree picker: it fetches organization nodes through OrganizationApi,
 * builds TreeNode trees, and pushes them to the view along with loading-dialog, refresh and
 * button-enable updates. loadRootOrganizations and loadOrganization each build a fresh tree under
 * a synthetic top node, and loadOrganization then calls loadChildNodes to fill in the children.
 * onNodeClick either redisplays a node or loads its children. selectedNode is shared by every
 * callback: loadChildNodes, loadOrganization and onNodeToggle update it, clearSelection nulls it,
 * and getResultIntent reads it. Network results arrive in YsCallback callbacks, so selection
 * changes take effect when each response lands.
 */
package com.ys7.enterprise.linking.ui.presenter;

import android.content.Intent;

import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.OrganizationApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.GetParentsRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.OrganizationBean;
import com.ys7.enterprise.http.response.app.OrganizationResponse;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.ui.contract.OrganizationContract;
import com.ys7.enterprise.linking.ui.widget.tree.TreeNode;
import com.ys7.enterprise.linking.ui.widget.tree.TreeNodeHelper;

import java.util.List;

public class OrganizationPresenter implements OrganizationContract.Presenter {

    /**
     * View that receives every tree, title, id, toast and dialog update; it is set once in the
     * constructor.
     */
    private OrganizationContract.View view;

    /**
     * Current tab index from selectTab, starting at 0; it is passed as the type argument when the
     * root organizations are fetched.
     */
    private int orgType = 0;

    /**
     * Currently chosen node, or null when nothing is chosen; the button is enabled only after
     * onNodeToggle sets it and is disabled when clearSelection nulls it.
     */
    private TreeNode selectedNode;

    /**
     * start() runs before the presenter registers itself with the view; start is empty, so nothing
     * yet depends on that order.
     */
    public OrganizationPresenter(OrganizationContract.View view) {
        this.view = view;
        start();
        view.setPresenter(this);
    }

    /**
     * Returns the stored tab index rather than a string resource id.
     */
    @Override
    public int getOrgTitleRes() {
        return orgType;
    }

    /**
     * Only tab 0 gets title_2; every other value, including negatives, gets title_3. The stored
     * value affects the next non-cached root load.
     */
    @Override
    public void selectTab(int tab) {
        this.orgType = tab;
        if (tab == 0) {
            view.setOrgTitle(R.string.ys_organization_title_2);
        } else {
            view.setOrgTitle(R.string.ys_organization_title_3);
        }
    }

    /**
     * Packs the data of the currently selected node under EXTRA_ORG_BEAN, so it relies on
     * selectedNode having been set by a selection first.
     */
    @Override
    public Intent getResultIntent() {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_ORG_BEAN", selectedNode.getData());
        return intent;
    }


    /**
     * Fetches the children of rootNode by its id and replaces its child list. A matching previous
     * selection is carried over to the new node object. The view then receives the tree and an org
     * id: the selected node's id, or else the first child's id.
     */
    private void loadChildNodes(final TreeNode rootNode) {
        view.showWaitingDialog(null);
        OrganizationApi.getNodes(rootNode.getData().id, null, new YsCallback<OrganizationResponse>() {
            @Override
            public void onNext(OrganizationResponse response) {
                boolean selectReset = false;
                if (response.data != null && response.data.size() > 0) {
                    // The cast picks the List overload of setChildren. This clear only runs for a
                    // non-empty response, so an empty reply keeps the old children.
                    rootNode.setChildren((List<TreeNode>) null);
                    for (OrganizationBean bean : response.data) {
                        TreeNode node = new TreeNode();
                        node.setData(bean);
                        rootNode.addChild(node);
                        // Matches by id rather than by reference because the children are new
                        // objects. For example, if node 42 was selected and the reply contains id
                        // 42, the new node is marked selected and replaces the old reference.
                        if (selectedNode != null && bean.id == selectedNode.getData().id) {
                            selectReset = true;
                            node.setSelected(true);
                            selectedNode = node;
                        }
                    }
                }

                // No child matched the old selection, or the reply was empty, so the selection is
                // dropped and the button is disabled.
                if (!selectReset) {
                    clearSelection();
                }

                view.updateTree(rootNode);
                // When the selection survived, onNodeToggle re-applies the toggle in the view and
                // re-enables the button before the id is reported.
                if (selectedNode != null) {
                    onNodeToggle(selectedNode);
                    view.setOrgId(selectedNode.getData().id);
                } else if (rootNode.getChildren() != null && rootNode.getChildren().size() > 0) {
                    view.setOrgId(rootNode.getChildren().get(0).getData().id);
                }
                view.onRefreshComplete();
                view.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
                view.onRefreshComplete();
                ErrorDealer.toastError(e);
            }
        });
    }

    /**
     * When a selection exists and this is not a refresh, the cached tree is redisplayed without a
     * request. Otherwise the top-level organizations for orgType are fetched again, and the first
     * of them is selected.
     */
    @Override
    public void loadRootOrganizations(boolean isRefresh) {
        if(null != selectedNode && !isRefresh) {
            // Collects the selected nodes in the subtree starting at selectedNode, including
            // selectedNode itself. The first one found determines which parent is shown.
            List<TreeNode> list = TreeNodeHelper.getSelectedNodes(selectedNode);
            for (TreeNode node : list) {
                if(node.isSelected()) {
                    view.updateTree(node.getParent() != null ? node.getParent() : node);
                    return;
                }
            }
            // Reached when no node in that subtree is still flagged as selected; it shows
            // selectedNode's parent, or the node itself at the top.
            view.updateTree(selectedNode.getParent() == null ? selectedNode : selectedNode.getParent());
        }else {
            view.showWaitingDialog(null);
            // Id 0 asks for the top level. Only response.data.get(0) is kept, under a synthetic
            // top node whose bean has only a name.
            OrganizationApi.getNodes(0, orgType, new YsCallback<OrganizationResponse>() {
                @Override
                public void onNext(OrganizationResponse response) {
                    if (response.data != null && response.data.size() > 0) {
                        TreeNode rootNode = new TreeNode();
                        OrganizationBean rootBean = new OrganizationBean();
                        rootBean.name = "首页";
                        rootNode.setData(rootBean);
                        TreeNode node = new TreeNode();
                        node.setData(response.data.get(0));
                        node.setSelected(true);

                        rootNode.addChild(node);
                        // The top node becomes the selection without a call to onNodeToggle, so
                        // the button-enable state is not changed here.
                        selectedNode = node;
                        view.updateTree(rootNode);
                    }

                    view.dismissWaitingDialog();
                    view.onRefreshComplete();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);

                    view.dismissWaitingDialog();
                    view.onRefreshComplete();
                    ErrorDealer.toastError(e);
                }
            });
        }

    }


    @Override
    public void onNodeClick(TreeNode node) {
        // A node with two or more children is treated as already loaded: the selection is cleared,
        // each child is unflagged, and the node is redisplayed. A node with zero or one child
        // triggers a fresh child load instead; for example, a node holding only the previously
        // loaded single child is reloaded.
        if (node.getChildren() != null && node.getChildren().size() > 1) {
            clearSelection();
            for (TreeNode tn : node.getChildren()) {
                tn.setSelected(false);
            }
            view.updateTree(node);
        } else {
            loadChildNodes(node);
        }
    }

    /**
     * Fetches the ancestor chain of organizationId, builds it as one linear branch under a
     * synthetic top node, then loads the siblings of the deepest node. The appId and companyId
     * fields scope the request.
     */
    @Override
    public void loadOrganization(final long organizationId, final boolean isQrCode) {
        GetParentsRequest request = new GetParentsRequest();
        request.setId(organizationId);
        request.setAppId(1);
        request.setCompanyId(CompanyData.get().companyId);

        view.showWaitingDialog(null);
        OrganizationApi.getNodeParents(request, new YsCallback<BaseResponse<List<OrganizationBean>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorDealer.toastError(e);
                view.dismissWaitingDialog();
                view.onRefreshComplete();
            }

            @Override
            public void onNext(BaseResponse<List<OrganizationBean>> response) {
                if (response.succeed()) {
                    if (response.data != null && response.data.size() > 0) {
                        TreeNode rootNode = new TreeNode();
                        OrganizationBean rootBean = new OrganizationBean();
                        rootBean.name = "首页";
                        rootNode.setData(rootBean);
                        TreeNode root = rootNode;
                        // Each bean is attached under the previous one. For example, the reply [A,
                        // B, C] gives top→A→B→C, with root ending at C.
                        for (OrganizationBean bean : response.data) {
                            TreeNode node = new TreeNode(bean);
                            root.addChild(node);
                            root = node;
                        }

                        // In the chain the deepest node's parent holds only that node, so this
                        // loop can mark at most that one node selected. QR-code entry skips
                        // pre-selection.
                        if (root.getParent() != null && !isQrCode) {
                            for (TreeNode node : root.getParent().getChildren()) {
                                if (node.getData().id == organizationId) {
                                    node.setSelected(true);
                                    selectedNode = node;
                                }
                            }
                        }
                        // Loading the parent's children replaces the single-branch entry with the
                        // full sibling list, and the id match in loadChildNodes keeps the
                        // selection.
                        loadChildNodes(root.getParent() != null ? root.getParent() : root);
                    } else {
                        view.dismissWaitingDialog();
                        view.onRefreshComplete();
                    }
                } else {
                    view.dismissWaitingDialog();
                    view.showToast(response.msg);
                    view.onRefreshComplete();
                }
            }
        });
    }

    /**
     * Unflags the old node so that stale tree state does not show it as selected, then disables
     * the confirm button.
     */
    private void clearSelection() {
        if (selectedNode != null) {
            selectedNode.setSelected(false);
        }
        selectedNode = null;
        view.setButtonEnable(false);
    }

    /**
     * Toggles the previous selection in the view first, then the new one, and enables the button
     * because a node is now chosen.
     */
    @Override
    public void onNodeToggle(TreeNode node) {
        if (selectedNode != null) {
            view.toggleNode(selectedNode);
        }
        selectedNode = node;
        view.toggleNode(selectedNode);
        view.setButtonEnable(true);
    }


    @Override
    public void start() {

    }
}
