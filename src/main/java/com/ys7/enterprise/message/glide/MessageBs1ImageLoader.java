/*
 * Glide model loader that turns a MessageBs1DateBean into a picture load. The Factory, registered
 * by the Glide module, builds the loader. buildLoadData pairs a cache key with a new
 * MessageBs1GlideFetcher, which does the download and decryption.
 */
package com.ys7.enterprise.message.glide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.ys7.enterprise.http.response.app.MessageBs1DateBean;

import java.io.InputStream;

public class MessageBs1ImageLoader implements ModelLoader<MessageBs1DateBean, InputStream> {

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull MessageBs1DateBean dateBean, int width, int height, @NonNull Options options) {
        // The source cache key is the message id alone, so beans with the same id hit the same
        // cached entry even if their URL or verify code differ.
        ObjectKey key = new ObjectKey(dateBean.messageBean.getId());
        // A new fetcher for each load, since each fetcher keeps its own cancel flag and stream.
        return new LoadData<>(key, new MessageBs1GlideFetcher(dateBean));
    }

    @Override
    public boolean handles(@NonNull MessageBs1DateBean dateBean) {
        // Every bean is accepted; no check on the URL or id is made before a fetch is built.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<MessageBs1DateBean, InputStream> {

        @NonNull
        @Override
        public ModelLoader<MessageBs1DateBean, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
            // The loader holds no state, so a fresh instance on each build is enough.
            return new MessageBs1ImageLoader();
        }

        /**
         * Nothing to release, because the factory holds no resources.
         */
        @Override
        public void teardown() {
        }
    }
}
