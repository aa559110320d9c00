/*
 * Reads the key element of an XML Challenge; key is required, so a Challenge without it fails to
 * parse.
 */
package com.ys7.enterprise.http.response.xml;

import androidx.annotation.Keep;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Challenge", strict = false)
@Keep
public class ChallengeResponse {
    @Element(name = "key")
    public String key;
}
