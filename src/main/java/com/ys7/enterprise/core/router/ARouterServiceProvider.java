package com.ys7.enterprise.core.router;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Looks up a routed service (an IProvider) by its path.
 */
public class ARouterServiceProvider {

    @SuppressWarnings("unchecked")
    public static <T> T provide(Class<T> clazz, String path) {
        return (T) ARouter.getInstance().build(path).navigation();
    }
}
