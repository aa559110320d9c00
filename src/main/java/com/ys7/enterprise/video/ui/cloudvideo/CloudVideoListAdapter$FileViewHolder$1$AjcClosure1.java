package com.ys7.enterprise.video.ui.cloudvideo;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click arguments into the aspect; run() reads state in the order [listener, view, join point].
 */
public class CloudVideoListAdapter$FileViewHolder$1$AjcClosure1 extends AroundClosure {
  public CloudVideoListAdapter$FileViewHolder$1$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    CloudVideoListAdapter$FileViewHolder$1.onClickAroundBody((CloudVideoListAdapter$FileViewHolder$1) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
