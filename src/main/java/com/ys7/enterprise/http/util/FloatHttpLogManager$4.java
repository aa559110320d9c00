/*
 * Click listener for the maximise button that, through SingleClickAspect, grows the overlay to
 * cover the whole screen. onClick builds a join point and a FloatHttpLogManager$4$AjcClosure1
 * holding {listener, view, join point} and passes it to singleClickHook. expandToFullScreen runs
 * when the closure is run. It writes the manager's shared layoutParams, so FloatHttpLogManager$5
 * and the drag listener later start from these values.
 */
package com.ys7.enterprise.http.util;

import android.graphics.Color;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FloatHttpLogManager$4 implements View.OnClickListener {
    
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final FloatHttpLogManager manager;
    
    static {
        initStaticPart();
    }
    
    FloatHttpLogManager$4(FloatHttpLogManager manager) {
        this.manager = manager;
    }
    
    /**
     * Factory initializer
     */
    private static void initStaticPart() {
        Factory factory = new Factory("FloatHttpLogManager.java", FloatHttpLogManager$4.class);
        // Built once in the static block; every click's join point points at this description of
        // onClick(View).
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.http.util.FloatHttpLogManager$4", "android.view.View", "v", "", "void"), 139);
    }

    // 点击经由 SingleClickAspect 处理
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Must stay in this order, because the closure's run reads the listener, view and join
            // point by index.
            Object[] args = {this, view, joinPoint};
            aspect.singleClickHook(new FloatHttpLogManager$4$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Sizes the window to the screen size captured in the manager's constructor and puts it at the
     * top-left, e.g. 1080x1920 at (0,0). Fields are set first and then pushed with one
     * updateViewLayout call. Without that call the window would not change. It then gives the log
     * an opaque white background and shows the filter bar.
     */
    static final void expandToFullScreen(FloatHttpLogManager$4 listener, View view, JoinPoint joinPoint) {
        listener.manager.layoutParams.width = listener.manager.screenWidth;
        listener.manager.layoutParams.height = listener.manager.screenHeight;
        listener.manager.layoutParams.x = 0;
        listener.manager.layoutParams.y = 0;
        listener.manager.windowManager.updateViewLayout(listener.manager.floatView, listener.manager.layoutParams);
        listener.manager.scrollView.setBackgroundColor(Color.parseColor("#ffffff"));
        listener.manager.filterLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Throws the caught object itself; the generic cast only silences the checked-exception rule.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
