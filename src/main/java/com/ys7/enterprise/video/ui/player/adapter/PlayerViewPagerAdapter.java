/*
 * A ViewPager adapter that inflates one player page per DeviceBean and implements the PlayerView
 * contract by forwarding each call to the page that is current. instantiateItem tags each page
 * view twice: with its position, so findViewWithTag can locate it, and with its inner ViewHolder
 * under ys_player_tag_holder. The runnables posted by showOnlineStatus and startPlay are the only
 * places that pick currentHolder. The holder sends clicks, touch zoom and surface changes back to
 * the presenter and the LivePlayerContract.View. One CustomTouchListener, kept on the adapter, is
 * shared by every page.
 */
package com.ys7.enterprise.video.ui.player.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.videogo.openapi.EZConstants;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.iot_program.SweepingRobotNavigator;
import com.ys7.enterprise.core.ui.widget.WaterMarkView;
import com.ys7.enterprise.core.ui.widget.loading.RealPlayLoadingTextView;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.video.ui.player.LivePlayerContract;
import com.ys7.enterprise.video.ui.player.tool.EZPlayerStatus;
import com.ys7.enterprise.video.util.AudioPlayUtil;
import com.ys7.enterprise.video.util.CustomTouchListener;
import com.ys7.enterprise.video.util.WaterMakUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 主视频画面的viewpager
 */
public class PlayerViewPagerAdapter extends PagerAdapter implements LivePlayerContract.PlayerView {

    /**
     * Replaced in place by notifyDataUpdate. Each holder reads its own entry once, at
     * construction, to load the cover.
     */
    private List<DeviceBean> deviceList = new ArrayList<>();
    private Thread playbackThread;
    /**
     * Page that all PlayerView calls are forwarded to. Set only inside the runnables posted by
     * showOnlineStatus and startPlay. Until one of them runs, every forwarding method below does
     * nothing.
     */
    private ViewHolder currentHolder;
    /**
     * Fixed at construction; it decides which of the two page layouts instantiateItem inflates.
     */
    private boolean is43Layout;
    private LayoutInflater inflater;
    private Context context;
    private LivePlayerContract.Presenter presenter;
    private LivePlayerContract.View view;
    /**
     * Shared by all pages. The first holder whose setupViews runnable runs creates it with that
     * page's measured bounds, and later pages attach the same instance.
     */
    private CustomTouchListener touchListener;

    public PlayerViewPagerAdapter(Context context, LivePlayerContract.Presenter presenter, LivePlayerContract.View view, boolean is43Layout) {
        this.context = context;
        this.presenter = presenter;
        this.view = view;
        inflater = LayoutInflater.from(context);
        this.is43Layout = is43Layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // instantiateItem returns the page view itself, so the object can be cast and removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Page count follows the list size; an empty list gives 0 pages.
        return deviceList == null ? 0 : deviceList.size();
    }

    @Override
    public void hideActiveLimit() {
        if (this.currentHolder != null) {
            this.currentHolder.hideActiveLimit();
        }
    }

    @Override
    public void hidePictureCover() {
        if (this.currentHolder != null) {
            this.currentHolder.hidePictureCover();
        }
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view;
        if (is43Layout) {
            // The root is null and attachToRoot is false because the page is added to the
            // container below.
            view = inflater.inflate(R.layout.ys_live_player_item_4_3, null, false);
        } else {
            view = inflater.inflate(R.layout.ys_live_player_item, null, false);
        }
        // The holder's constructor runs setupViews, which reads deviceList at this position for
        // the cover, so the list must already hold the item.
        ViewHolder holder = new ViewHolder(view, position);
        // findViewWithTag compares tags with equals, so the boxed Integer stored here is what
        // onPageSelected, showOnlineStatus and startPlay match. For example, getCurrentItem() of 3
        // finds the view tagged 3.
        view.setTag(position);
        // The holder is stored under a separate key, so the position tag above stays free for
        // findViewWithTag.
        view.setTag(R.id.ys_player_tag_holder, holder);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void notifyDataUpdate(List<? extends DeviceBean> list) {
        // list must be non-null. Clearing and refilling keeps the same list instance that the
        // holders index into.
        deviceList.clear();
        deviceList.addAll(list);
        // getItemPosition is not overridden, so PagerAdapter's default keeps pages that already
        // exist; their covers stay as loaded when they were created.
        notifyDataSetChanged();
    }

    @Override
    public void onCapturePicture(Bitmap bitmap, boolean shutterAudio) {
        if (this.currentHolder != null) {
            this.currentHolder.showCapturePicture(bitmap, shutterAudio);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Only the direct neighbours are reset. For example, selecting 2 resets pages 1 and 3, and
        // the selected page is untouched.
        int prev = position - 1;
        if (prev >= 0) {
            View liveItem = this.view.getViewPager().findViewWithTag(prev);
            // findViewWithTag returns null for a neighbour that is not currently attached, and
            // that page is skipped.
            if (liveItem != null) {
                ViewHolder tag = (ViewHolder) liveItem.getTag(R.id.ys_player_tag_holder);
                if (tag != null) {
                    tag.setPictureCoverVisibility(true);
                }
            }
        }
        int n = position + 1;
        // The upper bound keeps the lookup from going past the last page; selecting the last page
        // resets only its left neighbour.
        if (n < getCount()) {
            View liveItem2 = this.view.getViewPager().findViewWithTag(n);
            if (liveItem2 != null) {
                ViewHolder tag2 = (ViewHolder) liveItem2.getTag(R.id.ys_player_tag_holder);
                if (tag2 != null) {
                    tag2.setPictureCoverVisibility(true);
                }
            }
        }
    }

    @Override
    public void onProgress(int percent) {
        if (this.currentHolder != null) {
            this.currentHolder.setLoadingPercent(percent);
        }
    }

    @Override
    public Object getPlayButtonTag() {
        // The tag is "1" after setPlayButtonTag(true) and null after false. The result is also
        // null while no page is current.
        if (this.currentHolder != null) {
            return this.currentHolder.getPlayButtonTag();
        }
        return null;
    }

    @Override
    public void clearPictureCover() {
        if (this.currentHolder != null) {
            this.currentHolder.clearPictureCover();
        }
    }

    @Override
    public void setSceneStatusVisibility(boolean visible) {
        if (this.currentHolder != null) {
            this.currentHolder.setSceneStatusVisibility(visible);
        }
    }

    @Override
    public void setCountdownVisibility(boolean visible) {
        if (this.currentHolder != null) {
            this.currentHolder.setCountdownVisibility(visible);
        }
    }

    @Override
    public void setPlayButtonImage(int imageId) {
        if (this.currentHolder != null) {
            this.currentHolder.setPlayButtonImage(imageId);
        }
    }

    @Override
    public void setTalkingStatusVisibility(boolean visible) {
        if (this.currentHolder != null) {
            this.currentHolder.setTalkingStatusVisibility(visible);
        }
    }

    @Override
    public void setVerticalBackVisibility(boolean visible) {
        if (this.currentHolder != null) {
            this.currentHolder.setVerticalBackVisibility(visible);
        }
    }

    @Override
    public void setPlayButtonVisibility(boolean visible) {
        if (this.currentHolder != null) {
            this.currentHolder.setPlayButtonVisibility(visible);
        }
    }

    @Override
    public void setRecordTimerVisibility(boolean visible) {
        if (this.currentHolder != null) {
            this.currentHolder.setRecordTimerVisibility(visible);
        }
    }

    @Override
    public void setCountdownText(String countdownText) {
        if (this.currentHolder != null) {
            this.currentHolder.setCountdownText(countdownText);
        }
    }

    @Override
    public void setScaleText(String scaleText) {
        if (this.currentHolder != null) {
            this.currentHolder.setScaleText(scaleText);
        }
    }


    @Override
    public void setActiveLimitText(String activeLimitText) {
        if (this.currentHolder != null) {
            this.currentHolder.setActiveLimitText(activeLimitText);
        }
    }

    @Override
    public void setScaleTxtVisibility(boolean visible) {
        if (this.currentHolder != null) {
            this.currentHolder.setScaleTextVisibility(visible);
        }
    }


    @Override
    public void showOnlineStatus(ViewPager viewPager) {
        // Posting defers the lookup until the pager has attached the current page. If no view
        // carries that position yet, currentHolder keeps its previous value.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                View liveItem = viewPager.findViewWithTag(viewPager.getCurrentItem());
                if (liveItem == null) {
                    return;
                }
                // currentHolder is reassigned even when the holder tag is missing, which leaves it
                // null and turns the forwarding methods into no-ops.
                currentHolder = (ViewHolder) liveItem.getTag(R.id.ys_player_tag_holder);
                if (currentHolder != null) {
                    currentHolder.showOnlineStatus();
                }
            }
        });
    }

    /**
     * Same lookup as showOnlineStatus. It then shows loading before asking the presenter to start on
     * this page's TextureView.
     */
    @Override
    public void startPlay(ViewPager viewPager) {
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                View liveItem = viewPager.findViewWithTag(viewPager.getCurrentItem());
                if (liveItem == null) {
                    return;
                }
                currentHolder = (ViewHolder) liveItem.getTag(R.id.ys_player_tag_holder);
                if (currentHolder != null) {
                    // Loading is shown before playback starts. Holder showLoading also hides the
                    // play button and the error text.
                    currentHolder.showLoading(true);
                    currentHolder.startPlayback();
                }
            }
        });
    }


    @Override
    public void showLoading(boolean visible) {
        if (this.currentHolder != null) {
            this.currentHolder.showLoading(visible);
        }
    }

    @Override
    public void hideOnlineStatus() {
        if (this.currentHolder != null) {
            this.currentHolder.hideOnlineStatus();
        }
    }

    @Override
    public void setPlayButtonTag(boolean needsPassword) {
        if (this.currentHolder != null) {
            this.currentHolder.setPlayButtonTag(needsPassword);
        }
    }

    @Override
    public void showErrorDesc() {
        if (this.currentHolder != null) {
            this.currentHolder.showErrorDesc();
        }
    }

    @Override
    public void updateRecordTimer(String time) {
        if (this.currentHolder != null) {
            this.currentHolder.updateRecordTimer(time);
        }
    }

    @Override
    public void showPictureCover() {
        if (this.currentHolder != null) {
            // resetToCover fills the cover from a captured frame rather than from the network
            // cover.
            this.currentHolder.resetToCover();
        }
    }

    @Override
    public void updatePtzUi(EZConstants.EZPTZCommand command, EZConstants.EZPTZAction action) {
        if (this.currentHolder != null) {
            this.currentHolder.updatePtzDirection(command, action);
        }
    }


    /**
     * Binds and drives the views of one page. It is an inner class so it can reach the adapter's
     * presenter, view, context, deviceList, touchListener and currentHolder.
     */
    class ViewHolder {
        @BindView(R2.id.svPlayer)
        TextureView svPlayer;
        @BindView(R2.id.ivPictureCover)
        ImageView ivPictureCover;
        @BindView(R2.id.viewLoading)
        RealPlayLoadingTextView viewLoading;
        @BindView(R2.id.scale_text)
        TextView tvScaleText;
        @BindView(R2.id.ivVerticalBack)
        ImageView ivVerticalBack;
        @BindView(R2.id.llSceneStatus)
        LinearLayout llSceneStatus;
        @BindView(R2.id.ivPlay)
        ImageView ivPlay;
        @BindView(R2.id.tvTalkingStatus)
        TextView tvTalkingStatus;
        @BindView(R2.id.tvRecordTimer)
        TextView tvRecordTimer;
        @BindView(R2.id.tvCountdownTimer)
        TextView tvCountdownTimer;
        @BindView(R2.id.realplay_capture_iv)
        ImageView ivRealPlayCapture;
        @BindView(R2.id.realplay_capture_watermark_iv)
        ImageView ivRealPlayCaptureWatermark;
        @BindView(R2.id.vertical_capture_layout)
        FrameLayout verticalCaptureLayout;
        @BindView(R2.id.ivPtzDirection)
        ImageView ivPtzDirection;
        @BindView(R2.id.tvErrorDesc)
        TextView tvErrorDesc;
        @BindView(R2.id.tvOnlineStatus)
        TextView tvOnlineStatus;
        @BindView(R2.id.tvActiveLimit)
        TextView tvActiveLimit;
        @BindView(R2.id.waterView)
        WaterMarkView waterMarkView;

        View itemView;
        /**
         * Index into deviceList at creation time; the same value is the page view's tag.
         */
        int position;

        ViewHolder(View itemView, int position) {
            this.position = position;
            this.itemView = itemView;
            // Binding must come first, because setupViews dereferences the bound views.
            ButterKnife.bind(this, itemView);
            setupViews();
        }

        /**
         * The cover is filled from presenter.captureFrame(false, false) rather than from the
         * network cover.
         */
        private void resetToCover() {
            // 重置示意图
            ivPictureCover.setImageBitmap(presenter.captureFrame(false, false));
            ivPictureCover.setVisibility(View.VISIBLE);
            // 缩放百分比不显示
            setScaleTextVisibility(false);
            // Clearing the scale text and resetting the shared touch listener return the zoom to
            // its starting state.
            setScaleText("");
            if (touchListener != null)
                touchListener.reset();
        }

        /**
         * setTextureView hands this page's surface to the presenter and startRealPlay plays on it.
         * The calls before it only refresh the presenter's cloud state for the newly current page.
         */
        private void startPlayback() {
            presenter.queryCloudStorage();
            presenter.syncServerCloudStorage();
            presenter.queryCloudSpace();
            presenter.setTextureView(svPlayer);
            presenter.startRealPlay();
        }

        @OnClick(value = {R2.id.svPlayer, R2.id.ivVerticalBack, R2.id.vertical_capture_layout, R2.id.llSceneStatus, R2.id.ivPlay})
        void onClick(View view) {
            // view.getId() returns the runtime id, so the comparisons use R ids while the
            // annotation uses R2.
            int id = view.getId();
            if (id == R.id.svPlayer) {
                PlayerViewPagerAdapter.this.view.onPlayerClicked();
            } else if (id == R.id.ivVerticalBack) {
                // The adapter's context must be an Activity, or this cast throws
                // ClassCastException.
                Activity activity = (Activity) PlayerViewPagerAdapter.this.context;
                activity.onBackPressed();
            } else if (id == R.id.vertical_capture_layout) {
                presenter.openAlbum();
            } else if (id == R.id.llSceneStatus) {
                PlayerViewPagerAdapter.this.view.togglePrivacy();
            } else if (id == R.id.ivPlay) {
                PlayerViewPagerAdapter.this.view.onPlayButtonClicked();
            }
        }

        private void showLoading(boolean visible) {
            // Both are hidden even when visible is false, so hiding the loading view does not
            // restore the play button or the error text.
            ivPlay.setVisibility(View.GONE);
            tvErrorDesc.setVisibility(View.GONE);
            viewLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        private void hidePictureCover() {
            ivPictureCover.setVisibility(View.GONE);
        }


        private void setupViews() {
            // Posted so the TextureView has been measured before its width and height go into
            // setBounds. Before layout both would read 0.
            svPlayer.post(new Runnable() {
                @Override
                public void run() {
                    // Only the first holder to get here creates the listener, so every page uses
                    // bounds taken from that first page's size.
                    if (touchListener == null) {
                        touchListener = new CustomTouchListener() {
                            @Override
                            public boolean shouldZoom(float scale) {
                                // Zoom is allowed only in STATUS_PLAYING; in any other player
                                // status the gesture is refused.
                                boolean isPlaying = presenter.getDataHolder().playerStatus == EZPlayerStatus.STATUS_PLAYING;
                                if (!isPlaying)
                                    return false;
                                return true;
                            }

                            @Override
                            public void onScaleChanged(float phase, RectF lastRect, RectF clippedRect) {
                                presenter.zoomRegion(phase, lastRect, clippedRect);
                            }

                            @Override
                            public void onZoomProgress(float phase) {
                            }

                            @Override
                            public void onLongPress(MotionEvent e) {
                            }

                            @Override
                            public void onTapConfirmed() {
                                // A confirmed tap clicks currentHolder's TextureView, which goes
                                // through the debounced listener to onClick and onPlayerClicked.
                                // Nothing happens until a page is current.
                                if (currentHolder != null) {
                                    currentHolder.svPlayer.performClick();
                                }
                            }

                            @Override
                            public void onSwipe(int direction, float fromRatio, float toRatio) {
                            }

                            @Override
                            public void onSwipeEnd(int newMode) {
                            }

                            @Override
                            public void onSingleTouchStart(View v, MotionEvent event) {
                            }

                            @Override
                            public void onSingleTouchEnd(View v, MotionEvent event) {
                            }

                            @Override
                            public boolean canSwipe(int direction) {
                                return presenter.canSwipe(direction);
                            }
                        };
                        // The bounds use the measured size that the post above waits for.
                        touchListener.setBounds(4f, 0, 0, svPlayer.getMeasuredWidth(), svPlayer.getMeasuredHeight());
                    }
                    // Reads the adapter field, so a page whose listener was created by an earlier
                    // page still gets the shared instance.
                    svPlayer.setOnTouchListener(getAdapter().touchListener);
                }
            });

            // The hint text is set once per page, when the page is built.
            viewLoading.setLoadingHint(context.getResources().getString(R.string.ys_player_hint));
            svPlayer.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
                    // Any size change of the surface refreshes the player.
                    presenter.refreshPlay();
                }

                @Override
                public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
                    // Returning false means the TextureView does not release the SurfaceTexture
                    // itself, leaving release to other code.
                    return false;
                }

                @Override
                public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
                }
            });
            // Guards against a position past the list's end and against a null entry. An empty
            // coverUrl leaves the cover as the layout defines it.
            if (deviceList != null && deviceList.size() > position && deviceList.get(position) != null) {
                DeviceBean bean = deviceList.get(position);
                if (!TextUtils.isEmpty(bean.coverUrl)) {
                    ivPictureCover.setVisibility(View.VISIBLE);
                    // Glide shows ys_default_cover_01 until the cover image loads, or if the load
                    // fails.
                    Glide.with(context).load(deviceList.get(position).coverUrl).apply(RequestOptions.placeholderOf(R.drawable.ys_default_cover_01)).into(ivPictureCover);
                }
            }
            // Watermark visibility and text are read from SPUtil each time a page is built, so a
            // change applies to pages created afterwards.
            boolean waterEnable = SPUtil.getBoolean("key_water_mark_enable", false);
            waterMarkView.setVisibility(waterEnable ? View.VISIBLE : View.GONE);
            String waterMarkContent = SPUtil.getString("key_water_mark_content", "");
            waterMarkView.setContent(waterMarkContent);
        }

        private void setSceneStatusVisibility(boolean visible) {
            llSceneStatus.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        private void setTalkingStatusVisibility(boolean visible) {
            tvTalkingStatus.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        private int getPlayerWidth() {
            return svPlayer.getMeasuredWidth();
        }

        private void setPlayButtonVisibility(boolean visible) {
            ivPlay.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        private void setRecordTimerVisibility(boolean visible) {
            tvRecordTimer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        private void showOnlineStatus() {
            tvOnlineStatus.setVisibility(View.VISIBLE);
            presenter.queryCloudSpace();
        }

        private void hideOnlineStatus() {
            tvOnlineStatus.setVisibility(View.GONE);
        }

        /**
         * 清空封面图片并显示
         */
        private void clearPictureCover() {
            ivPictureCover.setImageBitmap(null);
            ivPictureCover.setVisibility(View.VISIBLE);
        }

        private void setPictureCoverVisibility(boolean visible) {
            // onPageSelected uses this for neighbour pages. Besides showing the cover, it clears
            // the zoom text, resets the shared touch listener, hides loading and sets the percent
            // back to 0.
            ivPictureCover.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) {
                setScaleTextVisibility(false);
                setScaleText("");
                // 重置为初始大小
                if (touchListener != null) {
                    touchListener.reset();
                }
                // 隐藏loading
                showLoading(false);
                viewLoading.setPercent(0);
            }
        }

        private void setPlayButtonTag(boolean enabled) {
            // Any true value stores the string "1", and false clears the tag. getPlayButtonTag
            // hands back whichever of the two is stored.
            ivPlay.setTag(enabled ? "1" : null);
        }

        private void updateRecordTimer(String time) {
            // Index 0 is the left compound drawable; the timer view needs one set, or drawable is
            // null.
            Drawable drawable = tvRecordTimer.getCompoundDrawables()[0];
            if (tvRecordTimer.getTag() == null) {
                tvRecordTimer.setTag(0);
            }
            // 录像图标闪烁
            int alpha = (int) tvRecordTimer.getTag() == 0 ? 255 : 0;
            drawable.setAlpha(alpha);
            tvRecordTimer.setTag(alpha);
            tvRecordTimer.setText(time);
        }

        private void setVerticalBackVisibility(boolean visible) {
            ivVerticalBack.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        private void showErrorDesc() {
            tvErrorDesc.setVisibility(View.VISIBLE);
        }

        private void setCountdownText(String countdownText) {
            tvCountdownTimer.setText(countdownText);
        }

        private void setLoadingPercent(int percent) {
            viewLoading.setPercent(percent);
            // The same percent is applied again 500 ms later. The null check covers the field
            // having been cleared by unbind in the meantime.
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

        private void setScaleText(String scaleText) {
            tvScaleText.setText(scaleText);
        }

        private void setCountdownVisibility(boolean visible) {
            tvCountdownTimer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /***
         * 实景界面截图
         * @param bitmap 截图
         * @param shutterAudio 是否需要播放截图音并保存图片 true:播放
         */
        private void showCapturePicture(Bitmap bitmap, boolean shutterAudio) {
            if (bitmap != null) {
                // requireNonNull makes a missing sweeping-robot service throw NullPointerException
                // here.
                boolean isSweepRobotRs2 = Objects.requireNonNull(ARouterServiceProvider.provide(SweepingRobotNavigator.SweepingRobotService.class, "/sweepingRobot/SweepingRobotService")).isSweepRobotRs2(presenter.getDeviceSerial());
                if (!isSweepRobotRs2) {
                    // For other devices the thumbnail fades in over 300 ms, then is hidden and
                    // cleared 4000 ms later.
                    verticalCaptureLayout.setVisibility(View.VISIBLE);
                    // The thumbnail's watermark overlay is shown only when shutterAudio is false.
                    ivRealPlayCaptureWatermark.setVisibility(shutterAudio ? View.GONE : View.VISIBLE);
                    if (ivRealPlayCapture != null) {
                        ivRealPlayCapture.setImageBitmap(bitmap);
                    }
                    AlphaAnimation animation = new AlphaAnimation(0F, 1F);
                    animation.setDuration(300);
                    verticalCaptureLayout.startAnimation(animation);
                    ivRealPlayCaptureWatermark.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            verticalCaptureLayout.setVisibility(View.GONE);
                            ivRealPlayCaptureWatermark.setVisibility(View.GONE);
                            if (ivRealPlayCapture != null) {
                                ivRealPlayCapture.setImageBitmap(null);
                            }
                        }
                    }, 4000);
                }

                // 截图音
                if (shutterAudio) {
                    // Needs the adapter's context to be an Activity in order to reach the
                    // Application.
                    AudioPlayUtil.getInstance(((Activity) context).getApplication()).playSound(AudioPlayUtil.SOUND_SNAPSHOT);

                    // 是否启用水印
                    boolean waterEnable = SPUtil.getBoolean("key_water_mark_enable", false);
                    waterMarkView.setVisibility(waterEnable ? View.VISIBLE : View.GONE);
                    String waterMarkContent = SPUtil.getString("key_water_mark_content", "");

                    // When the watermark is enabled, the tiled watermark bitmap matches the
                    // capture's size; a 1920x1080 capture gets a 1920x1080 watermark bitmap. The
                    // camera number is turned into a string for the file call.
                    if (waterEnable) {
                        Bitmap watermarkBitmap = WaterMakUtils.createTiledTextBitmap(context, waterMarkContent, bitmap.getWidth(), bitmap.getHeight(), true);
                        FileUtil.saveCapturePicture(bitmap, "" + presenter.getCameraNo(), presenter.getDeviceSerial(), waterMarkContent, watermarkBitmap);
                    } else {
                        FileUtil.saveCapturePicture(bitmap, "" + presenter.getCameraNo(), presenter.getDeviceSerial());
                    }
                }
            }

        }

        private void setPlayButtonImage(int imageId) {
            ivPlay.setImageResource(imageId);
        }

        private void hideActiveLimit() {
            tvActiveLimit.setVisibility(View.GONE);
            tvActiveLimit.setText("");
        }

        private Object getPlayButtonTag() {
            return ivPlay.getTag();
        }

        private void setActiveLimitText(String activeLimitText) {
            tvActiveLimit.setVisibility(View.VISIBLE);
            tvActiveLimit.setText(activeLimitText);
        }

        private void setScaleTextVisibility(boolean visible) {
            tvScaleText.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        final PlayerViewPagerAdapter getAdapter() {
            return PlayerViewPagerAdapter.this;
        }

        private void updatePtzDirection(EZConstants.EZPTZCommand command, EZConstants.EZPTZAction status) {
            // Any action other than START hides the indicator. On START, commands other than the
            // four directions leave the indicator unchanged.
            if (status == EZConstants.EZPTZAction.EZPTZActionSTART) {
                // Fresh WRAP_CONTENT params on each START, so the gravity set below replaces the
                // one left by the previous direction.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                switch (command) {
                    case EZPTZCommandUp:
                        ivPtzDirection.setBackgroundResource(R.drawable.ys_up_twinkle);
                        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                        ivPtzDirection.setLayoutParams(layoutParams);
                        ivPtzDirection.setVisibility(View.VISIBLE);
                        break;
                    case EZPTZCommandDown:
                        ivPtzDirection.setBackgroundResource(R.drawable.ys_down_twinkle);
                        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                        ivPtzDirection.setLayoutParams(layoutParams);
                        ivPtzDirection.setVisibility(View.VISIBLE);
                        break;
                    case EZPTZCommandLeft:
                        ivPtzDirection.setBackgroundResource(R.drawable.ys_left_twinkle);
                        layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                        ivPtzDirection.setLayoutParams(layoutParams);
                        ivPtzDirection.setVisibility(View.VISIBLE);
                        break;
                    case EZPTZCommandRight:
                        ivPtzDirection.setBackgroundResource(R.drawable.ys_right_twinkle);
                        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                        ivPtzDirection.setLayoutParams(layoutParams);
                        ivPtzDirection.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                ivPtzDirection.setVisibility(View.GONE);
            }
        }

        /**
         * 获取水印截图
         */
        private Bitmap getWatermarkBitmap() {
            // The bitmap takes the watermark view's measured size, unlike showCapturePicture,
            // which sizes it to the captured bitmap.
            if (waterMarkView != null) {
                String waterMarkContent = SPUtil.getString("key_water_mark_content", "");
                Bitmap watermarkBitmap = WaterMakUtils.createTiledTextBitmap(context, waterMarkContent, waterMarkView.getMeasuredWidth(), waterMarkView.getMeasuredHeight(), true);
                return watermarkBitmap;
            }
            return null;
        }

    }


}
