package com.ys7.enterprise.linking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

/** Shared steps of the device-adding job tests: the search, the phone on a Wi-Fi, a user's tap. */
public final class LinkingTestSupport {
    private LinkingTestSupport() {
    }

    /** A serial the run has not used yet: the run shares one stand-in server. */
    static String serial(String prefix) {
        return prefix + (System.nanoTime() % 10000000);
    }

    /** Opens the device search as the scanner does, for a code with the right verify code. */
    static android.app.Activity search(String serial) {
        android.os.Bundle b = new android.os.Bundle();
        b.putString("DEVICE_SERIAL", serial);
        b.putString("DEVICE_VERIFY_CODE", server.DeviceAddingEndpoints.VERIFY_CODE);
        b.putString("DEVICE_TYPE", server.DeviceAddingEndpoints.MODEL);
        return com.ys7.enterprise.Jobs.open("/linking/DeviceSearchActivity", b);
    }

    /** Opens a device search for a typed serial (route: the plain or the BS search), types it with the right verify code and confirms. */
    static android.app.Activity typedSearch(String route, String serial) {
        android.os.Bundle b = new android.os.Bundle();
        b.putBoolean("FROM_INPUT", true);
        android.app.Activity search = com.ys7.enterprise.Jobs.open(route, b);
        ((android.widget.EditText) search.findViewById(com.ys7.enterprise.R.id.etSeriesNumber)).setText(serial);
        ((android.widget.EditText) search.findViewById(com.ys7.enterprise.R.id.etVerificationCode)).setText(server.DeviceAddingEndpoints.VERIFY_CODE);
        tap(search.findViewById(com.ys7.enterprise.R.id.tvComfirm));
        return search;
    }

    /** The phone on the Wi-Fi network ssid, with the camera, location and Wi-Fi permissions granted. */
    public static void onWifi(String ssid) {
        Application app = RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.CHANGE_WIFI_STATE, android.Manifest.permission.ACCESS_WIFI_STATE);
        wifiConnected(app);
        android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(app.getSystemService(android.net.wifi.WifiManager.class)).setConnectionInfo(info);
    }

    /** A context's connectivity reports Wi-Fi (each screen has its own connectivity manager here). */
    private static void wifiConnected(android.content.Context context) {
        android.net.ConnectivityManager cm = context.getSystemService(android.net.ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
    }

    /** Starts the screen of intent as Screens.start does, its connectivity on the Wi-Fi. */
    public static android.app.Activity startOnWifi(android.content.Intent intent) {
        try {
            Class<? extends android.app.Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(android.app.Activity.class);
            org.robolectric.android.controller.ActivityController<? extends android.app.Activity> c =
                    org.robolectric.Robolectric.buildActivity(cls, intent);
            wifiConnected(c.get());
            return c.setup().visible().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the workbench does on start: the user's permissions loaded from the server. */
    public static void permissionsLoaded() {
        com.ys7.enterprise.core.router.ARouterServiceProvider.provide(
                com.ys7.enterprise.core.router.AppVideoNavigator.VideoService.class, "/ysAppVideo/service").perInit();
        com.ys7.enterprise.Jobs.waitFor(() -> com.ys7.enterprise.videoapp.permission.PermissionManager.getInstance().hasPermission(17));
    }

    /** A user's tap: the app drops a click that comes less than 300 ms after the one before. */
    public static void tap(android.view.View view) {
        try {
            Thread.sleep(320);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** A user's tap on the word the screen (or the dialog on top of it) shows: the view around it that answers. */
    public static void tap(android.app.Activity a, String word) {
        android.view.View v = find(a.getWindow().getDecorView(), word);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (v == null && d != null && d.isShowing()) v = find(d.getWindow().getDecorView(), word);
        if (v == null) throw new AssertionError("no " + word + " in " + com.ys7.enterprise.Screens.texts(a));
        while (!v.hasOnClickListeners() && v.getParent() instanceof android.view.View) v = (android.view.View) v.getParent();
        tap(v);
    }

    private static android.view.View find(android.view.View v, String word) {
        if (!v.isShown()) return null;
        if (v instanceof android.widget.TextView && word.equals(((android.widget.TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = find(((android.view.ViewGroup) v).getChildAt(i), word);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Collects the local broadcasts of action from now on. */
    public static java.util.List<android.content.Intent> localBroadcasts(String action) {
        final java.util.List<android.content.Intent> seen = new java.util.concurrent.CopyOnWriteArrayList<>();
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .registerReceiver(new android.content.BroadcastReceiver() {
                    @Override
                    public void onReceive(android.content.Context context, android.content.Intent intent) {
                        seen.add(intent);
                    }
                }, new android.content.IntentFilter(action));
        return seen;
    }
}
