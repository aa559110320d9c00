/*
 * Declares the contract between the workbench screen and its presenter. The presenter loads app
 * categories, banners, invitations, intelligence items, a company list page and the message count,
 * and it handles invite acceptance, term agreement, company switching and the score prompt. The
 * view exposes a display callback for each loaded result, plus separate failure, progress, refresh
 * and load-more callbacks. Only the method set is fixed here; which view calls follow which
 * presenter calls is left to the implementing classes.
 */
package com.ys7.enterprise.workbench.ui.contract;

import com.ys7.enterprise.http.response.LoginResponse;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.http.response.workbench.AppCategoryDataBean;
import com.ys7.enterprise.http.response.workbench.BannerBean;
import com.ys7.enterprise.http.response.workbench.IntelligenceBean;
import com.ys7.enterprise.http.response.workbench.InviteMessageBean;
import com.ys7.enterprise.workbench.ui.presenter.BasePresenter;
import com.ys7.enterprise.workbench.ui.view.BaseView;

import java.util.List;

public interface WorkbenchContract {
    interface Presenter extends BasePresenter {
        void loadAppCategories();

        void loadBanners();

        void acceptInvite(long inviteId);

        void loadInvitations();

        void agreeTerms();

        void setScoreSkipped(boolean scoreSkipped);

        void switchCompany(CompanyBean companyBean);

        void checkTerms();

        /**
         * Needs the company id along with the invite id, unlike acceptInvite, which takes the
         * invite id alone.
         */
        void markInviteRead(long companyId, long inviteId);

        void checkScorePrompt();

        void loadIntelligence();

        /**
         * Loads one page of the company list; the page arrives through View.showCompanyList.
         */
        void loadCompanyList(int pageNo, int pageSize, String tag);
        void loadMessageCount();

    }

    interface View extends BaseView<Presenter> {
        void showBanners(List<BannerBean> banners);

        void showCompanyList(List<CompanyBean> companyList);

        void showAppCategories(List<AppCategoryDataBean> appCategories);

        void showIntelligence(List<IntelligenceBean> intelligenceMessages);

        void showInvitations(List<InviteMessageBean> invitations);

        void showUnreadCount(int unreadCount);

        void updateMessageCount(int unreadCount);

        void onInviteAccepted();

        void showNextInvitation();

        void showTerms(String terms);

        void dismissTermDialog();

        /**
         * Delivers the current company and the login response together in one call.
         */
        void updateUserInfo(CompanyBean currentCompany,LoginResponse loginResponse);

        void showAppraiseDialog();

        void onCompanyListFailed();

        void showLoadError();

        void setLoadMoreEnable(boolean enable);

        void onRefreshComplete();


        void onBannersFailed();

        void onInvitationsFailed();

        void onRequestFinished();

        void setProgressVisibility(int visibility);


    }
}
