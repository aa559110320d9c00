package com.ys7.enterprise.linking.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.linking.application.LinkingActivityStack;

/**
 * Base of the device-adding screens: each one joins LinkingActivityStack while it is open, so that the flow can
 * close all of them at its end.
 */
public abstract class LinkingBaseActivity extends YsBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinkingActivityStack.addActivity(this);
    }

    /** Runs the work on the io scheduler and hands its results to callback on the main thread. */
    public <T> void io2Ui(Observable<T> observable, YsCallback<T> callback) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    @Override
    protected void onDestroy() {
        LinkingActivityStack.removeActivity(this);
        super.onDestroy();
    }
}
