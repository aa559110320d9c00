/*
 * Declares the View and Presenter pair for a company detail screen built on an org tree. The
 * presenter loads the tree, follows node clicks and moves back to a parent, and opens search,
 * audit, add-member and add- or modify-department screens. It reacts to member events and org
 * changes and sets which toolbar buttons and title the view shows.
 */
package com.ys7.enterprise.org.ui.contract;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.org.event.MemberAddEvent;
import com.ys7.enterprise.org.event.MemberModifyEvent;
import com.ys7.enterprise.org.event.MemberRemoveEvent;
import com.ys7.enterprise.org.ui.adapter.com.TreeNode;

import java.util.List;

public interface CompanyDetailContract {

    interface View extends YsBaseView<Presenter> {

        void update(List<YsBaseDto> list);

        void notifyItemChanged(int position);

        /**
         * Insert and remove take a start position and a count, matching RecyclerView's range
         * notifications.
         */
        void notifyItemRangeInserted(int positionStart, int itemCount);

        void notifyItemRangeRemoved(int positionStart, int itemCount);


        void onRefreshComplete();

        void setLoadMoreEnable(boolean loadMore);

        void enableSensorOrientation();

        void showAddButton(boolean show);

        void showEditButton(boolean show);

        void showBackButton(boolean show);

        void setTitle(String title);
    }

    interface Presenter extends YsBasePresenter {

        void clearCache();

        void loadOrgTree();

        void onOrgChanged(OrgBean orgBean);

        void openSearch();

        void openAddMember();

        void onNodeClicked(TreeNode treeNode);

        void onRefresh();

        void backToParent();

        void openAuditList();

        void openModifyDepartment();

        void onMemberModified(MemberModifyEvent event);

        void onMemberAdded(MemberAddEvent event);

        void onMemberRemoved(MemberRemoveEvent event);

        void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data);

        void refreshButtons();

        void openAddDepartment();
    }
}
