/*
 * Click handler for the title bar's right item, installed by setSetsPermission(true); every click
 * asks the presenter to open settings.
 */
package com.ys7.enterprise.video.ui.webplayer;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClick;

class TitleRightClickListener implements View.OnClickListener{

    private final YsWebPlayerActivity activity;

    TitleRightClickListener(YsWebPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        activity.presenter.openSetting();
    }
}
