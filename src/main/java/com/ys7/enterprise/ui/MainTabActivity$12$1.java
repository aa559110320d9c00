/*
 * Callback for the cloud-storage trial request sent when a device is added. A successful response
 * opens a CloudStorageTrialDialog over the activity reached through receiver.this$0. A failed
 * response shows nothing, and errors are dropped.
 */
package com.ys7.enterprise.ui;

import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.videoapp.ui.widget.CloudStorageTrialDialog;

class MainTabActivity$12$1 extends YsCallback<BaseResponse> {
    final MainTabActivity$12 receiver;

    MainTabActivity$12$1(MainTabActivity$12 receiver) {
        super();
        this.receiver = receiver;
    }

    @Override
    public void onNext(BaseResponse response) {
        if (response.succeed()) {
            new CloudStorageTrialDialog(receiver.this$0).show();
        }
    }

    @Override
    public void onError(Throwable t) {
        // 忽略
    }
}
