/*
 * Delete-button listener for one ChooseDepartmentResultHolder binding. onClick builds a JoinPoint
 * from the class's static part. It passes a closure over this listener and the view to
 * SingleClickAspect.singleClickHook. onClickBody reports the row's OrgBean to the holder's Context
 * through OnSelectListener.onOrgSelected, the same call the department checkbox makes.
 */
package com.ys7.enterprise.org.ui.adapter.com.holder;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.org.ui.adapter.com.OnSelectListener;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentDTO;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChooseDepartmentResultHolder$1 implements View.OnClickListener {

    /**
     * Its context must implement OnSelectListener, as onClickBody casts it.
     */
    final ChooseDepartmentResultHolder holder;
    final DepartmentDTO dto;

    // Body of onClick, run through the single-click aspect
    static final void onClickBody(ChooseDepartmentResultHolder$1 listener, View view, JoinPoint joinPoint) {
        ((OnSelectListener)listener.holder.context).onOrgSelected(listener.dto.getData().getData());
    }


    /**
     * Built once when the class loads; each click makes a fresh JoinPoint from it.
     */
    private static JoinPoint.StaticPart staticPart = null;

static {
    initStaticPart();
}

/**
 * 注册切面
 */
private static void initStaticPart() {
    Factory factory = new Factory("ChooseDepartmentResultHolder.java", ChooseDepartmentResultHolder$1.class);
    staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.org.ui.adapter.com.holder.ChooseDepartmentResultHolder$1", "android.view.View", "v", "", "void"), 39);
}

/**
 * The dto is fixed per bind, so a recycled row deletes the entry it currently shows.
 */
ChooseDepartmentResultHolder$1(final ChooseDepartmentResultHolder holder, final DepartmentDTO dto) {
    this.holder = holder;
    this.dto = dto;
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
        singleClickAspect.singleClickHook(new ChooseDepartmentResultHolder$1$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
    } catch (Throwable th) {
        // Checked throwables pass through unwrapped, though onClick declares none.
        throw sneakyThrow(th);
    }
}

// Rethrows any throwable unchanged, checked ones included
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
}
}
