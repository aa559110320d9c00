/*
 * Click listener for the delete button of a sound-plan row. Each click becomes an AspectJ join
 * point, which is handed with a closure to SingleClickAspect. If the aspect proceeds, the closure
 * calls performClick. performClick reports the row's delete to the adapter's listener and then
 * closes the row's swipe menu. The join-point static part is built once, in the static
 * initializer, before any click can arrive.
 */
package com.ys7.enterprise.setting.ui.adapter;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceSoundPlanAdapter$1 implements View.OnClickListener {
  private static JoinPoint.StaticPart clickStaticPart;

  /**
   * The holder and position are captured when getView binds the row; getView sets a new listener
   * on each bind.
   */
  final DeviceSoundPlanAdapter.ViewHolder val$holder;

  final int val$position;

  final DeviceSoundPlanAdapter adapter;

  static {
    initJoinPoints();
  }

  DeviceSoundPlanAdapter$1(DeviceSoundPlanAdapter adapter, int val$position, DeviceSoundPlanAdapter.ViewHolder val$holder) {
    this.adapter = adapter;
    this.val$position = val$position;
    this.val$holder = val$holder;
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("DeviceSoundPlanAdapter.java", DeviceSoundPlanAdapter$1.class);
    clickStaticPart = factory.makeSJP("method-execution", factory
            .makeMethodSig("1", "onClick", "com.ys7.enterprise.setting.ui.adapter.DeviceSoundPlanAdapter$1", "android.view.View", "v", "", "void"), 89);
  }

  @Override
  public void onClick(View v) {
    try {
      JoinPoint thisJoinPoint = Factory.makeJP(clickStaticPart, this, this, v);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      // the aspect decides whether the click body runs
      aspect.singleClickHook(new DeviceSoundPlanAdapter$1$AjcClosure1(new Object[] {this, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * When no item listener is set, this does nothing and leaves the swipe menu open. The view and
   * join point are accepted but not read.
   */
  static final void performClick(DeviceSoundPlanAdapter$1 listener, View v, JoinPoint thisJoinPoint) {
    if (listener.adapter.itemClickListener != null) {
      listener.adapter.itemClickListener.onDeleteClick(listener.val$position);
      listener.val$holder.swipeLayout.quickClose();
    }
  }

  /**
   * Throws any Throwable without wrapping it, so a checked exception from the aspect or the click
   * body reaches the caller as is. The RuntimeException return type only lets callers write throw
   * rethrow(...).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
