/*
 * Sends clicks from the full-screen talk overlay's buttons to the activity. Close passes true to
 * hideHorizontalTalk, which ends the talk. Back leaves landscape and passes false, which only
 * hides the overlay while the talk goes on. Record picks stop or start from the button's selected
 * state. Clicks from the status button match no branch.
 */
package com.ys7.enterprise.video.ui.webplayer;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClick;
import com.ys7.enterprise.monitor.R;

class TalkClickListener implements View.OnClickListener{

    private final YsWebPlayerActivity activity;

    TalkClickListener(YsWebPlayerActivity activity){
        this.activity = activity;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.half_talk_close_btn) {
            activity.hideHorizontalTalk(true);

        } else if (i == R.id.horizontal_talk_back_btn) {
            activity.exitLandscape();
            activity.hideHorizontalTalk(false);

        } else if (i == R.id.talk_capture_btn) {
            activity.capture();

        } else if (i == R.id.talk_record_btn) {
            if (activity.talkRecordBtn.isSelected()) {
                activity.presenter.stopRecord();
            } else {
                activity.startRecord();
            }
        }
    }
}
