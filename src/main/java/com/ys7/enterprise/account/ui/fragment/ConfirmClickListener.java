/*
 * Handles taps on the confirm button of the SMS code screen by sending them through
 * SingleClickAspect. onClick packs the listener, the view and an AspectJ join point into a
 * ConfirmClickListenerClosure and hands it to singleClickHook. The real work in onConfirmClicked
 * runs only when that closure is run. The static part describing the onClick signature is built
 * once, in the static initializer, before any click can happen.
 */
package com.ys7.enterprise.account.ui.fragment;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Confirm click listener woven with SingleClickAspect
class ConfirmClickListener implements View.OnClickListener {

	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final ReceiveSmsCodeFragment owner;

	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("ReceiveSmsCodeFragment.java", ConfirmClickListener.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.fragment.ReceiveSmsCodeFragment$3", "android.view.View", "v", "", "void"), 112);
	}

	static final void onConfirmClicked(ConfirmClickListener  listener, View view, JoinPoint joinPoint) {
		// Copies the typed code into the owner's smsCode before submit, because the password
		// request reads that field and not the EditText.
		listener.owner.smsCode = listener.owner.etCode.getText().toString();
		listener.owner.submit();
	}

	@Override
	public void onClick(View v) {
		try {
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
			SingleClickAspect aspect = SingleClickAspect.aspectOf();
			Object[] state = new Object[]{this, v, joinPoint};
			aspect.singleClickHook((new ConfirmClickListenerClosure(state)).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// Any Throwable from the hook, checked or not, is rethrown as is rather than wrapped.
			throw sneakyThrow(throwable);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

	ConfirmClickListener(ReceiveSmsCodeFragment owner)  {
		this.owner = owner;
	}
}
