/*
 * Defines ARouter paths for the message screens under "/message", the service path
 * "/message/service", the extra keys, and a provider that builds a detail-screen Intent from a
 * Context.
 */
package com.ys7.enterprise.core.router;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MessageNavigator {

    String GROUP = "/message";
    String SERVICE = GROUP + "/service";

    interface Message {
        String MESSAGE_LIST = GROUP + "/YsMessageListActivity";
        String MESSAGE_DETAIL = GROUP + "/YsMessageDetailActivity";
        String MESSAGE_LIST_BS1 = GROUP + "/YsMessageBs1ListActivity";
    }

    interface MessageModuleService extends IProvider {

        Intent getYsMessageDetailActivityIntent(Context context);
    }

    interface Extras {
        String EXTRA_MESSAGE_BEAN = "EXTRA_MESSAGE_BEAN";
        String EXTRA_MESSAGE_BEAN_POSITION = "EXTRA_MESSAGE_BEAN_POSITION";
        /**
         * The key is the short string "id" rather than following the EXTRA_ naming of the other
         * keys.
         */
        String EXTRA_MESSAGE_ID = "id";
    }
}
