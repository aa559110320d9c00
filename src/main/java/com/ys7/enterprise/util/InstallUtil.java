package com.ys7.enterprise.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.ezviz.sdk.videotalk.util.gtcpu.AppUtils;
import com.ys7.enterprise.core.event.RequestInstallPermissionEvent;
import com.ys7.enterprise.tools.SPUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class InstallUtil {

    /**
     * Holds the same value as REQUEST_CODE_INSTALL_PERMISSION.
     */
    public static int defaultRequestCode = 2018;

    /**
     * Request code of the unknown-sources settings screen opened before an install.
     */
    public static final int REQUEST_CODE_INSTALL_PERMISSION = 2018;

    /**
     * Created by getInstance with no context or path; callers set both through the setters before
     * install.
     */
    private static InstallUtil instance;

    private Context context;

    //当前Apk下载后存放路径
    private String apkPath;

    public InstallUtil() {

    }

    public static InstallUtil getInstance(){
        if (instance == null){
            instance = new InstallUtil();
        }
        return instance;
    }

    public InstallUtil(Context context, String apkPath) {
        this.context = context;
        this.apkPath = apkPath;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public String getApkPath() {
        return apkPath;
    }

    /**
     * 安装应用
     */
    public void install() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            installOrRequestPermission();
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            installWithFileProvider();
        } else {
            installWithFileUri();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        context = null;
        if(TextUtils.isEmpty(apkPath)){
            // Falls back to the saved path, so the file is still found when this instance never
            // had apkPath set.
            apkPath = SPUtil.getString("apk_path","");
        }
        if(!TextUtils.isEmpty(apkPath)){
            File saveFile = new File(apkPath);
            if (saveFile.exists()){
                // apkPath is cleared only when the file existed; if it is missing, the path stays
                // in place.
                saveFile.delete();
                apkPath = null;
            }
        }
    }

    /**
     * 通过File Uri安装
     */
    private void installWithFileUri() {
        Intent install = new Intent(Intent.ACTION_VIEW);
        //路径为空时读取保存的apk路径
        if(TextUtils.isEmpty(apkPath)){
            apkPath = SPUtil.getString("apk_path","");
        }
        Uri uri = Uri.parse("file://"+apkPath);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK allows starting the installer from a context that is not an Activity.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(install);
    }

    /**
     * android 7.0 通过FileProvider得到应用更新Uri安装应用
     */
    private void installWithFileProvider() {
        try {
            //路径为空时读取保存的apk路径
            if(TextUtils.isEmpty(apkPath)){
                apkPath = SPUtil.getString("apk_path","");
            }
            File apkFile = new File(apkPath);
            // The authority must match a provider declared in the manifest, and the file must lie
            // under one of its configured paths; otherwise getUriForFile throws, the catch below
            // prints it, and no installer opens.
            Uri uri = FileProvider.getUriForFile(context, AppUtils.getPackageName(context) + ".fileProvider", apkFile);
            Intent install = new Intent(Intent.ACTION_VIEW);
            // setFlags comes first because it replaces all flags; addFlags then adds read access
            // to the content Uri for the installer.
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(install);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * android 8.0及以上，有未知来源安装权限时直接安装，否则发送请求权限事件
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void installOrRequestPermission() {
        // Without a context nothing happens, and no event is posted either.
        if (context == null){
            return;
        }
        // Reports whether the user has allowed this app to install packages.
        Boolean installAllowed = context.getPackageManager().canRequestPackageInstalls();
        // When install is not allowed, the event is posted for a subscriber and this method does
        // not retry the install.
        if (installAllowed) {
            //granted
            installWithFileProvider();
        } else {
            //request
            EventBus.getDefault().post(new RequestInstallPermissionEvent("安装应用需要打开未知来源权限，请去设置中开启权限"));
        }
    }
}
