package com.ys7.enterprise.message.ui.contract;

import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.http.response.app.MessageDateBean;
import com.ys7.enterprise.model.TagDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @attention: 消息记录主页面契约类
 */
public interface MessageContract {

    /**
     * Has the same members as MessageBs1Contract.View, except that the date list holds
     * MessageDateBean.
     */
    interface View extends YsBaseView<Presenter> {

        void notifyItemInserted(int count);

        void showLatestTime(long time);

        void showDateList(List<MessageDateBean> list);

        void setDateBannerVisible(boolean isShow);

        void showLoading();

        void showEmptyState(boolean enabled);

        void showEditBar(boolean show);

        void setSelectAllChecked(boolean checked);

        void showLoadFailed();

        void dismissProgress();

        void setFilterBarVisible(boolean show);

        void setBottomButtonsForSelection(boolean show);

        void setListVisible(boolean show);

        void notifyDataSetChanged();

        void onRefreshComplete();

        void setLoadMoreEnable(boolean enable);
    }

    interface Presenter extends YsBasePresenter {

        void deleteMessages();
        void openNotificationSettings();

        String getSelectedDate();

        boolean isDateFiltered();
        void toggleEditMode();
        boolean isTypeFiltered();
        void markMessagesRead();

        void onMessagePushed(MessageDateBean info);

        /**
         * The count is a boxed Integer, so callers may pass null, and the contract leaves null
         * handling to implementations.
         */
        void setTypeFilter(Integer count);

        void loadMessages(boolean isEdit);

        void setDateFilter(String id);

        void updateVerifyCode(String entity, int messageType, String content);

        /**
         * This is the only member this Presenter adds over MessageBs1Contract.Presenter. It is
         * declared with ArrayList rather than List, so callers holding another List type must copy
         * into an ArrayList first.
         */
        void applyTagFilter(ArrayList<TagDetailBean> tagList);

        void setMessageType(String entityId);

        long getMessageTime(int position);

        String getFollowingDay(int position);

        void onHiddenChanged(boolean isEdit);

        void onSelectedCountChanged(int position);

        void setEditMode(boolean isSelected);

        boolean isEditMode();

        void clearMessages();

        void removeItem(int position);

        void setAllSelected(boolean refreshing);

        void openItem(int position);

        String getDay(int position);
    }
}
