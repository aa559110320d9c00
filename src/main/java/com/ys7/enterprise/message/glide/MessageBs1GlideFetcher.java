/*
 * Downloads a message picture for Glide and decrypts it when needed. It fetches the bean's picture
 * URL through one shared OkHttp client and buffers the whole body in memory. If the message is
 * marked encrypted, it decrypts the bytes with the bean's verify code. Glide calls loadData on a
 * worker thread, may call cancel from another thread, and calls cleanup once the load ends. Bytes
 * go back through onDataReady, and a failed download, wrong verify code or IOException goes back
 * through onLoadFailed.
 */
package com.ys7.enterprise.message.glide;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.orhanobut.logger.Logger;
import com.videogo.openapi.EZOpenSDK;
import com.ys7.enterprise.core.exception.MessagePicLoadFailedException;
import com.ys7.enterprise.core.exception.MessagePicWrongPwdException;
import com.ys7.enterprise.http.response.app.MessageBs1DateBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MessageBs1GlideFetcher implements DataFetcher<InputStream> {
    private MessageBs1DateBean dateBean;
    /**
     * One client is shared by every fetcher instance, so OkHttp's connection pool and dispatcher
     * are reused across picture loads.
     */
    private static OkHttpClient client = new OkHttpClient();
    /**
     * Volatile because cancel runs on a different thread from loadData; loadData reads the flag
     * only once, before the request is built.
     */
    private volatile boolean cancelled;
    private InputStream stream;

    public MessageBs1GlideFetcher(MessageBs1DateBean dateBean) {
        this.dateBean = dateBean;
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        if (cancelled) {
            return;
        }
        // The URL comes from the nested message bean, and the request is a plain GET.
        Request request = new Request.Builder().url(dateBean.messageBean.getPicUrl()).build();
        // try-with-resources closes the response, and its body, after the callback has run; the
        // data passed on is a separate byte array, so it can still be read after the close.
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (response.isSuccessful()) {
                long total = body.contentLength();
                // The wrapper raises an IOException when the body ends short of the declared
                // Content-Length, and the catch below reports that IOException as the failure.
                InputStream stream = ContentLengthInputStream.obtain(body.byteStream(), total);
                // 自定义输出流
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                byte[] bytes = new byte[4096];
                int len = 0;
                // Copies in 4096-byte chunks until read returns -1, so a 10,000-byte image takes
                // reads of 4096, 4096 and 1808 bytes.
                while (-1 != (len = stream.read(bytes))) {
                    os.write(bytes, 0, len);
                }
                os.flush();
                os.close();
                byte[] srcBytes = os.toByteArray();
                // An empty body, such as a 200 response with zero bytes, is reported as a load
                // failure instead of being handed to the decoder.
                if (srcBytes != null && srcBytes.length > 0) {
                    // Decryption runs if the bean flag equals the string "1" or the URL contains
                    // isEncrypted=1. TextUtils.equals accepts a null flag, so a null flag with a
                    // plain URL takes the unencrypted branch.
                    if (TextUtils.equals(dateBean.messageBean.getIsEncrypt(), "1") ||
                            dateBean.messageBean.getPicUrl().contains("isEncrypted=1")) {
                        byte[] decryptedBytes = EZOpenSDK.getInstance().decryptData(srcBytes, dateBean.verifyCode);
                        if (decryptedBytes != null && decryptedBytes.length > 0) {
                            ByteArrayInputStream is = new ByteArrayInputStream(decryptedBytes);
                            callback.onDataReady(is);
                        } else {
                            // A null or empty result from decryptData is taken as a wrong verify
                            // code and reported as MessagePicWrongPwdException, which keeps it
                            // apart from a download failure.
                            callback.onLoadFailed(new MessagePicWrongPwdException());
                        }
                    } else {
                        ByteArrayInputStream is = new ByteArrayInputStream(srcBytes);
                        callback.onDataReady(is);
                    }
                } else {
                    callback.onLoadFailed(new MessagePicLoadFailedException());
                }
            } else {
                // A non-2xx status is logged with its code and reported as a generic load failure.
                Logger.e("CustomGlideFetcher#Request failed with code: " + response.code());
                callback.onLoadFailed(new MessagePicLoadFailedException());
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Network errors and short reads reach Glide as the IOException itself.
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // Ignored
            } finally {
                // Clearing the field in finally makes a second cleanup call do nothing, even when
                // close throws.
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
        // REMOTE tells Glide the bytes came from the network, which Glide's disk cache strategy
        // takes into account.
        return DataSource.REMOTE;
    }
}
