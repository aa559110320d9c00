/*
 * Lets the user pick the main or sub stream of one device channel and switch its encoding between
 * H.264 and H.265. newInstance packs the camera number, device serial and isNvr value into the
 * intent, preOnCreate reads them back, and initView binds the views and builds the encoding
 * dialog. A button click records which stream is selected and sets the flag pair sent to the
 * server. Picking an encoding in the dialog calls setDeviceCodeStream, which sends encodeType, the
 * camera number and both flags through OpenSdkApi. On success the encoding is cached per stream,
 * so switching streams later shows the last value set on this screen.
 */
package com.ys7.enterprise.setting.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.response.opensdk.DeviceCodeStreamBean;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.videoapp.ui.widget.DeviceCodeStreamDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 设备码流设置
 */
public class DeviceCodeStreamSettingActivity extends YsBaseActivity {

    private static final String TAG = "DeviceCodeStream";
    public static final String CAMERA_NO = "camera_no";
    public static final String DEVICE_INFO = "device_info";
    public static final String DEVICE_SERIAL = "deviceSerial";
    public static final String IS_NVR = "is_nvr";

    private int streamType = 0;//0  主码流 1  子码流
    /**
     * mainStreamFlag and childStreamFlag always hold opposite values (1/0 or 0/1), because
     * updateStreamSelection sets both together; they are sent as they are, so each request targets
     * exactly one stream.
     */
    private int mainStreamFlag = 1;
    private int childStreamFlag = 0;
    /**
     * Holds the last encoding picked in the dialog, either "H.264" or "H.265"; it stays empty
     * until a choice matches one of the two labels, and dialog text matching neither leaves the
     * previous value in place.
     */
    private String encodeType = "";
    private String deviceSerial;
    private int cameraNo;
    /**
     * Only selects which failure message showSetFailedToast uses; preOnCreate replaces the -1 with
     * the intent value, which falls back to 0.
     */
    private int isNvr = -1;
    /**
     * Filled only by a successful request in setDeviceCodeStream, so the label stays blank for any
     * stream not yet set on this screen.
     */
    private String mainEncodeType = "";
    private String childEncodeType = "";
    /**
     * Decides in the success callback which per-stream cache receives the new encoding; it is set
     * next to streamType on each stream button click.
     */
    private int selectedStream = 0; // 所有操作默认是对主流操作
    /**
     * 主码流
     */
    @BindView(R.id.btn_main_code_stream)
    Button mBtnMainCodeStream;
    /**
     * 子码流
     */
    @BindView(R.id.btn_child_code_stream)
    Button mBtnChildCodeStream;
    /**
     * 编码类型
     */
    @BindView(R.id.tv_encode_type)
    TextView mTvEncodeType;
    /**
     * 编码类型
     */
    @BindView(R.id.ll_encode_type)
    LinearLayout mLlEncodeType;

    private DeviceCodeStreamDialog codeStreamDialog;


    /**
     * 启动设备码流设置界面
     *
     * @param context context
     */
    public static void newInstance(Context context, int cameraNo,
                                   String deviceSerial, int isnvr) {
        Intent i = new Intent(context, DeviceCodeStreamSettingActivity.class);
        // Needed so that a context which is not an Activity can start this screen.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra(CAMERA_NO, cameraNo);
        i.putExtra(DEVICE_SERIAL, deviceSerial);
        i.putExtra(IS_NVR, isnvr);
        context.startActivity(i);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Each selection sends a request at once with no confirm step; the chosen label is
        // compared with the two localized strings and mapped to the fixed values the API takes.
        codeStreamDialog = new DeviceCodeStreamDialog(this, new DeviceCodeStreamDialog.OnSelectListener() {
            @Override
            public void onSelect(String type) {
                String h264 = getResources().getString(R.string.ys_code_stream_264);
                String h265 = getResources().getString(R.string.ys_code_stream_265);

                if (type.equals(h264)) {
                    encodeType = "H.264";
                } else if (type.equals(h265)) {
                    encodeType = "H.265";
                }
                setDeviceCodeStream();
            }
        });
    }

    @OnClick({R.id.btn_main_code_stream, R.id.btn_child_code_stream, R.id.ll_encode_type})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // selectedStream is set before updateStreamSelection, so the flag pair and the success
        // callback's cache choice stay in step.
        if (viewId == R.id.btn_main_code_stream) {
            selectedStream = 0;
            updateStreamSelection(0);
        } else if (viewId == R.id.btn_child_code_stream) {
            selectedStream = 1;
            updateStreamSelection(1);
        } else if (viewId == R.id.ll_encode_type) {
            codeStreamDialog.show();
        }
    }

    @Override
    protected void preOnCreate() {
        super.preOnCreate();
        if (getIntent() != null) {
            // Missing extras fall back to 0; deviceSerial can still be null here and is replaced
            // with "" in setDeviceCodeStream.
            cameraNo = getIntent().getIntExtra(CAMERA_NO, 0);
            deviceSerial = getIntent().getStringExtra(DEVICE_SERIAL);
            isNvr = getIntent().getIntExtra(IS_NVR, 0);
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_device_code_stream_setting;
    }

    /**
     * 切换主码流和子码流选中状态
     *
     * @param streamType 选中的码流类型
     */
    private void updateStreamSelection(int streamType) {
        this.streamType = streamType;
        // Values other than 0 or 1 store streamType but change no views or flags.
        if (this.streamType == 0) {
            mBtnMainCodeStream.setBackground(getResources().getDrawable(R.drawable.radius_20_selected_left));
            mBtnMainCodeStream.setTextColor(getResources().getColor(R.color.ys_white));
            mBtnChildCodeStream.setBackground(getResources().getDrawable(R.drawable.radius_20_normal_right));
            mBtnChildCodeStream.setTextColor(getResources().getColor(R.color.ys_c1));
            mainStreamFlag = 1;
            childStreamFlag = 0;
            // The label shows the cached encoding of the newly selected stream. For example, after
            // main is set to H.265, clicking the sub button shows the sub value, which is empty if
            // sub was never set.
            mTvEncodeType.setText(mainEncodeType);
        } else if (this.streamType == 1) {
            mBtnChildCodeStream.setBackground(getResources().getDrawable(R.drawable.radius_20_selected_right));
            mBtnChildCodeStream.setTextColor(getResources().getColor(R.color.ys_white));
            mBtnMainCodeStream.setBackground(getResources().getDrawable(R.drawable.radius_20_normal_left));
            mBtnMainCodeStream.setTextColor(getResources().getColor(R.color.ys_c1));
            mainStreamFlag = 0;
            childStreamFlag = 1;
            mTvEncodeType.setText(childEncodeType);
        }
    }

    private void showSetFailedToast() {
        if (isNvr == 1) {
            showToast("参数设置失败,通道可能未关联摄像机");
        } else {
            showToast("参数设置失败,摄像机可能不支持参数修改");
        }
    }

    /**
     * 设置码流
     */
    private void setDeviceCodeStream() {
        // An empty or null serial is logged and replaced with "", so the request is still sent
        // with a non-null serial.
        if (TextUtils.isEmpty(deviceSerial)) {
            LG.e(TAG, "设备信息序列号为空");
            deviceSerial = "";
        }
        showWaitingDialog();
        //编码就设置主码流和子码流 通道号就设_cameraNo
        OpenSdkApi.setDeviceCodeStream(deviceSerial, encodeType, cameraNo, mainStreamFlag, childStreamFlag,
                new Observer<DeviceCodeStreamBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DeviceCodeStreamBean deviceCodeStreamBean) {
                        dismissWaitingDialog();
                        // succed() decides the outcome; on failure the server's meta message is
                        // logged next to the user toast.
                        if (deviceCodeStreamBean.succed()) {
                            // 根据实际选中的码流类型更新UI
                            if (selectedStream == 0) {
                                mainEncodeType = encodeType;
                                mTvEncodeType.setText(mainEncodeType);
                            } else {
                                childEncodeType = encodeType;
                                mTvEncodeType.setText(childEncodeType);
                            }
                            showToast("设置生效");
                        } else {
                            showSetFailedToast();
                            LG.e(TAG, deviceCodeStreamBean.meta.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a transport error the waiting dialog is closed, the error is logged,
                        // and the user sees a failure message.
                        dismissWaitingDialog();
                        LG.e(TAG, String.valueOf(e));
                        showToast("参数设置失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
