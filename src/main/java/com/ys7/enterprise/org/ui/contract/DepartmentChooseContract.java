/*
 * Declares the View and Presenter for choosing a department from a tree. The presenter handles
 * node selection, child clicks, loading and confirmation, and tells the view to refresh rows and
 * enable or disable its button.
 */
package com.ys7.enterprise.org.ui.contract;

import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.org.ui.adapter.com.TreeNode;

import java.util.List;

public interface DepartmentChooseContract {
    interface View extends YsBaseView<Presenter> {

        void update(List<YsBaseDto> list);

        void notifyItemChanged(int position);

        void setButtonEnable(boolean enable);
    }

    interface Presenter extends YsBasePresenter {
        void onNodeSelected(TreeNode treeNode);

        void onChildClicked(TreeNode treeNode);

        void loadData();

        /**
         * Receives the org to load under together with a company id and the caller's own id.
         */
        void loadDepartment(OrgBean orgBean, long companyId, long selfId);

        void onConfirm();
    }
}
