/*
 * Declares the View and Presenter for an org index screen. The presenter toggles refreshing and
 * reacts to member add, modify and remove events. The view shows the list, an error state for
 * failed loads, refresh completion and whether load-more is available.
 */
package com.ys7.enterprise.org.ui.contract;

import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.org.event.MemberAddEvent;
import com.ys7.enterprise.org.event.MemberModifyEvent;
import com.ys7.enterprise.org.event.MemberRemoveEvent;

import java.util.List;

public interface OrgIndexContract {

    interface View extends YsBaseView<Presenter> {

        void update(List<YsBaseDto> data);

        void showLoadErrorView();

        void onRefreshComplete();

        void setLoadMoreEnable(boolean loadMore);
    }

    interface Presenter extends YsBasePresenter {
        void setRefreshing(boolean refreshing);

        void onMemberAdded(MemberAddEvent event);

        void onMemberModified(MemberModifyEvent event);

        void onMemberRemoved(MemberRemoveEvent event);
    }
}
