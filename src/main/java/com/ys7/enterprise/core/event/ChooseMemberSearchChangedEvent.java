/*
 * Member search message; confirm defaults to false and the member may be null.
 */
package com.ys7.enterprise.core.event;

import com.ys7.enterprise.http.response.org.OrgMemberBean;

public class ChooseMemberSearchChangedEvent {

    public boolean confirm = false;
    public OrgMemberBean orgMemberBean;
}
