/*
 * Click listener for the right button of ModifyChannelNameActivity's title bar. onClick does not
 * act directly: it builds a join point for its own onClick and hands a closure over the body to
 * SingleClickAspect.singleClickHook. The hook decides whether the body runs. The body, in
 * ajc$tjp_0_aroundBody0, rejects an empty name and otherwise calls submitName.
 */
package com.ys7.enterprise.setting.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.monitor.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ModifyChannelNameActivity$1 implements View.OnClickListener {
    /**
     * Describes this class's onClick; it is built once in the static initializer and reused for
     * every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ModifyChannelNameActivity.java", ModifyChannelNameActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.setting.ui.ModifyChannelNameActivity$1", "android.view.View", "v", "", "void"), 81);
    }

    final ModifyChannelNameActivity this$0;

    ModifyChannelNameActivity$1(ModifyChannelNameActivity modifyChannelNameActivity) {
        this.this$0 = modifyChannelNameActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The closure carries the listener, the view and the join point, so the aspect can run
            // the body with the same arguments.
            aspect.singleClickHook(new ModifyChannelNameActivity$1$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void ajc$tjp_0_aroundBody0(ModifyChannelNameActivity$1 listener, View view, JoinPoint joinPoint) {
        // Trimmed text of length 0 (empty or spaces only) only shows a toast; no request is sent.
        if (listener.this$0.etName.getText().toString().trim().length() == 0) {
            listener.this$0.showToast(R.string.ys_modify_nickname_empty_tip);
        } else {
            listener.this$0.submitName();
        }
    }

    // 将切面抛出的受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
