/*
 * Shows the sweeper's network setup hint with a default picture and tip text, and swaps them for
 * the YC10 variant once a device-info query confirms that model. initView binds the views, starts
 * the query when a serial is passed in, and attaches the Next listener straight away. Next
 * therefore works while the query is still pending or after it fails. The query result only
 * changes views; nothing else depends on it.
 */
package com.ys7.enterprise.linking.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.DeviceInfoBean;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.R2;

/**
 * 扫地机--配网提示页
 */
@Route(path = "/linking/SweeperSetNetworkActivity")
public class SweeperSetNetworkActivity extends LinkingBaseActivity {

    @BindView(R2.id.titleBar)
    YsTitleBar mTitleBar;
    @BindView(R2.id.ivResetStepTwo)
    ImageView mIvResetStepTwo;
    @BindView(R2.id.btnNext)
    Button mBtnNext;
    @BindView(R2.id.ll_bs1_tip_text)
    LinearLayout llBs1TipText;
    @BindView(R2.id.tv_ys10_tip_text)
    TextView tvYs10TipText;

    /**
     * Compared with startsWith, so any model whose name begins with this text counts as the YC10
     * series.
     */
    public static final String BS_MODEL_YC10 = "CS-YC10";
    public static final String BS_MODEL_BS1 = "CS-BS1";

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        String deviceSerial = getIntent().getStringExtra("DEVICE_SERIAL");
        // With no "DEVICE_SERIAL" extra, or an empty one, no query is made and the default hint
        // stays.
        if (!TextUtils.isEmpty(deviceSerial)) {
            showWaitingDialog();
            OpenSdkApi.queryDeviceInfo(deviceSerial, new YsCallback<BaseResponse<DeviceInfoBean>>() {
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    dismissWaitingDialog();
                }

                @Override
                public void onNext(BaseResponse<DeviceInfoBean> response) {
                    // The dialog is closed before the checks, so it also goes away on failure
                    // responses; onError closes it separately.
                    dismissWaitingDialog();
                    if (!response.succeed()) {
                        return;
                    }
                    DeviceInfoBean deviceInfo = response.data;
                    // Only the YC10 case changes anything: the image is replaced and the tip
                    // container is swapped for the single YC10 text. Any other model, a null data
                    // payload or a failed response keeps the layout's defaults.
                    if (deviceInfo != null && deviceInfo.model.startsWith(BS_MODEL_YC10)) {//YC10系列
                        mIvResetStepTwo.setImageResource(R.drawable.ys_bs_yc10_wifi_config_bg);
                        llBs1TipText.setVisibility(View.GONE);
                        tvYs10TipText.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        mBtnNext.setOnClickListener(new SweeperSetNetworkActivity$2(this));
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_sweeper_set_network;
    }

    @Override
    protected void initData() {

    }
}
