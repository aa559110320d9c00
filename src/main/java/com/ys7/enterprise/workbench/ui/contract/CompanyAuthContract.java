package com.ys7.enterprise.workbench.ui.contract;

import com.ys7.enterprise.http.request.app.CertificationCompanyRequest;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.http.response.workbench.CompanyAuthBean;
import com.ys7.enterprise.workbench.ui.presenter.BasePresenter;
import com.ys7.enterprise.workbench.ui.view.BaseView;

/**
 * Each View method is the success callback for the Presenter call with the matching name.
 * resetAudit has no callback of its own: its result is handed on as an event.
 */
public interface CompanyAuthContract {
    interface View extends BaseView<Presenter> {
        void certcheckCtatusSuccess(int status);

        void getCompanyInfoSuccess(CompanyBean companyInfoBean);

        void companyAuthenticationSuccess();

        void getCertificationInfoSuccess(CompanyAuthBean certificationInfoBean);
    }

    interface Presenter extends BasePresenter {
        void getCertificationInfo(long companyId, long auditId);

        void resetAudit(long companyId, long auditId);

        void certCheck();

        void companyAuthentication(CertificationCompanyRequest request);

        void getCompanyInfo(long companyId);
    }
}
