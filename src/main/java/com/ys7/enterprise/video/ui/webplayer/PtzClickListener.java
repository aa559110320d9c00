/*
 * Sends clicks from the full-screen PTZ overlay's buttons to the activity. For record, the
 * button's selected state picks stop or start; the activity's onStartRecord and onStopRecord keep
 * that state in step. Collect first leaves landscape and shows the PTZ fragment. It then posts
 * PtzCollectRunnable, so showCollect runs on a later looper pass instead of inside this click.
 */
package com.ys7.enterprise.video.ui.webplayer;

import android.os.Handler;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClick;
import com.ys7.enterprise.monitor.R;

class PtzClickListener implements View.OnClickListener{

    final YsWebPlayerActivity activity;

    PtzClickListener(YsWebPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ptz_close) {
            activity.hideHorizontalPtz(true);

        } else if (i == R.id.horizontal_ptz_back_btn) {
            activity.exitLandscape();

        } else if (i == R.id.ptz_capture_btn) {
            activity.capture();

        } else if (i == R.id.ptz_record_btn) {
            if (activity.ptzRecordBtn.isSelected()) {
                activity.presenter.stopRecord();
            } else {
                activity.startRecord();
            }

        } else if (i == R.id.ptz_collect_btn) {
            activity.exitLandscape();
            activity.showVerticalPtz();
            new Handler().post(new PtzCollectRunnable(this));
        }
    }
}
