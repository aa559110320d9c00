/*
 * Backs a message-center screen: it pages messages from the server into one flat row list, putting
 * a spacer row and a day header row before each day's messages unless a date filter is set, and
 * hands that list to the view after every change. Filter setters only store values, and the next
 * loadMessages call sends them. The response callback rebuilds or extends the list, tracks which
 * days already have headers, and sets the load-more, empty and filter-bar states. Delete and
 * mark-read act on the selected rows, or on every message server-side when nothing is selected,
 * and they change local rows only after success. Pushed messages are inserted at the top when they
 * match the company and the current filters.
 */
package com.ys7.enterprise.message.ui.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.util.AESUtil;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.MessageApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.request.app.MessageDeleteBatchRequest;
import com.ys7.enterprise.http.request.app.MessageListRequest;
import com.ys7.enterprise.http.request.app.MessageReadBatchRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.MessageBean;
import com.ys7.enterprise.http.response.app.MessageDateBean;
import com.ys7.enterprise.http.response.app.MessageListResponse;
import com.ys7.enterprise.message.ui.contract.MessageContract;
import com.ys7.enterprise.message.util.MessageDataHolder;
import com.ys7.enterprise.model.TagDetailBean;
import com.ys7.enterprise.tools.DateTimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 消息中心Presenter
public class MessagePresenter implements MessageContract.Presenter {

    private MessageContract.View view;
    /**
     * Days that already have a header row in the list. Only the presence of a key is checked, so a
     * day spanning two pages gets one header.
     */
    private Map<String, Integer> dayHeaderMap = new HashMap<String, Integer>();
    private boolean editMode = false;
    /**
     * Set by onSelectedCountChanged. It decides whether delete and mark-read act on the selected
     * ids or on every message on the server.
     */
    private boolean hasSelection = false;
    /**
     * 1-based page number. It is incremented before a load-more request and decremented again if
     * that request fails.
     */
    private int pageNo = 1;
    /**
     * Flat row list the view renders. Without a date filter each day is a spacer row (no message,
     * no day), then a header row (a day but no message), then message rows; with a date filter
     * there are only message rows. The field is static, so every instance reads and writes the
     * same list.
     */
    private static List<MessageDateBean> messages = new ArrayList<>();
    /**
     * Null means no type filter.
     */
    private Integer messageType;
    /**
     * A yyyy-MM-dd day or null. While it is set, no spacer or header rows are built.
     */
    private String filterDate;
    /**
     * The names of these tags are sent with each list request.
     */
    private ArrayList<TagDetailBean> tags = new ArrayList<>();

    @Override
    public void start() {
    }

    /**
     * Registers itself with the view so the view can call back into it.
     */
    public MessagePresenter(MessageContract.View view){
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void deleteMessages() {
        // The dialog is shown before the branch, and each callback dismisses it on both success
        // and error.
        view.showWaitingDialog(null);
        // With nothing selected the server deletes everything, not just the loaded rows.
        if(hasSelection){
            MessageDeleteBatchRequest request = new MessageDeleteBatchRequest();
            List<Long> ids = new ArrayList<>();
            // Only message rows contribute ids; selected spacer or header rows are skipped.
            for(MessageDateBean dateBean : messages){
                MessageBean bean = dateBean.messageBean;
                if(bean!= null){
                    if(dateBean.selected){
                        ids.add(bean.getId());
                    }
                }
            }
            request.setIds(ids);
            MessageApi.deleteBatch(request, new YsCallback<BaseResponse>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.dismissWaitingDialog();
                    ErrorDealer.toastError(e);
                }

                @Override
                public void onNext(BaseResponse baseResponse) {
                    view.dismissWaitingDialog();
                    if(baseResponse.succeed()){
                        // Unselected rows, spacers and headers included, are kept in order, and
                        // count tallies only the message rows among them.
                        List<MessageDateBean> dateBeans = new ArrayList<>();
                        int count = 0;
                        for(MessageDateBean dateBean : messages){
                            if(!dateBean.selected){
                                dateBeans.add(dateBean);
                                if(dateBean.messageBean != null){
                                    count += 1;
                                }
                            }
                        }
                        messages = dateBeans;
                        // When no message rows are left, the remaining spacers and headers are
                        // cleared as well; otherwise only the emptied days lose theirs.
                        if(count == 0){
                            clearMessages();
                        }else{
                            removeEmptyDays();
                            view.showDateList(messages);
                        }
                    }else{
                        view.showToast(baseResponse.msg);
                    }
                }
            });
        }else{
            // No selection: on success every local row is dropped through clearMessages.
            MessageApi.deleteAll( new YsCallback<BaseResponse>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.dismissWaitingDialog();
                    ErrorDealer.toastError(e);
                }

                @Override
                public void onNext(BaseResponse baseResponse) {
                    view.dismissWaitingDialog();
                    if(baseResponse.succeed()){
                        clearMessages();
                    }else{
                        view.showToast(baseResponse.msg);
                    }
                }
            });
        }
    }

    @Override
    public void openNotificationSettings() {
        // From API 26 the app's notification settings screen opens with the package and a fixed
        // channel id; older versions get the app details settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // Starting an activity from a context that is not an Activity requires NEW_TASK, and
            // this context comes from the core SDK instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, YsCoreSDK.getInstance().getContext().getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, "ys_default");
            YsCoreSDK.getInstance().getContext().startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", YsCoreSDK.getInstance().getContext().getPackageName(), null));
            YsCoreSDK.getInstance().getContext().startActivity(intent);
        }
    }

    @Override
    public String getSelectedDate() {
        return filterDate;
    }

    @Override
    public boolean isDateFiltered() {
        return filterDate != null;
    }

    @Override
    public void toggleEditMode() {
        // Entering or leaving edit mode drops every selection, so no stale checks carry over.
        editMode = !editMode;
        view.showEditBar(editMode);
        for(MessageDateBean dateBean : messages){
            dateBean.selected = false;
        }
        view.showDateList(messages);
    }

    @Override
    public boolean isTypeFiltered() {
        return messageType != null;
    }

    @Override
    public void markMessagesRead() {
        view.showWaitingDialog(null);
        // Same split as deleteMessages: the selected ids, or all messages server-side.
        if(hasSelection){
            MessageReadBatchRequest request = new MessageReadBatchRequest();

            List<Long> ids = new ArrayList<>();
            for(MessageDateBean dateBean : messages){
                MessageBean bean = dateBean.messageBean;
                if(bean!= null){
                    if(dateBean.selected){
                        ids.add(bean.getId());
                    }
                }
            }
            request.setIds(ids);
            MessageApi.readBatch(request, new YsCallback<BaseResponse>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.dismissWaitingDialog();
                }

                @Override
                public void onNext(BaseResponse baseResponse) {
                    view.dismissWaitingDialog();
                    if(baseResponse.succeed()){
                        // Rows are flagged read locally only after the server confirms. A failure
                        // leaves the rows and their selection as they were.
                        for(MessageDateBean dateBean : messages){
                            MessageBean bean = dateBean.messageBean;
                            if(bean!= null){
                                if(dateBean.selected){
                                    bean.setIsRead("1");
                                    dateBean.selected = false;
                                }
                            }
                        }
                        view.showDateList(messages);
                    }else{
                        view.showToast(baseResponse.msg);
                    }
                }
            });
        }else{
            MessageApi.readAll( new YsCallback<BaseResponse>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.dismissWaitingDialog();
                }

                @Override
                public void onNext(BaseResponse baseResponse) {
                    view.dismissWaitingDialog();
                    if(baseResponse.succeed()){
                        // Marks every loaded message row read and unselects it; spacer and header
                        // rows are left alone.
                        for(MessageDateBean dateBean : messages){
                            MessageBean bean = dateBean.messageBean;
                            if(bean!= null){
                                bean.setIsRead("1");
                                dateBean.selected = false;
                            }
                        }
                        view.showDateList(messages);
                    }else{
                        view.showToast(baseResponse.msg);
                    }
                }
            });
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the screen becomes visible again, the first page is reloaded.
        if (!hidden) {
            loadMessages(true);
        }
    }

    @Override
    public void setEditMode(boolean enabled) {
        // Sets edit mode directly and clears selections.
        editMode = enabled;
        for (MessageDateBean bean : messages) {
            bean.selected = false;
        }
        // Unlike toggleEditMode, the edit bar is not changed here.
        view.showDateList(messages);
    }

    @Override
    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void clearMessages() {
        // On an empty list the view is left untouched.
        if (messages.size() > 0) {
            messages.clear();
            updateViewState();
        }
    }

    @Override
    public void setMessageType(String type) {
    }

    @Override
    public void openItem(int index) {
        // The whole row list, spacers and headers included, is handed over. The index is therefore
        // a row position in that list, not a count of messages.
        MessageDataHolder.setMessageList(messages);
        ARouter.getInstance()
                .build("/message/YsMessageDetailActivity")
                .withInt("EXTRA_MESSAGE_BEAN_POSITION", index)
                .navigation();
    }

    @Override
    public String getDay(int index) {
        // Out-of-range indexes give an empty string. Spacer rows give null because they have no
        // day.
        if (index >= 0 && index < messages.size()) {
            return messages.get(index).dayFormat;
        }
        return "";
    }

    /**
     * Walks backwards and removes every header row that is not followed by a message row (it is
     * last, or the next row has no message). It also removes the spacer just before it and forgets
     * that day in dayHeaderMap. Example: spacer, header A, msg, spacer, header B becomes spacer,
     * header A, msg; B's header at 4 goes, then the spacer at 3, and the scan resumes at 2.
     */
    private void removeEmptyDays() {
        for (int i = messages.size() - 1; i >= 0; i--) {
            MessageDateBean dateBean = messages.get(i);
            if (dateBean.messageBean == null && dateBean.dayFormat != null
                    && (i == messages.size() - 1 || messages.get(i + 1).messageBean == null)) {
                dayHeaderMap.remove(dateBean.dayFormat);
                messages.remove(i);
                // The extra decrement accounts for the spacer removed before the header.
                if (i > 0 && messages.get(i - 1).messageBean == null && messages.get(i - 1).dayFormat == null) {
                    messages.remove(i - 1);
                    i--;
                }
            }
        }
    }

    private void updateViewState() {
        // Used once the list has become empty: it shows the empty state and hides the filter bar.
        view.showEmptyState(true);
        view.setFilterBarVisible(false);
        view.showDateList(messages);
    }

    @Override
    public long getMessageTime(int index) {
        // There is no range check, so index must be a valid row.
        MessageDateBean bean = messages.get(index);
        return bean.dateMillis;
    }

    @Override
    public String getFollowingDay(int index) {
        String time;
        // The last row returns its own day, so a caller comparing days sees no change at the end
        // of the list.
        if(index == messages.size()-1){
            time = messages.get(index).dayFormat;

        }else{
            time = messages.get(index+1).dayFormat;
        }
        return time;
    }

    @Override
    public void loadMessages(final boolean refresh) {

        if (!refresh) {
            // Load-more advances the page; refresh restarts at 1.
            pageNo = pageNo + 1;
        } else {
            pageNo = 1;
        }
        MessageListRequest messageListRequest = new MessageListRequest();
        messageListRequest.setPageNo(pageNo);
        // Each page asks for 15 messages.
        messageListRequest.setPageSize(15);
        messageListRequest.setMsgDate(filterDate);
        messageListRequest.setMsgType(messageType);
        // Sends the names of the chosen tags; a null tag list sends no tag field.
        if (tags != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0; i < tags.size(); i++) {
                arrayList.add(tags.get(i).getName());
            }
            messageListRequest.setTag(arrayList);
        }
        // Load-more also sends the last row's alarm time and id as a cursor. The last row must be
        // a message row, since its messageBean is read.
        if (messages != null && messages.size() > 0 && !refresh) {
            messageListRequest.setAlarmTime(messages.get(messages.size() - 1).messageBean.getAlarmTime());
            messageListRequest.setId(messages.get(messages.size() - 1).messageBean.getId());
        } else {
            // A refresh or an empty list sends no cursor.
            messageListRequest.setAlarmTime(null);
            messageListRequest.setId(null);
        }
        fetchMessages(messageListRequest, refresh);
    }

    @Override
    public void setAllSelected(boolean selected) {
        for (MessageDateBean messageDateBean : messages) {
            messageDateBean.selected = selected;
        }
        view.setSelectAllChecked(selected);
        view.showDateList(messages);
    }

    /**
     * refresh true replaces the list and refresh false appends a page. The list and header map
     * are cleared only after a successful response, so a failed refresh keeps the old rows.
     */
    private void fetchMessages(final MessageListRequest request, final boolean refresh) {
        MessageApi.getMessageList(request, new YsCallback<MessageListResponse>() {
            @Override
            public void onNext(MessageListResponse messageListResponse) {
                if (messageListResponse.succeed()) {
                    if (refresh) {
                        messages.clear();
                        dayHeaderMap.clear();
                    }
                    if (messageListResponse.data != null && messageListResponse.data.size() > 0) {

                        for (int i = 0; i < messageListResponse.data.size(); i++) {
                            MessageBean bean = messageListResponse.data.get(i);
                            // Day key in yyyy-MM-dd form. It is used both for header lookup and as
                            // the dayFormat of every row built here.
                            String date = DateTimeUtil.formatMillis(bean.getAlarmTime(), "yyyy-MM-dd");
                            //顶部时间标签（未按日期筛选时，每天插入一组日期头）
                            if (filterDate == null) {
                                // A day whose header was already added, on this page or an earlier
                                // one, gets no new header. For example, page 1 ending with day A
                                // and page 2 starting with day A keep a single header.
                                if (dayHeaderMap.get(date) == null) {
                                    dayHeaderMap.put(date, 1);
                                    // The spacer row goes in before the header.
                                    messages.add(new MessageDateBean());
                                    MessageDateBean dateHeaderBean = new MessageDateBean();
                                    dateHeaderBean.dateMillis = bean.getAlarmTime();
                                    dateHeaderBean.dayFormat = date;
                                    dateHeaderBean.messageBean = null;
                                    messages.add(dateHeaderBean);
                                }
                            }

                            MessageDateBean messageDateBean = new MessageDateBean();
                            messageDateBean.dateMillis = bean.getAlarmTime();
                            messageDateBean.dayFormat = date;
                            messageDateBean.messageBean = bean;
                            // The device validate code is decrypted with the cached secret key. If
                            // decryption returns null, the raw value is kept as it came.
                            String code = AESUtil.decrypt(bean.getIpcValidateCode(), HttpCache.getInstance().getSecretKey());
                            if (code == null) {
                                code = bean.getIpcValidateCode();
                            }
                            messageDateBean.verifyCode = code;
                            messages.add(messageDateBean);
                        }

                        if (refresh) {
                            // More than 2 entries means a spacer, a header and at least one
                            // message exist, so index 1 is the newest day's header. With a date
                            // filter there are no headers and index 0 is the newest message.
                            if (filterDate != null) {
                                view.showLatestTime(messages.get(0).dateMillis);
                            } else if (messages.size() > 2) {
                                view.showLatestTime(messages.get(1).dateMillis);
                            }
                        }
                    }
                }

                // These view updates run whether or not succeed() was true.
                view.onRefreshComplete();
                view.dismissProgress();
                // Load-more stays on only while the list holds alarms and fewer than the server
                // total. Spacer and header rows are not counted.
                int loaded = 0;
                for (MessageDateBean dateBean : messages) {
                    if (dateBean.messageBean != null) {
                        loaded++;
                    }
                }
                // For example, 30 loaded of 42 total keeps load-more on; 42 of 42, an empty list
                // or a missing page object turns it off.
                boolean hasMore = loaded > 0 && (messageListResponse.page != null && loaded < messageListResponse.page.getTotal());
                view.setLoadMoreEnable(hasMore);
                view.showEmptyState(messages.size() == 0);
                boolean isFiltered = filterDate != null || messageType != null;
                view.setListVisible(true);
                // The filter bar stays visible on an empty result while a date or type filter is
                // set.
                view.setFilterBarVisible(isFiltered || messages.size() > 0);
                view.showDateList(messages);
                view.setDateBannerVisible(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!refresh) {
                    // Undoes the page advance, so the next load-more asks for the same page again.
                    pageNo = pageNo - 1;
                }
                //错误提示
                ErrorDealer.toastError(e);
                view.onRefreshComplete();
                // The retry state is shown only when nothing is shown yet; existing rows stay on
                // screen.
                if (messages.size() == 0) {
                    view.showLoadFailed();
                }
                view.setListVisible(messages.size() > 0);
                view.setDateBannerVisible(false);
            }
        });
    }


    @Override
    public  void updateVerifyCode(String deviceSerial,int channelNo,String verifyCode){
        // Updates every message row from the same device serial and channel. TextUtils.equals
        // treats two nulls as equal.
        for(MessageDateBean msg : messages){
            if(msg.messageBean!=null){
                String messageSerial =msg.messageBean.getDeviceSerial();
                int messageChannelNo = msg.messageBean.getChannelNo();
                if( TextUtils.equals(messageSerial,deviceSerial)&& messageChannelNo==channelNo){
                    msg.verifyCode = verifyCode;
                }
            }
        }
    }

    @Override
    public void onSelectedCountChanged(int count) {
        // count is the number of selected rows. Any count above zero switches the bottom
        // buttons to the selection.
        hasSelection = count > 0;
        view.setBottomButtonsForSelection(hasSelection);
        view.setSelectAllChecked(count == messages.size());
    }

    @Override
    public void removeItem(final int position) {
        // Deletes one row on the server through the batch call with a single id.
        MessageDeleteBatchRequest request = new MessageDeleteBatchRequest();
        List<Long> ids = new ArrayList<>();
        // position must point at a message row. The row is removed only after the server confirms.
        ids.add(messages.get(position).messageBean.getId());
        request.setIds(ids);
        MessageApi.deleteBatch(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                view.dismissWaitingDialog();
                if(baseResponse.succeed()){
                    // Indexes after position shift down; an emptied day also loses its spacer and header.
                    messages.remove(position);
                    removeEmptyDays();
                    if (messages.size() == 0) {
                        updateViewState();
                    } else{
                        view.showDateList(messages);
                    }
                }else{
                    view.showToast(baseResponse.msg);
                }
            }
        });
    }

    @Override
    public void setDateFilter(String date) {
        // Only stores the date filter; it applies on the next loadMessages call. The same holds
        // for the tag and type setters below.
        filterDate = date;
    }

    @Override
    public void applyTagFilter(ArrayList<TagDetailBean> item) {
        // The list is stored by reference as given.
        tags = item;
    }

    @Override
    public void setTypeFilter(Integer type) {
        messageType = type;
    }

    /**
     * 将一条新消息插入列表顶部（按当前筛选条件过滤）
     */
    @Override
    public void onMessagePushed(MessageDateBean dateBean) {
        // Pushes that belong to another company are dropped.
        if (dateBean != null && dateBean.messageBean != null && dateBean.messageBean.getCompanyId() != CompanyData.get().companyId) {
            return;
        }
        // Pushes are ignored while editing, so selected rows keep their positions.
        if (isEditMode()) {
            return;
        }
        // With a date filter, only pushes from that same day are shown.
        if (filterDate != null && !TextUtils.equals(filterDate, DateTimeUtil.formatMillis(dateBean.dateMillis, "yyyy-MM-dd"))) {
            return;
        }
        // With a type filter, the push's type must match.
        if (messageType != null) {
            if (dateBean.messageBean.getMsgType() != messageType) {
                return;
            }
        }
        if (messages.size() > 0) {
            if (filterDate == null) {
                // Without a date filter, index 1 is taken as the newest day's header. A push from
                // that same day goes at 2, directly under it.
                if (!TextUtils.equals(messages.get(1).dayFormat, dateBean.dayFormat)) {
                    //新一天
                    dayHeaderMap.put(dateBean.dayFormat, 1);
                    // A new day gets a spacer at 0 and a header at 1, then the message goes to 2.
                    // Each inserted index is passed to notifyItemInserted.
                    messages.add(0, new MessageDateBean());
                    view.notifyItemInserted(0);

                    MessageDateBean dateHeaderBean = new MessageDateBean();
                    dateHeaderBean.dateMillis = dateBean.messageBean.getAlarmTime();
                    dateHeaderBean.dayFormat = dateBean.dayFormat;
                    dateHeaderBean.messageBean = null;
                    messages.add(1, dateHeaderBean);
                    view.notifyItemInserted(1);
                }
                messages.add(2, dateBean);
                view.notifyItemInserted(2);
            } else {
                // With a date filter there are no headers, so the push simply becomes the first
                // row.
                messages.add(0, dateBean);
                view.notifyItemInserted(0);
            }
        } else {
            // An empty list gets a spacer, a header and the message in one go, followed by a full
            // data-set refresh rather than per-item notifications.
            if (filterDate == null) {
                //新一天
                dayHeaderMap.put(dateBean.dayFormat, 1);
                messages.add(new MessageDateBean());
                MessageDateBean dateHeaderBean = new MessageDateBean();
                dateHeaderBean.dateMillis = dateBean.messageBean.getAlarmTime();
                dateHeaderBean.dayFormat = dateBean.dayFormat;
                dateHeaderBean.messageBean = null;
                messages.add(dateHeaderBean);
                messages.add(dateBean);
                view.notifyDataSetChanged();
            } else {
                messages.add(0, dateBean);
                view.notifyItemInserted(0);
            }
            // The first row ends the empty state and shows the filter bar.
            view.setFilterBarVisible(true);
            view.showEmptyState(false);

        }
    }
}
