/*
 * Lists the devices of the chosen organization or group as a pull-to-refresh linear list or
 * two-column grid, and forwards taps, activity results and EventBus events to an IndexContract
 * presenter. initData injects routed arguments, creates the presenter and starts the first load,
 * and adds a routed device once if a serial was passed. The presenter reports back through the
 * View methods, which fill the adapter and switch between mutually exclusive empty-state panels.
 * Two broadcast receivers are registered in onCreate and dropped in onDestroy, and main-thread
 * EventBus subscribers reload the list or patch single items.
 */
package com.ys7.enterprise.videoapp.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.videogo.util.ConnectionDetector;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.event.CameraActivatedEvent;
import com.ys7.enterprise.core.event.CameraListRefreshEvent;
import com.ys7.enterprise.core.event.DeleteChannelEvent;
import com.ys7.enterprise.core.event.DeleteDeviceEvent;
import com.ys7.enterprise.core.event.LoginEvent;
import com.ys7.enterprise.core.event.ModifyChannelNameEvent;
import com.ys7.enterprise.core.event.ModifyDeviceNameEvent;
import com.ys7.enterprise.core.event.OrgGroupSelectedEvent;
import com.ys7.enterprise.core.event.OrganizationSelectedEvent;
import com.ys7.enterprise.core.event.VerifyCodeSetEvent;
import com.ys7.enterprise.core.router.LinkingNavigator;
import com.ys7.enterprise.core.ui.YsBaseFragment;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.core.ui.widget.listener.OnDoubleClickListener;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.IPullToRefresh;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.LoadingLayout;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshBase;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshFooter;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshHeader;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.core.util.AndroidUtil;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.http.response.app.OrganizationBean;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.videoapp.ui.adapter.DeviceListLargerAdapter;
import com.ys7.enterprise.videoapp.ui.contract.IndexContract;
import com.ys7.enterprise.videoapp.ui.presenter.IndexPresenter;
import com.ys7.enterprise.videoapp.ui.widget.CloudStorageTrialDialog;
import com.ys7.enterprise.videoapp.util.DeviceListStatusKeeper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexFragment extends YsBaseFragment implements IndexContract.View {

    @BindView(R2.id.llNetworkError)
    LinearLayout llNetworkError;
    @BindView(R2.id.llAddDevice)
    LinearLayout llAddDevice;
    @BindView(R2.id.llNoPermission)
    LinearLayout llNoPermission;
    @BindView(R2.id.llNoOffline)
    LinearLayout llNoOffline;
    @BindView(R2.id.btnAddDevice)
    Button btnAddDevice;
    @BindView(R2.id.viewScan)
    YsTextView viewScan;
    @BindView(R2.id.viewSearch)
    YsTextView viewSearch;
    @BindView(R2.id.ivGroupMode)
    YsTextView ivGroupMode;
    @BindView(R2.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R2.id.llTitle)
    LinearLayout llTitle;
    @BindView(R2.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R2.id.tvOrganizationName)
    TextView tvOrganizationName;
    /**
     * Filled only by ARouter.inject in initData. The three strings are nulled after their one-time
     * addDevice, so a repeated initData finds an empty serial and skips it.
     */
    @Autowired(name = "DEVICE_SERIAL")
    String mSerialNoStr;
    @Autowired(name = "DEVICE_VERIFY_CODE")
    String mSerialVeryCodeStr;
    @Autowired(name = "DEVICE_TYPE")
    String deviceType;
    /**
     * Defaults to 0 when the key is absent, and is handed to the adapter's constructor.
     */
    @Autowired(name = "APP_ID")
    long appId;

    /**
     * Assigned only through setPresenter, and every presenter call in this class assumes it is
     * already non-null.
     */
    private IndexContract.Presenter presenter;
    private DeviceListLargerAdapter deviceListAdapter;
    /**
     * Both managers are kept so switching layouts in the filter reuses them instead of rebuilding.
     */
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView recyclerView;
    /**
     * Created lazily on the first group-mode tap and reused afterward.
     */
    private FilterViewHolder filterViewHolder;
    /**
     * Null until registerReceivers runs; the null checks there keep each receiver from being
     * registered twice.
     */
    private BroadcastReceiver connectivityReceiver;
    private BroadcastReceiver deviceAddedReceiver;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_appvideo_fragment_index;
    }

    @Override
    protected void initData() {
        // Must come before the serial check below, because the routed fields stay null until
        // injection.
        ARouter.getInstance().inject(this);
        // The instance is not kept here, so the IndexPresenter constructor must call setPresenter
        // before the next line uses the field.
        new IndexPresenter(this);
        presenter.loadDevices(true);
        // Runs only when a non-empty serial was routed in. A null or empty serial skips the add
        // and leaves the other routed fields untouched.
        if (!TextUtils.isEmpty(mSerialNoStr)) {
            presenter.addDevice(mSerialNoStr, mSerialVeryCodeStr, deviceType);
            mSerialNoStr = null;
            mSerialVeryCodeStr = null;
            deviceType = null;
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, getView());
        // On API 19 and above, the root view is padded at the top by the value
        // AndroidUtil.getNavigationBarHeight returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = AndroidUtil.getNavigationBarHeight(getActivity());
            getView().setPadding(0, statusBarHeight, 0, 0);
        }
        pullToRefreshRecyclerView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean headerOrFooter, PullToRefreshBase.Orientation orientation) {
                // The creator's true flag builds the header and false builds the footer.
                if (headerOrFooter) {
                    return new PullToRefreshHeader(getActivity());
                } else {
                    return new PullToRefreshFooter(getActivity());
                }
            }
        });

        // Pulls at both ends call onRefresh. Its header/footer flag goes straight to loadDevices,
        // and setLoadMoreEnable can later turn the footer off.
        pullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView, boolean headerOrFooter) {
                presenter.loadDevices(headerOrFooter);
            }
        });

        linearLayoutManager = new LinearLayoutManager(getActivity());
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int i) {
                // Item 0 fills both grid columns and every other item fills one. For example,
                // positions 1 and 2 share the second row.
                if (i == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });

        // Only the starting layout comes from DeviceListStatusKeeper; the decoration below
        // re-reads the keeper for every item it measures.
        boolean linearEnabled = DeviceListStatusKeeper.getInstance().isLinearMode();
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(linearEnabled ? linearLayoutManager : gridLayoutManager);
        deviceListAdapter = new DeviceListLargerAdapter(getActivity(), appId);
        recyclerView.setAdapter(deviceListAdapter);
        // A 10dp gap in pixels, used for outer edges and row bottoms.
        final int spacing = ViewUtil.dp2px(getActivity(), 10.0F);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                boolean linearEnabled = DeviceListStatusKeeper.getInstance().isLinearMode();
                if (linearEnabled) {
                    // Item 0 gets no offset in either mode.
                    if (position == 0) {
                        outRect.set(0, 0, 0, 0);
                    } else {
                        // Linear items get the full gap on both sides and below.
                        outRect.set(spacing, 0, spacing, spacing);
                    }
                } else {
                    if (position == 0) {
                        outRect.set(0, 0, 0, 0);
                    } else {
                        // Two columns: halve the spacing on the inner edge
                        if (position % 2 == 0) {
                            outRect.set(spacing / 2, 0, spacing, spacing);
                        } else {
                            outRect.set(spacing, 0, spacing / 2, spacing);
                        }
                    }
                }


            }
        });

        // A double tap on the title bar scrolls the list back to the top.
        llTitle.setOnTouchListener(new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
            @Override
            public void onDoubleClick() {
                recyclerView.smoothScrollToPosition(0);
            }
        }));
        updateEmptyView();
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void showNoPermission(boolean show) {
        // The three panels exclude each other: each show method hides the other two first. Showing
        // one also empties the adapter through setDeviceList(null).
        llAddDevice.setVisibility(View.GONE);
        llNoOffline.setVisibility(View.GONE);
        llNoPermission.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            setDeviceList(null);
        }
    }

    @Override
    public void showNoOffline(boolean show) {
        llNoPermission.setVisibility(View.GONE);
        llAddDevice.setVisibility(View.GONE);
        llNoOffline.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            setDeviceList(null);
        }
    }

    @Override
    public void showAddDevice(boolean show) {
        llNoPermission.setVisibility(View.GONE);
        llNoOffline.setVisibility(View.GONE);
        llAddDevice.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            setDeviceList(null);
        }
        // Only this panel also dismisses the waiting dialog, whether it is being shown or hidden.
        dismissWaitingDialog();
    }


    @Deprecated
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only handles the organization-chooser result. Other codes, null data or a missing bean
        // are ignored.
        if (requestCode == LinkingNavigator.IntentCode.REQUEST_CHOOSE_ORG && resultCode == LinkingNavigator.IntentCode.RESULT_CHOOSE_ORG) {
            if (data != null) {
                OrganizationBean bean = data.getParcelableExtra("EXTRA_ORG_BEAN");
                if (bean != null) {
                    presenter.selectOrganization(bean);
                }
            }
        }
    }

    @OnClick({R2.id.viewOrg, R2.id.viewScan, R2.id.btnAddDevice, R2.id.llNetworkError, R2.id.viewBack, R2.id.viewSearch, R2.id.ivGroupMode})
    public void onClick(View view) {
        // Every tap first closes an open filter panel.
        dismissFilter();
        if (view.getId() == R.id.llSearch) {
            presenter.search();
        } else if (view.getId() == R.id.llNetworkError) {
            presenter.handleNetworkError();
        } else if (view.getId() == R.id.viewOrg) {
            presenter.chooseOrganization();
        } else if (view.getId() == R.id.viewScan || view.getId() == R.id.btnAddDevice) {
            // Scan and the add button both start adding with no serial, code or type, unlike the
            // routed add in initData.
            presenter.addDevice(null, null, null);
        } else if (view.getId() == R.id.viewBack) {
            getActivity().finish();
        } else if (view.getId() == R.id.viewSearch) {
            presenter.search();
        } else if (view.getId() == R.id.ivGroupMode) {
            if (null == filterViewHolder) {
                filterViewHolder = new FilterViewHolder(getActivity(), new FilterViewHolder.Callback() {
                    @Override
                    public void onFilterChanged(Boolean linear, boolean online) {
                        // A null layout choice leaves the current manager in place. Online true
                        // forces a fresh load with the header flag.
                        if (linear != null) {
                            if (linear) {
                                recyclerView.setLayoutManager(linearLayoutManager);
                            } else {
                                recyclerView.setLayoutManager(gridLayoutManager);
                            }
                        }
                        if (online) {
                            presenter.loadDevices(true);
                        }
                    }
                });
            }
            filterViewHolder.show();
        }
    }

    private void dismissFilter() {
        if (null != filterViewHolder) {
            filterViewHolder.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here instead of in the view setup keeps the receivers alive from onCreate to
        // onDestroy, across view recreation.
        registerReceivers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must follow super.onDestroy and pairs with the registration in onCreate.
        unregisterReceivers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        presenter.loadDevices(true);
    }

    @Override
    public void onRefreshComplete() {
        pullToRefreshRecyclerView.onRefreshComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume with the same rule the connectivity receiver uses. The
        // adapter is then told to rebind all items.
        llNetworkError.setVisibility(ConnectionDetector.isNetworkAvailable(getActivity()) ? View.GONE : View.VISIBLE);
        deviceListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCloudStorageTrial() {
        CloudStorageTrialDialog trialDialog = new CloudStorageTrialDialog(getActivity());
        trialDialog.show();
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        // Turns the footer pull on or off, so a footer onRefresh can only happen while it is
        // enabled.
        pullToRefreshRecyclerView.setFooterRefreshEnabled(enable);
    }

    @Override
    public void finish() {
    }

    @Override
    public void setPresenter(IndexContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setDeviceList(List<DeviceBean> list) {
        // Passing null clears the list, which is what the empty-state panels rely on.
        deviceListAdapter.setDevices(list);
    }

    @Override
    public void refreshItem(int position) {
        // Rebinds a single position instead of the whole list.
        deviceListAdapter.notifyItemChanged(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrgGroupSelectedEvent event) {
        // Runs before the null check, so the empty-state text follows the stored type even for a
        // null event.
        updateEmptyView();
        if (event != null) {
            // A missing preference counts as type 1. Type 1 builds an organization from the event
            // and selects it, type 2 loads group devices, and any other value does nothing.
            int type = SPUtil.getInt("key_video_monitor_type", 1);
            if (type == 1) {
                OrganizationBean bean = new OrganizationBean();
                bean.name = event.getName();
                // An empty id leaves bean.id at its default, while a non-numeric id makes
                // Integer.parseInt throw NumberFormatException.
                if (!TextUtils.isEmpty(event.getId())) {
                    bean.id = Integer.parseInt(event.getId());
                }
                setOrganizationName(bean.name);
                presenter.selectOrganization(bean);
            } else if (type == 2) {
                presenter.loadGroupDevices();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrganizationSelectedEvent event) {
        OrganizationBean bean = event.organizationBean;
        // A null bean is ignored, leaving both the title and the selection unchanged.
        if (bean != null) {
            tvOrganizationName.setText(bean.name);
            presenter.selectOrganization(event.organizationBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ModifyChannelNameEvent event) {
        presenter.onChannelNameModified(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ModifyDeviceNameEvent event) {
        presenter.onDeviceNameModified(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteChannelEvent event) {
        presenter.onChannelDeleted(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteDeviceEvent event) {
        // Deleting a device triggers a full reload, whereas channel edits and deletions are passed
        // to the presenter.
        presenter.loadDevices(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VerifyCodeSetEvent event) {
        // Skipped if the adapter has not been created yet; otherwise only covers for that serial
        // are reset.
        if (deviceListAdapter != null) {
            deviceListAdapter.resetCoverBySerial(event.deviceSerial);
        }
    }

    @Override
    public void setOrganizationName(String name) {
        tvOrganizationName.setText(name);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CameraListRefreshEvent event) {
        presenter.loadDevices(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CameraActivatedEvent event) {
        presenter.onCameraActivated(event);
    }

    private void updateEmptyView() {
        // Any stored type other than 1 or 2 leaves the scan button, add button and empty text as
        // they were.
        int type = SPUtil.getInt("key_video_monitor_type", 1);
        if (type == 1) {
            viewScan.setVisibility(View.VISIBLE);
            btnAddDevice.setVisibility(View.VISIBLE);
            mTvEmpty.setText(YsCoreSDK.getInstance().getContext().getResources().getString(R.string.ys_no_device_org));
        } else if (type == 2) {
            viewScan.setVisibility(View.GONE);
            btnAddDevice.setVisibility(View.GONE);
            mTvEmpty.setText(YsCoreSDK.getInstance().getContext().getResources().getString(R.string.ys_no_device_group));
        }
    }

    /**
     * 注册广播
     */
    private void registerReceivers() {
        // The null checks make repeated calls register each receiver only once.
        if (connectivityReceiver == null) {
            connectivityReceiver = new IndexFragment$7(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Connectivity goes through the activity's system-wide registration, but the
            // device-added action uses LocalBroadcastManager and is delivered in-process only.
            // Each receiver must be unregistered through the same channel it was registered on.
            getActivity().registerReceiver(connectivityReceiver, filter);
        }

        if (deviceAddedReceiver == null) {
            deviceAddedReceiver = new IndexFragment$8(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.ys7.enterprise.core.DEVICE_ADDED");
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(deviceAddedReceiver, filter);
        }
    }

    private void unregisterReceivers() {
        // One try covers both unregistrations, so an exception from the first skips the second and
        // is only printed.
        try {
            if (null != connectivityReceiver) {
                getActivity().unregisterReceiver(connectivityReceiver);
            }
            if (null != deviceAddedReceiver) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(deviceAddedReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
