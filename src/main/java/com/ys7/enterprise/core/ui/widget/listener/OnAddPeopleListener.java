/*
 * Callback for an add-people click that receives an int status and the current people list.
 */
package com.ys7.enterprise.core.ui.widget.listener;

import com.ys7.enterprise.core.ui.model.CheckReportPeopleInfo;

import java.util.ArrayList;

public interface OnAddPeopleListener {
    void onAddPeopleClick(int reviewerOrApproverStatus, ArrayList<CheckReportPeopleInfo> peopleList);
}
