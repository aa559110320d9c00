package com.ys7.enterprise.http;

/**
 * The host app tells the network module through this interface whether it may work.
 */
public class HttpModule {

    private static HttpModuleInterface moduleInterface;

    public interface HttpModuleInterface {
        boolean isEnabled();
    }

    public static void setModuleInterface(HttpModuleInterface httpModuleInterface) {
        moduleInterface = httpModuleInterface;
    }
}
