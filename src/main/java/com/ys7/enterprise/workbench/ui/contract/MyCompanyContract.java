/*
 * Declares a presenter that loads the company list with a refresh flag, and the view callbacks for
 * new list data, a finished refresh, the load-more enabled state and a load failure.
 */
package com.ys7.enterprise.workbench.ui.contract;

import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.workbench.ui.presenter.BasePresenter;
import com.ys7.enterprise.workbench.ui.view.BaseView;

import java.util.List;

public interface MyCompanyContract {
    interface View extends BaseView<Presenter> {

        void updateData(List<CompanyBean> list);

        void onRefreshComplete();

        void setLoadMoreEnable(boolean enable);

        void updateDataFail();

    }

    interface Presenter extends BasePresenter {
        void loadCompanyList(boolean refresh);
    }
}
