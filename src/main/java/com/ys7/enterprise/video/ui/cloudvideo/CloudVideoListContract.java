/*
 * Defines the two sides of the cloud recording list screen. The View receives lists, the days that
 * have recordings, and the end of a refresh. The Presenter loads recordings from a given time,
 * plays a chosen file, takes over cached lists, and exposes its current list through getData. The
 * activity sizes its grid rows from getData.
 */
package com.ys7.enterprise.video.ui.cloudvideo;

import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.http.response.opensdk.CloudsVideoDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public interface CloudVideoListContract {
    interface View extends YsBaseView<Presenter> {

        void onRefreshComplete();

        void setCloudsVideoDays(List<CloudsVideoDay> cloudsVideoDays);

        void updateVideoList(List<CloudVideoBean> items);
    }

    interface Presenter extends YsBasePresenter {
        void onDestroy();

        void playVideo(CloudVideoBean cloudVideoBean, ArrayList<String> listPics);

        void loadVideosByTime(Calendar calendar, boolean showProgress, ArrayList<String> listPics);

        void setVideoList(List<CloudVideoBean> videoList);

        void setOriginalVideoList(List<CloudVideoBean> orgList);

        void getCloudsVideoDays(int cameraNo, String deviceSerial);

        List<CloudVideoBean> getData();
    }
}
