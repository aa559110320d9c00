/*
 * Carries the arguments of one PlayerOperationViewHolder$27 click so SingleClickAspect can later
 * run the real click body through this closure.
 */
package com.ys7.enterprise.video.ui.player;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlayerOperationViewHolder$27$AjcClosure1 extends AroundClosure {
    public PlayerOperationViewHolder$27$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots are read as listener, view and join point, the same order onClick packs them in.
        PlayerOperationViewHolder$27.handleClick((PlayerOperationViewHolder$27) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
