/*
 * Reports a picked search result and asks whether members may be chosen.
 */
package com.ys7.enterprise.org.ui.adapter.com;

import com.ys7.enterprise.http.response.org.SearchBean;

public interface OnChooseMemberSearchSelectListener {
    void onMemberSelected(SearchBean obj);

    boolean canChooseMember();
}
