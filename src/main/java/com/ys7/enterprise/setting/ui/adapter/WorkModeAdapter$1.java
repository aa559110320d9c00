/*
 * Handles a tap on a whole work-mode row. onClick wraps this handler, the view and a join point
 * from the class-level static part in a WorkModeAdapter$1$AjcClosure1 and gives it to
 * SingleClickAspect. onClick_aroundBody0 then reports the row's mode type, the adapter's full item
 * list and the row position to onModeSelected.
 */
package com.ys7.enterprise.setting.ui.adapter;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.model.WorkModeModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WorkModeAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final WorkModeAdapter adapter;
    /**
     * Row position captured in onBindViewHolder and compared with adapter.selectedPosition at
     * click time.
     */
    final int position;
    final WorkModeModel model;

    WorkModeAdapter$1(WorkModeAdapter adapter, int position, WorkModeModel model) {
        this.adapter = adapter;
        this.position = position;
        this.model = model;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("WorkModeAdapter.java", WorkModeAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.setting.ui.adapter.WorkModeAdapter$1", "android.view.View", "view", "", "void"), 82);
    }

    static final void onClick_aroundBody0(WorkModeAdapter$1 click, View view, JoinPoint joinPoint) {
        // A tap on the already selected row does nothing. For example, with selectedPosition 2, a
        // tap on row 2 is ignored, while a tap on row 0 fires onModeSelected(type, items, 0). The
        // adapter's selection is not changed here.
        if (click.adapter.selectedPosition != click.position && click.adapter.listener != null) {
            click.adapter.listener.onModeSelected(click.model.type, click.adapter.items, click.position);
        }
    }

    static {
        ajc$preClinit();
    }

    /**
     * 点击先交给 SingleClickAspect，由它决定是否执行 onClick_aroundBody0
     */
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.singleClickHook(new WorkModeAdapter$1$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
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
