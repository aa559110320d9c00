/*
 * Shows the cameras of the device named by the DEVICE_SERIAL route extra in a two-column
 * pull-to-refresh grid, driven by a CameraListContract presenter. initView binds the views and
 * builds the grid and adapter; initData injects the extra, creates the presenter and calls
 * setEditMode(true). The presenter answers through the View callbacks: update fills the adapter,
 * onRefreshComplete and setLoadMoreEnable steer the refresh widget, and setDelContent and
 * showTipView set the title bar text and the tip. Pull gestures, the tip and add/delete buttons
 * and CameraListRefreshEvent all call back into the presenter.
 */
package com.ys7.enterprise.setting.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.event.CameraListRefreshEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.IPullToRefresh;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.LoadingLayout;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshBase;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshFooter;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshHeader;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.setting.ui.adapter.CameraListAdapter;
import com.ys7.enterprise.setting.ui.contract.CameraListContract;
import com.ys7.enterprise.setting.ui.presenter.CameraListPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/setting/CameraListActivity")
public class CameraListActivity extends YsBaseActivity implements CameraListContract.View{
    /**
     * Assigned only in setPresenter; every click, refresh and event handler dereferences it, so it
     * has to be set during initData before any of them fire.
     */
    private CameraListContract.Presenter presenter;
    /**
     * Filled from the route extra by ARouter inject in initData, then passed to the presenter and
     * to the delete page.
     */
    @Autowired(name = "DEVICE_SERIAL")
    String mDeviceSerial;
    @BindView(R2.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.tvDelete)
    TextView tvDelete;
    @BindView(R2.id.tvAdd)
    TextView tvAdd;
    @BindView(R2.id.llTip)
    View llTip;
    /**
     * Created in setupRefreshView, so update relies on initView having run first.
     */
    private CameraListAdapter adapter;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_camera_list_page;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setupRefreshView();
        // The title bar's right action opens the delete list for the same serial; its text comes
        // from setDelContent.
        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/setting/CameraDelListActivity")
                        .withString("DEVICE_SERIAL", mDeviceSerial)
                        .navigation();
            }
        });
    }

    @Override
    protected void initData() {
        // Injection has to come first so the presenter receives the extra rather than null.
        ARouter.getInstance().inject(this);
        // The presenter registers itself through setPresenter
        new CameraListPresenter(this, mDeviceSerial);
        presenter.setEditMode(true);
    }

    @Override
    public void setDelContent(String count) {
        titleBar.setNavRight(count);
    }

    @Override
    public void onRefreshComplete() {
        pullToRefreshRecyclerView.onRefreshComplete();
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        pullToRefreshRecyclerView.setFooterRefreshEnabled(enable);
    }

    /**
     * One handler for three buttons, chosen by view id; any other id does nothing.
     */
    @OnClick({R2.id.tvDelete, R2.id.tvAdd, R2.id.btnTipClose})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tvDelete) {
            presenter.openDeleteCameras();
        } else if (id == R.id.tvAdd) {
            presenter.openAddCameras();
        } else if (id == R.id.btnTipClose) {
            presenter.closeTip();
        }
    }

    @Override
    public void showTipView(boolean visible) {
        llTip.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A CameraListRefreshEvent repeats the setEditMode(true) call from initData on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CameraListRefreshEvent refreshEvent) {
        presenter.setEditMode(true);
    }

    @Override
    public void update(List<DeviceBean> beans) {
        adapter.update(beans);
    }

    private void setupRefreshView() {
        // The widget asks this creator for its loading views: refreshing true yields the header,
        // false the footer.
        pullToRefreshRecyclerView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean refreshing, PullToRefreshBase.Orientation orientation) {
                if (refreshing) {
                    return new PullToRefreshHeader(CameraListActivity.this);
                }
                return new PullToRefreshFooter(CameraListActivity.this);
            }
        });
        // 设置刷新的模式：顶部下拉刷新，底部上拉加载
        pullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView, boolean pullDownToRefresh) {
                // Forwards the widget's direction flag unchanged; true is also the value initData
                // and the refresh event pass.
                presenter.setEditMode(pullDownToRefresh);
            }
        });
        RecyclerView recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        // Two spans with the default one span per item, so even positions form the left column and
        // odd ones the right.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter = new CameraListAdapter(this));
        // dp2px keeps spacing density independent; padding / 2 is integer division, so an odd
        // pixel count loses one pixel between columns.
        final int padding = ViewUtil.dp2px(this, 10.0F);
        // Two-column grid spacing: full padding on outer edges, half padding between columns
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Example with padding 30px: position 0 gets left 30, top 30, right 15, bottom 30;
                // position 3 gets 15, 0, 30, 30. Only the first row gets top padding because each
                // row's bottom padding separates it from the next, and the two inner halves add up
                // to a full padding between columns. A position of -1 gives -1 % 2 == -1 in Java,
                // so it takes the last branch.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.set(padding, padding, padding / 2, padding);
                } else if (position == 1) {
                    outRect.set(padding / 2, padding, padding, padding);
                } else if (position % 2 == 1) {
                    outRect.set(padding / 2, 0, padding, padding);
                } else {
                    outRect.set(padding, 0, padding / 2, padding);
                }
            }
        });
    }

    @Override
    public void setPresenter(CameraListContract.Presenter presenter) {
        this.presenter = presenter;
    }
    @Override
    protected boolean registerEventBus() {
        return true;
    }
}
