package com.ys7.enterprise.service;

import android.content.Context;
import android.content.Intent;

import com.ys7.enterprise.core.router.mclient.MClientNavigator;
import com.ys7.enterprise.ui.MainTabActivity;

/**
 * Provider of /mclient/service: hands out the intent of the main tabs.
 */
public class MClientServiceImpl implements MClientNavigator.MClientService {

    @Override
    public Intent getMainTabActivityIntent(Context context) {
        return new Intent(context, MainTabActivity.class);
    }

    @Override
    public void init(Context context) {
    }
}
