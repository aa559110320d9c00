// Stand-in for the vendor SDK's collection helper (com.videogo.util.CollectionUtil).
package com.videogo.util;

import java.util.Collection;

public class CollectionUtil {
    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
