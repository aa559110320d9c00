/*
 * Builds storage paths for captures, recordings, check-report images and the app root, creates
 * their folders, and saves device snapshots off the main thread. Path getters layer on each other:
 * a root chosen by Android version and package name, then a "/record" or "/check_report" folder,
 * then a per-day "yyyyMMdd" folder, then a timestamped file name. The save methods write the
 * bitmap to the shared temp.jpg under the root, compress it into the day folder with Compressor,
 * and then either add the result to the album or pass its path to a listener. All of them lock on
 * FileUtil.class because they reuse that single temp file. It also copies and deletes files,
 * closes streams quietly and renders a tiled text watermark bitmap.
 */
package com.ys7.enterprise.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ys7.enterprise.core.R;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.iot_program.SweepingRobotNavigator;
import com.ys7.enterprise.tools.DateTimeUtil;

import id.zelory.compressor.Compressor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class FileUtil {

    /**
     * Folder name used under every root when the running package is exactly "com.ys7.enterprise";
     * any other package gets a folder named after its own package name instead.
     */
    public static final String DEFAULT_APP_DIR_NAME = "YsClient";

    private static final String DEFAULT_APP_LOG_DIR_NAME = "";

    /**
     * Largest chunk copyFile moves per transferTo call: 102400 bytes.
     */
    private static final int BUFFER_SIZE = 1024 * 100;

    /**
     * Each folder constant starts with a slash so it can be appended straight to a root path;
     * checkDir separately creates "/record" as a literal, so the two must name the same folder.
     */
    private static final String DEFAULT_APP_RECORD_DIR_NAME = "/record";

    private static final String DEFAULT_APP_IMAGE_DIR_NAME = "/ImageFile";

    private static final String DEFAULT_APP_IMAGE_CAPTURE_NAME = "/CaptureForDeviceList";

    /**
     * One fixed temp file name shared by every capture save; concurrent saves would overwrite each
     * other's temp image, which is why the save bodies lock on FileUtil.class.
     */
    public static final String TEMP_FILE_NAME = "/temp.jpg";
    private static final String DEFAULT_APP_CHECK_REPORT_DIR_NAME = "/check_report";

    /**
     * Create the file directory based on the passed path parameter. If the file does not exist, the corresponding
     * multiple file directories will be created
     *
     * @param pathDirs Pathnames
     * @return true if the directory exists or was created
     */
    public static boolean fileIsExist(String pathDirs) {
        File file = new File(pathDirs);
        // exists() is also true when the path is a plain file, so a file at this path returns true
        // without any directory being created; false means mkdirs failed.
        if (file.exists()) {
            return true;
        } else {
            return file.mkdirs();
        }
    }

    /**
     * Result has the form recordRoot/record/<yyyyMMdd>/<yyyyMMddHHmmssSSS>_<serial>_<channel>.mp4;
     * the day folder is not created here.
     */
    public static String getRecordFilePath(String deviceSerial, String channelNo) {
        StringBuilder sb = new StringBuilder(getRecordFilePathDir())
                .append("/").append(generateFileName(deviceSerial, channelNo))
                .append(".mp4");
        return sb.toString();
    }

    public static String getRecordFilePathDir() {
        // A new SimpleDateFormat per call keeps this safe to call from the io threads, since that
        // class is not thread-safe; the day comes from the device's default time zone.
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
        StringBuilder sb = new StringBuilder(getRecordFileDir())
                .append("/").append(sf.format(new Date()));
        return sb.toString();
    }

    public static String getRecordFilePathDirForCheckReport() {
        // Same per-day folder scheme as getRecordFilePathDir, but under the check-report root.
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
        StringBuilder sb = new StringBuilder(getRecordFileDirForCaptureCheckReport())
                .append("/").append(sf.format(new Date()));
        return sb.toString();
    }

    /**
     * Generate File Name
     *
     * @param deviceSerial Device Serial
     * @param channelNo    Channel No
     * @return the timestamped file name
     */
    public static String generateFileName(String deviceSerial, String channelNo) {
        // Millisecond precision makes names unique only across different milliseconds; two saves
        // with the same arguments in the same millisecond get the same name and the second
        // overwrites the first.
        String now = DateTimeUtil.formatNow("yyyyMMddHHmmssSSS");
        StringBuilder sb = new StringBuilder();
        sb.append(now)
                .append("_")
                .append(deviceSerial)
                .append("_")
                .append(channelNo);
        return sb.toString();
    }


    public static String getRecordFileDir() {
        // Calling getAppRootDirForCaptureAndRecord also creates the root and its "/record" folder
        // as a side effect.
        StringBuilder sb = new StringBuilder(getAppRootDirForCaptureAndRecord())
                .append(DEFAULT_APP_RECORD_DIR_NAME);
        return sb.toString();
    }

    public static String getRecordFileDirForCaptureCheckReport() {
        // The root getter creates the root and its "/check_report" folder before this path is
        // returned.
        StringBuilder sb = new StringBuilder(getAppRootDirForCaptureCheckReport())
                .append(DEFAULT_APP_CHECK_REPORT_DIR_NAME);
        return sb.toString();
    }

    public static String getImageFileDir() {
        // Returns the app's external cache directory directly; getExternalCacheDir returns null
        // when shared storage is unavailable, and the getAbsolutePath call then throws
        // NullPointerException.
        StringBuilder sb = new StringBuilder(YsCoreSDK.getInstance().getContext().getExternalCacheDir().getAbsolutePath());
        return sb.toString();
    }

    public static String getLogDir() {
        // The prefix is prepended to the app root, so the result follows getAppRootDir, including
        // a null path when there is no context.
        StringBuilder sb = new StringBuilder(DEFAULT_APP_LOG_DIR_NAME)
                .append(getAppRootDir());
        return sb.toString();
    }

    public static String getPathOfCaptureForDeviceList() {
        // Only the path is built; unlike the record folder, nothing here creates
        // "/CaptureForDeviceList".
        StringBuilder sb = new StringBuilder(getAppRootDir())
                .append(DEFAULT_APP_IMAGE_CAPTURE_NAME);
        return sb.toString();
    }

    /**
     * Get the root directory of the app
     */
    private static String getRootDirByPermission(Context ctx) {
        // Despite the name, no permission is checked: the internal files directory is always
        // returned.
        return ctx.getFilesDir().getPath();
    }

    /**
     * Get the root directory of the app
     */
    public static String getAppRootDir() {
        // With no context, path stays null; checkDir(null) throws inside its try and the exception
        // is swallowed, so the caller receives null rather than an error.
        String path = null;
        Context context = YsCoreSDK.getInstance().getContext();
        if (context != null) {
            if (!TextUtils.equals("com.ys7.enterprise", context.getPackageName())) {
                path = getRootDirByPermission(context) + "/" + context.getPackageName();
            } else {
                path = getRootDirByPermission(context) + "/" + DEFAULT_APP_DIR_NAME;
            }
        }
        checkDir(path);
        return path;
    }

    public static String getAppRootDirForCaptureAndRecord() {
        // Android 12 (API 31) and later store captures under the app's external cache; older
        // versions use the public Pictures directory, which needs storage permission to write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return getAppRootDirForCaptureAndRecordAndroidS();
        } else {
            String path = null;
            Context context = YsCoreSDK.getInstance().getContext();
            // Unlike the API 31+ branch, the context is not null-checked here, so a missing
            // context throws NullPointerException.
            if (!TextUtils.equals("com.ys7.enterprise", context.getPackageName())) {
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + context.getPackageName();
            } else {
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + DEFAULT_APP_DIR_NAME;
            }
            checkDir(path);
            return path;
        }
    }

    public static String getAppRootDirForCaptureCheckReport() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return getAppRootDirForCaptureAndRecordAndroidSForCaptureCheckReport();
        } else {
            String path = null;
            Context context = YsCoreSDK.getInstance().getContext();
            // Same root as getAppRootDirForCaptureAndRecord on this branch; only the folder
            // created beneath it differs.
            if (!TextUtils.equals("com.ys7.enterprise", context.getPackageName())) {
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + context.getPackageName();
            } else {
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + DEFAULT_APP_DIR_NAME;
            }
            checkDirForCaptureCheckReport(path);
            return path;
        }
    }

    /**
     * mkdir creates a single level, so the root's parent must already exist; failures and
     * exceptions are ignored and the path is still returned by the caller.
     */
    private static void checkDirForCaptureCheckReport(String path) {
        try {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdir();
            }
            File fileCheckReport = new File(path + DEFAULT_APP_CHECK_REPORT_DIR_NAME);
            if (!fileCheckReport.exists()) {
                fileCheckReport.mkdir();
            }
        } catch (Exception e) {
        }
    }

    public static String getAppRootDirForCaptureAndRecordAndroidS() {
        String path;
        Context context = YsCoreSDK.getInstance().getContext();
        // With no context the method falls back to the public Pictures/YsClient folder.
        if (context != null) {
            if (!TextUtils.equals("com.ys7.enterprise", context.getPackageName())) {
                path = YsCoreSDK.getInstance().getContext().getExternalCacheDir().getAbsolutePath() + "/" + context.getPackageName();
            } else {
                path = YsCoreSDK.getInstance().getContext().getExternalCacheDir().getAbsolutePath() + "/" + DEFAULT_APP_DIR_NAME;
            }
        } else {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + DEFAULT_APP_DIR_NAME;
        }
        checkDir(path);
        return path;
    }
    public static String getAppRootDirForCaptureAndRecordAndroidSForCaptureCheckReport() {
        String path;
        Context context = YsCoreSDK.getInstance().getContext();
        // Mirrors getAppRootDirForCaptureAndRecordAndroidS but creates "/check_report" instead of
        // "/record" under the root.
        if (context != null) {
            if (!TextUtils.equals("com.ys7.enterprise", context.getPackageName())) {
                path = YsCoreSDK.getInstance().getContext().getExternalCacheDir().getAbsolutePath() + "/" + context.getPackageName();
            } else {
                path = YsCoreSDK.getInstance().getContext().getExternalCacheDir().getAbsolutePath() + "/" + DEFAULT_APP_DIR_NAME;
            }
        } else {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + DEFAULT_APP_DIR_NAME;
        }
        checkDirForCaptureCheckReport(path);
        return path;
    }

    /**
     * Creates the root and its "/record" child one level at a time, so getRecordFileDir's folder
     * exists after any root lookup; failures, including a null path, are silently ignored.
     */
    private static void checkDir(String path) {
        try {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdir();
            }
            File recordDir = new File(path + "/record");
            if (!recordDir.exists()) {
                recordDir.mkdir();
            }
        } catch (Exception e) {
        }
    }

    public static void saveCapturePicture(final Bitmap bitmap, final String cameraNo, final String deviceSerial) {
        // Devices the sweeping-robot service reports as Rs2 skip temp-file compression and go
        // through saveCapturePictureBs1; requireNonNull throws NullPointerException if no service
        // is registered at that route, before any work starts.
        if(Objects.requireNonNull(ARouterServiceProvider.provide(SweepingRobotNavigator.SweepingRobotService.class, "/sweepingRobot/SweepingRobotService")).isSweepRobotRs2(deviceSerial)){
            saveCapturePictureBs1(bitmap,cameraNo,deviceSerial);
        }else{
        // The work runs on an io thread and the call returns immediately; the emitter never
        // signals, and subscribe() registers no error handler, so exceptions thrown outside the
        // inner try reach RxJava's global error handler.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                // Serialises the write-temp, compress, save-to-album sequence across all save
                // methods, because they all use the same temp.jpg path.
                synchronized (FileUtil.class) {
                    // mkdirs creates the whole chain root/record/<day>, since the day folder does
                    // not exist at the first save of each day.
                    String save_path_dir = getRecordFilePathDir();
                    File file = new File(save_path_dir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The full bitmap is written to temp.jpg first because Compressor works on a
                    // source file; its output goes into the day folder under the generated name.
                    String tempPath = getAppRootDirForCaptureAndRecord() + TEMP_FILE_NAME;
                    BitmapUtil.saveBitmapToFile(new File(tempPath), (bitmap));
                    // Arguments are passed as (cameraNo, deviceSerial), so the name reads
                    // timestamp_cameraNo_deviceSerial.jpg.
                    String fileName = "/" + generateFileName(cameraNo, deviceSerial) + ".jpg";
                    try {
                        new Compressor(YsCoreSDK.getInstance().getContext())
                                .setDestinationDirectoryPath(save_path_dir)
                                .compressToFile(new File(tempPath), fileName);
                        //保存图片到本地相册
                        ImageUtil.saveImageToAlbum(new File(save_path_dir + fileName), true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe();
        }
    }

    /**
     * Writes the bitmap through ImageUtil straight to the day folder with no temp file or
     * compression, then shows the saved toast; a failure is only printed.
     */
    public static void saveCapturePictureBs1(final Bitmap bitmap, final String cameraNo, final String deviceSerial) {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                synchronized (FileUtil.class) {
                    String save_path_dir = getRecordFilePathDir();
                    File file = new File(save_path_dir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String fileName = "/" + generateFileName(cameraNo, deviceSerial) + ".jpg";
                    File outFile;
                    try {
                        outFile = new File(save_path_dir + fileName);
                        ImageUtil.saveImageToAlbum(outFile, (bitmap));
                        ToastUtils.toast(R.string.common_capture_saved);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe();
    }

    /**
     * Draws pref over bitmap at the top-left corner before saving; the tag argument is not read.
     */
    public static void saveCapturePicture(final Bitmap bitmap, final String cameraNo, final String deviceSerial, final String tag, final Bitmap pref) {
        if(Objects.requireNonNull(ARouterServiceProvider.provide(SweepingRobotNavigator.SweepingRobotService.class, "/sweepingRobot/SweepingRobotService")).isSweepRobotRs2(deviceSerial)){
            // The composite takes the base bitmap's size and config, and pref is drawn unscaled,
            // so a larger overlay is clipped and a smaller one covers only the top-left area; on
            // this branch the composite is built on the caller's thread.
            Bitmap bmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            Canvas canvas = new Canvas(bmp);
            canvas.drawBitmap(bitmap, 0, 0, null);
            canvas.drawBitmap(pref, 0, 0, null);
            saveCapturePictureBs1(bmp,cameraNo,deviceSerial);
        }else{
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                synchronized (FileUtil.class) {
                    String save_path_dir = getRecordFilePathDir();
                    File file = new File(save_path_dir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String tempPath = getAppRootDirForCaptureAndRecord() + TEMP_FILE_NAME;
                    // On this branch the composite is built inside the lock on the io thread, then
                    // follows the same temp-file and compress path as the plain capture save.
                    Bitmap bmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                    Canvas canvas = new Canvas(bmp);
                    canvas.drawBitmap(bitmap, 0, 0, null);
                    canvas.drawBitmap(pref, 0, 0, null);
                    BitmapUtil.saveBitmapToFile(new File(tempPath), (bmp));
                    String fileName = "/" + generateFileName(cameraNo, deviceSerial) + ".jpg";
                    try {
                        new Compressor(YsCoreSDK.getInstance().getContext())
                                .setDestinationDirectoryPath(save_path_dir)
                                .compressToFile(new File(tempPath), fileName);
                        //保存图片到本地相册
                        ImageUtil.saveImageToAlbum(new File(save_path_dir + fileName), true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe();
        }
    }
    /**
     * Stores the compressed image under the check-report day folder instead of the album and hands
     * its full path to the listener on the io thread; on failure the listener is never called.
     */
    public static void saveCapturePictureForCheckReport(final Bitmap bitmap, final String cameraNo, final String deviceSerial, final CheckReportPictureSuccessListener listener) {
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> emitter) {
                    synchronized (FileUtil.class) {
                        String save_path_dir = getRecordFilePathDirForCheckReport();
                        File file = new File(save_path_dir);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        String tempPath = getAppRootDirForCaptureCheckReport() + TEMP_FILE_NAME;
                        BitmapUtil.saveBitmapToFile(new File(tempPath), (bitmap));
                        String fileName = "/" + generateFileName(cameraNo, deviceSerial) + ".jpg";
                        try {
                            new Compressor(YsCoreSDK.getInstance().getContext())
                                    .setDestinationDirectoryPath(save_path_dir)
                                    .compressToFile(new File(tempPath), fileName);
                            // The listener receives dayFolder + "/" + name, the same path
                            // Compressor was told to write.
                            listener.onPictureUrlSuccess(save_path_dir + fileName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe();
    }

    /**
     * Check-report save with the overlay composite; as in the other overlay method, tag is unused
     * and pref is drawn unscaled at the origin.
     */
    public static void saveCapturePictureForCheckReport(final Bitmap bitmap, final String cameraNo, final String deviceSerial, final String tag, final Bitmap pref, final CheckReportPictureSuccessListener listener) {
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> emitter) {
                    synchronized (FileUtil.class) {
                        String save_path_dir = getRecordFilePathDirForCheckReport();
                        File file = new File(save_path_dir);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        String tempPath = getAppRootDirForCaptureCheckReport() + TEMP_FILE_NAME;
                        Bitmap bmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                        Canvas canvas = new Canvas(bmp);
                        canvas.drawBitmap(bitmap, 0, 0, null);
                        canvas.drawBitmap(pref, 0, 0, null);
                        BitmapUtil.saveBitmapToFile(new File(tempPath), (bmp));
                        String fileName = "/" + generateFileName(cameraNo, deviceSerial) + ".jpg";
                        try {
                            new Compressor(YsCoreSDK.getInstance().getContext())
                                    .setDestinationDirectoryPath(save_path_dir)
                                    .compressToFile(new File(tempPath), fileName);
                            listener.onPictureUrlSuccess(save_path_dir + fileName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe();
    }

    /**
     * Recursively deletes the files under a directory but leaves every directory in place; the
     * result reflects only a single-file delete, and any directory walk returns true whatever
     * happens to its children.
     */
    public static boolean deleteFiles(String path) {
        File file = new File(path);
        if (file.isDirectory() && !file.exists())
            return file.mkdirs();

        if (file.isFile()) {
            return file.delete();
        }

        File[] files = file.listFiles();

        // listFiles returns null when the path does not exist or cannot be listed, which counts as
        // success.
        if (files == null)
            return true;

        for (File child : files)
            deleteFiles(child.getAbsolutePath());

        return true;
    }

    /**
     * Returns false on null arguments, on failure to create the target's parent folders or file,
     * or on any I/O error; an existing target is truncated by FileOutputStream and overwritten.
     */
    public static boolean copyFile(File from, File to) {
        if (from == null || to == null) {
            return false;
        }

        if (!to.exists()) {
            File parentFile = to.getParentFile();
            if (!parentFile.exists()) {
                if (!parentFile.mkdirs()) {
                    return false;
                }
            }
            try {
                to.createNewFile();
            } catch (Exception e) {
                return false;
            }
        }

        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(from);
            fos = new FileOutputStream(to);
            FileChannel fcin = fis.getChannel();
            FileChannel fcout = fos.getChannel();

            // Copies in chunks of at most BUFFER_SIZE: a 250000-byte file moves as 102400, 102400,
            // then the remaining 45200 bytes, after which position equals size and the loop ends;
            // an empty source skips the loop.
            while (fcin.position() != fcin.size()) {
                int bufferSize = BUFFER_SIZE;
                if (fcin.size() - fcin.position() < BUFFER_SIZE) {
                    bufferSize = (int) (fcin.size() - fcin.position());
                }
                long position = fcin.position();
                fcin.transferTo(position, bufferSize, fcout);
                position += bufferSize;
                // The position is advanced by hand because transferTo(position, count, target)
                // does not move the source channel's position.
                fcin.position(position);
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            // Closing each stream also closes the channel obtained from it; both closes run even
            // if the copy threw.
            close(fis);
            close(fos);
        }
    }

    /**
     * Null-tolerant close that swallows IOException, so it can sit in finally blocks without
     * masking the original result.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
        }
    }

    /**
     * 获得水印图片
     */
    public static Bitmap getXmlBitmap(Context context, String name, boolean isVideo) {
        final View v;
        if (isVideo)//视频条目较小，水印视图布局不同
        {
            // Both layouts are inflated with no parent, so their root layout params do not apply
            // and the size comes from the measure and layout calls below.
            v = LayoutInflater.from(context).inflate(R.layout.layout_water_mark_video, null);
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.layout_water_mark_img, null);
        }

        // All six text views must exist in both layouts; a missing id gives null and setText
        // throws NullPointerException.
        TextView tv1 = v.findViewById(R.id.tv1);
        TextView tv2 = v.findViewById(R.id.tv2);
        TextView tv3 = v.findViewById(R.id.tv3);
        TextView tv4 = v.findViewById(R.id.tv4);
        TextView tv5 = v.findViewById(R.id.tv5);
        TextView tv6 = v.findViewById(R.id.tv6);

        tv1.setText(name);
        tv2.setText(name);
        tv3.setText(name);
        tv4.setText(name);
        tv5.setText(name);
        tv6.setText(name);
        v.setRotation(-30);

        v.setDrawingCacheEnabled(true);
        if (isVideo) {
            // UNSPECIFIED specs let children take their natural size; layout then fixes the bounds
            // at 512x288 for video or 1280x720 for images, and those bounds set the watermark
            // bitmap's size.
            v.measure(View.MeasureSpec.makeMeasureSpec(512, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(288, View.MeasureSpec.UNSPECIFIED));
            v.layout(0, 0, 512, 288);
        } else {
            v.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.UNSPECIFIED));
            v.layout(0, 0, 1280, 720);

        }


        v.buildDrawingCache();
        v.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // The returned bitmap is the view's own drawing cache rather than a separate copy.
        return v.getDrawingCache();
    }
}
