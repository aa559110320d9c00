/*
 * Shows help text for recordings, displaying either the cloud message or the device storage
 * message depending on the IS_CLOUD extra.
 */
package com.ys7.enterprise.video.ui.playback;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.enterprise.core.ui.widget.util.StatusBarUtil;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.video.ui.VideoBaseActivity;

/**
 * Function: 设备录像帮助页
 */
@Route(path = "/video/PlaybackHelpActivity")
public class PlaybackHelpActivity extends VideoBaseActivity {

    @BindView(R2.id.tv_cloud_video_message)
    TextView tvCloudVideoMessage;
    @BindView(R2.id.tv_sdcard_video_message)
    TextView tvSdCardVideoMessage;
    @Override
    protected void initData() {
       // A missing IS_CLOUD extra counts as true, so the cloud message shows. These views are
       // bound in initView, which must run before this method.
       boolean isCloud = getIntent().getBooleanExtra("IS_CLOUD", true);
       if(isCloud){
           tvCloudVideoMessage.setVisibility(View.VISIBLE);
           tvSdCardVideoMessage.setVisibility(View.GONE);
       }else{
           tvCloudVideoMessage.setVisibility(View.GONE);
           tvSdCardVideoMessage.setVisibility(View.VISIBLE);
       }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * The back icon only closes the page.
     */
    @OnClick({R2.id.tv_cloud_video_service_left_icon})
    public void onClick(View view){
        onBackPressed();
    }

    @Override
    protected void preOnCreate() {
        // Light status bar icons and the common background colour are applied only on API 23 and
        // newer; older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarUtil.setStatusBarColor(this, R.color.ys_common_bg);
        }
    }

    @Override
    protected int provideLayoutId() {

        return R.layout.ys_playback_helper;
    }
}
