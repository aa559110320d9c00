/*
 * Receives department and member selections; ChooseDepartmentHolder and
 * ChooseDepartmentResultHolder cast their Context to it for onOrgSelected.
 */
package com.ys7.enterprise.org.ui.adapter.com;

import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.http.response.org.OrgMemberBean;

public interface OnSelectListener {
    void onOrgSelected(OrgBean obj);

    boolean canChooseMember();

    void onMemberSelected(OrgMemberBean obj);
}
