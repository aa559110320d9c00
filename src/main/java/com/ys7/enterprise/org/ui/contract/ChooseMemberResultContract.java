/*
 * Declares the View and Presenter pair for a screen that lists org nodes and pages of members. The
 * presenter takes selections, refresh, paging, back presses, search and add, modify or remove
 * requests, and reacts to member add, modify and remove events. It drives the view through full
 * list updates, per-item and range notifications, refresh and load-more state, toolbar buttons and
 * the title.
 */
package com.ys7.enterprise.org.ui.contract;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.http.response.org.OrgMemberBean;
import com.ys7.enterprise.org.event.MemberAddEvent;
import com.ys7.enterprise.org.event.MemberModifyEvent;
import com.ys7.enterprise.org.event.MemberRemoveEvent;
import com.ys7.enterprise.org.ui.adapter.com.TreeNode;

import java.util.List;

public interface ChooseMemberResultContract {

    interface View extends YsBaseView<Presenter> {

        void update(List<YsBaseDto> list);

        void notifyItemChanged(int position);

        /**
         * Range notifications let the presenter insert or drop a run of rows without replacing the
         * whole list.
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

        void loadData();

        void loadOrgTree();

        void onMemberSelected(OrgMemberBean orgMember);

        void onOrgSelected(OrgBean orgBean);

        void refreshMembers();

        void loadMoreMembers();

        void onNodeClicked(TreeNode treeNode);

        void onRefresh();

        void openAddMember();

        void openModifyMember();

        void openRemoveMember();

        /**
         * One handler per event type lets the presenter tell modify, add and remove apart without
         * inspecting the event.
         */
        void onMemberModified(MemberModifyEvent event);

        void onMemberAdded(MemberAddEvent event);

        void onMemberRemoved(MemberRemoveEvent event);

        void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data);

        void onBackPressed();

        void showSearch();
    }
}
