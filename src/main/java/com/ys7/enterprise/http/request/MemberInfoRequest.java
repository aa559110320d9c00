/*
 * Serializable body of a company id and corp id, without the BaseRequest fields.
 */
package com.ys7.enterprise.http.request;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class MemberInfoRequest implements Serializable {
    public long companyId;
    public String corpId;
}
