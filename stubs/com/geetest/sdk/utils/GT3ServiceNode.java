// Stand-in for the captcha SDK's com.geetest.sdk.utils.GT3ServiceNode (vendor SDK, not served by a registry).
package com.geetest.sdk.utils;

public enum GT3ServiceNode {
    NODE_CHINA
}
