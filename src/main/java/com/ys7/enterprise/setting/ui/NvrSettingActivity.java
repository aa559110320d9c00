/*
 * Shows settings for a recorder device as the passive view of an MVP pair. The presenter receives
 * the routed DeviceInfoBean and pushes cover, name, model, version, storage status and online
 * state back through the contract setters. Taps on the info, version and camera rows go straight
 * to the presenter. Delete first passes a permission check and a confirmation dialog. Rename
 * events arriving through EventBus update the shown name directly.
 */
package com.ys7.enterprise.setting.ui;

import android.content.DialogInterface;
import android.view.View;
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
import com.ys7.enterprise.core.event.ModifyDeviceNameEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.http.response.app.DeviceInfoBean;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.setting.ui.contract.NvrSettingContract;
import com.ys7.enterprise.setting.ui.presenter.NvrSettingPresenter;
import com.ys7.enterprise.videoapp.permission.PermissionManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/setting/NvrSettingActivity")
public class NvrSettingActivity extends YsBaseActivity implements NvrSettingContract.View {

    @Autowired(name = "DEVICE_BEAN")
    DeviceInfoBean deviceInfoBean;

    @BindView(R2.id.ivDeviceCover)
    ImageView ivDeviceCover;
    @BindView(R2.id.tvDeviceName)
    TextView tvDeviceName;
    @BindView(R2.id.tvNvrMode)
    TextView tvNvrMode;
    @BindView(R2.id.tvVersion)
    TextView tvVersion;
    @BindView(R2.id.tvVersionNewest)
    TextView tvVersionNewest;
    @BindView(R2.id.ivVersionArrow)
    YsTextView ivVersionArrow;
    @BindView(R2.id.ivVersionNotice)
    ImageView ivVersionNotice;
    @BindView(R2.id.tvStorageStatus)
    TextView tvStorageStatus;
    @BindView(R2.id.llOnlineView)
    LinearLayout llOnlineView;
    @BindView(R2.id.tvOfflineView)
    TextView tvOfflineView;

    /**
     * Assigned only in setPresenter; initData calls it right after constructing
     * NvrSettingPresenter with this view, so that construction is where it has to be set.
     */
    private NvrSettingContract.Presenter presenter;

    /**
     * Runs on the main thread because it writes a TextView; EventBus calls it only while this
     * activity is registered, which registerEventBus returning true asks the base activity for.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ModifyDeviceNameEvent event) {
        setNvrName(event.deviceName);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_nvr_setting_page;
    }

    @Override
    protected void initData() {
        // Injection must come before bindDeviceInfo, since deviceInfoBean is filled from the route
        // extras only by inject.
        new NvrSettingPresenter(this);
        ARouter.getInstance().inject(this);
        presenter.bindDeviceInfo(deviceInfoBean);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @OnClick({R2.id.llDeviceInfo, R2.id.llVersion, R2.id.tvDelete, R2.id.llCameraManager})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.llCameraManager) {
            presenter.openCameraList();
        } else if (view.getId() == R.id.llVersion) {
            presenter.onVersionClick();
        } else if (view.getId() == R.id.tvDelete) {
            showDeleteDialog();
        } else if (view.getId() == R.id.llDeviceInfo) {
            presenter.openRename();
        }
    }

    /**
     * The same generic drawable serves as placeholder and error image, so a missing or failing
     * cover URL still leaves a device icon.
     */
    @Override
    public void setNvrCover(String url) {
        Glide.with(this)
                .load(url)
                .apply(RequestOptions.placeholderOf(R.drawable.ys_device_other)
                        .error(R.drawable.ys_device_other))
                .into(ivDeviceCover);
    }

    @Override
    public void setNvrName(String nvrName) {
        tvDeviceName.setText(nvrName);
    }

    @Override
    public void setNvrTypeSerial(String typeSerial) {
        tvNvrMode.setText(typeSerial);
    }

    /**
     * The two states are exclusive: newest shows only the label, otherwise the arrow and notice
     * image appear as an upgrade cue.
     */
    @Override
    public void setNvrVersion(String version, boolean isNewest) {
        tvVersion.setText(version);
        if (isNewest) {
            ivVersionArrow.setVisibility(View.GONE);
            ivVersionNotice.setVisibility(View.GONE);
            tvVersionNewest.setVisibility(View.VISIBLE);
        } else {
            ivVersionArrow.setVisibility(View.VISIBLE);
            ivVersionNotice.setVisibility(View.VISIBLE);
            tvVersionNewest.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a string resource id rather than text.
     */
    @Override
    public void setStorageStatus(int res) {
        tvStorageStatus.setText(res);
    }

    @Override
    public void showOnlineView(boolean isOnline) {
        if (isOnline) {
            llOnlineView.setVisibility(View.VISIBLE);
            tvOfflineView.setVisibility(View.GONE);
        } else {
            llOnlineView.setVisibility(View.GONE);
            tvOfflineView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Permission 29 is checked before anything else, and without it only a toast appears. The
     * dialog is not cancelable, so only its two buttons close it.
     */
    private void showDeleteDialog() {
        if (!PermissionManager.getInstance().checkPermission(29)) {
            showToast("无操作权限");
            return;
        }
        EZDialog.Builder builder = new EZDialog.Builder(this)
                .setMessage(R.string.ys_device_delete_dialog_title)
                .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.ys_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Confirming deletion hands off to presenter.deleteDevice().
                        presenter.deleteDevice();
                    }
                }).setCancelable(false);
        builder.create().show();
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void setPresenter(NvrSettingContract.Presenter presenter) {
        this.presenter = presenter;
    }

}
