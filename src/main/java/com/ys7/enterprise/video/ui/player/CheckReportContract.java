/*
 * Pairs the check-report screen's view with its presenter. The presenter uploads image files and
 * creates or commits reports from request objects. Each outcome is reported back through a
 * matching success or failure callback on the view. Create and commit successes carry the report
 * id, and an image upload reports the image URLs involved.
 */
package com.ys7.enterprise.video.ui.player;

import android.app.Activity;

import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.http.request.app.CheckReportCommitRequest;
import com.ys7.enterprise.http.request.app.CheckReportCreateRequest;

import java.io.File;

public interface CheckReportContract {
    interface View extends YsBaseView<Presenter> {
        void onUploadImageSuccess(String oldImgUrl, String newImgUrl);

        void onUploadImageFailed(String imgUrl);

        void onCreateCheckReportSuccess(long reportId);

        void onCreateCheckReportFailed();

        void onCommitCheckReportSuccess(long reportId);

        void onCommitCheckReportFailed();

        Activity getActivity();
    }

    interface Presenter extends YsBasePresenter {
        void uploadImage(File file);

        void createCheckReport(CheckReportCreateRequest request);

        void commitCheckReport(CheckReportCommitRequest request);
    }
}
