/*
 * Click listener for the agreement row of DeviceOfflineRemindActivity, wrapped through
 * SingleClickAspect like the activity's other listener: onClick builds a closure around
 * toggleAgreeCheckBox and hands it to singleClickHook. The body flips the font-icon checkbox
 * between its unselected and selected glyphs. It then copies the resulting state onto the next
 * button's enabled flag, so the next step is available only while the box is checked.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.view.View;

import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.wificonfig.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeviceOfflineRemindActivity$2 implements View.OnClickListener {
	DeviceOfflineRemindActivity$2(final DeviceOfflineRemindActivity activity) {
		this.activity = activity;
	}
	
	private static void initStaticPart() {
		final Factory factory = new Factory("DeviceOfflineRemindActivity.java", DeviceOfflineRemindActivity$2.class);
		DeviceOfflineRemindActivity$2.clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig(
				"1", "onClick", "com.ys7.enterprise.wificonfig.ui.DeviceOfflineRemindActivity$2", "android.view.View",
				"view", "", "void"), 89);
	}
	
	@Override
	public void onClick(final View view) {
		try {
			final JoinPoint clickPoint = Factory.makeJP(DeviceOfflineRemindActivity$2.clickStaticPart, this,
					this, view);
			final SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
			final Object[] state = { this, view, clickPoint };
			singleClickAspect.singleClickHook(new DeviceOfflineRemindActivity$2$AjcClosure1(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}
	
	final void toggleAgreeCheckBox(final View view, final JoinPoint joinPoint) {
		// Picks the glyph and flag opposite to the current selection: a selected box gets the
		// normal icon with false, and an unselected one gets the selected icon with true.
		if (this.activity.agreeCheckBox.isFontSelected()) {
			this.activity.agreeCheckBox.setFontRes(this.activity.getResources().getString(R.string.ys_icon_cbx_nor), false);
		}
		else {
			this.activity.agreeCheckBox.setFontRes(this.activity.getResources().getString(R.string.ys_icon_cbx_sel), true);
		}
		// Reads the state back from the checkbox after the change rather than reusing the branch
		// taken, so the button follows whatever the checkbox now reports.
		this.activity.nextButton.setEnabled(this.activity.agreeCheckBox.isFontSelected());
	}
	
	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
	static {
		DeviceOfflineRemindActivity$2.initStaticPart();
	}
	
	final DeviceOfflineRemindActivity activity;
	private static JoinPoint.StaticPart clickStaticPart;
}
