/*
 * Hosts the playback TextureView together with a zoom label, a watermark and the landscape control
 * panels, all inflated from a layout and bound to fields in the constructor. A touch listener,
 * attached after the first layout pass, sends pinch zoom through applyZoom to the player manager
 * and keeps the current scale and its label up to date. Taps in landscape toggle the control
 * panels. The panels slide by animated or externally driven margins, and setLandscapeViews flips
 * their visibility. Touch handling does nothing until setPlaybackPlayerManager supplies a manager.
 * Measuring uses pixel sizes computed once at construction.
 */
package com.ys7.enterprise.video.ui.playback.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ys7.enterprise.core.ui.widget.WaterMarkView;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.video.ui.playback.listener.PlaybackPlayerManager;
import com.ys7.enterprise.video.util.CustomTouchListener;

import java.text.DecimalFormat;

public class PlaybackSurfaceView extends FrameLayout {


    @BindView(R2.id.svPlayer)
    TextureView svPlayer;
    @BindView(R2.id.scale_text)
    TextView tvScale;
    @BindView(R2.id.playback_cloud_land_left_layout)
    View playback_cloud_land_left_layout;
    @BindView(R2.id.playback_cloud_land_right_layout)
    View playback_cloud_land_right_layout;
    @BindView(R2.id.cloud_bar_layout_landscape)
    View cloud_bar_layout_landscape;
    @BindView(R2.id.zoom_button_landscape)
    View zoom_button_landscape;
    @BindView(R2.id.waterView)
    WaterMarkView waterMarkView;
    @BindView(R2.id.fl_player)
    View fl_player;
    @BindView(R2.id.tv_check_report_horizontal)
    public TextView tv_check_report_horizontal;
    @BindView(R2.id.fl_check_report_horizontal)
    public FrameLayout fl_check_report_horizontal;
    @BindView(R2.id.back_button_new)
    public ImageButton back_button_new;

    /**
     * Kept so onMeasure can read the current orientation on every pass.
     */
    private Context context;

    /**
     * Pixel sizes are set once in initSizes from the screen's shorter side at construction.
     * Rotation does not refresh them.
     */
    private int portraitWidth;
    private int portraitHeight;
    private int landscapeHeight;
    int aspectWidth = 16;
    int aspectHeight = 9;

    /**
     * Null until setPlaybackPlayerManager is called; each touch and zoom path checks it first, so
     * gestures before that are ignored.
     */
    private PlaybackPlayerManager playerManager;
    /**
     * Assigned only when the posted runnable in setupTouchListener runs, so it is null until after
     * the first layout.
     */
    private CustomTouchListener touchListener;
    /**
     * Last zoom factor applied through applyZoom, starting at 1.0; canSwipe and applyZoom both
     * read it.
     */
    private float scale = 1.0f;
    /**
     * One-decimal pattern for the zoom label, e.g. 2.0 becomes "2.0".
     */
    private static DecimalFormat scaleFormat = new DecimalFormat("##0.0");


    public PlaybackSurfaceView(@NonNull Context context) {
        this(context, null);
    }

    public PlaybackSurfaceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaybackSurfaceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with attachToRoot true adds the layout under this FrameLayout, and ButterKnife
        // then fills the @BindView fields; every later step here uses those fields, so this must
        // come first.
        View view = LayoutInflater.from(context).inflate(R.layout.ys_playback_player, this, true);
        ButterKnife.bind(this, view);
        setupWaterMark();
        // Must run before the first measure pass, because onMeasure reads the sizes computed here.
        initSizes();
        setupTouchListener();
    }


    private void setupTouchListener() {
        // Posting defers the work until the TextureView has been measured, so setBounds below gets
        // real sizes rather than zeros.
        svPlayer.post(new Runnable() {
            @Override
            public void run() {
                svPlayer.setOnTouchListener(touchListener = new CustomTouchListener() {
                    @Override
                    public boolean shouldZoom(float v) {
                        // Pinch zoom is allowed only while a manager exists and reports that it is
                        // playing.
                        return playerManager != null && playerManager.isPlaying();
                    }

                    @Override
                    public void onZoomProgress(float progress) {

                    }

                    @Override
                    public void onLongPress(MotionEvent e) {

                    }

                    @Override
                    public void onTapConfirmed() {
                        if (playerManager != null) {
                            // Taps are handled only in landscape, and only when the back button is
                            // not visible.
                            if (!playerManager.isPortrait()) {
                                if (back_button_new.getVisibility() == View.VISIBLE) {
                                    return;
                                }
                                // Uses the left panel's GONE state as the "controls hidden" flag;
                                // setLandscapeViews(false) sets it, and showLandscapeControls
                                // clears it.
                                if (playback_cloud_land_left_layout.getVisibility() == View.GONE) {
                                    showLandscapeControls();
                                } else {
                                    hideLandscapeControls();
                                }
                            }
                        }
                    }

                    @Override
                    public void onSwipeEnd(int direction) {

                    }

                    @Override
                    public void onSingleTouchStart(View view, MotionEvent motionEvent) {

                    }

                    @Override
                    public void onSingleTouchEnd(View view, MotionEvent motionEvent) {

                    }

                    @Override
                    public boolean canSwipe(int direction) {
                        // Reads the field scale, so panning is allowed only while the picture is
                        // zoomed away from exactly 1.
                        return scale != 1;
                    }

                    @Override
                    public void onSwipe(int direction, float percent, float progress) {

                    }

                    @Override
                    public void onScaleChanged(float scale, RectF viewRect, RectF bmpRect) {
                        if (playerManager == null || !playerManager.isPlaying()) {
                            return;
                        }
                        // Clamps small zooms up to 1.1 so the label never shows 1.0X while zoomed;
                        // e.g. 1.04 becomes 1.1, while 1.0 and 1.2 pass unchanged.
                        if (scale > 1 && scale < 1.1) {
                            scale = 1.1f;
                        }
                        applyZoom(scale, viewRect, bmpRect);
                    }
                });
                // Uses measured sizes, which are valid here only because this runs from the post
                // above.
                touchListener.setBounds(4, 0, 0, svPlayer.getMeasuredWidth(), svPlayer.getMeasuredHeight());
            }
        });

    }

    private void setupWaterMark() {
        // Visibility and text come from stored preferences, defaulting to hidden and an empty
        // string.
        boolean enable = SPUtil.getBoolean("key_water_mark_enable", false);
        waterMarkView.setVisibility(enable ? View.VISIBLE : View.GONE);
        String content = SPUtil.getString("key_water_mark_content", "");
        waterMarkView.setContent(content);

        // The check-report frame's clicks go through the aspect-wrapped listener rather than a
        // plain lambda.
        fl_check_report_horizontal.setOnClickListener(new PlaybackSurfaceView$1(this));
    }

    public TextureView getSvPlayer() {
        return svPlayer;
    }

    public WaterMarkView getWaterMarkView() {
        return waterMarkView;
    }

    private void initSizes() {
        // Uses the shorter screen side so the value is the same whichever way the device is held
        // at construction.
        portraitWidth = Math.min(getContext().getResources().getDisplayMetrics().widthPixels,
                getContext().getResources().getDisplayMetrics().heightPixels);
        // Example: a shorter side of 1080 px gives 1080 * 9 / 16 = 607 px with integer division.
        portraitHeight = portraitWidth * 9 / 16;
        // In landscape the height equals the shorter screen side, so the player fills the screen
        // height.
        landscapeHeight = portraitWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Setting width & height according to the aspect ratio and width
        View view = getChildAt(0);

        int width;
        int height;
        // Portrait ignores the parent's specs and always uses the fixed 16:9 size.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = portraitWidth;
            height = portraitHeight;
        } else {
            // Landscape takes the width the parent offers, whatever its mode, and pairs it with
            // the fixed landscape height.
            width = MeasureSpec.getSize(widthMeasureSpec);
            height = landscapeHeight;
        }
        // Only the first child is measured, and with EXACTLY specs, so it takes the same size as
        // this view.
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    private void applyZoom(float scaleValue, RectF viewRect, RectF bmpRect) {
        if (playerManager == null) {
            return;
        }
        // An equal value means the gesture is still going: the region is pushed only while zoomed
        // in, and the label and stored scale stay as they are.
        if(scale == scaleValue) {
            //缩放中
            if (scaleValue > 1) {
                playerManager.setDisplayRegion(scaleValue, viewRect, bmpRect);
            }
        } else {
            //缩放完成
            playerManager.setDisplayRegion(scaleValue, viewRect, bmpRect);
            // A new value is stored only after the manager has received the new display region, so
            // the next call compares against it.
            scale = scaleValue;
            // The label is hidden at 1.0 or below and shows the formatted factor above it, e.g.
            // 2.0 gives "2.0X".
            if (scale <= 1.0f) {
                tvScale.setVisibility(View.GONE);
            } else {
                tvScale.setVisibility(View.VISIBLE);
            }
            tvScale.setText(scaleFormat.format(scaleValue) + "X");
        }

    }

    /**
     * Makes the panels visible first, then slides them in over 500 ms by moving their margins from
     * off-screen offsets to 0.
     */
    public void showLandscapeControls() {
        setLandscapeViews(true);
        // Negative margins of 75 dp at the sides and 45 dp at the bottom push the panels past the
        // edges.
        int leftMargin = -ViewUtil.dp2px(getContext(), 75);
        int rightMargin = -ViewUtil.dp2px(getContext(), 75);
        int bottomMargin = -ViewUtil.dp2px(getContext(), 45);

        // The casts require each panel's parent to be a LinearLayout; any other parent fails here
        // with ClassCastException.
        LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) playback_cloud_land_left_layout.getLayoutParams();
        LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) playback_cloud_land_right_layout.getLayoutParams();
        LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) cloud_bar_layout_landscape.getLayoutParams();


        ValueAnimator animator = ValueAnimator.ofInt(100, 0);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                float percent = value / 100f;

                // Example: at animated value 50, percent is 0.5 and leftMargin is half of -75 dp.
                // Calling setLayoutParams again is what makes the layout apply the changed margin.
                leftParams.leftMargin = (int) (leftMargin * percent);
                playback_cloud_land_left_layout.setLayoutParams(leftParams);
                rightParams.rightMargin = (int) (rightMargin * percent);
                playback_cloud_land_right_layout.setLayoutParams(rightParams);
                bottomParams.bottomMargin = (int) (bottomMargin * percent);
                cloud_bar_layout_landscape.setLayoutParams(bottomParams);
            }
        });
        animator.start();

    }

    public void hideLandscapeControls() {
        // The report text is hidden immediately; the panels stay visible while they slide out.
        tv_check_report_horizontal.setVisibility(View.GONE);
        int leftMargin = -ViewUtil.dp2px(getContext(), 75);
        int rightMargin = -ViewUtil.dp2px(getContext(), 75);
        int bottomMargin = -ViewUtil.dp2px(getContext(), 45);

        LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) playback_cloud_land_left_layout.getLayoutParams();
        LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) playback_cloud_land_right_layout.getLayoutParams();
        LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) cloud_bar_layout_landscape.getLayoutParams();


        // Runs in the opposite direction to showLandscapeControls, from margin 0 to the full
        // off-screen offsets.
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                float percent = value / 100f;

                leftParams.leftMargin = (int) (leftMargin * percent);
                playback_cloud_land_left_layout.setLayoutParams(leftParams);

                rightParams.rightMargin = (int) (rightMargin * percent);
                playback_cloud_land_right_layout.setLayoutParams(rightParams);

                bottomParams.bottomMargin = (int) (bottomMargin * percent);
                cloud_bar_layout_landscape.setLayoutParams(bottomParams);

                // The panels become GONE only on the frame whose value is 100, after they have
                // moved off-screen.
                if (value == 100) {
                    setLandscapeViews(false);
                }

            }
        });
        animator.start();
    }

    /**
     * Sets the panel margins directly to fractions of fixed targets, without animation; at 0 every
     * margin is 0. The right panel is left INVISIBLE, and only setLandscapeControlsProgress(0f) or
     * setLandscapeViews(true) makes it visible again.
     */
    public void moveLandscapeControls(float percent) {
        playback_cloud_land_right_layout.setVisibility(View.INVISIBLE);
        int leftMargin = -ViewUtil.dp2px(getContext(), 75);
        int rightMargin = ViewUtil.dp2px(getContext(), 207);
        int bottomMargin = ViewUtil.dp2px(getContext(), 282);
        int flPlayerTopMargin = ViewUtil.dp2px(getContext(), 48);
        LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) playback_cloud_land_left_layout.getLayoutParams();
        LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) playback_cloud_land_right_layout.getLayoutParams();
        LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) cloud_bar_layout_landscape.getLayoutParams();
        LinearLayout.LayoutParams flPlayerParams = (LinearLayout.LayoutParams) fl_player.getLayoutParams();

        leftParams.leftMargin = (int) (leftMargin * percent);
        playback_cloud_land_left_layout.setLayoutParams(leftParams);

        rightParams.rightMargin = (int) (rightMargin * percent);
        playback_cloud_land_right_layout.setLayoutParams(rightParams);

        // This changes the bottom bar's right margin, not its bottom margin, unlike the show and
        // hide animations.
        bottomParams.rightMargin = (int) (bottomMargin * percent);
        cloud_bar_layout_landscape.setLayoutParams(bottomParams);

        flPlayerParams.topMargin = (int) (flPlayerTopMargin * percent);
        fl_player.setLayoutParams(flPlayerParams);
    }

    /**
     * Uses the same targets as moveLandscapeControls but does not hide the right panel.
     */
    public void setLandscapeControlsProgress(float progress) {
        int leftMargin = -ViewUtil.dp2px(getContext(), 75);
        int rightMargin = ViewUtil.dp2px(getContext(), 207);
        int bottomMargin = ViewUtil.dp2px(getContext(), 282);
        int flPlayerTopMargin = ViewUtil.dp2px(getContext(), 48);
        LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) playback_cloud_land_left_layout.getLayoutParams();
        LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) playback_cloud_land_right_layout.getLayoutParams();
        LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) cloud_bar_layout_landscape.getLayoutParams();
        LinearLayout.LayoutParams flPlayerParams = (LinearLayout.LayoutParams) fl_player.getLayoutParams();

        leftParams.leftMargin = (int) (leftMargin * progress);
        playback_cloud_land_left_layout.setLayoutParams(leftParams);

        rightParams.rightMargin = (int) (rightMargin * progress);
        playback_cloud_land_right_layout.setLayoutParams(rightParams);

        bottomParams.rightMargin = (int) (bottomMargin * progress);
        cloud_bar_layout_landscape.setLayoutParams(bottomParams);

        flPlayerParams.topMargin = (int) (flPlayerTopMargin * progress);
        fl_player.setLayoutParams(flPlayerParams);
        // The panel and report text are restored only when progress is exactly 0f; a small value
        // such as 0.001 leaves them as they were.
        if (progress == 0f) {
            playback_cloud_land_right_layout.setVisibility(View.VISIBLE);
            tv_check_report_horizontal.setVisibility(View.VISIBLE);
        }
    }

    /**
     * true shows all five landscape views; false sets them GONE, which onTapConfirmed then reads
     * as "hidden".
     */
    public void setLandscapeViews(boolean needShow) {
        if (needShow) {
            playback_cloud_land_left_layout.setVisibility(View.VISIBLE);
            playback_cloud_land_right_layout.setVisibility(View.VISIBLE);
            tv_check_report_horizontal.setVisibility(View.VISIBLE);
            cloud_bar_layout_landscape.setVisibility(View.VISIBLE);
            zoom_button_landscape.setVisibility(View.VISIBLE);
        } else {
            playback_cloud_land_left_layout.setVisibility(View.GONE);
            playback_cloud_land_right_layout.setVisibility(View.GONE);
            cloud_bar_layout_landscape.setVisibility(View.GONE);
            zoom_button_landscape.setVisibility(View.GONE);
            tv_check_report_horizontal.setVisibility(View.GONE);
        }
    }


    /**
     * Until this is called with a non-null manager, zooming, tap toggling and applyZoom do
     * nothing.
     */
    public void setPlaybackPlayerManager(PlaybackPlayerManager playerManager) {
        this.playerManager = playerManager;
    }
}
