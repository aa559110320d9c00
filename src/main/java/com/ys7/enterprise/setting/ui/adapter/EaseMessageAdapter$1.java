/*
 * Routes a click on one EaseMessageAdapter item to the adapter's listener as onItemClick with the
 * item's position. onClick builds a join point from the static part prepared at class load, packs
 * this handler, the view and that join point into an EaseMessageAdapter$1$AjcClosure1, and passes
 * it to SingleClickAspect; the callback itself lives in onClick_aroundBody0.
 */
package com.ys7.enterprise.setting.ui.adapter;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EaseMessageAdapter$1 implements View.OnClickListener {
    /**
     * Set once by ajc$preClinit during class initialization and shared by every instance and every
     * click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final EaseMessageAdapter adapter;

    final int position;

    EaseMessageAdapter$1(EaseMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("EaseMessageAdapter.java", EaseMessageAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.setting.ui.adapter.EaseMessageAdapter$1", "android.view.View", "v", "", "void"), 83);
    }

    static final void onClick_aroundBody0(EaseMessageAdapter$1 click, View view, JoinPoint joinPoint) {
        if (click.adapter.listener != null) {
            // The listener is read at click time, so a listener set after this handler was created
            // still receives the click; with none set, the click is dropped.
            click.adapter.listener.onItemClick(click.position);
        }
    }

    static {
        ajc$preClinit();
    }

    /**
     * 点击先交给 SingleClickAspect，由它决定是否执行 onClick_aroundBody0
     */
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.singleClickHook(new EaseMessageAdapter$1$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 不包装地重新抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
