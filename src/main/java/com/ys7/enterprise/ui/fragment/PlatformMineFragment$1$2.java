/*
 * Upload task for the log-upload click: when subscribed, it uploads log files for the stored
 * global account under a fixed tag, then emits true and completes.
 */
package com.ys7.enterprise.ui.fragment;

import androidx.annotation.NonNull;

import com.ys7.enterprise.tools.MMKVUtil;
import com.ys7.sdk.devops.util.xlog.LogFileUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class PlatformMineFragment$1$2 implements ObservableOnSubscribe<Boolean> {
    final PlatformMineFragment$1 listener;

    PlatformMineFragment$1$2(PlatformMineFragment$1 listener) {
        this.listener = listener;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<Boolean> e) throws Exception {
        // If the upload throws, Observable.create passes the error to onError, so onNext never
        // fires.
        LogFileUtil.uploadLogFile(MMKVUtil.getGlobalAccount(), "syzj_android");
        e.onNext(true);
        e.onComplete();
    }
}
