/*
 * Answers H5 Bluetooth-lock calls and a few utility calls: each @JavascriptInterface method takes
 * a message and a CompletionHandler, and replies either at once or when Lock70sWrapper reports
 * back. Replies, pushed events and pairing results are written as small JSON strings with numeric
 * codes, and lock payloads are Base64 encoded. Construction at once builds the permission helper
 * and the lock wrapper from the view. The host has to forward permission results to
 * onRequestPermissionsResult for pairBLECode to go on, and calls destroy last; after that the
 * destroyed flag silences replies sent through completeIfAlive and pair-state pushes.
 */
package com.ys7.enterprise.hybird.bridge;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.ys7.enterprise.ble.Lock70sWrapper;
import com.ys7.enterprise.ble.bt.BluetoothHelper;
import com.ys7.enterprise.ble.core.Terminal;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.TopDialog;
import com.ys7.enterprise.core.util.PermissionHelper;
import com.ys7.enterprise.hybird.R;
import com.ys7.enterprise.hybird.dsbridge.CompletionHandler;
import com.ys7.enterprise.hybird.ui.contract.YsWebViewContract;
import com.ys7.enterprise.privacy.PrivacyMethod;
import com.ys7.enterprise.tools.LogUtils;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relays H5 calls to the Bluetooth lock through Lock70sWrapper. Lock events come back through
 * BridgeInterface and are pushed to H5 with view.callJsFunctionWithArgs.
 */
public class BleBridge implements Lock70sWrapper.BridgeInterface {

    private static final String TAG = "BleBridge";

    /**
     * Assigned only in init; nothing recreates it after destroy calls shutdown on it.
     */
    private Lock70sWrapper lockWrapper;

    /**
     * JavascriptInterface methods run on a WebView background thread, so volatile makes the write
     * in destroy visible to them; nothing sets it back to false.
     */
    private volatile boolean destroyed = false;

    /**
     * Chosen by SDK level in init; the same array is used both for the pre-check and for the
     * helper's request.
     */
    private String[] permissions;
    private PermissionHelper permissionHelper;

    /**
     * onRequestPermissionsResult ignores results that carry any other request code.
     */
    private static final int PERMISSION_REQUEST_CODE = 5;

    /**
     * Only getIssueInfo reads this, to skip its reply when the view is gone; every other method
     * uses the view field.
     */
    private final WeakReference<YsWebViewContract.View> viewRef;

    private final YsWebViewContract.View view;

    /**
     * Runs init right away, so the permissions, the helper and the wrapper exist before any JS
     * call arrives.
     */
    public BleBridge(YsWebViewContract.View view) {
        this.viewRef = new WeakReference<>(view);
        this.view = view;
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // Android 12 (API 31) split Bluetooth access into runtime permissions for scanning,
        // connecting and advertising; older versions need the legacy BLUETOOTH permission plus
        // fine location for scanning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            this.permissions = new String[]{
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_ADVERTISE
            };
        } else {
            this.permissions = new String[]{
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.ACCESS_FINE_LOCATION,
            };
        }
        // view.asFragment() and view.getActivity() must already be non-null when the bridge is built.
        this.permissionHelper = new PermissionHelper(view.asFragment(), this.permissions, PERMISSION_REQUEST_CODE);
        // Gives the wrapper the Application context and this bridge as its BridgeInterface for
        // connect-state, push and bound events.
        lockWrapper = new Lock70sWrapper(view.getActivity().getApplication(),this);
    }

    /**
     * Rationale dialog shown by pairBLECode while permissions are missing; it is dismissed on
     * grant, or when the user presses either button in the denial dialog. It is reassigned on
     * every pair call that lacks permissions.
     */
    TopDialog permissionDialog;

    /**
     * 处理H5的配对请求
     */
    @JavascriptInterface
    public void pairBLECode(final Object msg, final CompletionHandler<String> handler) {
        // The rationale is shown only when permissions are missing, but request below is called in
        // both cases.
        if (!permissionHelper.checkSelfPermission(permissions)) {
            permissionDialog = TopDialog.show(view.getActivity(), view.asFragment().getString(R.string.permission_bluetooth_title),
                    view.asFragment().getResources().getString(R.string.permission_bluetooth_desc));
        }

        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
                try {
                    // Bluetooth is enabled before the message is parsed, so the adapter is
                    // switched on even when the message turns out to be malformed.
                    BluetoothHelper.enableBluetooth();
                    // msg must be a JSON object with string keys st and deviceSerial; a missing
                    // key throws JSONException, which is reported to H5 as pairState 0.
                    JSONObject jsonObject = new JSONObject(msg.toString());
                    String st = jsonObject.getString("st");
                    String deviceSerial = jsonObject.getString("deviceSerial");
                    LogUtils.i(TAG, "pairBLECode:" + jsonObject.toString());
                    if (st == null) {
                        notifyPairState("{\"pairState\":0}");
                    } else {
                        // Example: st "3,4" gives ["3","4"]. split drops trailing empty strings,
                        // so only an st made of commas, such as ",", gives an empty array; an
                        // empty st still gives one empty element.
                        String[] weckAreas = st.split(",");
                        if (weckAreas.length == 0) {
                            notifyPairState("{\"pairState\":0}");
                            // Completes here and returns, so the complete call after the try does
                            // not run a second time.
                            handler.complete();
                            return;
                        }
                        // Pairing finishes later, and its outcome arrives in onBound;
                        // handler.complete below already answers the JS call before then.
                        lockWrapper.startScanAndBound(deviceSerial,weckAreas);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.e(TAG, "pairBLECode :" + msg.toString() + " JSONException:" + e.getMessage());
                    notifyPairState("{\"pairState\":0}");
                }
                handler.complete();
            }

            @Override
            public void onPermissionDenied() {
                // The denial dialog cannot be cancelled; its positive button opens this app's
                // system details page through a package: URI built from the activity's package
                // name.
                EZDialog.Builder builder = new EZDialog.Builder(view.getActivity());
                builder.setTitle("权限申请")
                        .setMessage("应用缺少蓝牙权限或定位,请前往\"设置\"-\"应用权限\"打开相关权限")
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                    permissionDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", view.getActivity().getPackageName(), null);
                                intent.setData(uri);
                                view.getActivity().startActivity(intent);
                            }
                        })
                        .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                    permissionDialog.dismiss();
                                }
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
                // Failure is reported to H5 at once, without waiting for the user's choice in the
                // dialog.
                notifyPairState("{\"pairState\":0}");
                handler.complete();

            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {
                // Partial grant: requests again with this same callback and does not complete the
                // handler, so the reply waits for a later outcome.
                permissionHelper.request(this);
            }

            @Override
            public void onPermissionDeniedBySystem() {
                // Handled exactly like onPermissionDenied: the same dialog, pairState 0 and
                // completion.
                EZDialog.Builder builder = new EZDialog.Builder(view.getActivity());
                builder.setTitle("权限申请")
                        .setMessage("应用缺少蓝牙权限或定位,请前往\"设置\"-\"应用权限\"打开相关权限")
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                    permissionDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", view.getActivity().getPackageName(), null);
                                intent.setData(uri);
                                view.getActivity().startActivity(intent);
                            }
                        })
                        .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                    permissionDialog.dismiss();
                                }
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create()
                        .show();
                notifyPairState("{\"pairState\":0}");
                handler.complete();
            }
        });
    }

    /**
     * 重连蓝牙
     */
    @JavascriptInterface
    public void reconnectBLE(Object msg, CompletionHandler<String> handler) {
        // Answers at once with no value; any change in the connection reaches H5 later as
        // onNotifyCNTState through onConnectStateChanged.
        lockWrapper.reconnect();
        handler.complete();
    }

    /**
     * 向锁发送数据并返回结果（Base64编码）
     */
    @JavascriptInterface
    public void getIssueInfo(Object msg, CompletionHandler<String> handler) {
        // msg.toString() is passed to the lock as is, and the reply comes back through the
        // listener. Success gives {"code":"1","data":<Base64>} and failure gives {"code":"-1"}; if
        // the view has been collected or the bridge destroyed, no reply is sent.
        lockWrapper.send(msg.toString(), new Lock70sWrapper.SendResultListener() {
            @Override
            public void onSendResult(boolean success, String data) {
                if (viewRef.get() != null) {
                    if (success) {
                        completeIfAlive(handler, "{\"code\":\"1\",\"data\":\"" + encodeBase64(data) + "\"}");
                    } else {
                        completeIfAlive(handler, "{\"code\":\"-1\"}");
                    }
                }
            }
        });
    }

    /**
     * 复制
     */
    @JavascriptInterface
    public void handleCopy(Object msg, CompletionHandler<String> handler) {
        // Copies msg.toString() as plain text; the clipboard write goes through PrivacyMethod
        // rather than the manager itself, and the call then replies with an empty string.
        ClipboardManager clipboard = (ClipboardManager) view.getActivity().getSystemService(Activity.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", msg.toString());
        PrivacyMethod.setPrimaryClip(clipboard, clip);
        completeIfAlive(handler, "");
    }

    /**
     * 分享
     */
    @JavascriptInterface
    public void handleShare(Object msg, CompletionHandler<String> handler) {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, msg.toString());
        intent.setType("text/plain");
        // Opens a chooser for a text/plain ACTION_SEND and replies right away, before the user
        // picks a target.
        view.getActivity().startActivity(Intent.createChooser(intent, "分享到"));
        completeIfAlive(handler, "");
    }

    /**
     * 断开锁
     */
    @JavascriptInterface
    public void exitBLE(Object msg, CompletionHandler<String> handler) {
        LogUtils.i(TAG, "exitBLE");
        disconnectLock();
        // Replies state 1 whatever the disconnect did; disconnectLock has already pushed the
        // wrapper's actual state.
        completeIfAlive(handler, "{\"state\": \"1\"} ");
    }

    /**
     * 获取蓝牙状态
     */
    @JavascriptInterface
    @SuppressLint("MissingPermission")
    public void getBLEState(Object msg, CompletionHandler<String> handler) {
        String BLEState;
        // Permissions are checked first, so a phone with Bluetooth off and permissions missing
        // reports 3, not 4.
        if (!permissionHelper.checkSelfPermission(permissions)) {
            BLEState = "{\"state\": \"3\"}";
        } else if (BluetoothHelper.isBluetoothEnabled()) {
            BLEState = "{\"state\": \"5\"}";
        } else {
            BLEState = "{\"state\": \"4\"}";
        }
        LogUtils.i(TAG, "H5获取蓝牙状态 getBLEState:" + BLEState);
        completeIfAlive(handler, BLEState);
    }

    @JavascriptInterface
    public void getCNTState(Object msg, CompletionHandler<String> handler) {
        String state;
        // Example: CONNECTED gives state 7; with no wrapper, null is passed and falls through to
        // state 0.
        if (lockWrapper == null) {
            state = connectStateJson(null);
        } else {
            state = connectStateJson(lockWrapper.getConnectState());
        }
        LogUtils.i(TAG, "获取连接状态（手机蓝牙与锁的连接） getCNTState:" + state);
        completeIfAlive(handler, state);
    }

    /**
     * Used for replies that are dropped after destroy; pairBLECode and reconnectBLE call complete
     * directly instead.
     */
    private void completeIfAlive(CompletionHandler handler, Object msg) {
        if (destroyed) {
            return;
        }
        handler.complete(msg);
    }

    /**
     * Called by exitBLE and destroy, and public so it can be called from outside the bridge as
     * well.
     */
    public void disconnectLock() {
        if (lockWrapper != null) {
            lockWrapper.disconnect2();
            // Pushes whatever state the wrapper reports right after disconnect2;
            // onConnectStateChanged does not check destroyed, so this push also happens during
            // destroy.
            onConnectStateChanged(lockWrapper.getConnectState());
        }
    }


    /**
     * Example: "ab" encodes to "YWI=".
     */
    private String encodeBase64(String data) {
        // data must be non-null. getBytes uses the platform charset, which is UTF-8 on Android.
        // Base64.NO_WRAP keeps line breaks out of the JSON strings built by callers.
        return Base64.encodeToString(data.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Pair results go to H5's onNotifyBLEPairState rather than through a handler, and are dropped
     * once the bridge is destroyed.
     */
    private void notifyPairState(String state) {
        if (destroyed) {
            return;
        }
        LogUtils.i(TAG, "蓝牙配对状态 onNotifyBLEPairState 原生->H5" + state);
        view.callJsFunctionWithArgs("onNotifyBLEPairState", new String[]{state});
    }

    /**
     * The flag is set first so replies arriving during teardown are dropped. shutdown() runs only
     * after disconnect.
     */
    public void destroy() {
        destroyed = true;
        disconnectLock();
        lockWrapper.shutdown();
    }

    /**
     * Maps wrapper states to H5 codes: IDLE 1, CONNECTING 6, CONNECTED 7, DISCONNECTED 9,
     * CONNECT_FAIL 10; null or any other state gives 0.
     */
    private String connectStateJson(Terminal.ConnectState connectState) {
        if (connectState == Terminal.ConnectState.IDLE) {
            return "{\"state\": \"1\"}";
        } else if (connectState == Terminal.ConnectState.CONNECTED) {
            return "{\"state\": \"7\"}";
        } else if (connectState == Terminal.ConnectState.CONNECTING) {
            return "{\"state\": \"6\"}";
        } else if (connectState == Terminal.ConnectState.DISCONNECTED) {
            return "{\"state\": \"9\"}";
        } else if (connectState == Terminal.ConnectState.CONNECT_FAIL) {
            return "{\"state\": \"10\"}";
        } else {
            return "{\"state\": \"0\"}";
        }
    }

    @Override
    public void onConnectStateChanged(Terminal.ConnectState connectState) {
        String state = connectStateJson(connectState);
        LogUtils.i(TAG, "原生主动发送连接状态 onNotifyCNTState:" + state);
        view.callJsFunctionWithArgs("onNotifyCNTState", new String[]{state});
    }

    /**
     * The host must forward its permission results here; the permissions parameter shadows the
     * field, so the helper receives the array from the system result.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (permissionHelper != null) {
            if (requestCode == PERMISSION_REQUEST_CODE) {
                permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onPush(boolean success, String data) {
        // Example: onPush(true, "ab") sends {"code":1,"data":"YWI="}; unlike getIssueInfo, code is
        // an unquoted number here, and the push does not check destroyed.
        int code = success ? 1 : -1;
        LogUtils.i(TAG, "信息上报（锁向H5发送信息）onReportInfo code:" + code + " data:" + data);
        String callbackArgs = "{\"code\":" + code + ",\"data\":\"" + encodeBase64(data) + "\"}";
        view.callJsFunctionWithArgs("onReportInfo", new String[]{callbackArgs});
    }

    @Override
    public void onBound(boolean success, String currentPairCode) {
        // Success sends pairState 1 with the pair code; failure sends pairState 0, the same value
        // pairBLECode uses for every error.
        if (success) {
            notifyPairState("{\"pairState\":1,\"currentPairCode\":\"" + currentPairCode + "\"}");
        } else {
            notifyPairState("{\"pairState\":0}");
        }
    }
}
