/*
 * Drives a call screen: a shaking answer button invites the user to pick up, and answering
 * animates that button, asks for microphone access and starts two-way voice talk over a live video
 * feed. The activity is the view half of a TalkbackContract pair. It hands playback, talk, capture
 * and camera-lens actions to the presenter and reacts to callbacks such as onPlaySucceed,
 * onPlayFailed and onVoiceTalkSucceed. Setup runs through initData, which injects the router
 * arguments, creates the presenter and calls both init methods; these use bound views and the
 * presenter, so both must be in place by then. The talking flag, the play button's tag and the
 * shared permission helper carry state between click handlers, animations and permission
 * callbacks.
 */
package com.ys7.enterprise.video.ui.player;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.EZConstants;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.SingleEditText;
import com.ys7.enterprise.core.ui.widget.TopDialog;
import com.ys7.enterprise.core.ui.widget.loading.RealPlayLoadingTextView;
import com.ys7.enterprise.core.util.AndroidUtil;
import com.ys7.enterprise.core.util.PermissionHelper;
import com.ys7.enterprise.core.util.UIUtil;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.video.ui.VideoBaseActivity;
import com.ys7.enterprise.video.ui.cloudvideo.CloudVideoBean;
import com.ys7.enterprise.video.ui.player.tool.EZPlayerStatus;
import com.ys7.enterprise.video.util.CustomTouchListener;
import com.ys7.enterprise.video.util.ErrorCodeUtil;
import com.ys7.enterprise.videoapp.permission.PermissionManager;

import java.util.List;

/**
 * 对讲界面
 *
 */
@Route(path = "/video/TalkActivity")
public class TalkActivity extends VideoBaseActivity implements TalkbackContract.View {

    //******************************页面View**************************************

    //正在呼叫页面
    @BindView(R2.id.ivRefuse)
    ImageView ivRefuse;
    /**
     * Plays two roles: it is the answer button until the call is picked up, and the mute toggle
     * once talking is true; its image changes between those states.
     */
    @BindView(R2.id.ivTalk)
    ImageView ivTalk;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.tvTalk)
    TextView tvTalk;

    //开门页面
    @BindView(R2.id.ivOpenDoor)
    ImageView ivOpenDoor;
    /**
     * Hidden until the call is answered; animateAnswerCall makes it and ivOpenDoor visible at the
     * end of the answer animation.
     */
    @BindView(R2.id.tvOpenDoor)
    TextView  tvOpenDoor;

    //播放相关UI
    @BindView(R2.id.tvDeviceName)
    TextView tvDeviceName;
    @BindView(R2.id.viewLoading)
    RealPlayLoadingTextView viewLoading;
    @BindView(R2.id.svPlayer)
    SurfaceView svPlayer;
    @BindView(R2.id.ivPictureCover)
    ImageView ivPictureCover;
    /**
     * Its tag is "1" after a play failure that asked for a password and null otherwise;
     * onPlayButtonClicked reads the tag to choose between the password dialog and a plain restart.
     */
    @BindView(R2.id.ivPlay)
    ImageView ivPlay;

    /**
     * Filled by ARouter.inject from the DEVICE_BEAN extra; init(DeviceBean) reads its fields
     * without a null check, so the caller must pass it.
     */
    @Autowired(name = "DEVICE_BEAN")
    DeviceBean deviceBean;
    //******************************变量******************************************

    private static final int REQUEST_CODE = 1;

    /**
     * Assigned only through setPresenter. The lifecycle methods null-check it, while most other
     * methods assume it is already set.
     */
    private TalkbackContract.Presenter presenter;

    /**
     * Stays null until the runnable posted in init() runs, which is why updatePictureCover checks
     * it before calling reset.
     */
    private CustomTouchListener touchListener;
    /**
     * When non-empty, init() loads this address into ivPictureCover as the first picture shown
     * over the player.
     */
    private String coverUrl;

    // 是否全双工
    private boolean fullDuplex = false;

    /**
     * Kept so showDecryptPasswordDialog can skip opening a second dialog while one is showing, and
     * so the text watcher can reach its confirm button.
     */
    private EZDialog passwordDialog = null;

    /**
     * Created lazily by the first requestRecordPermission call and reused for every later request
     * and for onRequestPermissionsResult.
     */
    private PermissionHelper permissionHelper;
    /**
     * Tip shown at the top while microphone access is requested; it is dismissed on grant, or when
     * either button of the follow-up denial dialog is pressed.
     */
    TopDialog permissionTipDialog;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_talk;
    }

    /**
     * Order matters: inject fills deviceBean before init(DeviceBean) reads it, and
     * init(DeviceBean) calls the presenter directly, so the TalkbackPresenter built here must have
     * reached setPresenter by then.
     */
    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        new TalkbackPresenter(this);
        init();
        init(deviceBean);
    }

    /**
     * Binds the views first, because the shake is started on ivTalk and it runs until the user
     * answers or the activity is destroyed.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);

        startTadaAnimation(ivTalk);
    }

    /**
     * 以默认幅度抖动
     *
     */
    public static ObjectAnimator tada(View animateView) {
        // A factor of 2 gives a swing of 3 * 2 = 6 degrees each way.
        return tada(animateView, 2);
    }

    /**
     * 抖动动画
     *
     */
    public static ObjectAnimator tada(View animateView, float shakeFactor) {

        // Scale dips to 0.9 for the first fifth of the cycle, holds 1.1 from 30% to 90% and
        // returns to 1, so each one-second cycle ends at normal size and can repeat without a
        // jump.
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0, 1), Keyframe.ofFloat(.1f, .9f),
                Keyframe.ofFloat(.2f, .9f), Keyframe.ofFloat(.3f, 1.1f), Keyframe.ofFloat(.4f, 1.1f), Keyframe.ofFloat(.5f, 1.1f),
                Keyframe.ofFloat(.6f, 1.1f), Keyframe.ofFloat(.7f, 1.1f), Keyframe.ofFloat(.8f, 1.1f), Keyframe.ofFloat(.9f, 1.1f),
                Keyframe.ofFloat(1, 1));
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0, 1), Keyframe.ofFloat(.1f, .9f),
                Keyframe.ofFloat(.2f, .9f), Keyframe.ofFloat(.3f, 1.1f), Keyframe.ofFloat(.4f, 1.1f), Keyframe.ofFloat(.5f, 1.1f),
                Keyframe.ofFloat(.6f, 1.1f), Keyframe.ofFloat(.7f, 1.1f), Keyframe.ofFloat(.8f, 1.1f), Keyframe.ofFloat(.9f, 1.1f),
                Keyframe.ofFloat(1, 1));
        // Rotation holds -3 times the factor at 10% and 20%, then flips sign at every tenth up to
        // 90%, and is 0 at both ends; with a factor of 2 the view swings between -6 and +6
        // degrees.
        PropertyValuesHolder pvhRotate = PropertyValuesHolder.ofKeyframe(View.ROTATION, Keyframe.ofFloat(0, 0), Keyframe.ofFloat(.1f, -3 * shakeFactor),
                Keyframe.ofFloat(.2f, -3 * shakeFactor), Keyframe.ofFloat(.3f, 3 * shakeFactor), Keyframe.ofFloat(.4f, -3 * shakeFactor),
                Keyframe.ofFloat(.5f, 3 * shakeFactor), Keyframe.ofFloat(.6f, -3 * shakeFactor), Keyframe.ofFloat(.7f, 3 * shakeFactor),
                Keyframe.ofFloat(.8f, -3 * shakeFactor), Keyframe.ofFloat(.9f, 3 * shakeFactor), Keyframe.ofFloat(1, 0));
        // All three properties share one animator so scale and rotation stay in step; repeating is
        // left to the caller.
        return ObjectAnimator.ofPropertyValuesHolder(animateView, pvhScaleX, pvhScaleY, pvhRotate)
                .setDuration(1000);
    }

    /**
     * Stops the repeating shake, lets the presenter release playback and clears the data held in
     * DeviceDataHolder.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != tadaAnimator) {
            tadaAnimator.cancel();
        }
        if(null != this.presenter){
            this.presenter.release();
        }
        DeviceDataHolder.setData(null);
    }

    /**
     * Forwards the visible lifecycle to the presenter; the null check covers a presenter that was
     * never set.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (null != presenter) {
            this.presenter.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != presenter) {
            this.presenter.onStop();
        }
    }

    @Override
    public void setPresenter(TalkbackContract.Presenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Clears the cover, the loader and the play button so the live surface is visible.
     */
    @Override
    public void onPlaySucceed() {
        hidePictureCover();
        showLoading(false);
        setPlayButtonVisibility(false);
    }

    /**
     * Chooses one of three outcomes from the error: password mode for the two codes checked first,
     * a hidden button for the listed case when the holder's nvr flag is set, or otherwise a toast
     * with the play icon restored.
     */
    @Override
    public void onPlayFailed(final ErrorInfo errorInfo) {
        // isDestroyed exists only from API 17, so older devices skip this check and go on to
        // update the views.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (this.isFinishing() || this.isDestroyed()) {
                return;
            }
        }
        // showLoading also hides ivPlay, so the button must be made visible after this call, not
        // before it.
        showLoading(false);
        setPlayButtonVisibility(true);

        // The tag set here makes the next play-button tap reopen the password dialog instead of
        // restarting playback.
        if (errorInfo != null && (errorInfo.errorCode == 400035 || errorInfo.errorCode == 400036)) {
            setPlayButtonImage(R.drawable.ys_lock_ico);
            setPlayButtonTag(true);
            showDecryptPasswordDialog();
        } else if (errorInfo != null && (395451 == errorInfo.errorCode || TextUtils.equals(errorInfo.description, "streamclientsdk未知错误")) && presenter.getDataHolder().nvr) {
            // Reached only when the holder's nvr flag is set and either the listed code or that
            // exact description came back; the button stays hidden and the tag is cleared.
            setPlayButtonVisibility(false);
            showErrorDesc();
            setPlayButtonTag(false);
        } else {
            // A null errorInfo also lands here and is passed to ErrorCodeUtil as it is.
            setPlayButtonImage(R.drawable.ys_leave_message_play_selector);
            setPlayButtonTag(false);
            String errorString = ErrorCodeUtil.getErrorMessage(errorInfo);
            UIUtil.toast(errorString);
        }
    }

    /**
     * Any non-null tag means the last failure was a password error, so the dialog is offered
     * again; otherwise the loader is shown and playback restarts.
     */
    @Override
    public void onPlayButtonClicked() {
        if (getPlayButtonTag() != null) {
            showDecryptPasswordDialog();
        } else {
            setPlayButtonVisibility(false);
            showLoading(true);
            presenter.startRealPlay();
        }
    }

    /**
     * The icon changes only once the call is answered; before that ivTalk still shows the answer
     * artwork.
     */
    @Override
    public void onSoundOpened() {
        if (talking) {
            ivTalk.setImageResource(R.drawable.icn_sound_open);
        }
    }

    @Override
    public void onSoundClosed() {
        if (talking) {
            ivTalk.setImageResource(R.drawable.icn_sound_off);
        }
    }

    private Object getPlayButtonTag() {
        return ivPlay.getTag();
    }

    /**
     * Stores "1" as a marker rather than the boolean; only null versus non-null is ever checked.
     */
    private void setPlayButtonTag(boolean isPasswordError) {
        ivPlay.setTag(isPasswordError ? "1" : null);
    }

    @Override
    public void setPlayButtonVisibility(boolean visible) {
        ivPlay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateRecordTimer(String time) {

    }

    /**
     * Asks for storage access, then also requires PermissionManager's check 15 before grabbing a
     * frame with both flags true; a system denial shows the storage toast and a plain denial does
     * nothing.
     */
    private void capture() {
        requestRecordPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                if (!PermissionManager.getInstance().checkPermission(15)) {
                    return;
                }
                presenter.captureFrame(true, true);
            }

            @Override
            public void onPermissionDeniedBySystem() {
                showToast(R.string.ys_permission_storage);
            }

            @Override
            public void onPermissionDenied() {

            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {

            }
        });
    }

    /**
     * Same storage request as capture, but a grant starts local recording without the extra
     * PermissionManager check.
     */
    private void startRecordWithStoragePermission() {
        requestRecordPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                presenter.startLocalRecord();
            }

            @Override
            public void onPermissionDeniedBySystem() {
                showToast(R.string.ys_permission_storage);
            }

            @Override
            public void onPermissionDenied() {

            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {

            }
        });
    }

    @Override
    public void setTitle(String title) {
        tvDeviceName.setText(title);
    }

    /**
     * Hides ivPlay in both cases, so callers that want the button shown must set it visible
     * afterwards.
     */
    @Override
    public void showLoading(boolean show) {
        ivPlay.setVisibility(View.GONE);
        viewLoading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setPlayButtonImage(int resId) {
        ivPlay.setImageResource(resId);
    }

    @Override
    public void setScaleTxtVisibility(boolean visible) {}

    @Override
    public void updateCapacityView(PlayerDataHolder holder) {

    }

    @Override
    public void showCloudExpiredView(String time) {

    }

    /**
     * Freezes the picture by showing a frame taken from the presenter with both flags false over
     * the surface.
     */
    @Override
    public void showPictureCover() {
        ivPictureCover.setImageBitmap(presenter.captureFrame(false, false));
        ivPictureCover.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePictureCover() {
        ivPictureCover.setVisibility(View.GONE);
    }

    @Override
    public void showStorageButton(boolean show) {

    }

    @Override
    public void showNotActiveView(boolean show) {

    }

    @Override
    public void showCloudNotAvailableView() {

    }

    @Override
    public void showCloudActiveView() {

    }

    @Override
    public void showCloudNotActiveView() {

    }

    @Override
    public void showCloudNotSupportView() {

    }

    @Override
    public void onCapturePicture(Bitmap bmp, boolean success) {

    }

    @Override
    public void onStartRecord() {

    }

    @Override
    public void onStopRecord() {

    }

    @Override
    public void startPlay() {
        showLoading(true);
        // When serviceStatus is non-zero the cloud storage is queried first. The surface is then
        // attached before startRealPlay() is called.
        if (presenter.getDataHolder().deviceBean.serviceStatus != 0) {
            presenter.queryCloudStorage();
        }
        presenter.setSurfaceView(svPlayer);
        // startRealPlay() is the call this class makes whenever playback should resume: from the
        // play button, after the password dialog, and when the player is stopped.
        presenter.startRealPlay();
    }

    @Override
    public void enableButtons(boolean enable) {


    }

    @Override
    public void notifyDataUpdate(List<? extends DeviceBean> dataList) {

    }

    @Override
    public void hideHorizontalOperationBar() {

    }

    @Override
    public void setScaleText(String scale) {

    }

    @Override
    public void setPlayerRatio(int w, int h) {

    }

    @Override
    public void updatePtzUiLimit(EZConstants.EZPTZCommand command) {

    }

    @Override
    public void updatePtzUi(EZConstants.EZPTZCommand command, EZConstants.EZPTZAction action) {

        if (action == EZConstants.EZPTZAction.EZPTZActionSTART) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            switch (command) {
                case EZPTZCommandUp:
                    params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                    break;
                case EZPTZCommandDown:
                    params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    break;
                case EZPTZCommandLeft:
                    params.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                    break;
                case EZPTZCommandRight:
                    params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void togglePrivacy() {
        // The waiting text depends on the scene flag when this is called.
        showWaitingDialog(presenter.isSceneOpened() ? getResources().getString(R.string.ys_camera_lens_closing)
                        : getResources().getString(R.string.ys_camera_lens_opening));
        // The callback's result decides whether playback stops or resumes; the second argument
        // makes applyCameraLensState also pass that result to enableButtons.
        presenter.toggleSceneStatus(new YsCallback<Boolean>() {
            @Override
            public void onNext(Boolean succeed) {
                dismissWaitingDialog();
                applyCameraLensState(succeed, true);
            }
        });
    }

    @Override
    public void updateCloudRecordFileList(List<CloudVideoBean> list) {

    }

    @Override
    public void onQueryStorageStatusFailed() {

    }

    @Override
    public void onStreamFlow(final String speed, final String unit) {

    }

    @Override
    public void setCountDownTxt(final String text) {
        updateCountDownText(text);
    }

    @Override
    public void onPlayerClicked() {

    }

    @Override
    public void hideHorizontalPtz(boolean shouldShow) {
        // privacyOn is set exactly when shouldShow is false.
        presenter.setPrivacyOn(!shouldShow);
    }

    @Override
    public void hideVerticalPtz() {
        // Always clears privacyOn, unlike hideHorizontalPtz, which derives the value from its
        // argument.
        presenter.setPrivacyOn(false);
    }

    @Override
    public void setVideoQualityName(String name) {

    }

    @Override
    public void hideHorizontalTalk(boolean shouldRefresh) {
        // Only a refresh request stops the running voice talk; false leaves it untouched.
        if (shouldRefresh) {
            stopVoiceTalk();
        }
    }

    /**
     * Flow: PermissionManager's check 10 gates everything, a top tip appears if RECORD_AUDIO is
     * currently denied, then the runtime request runs; a grant starts voice talk and either denial
     * offers a dialog that opens this app's settings page.
     */
    private void requestRecordAudioPermission() {
        if (!PermissionManager.getInstance().checkPermission(10)) {
            return;
        }

        // The initial GRANTED value is overwritten at once; isShow is true only when the system
        // currently reports RECORD_AUDIO as denied.
        int permissionCheckState = PackageManager.PERMISSION_GRANTED;
        permissionCheckState = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        boolean isShow = permissionCheckState == PackageManager.PERMISSION_DENIED;

        if (isShow) {
            permissionTipDialog = TopDialog.show(this, getResources().getString(R.string.permission_record_title), getResources().getString(R.string.permission_record_desc));
        }
        // Goes through the shared helper, which keeps the permission list from its first request.
        requestRecordPermission(Manifest.permission.RECORD_AUDIO, new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                if (permissionTipDialog != null && permissionTipDialog.isShowing()) {
                    permissionTipDialog.dismiss();
                }
                startVoiceTalk();
            }

            @Override
            public void onPermissionDeniedBySystem() {
                // The dialog is not cancelable, so the user must press one of its two buttons, and
                // both of them dismiss the top tip.
                new EZDialog.Builder(getActivity()).setTitle("权限申请").setMessage(getActivity().getResources().getString(R.string.ys_permission_micro)).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (permissionTipDialog != null && permissionTipDialog.isShowing()) {
                            permissionTipDialog.dismiss();
                        }

                        dialog.dismiss();

                        // Opens the system app-details screen for this package; the new-task flag
                        // starts it in its own task.
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        intent.setData(uri);
                        getActivity().startActivity(intent);
                    }
                }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (permissionTipDialog != null && permissionTipDialog.isShowing()) {
                            permissionTipDialog.dismiss();
                        }

                        dialog.dismiss();
                    }
                }).setCancelable(false).create().show();

            }

            @Override
            public void onPermissionDenied() {
                // Same dialog as the system-denial branch, so both denial paths end the same way.
                new EZDialog.Builder(getActivity()).setTitle("权限申请").setMessage(getActivity().getResources().getString(R.string.ys_permission_micro)).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (permissionTipDialog != null && permissionTipDialog.isShowing()) {
                            permissionTipDialog.dismiss();
                        }

                        dialog.dismiss();

                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        intent.setData(uri);
                        getActivity().startActivity(intent);
                    }
                }).setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (permissionTipDialog != null && permissionTipDialog.isShowing()) {
                            permissionTipDialog.dismiss();
                        }

                        dialog.dismiss();
                    }
                }).setCancelable(false).create().show();
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {
            }
        });
    }

    /**
     * Only the first call builds the helper, so its permission array and REQUEST_CODE come from
     * that call; later calls, even with a different permission string, reuse it and only pass a
     * new callback.
     */
    public void requestRecordPermission(String permission, PermissionHelper.PermissionCallback callback) {
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(this, new String[]{permission}, REQUEST_CODE);
        }
        permissionHelper.request(callback);
    }

    @Override
    public void onVoiceTalkFailed(ErrorInfo errorInfo) {
        // One code gets a dedicated tip formatted with the app name; any other error shows the
        // mapped message, or the generic talk-failure string when the mapped message is empty.
        if (errorInfo != null && errorInfo.errorCode == 322016) {
            showToast(String.format(getResources().getString(R.string.ys_audio_tip), AndroidUtil.getAppName(getActivity())));
        } else {
            String error = ErrorCodeUtil.getErrorMessage(errorInfo);
            showToast(TextUtils.isEmpty(error) ? getResources().getString(R.string.ys_voicetalke_fail) : error);
        }
    }

    @Override
    public void onVoiceTalkSucceed() {
        startVoiceTalkUi();
    }

    @Override
    public void onStopVoiceTalk() {

    }

    @Override
    public void onStopSucceed() {

        // The play button shows only while the scene is open and stays hidden otherwise; the tag
        // is cleared either way, so the next tap restarts playback instead of asking for a
        // password.
        showLoading(false);
        if (!presenter.isSceneOpened()){
            setPlayButtonVisibility(false);
        }else{
            setPlayButtonVisibility(true);
            setPlayButtonImage(R.drawable.ys_leave_message_play_selector);
        }
        setPlayButtonTag(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes results to the helper so the callback given to requestRecordPermission receives
        // the outcome.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (null != permissionHelper) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 停止对讲
     */
    private void stopVoiceTalk() {
        presenter.stopVoiceTalk();
    }

    /**
     * 开始对讲
     */
    private void startVoiceTalk() {
        // Called only from the audio permission grant: the toast comes first, then the talk player
        // is prepared before the talk starts.
        showToast(R.string.ys_talk_pre);
        presenter.initTalkPlayer();
        PlayerDataHolder holder = presenter.getDataHolder();
        if (null != holder) {
            // Device talk is used unless nvr is set. A null holder skips the start, but the
            // talk status is still set.
            presenter.startVoiceTalk(!holder.nvr);
        }
        presenter.setVoiceTalkStatus(true);
    }

    /**
     * 对讲成功后更新界面
     */
    private void startVoiceTalkUi() {
        if (!presenter.isPortraitMode()) {
            refreshSoundState();
        }
        setSoundEnabled(true);
    }

    private void startTadaAnimation(View view) {
        // Repeats forever; the animator is kept in tadaAnimator so the answer tap and onDestroy
        // can cancel it.
        tadaAnimator = tada(view);
        tadaAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        tadaAnimator.start();
    }

    private void init() {
        // The touch listener is created in a posted runnable so svPlayer has been measured and
        // setBounds receives its real width and height.
        svPlayer.post(new Runnable() {
            @Override
            public void run() {
                svPlayer.setOnTouchListener(touchListener = new CustomTouchListener() {
                    @Override
                    public boolean shouldZoom(float scale) {
                        // Pinch zoom is allowed only while the player reports STATUS_PLAYING.
                        return presenter.getDataHolder().playerStatus == EZPlayerStatus.STATUS_PLAYING;
                    }

                    @Override
                    public boolean canSwipe(int type) {
                        return presenter.canSwipe(type);
                    }

                    @Override
                    public void onSwipe(int swipeType, float totalDistanceX, float totalDistanceY) {
                    }

                    @Override
                    public void onSwipeEnd(int swipeType) {
                    }

                    @Override
                    public void onSingleTouchStart(View view, MotionEvent event) {
                    }

                    @Override
                    public void onSingleTouchEnd(View view, MotionEvent event) {
                    }

                    @Override
                    public void onTapConfirmed() {
                        // A confirmed single tap becomes a normal click on the surface.
                        svPlayer.performClick();
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                    }

                    @Override
                    public void onScaleChanged(float scale, RectF oldRect, RectF newRect) {
                        presenter.zoomPlayerRegion(scale, oldRect, newRect);
                    }

                    @Override
                    public void onZoomProgress(float progress) {
                    }
                });

                // The bounds are the surface's measured size from the origin; the first argument
                // is passed through as given.
                touchListener.setBounds(4f, 0, 0,
                        svPlayer.getMeasuredWidth(),
                        svPlayer.getMeasuredHeight());
            }
        });

        svPlayer.getHolder().setFormat(PixelFormat.TRANSPARENT);
        viewLoading.setLoadingHint(getResources().getString(R.string.ys_player_hint));

        // Glide shows the placeholder until the image arrives; with an empty coverUrl nothing is
        // loaded here.
        if (!TextUtils.isEmpty(coverUrl)) {
            ivPictureCover.setVisibility(View.VISIBLE);
            Glide.with(this).load(coverUrl).apply(RequestOptions.placeholderOf(R.drawable.ys_default_cover_01)).into(ivPictureCover);
        }
    }

    private void fadeView(View animateView) {
        // Alpha goes from 1 to 0 and back to 1 over three seconds, so the view ends fully visible.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(animateView, "alpha", 1f, 0f, 1f).setDuration(3000);
        objectAnimator.start();
    }

    private void popInView(View animateView) {
        // Scales from nothing up to 1.2 and settles at 1 within one second; this reveals the
        // open-door button after answering.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(animateView, "ScaleX", 0.0f, 1.2f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(animateView, "ScaleY", 0.0f, 1.2f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    /**
     * 缩小再放大View
     */
    private void pulseView(View animateView) {
        // A 200 ms squeeze to 0.8 and bounce to 1.2 gives tap feedback and leaves the view at
        // normal size.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(animateView, "ScaleX", 1.0f, 0.8f, 1.2f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(animateView, "ScaleY", 1.0f, 0.8f, 1.2f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    /**
     * 重置水平云台为初始状态
     */
    private void resetHorizontalPtz() {
        // PermissionManager's check 11 gates both PTZ helpers; when it fails nothing is changed.
        if (!PermissionManager.getInstance().checkPermission(11)) {
            return;
        }
        presenter.setPrivacyOn(true);
        hideHorizontalOperationBar();
    }

    /**
     * 恢复云台的可用状态
     */
    private void enablePtzIfPermitted() {
        if (!PermissionManager.getInstance().checkPermission(11)) {
            return;
        }
        presenter.setPrivacyOn(true);
    }

    private void setHorizontalPtzVisible(boolean isShow) {
    }

    private void setTalkButtonVisible(boolean show) {
    }

    private void refreshSoundState() {}


    private void cancelTadaAnimation() {
        // Assumes startTadaAnimation has already run, because tadaAnimator is used without a null
        // check.
        tadaAnimator.cancel();
    }

    private void setOperationBarVisible(boolean show) {

    }

    /**
     * On failure the loader is hidden and playback stopped; on success playback restarts only if
     * the player is fully stopped, so a running stream is left alone.
     */
    private void applyCameraLensState(boolean succeed, boolean shouldReinit) {
        if (!succeed) {
            showLoading(false);
            presenter.stopRealPlay();
            setOperationBarVisible(true);
        } else {
            if (presenter.getPlayerStatus() == EZPlayerStatus.STATUS_STOPED) {
                presenter.startRealPlay();
            }
            setOperationBarVisible(false);
        }
        if (shouldReinit) {
            enableButtons(succeed);
        }
    }

    private void setSoundEnabled(boolean show) {

    }

    private void updatePictureCover(boolean isShow) {
        // Showing the cover also resets zoom, the scale text and the loader to 0 percent, so the
        // next attempt starts from a clean view; hiding it changes only visibility.
        ivPictureCover.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow) {
            setScaleTxtVisibility(false);
            setScaleText("");
            // This null check covers the call from init(DeviceBean), which runs before the
            // runnable posted in init() has created the listener.
            if (null != touchListener) {
                touchListener.reset();
            }
            showLoading(false);
            viewLoading.setPercent(0);
        }
    }

    @Override
    public void onProgress(int progress) {
        // The same value is applied again 500 ms later; the delayed step returns early if
        // viewLoading is null.
        viewLoading.setPercent(progress);
        viewLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null == viewLoading) {
                    return;
                }
                viewLoading.setPercent(progress);
            }
        }, 500);
    }

    @Override
    public void hideCountDownTxt() {

    }

    @Override
    public Activity getActivity() {
        return TalkActivity.this;
    }

    @Override
    public ViewPager getViewPager() {
        // This screen has no pager, so callers get null.
        return null;
    }

    @Override
    public void showActiveConfirmDialog(final int availableCount) {
        // availableCount appears as text in the sub-message and is passed unchanged to
        // activateCamera when the user confirms; cancel only closes the dialog.
        new EZDialog.Builder(this).setTitle(R.string.ys_video_player_active_title)
                .setMessage(R.string.ys_video_player_active_confirm_txt)
                .setSubMessage(String.format(getString(R.string.ys_video_player_active_confirm_format), availableCount + ""))
                .setNegativeButton(R.string.ys_cancel, null)
                .setPositiveButton(R.string.ys_video_player_active_txt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.activateCamera(availableCount);
                    }
                })
                .show();
    }

    @Override
    public void showActiveFailedDialog() {
        new EZDialog.Builder(this).setTitle(R.string.ys_video_player_active_failed_title)
                .setMessage(R.string.ys_video_player_active_failed_tip)
                .setPositiveButton(R.string.ys_known, null)
                .show();
    }

    @Override
    public void showActiveSucceedDialog(String remainCount) {
        new EZDialog.Builder(this).setTitle(R.string.ys_video_player_active_succeed_title)
                .setMessage(String.format(getString(R.string.ys_video_player_active_succeed_format),
                        remainCount))
                .setPositiveButton(R.string.ys_known, null)
                .show();
    }

    @Override
    public void onPlayItemSelected(int pos) {

    }

    private void showDecryptPasswordDialog() {
        // Returns at once while a password dialog is already showing, so repeated failures or taps
        // do not stack dialogs.
        if (null != passwordDialog && passwordDialog.isShowing()) {
            return;
        }
        int messageId = R.string.ys_realplay_encrypt_password_error_message;
        int titleId = R.string.ys_realplay_encrypt_password_error_title;
        View myView = LayoutInflater.from(this).inflate(R.layout.ys_live_player_decrypt_layout, null);
        final SingleEditText passWordBox = (SingleEditText) myView.findViewById(R.id.new_password);
        // The filter drops input only when a whole inserted chunk is a single space or newline;
        // for example, typing "a", space, "b" keystroke by keystroke yields "ab", while pasting "a
        // b" in one go keeps the space.
        InputFilter ignoreSpaceFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.toString().equals(" ") || source.toString().contentEquals("\n"))
                    return "";
                else
                    return null;
            }
        };
        // At most 16 characters are kept; the length filter runs before the space filter.
        passWordBox.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), ignoreSpaceFilter});
        TextView messageView = (TextView) myView.findViewById(R.id.message1);
        TextView errorCodeView = (TextView) myView.findViewById(R.id.message2);
        errorCodeView.setVisibility(View.GONE);
        messageView.setText(messageId);
        EZDialog.Builder builder = new EZDialog.Builder(this);
        // titleId is set just above to a resource id, which is non-zero, so the title is applied
        // here.
        if (titleId != 0)
            builder.setTitle(titleId);
        builder.setView(myView);
        // Confirm hides the keyboard, gives the typed text to the presenter and then starts
        // playback again, so the new code is set before the retry.
        builder.setPositiveButton(R.string.ys_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                InputMethodManager systemService = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                systemService.hideSoftInputFromWindow(passWordBox.getWindowToken(), 0);
                presenter.setVerifyCode(passWordBox.getText().toString());
                presenter.startRealPlay();
            }

        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                InputMethodManager systemService = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                systemService.hideSoftInputFromWindow(passWordBox.getWindowToken(), 0);
            }
        });
        builder.setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                InputMethodManager systemService = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                systemService.hideSoftInputFromWindow(passWordBox.getWindowToken(), 0);
            }
        });
        // Confirm starts disabled and greyed out; the text watcher below enables it once the box
        // holds at least one character.
        passwordDialog = builder.show();
        passwordDialog.getPositiveButton().setEnabled(false);
        passwordDialog.getPositiveButton().setTextColor(getResources().getColor(R.color.ys_c4));
        passWordBox.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, typing one character enables confirm in colour ys_c1, and deleting
                // back to empty disables it again in ys_c4.
                passwordDialog.getPositiveButton().setEnabled(s.length() > 0);
                passwordDialog.getPositiveButton().setTextColor(getResources().getColor(s.length() > 0 ? R.color.ys_c1 : R.color.ys_c4));

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setFullDuplex(boolean fullDuplex) {
        this.fullDuplex = fullDuplex;
    }

    private void showErrorDesc() {
    }

    /**
     * ivTalk answers while talking is false and toggles sound afterwards; ivRefuse closes the
     * screen, ivPlay goes through onPlayButtonClicked and ivOpenDoor only shows a toast.
     */
    @OnClick({R2.id.ivTalk, R2.id.ivRefuse, R2.id.ivPlay, R2.id.ivOpenDoor})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivTalk) {
            if (!talking) {
                // The shake is cancelled first because it also drives rotation and scale on
                // ivTalk, which the answer animation is about to rotate and move.
                cancelTadaAnimation();
                ivTalk.setImageResource(R.drawable.icn_refuse);
                animateAnswerCall();
                fadeView(ivRefuse);
            } else {
                pulseView(ivTalk);
                presenter.toggleSound();
            }
        } else if (id == R.id.ivRefuse) {
            pulseView(ivRefuse);
            finish();
        } else if (id == R.id.ivPlay) {
            pulseView(ivPlay);
            onPlayButtonClicked();
        } else if (id == R.id.ivOpenDoor) {
            pulseView(ivOpenDoor);
            showToast("正在开门...");
        }
    }

    /**
     * Becomes true only when the answer animation ends and is never set back in this class; the
     * click handler and the sound callbacks branch on it.
     */
    boolean talking;

    private void animateAnswerCall() {
        int positionRefuse[] = new int[2];
        ivRefuse.getLocationOnScreen(positionRefuse);
        int positionTalk[] = new int[2];
        ivTalk.getLocationOnScreen(positionTalk);
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivTalk, "rotation", 720f);
        // The move is the on-screen x gap between the two buttons; for example, refuse at x=120
        // and talk at x=600 move ivTalk by -480 while it turns twice (720 degrees) over 1.5 s.
        ObjectAnimator animatorTranslate = ObjectAnimator.ofFloat(ivTalk, "translationX", 0f, positionRefuse[0] - positionTalk[0]);
        ObjectAnimator resetTranslate = ObjectAnimator.ofFloat(ivTalk, "translationX", 0f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, animatorTranslate);
        animatorSet.setDuration(1500);
        animatorSet.start();
        // The listener is added after start, which still works because the end callback fires
        // later on the main thread.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                // resetTranslate animates translationX from 0 to 0, so the icon jumps back to its
                // layout position before it is reused as the mute button.
                resetTranslate.start();
                ivTalk.setImageResource(R.drawable.icn_sound_open);
                tvTitle.setText("通话中");
                // Voice talk itself starts only from this request's grant callback, which can
                // arrive after talking has already been set.
                requestRecordAudioPermission();
                talking = true;
                tvTalk.setText("静音");
                ivOpenDoor.setVisibility(View.VISIBLE);
                tvOpenDoor.setVisibility(View.VISIBLE);
                popInView(ivOpenDoor);
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
    }

    /**
     * Set by startTadaAnimation in initView, and cancelled when the user answers and again in
     * onDestroy.
     */
    ObjectAnimator tadaAnimator;
    /**
     * 根据设备信息初始化界面
     *
     * @param deviceBean 页面传递参数
     */
    public void init(DeviceBean deviceBean) {

        // An empty channel name keeps whatever text the layout shows.
        if (!TextUtils.isEmpty(deviceBean.channelName)) {
            tvDeviceName.setText(deviceBean.channelName);
        }

        // Shows the cover and resets the loader before the presenter receives the device.
        updatePictureCover(true);

        // The bean reaches the presenter at once, while updateDeviceInfo waits for the posted
        // runnable and so runs on a later pass of the main thread, after the current setup has
        // finished.
        presenter.setDeviceBean(deviceBean);

        svPlayer.post(new Runnable() {
            @Override
            public void run() {
                presenter.updateDeviceInfo(deviceBean);
            }
        });
    }

    private void updateCountDownText(String count) {

    }

    private void resetViewState(View rootView) {

    }

}
