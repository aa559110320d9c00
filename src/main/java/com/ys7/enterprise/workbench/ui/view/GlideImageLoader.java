/*
 * Supplies banner images to a banner view: createImageView inflates each page's ImageView from a
 * layout, and displayImage fills it from a BannerBean with Glide. It loads the remote logo when
 * one is set and a bundled default image otherwise. Setting isLoad to false through setEnabled
 * stops all further loading and click binding. Every request bypasses both the memory and disk
 * caches, and is center-cropped with rounded corners. Banners that carry a redirect URL also get a
 * click handler that opens the hybrid web page through ARouter.
 */
package com.ys7.enterprise.workbench.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;
import com.ys7.enterprise.core.aop.SingleClick;
import com.ys7.enterprise.http.response.workbench.BannerBean;
import com.ys7.enterprise.workbench.R;

public class GlideImageLoader extends ImageLoader {
    /**
     * Defaults to true, so images load until setEnabled(false) is called; the flag is read again
     * on every displayImage call.
     */
    private boolean isLoad = true;

    public void setEnabled(boolean enabled) {
        isLoad = enabled;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The banner library hands each data item over as Object; this cast assumes the list holds
        // BannerBean entries and throws ClassCastException otherwise.
        BannerBean banner = (BannerBean) path;
        if (null != banner) {
            // When disabled, returns before both image loading and click binding, so the view
            // keeps whatever image and listener it already had.
            if (!isLoad) {
                return;
            }
            if (!TextUtils.isEmpty(banner.logoUrl)) {
                // Skipping the memory and disk caches makes each bind fetch the logo again, so a
                // changed image at the same URL shows up; the failure drawable also serves as the
                // placeholder.
                Glide.with(context).load(banner.logoUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)).error(R.drawable.ys_img_default_failure).placeholder(R.drawable.ys_img_default_failure))
                        .into(imageView);
            } else if (!TextUtils.isEmpty("")) {
                Glide.with(context).load("").skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)).error(R.drawable.ys_img_default_failure).placeholder(R.drawable.ys_img_default_failure))
                        .into(imageView);
            } else {
                // With no logo URL, the bundled default banner is loaded with the same crop,
                // corners and failure drawable.
                Glide.with(context).load(R.drawable.ys_workbench_banner_default).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)).error(R.drawable.ys_img_default_failure).placeholder(R.drawable.ys_img_default_failure))
                        .into(imageView);
            }
            // Only banners with a redirect URL become clickable; the listener captures this
            // banner, so the URL opened on click is the one bound here.
            if (!TextUtils.isEmpty(banner.redirectUrl)) {
                imageView.setOnClickListener(new View.OnClickListener() {

                    @SingleClick
                    @Override
                    public void onClick(View v) {
                        // Opens the web container with its title bar shown and sharing enabled.
                        ARouter.getInstance()
                                .build("/hybrid/YsWebActivity")
                                .withString("URL", TextUtils.isEmpty(banner.redirectUrl) ? "" : banner.redirectUrl)
                                .withBoolean("HIDE_TITLE", false)
                                .withBoolean("CAN_SHARE", true)
                                .navigation();

                    }
                });
            }
        }
    }

    @Override
    public ImageView createImageView(Context context) {
        // Inflated without a parent, so the banner view attaches it later when it adds the page.
        ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.ys_workbench_wb_item_image, null);
        return imageView;
    }
}
