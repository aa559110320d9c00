package com.videogo.sweepingrobot.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 按名称管理的单线程池
 */
public class ThreadManager2 {

    private static final Map<String, ThreadPoolProxy> sSinglePools = new HashMap<>();

    public static synchronized ThreadPoolProxy getSinglePool(String name) {
        ThreadPoolProxy proxy = sSinglePools.get(name);
        if (proxy == null) {
            proxy = new ThreadPoolProxy(name);
            sSinglePools.put(name, proxy);
        }
        return proxy;
    }

    public static class ThreadPoolProxy {
        private final String name;
        private ExecutorService threadPool;

        ThreadPoolProxy(String name) {
            this.name = name;
        }

        public synchronized ExecutorService getThreadPool() {
            if (threadPool == null || threadPool.isShutdown()) {
                threadPool = Executors.newSingleThreadExecutor(r -> new Thread(r, "pool-" + name));
            }
            return threadPool;
        }
    }
}
