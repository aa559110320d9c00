package com.ys7.enterprise.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.ys7.enterprise.core.event.UploadAppEvent;
import com.ys7.enterprise.util.InstallUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the update package, posting UploadAppEvent with the progress (0-100), then installs it
 * when asked to.
 */
public class DownloadApkService extends IntentService {

    private static final String EXTRA_URL = "EXTRA_URL";
    private static final String EXTRA_INSTALL = "EXTRA_INSTALL";

    public DownloadApkService() {
        super("DownloadApkService");
    }

    public static void startDownload(Context context, String url, boolean install) {
        Intent intent = new Intent(context, DownloadApkService.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_INSTALL, install);
        context.startService(intent);
    }

    public static void start(Context context, String url, boolean install) {
        startDownload(context, url, install);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra(EXTRA_URL);
        boolean install = intent.getBooleanExtra(EXTRA_INSTALL, true);
        File apk = new File(getCacheDir(), "update.apk");
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                response.close();
                return;
            }
            long total = body.contentLength();
            long done = 0;
            int lastProgress = -1;
            InputStream in = body.byteStream();
            FileOutputStream out = new FileOutputStream(apk);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != lastProgress && progress < 100) {
                        lastProgress = progress;
                        postProgress(progress);
                    }
                }
            } finally {
                out.close();
                in.close();
                response.close();
            }
            postProgress(100);
            if (install) {
                InstallUtil installUtil = InstallUtil.getInstance();
                installUtil.setContext(getApplicationContext());
                installUtil.setApkPath(apk.getAbsolutePath());
                installUtil.install();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void postProgress(int progress) {
        UploadAppEvent event = new UploadAppEvent();
        event.progress = progress;
        EventBus.getDefault().post(event);
    }
}
