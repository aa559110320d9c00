/*
 * Callback passing the OrgMemberBean of a tapped member row.
 */
package com.ys7.enterprise.org.ui.adapter.com;

import com.ys7.enterprise.http.response.org.OrgMemberBean;

public interface OnMemberChildClickListener {
     void onMemberChildClick(OrgMemberBean obj);
}
