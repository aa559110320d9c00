/*
 * Holds the banner list for the workbench carousel and an auto-play flag that starts true.
 * WbBannerHolder reads both when it binds.
 */
package com.ys7.enterprise.workbench.ui.adapter.workbench.bean;

import com.ys7.enterprise.http.response.workbench.BannerBean;

import java.util.List;

public class WbBannerBean {
    private List<BannerBean> banners;
    private boolean autoPlay = true;

    public WbBannerBean(List<BannerBean> banners) {
        this.banners = banners;
    }

    public List<BannerBean> getBanners() {
        return banners;
    }

    /**
     * Read by WbBannerHolder and passed both to its image loader and to the carousel's auto-play
     * setting.
     */
    public boolean getAutoPlay() {
        return autoPlay;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
