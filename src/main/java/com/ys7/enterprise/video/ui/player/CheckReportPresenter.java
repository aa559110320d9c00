/*
 * Connects a check-report screen to three UserApi calls: creating a report, committing it and
 * uploading an image for it. Each call uses a YsCallback that counts a response as a success only
 * when it is non-null, has a meta and meta.code equals "200". Anything else, including onError,
 * ends in one of the view's failure methods. createCheckReport opens the waiting dialog and leaves
 * it up on success, and commitCheckReport closes it, so the expected order is create, then commit.
 */
package com.ys7.enterprise.video.ui.player;

import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.CheckReportCommitRequest;
import com.ys7.enterprise.http.request.app.CheckReportCreateRequest;
import com.ys7.enterprise.http.response.app.CreateCheckReportResponse;
import com.ys7.enterprise.http.response.app.SubmitCheckReportResponse;
import com.ys7.enterprise.http.response.app.UploadCheckReportImageResponse;

import java.io.File;

public class CheckReportPresenter implements CheckReportContract.Presenter {

    private final CheckReportContract.View view;

    /**
     * Registers itself with the view at construction, so the view has its presenter as soon as
     * this object exists.
     */
    CheckReportPresenter(CheckReportContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void createCheckReport(CheckReportCreateRequest params) {
        // The dialog is closed in this callback only on failure; a successful create leaves it
        // showing for the commit that follows.
        view.showWaitingDialog();
        UserApi.createCheckReport(params, new YsCallback<CreateCheckReportResponse>() {
            @Override
            public void onNext(CreateCheckReportResponse response) {
                if (response != null) {
                    CreateCheckReportResponse.Meta meta = response.meta;
                    if (meta != null && "200".equals(meta.code)) {
                        view.onCreateCheckReportSuccess(response.data);
                        return;
                    }
                }
                view.dismissWaitingDialog();
                view.onCreateCheckReportFailed();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
                view.onCreateCheckReportFailed();
            }
        });
    }

    @Override
    public void commitCheckReport(CheckReportCommitRequest params) {
        UserApi.commitCheckReport(params, new YsCallback<SubmitCheckReportResponse>() {
            @Override
            public void onNext(SubmitCheckReportResponse response) {
                if (response != null) {
                    SubmitCheckReportResponse.Meta meta = response.meta;
                    if (meta != null && "200".equals(meta.code)) {
                        view.dismissWaitingDialog();
                        // On success the view gets the id carried by the request, not a value read
                        // from the response.
                        view.onCommitCheckReportSuccess(params.id);
                        return;
                    }
                }
                view.dismissWaitingDialog();
                // A failed commit is reported through onCreateCheckReportFailed, the same method
                // createCheckReport uses.
                view.onCreateCheckReportFailed();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
                view.onCreateCheckReportFailed();
            }
        });
    }

    @Override
    public void uploadImage(File file) {
        // No waiting dialog is involved here. Both outcomes pass the file's absolute path, which
        // identifies this upload when several run at once.
        UserApi.uploadCheckReportImage(file, new YsCallback<UploadCheckReportImageResponse>() {
            @Override
            public void onNext(UploadCheckReportImageResponse response) {
                if (response != null) {
                    UploadCheckReportImageResponse.Meta meta = response.meta;
                    if (meta != null && "200".equals(meta.code)) {
                        UploadCheckReportImageResponse.Data data = response.data;
                        // A 200 reply with no data or no url is still treated as a failure.
                        if (data != null && data.url != null) {
                            view.onUploadImageSuccess(response.data.url, file.getAbsolutePath());
                            return;
                        }
                    }
                }
                view.onUploadImageFailed(file.getAbsolutePath());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onUploadImageFailed(file.getAbsolutePath());
            }
        });
    }

    /**
     * Empty: nothing is loaded when the presenter starts.
     */
    @Override
    public void start() {

    }
}
