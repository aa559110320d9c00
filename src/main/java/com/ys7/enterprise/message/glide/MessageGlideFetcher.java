/*
 * Runs the same download-and-decrypt flow as MessageBs1GlideFetcher, but for MessageDateBean. It
 * fetches the picture URL through a shared OkHttp client, buffers the full body and decrypts it
 * with the bean's verify code when the message is marked encrypted. The bytes go back through
 * Glide's callback. Here the wrapped body stream is kept in the stream field, so cleanup, which
 * Glide calls after the load, closes it. cancel only sets a flag that loadData checks before it
 * builds the request.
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
import com.ys7.enterprise.http.response.app.MessageDateBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MessageGlideFetcher implements DataFetcher<InputStream> {
    private MessageDateBean dateBean;
    private static OkHttpClient client = new OkHttpClient();
    /**
     * Volatile because cancel and loadData run on different threads; the flag is read only before
     * the request starts.
     */
    private volatile boolean cancelled;
    private InputStream stream;

    public MessageGlideFetcher(MessageDateBean dateBean) {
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
        Request request = new Request.Builder().url(dateBean.messageBean.getPicUrl()).build();
        try {
            // The response is not in a try-with-resources block. On success the body's stream is
            // kept in the field for cleanup, and on a failed status the body is closed below.
            Response response = client.newCall(request).execute();
            ResponseBody body = response.body();
            if (response.isSuccessful()) {
                long total = body.contentLength();
                // The length-checking wrapper turns a body that ends early into an IOException,
                // which the catch below reports.
                stream = ContentLengthInputStream.obtain(body.byteStream(), total);
                // 自定义输出流
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                byte[] bytes = new byte[4096];
                int len = 0;
                // Reads 4096 bytes at a time until -1, so a 5000-byte body is copied in two reads
                // of 4096 and 904 bytes.
                while (-1 != (len = stream.read(bytes))) {
                    os.write(bytes, 0, len);
                }
                os.flush();
                os.close();
                byte[] srcBytes = os.toByteArray();
                // A zero-length body counts as a failed load instead of being passed to the
                // decoder.
                if (srcBytes != null && srcBytes.length > 0) {
                    // Encrypted if the flag is exactly "1" or the URL contains isEncrypted=1; a
                    // null flag with a plain URL falls through to the unencrypted branch.
                    if (TextUtils.equals(dateBean.messageBean.getIsEncrypt(), "1") ||
                            dateBean.messageBean.getPicUrl().contains("isEncrypted=1")) {
                        byte[] decryptedBytes = EZOpenSDK.getInstance().decryptData(srcBytes, dateBean.verifyCode);
                        if (decryptedBytes != null && decryptedBytes.length > 0) {
                            ByteArrayInputStream is = new ByteArrayInputStream(decryptedBytes);
                            callback.onDataReady(is);
                        } else {
                            // Decryption that returns null or no bytes is reported as a wrong
                            // verify code, not as a download error.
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
                // On a failed status the stream field is never set, so the body is closed here to
                // release the connection.
                body.close();
                Logger.e("CustomGlideFetcher#Request failed with code: " + response.code());
                callback.onLoadFailed(new MessagePicLoadFailedException());
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The IOException itself is handed to Glide as the failure cause.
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
                // Setting the field to null in finally keeps repeated cleanup calls harmless, even
                // when close throws.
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
        // Marks the data as fetched from the network, which Glide's disk cache strategy takes into
        // account.
        return DataSource.REMOTE;
    }
}
