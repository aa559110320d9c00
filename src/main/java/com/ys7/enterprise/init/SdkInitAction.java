/*
 * Runs SDK setup for the welcome screen. If the main process is not yet set up and the activity is
 * still open, it shows a waiting dialog, calls SdkUtil.setup on the calling thread and hides the
 * dialog in a finally block, even if setup throws. Once setup is done, it revokes the policy grant
 * if the user has not agreed. Any Exception is printed and not rethrown.
 */
package com.ys7.enterprise.init;

import com.ys7.enterprise.application.SophixStubApplication;
import com.ys7.enterprise.tools.MMKVUtil;
import com.ys7.enterprise.ui.WelcomeActivity;
import com.ys7.enterprise.util.SdkUtil;

public class SdkInitAction extends AbsAction {

    WelcomeActivity welcomeActivity;

    public SdkInitAction(WelcomeActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }

    @Override
    public void execute() {
        try {
            if (!SdkUtil.mainProcessReady) {
                if (!welcomeActivity.isFinishing()) {

                    welcomeActivity.showWaitingDialog();
                    try {
                        SdkUtil.setup(welcomeActivity.getApplication());
                    } finally {
                        welcomeActivity.dismissWaitingDialog();
                    }
                }

            } else {
                if (!MMKVUtil.isAgreeSuggests()) {
                    SdkUtil.revokePolicyGrant(SophixStubApplication.app);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
