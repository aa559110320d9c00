/*
 * Configures a carousel from the banner list in its DTO. setData substitutes a placeholder when
 * the list is empty, then sets up a Glide-based image loader, the indicator, timing and auto-play,
 * starts the carousel and attaches a page listener. On each page selection the listener sends an
 * asynchronous GET for that page's image URL. It uses an OkHttp client created in the same bind
 * and closes the response unread.
 */
package com.ys7.enterprise.workbench.ui.adapter.workbench.holder;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.http.response.workbench.BannerBean;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.ui.adapter.workbench.bean.WbBannerBean;
import com.ys7.enterprise.workbench.ui.adapter.workbench.dto.WbBannerDTO;
import com.ys7.enterprise.workbench.ui.view.GlideImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class WbBannerHolder extends YsRvBaseHolder<WbBannerDTO> {
    @BindView(R2.id.banner)
    Banner banner;
    public WbBannerHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void setData(WbBannerDTO dto) {
        List<BannerBean> banners = dto.getData().getBanners();
        // A new client is built on every bind and captured by that bind's page listener.
        OkHttpClient client = new OkHttpClient();

        boolean autoPlay = dto.getData().getAutoPlay();
        // A null list becomes a new local list. A non-null empty list is the bean's own list, so
        // adding the placeholder also changes the bean, and a later bind of the same bean sees one
        // entry.
        if(banners ==null){
            banners = new ArrayList<>();
        }
        // Guarantees the carousel at least one page: a single placeholder whose logo and redirect
        // URLs are empty strings.
        if(banners.size() == 0){
            BannerBean bannerBean = new BannerBean();
            bannerBean.logoUrl = "";
            bannerBean.redirectUrl="";
            banners.add(bannerBean);
        }
        //设置样式，里面有很多种样式可以自己都看看效果
        this.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        GlideImageLoader imageLoader = new GlideImageLoader();
        // The same flag is given to the loader here and to isAutoPlay below, so both follow the
        // bean's setting.
        imageLoader.setEnabled(autoPlay);
        this.banner.setImageLoader(imageLoader);
        //设置图片集合
        this.banner.setImages(banners);
        //设置banner动画效果
        this.banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播，默认为true
        this.banner.isAutoPlay(autoPlay);
        //设置轮播时间
        this.banner.setDelayTime(2500);
        //设置指示器位置（当banner模式中有指示器时）
        this.banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        this.banner.start();
        // Copied into an effectively final local because banners is reassigned above, and the
        // anonymous listener can only capture effectively final variables.
        List<BannerBean> finalBanners = banners;
        this.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any exception from indexing the list or building and enqueueing the request is
                // caught and printed, so a bad position or URL does not break page changes.
                try{
                    Log.e("WbBannerHolder", "onPageSelected position="+position);
                    // Requests the selected banner's image URL; the response is ignored
                    Request.Builder requestBuilder = new Request.Builder().url(finalBanners.get(position).logoUrl).get();
                    Request request = requestBuilder.build();
                    client.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(@NotNull Call call, @NotNull IOException e) {
                        }

                        @Override
                        public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                            // Closing the response releases its connection; the body is never
                            // read. A failed call is dropped without logging.
                            response.close();
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
