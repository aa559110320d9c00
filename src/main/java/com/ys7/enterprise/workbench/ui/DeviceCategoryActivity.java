package com.ys7.enterprise.workbench.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.YsBaseAdapter;
import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.ui.YsDtoStyle;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.workbench.DeviceType;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.ui.adapter.workbench.dto.ParentDTO;
import com.ys7.enterprise.workbench.ui.adapter.workbench.holder.ParentHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened without extras when the server asks for the device's type (code saas-60091) on the serial entry screens:
 * the types the server offers, four a row; a pick goes back to entering the device, which is still beneath.
 */
@Route(path = "/workbench/DeviceCategoryActivity")
public class DeviceCategoryActivity extends YsBaseActivity {

    YsBaseAdapter adapter;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_workbench_activity_plain;
    }

    @Override
    protected void initView() {
        ((YsTitleBar) findViewById(R.id.titleBar)).setTitle("设备信息");
        RecyclerView recyclerView = findViewById(R.id.rvPlainList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new YsBaseAdapter(this, new ArrayList<YsDtoStyle>() {{
            add(new YsDtoStyle(ParentDTO.class, R.layout.ys_workbench_item_device_type, ParentHolder.class));
        }});
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        showWaitingDialog(null);
        DeviceApi.getDeviceTypeList(new YsCallback<BaseResponse<List<DeviceType>>>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissWaitingDialog();
                ErrorDealer.toastError(throwable);
            }

            @Override
            public void onNext(BaseResponse<List<DeviceType>> response) {
                dismissWaitingDialog();
                if (!response.succeed()) {
                    showToast(response.msg);
                    return;
                }
                List<DeviceType> types = response.data == null ? new ArrayList<DeviceType>() : response.data;
                List<YsBaseDto> rows = new ArrayList<>();
                for (int i = 0; i < types.size(); i += 4) {
                    rows.add(new ParentDTO(types.subList(i, Math.min(i + 4, types.size())), new ParentDTO.OnDeviceClickListener() {
                        @Override
                        public void onDeviceClick(DeviceType type) {
                            finish();
                        }
                    }));
                }
                adapter.update(rows);
            }
        });
    }

}
