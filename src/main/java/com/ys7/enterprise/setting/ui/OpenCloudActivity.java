/*
 * Turns the llShare layout into a bitmap, then either saves it to the gallery or writes it to a
 * PNG file and hands the path to a routed share service. Every action goes through
 * handleShareAction, which first gets write-storage permission through a lazily created
 * PermissionHelper. While that permission is missing, an explanatory top dialog is shown. The
 * system result comes back to the helper through onRequestPermissionsResult. Action codes 1
 * (save), 2 and 3 (the two share rows) pass unchanged from onViewClicked to the permission
 * callback and to saveQrImage.
 */
package com.ys7.enterprise.setting.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.OrgNavigator;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.TopDialog;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.core.util.PermissionHelper;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.setting.util.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@Route(path = "/setting/OpenCloudActivity")
public class OpenCloudActivity extends YsBaseActivity {
    /**
     * onRequestPermissionsResult forwards only results carrying this code to the helper.
     */
    private static final int PERMISSION_REQUEST_CODE = 2;
    /**
     * Set only when the storage check fails; each permission callback dismisses it if it is still
     * showing.
     */
    TopDialog permissionDialog;
    public TopDialog topDialogStore;

    public PermissionHelper permissionHelperAlbum;

    @BindView(R2.id.llShare)
    LinearLayout llShare;
    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.ll_wechat_circle)
    LinearLayout llWechatCircle;
    @BindView(R2.id.ll_wechat)
    LinearLayout llWechat;

    @Override
    protected void initData() {

    }

    /**
     * Writes the bitmap as a full-quality PNG to Pictures/qrImage/<current millis>.png, creating
     * the folder if needed. Type 1 then triggers a media scan, while 2 and 3 share the path as
     * share types 1 and 2. Nothing happens when external storage is not mounted. An IOException
     * closes the stream and shows a save or share failure toast, depending on type.
     */
    private void saveQrImage(Bitmap bitmap, int type) {
        if (checkSDCardAvailable()) {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/qrImage/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir.getPath(), System.currentTimeMillis() + ".png");

            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                if (type == 1) {
                    notifyMediaScanner(file);
                }else if (type == 2){
                    shareToPlatform(1,file.getPath());
                }else if (type == 3){
                    shareToPlatform(2, file.getPath());
                }
            } catch (IOException e) {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
                if (type == 1) {
                    showToast(getString(R.string.ys_save_failed));
                }else {
                    showToast("分享失败");
                }

                e.printStackTrace();
            }
        }
    }


    /**
     * Only the mounted state counts; read-only or removed storage returns false.
     */
    public static boolean checkSDCardAvailable() {
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper exists only after a first handleShareAction, so results arriving before that
        // or with another code are ignored here.
        if (null != permissionHelperAlbum && requestCode == PERMISSION_REQUEST_CODE) {
            permissionHelperAlbum.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Each button captures llShare at tap time, so the image matches what is on screen; a null
     * capture drops the tap without feedback.
     */
    @OnClick({R2.id.ll_wechat_circle, R2.id.ll_wechat, R2.id.llSave})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.llSave){
            Bitmap image = BitmapUtils.loadBitmapFromView(llShare);
            if (image != null){
                handleShareAction(image, 1);
            }
        }else if(view.getId() == R.id.ll_wechat){
            Bitmap image = BitmapUtils.loadBitmapFromView(llShare);
            if (image != null){
                handleShareAction(image, 2);
            }
        }else if(view.getId() == R.id.ll_wechat_circle){
            Bitmap image = BitmapUtils.loadBitmapFromView(llShare);
            if(image != null){
                handleShareAction(image, 3);
            }
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_open_clould;
    }

    /**
     * The helper is created once and reused. The top dialog is shown before request so the user
     * sees why storage access is needed, and request then reports through one of the callbacks
     * below.
     */
    private void handleShareAction(final Bitmap image, final int type) {
        if (permissionHelperAlbum == null) {
            permissionHelperAlbum = new PermissionHelper(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }

        if (!permissionHelperAlbum.checkSelfPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            permissionDialog = TopDialog.show(this, getResources().getString(com.ys7.enterprise.qrcode.R.string.permission_storage_title),
                    getResources().getString(com.ys7.enterprise.qrcode.R.string.permission_storage_desc_1));
        }

        permissionHelperAlbum.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {
                Dialog dialog = permissionDialog;
                if (dialog != null && dialog.isShowing()) {
                    permissionDialog.dismiss();
                }
            }

            @Override
            public void onPermissionGranted() {
                Dialog dialog = permissionDialog;
                if (dialog != null && dialog.isShowing()) {
                    permissionDialog.dismiss();
                }
                // Saving uses FileUtil rather than saveQrImage, so only the two share codes reach
                // the file-writing path from here.
                if (type == 1){
                    FileUtil.saveCapturePicture(image, String.valueOf(System.currentTimeMillis()), "_qrcode");
                    showToast("保存至手机相册");

                }else {
                    saveQrImage(image,type);
                }
            }

            @Override
            public void onPermissionDenied() {
                Dialog dialog = permissionDialog;
                if (dialog != null && dialog.isShowing()) {
                    permissionDialog.dismiss();
                }
                showToast("分享失败");
            }

            // When the system no longer shows its prompt, the user is offered the app details
            // settings screen; both buttons also close the top dialog so it does not linger.
            @Override
            public void onPermissionDeniedBySystem() {
                EZDialog.Builder builder = new EZDialog.Builder(OpenCloudActivity.this)
                        .setTitle("权限申请")
                        .setMessage(getResources().getString(R.string.ys_permission_storage))
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Dialog topDialog = permissionDialog;
                                if (topDialog != null && topDialog.isShowing()) {
                                    permissionDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Dialog topDialog = permissionDialog;
                                if (topDialog != null && topDialog.isShowing()) {
                                    permissionDialog.dismiss();
                                }
                                dialog.dismiss();
                            }
                        }).setCancelable(false);

                builder.create().show();
            }
        });
    }

    /**
     * type here is the share service's own code, 1 or 2, already translated by saveQrImage from
     * the button codes 2 and 3.
     */
    private void shareToPlatform(int type, String path) {
        ARouterServiceProvider.provide(OrgNavigator.ShareService.class, "/orgService/Share").shareImg(path, type);
    }

    /**
     * Broadcasts a scan of the new file so it shows up in the gallery; runOnUiThread keeps the
     * toast on the main thread whichever thread calls this.
     */
    private void notifyMediaScanner(final File file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file)));
                showToast("保存至手机相册");
            }
        });

    }
}
