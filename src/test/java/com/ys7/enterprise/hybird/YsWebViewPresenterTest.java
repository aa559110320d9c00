package com.ys7.enterprise.hybird;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.hybird.ui.contract.YsWebViewContract;
import com.ys7.enterprise.hybird.ui.presenter.YsWebViewPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

/** The trusted-URL rule of the web container: only pages of the app's own server may use the token bridge. */
@RunWith(RobolectricTestRunner.class)
public class YsWebViewPresenterTest {

    private static YsWebViewPresenter presenter() {
        YsWebViewContract.View view = (YsWebViewContract.View) Proxy.newProxyInstance(
                YsWebViewContract.View.class.getClassLoader(), new Class[]{YsWebViewContract.View.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE : null);
        return new YsWebViewPresenter(view);
    }

    @Test
    public void pagesOfTheServerHostAreTrusted() {
        String host = Uri.parse(HttpCache.getInstance().getHost()).getHost();
        YsWebViewPresenter presenter = presenter();
        assertTrue(presenter.isTrustedUrl("http://" + host + "/device/h5"));
        assertTrue(presenter.isTrustedUrl("HTTPS://" + host.toUpperCase() + "/ifttt?x=1"));
    }

    @Test
    public void otherPagesAreNotTrusted() {
        YsWebViewPresenter presenter = presenter();
        assertFalse(presenter.isTrustedUrl(null));
        assertFalse(presenter.isTrustedUrl(""));
        assertFalse(presenter.isTrustedUrl("https://pages.example/device/h5"));
        assertFalse(presenter.isTrustedUrl("file:///sdcard/page.html"));
        assertFalse(presenter.isTrustedUrl("ezvizsaas://app/msg"));
    }

    @Test
    public void webLinksAreLeftToTheWebView() {
        assertFalse(presenter().handleUri(Uri.parse("https://pages.example/"), null));
    }
}
