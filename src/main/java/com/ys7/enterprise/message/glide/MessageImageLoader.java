package com.ys7.enterprise.message.glide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.ys7.enterprise.http.response.app.MessageDateBean;

import java.io.InputStream;

/**
 * Lets Glide load the picture of an alarm message bean through MessageGlideFetcher.
 */
public class MessageImageLoader implements ModelLoader<MessageDateBean, InputStream> {

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull MessageDateBean dateBean, int width, int height, @NonNull Options options) {
        ObjectKey key = new ObjectKey(dateBean.messageBean.getId() + "_" + dateBean.verifyCode);
        return new LoadData<>(key, new MessageGlideFetcher(dateBean));
    }

    @Override
    public boolean handles(@NonNull MessageDateBean dateBean) {
        return dateBean.messageBean != null;
    }

    public static class Factory implements ModelLoaderFactory<MessageDateBean, InputStream> {

        @NonNull
        @Override
        public ModelLoader<MessageDateBean, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
            return new MessageImageLoader();
        }

        @Override
        public void teardown() {
        }
    }
}
