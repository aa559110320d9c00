/*
 * Burns a tiled, half-transparent text watermark into a video. addWaterMarkToVideo reads the frame
 * size with getVideoSize and draws the text repeatedly on a transparent bitmap of that size with
 * createTiledTextBitmap. It passes the bitmap to overlayWaterMarkOnVideo, which saves it as a PNG
 * on an IO thread, runs FFmpeg to overlay it and reports through OnAddWaterMarkForVideo.
 * createWaterMarkViewBitmap renders text another way, through an off-screen WaterMarkView.
 */
package com.ys7.enterprise.video.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.ys7.enterprise.core.ui.widget.WaterMarkView;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.monitor.R;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class WaterMakUtils {


    /**
     * Fixed-path form of the command that overlayWaterMarkOnVideo builds from real paths; -y lets
     * FFmpeg overwrite an existing output.
     */
    public static final String ffmpegCommand = "ffmpeg -y -i /storage/emulated/0/1/input.mp4 " +
            "-i /storage/emulated/0/1/watermark.jpg -filter_complex [0:v]scale=iw:ih[outv0];[1:0]scale=0.0:0.0[outv1];[outv0][outv1]overlay=0:0 " +
            "-preset superfast " +
            "/storage/emulated/0/1/result.mp4";


    /**
     * Created at class initialization; its messages are dispatched through the HookCrash advice in
     * WaterMakUtils$1.
     */
    public static Handler handler = new WaterMakUtils$1();


    /**
     * 给视频添加水印
     *
     * @param text     水印文本
     * @param videoUrl 视频地址
     */
    public static void addWaterMarkToVideo(final Context context, final String text, final boolean isVideo, final String videoUrl, final OnAddWaterMarkForVideo listener) {

        final int[] size = getVideoSize(videoUrl);
        final int width = size[0];
        final int height = size[1];
        Log.e("WaterMarkUtil", "视频宽:" + width + " 视频高:" + height);

        // With a zero size nothing more happens and the listener is never called; otherwise the
        // bitmap matches the frame, so it overlays at 0:0.
        if (width > 0 && height > 0) {
            final Bitmap bitmap = createTiledTextBitmap(context, text, width, height, true);
            WaterMakUtils.overlayWaterMarkOnVideo(bitmap, videoUrl, listener);

        }


    }


    /**
     * 获取视频宽高
     *
     * @param url 地址
     * @return 数组 宽高 获取不到时为0
     */
    public static int[] getVideoSize(String url) {
        // Stays {0, 0} when setDataSource, extraction or parseInt fails, since each exception is
        // caught; callers test for zero instead.
        int[] size = {0, 0};

        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(url);
            String width = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // extractMetadata gives null for a missing key, so both values are needed before
            // parsing.
            if (width != null && height != null) {
                size[0] = Integer.parseInt(width);
                size[1] = Integer.parseInt(height);

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return size;

    }


    /**
     * 将水印覆盖在视频上
     *
     * @param bitmap   图片
     * @param videoUrl 视频地址
     */
    public static void overlayWaterMarkOnVideo(final Bitmap bitmap, final String videoUrl, final OnAddWaterMarkForVideo listener) {

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                // Every call writes the same waterview.png, so locking on FileUtil.class keeps two
                // saves from writing it at once.
                synchronized (FileUtil.class) {
                    String saveFilePath;

                    String save = FileUtil.getRecordFilePathDir();
                    File saveFile = new File(save);
                    if (!saveFile.exists()) {
                        saveFile.mkdirs();
                    }

                    // The PNG is saved under the app root, not in the record directory made above;
                    // each call overwrites it.
                    saveFilePath = FileUtil.getAppRootDirForCaptureAndRecord() + "/waterview.png";

                    saveBitmapToFile(new File(saveFilePath), bitmap);
                    Log.e("WaterMarkUtil", "保存图片");
                    emitter.onNext(saveFilePath);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onComplete() {

            }

            // Runtime exceptions in subscribe, such as a null bitmap reaching compress, land here;
            // a save that merely returns false does not.
            @Override
            public void onError(Throwable e) {
                if (listener != null) {
                    listener.onFail();
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            /**
             * 构造command命令并开始生成视频
             */
            @Override
            public void onNext(String imagePath) {
                // The output is the input path with .mp4 replaced by w.mp4, e.g. clip.mp4 becomes
                // clipw.mp4; every .mp4 occurrence in the path is replaced.
                Log.e("WaterMarkUtil", "给视频添加水印");
                //利用FFMPEG给视频添加水印
                String result = videoUrl.replace(".mp4", "w.mp4");

                // Input 0 is the video and input 1 the PNG; scale with 0 keeps the input size, and
                // overlay at 0:0 covers the whole frame because the bitmap has the video's size.
                String command = "ffmpeg -y -i " +
                        videoUrl + " -i " + imagePath + " -filter_complex [0:v]scale=iw:ih[outv0];[1:0]scale=0.0:0.0[outv1];[outv0][outv1]overlay=0:0 -preset superfast " + result;

                // The command is split on spaces, so a path containing a space would become
                // separate arguments.
                String[] commands = command.split(" ");

                // onError maps to listener.onFail and onFinish to listener.onSuccess with the
                // output path; progress and cancel are only logged.
                RxFFmpegInvoke.getInstance()
                        .runCommandRxJava(commands)
                        .subscribe(new RxFFmpegSubscriber() {

                            @Override
                            public void onError(String message) {
                                if (listener != null) {
                                    listener.onFail();
                                }
                                Log.e("WaterMarkUtil", "onError：" + message);
                            }

                            @Override
                            public void onFinish() {

                                //回调到View层
                                if (listener != null) {
                                    listener.onSuccess(result);
                                }

                                Log.e("WaterMarkUtil", "finish");
                            }

                            @Override
                            public void onProgress(int progress, long progressTime) {

                                Log.e("WaterMarkUtil", "onProgress:" + progress + " " + progressTime);
                            }

                            @Override
                            public void onCancel() {

                                Log.e("WaterMarkUtil", "onCancel");
                            }
                        });

            }
        });

    }

    /**
     * 创建水印视图
     *
     * @param context 环境
     * @param text    水印文本
     * @param isVideo 是否是视频
     * @return 创建的Bitmap
     */
    public static Bitmap createWaterMarkViewBitmap(Context context, String text, boolean isVideo) {
        View view;
        if (isVideo) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.layout_water_mark_video, null);
        } else {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.layout_water_mark_img, null);
        }

        // Both layouts need a WaterMarkView with id waterview, or setContent is called on null.
        WaterMarkView waterView = view.findViewById(R.id.waterview);
        waterView.setContent(text);

        // The view is never attached, so it is measured and laid out by hand before caching.
        view.setDrawingCacheEnabled(true);

        if (isVideo) {
            // UNSPECIFIED makes these sizes hints only; the layout bounds below fix 512x288 for
            // video and 1280x720 otherwise.
            view.measure(View.MeasureSpec.makeMeasureSpec(512, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(288, View.MeasureSpec.UNSPECIFIED));
        } else {
            view.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.UNSPECIFIED));
        }

        if (isVideo) {
            view.layout(0, 0, 512, 288);
        } else {
            view.layout(0, 0, 1280, 720);
        }
        view.buildDrawingCache();
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        return view.getDrawingCache();

    }

    /**
     * 文件保存成功返回成功
     *
     * @param file   文件
     * @param bitmap bitmap
     * @return 文件保存成功
     */
    public static boolean saveBitmapToFile(File file, Bitmap bitmap) {
        OutputStream out = null;
        try {

            // mkdirs also returns false when the directory already exists, so this log appears on
            // normal saves too.
            if (!file.getParentFile().mkdirs()) {
                Logger.d("mkdirs fail");
            }

            // If the path is a directory, createNewFile returns false and FileOutputStream throws,
            // so the method returns false.
            if (!file.exists() || !file.isFile()) {
                if (!file.createNewFile()) {
                    Logger.d("createNewFile fail");
                }
            }
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e1) {
            Logger.e(e1.getMessage());
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    Logger.e(e.getMessage());
                }
            }
        }
        return false;
    }

    /**
     * 把文字转成Bitmap
     *
     * @param text 文字字符串
     */
    public static Bitmap createTiledTextBitmap(Context context, String text, int wigth, int height, boolean isVideo) {
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, context.getResources().getDisplayMetrics());
        // This is the longer side times √2; e.g. 1920x1080 gives sqrt(1920*1920*2) = 2715. The int
        // product overflows once a side reaches 32768.
        int offsetLength = wigth > height ? (int) Math.sqrt(wigth * wigth * 2) : (int) Math.sqrt(height * height * 2);
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        int textHeight = 0;
        int textMaxWidth = 0;
        // Line heights are summed into textHeight and the widest line sets textMaxWidth; both set
        // the tile spacing.
        String[] textArr = text.split("\n");
        for (int i = 0; i < textArr.length; i++) {
            Rect rect = new Rect();
            textPaint.getTextBounds(textArr[i], 0, textArr[i].length(), rect);

            int tempWidth = rect.width();
            textHeight += rect.height();
            if (textMaxWidth < tempWidth) {
                textMaxWidth = tempWidth;
            }
        }
        // The layout is twice as wide as the widest line, so lines normally don't wrap; it keeps
        // textPaint, so the colour and alpha set below apply when it draws.
        StaticLayout sl = new StaticLayout(text, textPaint, textMaxWidth * 2, Layout.Alignment.ALIGN_NORMAL, 1f, 0.0f, true);

        Bitmap bitmap = null;
        // ARGB_8888 at the video's size costs four bytes a pixel, about 8 MB for 1920x1080;
        // unpainted pixels stay transparent.
        try {
            // 用来处理瓦片水印的bitmap
            bitmap = Bitmap.createBitmap(wigth, height, Bitmap.Config.ARGB_8888);
            Canvas bitmapCanvas = new Canvas(bitmap);

            // 设置未处理区域为透明
            bitmapCanvas.drawColor(Color.TRANSPARENT);

            // This is the same object as textPaint; alpha 127 of 255 is about half opacity.
            TextPaint waterPaint = textPaint;
            waterPaint.setColor(Color.WHITE);
            waterPaint.setAlpha(127);
            waterPaint.setDither(true);
            //过滤
            waterPaint.setFilterBitmap(true);

            // Shifts the origin so the grid, rotated -30 degrees below, starts beyond the frame
            // edge; for 1920x1080 with offsetLength 2715 this is translate(-795 - margin, 795 +
            // margin).
            if (wigth > height) {
                //横屏
                bitmapCanvas.translate(wigth - offsetLength - margin, offsetLength - wigth + margin);
            } else {
                //竖屏
                bitmapCanvas.translate(height - offsetLength - margin, offsetLength - height + margin);
            }

            // 旋转字体
            bitmapCanvas.rotate(-30);

            // 添加水印
            for (int y = 0; y < 50; y++) {
                // Draws 50 columns spaced 2.5 widest-line widths apart along rotated x, each with
                // 50 rows spaced 4 text heights apart along rotated y; save and restore keep each
                // offset relative to the rotated origin.
                bitmapCanvas.save();
                bitmapCanvas.translate(textMaxWidth * 2.5f * y, 0);
                sl.draw(bitmapCanvas);
                //绘制列
                for (int x = 0; x < 50; x++) {
                    bitmapCanvas.save();
                    bitmapCanvas.translate(0, textHeight * 4f * x);
                    sl.draw(bitmapCanvas);
                    bitmapCanvas.restore();
                }

                bitmapCanvas.restore();
            }

        } catch (OutOfMemoryError error) {
            // On OutOfMemoryError the partial bitmap is recycled and null is returned; a failed
            // createBitmap also leaves null.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
        }
        Log.e("WaterMarkUtil", "获取到Bitmap");
        return bitmap;

    }


    /**
     * onSuccess gets the output video path; onFail carries no cause, which only reaches the log
     * when FFmpeg reports it.
     */
    public interface OnAddWaterMarkForVideo {

        void onSuccess(String videoPath);

        void onFail();

    }


}
