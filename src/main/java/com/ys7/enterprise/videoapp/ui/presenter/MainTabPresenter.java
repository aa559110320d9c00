package com.ys7.enterprise.videoapp.ui.presenter;

import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.app.ServiceRemindResponse;
import com.ys7.enterprise.videoapp.ui.contract.MainTabContract;

/**
 * Presenter of the video app's main tabs. On start it asks for the services about to expire and
 * lets the view show them.
 */
public class MainTabPresenter implements MainTabContract.Presenter {

    private final MainTabContract.View view;

    public MainTabPresenter(MainTabContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
        start();
    }

    @Override
    public void start() {
        UserApi.queryServiceRemindList(new YsCallback<ServiceRemindResponse>() {
            @Override
            public void onNext(ServiceRemindResponse response) {
                if (response.succeed() && response.data != null && response.data.size() > 0) {
                    view.showServiceRemindListDialog(response.data);
                }
            }
        });
    }
}
