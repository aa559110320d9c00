/*
 * Shows one camera's cloud recordings as a grid with date and hour header rows, and lets the user
 * jump to a day and time through a calendar popup. initData reads the launch arguments, creates
 * the presenter, shows any list cached in CloudVideoDataHolder under the device serial, and then
 * asks for the days that have recordings. The presenter answers through the View methods: lists go
 * to updateVideoList, the day list is kept for marking the calendar, and onRefreshComplete ends a
 * pull.
 */
package com.ys7.enterprise.video.ui.cloudvideo;

import android.content.Context;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.IPullToRefresh;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.LoadingLayout;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshBase;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshHeader;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ys7.enterprise.http.response.opensdk.CloudsVideoDay;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.tools.DateTimeUtil;
import com.ys7.enterprise.video.ui.VideoBaseActivity;
import com.ys7.enterprise.video.ui.widget.CalendarPopupWindow;
import com.ys7.enterprise.video.util.EZDateFormat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Route(path = "/video/CloudVideoListActivity")
public class CloudVideoListActivity extends VideoBaseActivity implements CloudVideoListContract.View {

    private CloudVideoListContract.Presenter presenter;
    private CalendarPopupWindow calendarPopup;
    /**
     * Starts as today and changes only when a day is picked in the popup. The popup opens on this
     * day, and a pull-to-refresh reloads from it.
     */
    private Date selectedDate = new Date();
    private List<CloudsVideoDay> cloudsVideoDays;//可播放的日期列表

    @BindView(R.id.ptrRecyclerView)
    PullToRefreshRecyclerView ptrRecyclerView;
    @BindView(R.id.tvEmptyView)
    TextView tvEmptyView;
    RecyclerView recyclerView;
    CloudVideoListAdapter adapter;


    @Autowired(name = "CAMERA_NO", required = true)
    int cameraNo;
    @Autowired(name = "DEVICE_SERIAL", required = true)
    String deviceSerial;
    @Autowired(name = "VALIDATE_CODE", required = true)
    String verifyCode;
    @Autowired(name = "CAMERA_NAME", required = true)
    String cameraName;
    @Autowired(name = "IS_TYPE")
    int mType;
    @Autowired(name = "CHECK_REPORT_PIC_LIST")
    ArrayList<String> listPics;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_cloud_video_list;
    }

    @Override
    protected void initData() {
        // Must come first, because the presenter setup and the cache lookups below read the
        // injected fields.
        ARouter.getInstance().inject(this);
        // The new presenter is not kept here. The lines below use this.presenter, so they depend
        // on the constructor having passed the instance to setPresenter.
        new CloudVideoListPresenter(this)
                .setDeviceInfo(deviceSerial, cameraNo, verifyCode, cameraName);
        // Either list may be null if it was never cached or has been collected. A null list shows
        // the empty view.
        List<CloudVideoBean> videoList = CloudVideoDataHolder.getInstance().getList(deviceSerial);
        List<CloudVideoBean> orgList = CloudVideoDataHolder.getInstance().getOrgList(deviceSerial);
        this.presenter.setVideoList(videoList);
        this.presenter.setOriginalVideoList(orgList);
        updateVideoList(videoList);
        // The day list arrives later through setCloudsVideoDays. Until then, markCloudDays marks
        // nothing.
        presenter.getCloudsVideoDays(cameraNo, deviceSerial);
    }

    @Override
    protected void initView() {
        // updateVideoList in initData uses the adapter created by setupRecyclerView, so this
        // method has to run before initData.
        ButterKnife.bind(this);
        setupRecyclerView();
    }

    @OnClick(R.id.ivBack)
    public void onClick() {
        // Builds a new popup on each tap, opened at selectedDate.
        calendarPopup = new CalendarPopupWindow(this, getWindow().getDecorView(), selectedDate, false, mType);
        calendarPopup.setOnCalendarSelectDayClickListener(new CalendarPopupWindow.OnCalendarSelectDayClickListener() {
            @Override
            public void onCalendarSelectDayClick(PopupWindow popupWindow, Date date, int hour, int minute) {
                selectedDate = date;//选择的日期
                popupWindow.dismiss();
                Calendar calendar = DateTimeUtil.toCalendar(date);
                // The picked hour and minute replace the time of day on the chosen date.
                // Recordings are then loaded from that moment, with progress shown.
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                presenter.loadVideosByTime(calendar, true, listPics);
            }
        });
        calendarPopup.setOnDisplayedMonthChangeListener(new CalendarPopupWindow.OnDisplayedMonthChange() {
            @Override
            public void onMonthDisplayed(Date date) {
                markCloudDays(date);
            }
        });
        // Marks the first month right away. Months shown later are marked through the listener
        // above.
        markCloudDays(selectedDate);
    }

    @Override
    public void onRefreshComplete() {
        ptrRecyclerView.onRefreshComplete();
    }

    @Override
    public void setCloudsVideoDays(List<CloudsVideoDay> cloudsVideoDays) {
        this.cloudsVideoDays = cloudsVideoDays;
    }

    @Override
    public void updateVideoList(List<CloudVideoBean> items) {
        if (null == items || items.size() == 0) {
            tvEmptyView.setVisibility(android.view.View.VISIBLE);
        } else {
            tvEmptyView.setVisibility(android.view.View.GONE);
        }
        adapter.setItems(items);
    }

    @Override
    public void setPresenter(CloudVideoListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 将可播放的日期在日历控件上标记出来
     * @param displayDate  当前显示月份的日期
     */
    private void markCloudDays(Date displayDate) {
        if (cloudsVideoDays != null && cloudsVideoDays.size() > 0) {
            Set<Integer> cloudDaySet = new HashSet<>();
            for (CloudsVideoDay cvd : cloudsVideoDays) {
                // Only days flagged with cloudStorage 1 that fall in the displayed year and month
                // are marked, stored as day-of-month numbers. For example, a day on the 5th of the
                // shown month adds 5, while the 5th of the next month adds nothing.
                if (cvd.cloudStorage == 1) {
                    Calendar dayCal = Calendar.getInstance();
                    dayCal.setTime(EZDateFormat.parse("yyyy-MM-dd", cvd.day));
                    int day = dayCal.get(Calendar.DAY_OF_MONTH);
                    Calendar temp = Calendar.getInstance();
                    temp.setTime(displayDate);
                    if(dayCal.get(Calendar.YEAR) == temp.get(Calendar.YEAR)
                            && dayCal.get(Calendar.MONTH) == temp.get(Calendar.MONTH)){
                        cloudDaySet.add(day);
                    }
                }
            }
            calendarPopup.markSchemeDates(cloudDaySet, displayDate);
        }
    }

    private void setupRecyclerView() {
        ptrRecyclerView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean headerOrFooter, PullToRefreshBase.Orientation orientation) {
                // Only the header gets a loading layout, matching the pull-from-start mode set
                // below.
                if (headerOrFooter) {
                    return new PullToRefreshHeader(CloudVideoListActivity.this);
                }
                return null;
            }
        });
        ptrRecyclerView.setMode(IPullToRefresh.Mode.PULL_FROM_START);
        ptrRecyclerView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase, boolean fromHeader) {
                // Reloads without progress, from selectedDate as it is stored. selectedDate keeps
                // the picked date but not the hour and minute that were applied to it.
                Calendar calendar = DateTimeUtil.toCalendar(selectedDate);
                presenter.loadVideosByTime(calendar, false, listPics);
            }
        });
        recyclerView = ptrRecyclerView.getRefreshableView();
        adapter = new CloudVideoListAdapter(this, new CloudVideoListAdapter.OnFileClickedListener() {
            @Override
            public void onFileClicked(CloudVideoBean cloudVideoBean) {
                presenter.playVideo(cloudVideoBean, listPics);
            }
        });
        recyclerView.setAdapter(adapter);
        // The grid has three columns. File rows take one span each and every other row spans all
        // three, so date, 9:00 and four files give two full-width rows, then a row of three files
        // and a row of one. The lookup reads presenter.getData(), so that list must match the
        // adapter's items position for position.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return presenter.getData().get(position).type == CloudVideoBean.TYPE_FILE ? 1 : 3;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
    }
}
