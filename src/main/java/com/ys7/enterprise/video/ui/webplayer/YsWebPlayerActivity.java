/*
 * Shows a live video stream next to a web page held in a hybrid fragment, and acts as the View of
 * WebPlayerContract. User clicks and EventBus events go to the presenter, and the presenter's
 * callbacks for play, stop, record, capture, talk and PTZ update the matching controls in both
 * portrait and landscape. enterLandscape and exitLandscape keep presenter.isPortraitMode and
 * isPtzShown in step with the visible overlays. The talk and PTZ overlays are inflated lazily from
 * ViewStubs. Capture, record and talk each run a runtime permission request first.
 */
package com.ys7.enterprise.video.ui.webplayer;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.bean.EZVideoQualityInfo;
import com.videogo.util.Utils;
import com.ys7.enterprise.core.event.PlayerCapacityEvent;
import com.ys7.enterprise.core.event.PlayerPlayEvent;
import com.ys7.enterprise.core.event.PlayerStopEvent;
import com.ys7.enterprise.core.event.PlayerTitleEvent;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.SingleEditText;
import com.ys7.enterprise.core.ui.widget.TopDialog;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.ui.widget.loading.RealPlayLoadingTextView;
import com.ys7.enterprise.core.util.AndroidUtil;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.core.util.PermissionHelper;
import com.ys7.enterprise.core.util.ScreenOrientationController;
import com.ys7.enterprise.hybird.ui.YsHybridFragment;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.video.ui.VideoBaseActivity;
import com.ys7.enterprise.video.ui.player.PlayerDataHolder;
import com.ys7.enterprise.video.ui.player.PtzFragment;
import com.ys7.enterprise.video.ui.player.PtzListener;
import com.ys7.enterprise.video.ui.player.TalkFragment;
import com.ys7.enterprise.video.ui.player.TalkListener;
import com.ys7.enterprise.video.ui.player.adapter.QualityListAdapter;
import com.ys7.enterprise.video.ui.player.tool.EZPlayerStatus;
import com.ys7.enterprise.video.ui.player.widget.PtzControlCircle;
import com.ys7.enterprise.video.util.AudioPlayUtil;
import com.ys7.enterprise.video.util.CustomTouchListener;
import com.ys7.enterprise.video.util.ErrorCodeUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YsWebPlayerActivity extends VideoBaseActivity implements WebPlayerContract.View {

    /**
     * Shared by every PermissionHelper built here: the storage requests in capture and
     * startRecord, and the microphone request alike.
     */
    private static final int REQUEST_CODE_PERMISSION = 1;
    /**
     * The video surface. Its clicks come from touchListener's onTapConfirmed, and its measured
     * size sets the touch bounds in initView.
     */
    @BindView(R2.id.svPlayer)
    SurfaceView svPlayer;
    /**
     * These talk-overlay views are not bound by ButterKnife. They stay null until
     * showHorizontalTalk first inflates vsFullTalkOperate, which is why onStartRecord and
     * onStopRecord check talkRecordBtn before use.
     */
    View talkStatusBtn;
    @BindView(R2.id.tvTalkingStatus)
    TextView tvTalkingStatus;
    View talkCloseBtn;
    Button talkRecordBtn;
    View talkBackBtn;
    ImageButton talkAnimBtn;
    View talkHalfPressHint;
    View talkCaptureBtn;
    /**
     * Built on the first startVoiceTalk and reused after that. showTalkFragment uses it without a
     * check, so a talk must have been requested before that runs.
     */
    private TalkFragment talkFragment;
    /**
     * Locks the activity to portrait at start. Only enterLandscape and exitLandscape turn sensor
     * rotation on, and each turns it off again after forcing its orientation.
     */
    private ScreenOrientationController orientationController;
    /**
     * Assigned inside the post in initView, so it stays null until svPlayer's first layout;
     * resetZoom checks for that.
     */
    private CustomTouchListener touchListener;
    @BindView(R2.id.full_flow_ly)
    LinearLayout full_flow_ly;
    @BindView(R2.id.horizontal_quality_btn)
    Button horizontal_quality_btn;
    @BindView(R2.id.horizontal_video_btn)
    Button horizontal_video_btn;
    @BindView(R2.id.play_full_rate_tv)
    TextView play_full_rate_tv;
    @BindView(R2.id.play_full_flow_tv)
    TextView play_full_flow_tv;
    @BindView(R2.id.horizontal_operate_layout)
    View horizontal_operate_layout;
    @BindView(R2.id.tvRecordTimer)
    TextView tvRecordTimer;
    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    /**
     * Filled only by setPresenter. Click, event and lifecycle handlers call it without a null
     * check, so it must be set before any of them run.
     */
    WebPlayerContract.Presenter presenter;
    @BindView(R2.id.vertical_capture_layout)
    FrameLayout verticalCaptureLayout;
    @BindView(R2.id.ivRealPlayCapture)
    ImageView ivRealPlayCapture;
    @BindView(R2.id.ivRealPlayCaptureWatermark)
    ImageView ivRealPlayCaptureWatermark;
    @BindView(R2.id.viewLoading)
    RealPlayLoadingTextView viewLoading;
    @BindView(R2.id.btnPlay)
    View btnPlay;
    @BindView(R2.id.ivPlay)
    ImageView ivPlay;

    /**
     * Non-null only while the quality list is open. Its dismiss listener sets it back to null, and
     * hideHorizontalOperationBar dismisses it when present.
     */
    private PopupWindow qualityPopup;
    @BindView(R2.id.btnQuality)
    Button btnQuality;
    @BindView(R2.id.btnSound)
    View btnSound;
    @BindView(R2.id.btnFull)
    View btnFull;
    @BindView(R2.id.horizontal_play_btn)
    Button btnLandscapePlay;
    @BindView(R2.id.horizontal_sound_btn)
    Button btnLandscapeSound;
    @BindView(R2.id.horizontal_ptz_btn)
    Button btnLandscapePtz;
    @BindView(R2.id.horizontal_photo_btn)
    Button btnLandscapeCapture;
    @BindView(R2.id.horizontal_talk_btn)
    Button btnLandscapeTalk;
    @BindView(R2.id.tvScaleText)
    TextView tvScaleText;
    @BindView(R2.id.tvActiveLimit)
    TextView tvActiveLimit;
    @BindView(R2.id.tvErrorDesc)
    TextView tvErrorDesc;
    @BindView(R2.id.ivPictureCover)
    ImageView ivPictureCover;
    @BindView(R2.id.ivPtzDirection)
    ImageView ivPtzDirection;

    /**
     * Created once by showVerticalPtz and never cleared here. PtzCollectRunnable, onStartRecord
     * and updatePtzUiLimit read it directly.
     */
    PtzFragment ptzFragment;
    /**
     * Full-screen PTZ overlay views, null until showHorizontalPtz first inflates vsFullPtzOperate.
     * hideHorizontalPtz and the landscape branch of updatePtzUiLimit use them without a check, so
     * the overlay must have been shown once before those run.
     */
    View ptzOperateLayout;
    ImageButton ptzCloseBtn;
    Button ptzCollectBtn;
    View ptzBackBtn;
    Button ptzCaptureBtn;
    Button ptzRecordBtn;
    PtzControlCircle ptzControlCircle;
    @BindView(R2.id.full_ptz_operate_vs)
    ViewStub  vsFullPtzOperate;
    @BindView(R2.id.full_talk_operate_vs)
    ViewStub  vsFullTalkOperate;
    private YsHybridFragment webFragment;

    /**
     * Storage-permission notice shown by capture and startRecord while the permission is missing.
     * The grant callback and both buttons of the denial dialog dismiss it if it is still showing.
     */
    public TopDialog topDialogStore;
    private PermissionHelper permissionHelper;
    /**
     * Microphone counterpart of topDialogStore. requestRecordAudioPermission shows it, and the
     * buttons of its denial dialog dismiss it.
     */
    TopDialog recordPermissionDialog;
    /**
     * One listener handed to both the portrait PtzFragment and the full-screen PtzControlCircle.
     * Directions 1 to 4 become left, right, up and down, each sent with a START action.
     */
    private final PtzControlCircle.onDirectionListener directionListener = new PtzControlCircle.onDirectionListener() {
        @Override
        public void onDirectionChanged(int direction, float xDown, float yDown) {
            // 此处进行上下左右方向的操作，进行对应的处理方式即可
            EZConstants.EZPTZCommand command = null;
            switch (direction) {
                case 1:
                    command = EZConstants.EZPTZCommand.EZPTZCommandLeft;
                    break;
                case 2:
                    command = EZConstants.EZPTZCommand.EZPTZCommandRight;
                    break;
                case 3:
                    command = EZConstants.EZPTZCommand.EZPTZCommandUp;
                    break;
                case 4:
                    command = EZConstants.EZPTZCommand.EZPTZCommandDown;
                    break;
            }
            // No STOP is sent per direction here; the reset callback below ends whatever move is
            // running through stopPtz.
            presenter.controlPtz(command, EZConstants.EZPTZAction.EZPTZActionSTART);
        }

        // 方向键重置
        @Override
        public void onDirectionReset() {
            presenter.stopPtz();
        }
    };

    @Override
    public void onStopVoiceTalk() {

    }

    @OnClick({R2.id.btnPlay, R2.id.btnSound, R2.id.btnQuality, R2.id.btnFull, R2.id.ivPlay, R2.id.horizontal_back_btn, R2.id.horizontal_quality_btn, R2.id.horizontal_talk_btn, R2.id.horizontal_photo_btn, R2.id.horizontal_video_btn, R2.id.horizontal_ptz_btn, R2.id.horizontal_play_btn, R2.id.horizontal_sound_btn, R2.id.svPlayer, R2.id.vertical_capture_layout})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Play toggles on the presenter's status: while playing it stops, otherwise it runs the
        // same steps as the unlocked branch of onPlayButtonClicked. This branch does not read
        // ivPlay's lock tag, so it never opens the password dialog.
        if (i == R.id.btnPlay || i == R.id.horizontal_play_btn || i == R.id.ivPlay) {
            if (presenter.getPlayerStatus() == EZPlayerStatus.STATUS_PLAYING) {
                presenter.stopRealPlay();
            } else {
                setPlayButtonVisibility(false);
                showLoading(true);
                btnPlay.setBackgroundResource(R.drawable.ys_vertical_preview_play_selector);
                presenter.startRealPlay();
            }
        } else if (i == R.id.svPlayer) {
            // Taps on the video toggle the full-screen bar only when presenter.isPortraitMode() is
            // false.
            if (!presenter.isPortraitMode()) {
                if (!isHorizontalOperationShowing()) {
                    showHorizontalOperationBar();
                } else {
                    hideHorizontalOperationBar();
                }
            }
        } else if (i == R.id.btnQuality || i == R.id.horizontal_quality_btn) {
            // Both quality buttons open the same popup, anchored to whichever one was tapped.
            showQualityList(view);
        } else if (i == R.id.btnFull) {
            enterLandscape();
        } else if (i == R.id.horizontal_back_btn) {
            exitLandscape();
        } else if (i == R.id.horizontal_talk_btn) {
            // Talk starts only through the microphone permission flow, which reaches
            // startVoiceTalk on grant.
            requestRecordAudioPermission();
        } else if (i == R.id.horizontal_photo_btn) {
            capture();
        } else if (i == R.id.horizontal_video_btn) {
            // The selected state mirrors recording: onStartRecord sets it and onStopRecord clears
            // it, so it picks stop or start.
            if (horizontal_video_btn.isSelected()) {
                presenter.stopRecord();
            } else {
                startRecord();
            }
        } else if (i == R.id.btnSound || i == R.id.horizontal_sound_btn) {
            presenter.toggleSound();
        } else if (i == R.id.horizontal_ptz_btn) {
            showHorizontalPtz();
        } else if(i == R.id.vertical_capture_layout) {
            // Tapping the capture preview asks the presenter to start playback.
            presenter.startRealPlay();
        }
    }

    /**
     * The set...Permission methods below map a capability flag to controls. A portrait control,
     * where one exists, is enabled or disabled, while the landscape button is shown or removed
     * with GONE. PTZ, talk, capture and record have only a landscape button here.
     */
    @Override
    public void setPtzPermission(boolean enable) {
        btnLandscapePtz.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPlayPermission(boolean enable) {
        btnPlay.setEnabled(enable);
        ivPlay.setEnabled(enable);
        // Without play permission the landscape play button disappears entirely, while the
        // portrait ones stay visible but disabled.
        btnLandscapePlay.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTalkPermission(boolean enable) {
        btnLandscapeTalk.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCapturePermission(boolean enable) {
        btnLandscapeCapture.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRecordPermission(boolean enable) {
        horizontal_video_btn.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSoundPermission(boolean enable) {
        btnSound.setEnabled(enable);
        btnLandscapeSound.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFullPermission(boolean enable) {
        btnFull.setEnabled(enable);
    }

    @Override
    public void setQualityPermission(boolean enable) {
        btnQuality.setEnabled(enable);
        horizontal_quality_btn.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * Enabled puts the settings icon on the title bar's right with a new TitleRightClickListener.
     * Disabled blanks the text and clears the listener, so taps on that spot do nothing.
     */
    @Override
    public void setSetsPermission(boolean enable) {
        if (enable) {
            titleBar.setNavRight(R.string.ys_icon_sets);
            titleBar.setRightClickListener(new TitleRightClickListener(this));
        } else {
            titleBar.setNavRight("");
            titleBar.setRightClickListener(null);
        }
    }

    /**
     * With no image set, the cover still stays visible above the video, so the last frame is
     * hidden. Zoom is reset so the next stream starts unscaled.
     */
    @Override
    public void showBlackPictureCover() {
        ivPictureCover.setImageBitmap(null);
        ivPictureCover.setVisibility(View.VISIBLE);
        resetZoom();
    }

    @Override
    public void setPlayButtonVisibility(boolean visible) {
        ivPlay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorDesc() {
        tvErrorDesc.setVisibility(View.VISIBLE);
    }

    /**
     * Hides and clears the scale label, then returns the touch listener to its unzoomed state once
     * it has been installed.
     */
    @Override
    public void resetZoom() {
        setScaleTxtVisibility(false);
        setScaleText("");
        if(touchListener != null) {
            touchListener.reset();
        }
    }

    /**
     * The limit label is visible only while it has text: this method sets both, and
     * hideCountDownTxt hides and clears it.
     */
    @Override
    public void setCountDownTxt(String tip) {
        tvActiveLimit.setVisibility(View.VISIBLE);
        tvActiveLimit.setText(tip);
    }

    @Override
    public void hideCountDownTxt() {
        tvActiveLimit.setVisibility(View.GONE);
        tvActiveLimit.setText("");
    }

    /**
     * Freezes the current frame over the video. The presenter is asked for a bitmap with
     * needWatermark false and needSave false, in the order captureBitmap passes them on.
     */
    @Override
    public void showPictureCover() {
        ivPictureCover.setImageBitmap(presenter.capturePicture(false,false));
        ivPictureCover.setVisibility(View.VISIBLE);
        resetZoom();
    }

    @Override
    public void hidePictureCover() {
        ivPictureCover.setVisibility(View.GONE);
    }

    /**
     * Does nothing when the bar is already hidden. Otherwise it stops the flow background if that
     * is an AnimationDrawable, hides the bar and closes the quality popup, which may be anchored
     * to the bar's quality button.
     */
    @Override
    public void hideHorizontalOperationBar() {
        if (horizontal_operate_layout.getVisibility() == View.VISIBLE) {
            // 停止流量动画
            if(full_flow_ly.getBackground() != null && full_flow_ly.getBackground() instanceof AnimationDrawable) {
                ((AnimationDrawable)full_flow_ly.getBackground()).stop();
            }
            horizontal_operate_layout.setVisibility(View.GONE);
            if (qualityPopup != null) {
                qualityPopup.dismiss();
            }
        }
    }

    /**
     * Back key: with talk open in portrait mode the user must confirm leaving. In landscape the
     * key leaves landscape and is consumed. Otherwise the default back handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 横屏状态下过滤退出按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 如果已在语音对讲时点击退出确保用户不是误操作
            if (presenter.isPortraitMode() && presenter.isVoiceTalkOpened()) {
                new EZDialog.Builder(this)
                        .setMessage(R.string.ys_isvoicetalking)
                        .setNegativeButton(getString(R.string.ys_cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setPositiveButton(getString(R.string.ys_address_quit), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).create().show();
                // Returning true consumes the key, so default handling never finishes the activity
                // here. During talk in portrait only the dialog's quit button calls finish, and
                // cancel leaves everything as it was.
                return true;
            } else if (!presenter.isPortraitMode()) {
                exitLandscape();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void loadUrl(String url) {
        // Each call creates a fresh hybrid fragment, passes the URL with the fragment's own title
        // hidden, and shows it in flWebContainer.
        webFragment = new YsHybridFragment();
        Bundle bundle = new Bundle();
        //调用初始化URL
        bundle.putBoolean("HIDE_TITLE", true);
        bundle.putString("URL", url);
        webFragment.setArguments(bundle);
        showFragment(R.id.flWebContainer,webFragment);
    }

    /**
     * These EventBus handlers run on the main thread because of ThreadMode.MAIN, so they may touch
     * views directly. A stop event stops playback at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayerStopEvent event) {
        presenter.stopRealPlay();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayerPlayEvent event) {
        // A play event does not start the stream here; it hands the device serial and channel
        // number to loadDevice.
        presenter.loadDevice(event.deviceSerial, event.channelNo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayerCapacityEvent event) {
        presenter.setPermission(event.capacity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayerTitleEvent event) {
        titleBar.setTitle(event.title);
    }

    /**
     * Rebuilt on every open from the presenter's quality list, with the current level passed to
     * the adapter. Picking an entry dismisses the popup, which nulls qualityPopup through the
     * dismiss listener, and then applies the new quality.
     */
    private void showQualityList(View anchor) {
        View view = LayoutInflater.from(this).inflate(R.layout.ys_live_player_quality_list, null);
        RecyclerView rvQuality = view.findViewById(R.id.rvQuality);
        rvQuality.setLayoutManager(new LinearLayoutManager(this));
        QualityListAdapter adapter = new QualityListAdapter(this, presenter.getVideoQualityInfos(), presenter.getVideoLevel(), new QualityListAdapter.OnQualitySelectListener() {
            @Override
            public void onQualitySelected(EZVideoQualityInfo info) {
                qualityPopup.dismiss();
                presenter.setVideoQuality(info);
            }
        });
        rvQuality.setAdapter(adapter);

        qualityPopup = new PopupWindow(view);
        qualityPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clearing the field marks the list as closed, so hideHorizontalOperationBar does
                // not dismiss a popup that is already gone.
                qualityPopup = null;
            }
        });
        qualityPopup.setOutsideTouchable(true);
        // Popup是一个背景就可以后退了
        qualityPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        qualityPopup.setFocusable(true);

        // measure(0, 0) passes UNSPECIFIED on both axes, so the content reports its natural size,
        // which then fixes the popup's width and height.
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        int width = view.getMeasuredWidth();

        qualityPopup.setWidth(width);
        qualityPopup.setHeight(height);

        // Centres the popup over the anchor and lifts it above. The x offset is (anchorWidth -
        // width) / 2 and the y offset is -(height + anchorHeight + 8dp) from the anchor's bottom.
        // Example: an anchor 100x40 px, a popup 160x200 px and 8dp of 24 px give x = -30 and y =
        // -264, so the popup's bottom ends 24 px above the anchor's top.
        qualityPopup.showAsDropDown(anchor, (anchor.getMeasuredWidth() - width) / 2, -(height + anchor.getMeasuredHeight() + Utils.dip2px(this, 8)));
    }

    /**
     * Keeps the portrait and landscape quality labels showing the same name.
     */
    @Override
    public void setVideoQualityName(String videoLevelName) {
        btnQuality.setText(videoLevelName);
        horizontal_quality_btn.setText(videoLevelName);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Called after a password is entered. showLoading(true) also hides the play icon and error
     * text before playback starts.
     */
    @Override
    public void startPlay() {
        showLoading(true);
        presenter.startRealPlay();
    }

    @Override
    public void onSoundOpened() {
        btnSound.setBackgroundResource(R.drawable.ys_vertical_preview_sound_selector);
        // Both sound buttons change together, so the portrait and landscape icons never disagree.
        btnLandscapeSound.setBackgroundResource(R.drawable.ys_play_full_soundon_btn_selector);
    }

    @Override
    public void onSoundClosed() {
        btnSound.setBackgroundResource(R.drawable.ys_vertical_preview_unsound_selector);
        btnLandscapeSound.setBackgroundResource(R.drawable.ys_play_full_soundoff_btn_selector);
    }

    @Override
    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    /**
     * Removes every stopped-state cue (cover, spinner, big play icon) and switches both play
     * buttons to their stop look.
     */
    @Override
    public void onPlaySucceed() {
        hidePictureCover();
        showLoading(false);
        setPlayButtonVisibility(false);
        btnPlay.setBackgroundResource(R.drawable.ys_vertical_preview_stop_selector);
        btnLandscapePlay.setBackgroundResource(R.drawable.ys_play_full_stop_selector);
    }

    /**
     * Marks recording wherever a record control exists: the landscape bar, the timer, whichever
     * fragment is visible, and in landscape the talk or PTZ overlay when that mode is on. Overlay
     * buttons may never have been inflated, hence the null checks. The timer's visibility also
     * serves as the recording flag that showTalkFragment and showVerticalPtz read.
     */
    @Override
    public void onStartRecord() {
        horizontal_video_btn.setSelected(true);
        tvRecordTimer.setVisibility(View.VISIBLE);
        if (talkFragment != null && talkFragment.isVisible()) {
            talkFragment.setRecordSelected(true);
        }
        if (ptzFragment != null && ptzFragment.isVisible()) {
            ptzFragment.setRecordSelected(true);
        }

        if (!presenter.isPortraitMode() && presenter.isVoiceTalkOpened()) {
            if (talkRecordBtn != null) {
                talkRecordBtn.setSelected(true);
            }
        }

        if (!presenter.isPortraitMode() && presenter.isPtzShown()) {
            if (ptzRecordBtn != null) {
                ptzRecordBtn.setSelected(true);
            }
        }
    }

    /**
     * Clears the same controls that onStartRecord sets. On the way it asks the presenter for a
     * picture with needWatermark false and needSave true.
     */
    @Override
    public void onStopRecord() {
        horizontal_video_btn.setSelected(false);
        tvRecordTimer.setVisibility(View.GONE);
        presenter.capturePicture(false, true);//开始截图

        if (talkFragment != null && talkFragment.isVisible()) {
            talkFragment.setRecordSelected(false);
        }
        if (ptzFragment != null && ptzFragment.isVisible()) {
            ptzFragment.setRecordSelected(false);
        }

        if (!presenter.isPortraitMode() && presenter.isVoiceTalkOpened()) {
            if (talkRecordBtn != null) {
                talkRecordBtn.setSelected(false);
            }
        }

        if (!presenter.isPortraitMode() && presenter.isPtzShown()) {
            if (ptzRecordBtn != null) {
                ptzRecordBtn.setSelected(false);
            }
        }
    }

    @Override
    public void setScaleText(String text) {
        tvScaleText.setText(text);
    }

    @Override
    public void setScaleTxtVisibility(boolean visible) {
        tvScaleText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Whatever the flag, the play icon and error text are hidden. Callers that need the icon back,
     * such as onPlayFailed and onStopSucceed, show it again afterwards.
     */
    @Override
    public void showLoading(boolean loading) {
        ivPlay.setVisibility(View.GONE);
        tvErrorDesc.setVisibility(View.GONE);
        viewLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * A non-null tag on ivPlay is set by onPlayFailed for the password codes and means playback
     * needs a password. The click then opens the password dialog; otherwise playback starts as in
     * onViewClicked.
     */
    @Override
    public void onPlayButtonClicked() {
        if (ivPlay.getTag() != null) {
            showDecryptDialog();
        } else {
            setPlayButtonVisibility(false);
            showLoading(true);
            btnPlay.setBackgroundResource(R.drawable.ys_vertical_preview_play_selector);
            presenter.startRealPlay();
        }
    }

    @Override
    public void onPlayFailed(ErrorInfo info) {
        // isDestroyed exists only from API 17, so older devices skip this check. On newer ones a
        // failure arriving after finishing is dropped before any view is touched.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
        }

        showLoading(false);
        setPlayButtonVisibility(true);
        btnPlay.setBackgroundResource(R.drawable.ys_vertical_preview_play_selector);

        btnLandscapePlay.setBackgroundResource(R.drawable.ys_play_full_play_selector);

        // Codes 400035 and 400036 switch the play icon to a lock, tag it so a later click asks
        // again, and open the password dialog at once.
        if (info != null && (info.errorCode == 400035
                || info.errorCode == 400036)) {
            ivPlay.setImageResource(R.drawable.ys_lock_ico);
            setPlayButtonTag(true);
            this.showDecryptDialog();

        } else {

            // Code 395451 with nvr set shows only the error text, with no play button and
            // no toast.
            if (info != null && 395451 == info.errorCode
                    && presenter.getDataHolder().nvr) {
                setPlayButtonVisibility(false);
                showErrorDesc();
                setPlayButtonTag(false);
            } else {
                // Every other failure, including a null info, restores the normal play icon,
                // clears the tag and toasts ErrorCodeUtil's message.
                ivPlay.setImageResource(R.drawable.ys_leave_message_play_selector);
                setPlayButtonTag(false);
                showToast(ErrorCodeUtil.getErrorMessage(info));
            }

        }
    }

    @Override
    public void onProgress(final int percent) {
        // The percent is set now and again 500 ms later; the delayed run returns early if the
        // field is null by then.
        viewLoading.setPercent(percent);
        viewLoading.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (viewLoading == null) {
                    return;
                }
                viewLoading.setPercent(percent);
            }
        }, 500);
    }

    /**
     * Lifecycle calls are forwarded to the presenter after the framework's own work.
     */
    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void setPlayButtonTag(boolean playTag) {
        // Only null-ness is read back: any non-null value marks the lock, and null clears it.
        ivPlay.setTag(playTag ? "1" : null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    /**
     * Returns both play buttons and the big icon to the stopped state and clears the lock tag, so
     * the next click plays directly.
     */
    @Override
    public void onStopSucceed() {
        showLoading(false);
        setPlayButtonVisibility(true);
        ivPlay.setImageResource(R.drawable.ys_leave_message_play_selector);
        setPlayButtonTag(false);
        btnPlay.setBackgroundResource(R.drawable.ys_vertical_preview_play_selector);
        btnLandscapePlay.setBackgroundResource(R.drawable.ys_play_full_play_selector);
    }

    @Override
    public void onVoiceTalkSucceed() {
        // 显示语音对讲界面
        showTalkFragment();
    }

    /**
     * Code 322016 gets a hint formatted from ys_audio_tip with the app name. Other failures use
     * ErrorCodeUtil's text, falling back to ys_voicetalke_fail when that text is empty.
     */
    @Override
    public void onVoiceTalkFailed(ErrorInfo info) {
        // 显示操作失败界面
        if (info != null && 322016 == info.errorCode) {
            String audioHint = String.format(getResources().getString(R.string.ys_audio_tip), AndroidUtil.getAppName(getActivity()));
            showToast(audioHint);
        } else {
            String errStr = ErrorCodeUtil.getErrorMessage(info);
            if (TextUtils.isEmpty(errStr)) {
                errStr = getResources().getString(R.string.ys_voicetalke_fail);
            }
            showToast(errStr);
        }
    }

    /**
     * Same toggle as a svPlayer tap in onViewClicked; in portrait mode the tap does nothing.
     */
    @Override
    public void onPlayerClicked() {
        if (!presenter.isPortraitMode()) {
            if (!isHorizontalOperationShowing()) {
                showHorizontalOperationBar();
            } else {
                hideHorizontalOperationBar();
            }
        }
    }

    @Override
    public void onCapturePicture(Bitmap bmp, boolean withWatermark) {
        // A null bitmap is ignored. Otherwise the preview fades in over 300 ms and is cleared and
        // hidden 4000 ms later.
        if (null != bmp) {
            verticalCaptureLayout.setVisibility(View.VISIBLE);
            // The overlay watermark is shown only when the bitmap was taken without one, the
            // inverse of the flag.
            ivRealPlayCaptureWatermark.setVisibility(withWatermark ? View.GONE : View.VISIBLE);
            ivRealPlayCapture.setImageBitmap(bmp);
            //捕获图片动画
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(300);
            verticalCaptureLayout.startAnimation(alphaAnimation);

            ivRealPlayCapture.postDelayed(new Runnable() {
                @Override
                public void run() {
                    verticalCaptureLayout.setVisibility(View.GONE);
                    ivRealPlayCaptureWatermark.setVisibility(View.GONE);
                    ivRealPlayCapture.setImageBitmap(null);
                }
            }, 4000);
            // Only a watermarked capture plays the shutter sound and is saved, under a file name
            // from the camera number in a folder named by the device serial.
            if (withWatermark) {
                AudioPlayUtil.getInstance(getApplication()).playSound(AudioPlayUtil.SOUND_SNAPSHOT);
                String fileName = presenter.getCameraNo() + "";
                String fileDir = presenter.getDeviceSerial();
                FileUtil.saveCapturePicture(bmp, fileName, fileDir);
            }
        }
    }

    @Override
    public void updateRecordTimer(String time) {
        // Blinks the timer's dot on every update. The view's tag stores the last alpha, starting
        // at 0 when unset, and each call flips it: 0 becomes 255 and 255 becomes 0. The text must
        // have a left compound drawable, since drawables[0] is used without a check.
        Drawable[] drawables = tvRecordTimer.getCompoundDrawables();
        Drawable leftDrawable = drawables[0];
        int visible;
        if (tvRecordTimer.getTag() == null) {
            tvRecordTimer.setTag(0);
        }
        visible = (int) tvRecordTimer.getTag();
        visible = visible == 0 ? 255 : 0;
        leftDrawable.setAlpha(visible);
        tvRecordTimer.setTag(visible);
        tvRecordTimer.setText(time);
    }

    @Override
    public void setPresenter(WebPlayerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public SurfaceView getSurfaceView() {
        return svPlayer;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_web_player;
    }

    @Override
    protected void initView() {
        // Views are bound before anything else, since every later line uses them; the screen then
        // starts locked to portrait with the sensor off.
        ButterKnife.bind(this);
        orientationController = new ScreenOrientationController(this, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        orientationController.disableSensorOrientation();

        // Installed in a post so svPlayer has been measured and setBounds gets its real width and
        // height rather than zero.
        svPlayer.post(new Runnable() {
            @Override
            public void run() {
                svPlayer.setOnTouchListener(touchListener = new CustomTouchListener() {
                    @Override
                    public boolean canSwipe(int direction) {
                        // The presenter allows drags per direction, and pinch zoom works only
                        // while the data holder reports the stream as playing.
                        return presenter.canDrag(direction);
                    }

                    @Override
                    public void onSwipe(int direction, float distanceX, float distanceY) {

                    }

                    @Override
                    public void onSwipeEnd(int direction) {

                    }

                    @Override
                    public boolean shouldZoom(float scale) {
                        return presenter.getDataHolder().playerStatus == EZPlayerStatus.STATUS_PLAYING;
                    }

                    @Override
                    public void onZoomProgress(float scale) {
                    }

                    @Override
                    public void onScaleChanged(float distanceX, RectF displayRect, RectF applyRect) {
                        presenter.setDisplayScale(distanceX, displayRect, applyRect);
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                    }

                    @Override
                    public void onTapConfirmed() {
                        // A confirmed tap becomes a click on svPlayer, which reaches the svPlayer
                        // branch of onViewClicked.
                        svPlayer.performClick();
                    }


                    @Override
                    public void onSingleTouchStart(View view, MotionEvent motionEvent) {

                    }

                    @Override
                    public void onSingleTouchEnd(View view, MotionEvent motionEvent) {

                    }

                });
                touchListener.setBounds(4f, 0, 0, svPlayer.getMeasuredWidth(), svPlayer.getMeasuredHeight());
            }
        });

        svPlayer.getHolder().setFormat(PixelFormat.TRANSPARENT);
        viewLoading.setLoadingHint(getResources().getString(R.string.ys_player_hint));
    }

    @Override
    protected void initData() {
        new WebPlayerPresenter(this);
        // parseUri runs in a post on titleBar, after this setup returns, and only when the launch
        // intent carries a data URI. It goes through the presenter field that setPresenter fills.
        titleBar.post(new Runnable() {
            @Override
            public void run() {
                if (getIntent() != null && getIntent().getData() != null) {
                    presenter.parseUri(getIntent().getData());
                }
            }
        });
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Counters update only while isPortraitMode() is false; data is shown with "k/s" and unit with
     * "MB".
     */
    @Override
    public void onStreamFlow(String data, String unit) {
        if (!presenter.isPortraitMode()) {
            play_full_rate_tv.setText(data + "k/s");
            play_full_flow_tv.setText(unit + "MB");
        }
    }

    /**
     * 隐藏半屏对讲界面
     */
    private void hideHalfTalk() {
        // Besides hiding the fragment, this is the only place in this class that stops the voice
        // talk; it also hides the talking label.
        hideFragment(talkFragment);
        presenter.stopVoiceTalk();
        setTalkingStatusVisible(false);
    }

    private boolean isHorizontalOperationShowing() {
        return horizontal_operate_layout.getVisibility() == View.VISIBLE;
    }

    private boolean isTalkOperateShowing() {
        // False until the talk overlay has been inflated at least once.
        return talkOperateLayout != null && talkOperateLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Order matters. The title is hidden and the bar shown first, then the rotation is forced with
     * the sensor enabled only for that switch. The presenter is told the screen is no longer in
     * portrait mode, and the talk overlay and PTZ controls are shown or hidden to match its state.
     */
    private void enterLandscape() {
        titleBar.setVisibility(View.GONE);
        showHorizontalOperationBar();
        orientationController.enableSensorOrientation();
        orientationController.landscape();
        presenter.setPortraitMode(false);
        orientationController.disableSensorOrientation(false);
        // Talk and PTZ state carry over into landscape. An open talk gets its overlay and a shown
        // PTZ gets its overlay, and each overlay hides the operation bar just shown. Without PTZ
        // the portrait fragment is hidden.
        if (presenter.isVoiceTalkOpened()) {
            showHorizontalTalk();
        }
        if (presenter.isPtzShown()) {
            showHorizontalPtz();
        } else {
            hideVerticalPtz();
        }
    }

    final void capture() {
        // The helper is rebuilt on each request so it always asks for the permission this path
        // needs.
        permissionHelper = new PermissionHelper(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_CODE_PERMISSION);
        // The top notice explains the request only while storage permission is missing; each
        // callback path dismisses it again.
        if(!permissionHelper.checkSelfPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            topDialogStore = TopDialog.show(YsWebPlayerActivity.this, getResources().getString(R.string.permission_storage_title), getResources().getString(R.string.permission_storage_desc));
        }
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {

            }

            @Override
            public void onPermissionGranted() {
                if(null != topDialogStore && topDialogStore.isShowing()) {
                    topDialogStore.dismiss();
                }
                // Granted: asks the presenter for a picture with watermark and saving.
                presenter.capturePicture(true,true);
            }

            // Both denial callbacks show the same non-cancelable dialog. Its settings button opens
            // this app's details page in a new task, and cancel only closes; either one first
            // dismisses the storage notice.
            @Override
            public void onPermissionDenied() {
                new EZDialog.Builder(YsWebPlayerActivity.this)
                        .setTitle("权限申请")
                        .setMessage(getResources().getString(R.string.ys_permission_storage))
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(null != topDialogStore && topDialogStore.isShowing()) {
                                    topDialogStore.dismiss();
                                }
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package",
                                        getPackageName(), null));
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(null != topDialogStore && topDialogStore.isShowing()) {
                                    topDialogStore.dismiss();
                                }
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create().show();
            }

            @Override
            public void onPermissionDeniedBySystem() {
                new EZDialog.Builder(YsWebPlayerActivity.this)
                        .setTitle("权限申请")
                        .setMessage(getResources().getString(R.string.ys_permission_storage))
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(null != topDialogStore && topDialogStore.isShowing()) {
                                    topDialogStore.dismiss();
                                }
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package",
                                        getPackageName(), null));
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(null != topDialogStore && topDialogStore.isShowing()) {
                                    topDialogStore.dismiss();
                                }
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create().show();
            }
        });
    }

    /**
     * Requires the talkFragment built by startVoiceTalk. Record state is synced in a posted task
     * after the show call, taking a visible timer as an active recording.
     */
    private void showTalkFragment() {
        showFragment(R.id.flContainer, talkFragment);
        if(!presenter.isPortraitMode()) {
            showHorizontalTalk();
        }
        setTalkingStatusVisible(true);
        titleBar.post(new Runnable() {
            @Override
            public void run() {
                talkFragment.setRecordSelected(tvRecordTimer.getVisibility() == View.VISIBLE);
            }
        });

    }

    final void showVerticalPtz() {
        // PTZ is flagged as shown before anything else. The fragment is built once, with the
        // serial, the camera number and the capacity manager under the EX_ keys.
        presenter.setPtzShown(true);
        if (null == ptzFragment) {
            ptzFragment = new PtzFragment();
            Bundle bundle = new Bundle();
            bundle.putString("EX_DEVICE_SERIAL", presenter.getDeviceSerial());
            // The camera number is passed as a String, so the fragment must read it as one.
            bundle.putString("EX_CAMERA_NO", String.valueOf(presenter.getCameraNo()));
            bundle.putSerializable("EX_DATA_HOLDER", presenter.getDataHolder().capacityManager);

            ptzFragment.setArguments(bundle);
            // A record start from the fragment goes through startRecord's storage check, while a
            // stop goes straight to the presenter. Captures return the presenter's bitmap.
            ptzFragment.setPtzListener(new PtzListener() {
                @Override
                public void onClose() {
                    hideVerticalPtz();
                }

                @Override
                public void onStartRecord() {
                    startRecord();
                }

                @Override
                public void onStopRecord() {
                    presenter.stopRecord();

                }

                @Override
                public Bitmap captureBitmap(boolean needWatermark, boolean needSave) {
                    return presenter.capturePicture(needWatermark, needSave);
                }

                @Override
                public void onZoomInStart() {
                    // Every zoom start and stop first clears the data holder's ptzBusy flag, then
                    // sends the matching PTZ zoom action.
                    presenter.getDataHolder().ptzBusy = false;
                    presenter.controlPtz(EZConstants.EZPTZCommand.EZPTZCommandZoomIn, EZConstants.EZPTZAction.EZPTZActionSTART);
                }

                @Override
                public void onZoomOutStart() {
                    presenter.getDataHolder().ptzBusy = false;
                    presenter.controlPtz(EZConstants.EZPTZCommand.EZPTZCommandZoomOut, EZConstants.EZPTZAction.EZPTZActionSTART);
                }

                @Override
                public void onZoomOutStop() {
                    presenter.getDataHolder().ptzBusy = false;
                    presenter.controlPtz(EZConstants.EZPTZCommand.EZPTZCommandZoomOut, EZConstants.EZPTZAction.EZPTZActionSTOP);
                }

                @Override
                public void onZoomInStop() {
                    presenter.getDataHolder().ptzBusy = false;
                    presenter.controlPtz(EZConstants.EZPTZCommand.EZPTZCommandZoomIn, EZConstants.EZPTZAction.EZPTZActionSTOP);
                }
            });
        }
        showFragment(R.id.flContainer, ptzFragment);
        // Record state and the shared direction listener are applied in a posted task after
        // showFragment, and the listener is set again on every show.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                ptzFragment.setRecordSelected(tvRecordTimer.getVisibility() == View.VISIBLE);
                ptzFragment.setDirectionListener(directionListener);
            }
        });
    }

    private void setTalkingStatusVisible(boolean isVisible) {
        tvTalkingStatus.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updatePtzUi(EZConstants.EZPTZCommand command, EZConstants.EZPTZAction action) {

        // On a START of a directional move, the flashing arrow is placed at the matching edge of
        // the video. Zoom and other commands leave direction at 0, and any non-START action hides
        // the arrow.
        if (action == EZConstants.EZPTZAction.EZPTZActionSTART) {
            int direction = 0;
            int gravity = 0;
            switch (command) {
                case EZPTZCommandLeft:
                    direction = R.drawable.ys_left_twinkle;
                    gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                    break;
                case EZPTZCommandRight:
                    direction = R.drawable.ys_right_twinkle;
                    gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                    break;
                case EZPTZCommandUp:
                    direction = R.drawable.ys_up_twinkle;
                    gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                    break;
                case EZPTZCommandDown:
                    direction = R.drawable.ys_down_twinkle;
                    gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    break;
                default:
                    break;
            }
            // 只有上下左右方向才显示方向提示
            if (direction != 0) {
                // The arrow's LayoutParams are replaced on each start, so ivPtzDirection must sit
                // in a FrameLayout for the gravity to apply.
                ivPtzDirection.setBackgroundResource(direction);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = gravity;
                ivPtzDirection.setLayoutParams(lp);
                ivPtzDirection.setVisibility(View.VISIBLE);
            }
        } else {
            ivPtzDirection.setVisibility(View.GONE);
        }

    }

    /**
     * The limit is shown in the PTZ fragment while isPortraitMode() is true, otherwise on the
     * full-screen control circle with end codes 6 to 9.
     */
    @Override
    public void updatePtzUiLimit(EZConstants.EZPTZCommand command) {
        //竖屏时显示
        if(presenter.isPortraitMode() && null != ptzFragment) {
            ptzFragment.showPtzLimit(command);
            return;
        }
        //横屏时显示
        if(!presenter.isPortraitMode()) {
            // Other commands leave the circle without an end mark.
            switch (command) {
                case EZPTZCommandLeft:
                    ptzControlCircle.setEndDirection(6);
                    break;
                case EZPTZCommandRight:
                    ptzControlCircle.setEndDirection(7);
                    break;
                case EZPTZCommandUp:
                    ptzControlCircle.setEndDirection(8);
                    break;
                case EZPTZCommandDown:
                    ptzControlCircle.setEndDirection(9);
                    break;
            }
        }
    }

    /**
     * Mirror of enterLandscape: the title comes back, the screen is forced to portrait and the
     * presenter is told so. The talk overlay is hidden without ending the talk, and the PTZ moves
     * from the overlay to the fragment.
     */
    final void exitLandscape() {
        titleBar.setVisibility(View.VISIBLE);
        orientationController.enableSensorOrientation();
        orientationController.portrait();
        hideHorizontalOperationBar();
        presenter.setPortraitMode(true);
        orientationController.disableSensorOrientation(false);

        if (isTalkOperateShowing()) {
            hideHorizontalTalk(false);
        }
        // showVerticalPtz runs before hideHorizontalPtz(false). The false sets ptzShown back to
        // true, so the operation bar that hideHorizontalPtz tries to show stays hidden because of
        // that flag.
        if (presenter.isPtzShown()) {
            showVerticalPtz();
            hideHorizontalPtz(false);
        } else {
            hideVerticalPtz();
        }

    }

    /**
     * Kept as one instance so removeCallbacks can cancel the pending hide before another is
     * posted.
     */
    private final Runnable hideBarRunnable = new Runnable() {
        @Override
        public void run() {
            hideHorizontalOperationBar();
        }
    };

    /**
     * The bar only appears when neither the talk overlay is showing nor isPtzShown() is true.
     * Each show replaces the pending 5s hide with its own.
     */
    private void showHorizontalOperationBar() {
        if (!isTalkOperateShowing() && !presenter.isPtzShown()) {
            // A call while the bar is visible returns here, before the timer code, so it does not
            // restart the 5 s countdown.
            if (isHorizontalOperationShowing()) {
                return;
            }
            if (full_flow_ly.getBackground() != null && full_flow_ly.getBackground() instanceof AnimationDrawable) {
                ((AnimationDrawable) full_flow_ly.getBackground()).start();
            }
            // The flow animation starts as the bar shows; hideHorizontalOperationBar stops it as
            // the bar hides.
            horizontal_operate_layout.setVisibility(View.VISIBLE);
            // 5秒后自动隐藏横屏操作栏
            horizontal_operate_layout.removeCallbacks(hideBarRunnable);
            horizontal_operate_layout.postDelayed(hideBarRunnable, 5000);
        }
    }

    /**
     * Inflated once from vsFullTalkOperate; null means the talk overlay has never been shown.
     */
    View talkOperateLayout;

    private void showHorizontalTalk() {
        // The operation bar is hidden first so the two never show together. The overlay is wired
        // only once, then made visible on every call.
        hideHorizontalOperationBar();
        if (null == talkOperateLayout) {
            talkOperateLayout = vsFullTalkOperate.inflate();
            talkCloseBtn = talkOperateLayout.findViewById(R.id.half_talk_close_btn);
            talkStatusBtn = talkOperateLayout.findViewById(R.id.half_talk_status_btn);
            talkCaptureBtn = talkOperateLayout.findViewById(R.id.talk_capture_btn);
            talkAnimBtn = (ImageButton) talkOperateLayout.findViewById(R.id.talk_anim_btn);
            talkHalfPressHint = talkOperateLayout.findViewById(R.id.talk_half_press_hint);
            talkBackBtn = talkOperateLayout.findViewById(R.id.horizontal_talk_back_btn);
            talkRecordBtn = (Button) talkOperateLayout.findViewById(R.id.talk_record_btn);
            // Push-to-talk: a press shows the hint, starts the button animation and turns talking
            // on, and up or cancel reverses all three. Returning true consumes the touch, so no
            // click from this button reaches the listener set below.
            talkStatusBtn.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        talkHalfPressHint.setVisibility(View.VISIBLE);
                        // The animation button's background must be an AnimationDrawable; it is
                        // cast without a check.
                        AnimationDrawable talkAnim = (AnimationDrawable) talkAnimBtn.getBackground();
                        talkAnim.start();

                        presenter.setVoiceTalkStatus(true);
                    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        talkHalfPressHint.setVisibility(View.GONE);
                        AnimationDrawable talkAnim = (AnimationDrawable) talkAnimBtn.getBackground();
                        talkAnim.stop();

                        presenter.setVoiceTalkStatus(false);
                    }
                    return true;
                }
            });

            // One TalkClickListener serves all five overlay buttons and branches on view id.
            TalkClickListener talkListener = new TalkClickListener(this);
            talkCloseBtn.setOnClickListener(talkListener);
            talkStatusBtn.setOnClickListener(talkListener);
            talkBackBtn.setOnClickListener(talkListener);
            talkCaptureBtn.setOnClickListener(talkListener);
            talkRecordBtn.setOnClickListener(talkListener);
        }
        // With privacy on, the record button is shown selected; when it is off, the button keeps
        // whatever state it had.
        if (presenter.isPrivacyOn()) {
            talkRecordBtn.setSelected(true);
        }
        talkOperateLayout.setVisibility(View.VISIBLE);
    }

    private void showHorizontalPtz() {
        // PTZ is flagged as shown before the bar is hidden, so showHorizontalOperationBar stays
        // blocked while the overlay is up.
        presenter.setPtzShown(true);
        hideHorizontalOperationBar();
        if (null == ptzOperateLayout) {
            ptzOperateLayout = vsFullPtzOperate.inflate();
            ptzCloseBtn = (ImageButton) ptzOperateLayout.findViewById(R.id.ptz_close);
            ptzBackBtn = ptzOperateLayout.findViewById(R.id.horizontal_ptz_back_btn);
            ptzCaptureBtn = (Button) ptzOperateLayout.findViewById(R.id.ptz_capture_btn);
            ptzRecordBtn = (Button) ptzOperateLayout.findViewById(R.id.ptz_record_btn);
            ptzCollectBtn = (Button) ptzOperateLayout.findViewById(R.id.ptz_collect_btn);
            ptzControlCircle = (PtzControlCircle) ptzOperateLayout.findViewById(R.id.ptz_control_circle);

            // One PtzClickListener serves all five overlay buttons and branches on view id.
            PtzClickListener ptzListener = new PtzClickListener(this);
            ptzCloseBtn.setOnClickListener(ptzListener);
            ptzBackBtn.setOnClickListener(ptzListener);
            ptzCaptureBtn.setOnClickListener(ptzListener);
            ptzRecordBtn.setOnClickListener(ptzListener);
            ptzCollectBtn.setOnClickListener(ptzListener);
            // Uses the same directionListener as the portrait fragment.
            ptzControlCircle.setDirectionListener(directionListener);

        }
        if (presenter.isPrivacyOn()) {
            ptzRecordBtn.setSelected(true);
        }
        ptzOperateLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHorizontalPtz(boolean isFailOrClose) {
        // true, for close or failure, clears ptzShown so the bar can come back. false keeps PTZ
        // flagged for the portrait fragment, and then the bar stays hidden.
        presenter.setPtzShown(!isFailOrClose);
        ptzOperateLayout.setVisibility(View.GONE);
        showHorizontalOperationBar();
    }

    @Override
    public void hideHorizontalTalk(boolean isFailOrClose) {
        // Only true ends the talk through hideHalfTalk; false just hides the overlay, which may
        // never have been inflated.
        if (isFailOrClose) {
            hideHalfTalk();
        }
        if (null != talkOperateLayout) {
            talkOperateLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideVerticalPtz() {
        // Clears the flag and hides the fragment; the fragment object is kept for the next
        // showVerticalPtz.
        presenter.setPtzShown(false);
        hideFragment(ptzFragment);
    }

    /**
     * The password dialog, kept so that a second request while it is showing is ignored.
     */
    private EZDialog dialog = null;

    private void showDecryptDialog() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        int title = R.string.ys_realplay_encrypt_password_error_title;
        int message = R.string.ys_realplay_encrypt_password_error_message;
        View v1 = LayoutInflater.from(this).inflate(R.layout.ys_live_player_decrypt_layout, null);
        final SingleEditText passwordInput = v1.findViewById(R.id.new_password);
        // Drops any single edit whose whole text is exactly a space or a newline, and the
        // LengthFilter caps input at 16 characters. A paste of "a b" still goes through, because
        // only the whole inserted text is compared.
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.toString().equals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                }
                return null;
            }
        };
        passwordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), inputFilter});
        TextView tvMessage1 = v1.findViewById(R.id.message1);
        TextView tvMessage2 = v1.findViewById(R.id.message2);
        // Only the first message line is used; the second is hidden.
        tvMessage2.setVisibility(View.GONE);
        tvMessage1.setText(message);

        EZDialog.Builder builder = new EZDialog.Builder(this);
        if (title != 0) {
            builder.setTitle(title);
        }
        builder.setView(v1);
        builder.setPositiveButton(R.string.ys_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
                // The entered text goes to presenter.setValidateCode, then playback restarts with
                // loading shown.
                presenter.setValidateCode(passwordInput.getText().toString());
                startPlay();
            }
        });
        // Cancel and the negative button only hide the keyboard; nothing is played.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
            }
        });
        builder.setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
            }
        });
        // Confirm starts disabled and greyed with ys_c4. The watcher below enables it and colours
        // it ys_c1 once the field holds at least one character, and reverts when the field is
        // emptied.
        dialog = builder.show();
        dialog.getPositiveButton().setEnabled(false);
        dialog.getPositiveButton().setTextColor(getResources().getColor(R.color.ys_c4));
        passwordInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isContentOK = s.length() > 0;
                dialog.getPositiveButton().setEnabled(isContentOK);
                dialog.getPositiveButton().setTextColor(getResources().getColor(isContentOK ? R.color.ys_c1 : R.color.ys_c4));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The talk fragment is created once. Full-duplex follows presenter.isSupportFullDuplexTalk(),
     * and startVoiceTalk gets true only when cloud data has not loaded.
     */
    private void startVoiceTalk() {
        // The toast and talk player come first; then the fragment is built once, with listeners
        // that route back here.
        showToast(com.ys7.enterprise.monitor.R.string.ys_talk_pre);
        presenter.initVoiceTalkPlayer();
        if (null == talkFragment) {
            talkFragment = new TalkFragment();
            // Hang-up runs hideHalfTalk, talk on and off go to the presenter, and capture goes
            // through capture() with its permission check. Record goes to presenter.startRecord
            // directly, without the storage request that startRecord() makes.
            talkFragment.setTalkListener(new TalkListener() {
                @Override
                public void onHangUp() {
                    hideHalfTalk();

                }

                @Override
                public void onTalkStateChanged(boolean enabled) {
                    presenter.setVoiceTalkStatus(enabled);
                }

                @Override
                public void capturePicture() {
                    YsWebPlayerActivity.this.capture();
                }

                @Override
                public void onStartRecord() {
                    presenter.startRecord();
                }

                @Override
                public void onStopRecord() {
                    presenter.stopRecord();
                }
            });
        }
        // Full-duplex is applied again on every start, since the same fragment is reused across
        // talks.
        talkFragment.setFullDuplex(presenter.isSupportFullDuplexTalk());
        PlayerDataHolder dataHolder = presenter.getDataHolder();
        // The talk starts only when a data holder exists, and the flag passed is true when nvr is
        // false.
        if (dataHolder != null) {
            boolean deviceTalk = !dataHolder.nvr;
            presenter.startVoiceTalk(deviceTalk);
        }
    }

    /**
     * 请求录音权限
     */
    private void requestRecordAudioPermission() {
        // Same pattern as capture but for RECORD_AUDIO. The top notice appears while the
        // permission is missing, a grant starts the talk, and denial offers this app's settings
        // page.
        permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.RECORD_AUDIO},REQUEST_CODE_PERMISSION);
        if(!permissionHelper.checkSelfPermission(new String[]{Manifest.permission.RECORD_AUDIO})) {
            recordPermissionDialog = TopDialog.show(this, getResources().getString(R.string.permission_record_title), getResources().getString(R.string.permission_record_desc));
        }
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {

            }

            @Override
            public void onPermissionGranted() {
                startVoiceTalk();
            }

            @Override
            public void onPermissionDenied() {
                new EZDialog.Builder(getActivity())
                        .setTitle("权限申请")
                        .setMessage(getActivity().getResources().getString(R.string.ys_permission_micro))
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(null != recordPermissionDialog && recordPermissionDialog.isShowing()) {
                                    recordPermissionDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package",
                                        getActivity().getPackageName(), null));
                                getActivity().startActivity(intent);
                            }
                        })
                        .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(null != recordPermissionDialog && recordPermissionDialog.isShowing()) {
                                    recordPermissionDialog.dismiss();
                                }
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create().show();
            }

            @Override
            public void onPermissionDeniedBySystem() {
                new EZDialog.Builder(getActivity())
                        .setTitle("权限申请")
                        .setMessage(getActivity().getResources().getString(R.string.ys_permission_micro))
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(null != recordPermissionDialog && recordPermissionDialog.isShowing()) {
                                    recordPermissionDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package",
                                        getActivity().getPackageName(), null));
                                getActivity().startActivity(intent);
                            }
                        })
                        .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(null != recordPermissionDialog && recordPermissionDialog.isShowing()) {
                                    recordPermissionDialog.dismiss();
                                }
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create().show();
            }
        });
    }

    /**
     * Same storage-permission flow as capture(); a grant calls presenter.startRecord().
     */
    final void startRecord() {
        permissionHelper = new PermissionHelper(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_CODE_PERMISSION);
        if(!permissionHelper.checkSelfPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            topDialogStore = TopDialog.show(YsWebPlayerActivity.this, getResources().getString(R.string.permission_storage_title), getResources().getString(R.string.permission_storage_desc));
        }
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {

            }

            @Override
            public void onPermissionGranted() {
                if(null != topDialogStore && topDialogStore.isShowing()) {
                    topDialogStore.dismiss();
                }
                // Granted: recording starts in the presenter; the record buttons change in
                // onStartRecord, not here.
                presenter.startRecord();
            }

            @Override
            public void onPermissionDenied() {
                new EZDialog.Builder(YsWebPlayerActivity.this)
                        .setTitle("权限申请")
                        .setMessage(getResources().getString(R.string.ys_permission_storage))
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(null != topDialogStore && topDialogStore.isShowing()) {
                                    topDialogStore.dismiss();
                                }
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package",
                                        getPackageName(), null));
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(null != topDialogStore && topDialogStore.isShowing()) {
                                    topDialogStore.dismiss();
                                }
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create().show();
            }

            @Override
            public void onPermissionDeniedBySystem() {
                new EZDialog.Builder(YsWebPlayerActivity.this)
                        .setTitle("权限申请")
                        .setMessage(getResources().getString(R.string.ys_permission_storage))
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(null != topDialogStore && topDialogStore.isShowing()) {
                                    topDialogStore.dismiss();
                                }
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package",
                                        getPackageName(), null));
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(null != topDialogStore && topDialogStore.isShowing()) {
                                    topDialogStore.dismiss();
                                }
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create().show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The presenter is released after the framework teardown; by then onStop has already been
        // forwarded to it.
        super.onDestroy();
        presenter.release();
    }
}
