/*
 * Shows the pictures and videos found under the record file directory in a swipeable pager, and
 * lets the user play, save or delete the current one. initData lists the files into imageFiles on
 * an io thread, then hands them to AlbumDetailPagerAdapter on the main thread. Each page gets a
 * VideoHolder, stored as its view tag, which owns that page's MediaPlayer and progress timer. The
 * adapter tracks the primary page in currentView, and the activity's buttons, lifecycle callbacks
 * and tap toggle reach a player only through that page's holder. A seek position is carried
 * between holders through VideoProgressHolder, keyed by file path.
 */
package com.ys7.enterprise.video.ui.album;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.event.DeleteAlbumFileEvent;
import com.ys7.enterprise.core.ui.widget.WaterMarkView;
import com.ys7.enterprise.core.ui.widget.util.StatusBarUtil;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.core.util.ImageUtil;
import com.ys7.enterprise.core.util.ScreenOrientationController;
import com.ys7.enterprise.core.util.ToastUtils;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.video.ui.VideoBaseActivity;
import com.ys7.enterprise.video.util.VideoProgressHolder;
import com.ys7.enterprise.video.util.WaterMakUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述： 相册
 */
@Route(path = "/video/AlbumDetailActivity")
public class AlbumDetailActivity extends VideoBaseActivity {
    @BindView(R2.id.viewPager)
    ViewPager viewPager;

    private ScreenOrientationController orientationController;

    @BindView(R2.id.flBack)
    FrameLayout flBack;
    @BindView(R2.id.llOperationBar)
    LinearLayout llOperationBar;
    @BindView(R2.id.ibSave)
    ImageButton ibSave;
    @BindView(R2.id.ibPlay)
    ImageButton ibPlay;
    @BindView(R2.id.ibPause)
    ImageButton ibPause;
    @BindView(R2.id.ibDelete)
    ImageButton ibDelete;
    /**
     * Index in imageFiles of the file passed as EXTRA_SELECTED_PHOTO_URL, set during the scan in
     * initData; it stays 0 when no path matches.
     */
    private int currentPosition;
    private RequestOptions requestOptions;

    /**
     * Filled on the io thread in initData and then read on the main thread by the adapter. Entries
     * are ordered by directory name descending, then by file name descending within each
     * directory. deleteCurrentItem removes entries in place.
     */
    private List<ImageFileBean> imageFiles = new ArrayList<>();
    /**
     * Created in initView; initData's onNext and the lifecycle callbacks call into it, so it must
     * exist before any of them run.
     */
    AlbumDetailPagerAdapter pagerAdapter;

    @Override
    protected void initData() {
        // The extra is compared with each file's absolute path, so it selects a page only when
        // given in that same absolute form.
        final String selectedPhotoUrl = getIntent().getStringExtra("EXTRA_SELECTED_PHOTO_URL");
        Observable
                .create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        // The list is rebuilt from scratch on each run, so a repeated scan does
                        // not duplicate entries.
                        imageFiles.clear();
                        File dirFile = new File(FileUtil.getRecordFileDir());
                        if (dirFile.exists()) {
                            File[] files = dirFile.listFiles();
                            if (files != null && files.length > 0) {
                                // Sorting ascending and then walking backwards gives descending
                                // name order: directories a, b, c are read as c, b, a.
                                Arrays.sort(files);
                                for (int i = files.length - 1; i >= 0; i--) {
                                    File dateFile = files[i];
                                    // Only subdirectories are scanned; plain files at the top
                                    // level are skipped.
                                    if (dateFile.exists() && dateFile.isDirectory()) {
                                        File[] dateFiles = dateFile.listFiles();
                                        if (dateFiles != null && dateFiles.length > 0) {
                                            Arrays.sort(dateFiles);
                                            for (int j = dateFiles.length - 1; j >= 0; j--) {
                                                File imFile = dateFiles[j];
                                                ImageFileBean imageFile = new ImageFileBean();
                                                String absolutePath = imFile.getAbsolutePath();
                                                // The extension check is case-sensitive, and
                                                // anything not ending in .jpg, .jpeg or .png is
                                                // flagged as video, so both clip.mp4 and photo.JPG
                                                // get the video flag.
                                                if (!(absolutePath.endsWith(".jpg") || absolutePath.endsWith(".jpeg")
                                                        || absolutePath.endsWith(".png"))) {
                                                    imageFile.setVideo(true);
                                                }
                                                imageFile.setDirName(dateFile.getName());
                                                imageFile.setPath(absolutePath);
                                                imageFiles.add(imageFile);
                                                if (TextUtils.equals(selectedPhotoUrl, absolutePath)) {
                                                    // size() - 1 is the index this file just received,
                                                    // since it was appended one line above.
                                                    currentPosition = imageFiles.size() - 1;
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                        // A single item signals that the scan finished; onNext ignores its value.
                        emitter.onNext(1);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.ys7.enterprise.http.callback.YsCallback<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        // A scan failure goes through the base callback and then dismisses the
                        // waiting dialog.
                        super.onError(e);
                        dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(Object o) {
                        try {
                            // The adapter is attached only after the list is complete, so getCount
                            // and instantiateItem never see a half-filled list from this scan.
                            viewPager.setAdapter(pagerAdapter);
                            viewPager.setCurrentItem(currentPosition);
                            // ViewPager raises onPageSelected only when the item changes, and
                            // index 0 is already current, so the buttons are updated directly for
                            // that case.
                            if (currentPosition == 0) {
                                updateButtons(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        // Binds the activity's fields and click handler; this must come before viewPager is used
        // below.
        ButterKnife.bind(this);
        pagerAdapter = new AlbumDetailPagerAdapter();
        // Only page selection matters here: each newly selected page enables or disables save and
        // play for its file type.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateButtons(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        requestOptions = new RequestOptions();
        // The placeholder shows while Glide loads a picture, or a video's cover frame, into a
        // page.
        requestOptions.placeholder(R.drawable.ys_ezviz_bg);

        orientationController = new ScreenOrientationController(this, ActivityInfo.SCREEN_ORIENTATION_BEHIND);
        orientationController.enableSensorOrientation();
    }

    @Override
    protected void onDestroy() {
        // The primary page's player is released first, then every page still attached.
        pagerAdapter.releaseCurrent();
        // Pages the pager keeps off screen also hold players. releasePlayer nulls its player, so
        // reaching the current page a second time here does nothing more.
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            Object tag = viewPager.getChildAt(i).getTag();
            if (tag instanceof VideoHolder) {
                ((VideoHolder) tag).releasePlayer();
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the visible video and its progress timer when the screen leaves the foreground.
        pagerAdapter.pauseCurrent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return, a video paused by onPause or the pause button shows its cover and play button
        // again; pages that never played are unchanged.
        pagerAdapter.showCurrentCover();
    }

    @OnClick({R2.id.flBack, R2.id.ibSave, R2.id.ibPlay, R2.id.ibPause, R2.id.ibDelete})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.flBack) {
            onBackPressed();
        } else if (id == R.id.ibSave) {
            // The bounds check covers a click arriving before the scan fills the list or after
            // deletions have shrunk it.
            if (imageFiles != null && viewPager != null && viewPager.getCurrentItem() < imageFiles.size() && imageFiles.get(viewPager.getCurrentItem()) != null) {
                // Watermark settings are read at click time, so a settings change applies to the
                // next save.
                boolean enable = SPUtil.getBoolean("key_water_mark_enable", false);
                String content = SPUtil.getString("key_water_mark_content", "");
                if (enable) {//需要水印
                    // The watermarked copy is produced asynchronously, and in onSuccess that
                    // copy's path, not the original file, is saved to the system album.
                    WaterMakUtils.addWaterMarkToVideo(YsCoreSDK.getInstance().getContext(), content
                            , true, imageFiles.get(viewPager.getCurrentItem()).getPath(), new WaterMakUtils.OnAddWaterMarkForVideo() {
                                @Override
                                public void onSuccess(String filePath) {
                                    ImageUtil.saveVideoToAlbum(YsCoreSDK.getInstance().getContext(), filePath);
                                    showToast(R.string.ys_iamges_detail_save_file_seccess);
                                }

                                @Override
                                public void onFail() {
                                    ToastUtils.toast("视频添加水印失败");
                                }
                            });
                } else {//不需要水印
                    // Without a watermark the recorded file is saved as is. updateButtons disables
                    // this button for pictures.
                    ImageUtil.saveVideoToAlbum(YsCoreSDK.getInstance().getContext(),
                            imageFiles.get(viewPager.getCurrentItem()).getPath());
                    showToast(R.string.ys_iamges_detail_save_file_seccess);
                }

            }
        } else if (id == R.id.ibPlay) {
            // Both buttons act on the primary page's holder through the adapter.
            pagerAdapter.resumeCurrent();
        } else if (id == R.id.ibPause) {
            pagerAdapter.pauseCurrent();

        } else if (id == R.id.ibDelete) {
            if (imageFiles != null && viewPager != null && viewPager.getCurrentItem() < imageFiles.size() && imageFiles.get(viewPager.getCurrentItem()) != null) {
                final ImageFileBean current = imageFiles.get(viewPager.getCurrentItem());

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.ys_images_view_delete_dialog_title);
                // The message differs for videos and pictures; the confirm handler captured
                // current, so it acts on the file shown when the dialog opened.
                if (current.isVideo()) {
                    builder.setMessage(R.string.ys_iamges_detail_delete_video_file);
                } else {
                    builder.setMessage(R.string.ys_iamges_detail_delete_pic_file);
                }
                // Cancel only closes the dialog.
                builder.setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {

                    }
                });
                builder.setPositiveButton(R.string.ys_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // A video is paused first so its progress timer stops before the pages are
                        // rebuilt.
                        if (current.isVideo()) {
                            pagerAdapter.pauseCurrent();
                        }
                        deleteCurrentItem();
                    }
                });
                builder.show();

            }
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_album_detail;
    }

    private void deleteCurrentItem() {
        // Expects the current index to lie inside imageFiles; an index out of range throws from
        // get.
        if (viewPager != null && imageFiles != null && imageFiles.get(viewPager.getCurrentItem()) != null) {
            int position = viewPager.getCurrentItem();
            ImageFileBean current = imageFiles.get(position);
            // The entry leaves the list even when the file cannot be deleted, so the page
            // disappears either way; the toast and the DeleteAlbumFileEvent follow only a
            // successful delete.
            imageFiles.remove(current);
            File file = new File(current.getPath());
            if (file.exists()) {
                if (file.delete()) {
                    showToast(R.string.ys_iamges_detail_delete_file_seccess);
                    EventBus.getDefault().post(new DeleteAlbumFileEvent());
                }
            }
            // Deleting the last file leaves the screen, and the pager is still refreshed below.
            if (imageFiles.size() == 0) {
                onBackPressed();
            }
            // Because getItemPosition returns POSITION_NONE, every attached page is destroyed,
            // releasing its player, and rebuilt for the new list.
            pagerAdapter.notifyDataSetChanged();
            // With 5 files and index 4 deleted, size becomes 4 and the pager moves to 3; deleting
            // index 2 keeps index 2, which now shows the file that followed.
            if (position == imageFiles.size()) {
                viewPager.setCurrentItem(position - 1);
            } else {
                viewPager.setCurrentItem(position);
            }

        }
    }

    @Override
    protected boolean useTransparentStatusBar() {
        // Makes the status bar transparent as a side effect before reporting true to the base
        // class.
        StatusBarUtil.transparencyBar(this);
        return true;

    }


    /**
     * Every page, picture or video, gets a VideoHolder as its view tag. The helper methods below
     * forward to the holder of currentView and do nothing before a primary page exists.
     */
    class AlbumDetailPagerAdapter extends PagerAdapter {
        /**
         * The page ViewPager last reported as primary, set in setPrimaryItem.
         */
        private View currentView;

        /**
         * Holder duration is in whole seconds, so this returns milliseconds: 13 s becomes 13000.
         * It returns 0 before a primary page is set.
         */
        long getCurrentDuration() {
            if (currentView != null && currentView.getTag() != null) {
                return ((VideoHolder) currentView.getTag()).getDuration() * 1000;
            } else {
                return 0;
            }
        }

        @Override
        public int getCount() {
            // Reads the shared list live, so it reflects deletions once notifyDataSetChanged runs.
            return imageFiles == null ? 0 : imageFiles.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without a parent and then added to the container by hand; the view itself
            // is the key object returned to the pager.
            View view = LayoutInflater.from(AlbumDetailActivity.this).inflate(R.layout.ys_item_album_detail, null, false);
            VideoHolder holder = new VideoHolder();
            holder.bindView(view, position);
            // The tag is how the adapter and the activity find a page's holder later.
            view.setTag(holder);

            container.addView(view);
            return view;

        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Marking every page stale makes notifyDataSetChanged rebuild all pages, so the
            // remaining files shift into place after a deletion.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;
            // Releasing here stops the player and timer of pages the pager drops, such as pages
            // scrolled out of its offscreen window.
            if (view.getTag() instanceof VideoHolder) {
                ((VideoHolder) view.getTag()).releasePlayer();
            }
            container.removeView(view);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // This can be called repeatedly for the same page. The old page is paused only when
            // the primary page actually changes, before currentView switches to the new one.
            if (currentView != null && currentView != object) {
                pauseCurrent();
            }
            currentView = (View) object;
        }

        void pauseCurrent() {
            if (currentView != null && currentView.getTag() != null) {
                ((VideoHolder) currentView.getTag()).pausePlayback();
            }
        }

        void resumeCurrent() {
            if (currentView != null && currentView.getTag() != null) {
                ((VideoHolder) currentView.getTag()).resumePlayback();
            }
        }

        void showCurrentControls() {
            if (currentView != null && currentView.getTag() != null) {
                ((VideoHolder) currentView.getTag()).showControlBar();
            }
        }

        void hideControls() {
            if (currentView != null && currentView.getTag() != null) {
                ((VideoHolder) currentView.getTag()).hideControlBar();
            }
        }

        void releaseCurrent() {
            if (currentView != null && currentView.getTag() != null) {
                ((VideoHolder) currentView.getTag()).releasePlayer();
            }
        }

        void showCurrentCover() {
            if (currentView != null && currentView.getTag() != null) {
                ((VideoHolder) currentView.getTag()).showCoverIfPaused();
            }
        }

    }

    /**
     * Holds one page's views, its optional MediaPlayer and the timer that advances the seek bar.
     * Inside this class, ibPlay is the page's own button, while AlbumDetailActivity.this.ibPlay
     * and ibPause are the activity's bar buttons; both sets are switched together.
     */
    class VideoHolder {
        @BindView(R2.id.ivCover)
        ImageView ivCover;
        @BindView(R2.id.ibPlay)
        ImageButton ibPlay;
        @BindView(R2.id.llControlBar)
        LinearLayout llControlBar;
        @BindView(R2.id.seekBar)
        SeekBar seekBar;
        @BindView(R2.id.surfaceView)
        SurfaceView surfaceView;
        @BindView(R2.id.tvEndTime)
        TextView tvEndTime;
        @BindView(R2.id.tvStartTime)
        TextView tvStartTime;
        @BindView(R2.id.flVideo)
        View flVideo;
        @BindView(R2.id.ivCoverVideo)
        ImageView ivCoverVideo;
        @BindView(R2.id.waterView)
        WaterMarkView waterMarkView;
        /**
         * Null for picture pages, when creation fails, and after releasePlayer.
         */
        private MediaPlayer mediaPlayer;

        /**
         * Set when pausePlayback actually pauses and cleared by resumePlayback; read by
         * showCoverIfPaused.
         */
        private boolean wasPaused = false;
        /**
         * Length in whole seconds, rounded up; it is also the seek bar's max.
         */
        private long duration = 0;
        /**
         * Subscription of the running progress timer, if any.
         */
        private Disposable progressDisposable;

        /**
         * Only shows overlays; it neither hides the surface nor touches the player.
         */
        void showCoverIfPaused() {
            if (mediaPlayer != null && wasPaused) {
                ivCoverVideo.setVisibility(View.VISIBLE);
                ibPlay.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Does nothing unless the player is playing, so repeated calls, and calls on picture
         * pages, have no effect.
         */
        void pausePlayback() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                wasPaused = true;
                mediaPlayer.pause();
                stopProgressTimer();
                ibPlay.setVisibility(View.VISIBLE);
                AlbumDetailActivity.this.ibPlay.setVisibility(View.VISIBLE);
                ibPause.setVisibility(View.GONE);
            }
        }

        /**
         * Clears the paused flag before starting, so a later showCoverIfPaused does not bring the
         * cover back.
         */
        void resumePlayback() {
            wasPaused = false;
            startPlayback();
        }

        void showControlBar() {
            llControlBar.setVisibility(View.VISIBLE);
        }

        void hideControlBar() {
            llControlBar.setVisibility(View.GONE);
        }

        /**
         * The timer stops first so no tick moves the seek bar after the player is gone; nulling
         * the player turns a second call into a no-op beyond the timer check.
         */
        void releasePlayer() {
            stopProgressTimer();

            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        /**
         * Runs once per page from instantiateItem; position indexes imageFiles as it was when the
         * page was built.
         */
        void bindView(View view, final int position) {
            ButterKnife.bind(this, view);
            // Taps on the page or the picture toggle the activity's bars and this page's control
            // bar.
            view.setOnClickListener(clickListener);
            ivCover.setOnClickListener(clickListener);

            // Watermark visibility and text come from settings when the page is built.
            boolean enable = SPUtil.getBoolean("key_water_mark_enable", false);
            waterMarkView.setVisibility(enable ? View.VISIBLE : View.GONE);
            String content = SPUtil.getString("key_water_mark_content", "");
            waterMarkView.setContent(content);

            try {
                if (imageFiles != null && imageFiles.get(position) != null) {
                    if (imageFiles.get(position).isVideo()) {
                        flVideo.setVisibility(View.VISIBLE);
                        ivCover.setVisibility(View.GONE);

                        // Glide loads a frame of the video file into the cover shown until
                        // playback starts.
                        Glide.with(AlbumDetailActivity.this).load(imageFiles.get(position).getPath()).apply(requestOptions).into(ivCoverVideo);

                        // MediaPlayer.create returns a prepared player or null, so start can be
                        // called later without a separate prepare step.
                        mediaPlayer = createPlayer(new File(imageFiles.get(position).getPath()));
                        if (mediaPlayer != null) {
                            mediaPlayer.setLooping(false);

                            // At the end only the buttons switch back; the progress timer stops on
                            // its own when the bar reaches its max.
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    ibPlay.setVisibility(View.VISIBLE);
                                    AlbumDetailActivity.this.ibPlay.setVisibility(View.VISIBLE);
                                    ibPause.setVisibility(View.GONE);
                                }
                            });

                            // getDuration is in milliseconds, and these two lines round up to
                            // whole seconds: 12345 ms gives 12, then 13, while 12000 ms stays 12.
                            duration = mediaPlayer == null ? 0 : mediaPlayer.getDuration() / 1000;
                            duration = mediaPlayer.getDuration() % 1000 == 0 ? duration : duration + 1;
                            tvEndTime = view.findViewById(R.id.tvEndTime);

                            showTime(tvEndTime, duration);
                            showTime(tvStartTime, 0);

                            // One seek bar step equals one second, matching the timer's one-second
                            // ticks.
                            seekBar.setMax((int) duration);

                            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                    // This fires for timer ticks and programmatic resets as well
                                    // as drags, so VideoProgressHolder holds the last value shown
                                    // on whichever page changed last, tagged with that page's file
                                    // path.
                                    showTime(tvStartTime, progress);
                                    //记录拖动的进度
                                    VideoProgressHolder.progressValue = progress;
                                    //记录对应视频文件的路径，避免滑动item的时候，进度条显示进度错乱的情况
                                    VideoProgressHolder.progressLabel = imageFiles.get(position).getPath();
                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {

                                }

                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {
                                    // A dragged position starts playback if needed and then seeks
                                    // in milliseconds: step 7 seeks to 7000 ms. The timer then
                                    // counts on from the bar's value.
                                    if (!mediaPlayer.isPlaying()) {
                                        startPlayback();
                                    }
                                    mediaPlayer.seekTo(seekBar.getProgress() * 1000);
                                }
                            });

                            seekBar.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });

                            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                                @Override
                                public void surfaceCreated(SurfaceHolder surfaceHolder) {
                                    // The player can draw only once the page's surface exists, so
                                    // the display is attached here rather than in bindView.
                                    mediaPlayer.setDisplay(surfaceHolder);

                                }

                                @Override
                                public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

                                }

                                @Override
                                public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

                                }
                            });
                            surfaceView.setZOrderMediaOverlay(true);

                            // The page's own play button starts playback without clearing
                            // wasPaused, unlike the activity's play button.
                            ibPlay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startPlayback();
                                }
                            });
                            //判断是否是同一个文件
                            if (VideoProgressHolder.progressValue > 0 && VideoProgressHolder.progressLabel.equals(imageFiles.get(position).getPath())) {
                                // A stored position applies only when it is above 0 and was
                                // recorded for this same path. The page then jumps there, and
                                // starts playing only if it is the selected page.
                                mediaPlayer.seekTo(VideoProgressHolder.progressValue * 1000);
                                seekBar.setProgress(VideoProgressHolder.progressValue);
                                if (position == viewPager.getCurrentItem()) {
                                    startPlayback();
                                }
                            }
                        }
                    } else {
                        flVideo.setVisibility(View.GONE);
                        ivCover.setVisibility(View.VISIBLE);

                        // Picture pages hide the video frame and show only the image; no player is
                        // created.
                        Glide.with(AlbumDetailActivity.this).load(imageFiles.get(position).getPath()).apply(requestOptions).into(ivCover);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long getDuration() {
            return duration;
        }

        /**
         * The overlays change even when the player is null, so a page with no player still swaps
         * its cover for the surface.
         */
        final void startPlayback() {
            AlbumDetailActivity.this.ibPlay.setVisibility(View.GONE);
            ibPause.setVisibility(View.VISIBLE);
            surfaceView.setVisibility(View.VISIBLE);
            ivCoverVideo.setVisibility(View.GONE);
            ibPlay.setVisibility(View.GONE);
            if (mediaPlayer != null) {
                mediaPlayer.start();
                startProgressTimer();
            }
        }

        private void stopProgressTimer() {
            if (progressDisposable != null && !progressDisposable.isDisposed()) {
                progressDisposable.dispose();
            }
        }

        /**
         * Any earlier timer is disposed first, so at most one runs per holder.
         */
        private void startProgressTimer() {
            stopProgressTimer();
            // The first tick fires after one second. Progress is counted per tick from the bar's
            // current value, not read from the player.
            Observable.interval(1, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new com.ys7.enterprise.http.callback.YsCallback<Long>() {

                        @Override
                        public void onNext(Long aLong) {
                            // With a max of 13, ticks move the bar to 1, 2 and on to 12; the
                            // thirteenth tick reaches 13, stops the timer and pins the bar at the
                            // end.
                            int value = seekBar.getProgress();
                            value += 1;
                            if (value >= seekBar.getMax()) {
                                stopProgressTimer();
                                seekBar.setProgress(seekBar.getMax());
                                // One second later the bar returns to 0, ready for a replay from
                                // the start.
                                seekBar.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        seekBar.setProgress(0);
                                    }
                                }, 1000);
                            } else {
                                seekBar.setProgress(value);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // The disposable is kept on subscribe so stopProgressTimer cancels
                            // this exact timer.
                            progressDisposable = d;
                        }
                    });

        }

        /**
         * Formats seconds as hours, minutes and seconds: 3725 gives h 1, y 2 and m 5, shown as
         * 01:02:05.
         */
        private void showTime(TextView tv, long seconds) {
            long h = seconds / 60 / 60;
            //分
            long y = seconds / 60 % 60;
            //秒
            long m = seconds % 60;

            tv.setText(String.format("%02d:%02d:%02d", h, y, m));
        }
    }


    /**
     * Exceptions during creation become null, which bindView checks before setting up playback.
     */
    private MediaPlayer createPlayer(File file) {
        try {
            return MediaPlayer.create(this, Uri.fromFile(file));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shared by every page. The back button's visibility is the toggle state, and the operation
     * bar and the current page's control bar follow it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (flBack.getVisibility() == View.VISIBLE) {
                flBack.setVisibility(View.GONE);
                llOperationBar.setVisibility(View.GONE);
                pagerAdapter.hideControls();
            } else {
                flBack.setVisibility(View.VISIBLE);
                llOperationBar.setVisibility(View.VISIBLE);
                pagerAdapter.showCurrentControls();
            }
        }
    };

    private int lastPosition = 0;

    /**
     * Save and play are enabled only for videos and disabled for pictures; an index outside the
     * list throws, is caught, and leaves the buttons unchanged.
     */
    private void updateButtons(int position) {
        try {
            if (imageFiles != null && imageFiles.get(position) != null) {
                if (imageFiles.get(position).isVideo()) {

                    ibSave.setEnabled(true);
                    ibPlay.setEnabled(true);
                } else {
                    ibSave.setEnabled(false);
                    ibPlay.setEnabled(false);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
