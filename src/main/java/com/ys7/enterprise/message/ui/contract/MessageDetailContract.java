/*
 * Declares the view and presenter for a message detail entry: View is typed as YsBaseView of this
 * Presenter, which loads a message by id and opens live view or playback.
 */
package com.ys7.enterprise.message.ui.contract;

import com.ys7.enterprise.core.ui.YsBasePresenter;
import com.ys7.enterprise.core.ui.YsBaseView;
import com.ys7.enterprise.http.response.app.MessageBean;
import com.ys7.enterprise.http.response.app.MessageDateBean;

/**
 * @attention: 消息记录详情入口契约接口
 */
public interface MessageDetailContract {

    /**
     * Both callbacks carry a MessageDateBean, not the MessageBean given to openLiveView.
     */
    interface View extends YsBaseView<Presenter> {
        void setMessageInfo(MessageDateBean dateBean);

        void onGotMessageInfo(MessageDateBean dateBean);
    }

    interface Presenter extends YsBasePresenter {
        void openLiveView(MessageBean messageBean);

        /**
         * The message id is a primitive long, so it cannot be null.
         */
        void loadMessageInfo(long messageId);

        void openPlayback(MessageDateBean dateBean);
    }
}
