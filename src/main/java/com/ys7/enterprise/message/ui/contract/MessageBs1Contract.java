/*
 * Declares the view and presenter pair for a message list screen whose date list carries
 * MessageBs1DateBean items: View is typed as YsBaseView of this contract's Presenter, and
 * Presenter extends YsBasePresenter. The presenter takes list, filter, selection and edit-mode
 * requests, and the view receives list refreshes, visibility toggles and loading or failure
 * states. The interfaces fix no order of calls between the two sides.
 */
package com.ys7.enterprise.message.ui.contract;

import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.http.response.app.MessageBs1DateBean;
import com.ys7.enterprise.http.response.app.MessageDateBean;

import java.util.List;

public interface MessageBs1Contract {

    interface View extends YsBaseView<Presenter> {

        /**
         * The int position comes with no range rule in the contract, and the view gets only the
         * index, not the inserted bean.
         */
        void notifyItemInserted(int position);

        void showLatestTime(long time);

        /**
         * Takes MessageBs1DateBean items, while onMessagePushed below receives a MessageDateBean,
         * so the two bean types are not interchangeable here.
         */
        void showDateList(List<MessageBs1DateBean> list);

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
        /**
         * Works alongside setDateFilter and isDateFiltered, and the date travels as a String with
         * no format fixed here.
         */
        String getSelectedDate();
        boolean isDateFiltered();
        void toggleEditMode();
        boolean isTypeFiltered();
        void markMessagesRead();

        void onMessagePushed(MessageDateBean info);

        /**
         * The type is a boxed Integer, so null can reach implementations, and the contract sets
         * no rule for it.
         */
        void setTypeFilter(Integer type);

        void loadMessages(boolean refresh);

        void setDateFilter(String date);

        void updateVerifyCode(String deviceSerial, int channelNo, String verifyCode);

        void setMessageType(String messageType);

        /**
         * These position lookups take an int with no stated range, so bounds handling falls to
         * implementations.
         */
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
