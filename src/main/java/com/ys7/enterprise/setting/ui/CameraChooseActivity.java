package com.ys7.enterprise.setting.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.setting.ui.contract.CameraChooseContract;
import com.ys7.enterprise.setting.ui.presenter.CameraChoosePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Choosing channels of an NVR: to show hidden ones (CAMERA_CHOOSE_MODE_ADD), to hide shown ones,
 * or, right after the NVR was added (DEVICE_ADD), to pick the channels to keep. The title's right
 * button selects all / none, the bottom button confirms.
 */
@Route(path = "/setting/ChooseCameraActivity")
public class CameraChooseActivity extends YsBaseActivity implements CameraChooseContract.View {

    @Autowired(name = "DEVICE_SERIAL")
    String deviceSerial;
    @Autowired(name = "CAMERA_CHOOSE_MODE_ADD")
    boolean chooseModeAdd;
    @Autowired(name = "DEVICE_ADD")
    boolean deviceAdd;

    private CameraChooseContract.Presenter presenter;
    private YsTitleBar titleBar;
    private Button btnConfirm;
    private final List<DeviceBean> cameras = new ArrayList<>();
    private final CameraAdapter adapter = new CameraAdapter();

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_camera_choose_page;
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.titleBar);
        btnConfirm = findViewById(R.id.btnConfirm);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        titleBar.setRightClickListener(v -> presenter.toggleSelectAll());
        btnConfirm.setOnClickListener(v -> presenter.onConfirm());
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        new CameraChoosePresenter(this, deviceSerial, chooseModeAdd, deviceAdd);
    }

    @Override
    public void setPresenter(CameraChooseContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefreshComplete() {
    }

    @Override
    public void setRightButtonTxt(String txt) {
        titleBar.setNavRight(txt);
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
    }

    @Override
    public void update(List<DeviceBean> data) {
        cameras.clear();
        if (data != null) {
            cameras.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setButton(String txt) {
        btnConfirm.setText(txt);
    }

    private class CameraAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ys_item_camera_choose, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DeviceBean camera = cameras.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tvName)).setText(camera.channelName);
            ((CheckBox) holder.itemView.findViewById(R.id.cbSelected)).setChecked(camera.selected);
            final int index = position;
            holder.itemView.setOnClickListener(v -> presenter.toggleSelection(index));
        }

        @Override
        public int getItemCount() {
            return cameras.size();
        }
    }
}
