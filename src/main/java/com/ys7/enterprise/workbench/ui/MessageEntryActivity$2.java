/*
 * Click listener for the retry action on MessageEntryActivity's error view. onClick does not
 * reload by itself: it packs this listener, the view and a join point into an args array and hands
 * them to SingleClickAspect.singleClickHook through a closure. handleClick holds the work, a call
 * back into the activity's loadMessageCount. The static initializer runs ajc$preClinit so that
 * ajc$tjp_0 is set before any onClick builds a join point from it.
 */
package com.ys7.enterprise.workbench.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MessageEntryActivity$2 implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0;
  final MessageEntryActivity this$0;

  static {
    ajc$preClinit();
  }

  MessageEntryActivity$2(MessageEntryActivity activity) {
    this$0 = activity;
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("MessageEntryActivity.java", MessageEntryActivity$2.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.workbench.ui.MessageEntryActivity$2", "android.view.View", "v", "", "void"), 113);
  }

  static final void handleClick(MessageEntryActivity$2 listener, View view, JoinPoint joinPoint) {
    listener.this$0.loadMessageCount();
  }

  @Override
  public void onClick(View view) {
    try
    {
      // The join point records this listener as both this and target, with the clicked view as its
      // only argument.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      Object[] args = new Object[] { this, view, joinPoint };
      aspect.singleClickHook(new MessageEntryActivity$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
      return;
    }
    catch (Throwable throwable)
    {
      // sneakyThrow lets any Throwable from the hook leave onClick, checked or not, even though
      // View.OnClickListener declares no exceptions.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows the throwable unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
