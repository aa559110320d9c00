/*
 * Handles the delete action for one EaseMessageAdapter item. onClick passes SingleClickAspect an
 * EaseMessageAdapter$3$AjcClosure1 carrying this handler, the view and a join point made from the
 * static part built at class load. onClick_aroundBody0 then reports the captured position through
 * onItemDelete and closes the holder's menu.
 */
package com.ys7.enterprise.setting.ui.adapter;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EaseMessageAdapter$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final EaseMessageAdapter adapter;

    /**
     * Position captured when the handler was built; onItemDelete receives this stored value rather
     * than one looked up at click time.
     */
    final int position;

    /**
     * The holder whose menuLayout is closed after the delete callback.
     */
    final EaseMessageAdapter.ViewHolder holder;

    EaseMessageAdapter$3(EaseMessageAdapter adapter, int position, EaseMessageAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = viewHolder;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("EaseMessageAdapter.java", EaseMessageAdapter$3.class);
        // Prepares the join-point static part for onClick once, before any instance exists,
        // because onClick reads ajc$tjp_0 on every click.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.setting.ui.adapter.EaseMessageAdapter$3", "android.view.View", "v", "", "void"), 100);
    }

    /**
     * The callback runs first, then closeMenu, so an exception from onItemDelete skips
     * closing. With no listener the menu stays open.
     */
    static final void onClick_aroundBody0(EaseMessageAdapter$3 click, View view, JoinPoint joinPoint) {
        if (click.adapter.listener != null) {
            click.adapter.listener.onItemDelete(click.position);
            click.holder.menuLayout.closeMenu();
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
            aspect.singleClickHook(new EaseMessageAdapter$3$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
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
