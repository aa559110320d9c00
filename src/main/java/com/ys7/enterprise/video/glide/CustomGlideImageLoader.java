/*
 * Lets Glide load images for CloudVideoBean models. The Factory creates a stateless loader, and
 * for each bean the loader pairs a cache key with a CustomGlideFetcher that downloads the cover
 * image.
 */
package com.ys7.enterprise.video.glide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.ys7.enterprise.video.ui.cloudvideo.CloudVideoBean;

import java.io.InputStream;

public class CustomGlideImageLoader implements ModelLoader<CloudVideoBean, InputStream> {


    public static class Factory implements ModelLoaderFactory<CloudVideoBean, InputStream> {
        @NonNull
        @Override
        public ModelLoader<CloudVideoBean, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new CustomGlideImageLoader();
        }

        @Override
        public void teardown() {

        }
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull CloudVideoBean model, int width, int height, @NonNull Options options) {
        // The key is only the record's file id, so beans with the same id share cached images even
        // if their tag or cover URL differ.
        Key key = new ObjectKey(model.recordFile.getFileId());
        return new LoadData<>(key, new CustomGlideFetcher(model));
    }

    @Override
    public boolean handles(@NonNull CloudVideoBean model) {
        // Every bean is accepted, with no check on its record file.
        return true;
    }
}
