/*
 * Downloads a cloud recording's cover image for Glide. loadData builds the cover URL from the
 * bean's record file, adding a size parameter and the bean's tag as a decode key when either is
 * missing. It then runs a blocking OkHttp call and hands Glide an in-memory stream holding the
 * whole body. The static client is shared by every fetcher instance. cancel only sets a flag that
 * loadData checks before it starts, so a request already in flight still runs to the end.
 */
package com.ys7.enterprise.video.glide;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.orhanobut.logger.Logger;
import com.ys7.enterprise.video.ui.cloudvideo.CloudVideoBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class CustomGlideFetcher implements DataFetcher<InputStream> {

    /**
     * One client serves all instances, so its connection pool and dispatcher are reused across
     * every cover load.
     */
    private static OkHttpClient client = new OkHttpClient();

    /**
     * This field is volatile because Glide may call cancel from a different thread than the one
     * running loadData.
     */
    private volatile boolean cancelled;

    private InputStream stream;

    private CloudVideoBean bean;

    public CustomGlideFetcher(CloudVideoBean bean) {
        this.bean = bean;
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void cleanup() {
        if(stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
            } finally {
                stream = null;
            }
        }
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        if (cancelled){
            return;
        }
        // An empty or null cover URL is reported as ready with null data, not as a failure.
        String url = bean.recordFile.getCoverPic();
        if (TextUtils.isEmpty(url)) {
            callback.onDataReady(null);
            return;
        }
        // Each parameter is appended only if it is absent. For example, "...?id=1" with tag "abc"
        // becomes "...?id=1&x=200&decodekey=abc", while a URL that already holds both is left
        // unchanged. Both appends start with '&', so they extend an existing query string.
        if (!url.contains("&x=")) {
            url += "&x=200";
        }
        if (!url.contains("&decodekey=") && !TextUtils.isEmpty(bean.tag)) {
            url+= ("&decodekey=" + bean.tag);
        }
        Request request = new Request.Builder()
                .url(url)
                .build();
        Response response = null;
        try {
            // execute blocks the current thread, and Glide runs fetchers off the main thread.
            response = client.newCall(request).execute();
            ResponseBody responseBody = response.body();
            if (!response.isSuccessful()){
                Logger.e("CustomGlideFetcher#Request failed with code: "+response.code(), new Object[0]);
            }
            long contentLength = responseBody.contentLength();
            InputStream inputStream = ContentLengthInputStream.obtain(responseBody.byteStream(),contentLength);

            // The body is copied into memory because the response is closed in finally before
            // Glide reads the stream. An empty body ends as onDataReady(null).
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];

            for (int len;(len = inputStream.read(buffer)) != -1;) {
                outputStream.write(buffer,0,len);
            }
            outputStream.flush();
            outputStream.close();
            byte[] data = outputStream.toByteArray();
            if (data != null&&data.length>0) {
                callback.onDataReady(new ByteArrayInputStream(data));
            } else {
                callback.onDataReady(null);
            }
        } catch (IOException e) {
            // On IOException the failure is reported to the callback.
            e.printStackTrace();
            callback.onLoadFailed(e);
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

}
