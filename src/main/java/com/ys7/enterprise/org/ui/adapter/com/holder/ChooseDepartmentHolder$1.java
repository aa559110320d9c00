/*
 * Whole-row click listener for ChooseDepartmentHolder. onClick builds an AspectJ JoinPoint from
 * the static part prepared at class load. It passes that JoinPoint, with a closure over this
 * listener and the view, to SingleClickAspect.singleClickHook. The row's own work is in
 * onClickBody, which hands the holder's current TreeNode to the Context as an
 * OnChildClickListener.
 */
package com.ys7.enterprise.org.ui.adapter.com.holder;

import android.content.Context;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.org.ui.adapter.com.OnChildClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChooseDepartmentHolder$1 implements View.OnClickListener {

    final ChooseDepartmentHolder holder;
    final Context context;

    // Body of onClick, run through the single-click aspect
    static final void onClickBody(ChooseDepartmentHolder$1 listener, View view, JoinPoint joinPoint) {
        ((OnChildClickListener)listener.context).onChildClick(listener.holder.dto.getData());
    }


    /**
     * Filled once by the static initializer and shared by every instance; makeJP reads it on each
     * click.
     */
    private static JoinPoint.StaticPart staticPart = null;

static {
    initStaticPart();
}

/**
 * 注册切面
 */
private static void initStaticPart() {
    Factory factory = new Factory("ChooseDepartmentHolder.java", ChooseDepartmentHolder$1.class);
    staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.org.ui.adapter.com.holder.ChooseDepartmentHolder$1", "android.view.View", "v", "", "void"), 39);
}

/**
 * context is kept for the cast in onClickBody, so it must implement OnChildClickListener or the
 * click throws ClassCastException.
 */
ChooseDepartmentHolder$1(final ChooseDepartmentHolder holder, final Context context) {
    this.holder = holder;
    this.context = context;
}

/**
 * 按钮在屏幕内的点击事件
 */
@Override
public void onClick(View view) {
    try {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
        Object[] objArr = new Object[]{this, view, joinPoint};
        singleClickAspect.singleClickHook(new ChooseDepartmentHolder$1$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
    } catch (Throwable th) {
        // Any throwable, checked or not, leaves onClick unchanged, though View.OnClickListener's
        // signature declares none.
        throw sneakyThrow(th);
    }
}

// Rethrows any throwable unchanged, checked ones included
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
}
}
