/*
 * Defines the contract between the main tab screen and its presenter. The presenter runs the
 * login, terms, app protocol and version checks and reports download progress. The view shows
 * terms and privacy updates, toggles a notice flag and supplies the Activity that dialogs are
 * built on.
 */
package com.ys7.enterprise.ui.contract;

import android.app.Activity;

import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.http.response.app.LoginRecord;

public interface MainTabContract {
    interface Presenter extends YsBasePresenter {

        void loadIndustryList();

        void clearState();

        void agreeTerms();

        void checkLoginRecord(LoginRecord loginRecord);

        void checkTerms();

        void checkAppProtocol();

        /**
         * 检查更新
         */
        void checkAppVersion();

        void updateDownloadProgress(int progress);

        /**
         * MainTabPresenter sends this key to the server and, on success, blanks the locally stored
         * privacy update key for the current user id.
         */
        void markProtocolRead(String updateKey);
    }

    interface View extends YsBaseView<Presenter> {
        void dismissTermDialog();

        void showTerms(String termUrl);

        void showPrivacyUpdate(String updateKey);

        /**
         * The presenter checks isFinishing on this Activity before building its update dialog, and
         * uses it as the context for every dialog.
         */
        Activity getContext();

        void showNoticeMine(boolean showNoticeMine);
    }
}
