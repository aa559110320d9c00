/*
 * Click listener for the activity's test button. onClick wraps the real action in
 * MainTabActivity$4$AjcClosure1 and passes it to SingleClickAspect.singleClickHook. When that
 * closure runs, openTestActivity_aroundBody0 starts TestActivity from the owning activity. The
 * join point's static part is built once when the class loads.
 */
package com.ys7.enterprise.ui;

import android.content.Intent;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.ui.test.TestActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MainTabActivity$4 implements View.OnClickListener {
    final MainTabActivity this$0;


    MainTabActivity$4(MainTabActivity instance) {
        super();
        this.this$0 = instance;
    }

    /**
     * Uses instance.this$0 both as the Context for the Intent and as the caller of startActivity.
     */
    static final void openTestActivity_aroundBody0(MainTabActivity$4 instance, View view, JoinPoint joinPoint) {
        instance.this$0.startActivity(new Intent(instance.this$0, TestActivity.class));

    }


    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[] {this, v, joinPoint};
            // singleClickHook may throw any Throwable, so the call sits in a try block whose catch
            // forwards the throwable through rethrow.
            aspect.singleClickHook(new MainTabActivity$4$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    // 不包装地重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable leaves onClick unchanged
        // even when it is a checked exception. The RuntimeException return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }

    static {
        initJoinPoints();

    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MainTabActivity.java", MainTabActivity$4.class);
        // Describes the public onClick(View) method of this class. makeJP combines this static
        // part with each click's view.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.ui.MainTabActivity$4", "android.view.View", "v", "", "void"), 210);

    }


    private static JoinPoint.StaticPart joinPointStaticPart;

}
