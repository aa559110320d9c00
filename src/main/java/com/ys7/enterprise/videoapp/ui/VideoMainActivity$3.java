package com.ys7.enterprise.videoapp.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.videoapp.permission.PermissionManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the message tab. Clicks go through SingleClickAspect and are then gated by
 * permission 9.
 */
class VideoMainActivity$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final VideoMainActivity this$0;

    VideoMainActivity$3(VideoMainActivity activity) {
        this.this$0 = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        try {
            // singleClickHook receives a closure that wraps this click and its join point.
            // onClickHook runs only if the aspect proceeds.
            SingleClickAspect.aspectOf().singleClickHook(new VideoMainActivity$3$AjcClosure1(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // Rethrows whatever the aspect throws, unchanged, even though onClick cannot declare
            // checked exceptions.
            throw sneakyThrow(undeclared);
        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("VideoMainActivity.java", VideoMainActivity$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.videoapp.ui.VideoMainActivity$3", "android.view.View", "v", "", "void"), 173);
    }

    static final void onClickHook(VideoMainActivity$3 listener, View v, JoinPoint ajc$thisJoinPoint) {
        // Without permission 9 the click is ignored and the current tab stays selected.
        if (!PermissionManager.getInstance().checkPermission(9)) {
            return;
        }
        listener.this$0.tabGroupView.selectTab(listener.this$0.messageFragment);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
