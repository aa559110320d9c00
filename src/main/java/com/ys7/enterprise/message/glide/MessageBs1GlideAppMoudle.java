/*
 * Registers a Glide library module so that Glide loads whose model is a MessageBs1DateBean are
 * turned into an InputStream by MessageBs1ImageLoader, which hands each load to a
 * MessageBs1GlideFetcher.
 */
package com.ys7.enterprise.message.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.LibraryGlideModule;
import com.ys7.enterprise.http.response.app.MessageBs1DateBean;

import java.io.InputStream;

@GlideModule
public class MessageBs1GlideAppMoudle extends LibraryGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // append puts this loader after any loaders already registered for the same model and data
        // pair instead of replacing them.
        registry.append(MessageBs1DateBean.class, InputStream.class, new MessageBs1ImageLoader.Factory());
    }
}
