/*
 * Keeps one static, process-wide list of URL strings that starts with about:blank; addAllowedUrls
 * appends non-empty lists and does not remove duplicates.
 */
package com.ys7.enterprise.hybird;

import java.util.ArrayList;
import java.util.List;

/**
 * H5 常量管理
 */
public class H5ConstantHolder {

    public static List<String> allowedUrls = new ArrayList<>();

    static {
        allowedUrls.add("about:blank");
    }

    public static void addAllowedUrls(List<String> allowedUrlList) {
        if (allowedUrlList != null && allowedUrlList.size() > 0) {
            H5ConstantHolder.allowedUrls.addAll(allowedUrlList);
        }
    }
}
