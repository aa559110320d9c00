/*
 * A startup step that asks for the phone-state permission at most once every 24 hours and then
 * hands control on by calling proceed. start runs checkPermissionTime, which either proceeds at
 * once or builds a PermissionHelper and records the check time. If the permission is already held
 * it proceeds; otherwise a rationale dialog leads either to the system request or to a settings
 * hint, and each of these paths ends in proceed. The host activity has to forward
 * onRequestPermissionsResult here so the helper can deliver its callback.
 */
package com.ys7.enterprise.init;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.util.PermissionHelper;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.ui.WelcomeActivity;

/**
 * 权限申请-拿到后启动任务方案
 */
@Deprecated
public class ApplyPermissionAction extends AbsAction {
    @Override
    public void start() {
        checkPermissionTime();
    }

    /**
     * The code casts this to Activity for PermissionHelper and to WelcomeActivity for toasts, so
     * the caller must pass that activity.
     */
    private final Context context;

    public ApplyPermissionAction(Context context) {
        this.context = context;
        // 这里不能自动执行下一个任务
        setAutoProceed(false);
    }

    /**
     * Forwards only after checkPermissionTime has created the helper; when the 24-hour window
     * skipped the check, results are dropped.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (permissionHelper != null){
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private PermissionHelper permissionHelper;
    private final String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
    public static final int REQUEST_CODE = 3;

    /**
     * Reached when the user cancels the rationale. Its single button continues startup without
     * requesting, and setCancelable(false) leaves that button as the only exit.
     */
    private void showSettingsDialog() {
        new EZDialog.Builder(this.context)
                .setTitle("")
                .setMessage("您可以自行在\"设置-应用管理\"，打开权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        proceed();
                    }
                }).setCancelable(false)
                .create()
                .show();
    }

    /**
     * Grant and both kinds of denial call proceed, so startup continues whether or not the
     * permission is given; denials also show a toast through the WelcomeActivity cast.
     */
    private void requestPermissions() {
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionDenied() {
                ((WelcomeActivity)context).showToast("缺少权限，使用可能会有异常");
                proceed();
            }

            @Override
            public void onPermissionDeniedBySystem() {
                ((WelcomeActivity)context).showToast("缺少权限，使用可能会有异常");
                proceed();
            }

            @Override
            public void onPermissionGranted() {
                proceed();
            }

            @Override
            public void onIndividualPermissionGranted(final String... grantedPermission) {
            }
        });
    }

    /**
     * Because it is not cancelable, the flow continues only through its buttons: agree goes to the
     * system request, cancel goes to the settings hint.
     */
    private void showRationaleDialog() {
        new EZDialog.Builder(this.context)
                .setTitle("")
                .setMessage("我们需要申请设备信息权限，将用于设备标记以及账号安全绑定")
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissions();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showSettingsDialog();
            }
        }).setCancelable(false)
                .create()
                .show();
    }

    /**
     * The stored time defaults to 0, so on first launch the elapsed time is huge and the check
     * runs. If the last check was 3 hours ago, 10,800,000 ms is not above 86,400,000 ms, so it
     * proceeds without asking.
     */
    private void checkPermissionTime() {
        long spentTime = System.currentTimeMillis() - SPUtil.getLong("check_permission_time", 0L);
        if (spentTime > 24 * 60 * 60 * 1000) {
            permissionHelper = new PermissionHelper((Activity) context, this.permissions, REQUEST_CODE);
            boolean granted = permissionHelper.checkSelfPermission(this.permissions);
            // Saved before the user answers, so a denial still suppresses the next prompt for 24
            // hours.
            SPUtil.putLong("check_permission_time", System.currentTimeMillis());
            if (granted) {
                proceed();
            } else {
                showRationaleDialog();
            }
        } else {
            proceed();
        }
    }
}
