/*
 * Drives the controls around a live camera player: play and stop, sound, quality, full screen,
 * talk, PTZ, privacy, defence, local recording and capture, cloud record lists and a check-report
 * picture panel. Button taps and ButterKnife clicks go to the presenter, and the presenter calls
 * back through the contract methods here to update buttons, dialogs and panels. Per-camera drawing
 * is forwarded to the view pager adapter kept in playerView. Portrait panels are fragments that
 * share one container. Landscape PTZ and talk panels come from view stubs inflated on first use.
 * The record-button selection, the capturing flag, the privacy button tag and the presenter's
 * scene and portrait flags are state that several flows read and write, so their order matters.
 */
package com.ys7.enterprise.video.ui.player;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.bean.EZVideoQualityInfo;
import com.videogo.util.Utils;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.SingleEditText;
import com.ys7.enterprise.core.ui.widget.SizeFixedViewPager;
import com.ys7.enterprise.core.ui.widget.TopDialog;
import com.ys7.enterprise.core.ui.widget.WaitingDialog;
import com.ys7.enterprise.core.ui.widget.loading.LoadingView;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.core.util.AndroidUtil;
import com.ys7.enterprise.core.util.CheckReportCaptureSuccessListener;
import com.ys7.enterprise.core.util.PermissionHelper;
import com.ys7.enterprise.core.util.ScreenOrientationController;
import com.ys7.enterprise.core.util.ToastUtils;
import com.ys7.enterprise.core.util.UIUtil;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.model.CheckReportPictureBean;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.video.ui.cloudvideo.CloudVideoBean;
import com.ys7.enterprise.video.ui.player.adapter.CloudBackRecordFileAdapter;
import com.ys7.enterprise.video.ui.player.adapter.CloudRecordFileAdapter;
import com.ys7.enterprise.video.ui.player.adapter.PlayerViewPagerAdapter;
import com.ys7.enterprise.video.ui.player.adapter.QualityListAdapter;
import com.ys7.enterprise.video.ui.player.tool.EZPlayerStatus;
import com.ys7.enterprise.video.ui.player.widget.PtzControlCircle;
import com.ys7.enterprise.video.util.ErrorCodeUtil;
import com.ys7.enterprise.videoapp.permission.PermissionManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Contract view for the live player. The presenter created in a constructor calls into these
 * methods, and playerView receives the page-level updates.
 */
public class PlayerOperationViewHolder implements LivePlayerContract.View {
    
    /**
     * Host screen. Every dialog, resource lookup, settings intent and fragment transaction goes
     * through it.
     */
    private Activity activity;
    /**
     * Forced to true by the activity constructor. Otherwise it is taken from the caller. Only when
     * it is true is the cloud record list set up, and only while it is false does bindDevice touch
     * ivDeviceSettings.
     */
    protected boolean standalone = false;
    /**
     * The view pager adapter, held through its contract interface. Loading, play button, cover,
     * timers and errors for the current camera page are forwarded to it.
     */
    protected LivePlayerContract.PlayerView playerView;
    /**
     * Assigned only through setPresenter and null until then, which is why enableButtons checks it
     * before use.
     */
    protected LivePlayerContract.Presenter presenter;
    /**
     * Non-null only while the quality list is open. Its dismiss listener sets it back to null, so
     * hideHorizontalOperationBar closes only a popup that is showing.
     */
    private PopupWindow qualityPopup;
    /**
     * Created on first use in showTalkPanel and reused afterwards. It shares flContainer with the
     * PTZ and report fragments.
     */
    private TalkFragment talkFragment;
    /**
     * Created on first use in showPtzFragment. It receives the record state and directionListener
     * after each commit.
     */
    PtzFragment ptzFragment;
    /**
     * Created by ensureCheckReportFragment and kept for the screen's life. It holds the report
     * pictures that getReportPictureUrls reads.
     */
    private CheckReportFragment checkReportFragment;
    /**
     * ButterKnife fills the annotated views in bindActivity or bindView. Controls named
     * horizontal_ or Landscape mirror a portrait control, and the state methods below update each
     * pair together.
     */
    @BindView(R2.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R2.id.btnPlay)
    View btnPlay;
    @BindView(R2.id.viewPager)
    protected SizeFixedViewPager viewPager;
    @BindView(R2.id.btnSound)
    View btnSound;
    @BindView(R2.id.btnQuality)
    Button btnQuality;
    @BindView(R2.id.btnFull)
    View btnFull;
    @BindView(R2.id.hsvOperation)
    View hsvOperation;
    @BindView(R2.id.flContainer)
    FrameLayout flContainer;
    @BindView(R2.id.horizontal_quality_btn)
    Button horizontal_quality_btn;
    @BindView(R2.id.horizontal_operate_layout)
    View horizontal_operate_layout;
    @BindView(R2.id.horizontal_back_btn)
    ImageView horizontal_back_btn;
    @BindView(R2.id.horizontal_back_btn_new)
    ImageView horizontal_back_btn_new;
    @BindView(R2.id.talk_btn)
    Button btnTalk;
    @BindView(R2.id.playback_btn)
    Button btnPlayback;
    @BindView(R2.id.capture_btn)
    Button btnCapture;
    @BindView(R2.id.record_btn)
    Button btnRecord;
    @BindView(R2.id.horizontal_video_btn)
    Button horizontal_video_btn;
    @BindView(R2.id.ptz_btn)
    Button btnPtz;
    @BindView(R2.id.clActive)
    ConstraintLayout clActive;
    @BindView(R2.id.tvCloudStatus)
    TextView tvCloudStatus;
    @BindView(R2.id.ivCloudDredge)
    ImageView ivCloudDredge;
    @BindView(R2.id.view_divider_bg)
    View view_divider_bg;
    @BindView(R2.id.llCloudEntry)
    View llCloudEntry;
    @BindView(R2.id.ivCloudEntryArrow)
    View ivCloudEntryArrow;
    @BindView(R2.id.ivCloudStorageArrow)
    View ivCloudStorageArrow;
    @BindView(R2.id.lvCloudRecord)
    LoadingView lvCloudRecord;
    @BindView(R2.id.rvCloudRecord)
    RecyclerView rvCloudRecord;
    @BindView(R2.id.tvCloudStatus1)
    TextView tvCloudStatus1;
    @BindView(R2.id.ivCloudDredge1)
    ImageView ivCloudDredge1;
    @BindView(R2.id.rvCloudStorage)
    RecyclerView rvCloudStorage;
    @BindView(R2.id.lvCloudRecord1)
    LoadingView lvCloudRecord1;
    @BindView(R2.id.llCloudStorage)
    View llCloudStorage;
    @BindView(R2.id.tvTitle)
    protected TextView tvTitle;
    @BindView(R2.id.horizontal_play_btn)
    Button btnLandscapePlay;
    @BindView(R2.id.horizontal_sound_btn)
    Button btnLandscapeSound;
    @BindView(R2.id.horizontal_ptz_btn)
    Button btnLandscapePtz;
    @BindView(R2.id.horizontal_talk_btn)
    Button btnLandscapeTalk;
    @BindView(R2.id.privacy_btn)
    Button btnPrivacy;
    @BindView(R2.id.ivDeviceSettings)
    protected View ivDeviceSettings;
    @BindView(R2.id.tv_check_report_vertical)
    TextView tv_check_report_vertical;
    @BindView(R2.id.tv_check_report_horizontal)
    TextView tv_check_report_horizontal;
    @BindView(R2.id.fl_check_report_horizontal)
    FrameLayout fl_check_report_horizontal;
    @BindView(R2.id.ll_play_view_parent)
    LinearLayout ll_play_view_parent;
    @BindView(R2.id.active_defense_btn)
    Button btnActiveDefense;
    @BindView(R2.id.full_flow_ly)
    LinearLayout full_flow_ly;
    @BindView(R2.id.tvDepositFlag)
    TextView tvDepositFlag;
    @BindView(R2.id.play_full_rate_tv)
    TextView play_full_rate_tv;
    @BindView(R2.id.play_full_flow_tv)
    TextView play_full_flow_tv;
    @BindView(R2.id.tv_list_empty)
    TextView mTvListEmpty;
    @BindView(R2.id.tv_list_empty1)
    TextView mTvListEmpty1;
    @BindView(R2.id.view_divider_bg1)
    View view_divider_bg1;
    @BindView(R2.id.lin_cloud_back)
    LinearLayout linCloudBack;
    /**
     * These view stubs are inflated at most once, by showHorizontalPtz and showHorizontalTalk. The
     * child fields below stay null until then.
     */
    @BindView(R2.id.full_ptz_operate_vs)
    ViewStub vsFullPtzOperate;
    @BindView(R2.id.full_talk_operate_vs)
    ViewStub vsFullTalkOperate;

    /**
     * Starts locked to portrait with sensor rotation off. The full-screen methods enable the
     * sensor only around their forced orientation change.
     */
    protected final ScreenOrientationController orientationController;
    /**
     * Set while a report capture waits for its delayed delivery. Taps on the landscape PTZ and
     * talk capture buttons, and the reportPermission grant path, do nothing while it is true.
     */
    private boolean capturing = false;
    private CloudRecordFileAdapter cloudRecordAdapter;
    private CloudBackRecordFileAdapter cloudBackAdapter;
    /**
     * Space id from the last showCloudStorage(true, id) call.
     */
    private int cloudIndex;
    /**
     * Explanation dialog shown at the top while a storage permission request is pending. Every
     * storage callback dismisses it if it is still showing.
     */
    public TopDialog storageDialog;
    /**
     * Kept so that showDecryptDialog never stacks a second password dialog, and so that the text
     * watcher can reach its confirm button.
     */
    private EZDialog decryptDialog = null;
    /**
     * Shared by the landscape control circle and the portrait PTZ fragment. Directions 1 to 4
     * start moving left, right, up or down. Any other value leaves command null, and that null is
     * still sent. A reset stops the PTZ.
     */
    private final PtzControlCircle.onDirectionListener directionListener = new PtzControlCircle.onDirectionListener() {
        @Override
        public void onDirectionChanged(int direction, float v1, float v2) {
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
            presenter.controlPtz(command, EZConstants.EZPTZAction.EZPTZActionSTART);
        }

        @Override
        public void onDirectionReset() {
            presenter.stopPtz();
        }
    };

    /**
     * Views inside the landscape talk panel. They stay null until showHorizontalTalk inflates the
     * stub.
     */
    View horizontalPtzBackBtn;
    View talkCaptureBtn;
    /**
     * Stored by the report fragment's openCapture. reportPermission hands the captured bitmap to
     * it.
     */
    private CheckReportCaptureSuccessListener captureSuccessListener;
    View talkOperateView;
    View halfTalkCloseBtn;
    View halfTalkStatusBtn;
    ImageButton talkAnimBtn;
    View talkHalfPressHint;
    Button talkRecordBtn;
    View horizontalTalkBackBtn;

    /**
     * Views inside the landscape PTZ panel. They stay null until showHorizontalPtz inflates the
     * stub, so the landscape branch of updatePtzUiLimit and the null checks in onStopRecord and
     * onStartRecord depend on that.
     */
    View ptzOperateView;
    ImageButton ptzCloseBtn;
    Button ptzCaptureBtn;
    Button ptzRecordBtn;
    Button ptzCollectBtn;
    PtzControlCircle ptzControlCircle;

    /**
     * Callback for the local-record flow. A grant closes the explanation and starts recording.
     * Both kinds of denial show the same dialog, which cannot be cancelled: its positive button
     * opens this app's system details page and its negative button just closes it. Both buttons
     * also close the explanation.
     */
    PermissionHelper.PermissionCallback storagePermission = new PermissionHelper.PermissionCallback() {
        @Override
        public void onPermissionGranted() {
            if (null != storageDialog && storageDialog.isShowing()) {
                storageDialog.dismiss();
            }
            presenter.startLocalRecord();
        }

        @Override
        public void onIndividualPermissionGranted(String[] grantedPermission) {

        }

        @Override
        public void onPermissionDeniedBySystem() {
            new EZDialog.Builder(getActivity())
                    .setTitle("权限申请")
                    .setMessage(activity.getResources().getString(R.string.ys_permission_storage))
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (null != storageDialog && storageDialog.isShowing()) {
                                storageDialog.dismiss();
                            }
                            dialog.dismiss();
                            // The standard app-details settings intent: the action plus a package
                            // URI built from this app's package name. NEW_TASK lets it start as a
                            // task of its own.
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (null != storageDialog && storageDialog.isShowing()) {
                                storageDialog.dismiss();
                            }
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        }

        @Override
        public void onPermissionDenied() {
            new EZDialog.Builder(getActivity())
                    .setTitle("权限申请")
                    .setMessage(activity.getResources().getString(R.string.ys_permission_storage))
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (null != storageDialog && storageDialog.isShowing()) {
                                storageDialog.dismiss();
                            }
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (null != storageDialog && storageDialog.isShowing()) {
                                storageDialog.dismiss();
                            }
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();

        }
    };

    /**
     * Callback for the capture buttons. Denials are handled exactly as in storagePermission. A
     * grant captures a frame only after the app-level PermissionManager check with code 15 also
     * passes.
     */
    PermissionHelper.PermissionCallback capturePermission = new PermissionHelper.PermissionCallback() {
        @Override
        public void onPermissionGranted() {
            if (null != storageDialog && storageDialog.isShowing()) {
                storageDialog.dismiss();
            }
            // A grant with this check failing closes the explanation and does nothing else, with
            // no message.
            if (!PermissionManager.getInstance().hasPermission(15)) {
                return;
            }
            presenter.captureFrame(true, true);
        }

        @Override
        public void onIndividualPermissionGranted(String[] grantedPermission) {

        }

        @Override
        public void onPermissionDeniedBySystem() {
            new EZDialog.Builder(getActivity())
                    .setTitle("权限申请")
                    .setMessage(activity.getResources().getString(R.string.ys_permission_storage))
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (null != storageDialog && storageDialog.isShowing()) {
                                storageDialog.dismiss();
                            }
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (null != storageDialog && storageDialog.isShowing()) {
                                storageDialog.dismiss();
                            }
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        }

        @Override
        public void onPermissionDenied() {
            new EZDialog.Builder(getActivity())
                    .setTitle("权限申请")
                    .setMessage(activity.getResources().getString(R.string.ys_permission_storage))
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (null != storageDialog && storageDialog.isShowing()) {
                                storageDialog.dismiss();
                            }
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (null != storageDialog && storageDialog.isShowing()) {
                                storageDialog.dismiss();
                            }
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        }
    };

    /**
     * Screen-level setup. The views are bound first so enableButtons can run. The presenter is
     * created next, and initViewPager comes last because it hands the presenter to the adapter.
     */
    public PlayerOperationViewHolder(YsLivePlayerActivity activity) {
        this.activity = activity;
        bindActivity(activity);
        orientationController = new ScreenOrientationController(activity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        orientationController.disableSensorOrientation();
        // The new presenter is not stored here. The presenter field is filled only by
        // setPresenter, and initViewPager reads that field immediately after this line.
        new LivePlayerPresenter(this);
        initViewPager(false);
    }

    /**
     * Embedded setup: binds inside rootView, takes standalone from the caller and forwards
     * isChooseDevice to the pager adapter. The steps run in the same order as the other
     * constructor.
     */
    public PlayerOperationViewHolder(Activity activity, View rootView, boolean standalone, boolean isChooseDevice) {
        this.activity = activity;
        bindView(rootView, standalone);
        orientationController = new ScreenOrientationController(activity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        orientationController.disableSensorOrientation();
        new LivePlayerPresenter(this);
        initViewPager(isChooseDevice);
    }

    /**
     * Runs before any presenter exists, so enableButtons(false) takes its else branch. Every
     * control is disabled except playback, which is enabled, and privacy, whose tag is still null.
     */
    private void bindActivity(Activity activity) {
        ButterKnife.bind(this, activity);
        enableButtons(false);
        standalone = true;
        initCloudRecordList();
        initCloudBackList();
        ivCloudDredge.setVisibility(View.GONE);
    }

    /**
     * When standalone is false, initCloudRecordList is skipped and cloudRecordAdapter stays null.
     * updateCloudRecordFileList then needs a null or empty list. The cloud-back list is set up in
     * both cases.
     */
    private void bindView(View rootView, boolean standalone) {
        ButterKnife.bind(this, rootView);
        enableButtons(false);
        this.standalone = standalone;
        if (standalone) {
            initCloudRecordList();
            ivCloudDredge.setVisibility(View.GONE);
        }
        initCloudBackList();
    }


    /**
     * Horizontal list of cloud recordings. A file tap plays that file with source value 1, and
     * "more" opens the full list. Both pass the URLs of the current report pictures.
     */
    private void initCloudRecordList() {
        cloudRecordAdapter = new CloudRecordFileAdapter(activity, new CloudRecordFileAdapter.OnFileClickListener() {
            @Override
            public void onFileClick(CloudVideoBean bean) {
                presenter.playCloudVideo(false, bean, getReportPictureUrls(), 1);
            }

            @Override
            public void onMoreClick() {
                presenter.openCloudVideoList(getReportPictureUrls(), 1);
            }
        });
        LinearLayoutManager manger = new LinearLayoutManager(activity);
        manger.setOrientation(RecyclerView.HORIZONTAL);
        rvCloudRecord.setLayoutManager(manger);
        rvCloudRecord.setHasFixedSize(true);
        // The 5 dp spacing is converted to pixels once and captured by the decoration.
        final int spacing = Utils.dip2px(activity, 5);
        rvCloudRecord.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Drawing TRANSPARENT with the default blend mode leaves the canvas as it was.
                c.drawColor(Color.TRANSPARENT);
            }

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds only a right gap, so the last item is also followed by one spacing.
                outRect.set(0, 0, spacing, 0);
            }
        });
        rvCloudRecord.setAdapter(cloudRecordAdapter);
    }

    /**
     * Same layout as the cloud record list, but for the storage-back list. A file tap plays with
     * source value 2, and "more" plays an empty CloudVideoBean with the same source instead of
     * opening a list.
     */
    private void initCloudBackList() {
        cloudBackAdapter = new CloudBackRecordFileAdapter(activity, new CloudBackRecordFileAdapter.OnFileClickListener() {
            @Override
            public void onFileClick(CloudVideoBean bean) {
                presenter.playCloudVideo(false, bean, getReportPictureUrls(), 2);
            }

            @Override
            public void onMoreClick() {
                presenter.playCloudVideo(false, new CloudVideoBean(), getReportPictureUrls(), 2);
            }
        });
        LinearLayoutManager manger = new LinearLayoutManager(activity);
        manger.setOrientation(RecyclerView.HORIZONTAL);
        rvCloudStorage.setLayoutManager(manger);
        rvCloudStorage.setHasFixedSize(true);
        final int spacing = Utils.dip2px(activity, 5);
        rvCloudStorage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                c.drawColor(Color.TRANSPARENT);
            }

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(0, 0, spacing, 0);
            }
        });
        rvCloudStorage.setAdapter(cloudBackAdapter);
    }

    /**
     * Creates the pager adapter, keeps it as playerView and sets it on the pager only after the
     * page listener is attached.
     */
    private void initViewPager(boolean isChooseDevice) {
        PlayerViewPagerAdapter viewPagerAdapter = new PlayerViewPagerAdapter(activity, presenter, this, isChooseDevice);
        playerView = viewPagerAdapter;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each page change resets the presenter's controls before the adapter and
                // presenter switch to the new camera.
                presenter.resetControls();
                onPageChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Tells the adapter first and then the presenter which page is selected. onPlayItemSelected
     * also calls it directly for position 0.
     */
    private void onPageChanged(int position) {
        playerView.onPageSelected(position);
        presenter.selectPlayItem(position);
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void setPresenter(LivePlayerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A single instance so that showHorizontalBar can cancel the pending hide with
     * removeCallbacks.
     */
    private final Runnable hideBarRunnable = new Runnable() {
        @Override
        public void run() {
            hideHorizontalOperationBar();
        }
    };

    private boolean isHorizontalBarVisible() {
        return horizontal_operate_layout.getVisibility() == View.VISIBLE;
    }

    /**
     * A talk panel that has not been inflated counts as not showing.
     */
    private boolean isTalkOperateShowing() {
        return talkOperateView != null && talkOperateView.getVisibility() == View.VISIBLE;
    }

    /**
     * The bar stays hidden while the landscape talk panel is up or privacyOn is set. A
     * visible bar is not re-shown.
     */
    private void showHorizontalBar() {
        if (isTalkOperateShowing()) {
            return;
        }
        if (presenter.isPrivacyOn()) {
            return;
        }
        if (isHorizontalBarVisible()) {
            return;
        }

        // If the flow panel's background is an AnimationDrawable, it animates only while the bar
        // is visible. It starts here and stops in hideHorizontalOperationBar.
        if (null != full_flow_ly.getBackground() && full_flow_ly.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) full_flow_ly.getBackground();
            animation.start();
        }

        horizontal_operate_layout.setVisibility(View.VISIBLE);
        // The bar hides itself after 5 seconds. Any earlier pending hide is removed first, so each
        // showing gets the full delay.
        horizontal_operate_layout.removeCallbacks(hideBarRunnable);
        horizontal_operate_layout.postDelayed(hideBarRunnable, 5000);
    }

    /**
     * Does nothing when the bar is already hidden. A posted hideBarRunnable is left in place and
     * finds the bar hidden when it runs. Hiding the bar also closes the quality popup.
     */
    @Override
    public void hideHorizontalOperationBar() {
        if (horizontal_operate_layout.getVisibility() == View.VISIBLE) {
            if (null != full_flow_ly.getBackground() && full_flow_ly.getBackground() instanceof AnimationDrawable) {
                AnimationDrawable animation = (AnimationDrawable) full_flow_ly.getBackground();
                animation.stop();
            }
            horizontal_operate_layout.setVisibility(View.GONE);
            if (qualityPopup != null) {
                qualityPopup.dismiss();
            }
        }
    }

    // 横屏时显示云台
    private void showHorizontalPtz() {
        // Without this app-level permission the panel does not open and the scene flag stays as it is.
        if (!PermissionManager.getInstance().hasPermission(11)) {
            return;
        }
        // Showing the PTZ panel sets the scene flag. hideHorizontalPtz decides whether to clear
        // it.
        presenter.setSceneOpened(true);
        // The landscape bar is hidden so the PTZ panel replaces it. hideHorizontalPtz brings it
        // back.
        hideHorizontalOperationBar();
        // A ViewStub can be inflated only once, so the panel and its listeners are built on the
        // first call and reused afterwards.
        if (ptzOperateView == null) {
            ptzOperateView = vsFullPtzOperate.inflate();
            ptzCloseBtn = ptzOperateView.findViewById(R.id.ptz_close);
            horizontalPtzBackBtn = ptzOperateView.findViewById(R.id.horizontal_ptz_back_btn);
            ptzCaptureBtn = ptzOperateView.findViewById(R.id.ptz_capture_btn);
            ptzRecordBtn = ptzOperateView.findViewById(R.id.ptz_record_btn);
            ptzCollectBtn = ptzOperateView.findViewById(R.id.ptz_collect_btn);
            ptzControlCircle = ptzOperateView.findViewById(R.id.ptz_control_circle);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // One listener dispatches on view id. Close and back clear the scene flag.
                    // Capture goes through the storage permission unless a report capture is still
                    // pending. Record toggles on the button's selected state.
                    if (view.getId() == ptzCloseBtn.getId() ||
                            view.getId() == horizontalPtzBackBtn.getId()) {
                        hideHorizontalPtz(true);
                    } else if (view.getId() == ptzCaptureBtn.getId()) {
                        if (!capturing) {
                            requestCapturePermission();
                        }
                    } else if (view.getId() == ptzRecordBtn.getId()) {
                        if (ptzRecordBtn.isSelected()) {
                            presenter.stopLocalRecord();
                        } else {
                            startRecordWithPermission();
                        }
                    }

                }
            };
            ptzCloseBtn.setOnClickListener(listener);
            horizontalPtzBackBtn.setOnClickListener(listener);
            ptzCaptureBtn.setOnClickListener(listener);
            ptzRecordBtn.setOnClickListener(listener);
            ptzCollectBtn.setOnClickListener(listener);
            ptzControlCircle.setDirectionListener(directionListener);
        }

        // Only sets the button when a recording is running. Clearing it is left to onStopRecord.
        boolean isRecording = presenter.isLocalRecording();
        if (isRecording) {
            ptzRecordBtn.setSelected(true);
        }

        ptzOperateView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHorizontalPtz(boolean clearScene) {
        // Passing true clears the scene flag that showHorizontalPtz set. Passing false keeps it
        // set.
        presenter.setSceneOpened(!clearScene);
        // Assumes the panel was inflated by showHorizontalPtz. showHorizontalBar may still keep
        // the bar hidden, for example while privacyOn is set.
        ptzOperateView.setVisibility(View.GONE);
        showHorizontalBar();
    }

    // 横屏时显示双向语音操作界面
    private void showHorizontalTalk() {
        // The talk panel replaces the landscape bar. showHorizontalBar refuses to reappear while
        // this panel is visible.
        hideHorizontalOperationBar();
        if (talkOperateView == null) {
            talkOperateView = vsFullTalkOperate.inflate();
            halfTalkCloseBtn = talkOperateView.findViewById(R.id.half_talk_close_btn);
            halfTalkStatusBtn = talkOperateView.findViewById(R.id.half_talk_status_btn);
            talkCaptureBtn = talkOperateView.findViewById(R.id.talk_capture_btn);
            talkAnimBtn = talkOperateView.findViewById(R.id.talk_anim_btn);
            talkHalfPressHint = talkOperateView.findViewById(R.id.talk_half_press_hint);
            horizontalTalkBackBtn = talkOperateView.findViewById(R.id.horizontal_talk_back_btn);
            talkRecordBtn = talkOperateView.findViewById(R.id.talk_record_btn);

            // Press-and-hold on the status button shows the hint, runs the talk animation and sets
            // the presenter's portrait flag. Releasing or cancelling undoes all three. The button
            // background must be an AnimationDrawable.
            halfTalkStatusBtn.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        talkHalfPressHint.setVisibility(View.VISIBLE);
                        ((AnimationDrawable) talkAnimBtn.getBackground()).start();
                        presenter.setPortraitMode(true);
                    } else if (event.getAction() == MotionEvent.ACTION_UP
                            || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        talkHalfPressHint.setVisibility(View.GONE);
                        ((AnimationDrawable) talkAnimBtn.getBackground()).stop();
                        presenter.setPortraitMode(false);
                    }
                    // Returning true consumes every touch, so the click listener also attached to
                    // this button does not receive clicks from the touch screen.
                    return true;
                }
            });

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == halfTalkCloseBtn.getId() ||
                            view.getId() == horizontalTalkBackBtn.getId()) {
                        // Close and back clear the portrait flag that the press handler may have
                        // set, then stop the talk and remove its fragment.
                        presenter.setPortraitMode(false);
                        hideHorizontalTalk(true);
                    } else if (view.getId() == talkCaptureBtn.getId()) {
                        if (!capturing) {
                            requestCapturePermission();
                        }
                    } else if (view.getId() == talkRecordBtn.getId()) {
                        if (talkRecordBtn.isSelected()) {
                            presenter.stopLocalRecord();
                        } else {
                            startRecordWithPermission();
                        }
                    }
                }
            };
            halfTalkCloseBtn.setOnClickListener(listener);
            halfTalkStatusBtn.setOnClickListener(listener);
            horizontalTalkBackBtn.setOnClickListener(listener);
            talkCaptureBtn.setOnClickListener(listener);
            talkRecordBtn.setOnClickListener(listener);
        }

        // Only sets the button when a recording is running. onStopRecord clears it while voice
        // talk is active.
        if (presenter.isLocalRecording()) {
            talkRecordBtn.setSelected(true);
        }

        talkOperateView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHorizontalTalk(boolean stopTalk) {
        if (stopTalk) {
            hideTalkFragment();
        }
        if (talkOperateView != null) {
            talkOperateView.setVisibility(View.GONE);
        }
    }

    /**
     * Talk, PTZ and the portrait report share flContainer, so the report is removed first. Talk
     * uses a top margin of 0, and the report uses 60 dp.
     */
    private void showTalkFragment() {
        hideCheckReportFragment();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) flContainer.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin);
        flContainer.setLayoutParams(layoutParams);
        replaceFragment(R.id.flContainer, talkFragment);
        // In landscape, the landscape talk panel is shown alongside the fragment.
        if (!presenter.isPortraitMode()) {
            showHorizontalTalk();
        }
        playerView.setRecordTimerVisibility(true);
        // Deferred to a later main-thread message so it runs after the fragment transaction queued
        // just above. It copies the current record state into the fragment.
        rlTitle.post(new Runnable() {
            @Override
            public void run() {
                talkFragment.setRecordSelected(btnRecord.isSelected());
            }
        });
    }

    /**
     * Removes the fragment, stops the voice talk in the presenter and hides the record timer on
     * the player page.
     */
    private void hideTalkFragment() {
        removeFragment(talkFragment);
        presenter.stopVoiceTalk();
        playerView.setRecordTimerVisibility(false);
    }

    /**
     * Opens the report in its portrait layout in the shared container, with a 60 dp top margin
     * where talk and PTZ use 0.
     */
    private void showCheckReportFragment() {
        ensureCheckReportFragment();
        checkReportFragment.setPortrait(true);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) flContainer.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin,
                ViewUtil.dp2px(getActivity(), 60),
                layoutParams.rightMargin,
                layoutParams.bottomMargin);
        flContainer.setLayoutParams(layoutParams);
        replaceFragment(R.id.flContainer, checkReportFragment);
    }

    //视频检查报告
    private void ensureCheckReportFragment() {
        if (checkReportFragment == null) {
            checkReportFragment = new CheckReportFragment();
            Bundle args = new Bundle();
            args.putString("EX_DEVICE_SERIAL", presenter.getDeviceSerial());
            args.putString("EX_CAMERA_NO", String.valueOf(presenter.getCameraNo()));
            checkReportFragment.setArguments(args);
            checkReportFragment.setListener(new CheckReportListener() {
                @Override
                public void setExpanded(boolean expand) {
                    if (presenter.isPortraitMode()) {
                        hideCheckReportFragment();
                    } else {
                        animateCheckReport(false);
                    }
                    refreshCheckReportButtons();
                }

                @Override
                public void openCapture(CheckReportCaptureSuccessListener listener) {
                    captureSuccessListener = listener;
                    requestReportPermission();
                }
            });
        }
    }

    /**
     * Both report buttons become selected and switch to the "continue" text as soon as any type-2
     * picture exists. onViewClicked skips its playing check for a selected button.
     */
    private void refreshCheckReportButtons() {
        if (getReportPictureUrls().isEmpty()) {
            tv_check_report_vertical.setSelected(false);
            tv_check_report_horizontal.setSelected(false);
            tv_check_report_vertical.setText(R.string.ys_video_check_report);
            tv_check_report_horizontal.setText(R.string.ys_video_check_report);
        } else {
            tv_check_report_vertical.setSelected(true);
            tv_check_report_horizontal.setSelected(true);
            tv_check_report_vertical.setText(R.string.ys_video_check_report_continue);
            tv_check_report_horizontal.setText(R.string.ys_video_check_report_continue);
        }
    }

    /**
     * removeFragment ignores null, so this is safe to call before the report has ever been opened.
     * It also resets the top margin and the button text.
     */
    private void hideCheckReportFragment() {
        removeFragment(checkReportFragment);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) flContainer.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin,
                ViewUtil.dp2px(getActivity(), 60),
                layoutParams.rightMargin,
                layoutParams.bottomMargin);
        flContainer.setLayoutParams(layoutParams);
        refreshCheckReportButtons();
    }

    /**
     * Collects the URLs of the report pictures whose item type is 2. It returns an empty list when
     * no report fragment exists or its list is null. The cloud playback calls send this list, and
     * refreshCheckReportButtons tests it.
     */
    private ArrayList<String> getReportPictureUrls() {
        ArrayList<String> urls = new ArrayList<String>();
        if ((checkReportFragment != null) && (checkReportFragment.getPictures() != null)) {
            Iterator it = checkReportFragment.getPictures().iterator();

            while (it.hasNext()) {
                CheckReportPictureBean bean = (CheckReportPictureBean) it.next();
                if (bean.getItemType() == 2) {
                    urls.add(bean.getPicUrl());
                }
            }
        }
        return urls;
    }

    // 竖屏时显示云台
    final void showPtzFragment() {
        if (!PermissionManager.getInstance().hasPermission(11)) {
            return;
        }
        hideCheckReportFragment();
        presenter.setSceneOpened(true);
        if (ptzFragment == null) {
            ptzFragment = new PtzFragment();
            Bundle arg = new Bundle();
            arg.putString("EX_DEVICE_SERIAL", presenter.getDeviceSerial());
            arg.putString("EX_CAMERA_NO", String.valueOf(presenter.getCameraNo()));
            // The capacity manager travels to the fragment as a Serializable argument.
            arg.putSerializable("EX_DATA_HOLDER", presenter.getDataHolder().capacityManager);
            ptzFragment.setArguments(arg);
            ptzFragment.setPtzListener(new PtzListener() {
                         @Override
                         public void onStartRecord() {
                             startRecordWithPermission();
                         }

                         @Override
                         public void onStopRecord() {
                             presenter.stopLocalRecord();
                         }

                         @Override
                         public Bitmap captureBitmap(boolean vertical, boolean save) {
                             return presenter.captureFrame(vertical, save);
                         }

                         @Override
                         public void onZoomOutStart() {
                             // Every zoom start and stop clears ptzBusy before the PTZ command is
                             // sent.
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

                         @Override
                         public void onClose() {
                             hideVerticalPtz();
                         }

                         @Override
                         public void onZoomInStart() {
                             presenter.getDataHolder().ptzBusy = false;
                             presenter.controlPtz(EZConstants.EZPTZCommand.EZPTZCommandZoomIn, EZConstants.EZPTZAction.EZPTZActionSTART);
                         }
                     }
            );
        }
        // PTZ uses a top margin of 0, the same as talk.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) flContainer.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin);
        flContainer.setLayoutParams(layoutParams);
        replaceFragment(R.id.flContainer, ptzFragment);

        // Handler() binds to the calling thread's looper, the main one for click paths. Posting
        // lets the queued transaction run before the record state and direction listener are set
        // on the fragment.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                ptzFragment.setRecordSelected(btnRecord.isSelected());
                ptzFragment.setDirectionListener(directionListener);
            }
        });
    }

    /**
     * Clears the scene flag and removes the fragment. removeFragment ignores a fragment that was
     * never created.
     */
    @Override
    public void hideVerticalPtz() {
        // This clears the scene flag set by showPtzFragment.
        presenter.setSceneOpened(false);
        removeFragment(ptzFragment);
    }

    /**
     * Two modes. When the device's serviceStatus is 0, only sound and quality follow the argument,
     * quality is forced on when status is 1, and every other control is disabled. Otherwise each
     * control follows the argument, except playback, which is always enabled, and privacy.
     */
    @Override
    public void enableButtons(boolean enabled) {
        // While the presenter or data holder is missing, as happens during construction, the else
        // branch runs.
        if (presenter != null && presenter.getDataHolder() != null && presenter.getDataHolder().deviceBean.serviceStatus == 0) {
            btnSound.setEnabled(enabled);
            if (presenter.getDataHolder().deviceBean.status == 0) {
                btnQuality.setEnabled(enabled);
            } else if (presenter.getDataHolder().deviceBean.status == 1) {
                btnQuality.setEnabled(true);
            }
            btnFull.setEnabled(false);
            btnPtz.setEnabled(false);
            btnTalk.setEnabled(false);
            btnCapture.setEnabled(false);
            btnRecord.setEnabled(false);
            btnPrivacy.setEnabled(false);
            btnPlayback.setEnabled(false);
            btnActiveDefense.setEnabled(false);
        } else {
            btnSound.setEnabled(enabled);
            btnQuality.setEnabled(enabled);
            btnFull.setEnabled(enabled);
            btnPtz.setEnabled(enabled);
            btnTalk.setEnabled(enabled);
            btnCapture.setEnabled(enabled);
            btnRecord.setEnabled(enabled);
            // applyPrivacyState sets tag 0, which autoboxes through the Integer cache to the same
            // object as Integer.valueOf(0), so the identity test matches. With privacy off,
            // enableButtons(false) still leaves privacy enabled so it can be turned back on.
            btnPrivacy.setEnabled(enabled || btnPrivacy.getTag() == Integer.valueOf(0));
            btnPlayback.setEnabled(true);
            btnActiveDefense.setEnabled(enabled);
        }
    }

    /**
     * Called when talk button click.
     */
    public void requestAudioPermission() {
        // Talk stops at the PermissionManager check with code 10, before any dialog or system
        // request.
        if (!PermissionManager.getInstance().hasPermission(10)) {
            return;
        }
        // The explanatory top dialog appears only while the microphone is not yet granted.
        boolean shouldShowRequest = ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_DENIED;
        if (shouldShowRequest) {
            micDialog = TopDialog.show(getActivity(), getActivity().getResources().getString(R.string.permission_record_title), getActivity().getResources().getString(R.string.permission_record_desc));
        }
        // In YsLivePlayerActivity the activity runs the request. Any other host goes through
        // requestPermission. micPermission handles the result.
        if (activity instanceof YsLivePlayerActivity) {
            ((YsLivePlayerActivity) activity).requestRecordPermission(Manifest.permission.RECORD_AUDIO, micPermission);
        } else {
            requestPermission(Manifest.permission.RECORD_AUDIO, micPermission);
        }
    }

    /**
     * Called when play/pause button click.
     */
    @Override
    public void onPlayButtonClicked() {
        // With the password tag set, play asks for the password. Otherwise it hides the play
        // button, shows loading and resets the button icon.
        if (playerView.getPlayButtonTag() != null) {
            showDecryptDialog();
        } else {
            playerView.setPlayButtonVisibility(false);
            showLoading(true);
            btnPlay.setBackgroundResource(R.drawable.ys_vertical_preview_play_selector);
            presenter.startRealPlay();
        }
    }

    @Override
    public void onPlayerClicked() {
        // The tap toggles the bar only in landscape and not while horizontal_back_btn_new is
        // visible, which is while the landscape report panel is open.
        if (!presenter.isPortraitMode() && horizontal_back_btn_new.getVisibility() != View.VISIBLE) {
            if (!isHorizontalBarVisible()) {
                showHorizontalBar();
            } else {
                hideHorizontalOperationBar();
            }
        }
    }

    @Override
    public void setPlayButtonEnabled(boolean enabled) {
        btnPlay.setEnabled(enabled);
    }

    protected void showDecryptDialog() {
        // While a password dialog is already showing, a second request is ignored.
        if (null != decryptDialog && decryptDialog.isShowing()) {
            return;
        }

        int title = R.string.ys_realplay_encrypt_password_error_title;
        int msgTips = R.string.ys_realplay_encrypt_password_error_message;
        View passwordLayout = LayoutInflater.from(activity).inflate(R.layout.ys_live_player_decrypt_layout, null);
        final SingleEditText passwordEdit = passwordLayout.findViewById(R.id.new_password);
        // Returning "" drops the inserted text and null keeps it, as the InputFilter contract
        // specifies. Only an insert that is exactly one space or one newline is dropped: typing "
        // " is rejected, while pasting "a b" passes whole.
        InputFilter filterBlack = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.toString().equals(" ") || source.toString().contentEquals("\n")) {
                    return "";
                } else {
                    return null;
                }
            }
        };
        // The 16-character LengthFilter runs before the blank filter.
        passwordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), filterBlack});

        TextView msg1 = passwordLayout.findViewById(R.id.message1);
        TextView msg2 = passwordLayout.findViewById(R.id.message2);
        msg2.setVisibility(View.GONE);
        msg1.setText(msgTips);

        EZDialog.Builder dialogBuilder = new EZDialog.Builder(activity);
        if (title != 0) {
            dialogBuilder.setTitle(title);
        }
        dialogBuilder.setView(passwordLayout);
        dialogBuilder.setPositiveButton(R.string.ys_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both paths close the soft keyboard. Only confirm hides the play button, hands
                // the typed code to the presenter and starts playback through the adapter.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
                playerView.setPlayButtonVisibility(false);
                presenter.setVerifyCode(passwordEdit.getText().toString());
                startPlay();
            }
        });
        dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
            }
        });
        dialogBuilder.setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
            }
        });
        decryptDialog = dialogBuilder.show();
        // Confirm starts disabled and greyed. The watcher below enables it and switches it to the
        // active color once the field has at least one character, and disables it again when the
        // field is emptied.
        decryptDialog.getPositiveButton().setEnabled(false);
        decryptDialog.getPositiveButton().setTextColor(activity.getResources().getColor(R.color.ys_c4));
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean enable = s.length() > 0;
                decryptDialog.getPositiveButton().setEnabled(enable);
                decryptDialog.getPositiveButton().setTextColor(activity.getResources().getColor(enable ? R.color.ys_c1 : R.color.ys_c4));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Lifecycle forwarding. The host must call these from its matching lifecycle methods.
     */
    public void onStartView() {
        presenter.onStart();
    }

    public void onStopView() {
        presenter.onStop();
    }

    /**
     * On resume this queries the cloud storage and the cloud space and syncs the server's cloud
     * storage, in that order.
     */
    public void onResumeView() {
        queryCloudStorage();
        queryCloudSpace();
        presenter.syncServerCloudStorage();
    }

    public void queryCloudSpace() {
        presenter.queryCloudSpace();
    }

    public void queryCloudStorage() {
        presenter.queryCloudStorage();
    }

    /**
     * The explanation dialog appears only while the storage permission is not yet granted. The
     * request is then made either way, and storagePermission starts the recording.
     */
    public void startRecordWithPermission() {
        boolean shouldShowRequest = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        if (!shouldShowRequest) {
            storageDialog = TopDialog.show(getActivity(), getActivity().getResources().getString(R.string.permission_storage_title), getActivity().getResources().getString(R.string.permission_storage_desc));
        }
        if (activity instanceof YsLivePlayerActivity) {
            ((YsLivePlayerActivity) activity).requestRecordPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, storagePermission);
        } else {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, storagePermission);
        }
    }

    /**
     * Called when capture button click.
     */
    public void requestCapturePermission() {
        boolean shouldShowRequest = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        if (!shouldShowRequest) {
            storageDialog = TopDialog.show(getActivity(), getActivity().getResources().getString(R.string.permission_storage_title), getActivity().getResources().getString(R.string.permission_storage_desc));
        }
        if (activity instanceof YsLivePlayerActivity) {
            ((YsLivePlayerActivity) activity).requestRecordPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, capturePermission);
        } else {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, capturePermission);
        }
    }

    /**
     * Refuses with a toast unless the player is playing. The check runs again after the grant,
     * because playback can stop while the dialogs are open.
     */
    public void requestReportPermission() {
        if (presenter != null && presenter.getDataHolder().playerStatus != EZPlayerStatus.STATUS_PLAYING) {
            ToastUtils.toast(R.string.ys_video_check_report_capture_not_play);
            return;
        }
        boolean shouldShowRequest = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        if (!shouldShowRequest) {
            storageDialog = TopDialog.show(getActivity(), getActivity().getResources().getString(R.string.permission_storage_title), getActivity().getResources().getString(R.string.permission_storage_desc));
        }
        if (activity instanceof YsLivePlayerActivity) {
            ((YsLivePlayerActivity) activity).requestRecordPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, reportPermission);
        } else {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, reportPermission);
        }
    }

    /**
     * Report capture callback. The frame is taken as soon as the permission is granted, while the
     * fragment shows loading. It is handed to captureSuccessListener 600 ms later on the main
     * looper, and capturing is cleared at that point. A second grant inside that window returns
     * early.
     */
    PermissionHelper.PermissionCallback reportPermission = new PermissionHelper.PermissionCallback() {
        @Override
        public void onPermissionGranted() {
            if (null != storageDialog && storageDialog.isShowing()) {
                storageDialog.dismiss();
            }
            if (!PermissionManager.getInstance().hasPermission(15)) {
                return;
            }
            if (null != presenter && presenter.getDataHolder().playerStatus != EZPlayerStatus.STATUS_PLAYING) {
                ToastUtils.toast(R.string.ys_video_check_report_capture_not_play);
                return;
            }

            if (capturing) {
                return;
            }
            capturing = true;
            checkReportFragment.showLoading(true);
            // The bitmap is captured now. Only its delivery and the end of the loading state wait
            // for the delay.
            final Bitmap bp = presenter.getCaptureBitmap();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (captureSuccessListener != null) {
                        captureSuccessListener.onCaptureSuccess(bp);
                    }
                    checkReportFragment.showLoading(false);
                    capturing = false;
                }
            }, 600);
        }

        @Override
        public void onIndividualPermissionGranted(String[] grantedPermission) {

        }

        @Override
        public void onPermissionDeniedBySystem() {
            new EZDialog.Builder(getActivity())
                    .setTitle("权限申请")
                    .setMessage(activity.getResources().getString(R.string.ys_permission_storage))
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (null != storageDialog && storageDialog.isShowing()) {
                                storageDialog.dismiss();
                            }
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (null != storageDialog && storageDialog.isShowing()) {
                                storageDialog.dismiss();
                            }
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        }

        @Override
        public void onPermissionDenied() {
            new EZDialog.Builder(getActivity())
                    .setTitle("权限申请")
                    .setMessage(activity.getResources().getString(R.string.ys_permission_storage))
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (null != storageDialog && storageDialog.isShowing()) {
                                storageDialog.dismiss();
                            }
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (null != storageDialog && storageDialog.isShowing()) {
                                storageDialog.dismiss();
                            }
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        }
    };

    /**
     * Called when toggle full button click.
     */
    public void enterFullScreen() {
        // Hides the status bar and title, shows the landscape bar, then enables the sensor only
        // around the forced landscape change.
        ImmersionBar.hideStatusBar(activity.getWindow());
        rlTitle.setVisibility(View.GONE);
        showHorizontalBar();
        orientationController.enableSensorOrientation();
        orientationController.landscape();
        // The portrait flag is cleared before the talk check, so an ongoing talk moves to the
        // landscape talk panel.
        presenter.setPortraitMode(false);
        orientationController.disableSensorOrientation(false);
        if (presenter.isVoiceTalking()) {
            showHorizontalTalk();
        }
        // With privacyOn set, the landscape PTZ panel opens. Otherwise the portrait PTZ fragment
        // is removed and the scene flag cleared.
        if (presenter.isPrivacyOn()) {
            showHorizontalPtz();
        } else {
            hideVerticalPtz();
        }

        // The landscape report container becomes available and the portrait report fragment is
        // removed. Its pictures stay in the fragment object.
        fl_check_report_horizontal.setVisibility(View.VISIBLE);
        hideCheckReportFragment();
    }

    /**
     * Called when exit full button click.
     */
    public void exitFullScreen() {
        // The reverse of enterFullScreen. The status bar and title return, the orientation is
        // forced to portrait and the portrait flag is set.
        ImmersionBar.showStatusBar(activity.getWindow());
        rlTitle.setVisibility(View.VISIBLE);
        orientationController.enableSensorOrientation();
        orientationController.portrait();
        hideHorizontalOperationBar();
        presenter.setPortraitMode(true);
        orientationController.disableSensorOrientation(false);
        if (isTalkOperateShowing()) {
            // Passing false keeps the voice talk running and leaves the portrait talk fragment in
            // place.
            hideHorizontalTalk(false);
        }
        // In this state the PTZ panel moves from landscape to portrait, and the scene flag stays set.
        if (presenter.isPrivacyOn()) {
            showPtzFragment();
            hideHorizontalPtz(false);
        } else {
            hideVerticalPtz();
        }
        // The landscape report container and its back button are hidden, so onPlayerClicked
        // toggles the bar again.
        fl_check_report_horizontal.setVisibility(View.GONE);
        horizontal_back_btn_new.setVisibility(View.GONE);
    }

    /**
     * Disables the talk button until onVoiceTalkFailed or onStopVoiceTalk enables it again. It
     * prepares the talk player and builds the talk fragment once. onVoiceTalkSucceed later shows
     * the fragment.
     */
    protected void showTalkPanel() {
        showToast(R.string.ys_talk_pre);
        btnTalk.setEnabled(false);
        presenter.initTalkPlayer();
        if (talkFragment == null) {
            talkFragment = new TalkFragment();
            talkFragment.setTalkListener(new TalkListener() {
                @Override
                public void onHangUp() {
                    hideTalkFragment();
                }

                @Override
                public void onTalkStateChanged(boolean isTalking) {
                    // The fragment's talking state drives the presenter's portrait flag.
                    presenter.setPortraitMode(isTalking);
                }

                @Override
                public void onStartRecord() {
                    presenter.startLocalRecord();
                }

                @Override
                public void onStopRecord() {
                    presenter.stopLocalRecord();
                }

                @Override
                public void capturePicture() {
                    requestCapturePermission();
                }
            });
        }
        // The duplex mode is set on the fragment each time, because talkFragment is reused across
        // talks.
        talkFragment.setFullDuplex(presenter.isFullDuplex());
        PlayerDataHolder dataHolder = presenter.getDataHolder();
        if (dataHolder != null) {
            // Device talk is used only while nvr is false. With no data holder, talk is not
            // started.
            boolean deviceTalk = !dataHolder.nvr;
            presenter.startVoiceTalk(deviceTalk);
        }
    }

    @Override
    public void showOnlineStatus() {
        // Resets the portrait play icon to the play state before the adapter shows the online
        // status for the current pager page.
        btnPlay.setBackgroundResource(R.drawable.ys_vertical_preview_play_selector);
        playerView.showOnlineStatus(viewPager);
    }

    @Override
    public void startPlay() {
        playerView.startPlay(viewPager);
    }

    public void releasePlayer() {
        // Releases the presenter's player. Call it when the host is being torn down.
        presenter.release();
    }


    @Override
    public void updatePtzUiLimit(EZConstants.EZPTZCommand command) {
        // The fragment handles limits only in portrait. Otherwise the landscape circle is
        // updated, and it must have been inflated by showHorizontalPtz.
        if (presenter.isPortraitMode() && ptzFragment != null) {
            ptzFragment.showPtzLimit(command);
        } else if (!presenter.isPortraitMode()) {
            switch (command) {
                case EZPTZCommandUp:
                    ptzControlCircle.setEndDirection(8);
                    break;
                case EZPTZCommandDown:
                    ptzControlCircle.setEndDirection(9);
                    break;
                case EZPTZCommandLeft:
                    ptzControlCircle.setEndDirection(6);
                    break;
                case EZPTZCommandRight:
                    ptzControlCircle.setEndDirection(7);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void updatePtzUi(EZConstants.EZPTZCommand command, EZConstants.EZPTZAction action) {
        playerView.updatePtzUi(command, action);
    }

    @Override
    public void updateRecordTimer(String text) {
        playerView.updateRecordTimer(text);
    }

    @Override
    public void finish() {
        activity.finish();
    }

    @Override
    public void showToast(int resId) {
        ToastUtils.toast(resId);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.toast(msg);
    }

    @Override
    public void showWaitingDialog() {
        showWaitingDialog(null);
    }

    @Override
    public void setDepositFlagVisible(boolean visible) {
        tvDepositFlag.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dismissWaitingDialog() {
        // Without an activity there is no window to dismiss the dialog from.
        if (this.activity == null) {
            return;
        }
        WaitingDialog.dismissWaitingDialog(activity);
    }

    @Override
    public void showWaitingDialog(final String msg) {
        // Shown at once on the main thread. From any other thread it is posted with runOnUiThread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            WaitingDialog.showWaitingDialog(activity, msg, true);
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WaitingDialog.showWaitingDialog(activity, msg, true);
                }
            });
        }
    }

    @Override
    public void setActiveLimitText(String text) {
        playerView.setActiveLimitText(text);
    }

    @Override
    public void setPlayButtonVisibility(boolean visible) {
        playerView.setPlayButtonVisibility(visible);
    }

    @Override
    public void setVideoQualityName(String name) {
        // The portrait and landscape quality buttons always show the same name.
        btnQuality.setText(name);
        horizontal_quality_btn.setText(name);
    }

    @Override
    public void notifyDataUpdate(List<? extends DeviceBean> deviceAddResults) {
        playerView.notifyDataUpdate(deviceAddResults);
    }

    @Override
    public void showPictureCover() {
        playerView.showPictureCover();
    }

    @Override
    public void hidePictureCover() {
        playerView.hidePictureCover();
    }

    @Override
    public void showLoading(boolean isShow) {
        playerView.showLoading(isShow);
    }

    @Override
    public void setScaleTxtVisibility(boolean isShow) {
        playerView.setScaleTxtVisibility(isShow);
    }

    @Override
    public void setScaleText(String scaleText) {
        playerView.setScaleText(scaleText);
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onPlayFailed(ErrorInfo errorInfo) {
        // Nothing changes once the activity is finishing or destroyed. The SDK check
        // short-circuits before isDestroyed, which is missing below that API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        // Every failure first clears loading, shows the play button and sets both play icons back
        // to play.
        showLoading(false);
        playerView.setPlayButtonVisibility(true);
        btnPlay.setBackgroundResource(R.drawable.ys_vertical_preview_play_selector);
        btnLandscapePlay.setBackgroundResource(R.drawable.ys_play_full_play_selector);
        // 加密视频，弹出密码输入框
        if ((null != errorInfo)
                && ((400035 == errorInfo.errorCode)
                || (400036 == errorInfo.errorCode))) {
            // The lock image and the true tag make the next play tap in onPlayButtonClicked open
            // the password dialog instead of playing.
            playerView.setPlayButtonImage(R.drawable.ys_lock_ico);
            playerView.setPlayButtonTag(true);
            showDecryptDialog();
        } else if (errorInfo != null && 395451 == errorInfo.errorCode && presenter.getDataHolder().nvr) {
            // With this code and nvr set, the error description replaces the play button
            // and no toast is shown.
            playerView.setPlayButtonVisibility(false);
            playerView.showErrorDesc();
            playerView.setPlayButtonTag(false);
        } else {
            // Any other failure shows the normal play image with the tag cleared. A toast appears
            // only when ErrorCodeUtil gives a non-empty message, so a null errorInfo may produce
            // none.
            playerView.setPlayButtonImage(R.drawable.ys_leave_message_play_selector);
            playerView.setPlayButtonTag(false);
            String errorStr = ErrorCodeUtil.getErrorMessage(errorInfo);
            if (!TextUtils.isEmpty(errorStr)) {
                UIUtil.toast(errorStr);
            }
        }
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void onPlaySucceed() {
        hidePictureCover();
        showLoading(false);
        playerView.setPlayButtonVisibility(false);
        btnPlay.setBackgroundResource(R.drawable.ys_vertical_preview_stop_selector);
        btnLandscapePlay.setBackgroundResource(R.drawable.ys_play_full_stop_selector);
    }

    @Override
    public void onStopSucceed() {
        showLoading(false);
        // With the scene flag clear, the center play button is hidden. With it set, the button is
        // shown with the play image. The password tag is cleared in both cases.
        if (!presenter.isSceneOpened()) {
            playerView.setPlayButtonVisibility(false);
        } else {
            playerView.setPlayButtonVisibility(true);
            playerView.setPlayButtonImage(R.drawable.ys_leave_message_play_selector);
        }
        playerView.setPlayButtonTag(false);
        btnPlay.setBackgroundResource(R.drawable.ys_vertical_preview_play_selector);
        btnLandscapePlay.setBackgroundResource(R.drawable.ys_play_full_play_selector);
    }

    @Override
    public void onQueryStorageStatusFailed() {
        // A failed storage query hides the cloud entry row and its divider.
        llCloudEntry.setVisibility(View.GONE);
        view_divider_bg.setVisibility(View.GONE);
    }

    @Override
    public void showActiveSucceedDialog(String remainCount) {
        new EZDialog.Builder(getActivity())
                .setTitle(R.string.ys_video_player_active_succeed_title)
                .setMessage(String.format(getActivity().getString(R.string.ys_video_player_active_succeed_format), remainCount))
                .setPositiveButton(R.string.ys_known, null)
                .show();
    }

    @Override
    public void showActiveFailedDialog() {
        new EZDialog.Builder(getActivity())
                .setTitle(R.string.ys_video_player_active_failed_title)
                .setMessage(R.string.ys_video_player_active_failed_tip)
                .setPositiveButton(R.string.ys_known, null)
                .show();
    }

    @Override
    public void showActiveConfirmDialog(final int availableCount) {
        new EZDialog.Builder(getActivity())
                .setTitle(R.string.ys_video_player_active_title)
                .setMessage(R.string.ys_video_player_active_confirm_txt)
                .setSubMessage(String.format(getActivity().getString(R.string.ys_video_player_active_confirm_format), availableCount + ""))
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
    public void showNotActiveView(boolean isShow) {
        // The activation panel and the operation row exclude each other, and the vertical report
        // button is hidden with the row.
        clActive.setVisibility(isShow ? View.VISIBLE : View.GONE);
        hsvOperation.setVisibility(isShow ? View.GONE : View.VISIBLE);
        tv_check_report_vertical.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showStorageButton(boolean isShow) {
        btnPlayback.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCloudExpiredView(String expiredTime) {
        ivCloudDredge.setVisibility(View.GONE);
        // With trust 1 only the entry row is shown, without arrow, status text or list. Any
        // other value shows the renew text with its arrow.
        if (presenter.getDataHolder().trust == 1) {
            // Every cloud status view method clears this tag, so tapping the status text does not
            // reload the list while it is null.
            tvCloudStatus.setTag(null);
            llCloudEntry.setVisibility(View.VISIBLE);
            view_divider_bg.setVisibility(View.VISIBLE);
            ivCloudEntryArrow.setVisibility(View.GONE);
            lvCloudRecord.setVisibility(View.GONE);
            tvCloudStatus.setVisibility(View.GONE);
            rvCloudRecord.setVisibility(View.GONE);
        } else {
            tvCloudStatus.setTag(null);
            llCloudEntry.setVisibility(View.VISIBLE);
            view_divider_bg.setVisibility(View.VISIBLE);
            ivCloudEntryArrow.setVisibility(View.VISIBLE);
            lvCloudRecord.setVisibility(View.GONE);
            tvCloudStatus.setVisibility(View.VISIBLE);
            rvCloudRecord.setVisibility(View.GONE);
            String label = String.format(activity.getResources().getString(R.string.ys_ad_service_renew), expiredTime);
            SpannableString spannableString = new SpannableString(label);
            int textColor = activity.getResources().getColor(R.color.ys_c2);
            // Colors the last two characters of the formatted label. For a 20-character label the
            // span covers indices 18 to 20, exclusive at both ends.
            spannableString.setSpan(new ForegroundColorSpan(textColor), label.length() - 2, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCloudStatus.setText(spannableString);
        }
    }

    @Override
    public void showCloudNotActiveView() {
        ivCloudDredge.setVisibility(View.GONE);
        // With trust 1 only the entry row shows. This branch, unlike the expired view, leaves
        // rvCloudRecord's visibility as it was.
        if (presenter.getDataHolder().trust == 1) {
            tvCloudStatus.setTag(null);
            llCloudEntry.setVisibility(View.VISIBLE);
            view_divider_bg.setVisibility(View.VISIBLE);
            ivCloudEntryArrow.setVisibility(View.GONE);
            tvCloudStatus.setVisibility(View.GONE);
            lvCloudRecord.setVisibility(View.GONE);
        } else {
            tvCloudStatus.setTag(null);
            llCloudEntry.setVisibility(View.VISIBLE);
            view_divider_bg.setVisibility(View.VISIBLE);
            ivCloudEntryArrow.setVisibility(View.VISIBLE);
            lvCloudRecord.setVisibility(View.GONE);
            tvCloudStatus.setVisibility(View.VISIBLE);
            // The appended word is two characters, so the length-2 to length span colors exactly
            // that word.
            String label = activity.getResources().getString(R.string.ys_ad_service_stop_tip) + " 续费";
            SpannableString spannableString = new SpannableString(label);
            int textColor = activity.getResources().getColor(R.color.ys_c2);
            spannableString.setSpan(new ForegroundColorSpan(textColor), label.length() - 2, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCloudStatus.setText(spannableString);
        }
    }

    @Override
    public void showCloudNotSupportView() {
        // Hides the entry row and divider and clears the tap tag. The lists are left as they are.
        tvCloudStatus.setTag(null);
        llCloudEntry.setVisibility(View.GONE);
        view_divider_bg.setVisibility(View.GONE);
    }

    @Override
    public void enableDefenceButton() {
        // Re-enables the defence button that onViewClicked disables while a toggle is in flight.
        btnActiveDefense.setEnabled(true);
    }

    @Override
    public void showCloudNotAvailableView() {
        // With trust 1 the entry row stays visible but empty.
        if (presenter.getDataHolder().trust == 1) {
            tvCloudStatus.setTag(null);
            llCloudEntry.setVisibility(View.VISIBLE);
            view_divider_bg.setVisibility(View.VISIBLE);
            ivCloudEntryArrow.setVisibility(View.GONE);
            tvCloudStatus.setVisibility(View.GONE);
            lvCloudRecord.setVisibility(View.GONE);
            ivCloudDredge.setVisibility(View.GONE);
        } else {
            tvCloudStatus.setTag(null);
            llCloudEntry.setVisibility(View.VISIBLE);
            view_divider_bg.setVisibility(View.VISIBLE);
            ivCloudEntryArrow.setVisibility(View.GONE);
            tvCloudStatus.setVisibility(View.GONE);
            lvCloudRecord.setVisibility(View.GONE);
            // The row was set visible above and is then hidden again, so the final state for any
            // other trust value is no entry row and no divider.
            llCloudEntry.setVisibility(View.GONE);
            view_divider_bg.setVisibility(View.GONE);
            ivCloudDredge.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateCloudRecordFileList(List<CloudVideoBean> list) {
        // The loading view ends in both cases. A null or empty list shows the empty text and
        // status instead of the list. A non-empty list needs the adapter that initCloudRecordList
        // creates.
        lvCloudRecord.setVisibility(View.GONE);
        if (list != null && list.size() > 0) {
            rvCloudRecord.setVisibility(View.VISIBLE);
            cloudRecordAdapter.replaceItems(list);
            mTvListEmpty.setVisibility(View.GONE);
        } else {
            rvCloudRecord.setVisibility(View.GONE);
            tvCloudStatus.setVisibility(View.VISIBLE);
            mTvListEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void togglePrivacy() {
        String message;
        // The waiting text depends on the current scene flag, before the toggle. The callback then
        // applies the new state and updates all buttons.
        if (presenter.isSceneOpened()) {
            message = activity.getResources().getString(R.string.ys_camera_lens_closing);
        } else {
            message = activity.getResources().getString(R.string.ys_camera_lens_opening);
        }
        showWaitingDialog(message);
        presenter.toggleSceneStatus(new YsCallback<Boolean>() {
            @Override
            public void onNext(Boolean isChecked) {
                // The result is applied only while the activity reference is still set.
                if (null != activity) {
                    dismissWaitingDialog();
                    applyPrivacyState(isChecked, true);
                }
            }
        });
    }

    /**
     * Applies privacy state to the player and buttons. The true branch restarts a stopped player,
     * hides the scene overlay, sets tag 1 and enables play for a device with status 1. The false
     * branch stops playback, shows the overlay, clears the picture cover, sets tag 0, keeps the
     * privacy button enabled and disables play.
     */
    private void applyPrivacyState(boolean isChecked, boolean forceUpdateButton) {
        if (isChecked) {
            // Turning the state on with a stopped player first restarts playback.
            if (presenter.getPlayerStatus() == EZPlayerStatus.STATUS_STOPED) {
                presenter.startRealPlay();
            }
            playerView.setSceneStatusVisibility(false);
            btnPrivacy.setBackgroundResource(R.drawable.ys_play_privacy_close_selector);
            btnPrivacy.setTag(1);
            if (presenter != null && presenter.getDataHolder() != null &&
                    presenter.getDataHolder().deviceBean != null && presenter.getDataHolder().deviceBean.status == 1) {
                setPlayButtonEnabled(true);
            }
        } else {
            showLoading(false);
            presenter.stopRealPlay();
            playerView.setSceneStatusVisibility(true);
            playerView.clearPictureCover();
            btnPrivacy.setBackgroundResource(R.drawable.ys_play_privacy_open_selector);
            btnPrivacy.setTag(0);
            btnPrivacy.setEnabled(true);
            setPlayButtonEnabled(false);
        }
        // Only the toggle path passes true. The capacity path passes false and so leaves the other
        // buttons as enableButtons last set them.
        if (forceUpdateButton) {
            enableButtons(isChecked);
        }

    }

    @Override
    public void showCloudVideoList(List<CloudVideoBean> list) {
        // The list must not be null, because isEmpty is called on it. An empty list shows the
        // empty text and hides both the list and the retry status.
        llCloudStorage.setVisibility(View.VISIBLE);
        lvCloudRecord1.setVisibility(View.GONE);
        if (!list.isEmpty()) {
            rvCloudStorage.setVisibility(View.VISIBLE);
            cloudBackAdapter.replaceItems(list);
            mTvListEmpty1.setVisibility(View.GONE);
        } else {
            rvCloudStorage.setVisibility(View.GONE);
            tvCloudStatus1.setVisibility(View.GONE);
            mTvListEmpty1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCountdownText(String countdownText) {
        playerView.setCountdownText(countdownText);
    }

    @Override
    public void hideOnlineStatus() {
        playerView.hideOnlineStatus();
    }

    public void bindDevice(final DeviceBean deviceBean, boolean isFixDevice) {
        // The title changes only for a non-empty channel name. Otherwise the previous title stays.
        if (!TextUtils.isEmpty(deviceBean.channelName)) {
            tvTitle.setText(deviceBean.channelName);
        }
        if (!standalone) {
            ivDeviceSettings.setVisibility(isFixDevice ? View.VISIBLE : View.GONE);
        }
        presenter.setDevice(deviceBean);
        // Selection is posted to the pager's queue, so it runs after the current main-thread work
        // and after setDevice.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                presenter.selectDevice(deviceBean.deviceSerial, deviceBean.channelNo, deviceBean.ipcValidateCode);
            }
        });
    }

    @Override
    public void onDefenceClosed() {
        // Shows a toast, hides the countdown and switches the button to its closed look.
        // onDefenceOpened does the opposite. Both end the disabled state set by the tap.
        this.showToast("警报已关闭");
        playerView.setCountdownVisibility(false);
        btnActiveDefense.setEnabled(true);
        btnActiveDefense.setBackgroundResource(R.drawable.ys_play_defense_close_selector);
    }

    @Override
    public void onDefenceOpened() {
        btnActiveDefense.setEnabled(true);
        btnActiveDefense.setBackgroundResource(R.drawable.ys_play_defense_open_selector);
        playerView.setCountdownVisibility(true);
    }

    public void updateCheckReportPicture(int type, String file, String url) {
        // The fragment is created if needed, so updates can arrive before the report panel is ever
        // opened.
        if (checkReportFragment == null) {
            ensureCheckReportFragment();
        }
        if (checkReportFragment != null) {
            // Type 1 removes a picture by file, 2 adds one, 3 replaces the file's URL only when
            // url is non-null, and 4 clears everything and closes the portrait panel or slides the
            // landscape panel away. Any other type only refreshes the buttons.
            if (type == 1) {
                checkReportFragment.removePictureByUrl(file);
            } else if (type == 2) {
                checkReportFragment.addPicture(file);
            } else if (type == 3) {
                if (url != null) {
                    checkReportFragment.replacePictureUrl(file, url);
                }
            } else if (type == 4) {
                checkReportFragment.clearPictures();
                if (presenter.isPortraitMode()) {
                    hideCheckReportFragment();
                } else {
                    animateCheckReport(false);
                }
            }
            refreshCheckReportButtons();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back during a portrait voice talk asks before finishing, and cancel keeps the talk. In
        // other portrait cases, false lets the activity handle back. In landscape, back closes an
        // open report panel together with full screen, or otherwise leaves full screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (presenter.isPortraitMode() && presenter.isVoiceTalking()) {
                EZDialog.Builder builder = new EZDialog.Builder(activity);
                builder.setMessage(R.string.ys_isvoicetalking)
                        .setNegativeButton(activity.getString(R.string.ys_cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setPositiveButton(activity.getString(R.string.ys_address_quit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                }).create().show();
                return true;
            }

            if (presenter.isPortraitMode()) {
                return false;
            }
            if (horizontal_back_btn_new.getVisibility() == View.VISIBLE) {
                animateCheckReport(true);
            } else {
                exitFullScreen();
            }

            return true;
        }
        return false;
    }

    /**
     * Slides the landscape report panel out over 500 ms by animating its right margin from 0 to
     * -282 dp, while the player area grows back in 16:9. It runs only when the margin is 0. At the
     * final frame the player returns to MATCH_PARENT, the fragment is removed and, if asked, full
     * screen ends.
     */
    private void animateCheckReport(final boolean exitWithFullScreen) {
        refreshCheckReportButtons();
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_check_report_horizontal.getLayoutParams();
        if (params.rightMargin == 0) {
            final int viewPagerWidth = viewPager.getMeasuredWidth();
            final int startX = -ViewUtil.dp2px(activity, 282);
            final int originParentWidth = ll_play_view_parent.getMeasuredWidth();
            final int screenHeight = ViewUtil.getScreenHeight(getActivity());
            ValueAnimator animator = ValueAnimator.ofInt(0, startX);
            animator.setDuration(500);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int value = (Integer) valueAnimator.getAnimatedValue();
                    params.setMargins(params.leftMargin, params.topMargin, value, params.bottomMargin);
                    fl_check_report_horizontal.setLayoutParams(params);
                    if (viewPagerWidth > 0) {
                        ViewGroup.LayoutParams playParams = ll_play_view_parent.getLayoutParams();
                        // The last animated value equals startX, which is where the panel is fully
                        // hidden.
                        if (value == startX) {
                            viewPager.resetHorizontalHeight(screenHeight, false);
                            playParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            playParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                            ll_play_view_parent.setLayoutParams(playParams);

                            removeFragment(checkReportFragment);
                            horizontal_back_btn_new.setVisibility(View.GONE);
                            if (exitWithFullScreen) {
                                exitFullScreen();
                            }
                        } else {
                            // Example: a pager 1440 px wide, a margin of -423 px and a screen 1080
                            // px high give (1440 + 423) * 9 / 16 = 1047, below 1080, so the height
                            // is 1047. A larger result is capped at the screen height.
                            int targetHeight = (viewPagerWidth + Math.abs(value)) * 9 / 16; // 按16:9计算播放区高度
                            if (targetHeight < screenHeight) {
                                viewPager.resetHorizontalHeight(targetHeight, true);
                            } else {
                                viewPager.resetHorizontalHeight(screenHeight, true);
                            }
                            playParams.width = originParentWidth + Math.abs(value);
                            int h = (originParentWidth + Math.abs(value)) * 9 / 16;
                            if (screenHeight > h) {
                                playParams.height = h;
                            } else {
                                playParams.height = screenHeight;
                            }
                            ll_play_view_parent.setLayoutParams(playParams);
                        }
                    }
                }

            });
            animator.start();
        }
    }

    /**
     * Opens the report in landscape at the right edge, shows its back button and hides the bar.
     * With big set, the panel slides in by animating its right margin from -282 dp to 0 while the
     * player shrinks in 16:9.
     */
    private void showReportPanel(boolean big) {
        ensureCheckReportFragment();
        checkReportFragment.setPortrait(false);
        replaceFragment(R.id.fl_check_report_horizontal, checkReportFragment);
        horizontal_back_btn_new.setVisibility(View.VISIBLE);
        hideHorizontalOperationBar();
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fl_check_report_horizontal.getLayoutParams();
        // At density 3, 282 dp is 846 px. A margin of -846 gives 0 and a margin of 0 gives -846,
        // and both are below 5, so any margin smaller in size than 282 dp plus 5 px starts the
        // slide.
        if (big && (Math.abs(params.rightMargin) - ViewUtil.dp2px(activity, 282)) < 5) {
            final int viewPagerWidth = viewPager.getMeasuredWidth();
            final int originParentWidth = ll_play_view_parent.getMeasuredWidth();
            final int screenHeight = ViewUtil.getScreenHeight(getActivity());
            final int startX = -ViewUtil.dp2px(activity, 282);
            ValueAnimator animator = ValueAnimator.ofInt(startX, 0);
            animator.setDuration(500);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int value = (Integer) valueAnimator.getAnimatedValue();
                    params.setMargins(params.leftMargin, params.topMargin, value, params.bottomMargin);
                    fl_check_report_horizontal.setLayoutParams(params);

                    if (viewPagerWidth > 0) {
                        ViewGroup.LayoutParams playParams = ll_play_view_parent.getLayoutParams();
                        // Example: a parent 2340 px wide and a screen 1080 px high. At value -846
                        // the width is 2340 and 2340 * 9 / 16 = 1316, capped to 1080. At value 0
                        // the width is 1494 and the height is 840.
                        int targetHeight = (viewPagerWidth - Math.abs(startX - value)) * 9 / 16;// 按16:9计算播放区高度
                        if (targetHeight < screenHeight) {
                            viewPager.resetHorizontalHeight(targetHeight, true);
                        } else {
                            viewPager.resetHorizontalHeight(screenHeight, true);
                        }
                        playParams.width = originParentWidth - Math.abs(startX - value);
                        int h = (originParentWidth - Math.abs(startX - value)) * 9 / 16;
                        if (screenHeight > h) {
                            playParams.height = h;
                        } else {
                            playParams.height = screenHeight;
                        }
                        ll_play_view_parent.setLayoutParams(playParams);
                    }
                }
            });
            animator.start();
        }
    }

    public void replaceFragment(int containerViewId, Fragment fragment) {
        // Skips a null fragment or one already visible, and does nothing for hosts that are not a
        // FragmentActivity.
        if (fragment == null) {
            return;
        }
        if (fragment.isVisible()) {
            return;
        }
        if (activity instanceof FragmentActivity) {
            FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
            transaction.replace(containerViewId, fragment);
            // Committing while allowing state loss avoids the exception a plain commit throws
            // after the activity has saved its state.
            transaction.commitAllowingStateLoss();
        }
    }


    private void removeFragment(Fragment fragment) {
        // Null is ignored, and so is a host that is not a FragmentActivity.
        if (fragment == null) {
            return;
        }
        if (activity instanceof FragmentActivity) {
            FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    private void showQualityPopup(View anchor) {
        // Builds the quality list each time it opens, with the current level marked. A choice
        // closes the popup and then asks the presenter to switch quality.
        View popupView = LayoutInflater.from(activity).inflate(R.layout.ys_live_player_quality_list, null);
        RecyclerView rvQuality = popupView.findViewById(R.id.rvQuality);
        rvQuality.setLayoutManager(new LinearLayoutManager(activity));
        QualityListAdapter adapter = new QualityListAdapter(activity,
                presenter.getVideoQualities(), presenter.getVideoLevel(), new QualityListAdapter.OnQualitySelectListener() {
            @Override
            public void onQualitySelected(EZVideoQualityInfo item) {
                qualityPopup.dismiss();
                presenter.setVideoQuality(item);
            }
        });
        rvQuality.setAdapter(adapter);
        qualityPopup = new PopupWindow(popupView);
        qualityPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                qualityPopup = null;
            }
        });
        qualityPopup.setOutsideTouchable(true);
        // The non-null background, together with outside-touchable and focusable, lets touches
        // outside and the back key close the popup.
        qualityPopup.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
        qualityPopup.setFocusable(true);
        int h;
        int w;
        // Measuring with 0 specs, which is the UNSPECIFIED mode, gives the list's natural size.
        // The popup is then sized to exactly that.
        popupView.measure(0, 0);
        h = popupView.getMeasuredHeight();
        w = popupView.getMeasuredWidth();
        qualityPopup.setWidth(w);
        qualityPopup.setHeight(h);
        // Centers the popup over the anchor and lifts it so its bottom sits 8 dp above the
        // anchor's top. Example: anchor 120 by 60, popup 200 by 300 and 8 dp as 24 px give offsets
        // -40 and -384.
        qualityPopup.showAsDropDown(anchor, (anchor.getMeasuredWidth() - w) / 2, -(h + anchor.getMeasuredHeight() + Utils.dip2px(activity, 8)));
    }

    @Override
    public void setPlayerRatio(int width, int height) {
    }

    @Override
    public void updateCapacityView(PlayerDataHolder dataHolder) {
        // A device that reports no talk support gets its talk button disabled, on top of the
        // visibility set just below.
        if (dataHolder.deviceInfo != null && dataHolder.deviceInfo.isSupportTalk() == EZConstants.EZTalkbackCapability.EZTalkbackNoSupport) {
            btnTalk.setEnabled(false);
        }
        btnPtz.setVisibility(dataHolder.supportsPtz() ? View.VISIBLE : View.GONE);
        btnTalk.setVisibility(dataHolder.supportsTalk() ? View.VISIBLE : View.GONE);
        btnPrivacy.setVisibility(dataHolder.supportsPrivacy() ? View.VISIBLE : View.GONE);
        btnLandscapeTalk.setVisibility(dataHolder.supportsTalk() ? View.VISIBLE : View.GONE);
        btnLandscapePtz.setVisibility(dataHolder.supportsPtz() ? View.VISIBLE : View.GONE);
        btnActiveDefense.setVisibility(dataHolder.supportsDefence() ? View.VISIBLE : View.GONE);
        showStorageButton(dataHolder.isReady());

        // The privacy state read here updates the player and the privacy button, but it does not
        // rerun enableButtons.
        presenter.querySceneStatus(new YsCallback<Boolean>() {
            @Override
            public void onNext(Boolean isChecked) {
                applyPrivacyState(isChecked, false);
            }
        });
    }

    public void replacePictureUrl(String tempPath, String remotePath) {
        // Ignored until the report fragment exists.
        if (checkReportFragment != null) {
            checkReportFragment.replacePictureUrl(tempPath, remotePath);
        }
    }

    @Override
    public void updatePtzFragment() {

    }

    @Override
    public void onStopRecord(String path) {
        // Clears every record button in sync, portrait and landscape, in the fragments and in the
        // panels, and takes a frame with captureFrame(false, true). The landscape panel buttons
        // are touched only while their panel's condition holds and they have been inflated.
        btnRecord.setSelected(false);
        horizontal_video_btn.setSelected(false);
        playerView.setRecordTimerVisibility(false);
        presenter.captureFrame(false, true);

        if (talkFragment != null && talkFragment.isVisible()) {
            talkFragment.setRecordSelected(false);
        }

        if (ptzFragment != null && ptzFragment.isVisible()) {
            ptzFragment.setRecordSelected(false);
        }

        if (!presenter.isPortraitMode() && presenter.isVoiceTalking() && talkRecordBtn != null) {
            talkRecordBtn.setSelected(false);
        }

        if (!presenter.isPortraitMode() && presenter.isPrivacyOn() && ptzRecordBtn != null) {
            ptzRecordBtn.setSelected(false);
        }
    }

    @Override
    public void onVoiceTalkSucceed() {
        showTalkFragment();
    }

    @Override
    public void onVoiceTalkFailed(ErrorInfo errorInfo) {
        // Error code 322016 gets a message with the app name. Any other failure uses the mapped
        // message, or a generic talk failure when that is empty.
        if (null != errorInfo && errorInfo.errorCode == 322016) {
            showToast(String.format(getActivity().getResources().getString(R.string.ys_audio_tip), AndroidUtil.getAppName(getActivity())));
        } else {
            String errorStr = ErrorCodeUtil.getErrorMessage(errorInfo);

            if (TextUtils.isEmpty(errorStr)) {
                errorStr = activity.getResources().getString(R.string.ys_voicetalke_fail);
            }
            showToast(errorStr);
        }

        // Re-enables the talk button that showTalkPanel disabled.
        btnTalk.setEnabled(true);
    }

    @Override
    public void onStartRecord() {
        // Mirrors onStopRecord: sets every record button and shows the timer. It takes no frame.
        btnRecord.setSelected(true);
        horizontal_video_btn.setSelected(true);
        playerView.setRecordTimerVisibility(true);

        //更新全对讲录像按钮状态
        if (talkFragment != null && talkFragment.isVisible()) {
            talkFragment.setRecordSelected(true);
        }

        //更新全云台录像按钮状态
        if (ptzFragment != null && ptzFragment.isVisible()) {
            ptzFragment.setRecordSelected(true);
        }

        //更新全屏对讲界面上录像按钮状态
        if (!presenter.isPortraitMode() && presenter.isVoiceTalking() && talkRecordBtn != null) {
            talkRecordBtn.setSelected(true);
        }

        //更新云台全屏界面上录像按钮状态
        if (!presenter.isPortraitMode() && presenter.isPrivacyOn() && ptzRecordBtn != null) {
            ptzRecordBtn.setSelected(true);
        }

    }

    @Override
    public void onCapturePicture(Bitmap bitmap, boolean save) {
        playerView.onCapturePicture(bitmap, save);
    }

    @Override
    public void showCloudStorage(boolean show, int spaceId) {
        if (show) {
            cloudIndex = spaceId;
            tvCloudStatus1.setTag("1");
            tvCloudStatus1.setText(R.string.ys_loading_fail_retry);
            tvCloudStatus1.setVisibility(View.GONE);
            lvCloudRecord1.setVisibility(View.GONE);
            llCloudStorage.setVisibility(View.VISIBLE);
            rvCloudStorage.setVisibility(View.GONE);
        } else {
            llCloudStorage.setVisibility(View.GONE);
        }
    }

    public LivePlayerContract.Presenter getPresenter() {
        return presenter;
    }

    /**
     * Explanation dialog for the microphone. micPermission dismisses it on every outcome.
     */
    TopDialog micDialog;
    /**
     * A microphone grant opens the talk panel. Denial shows the same settings dialog as the
     * storage callbacks, with the microphone message.
     */
    PermissionHelper.PermissionCallback micPermission = new PermissionHelper.PermissionCallback() {
        @Override
        public void onPermissionGranted() {
            if (null != micDialog && micDialog.isShowing()) {
                micDialog.dismiss();
            }
            showTalkPanel();
        }

        @Override
        public void onIndividualPermissionGranted(String[] grantedPermission) {

        }

        @Override
        public void onPermissionDeniedBySystem() {
            new EZDialog.Builder(getActivity())
                    .setTitle("权限申请")
                    .setMessage(getActivity().getResources().getString(R.string.ys_permission_micro))
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (null != micDialog && micDialog.isShowing()) {
                                micDialog.dismiss();
                            }
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                            intent.setData(uri);
                            getActivity().startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (null != micDialog && micDialog.isShowing()) {
                                micDialog.dismiss();
                            }
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();

        }

        @Override
        public void onPermissionDenied() {
            new EZDialog.Builder(getActivity())
                    .setTitle("权限申请")
                    .setMessage(getActivity().getResources().getString(R.string.ys_permission_micro))
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (null != micDialog && micDialog.isShowing()) {
                                micDialog.dismiss();
                            }
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                            intent.setData(uri);
                            getActivity().startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (null != micDialog && micDialog.isShowing()) {
                                micDialog.dismiss();
                            }
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();

        }
    };

    @Override
    public void onProgress(int progress) {
        playerView.onProgress(progress);
    }

    @Override
    public void onSoundClosed() {
        btnSound.setBackgroundResource(R.drawable.ys_vertical_preview_unsound_selector);
        btnLandscapeSound.setBackgroundResource(R.drawable.ys_play_full_soundoff_btn_selector);
    }

    @Override
    public void onSoundOpened() {
        btnSound.setBackgroundResource(R.drawable.ys_vertical_preview_sound_selector);
        btnLandscapeSound.setBackgroundResource(R.drawable.ys_play_full_soundon_btn_selector);
    }

    @Override
    public void onStopVoiceTalk() {
        btnTalk.setEnabled(true);
    }

    @Override
    public void onPlayItemSelected(int position) {
        // Selecting the item already shown does not fire onPageSelected, so position 0 is pushed
        // through onPageChanged by hand. When the pager really moves to 0, onPageChanged runs
        // twice.
        try {
            viewPager.setCurrentItem(position);
            if (position == 0 && viewPager.getCurrentItem() == 0) {
                onPageChanged(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDateLabel(String label) {
    }

    @Override
    public void hideActiveLimit() {
        playerView.hideActiveLimit();
    }

    @Override
    public void onStreamFlow(final String rateStr, final String sizeStr) {
        // Rate and flow are written only in landscape, with the k/s and MB suffixes appended here.
        if (!presenter.isPortraitMode()) {
            play_full_rate_tv.setText(rateStr + "k/s");
            play_full_flow_tv.setText(sizeStr + "MB");
        }
    }

    @OnClick({R2.id.ivDeviceSettings, R2.id.ivBack, R2.id.btnPlay, R2.id.btnSound, R2.id.btnQuality, R2.id.btnFull, R2.id.horizontal_back_btn, R2.id.horizontal_quality_btn, R2.id.talk_btn, R2.id.horizontal_talk_btn, R2.id.capture_btn, R2.id.horizontal_photo_btn, R2.id.record_btn, R2.id.horizontal_video_btn, R2.id.horizontal_ptz_btn, R2.id.ptz_btn, R2.id.horizontal_play_btn, R2.id.privacy_btn, R2.id.llCloudEntry, R2.id.horizontal_sound_btn, R2.id.playback_btn, R2.id.tvActiveHelp, R2.id.btnActive, R2.id.ivCloudDredge, R2.id.tvCloudStatus, R2.id.tvCloudStatus1, R2.id.active_defense_btn, R2.id.tv_check_report_vertical, R2.id.tv_check_report_horizontal, R2.id.horizontal_back_btn_new, R2.id.lin_cloud_back})
    public void onViewClicked(View view) {
        // Central click dispatch for the ButterKnife-bound ids. Portrait and landscape twins share
        // a branch, except record, which reads its own button's selected state.
        int id = view.getId();
        if (id == R.id.ivBack) {
            activity.onBackPressed();
        } else if (id == R.id.btnPlay || id == R.id.horizontal_play_btn) {

            // Play toggles on the presenter's player status. Any status other than playing starts
            // playback with loading shown.
            if (presenter.getPlayerStatus() == EZPlayerStatus.STATUS_PLAYING) {
                presenter.stopRealPlay();
            } else {
                playerView.setPlayButtonVisibility(false);
                showLoading(true);
                btnPlay.setBackgroundResource(R.drawable.ys_vertical_preview_play_selector);
                presenter.startRealPlay();
            }
        } else if (id == R.id.btnSound || id == R.id.horizontal_sound_btn) {
            presenter.toggleSound();
        } else if (id == R.id.btnQuality) {
            showQualityPopup(btnQuality);
        } else if (id == R.id.btnFull) {
            enterFullScreen();
        } else if (id == R.id.horizontal_back_btn) {
            exitFullScreen();
        } else if (id == R.id.horizontal_quality_btn) {
            showQualityPopup(horizontal_quality_btn);
        } else if (id == R.id.talk_btn || id == R.id.horizontal_talk_btn) {
            requestAudioPermission();
        } else if (id == R.id.capture_btn || id == R.id.horizontal_photo_btn) {
            requestCapturePermission();
        } else if (id == R.id.record_btn) {
            if (btnRecord.isSelected()) {
                presenter.stopLocalRecord();
            } else {
                startRecordWithPermission();
            }
        } else if (id == R.id.horizontal_video_btn) {
            if (horizontal_video_btn.isSelected()) {
                presenter.stopLocalRecord();
            } else {
                startRecordWithPermission();
            }
        } else if (id == R.id.horizontal_ptz_btn) {
            showHorizontalPtz();
        } else if (id == R.id.ptz_btn) {
            showPtzFragment();
        } else if (id == R.id.privacy_btn) {
            togglePrivacy();
        } else if (id == R.id.llCloudEntry) {
            // Both cloud entries close the portrait report first and pass the current report
            // picture URLs along.
            hideCheckReportFragment();
            presenter.openCloudEntry(getReportPictureUrls());
        } else if (id == R.id.playback_btn) {
            hideCheckReportFragment();
            presenter.playCloudVideo(true, null, getReportPictureUrls(), 0);
        } else if (id == R.id.tvCloudStatus) {
            if (presenter.getDataHolder().storageState != 2
                    && presenter.getDataHolder().storageState != 1) {
                int recordLimit = presenter.getDataHolder().storageState;
            }
            // A tap reloads the cloud records only while the tag is non-null.
            if (tvCloudStatus.getTag() != null) {
                lvCloudRecord.setVisibility(View.VISIBLE);
                presenter.queryCloudStorage();
            }
        } else if (id == R.id.tvCloudStatus1) {
            // This tag is set to "1" in showCloudStorage. Until then, taps on this text do nothing.
            if (tvCloudStatus1.getTag() != null) {
                lvCloudRecord1.setVisibility(View.VISIBLE);
                presenter.queryCloudSpace();
            }
        } else if (id == R.id.ivDeviceSettings) {
            presenter.openDeviceSettings();
        } else if (id == R.id.tvActiveHelp) {
            presenter.showActiveHelp();
        } else if (id == R.id.btnActive) {
            presenter.checkActivateQuota();
        } else if (id == R.id.ivCloudDredge) {
            presenter.openCloudService();
        } else if (id == R.id.active_defense_btn) {
            // Disabled until onDefenceOpened, onDefenceClosed or enableDefenceButton enables it
            // again, so repeated taps cannot stack toggles.
            btnActiveDefense.setEnabled(false);
            presenter.toggleDefence();
        } else if (id == R.id.tv_check_report_vertical) {
            // An unselected report button, meaning no pictures yet, needs the player to be
            // playing. A selected one opens straight away so the existing report can be continued.
            if (!tv_check_report_vertical.isSelected()) {
                if (presenter != null && presenter.getDataHolder().playerStatus != EZPlayerStatus.STATUS_PLAYING) {
                    ToastUtils.toast(R.string.ys_video_check_report_capture_not_play);
                    return;
                }
            }
            showCheckReportFragment();
        } else if (id == R.id.tv_check_report_horizontal) {
            if (!tv_check_report_horizontal.isSelected()) {
                if (presenter != null && presenter.getDataHolder().playerStatus != EZPlayerStatus.STATUS_PLAYING) {
                    ToastUtils.toast(R.string.ys_video_check_report_capture_not_play);
                    return;
                }
            }
            showReportPanel(true);
        } else if (id == R.id.horizontal_back_btn_new) {
            animateCheckReport(true);
        } else if (id == R.id.lin_cloud_back) {//云存储回看
            // Plays the first storage item with source 2 when the list has one. Otherwise it sends
            // an empty bean with source 3.
            if (!cloudBackAdapter.getItems().isEmpty()) {
                presenter.playCloudVideo(false, cloudBackAdapter.getItems().get(0), getReportPictureUrls(), 2);
            } else {
                CloudVideoBean defaultBean = new CloudVideoBean();
                presenter.playCloudVideo(false, defaultBean, getReportPictureUrls(), 3);
            }
        }

    }

    @Override
    public void showCloudValidView(String expiredTime) {
        ivCloudDredge.setVisibility(View.GONE);
        // Same layout as showCloudExpiredView. With trust 1 only the entry row shows. Any other
        // value shows the renew text, whose last two characters are colored.
        if (presenter.getDataHolder().trust == 1) {
            tvCloudStatus.setTag(null);
            llCloudEntry.setVisibility(View.VISIBLE);
            view_divider_bg.setVisibility(View.VISIBLE);
            ivCloudEntryArrow.setVisibility(View.GONE);
            lvCloudRecord.setVisibility(View.GONE);
            tvCloudStatus.setVisibility(View.GONE);
            rvCloudRecord.setVisibility(View.GONE);
        } else {
            tvCloudStatus.setTag(null);
            llCloudEntry.setVisibility(View.VISIBLE);
            view_divider_bg.setVisibility(View.VISIBLE);
            ivCloudEntryArrow.setVisibility(View.VISIBLE);
            lvCloudRecord.setVisibility(View.GONE);
            tvCloudStatus.setVisibility(View.VISIBLE);
            rvCloudRecord.setVisibility(View.GONE);
            String label = String.format(activity.getResources().getString(R.string.ys_ad_service_renew), expiredTime);
            SpannableString spannableString = new SpannableString(label);
            int textColor = activity.getResources().getColor(R.color.ys_c2);
            spannableString.setSpan(new ForegroundColorSpan(textColor), label.length() - 2, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCloudStatus.setText(spannableString);
        }
    }

    protected void requestPermission(String permission, PermissionHelper.PermissionCallback callback) {
    }

}
