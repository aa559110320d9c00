/*
 * Simple XML request body carrying one key element inside a PublicKey root element.
 */
package com.ys7.enterprise.http.request.xml;

import androidx.annotation.Keep;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "PublicKey", strict = false)
@Keep
public class ChallengeRequest {
    @Element(name = "key")
    public String key;
}
