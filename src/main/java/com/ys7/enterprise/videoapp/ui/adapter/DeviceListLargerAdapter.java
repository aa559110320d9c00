/*
 * Feeds a RecyclerView with a search row at position 0 followed by one card per DeviceBean, so
 * adapter position p shows devices[p - 1]. Binding a card fills in the name, cover image, badges
 * and status. When no captured cover exists, it picks a cover from the Realm store or a local
 * file. For online devices it then asks the open SDK whether capture is supported, captures a
 * fresh cover, saves its URL with a timestamp in Realm and rebinds the row. The coverCaptured flag
 * on each bean stops that rebind from starting another capture, and clicks open live playback or
 * settings screens.
 */
package com.ys7.enterprise.videoapp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.videogo.openapi.EzvizAPI;
import com.videogo.util.LocalInfo;
import com.ys7.enterprise.core.realm.RealmManager;
import com.ys7.enterprise.core.realm.app.RmCameraCover;
import com.ys7.enterprise.core.realm.app.RmCameraCoverApi;
import com.ys7.enterprise.core.router.video.VideoNavigateUtil;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.CaptureCameraResponse;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.http.response.opensdk.OpenSdkDeviceCapacityResponse;
import com.ys7.enterprise.http.util.FloatHttpLogManager;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.tools.DateTimeUtil;
import com.ys7.enterprise.video.ui.player.DeviceDataHolder;
import com.ys7.enterprise.videoapp.util.CaptureForDeviceListUtil;
import com.ys7.enterprise.videoapp.util.DeviceListStatusKeeper;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 加粗版列表
 */
public class DeviceListLargerAdapter extends RecyclerView.Adapter<YsRvBaseHolder> {

    /**
     * Cast to Activity for the Realm cover queries and for saving covers, so the adapter has to be
     * built with an Activity context.
     */
    private final Context context;
    private final LayoutInflater inflater;
    private final static int TYPE_SEARCH = 1;
    private final static int TYPE_DEVICE = 2;
    private List<DeviceBean> devices;
    /**
     * Format pattern whose single %s slot receives the formatted offline time.
     */
    private final String offlineTimeFormat;
    /**
     * Group id as a string; DeviceCapacityClickListener passes it as the fourth DeviceConfigInfo
     * extra.
     */
    final String idText;

    public DeviceListLargerAdapter(Context context,long groupId) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        offlineTimeFormat = context.getResources().getString(R.string.ys_offline_time_format);
        this.idText = String.valueOf(groupId);
    }

    @Override
    public int getItemCount() {
        // The search row is always present: a null or empty list gives 1 row, and 3 devices give 4
        // rows.
        return devices == null || devices.size() == 0 ? 1 : devices.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull YsRvBaseHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder vh = ((ViewHolder) holder);
            // Row 0 is the search row, so adapter position 2 shows devices[1]; both values are
            // kept because clicks use the list index and cover capture uses the row position.
            vh.dataIndex = position - 1;
            vh.adapterPosition = position;
            if (devices != null && devices.size() > 0) {
                vh.setData(devices.get(vh.dataIndex));
            }
        }
    }

    @NonNull
    @Override
    public YsRvBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_SEARCH ? new SearchViewHolder(inflater.inflate(R.layout.ys_appvideo_item_index_search, parent, false), context)
                : new ViewHolder(inflater.inflate(R.layout.item_device_list_larger, parent, false), context);
    }

    public void setDevices(List<DeviceBean> devices) {
        // A null list is ignored and the previous list stays; otherwise the given list object
        // itself is kept, so later changes to it show on the next bind.
        if (devices != null) {
            this.devices = devices;
            this.notifyDataSetChanged();
        }
    }

    /**
     * 通过deviceSerial重置图片，并重新截图，需要判断是否能截图
     */
    public void resetCoverBySerial(String deviceSerial) {
        if (devices != null) {
            int count = 0;
            int position = -1;
            for (int i = 0; i < devices.size(); i++) {
                DeviceBean deviceBean = devices.get(i);
                // Every bean with this serial loses its captured cover, so its next bind looks for
                // a cover again.
                if (TextUtils.equals(deviceBean.deviceSerial, deviceSerial)) {
                    count++;
                    deviceBean.coverCaptured = false;
                    position = i;
                }
            }
            // With several matches the whole list is rebound, and each rebind of an online row
            // starts its own capture check through setData.
            if (count > 1) {
                notifyDataSetChanged();
                return;
            }
            if (position > -1) {
                // With exactly one match only that row is captured, passing the adapter position
                // (list index + 1) that captureCover expects.
                captureCoverIfSupported(deviceSerial, position + 1);
            }
        }

    }

    /**
     * Captures only when the capacity response succeeds, the device supports capture and the list
     * still holds that row; for example, position 4 needs at least 4 devices. A failed request
     * ends without a capture.
     */
    private void captureCoverIfSupported(String serialNo, final int position) {
        OpenSdkApi.getDeviceCapacity(serialNo, new YsCallback<OpenSdkDeviceCapacityResponse>() {
            @Override
            public void onNext(OpenSdkDeviceCapacityResponse response) {
                if (response.succeed() && response.data.supportCapture() && devices != null && devices.size() > position - 1) {
                    captureCover(position);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    class ViewHolder extends YsRvBaseHolder<DeviceBean> {

        /**
         * Gives DeviceCapacityClickListener access to the adapter's idText.
         */
        final DeviceListLargerAdapter adapter = DeviceListLargerAdapter.this;
        /**
         * dataIndex is the list index and adapterPosition the row position, always one apart;
         * onBindViewHolder sets both before setData.
         */
        int dataIndex;
        int adapterPosition;

        @BindView(R2.id.cvDefence)
        CardView cvDefence;
        @BindView(R2.id.tvDeviceName)
        TextView tvDeviceName;
        @BindView(R2.id.tvActiveStatus)
        TextView tvActiveStatus;
        @BindView(R2.id.tvCloudStatus)
        TextView tvCloudStatus;
        @BindView(R2.id.tvDepositFlag)
        TextView tvDepositFlag;
        @BindView(R2.id.cvActive)
        CardView cvActive;
        @BindView(R2.id.cvCloud)
        CardView cvCloud;
        @BindView(R2.id.ivCameraBg)
        ImageView ivCameraBg;
        @BindView(R2.id.llStatusView)
        LinearLayout llStatusView;
        @BindView(R2.id.tvOfflineTime)
        TextView tvOfflineTime;
        @BindView(R2.id.ivStatusIcon)
        YsTextView ivStatusIcon;
        @BindView(R2.id.tvStatus)
        TextView tvStatus;
        @BindView(R2.id.ivCloudBg)
        YsTextView ivCloudBg;
        @BindView(R2.id.viewDeviceContent)
        View viewDeviceContent;

        @BindView(R2.id.img_sd)
        ImageView imgSD;
        @BindView(R2.id.img_ba)
        ImageView imgBa;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        /**
         * Only path where the status label is enabled and clickable, with a tap running the
         * capacity request for this device; onOfflineDateTime must not be null here because its
         * time is formatted.
         */
        private void showOfflineStatus(DeviceBean deviceBean) {
            tvStatus.setVisibility(View.VISIBLE);
            ivStatusIcon.setVisibility(View.VISIBLE);
            tvOfflineTime.setVisibility(View.VISIBLE);
            llStatusView.setVisibility(View.VISIBLE);
            tvStatus.setEnabled(true);
            ivStatusIcon.setText(R.string.ys_icon_video_offline);
            tvStatus.setText(R.string.ys_offline);
            tvStatus.setBackground(itemView.getResources().getDrawable(R.drawable.bg_black_corner));
            // A new listener per bind replaces the one left by an earlier binding of this holder.
            tvStatus.setOnClickListener(new DeviceCapacityClickListener(this,deviceBean));

            String formatStr = DateTimeUtil.formatMillis(deviceBean.onOfflineDateTime.getTime(), "yyyy年MM月dd日 HH:mm");
            tvOfflineTime.setText(String.format(offlineTimeFormat, formatStr));
        }

        @Override
        public void setData(DeviceBean deviceBean) {
            tvDeviceName.setText(deviceBean.channelName);
            // A captured cover is shown as it is and no new capture is started, which keeps the
            // rebind after captureCover from looping.
            if (deviceBean.coverCaptured) {

                // 设备截图替换默认图标
                Glide.with(context)
                        .load(deviceBean.coverUrl)
                        .apply(new RequestOptions().error(R.drawable.bg_home_video).placeholder(R.drawable.bg_home_video))
                        .into(ivCameraBg);
                FloatHttpLogManager.getInstance().appendLog("封面图 -- 序列号："+deviceBean.deviceSerial + " 通道:"+ deviceBean.channelNo+" coverCaptured:"+deviceBean.coverCaptured+" 图片地址："+deviceBean.coverUrl+"\n");

            } else {
                // 数据库封面图
                String imgUrl = RmCameraCoverApi.queryCoverById((Activity) context, deviceBean.id);
                // 更新封面的时间
                Long id = RmCameraCoverApi.queryCoverMilliTimeById((Activity) context, deviceBean.id);
                // 本地封面图
                String coverImgUrl = CaptureForDeviceListUtil.getLocalCover(deviceBean.deviceSerial, String.valueOf(deviceBean.channelNo));
                // Cover choice: only a local file gives local; only a database entry gives the
                // database cover; both go to shouldUseLocalCover with the database timestamp; with
                // neither, coverUrl keeps whatever it already held.
                if(TextUtils.isEmpty(imgUrl)){
                    if(!TextUtils.isEmpty(coverImgUrl)){
                        deviceBean.coverUrl = coverImgUrl;
                        FloatHttpLogManager.getInstance().appendLog("封面图 -- "+" 序列号："+deviceBean.deviceSerial + " 通道:"+ deviceBean.channelNo+" coverCaptured:"+deviceBean.coverCaptured+ " 数据库为空，本地封面图不为空，使用本地图片\n");

                    }
                }else{
                    if(TextUtils.isEmpty(coverImgUrl)){
                        deviceBean.coverUrl = imgUrl;
                        FloatHttpLogManager.getInstance().appendLog("封面图 -- 序列号："+deviceBean.deviceSerial + " 通道:"+ deviceBean.channelNo+" coverCaptured:"+deviceBean.coverCaptured+" 数据库不为空，本地封面图为空，使用数据库图片\n");
                    } else {
                        // id here is the time at which the database cover was saved (set in
                        // captureCover), not a device id.
                        boolean useLocalCover = CaptureForDeviceListUtil.shouldUseLocalCover(id, deviceBean.deviceSerial, String.valueOf(deviceBean.channelNo));
                        deviceBean.coverUrl = useLocalCover ? coverImgUrl : imgUrl;
                        FloatHttpLogManager.getInstance().appendLog("封面图 -- 序列号："+deviceBean.deviceSerial + " 通道:"+ deviceBean.channelNo+" coverCaptured:"+deviceBean.coverCaptured+ " 数据库不为空，本地封面图不为空，是否使用本地封面图："+useLocalCover+"\n");
                    }
                }
                // 替换封面图片到界面
                Glide.with(context)
                        .load(deviceBean.coverUrl)
                        .apply(new RequestOptions().error(R.drawable.bg_home_video).placeholder(R.drawable.bg_home_video))
                        .into(ivCameraBg);
                FloatHttpLogManager.getInstance().appendLog("封面图 --  序列号："+deviceBean.deviceSerial + " 通道:"+ deviceBean.channelNo+" coverCaptured:"+deviceBean.coverCaptured+" 图片地址："+deviceBean.coverUrl+"\n");

                // Only online devices (status 1) try a new capture; the result arrives later and
                // rebinds this row through captureCover.
                if (deviceBean.status == 1) {
                    captureCoverIfSupported(deviceBean.deviceSerial, adapterPosition);
                }
            }

            // Detail mode shows the active and cloud labels and the full trusted tag; compact mode
            // hides them and shortens the tag to one character.
            if(DeviceListStatusKeeper.getInstance().isShowDetail()){
                tvActiveStatus.setVisibility(View.VISIBLE);
                tvCloudStatus.setVisibility(View.VISIBLE);
                tvOfflineTime.setVisibility(View.VISIBLE);
                if (deviceBean.isTrust == 1) {
                    tvDepositFlag.setVisibility(View.VISIBLE);
                    tvDepositFlag.setText("托管");
                } else {
                    tvDepositFlag.setVisibility(View.GONE);
                }
            }else{
                tvActiveStatus.setVisibility(View.GONE);
                tvCloudStatus.setVisibility(View.GONE);
                tvOfflineTime.setVisibility(View.VISIBLE);
                if (deviceBean.isTrust == 1) {
                    tvDepositFlag.setVisibility(View.VISIBLE);
                    tvDepositFlag.setText("托");
                } else {
                    tvDepositFlag.setVisibility(View.GONE);
                }
            }

            // serviceStatus 0 shows the active badge; defence 1 shows the defence badge.
            cvActive.setVisibility(deviceBean.serviceStatus == 0 ? View.VISIBLE : View.GONE);

            cvDefence.setVisibility(deviceBean.defence == 1 ? View.VISIBLE : View.GONE);

            // diskStatus -1 hides the SD icon; 0 to 3 each pick one of four icons.
            switch (deviceBean.diskStatus) {
                case -1:
                    imgSD.setVisibility(View.GONE);
                    break;
                case 0: //正常
                    imgSD.setVisibility(View.VISIBLE);
                    imgSD.setImageResource(R.drawable.sd_normal);
                    break;
                case 1://异常
                    imgSD.setVisibility(View.VISIBLE);
                    imgSD.setImageResource(R.drawable.sd_error);
                    break;
                case 2: //未初始化
                    imgSD.setVisibility(View.VISIBLE);
                    imgSD.setImageResource(R.drawable.sd_uninit);
                    break;
                case 3:
                    imgSD.setVisibility(View.VISIBLE);
                    imgSD.setImageResource(R.drawable.sd_changing);
                    break;
            }
            // -1 hides the battery icon; otherwise the level rounds up to the next step of ten,
            // for example 35 gives ba40, 90 gives ba90, 91 gives ba100, and any value of 10 or
            // less gives ba10.
            if (deviceBean.battryStatus == -1) {
                imgBa.setVisibility(View.GONE);
            } else {
                imgBa.setVisibility(View.VISIBLE);
                if (deviceBean.battryStatus <= 10) {
                    imgBa.setImageResource(R.drawable.ba10);
                } else if (deviceBean.battryStatus <= 20) {
                    imgBa.setImageResource(R.drawable.ba20);
                } else if (deviceBean.battryStatus <= 30) {
                    imgBa.setImageResource(R.drawable.ba30);
                } else if (deviceBean.battryStatus <= 40) {
                    imgBa.setImageResource(R.drawable.ba40);
                } else if (deviceBean.battryStatus <= 50) {
                    imgBa.setImageResource(R.drawable.ba50);
                } else if (deviceBean.battryStatus <= 60) {
                    imgBa.setImageResource(R.drawable.ba60);
                } else if (deviceBean.battryStatus <= 70) {
                    imgBa.setImageResource(R.drawable.ba70);
                } else if (deviceBean.battryStatus <= 80) {
                    imgBa.setImageResource(R.drawable.ba80);
                } else if (deviceBean.battryStatus <= 90) {
                    imgBa.setImageResource(R.drawable.ba90);
                } else {
                    imgBa.setImageResource(R.drawable.ba100);
                }
            }

            // cloudStatus 0, 1 and 2 show the cloud card with stopped, active or expired text,
            // with expired drawn in red; any other value hides the card.
            switch (deviceBean.cloudStatus) {
                case 0:
                    cvCloud.setVisibility(View.VISIBLE);
                    tvCloudStatus.setText(R.string.ys_video_cloud_stop);
                    ivCloudBg.setTextColor(context.getResources().getColor(R.color.ys_white));
                    ivCloudBg.setText(R.string.ys_icon_cloud_not_active);
                    break;
                case 1:
                    cvCloud.setVisibility(View.VISIBLE);
                    tvCloudStatus.setText(R.string.ys_video_cloud_active);
                    ivCloudBg.setTextColor(context.getResources().getColor(R.color.ys_white));
                    ivCloudBg.setText(R.string.ys_icon_cloud);
                    break;
                case 2:
                    cvCloud.setVisibility(View.VISIBLE);
                    tvCloudStatus.setText(R.string.ys_video_cloud_expired);
                    ivCloudBg.setTextColor(context.getResources().getColor(R.color.ys_red_cloud));
                    ivCloudBg.setText(R.string.ys_icon_cloud);
                    break;
                default:
                    cvCloud.setVisibility(View.GONE);
                    break;
            }

            // Offline (status 0): devices that are neither NVR nor trusted get the clickable
            // offline state, while NVR or trusted devices show a disabled label without
            // background.
            if (deviceBean.status == 0) {
                if (deviceBean.isNvr == 0 && deviceBean.isTrust == 0) {
                    //非NVR、非托管设备，显示设备离线
                    showOfflineStatus(deviceBean);
                } else {
                    //通道离线
                    ivStatusIcon.setText(R.string.ys_icon_video_offline);
                    tvStatus.setText("设备离线了~");
                    tvStatus.setBackground(null);
                    String formatStr = DateTimeUtil.formatMillis(deviceBean.onOfflineDateTime.getTime(), "yyyy年MM月dd日 HH:mm");
                    tvOfflineTime.setText(String.format(offlineTimeFormat, formatStr));

                    ivStatusIcon.setVisibility(View.VISIBLE);
                    llStatusView.setVisibility(View.VISIBLE);
                    tvStatus.setEnabled(false);
                }
            } else {
                // decrypt is false when captureCover met an encrypted device without a validate
                // code.
                if (!deviceBean.decrypt) {
                    //设备未解密
                    tvStatus.setBackground(null);
                    ivStatusIcon.setText(R.string.ys_icon_video_locked);
                    tvStatus.setText(R.string.ys_encrypted);
                    //设备加密，显示加密状态
                    ivStatusIcon.setVisibility(View.VISIBLE);
                    tvOfflineTime.setVisibility(View.GONE);
                    llStatusView.setVisibility(View.VISIBLE);
                } else {
                    // Online and decrypted: the status overlay is hidden entirely.
                    llStatusView.setVisibility(View.GONE);
                    tvStatus.setBackground(null);
                }
            }
        }

        @OnClick({R2.id.viewDeviceContent, R2.id.ivDeviceSettings})
        public void onClick(View v) {
            // dataIndex comes from the last bind, so the click acts on the device this row
            // currently shows.
            if (devices != null && devices.size() > 0) {
                DeviceBean deviceBean = devices.get(dataIndex);
                int id = v.getId();
                if (id == R.id.viewDeviceContent) {
                    // The player receives the whole list through DeviceDataHolder, not only the
                    // tapped device.
                    DeviceDataHolder.setDevices(devices);
                    VideoNavigateUtil.toYsLivePlayerActivity(deviceBean, true);
                } else if (id == R.id.ivDeviceSettings) {
                    // NVR devices open camera settings with the whole bean; others open device
                    // settings with serial, name, channel, id and flags passed one by one.
                    if (deviceBean.isNvr == 1) {
                        ARouter.getInstance().build("/setting/CameraSettingActivity").withParcelable("CAMERA_BEAN", deviceBean).withBoolean("IS_TRUST", deviceBean.isTrust == 1).navigation();
                    } else {
                        ARouter.getInstance().build("/setting/DeviceSettingActivity").withString("DEVICE_SERIAL", deviceBean.deviceSerial).withString("DEVICE_NAME", deviceBean.channelName).withInt("CAMERA_NO", deviceBean.channelNo).withLong("CAMERA_ID", deviceBean.id).withBoolean("IS_NVR", deviceBean.isNvr == 1).withBoolean("IS_TRUST", deviceBean.isTrust == 1).navigation();
                    }
                }
            }
        }
    }


    /**
     * Header row at position 0; it has no data to bind.
     */
    class SearchViewHolder extends YsRvBaseHolder<Object> {

        public SearchViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        public void setData(Object data) {

        }

        @OnClick({ R2.id.llSearch, R2.id.ivGroupMode})
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.ivGroupMode) {
            }
        }
    }

    /**
     * position is the adapter row and the bean is devices[position - 1]. Both outcomes that
     * refresh the row set coverCaptured to true first, so the rebind shows the result without
     * capturing again.
     */
    private void captureCover(int position) {
        if (devices != null && devices.size() > 0) {
            final DeviceBean deviceBean = devices.get(position - 1);
            // An encrypted device with no validate code is not captured; marking it captured and
            // not decrypted makes setData show the encrypted state.
            if (deviceBean.isEncrypt == 1 && TextUtils.isEmpty(deviceBean.ipcValidateCode)) {
                // 加密设备没有验证码，不截图，直接显示加密状态
                deviceBean.coverCaptured = true;
                deviceBean.decrypt = false;
                notifyItemChanged(position);
                return;
            }
            // The shared client fields are completed with this device's serial and channel.
            Map<String, String> params = buildCaptureParams();
            params.put("deviceSerial", deviceBean.deviceSerial);
            params.put("channelNo", String.valueOf(deviceBean.channelNo));
            OpenSdkApi.captureCamera(params, deviceBean.isTrust, new YsCallback<BaseResponse<CaptureCameraResponse>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // On error the flags are reset but the row is not refreshed, so the next bind
                    // of this row, if the device is online, tries again.
                    deviceBean.coverCaptured = false;
                    deviceBean.decrypt = true;
                    FloatHttpLogManager.getInstance().appendLog("封面图 --  设备截图失败"+" 序列号："+deviceBean.deviceSerial + " 通道："+deviceBean.channelNo+"\n");
                }

                @Override
                public void onNext(BaseResponse<CaptureCameraResponse> response) {
                    // The flags are set even when the response fails; the row then keeps its old
                    // coverUrl and shows it on its next bind.
                    deviceBean.coverCaptured = true;
                    deviceBean.decrypt = true;
                    if (response.succeed()) {
                        deviceBean.coverUrl = response.data.picUrl;
                        try {
                            FloatHttpLogManager.getInstance().appendLog("封面图 --  设备截图成功"+" 序列号："+deviceBean.deviceSerial + " 通道："+deviceBean.channelNo+"\n");
                            // The cover URL is saved with the current time, which setData later
                            // reads to choose between the database and local covers. The Activity
                            // cast and the transaction sit inside the try, so a failure there
                            // skips notifyItemChanged.
                            RealmManager.with((Activity) context)
                                    .get().executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(@NonNull Realm realm) {
                                    RmCameraCover rmCameraCover = new RmCameraCover();
                                    rmCameraCover.setId(deviceBean.id);
                                    rmCameraCover.setMilliTime(System.currentTimeMillis());
                                    rmCameraCover.setCoverUrl(deviceBean.coverUrl);
                                    realm.copyToRealmOrUpdate(rmCameraCover);
                                }
                            });
                            notifyItemChanged(position);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Client description sent with every capture: platform code, hardware code, OS release,
     * network type, SDK version string, app key, package name and app name. Each call returns a
     * new mutable map, so the caller can add device fields to it.
     */
    public Map<String, String> buildCaptureParams() {
        Map<String, String> params = new HashMap<>();
        params.put("clientType", String.valueOf(13));
        params.put("featureCode", LocalInfo.getInstance().getHardwareCode());
        params.put("osVersion", Build.VERSION.RELEASE);
        params.put("netType", EzvizAPI.getInstance().getNetType());
        params.put("sdkVersion", "v5.18.20241210");
        params.put("appKey", EzvizAPI.getInstance().getAppKey());
        params.put("appID", LocalInfo.getInstance().getPackageName());
        params.put("appName", LocalInfo.getInstance().getAppName());
        return params;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is TYPE_SEARCH, so exactly one search row is inflated and every other
        // row is a device card.
        return position == 0 ? TYPE_SEARCH : TYPE_DEVICE;
    }
}
