/*
 * Kept plain record of a member's organization, its root organization, and member and user types.
 */
package com.ys7.enterprise.http.response;

import androidx.annotation.Keep;

@Keep
public class RenterTypeInfo {
    public long orgId;//组织id
    public String orgName;//组织名称
    public String userName;//成员名称
    public int memberType;
    public long rootOrgId;
    public int hiddenOrg;
    public int userType;
}
