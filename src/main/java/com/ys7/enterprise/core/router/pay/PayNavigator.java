package com.ys7.enterprise.core.router.pay;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PayNavigator {

    String GROUP = "/PayService";

    interface PayService extends IProvider {

        void wxPay(Context context, String payPath);
    }
}
