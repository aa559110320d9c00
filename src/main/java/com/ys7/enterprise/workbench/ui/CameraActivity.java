/*
 * Captures a face photo with JCameraView, compresses it with Luban, uploads it and then registers
 * the uploaded image URL as the current user's face person. Control runs from the submit listener
 * through saveBitmap, compressImage, uploadFaceImage and addFacePerson, each step starting the
 * next from its success callback, while a failure at any stage opens FaceDialog so the preview can
 * be restarted for a retake. The camera permission is checked in onResume and requested at most
 * once per instance; a grant relaunches the activity. The error listener ends the activity with
 * result code 103, and a captured video ends it with result code 101 and the path of its first
 * frame.
 */
package com.ys7.enterprise.workbench.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.event.FaceRefreshEvent;
import com.ys7.enterprise.core.event.ModifyUserInfoEvent;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.AccountNavigator;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.TopDialog;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.core.util.PermissionHelper;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.AddPersonRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.UploadImageResponse;
import com.ys7.enterprise.http.response.app.UserBean;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.cameralibrary.JCameraView;
import com.ys7.enterprise.workbench.cameralibrary.listener.ClickListener;
import com.ys7.enterprise.workbench.cameralibrary.listener.ErrorListener;
import com.ys7.enterprise.workbench.cameralibrary.listener.JCameraListener;
import com.ys7.enterprise.workbench.cameralibrary.listener.SubmitListener;
import com.ys7.enterprise.workbench.cameralibrary.util.DeviceUtil;
import com.ys7.enterprise.workbench.view.FaceDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The ARouter path lets other modules open this screen by string, with no compile-time dependency
 * on the class.
 */
@Route(path = "/workbench/CameraActivity")
public class CameraActivity extends YsBaseActivity {

    /**
     * Identifies the camera request so PermissionHelper can match the result forwarded from
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    private JCameraView cameraView;
    private PermissionHelper permissionHelper;
    /**
     * onResume runs again once the system permission prompt closes, so this flag keeps a denied
     * request from being re-issued in a loop within the same instance.
     */
    private boolean permissionRequested = false;
    /**
     * Explanatory banner shown while the system prompt is up; every permission outcome dismisses
     * it if it is still showing.
     */
    TopDialog permissionDialog;
    FaceDialog faceDialog;
    /**
     * Set in the compress success callback and deleted only after addFacePerson succeeds, so a
     * failed upload or registration leaves the file on disk.
     */
    String compressedPath;
    /**
     * Read once when the instance is created and used as Luban's output directory.
     */
    private final String appRootDir = FileUtil.getAppRootDir();

    /**
     * May be null; addFacePerson checks it before writing the new person URL into it.
     */
    private UserBean user;

    @Override
    protected void initData() {
        //当前用户信息
        user = ARouterServiceProvider.provide(AccountNavigator.UserService.class,"/UserService/GetUser").getUser();
    }

    @Override
    protected void initView() {

        // onResume calls this helper without a null check, so it must be created before the first
        // onResume.
        permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
        cameraView = findViewById(R.id.jcameraview);
        //设置视频保存路径
        cameraView.setSaveVideoPath(FileUtil.getAppRootDir() + File.separator + "JCamera");
        //设置只能录像或只能拍照或两种都可以（默认两种都可以）
        cameraView.setFeatures(JCameraView.BUTTON_STATE_BOTH);
        //设置视频质量
        cameraView.setTip("JCameraView Tip");
        cameraView.setMediaQuality(1600000);

        //JCameraView监听
        cameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                //错误监听
                LG.i("CJT", "camera error");
                // The error path returns code 103 with an empty intent, so callers can tell it
                // apart from the 101 video result.
                Intent intent = new Intent();
                setResult(103, intent);
                finish();
            }

            @Override
            public void onFinish() {

            }

        });

        // The submit listener, not onPictureCaptured, starts the upload chain for a confirmed
        // photo.
        cameraView.setSubmitLisenter(new SubmitListener() {
            @Override
            public void onSubmit(Bitmap bitmap) {
                // Uses the camera library's FileUtil, not the core one imported above, to write
                // the bitmap under "JCamera". The returned path feeds the compression step.
                String path = com.ys7.enterprise.workbench.cameralibrary.util.FileUtil.saveBitmap("JCamera", bitmap);
                File file = new File(path);
                compressImage(file);
            }

            // Cancelling or resetting closes the screen with no result set.
            @Override
            public void cancel() {
                finish();
            }

            @Override
            public void reset() {
                finish();
            }
        });
        // Picture captures are only logged here; the photo reaches the server through onSubmit
        // instead.
        cameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void onPictureCaptured(Bitmap bitmap) {
                //获取图片bitmap
                LG.i("JCameraView", "bitmap = " + bitmap.getWidth());
            }

            // Only the first frame is saved and returned under "path" with code 101; the video url
            // itself is only logged.
            @Override
            public void onVideoCaptured(String url, Bitmap firstFrame) {
                //获取视频路径
                String path = com.ys7.enterprise.workbench.cameralibrary.util.FileUtil.saveBitmap("JCamera", firstFrame);
                LG.i("CJT", "url = " + url + ", Bitmap = " + path);
                Intent intent = new Intent();
                intent.putExtra("path",path);
                setResult(101,intent);
                finish();
            }
        });
        cameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                CameraActivity.this.finish();
            }
        });
        // The right button only shows a short toast using the SDK's application context.
        cameraView.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {
                Toast.makeText(YsCoreSDK.getInstance().getContext(), "Right", Toast.LENGTH_SHORT).show();
            }
        });

        //设备信息汇总
        LG.i("CJT", DeviceUtil.getDeviceInfo());
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The view is paused on every pause, but onResume resumes it only while the camera permission
     * is held.
     */
    @Override
    protected void onPause() {
        super.onPause();
        cameraView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With the permission already held, the camera resumes and no dialog appears.
        if (permissionHelper.checkSelfPermission(new String[]{Manifest.permission.CAMERA})) {
            cameraView.onResume();
        } else {
            if (!permissionRequested) {
                permissionRequested = true;
                // The banner is shown before the request so it is visible while the system prompt
                // is open.
                permissionDialog = TopDialog.show(this, getResources().getString(R.string.permission_camera_title), getResources().getString(R.string.permission_camera_desc));
                permissionHelper.request(new PermissionHelper.PermissionCallback() {

                    // The dialog cannot be cancelled, so the user must choose Settings or Cancel.
                    // Cancel leaves this activity open without a running camera.
                    @Override
                    public void onPermissionDenied() {//选择不允许以后
                        new EZDialog.Builder(CameraActivity.this).setTitle("权限申请").setMessage(getResources().getString(R.string.ys_permission_camera)).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                    permissionDialog.dismiss();
                                }
                                dialogInterface.dismiss();
                                Intent intent = new Intent();
                                // FLAG_ACTIVITY_NEW_TASK opens the system app-details screen in
                                // its own task, and the package URI points it at this app.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", CameraActivity.this.getPackageName(), null));
                                startActivity(intent);
                            }
                        }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                    permissionDialog.dismiss();
                                }
                                dialogInterface.dismiss();
                            }
                        }).setCancelable(false).create().show();
                    }

                    // Shows the same settings and cancel dialog as onPermissionDenied, for the
                    // case where the system no longer shows its prompt.
                    @Override
                    public void onPermissionDeniedBySystem() {  //没有弹出基本权限框，而且选择不允许以后
                        new EZDialog.Builder(CameraActivity.this).setTitle("权限申请").setMessage(getResources().getString(R.string.ys_permission_camera)).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                    permissionDialog.dismiss();
                                }
                                dialogInterface.dismiss();
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", CameraActivity.this.getPackageName(), null));
                                startActivity(intent);
                            }
                        }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                    permissionDialog.dismiss();
                                }
                                dialogInterface.dismiss();
                            }
                        }).setCancelable(false).create().show();
                    }

                    @Override
                    public void onPermissionGranted() {
                        if (permissionDialog != null && permissionDialog.isShowing()) {
                            permissionDialog.dismiss();
                        }
                        // Relaunches this same activity with the original extras and no
                        // transition, then finishes this instance, so the camera view starts fresh
                        // with the permission granted. The new instance starts with
                        // permissionRequested false again.
                        Intent intent = new Intent(CameraActivity.this, CameraActivity.this.getClass());
                        intent.putExtras(getIntent());
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finish();
                    }

                    @Override
                    public void onIndividualPermissionGranted(String[] grantedPermission) {

                    }
                });
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_workbench_activity_camera;
    }

    /**
     * The last step of the chain, reached only with a non-empty URL returned by uploadFaceImage.
     */
    private void addFacePerson(final String url) {
        showWaitingDialog(null);
        AddPersonRequest addPersonRequest = new AddPersonRequest();
        addPersonRequest.setPersonUrl(url);
        UserApi.addPerson(addPersonRequest, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(BaseResponse response) {
                dismissWaitingDialog();
                // On success the temporary file is removed, the cached user is updated and both
                // events are posted before the screen closes. Subscribers receive the new URL in
                // both events.
                if(response.succeed()){
                    if(!TextUtils.isEmpty(compressedPath)){
                        deleteCompressedFile(compressedPath);
                    }
                    //更新人脸对象
                    if(user != null){
                        user.setPersonUrl(url);
                    }
                    EventBus.getDefault().post(new FaceRefreshEvent(url));
                    // The value 4 is passed through unchanged together with the URL.
                    EventBus.getDefault().post(new ModifyUserInfoEvent(4,url));
                    showToast(response.msg);
                    finish();
                }else{
                    // A rejected registration keeps the screen open and offers a retake through
                    // the face dialog, together with the server's message.
                    showFaceDialog();
                    showToast(response.msg);
                }
            }
        });
    }

    /**
     * Uploads the compressed file. Success requires both a succeed flag and a non-empty imgUrl;
     * otherwise the retake dialog opens and no registration is attempted.
     */
    private void uploadFaceImage(final String path) {
        showWaitingDialog(null);
        UserApi.uploadImage(new File(path), new YsCallback<UploadImageResponse>() {
            @Override
            public void onNext(UploadImageResponse response) {
                dismissWaitingDialog();
                // response.data is dereferenced directly whenever succeed() is true.
                if (response.succeed() && !TextUtils.isEmpty(response.data.imgUrl)) {
                    addFacePerson(response.data.imgUrl);
                } else {
                    showFaceDialog();
                    showToast(R.string.ys_upload_fail);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }
        });
    }

    /**
     * 压缩图片
     * @param file
     */
    private void compressImage(File file){
        LG.e("luban", "图片压缩前:" + file.getPath() + "图片大小:" + file.length());
        showWaitingDialog(null);
        // The waiting dialog opened here is dismissed in onSuccess, just before uploadFaceImage
        // opens its own.
        Luban.with(this)
                .load(file)
                .ignoreBy(200)
                .setTargetDir(appRootDir)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        dismissWaitingDialog();
                        LG.e("luban", "图片压缩成功:" + file.getPath() + "图片大小:" + file.length());
                        // Stored before uploading so that addFacePerson can delete this file once
                        // registration succeeds.
                        compressedPath = file.getPath();
                        uploadFaceImage(file.getPath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs, then lets the user retake through the face dialog.
                        dismissWaitingDialog();
                        LG.e("luban", "图片压缩出错" + e.toString());
                        showFaceDialog();
                        showToast(R.string.ys_upload_fail);
                    }

                    @Override
                    public void onStart() {
                        LG.e("luban", "图片开始压缩");
                    }
                }).launch();
    }

    /**
     * Builds a new FaceDialog on each call. Its confirm action restarts the camera preview and
     * then dismisses the dialog, letting the user capture again.
     */
    private void showFaceDialog(){
        faceDialog = new FaceDialog(CameraActivity.this);
        faceDialog.setOnComfirmListener(new FaceDialog.OnComfirmListener() {
            @Override
            public void OnComfirm() {
                cameraView.restartPreview();
                faceDialog.dismiss();
            }
        });
        faceDialog.show();
    }

    /**
     * 删除压缩文件
     * @param path
     */
    private void deleteCompressedFile(String path){
        File file = new File(path);
        try {
            if (file.exists()) file.delete();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
