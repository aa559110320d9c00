/*
 * Carries one next-button click's listener, view and join point so that SingleClickAspect's around
 * advice can run the click body by passing them to openOnlineCheck.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceOnlineRemindActivity$1$AjcClosure1 extends AroundClosure {
   public DeviceOnlineRemindActivity$1$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      DeviceOnlineRemindActivity$1.openOnlineCheck((DeviceOnlineRemindActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
   }
}
