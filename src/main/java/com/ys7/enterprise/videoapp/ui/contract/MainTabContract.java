package com.ys7.enterprise.videoapp.ui.contract;

import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.http.response.app.ServiceRemind;

import java.util.List;

/**
 * Contract of the video app's main tabs: the presenter checks the expiring services and the view
 * shows them and the unread-message dot.
 */
public interface MainTabContract {

    interface Presenter extends YsBasePresenter {
    }

    interface View extends YsBaseView<Presenter> {

        void showServiceRemindListDialog(List<ServiceRemind> list);

        void showUnreadMessageView(boolean isVisible);
    }
}
