/*
 * Binds the workbench row that is shown when no enterprise project exists. The constructor labels
 * the create button and the tip with the edition label from CustomUtil. setData fills a Banner
 * carousel from a banner list parsed out of an embedded JSON literal, and the bound click on the
 * create button opens the creation screen through ARouter. The generated binding fills the banner
 * field before setData runs. The page-change listener set in setData captures the parsed list and
 * one OkHttpClient, both created anew on each setData call.
 */
package com.ys7.enterprise.workbench.ui.adapter.workbench.holder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.custom.CustomUtil;
import com.ys7.enterprise.http.response.workbench.BannerBean;
import com.ys7.enterprise.http.response.workbench.BannerListResponse;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.ui.adapter.workbench.dto.WbCreateDTO;
import com.ys7.enterprise.workbench.ui.view.GlideImageLoader;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class WbCreateHolder extends YsRvBaseHolder<WbCreateDTO> {


    @BindView(R2.id.banner)
    Banner banner;

    public WbCreateHolder(View itemView, Context context) {
        super(itemView, context);

        // The create button and the tip text are looked up directly rather than bound. Both texts
        // append the same edition label, so they change together.
        Button tvCreate = itemView.findViewById(R.id.tvCreate);
        TextView tvCreatTip = itemView.findViewById(R.id.create_tip_text);
        tvCreate.setText("立即创建"+CustomUtil.getEditionLabel());
        tvCreatTip.setText("您还未创建"+CustomUtil.getEditionLabel());

    }

    @Override
    public void setData(WbCreateDTO data) {
        // The banner list does not come from the network here. Gson parses a fixed JSON literal
        // into BannerListResponse, so every bind gets the same ten entries, ids 115 through 139 in
        // that order. The incoming data only decides playback.
        BannerListResponse response = new Gson().fromJson("{\"code\":\"200\",\"msg\":\"操作成功\",\"data\":[{\"id\":115,\"bannerName\":\"\",\"bannerBrief\":\"\",\"logoUrl\":\"http://media.example/saas/img/banner01.png\",\"redirectUrl\":\"https://docs.example/doc/1884\"},{\"id\":119,\"bannerName\":\"\",\"bannerBrief\":\"\",\"logoUrl\":\"http://media.example/saas/img/banner03.png\",\"redirectUrl\":\"https://docs.example/doc/1884\"},{\"id\":121,\"bannerName\":\"\",\"bannerBrief\":\"\",\"logoUrl\":\"http://media.example/saas/img/banner04.png\",\"redirectUrl\":\"https://docs.example/doc/1884\"},{\"id\":123,\"bannerName\":\"\",\"bannerBrief\":\"\",\"logoUrl\":\"http://media.example/saas/img/banner05.png\",\"redirectUrl\":\"https://docs.example/doc/1884\"},{\"id\":125,\"bannerName\":\"\",\"bannerBrief\":\"\",\"logoUrl\":\"http://media.example/saas/img/banner06.png\",\"redirectUrl\":\"https://docs.example/doc/1884\"},{\"id\":127,\"bannerName\":\"\",\"bannerBrief\":\"\",\"logoUrl\":\"http://media.example/saas/img/banner07.png\",\"redirectUrl\":\"https://docs.example/doc/1884\"},{\"id\":131,\"bannerName\":\"\",\"bannerBrief\":\"\",\"logoUrl\":\"http://media.example/saas/img/banner09.png\",\"redirectUrl\":\"https://docs.example/doc/1884\"},{\"id\":133,\"bannerName\":\"\",\"bannerBrief\":\"\",\"logoUrl\":\"http://media.example/saas/img/banner10.png\",\"redirectUrl\":\"https://docs.example/doc/1884\"},{\"id\":137,\"bannerName\":\"设备多级管理方案\",\"bannerBrief\":\"\",\"logoUrl\":\"https://media.example/saas/img/0226c4cc353a67d84b868e761f1c965d55ac.png\",\"redirectUrl\":\"https://docs.example/doc/2099\"},{\"id\":139,\"bannerName\":\"云直播服务方案\",\"bannerBrief\":\"\",\"logoUrl\":\"https://media.example/saas/img/0226b96ca01b7a6f4cdcaf3c786496357555.png\",\"redirectUrl\":\"https://docs.example/doc/2100\"}]}",BannerListResponse.class);
        List<BannerBean> banners = response.data;

        // A new client is created on each setData call and captured by the page listener below, so
        // each bind's listener sends its requests through its own client.
        final OkHttpClient client = new OkHttpClient();


        //设置Banner样式
        boolean isPlay = data.getEnabled();
        banner.setBannerStyle(1);
        GlideImageLoader loader = new GlideImageLoader();
        // The enabled flag from the DTO goes both to the loader and to isAutoPlay below, so one
        // value controls both.
        loader.setEnabled(isPlay);
        banner.setImageLoader(loader);
        banner.setImages(banners);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(isPlay);
        // With auto-play on, pages advance every 2500 ms.
        banner.setDelayTime(2500);
        banner.setIndicatorGravity(6);
        // All settings above are applied before start(), which builds the pages from them.
        banner.start();
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is used directly as an index into banners. Any exception from the
                // lookup or from building the request, such as one caused by a malformed logoUrl,
                // is caught and printed instead of reaching the pager.
                try {
                    Log.i("WbCreateHolder","onPageSelected position=" + position);

                    // For example, position 2 takes the third entry (id 121) and requests its
                    // logoUrl.
                    String url = banners.get(position).logoUrl;
                    Request bannerReq = new Request.Builder()
                            .url(url)
                            .get().build();
                    // The call runs asynchronously. Failures are ignored, and a successful
                    // response is closed without its body being read, which releases the
                    // connection.
                    client.newCall(bannerReq).enqueue(new Callback() {
                        @Override
                        public void onFailure(@NotNull Call call, @NotNull IOException e) {

                        }

                        @Override
                        public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                            response.close();

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    //创建企业项目
    @OnClick(R2.id.tvCreate)
    public void onClick() {
        // Navigation uses an ARouter path string, so the target activity must be registered under
        // exactly this path.
        ARouter.getInstance().build("/workbench/CreateCompanyActivity")
                .navigation();
    }

}
