package com.ys7.enterprise.core.router.mclient;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MClientNavigator {

    String GROUP = "/mclient";

    interface MClientService extends IProvider {

        Intent getMainTabActivityIntent(Context context);
    }
}
