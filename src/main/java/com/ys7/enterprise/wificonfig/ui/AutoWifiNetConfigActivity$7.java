/*
 * Click listener for the password visibility button, routed like the other click listeners of this
 * screen. onClick wraps itself, the view and a join point in an
 * AutoWifiNetConfigActivity$7$AjcClosure1 for SingleClickAspect.singleClickHook.
 * togglePasswordVisibility runs only when that closure runs. The button's selected state is the
 * single record of whether the password is shown.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AutoWifiNetConfigActivity$7 implements View.OnClickListener {
  final AutoWifiNetConfigActivity activity;

  AutoWifiNetConfigActivity$7(AutoWifiNetConfigActivity autoWifiNetConfigActivity) {
    this.activity = autoWifiNetConfigActivity;
  }

  @Override
  public void onClick(View v) {
    try {
      JoinPoint jp = Factory.makeJP(joinPointPart, this, this,v);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      View.OnClickListener listener = this;
      Object[] state = new Object[]{listener,v,jp};
      aspect.singleClickHook(new AutoWifiNetConfigActivity$7$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // Throwables from the hook pass through unchanged by way of rethrow, checked or not.
      throw rethrow(throwable);
    }
  }

  static final void togglePasswordVisibility(AutoWifiNetConfigActivity$7 listener, View v, JoinPoint joinPoint) {
    // Selected means shown: a selected button is cleared and the text masked again, otherwise the
    // button is selected and the text shown plainly. The activity's text watcher reads the same
    // flag on every edit, so the two stay in step.
    if(listener.activity.passwordStatusButton.isSelected()) {
      listener.activity.passwordStatusButton.setSelected(false);
      listener.activity.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
    } else {
      listener.activity.passwordStatusButton.setSelected(true);
      listener.activity.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }

    // The cursor goes to the full text length, so it sits at the end. For example, "abc  "
    // puts the cursor at 5, after the trailing spaces.
    listener.activity.passwordEdit.setSelection(listener.activity.passwordEdit.getText().length());
  }

  private static void initJoinPoint() {
    Factory factory = new Factory ("AutoWifiNetConfigActivity.java",AutoWifiNetConfigActivity$7.class);
    joinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick","com.ys7.enterprise.wificonfig.ui.AutoWifiNetConfigActivity$7","android.view.View", "view","","void"),261);
  }

  // Rethrows a checked throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    initJoinPoint();
  }

  private static JoinPoint.StaticPart joinPointPart;
}
