package com.ys7.enterprise.linking.ui;

import android.app.Activity;
import android.view.View;

import com.ys7.enterprise.linking.R;

/**
 * The failure part of the connecting screens: one button leaves the setup, the other chooses another setup mode.
 * The activity's layout holds both buttons.
 */
public class AutoWifiConnectingFailedViewHolder {

    public interface FailureViewHolderCallback {
        void onExit();

        void onChooseMode();
    }

    public AutoWifiConnectingFailedViewHolder(Activity activity, final FailureViewHolderCallback callback) {
        View btnExit = activity.findViewById(R.id.btnConnectFailedExit);
        View btnChooseMode = activity.findViewById(R.id.btnConnectFailedChooseMode);
        if (callback != null) {
            btnExit.setOnClickListener(v -> callback.onExit());
            btnChooseMode.setOnClickListener(v -> callback.onChooseMode());
        }
    }
}
