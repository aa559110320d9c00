package com.ys7.enterprise.workbench.ui.adapter.workbench;

import com.ys7.enterprise.http.response.workbench.AppDataBean;

/**
 * Receives the app whose row was tapped.
 */
public interface OnChildClickListener {
    void onChildClick(AppDataBean appData);
}
