/*
 * Click listener for the third-party share entry of the login guide screen. Its work,
 * showProtocols, opens SimpleAbout2Activity with service protocol and privacy policy hint texts.
 * onClick reaches it only through SingleClickAspect's singleClickHook, handing over a closure
 * built from this listener, the view and a join point whose static part is made once per class.
 */
package com.ys7.enterprise.init;

import android.content.Intent;
import android.view.View;

import com.ys7.enterprise.R;
import com.ys7.enterprise.account.ui.simple.SimpleAbout2Activity;
import com.ys7.enterprise.core.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

 class LoginGuideActivity$3 implements View.OnClickListener {
	private static JoinPoint.StaticPart staticPart;
	final LoginGuideActivity activity;

	static {
		initStaticPart();
	}

	private static void initStaticPart() {
		Factory factory = new Factory("LoginGuideActivity.java", LoginGuideActivity$3.class);
		staticPart = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig(
						"1",
						"onClick",
						"com.ys7.enterprise.init.LoginGuideActivity$3",
						"android.view.View",
						"v",
						"",
						"void"),
				71);
	}

	LoginGuideActivity$3(LoginGuideActivity outer) {
		activity = outer;
	}

	final static void showProtocols(LoginGuideActivity$3 listener, View v, JoinPoint jp) {
		// Both hints come from format strings filled with the app name. They travel to
		// SimpleAbout2Activity as extras under the keys service_protocol and private_policy.
		String serviceProtocolHint = listener.activity.getResources().
				getString(R.string.ys_mine_ys_service_protocol, "示例云办公");
		String privatePolicyHint = listener.activity.getResources().getString(R.string
				.ys_mine_ys_private_policy, "示例云办公");
		Intent intent = new Intent(listener.activity, SimpleAbout2Activity.class);
		intent.putExtra("service_protocol", serviceProtocolHint);
		intent.putExtra("private_policy", privatePolicyHint);
		listener.activity.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		try {
			// The array order must match the casts in the closure's run: listener, view, join
			// point.
			Object[] args = new Object[] { this, v, Factory.makeJP(staticPart, this, this, v) };
			SingleClickAspect.aspectOf().singleClickHook(
					new LoginGuideActivity$3$AjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows any throwable without wrapping it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
