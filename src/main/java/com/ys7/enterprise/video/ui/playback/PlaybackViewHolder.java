/*
 * Drives the on-screen side of recorded-video playback: it binds the layout's widgets, turns
 * gestures on the time bars, the horizontal file lists, the zoom sliders, the calendars and the
 * buttons into calls on PlaybackContract.Presenter, and applies the presenter's callbacks back to
 * the widgets. Most widgets come in a portrait and a landscape pair, and the portrait flag, set
 * only in applyOrientation, decides which one scroll and zoom calls act on. A typical seek is a
 * drag that pauses playback, setTimeOffset with the time under the centre line, then
 * playAtTimeOffset when the drag ends. playMode, selectedDate and the stored day lists pick
 * between the two calendar popups and between selectDate and downloadRecordFile. Capture,
 * recording and check-report capture each request storage permission first, and the presenter
 * field must be set through setPresenter before any listener here fires.
 */
package com.ys7.enterprise.video.ui.playback;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.util.Utils;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.iot_program.SweepingRobotNavigator;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.SingleEditText;
import com.ys7.enterprise.core.ui.widget.TopDialog;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.ui.widget.loading.RealPlayLoadingTextView;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.core.util.CheckReportCaptureSuccessListener;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.core.util.PermissionHelper;
import com.ys7.enterprise.core.util.ScreenOrientationController;
import com.ys7.enterprise.core.util.ToastUtils;
import com.ys7.enterprise.http.response.opensdk.CloudsVideoDay;
import com.ys7.enterprise.http.response.opensdk.LocalVideoDay;
import com.ys7.enterprise.model.CheckReportPictureBean;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.tools.DateTimeUtil;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.video.ui.cloudvideo.CloudVideoBean;
import com.ys7.enterprise.video.ui.playback.adapter.PlaybackFileAdapter;
import com.ys7.enterprise.video.ui.playback.listener.OnFileItemClickListener;
import com.ys7.enterprise.video.ui.playback.widget.EZDefaultItemAnimator;
import com.ys7.enterprise.video.ui.playback.widget.HistoryTimeBar;
import com.ys7.enterprise.video.ui.playback.widget.PlaybackSurfaceView;
import com.ys7.enterprise.video.ui.player.CheckReportFragment;
import com.ys7.enterprise.video.ui.player.CheckReportListener;
import com.ys7.enterprise.video.ui.widget.CalendarPopupWindow;
import com.ys7.enterprise.video.ui.widget.LocalVideoSpeedDialog;
import com.ys7.enterprise.video.ui.widget.NewCalendarPopupWindow;
import com.ys7.enterprise.video.util.AudioPlayUtil;
import com.ys7.enterprise.video.util.CapacityManager;
import com.ys7.enterprise.video.util.EZDateFormat;
import com.ys7.enterprise.video.util.WaterMakUtils;
import com.ys7.enterprise.videoapp.permission.PermissionManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Built by PlaybackActivity, which also forwards lifecycle and input to it through onActivityStop,
 * onResume, release, handleKeyDown, handleZoomBarTouch and applyOrientation; nothing here
 * registers for those events itself.
 */
public class PlaybackViewHolder implements PlaybackContract.View {
    /**
     * Milliseconds the capture preview stays on screen in onCapturePicture before it is hidden and
     * its bitmap cleared.
     */
    private static final int CAPTURE_FLASH_DURATION = 4000;

    @BindView(R2.id.flContainer)
    FrameLayout flContainer;
    @BindView(R2.id.playback_time_left_iv)
    ImageView ivPlayTimeLeft;
    @BindView(R2.id.play_button)
    ImageButton ibPlay;
    @BindView(R2.id.zoom_button)
    ImageButton ibZoom;
    @BindView(R2.id.record_button)
    ImageButton ibRecordPortrait;
    @BindView(R2.id.sound_button)
    ImageButton ibSoundPortrait;
    @BindView(R2.id.zoom_button_landscape)
    ImageButton ibZoomLandscape;
    @BindView(R2.id.fullscreen_button)
    ImageButton ibFullScreen;
    @BindView(R2.id.capture_button)
    ImageButton ibCapture;
    @BindView(R2.id.backward_button)
    ImageButton ibBackward;
    @BindView(R2.id.play_button_landscape)
    ImageButton ibPlayLandscape;
    @BindView(R2.id.record_button_landscape)
    ImageButton ibRecordLandscape;
    @BindView(R2.id.sound_button_landscape)
    ImageButton ibSoundLandscape;
    @BindView(R2.id.backward_button_landscape)
    ImageButton ibBackwardLandscape;
    @BindView(R2.id.playback_time_right_iv)
    ImageView ivPlayTimeRight;
    /**
     * Holds the player surface plus the landscape-only controls used here: the horizontal
     * check-report button, its sliding panel container and the panel's back button.
     */
    @BindView(R2.id.playbackSurfaceView)
    PlaybackSurfaceView playbackSurfaceView;
    @BindView(R2.id.tvFailure)
    TextView tvFailure;
    @BindView(R2.id.tvRecordTimer)
    TextView tvRecordTimer;
    @BindView(R2.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R2.id.tvLoading)
    RealPlayLoadingTextView tvLoading;
    @BindView(R2.id.tvDate)
    TextView tvDate;
    /**
     * Bound only so ButterKnife can wire its click; a tap opens one of the two calendar popups in
     * onClick.
     */
    @BindView(R2.id.time_layout)
    View viewTimeSelector;
    @BindView(R2.id.viewIndicator)
    View viewIndicator;
    @BindView(R2.id.viewCloudBar)
    View viewCloudBar;
    @BindView(R2.id.landscapeListView)
    RecyclerView landscapeListView;
    @BindView(R2.id.mCloudListView)
    RecyclerView mCloudListView;
    /**
     * Both time bars always receive the same files, dates and zoom factor, so switching
     * orientation only changes which one is scrolled.
     */
    @BindView(R2.id.portraitTimeBar)
    HistoryTimeBar portraitTimeBar;
    @BindView(R2.id.landscapeTimeBar)
    HistoryTimeBar landscapeTimeBar;
    /**
     * Both zoom bars run from 0 to 1000 after initZoomBar; progress maps exponentially onto the
     * time bar factor through zoomBase.
     */
    @BindView(R2.id.mZoomBar)
    SeekBar mZoomBar;
    @BindView(R2.id.mZoomBarLandscape)
    SeekBar mZoomBarLandscape;
    /**
     * ivCapture, flCapture and ivCaptureWatermark form the capture preview shown by
     * onCapturePicture; tapping ivCapture opens the album.
     */
    @BindView(R2.id.ivCapture)
    ImageView ivCapture;
    @BindView(R2.id.flCapture)
    View flCapture;
    @BindView(R2.id.ivCaptureWatermark)
    ImageView ivCaptureWatermark;
    @BindView(R2.id.tvLandscapeTime)
    TextView tvLandscapeTime;
    @BindView(R2.id.tv_check_report_vertical)
    TextView tv_check_report_vertical;
    @BindView(R2.id.buttonSpeed)
    TextView buttonSpeed;
    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    /**
     * Created lazily by ensureCheckReportFragment and then reused; the same instance moves between
     * flContainer in portrait and the landscape panel, with setPortrait recording where it was
     * last placed.
     */
    private CheckReportFragment checkReportFragment;

    /**
     * Starts locked to portrait with the sensor off; enterFullScreen and exitFullScreen turn the
     * sensor on just long enough to request a new orientation.
     */
    private ScreenOrientationController orientationController;

    /**
     * Pixel values fixed in the constructor and read lazily by the item decorations and
     * scrollCloudListTo; padding the end items by them lets even the first and last item reach the
     * centre line.
     */
    private int portraitHalfWidth;
    private int landscapeHalfHeight;
    private int scrollOffsetPx;
    /**
     * Supplied by the fragment's openCapture callback; startReportCapture hands the grabbed bitmap
     * to it 600 ms later.
     */
    private CheckReportCaptureSuccessListener captureSuccessListener;
    CalendarPopupWindow calendarPopup;
    NewCalendarPopupWindow newCalendarPopup;
    /**
     * Two dp converted to pixels in initRecyclerViews; used as the gap on each side of inner list
     * items.
     */
    private int itemSpacing;
    private LinearLayoutManager cloudLayoutManager;
    private LinearLayoutManager landscapeLayoutManager;
    private PlaybackFileAdapter cloudAdapter;
    private PlaybackFileAdapter landscapeAdapter;
    /**
     * Written by the list scroll listeners during a finger drag: the adapter index under the
     * centre line and how far across it the centre sits, from 0.0 at its left edge towards 1.0.
     */
    private int selectedItemIndex = 0;
    private double selectedItemOffset = 0;
    /**
     * The last target passed to scrollCloudListTo, replayed by applyOrientation so the newly shown
     * list lands on the same spot.
     */
    private int itemIndex = 0;
    private double itemFraction = 0;
    /**
     * True between the first ACTION_MOVE and ACTION_UP or ACTION_CANCEL on either list; the scroll
     * listeners seek only while it is set.
     */
    private boolean touchScrolling = false;
    private long touchDownTime = 0;
    private float touchDownX;
    LocalVideoSpeedDialog speedDialog;

    /**
     * Changed only in applyOrientation from the new configuration; every method that has a
     * portrait/landscape pair reads it to pick the active widget.
     */
    private boolean portrait = true;
    /**
     * Set by setReportMode; while true the landscape check-report button stays hidden when
     * entering full screen.
     */
    boolean reportMode = false;

    //设备信息
    String deviceSerial;
    int channelNo;
    private PlaybackActivity activity;
    PlaybackContract.Presenter presenter;
    /**
     * Per-step ratio of the zoom mapping, computed once in initZoomBar so that progress 0 gives
     * the maximum factor and progress 1000 the minimum.
     */
    private double zoomBase;
    /**
     * Guards startReportCapture so a second request during the 600 ms delivery delay is ignored.
     */
    private boolean capturing = false;
    private List<CloudsVideoDay> cloudVideoDays;
    private List<LocalVideoDay> localVideoDays;
    public TopDialog permissionDialog;
    /**
     * The day being browsed; null until a date is chosen or a default of now is filled in, and
     * setSelectedDate keeps the next-day arrow in step with it.
     */
    private Date selectedDate;
    /**
     * The timeFrom value from the presenter; 2 and 3 switch to the new calendar popup, cloud
     * backup date queries and downloadRecordFile instead of selectDate.
     */
    int playMode;
    /**
     * End time of the requested range, stored by showCloudPlaybackRange and passed along to
     * downloadRecordFile and the previous/next day calls.
     */
    long playbackTimeMillis;

    /**
     * Order matters: speedDialog must exist before initClickListeners attaches to it, and
     * ButterKnife.bind must run before any init method touches a bound view.
     */
    public PlaybackViewHolder(PlaybackActivity activity, CapacityManager capacityManager) {
        speedDialog = new LocalVideoSpeedDialog(activity);
        this.activity = activity;
        ButterKnife.bind(this, activity);
        // The created presenter is not stored here; the presenter field is filled only through
        // setPresenter, and the init methods below only register listeners that read it later.
        new PlaybackPresenter(this, capacityManager);
        initLoadingHint();
        initTimeBars();
        initRecyclerViews();
        initZoomBar();
        // Rewind stays off until onPlaybackStarted or onPlaybackFinished turns it on.
        setBackwardEnabled(false);
        initClickListeners();
        orientationController = new ScreenOrientationController(activity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        orientationController.disableSensorOrientation();

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // These halves are the centre lines the lists align to: half the screen's shorter side in
        // portrait and half its longer side, the landscape width, in landscape.
        portraitHalfWidth = Math.min(dm.widthPixels, dm.heightPixels) / 2;
        landscapeHalfHeight = Math.max(dm.widthPixels, dm.heightPixels) / 2;
        // A one-dp nudge added to scroll targets in scrollCloudListTo when applyOffset is false.
        scrollOffsetPx = Utils.dip2px(activity, 1);
    }


    /**
     * 初始化时间轴加载状态
     */
    private void initLoadingHint() {
        // Sets the hint text the loading view shows while a stream is being opened.
        tvLoading.setLoadingHint(activity.getResources().getString(R.string.ys_player_hint));
    }

    private void initClickListeners() {
        buttonSpeed.setOnClickListener(v -> speedDialog.show());
        speedDialog.setOnSelectListener(new LocalVideoSpeedDialog.OnSelectListener() {
            @Override
            public void onSpeedSelected(EZConstants.EZPlaybackRate speed) {
                // Maps the chosen rate to the button label, with 1x shown as the plain speed
                // label; any other rate keeps the old label but is still passed to the presenter
                // below.
                if (speed == EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_16)
                    buttonSpeed.setText("16倍");
                else if (speed == EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_8)
                    buttonSpeed.setText("8倍");
                else if (speed == EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_4)
                    buttonSpeed.setText("4倍");
                else if (speed == EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_2)
                    buttonSpeed.setText("2倍");
                else if (speed == EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1)
                    buttonSpeed.setText("倍速");
                presenter.setPlaybackRate(speed);
            }
        });

        tv_check_report_vertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCheckReportPortrait();
            }
        });
        // If the fragment was last shown in portrait it goes back to flContainer, otherwise the
        // landscape panel slides in; the button labels are refreshed either way.
        playbackSurfaceView.tv_check_report_horizontal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkReportFragment != null && checkReportFragment.isPortrait()) {
                    showCheckReportPortrait();
                } else {
                    showCheckReportLandscape(true);
                }
                updateCheckReportButtons(true);
            }
        });
        // Slides the panel out without leaving full screen, since callback is false.
        playbackSurfaceView.back_button_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCheckReportPanel(false);
                updateCheckReportButtons(true);
            }
        });
    }

    /**
     * showFragment returns early when the fragment is already visible, so repeated taps do not
     * stack transactions.
     */
    final void showCheckReportPortrait() {
        ensureCheckReportFragment();
        checkReportFragment.setPortrait(true);
        showFragment(R.id.flContainer, checkReportFragment);
    }


    /**
     * 初始化时间轴
     */
    private void initTimeBars() {
        // One listener serves both bars, so portrait and landscape scrolls behave the same and
        // share presenter state.
        HistoryTimeBar.OnScrollListener timeBarListener = new HistoryTimeBar.OnScrollListener() {
            @Override
            public void onTimeScrolled(HistoryTimeBar bar, long time, long timeWithZero) {
                // Only a paused player takes the scrolled time as the new offset; onScrollStart
                // pauses first, so a user drag reaches this branch.
                if (!presenter.isPlaying()) {
                    showPlaybackTime(time);
                    presenter.setTimeOffset(time);
                }
            }

            @Override
            public void onScrollEnd(HistoryTimeBar bar) {
                tvLandscapeTime.setVisibility(View.GONE);
                // Plays from whatever offset the scroll left behind, with the same false flag the
                // calendar's same-day path uses.
                presenter.playAtTimeOffset(false);
            }

            @Override
            public void onScrollStart(HistoryTimeBar bar) {
                if (presenter.isPlaying()) {
                    presenter.pausePlayback();
                }
                // The floating time label is used only in landscape, where the date text is not
                // visible.
                if (!portrait) {
                    tvLandscapeTime.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScaleStart(HistoryTimeBar bar) {
            }

            @Override
            public void onScaleEnd(HistoryTimeBar bar) {
            }
        };

        portraitTimeBar.setOnScrollListener(timeBarListener);
        landscapeTimeBar.setOnScrollListener(timeBarListener);
    }

    private void initRecyclerViews() {
        // Pads each item by itemSpacing on both sides except the outer edges: with
        // portraitHalfWidth 540 and spacing 5, item 0 gets left 540 and right 5, the last item
        // right 540, and a one-item list 540 on both sides.
        RecyclerView.ItemDecoration portraitDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int count = state.getItemCount();
                int left = position == 0 ? portraitHalfWidth : itemSpacing;
                int right = position == count - 1 ? portraitHalfWidth : itemSpacing;
                outRect.set(left, 0, right, 0);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                c.drawColor(Color.TRANSPARENT);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            }
        };

        // Same padding as the portrait list but using landscapeHalfHeight, the half of the
        // screen's longer side.
        RecyclerView.ItemDecoration landscapeDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                int count = state.getItemCount();
                int left = position == 0 ? landscapeHalfHeight : itemSpacing;
                int right = position == count - 1 ? landscapeHalfHeight : itemSpacing;
                outRect.set(left, 0, right, 0);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // Fills the landscape list with black behind its items on every draw.
                c.drawColor(Color.BLACK);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            }
        };

        // Converts a finger scroll of the portrait list into a seek time on the presenter.
        RecyclerView.OnScrollListener cloudScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    // Only finger-driven scrolls seek. The scrollBy and smoothScrollBy calls from
                    // scrollCloudListTo also fire onScrolled and must not feed back into a seek.
                    if (!touchScrolling) {
                        return;
                    }

                    int firstIndex = cloudLayoutManager.findFirstVisibleItemPosition();
                    int center = recyclerView.getWidth() / 2;
                    int childCount = recyclerView.getChildCount();
                    // Scans the children from the right and stops at the first whose left edge is
                    // at or left of centre, which is the item under the centre line. Example:
                    // width 1080 gives centre 540; a child at left 500 with width 200 gives offset
                    // (540-500)/200 = 0.2.
                    for (int i = childCount - 1; i > -1; --i) {
                        View child = recyclerView.getChildAt(i);
                        if (child.getLeft() <= center) {
                            selectedItemIndex = firstIndex + i;
                            selectedItemOffset = (center - child.getLeft()) / (double)child.getWidth();
                            break;
                        }
                    }

                    // Interpolates inside the item's recording: start 10:00:00 and stop 10:10:00
                    // span 600000 ms, so offset 0.2 seeks to 10:02:00.
                    CloudVideoBean bean = presenter.getCloudVideos().get(selectedItemIndex);
                    long startTime = bean.recordFile.getStartTime().getTimeInMillis();
                    long seekTime = (long) (startTime + (bean.recordFile.getStopTime().getTimeInMillis() - startTime) * selectedItemOffset);
                    presenter.setTimeOffset(seekTime);
                    showPlaybackTime(seekTime);

                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        };

        // Same centre-line lookup as the portrait listener, but it also shows the floating
        // landscape time label while dragging.
        RecyclerView.OnScrollListener landscapeScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    if (!touchScrolling) {
                        return;
                    }

                    int firstIndex = landscapeLayoutManager.findFirstVisibleItemPosition();
                    tvLandscapeTime.setVisibility(View.VISIBLE);

                    int center = recyclerView.getWidth() / 2;
                    int childCount = recyclerView.getChildCount();
                    for (int i = childCount - 1; i > -1; --i) {
                        View child = recyclerView.getChildAt(i);
                        if (child.getLeft() <= center) {
                            selectedItemIndex = firstIndex + i;
                            selectedItemOffset = (center - child.getLeft()) / (double)child.getWidth();
                            break;
                        }
                    }

                    CloudVideoBean bean = presenter.getCloudVideos().get(selectedItemIndex);
                    long startTime = bean.recordFile.getStartTime().getTimeInMillis();
                    long seekTime = (long) (startTime + (bean.recordFile.getStopTime().getTimeInMillis() - startTime) * selectedItemOffset);
                    presenter.setTimeOffset(seekTime);
                    showPlaybackTime(seekTime);

                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        };

        // Shared by both lists; it only records drag state and always returns false, so the
        // RecyclerView still handles the scroll itself.
        RecyclerView.OnItemTouchListener touchListener = new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                int action = e.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    // Time and x of the press are kept to tell a deliberate drag from a tap or a
                    // fling when the finger lifts.
                    touchDownTime = System.currentTimeMillis();
                    touchDownX = e.getX();
                } else if (action == MotionEvent.ACTION_MOVE) {
                    // Setting this on the first move is what lets the scroll listeners start
                    // seeking.
                    touchScrolling = true;
                    // A move more than 300 ms after touch-down counts as a deliberate drag and
                    // calls presenter.pausePlayback().
                    if (System.currentTimeMillis() - touchDownTime > 300)
                    {
                        presenter.pausePlayback();
                    }
                } else if (action == MotionEvent.ACTION_UP) {
                    touchScrolling = false;
                    tvLandscapeTime.setVisibility(View.GONE);
                    // Playback moves to the dragged time only for a drag that lasted over 300 ms
                    // and moved at least 20 px sideways. Short taps and small moves leave it as it is.
                    if (System.currentTimeMillis() - touchDownTime > 300 && Math.abs(touchDownX - e.getX()) >= 20 ) {
                        presenter.playAtTimeOffset(true);
                    }
                } else if (action == MotionEvent.ACTION_CANCEL) {
                    // A cancelled gesture clears the drag state but does not call
                    // playAtTimeOffset, so any offset set during the drag is left unplayed.
                    touchScrolling = false;
                    tvLandscapeTime.setVisibility(View.GONE);
                }

                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        };

        // Tapping a file starts it only when it is not already the presenter's current position,
        // so re-tapping the playing item does nothing.
        OnFileItemClickListener fileClickListener = index -> {
            if (presenter.getCurrentPosition() != index){
                presenter.playCloudVideoAt(index,true);
            }
        };

        itemSpacing = Utils.dip2px(activity, 2);

        // The boolean separates the portrait adapter from the landscape one; both share the same
        // click listener and receive the same file lists.
        cloudAdapter = new PlaybackFileAdapter(activity, true, fileClickListener);
        mCloudListView.setAdapter(cloudAdapter);
        cloudLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        mCloudListView.setLayoutManager(cloudLayoutManager);
        mCloudListView.setItemAnimator(new EZDefaultItemAnimator());
        mCloudListView.addOnScrollListener(cloudScrollListener);
        mCloudListView.addOnItemTouchListener(touchListener);

        landscapeAdapter = new PlaybackFileAdapter(activity, false, fileClickListener);
        landscapeListView.setAdapter(landscapeAdapter);
        landscapeLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        landscapeListView.setLayoutManager(landscapeLayoutManager);
        landscapeListView.setItemAnimator(new EZDefaultItemAnimator());
        landscapeListView.addOnScrollListener(landscapeScrollListener);
        landscapeListView.addOnItemTouchListener(touchListener);

        // The decorations read portraitHalfWidth and landscapeHalfHeight, which the constructor
        // assigns only after initRecyclerViews returns; posting delays adding them until the
        // queued runnable runs.
        mCloudListView.post(new Runnable() {
            @Override
            public void run() {
                mCloudListView.addItemDecoration(portraitDecoration);
                landscapeListView.addItemDecoration(landscapeDecoration);
            }
        });
    }

    /**
     * 初始化scale bar
     */
    private void initZoomBar() {
        // Progress p maps to factor max * zoomBase^p. With min 1 and max 1000, zoomBase =
        // 0.001^0.001, p 0 gives 1000, p 1000 gives 1 and p 500 gives 1000 * 0.001^0.5, about 31.
        zoomBase = Math.pow((double)portraitTimeBar.getMinFactor() / portraitTimeBar.getMaxFactor(), 0.001);
        mZoomBar.setMax(1000);
        mZoomBarLandscape.setMax(1000);

        SeekBar.OnSeekBarChangeListener zoomListener = new SeekBar.OnSeekBarChangeListener() {
            // Tri-state for the current drag: null until the first change decides, true when the
            // drag is accepted, false when it is rejected.
            private Boolean verticalDrag;
            private int startProgress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    if (verticalDrag == null) {
                        // The first change of a drag decides: a move of less than max/8, 125
                        // steps, is accepted. Example: start 400 and first progress 700 differ by
                        // 300, so the drag is rejected and the thumb snaps back to 400.
                        verticalDrag = Math.abs(progress - startProgress) < (seekBar.getMax() / 8);
                    }

                    if (verticalDrag) {
                        seekBar.setThumb(activity.getResources().getDrawable(R.drawable.image_slide_vertical_sel));
                        // The factor is applied only when it differs from the current one, and
                        // always to both bars so they stay at the same zoom.
                        int factor = (int)(portraitTimeBar.getMaxFactor() * Math.pow(zoomBase, progress));
                        if (factor != portraitTimeBar.getFactor()) {
                            portraitTimeBar.setFactor(factor);
                            landscapeTimeBar.setFactor(factor);
                        }
                    } else {
                        seekBar.setThumb(activity.getResources().getDrawable(R.drawable.image_slide_vertical_normal));
                        // Resetting the progress from code reports fromUser as false, so this does
                        // not re-enter the zoom branch.
                        seekBar.setProgress(startProgress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Cleared at each touch start so every drag is judged afresh against its own
                // starting progress.
                verticalDrag = null;
                startProgress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBar.setThumb(activity.getResources().getDrawable(R.drawable.image_slide_vertical_normal));
            }
        };

        mZoomBar.setOnSeekBarChangeListener(zoomListener);
        mZoomBarLandscape.setOnSeekBarChangeListener(zoomListener);
    }

    /**
     * Turns the sensor on just long enough for the controller to switch to landscape; the widget
     * swap itself happens in applyOrientation once the new configuration arrives.
     */
    private void enterFullScreen() {
        ImmersionBar.hideStatusBar(activity.getWindow());
        orientationController.enableSensorOrientation();
        orientationController.landscape();
        orientationController.disableSensorOrientation(false);

        if (reportMode) {
            playbackSurfaceView.tv_check_report_horizontal.setVisibility(View.GONE);
        }else {
            playbackSurfaceView.tv_check_report_horizontal.setVisibility(View.VISIBLE);
        }

        // The fragment is taken out of whichever container held it, so the landscape panel starts
        // empty until the horizontal button is tapped.
        removeFragment(checkReportFragment);
    }

    private void exitFullScreen() {
        ImmersionBar.showStatusBar(activity.getWindow());
        orientationController.enableSensorOrientation();
        orientationController.portrait();
        orientationController.disableSensorOrientation(false);

        // Hides the landscape-only report pieces; the panel container is only hidden, its right
        // margin stays as the last slide left it.
        playbackSurfaceView.tv_check_report_horizontal.setVisibility(View.GONE);
        playbackSurfaceView.fl_check_report_horizontal.setVisibility(View.GONE);
        playbackSurfaceView.back_button_new.setVisibility(View.GONE);

        removeFragment(checkReportFragment);
    }

    /**
     * Shows an explanation dialog when storage access is not yet granted, then requests it either
     * way; every callback path dismisses that dialog if it is still showing.
     */
    private void startRecordWithPermission() {
        boolean isPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if(!isPermission) {
            permissionDialog = TopDialog.show(getActivity(), getActivity().getResources().getString(R.string.permission_storage_title),
                    getActivity().getResources().getString(R.string.permission_storage_desc));
        }
        activity.requestRecordPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionHelper.PermissionCallback() {

            @Override
            public void onPermissionGranted() {
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
                // The granted path only calls presenter.startLocalRecord().
                presenter.startLocalRecord();
            }

            @Override
            public void onPermissionDenied() {
                // Both denial callbacks show the same non-cancellable dialog offering the system
                // settings page or cancel.
                EZDialog.Builder builder = new EZDialog.Builder(getActivity());
                builder.setTitle("权限申请")
                        .setMessage(activity.getResources().getString(R.string.ys_permission_storage))
                        //点击跳转设置界面
                        .setPositiveButton("去设置", (dialog, which) -> {
                            if (permissionDialog != null && permissionDialog.isShowing()) {
                                permissionDialog.dismiss();
                            }
                            dialog.dismiss();
                            // Opens this app's detail page in system settings so the user can
                            // grant storage access by hand.
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        })
                        .setNegativeButton(R.string.ys_cancel, (dialog, which) -> {
                            if (permissionDialog != null && permissionDialog.isShowing()) {
                                permissionDialog.dismiss();
                            }
                            dialog.dismiss();
                        })
                        .setCancelable(false)
                        .create()
                        .show();
            }

            @Override
            public void onPermissionDeniedBySystem() {
                EZDialog.Builder builder = new EZDialog.Builder(getActivity());
                builder.setTitle("权限申请")
                        .setMessage(activity.getResources().getString(R.string.ys_permission_storage))
                        //点击跳转设置界面
                        .setPositiveButton("去设置", (dialog, which) -> {
                            if (permissionDialog != null && permissionDialog.isShowing()) {
                                permissionDialog.dismiss();
                            }
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        })
                        .setNegativeButton(R.string.ys_cancel, (dialog, which) -> {
                            if (permissionDialog != null && permissionDialog.isShowing()) {
                                permissionDialog.dismiss();
                            }
                            dialog.dismiss();
                        })
                        .setCancelable(false)
                        .create()
                        .show();
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {

            }
        });
    }

    /**
     * Builds a fresh popup each time from selectedDate and playMode, then loads the marks for days
     * that have recordings.
     */
    private void showCalendarPopup() {
        calendarPopup = new CalendarPopupWindow(
                activity, activity.getWindow().getDecorView(), selectedDate, false, playMode);
        calendarPopup.setOnCalendarSelectDayClickListener(new CalendarPopupWindow.OnCalendarSelectDayClickListener() {
            @Override
            public void onCalendarSelectDayClick(PopupWindow calendar, Date date, int hourOfDay, int minute) {
                calendar.dismiss();
                // Picking the day already shown seeks within it directly; any other day becomes
                // the selected date and its recordings are loaded from scratch.
                if (selectedDate != null && DateTimeUtil.isSameDay(selectedDate, date)) {
                    Calendar c = Calendar.getInstance();
                    c.setTime(date);
                    c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    c.set(Calendar.MINUTE, minute);
                    presenter.setTimeOffset(c.getTimeInMillis());
                    presenter.playAtTimeOffset(false);
                } else {
                    setSelectedDate(date);
                    Calendar c = DateTimeUtil.toCalendar(date);
                    c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    c.set(Calendar.MINUTE, minute);
                    // Modes 2 and 3 load the chosen day through downloadRecordFile, with
                    // playbackTimeMillis as the end time; other modes go through selectDate.
                    if (playMode != 2 && playMode != 3) {
                        presenter.selectDate(c.getTime(), true);
                    } else {
                        presenter.downloadRecordFile(c.getTime(), playbackTimeMillis, deviceSerial, channelNo, true);
                    }
                }
            }
        });
        // Reloads day marks whenever the popup pages to another month.
        calendarPopup.setOnDisplayedMonthChangeListener(new CalendarPopupWindow.OnDisplayedMonthChange() {
            @Override
            public void onMonthDisplayed(Date month) {
                // The query start is the first day of the displayed month at 00:00:00.
                Calendar startCal = Calendar.getInstance();
                startCal.setTime(month);
                int firstDay = startCal.getActualMinimum(Calendar.DATE);
                int lastDay = startCal.getActualMaximum(Calendar.DATE);
                startCal.set(Calendar.DATE, firstDay);
                startCal.set(Calendar.HOUR_OF_DAY, 0);
                startCal.set(Calendar.MINUTE, 0);
                startCal.set(Calendar.SECOND, 0);
                Calendar endCal = Calendar.getInstance();
                endCal.set(Calendar.DATE, Math.min(lastDay, 30));
                endCal.set(Calendar.HOUR_OF_DAY, 23);
                endCal.set(Calendar.MINUTE, 59);
                endCal.set(Calendar.SECOND, 59);
                // Modes 2 and 3 query the cloud backup dates. Other modes query the cloud video
                // days when presenter.isCloudMode(), or search the month's days otherwise.
                if (playMode == 2 || playMode == 3) {
                    presenter.queryCloudBackupDates(channelNo, deviceSerial, startCal, endCal);
                }else {
                    if (presenter.isCloudMode()){
                        presenter.getCloudsVideoDays(channelNo, deviceSerial);
                    }else {
                        loadMonthDays(month);
                    }
                }
            }
        });
        // Initial marks come either from the cloud video days or from searching the current and
        // previous month.
        if (presenter.isCloudMode()){
            presenter.getCloudsVideoDays(channelNo, deviceSerial);
        }else {
            loadCurrentAndPreviousMonth();
        }
    }

    /**
     * Used for modes 2 and 3; the initial marks come from the stored localVideoDays for
     * selectedDate's month, and paging months only queries backup dates.
     */
    private void showNewCalendarPopup() {
        newCalendarPopup = new NewCalendarPopupWindow(
                activity, activity.getWindow().getDecorView(), selectedDate);
        newCalendarPopup.setOnCalendarSelectDayClickListener(new NewCalendarPopupWindow.OnCalendarSelectDayClickListener() {
            @Override
            public void onCalendarSelectDayClick(PopupWindow calendar, Date date, int hourOfDay, int minute) {
                calendar.dismiss();
                // Same-day picks seek at once; other days reload as in showCalendarPopup.
                if (selectedDate != null && DateTimeUtil.isSameDay(selectedDate, date)) {
                    Calendar c = Calendar.getInstance();
                    c.setTime(date);
                    c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    c.set(Calendar.MINUTE, minute);
                    presenter.setTimeOffset(c.getTimeInMillis());
                    presenter.playAtTimeOffset(false);
                } else {
                    setSelectedDate(date);
                    Calendar c = DateTimeUtil.toCalendar(date);
                    c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    c.set(Calendar.MINUTE, minute);
                    if (playMode != 2 && playMode != 3) {
                        presenter.selectDate(c.getTime(), true);
                    } else {
                        presenter.downloadRecordFile(c.getTime(), playbackTimeMillis, deviceSerial, channelNo, true);
                    }
                }
            }
        });
        newCalendarPopup.setOnDisplayedMonthChangeListener(new NewCalendarPopupWindow.OnDisplayedMonthChange() {
            @Override
            public void onMonthDisplayed(Date month) {
                Calendar startCal = Calendar.getInstance();
                startCal.setTime(month);
                int firstDay = startCal.getActualMinimum(Calendar.DATE);
                int lastDay = startCal.getActualMaximum(Calendar.DATE);
                startCal.set(Calendar.DATE, firstDay);
                startCal.set(Calendar.HOUR_OF_DAY, 0);
                startCal.set(Calendar.MINUTE, 0);
                startCal.set(Calendar.SECOND, 0);
                Calendar endCal = Calendar.getInstance();
                // The end bound comes from Calendar.getInstance() as created, with no fields
                // changed.
                presenter.queryCloudBackupDates(channelNo, deviceSerial, startCal, endCal);
            }
        });
        markNewCalendarDays(newCalendarPopup, selectedDate);
    }

    /**
     * Shows the landscape container, places the fragment there, and with showAnim slides the panel
     * in from the right edge.
     */
    final void showCheckReportLandscape(boolean showAnim) {
        playbackSurfaceView.fl_check_report_horizontal.setVisibility(View.VISIBLE);
        ensureCheckReportFragment();
        checkReportFragment.setPortrait(false);
        showFragment(R.id.fl_check_report_horizontal, checkReportFragment);
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) playbackSurfaceView.fl_check_report_horizontal.getLayoutParams();
        if (showAnim) {
            // The slide runs while the right margin's size is below 282 dp plus 5 px; a hidden
            // panel at -282 dp gives 0, which passes.
            if (Math.abs(layoutParams.rightMargin) - ViewUtil.dp2px(activity, 282) < 5) {
                final int valueFrom = -ViewUtil.dp2px(activity, 282);
                final int valueTo = 0;
                // Animates the right margin from -282 dp to 0 over 500 ms. The value passed to
                // moveLandscapeControls is 0 at -282 dp, 0.5 at -141 dp and 1 at 0, and the back
                // button appears only at the end.
                ValueAnimator animator = ValueAnimator.ofInt(valueFrom, valueTo);
                animator.setDuration(500);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (int) animation.getAnimatedValue();
                        layoutParams.setMargins(layoutParams.leftMargin,
                                layoutParams.topMargin,
                                value,
                                layoutParams.bottomMargin);
                        playbackSurfaceView.fl_check_report_horizontal.setLayoutParams(layoutParams);
                        playbackSurfaceView.moveLandscapeControls(1.0f - value * 1.0f / valueFrom);
                        if (value == valueTo) {
                            playbackSurfaceView.back_button_new.setVisibility(View.VISIBLE);
                        }
                    }
                });
                animator.start();
            }
        }
    }

    /**
     * Slides the panel out only when it is fully open, margin 0; the controls progress runs from 1
     * down to 0. With callback true, full screen is left once the slide reaches -282 dp.
     */
    private void hideCheckReportPanel(boolean callback) {
        playbackSurfaceView.back_button_new.setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) playbackSurfaceView.fl_check_report_horizontal.getLayoutParams();

        if (layoutParams.rightMargin == 0) {
            final int valueFrom = 0;
            final int valueTo = -ViewUtil.dp2px(activity, 282);
            ValueAnimator animator = ValueAnimator.ofInt(valueFrom, valueTo);
            animator.setDuration(500);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    layoutParams.setMargins(layoutParams.leftMargin,
                            layoutParams.topMargin,
                            value,
                            layoutParams.bottomMargin);

                    playbackSurfaceView.fl_check_report_horizontal.setLayoutParams(layoutParams);
                    playbackSurfaceView.setLandscapeControlsProgress(1.0f - value * 1.0f / valueTo);
                    if (value == valueTo && callback) {
                        exitFullScreen();
                    }
                }
            });
            animator.start();
        }
    }

    /**
     * Builds the fragment once with the presenter's serial and channel as string arguments and a
     * listener that links its collapse and capture requests back here.
     */
    private void ensureCheckReportFragment() {
        if (checkReportFragment == null) {
            checkReportFragment = new CheckReportFragment();
            Bundle bundle = new Bundle();
            bundle.putString("EX_DEVICE_SERIAL", presenter.getDeviceSerial());
            bundle.putString("EX_CAMERA_NO", String.valueOf(presenter.getChannelNo()));
            checkReportFragment.setArguments(bundle);
            checkReportFragment.setListener(new CheckReportListener() {
                // Collapses the panel wherever the fragment currently sits, whatever state is
                // passed, then refreshes the button labels.
                @Override
                public void setExpanded(boolean state) {
                    if (checkReportFragment.isPortrait()) {
                        removeFragment(checkReportFragment);
                    } else {
                        hideCheckReportPanel(false);
                    }
                    updateCheckReportButtons(true);
                }

                @Override
                public void openCapture(CheckReportCaptureSuccessListener listener) {
                    // The listener is stored before the capture starts because the bitmap is
                    // delivered to it later from a delayed runnable.
                    captureSuccessListener = listener;
                    startReportCapture();
                }
            });
        }
    }

    /**
     * Marks the days of month that have local video: each entry with hasVideo parsed as yyyy-MM-dd
     * adds its day of month when its year and month match. Example: day 5 of the shown month adds
     * 5, day 5 of another month is skipped.
     */
    private void markLocalDays(CalendarPopupWindow calendarPopup, Date month) {
        // With no stored days nothing is marked and the popup keeps whatever marks it had.
        if (localVideoDays != null && !localVideoDays.isEmpty()) {
            Set<Integer> days = new HashSet<>();
            for (LocalVideoDay localday : localVideoDays) {
                if (localday.hasVideo) {
                    Calendar calendar = Calendar.getInstance();
                    Date d = EZDateFormat.parseDate("yyyy-MM-dd", localday.date);
                    calendar.setTime(d);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTime(month);
                    if (calendar.get(Calendar.YEAR) == calendar1.get(Calendar.YEAR)) {
                        if (calendar.get(Calendar.MONTH) == calendar1.get(Calendar.MONTH)) {
                            days.add(day);
                        }
                    }
                }
            }
            calendarPopup.markSchemeDates(days, month);
        }
    }

    /**
     * Same marking as markLocalDays but for the popup used by modes 2 and 3.
     */
    private void markNewCalendarDays(NewCalendarPopupWindow calendarPopup, Date month) {
        if (localVideoDays != null && !localVideoDays.isEmpty()) {
            Set<Integer> days = new HashSet<>();
            for (LocalVideoDay localday : localVideoDays) {
                if (localday.hasVideo) {
                    Calendar calendar = Calendar.getInstance();
                    Date d = EZDateFormat.parseDate("yyyy-MM-dd", localday.date);
                    calendar.setTime(d);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTime(month);
                    if (calendar.get(Calendar.YEAR) == calendar1.get(Calendar.YEAR)) {
                        if (calendar.get(Calendar.MONTH) == calendar1.get(Calendar.MONTH)) {
                            days.add(day);
                        }
                    }
                }
            }
            calendarPopup.markSchemeDates(days, month);
        }
    }

    /**
     * Same month filter as markLocalDays, counting only entries whose cloudStorage equals 1.
     */
    private void markCloudDays(CalendarPopupWindow calendarPopup, Date month) {
        if (cloudVideoDays != null && !cloudVideoDays.isEmpty()) {
            Set<Integer> days = new HashSet<>();
            for (CloudsVideoDay recordDay : cloudVideoDays) {
                if (recordDay.cloudStorage == 1) {
                    Calendar calendar = Calendar.getInstance();
                    Date d = EZDateFormat.parseDate("yyyy-MM-dd", recordDay.day);
                    calendar.setTime(d);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTime(month);
                    if (calendar.get(Calendar.YEAR) == calendar1.get(Calendar.YEAR)) {
                        if (calendar.get(Calendar.MONTH) == calendar1.get(Calendar.MONTH)) {
                            days.add(day);
                        }
                    }
                }
            }
            calendarPopup.markSchemeDates(days, month);
        }
    }

    @Override
    public void showEmptyState(boolean empty) {
        // empty true hides the zoom button, indicator and time bar, shows the empty-cloud
        // message and disables the controls; false brings them back. The left arrow is enabled
        // either way.
        ibZoom.setVisibility(empty ? View.GONE : View.VISIBLE);
        viewIndicator.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The cloud list is shown only when presenter.isCloudMode(); otherwise it stays GONE
        // whatever empty is.
        if (presenter.isCloudMode()){
            mCloudListView.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        }else {
            mCloudListView.setVisibility(View.GONE);
        }
        portraitTimeBar.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        // The play icons return to the play state because nothing is playing once the list is
        // emptied or refilled.
        ibPlay.setImageResource(R.drawable.ys_icn_play_video_selector);
        ibPlayLandscape.setImageResource(R.drawable.icn_play_video_landscape_selector);
        if (empty) {
            showFailure(R.string.ys_cloudfiles_empty, false);
        }else {
            tvFailure.setVisibility(View.GONE);
        }
        // Defaults to now so the date label always has something to show.
        if (selectedDate == null) {
            selectedDate = new Date();
        }

        if (playMode != 2 && playMode != 3) {
            tvDate.setText(DateTimeUtil.formatDate(selectedDate, "M月d日 HH:mm:ss"));
        } else {
            tvDate.setText(DateTimeUtil.formatDate(selectedDate, "M月d日 HH:mm:ss"));
        }
        ibRecordPortrait.setEnabled(!empty);
        ibRecordLandscape.setEnabled(!empty);
        ibFullScreen.setEnabled(!empty);
        ibSoundPortrait.setEnabled(!empty);
        ibCapture.setEnabled(!empty);
        ivPlayTimeLeft.setEnabled(true);
    }

    public void onActivityStop() {
        presenter.onStop();
    }

    /**
     * Does nothing until the fragment has been created.
     */
    public void updateReportCameraInfo(String deviceSerial, String channelNo) {
        if (checkReportFragment != null) {
            checkReportFragment.replacePictureUrl(deviceSerial, channelNo);
        }
    }

    @Override
    public void setPresenter(PlaybackContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A non-empty list starts playing at bean; otherwise the day of playBackTime, or today when it
     * is 0 or less, is loaded through selectDate.
     */
    @Override
    public void showCloudPlayback(List<CloudVideoBean> list, CloudVideoBean bean, long playBackTime, int timeFrom) {
        titleBar.setTitle(R.string.ys_cloud_video);
        playMode = timeFrom;
        if (list != null && list.size() > 0) {
            presenter.playCloudVideo(list, bean, false);
        } else {
            Date date = new Date();
            if (playBackTime > 0) {
                date.setTime(playBackTime);
                selectedDate = date;
            }
            presenter.selectDate(date, true);
        }
    }

    /**
     * Reads the deviceSerial and channelNo fields, so playFromTime or showDeviceInfo must have set
     * them first.
     */
    @Override
    public void showCloudPlaybackRange(List<CloudVideoBean> list, CloudVideoBean bean, long startBackTime, long endBackTime, int timeFrom) {
        titleBar.setTitle(R.string.ys_cloud_storage_video);
        playMode = timeFrom;
        playbackTimeMillis = endBackTime;
        long startTime;
        // The range starts at the chosen file's start, or at the start of today when no file is
        // given.
        if (bean != null) {
            startTime = bean.recordFile.getStartTime().getTimeInMillis();
        } else {
            Date date = DateTimeUtil.getStartOfDayCalendar(Calendar.getInstance().getTime()).getTime();
            startTime = date.getTime();
        }
        Date date = new Date();
        // A start of 0 or less leaves the date at now and selectedDate untouched.
        if (startTime > 0) {
            date.setTime(startTime);
            selectedDate = date;
        }
        presenter.downloadRecordFile(date, endBackTime, deviceSerial, channelNo, true);
    }

    @Override
    public void showSelectedDate(Calendar date, boolean fromDeviceTime) {
        setSelectedDate(date.getTime());
        // The label shows midnight of the chosen day until real playback times arrive.
        showPlaybackTime(DateTimeUtil.getStartOfDay(date.getTime()).getTime());
        titleBar.setTitle(R.string.ys_sdcard_video);
        presenter.startPlaybackOnDate(date, fromDeviceTime);
    }

    @Override
    public void showCloudVideoList(List<CloudVideoBean> list) {
        cloudAdapter.setFiles(list);
    }

    /**
     * The failure text gets the retry icon, so tapping it calls presenter.start again.
     */
    @Override
    public void showPlaybackFailed() {
        showLoadingState(false);
        showFailure(R.string.ys_remoteplayback_fail, true);
        ibRecordPortrait.setEnabled(false);
        ibRecordLandscape.setEnabled(false);
        setBackwardEnabled(false);
        updateCheckReportButtons(false);
    }

    /**
     * Unlike a failure, the completion message offers no retry tap.
     */
    @Override
    public void showPlaybackComplete() {
        ibPlay.setImageResource(R.drawable.ys_icn_play_video_selector);
        ibPlayLandscape.setImageResource(R.drawable.icn_play_video_landscape_selector);
        showFailure(R.string.ys_cloudfiles_play_complete, false);
        ibRecordPortrait.setEnabled(false);
        ibRecordLandscape.setEnabled(false);
        setBackwardEnabled(false);
        updateCheckReportButtons(false);
    }

    /**
     * Like an empty result but with the previous-day arrow and the cloud list disabled as well,
     * since there is no storage to browse.
     */
    @Override
    public void showNoStorageTip() {
        ibZoom.setVisibility(View.GONE);
        viewIndicator.setVisibility(View.GONE);
        mCloudListView.setVisibility(View.GONE);
        portraitTimeBar.setVisibility(View.INVISIBLE);
        ibPlay.setImageResource(R.drawable.ys_icn_play_video_selector);
        ibPlayLandscape.setImageResource(R.drawable.icn_play_video_landscape_selector);
        showFailure(R.string.ys_no_storage_tip, false);
        if (selectedDate == null) {
            selectedDate = new Date();
        }

        if (playMode != 2 && playMode != 3) {
            tvDate.setText(DateTimeUtil.formatDate(selectedDate, "M月d日 HH:mm:ss"));
        } else {
            tvDate.setText(DateTimeUtil.formatDate(selectedDate, "M月d日 HH:mm:ss"));
        }
        ibRecordPortrait.setEnabled(false);
        ibRecordLandscape.setEnabled(false);
        ibFullScreen.setEnabled(false);
        ibSoundPortrait.setEnabled(false);
        ibCapture.setEnabled(false);
        ivPlayTimeLeft.setEnabled(false);
    }

    /**
     * Asks for the stream's verification code: at most 16 characters, and the confirm button stays
     * disabled and greyed until the field has text.
     */
    @Override
    public void showPasswordErrorDialog() {
        int titleRes = R.string.ys_realplay_encrypt_password_error_title;
        int messageRes = R.string.ys_realplay_encrypt_password_error_message;
        View view = LayoutInflater.from(activity).inflate(R.layout.ys_live_player_decrypt_layout, null);
        final SingleEditText passwordEdit = (SingleEditText) view.findViewById(R.id.new_password);
        // blocks spaces and line breaks in the password
        InputFilter blankFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The filter sees each inserted chunk as a whole, so typing a single space or line
                // break is dropped while a pasted "a b" is kept.
                if (!source.toString().equals(" ") && !source.toString().contentEquals("\n")) {
                    return null;
                }
                return "";
            }
        };
        passwordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), blankFilter});
        TextView messageView = (TextView) view.findViewById(R.id.message1);
        ((TextView) view.findViewById(R.id.message2)).setVisibility(View.GONE);
        messageView.setText(messageRes);
        EZDialog.Builder builder = new EZDialog.Builder(activity);
        if (titleRes != 0) {
            builder.setTitle(titleRes);
        }
        builder.setView(view);
        builder.setPositiveButton(R.string.ys_confirm, (di, which) -> {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
            // The keyboard is hidden before submitting; hideFailure then hides the failure text.
            presenter.setVerifyCode(passwordEdit.getText().toString());
            hideFailure();
        });
        builder.setOnCancelListener(di -> {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
        });
        builder.setNegativeButton(R.string.ys_cancel, (di, which) -> {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
        });
        // The dialog must be shown before its positive button can be fetched and disabled.
        EZDialog dialog = builder.show();
        dialog.getPositiveButton().setEnabled(false);
        dialog.getPositiveButton().setTextColor(activity.getResources().getColor(R.color.ys_c4));
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean hasText = s.length() > 0;
                dialog.getPositiveButton().setEnabled(hasText);
                dialog.getPositiveButton().setTextColor(activity.getResources()
                        .getColor(hasText ? R.color.ys_c1 : R.color.ys_c4));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }

    @Override
    public void showFailure(int msgId, boolean retry) {
        tvFailure.setVisibility(View.VISIBLE);
        tvFailure.setText(activity.getResources().getString(msgId));
        // The four arguments are left, top, right and bottom, so the refresh icon sits under the
        // text.
        tvFailure.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                retry ? R.drawable.ys_refresh_ico_normal : 0);
        // With retry the text shows a refresh icon and a tap restarts through
        // presenter.start(). Without it the listener is cleared, so a tap does nothing.
        tvFailure.setOnClickListener(retry ? new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                presenter.start();
            }
        } : null);
    }

    /**
     * Centres the list on a point inside item index. The scroll distance is the item's left +
     * width*fraction - halfWidth + offset; example: left 700, width 200, fraction 0.25 and
     * halfWidth 540 scroll 210 px to the right.
     */
    @Override
    public void scrollCloudListTo(int index, double fraction, boolean smooth, boolean applyOffset) {
        // A negative index means there is no current file and leaves the list where it is.
        if (index < 0) {
            return;
        }
        // With applyOffset the fraction is clamped to 0..1 and no nudge is added; without it the
        // fraction is used as given plus the 1 dp scrollOffsetPx.
        if (applyOffset) {
            fraction = Math.min(Math.max(fraction, 0.0), 1.0);
        }
        // Remembered before scrolling so applyOrientation can replay the same target on the other
        // list.
        itemIndex = index;
        itemFraction = fraction;

        RecyclerView listView = portrait ? mCloudListView : landscapeListView;
        int halfWidth = portrait ? portraitHalfWidth : landscapeHalfHeight;
        LinearLayoutManager layoutManager = portrait ? cloudLayoutManager : landscapeLayoutManager;
        // getChildAt returns null when the item is not laid out, including a negative index when
        // it lies before the first visible position.
        View currentItem = listView.getChildAt(itemIndex - layoutManager.findFirstVisibleItemPosition());
        int offset = applyOffset ? 0 : scrollOffsetPx;

        if (currentItem != null) {
            if (smooth) {
                listView.smoothScrollBy(currentItem.getLeft() + (int)(currentItem.getWidth() * itemFraction) - halfWidth + offset, 0);
            } else {
                listView.scrollBy(currentItem.getLeft() + (int)(currentItem.getWidth() * itemFraction) - halfWidth + offset, 0);
            }
        } else {
            // Without a laid-out child the fraction cannot be measured, so the list only brings
            // the item into view.
            if (smooth) {
                listView.smoothScrollToPosition(itemIndex);
            } else {
                listView.scrollToPosition(itemIndex);
            }
        }
    }

    @Override
    public void updateTimeline(boolean smooth, long playbackTime) {
        // Only the active bar moves; the other one catches up through applyOrientation after a
        // rotation.
        HistoryTimeBar timeBar = portrait ? portraitTimeBar : landscapeTimeBar;
        if (smooth) {
            // When smooth is true the bar animates to the time; otherwise it jumps straight
            // there.
            timeBar.smoothScrollToTime(playbackTime);
        } else {
            timeBar.scrollToTime(playbackTime);
        }
    }

    /**
     * The list must not be null since its size is read; both bars get the device files and the
     * date bar shows the first file's day.
     */
    @Override
    public void showRecordFiles(List<EZDeviceRecordFile> list) {
        showLoadingState(false);
        portraitTimeBar.setLocalFile(list);
        landscapeTimeBar.setLocalFile(list);
        if (list.size() > 0) {
            viewIndicator.setVisibility(View.VISIBLE);
            // A non-null tag sends the next play button tap down the device-playback branch in
            // onClick.
            ibPlay.setTag(1);
            ibZoom.setVisibility(View.VISIBLE);
            portraitTimeBar.setVisibility(View.VISIBLE);
            setSelectedDate(new Date(list.get(0).getStartTime().getTimeInMillis()));
            portraitTimeBar.setCurrentDate(DateTimeUtil.formatMillis(list.get(0).getStartTime().getTimeInMillis(), "yyyy/MM/dd"));
            landscapeTimeBar.setCurrentDate(DateTimeUtil.formatMillis(list.get(0).getStartTime().getTimeInMillis(), "yyyy/MM/dd"));
        } else {
            viewIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Fills both adapters and bars with the same cloud files; with files present the widgets are
     * shown and the selected date becomes the first file's start.
     */
    @Override
    public void showVideoList(List<CloudVideoBean> list, int timeFrom) {
        landscapeAdapter.setFilesAndSelect(list, timeFrom);
        cloudAdapter.setFilesAndSelect(list, timeFrom);
        portraitTimeBar.setCloudFile(list);
        landscapeTimeBar.setCloudFile(list);
        if (list != null && list.size() > 0) {
            viewIndicator.setVisibility(View.VISIBLE);
            ibZoom.setVisibility(View.VISIBLE);
            portraitTimeBar.setVisibility(View.VISIBLE);
            mCloudListView.setVisibility(View.VISIBLE);
            EZCloudRecordFile recordFile = list.get(0).recordFile;
            setSelectedDate(new Date(recordFile.getStartTime().getTimeInMillis()));
            if (playMode != 2 && playMode != 3) {
                tvDate.setText(DateTimeUtil.formatMillis(recordFile.getStartTime().getTimeInMillis(), "M月d日 HH:mm:ss"));
            } else {
                tvDate.setText(DateTimeUtil.formatMillis(recordFile.getStartTime().getTimeInMillis(), "M月d日 HH:mm:ss"));
            }
            portraitTimeBar.setCurrentDate(DateTimeUtil.formatMillis(recordFile.getStartTime().getTimeInMillis(), "yyyy/MM/dd"));
            landscapeTimeBar.setCurrentDate(DateTimeUtil.formatMillis(recordFile.getStartTime().getTimeInMillis(), "yyyy/MM/dd"));
        } else {
            viewIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSelectedPosition(int position) {
        cloudAdapter.setSelectedPosition(position);
        landscapeAdapter.setSelectedPosition(position);
    }

    /**
     * Stored so calendar popups opened later can mark these days; marks are applied now only if
     * the matching popup already exists, using the first entry's month.
     */
    @Override
    public void showLocalVideoDays(List<LocalVideoDay> localVideoDays) {
        this.localVideoDays = localVideoDays;
        if (playMode != 2 && playMode != 3) {
            if (calendarPopup != null && localVideoDays != null && !localVideoDays.isEmpty()) {
                markLocalDays(calendarPopup, EZDateFormat.parseDate("yyyy-MM-dd", localVideoDays.get(0).date));
            }
        } else {
            if (newCalendarPopup != null && localVideoDays != null && !localVideoDays.isEmpty()) {
                markNewCalendarDays(newCalendarPopup, EZDateFormat.parseDate("yyyy-MM-dd", localVideoDays.get(0).date));
            }
        }
    }

    /**
     * Marks each month once: entries are assumed in order, and a new yyyy-MM prefix triggers
     * markCloudDays for that month. Example: two days in one month and one in the next give two
     * calls. A day string of 7 characters or fewer keeps the previous prefix.
     */
    @Override
    public void setCloudsVideoDays(List<CloudsVideoDay> cloudsVideoDays) {
        this.cloudVideoDays = cloudsVideoDays;
        if (calendarPopup != null && cloudVideoDays != null && !cloudVideoDays.isEmpty()) {
            String startMonth = "";
            String tempMonth = "";
            for (CloudsVideoDay cloudVideoBean : cloudVideoDays) {
                if (cloudVideoBean.day.length() > 7) {
                    tempMonth = cloudVideoBean.day.substring(0, 7);
                }
                if (!startMonth.equals(tempMonth)) {
                    markCloudDays(calendarPopup, EZDateFormat.parseDate("yyyy-MM-dd", cloudVideoBean.day));
                    startMonth = tempMonth;
                }
            }
        }
    }

    @Override
    public void showPlaybackTime(long mPlayBackTime) {
        // The floating landscape label is only updated while it is visible, during a drag.
        if (!portrait && tvLandscapeTime.getVisibility() == View.VISIBLE) {
            tvLandscapeTime.setText(DateTimeUtil.formatMillis(mPlayBackTime, "HH:mm:ss"));
        }
        if (playMode != 2 && playMode != 3) {
            tvDate.setText(DateTimeUtil.formatMillis(mPlayBackTime, "M月d日 HH:mm:ss"));
        } else {
            tvDate.setText(DateTimeUtil.formatMillis(mPlayBackTime, "M月d日 HH:mm:ss"));
        }
    }

    /**
     * Restores every control that failure, completion or an empty list had disabled, including
     * rewind and the check-report labels.
     */
    @Override
    public void onPlaybackStarted() {
        showLoadingState(false);
        viewIndicator.setVisibility(View.VISIBLE);
        tvFailure.setVisibility(View.GONE);
        ibPlay.setImageResource(R.drawable.ys_icn_pause_video_selector);
        ibPlayLandscape.setImageResource(R.drawable.icn_pause_video_landscape_selector);
        ibRecordPortrait.setEnabled(true);
        ibRecordLandscape.setEnabled(true);
        ibFullScreen.setEnabled(true);
        ibCapture.setEnabled(true);
        ibSoundPortrait.setEnabled(true);
        ibSoundLandscape.setEnabled(true);
        setBackwardEnabled(true);
        updateCheckReportButtons(true);
    }

    /**
     * Unlike completion or failure, rewind stays enabled so the user can step back into the
     * recording.
     */
    @Override
    public void onPlaybackFinished() {
        ibPlay.setImageResource(R.drawable.ys_icn_play_video_selector);
        ibPlayLandscape.setImageResource(R.drawable.icn_play_video_landscape_selector);
        ibRecordPortrait.setEnabled(false);
        ibRecordLandscape.setEnabled(false);
        setBackwardEnabled(true);
        updateCheckReportButtons(false);
    }

    @Override
    public void onProgress(int percent) {
        tvLoading.setPercent(percent);
    }

    @Override
    public void onSoundOpened() {
        ibSoundPortrait.setImageResource(R.drawable.icn_sound_video_portrait_selector);
        ibSoundLandscape.setImageResource(R.drawable.icn_sound_video_landscape_selector);
    }

    @Override
    public void onSoundClosed() {
        ibSoundPortrait.setImageResource(R.drawable.icn_sound_off_video_portrait_selector);
        ibSoundLandscape.setImageResource(R.drawable.icn_sound_off_video_landscape_selector);
    }

    /**
     * Tag 0 seeds the blink state that updateRecordTimer toggles.
     */
    @Override
    public void onStartRecord() {
        ibRecordPortrait.setSelected(true);
        ibRecordLandscape.setSelected(true);
        tvRecordTimer.setTag(0);
        tvRecordTimer.setText("00:00");
        tvRecordTimer.setVisibility(View.VISIBLE);
    }

    /**
     * Each tick flips the left drawable's alpha: tag 0 gives 255, tag 255 gives 0, so the dot
     * blinks once per update. The text view must have a left compound drawable.
     */
    @Override
    public void updateRecordTimer(String time) {
        Drawable drawable = tvRecordTimer.getCompoundDrawables()[0];
        if(tvRecordTimer.getTag() == null) {
            tvRecordTimer.setTag(0);
        }
        int alpha = (int) tvRecordTimer.getTag() == 0 ? 255 : 0;
        drawable.setAlpha(alpha);
        tvRecordTimer.setTag(alpha);
        tvRecordTimer.setText(time);
    }

    @Override
    public void onStopRecord() {
        ibRecordPortrait.setSelected(false);
        ibRecordLandscape.setSelected(false);
        tvRecordTimer.setVisibility(View.GONE);
        // Grabs a frame without the save path: onCapturePicture with false shows the preview but
        // plays no sound and writes no file.
        presenter.capturePicture(false);
    }

    @Override
    public void onCapturePicture(final Bitmap picture, boolean needWaterMark) {
        // The preview is skipped when the router service reports the device as a sweeping robot
        // RS2; requireNonNull throws if that service cannot be found.
        if (picture != null) {
            //RS2不支持截屏预览功能
            if(!Objects.requireNonNull(ARouterServiceProvider.provide(SweepingRobotNavigator.SweepingRobotService.class, "/sweepingRobot/SweepingRobotService"))
                    .isSweepRobotRs2(presenter.getDeviceSerial())){
                flCapture.setVisibility(View.VISIBLE);
                ivCapture.setVisibility(View.VISIBLE);
                ivCaptureWatermark.setVisibility(needWaterMark ? View.GONE : View.VISIBLE);
                ivCapture.setImageBitmap(picture);
                // Fades the preview in over 300 ms, then hides it and drops the bitmap after
                // CAPTURE_FLASH_DURATION.
                AlphaAnimation rotateAnimation = new AlphaAnimation(0f, 1f);
                rotateAnimation.setDuration(300);
                flCapture.startAnimation(rotateAnimation);
                flCapture.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        flCapture.setVisibility(View.GONE);
                        ivCapture.setImageBitmap(null);
                    }
                }, CAPTURE_FLASH_DURATION);
            }
            // Only a user capture with needWaterMark true plays the shutter sound and saves; a
            // tiled text watermark is added when the stored setting enables it.
            if (needWaterMark) {
                AudioPlayUtil.getInstance(activity.getApplication()).playSound(AudioPlayUtil.SOUND_SNAPSHOT);
                boolean waterMarkEnabled = SPUtil.getBoolean("key_water_mark_enable", false);
                String content = SPUtil.getString("key_water_mark_content", "");
                if (waterMarkEnabled) {
                    FileUtil.saveCapturePicture(picture, "" + presenter.getChannelNo(), presenter.getDeviceSerial(), content,
                            WaterMakUtils.createTiledTextBitmap(activity, content, picture.getWidth(), picture.getHeight(), true));
                }  else {
                    FileUtil.saveCapturePicture(picture, "" + presenter.getChannelNo(), presenter.getDeviceSerial());
                }
            }
        }
    }

    /**
     * Swaps the title bar and the surface's landscape views for the new orientation and passes the
     * portrait flag to the presenter.
     */
    public void applyOrientation(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            portrait = false;
            titleBar.setVisibility(View.GONE);
            playbackSurfaceView.setLandscapeViews(true);
        } else {
            portrait = true;
            titleBar.setVisibility(View.VISIBLE);
            playbackSurfaceView.setLandscapeViews(false);
        }
        presenter.setFullScreen(portrait);

        // Runs after 100 ms so the swapped views have laid out, since scrollCloudListTo measures
        // child positions; applyOffset true clamps the fraction and adds no nudge.
        titleBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollCloudListTo(itemIndex, itemFraction, false, true);
                updateTimeline(false, presenter.getPlaybackTimeMillis());
            }
        }, 100);
    }

    /**
     * The zoom button becomes INVISIBLE rather than GONE so it keeps its space while the slider is
     * open.
     */
    private void setZoomBarVisible(boolean visible) {
        if (portrait) {
            mZoomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
            ibZoom.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        } else {
            mZoomBarLandscape.setVisibility(visible ? View.VISIBLE : View.GONE);
            ibZoomLandscape.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * A press outside the open slider closes it and consumes the event; every other event returns
     * false and is left to normal dispatch.
     */
    public boolean handleZoomBarTouch(MotionEvent event) {
        SeekBar zoomBar = portrait ? mZoomBar : mZoomBarLandscape;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && zoomBar.getVisibility() == View.VISIBLE) {
            if (!getZoomBarRect(zoomBar).contains(event.getRawX(), event.getRawY())) {
                setZoomBarVisible(false);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a screen rectangle as wide as the view is tall and as tall as it is wide, centred
     * 79.5 dp left of and 129 dp above the view's centre.
     */
    public RectF getZoomBarRect(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int width = v.getWidth();
        int height = v.getHeight();
        int start_x = 0;
        int start_y = 0;
        int end_x = 0;
        int end_y = 0;
        start_x = location[0] + width / 2 - Utils.dip2px(activity, 79.5f);
        start_y = location[1] + height / 2 - Utils.dip2px(activity, 129f);
        end_x = start_x + height / 2;
        end_y = start_y + width / 2;
        return new RectF(start_x - height / 2, start_y - width / 2, end_x, end_y);
    }

    /**
     * The toast, waiting-dialog, finish and getActivity calls only forward to the hosting
     * activity.
     */
    @Override
    public void showToast(int msgid) {
        activity.showToast(msgid);
    }

    @Override
    public void showToast(String msgid) {
        activity.showToast(msgid);
    }

    @Override
    public void showWaitingDialog(String desc) {
        activity.showWaitingDialog(desc);
    }

    @Override
    public void showWaitingDialog() {
        activity.showWaitingDialog();
    }

    @Override
    public void dismissWaitingDialog() {
        activity.dismissWaitingDialog();
    }

    @Override
    public void finish() {
        activity.finish();
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    /**
     * Disabling hides both lists and the loading text and tags the play button for device
     * playback; enabling only restarts through presenter.start.
     */
    @Override
    public void setControlsEnabled(boolean enabled) {
        if (!enabled) {
            mCloudListView.setVisibility(View.GONE);
            landscapeListView.setVisibility(View.GONE);
            showLoadingState(false);
            ibPlay.setTag(1);
        } else {
            presenter.start();
        }
    }

    @Override
    public void showLoading(boolean loading){
        showLoadingState(loading);
    }

    @Override
    public void showProgressBar(boolean visible) {
        pbLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Showing the loading text also disables rewind; hiding it leaves rewind as other callbacks
     * set it.
     */
    private void showLoadingState(boolean loading){
        if (loading) {
            tvLoading.setVisibility(View.VISIBLE);
            setBackwardEnabled(false);
        } else {
            tvLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideFailure() {
        tvFailure.setVisibility(View.GONE);
    }

    public void onResume() {
        presenter.onResume();
    }

    /**
     * In landscape the back key closes an open report panel first, then leaves full screen from
     * its animation end, or leaves full screen directly; the key is consumed. In portrait it is
     * not handled here.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !portrait) {
            if (playbackSurfaceView.back_button_new.getVisibility() == View.VISIBLE){
                hideCheckReportPanel(true);
            }else {
                exitFullScreen();
            }
            return true;
        }

        return false;
    }

    /**
     * The player must be initialised before the texture view is attached and before its manager is
     * handed to the surface view; playback starts only after that.
     */
    public void playFromTime(String deviceSerial, int channelNo, long mPlayBackTime, String data, String idNo, int whichScreen) {
        this.channelNo = channelNo;
        this.deviceSerial = deviceSerial;
        presenter.initPlayer(deviceSerial, channelNo, false, data, idNo, whichScreen);
        presenter.setTextureView(playbackSurfaceView.getSvPlayer());
        playbackSurfaceView.setPlaybackPlayerManager(presenter.getPlayerManager());
        presenter.startPlaybackAt(deviceSerial, channelNo, mPlayBackTime);
    }

    /**
     * playMode is stored first because the branches below and later calendar calls depend on it.
     */
    @Override
    public void showDeviceInfo(final String deviceSerial, int channelNo, boolean cloudVideo, String data, String idNo, int whichScreen, int timeFrom) {
        this.playMode = timeFrom;
        presenter.initPlayer(deviceSerial, channelNo, cloudVideo, data, idNo, whichScreen);
        presenter.setTextureView(playbackSurfaceView.getSvPlayer());
        playbackSurfaceView.setPlaybackPlayerManager(presenter.getPlayerManager());
        // Cloud playback starts through presenter.start; device playback begins with lists hidden
        // and the play button tagged.
        setControlsEnabled(cloudVideo);
        this.channelNo = channelNo;
        this.deviceSerial = deviceSerial;
        if (cloudVideo) {
            presenter.getCloudsVideoDays(channelNo, deviceSerial);
            // Cloud and mode 2 or 3 playback lift the landscape report button 100 dp from the
            // bottom.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)playbackSurfaceView.tv_check_report_horizontal.getLayoutParams();
            layoutParams.bottomMargin = ViewUtil.dp2px(getActivity(),100);
            playbackSurfaceView.tv_check_report_horizontal.setLayoutParams(layoutParams);
        } else {
            if (playMode == 2 || playMode == 3) {
                // Null start and end are passed to queryCloudBackupDates.
                presenter.queryCloudBackupDates(channelNo, deviceSerial, null, null);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)playbackSurfaceView.tv_check_report_horizontal.getLayoutParams();
                layoutParams.bottomMargin = ViewUtil.dp2px(getActivity(),100);
                playbackSurfaceView.tv_check_report_horizontal.setLayoutParams(layoutParams);
            }
        }
    }

    public void updateCameraInfo(String deviceSerial, String cameraNo) {
        presenter.updateCameraInfo(deviceSerial, cameraNo);
    }

    @OnClick({R2.id.playback_time_left_iv, R2.id.time_layout, R2.id.playback_time_right_iv, R2.id.play_button, R2.id.zoom_button, R2.id.help_button, R2.id.fullscreen_button, R2.id.zoom_button_landscape, R2.id.back_button, R2.id.play_button_landscape, R2.id.capture_button_landscape, R2.id.record_button_landscape, R2.id.capture_button, R2.id.record_button, R2.id.sound_button, R2.id.sound_button_landscape, R2.id.ivCapture, R2.id.backward_button, R2.id.backward_button_landscape})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.playback_time_left_iv) {
            // The presenter returns the new day, and setSelectedDate ignores null.
            setSelectedDate(presenter.playPreviousDay(selectedDate, playbackTimeMillis, playMode));
        } else if (id == R.id.time_layout) {
            // The calendar opens only while presenter.hasNoDisk() is false; modes 2 and 3 get
            // NewCalendarPopupWindow.
            if (!presenter.hasNoDisk()){
                if (playMode != 2 && playMode != 3) {
                    showCalendarPopup();
                } else {
                    showNewCalendarPopup();
                }
            }
        } else if (id == R.id.playback_time_right_iv) {
            setSelectedDate(presenter.playNextDay(selectedDate, playbackTimeMillis, playMode));
        } else if (id == R.id.play_button || id == R.id.play_button_landscape) {
            // Three cases: playing pauses; a tagged button starts device playback only when
            // isPlayingBack, clearing the tag once startDevicePlayback succeeds; otherwise paused
            // playback resumes.
            if (presenter.isPlaying()) {
                presenter.pausePlayback();
            } else if (ibPlay.getTag() != null) {
                if(presenter.isPlayingBack())
                {
                    presenter.start();
                    showLoadingState(true);
                    tvFailure.setVisibility(View.GONE);
                    if(presenter.startDevicePlayback()) {
                        ibPlay.setTag(null);
                    }
                }
            }
            else {
                presenter.resumePlayback();
            }
        } else if (id == R.id.zoom_button || id == R.id.zoom_button_landscape) {
            if (this.portrait) {
                // Inverse of the zoom mapping: progress = ln(factor/max) / ln(zoomBase). With min
                // 1 and max 1000, factor 31 gives about 503.
                mZoomBar.setProgress((int) Math.round(Math.log((double)portraitTimeBar.getFactor() / portraitTimeBar.getMaxFactor()) / Math.log(zoomBase)));
                setZoomBarVisible(true);
            } else {
                mZoomBarLandscape.setProgress((int) Math.round(Math.log((double)landscapeTimeBar.getFactor() / landscapeTimeBar.getMaxFactor()) / Math.log(zoomBase)));
                setZoomBarVisible(true);
            }
        } else if (id == R.id.help_button) {
            presenter.openHelp();
        } else if (id == R.id.fullscreen_button) {
            enterFullScreen();
        } else if (id == R.id.back_button) {
            exitFullScreen();
        } else if (id == R.id.capture_button_landscape || id == R.id.capture_button) {
            capturePictureWithPermission();
        } else if (id == R.id.record_button_landscape || id == R.id.record_button) {
            // The portrait button's selected flag stands for both, since onStartRecord and
            // onStopRecord always set the pair together.
            if (ibRecordPortrait.isSelected()) {
                presenter.stopLocalRecord();
            } else {
                startRecordWithPermission();
            }
        } else if (id == R.id.sound_button_landscape || id == R.id.sound_button) {
            presenter.toggleSound();
        } else if (id == R.id.ivCapture) {
            presenter.openAlbum();
        } else if (id == R.id.backward_button || id == R.id.backward_button_landscape) {
            presenter.rewind();
        }
    }

    /**
     * Builds the fragment's list as one leading item of type 1 followed by one entry per non-null
     * URL. Example: "a", null, "b" gives three entries, enough for the continue label.
     */
    public void setCheckReportPictures(ArrayList<String> pictureList) {
        if (pictureList == null || pictureList.isEmpty()) {
            updateCheckReportButtons(false);
            return;
        }

        if (checkReportFragment == null) {
            ensureCheckReportFragment();
        }

        if (checkReportFragment != null) {
            if (!pictureList.isEmpty()) {
                ArrayList<CheckReportPictureBean> checkReportPictures = new ArrayList<>();

                CheckReportPictureBean addPicture = new CheckReportPictureBean();
                addPicture.setItemType(1);
                checkReportPictures.add(addPicture);

                for (String picUrl : pictureList) {
                    if (picUrl != null) {
                        CheckReportPictureBean picture = new CheckReportPictureBean();
                        picture.setPicUrl(picUrl);
                        checkReportPictures.add(picture);
                    }
                }

                if (!checkReportPictures.isEmpty()) {
                    checkReportFragment.setPictures(checkReportPictures);
                    updateCheckReportButtons(true);
                }
            }
        }
    }

    /**
     * The labels follow the fragment's picture count: more than one entry, the leading item plus
     * at least one picture, selects the buttons and shows the continue text.
     */
    private void updateCheckReportButtons(boolean enable) {
        if (checkReportFragment != null
                && checkReportFragment.getPictures().size() > 1) {
            tv_check_report_vertical.setSelected(true);
            playbackSurfaceView.tv_check_report_horizontal.setSelected(true);
            tv_check_report_vertical.setText(R.string.ys_video_check_report_continue);
            playbackSurfaceView.tv_check_report_horizontal.setText(R.string.ys_video_check_report_continue);
        } else {
            tv_check_report_vertical.setSelected(false);
            playbackSurfaceView.tv_check_report_horizontal.setSelected(false);
            tv_check_report_vertical.setText(R.string.ys_video_check_report);
            playbackSurfaceView.tv_check_report_horizontal.setText(R.string.ys_video_check_report);
        }
    }

    /**
     * Action 1 removes, 2 adds, 3 replaces a URL when cloudKey is non-null, and 4 clears and
     * collapses the panel; any other value only refreshes the labels.
     */
    public void onCheckReportAction(int actionType, String fileName, String cloudKey) {
        if (checkReportFragment != null) {
            if (actionType == 1) {
                checkReportFragment.removePictureByUrl(fileName);
            } else if (actionType == 2) {
                checkReportFragment.addPicture(fileName);
            } else if (actionType == 3) {
                if (cloudKey != null) {
                    checkReportFragment.replacePictureUrl(fileName, cloudKey);
                }
            } else if (actionType == 4) {
                checkReportFragment.clearPictures();
                if (checkReportFragment.isPortrait()) {
                    removeFragment(checkReportFragment);
                } else {
                    hideCheckReportPanel(false);
                }
            }
            updateCheckReportButtons(true);
        }
    }

    /**
     * Leaving report mode does not show the landscape button; enterFullScreen decides that from
     * reportMode.
     */
    public void setReportMode(boolean reportMode) {
        this.reportMode = reportMode;

        if (reportMode) {
            tv_check_report_vertical.setVisibility(View.GONE);
            playbackSurfaceView.tv_check_report_horizontal.setVisibility(View.GONE);
            buttonSpeed.setVisibility(View.GONE);
        } else {
            tv_check_report_vertical.setVisibility(View.VISIBLE);
            buttonSpeed.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Playback is checked both before and after the permission request, since the grant can arrive
     * later after playback has stopped.
     */
    private void startReportCapture() {
        if (presenter!=null && !presenter.isPlaying()){
            ToastUtils.toast(R.string.ys_video_check_report_capture_not_play);
            return;
        }

        boolean isPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission
                .WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!isPermission) {
            permissionDialog = TopDialog.show(getActivity(), getActivity().getResources().getString(R.string.permission_storage_title),
                    getActivity().getResources().getString(R.string.permission_storage_desc));
        }
        activity.requestRecordPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionHelper.PermissionCallback() {

            @Override
            public void onPermissionGranted() {
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
                // A further check through PermissionManager with code 15 can stop the capture
                // here.
                if (!PermissionManager.getInstance().checkPermission(15)) {
                    return;
                }

                if (presenter!=null && !presenter.isPlaying()){
                    ToastUtils.toast(R.string.ys_video_check_report_capture_not_play);
                    return;
                }

                if (capturing) {
                    return;
                }

                capturing = true;
                checkReportFragment.showLoading(true);
                // The frame is grabbed right away but delivered after 600 ms on the main thread,
                // with the fragment's loading shown and capturing guarding against repeats.
                Bitmap picture = presenter.getCapturedPicture();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (captureSuccessListener != null) {
                            captureSuccessListener.onCaptureSuccess(picture);
                        }
                        checkReportFragment.showLoading(false);
                        capturing = false;
                    }
                }, 600);
            }

            @Override
            public void onPermissionDenied() {
                EZDialog.Builder builder = new EZDialog.Builder(getActivity());
                builder.setTitle("权限申请")
                        .setMessage(activity.getResources().getString(R.string.ys_permission_storage))
                        //点击跳转设置界面
                        .setPositiveButton("去设置", (dialog, which) -> {
                            if (permissionDialog != null && permissionDialog.isShowing()) {
                                permissionDialog.dismiss();
                            }
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        })
                        .setNegativeButton(R.string.ys_cancel, (dialog, which) -> {
                            if (permissionDialog != null && permissionDialog.isShowing()) {
                                permissionDialog.dismiss();
                            }
                            dialog.dismiss();
                        })
                        .setCancelable(false)
                        .create()
                        .show();
            }

            @Override
            public void onPermissionDeniedBySystem() {
                EZDialog.Builder builder = new EZDialog.Builder(getActivity());
                builder.setTitle("权限申请")
                        .setMessage(activity.getResources().getString(R.string.ys_permission_storage))
                        //点击跳转设置界面
                        .setPositiveButton("去设置", (dialog, which) -> {
                            if (permissionDialog != null && permissionDialog.isShowing()) {
                                permissionDialog.dismiss();
                            }
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        })
                        .setNegativeButton(R.string.ys_cancel, (dialog, which) -> {
                            if (permissionDialog != null && permissionDialog.isShowing()) {
                                permissionDialog.dismiss();
                            }
                            dialog.dismiss();
                        })
                        .setCancelable(false)
                        .create()
                        .show();
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {

            }
        });
    }

    /**
     * On grant this leads to capturePicture(true), whose result onCapturePicture saves with the
     * shutter sound.
     */
    private void capturePictureWithPermission() {
        boolean isPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if(!isPermission) {
            permissionDialog = TopDialog.show(getActivity(), getActivity().getResources().getString(R.string.permission_storage_title),
                    getActivity().getResources().getString(R.string.permission_storage_desc));
        }
        activity.requestRecordPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionHelper.PermissionCallback() {

            @Override
            public void onPermissionGranted() {
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
                if (!PermissionManager.getInstance().checkPermission(15)) {
                    return;
                }
                presenter.capturePicture(true);
            }

            @Override
            public void onPermissionDenied() {
                EZDialog.Builder builder = new EZDialog.Builder(getActivity());
                builder.setTitle("权限申请")
                        .setMessage(activity.getResources().getString(R.string.ys_permission_storage))
                        //点击跳转设置界面
                        .setPositiveButton("去设置", (dialog, which) -> {
                            if (permissionDialog != null && permissionDialog.isShowing()) {
                                permissionDialog.dismiss();
                            }
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        })
                        .setNegativeButton(R.string.ys_cancel, (dialog, which) -> {
                            if (permissionDialog != null && permissionDialog.isShowing()) {
                                permissionDialog.dismiss();
                            }
                            dialog.dismiss();
                        })
                        .setCancelable(false)
                        .create()
                        .show();
            }

            @Override
            public void onPermissionDeniedBySystem() {
                EZDialog.Builder builder = new EZDialog.Builder(getActivity());
                builder.setTitle("权限申请")
                        .setMessage(activity.getResources().getString(R.string.ys_permission_storage))
                        //点击跳转设置界面
                        .setPositiveButton("去设置", (dialog, which) -> {
                            if (permissionDialog != null && permissionDialog.isShowing()) {
                                permissionDialog.dismiss();
                            }
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        })
                        .setNegativeButton(R.string.ys_cancel, (dialog, which) -> {
                            if (permissionDialog != null && permissionDialog.isShowing()) {
                                permissionDialog.dismiss();
                            }
                            dialog.dismiss();
                        })
                        .setCancelable(false)
                        .create()
                        .show();
            }

            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {
            }
        });

    }

    /**
     * Replaces whatever the container holds; commitAllowingStateLoss lets it run even after the
     * activity's state is saved, at the cost of not being restored with it.
     */
    public void showFragment(int viewId, Fragment fragment) {
        if (fragment == null) {
            return;
        }

        if (fragment.isVisible()) {
            return;
        }

        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(viewId, fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Null or not yet created fragments are ignored, so callers need not check first.
     */
    private void removeFragment(Fragment fragment) {
        if (fragment == null){
            return;
        }
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    private void setBackwardEnabled(boolean enabled) {
        ibBackward.setEnabled(enabled);
        ibBackwardLandscape.setEnabled(enabled);
    }

    /**
     * Queries the current month and the one before; Calendar.add rolls January back to December of
     * the previous year.
     */
    private void loadCurrentAndPreviousMonth() {
        loadMonthDays(new Date());

        Date previous = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        previous.setTime(calendar.getTimeInMillis());
        loadMonthDays(previous);
    }

    /**
     * Queries day 1 at 00:00:00 through day min(lastDay, 30) at 23:59:59 in month's month. A
     * 31-day month gets a second query starting on day 31 at 00:00:00, with endCal2 keeping the
     * time of day carried by month; shorter months need only the first.
     */
    private void loadMonthDays(Date month) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(month);
        int firstDay = startCal.getActualMinimum(Calendar.DATE);
        int lastDay = startCal.getActualMaximum(Calendar.DATE);

        startCal.set(Calendar.DATE, firstDay);
        startCal.set(Calendar.HOUR_OF_DAY, 0);
        startCal.set(Calendar.MINUTE, 0);
        startCal.set(Calendar.SECOND, 0);
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(month);
        endCal.set(Calendar.DATE, Math.min(lastDay, 30));
        endCal.set(Calendar.HOUR_OF_DAY, 23);
        endCal.set(Calendar.MINUTE, 59);
        endCal.set(Calendar.SECOND, 59);

        presenter.getLocalVideoDays(channelNo, deviceSerial, startCal, endCal);

        if (lastDay > 30) {
            startCal.set(Calendar.DATE, lastDay);
            Calendar endCal2 = Calendar.getInstance();
            endCal2.setTime(month);
            endCal2.set(Calendar.DATE, lastDay);
            presenter.getLocalVideoDays(channelNo, deviceSerial, startCal, endCal2);
        }
    }

    /**
     * Null is ignored, and the next-day arrow is disabled whenever the chosen date is today.
     */
    private void setSelectedDate(Date date) {
        if (date == null) {
            return;
        }
        selectedDate = date;
        ivPlayTimeRight.setEnabled(!DateTimeUtil.isToday(date.getTime()));
    }

    public void release() {
        presenter.release();
    }
}
