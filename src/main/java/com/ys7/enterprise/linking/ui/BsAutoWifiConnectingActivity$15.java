/*
 * Handles clicks on the finish button of the success screen, which showSuccess wires up. onClick
 * builds an AspectJ join point for itself and hands a closure to
 * SingleClickAspect.singleClickHook. When the aspect proceeds, the closure calls
 * killAllActivities, which clears LinkingActivityStack.
 */
package com.ys7.enterprise.linking.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.linking.application.LinkingActivityStack;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BsAutoWifiConnectingActivity$15
		implements View.OnClickListener {

	/**
	 * Built once in the static initializer and reused by every onClick call as the static
	 * description of the join point.
	 */
	private static JoinPoint.StaticPart onClickStaticPart = null;

	static {
		initStaticPart();
	}

	final BsAutoWifiConnectingActivity activity;

	BsAutoWifiConnectingActivity$15(BsAutoWifiConnectingActivity activity) {
		super();
		this.activity = activity;
	}

	private static void initStaticPart() {
		Factory factory = new Factory("BsAutoWifiConnectingActivity.java",
				BsAutoWifiConnectingActivity$15.class);
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick",
						"com.ys7.enterprise.linking.ui.BsAutoWifiConnectingActivity$15",
						"android.view.View", "v", "", "void"), 696);
	}

 	/**
 	 * The real click body behind the aspect. It ignores its three arguments and only clears the
 	 * linking activity stack.
 	 */
 	static final void killAllActivities(final BsAutoWifiConnectingActivity$15 listener,final View v,final JoinPoint joinPoint){

	    LinkingActivityStack.killAll();
	}

	/**
	 * 离开销毁所有的Activity
	 */
	@Override
	public void onClick(View v){
		try {
			// 交由SingleClickAspect处理，防止重复点击
			JoinPoint joinPoint = Factory.makeJP(onClickStaticPart,this,this,v);
			SingleClickAspect aspectInstance = SingleClickAspect.aspectOf();
			Object[] args = {this, v, joinPoint};
			aspectInstance.singleClickHook(new BsAutoWifiConnectingActivity$15$AjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * The unchecked cast to T lets any Throwable, including checked ones, escape onClick, which
	 * declares none. The RuntimeException return type is never produced; it only lets the caller
	 * write throw.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
