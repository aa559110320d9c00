/*
 * Shows the message list as a pull-to-refresh RecyclerView with a floating day banner, date and
 * type filter popups, an edit mode with a bottom action bar, and loading, retry, empty and
 * notification-hint states. It is the view half of MessageBs1Contract. Taps, pulls, filter
 * choices, adapter callbacks and EventBus events go to the presenter, which answers through the
 * overridden view methods. initView binds the views and builds the adapter, and initData creates
 * the presenter and starts the first load. The tag on ivRetryLoading tells the retry handler
 * whether a load is running, and firstVisiblePosition carries the banner's last top row between
 * scroll callbacks.
 */
package com.ys7.enterprise.message.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ys7.enterprise.core.event.MessageDecryptEvent;
import com.ys7.enterprise.core.event.MessagePushEvent;
import com.ys7.enterprise.core.ui.YsBaseFragment;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.listener.OnDoubleClickListener;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.IPullToRefresh;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.LoadingLayout;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshBase;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshFooter;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshHeader;
import com.ys7.enterprise.core.ui.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.http.response.app.MessageBs1DateBean;
import com.ys7.enterprise.message.ui.YsMessageListActivity;
import com.ys7.enterprise.message.ui.adapter.MessageBs1ListAdapter;
import com.ys7.enterprise.message.ui.contract.MessageBs1Contract;
import com.ys7.enterprise.message.ui.listener.OnMessageStatusChangedListener;
import com.ys7.enterprise.message.ui.presenter.MessageBs1Presenter;
import com.ys7.enterprise.message.ui.widget.MessageFilterDateWindow;
import com.ys7.enterprise.message.ui.widget.MessageFilterTypeWindow;
import com.ys7.enterprise.model.TagDetailBean;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.monitor.R2;
import com.ys7.enterprise.tools.DateTimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息模块相关界面
 */
public class YsMessageBs1Fragment extends YsBaseFragment implements MessageBs1Contract.View,
        MessageFilterDateWindow.OnDateSelectedListener,
        MessageFilterTypeWindow.OnTypeSelectedListener {
    public static final String TAG = YsMessageBs1Fragment.class.getSimpleName();

    /**
     * rv内容
     */
    @BindView(R2.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    /**
     * 筛选区域
     */
    @BindView(R.id.llFilter)
    LinearLayout llFilter;

    /**
     * 日期筛选
     */
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.ivDateArrow)
    TextView ivDateArrow;
    @BindView(R.id.cbxDate)
    TextView cbxDate;

    /**
     * 类型筛选
     */
    @BindView(R.id.cbxAlarmType)
    TextView cbxAlarmType;
    @BindView(R.id.ivTypeArrow)
    TextView ivTypeArrow;
    @BindView(R.id.llAlarmType)
    LinearLayout llAlarmType;

    /**
     * 按钮区域
     */
    @BindView(R.id.btnEdit)
    Button btnEdit;
    @BindView(R.id.btnSelectAll)
    Button btnSelectAll;
    @BindView(R.id.tvMessageTime)
    TextView tvMessageTime;
    @BindView(R.id.tvMessageTimeWeekday)
    TextView tvMessageTimeWeekday;
    @BindView(R.id.rlTitleContent)
    View rlTitleContent;

    @BindView(R.id.llRetryLoading)
    LinearLayout llRetryLoading;

    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;

    @BindView(R.id.llPushTip)
    LinearLayout llPushTip;
    @BindView(R.id.tvPushTip)
    TextView tvPushTip;

    @BindView(R.id.tvTittle)
    TextView tvTittle;

    /**
     * 分隔
     */
    @BindView(R.id.viewLine)
    View viewLine;

    /**
     * 标记-当前日期位置
     */
    @BindView(R.id.viewDate)
    View viewDate;

    @BindView(R.id.ivRetryLoading)
    ImageView ivRetryLoading;

    @BindView(R.id.tvRetryLoading)
    TextView tvRetryLoading;

    /**
     * Assigned only in setPresenter. Every user action, list callback and event below goes through
     * it, so it must be set before initData calls loadMessages.
     */
    private MessageBs1Contract.Presenter presenter;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private BottomViewHolder bottomViewHolder;
    private View bottomOverlayView;
    private MessageFilterDateWindow dateFilterWindow;
    private MessageFilterTypeWindow typeFilterWindow;
    private MessageBs1ListAdapter messageAdapter;

    /**
     * The adapter position that was first visible at the previous scroll callback. It starts at
     * -1, which matches no real position, so the first scroll always resets the banner and its
     * time.
     */
    private int firstVisiblePosition = -1;
    /**
     * Filled in initData and indexed by Calendar.DAY_OF_WEEK minus one in showLatestTime, so it
     * needs seven entries in Sunday-first order.
     */
    private String[] weekdayNames = null;

    /**
     * Enables or disables both filter rows and their labels together. showEditBar uses it to lock
     * filtering while messages are being selected.
     */
    private void setFilterEnabled(boolean enabled) {
        ivTypeArrow.setEnabled(enabled);
        cbxAlarmType.setEnabled(enabled);
        ivDateArrow.setEnabled(enabled);
        cbxDate.setEnabled(enabled);
        llAlarmType.setEnabled(enabled);
        llDate.setEnabled(enabled);
    }

    private void setAlarmTypeSelected(boolean selected) {
        ivTypeArrow.setSelected(selected);
        cbxAlarmType.setSelected(selected);
    }

    /**
     * The hint row is shown only when visible is true, and the text's selected flag follows the
     * same value.
     */
    private void setPushTipVisible(boolean visible) {
        llPushTip.setVisibility(visible ? View.VISIBLE : View.GONE);
        tvPushTip.setSelected(visible);
    }

    /**
     * Decides where the action bar lives. For any host other than YsMessageListActivity, the bar
     * is inflated and laid over the bottom of the activity's content frame. Inside
     * YsMessageListActivity the first branch is skipped, bottomViewHolder is still null, and the
     * holder is bound to the fragment's own layout instead.
     */
    private void initBottomView() {
        if (!(getActivity() instanceof YsMessageListActivity)) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.ys_layout_message_bottom, null);
            bottomViewHolder = new BottomViewHolder(view);
            //在Activity最外层添加BottomView
            FrameLayout frameLayout = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            // addView gives the view layout params from the frame, so lp below is edited in place
            // to a full-width, 48 dp bar at the bottom. onDestroyView removes this view again
            // through bottomOverlayView.
            frameLayout.addView(view);
            bottomOverlayView = view;
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
            if (lp != null) {
                lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                lp.height = ViewUtil.dp2px(getActivity(), 48F);
                lp.gravity = Gravity.BOTTOM;
            }
        }
        if (bottomViewHolder == null) {
            bottomViewHolder = new BottomViewHolder(getView());
        }
    }

    private void initRecyclerView() {
        // headerOrFooter true yields the top refresh header, and false yields the bottom load-more
        // footer.
        pullToRefreshRecyclerView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean headerOrFooter, PullToRefreshBase.Orientation orientation) {
                if (headerOrFooter) {
                    return new PullToRefreshHeader(getActivity());
                }
                return new PullToRefreshFooter(getActivity());
            }
        });
        // BOTH allows pulling at the top and at the bottom. showEditBar switches to DISABLED while
        // editing and back to BOTH afterwards.
        pullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView, boolean fromHeader) {
                // fromHeader tells the presenter whether the pull was at the top. initData,
                // refreshData and the filter callbacks pass true in the same way.
                presenter.loadMessages(fromHeader);
            }
        });
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        // Row taps and selection-count changes from the adapter are forwarded to the presenter by
        // position or count. The count also feeds the edit-mode title.
        messageAdapter = new MessageBs1ListAdapter(getActivity(), new OnMessageStatusChangedListener() {
            @Override
            public void onItemClick(int pos) {
                presenter.openItem(pos);
            }

            @Override
            public void onSelectedCountChanged(int count) {
                // The selection counter in the title is only updated in the mode reported by
                // presenter.isEditMode().
                if (presenter.isEditMode()) {
                    tvTittle.setText(String.format(getString(R.string.ys_message_title_format), count));
                }
                presenter.onSelectedCountChanged(count);
            }
        });
        recyclerView.setAdapter(messageAdapter);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Keeps the floating day banner (viewDate) in step with the row at the top of the list.
        // The banner shows that row's day and is pushed up when the next day begins right below
        // it.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // The banner is only maintained for a list with items and no date filter.
                // Otherwise the method returns before touching it.
                if (presenter.getSelectedDate() != null
                        || messageAdapter.getItemCount() <= 0) {
                    return;
                }
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                String topDate = presenter.getDay(firstVisibleItemPosition);
                String currentDate = presenter.getFollowingDay(firstVisibleItemPosition);
                // A null day for the top row hides the banner.
                setDateBannerVisible(topDate != null);
                // Only a change of top row resets the banner's offset and switches its text to
                // that row's message time. Smaller scrolls within the same row skip this work.
                if (firstVisiblePosition != firstVisibleItemPosition) {
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) viewDate.getLayoutParams();
                    lp.topMargin = 0;
                    viewDate.setLayoutParams(lp);
                    showLatestTime(presenter.getMessageTime(firstVisibleItemPosition));
                }

                firstVisiblePosition = firstVisibleItemPosition;
                // When the top row and the following one fall on different days, the banner is
                // pushed up as that row scrolls away. Example: with a 40 px banner and the first
                // child's bottom at 25 px, topMargin becomes -15 and the banner sits 15 px higher.
                // Once the bottom is at 40 px or more, the margin is set back to 0.
                if (!TextUtils.equals(topDate, currentDate)) {
                    View firstItem = layoutManager.getChildAt(0);
                    if (firstItem != null) {
                        int headerHeight = viewDate.getHeight();
                        int bottom = firstItem.getBottom();
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) viewDate.getLayoutParams();
                        if (bottom < headerHeight) {
                            //滑动时隐藏了上一个时间布局
                            lp.topMargin = bottom - headerHeight;
                            viewDate.setLayoutParams(lp);
                        } else if (lp.topMargin != 0) {
                            lp.topMargin = 0;
                            viewDate.setLayoutParams(lp);
                        }
                    }
                }
            }
        });
    }

    /**
     * Edit stays disabled until showEmptyState(false) reports messages, and select-all appears
     * only in edit mode. A double tap on the title bar scrolls the list back to its first item.
     */
    private void initTitleArea() {
        btnEdit.setEnabled(false);
        btnSelectAll.setVisibility(View.GONE);
        rlTitleContent.setOnTouchListener(new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
            @Override
            public void onDoubleClick() {
                //回到顶部
                recyclerView.smoothScrollToPosition(0);
            }
        }));
    }

    /**
     * Closes the type popup first, so at most one filter popup is showing. The date popup is
     * created once, reused, and toggled below the divider line.
     */
    private void toggleDateFilter() {
        if (typeFilterWindow != null && typeFilterWindow.isShowing()) {
            typeFilterWindow.dismiss();
        }
        if (dateFilterWindow == null) {
            dateFilterWindow = new MessageFilterDateWindow(getActivity(), this);
        }
        if (dateFilterWindow.isShowing()) {
            dateFilterWindow.dismiss();
        } else {
            dateFilterWindow.showBelow(viewLine);
        }
    }

    /**
     * Works like toggleDateFilter, except that the type popup also receives the presenter's
     * currently selected date when it is shown.
     */
    private void toggleTypeFilter() {
        if (dateFilterWindow != null && dateFilterWindow.isShowing()) {
            dateFilterWindow.dismiss();
        }
        if (typeFilterWindow == null) {
            typeFilterWindow = new MessageFilterTypeWindow(getActivity(), this);
        }
        if (typeFilterWindow.isShowing()) {
            typeFilterWindow.dismiss();
        } else {
            typeFilterWindow.showBelow(viewLine, presenter.getSelectedDate());
        }
    }

    @Override
    public void setFilterBarVisible(boolean visible) {
        if (visible) {
            llFilter.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            llFilter.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
    }

    /**
     * Only the labels change. With a selection the buttons read as acting on the chosen messages,
     * and without one as acting on all. BottomViewHolder's click handling is the same in both
     * cases.
     */
    @Override
    public void setBottomButtonsForSelection(boolean hasSelection) {
        if (hasSelection) {
            bottomViewHolder.btnBottomLeft.setText(R.string.ys_delete_txt);
            bottomViewHolder.btnBottomRight.setText(R.string.ys_flag_txt);
        } else {
            bottomViewHolder.btnBottomLeft.setText(R.string.ys_delete_all_txt);
            bottomViewHolder.btnBottomRight.setText(R.string.ys_flag_all_txt);
        }
    }

    @Override
    public void setListVisible(boolean visible) {
        pullToRefreshRecyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The presenter field is used right after construction, so it must have been set through
     * setPresenter by then. The weekday names are loaded before any banner time can be shown, and
     * the spinner is shown before the first load from the top.
     */
    @Override
    protected void initData() {
        new MessageBs1Presenter(this);
        weekdayNames = getActivity().getResources().getStringArray(R.array.ys_weekdays_xq);
        showLoading();
        presenter.loadMessages(true);
    }

    @Override
    protected void initView() {
        // The fragment's views are bound first because each helper below reads them.
        // initRecyclerView also creates messageAdapter, which later callbacks rely on.
        ButterKnife.bind(this, getView());
        initBottomView();
        initTitleArea();
        initRecyclerView();
    }

    @Override
    public void notifyDataSetChanged() {
        messageAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.llPushTip, R.id.llRetryLoading, R.id.btnSelectAll,
            R.id.btnEdit, R.id.llDate, R.id.llAlarmType, R.id.viewBack})
    public void onClick(View view) {
        int i = view.getId();
        // Each id in the annotation has its own branch. viewBack closes the whole hosting
        // activity.
        if (i == R.id.llDate) {
            toggleDateFilter();
        } else if (i == R.id.llAlarmType) {
            toggleTypeFilter();
        } else if (i == R.id.llRetryLoading) {
            // Tag 1 is set by showLoading and cleared by showLoadFailed, so taps while a load is
            // running are ignored.
            if (ivRetryLoading.getVisibility() == View.VISIBLE
                    && ivRetryLoading.getTag() == null) {
                showLoading();
                presenter.loadMessages(true);
            }
        } else if (i == R.id.llPushTip) {
            // The hint row is only visible while notifications are off, so this opens the place
            // where the user can turn them on. onResume then re-checks the setting.
            presenter.openNotificationSettings();
        } else if (i == R.id.btnSelectAll) {
            //全选/取消
            presenter.setAllSelected(!btnSelectAll.isSelected());
        } else if (i == R.id.btnEdit) {
            presenter.toggleEditMode();
        } else if (i == R.id.viewBack) {
            getActivity().finish();
        }
    }

    /**
     * Menu item id 1 removes the message whose position is carried as the item's group id. Id 2
     * enters edit mode by simulating a tap on the edit button, which runs through onClick. The
     * superclass result is returned for every id.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                presenter.removeItem(item.getGroupId());
                break;
            case 2:
                btnEdit.performClick();
                break;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps this fragment from registering twice, which EventBus
        // rejects with an exception. The registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Takes the overlay bar added by initBottomView out of the activity's content frame,
        // otherwise it would stay on screen after this fragment's view is gone. The field is null
        // when the host is YsMessageListActivity.
        if (bottomOverlayView != null && bottomOverlayView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bottomOverlayView.getParent()).removeView(bottomOverlayView);
        }
        bottomOverlayView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The presenter receives every show or hide of this fragment and decides how to react.
        presenter.onHiddenChanged(hidden);
    }

    /**
     * MAIN delivery lets the handler touch the adapter and views directly. The presenter updates
     * its data first, so the redraw shows the new codes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageDecryptEvent event) {
        //消息解密后刷新列表
        presenter.updateVerifyCode(event.deviceSerial, event.cameraNo, event.verifyCode);
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * Ends every loading indicator at once: the waiting dialog shown after a filter change, the
     * spinning retry icon started by showLoading, and the pull-to-refresh header or footer.
     */
    @Override
    public void onRefreshComplete() {
        dismissWaitingDialog();
        ivRetryLoading.clearAnimation();
        pullToRefreshRecyclerView.onRefreshComplete();
    }

    /**
     * The list is redrawn on every resume. The push hint shows only while the app's notifications
     * are disabled, so coming back from settings updates it.
     */
    @Override
    public void onResume() {
        super.onResume();
        messageAdapter.notifyDataSetChanged();
        //更新推送开关状态
        setPushTipVisible(!NotificationManagerCompat.from(getActivity()).areNotificationsEnabled());
    }

    /**
     * Reloads from the top without showing the retry spinner, unlike initData.
     */
    public void refreshData() {
        presenter.loadMessages(true);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_fragment_message;
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        pullToRefreshRecyclerView.setFooterRefreshEnabled(enable);
    }

    private void setDateFilterSelected(boolean selected) {
        ivDateArrow.setSelected(selected);
        cbxDate.setSelected(selected);
    }

    /**
     * Edit is only usable while there are messages. When the list is not empty, the banner is
     * shown again only if viewDate carries no tag.
     */
    @Override
    public void showEmptyState(boolean empty) {
        if (empty) {
            btnEdit.setText(R.string.ys_edit_txt);
            btnEdit.setEnabled(false);
            viewDate.setVisibility(View.GONE);
            llEmptyView.setVisibility(View.VISIBLE);
        } else {
            btnEdit.setText(R.string.ys_edit_txt);
            btnEdit.setEnabled(true);
            if (viewDate.getTag() == null) {
                viewDate.setVisibility(View.VISIBLE);
            }
            llEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Entering edit mode shows select-all and the bottom bar and locks the filters. It also
     * disables pull-to-refresh so the list stays stable while messages are selected.
     */
    @Override
    public void showEditBar(boolean editing) {
        if (editing) {
            btnEdit.setText(R.string.ys_cancel);
            // The title starts at a count of zero, and onSelectedCountChanged updates it as rows
            // are checked.
            tvTittle.setText(String.format(getString(R.string.ys_message_title_format), 0));
            btnSelectAll.setVisibility(View.VISIBLE);
            bottomViewHolder.showBottomButtons();
            btnSelectAll.setSelected(false);
            btnSelectAll.setText(R.string.ys_select_all_txt);
            setFilterEnabled(false);
            setAlarmTypeSelected(false);
            setDateFilterSelected(false);
            pullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.DISABLED);
        } else {
            btnEdit.setText(R.string.ys_edit_txt);
            tvTittle.setText(R.string.ys_message_title);
            btnSelectAll.setVisibility(View.GONE);
            bottomViewHolder.hideBottomButtons();
            setFilterEnabled(true);
            // Leaving edit mode restores the filter highlights from the presenter's state instead
            // of leaving them cleared.
            setAlarmTypeSelected(presenter.isTypeFiltered());
            setDateFilterSelected(presenter.isDateFiltered());
            pullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.BOTH);
        }
    }

    @Override
    public void setSelectAllChecked(boolean isAllChecked) {
        // The selected flag doubles as the toggle state: onClick passes its negation to
        // setAllSelected.
        btnSelectAll.setSelected(isAllChecked);
        btnSelectAll.setText(isAllChecked ?
                R.string.ys_cancel_select_all_txt : R.string.ys_select_all_txt);
    }

    @Override
    public void setPresenter(MessageBs1Contract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessagePushEvent event) {
        // The presenter decides where the pushed message goes and reports back, for example
        // through notifyItemInserted.
        presenter.onMessagePushed(event.messageDateBean);
    }

    @Override
    public void showDateList(List<MessageBs1DateBean> itemList) {
        messageAdapter.setItems(itemList, presenter.isEditMode());
    }

    /**
     * Today shows a fixed text and an empty weekday. Any other day shows month and day without
     * leading zeros plus the weekday in parentheses. Example: March 5 gives "3月5日", and a
     * Wednesday has DAY_OF_WEEK 4, which picks index 3 of weekdayNames.
     */
    @Override
    public void showLatestTime(long timeMillis) {
        //显示Banner栏的日期文字
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        if (DateTimeUtil.isSameDay(calendar, Calendar.getInstance())) {
            tvMessageTime.setText(R.string.ys_message_today_tip);
            tvMessageTimeWeekday.setText("");
        } else {
            tvMessageTime.setText(DateTimeUtil.formatMillis(timeMillis, "M月d日"));
            tvMessageTimeWeekday.setText("(" + weekdayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1] + ")");
        }
    }

    @Override
    public void finish() {
    }

    @Override
    public void dismissProgress() {
        // Hides the whole retry row; the icon's tag and animation are left as they are.
        llRetryLoading.setVisibility(View.GONE);
    }

    /**
     * Clearing the tag marks that no load is running, which lets onClick accept a retry tap again.
     * Edit stays disabled until showEmptyState(false) enables it.
     */
    @Override
    public void showLoadFailed() {
        btnEdit.setEnabled(false);
        ivRetryLoading.setTag(null);
        tvRetryLoading.setText(R.string.ys_message_load_retry);
        ivRetryLoading.setImageResource(R.drawable.ys_icon_message_retry);
        llRetryLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Tag 1 marks a load in progress. This method never changes the retry row's visibility,
        // and onRefreshComplete stops the animation.
        ivRetryLoading.setTag(1);
        tvRetryLoading.setText(R.string.ys_message_loading);
        ivRetryLoading.setImageResource(R.drawable.ys_icon_message_loading);
        Animation loadingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.ys_anim_retry_loading);
        if (loadingAnim != null) {
            loadingAnim.setInterpolator(new LinearInterpolator());
            ivRetryLoading.startAnimation(loadingAnim);
        }
    }

    @Override
    public void setDateBannerVisible(boolean visible) {
        viewDate.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void notifyItemInserted(int updatePosition) {
        // The view scrolls to the top only when the new row is at position 0, so a newly pushed
        // message becomes visible. Insertions further down keep the current scroll position.
        messageAdapter.notifyItemInserted(updatePosition);
        if (updatePosition == 0) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onDateSelected(String date, String title, boolean confirmed) {
        // confirmed drives the highlight, and title becomes the label. The list then reloads from
        // the top behind a waiting dialog, which onRefreshComplete dismisses.
        ivDateArrow.setSelected(confirmed);
        cbxDate.setSelected(confirmed);
        cbxDate.setText(title);
        presenter.setDateFilter(date);
        showWaitingDialog(null);
        presenter.loadMessages(true);
    }

    @Override
    public void onTypeSelected(Integer tagId, String title, ArrayList<TagDetailBean> typeBeaens, boolean isChange) {
        // isChange drives the highlight as confirmed does for dates. The presenter stores tagId
        // and reloads from the top in the same way.
        ivTypeArrow.setSelected(isChange);
        cbxAlarmType.setSelected(isChange);
        cbxAlarmType.setText(title);
        //更新选中类型数据
        presenter.setTypeFilter(tagId);
        showWaitingDialog(null);
        presenter.loadMessages(true);
    }

    /**
     * Holds the action bar, either the activity overlay or the bar inside the fragment layout, and
     * slides it in and out. As an inner class, its click handling can reach the fragment's
     * presenter and activity.
     */
    class BottomViewHolder {

        /**
         * 底部按钮
         */
        @BindView(R.id.btnBottomLeft)
        Button btnBottomLeft;
        @BindView(R.id.btnBottomRight)
        Button btnBottomRight;
        @BindView(R.id.llBottomButtons)
        LinearLayout llBottomButtons;

        BottomViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        void hideBottomButtons() {
            // Slides the bar down by its own measured height over 600 ms and sets it GONE when the
            // slide ends, so it stops taking touches.
            ObjectAnimator animator = ObjectAnimator.ofFloat(llBottomButtons, "translationY", 0, llBottomButtons.getMeasuredHeight());
            animator.setDuration(600L);
            animator.start();
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    llBottomButtons.setVisibility(View.GONE);
                }
            });
        }

        void showBottomButtons() {
            // The bar is made VISIBLE before animating so the upward slide, from its measured
            // height to 0, can be seen. If it has never been measured the height is 0 and it
            // appears without sliding.
            llBottomButtons.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(llBottomButtons, "translationY", llBottomButtons.getMeasuredHeight(), 0);
            animator.setDuration(600L);
            animator.start();
        }

        @OnClick({R.id.btnBottomLeft, R.id.btnBottomRight, R.id.llBottomButtons})
        public void onClick(View view) {
            int i = view.getId();
            // Delete asks for confirmation first, and only the positive button calls
            // deleteMessages. Mark-read acts at once. Taps on llBottomButtons match no branch, but
            // the listener makes the bar clickable, so the bar takes those taps itself.
            if (i == R.id.btnBottomLeft) {
                EZDialog.Builder builder = new EZDialog.Builder(getActivity());
                builder.setMessage(R.string.ys_confirm_delete_message)
                        .setNegativeButton(getActivity().getResources().getString(R.string.ys_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(getString(R.string.ys_delete_txt), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.deleteMessages();
                            }
                        }).create().show();
            } else if (i == R.id.btnBottomRight) {
                presenter.markMessagesRead();
            }
        }
    }
}
