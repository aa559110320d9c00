package com.ys7.enterprise.video;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.ys7.enterprise.Jobs;
import com.ys7.enterprise.R;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.video.ui.player.DeviceDataHolder;
import com.ys7.enterprise.video.ui.player.PlayerOperationViewHolder;
import com.ys7.enterprise.video.ui.player.tool.EZPlayerStatus;
import com.ys7.enterprise.videoapp.permission.PermissionManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

import server.State;
import server.StubServer;
import server.VideoSettingEndpoints;

/** Set-up and small steps shared by the video part's job tests. */
final class VideoTestSupport {
    private VideoTestSupport() {
    }

    /**
     * Logged in, the member's app permissions loaded as the home screen loads them, and the camera, microphone and
     * storage permissions granted as on a device that allowed them.
     */
    static void loggedIn() {
        // a fresh start: the sandbox keeps static state between tests
        State.reset();
        VideoSettingEndpoints.register();
        DeviceDataHolder.setDeviceList(null);
        Jobs.loggedIn();
        // as after the login: the player SDK set up with the user's token and the server
        YsCoreSDK.getInstance().initEZOpenSDK();
        PermissionManager.getInstance().initPermissions();
        Jobs.waitFor(() -> PermissionManager.getInstance().hasPermission(26));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // a device with its storage mounted
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The device list's bean for the seeded camera C00000001 channel 1, as the list passes it. */
    static DeviceBean camera() {
        DeviceBean d = new DeviceBean();
        d.id = 4001;
        d.deviceSerial = "C00000001";
        d.channelNo = 1;
        d.channelName = "前门摄像机";
        d.status = 1;
        return d;
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
        Jobs.openClickGuard();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True once the live view's player reports playing (its holder and presenter exist after the device loaded). */
    /** A real down/up touch at the middle of the view as the screen shows it (scrolled to it first); false where it doesn't show whole. */
    static boolean touch(Activity a, View v) {
        boolean reachable = com.ys7.enterprise.Screens.reachable(v);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        a.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        a.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        return reachable;
    }

    static boolean playing(Activity live) {
        try {
            java.lang.reflect.Field f = live.getClass().getDeclaredField("viewHolder");
            f.setAccessible(true);
            PlayerOperationViewHolder holder = (PlayerOperationViewHolder) f.get(live);
            return holder != null && holder.getPresenter() != null
                    && holder.getPresenter().getPlayerStatus() == EZPlayerStatus.STATUS_PLAYING;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The latest dialog, once it shows. */
    static Dialog dialog() {
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the positive button of the app's EZDialog on top. */
    static void confirm() {
        dialog().findViewById(R.id.btnEzDialogPositive).performClick();
    }

    /** Requests the stand-in server saw for a path, "METHOD path" each. */
    static long count(String methodAndPath) {
        List<StubServer.Seen> seen = StubServer.seen();
        return seen.stream().filter(s -> s.toString().startsWith(methodAndPath + " ")).count();
    }
}
