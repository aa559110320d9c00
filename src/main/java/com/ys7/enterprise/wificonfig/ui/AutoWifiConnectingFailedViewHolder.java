/*
 * Binds the failure screen's retry button, help text and more-config text to one callback. Retry
 * goes to onRetry, and both text views go to onHelp, each through its own listener class.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.ys7.enterprise.wificonfig.R;

public class AutoWifiConnectingFailedViewHolder {
    private Button retryButton;
    private TextView helpView;
    private TextView moreConfigMethodView;
    private FailureViewHolderCallback failureCallback;

    public AutoWifiConnectingFailedViewHolder(Activity activity, FailureViewHolderCallback callback) {
        failureCallback = callback;

        retryButton = activity.findViewById(R.id.btnRetry);
        moreConfigMethodView = activity.findViewById(R.id.tvMoreConfigMethod);
        helpView = activity.findViewById(R.id.tvHelp);

        // With a null callback no listener is attached and the three views do nothing on tap;
        // otherwise the activity's layout must hold all three ids, since findViewById returns null
        // for a missing one.
        if (callback != null) {
            retryButton.setOnClickListener(new AutoWifiConnectingFailedViewHolder$1(this, callback));

            helpView.setOnClickListener(new AutoWifiConnectingFailedViewHolder$2(this, callback));

            moreConfigMethodView.setOnClickListener(new AutoWifiConnectingFailedViewHolder$3(this, callback));
        }
    }

    public interface FailureViewHolderCallback {
        void onRetry();

        void onHelp();
    }
}
