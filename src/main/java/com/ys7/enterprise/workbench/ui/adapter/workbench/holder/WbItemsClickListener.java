/*
 * Handles a click on one app tile in WbItemsHolder. onClick builds a join point and passes a
 * closure to SingleClickAspect's singleClickHook. The static handleClick holds the app-opening
 * action, calling AppHelper with the tile's app info and the holder's context. The static
 * join-point descriptor is built once when the class loads and is shared by every click.
 */
package com.ys7.enterprise.workbench.ui.adapter.workbench.holder;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.workbench.ui.adapter.workbench.bean.WbItemsBean;
import com.ys7.enterprise.workbench.utils.AppHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WbItemsClickListener implements View.OnClickListener {
    /**
     * holder supplies the context at click time and bean supplies the app info. Both are fixed at
     * construction, and each tile gets its own listener.
     */
    final WbItemsHolder holder;
    final WbItemsBean bean;

    WbItemsClickListener(WbItemsHolder holder, WbItemsBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    // The click is handed to SingleClickAspect's hook together with its join point
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.singleClickHook(new WbItemsClickListener$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the hook leave onClick as they are instead of being wrapped.
            throw rethrow(throwable);
        }
    }

    final static void handleClick(WbItemsClickListener listener, View v, JoinPoint joinPoint) {
        // A new AppHelper is created on every click, and the bean's app info is passed to it as
        // is.
        new AppHelper().handleAppClick(listener.bean.getAppInfo(), listener.holder.context);
    }


    private static JoinPoint.StaticPart staticPart = null;
    static {

        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("WbItemsHolder.java", WbItemsClickListener.class);
        // staticPart describes the holder listener's onClick, which takes one View and returns
        // void. It must exist before the first click, and the static initializer guarantees that.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.workbench.ui.adapter.workbench.holder.WbItemsHolder$1", "android.view.View", "v", "", "void"), 67);
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
