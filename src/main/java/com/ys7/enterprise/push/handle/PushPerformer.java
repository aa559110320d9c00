package com.ys7.enterprise.push.handle;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ys7.enterprise.push.bean.PushData;

/**
 * Runs the action of a push that the user tapped in the notification bar.
 */
public abstract class PushPerformer {

    protected final Activity activity;
    protected final PushData pushData;

    protected PushPerformer(Activity activity, PushData pushData) {
        this.activity = activity;
        this.pushData = pushData;
    }

    public abstract void executePushMsg();

    /**
     * Opens the action URI of the push inside this app.
     */
    static class ActionPerformer extends PushPerformer {

        ActionPerformer(Activity activity, PushData pushData) {
            super(activity, pushData);
        }

        @Override
        public void executePushMsg() {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage(activity.getPackageName());
            intent.setData(Uri.parse(pushData.getAction()));
            if (activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                activity.startActivity(intent);
            }
        }
    }

    public static class PerformerFactory {

        public static final PerformerFactory INSTANCE = new PerformerFactory();

        private PerformerFactory() {
        }

        /**
         * A performer for the ext payload, or null when it carries no action to run.
         */
        public PushPerformer createPerformer(Activity activity, String ext) {
            if (TextUtils.isEmpty(ext)) {
                return null;
            }
            PushData pushData;
            try {
                pushData = new Gson().fromJson(ext, PushData.class);
            } catch (Exception e) {
                return null;
            }
            if (pushData == null || TextUtils.isEmpty(pushData.getAction())) {
                return null;
            }
            return new ActionPerformer(activity, pushData);
        }
    }
}
