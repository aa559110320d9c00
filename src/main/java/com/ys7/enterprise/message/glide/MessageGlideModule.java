package com.ys7.enterprise.message.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.ys7.enterprise.http.response.app.MessageDateBean;

import java.io.InputStream;

/**
 * Registers the message picture loaders with Glide. Declared in the manifest as a GlideModule
 * meta-data entry, so Glide finds it without an annotation processor.
 */
@SuppressWarnings("deprecation")
public class MessageGlideModule implements com.bumptech.glide.module.GlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {

    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.append(MessageDateBean.class, InputStream.class, new MessageImageLoader.Factory());
        new MessageBs1GlideAppMoudle().registerComponents(context, glide, registry);
    }
}
