package com.ys7.enterprise.iot_program;

import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.util.SdkUtil;

import org.robolectric.RuntimeEnvironment;

/** Test set-up of the mini-program part: the app started for a logged-in user. */
public final class IotProgramTestSupport {
    private IotProgramTestSupport() {
    }

    /**
     * Logged in, and the SDKs set up as the app's start does for a logged-in user (SophixStubApplication: initSdk,
     * which sets up the RN and mini-program hosts). Each test is a new process with a new application, so the
     * module's once-only flag, kept in this sandbox from an earlier test, is cleared first.
     */
    public static void started() {
        Jobs.loggedIn();
        SaasRNModule.initialized = false;
        SdkUtil.initSdk(RuntimeEnvironment.getApplication());
    }
}
