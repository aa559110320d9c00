/*
 * Lists the storage disks of one device channel in a vertical RecyclerView. The router injects the
 * device serial and channel number, then a permission list is fetched. Whatever the outcome of
 * that fetch, the device status request follows it, so any permission result is already stored
 * when the adapter receives it. The status's disk state string becomes one row per character other
 * than "-", and the adapter is created only when that gives at least one row.
 */
package com.ys7.enterprise.setting.ui;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.OpenSdkApi;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.app.PermissionResponse;
import com.ys7.enterprise.http.response.opensdk.OpenSdkDeviceStatusResponse;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.setting.ui.adapter.DiskListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened by path through ARouter; the two Autowired fields are filled from the extras named in
 * their annotations once inject runs.
 */
@Route(path = "/setting/DeviceSdListActivity")
public class DeviceSdListActivity extends YsBaseActivity{

    @Autowired(name = "CAMERA_NO")
    int cameraNo;

    @Autowired(name = "DEVICE_SERIAL")
    String deviceSerial;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private DiskListAdapter adapter;
    /**
     * Stays null when the permission call fails, returns an unsuccessful result or has no data;
     * the adapter then receives null.
     */
    private PermissionResponse permissionResponse;

    @Override
    protected int provideLayoutId(){
        return R.layout.ys_device_sd_list_page;
    }

    @Override
    protected void initData() {
        // Injection must come before fetchPermissions because the status request reads
        // deviceSerial and cameraNo.
        ARouter.getInstance().inject(this);
        fetchPermissions();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter exists only if a status response produced at least one row, so it may still
        // be null here.
        if(adapter!= null){
            adapter.release();
        }
    }

    private void setupRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Runs at most once per screen, because loadDiskStatus is called exactly once after the
        // permission result.
        adapter = new DiskListAdapter(this, deviceSerial);
        recyclerView.setAdapter(adapter);
    }

    private void loadDiskStatus(){

        showWaitingDialog(null);
        OpenSdkApi.getDeviceStatus(deviceSerial, cameraNo, new YsCallback<OpenSdkDeviceStatusResponse>() {
            @Override
            public void onNext(OpenSdkDeviceStatusResponse openSdkDeviceStatusResponse) {
                // The dialog is dismissed before any checks, so a null response, missing data,
                // zero disks or a state string of only "-" leaves the list empty with no message.
                dismissWaitingDialog();
                if(openSdkDeviceStatusResponse != null) {
                    OpenSdkDeviceStatusResponse.Data data = openSdkDeviceStatusResponse.data;
                    if (data != null) {
                        if (data.diskNum > 0) {
                            String diskState = data.diskState;
                            if(!TextUtils.isEmpty(diskState) && diskState.length() > 0){
                                // one state character per disk, "-" marks an empty slot
                                List<String> diskStateList = new ArrayList<>();
                                char[] chars = diskState.toCharArray();
                                // Example: diskState "0-1" gives the list ["0", "1"], which makes
                                // two rows; "--" gives an empty list and no adapter is created.
                                for ( char aChar: chars) {
                                    String s = String.valueOf(aChar);
                                    if(!TextUtils.equals("-", s)){
                                        diskStateList.add(s);
                                    }
                                }

                                if(diskStateList.size() > 0) {
                                    setupRecyclerView();
                                    adapter.update(diskStateList);
                                    // Called after update; this passes the result that
                                    // fetchPermissions stored, which may be null.
                                    adapter.setPermissionResponse(permissionResponse);
                                }
                            }

                        }
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorDealer.toastError(e);
                dismissWaitingDialog();
            }
        });
    }

    private void fetchPermissions(){
        UserApi.getPermissionList(new YsCallback<PermissionResponse>() {
            @Override
            public void onNext(PermissionResponse permissionResponse) {
                // All three branches here and onError lead to loadDiskStatus; only a successful
                // response with data is kept.
                if(permissionResponse.succeed()){
                    if(permissionResponse.data != null){
                        DeviceSdListActivity.this.permissionResponse = permissionResponse;
                        loadDiskStatus();
                    }else{
                        loadDiskStatus();
                    }
                }else {
                    loadDiskStatus();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                loadDiskStatus();
            }
        });
    }


}
