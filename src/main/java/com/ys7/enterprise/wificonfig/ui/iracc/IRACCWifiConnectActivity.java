/*
 * Shows the Wi-Fi networks the device reports, lets the user pick one and type its password, and
 * sends that pair to the device. initData loads the list once; onResume then schedules a refresh
 * that repeats through handler until onDestroy removes it. Tapping a row stores the SSID, the
 * password dialog's button stores the password, and configWifi sends both. Both values are also
 * written into IRACCStaticConstant. Every request's Disposable is kept in disposables so that
 * disposeRequests can cancel them all.
 */
package com.ys7.enterprise.wificonfig.ui.iracc;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.linking.ui.LinkingBaseActivity;
import com.ys7.enterprise.tools.LogUtils;
import com.ys7.enterprise.wificonfig.R;
import com.ys7.enterprise.wificonfig.api.IRACCApi;
import com.ys7.enterprise.wificonfig.api.request.IRACCWifiConfigRequest;
import com.ys7.enterprise.wificonfig.api.response.IRACCDeviceWifiListResponse;
import com.ys7.enterprise.wificonfig.api.response.IRACCWifiConfigResponse;
import com.ys7.enterprise.wificonfig.ui.iracc.adapter.IRACCWifiListAdapter;
import com.ys7.enterprise.wificonfig.ui.widget.InputPwdDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class IRACCWifiConnectActivity extends LinkingBaseActivity {

    private static final String TAG = "IRACCWifiConnectActivity";

    private TextView noWifiView;
    private RecyclerView wifiListView;
    private ProgressBar progressBar;
    private IRACCWifiListAdapter wifiListAdapter;
    /**
     * Receives the Disposable of every request started by loadWifiList and configWifi. Entries are
     * disposed in disposeRequests but never removed from the list.
     */
    private List<Disposable> disposables = new ArrayList<>();
    private InputPwdDialog inputPwdDialog;

    /**
     * Set when a list row is tapped and read by configWifi. It is null until the user picks a
     * network.
     */
    private String selectedSsid;
    private String selectedPassword;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_iracc_wifi_con;
    }

    @Override
    protected void initData() {
        loadWifiList();
    }

    @Override
    protected void initView() {
        noWifiView = findViewById(R.id.tvNoWifi);
        wifiListView = findViewById(R.id.recycler);
        progressBar = findViewById(R.id.progressbar);
        inputPwdDialog = new InputPwdDialog(this);

        // The adapter must exist before setListeners runs, because setListeners registers the row
        // callback on it.
        setupRecyclerView();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback stops any pending refresh. Nulling handler also keeps
        // refreshRunnable from re-posting itself afterwards.
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
            handler = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (handler != null) {
            // avoid stacking another refresh loop on every resume
            handler.removeCallbacks(refreshRunnable);
            // The first refresh after resuming comes 10000 ms later; after that, refreshRunnable
            // re-posts itself every 6000 ms.
            handler.postDelayed(refreshRunnable, 10000);
        }
    }

    private void setListeners() {
        wifiListAdapter.setInputPwdListener(new IRACCWifiListAdapter.OnInputPwdListener() {
            @Override
            public void onPasswordInput(String name) {
                // The SSID is stored here and in IRACCStaticConstant before the dialog opens, so
                // configWifi can read selectedSsid once the password arrives.
                selectedSsid = name;

                IRACCStaticConstant.wifiSsid = selectedSsid;
                inputPwdDialog.show();
            }
        });

        inputPwdDialog.setOnButtonClickListener(new InputPwdDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(String pwd) {
                selectedPassword = pwd;
                IRACCStaticConstant.wifiPassword = selectedPassword;
                // configWifi is started only from this dialog button, and the dialog is opened
                // only after a row is tapped.
                configWifi();
            }
        });

        // Taps on the no-Wi-Fi text go through IRACCNoWifiClickListener, which opens the notice
        // screen after the single-click check.
        noWifiView.setOnClickListener(new IRACCNoWifiClickListener(this));
    }

    private void setupRecyclerView() {
        wifiListView.setLayoutManager(new LinearLayoutManager(this));
        wifiListAdapter = new IRACCWifiListAdapter();
        wifiListView.setAdapter(wifiListAdapter);
    }

    /**
     * 给设备配置wifi
     */
    private void configWifi() {
        showWaitingDialog("正在设置...");

        // The request combines the token held in IRACCStaticConstant with the SSID and password
        // chosen on this screen.
        IRACCWifiConfigRequest request = new IRACCWifiConfigRequest();

        request.token = IRACCStaticConstant.token;
        request.lbs_domain = "litedev.service.example";

        IRACCWifiConfigRequest.WifiInfoBean wifiInfoBean = new IRACCWifiConfigRequest.WifiInfoBean();
        wifiInfoBean.ssid = selectedSsid;
        wifiInfoBean.password = selectedPassword;

        request.wifi_info = wifiInfoBean;

        IRACCApi.configWifi(request, new YsCallback<IRACCWifiConfigResponse>() {
            @Override
            public void onNext(IRACCWifiConfigResponse response) {
                dismissWaitingDialog();

                // Only status_code 104 leads to IRACCBindActivity. That branch then disposes every
                // kept request on a new thread. Any other code shows the response's status_string
                // as a toast.
                if (response.status_code == 104) {
                    startActivity(new Intent(IRACCWifiConnectActivity.this, IRACCBindActivity.class));

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            disposeRequests();
                        }
                    }).start();
                } else {
                    showToast(response.status_string);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The waiting dialog is dismissed on error too. The message is only logged, never
                // shown to the user.
                dismissWaitingDialog();

                LogUtils.error(TAG, e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Registering the Disposable lets disposeRequests cancel this request later.
                disposables.add(d);
            }
        });
    }

    /**
     * 取消请求
     */
    private void disposeRequests() {
        try {
            // Disposes every kept request, including ones that have already finished. Null entries
            // are skipped, and any exception is printed rather than thrown.
            if (disposables != null && disposables.size() > 0) {
                for (int i = 0; i < disposables.size(); i++) {
                    Disposable disposable = disposables.get(i);
                    if (disposable != null) {
                        disposable.dispose();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 加载wifi列表
     */
    private void loadWifiList() {
        // The progress bar stays visible until the response or the error arrives.
        progressBar.setVisibility(View.VISIBLE);
        IRACCApi.getWifiList(new YsCallback<IRACCDeviceWifiListResponse>() {
            @Override
            public void onNext(IRACCDeviceWifiListResponse response) {
                progressBar.setVisibility(View.GONE);

                // A null response leaves the current rows in place. Otherwise the adapter takes
                // the new access_point_list and redraws every row.
                if (response != null) {
                    if (wifiListAdapter != null) {
                        wifiListAdapter.setAccessPoints(response.access_point_list);
                        wifiListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposables.add(d);
            }
        });
    }

    /**
     * Bound to the looper of the thread that creates the activity. It is set to null in onDestroy
     * to end the refresh loop.
     */
    private Handler handler = new Handler();
    /**
     * Reloads the list and re-posts itself 6000 ms later while handler is non-null. Each run
     * starts a new getWifiList request whose Disposable is added to disposables.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            loadWifiList();
            if (handler != null) {
                handler.postDelayed(this, 6000);
            }
        }
    };
}
