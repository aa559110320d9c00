/*
 * Declares a settings screen's presenter, which loads a HideBean and sets two int switch statuses,
 * and the view callbacks that receive the loaded bean and each switch's int result.
 */
package com.ys7.enterprise.workbench.ui.contract;

import com.ys7.enterprise.http.response.app.HideBean;
import com.ys7.enterprise.workbench.ui.presenter.BasePresenter;
import com.ys7.enterprise.workbench.ui.view.BaseView;

public interface CompanySettingContract {
    interface View extends BaseView<Presenter> {
        void loadDataSuccess(HideBean hideBean);
        void hideMobileSwitchSuccess(int result);

        void configSwitchSuccess(int result);
    }

    interface Presenter extends BasePresenter {
        void loadData();

        void switchHideMobile(int status);

        void switchConfig(int status);
    }
}
