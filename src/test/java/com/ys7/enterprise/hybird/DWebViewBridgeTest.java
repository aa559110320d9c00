package com.ys7.enterprise.hybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.ys7.enterprise.hybird.dsbridge.CompletionHandler;
import com.ys7.enterprise.hybird.dsbridge.DWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/** The web container's JS bridge: page calls reach the registered objects, answers go back to the page. */
@RunWith(RobolectricTestRunner.class)
public class DWebViewBridgeTest {

    public static class Echo {
        @JavascriptInterface
        public String echo(Object arg) {
            return "echo:" + arg;
        }

        @JavascriptInterface
        public void later(Object arg, CompletionHandler<String> handler) {
            handler.complete("done:" + arg);
        }

        public String hidden(Object arg) {
            return "hidden";
        }
    }

    private static JSONObject call(DWebView web, String method, String args) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return new JSONObject((String) call.invoke(bridge, method, args));
    }

    @Test
    public void syncMethodAnswersAtOnce() throws Exception {
        DWebView web = new DWebView(RuntimeEnvironment.getApplication());
        web.addJavascriptObject(new Echo(), "ns");
        JSONObject ret = call(web, "ns.echo", "{\"data\":\"hi\"}");
        assertEquals(0, ret.getInt("code"));
        assertEquals("echo:hi", ret.getString("data"));
    }

    @Test
    public void asyncMethodAnswersThroughThePageCallback() throws Exception {
        DWebView web = new DWebView(RuntimeEnvironment.getApplication());
        web.addJavascriptObject(new Echo(), null);
        JSONObject ret = call(web, "later", "{\"data\":\"x\",\"_dscbstub\":\"dscb1\"}");
        assertEquals(0, ret.getInt("code"));
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("window.dscb1") && js.contains("done:x"));
    }

    @Test
    public void unmarkedMethodsAndUnknownNamespacesAreRefused() throws Exception {
        DWebView web = new DWebView(RuntimeEnvironment.getApplication());
        web.addJavascriptObject(new Echo(), "ns");
        assertEquals(-1, call(web, "ns.hidden", "{\"data\":\"x\"}").getInt("code"));
        assertEquals(-1, call(web, "other.echo", "{\"data\":\"x\"}").getInt("code"));
        assertEquals(-1, call(web, "ns.echo", "not json").getInt("code"));
    }

    @Test
    public void callHandlerCallsThePage() {
        DWebView web = new DWebView(RuntimeEnvironment.getApplication());
        web.callHandler("appMinimizeCb", new Object[]{"a"});
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("_handleMessageFromNative") && js.contains("appMinimizeCb"));
    }
}
