/*
 * Loads and manages a paged alarm-message list for the view. loadMessages builds a request from
 * the page number, type, date filter and the last loaded alarm time. requestPage then flattens
 * each page into dateItems; with no date filter, each new day gets a spacer row and a header row
 * before its first message. Selection flags on those rows, plus batchMode set by
 * onSelectedCountChanged, decide whether deleteMessages and markMessagesRead send the selected ids
 * or call the whole-account endpoints. dateItems is static, so every instance of this presenter
 * shares the same list.
 */
package com.ys7.enterprise.message.ui.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.util.AESUtil;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.MessageApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.request.app.MessageDeleteBatchRequest;
import com.ys7.enterprise.http.request.app.MessageListBs1Request;
import com.ys7.enterprise.http.request.app.MessageReadBatchRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.MessageBs1Bean;
import com.ys7.enterprise.http.response.app.MessageBs1DateBean;
import com.ys7.enterprise.http.response.app.MessageBs1ListResponse;
import com.ys7.enterprise.http.response.app.MessageDateBean;
import com.ys7.enterprise.message.ui.contract.MessageBs1Contract;
import com.ys7.enterprise.tools.DateTimeUtil;
import com.ys7.enterprise.video.application.ValidateCodeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息Base Presenter
 *
 */
public class MessageBs1Presenter implements MessageBs1Contract.Presenter {
    private MessageBs1Contract.View view;
    private boolean editMode;//可编辑模式；true:可编辑，false:不可编辑
    /**
     * Written only by onSelectedCountChanged, so a selection change must be reported before delete
     * or mark-read runs.
     */
    private boolean batchMode;//批量模式；true:处理选中的消息；false:处理全部消息
    /**
     * Starts at 1 and is incremented before each load-more request. requestPage's onError takes it
     * back so the same page is asked for again.
     */
    private int pageNo;       // 页数
    /**
     * Defaults to "ys.alarm" in the constructor and is sent as-is as the type filter.
     */
    private String msgType;
    private String msgDate;//指定查询某一天的报警消息
    /**
     * Holds the "yyyy-MM-dd" days that already have a header row, so later pages do not repeat a
     * header. Only the presence of a key matters. The map is cleared on a successful refresh.
     */
    private Map<String, Integer> loadedDays = new HashMap<>();
    /**
     * Mixes three row kinds: spacer rows with default fields, header rows whose messageBean is
     * null, and message rows. Code that needs real messages filters on messageBean != null.
     */
    private static List<MessageBs1DateBean> dateItems = new ArrayList<>();

    /**
     * Registers itself with the view straight away, so the view can call back as soon as
     * construction ends.
     */
    public MessageBs1Presenter(MessageBs1Contract.View view) {
        editMode = false;
        batchMode = false;
        pageNo = 1;
        msgType = "ys.alarm";
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onMessagePushed(MessageDateBean messageDate) {

    }

    @Override
    public void setTypeFilter(Integer type) {

    }

    @Override
    public void setMessageType(String tag) {
        msgType = tag;
    }

    @Override
    public boolean isDateFiltered() {
        // True whenever a single-day filter has been set through setDateFilter.
        return msgDate != null;
    }

    @Override
    public boolean isTypeFiltered() {
        // The constructor sets msgType, so this stays true unless setMessageType(null) clears it.
        return msgType != null;
    }

    @Override
    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void clearMessages() {
        // An already empty list triggers no view refresh.
        if (dateItems.size() > 0) {
            dateItems.clear();
            refreshViews();
        }
    }

    @Override
    public String getDay(int position) {
        // An out-of-range position yields "" instead of throwing.
        return position < 0|| position >= dateItems.size() ? "" : dateItems.get(position).dayFormat;
    }

    @Override
    public String getSelectedDate() {
        return msgDate;
    }

    /**
     * Used whenever the list becomes empty: it shows the empty state, hides the filter bar and
     * pushes the empty list.
     */
    private void refreshViews() {
        view.showEmptyState(true);
        view.setFilterBarVisible(false);
        view.showDateList(dateItems);
    }

    @Override
    public long getMessageTime(int position) {
        // The position must be within dateItems; there is no range check here.
        return dateItems.get(position).dateMillis;
    }

    @Override
    public String getFollowingDay(int position) {
        // The last row has no following row, so its own day is returned.
        if (position == dateItems.size() - 1) {
            return dateItems.get(position).dayFormat;
        }
        return dateItems.get(position + 1).dayFormat;
    }

    @Override
    public void loadMessages(boolean reload) {
        // A reload restarts at page 1, while load-more moves to the next page.
        if (!reload) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        MessageListBs1Request request = new MessageListBs1Request();
        request.setPageNo(pageNo);
        request.setPageSize(15);
        request.setMsgDate(msgDate);
        request.setMsgType(msgType);
        MessageBs1Bean lastMessage = null;
        // Walks backward past header and spacer rows to the newest loaded message. The !reload
        // condition skips the loop on reload. Example: with [spacer, header, msgA, msgB], msgB is
        // found first.
        for (int i = dateItems.size() - 1; i >= 0 && lastMessage == null && !reload; i--) {
            lastMessage = dateItems.get(i).messageBean;
        }
        // The last message's alarm time goes with the page number as a cursor. On a reload it is
        // null.
        if (lastMessage != null) {
            request.setAlarmTime(lastMessage.getAlarmTime());
        } else {
            request.setAlarmTime(null);
        }

        requestPage(request, reload);
    }


    /**
     * 打开应用的通知设置页
     */
    @Override
    public void openNotificationSettings() {
        // On Android O and above, the channel-specific notification page for "ys_default" opens.
        // Older versions open the app details page instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, YsCoreSDK.getInstance().getContext().getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, "ys_default");
            YsCoreSDK.getInstance().getContext().startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", YsCoreSDK.getInstance().getContext().getPackageName(), null);
            intent.setData(uri);
            YsCoreSDK.getInstance().getContext().startActivity(intent);

        }
    }

    @Override
    public void toggleEditMode() {
        // Every selection is cleared, so each entry into edit mode starts with nothing selected.
        editMode = !editMode;
        view.showEditBar(editMode);
        for (int i = 0, size = dateItems.size(); i < size; i++) {
            MessageBs1DateBean dateBean =dateItems.get(i);
            dateBean.selected = false;
        }
        view.showDateList(dateItems);
    }

    @Override
    public void setEditMode(final boolean enabled) {
       // Unlike toggleEditMode, this does not call showEditBar.
       editMode = enabled;
       for (int i = 0, size = dateItems.size(); i < size; i++) {
           MessageBs1DateBean dateBean =dateItems.get(i);
           dateBean.selected = false;
       }
       view.showDateList(dateItems);
    }

    @Override
    public void setAllSelected(boolean selected) {
        // Spacer and header rows are flagged too. Delete and mark-read skip them later because
        // their messageBean is null.
        for (int i = 0, size = dateItems.size(); i < size; i++) {
            MessageBs1DateBean dateBean =dateItems.get(i);
            dateBean.selected = selected;
        }
        view.setSelectAllChecked(selected);
        view.showDateList(dateItems);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the view becomes visible, the list is reloaded from page 1.
        if (!hidden) {
            loadMessages(true);
        }
    }


    @Override
    public void updateVerifyCode(String serial, int cameraNo, String verifyCode) {
        // Every message row with the same serial and channel gets the new code. Rows without a
        // message are skipped.
        for (MessageBs1DateBean messageDateBean : dateItems) {
            if (messageDateBean.messageBean != null && TextUtils.equals(messageDateBean.messageBean.getDeviceSerial(), serial) && messageDateBean.messageBean.getChannelNo() == cameraNo) {
                messageDateBean.verifyCode = verifyCode;
            }
        }
    }

    @Override
    public void onSelectedCountChanged(int selectCount) {
        //设置批量状态操作
        batchMode = selectCount > 0 ;//有选中项时进入批量模式
        view.setBottomButtonsForSelection(batchMode);
        // The count is compared with the full dateItems size, which includes spacer and header
        // rows. Example: 3 selected out of 5 entries leaves select-all unchecked.
        boolean isSelectedAll = selectCount == dateItems.size();
        view.setSelectAllChecked(isSelectedAll);
    }

    @Override
    public void removeItem(final int position) {
        //删除单条消息
        MessageDeleteBatchRequest request = new MessageDeleteBatchRequest ();
        List<Long> listArray = new ArrayList<>();
        // The position must point to a message row, because messageBean.getId() is read without a
        // null check.
        MessageBs1DateBean dateBean = dateItems.get(position);
        listArray.add(dateBean.messageBean.getId());
        request.setIds(listArray);
        MessageApi.deleteBatch(request, new YsCallback<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                view.dismissWaitingDialog();
                if (response.succeed()) {
                    // Only the message row is removed; its day header stays in the list.
                    dateItems.remove(position);
                    // Removing the last entry goes through refreshViews, which also shows the empty
                    // state.
                    if (dateItems.size() == 0) {
                        refreshViews();
                    } else {
                        view.showDateList(dateItems);
                    }
                } else {
                    view.showToast(response.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                view.dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }
        });
    }

    @Override
    public void deleteMessages() {
        // Every callback branch below dismisses this dialog.
        view.showWaitingDialog(null);
        // batchMode comes from onSelectedCountChanged. When true, only the selected message ids are
        // deleted. When false, the server deletes all messages.
        if (batchMode) {
            //删除选中的消息
            MessageDeleteBatchRequest request = new MessageDeleteBatchRequest();
            List<Long> listArray = new ArrayList<>();
            for (MessageBs1DateBean messageDateBean : dateItems) {
                MessageBs1Bean currentMessageBean = messageDateBean.messageBean;
                // Only message rows flagged as selected contribute ids.
                if (currentMessageBean != null && messageDateBean.selected) {
                    listArray.add(currentMessageBean.getId());
                }
            }
            request.setIds(listArray);

            MessageApi.deleteBatch(request, new YsCallback<BaseResponse>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.dismissWaitingDialog();
                    ErrorDealer.toastError(e);
                }

                @Override
                public void onNext(BaseResponse response) {
                    view.dismissWaitingDialog();
                    if (response.succeed()) {
                        // Every unselected row is kept, including header rows whose messages were
                        // all deleted. messageCount counts only the real messages that remain.
                        List<MessageBs1DateBean> remainingItems = new ArrayList<>();
                        int messageCount = 0;
                        for (MessageBs1DateBean messageDateBean : dateItems) {
                            if (!messageDateBean.selected) {
                                remainingItems.add(messageDateBean);
                                if (messageDateBean.messageBean != null) {
                                    messageCount++;
                                }
                            }
                        }
                        // The static field now points at the new list, which every instance sees.
                        dateItems = remainingItems;
                        // Example: [spacer, header, msgA] with msgA selected leaves [spacer,
                        // header] and a count of 0. clearMessages then clears the leftover entries.
                        if (messageCount == 0) {
                            clearMessages();
                        } else {
                            view.showDateList(dateItems);
                        }
                    } else {
                        view.showToast(response.msg);
                    }
                }
            });
        } else {
            // No ids are sent; the server clears every message.
            MessageApi.deleteAll(new YsCallback<BaseResponse>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.dismissWaitingDialog();
                    ErrorDealer.toastError(e);
                }

                @Override
                public void onNext(BaseResponse response) {
                    view.dismissWaitingDialog();
                    if (response.succeed()) {
                        // The local list is cleared only after the server confirms.
                        clearMessages();
                    } else {
                        view.showToast(response.msg);
                    }
                }
            });
        }
    }


    @Override
    public void markMessagesRead() {
        view.showWaitingDialog(null);
        // Uses the same batch-or-all choice as deleteMessages.
        if(batchMode) {
            //标记选中的消息为已读
            MessageReadBatchRequest request = new MessageReadBatchRequest();
            List<Long> listArray = new ArrayList<>();
            for (MessageBs1DateBean messageDateBean : dateItems) {
                MessageBs1Bean currentMessageBean = messageDateBean.messageBean;
                if (currentMessageBean != null &&  messageDateBean.selected) {
                    listArray.add(currentMessageBean.getId());
                }
            }
            request.setIds(listArray);

            MessageApi.readBatch(request, new YsCallback<BaseResponse>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.dismissWaitingDialog();
                    ErrorDealer.toastError(e);
                }

                @Override
                public void onNext(BaseResponse response) {
                    view.dismissWaitingDialog();
                    if (response.succeed()) {
                        // The local copies are marked read ("1") without a reload. Only the
                        // affected rows lose their selection.
                        for (MessageBs1DateBean messageDateBean : dateItems) {
                            MessageBs1Bean currentMessageBean = messageDateBean.messageBean;
                            if (currentMessageBean != null &&  messageDateBean.selected) {
                                currentMessageBean.setIsRead("1");//批量标记已读
                                messageDateBean.selected = false;
                            }
                        }
                        view.showDateList(dateItems);
                    } else {
                        view.showToast(response.msg);
                    }
                }
            });
        }else {
            MessageApi.readAll(new YsCallback<BaseResponse>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.dismissWaitingDialog();
                    ErrorDealer.toastError(e);
                }

                @Override
                public void onNext(BaseResponse response) {
                    view.dismissWaitingDialog();
                    if (response.succeed()) {
                        // Every message row is set to read, whatever its selection.
                        for (MessageBs1DateBean messageDateBean : dateItems) {
                            MessageBs1Bean currentMessageBean = messageDateBean.messageBean;
                            if (currentMessageBean != null) {
                                currentMessageBean.setIsRead("1");
                                messageDateBean.selected = false;
                            }
                        }
                        view.showDateList(dateItems);
                    } else {
                        view.showToast(response.msg);
                    }
                }
            });
        }
    }

    /**
     * On refresh, the list is cleared only inside a successful response. The old rows therefore
     * stay visible while loading and after a failure.
     */
    private void requestPage(final MessageListBs1Request request, final boolean refresh) {
        MessageApi.getMessageBs1List(request, new YsCallback<MessageBs1ListResponse>() {
            @Override
            public void onNext(MessageBs1ListResponse response) {
                if (response.succeed()) {
                    if (refresh) {
                        dateItems.clear();
                        loadedDays.clear();
                    }
                    if (response.data != null && response.data.size() > 0) {
                        for (int i = 0; i < response.data.size(); i++) {
                            MessageBs1Bean messageBs1Bean = response.data.get(i);
                            // Alarm times are grouped by calendar day with this key. It also
                            // decides where header rows go.
                            String day = DateTimeUtil.formatMillis(messageBs1Bean.getAlarmTime(), "yyyy-MM-dd");
                            //未指定日期时，每天的第一条消息前插入空白项和日期项
                            if (msgDate == null && loadedDays.get(day) == null) {
                                loadedDays.put(day, 1);

                                MessageBs1DateBean spaceDateBean = new MessageBs1DateBean();
                                dateItems.add(spaceDateBean);

                                MessageBs1DateBean messageDateBean = new MessageBs1DateBean();
                                messageDateBean.dateMillis = messageBs1Bean.getAlarmTime();
                                messageDateBean.dayFormat = day;
                                messageDateBean.messageBean = null;
                                dateItems.add(messageDateBean);
                            }

                            MessageBs1DateBean messageDateBean = new MessageBs1DateBean();
                            messageDateBean.dateMillis = messageBs1Bean.getAlarmTime();
                            messageDateBean.dayFormat = day;
                            messageDateBean.messageBean = messageBs1Bean;

                            // A password saved by the user is looked up under serial concatenated
                            // with channel (serial "X", channel 1 gives "X1"). It takes priority
                            // over the server's code.
                            String validCodeByUser = ValidateCodeManager.getPassword(messageBs1Bean.getDeviceSerial() + messageBs1Bean.getChannelNo());
                            if (validCodeByUser != null) {
                                messageDateBean.verifyCode = validCodeByUser;
                            } else {
                                // The server code is decrypted with the cached secret key. If
                                // decryption returns null, the raw value is used.
                                String validateCode = AESUtil.decrypt(messageBs1Bean.getIpcValidateCode(), HttpCache.getInstance().getSecretKey());
                                if (validateCode == null) {
                                    validateCode = messageBs1Bean.getIpcValidateCode();
                                }
                                messageDateBean.verifyCode = validateCode;
                            }

                            dateItems.add(messageDateBean);
                        }
                        // With no date filter, index 1 is the first day's header. A size above 2
                        // guarantees at least one message follows it. With a filter there are no
                        // headers, so index 0 is the latest message.
                        if (refresh && dateItems.size() > (msgDate == null ? 2 : 0)) {
                            MessageBs1DateBean messageDateBean = dateItems.get(msgDate == null ? 1 : 0);
                            view.showLatestTime(messageDateBean.dateMillis);
                        }
                    }
                } else {
                    view.showToast(response.msg);
                }
                // These steps run after both successful and failed responses.
                view.onRefreshComplete();
                view.dismissProgress();
                // Load more stays enabled only while the list holds alarms and fewer than the server's total.
                // Spacer and header rows are not counted.
                int loaded = 0;
                for (MessageBs1DateBean dateBean : dateItems) {
                    if (dateBean.messageBean != null) {
                        loaded++;
                    }
                }
                view.setLoadMoreEnable(loaded > 0 && response.page != null && loaded < response.page.getTotal());
                view.showEmptyState(dateItems.size() == 0);
                view.setListVisible(true);
                // msgType is non-null by default, so the bar normally stays visible.
                view.setFilterBarVisible(msgDate != null || msgType != null || dateItems.size() > 0);
                view.showDateList(dateItems);
                view.setDateBannerVisible(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only load-more advanced pageNo, so only load-more rolls it back.
                if (!refresh) {
                    pageNo--;
                }
                ErrorDealer.toastError(e);

                view.onRefreshComplete();
                // The entries already loaded are kept on error. The retry state is shown only when
                // nothing is shown.
                if (dateItems.size() == 0) {
                    view.showLoadFailed();
                }
                view.setListVisible(dateItems.size() > 0);
                view.setDateBannerVisible(false);
            }
        });
    }

    @Override
    public void openItem(int position) {

    }

    @Override
    public void setDateFilter(String alarmDay) {
        // This only stores the day. The caller must call loadMessages for the filter to take
        // effect.
        msgDate = alarmDay;
    }
}
