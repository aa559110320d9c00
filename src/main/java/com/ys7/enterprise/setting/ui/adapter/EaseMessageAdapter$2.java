/*
 * Handles the rename action for one EaseMessageAdapter item. The click goes to SingleClickAspect
 * through an EaseMessageAdapter$2$AjcClosure1 that holds this handler, the view and a join point
 * built from the class-level static part. onClick_aroundBody0 then calls the listener's
 * onItemRename with the captured position and closes the holder's menu.
 */
package com.ys7.enterprise.setting.ui.adapter;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EaseMessageAdapter$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final EaseMessageAdapter adapter;

    final int position;

    /**
     * The holder this handler was created for; its menuLayout is closed after the rename callback.
     */
    final EaseMessageAdapter.ViewHolder holder;

    EaseMessageAdapter$2(EaseMessageAdapter adapter, int position, EaseMessageAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = viewHolder;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("EaseMessageAdapter.java", EaseMessageAdapter$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.setting.ui.adapter.EaseMessageAdapter$2", "android.view.View", "v", "", "void"), 91);
    }

    static final void onClick_aroundBody0(EaseMessageAdapter$2 click, View view, JoinPoint joinPoint) {
        if (click.adapter.listener != null) {
            // Rename is reported before closeMenu, so if onItemRename throws, the menu stays open.
            // With no listener, neither step runs and the menu is also left open.
            click.adapter.listener.onItemRename(click.position);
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
            aspect.singleClickHook(new EaseMessageAdapter$2$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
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
