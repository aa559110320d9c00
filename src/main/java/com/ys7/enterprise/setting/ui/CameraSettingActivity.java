/*
 * Shows the settings of one camera channel and forwards the user's actions to a
 * CameraSettingContract presenter. initData injects the route extras, builds the presenter and
 * passes it the bean, serial and channel number; the presenter then fills the page through the
 * View setters and the activation dialogs. initView shows or hides the monitor group by the
 * current user type. A ModifyChannelNameEvent for the same serial and channel updates the stored
 * bean and the name on screen.
 */
package com.ys7.enterprise.setting.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.enterprise.core.event.ModifyChannelNameEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.GroupLayout;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.setting.ui.contract.CameraSettingContract;
import com.ys7.enterprise.setting.ui.presenter.CameraSettingPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备设置页
 */
@Route(path = "/setting/CameraSettingActivity")
public class CameraSettingActivity extends YsBaseActivity implements CameraSettingContract.View {
    /**
     * Assigned only in setPresenter; initData dereferences it right after the
     * CameraSettingPresenter constructor, so that constructor has to call setPresenter.
     */
    private CameraSettingContract.Presenter presenter;

    @BindView(R2.id.ivDeviceCover)
    ImageView ivDeviceCover;

    @BindView(R2.id.tvCameraName)
    TextView tvCameraName;

    @BindView(R2.id.tvNvrTypeSerial)
    TextView tvNvrTypeSerial;

    @BindView(R2.id.tvCloudStatus)
    TextView tvCloudStatus;

    @BindView(R2.id.btnSwitch)
    Button btnSwitch;

    @BindView(R2.id.tvOfflineView)
    TextView tvOfflineView;

    @BindView(R2.id.llCloud)
    LinearLayout llCloud;

    @BindView(R2.id.llSwitch)
    LinearLayout llSwitch;

    @BindView(R2.id.tvActiveStatus)
    TextView tvActiveStatus;

    @BindView(R2.id.ivActiveArrow)
    ImageView ivActiveArrow;

    @BindView(R2.id.llParams)
    LinearLayout mLlParams;

    @BindView(R2.id.groupMonitor)
    GroupLayout groupMonitor;

    /**
     * These four fields are filled by ARouter inject from the launch extras; an absent IS_TRUST or
     * CAMERA_NO keeps the default false or 0.
     */
    @Autowired(name = "IS_TRUST")
    boolean isTrust;

    @Autowired(name = "CAMERA_BEAN")
    DeviceBean mDeviceBean;

    @Autowired(name = "DEVICE_SERIAL")
    String deviceSerial;

    @Autowired(name = "CAMERA_NO")
    int cameraNo;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_camera_setting_page;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        try {
            // userType 2 hides the monitor group, 0 or 1 show it, and any other value leaves the
            // layout's own visibility; an exception from CompanyData is only printed, with the
            // same result.
            if(CompanyData.get().userType == 2){
                groupMonitor.setVisibility(View.GONE);
            }else if(CompanyData.get().userType == 0 || CompanyData.get().userType == 1){
                groupMonitor.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void initData() {
        // This must run before the presenter is built, so setDevice receives the injected
        // extras rather than field defaults.
        ARouter.getInstance().inject(this);
        new CameraSettingPresenter(this);
        presenter.setDevice(mDeviceBean, deviceSerial, cameraNo);
    }

    @OnClick({R2.id.llDeviceInfo, R2.id.btnSwitch, R2.id.llActiveStatus, R2.id.llParams})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Rename, display switch and activation each map to one presenter call; the parameters row
        // can only be clicked after setActiveStatus(true) has shown it.
        if (id == R.id.llDeviceInfo) {
            presenter.openRename();
        } else if (id == R.id.btnSwitch) {
            presenter.toggleDisplay();
        } else if (id == R.id.llActiveStatus) {
            presenter.checkActivateQuota();
        } else if (id == R.id.llParams) {
            // Channel, serial and NVR flag are read back from the presenter's state, which
            // setDevice set earlier.
            DeviceCodeStreamSettingActivity.newInstance(getBaseContext(),presenter.getChannelNo(), presenter.getDeviceSerial(), presenter.getIsNvr());
        }
    }

    @Override
    public void setPresenter(CameraSettingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setDeviceCover(String cover) {
        // The device placeholder shows while loading and stays as the error image if the cover
        // cannot be loaded.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ys_device_other)
                .error(R.drawable.ys_device_other);
        Glide.with(this)
                .load(cover)
                .apply(requestOptions)
                .into(ivDeviceCover);
    }

    @Override
    public void setCameraName(String cameraName) {
        tvCameraName.setText(cameraName);
    }

    @Override
    public void setNvrTypeSerial(String nvrTypeSerial) {
        tvNvrTypeSerial.setText(nvrTypeSerial);
    }

    @Override
    public void setCloudStatus(boolean enabled, String statusInfo) {
        // The text is set even when enabled is false and the row is hidden, so it is already
        // current if a later call shows the row.
        tvCloudStatus.setText(statusInfo);
        llCloud.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCloudStatusColor(int colorRes) {
        // colorRes must be a color resource id; getColor resolves it to an ARGB value and throws
        // Resources.NotFoundException for an unknown id.
        int color = getResources().getColor(colorRes);
        tvCloudStatus.setTextColor(color);
    }

    @Override
    public void setSwitchStatus(boolean on) {
        btnSwitch.setSelected(on);
    }

    @Override
    public void setOnlineStatus(boolean online) {
        // Exactly one of the switch row and the offline label is visible at a time.
        if (online) {
            llSwitch.setVisibility(View.VISIBLE);
            tvOfflineView.setVisibility(View.GONE);
        } else {
            llSwitch.setVisibility(View.GONE);
            tvOfflineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setActiveStatus(boolean active) {
        if (active) {
            tvActiveStatus.setText(R.string.ys_sets_active_status_on);
            // INVISIBLE hides the arrow but keeps its space in the row, unlike the GONE used for
            // the parameters row.
            ivActiveArrow.setVisibility(View.INVISIBLE);
            mLlParams.setVisibility(View.VISIBLE);
        } else {
            tvActiveStatus.setText(R.string.ys_sets_active_status_off);
            ivActiveArrow.setVisibility(View.VISIBLE);
            mLlParams.setVisibility(View.GONE);
        }
    }

    @Override
    public void showActiveConfirmDialog(final int availableCount) {
        // The count is formatted as a string in the sub-message; the same availableCount goes to
        // activateCamera when the user confirms, and the cancel button has no listener.
        new EZDialog.Builder(this)
                .setTitle(R.string.ys_video_player_active_title)
                .setMessage(R.string.ys_video_player_active_confirm_txt)
                .setSubMessage(String.format(getString(R.string.ys_video_player_active_confirm_format), availableCount + ""))
                .setNegativeButton(R.string.ys_cancel, null)
                .setPositiveButton(R.string.ys_video_player_active_txt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.activateCamera(availableCount);
                    }
                })
                .show();
    }

    @Override
    public void showActiveFailedDialog() {
        new EZDialog.Builder(this)
                .setTitle(R.string.ys_video_player_active_failed_title)
                .setMessage(R.string.ys_video_player_active_failed_tip)
                .setPositiveButton(R.string.ys_known, null)
                .show();
    }

    @Override
    public void showActiveSucceedDialog(String remainCount) {
        new EZDialog.Builder(this)
                .setTitle(R.string.ys_video_player_active_succeed_title)
                .setMessage(String.format(getString(R.string.ys_video_player_active_succeed_format), remainCount))
                .setPositiveButton(R.string.ys_known, null)
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ModifyChannelNameEvent updateEvent) {
        // Without a bean from CAMERA_BEAN there is nothing to match the event against, so it is
        // dropped.
        if (mDeviceBean == null) return;

        // TextUtils.equals treats two null serials as equal, so a null stored serial matches a
        // null event serial when the channel numbers agree.
        if (TextUtils.equals(mDeviceBean.deviceSerial, updateEvent.deviceSerial)
                && mDeviceBean.channelNo == updateEvent.cameraNo) {
            // Updating the bean keeps its channelName in step with the screen for later reads of
            // mDeviceBean.
            mDeviceBean.channelName = updateEvent.channelName;
            tvCameraName.setText(updateEvent.channelName);
        }
    }
    @Override
    protected boolean registerEventBus() {
        return true;
    }
}
