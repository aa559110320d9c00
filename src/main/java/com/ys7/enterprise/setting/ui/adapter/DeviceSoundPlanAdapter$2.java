/*
 * Click listener for the schedule area of a sound-plan row. Each click becomes a join point, which
 * goes to SingleClickAspect together with a closure. When the aspect proceeds, performClick passes
 * the captured row position to the adapter's onItemClick. The static part is built once, when the
 * class initializes.
 */
package com.ys7.enterprise.setting.ui.adapter;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceSoundPlanAdapter$2 implements View.OnClickListener {
  private static JoinPoint.StaticPart clickStaticPart;
	final DeviceSoundPlanAdapter adapter;
  /**
   * The row position captured when getView bound the row. A fresh listener is attached on every
   * bind, so a reused view always reports the row it currently shows.
   */
  final int position;

  static {
    initJoinPoints();
  }

  DeviceSoundPlanAdapter$2(DeviceSoundPlanAdapter adapter, int position) {
		  this.adapter = adapter;
      this.position = position;
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("DeviceSoundPlanAdapter.java", DeviceSoundPlanAdapter$2.class);
    clickStaticPart = factory.makeSJP("method-execution", factory
            .makeMethodSig("1", "onClick", "com.ys7.enterprise.setting.ui.adapter.DeviceSoundPlanAdapter$2", "android.view.View", "v", "", "void"), 98);
  }

  @Override
  public void onClick(View v) {
    try {
      JoinPoint thisJoinPoint = Factory.makeJP(clickStaticPart, this, this, v);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      // the aspect decides whether the click body runs
      aspect.singleClickHook(new DeviceSoundPlanAdapter$2$AjcClosure1(new Object[] {this, v, thisJoinPoint}).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Does nothing when no listener is registered; the view and join point are not read.
   */
  static final void performClick(DeviceSoundPlanAdapter$2 listener, View v, JoinPoint thisJoinPoint) {
    if(listener.adapter.itemClickListener!=null){
      listener.adapter.itemClickListener.onItemClick(listener.position);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
