/*
 * Click listener for the cancel button on the privacy settings screen. onClick follows the same
 * pattern as the other rows: it builds a join point from a shared static part and passes a closure
 * over the listener, the view and the join point to SingleClickAspect.singleClickHook. The static
 * showRevokeDialog builds the confirmation dialog. Its two button listeners keep this listener as
 * their parent, so they reach the activity through parent.activity.
 */
package com.ys7.enterprise.account.ui;

import android.content.DialogInterface;
import android.view.View;

import com.ys7.enterprise.account.R;
import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.ui.widget.EZDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PrivateSettingsActivity$3 implements View.OnClickListener {

	private static JoinPoint.StaticPart joinPointStaticPart = null;
	final PrivateSettingsActivity activity;

	static {
		initJoinPoint();
	}
	PrivateSettingsActivity$3(PrivateSettingsActivity activity) {
		this.activity = activity;
	}

	private static void initJoinPoint() {
		Factory factory = new Factory("PrivateSettingsActivity.java", PrivateSettingsActivity$3.class);
		joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ys7.enterprise.account.ui.PrivateSettingsActivity$3", "android.view.View", "view", "", "void"), 67);
	}

	@Override
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
			SingleClickAspect aspect = SingleClickAspect.aspectOf();
			Object[] args = {this, view, joinPoint};
			// Packing this, view and joinPoint in this order matches showRevokeDialog's
			// parameters.
			aspect.singleClickHook(new PrivateSettingsActivity$3$AjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	static final void showRevokeDialog(PrivateSettingsActivity$3 listener, View view, JoinPoint joinPoint) {
		// The negative button only closes the dialog. The positive button clears the data and
		// restarts the app.
		DialogInterface.OnClickListener negative = new PrivateSettingsActivity$3$1(listener);
		DialogInterface.OnClickListener positive = new PrivateSettingsActivity$3$2(listener);
		(new EZDialog.Builder(listener.activity)).setMessage("撤回后，需要登陆的相关业务功能（设备管理等）将无法使用，仅支持使用基础模式浏览信息，确定撤回？")
				.setPositiveButton("确定", positive)
				.setNegativeButton(R.string.ys_cancel, negative).setCancelable(false).create().show();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
