package com.ys7.enterprise.hybird.ui.presenter;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ys7.enterprise.core.event.PlayerCapacityEvent;
import com.ys7.enterprise.core.event.PlayerPlayEvent;
import com.ys7.enterprise.core.event.PlayerStopEvent;
import com.ys7.enterprise.core.event.PlayerTitleEvent;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.request.app.GetAuthCodeRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.LoginResponse;
import com.ys7.enterprise.http.response.app.AuthCodeBean;
import com.ys7.enterprise.http.response.app.GetAuthCodeResponse;
import com.ys7.enterprise.hybird.bean.OpenLivePlayBean;
import com.ys7.enterprise.hybird.dsbridge.CompletionHandler;
import com.ys7.enterprise.hybird.ui.contract.YsWebViewContract;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter of the web container: which pages are trusted, the links the page opens, tokens and
 * auth codes for the page, pictures, downloads and the photo file of the file chooser.
 */
public class YsWebViewPresenter implements YsWebViewContract.Presenter {

    private static final String SCHEME_APP = "ezvizsaas";

    private final YsWebViewContract.View view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String photoPath;

    public YsWebViewPresenter(YsWebViewContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * Trusted are http and https pages on the app's own server host (compared ignoring case).
     */
    @Override
    public boolean isTrustedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        String serverHost = Uri.parse(String.valueOf(HttpCache.getInstance().getHost())).getHost();
        return serverHost != null && serverHost.equalsIgnoreCase(uri.getHost());
    }

    @Override
    public boolean handleUri(Uri uri, DialogInterface.OnDismissListener dismissListener) {
        if (uri == null || uri.getScheme() == null) {
            return false;
        }
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                || "about".equalsIgnoreCase(scheme) || "file".equalsIgnoreCase(scheme)) {
            return false;
        }
        FragmentActivity activity = view.getActivity();
        if (activity == null) {
            return true;
        }
        if (SCHEME_APP.equalsIgnoreCase(scheme) && "web".equals(uri.getHost())) {
            String url = uri.getQueryParameter("url");
            if (!TextUtils.isEmpty(url)) {
                if (!url.startsWith("http")) {
                    url = HttpCache.getInstance().getHost() + url;
                }
                ARouter.getInstance().build("/hybrid/YsWebActivity").withString("URL", url).navigation(activity);
                if (dismissListener != null) {
                    view.finish();
                }
                return true;
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (SCHEME_APP.equalsIgnoreCase(scheme)) {
            intent.setPackage(activity.getPackageName());
        }
        if (activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            activity.startActivity(intent);
            if (dismissListener != null) {
                view.finish();
            }
        } else {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setMessage("暂不支持打开该链接")
                    .setPositiveButton("知道了", null)
                    .create();
            if (dismissListener != null) {
                dialog.setOnDismissListener(dismissListener);
            }
            dialog.show();
        }
        return true;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void saveImage(final String imageUrl) {
        final FragmentActivity activity = view.getActivity();
        if (activity == null || TextUtils.isEmpty(imageUrl)) {
            return;
        }
        final Context context = activity.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean saved;
                try {
                    Bitmap bitmap = Glide.with(context).asBitmap().load(imageUrl).submit().get();
                    FileUtil.saveCapturePicture(bitmap, "ezviz", "syn");
                    saved = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    saved = false;
                }
                final boolean result = saved;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showToast(result ? "保存成功" : "保存失败");
                    }
                });
            }
        }).start();
    }

    @Override
    public void refreshToken(final CompletionHandler<String> handler) {
        UserApi.refreshToken(HttpCache.getInstance().getRefreshToken(), new YsCallback<LoginResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                handler.complete("");
            }

            @Override
            public void onNext(LoginResponse response) {
                if (response.succeed()) {
                    HttpCache.getInstance().setUserTokens(response);
                    handler.complete(HttpCache.getInstance().getToken());
                } else {
                    handler.complete("");
                }
            }
        });
    }

    @Override
    public void getAppAuthCode(String param, final CompletionHandler<String> handler) {
        GetAuthCodeRequest request;
        try {
            request = new Gson().fromJson(param, GetAuthCodeRequest.class);
        } catch (Exception e) {
            request = null;
        }
        if (request == null) {
            request = new GetAuthCodeRequest();
        }
        UserApi.getThirdAuthCode(request, new YsCallback<BaseResponse<AuthCodeBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                handler.complete("");
            }

            @Override
            public void onNext(BaseResponse<AuthCodeBean> response) {
                if (response.succeed() && response.data != null) {
                    handler.complete(new Gson().toJson(response.data));
                } else {
                    handler.complete("");
                }
            }
        });
    }

    @Override
    public void getAuthCode(String param, final CompletionHandler<String> handler) {
        UserApi.getAuthCode(new YsCallback<GetAuthCodeResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                handler.complete("");
            }

            @Override
            public void onNext(GetAuthCodeResponse response) {
                if (response.succeed() && response.data != null) {
                    handler.complete(response.data);
                } else {
                    handler.complete("");
                }
            }
        });
    }

    @Override
    public void play(String param) {
        // The page names the channel as for playVideo ({"data":"{deviceSerial,channelNo}"}); the player over the
        // page plays it.
        try {
            OpenLivePlayBean bean = new Gson().fromJson(new JSONObject(param).optString("data"), OpenLivePlayBean.class);
            if (bean != null && bean.deviceSerial != null) {
                EventBus.getDefault().post(new PlayerPlayEvent(bean.deviceSerial, bean.channelNo));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopPlay() {
        EventBus.getDefault().post(new PlayerStopEvent());
    }

    @Override
    public void setPlayerTitle(String title) {
        EventBus.getDefault().post(new PlayerTitleEvent(title));
    }

    @Override
    public void setPlayerCapacity(String capacity) {
        // The capacity bits as the player's link gives them (capacity=255); other text is ignored.
        try {
            EventBus.getDefault().post(new PlayerCapacityEvent(Integer.parseInt(capacity)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String createPhotoName() {
        File dir = new File(FileUtil.getAppRootDir(), "photo");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        photoPath = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        return photoPath;
    }

    @Override
    public String getPhotoPath() {
        return photoPath;
    }

    @Override
    public void onFileChooseFinished() {
        photoPath = null;
    }

    @Override
    public void downloadFile(String url, String fileName, String mimeType) {
        FragmentActivity activity = view.getActivity();
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = URLUtil.guessFileName(url, null, mimeType);
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        if (!TextUtils.isEmpty(mimeType)) {
            request.setMimeType(mimeType);
        }
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager != null) {
            view.showWaitingDialog();
            downloadManager.enqueue(request);
            view.dismissWaitingDialog();
        }
    }

    @Override
    public void handleDeviceAdded(Intent intent) {
        view.refresh();
    }
}
