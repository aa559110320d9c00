/*
 * Countdown started by LineOnlineCheckActivity$2 for the online check. Each tick shows the whole
 * seconds left in tvTimer, so 89,500 ms shows as 89. On expiry it stops checking, shows a toast
 * that the device is not yet online and goes back to step 1.
 */
package com.ys7.enterprise.linking.ui;

import android.os.CountDownTimer;

class LineOnlineCheckActivity$2$1 extends CountDownTimer {
    final LineOnlineCheckActivity$2 listener;

    LineOnlineCheckActivity$2$1(LineOnlineCheckActivity$2 listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        System.out.println("mill:" + millisUntilFinished);
        this.listener.activity.tvTimer.setText(String.valueOf(millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        this.listener.activity.stopChecking();
        this.listener.activity.showToast("设备还未上线，请确认设备连接电源和连接网络正常。");
        LineOnlineCheckActivity.accessShowStep(this.listener.activity, 1);
    }
}
