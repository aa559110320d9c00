package com.ys7.enterprise.message;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.enterprise.core.router.MessageNavigator;
import com.ys7.enterprise.message.ui.YsMessageDetailActivity;

/**
 * Provider /message/service.
 */
@Route(path = MessageNavigator.SERVICE)
public class MessageModuleServiceImpl implements MessageNavigator.MessageModuleService {

    @Override
    public void init(Context context) {

    }

    @Override
    public Intent getYsMessageDetailActivityIntent(Context context) {
        return new Intent(context, YsMessageDetailActivity.class);
    }
}
