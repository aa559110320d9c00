// Stand-in for the mini-program SDK's com.videogo.ysmp.api.NavigatorInterface (host navigation for mini programs).
package com.videogo.ysmp.api;

import android.os.Bundle;

public interface NavigatorInterface {
    boolean navigateTo(String url);

    void navigateToMainPage();

    boolean navigateToRn(String biz, String entry, Bundle jsonParams);
}
