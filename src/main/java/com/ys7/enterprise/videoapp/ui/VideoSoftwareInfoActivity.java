package com.ys7.enterprise.videoapp.ui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.http.response.workbench.AppDataBean;
import com.ys7.enterprise.monitor.R;

@Route(path = "/ysAppVideo/SoftwareInfoActivity")
public class VideoSoftwareInfoActivity extends YsBaseActivity {

    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvAppName)
    TextView tvAppName;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @Autowired(name = "APP_DATA_BEAN")
    AppDataBean appDataBean;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_appvideo_activity_software;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // Without an AppDataBean, name, version and logo keep their layout defaults.
        if (appDataBean != null) {
            tvAppName.setText(appDataBean.appName);
            tvVersion.setText(appDataBean.ver);
            Glide.with(this)
                    .load(appDataBean.appLogo)
                    .apply(RequestOptions.errorOf(R.drawable.ys_video_icon_logo))
                    .into(ivLogo);
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

    }

}
