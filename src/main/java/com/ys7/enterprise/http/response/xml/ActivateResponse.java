/*
 * Maps an XML ResponseStatus element into public fields through Simple XML; strict = false lets
 * unknown elements pass, and every field is optional, so a missing element keeps its Java default,
 * such as 0 for statusCode.
 */
package com.ys7.enterprise.http.response.xml;

import androidx.annotation.Keep;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ResponseStatus",strict = false)
@Keep
public class ActivateResponse {
    @Element(name = "requestURL",required = false)
    public String requestURL;
    @Element(name = "statusCode", required = false)
    public int statusCode;
    @Element(name = "statusString", required = false)
    public String statusString;
    @Element(name = "subStatusCode", required = false)
    public String subStatusCode;
    @Element(name = "description", required = false)
    public String description;
}
