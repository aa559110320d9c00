/*
 * Main-thread subscriber for the log upload started by PlatformMineFragment$1; once the upload
 * emits, it closes the fragment's waiting dialog and shows a fixed toast.
 */
package com.ys7.enterprise.ui.fragment;

import androidx.annotation.NonNull;

import com.ys7.enterprise.http.callback.YsCallback;

class PlatformMineFragment$1$1 extends YsCallback<Boolean> {
    final PlatformMineFragment$1 listener;

    PlatformMineFragment$1$1(PlatformMineFragment$1 listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onNext(@NonNull Boolean aBoolean) {
        listener.fragment.dismissWaitingDialog();
        listener.fragment.showToast("上传结束");
    }
}
