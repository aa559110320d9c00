/*
 * Click listener for one configured menu row, holding that row's MineMenuBean. A click goes
 * through SingleClickAspect.singleClickHook with a PlatformMineFragment$4$AjcClosure1.
 * openMenuItem then opens the item's uri according to its prefix: web addresses in the in-app web
 * page, and the app's own scheme as a view intent.
 */
package com.ys7.enterprise.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.bean.MineMenuBean;
import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.application.YsCoreSDK;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlatformMineFragment$4 implements View.OnClickListener {
    // Join point describing onClick, handed to the aspect
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final PlatformMineFragment fragment;
    final MineMenuBean bean;

    static {
        // Set once at class load, before the first click.
        initJoinPoint();
    }

    PlatformMineFragment$4(PlatformMineFragment fragment, MineMenuBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    private static void initJoinPoint() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("PlatformMineFragment.java", PlatformMineFragment$4.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.ui.fragment.PlatformMineFragment$4",
                "android.view.View", "view", "", "void"), 204);
    }

    @Override
    public void onClick(View view) {
        try {
            // SingleClickAspect decides whether the click body runs
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Index order must match AjcClosure1.run: 0 is the listener, 1 the view and 2 the join
            // point.
            Object[] state = {this, view, point};
            aspect.singleClickHook(new PlatformMineFragment$4$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void openMenuItem(PlatformMineFragment$4 listener, View view, JoinPoint point) {
        // bean.uri must be non-null. The http prefix also covers https, and the web page receives
        // the uri under the URL extra.
        if (listener.bean.uri.startsWith("http")) {
            Postcard postcard = ARouter.getInstance().build("/hybrid/YsWebActivity");
            postcard.withString("URL", listener.bean.uri);
            postcard.navigation();
        } else if (listener.bean.uri.startsWith("ezvizsaas://")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage(YsCoreSDK.getInstance().getContext().getPackageName());
            // NEW_TASK lets startActivity succeed when the SDK context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(listener.bean.uri));
            YsCoreSDK.getInstance().getContext().startActivity(intent);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
