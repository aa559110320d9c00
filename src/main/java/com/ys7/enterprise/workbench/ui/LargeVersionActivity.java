/*
 * Full-screen image viewer that can also pick a replacement photo. initView loads the image URL
 * from the intent. initData injects uploadType and, when it is not 0, adds a change action that
 * opens a dialog offering gallery or camera. The camera path checks the camera permission first,
 * showing a top banner while asking and a settings prompt on denial. onActivityResult turns a
 * successful shot or pick into result code 4 with extra result set to 1 and closes the screen.
 */
package com.ys7.enterprise.workbench.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.ChoosePhotoTypeDialog;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.TopDialog;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.PermissionHelper;
import com.ys7.enterprise.core.util.PhotoUtil;
import com.ys7.enterprise.tools.SDCardUtil;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;

/**
 * 大图页
 *
 */
@Route(path = "/workbench/LargeVersionActivity")
public class LargeVersionActivity extends YsBaseActivity {
    @BindView(R2.id.iv_large_version)
    ImageView ivLargeVersion;
    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;

    /**
     * 1: business license, 2: admin on-job proof, 3: avatar, 0: no upload
     */
    @Autowired(name = "uploadType")
    int uploadType;

    /**
     * Camera file names, one per upload type, passed to PhotoUtil.gotoPhotograph.
     */
    private String adminJobProveFileName = "adminOnJobProve.jpg";
    private String businessLicenseFileName = "businessLicensePic.jpg";
    private final String avatarFileName = "avatar.jpg";
    /**
     * The camera and gallery codes differ, so onActivityResult can tell the two results apart.
     */
    private static final int REQUEST_CODE_CAMERA = 1001;
    private static final int REQUEST_CODE_PICK_PHOTO = 1002;

    /**
     * Both permission helpers use this same code; onRequestPermissionsResult forwards every result
     * to both of them.
     */
    private static final int REQUEST_CODE_PERMISSION = 2;

    private PermissionHelper cameraPermissionHelper;
    private PermissionHelper storagePermissionHelper;

    /**
     * 选择拍照或者从相册获取图片的对话框
     */
    private ChoosePhotoTypeDialog photoTypeDialog;
    /**
     * Banner shown while the camera permission is requested. The grant callback and both buttons
     * of the denial prompts dismiss it if it is still showing.
     */
    TopDialog permissionDialog;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_workbench_activity_large_version;
    }

    @Override
    protected void initData() {
        cameraPermissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_PERMISSION);
        storagePermissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PERMISSION);
        // Injection must come before the uploadType check below, because it is what sets the
        // field. Without it, uploadType stays 0 and the change action is hidden.
        ARouter.getInstance().inject(this);

        if (uploadType != 0) {
            titleBar.setNavRight(getString(R.string.ys_workbench_change));
            titleBar.setRightClickListener(new LargeVersionActivity$2(this));
        } else {
            // uploadType 0 means view only: the right action text is blank and no listener is set.
            titleBar.setNavRight("");
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        String imgeUrl = getIntent().getStringExtra("EXTRA_IMAGE_URL");
        // A null URL skips loading; the failure drawable is the placeholder shown while the image
        // loads.
        if (imgeUrl != null) {
            Glide.with(this).load(imgeUrl).apply(RequestOptions.placeholderOf(R.drawable.ys_img_default_failure)).into(ivLargeVersion);
        }
    }

    /**
     * 弹出拍照或者从相册获取图片的对话框
     */
    final void showChoosePhotoTypeDialog() {
        // Built once on first use and reused; the listener reads uploadType when tapped, not when
        // the dialog is built.
        if (null == photoTypeDialog) {
            photoTypeDialog = new ChoosePhotoTypeDialog(this, new ChoosePhotoTypeDialog.OnSelectPhotoTypeListener() {
                @Override
                public void onSelectPhoto() {
                    // The gallery path has no permission check here and uses the pick request
                    // code.
                    PhotoUtil.gotoPhoneFile(LargeVersionActivity.this, REQUEST_CODE_PICK_PHOTO);
                }

                @Override
                public void onTakePhoto() {
                    // If the permission is already held, the camera starts at once; otherwise the
                    // banner-and-request path below runs.
                    if (cameraPermissionHelper.checkSelfPermission(new String[]{Manifest.permission.CAMERA})) {
                        // Only types 1 to 3 launch the camera; any other value does nothing after
                        // the check.
                        if (uploadType == 1) {
                            PhotoUtil.gotoPhotograph(LargeVersionActivity.this, REQUEST_CODE_CAMERA, businessLicenseFileName);
                        } else if (uploadType == 2) {
                            PhotoUtil.gotoPhotograph(LargeVersionActivity.this, REQUEST_CODE_CAMERA, adminJobProveFileName);
                        } else if (uploadType == 3) {
                            PhotoUtil.gotoPhotograph(LargeVersionActivity.this, REQUEST_CODE_CAMERA, avatarFileName);
                        }
                    } else {
                        // The banner goes up before the request and stays until one of the
                        // callbacks dismisses it.
                        permissionDialog = TopDialog.show(LargeVersionActivity.this, getResources().getString(R.string.permission_camera_title), getResources().getString(R.string.permission_camera_desc));
                        cameraPermissionHelper.request(new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onIndividualPermissionGranted(String[] strings) {
                                // When only some permissions are granted, the request is made
                                // again with this same callback.
                                cameraPermissionHelper.request(this);
                            }

                            @Override
                            public void onPermissionDenied() {
                                // Denial shows a non-cancelable prompt whose buttons both close
                                // the banner; the positive one opens this app's system settings
                                // page.
                                new EZDialog.Builder(LargeVersionActivity.this).
                                        setTitle("权限申请")
                                        .setMessage(getResources().getString(R.string.ys_permission_camera))
                                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                                    permissionDialog.dismiss();
                                                }
                                                dialog.dismiss();
                                                Intent intent = new Intent();
                                                // The NEW_TASK flag and the package URI open the
                                                // details settings page for this package.
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                                intent.setData(uri);
                                                startActivity(intent);
                                            }
                                        }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (permissionDialog != null && permissionDialog.isShowing()) {
                                            permissionDialog.dismiss();
                                        }
                                        dialog.dismiss();
                                    }
                                }).setCancelable(false)
                                        .create()
                                        .show();
                            }

                            @Override
                            public void onPermissionDeniedBySystem() {
                                // Denial by the system gets the same prompt as a normal denial.
                                new EZDialog.Builder(LargeVersionActivity.this).
                                        setTitle("权限申请")
                                        .setMessage(getResources().getString(R.string.ys_permission_camera))
                                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                                    permissionDialog.dismiss();
                                                }
                                                dialog.dismiss();
                                                Intent intent = new Intent();
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                                intent.setData(uri);
                                                startActivity(intent);
                                            }
                                        }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (permissionDialog != null && permissionDialog.isShowing()) {
                                            permissionDialog.dismiss();
                                        }
                                        dialog.dismiss();
                                    }
                                }).setCancelable(false)
                                        .create()
                                        .show();
                            }

                            @Override
                            public void onPermissionGranted() {
                                // Once the permission is granted, the banner closes and the camera
                                // starts with the same type-to-file mapping as the direct path.
                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                    permissionDialog.dismiss();
                                }
                                if (uploadType == 1) {
                                    PhotoUtil.gotoPhotograph(LargeVersionActivity.this, REQUEST_CODE_CAMERA, businessLicenseFileName);
                                } else if (uploadType == 2) {
                                    PhotoUtil.gotoPhotograph(LargeVersionActivity.this, REQUEST_CODE_CAMERA, adminJobProveFileName);
                                } else if (uploadType == 3) {
                                    PhotoUtil.gotoPhotograph(LargeVersionActivity.this, REQUEST_CODE_CAMERA, avatarFileName);
                                }
                            }
                        });
                    }
                }
            });
        }
        photoTypeDialog.show();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Neither case calls super. Only the camera and pick codes are handled, and every other
        // code is ignored.
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                if (resultCode == RESULT_OK) {
                    // When SDCardUtil.isSDCardAvailable() returns false the shot is dropped. No result is set and
                    // the screen stays open.
                    if (!SDCardUtil.isSDCardAvailable()) {
                        return;
                    }
                    // An absent intent is replaced, so the result extra can still be attached.
                    if (null == data) {
                        data = new Intent();
                    }
                    data.putExtra("result", 1);
                    // The caller gets result code 4 and result set to 1. In the camera case, the
                    // intent may carry nothing but that extra.
                    setResult(4, data);
                    LargeVersionActivity.this.finish();
                }
                break;
            case REQUEST_CODE_PICK_PHOTO:
                // A pick that returns no data is ignored, and the screen stays open.
                if (resultCode == RESULT_OK && null != data) {
                    data.putExtra("result", 1);
                    setResult(4, data);
                    LargeVersionActivity.this.finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helpers are created in initData, so each one is null-checked before the result is
        // passed on.
        if (cameraPermissionHelper != null) {
            cameraPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (storagePermissionHelper != null) {
            storagePermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
