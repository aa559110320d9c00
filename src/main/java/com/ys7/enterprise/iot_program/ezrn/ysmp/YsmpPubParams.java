package com.ys7.enterprise.iot_program.ezrn.ysmp;

import com.ys7.enterprise.iot_program.SaasPubParams;

/**
 * 小程序 SDK 使用的公共参数（与 RN 公共参数相同）
 */
public class YsmpPubParams extends RNImplPubParams {

    public YsmpPubParams(SaasPubParams params) {
        super(params);
    }
}
