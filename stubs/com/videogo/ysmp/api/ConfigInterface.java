// Stand-in for the mini-program SDK's com.videogo.ysmp.api.ConfigInterface (host display settings).
package com.videogo.ysmp.api;

public interface ConfigInterface {
    boolean isDarkMode();
}
