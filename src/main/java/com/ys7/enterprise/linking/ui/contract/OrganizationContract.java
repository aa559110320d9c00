/*
 * Defines an organization tree picker. The presenter switches tabs, loads the root or a given
 * organization, handles node toggles and clicks, and supplies a title resource and a result
 * Intent. The view toggles or redraws tree nodes, sets title, button state and org id, and ends
 * refreshing.
 */
package com.ys7.enterprise.linking.ui.contract;

import android.content.Intent;

import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.linking.ui.widget.tree.TreeNode;

public interface OrganizationContract {

    interface Presenter extends YsBasePresenter {

        void selectTab(int navIndex);

        void loadRootOrganizations(boolean isClean);

        void loadOrganization(long targetOrgId, boolean isClean);

        void onNodeToggle(TreeNode parent);

        void onNodeClick(TreeNode node);

        int getOrgTitleRes();

        Intent getResultIntent();
    }

    interface View extends YsBaseView<Presenter> {

        void setOrgTitle(int titleRes);

        void onRefreshComplete();

        void toggleNode(TreeNode parent);

        void updateTree(TreeNode target);

        void setButtonEnable(boolean enabled);

        void setOrgId(long targetOrgId);
    }
}
