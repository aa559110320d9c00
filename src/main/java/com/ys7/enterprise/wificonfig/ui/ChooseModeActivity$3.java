/*
 * Click listener for the wired-mode row of ChooseModeActivity. Like the other two mode listeners,
 * onClick wraps the body in an AspectJ join point and ChooseModeActivity$3$AjcClosure1 and passes
 * it to SingleClickAspect.singleClickHook. The body, handleLineModeClick, asks for no permission
 * or confirmation: it routes to the wired preparation screen with the device config and then
 * finishes the chooser.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/*
	 * 有线模式
	 */
class ChooseModeActivity$3 implements View.OnClickListener {
	ChooseModeActivity$3(final ChooseModeActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Records onClick's signature as a static join point; the static initializer calls this so
	 * clickStaticPart exists before any click builds a join point from it.
	 */
	private static void initStaticPart() {
		final Factory factory = new Factory("ChooseModeActivity.java", ChooseModeActivity$3.class);
		ChooseModeActivity$3.clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig(
				"1", "onClick", "com.ys7.enterprise.wificonfig.ui.ChooseModeActivity$3", "android.view.View",
				"view", "", "void"), 159);
	}
	
	@Override
	public void onClick(final View view) {
		try {
			final JoinPoint clickPoint = Factory.makeJP(ChooseModeActivity$3.clickStaticPart, this,
					this, view);
			final SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
			final Object[] state = { this, view, clickPoint };
			singleClickAspect.singleClickHook(new ChooseModeActivity$3$AjcClosure1(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// Rethrows whatever the hook throws, checked or not, without wrapping it; the throw
			// keyword is there only for the method's form, because sneakyThrow never returns
			// normally.
			throw sneakyThrow(throwable);
		}
	}
	
	final void handleLineModeClick(final View view, final JoinPoint joinPoint) {
		ARouter.getInstance().build("/wificonfig/AutoLinePrepareActivity")
		.withParcelable("DEVICE_CONFIG", this.activity.mDeviceConfigInfo).navigation();
		this.activity.finish();
	}
	
	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
	static {
		ChooseModeActivity$3.initStaticPart();
	}
	
	final ChooseModeActivity activity;
	private static JoinPoint.StaticPart clickStaticPart;
}
