/*
 * Loads one camera's cloud recordings for a chosen day, keeps them both as the raw list and as a
 * timeline for the list view, and launches playback of a chosen recording. The device fields set
 * through setDeviceInfo feed every later query and the playback launch, so that call has to come
 * first. loadVideosByTime fills rawVideos and videoBeans from the query result, then may pick a
 * recording and call playVideo. playVideo stores rawVideos in CloudVideoDataHolder under the
 * device serial before routing to the playback page, so that page can read the same list back.
 */
package com.ys7.enterprise.video.ui.cloudvideo;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.opensdk.CloudsVideoDay;
import com.ys7.enterprise.tools.DateTimeUtil;
import com.ys7.enterprise.tools.JSONUtil;
import com.ys7.enterprise.video.opensdk.EZDataHelper;
import com.ys7.enterprise.videoapp.permission.PermissionManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CloudVideoListPresenter implements CloudVideoListContract.Presenter {
    private CloudVideoListContract.View view;

    /**
     * The view is handed this presenter inside the constructor, so the view must be able to accept
     * setPresenter at the moment the presenter is created.
     */
    public CloudVideoListPresenter(CloudVideoListContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Holds the timeline built from the last query; getData returns this list, and setVideoList
     * can replace it from outside.
     */
    List<CloudVideoBean> videoBeans;
    String deviceSerial;
    int cameraNo;
    String verifyCode;
    String cameraName;

    /**
     * Raw recordings as the query returned them. setOriginalVideoList and each successful
     * loadVideosByTime replace this list, and playVideo hands this list, not the timeline, to the
     * playback page.
     */
    List<CloudVideoBean> rawVideos;



    @Override
    public void setOriginalVideoList(List<CloudVideoBean> rawVideos) {
        this.rawVideos = rawVideos;
    }


    @Override
    public void getCloudsVideoDays(int channelNo, String deviceSerial) {
        // The request sends the cameraNo field set by setDeviceInfo together with the given
        // serial. Only a successful response with non-null data reaches the view; an unsuccessful
        // response that raises no exception does nothing.
        OpenSdkApi.getCloudsVideoDays(cameraNo, deviceSerial, new YsCallback<BaseResponse<List<CloudsVideoDay>>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(BaseResponse<List<CloudsVideoDay>> baseResponse) {
                if(baseResponse.succeed() && baseResponse.data != null){
                    view.setCloudsVideoDays(baseResponse.data);
                }
            }
        });
    }

    @Override
    public void setVideoList(List<CloudVideoBean> videoList) {
        this.videoBeans = videoList;
    }

    @Override
    public List<CloudVideoBean> getData() {
        return videoBeans;
    }

    /**
     * Must run before loadVideosByTime or playVideo, which read these four fields for the query
     * and for the extras sent to the playback page.
     */
    public void setDeviceInfo(String deviceSerial, int cameraNo, String verifyCode, String cameraName) {
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
        this.verifyCode = verifyCode;
        this.cameraName = cameraName;
    }

    /**
     * 加载固定时间的云录像
     */
    @Override
    public void loadVideosByTime(Calendar calendar, boolean playbackFirst, ArrayList<String> listPics) {
        // The cast below requires the view to be an Activity. The waiting dialog opened here is
        // closed on both the success path and the error path.
        view.showWaitingDialog(null);
        EZDataHelper.queryCloudVideos((Activity) view, deviceSerial, cameraNo, calendar, verifyCode,
                new YsCallback<List<CloudVideoBean>>() {
                    @Override
                    public void onNext(List<CloudVideoBean> bean) {
                        Logger.d(JSONUtil.toJson(bean));
                        rawVideos = bean;
                        // rawVideos keeps the result as returned, while the list view gets the
                        // timeline form built by CloudVideoDataHolder.buildTimeline.
                        videoBeans = CloudVideoDataHolder.buildTimeline(bean);
                        view.onRefreshComplete();
                        view.dismissWaitingDialog();
                        view.updateVideoList(videoBeans);

                        //播放包含该时间的录像，没有则播放开始时间最接近的录像
                        if(rawVideos.size() > 0&&playbackFirst){
                            // The loop returns as soon as a recording's start-to-stop range
                            // contains the requested time. Otherwise cloudVideo ends up as the
                            // recording whose start is nearest. Example: asking for 10:00 against
                            // recordings starting at 08:00 and 10:30, with neither range holding
                            // 10:00, gives gaps of 2 h and 30 min, so the 10:30 recording plays.
                            // The comparison is strict, so on equal gaps the earlier entry in the
                            // list wins.
                            CloudVideoBean cloudVideo=rawVideos.get(0);
                            for (int i = 0; i < rawVideos.size(); i++) {
                                CloudVideoBean videoBean = rawVideos.get(i);
                                if(DateTimeUtil.isInRange(calendar,videoBean.recordFile.getStartTime(),videoBean.recordFile.getStopTime())){
                                    playVideo(videoBean,listPics);
                                    return;
                                }
                                if(Math.abs(videoBean.recordFile.getStartTime().getTimeInMillis()-calendar.getTimeInMillis())
                                        <Math.abs(cloudVideo.recordFile.getStartTime().getTimeInMillis()-calendar.getTimeInMillis())){
                                    cloudVideo=videoBean;
                                }
                            }
                            playVideo(cloudVideo,listPics);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onRefreshComplete();
                        view.dismissWaitingDialog();
                        ErrorDealer.toastError(e);
                    }

                });
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void start() {

    }

    /**
     * 播放视频
     */
    @Override
    public void playVideo(CloudVideoBean cloudVideoBean, ArrayList<String> listPics) {
        // When the permission check fails the method returns silently: nothing is stored and no
        // navigation happens.
        if (!PermissionManager.getInstance().checkPermission(8)) {
            return;
        }

        // Stored before navigating because the playback page, when IS_CLOUD is true, reads this
        // list back from CloudVideoDataHolder under the same device serial.
        CloudVideoDataHolder.getInstance().putOrgList(deviceSerial, rawVideos);
        // The extra keys must match the names the playback page reads on injection. SELECTED_DATE
        // is not sent, so that page keeps the field's default of 0.
        ARouter.getInstance()
                .build("/video/PlaybackActivity")
                .withString("DEVICE_SERIAL", deviceSerial)
                .withString("VALIDATE_CODE", verifyCode)
                .withInt("CAMERA_NO", cameraNo)
                .withParcelable("CLOUD_FILE", cloudVideoBean)
                .withBoolean("IS_CLOUD", true)
                .withBoolean("FROM_MESSAGE", false)
                .withString("CAMERA_NAME", cameraName)
                .withStringArrayList("CHECK_REPORT_PIC_LIST", listPics)
                .navigation();
    }


}
