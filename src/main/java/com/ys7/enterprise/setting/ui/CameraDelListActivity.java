package com.ys7.enterprise.setting.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.event.CameraListRefreshEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.http.response.app.DeviceListResponse;
import com.ys7.enterprise.monitor.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The hidden channels of an NVR. The bottom button opens the chooser in add mode to show some of
 * them again; each row can also be deleted from the NVR. The lists reload on CameraListRefreshEvent.
 */
@Route(path = "/setting/CameraDelListActivity")
public class CameraDelListActivity extends YsBaseActivity {

    @Autowired(name = "DEVICE_SERIAL")
    String deviceSerial;

    private final List<DeviceBean> cameras = new ArrayList<>();
    private final DelAdapter adapter = new DelAdapter();
    private TextView tvEmpty;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_camera_del_list_page;
    }

    @Override
    protected void initView() {
        tvEmpty = findViewById(R.id.tvEmpty);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tvAdd).setOnClickListener(v -> ARouter.getInstance().build("/setting/ChooseCameraActivity")
                .withString("DEVICE_SERIAL", deviceSerial)
                .withBoolean("CAMERA_CHOOSE_MODE_ADD", true)
                .navigation());
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CameraListRefreshEvent event) {
        loadHidden();
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        loadHidden();
    }

    private void loadHidden() {
        showWaitingDialog();
        DeviceApi.getCameraListPage(deviceSerial, 1, 1, 256, new YsCallback<DeviceListResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(DeviceListResponse response) {
                dismissWaitingDialog();
                cameras.clear();
                if (response.succeed() && response.data != null) {
                    cameras.addAll(response.data);
                }
                refresh();
            }
        });
    }

    private void refresh() {
        tvEmpty.setVisibility(cameras.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void delete(final DeviceBean camera) {
        showWaitingDialog();
        DeviceApi.deleteChannel(deviceSerial, camera.channelNo, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(BaseResponse response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    cameras.remove(camera);
                    refresh();
                    EventBus.getDefault().post(new CameraListRefreshEvent());
                } else {
                    showToast(response.msg);
                }
            }
        });
    }

    private class DelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ys_item_camera_del, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final DeviceBean camera = cameras.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tvName)).setText(camera.channelName);
            holder.itemView.findViewById(R.id.tvDelete).setOnClickListener(v -> delete(camera));
        }

        @Override
        public int getItemCount() {
            return cameras.size();
        }
    }
}
