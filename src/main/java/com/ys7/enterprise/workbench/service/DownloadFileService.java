/*
 * An IntentService that downloads one file from a URL carried in its start intent into the app
 * root directory on external storage, then routes to the large-version screen with the saved
 * file's local path. startDownload is the entry point: it asks ActivityManager whether this
 * service is already running and, if not, starts it with the URL. onHandleIntent runs on the
 * service's worker thread and streams the response in 1 KB chunks while logging progress. Any
 * exception becomes a toast posted to the main looper, and the streams are closed in finally.
 */
package com.ys7.enterprise.workbench.service;

import android.app.ActivityManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.core.util.LG;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class DownloadFileService extends IntentService {
    private static final String TAG = DownloadFileService.class.getSimpleName();
    private static final String URL_KEY = "KEY_URL";
    private static final String FLAG_KEY = "KEY_FLAG";

    public DownloadFileService() {
        // The name passed to IntentService names its background worker thread.
        super(TAG);
    }

    /**
     * 开始下载模板包的服务
     */
    public static void startDownload(Context context, String url){
        // 禁止服务多次启动
        if(isServiceRunning()){
            // While an instance runs, a second request is dropped, not queued, so its URL is never
            // downloaded.
            return;
        }
        Intent intent = new Intent(context, DownloadFileService.class);
        intent.putExtra(URL_KEY, url);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        // With external storage not mounted, the intent is ignored without any message.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            try {
                String url = intent.getStringExtra(URL_KEY);
                // The name is the URL's tail from its last slash on, so a URL ending in /pkg.zip
                // yields the segment /pkg.zip, placed under the app root directory.
                String path = FileUtil.getAppRootDir() + "/" + url.substring(url.lastIndexOf("/"));
                File file1 = new File(FileUtil.getAppRootDir());
                if (!file1.exists()) {
                    // mkdir creates only the last directory level, so the root's parent must
                    // already exist.
                    file1.mkdir();
                }
                File file = new File(path);
                if (file.exists()) {
                    LG.e("file already exist====:" + file.length());
                    // An earlier copy is deleted so the new download replaces it.
                    file.delete();
                }
                long downloadSize = 0;
                URL myUrl;
                LG.d("begin connection====");
                myUrl = new URL(url);
                URLConnection connection = myUrl.openConnection();
                HttpURLConnection httpURLConnection = (HttpURLConnection) connection;
                httpURLConnection.setDoOutput(false);
                httpURLConnection.setDoInput(true);
                httpURLConnection.setConnectTimeout(30 * 1000);
                httpURLConnection.connect();
                inputStream = httpURLConnection.getInputStream();
                // getContentLength returns an int (-1 when the server gives no length), widened
                // here to long.
                long fileLength = connection.getContentLength();
                LG.d("connected file length====" + fileLength);
                outputStream = new FileOutputStream(file);
                byte[] cache = new byte[1024];
                int len;
                while((len = inputStream.read(cache)) != -1){
                    downloadSize = downloadSize + len;
                    // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives
                    // 51200 / 2048 = 25%.
                    LG.e("download file==" + (downloadSize * 100)/fileLength + "%");
                    outputStream.write(cache, 0, len);
                }
                // Runs only after the read loop has hit end of stream, so the screen gets the path
                // of a complete file.
                openLargeVersion(path);

            }catch (Exception e){
                // onHandleIntent is off the main thread, so the toast must be posted through a
                // main-looper Handler.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "模板包下载失败，请检查网络状态", Toast.LENGTH_SHORT).show();
                    }
                });
                e.printStackTrace();
                LG.e("download failed===");
            } finally {
                try {
                    // Both streams are null-checked because the exception may come before either
                    // one is opened.
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if(outputStream != null){
                        outputStream.close();
                    }
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        }
    }

    private void openLargeVersion(String path) {
        ARouter.getInstance().build("/workbench/LargeVersionActivity")
                .withString("EXTRA_IMAGE_URL", path)
                .navigation();

    }


    /**
     * Scans the device's running services through the context from YsCoreSDK and matches this
     * class's full name; any exception counts as not running.
     */
    private static boolean isServiceRunning() {
        try {
            ActivityManager activityManager =
                    (ActivityManager) YsCoreSDK.getInstance().getContext().
                            getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningServiceInfo> lists = activityManager.getRunningServices(Integer.MAX_VALUE);
            if (lists.size() > 0) {
                for (int i = 0; i < lists.size(); i++) {
                    if (DownloadFileService.class.getName().equals(lists.get(i).service.getClassName())) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
