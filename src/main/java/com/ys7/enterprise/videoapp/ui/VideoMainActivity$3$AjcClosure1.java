package com.ys7.enterprise.videoapp.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoMainActivity$3$AjcClosure1 extends AroundClosure {
    /**
     * The captured array is kept as state; run ignores its own args.
     */
    public VideoMainActivity$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is listener, view, join point, matching the array built in onClick.
        VideoMainActivity$3.onClickHook((VideoMainActivity$3) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
