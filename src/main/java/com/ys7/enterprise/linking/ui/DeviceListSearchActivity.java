/*
 * Searches devices by keyword and shows the results in a pull-to-refresh list; a
 * DeviceListSearchContract presenter does the lookup. The screen opens with the list hidden, a
 * blank tip and the keyboard up. Pressing the keyboard's search key with a non-empty query starts
 * a fresh search, and pull gestures repeat it with the presenter's stored keyword. The presenter
 * answers through updateData, showEmptyPage, onRefreshComplete and setLoadMoreEnable. Device
 * delete and rename events arriving on the main thread are forwarded to it.
 */
package com.ys7.enterprise.linking.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.enterprise.core.event.DeleteChannelEvent;
import com.ys7.enterprise.core.event.DeleteDeviceEvent;
import com.ys7.enterprise.core.event.ModifyDeviceNameEvent;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.IPullToRefresh;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.LoadingLayout;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshBase;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshFooter;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshHeader;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.http.response.app.DeviceInfoBean;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.R2;
import com.ys7.enterprise.linking.ui.adapter.DeviceListSearchAdapter;
import com.ys7.enterprise.linking.ui.contract.DeviceListSearchContract;
import com.ys7.enterprise.linking.ui.presenter.DeviceListSearchPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/linking/DeviceListSearchActivity")
public class DeviceListSearchActivity extends LinkingBaseActivity implements
        DeviceListSearchContract.View {

    @BindView(R2.id.etSearch)
    EditText etSearch;
    @BindView(R2.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R2.id.llEmptyView)
    View llEmptyView;
    @BindView(R2.id.tvResultTip)
    TextView tvResultTip;

    private DeviceListSearchAdapter adapter;
    /**
     * Assigned only in setPresenter; the instance built in initData is not stored directly, so
     * presenter is null until that callback runs.
     */
    private DeviceListSearchContract.Presenter presenter;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_device_list_search;
    }

    @Override
    protected void initData() {
        new DeviceListSearchPresenter(this);
    }

    @Override
    protected void initView() {
        // Views must be bound before either helper runs, because both use the bound fields.
        ButterKnife.bind(this);
        initListAndSearch();
        initSearchState();
    }

    /**
     * 初始化刷新列表和搜索控件
     */
    private void initListAndSearch() {
        pullToRefreshRecyclerView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean headerOrFooter, PullToRefreshBase.Orientation orientation) {
                if (headerOrFooter) {
                    return new PullToRefreshHeader(DeviceListSearchActivity.this);
                } else {
                    return new PullToRefreshFooter(DeviceListSearchActivity.this);
                }
            }
        });
        // Both gestures pass isPullDown together with the presenter's keyword, not the current
        // text of etSearch. Text typed but not yet submitted therefore has no effect on refreshes.
        pullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView, boolean isPullDown) {
                presenter.refreshDevices(isPullDown, presenter.getKeyword());
            }
        });

        RecyclerView recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeviceListSearchAdapter(this);
        recyclerView.setAdapter(adapter);

        //键盘搜索触发事件
        etSearch.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled. An empty query is swallowed without
                // a search. A non-empty one hides the keyboard, shows a waiting dialog and
                // requests a pull-down style search for that text. Returning true consumes the
                // action in both cases; other actions return false and keep their default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = etSearch.getText().toString();
                    if (!TextUtils.isEmpty(key)) {
                        ViewUtil.hideKeyboard(etSearch);
                        showWaitingDialog(null);
                        presenter.refreshDevices(true, key);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void setPresenter(DeviceListSearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @OnClick({R2.id.tvCancel})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvCancel) {
            finish();
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void updateData(List<DeviceInfoBean> list, String keyword) {
        // Any delivered results first hide the empty page and show the list again. The keyword
        // goes to the adapter along with the devices.
        showEmptyPage(false, "");
        adapter.setDevices(list, keyword);
    }

    @Override
    public void onRefreshComplete() {
        pullToRefreshRecyclerView.onRefreshComplete();
    }

    @Override
    public void setLoadMoreEnable(boolean isEnable) {
        pullToRefreshRecyclerView.setFooterRefreshEnabled(isEnable);
    }

    @Override
    public void showEmptyPage(boolean isShow, String keyword) {
        // Showing the empty page hides the list and fills the tip from ys_device_search_empty_txt,
        // with keyword as the format argument. Hiding it swaps both visibilities back.
        if (isShow) {
            pullToRefreshRecyclerView.setVisibility(View.GONE);
            llEmptyView.setVisibility(View.VISIBLE);
            tvResultTip.setText(String.format(getResources().getString(R.string.ys_device_search_empty_txt), keyword));
        } else {
            llEmptyView.setVisibility(View.GONE);
            pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A deleted device or channel hands its serial to setKeyword. A rename, handled below, passes
     * the serial and the new name to search.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteDeviceEvent event) {
        presenter.setKeyword(event.deviceSerial);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteChannelEvent event) {
        presenter.setKeyword(event.deviceSerial);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ModifyDeviceNameEvent event) {
        presenter.search(event.deviceSerial, event.deviceName);
    }

    /**
     * Starts in the no-results state with a blank tip, so nothing is listed until a search runs.
     * The search box gets focus and the soft keyboard is forced visible, so typing can begin at
     * once.
     */
    private void initSearchState() {
        pullToRefreshRecyclerView.setVisibility(View.GONE);
        llEmptyView.setVisibility(View.VISIBLE);
        tvResultTip.setText("");
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
