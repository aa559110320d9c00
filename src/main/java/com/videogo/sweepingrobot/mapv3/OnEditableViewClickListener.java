/*
 * Callbacks for taps on an editable view's close icon or elsewhere on it.
 */
package com.videogo.sweepingrobot.mapv3;

import android.view.View;

public interface OnEditableViewClickListener {

    void onClickClose(View view); // 点击了关闭按钮

    void onClickOther(View view); // 点击了关闭按钮外的区域

}
