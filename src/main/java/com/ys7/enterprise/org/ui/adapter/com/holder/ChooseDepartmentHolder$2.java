/*
 * Checkbox click listener for one ChooseDepartmentHolder binding, holding that binding's OrgBean
 * and DepartmentDTO. onClick routes through SingleClickAspect like the row listener. onClickBody
 * toggles the bean's isSelect flag and the checkbox icon together. It then reports the bean to the
 * holder's Context as an OnSelectListener.
 */
package com.ys7.enterprise.org.ui.adapter.com.holder;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.ui.adapter.com.OnSelectListener;
import com.ys7.enterprise.org.ui.adapter.com.dto.DepartmentDTO;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChooseDepartmentHolder$2 implements View.OnClickListener {

    final ChooseDepartmentHolder holder;
    final OrgBean bean;
    final DepartmentDTO dto;

    // Body of onClick, run through the single-click aspect
    static final void onClickBody(ChooseDepartmentHolder$2 listener, View view, JoinPoint joinPoint) {
        // Only beans with selectable 0 react; for any other value the click changes nothing and no
        // callback fires.
        if(listener.bean.selectable==0){
            // The next state comes from the checkbox's shown state, not from bean.isSelect; both
            // are flipped together so they stay equal.
            if (listener.holder.checkBox.isFontSelected()) {
                listener.bean.isSelect=0;
                ChooseDepartmentHolder holder = listener.holder;
                holder.checkBox.setFontRes(holder.context.getResources().getString(R.string.ys_icon_cbx_nor),false);
            } else {
                listener.bean.isSelect=1;
                ChooseDepartmentHolder holder = listener.holder;
                holder.checkBox.setFontRes(holder.context.getResources().getString(R.string.ys_icon_cbx_sel),true);
            }
            ((OnSelectListener)listener.holder.context).onOrgSelected(listener.dto.getData().getData());
        }
    }


    /**
     * Set once in the static initializer and reused for every click.
     */
    private static JoinPoint.StaticPart staticPart = null;

static {
    initStaticPart();
}

/**
 * 注册切面
 */
private static void initStaticPart() {
    Factory factory = new Factory("ChooseDepartmentHolder.java", ChooseDepartmentHolder$2.class);
    staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.org.ui.adapter.com.holder.ChooseDepartmentHolder$2", "android.view.View", "v", "", "void"), 74);
}

/**
 * A new listener is made on each setData call, so a recycled holder's checkbox acts on the bean it
 * currently shows.
 */
ChooseDepartmentHolder$2(final ChooseDepartmentHolder holder, final OrgBean bean, final DepartmentDTO dto) {
    this.holder = holder;
    this.bean = bean;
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
        singleClickAspect.singleClickHook(new ChooseDepartmentHolder$2$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
    } catch (Throwable th) {
        // Rethrows whatever the hook throws, without wrapping it.
        throw sneakyThrow(th);
    }
}

// Rethrows any throwable unchanged, checked ones included
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
}
}
