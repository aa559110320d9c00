/*
 * Shows a message list with pull-to-refresh at both ends, date and type filter popups, a date
 * banner that sticks to the top of the list, and an edit mode whose bottom bar deletes messages or
 * marks them read. The fragment is the view side of MessageContract. User actions, scroll
 * positions and EventBus events go to the presenter, and the presenter calls back the show and set
 * methods here to change what is on screen. Almost every callback uses the presenter field, so
 * setPresenter must have run before the list, buttons or events can fire.
 */
package com.ys7.enterprise.message.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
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
import com.ys7.enterprise.core.util.AndroidUtil;
import com.ys7.enterprise.http.response.app.MessageDateBean;
import com.ys7.enterprise.message.ui.YsMessageListActivity;
import com.ys7.enterprise.message.ui.adapter.MessageListAdapter;
import com.ys7.enterprise.message.ui.contract.MessageContract;
import com.ys7.enterprise.message.ui.listener.OnMessageStatusChangedListener;
import com.ys7.enterprise.message.ui.presenter.MessagePresenter;
import com.ys7.enterprise.message.ui.widget.MessageFilterDateWindow;
import com.ys7.enterprise.message.ui.widget.MessageFilterTypeWindow;
import com.ys7.enterprise.model.TagDetailBean;
import com.ys7.enterprise.monitor.R;
import com.ys7.enterprise.tools.DateTimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息界面
 */
public class YsMessageFragment extends YsBaseFragment implements MessageContract.View, MessageFilterDateWindow.OnDateSelectedListener, MessageFilterTypeWindow.OnTypeSelectedListener {
    public static final String TAG = YsMessageFragment.class.getSimpleName();

    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.ivTypeArrow)
    TextView ivTypeArrow;
    @BindView(R.id.cbxAlarmType)
    TextView cbxAlarmType;
    @BindView(R.id.ivDateArrow)
    TextView ivDateArrow;
    @BindView(R.id.cbxDate)
    TextView cbxDate;
    @BindView(R.id.llAlarmType)
    LinearLayout llAlarmType;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.viewLine)
    View viewLine;

    @BindView(R.id.viewDate)
    View viewDate;
    @BindView(R.id.tvMessageTime)
    TextView tvMessageTime;
    @BindView(R.id.tvMessageTimeWeekday)
    TextView tvMessageTimeWeekday;

    @BindView(R.id.pullToRefreshRecyclerView)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    /**
     * Set in initRecyclerView. The scroll listener reads visible positions from layoutManager, and
     * presenter callbacks reach the list through adapter.
     */
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private MessageListAdapter adapter;
    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;

    @BindView(R.id.tvTittle)
    TextView tvTittle;
    @BindView(R.id.rlTitleContent)
    View rlTitleContent;

    @BindView(R.id.llPushTip)
    LinearLayout llPushTip;
    @BindView(R.id.tvPushTip)
    TextView tvPushTip;

    @BindView(R.id.llRetryLoading)
    LinearLayout llRetryLoading;
    @BindView(R.id.ivRetryLoading)
    ImageView ivRetryLoading;
    @BindView(R.id.tvRetryLoading)
    TextView tvRetryLoading;

    @BindView(R.id.btnSelectAll)
    Button btnSelectAll;
    @BindView(R.id.btnEdit)
    Button btnEdit;

    /**
     * Each popup is created on its first toggle and then reused. Opening one dismisses the other,
     * so at most one is showing at a time.
     */
    private MessageFilterDateWindow dateWindow;
    private MessageFilterTypeWindow typeWindow;

    private MessageContract.Presenter presenter;

    /**
     * Starts at -1, which matches no real position, so the first scroll event always resets the
     * banner margin and refreshes its time text.
     */
    private int lastFirstVisiblePosition = -1;
    /**
     * Stays null until initData loads it. showLatestTime indexes into it, so it must be loaded
     * before a time from a day other than today is shown.
     */
    private String[] weekdayNames = null;

    /**
     * Either bound to a bar inflated into the activity's content frame or to views inside this
     * fragment's own layout, depending on the host activity.
     */
    private BottomViewHolder bottomViewHolder;
    /**
     * Keeps the last inflated bar so a later call to initBottomView can detach it before adding a
     * new one, instead of stacking bars in the content frame.
     */
    private View bottomRootView;

    /**
     * Called with false while edit mode is on, so the filter popups cannot be opened until edit
     * mode ends.
     */
    private void setFilterEnabled(boolean enabled) {
        ivTypeArrow.setEnabled(enabled);
        cbxAlarmType.setEnabled(enabled);

        ivDateArrow.setEnabled(enabled);
        cbxDate.setEnabled(enabled);

        llAlarmType.setEnabled(enabled);
        llDate.setEnabled(enabled);
    }

    private void setTypeSelected(boolean selected) {
        ivTypeArrow.setSelected(selected);
        cbxAlarmType.setSelected(selected);
    }

    /**
     * The tip text's selected state follows its visibility, so it is only marked selected while
     * the tip is shown.
     */
    private void setPushTipVisible(boolean visible) {
        llPushTip.setVisibility(visible ? View.VISIBLE : View.GONE);
        tvPushTip.setSelected(visible);
    }

    /**
     * 初始化底部编辑栏
     * Initializes the bottom bar view.
     */
    private void initBottomView() {
        // Cleared first so the fallback at the end can tell whether a separate bar was created on
        // this pass.
        bottomViewHolder = null;
        // Outside YsMessageListActivity the bar is inflated separately and overlaid on the bottom
        // of the activity's content frame. Inside it, the bar is looked up in the fragment's own
        // view instead.
        if (!(getActivity() instanceof YsMessageListActivity)) {
            View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.ys_layout_message_bottom, null);
            if (bottomRootView != null && bottomRootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) bottomRootView.getParent()).removeView(bottomRootView);
            }
            bottomRootView = rootView;
            bottomViewHolder = new BottomViewHolder(rootView);
            // The bar is added to the window's content FrameLayout rather than to the fragment, so
            // it sits above the activity's whole content.
            FrameLayout rootContent = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            rootContent.addView(rootView);
            // The params created by addView are changed in place to a full-width bar 48dp high,
            // pinned to the bottom by gravity.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            if (lp != null) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewUtil.dp2px(getActivity(), 48.0F);
                lp.gravity = Gravity.BOTTOM;
            }
        }
        //如果已经找到bottomBar，就不再寻找
        //If bottomBar is found here, do not bother to search again.
        if (null != bottomViewHolder) {
            return;
        }
        // Reached only when no separate bar was inflated. The holder then binds to the bottom-bar
        // views inside the fragment's own layout.
        bottomViewHolder = new BottomViewHolder(getView());
    }

    private void initRecyclerView() {
        // The creator's flag picks the view: true builds the header shown when pulling down, false
        // builds the footer shown when pulling up.
        pullToRefreshRecyclerView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean headerOrFooter, PullToRefreshBase.Orientation orientation) {
                if (headerOrFooter) {
                    return new PullToRefreshHeader(getActivity());
                }
                return new PullToRefreshFooter(getActivity());
            }
        });
        // BOTH allows refresh from the header and load-more from the footer. showEditBar switches
        // this to DISABLED during edit mode and back afterwards.
        pullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.BOTH);
        pullToRefreshRecyclerView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView, boolean headerOrFooter) {
                // headerOrFooter is true for a pull from the header and false for the footer. The
                // same flag drives loadMessages, and reloadData and the filters always pass true.
                presenter.loadMessages(headerOrFooter);
            }
        });
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        // Item clicks and selection-count changes go straight to the presenter. The title counter
        // is updated here as well.
        adapter = new MessageListAdapter(getActivity(), new OnMessageStatusChangedListener() {
            @Override
            public void onItemClick(int position) {
                presenter.openItem(position);
            }

            @Override
            public void onSelectedCountChanged(int count) {
                // The count is written into the title only in edit mode, so selection changes
                // outside it leave the normal title alone.
                if (presenter.isEditMode()) {
                    tvTittle.setText(String.format(getString(R.string.ys_message_title_format), count));
                }

                presenter.onSelectedCountChanged(count);
            }
        });
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The banner logic is skipped when a date filter is set or the list is empty. With
                // a filter set, every item is from one chosen date.
                if (presenter.getSelectedDate() != null || adapter.getItemCount() <= 0) {
                    return;
                }

                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                // content is the day of the first visible item. title is the day that follows it
                // in the list. A null content hides the banner.
                String content = presenter.getDay(firstPosition);
                String title = presenter.getFollowingDay(firstPosition);
                setDateBannerVisible(content != null);
                // When a new item reaches the top, any push-up offset left from the previous item
                // is cleared and the banner shows that item's time.
                if (lastFirstVisiblePosition != firstPosition) {
                    ((ViewGroup.MarginLayoutParams) viewDate.getLayoutParams()).topMargin = 0;
                    viewDate.setLayoutParams(viewDate.getLayoutParams());
                    showLatestTime(presenter.getMessageTime(firstPosition));
                }
                // When the next item starts a different day, the banner is pushed up by the top
                // item's remaining height. For example, with a banner 40px high and the top item's
                // bottom at 25px, topMargin becomes -15 and the banner slides 15px up as the next
                // day arrives.
                if (!TextUtils.equals(content, title)) {
                    View itemChild = layoutManager.getChildAt(0);
                    if (itemChild != null) {
                        int height = viewDate.getHeight();
                        int bottom = itemChild.getBottom();

                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) viewDate.getLayoutParams();
                        if (bottom < height) {
                            lp.topMargin = bottom - height;
                            viewDate.setLayoutParams(lp);
                        } else if (lp.topMargin != 0) {
                            lp.topMargin = 0;
                            viewDate.setLayoutParams(lp);
                        }
                    }
                }
                // Saved so the reset above runs only once per change of top item, not on every
                // scroll pixel.
                lastFirstVisiblePosition = firstPosition;
            }
        });
    }

    private void initButtons() {
        // Edit stays disabled until showEmptyState reports a non-empty list. Select-all stays
        // hidden until showEditBar turns edit mode on.
        btnEdit.setEnabled(false);
        btnSelectAll.setVisibility(View.GONE);

        // Double-tapping the title area scrolls the list smoothly back to the newest item at
        // position 0.
        rlTitleContent.setOnTouchListener(new OnDoubleClickListener(new OnDoubleClickListener.DoubleClickCallback() {
            @Override
            public void onDoubleClick() {
                recyclerView.smoothScrollToPosition(0);
            }
        }));
    }

    @OnClick({R.id.llPushTip, R.id.llRetryLoading, R.id.btnSelectAll, R.id.btnEdit, R.id.llDate, R.id.llAlarmType, R.id.viewBack})
    public void onClick(View view) {
        if (view.getId() == R.id.llDate) {
            //切换日期列表
            //Toggles date list.
            toggleDateWindow();
        } else if (view.getId() == R.id.llAlarmType) {
            //切换类型列表
            //Toggles type list.
            toggleTypeWindow();
        } else if (view.getId() == R.id.llRetryLoading) {
            // The tag is 1 while showLoading is running and null once showLoadFailed shows the
            // retry state, so taps during a load do not start a second request.
            if (ivRetryLoading.getVisibility() == View.VISIBLE && ivRetryLoading.getTag() == null) {
                showLoading();
                presenter.loadMessages(true);
            }
        } else if (view.getId() == R.id.llPushTip) {
            // Tapping the tip, which shows only while notifications are off, hands the user to the
            // presenter to open the notification settings.
            presenter.openNotificationSettings();
        } else if (view.getId() == R.id.btnSelectAll) {
            //选中全部
            //Selects all.
            presenter.setEditMode(!btnSelectAll.isSelected());
        } else if (view.getId() == R.id.btnEdit) {
            // The same button enters and leaves edit mode. showEditBar later changes its label
            // between edit and cancel.
            presenter.toggleEditMode();
        } else if (view.getId() == R.id.viewBack) {
            getActivity().finish();
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Item id 1 deletes the entry whose position is carried in the group id. Item id 2 behaves
        // exactly like tapping the edit button. super is called in both cases and for any other
        // id.
        switch (item.getItemId()) {
            case 1:
                //删除
                //Deletes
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
        // The check avoids registering twice if onCreate runs again for the same instance.
        // Registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Lets the presenter react when the fragment is shown again or hidden, for example inside
        // a tab host.
        presenter.onHiddenChanged(hidden);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageDecryptEvent event) {
        // MAIN delivery keeps the adapter refresh on the UI thread. The presenter stores the new
        // verify code, and the full redraw lets affected items use it.
        presenter.updateVerifyCode(event.deviceSerial, event.cameraNo, event.verifyCode);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshComplete() {
        // Ends every load indicator together: the waiting dialog started by a filter change, the
        // spinning retry icon, and the pull header or footer.
        dismissWaitingDialog();
        //清动画
        ivRetryLoading.clearAnimation();
        pullToRefreshRecyclerView.onRefreshComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawn on each resume so items changed while away, such as read state, are shown fresh.
        // The notification check runs each time too, so the tip clears once the user turns
        // notifications on.
        adapter.notifyDataSetChanged();
        //判断通知是否打开
        //Checks if the notification permission is turned on.
        setPushTipVisible(!NotificationManagerCompat.from(getActivity()).areNotificationsEnabled());
    }

    public void reloadData() {
        // Always reloads from the top, the same as a header pull.
        presenter.loadMessages(true);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_fragment_message;
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        // The presenter turns the footer off when no more pages exist, so a pull-up cannot start a
        // load that has nothing to fetch.
        pullToRefreshRecyclerView.setFooterRefreshEnabled(enable);
    }

    private void setDateSelected(boolean selected) {
        ivDateArrow.setSelected(selected);
        cbxDate.setSelected(selected);
    }

    @Override
    public void showEmptyState(boolean empty) {
        if (empty) {
            // Both branches reset the label to edit, and only a non-empty list enables the button.
            btnEdit.setText(R.string.ys_edit_txt);
            btnEdit.setEnabled(false);
            viewDate.setVisibility(View.GONE);
            llEmptyView.setVisibility(View.VISIBLE);
        } else {
            btnEdit.setText(R.string.ys_edit_txt);
            btnEdit.setEnabled(true);
            // The banner comes back only while its tag is null. A non-null tag keeps it hidden
            // even when data arrives.
            if (viewDate.getTag() == null) {
                viewDate.setVisibility(View.VISIBLE);
            }
            llEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEditBar(boolean showEditBar) {
        if (showEditBar) {
            btnEdit.setText(R.string.ys_cancel);
            tvTittle.setText(String.format(getString(R.string.ys_message_title_format), 0));

            btnSelectAll.setVisibility(View.VISIBLE);
            // showBottomButtons also cancels any hide animation still running, so a quick
            // cancel-then-edit does not end with a hidden bar.
            bottomViewHolder.showBottomButtons();
            btnSelectAll.setSelected(false);
            btnSelectAll.setText(R.string.ys_select_all_txt);

            setFilterEnabled(false);
            setTypeSelected(false);
            setDateSelected(false);

            // Pulls are disabled so a refresh cannot replace the list while items are being
            // selected.
            pullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.DISABLED);
        } else {
            btnEdit.setText(R.string.ys_edit_txt);
            tvTittle.setText(R.string.ys_message_title);

            btnSelectAll.setVisibility(View.GONE);
            bottomViewHolder.hideBottomButtons();

            setFilterEnabled(true);
            // On leaving edit mode, the filter labels get back their highlight from the
            // presenter's current filters, which were cleared on entry.
            setTypeSelected(presenter.isTypeFiltered());
            setDateSelected(presenter.isDateFiltered());

            pullToRefreshRecyclerView.setMode(IPullToRefresh.Mode.BOTH);
        }
    }

    @Override
    public void setSelectAllChecked(boolean checked) {
        // The label switches between select-all and cancel-select-all. The button's own selected
        // state is what the select-all click handler reads.
        btnSelectAll.setSelected(checked);
        btnSelectAll.setText(checked ? R.string.ys_cancel_select_all_txt : R.string.ys_select_all_txt);
    }

    @Override
    public void setPresenter(MessageContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessagePushEvent event) {
        // Pushed messages go to the presenter, which decides where they go and calls
        // notifyItemInserted.
        presenter.onMessagePushed(event.messageDateBean);
    }

    @Override
    public void showDateList(List<MessageDateBean> dateList) {
        // The current edit-mode flag is passed along so rebuilt rows keep showing or hiding their
        // selection controls.
        adapter.updateMessages(dateList, presenter.isEditMode());
    }

    @Override
    public void showLatestTime(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // A time on the same calendar day as now shows the today text with an empty weekday. Any
        // other day shows a formatted month and day plus a weekday in brackets.
        if (DateTimeUtil.isSameDay(cal, Calendar.getInstance())) {
            tvMessageTime.setText(R.string.ys_message_today_tip);
            tvMessageTimeWeekday.setText("");
        } else {
            tvMessageTime.setText(DateTimeUtil.formatMillis(time, "M\u6708d\u65e5"));
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives a
            // 0-based index. A Wednesday (4) reads weekdayNames[3].
            tvMessageTimeWeekday.setText("(" + weekdayNames[cal.get(Calendar.DAY_OF_WEEK) - 1] + ")");
        }
    }

    @Override
    public void dismissProgress() {
        // Hides the whole retry/loading row but leaves the tag as it is. The next showLoading or
        // showLoadFailed sets the tag again.
        llRetryLoading.setVisibility(View.GONE);
    }

    @Override
    public void showLoadFailed() {
        //Shows the retry prompt.
        btnEdit.setEnabled(false);
        // Clearing the tag is what lets the next tap on the retry row start a new load.
        ivRetryLoading.setTag(null);
        tvRetryLoading.setText(R.string.ys_message_load_retry);
        ivRetryLoading.setImageResource(R.drawable.ys_icon_message_retry);
        llRetryLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Setting the tag before the request starts blocks repeat taps on the retry row while this
        // load runs.
        ivRetryLoading.setTag(1);
        tvRetryLoading.setText(R.string.ys_message_loading);
        ivRetryLoading.setImageResource(R.drawable.ys_icon_message_loading);
        // A linear interpolator keeps the loading icon spinning at a steady speed.
        // onRefreshComplete stops the animation.
        final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.ys_anim_retry_loading);
        if (animation != null) {
            animation.setInterpolator(new LinearInterpolator());
            ivRetryLoading.startAnimation(animation);
        }
    }

    @Override
    public void setDateBannerVisible(boolean show) {
        viewDate.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void notifyItemInserted(int position) {
        adapter.notifyItemInserted(position);
        // Only an insert at the top scrolls the list there, so a new message stays in view.
        // Inserts further down leave the scroll position alone.
        if (position == 0) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void finish() {

    }

    @Override
    public void onDateSelected(String msgDate, String dateTxt, boolean selected) {
        ivDateArrow.setSelected(selected);
        cbxDate.setSelected(selected);
        cbxDate.setText(dateTxt);
        // The filter is saved in the presenter before reloading from the top. The waiting dialog
        // stays until onRefreshComplete.
        presenter.setDateFilter(msgDate);
        showWaitingDialog(null);
        presenter.loadMessages(true);
    }

    @Override
    public void onTypeSelected(Integer type, String typeTxt, ArrayList<TagDetailBean> tags, boolean selected) {
        ivTypeArrow.setSelected(selected);
        cbxAlarmType.setSelected(selected);
        cbxAlarmType.setText(typeTxt);
        // Type, then tags, are passed to the presenter before the reload, so the first page
        // requested already uses both.
        presenter.setTypeFilter(type);
        showWaitingDialog(null);
        presenter.applyTagFilter(tags);
        presenter.loadMessages(true);
    }

    /**
     * 初始化数据要放在presenter之后
     * The initiating data here are after presenter.
     */
    @Override
    protected void initData() {
        // The result is not kept. The presenter field is assigned only through setPresenter, so
        // the calls below need it to be set by the time this constructor returns.
        new MessagePresenter(this);
        weekdayNames = getActivity().getResources().getStringArray(R.array.ys_weekdays_xq);
        // The loading state is shown before the first request so the retry row cannot start a
        // second load during it.
        showLoading();
        presenter.loadMessages(true);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, getView());
        //Pads the top of the view by the navigation bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getView().setPadding(0, AndroidUtil.getNavigationBarHeight(getActivity()), 0, 0);
        }

        initBottomView();
        initButtons();
        initRecyclerView();
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Binds to the bottom bar's delete and mark-read buttons, whichever layout they come from, and
     * slides the bar in and out.
     */
    class BottomViewHolder {
        @BindView(R.id.llBottomButtons)
        LinearLayout llBottomButtons;
        @BindView(R.id.btnBottomLeft)
        Button btnBottomLeft;
        @BindView(R.id.btnBottomRight)
        Button btnBottomRight;
        ObjectAnimator hideAnimator;

        BottomViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        void hideBottomButtons() {
            // The bar slides down by its own measured height over 600ms and is set to GONE only
            // when the animation ends.
            ObjectAnimator outAnimator = ObjectAnimator.ofFloat(llBottomButtons, "translationY", 0, llBottomButtons.getMeasuredHeight());
            outAnimator.setDuration(600);
            hideAnimator = outAnimator;
            outAnimator.start();

            // The listener is added after start. It still fires, because the animation cannot end
            // until a later frame.
            outAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    llBottomButtons.setVisibility(View.GONE);
                }
            });
        }

        void showBottomButtons() {
            // Cancelling a running hide also fires its end listener, which sets GONE. Cancelling
            // first lets the VISIBLE below win.
            if (hideAnimator != null) {
                hideAnimator.cancel();
            }
            llBottomButtons.setVisibility(View.VISIBLE);
            ObjectAnimator inAnimator = ObjectAnimator.ofFloat(llBottomButtons, "translationY", llBottomButtons.getMeasuredHeight(), 0);
            inAnimator.setDuration(600);
            inAnimator.start();
        }

        @OnClick({R.id.btnBottomLeft, R.id.btnBottomRight, R.id.llBottomButtons})
        public void onClick(View view) {
            if (view.getId() == R.id.btnBottomLeft) {
                // Delete asks for confirmation first. Mark-read below runs at once with no dialog.
                new EZDialog.Builder(getActivity())
                        .setMessage(R.string.ys_confirm_delete_message)
                        .setNegativeButton(getActivity().getResources().getString(R.string.ys_cancel),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                        .setPositiveButton(getString(R.string.ys_delete_txt), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming the dialog calls deleteMessages, and cancelling only
                                // closes it.
                                presenter.deleteMessages();
                            }
                        }).create().show();
            } else if (view.getId() == R.id.btnBottomRight) {
                presenter.markMessagesRead();
            }
        }
    }

    private void toggleDateWindow() {
        // The other popup is closed first so the two filter windows never overlap below the filter
        // bar.
        if (typeWindow != null && typeWindow.isShowing()) {
            typeWindow.dismiss();
        }

        if (dateWindow == null) {
            dateWindow = new MessageFilterDateWindow(getActivity(), this);
        }
        if (dateWindow.isShowing()) {
            dateWindow.dismiss();
        } else {
            dateWindow.showBelow(viewLine);
        }
    }

    private void toggleTypeWindow() {
        if (dateWindow != null && dateWindow.isShowing()) {
            dateWindow.dismiss();
        }
        if (typeWindow == null) {
            typeWindow = new MessageFilterTypeWindow(getActivity(), this);
        }
        if (typeWindow.isShowing()) {
            typeWindow.dismiss();
        } else {
            // The type window gets the currently selected date, which may be null when no date
            // filter is set.
            typeWindow.showBelow(viewLine, presenter.getSelectedDate());
        }
    }

    @Override
    public void setFilterBarVisible(boolean visible) {
        // The divider under the filter bar is shown or hidden with it. The popups are anchored to
        // that divider.
        if (visible) {
            llFilter.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            llFilter.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBottomButtonsForSelection(boolean hasSelection) {
        // true selects the per-selection labels, and false selects the delete-all and flag-all
        // labels.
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
        // Only the list itself is toggled. The empty view and the retry row are controlled by
        // their own methods.
        pullToRefreshRecyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
