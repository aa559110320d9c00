/*
 * Device settings screen for one device channel. The presenter loads device data and reports it
 * through the set and show methods, which show, hide and fill rows. Row clicks and EventBus events
 * are forwarded back to the presenter. Views must be bound by initView before initData runs,
 * because initData writes tvDeviceName. After initData injects extras and creates the presenter,
 * loading begins; onResume then fetches the cloud-market algorithm list. When isTrust is set, the
 * set methods keep the storage, defence, night-vision, flip, params and delete rows hidden, and
 * the version row inert.
 */
package com.ys7.enterprise.setting.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.google.gson.Gson;
import com.videogo.util.LogUtil;
import com.ys7.enterprise.core.event.DeviceDefenceChangedEvent;
import com.ys7.enterprise.core.event.DeviceUpgradeSucceedEvent;
import com.ys7.enterprise.core.event.ModifyChannelNameEvent;
import com.ys7.enterprise.core.event.ModifyDeviceNameEvent;
import com.ys7.enterprise.core.event.NightVisionEvent;
import com.ys7.enterprise.core.event.WorkModeChangedEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.GroupLayout;
import com.ys7.enterprise.core.ui.widget.SingleEditText;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.NightVisionInfo;
import com.ys7.enterprise.http.response.NightVisionValueInfo;
import com.ys7.enterprise.http.response.app.CloudMarketAlgorithmListResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkDeviceCapacityResponse;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.setting.ui.contract.DeviceSettingContract;
import com.ys7.enterprise.setting.ui.presenter.DeviceSettingPresenter;
import com.ys7.enterprise.setting.ui.workmode.SwitchWorkModeActivity;
import com.ys7.enterprise.setting.ui.workmode.WorkModeUtils;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.videoapp.permission.PermissionManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/setting/DeviceSettingActivity")
public class DeviceSettingActivity extends YsBaseActivity implements DeviceSettingContract.View {

    @BindView(R2.id.tvActiveStatus)
    TextView tvActiveStatus;
    @BindView(R2.id.ivActiveArrow)
    ImageView ivActiveArrow;
    @BindView(R2.id.ivDeviceCover)
    ImageView ivDeviceCover;
    @BindView(R2.id.tvDeviceName)
    TextView tvDeviceName;
    @BindView(R2.id.tvDeviceSerial)
    TextView tvDeviceSerial;
    @BindView(R2.id.tvVersion)
    TextView tvVersion;
    @BindView(R2.id.ivVersionArrow)
    ImageView ivVersionArrow;
    @BindView(R2.id.btnLampStatus)
    Button btnLampStatus;
    @BindView(R2.id.tvLampStatus)
    TextView tvLampStatus;
    @BindView(R2.id.tvCloudStatus)
    TextView tvCloudStatus;
    @BindView(R2.id.btnEncryptStatus)
    Button btnEncryptStatus;
    @BindView(R2.id.llOfflineView)
    View llOfflineView;
    @BindView(R2.id.ptz_flip_parent_layout)
    LinearLayout ptzFlipParentLayout;
    @BindView(R2.id.llPtzFlip)
    LinearLayout llPtzFlip;
    @BindView(R2.id.llCloud)
    LinearLayout llCloud;
    @BindView(R2.id.ivVersionNotice)
    ImageView ivVersionNotice;
    @BindView(R2.id.tvVersionNewest)
    TextView tvVersionNewest;
    @BindView(R2.id.llVersion)
    LinearLayout llVersion;
    @BindView(R2.id.btnTone)
    Button btnTone;
    @BindView(R2.id.llTone)
    LinearLayout llTone;
    @BindView(R2.id.cloud_market_items)
    GroupLayout cloud_market_items;
    @BindView(R2.id.tvDefenceState)
    TextView tvDefenceState;
    @BindView(R2.id.llDefence)
    LinearLayout llDefence;
    @BindView(R2.id.llLampStatus)
    LinearLayout llLampStatus;
    @BindView(R2.id.llDelete)
    View llDelete;
    @BindView(R2.id.llDeviceInfo)
    LinearLayout llDeviceInfo;
    @BindView(R2.id.llStorage)
    LinearLayout llStorage;
    @BindView(R2.id.llOnlineView)
    View llOnlineView;
    @BindView(R2.id.llActiveStatus)
    LinearLayout llActiveStatus;
    @BindView(R2.id.ll_cloud_market_list)
    LinearLayout ll_cloud_market_list;
    @BindView(R2.id.llSetNightVisionContainer)
    LinearLayout llSetNightVisionContainer;
    @BindView(R2.id.tvSetNightVision)
    TextView tvSetNightVision;
    @BindView(R2.id.llParams)
    LinearLayout mLlParamsSetting;
    @BindView(R2.id.llWorkMode)
    LinearLayout llWorkMode;
    @BindView(R2.id.tvWorkMode)
    TextView tvWorkMode;
    @Autowired(name = "DEVICE_NAME")
    String deviceName;
    /**
     * Not autowired; initData reads it from the DEVICE_SERIAL extra itself, and it may be null if
     * that extra is absent.
     */
    String deviceSerial;
    @Autowired(name = "CAMERA_ID")
    long cameraId;
    @Autowired(name = "IS_NVR")
    boolean isNvr;
    @Autowired(name = "IS_TRUST")
    boolean isTrust;
    /**
     * Channel number from the CAMERA_NO extra, defaulting to 1. It goes to the presenter and to
     * the night-vision and work-mode screens.
     */
    int cameraNo;
    /**
     * Assigned only in setPresenter, so the DeviceSettingPresenter constructor has to call back
     * setPresenter before initData uses this field.
     */
    private DeviceSettingContract.Presenter presenter;
    /**
     * -1 until showWorkMode or a WorkModeChangedEvent sets it. The work-mode row click passes the
     * current value to SwitchWorkModeActivity.
     */
    private int workMode = -1;

    private void showDeleteDialog() {

        // Permission 29 is checked before the dialog is built; without it, only a toast is shown
        // and nothing is deleted.
        if (!PermissionManager.getInstance().checkPermission(29)) {
            showToast("无操作权限");
            return;
        }

        new EZDialog.Builder(this).
                setMessage(R.string.ys_device_delete_dialog_title).
                setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).
                setPositiveButton(R.string.ys_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes before deleteChannel starts. setCancelable(false)
                        // below means only the two buttons can close it.
                        dialog.dismiss();
                        presenter.deleteChannel();
                    }
                }).
                setCancelable(false).
                create().show();
    }

    @Override
    protected void initData() {
        // Must run first, because deviceName, isTrust and cameraId are read later in this method
        // and in onResume.
        ARouter.getInstance().inject(this);
        new DeviceSettingPresenter(this);
        deviceSerial = getIntent().getStringExtra("DEVICE_SERIAL");
        // A missing CAMERA_NO extra falls back to channel 1.
        cameraNo = getIntent().getIntExtra("CAMERA_NO", 1);
        tvDeviceName.setText(deviceName);
        // The serial and channel are handed to the presenter before the two load calls that
        // follow.
        presenter.setDevice(deviceSerial, cameraNo);
        presenter.loadDeviceInfo();
        presenter.loadStorageStatus();
        // The storage row is hidden after loading has started; none of the set methods here make
        // it visible again.
        if (isTrust) {
            llStorage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {

        ButterKnife.bind(this);
    }

    @Override
    protected boolean registerEventBus() {

        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ModifyDeviceNameEvent e) {
        presenter.updateDeviceName(e.deviceName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // cameraId stays 0 when the CAMERA_ID extra is absent, and then no algorithm list is
        // requested. Otherwise the list is fetched on every resume, including when the user
        // returns from a detail or purchase page.
        if (cameraId > 0) {
            presenter.loadAlgorithmList(CompanyData.get().companyId, cameraId);
        }
    }

    @OnClick({R2.id.llDeviceInfo, R2.id.llDefence, R2.id.llVersion, R2.id.btnTone, R2.id.btnLampStatus, R2.id.llPtzFlip, R2.id.btnEncryptStatus, R2.id.llDelete, R2.id.llStorage, R2.id.llActiveStatus, R2.id.llSetNightVisionContainer, R2.id.llParams, R2.id.llWorkMode})
    public void onViewClicked(View view) {
        // The annotation lists R2 ids, while these comparisons use R ids for the same views.
        int viewId = view.getId();
        if (viewId == R.id.llDeviceInfo) {
            presenter.openRename(isNvr, deviceName);
        } else if (viewId == R.id.llDefence) {
            presenter.openDefenceSetting();
        } else if (viewId == R.id.llVersion) {
            // The version row does nothing for trusted devices, which matches setDeviceVersion
            // hiding its arrow.
            if (!isTrust) {
                presenter.openUpgrade();
            }
        } else if (viewId == R.id.btnTone) {
            presenter.toggleTone();
        } else if (viewId == R.id.btnLampStatus) {
            presenter.toggleLamp();
        } else if (viewId == R.id.llPtzFlip) {
            presenter.toggleVideoFlip();
        } else if (viewId == R.id.btnEncryptStatus) {
            presenter.onEncryptClick();
        } else if (viewId == R.id.llDelete) {
            showDeleteDialog();
        } else if (viewId == R.id.llStorage) {
            presenter.openStorageSetting();
        } else if (viewId == R.id.llActiveStatus) {
            presenter.checkActivateQuota();
        } else if (viewId == R.id.llSetNightVisionContainer) {
            // The night-vision screen gets this activity's own serial and channel. The code-stream
            // screen below instead takes channel, serial and NVR flag from the presenter.
            ARouter.getInstance().build("/setting/NightVisionSettingActivity").withString("DEVICE_SERIAL", deviceSerial).withInt("CAMERA_NO", cameraNo).navigation();
        } else if (viewId == R.id.llParams) {
            DeviceCodeStreamSettingActivity.newInstance(getBaseContext(), presenter.getChannelNo(), presenter.getDeviceSerial(), presenter.getIsNvr());
        } else if (viewId == R.id.llWorkMode) {
            // workMode may still be -1 if no mode has been reported yet.
            SwitchWorkModeActivity.newInstance(this, deviceSerial, cameraNo, workMode);
        }

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_device_setting_page;
    }

    @Override
    public void setActiveStatus(boolean activeStatus) {
        // The arrow shows only when the camera is inactive, marking the row as the way to activate
        // it. The params row shows only when the camera is active.
        if (activeStatus) {
            tvActiveStatus.setText(R.string.ys_sets_active_status_on);
            ivActiveArrow.setVisibility(View.INVISIBLE);
            mLlParamsSetting.setVisibility(View.VISIBLE);
        } else {
            tvActiveStatus.setText(R.string.ys_sets_active_status_off);
            ivActiveArrow.setVisibility(View.VISIBLE);
            mLlParamsSetting.setVisibility(View.GONE);
        }
        // Checked after the branch, so trusted devices never show the params row, even when
        // active.
        if (isTrust) mLlParamsSetting.setVisibility(View.GONE);
    }

    @Override
    public void setCloudStatus(String cloudStatus) {
        tvCloudStatus.setText(cloudStatus);
    }

    @Override
    public void setCloudSupport(boolean support) {
        llCloud.setVisibility(support ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDefenceSupport(boolean support, int status) {

        // Trusted devices hide the defence row whatever support and status are reported.
        if (isTrust) {
            llDefence.setVisibility(View.GONE);
        } else {
            if (support) {
                // Status 0 and status 8 both show the off text in grey with no icon. Any other
                // status shows the on text in green with the icon, for example status 1.
                if (status == 0 || status == 8) {
                    tvDefenceState.setText(R.string.ys_off);
                    tvDefenceState.setTextColor(getResources().getColor(R.color.ys_common_sub_text));
                    tvDefenceState.setCompoundDrawables(null, null, null, null);//去除drawable
                } else {
                    tvDefenceState.setText(R.string.ys_on);
                    tvDefenceState.setTextColor(getResources().getColor(R.color.ys_green));
                    Drawable drawable = getResources().getDrawable(R.drawable.ys_goout_ico);
                    // setCompoundDrawables draws nothing for a drawable without bounds, so its
                    // minimum size is set first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvDefenceState.setCompoundDrawables(drawable, null, null, null);
                }
                llDefence.setVisibility(View.VISIBLE);
            } else {
                llDefence.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setDevconfig(int devconfig) {
        // Only values 0, 1 and 2 change the label; any other value leaves the previous text in
        // place.
        if (devconfig == 0) {
            tvSetNightVision.setText("黑白夜视");
        } else if (devconfig == 1) {
            tvSetNightVision.setText("全彩夜视");
        } else if (devconfig == 2) {
            tvSetNightVision.setText("智能夜视");
        }
    }

    @Override
    public void setDeviceCover(String cover) {
        //对图片进行缓存和下载
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ys_device_other)
                .error(R.drawable.ys_device_other);
        // The same drawable serves as placeholder and error image, so a null or failing cover URL
        // shows the generic device icon. Loading is tied to the application context rather than
        // this activity.
        Glide.with(getApplicationContext())
                .load(cover)
                .apply(options)
                .into(ivDeviceCover);
    }

    @Override
    public void setDeviceName(String deviceName) {
        // Keeps the field current so a later openRename call from the info row gets the new
        // name.
        this.deviceName = deviceName;
        tvDeviceName.setText(deviceName);
    }

    @Override
    public void setDeviceSerial(String deviceSerial) {
        tvDeviceSerial.setText(deviceSerial);
    }

    @Override
    public void setDeviceStatus(boolean online) {
        if (online) {
            llOnlineView.setVisibility(View.VISIBLE);
            llOfflineView.setVisibility(View.GONE);
        } else {
            llOnlineView.setVisibility(View.GONE);
            llOfflineView.setVisibility(View.VISIBLE);
        }
        // The monitor type comes from shared preferences, defaulting to 1. Type 1 shows the delete
        // row and type 2 hides it. Any other value leaves the delete row as it was, and trusted
        // devices always hide it.
        int monitorType = SPUtil.getInt("key_video_monitor_type", 1);
        if (isTrust) {
            llDelete.setVisibility(View.GONE);
        } else {
            if (monitorType == 1) {
                llDelete.setVisibility(View.VISIBLE);
            } else if (monitorType == 2) {
                llDelete.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void setDeviceVersion(String version, boolean newest) {
        // Trusted devices show only the version text. Otherwise, the newest version shows the
        // up-to-date label, and an older one shows the notice and arrow that lead to the upgrade.
        if (isTrust) {
            ivVersionNotice.setVisibility(View.GONE);
            tvVersionNewest.setVisibility(View.GONE);
            ivVersionArrow.setVisibility(View.GONE);
        } else {
            if (newest) {
                ivVersionArrow.setVisibility(View.GONE);
                ivVersionNotice.setVisibility(View.GONE);
                tvVersionNewest.setVisibility(View.VISIBLE);

            } else {
                ivVersionArrow.setVisibility(View.VISIBLE);
                ivVersionNotice.setVisibility(View.VISIBLE);
                tvVersionNewest.setVisibility(View.GONE);
            }
        }

        // The version text is set in every case, trusted or not.
        tvVersion.setText(version);

    }

    @Override
    public void setEncryptStatus(boolean encrypted) {
        btnEncryptStatus.setBackgroundResource(encrypted ? R.drawable.ys_autologin_on : R.drawable.ys_autologin_off);
    }

    @Override
    public void setLampStatus(boolean status) {
        btnLampStatus.setBackgroundResource(status ? R.drawable.ys_autologin_on : R.drawable.ys_autologin_off);
    }

    @Override
    public void setLampSupport(boolean support) {
        llLampStatus.setVisibility(support ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNightVision(boolean supported) {
        // Trusted devices keep the row hidden, and the two presenter calls below are skipped for
        // them.
        if (isTrust) {
            llSetNightVisionContainer.setVisibility(View.GONE);
        } else {
            if (supported) {
                llSetNightVisionContainer.setVisibility(View.VISIBLE);
                // The device version is loaded again only once night vision is known to be
                // supported.
                presenter.loadDeviceVersion();
                // Reads the stored night-vision mode into the row (through setDevconfig).
                presenter.queryNightVisionMode();
            } else {
                llSetNightVisionContainer.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void setPresenter(DeviceSettingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setToneStatus(boolean tone) {

        btnTone.setBackgroundResource(tone ? R.drawable.ys_autologin_on : R.drawable.ys_autologin_off);
    }

    private void loadDevconfig(int deviceType) {
        OpenSdkApi.getDevconfig(cameraNo, deviceSerial, new YsCallback<BaseResponse<String>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(BaseResponse<String> o) {
                if (o != null && o.succeed()) {
                    Gson gson = new Gson();
                    NightVisionInfo nightVisionInfo = gson.fromJson(o.data, NightVisionInfo.class);
                    NightVisionValueInfo nightVisionValueInfo = gson.fromJson(nightVisionInfo.valueInfo, NightVisionValueInfo.class);
                    if (nightVisionInfo != null) {

                        int type = nightVisionValueInfo.getGraphicType();
                        if (type == 0) {
                            tvSetNightVision.setText("黑白夜视");
                        } else if (type == 1) {
                            tvSetNightVision.setText("全彩夜视");
                        } else if (type == 2) {
                            tvSetNightVision.setText("智能夜视");
                        }
                    }
                }
            }
        });

    }

    @Override
    public void setToneSupport(boolean support) {
        // Unlike the flip, defence and night-vision rows, the tone row ignores isTrust.
        llTone.setVisibility(support ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVideoFlipSupport(boolean support) {
        // The whole flip parent layout is hidden, not just the llPtzFlip row inside it.
        if (isTrust) {
            ptzFlipParentLayout.setVisibility(View.GONE);
        } else {
            ptzFlipParentLayout.setVisibility(support ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Confirming passes the available count to the presenter; cancel has no listener and only
     * closes.
     */
    @Override
    public void showActiveConfirmDialog(int availableCount) {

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

        // remainCount arrives already as a string and goes straight into the format.
        new EZDialog.Builder(this)
                .setTitle(R.string.ys_video_player_active_succeed_title)
                .setMessage(String.format(getString(R.string.ys_video_player_active_succeed_format), remainCount))
                .setPositiveButton(R.string.ys_known, null)
                .show();
    }

    @Override
    public void showCloudMarketAlgorithmList(final ArrayList<CloudMarketAlgorithmListResponse.AlgorithmDetail> dataList) {
        try {
            // A null or empty list changes nothing, so earlier rows and the section's visibility
            // stay. Old rows are removed only when new data arrives, so repeated onResume loads do
            // not stack duplicates.
            if (dataList != null && dataList.size() > 0) {
                cloud_market_items.removeAllViews();
                for (int i = 0; i < dataList.size(); i++) {
                    final CloudMarketAlgorithmListResponse.AlgorithmDetail detail = dataList.get(i);
                    View itemView = View.inflate(DeviceSettingActivity.this, R.layout.item_device_setting_cloud_market, null);
                    TextView tv_name = itemView.findViewById(R.id.tv_name);
                    TextView tv_desc = itemView.findViewById(R.id.tv_desc);
                    TextView tv_time = itemView.findViewById(R.id.tv_time);
                    TextView tv_time_expired = itemView.findViewById(R.id.tv_time_expired);
                    TextView tv_expired = itemView.findViewById(R.id.tv_expired);
                    ImageView iv_arrow = itemView.findViewById(R.id.iv_arrow);
                    TextView tv_buy = itemView.findViewById(R.id.tv_buy);

                    // Only expired == 1 switches a row to the expired layout: expiry labels and
                    // the buy button shown, the arrow hidden. Any other value shows the normal
                    // time range and arrow.
                    if (detail.expired == 1) {
                        tv_expired.setVisibility(View.VISIBLE);
                        tv_time_expired.setVisibility(View.VISIBLE);
                        tv_time.setVisibility(View.GONE);
                        tv_buy.setVisibility(View.VISIBLE);
                        iv_arrow.setVisibility(View.GONE);
                    } else {
                        tv_expired.setVisibility(View.GONE);
                        tv_time_expired.setVisibility(View.GONE);
                        tv_time.setVisibility(View.VISIBLE);
                        tv_buy.setVisibility(View.GONE);
                        iv_arrow.setVisibility(View.VISIBLE);
                    }

                    tv_name.setText(detail.algorithmName);
                    tv_desc.setText(detail.packageType.desc);
                    // Both time views get the same start–end text; the expired flag above decides
                    // which one is visible.
                    tv_time.setText(getString(R.string.ys_video_device_setting_cloud_list_time, detail.startDate, detail.endDate));
                    tv_time_expired.setText(getString(R.string.ys_video_device_setting_cloud_list_time, detail.startDate, detail.endDate));
                    cloud_market_items.addView(itemView);

                    // The whole row opens the detail page; the buy button, visible only on expired
                    // rows, opens the purchase page instead.
                    itemView.setOnClickListener(new DeviceSettingActivity$11(this, detail));

                    tv_buy.setOnClickListener(new DeviceSettingActivity$12(this, detail));
                }

                // Any exception inside the loop jumps to the catch. Rows added before it stay in
                // place, but this line is skipped, so the section is not made visible by that
                // call.
                ll_cloud_market_list.setVisibility(View.VISIBLE);
            }
        } catch (Exception err) {
            err.printStackTrace();
            String tag = "DeviceSettingActivity";
            LogUtil.i(tag, "showCloudMarketAlgorithmList dataList数据错误");
        }
    }

    /**
     * true opens a password dialog to turn encryption off; false opens a plain confirm dialog that
     * calls toggleEncrypt with null.
     */
    @Override
    public void showEncryptDialog(boolean encrypted) {
        if (encrypted) {
            int ok = R.string.ys_device_encrypt_title;

            View customView = LayoutInflater.from(this).inflate(R.layout.ys_device_setting_decrypt_layout, null);
            final SingleEditText newPassword = (SingleEditText) customView.findViewById(R.id.new_password);
            //限制空格和回车键
            InputFilter filter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Only input whose source is exactly one space or one newline is dropped, by
                    // returning an empty string. Returning null keeps the input as typed.
                    if (source.toString().equals(" ") || source.toString().contentEquals("\n"))
                        return "";
                    return null;
                }
            };
            // The length filter caps the password at 16 characters, applied together with the
            // space and newline filter.
            newPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), filter});

            //修改文字内容
            TextView label1 = (TextView) customView.findViewById(R.id.message1);
            TextView label2 = (TextView) customView.findViewById(R.id.message2);
            label1.setText(R.string.ys_device_encrypt_close_title);
            label2.setVisibility(View.GONE);

            EZDialog.Builder builder = new EZDialog.Builder(this);
            if (ok != 0) builder.setTitle(ok);
            builder.setView(customView);
            builder.setPositiveButton(R.string.ys_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The keyboard is hidden on confirm, cancel and the negative button alike, so
                    // it does not stay open after the dialog closes.
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(newPassword.getWindowToken(), 0);
                    presenter.toggleEncrypt(newPassword.getText().toString());
                }
            });

            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(newPassword.getWindowToken(), 0);
                }
            });

            builder.setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(newPassword.getWindowToken(), 0);
                }
            });
            // show returns the dialog instance, which is needed here to reach its positive button.
            final EZDialog dialog = builder.show();
            // Confirm starts disabled and greyed and is enabled only while the field is non-empty,
            // so an empty password never reaches toggleEncrypt.
            dialog.getPositiveButton().setEnabled(false);
            dialog.getPositiveButton().setTextColor(getResources().getColor(R.color.ys_c4));
            newPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Re-evaluated on every edit, so deleting the last character disables confirm
                    // again.
                    boolean hasText = s.length() > 0;

                    dialog.getPositiveButton().setEnabled(hasText);
                    dialog.getPositiveButton().setTextColor(getResources().getColor(hasText ? R.color.ys_c1 : R.color.ys_c4));
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } else {
            int contentId = R.layout.ys_device_setting_encrypt_layout;

            new EZDialog.Builder(DeviceSettingActivity.this)
                    .setView(contentId)
                    .setNegativeButton(getString(R.string.ys_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(getString(R.string.ys_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A null password is passed when turning encryption on; this dialog
                            // has no password field.
                            presenter.toggleEncrypt(null);
                        }
                    })
                    .create()
                    .show();
        }
    }

    @Override
    public void showWorkMode(int workModeType) {
        // Keeps the mode so a later work-mode row click passes it on, and makes the row visible
        // once a mode is known.
        this.workMode = workModeType;
        String workModeName = WorkModeUtils.getModeName(workModeType);
        llWorkMode.setVisibility(View.VISIBLE);
        tvWorkMode.setText(workModeName);
    }

    @Override
    public void toastToggleVideoFlipSucceed() {
        showToast(R.string.ys_ptz_mirror_succeed);
    }

    private void loadDeviceCapacity() {
        OpenSdkApi.getDeviceCapacity(deviceSerial, new YsCallback<OpenSdkDeviceCapacityResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(OpenSdkDeviceCapacityResponse o) {
                if (o.succeed()) {
                    if (o.data.supportNightVisionMode()) {
                        llSetNightVisionContainer.setVisibility(View.VISIBLE);
                    } else {
                        llSetNightVisionContainer.setVisibility(View.GONE);
                    }

                }

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ModifyChannelNameEvent e) {
        // A channel rename takes the same presenter path as a device rename.
        presenter.updateDeviceName(e.channelName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceDefenceChangedEvent e) {
        presenter.changeDefenceMode(e.defenceStatus);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeviceUpgradeSucceedEvent e) {
        // A successful upgrade reloads the version, which ends up in setDeviceVersion through the
        // presenter.
        presenter.loadDeviceVersion();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WorkModeChangedEvent e) {
        // Updates the stored mode and its label but not the row's visibility, so the row stays
        // hidden if showWorkMode was never called.
        if (e != null) {
            workMode = e.workModeType;
            String workModeName = WorkModeUtils.getModeName(workMode);
            tvWorkMode.setText(workModeName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NightVisionEvent e) {
        int nightVisionEvent = e.VisionType;
        // Uses the same 0, 1 and 2 label mapping as setDevconfig; other values leave the text
        // unchanged.
        if (nightVisionEvent == 0) {
            tvSetNightVision.setText("黑白夜视");
        } else if (nightVisionEvent == 1) {
            tvSetNightVision.setText("全彩夜视");
        } else if (nightVisionEvent == 2) {
            tvSetNightVision.setText("智能夜视");
        }
    }
}
