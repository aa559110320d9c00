/*
 * A guide page with an auto-playing image banner, filled from a fixed JSON list, and three buttons
 * that each open the login screen. onCreateView inflates the layout once and keeps it, and
 * onViewCreated wires the buttons and then calls initData to configure the banner. onPause and
 * onResume stop and restart auto-play. Each time a page is selected, a GET request for that page's
 * image URL is sent in the background and its response is closed without being read.
 */
package com.ys7.enterprise.init;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.ys7.enterprise.R;
import com.ys7.enterprise.http.response.workbench.BannerBean;
import com.ys7.enterprise.http.response.workbench.BannerListResponse;
import com.ys7.enterprise.workbench.ui.view.GlideImageLoader;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class GuideFragment1 extends Fragment {
    Banner banner;
    ImageView imageHolder;
    /**
     * Kept across view recreation, so the layout is inflated only once for each fragment instance.
     */
    View rootView;

    public GuideFragment1() {
    }

    private void initData() {

        // A fixed banner list in the BannerListResponse JSON shape; its entry order sets the page
        // order and the indices that onPageSelected looks up.
        final String bannerStr = "{\"code\":\"200\",\"msg\":\"操作成功\",\"data\":[{\"id\":115,\"bannerName\":\"\",\"bannerBrief\":\"\",\"logoUrl\":\"http://img.vendor.example/saas/img/banner01.png\",\"redirectUrl\":\"https://docs.vendor.example/doc/syzj/1884\"},{\"id\":119,\"bannerName\":\"\",\"bannerBrief\":\"\",\"logoUrl\":\"http://img.vendor.example/saas/img/banner03.png\",\"redirectUrl\":\"https://docs.vendor.example/doc/syzj/1884\"},{\"id\":121,\"bannerName\":\"\",\"bannerBrief\":\"\",\"logoUrl\":\"http://img.vendor.example/saas/img/banner04.png\",\"redirectUrl\":\"https://docs.vendor.example/doc/syzj/1884\"},{\"id\":123,\"bannerName\":\"\",\"bannerBrief\":\"\",\"logoUrl\":\"http://img.vendor.example/saas/img/banner05.png\",\"redirectUrl\":\"https://docs.vendor.example/doc/syzj/1884\"},{\"id\":125,\"bannerName\":\"\",\"bannerBrief\":\"\",\"logoUrl\":\"http://img.vendor.example/saas/img/banner06.png\",\"redirectUrl\":\"https://docs.vendor.example/doc/syzj/1884\"},{\"id\":127,\"bannerName\":\"\",\"bannerBrief\":\"\",\"logoUrl\":\"http://img.vendor.example/saas/img/banner07.png\",\"redirectUrl\":\"https://docs.vendor.example/doc/syzj/1884\"},{\"id\":131,\"bannerName\":\"\",\"bannerBrief\":\"\",\"logoUrl\":\"http://img.vendor.example/saas/img/banner09.png\",\"redirectUrl\":\"https://docs.vendor.example/doc/syzj/1884\"},{\"id\":133,\"bannerName\":\"\",\"bannerBrief\":\"\",\"logoUrl\":\"http://img.vendor.example/saas/img/banner10.png\",\"redirectUrl\":\"https://docs.vendor.example/doc/syzj/1884\"},{\"id\":137,\"bannerName\":\"设备多级管理方案\",\"bannerBrief\":\"\",\"logoUrl\":\"https://img.vendor.example/saas/img/0226c4cc353a67d84b868e761f1c965d55ac.png\",\"redirectUrl\":\"https://docs.vendor.example/doc/syzj/2099\"},{\"id\":139,\"bannerName\":\"云直播服务方案\",\"bannerBrief\":\"\",\"logoUrl\":\"https://img.vendor.example/saas/img/0226b96ca01b7a6f4cdcaf3c786496357555.png\",\"redirectUrl\":\"https://docs.vendor.example/doc/syzj/2100\"}]}";
        BannerListResponse bannerList = new Gson().fromJson(bannerStr, BannerListResponse.class);
        // Shared by the banner and the page listener, so a page position indexes the same list the
        // banner shows.
        final List<BannerBean> images = bannerList.data;

        // One client is reused for every page-change request.
        final OkHttpClient client = new OkHttpClient();

        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // Each page shows for 2500 ms, so the ten entries in the list take about 25 seconds per
        // full cycle.
        banner.setDelayTime(2500);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any exception, such as a position outside the list or a URL that okhttp rejects,
                // is only printed, so a page change never crashes the fragment.
                try {
                    Log.i("GuideFragment1", "onPageSelected position=" + position);

                    final Request request = new Request.Builder()
                            .url(images.get(position).logoUrl)
                            .get()
                            .build();
                    final Call call = client.newCall(request);
                    // enqueue runs the request off the main thread; failures are ignored and
                    // nothing is read from a success.
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(@NotNull Call call, @NotNull IOException e) {

                        }

                        @Override
                        public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                            // Closing the unread response releases its connection back to the
                            // client.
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

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root attributes are not resolved against the
        // container; later calls reuse the same view tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.guide_fragment1, null);
        }

        // Repeated on each call, but on a reused rootView these return the same views.
        banner = rootView.findViewById(R.id.banner);
        imageHolder = rootView.findViewById(R.id.imgholder);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only auto-play is switched off here; onResume turns it back on.
        stopBannerPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips restarting while the fragment is hidden, so a hidden banner does not start
        // auto-playing on resume.
        boolean hidden = isHidden();
        if (!hidden) {
            restartBannerPlay();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each of the three buttons gets its own listener, which goes through the single-click
        // aspect and opens login.
        rootView.findViewById(R.id.logout).setOnClickListener(new GuideFragment1$1(this));
        rootView.findViewById(R.id.flBtnRight).setOnClickListener(new GuideFragment1$2(this));
        rootView.findViewById(R.id.btnLeft).setOnClickListener(new GuideFragment1$3(this));
        // Needs banner, which onCreateView has already looked up before this callback runs.
        initData();
    }

    /**
     * The null check covers calls made before onCreateView has set banner.
     */
    public void restartBannerPlay() {
        Log.i("GuideFragment1", "restartBannerPlay");
        if (banner != null) {
            banner.isAutoPlay(true);
            banner.start();
        }
    }

    /**
     * Clears only the auto-play flag; restartBannerPlay sets it again and calls start.
     */
    public void stopBannerPlay() {
        if (banner != null) {
            banner.isAutoPlay(false);
        }
    }
}
