/*
 * Defines a group picker: the presenter reloads groups, records a chosen group and returns it. The
 * view is told when refreshing ends and whether its button is enabled.
 */
package com.ys7.enterprise.linking.ui.contract;

import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.http.response.app.GroupBean;

public interface GroupContract {

    interface Presenter extends YsBasePresenter {

        void refreshGroups();

        void selectGroup(GroupBean bean);

        GroupBean getSelectedGroup();
    }

    interface View extends YsBaseView<Presenter> {

        void onRefreshComplete();

        void setButtonEnable(boolean enabled);
    }

}
