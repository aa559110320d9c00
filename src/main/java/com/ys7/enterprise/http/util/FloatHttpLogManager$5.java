/*
 * Click listener for the restore button that, via SingleClickAspect, shrinks the overlay back to
 * the default size the manager's constructor sets. onClick stores {listener, view, join point} in
 * a FloatHttpLogManager$5$AjcClosure1 and hands it to singleClickHook. restoreDefaultSize runs
 * when the closure is run. It undoes FloatHttpLogManager$4's full-screen layout and refreshLog's
 * filtered text.
 */
package com.ys7.enterprise.http.util;

import android.graphics.Color;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FloatHttpLogManager$5 implements View.OnClickListener {
    
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final FloatHttpLogManager manager;
    
    static {
        initStaticPart();
    }
    
    FloatHttpLogManager$5(FloatHttpLogManager manager) {
        this.manager = manager;
    }
    
    /**
     * Factory initializer
     */
    private static void initStaticPart() {
        Factory factory = new Factory("FloatHttpLogManager.java", FloatHttpLogManager$5.class);
        // The StaticPart is shared by every click and must exist before makeJP in onClick reads
        // it.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.http.util.FloatHttpLogManager$5", "android.view.View", "v", "", "void"), 151);
    }

    // 点击经由 SingleClickAspect 处理
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.singleClickHook(new FloatHttpLogManager$5$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Uses the same formulas as the constructor. Integer division runs before multiplying: width
     * 1080 gives 1080/5=216, times 4 = 864. Width 1082 also gives 864 because the remainder is
     * dropped. Height 1920 gives 960, and the window moves to (100,100). One updateViewLayout
     * applies all four values.
     */
    static final void restoreDefaultSize(FloatHttpLogManager$5 listener, View view, JoinPoint joinPoint) {
        listener.manager.layoutParams.width = (listener.manager.screenWidth / 5) * 4;
        listener.manager.layoutParams.height = listener.manager.screenHeight / 2;
        listener.manager.layoutParams.x = 100;
        listener.manager.layoutParams.y = 100;
        listener.manager.windowManager.updateViewLayout(listener.manager.floatView, listener.manager.layoutParams);
        // #99ffffff is translucent white, with alpha 0x99 in the #AARRGGBB form. The filter bar is
        // set to GONE, so it takes no space.
        listener.manager.scrollView.setBackgroundColor(Color.parseColor("#99ffffff"));
        listener.manager.filterLayout.setVisibility(View.GONE);
        // An empty append re-renders the whole logBuffer, replacing any filtered text, and scrolls
        // to the bottom. It does this only while the window is shown.
        listener.manager.appendLog("");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
