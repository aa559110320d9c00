/*
 * Declares the view and presenter pair for the main message record screen: View is typed as
 * YsBaseView of this contract's Presenter, and Presenter extends YsBasePresenter. Its members
 * match MessageBs1Contract, except that showDateList takes MessageDateBean items and the presenter
 * adds applyTagFilter. Calls go from the view into the presenter for loading, filtering, selection
 * and edit mode, and back to the view for list and visibility updates.
 */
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

    interface View extends YsBaseView<Presenter> {

        void notifyItemInserted(int position);

        void showLatestTime(long time);

        void showDateList(List<MessageDateBean> list);

        void setDateBannerVisible(boolean visible);

        void showLoading();

        void showEmptyState(boolean empty);

        void showEditBar(boolean show);

        void setSelectAllChecked(boolean checked);

        void showLoadFailed();

        void dismissProgress();

        void setFilterBarVisible(boolean visible);

        void setBottomButtonsForSelection(boolean hasSelection);

        void setListVisible(boolean visible);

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
         * The type is a boxed Integer, so callers may pass null, and the contract leaves null
         * handling to implementations.
         */
        void setTypeFilter(Integer type);

        /**
         * The refresh flag is the only argument, and the view's onRefreshComplete and
         * setLoadMoreEnable are separate calls that this contract does not tie to it.
         */
        void loadMessages(boolean refresh);

        void setDateFilter(String date);

        void updateVerifyCode(String deviceSerial, int channelNo, String verifyCode);

        /**
         * Takes a concrete ArrayList of TagDetailBean rather than a List, so callers must pass
         * that exact type.
         */
        void applyTagFilter(ArrayList<TagDetailBean> tagList);

        void setMessageType(String messageType);

        long getMessageTime(int position);

        String getFollowingDay(int position);

        void onHiddenChanged(boolean hidden);

        void onSelectedCountChanged(int count);

        void setEditMode(boolean editMode);

        boolean isEditMode();

        void clearMessages();

        void removeItem(int position);

        void setAllSelected(boolean selected);

        void openItem(int position);

        String getDay(int position);
    }
}
