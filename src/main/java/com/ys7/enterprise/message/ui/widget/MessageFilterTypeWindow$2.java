/*
 * Handles a click on one tag view by passing it through SingleClickAspect as an AspectJ
 * around-advice closure. When the aspect proceeds, handleClick flips the view's selected state and
 * copies the new state into the tag at the same position in the window's tag list. The window and
 * position are fixed per listener, and one static join-point description serves all instances.
 */
package com.ys7.enterprise.message.ui.widget;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MessageFilterTypeWindow$2 implements View.OnClickListener {

    /**
     * Built once when the class loads, before any click can use it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final MessageFilterTypeWindow window;

    final int position;

    static {
        initStaticParts();
    }

    MessageFilterTypeWindow$2(MessageFilterTypeWindow window, int position) {
        this.window = window;
        this.position = position;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MessageFilterTypeWindow.java", MessageFilterTypeWindow$2.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.message.ui.widget.MessageFilterTypeWindow$2", "android.view.View", "v", "", "void"), 168);
    }

    static final void handleClick(MessageFilterTypeWindow$2 listener, View view, JoinPoint joinPoint) {
        view.setSelected(!view.isSelected());
        // Reading isSelected after the toggle keeps the bean equal to what the view shows.
        listener.window.tagList.get(listener.position).setSelected(view.isSelected());
    }

    // The click is routed through SingleClickAspect, which decides whether handleClick runs
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.singleClickHook((new MessageFilterTypeWindow$2$AjcClosure1(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
