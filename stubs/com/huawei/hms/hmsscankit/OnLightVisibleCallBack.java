// Stand-in for the Huawei scan kit's torch-hint callback (com.huawei.hms.hmsscankit.OnLightVisibleCallBack).
package com.huawei.hms.hmsscankit;

public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
