/*
 * Click listener for the wireless-mode row of ChooseModeActivity, routed through SingleClickAspect
 * in the same way as the AP-mode listener: onClick wraps itself, the view and a join point in
 * ChooseModeActivity$2$AjcClosure1 for singleClickHook. The body, handleApModeClick, checks
 * whether the device config supports AP mode. If it does, the body first shows a dialog telling
 * the user to choose hotspot mode when the indicator flashes blue, and only the dialog's continue
 * button proceeds. Otherwise it goes straight to the automatic Wi-Fi config screen and finishes
 * the activity.
 */
package com.ys7.enterprise.wificonfig.ui;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.aop.SingleClickAspect;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.wificonfig.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/*
	 * Wifi模式
	 */
class ChooseModeActivity$2 implements View.OnClickListener {
	ChooseModeActivity$2(final ChooseModeActivity activity) {
		this.activity = activity;
	}
	
	private static void initStaticPart() {
		final Factory factory = new Factory("ChooseModeActivity.java", ChooseModeActivity$2.class);
		ChooseModeActivity$2.clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig(
				"1", "onClick", "com.ys7.enterprise.wificonfig.ui.ChooseModeActivity$2", "android.view.View",
				"view", "", "void"), 127);
	}
	
	@Override
	public void onClick(final View view) {
		try {
			final JoinPoint clickPoint = Factory.makeJP(ChooseModeActivity$2.clickStaticPart, this,
					this, view);
			final SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
			final Object[] state = { this, view, clickPoint };
			singleClickAspect.singleClickHook(new ChooseModeActivity$2$AjcClosure1(state).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}
	
	final void handleApModeClick(final View view, final JoinPoint joinPoint) {

        // Any positive value triggers the warning, while zero or a negative value skips it;
        // mDeviceConfigInfo is read without a null check, so this relies on injection having
        // filled it.
        if (this.activity.mDeviceConfigInfo.getSupportApMode() > 0) {
			final SpannableString dlgMsg = new SpannableString("请仔细观察设备指示灯，若为蓝色闪烁时请选择\"热点模式连接\"");
			// Bolds the last 8 characters: the quoted mode name, which is 6 characters plus 2
			// quotes.
			dlgMsg.setSpan(new StyleSpan(Typeface.BOLD), dlgMsg.length() - 8,dlgMsg.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			// setCancelable(false) forces a button choice; "重新选择" (choose again) has a null
			// listener, so nothing here navigates or finishes and the chooser stays open.
			new EZDialog.Builder(this.activity).setCancelable(false)
			.setTitle(this.activity.getString(R.string.ys_scan_hint))
			.setNegativeButton("继续使用", new ChooseModeActivity$2$1(this))
			.setPositiveButton("重新选择", null).setMessage(dlgMsg).show();
		}
		else {
			ARouter.getInstance().build("/wificonfig/AutoWifiNetConfigActivity")
			.withParcelable("DEVICE_CONFIG", this.activity.mDeviceConfigInfo).navigation();
			this.activity.finish();
		}
	}
	
	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
	static {
		ChooseModeActivity$2.initStaticPart();
	}
	
	final ChooseModeActivity activity;
	private static JoinPoint.StaticPart clickStaticPart;
}
