/*
 * Simple XML request body with one password element, serialized under an ActivateInfo root.
 */
package com.ys7.enterprise.http.request.xml;

import androidx.annotation.Keep;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ActivateInfo", strict = false)
@Keep
public class ActivateRequest {

    @Element(name = "password")
    public String password;
}
