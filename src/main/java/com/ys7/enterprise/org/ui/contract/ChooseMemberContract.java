/*
 * Pairs a member-choosing View with its Presenter. The view hands node clicks, member or org
 * selection, paging and confirmation to the presenter. The presenter pushes back rows, the
 * selected count, confirm-button state, and refresh and load-more status.
 */
package com.ys7.enterprise.org.ui.contract;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.http.response.org.OrgMemberBean;
import com.ys7.enterprise.http.response.workbench.AppauthScopeBean;
import com.ys7.enterprise.org.ui.adapter.com.TreeNode;

import java.util.List;

public interface ChooseMemberContract {
    interface View extends YsBaseView<Presenter> {

        void updateAppauthScopeBean(AppauthScopeBean appauthScopeBean);

        /**
         * Takes rows as YsBaseDto, so different row DTO types can share one list.
         */
        void update(List<YsBaseDto> list);

        void notifyItemChanged(int position);

        void setSelectedNumber(int number);

        void setConfirmEnable(boolean enable);

        void showTransferDialog(OrgMemberBean newManager);

        void onRefreshComplete();

        void setLoadMoreEnable(boolean loadMore);
    }

    interface Presenter extends YsBasePresenter {

        void clearCache();

        void onOrgSelected(OrgBean orgBean);

        void onMemberSelected(OrgMemberBean orgMember);

        void loadData();

        void loadOrgTree();

        void onNodeClicked(TreeNode treeNode);

        boolean canChooseMember();

        void loadMoreMembers();

        void refreshSelectedNumber();

        void confirm();

        TreeNode getCurrentNode();

        void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data);

        void toResultActivity();
    }
}
