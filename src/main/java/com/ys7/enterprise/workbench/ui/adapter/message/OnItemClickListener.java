/*
 * Callback that receives the AppMsgBean of the item whose delete action was clicked.
 */
package com.ys7.enterprise.workbench.ui.adapter.message;

import com.ys7.enterprise.http.response.workbench.AppMsgBean;

public interface OnItemClickListener {
    void onItemDeleteClick(AppMsgBean data);
}
