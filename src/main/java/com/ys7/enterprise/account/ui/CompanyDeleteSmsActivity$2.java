/*
 * Handles the confirm button. onClick does not act directly: it builds a join point from the
 * shared static part and passes a closure holding the listener, the view and the join point to
 * SingleClickAspect.singleClickHook. Through that closure the click reaches handleClick, which
 * hides the keyboard, copies the typed code into the activity, posts it in a
 * DissolutionCompanyEvent and finishes the activity. The static initializer fills the static part
 * before any instance can receive a click.
 */
package com.ys7.enterprise.account.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.event.DissolutionCompanyEvent;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

// Confirm button listener; clicks are routed through SingleClickAspect
class CompanyDeleteSmsActivity$2 implements View.OnClickListener {
    /**
     * Shared by every instance, so the onClick signature is described once and each click only
     * builds its own join point around it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final CompanyDeleteSmsActivity activity;

    static {
        initStaticPart();
    }

    CompanyDeleteSmsActivity$2(CompanyDeleteSmsActivity activity) {
        this.activity = activity;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("CompanyDeleteSmsActivity.java", CompanyDeleteSmsActivity$2.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.CompanyDeleteSmsActivity$2", "android.view.View", "v", "", "void"), 96);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            aspect.singleClickHook(new CompanyDeleteSmsActivity$2$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the hook, checked or not, is rethrown as is rather than wrapped,
            // since onClick cannot declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads the field exactly as typed. The confirm button is enabled only for non-empty text (see
     * initView), so the posted code is normally non-empty.
     */
    static final void handleClick(CompanyDeleteSmsActivity$2 listener, View v, JoinPoint joinPoint) {
        CompanyDeleteSmsActivity activity = listener.activity;
        ViewUtil.hideKeyboard(activity.etCode);
        activity.inputCode = activity.etCode.getText().toString();
        EventBus.getDefault().post(new DissolutionCompanyEvent(activity.inputCode));
        activity.finish();
    }

    /**
     * The unchecked cast hides the checked type so Java accepts the rethrow. The RuntimeException
     * return type only lets callers write throw; nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
