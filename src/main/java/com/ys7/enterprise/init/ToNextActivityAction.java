/*
 * Sends a launch screen on after one second. A logged-in user goes to the main tab screen through
 * ARouter, and anyone else goes to the guide screen; the hosting activity is then finished. doNext
 * first clears the cached version info and logs out when a previous login is recorded but the HTTP
 * cache reports a change. It then starts the timer, whose main-thread tick calls navigateNext.
 */
package com.ys7.enterprise.init;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.account.util.AccountManager;
import com.ys7.enterprise.application.SophixStubApplication;
import com.ys7.enterprise.core.application.AppManager;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.tools.MMKVUtil;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.util.SdkUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ToNextActivityAction extends AbsAction {

	Activity activity;

	public ToNextActivityAction(Activity activity) {
		this.activity = activity;
	}

	@SuppressLint("WrongConstant")
	private void navigateNext() {
		// For a logged-in user, the SDK's process setup and its init each run only when their
		// flags show they have not happened yet. The already-login flag is stored before init
		// runs.
		if (AppManager.isLogin()) {
			if (!SdkUtil.mainProcessReady) {
				SdkUtil.setup(SophixStubApplication.app);
			}
			if (!SdkUtil.sdkInitialized) {
				MMKVUtil.setAlreadyLogin(true);
				SdkUtil.initSdk(SophixStubApplication.app);
			}
			if (!MMKVUtil.isCustomPlatform()) {
				MMKVUtil.setCustomPlatform(false);
			}
			ARouter.getInstance().build("/mclient/MainTabActivity")
					.withBoolean("EXTRA_IS_LOGIN", true)
					.navigation();
		} else {
			activity.startActivity(new Intent(activity, GuideMainActivity.class));
		}
		// Finishing in both branches takes this screen off the back stack.
		activity.finish();
	}

	@Override
	public void doNext() {
		LG.d("doNext==========");

		// This runs before the timer starts, so navigateNext reads the login state after logout
		// has run.
		if (MMKVUtil.isAlreadyLogin()
				&& HttpCache.getInstance().isChange()
				) {
			SPUtil.put("KEY_VERSION_INFO", null);
			AccountManager.logout();
		}
		Observable.timer(1, TimeUnit.SECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new YsCallback<Long>() {
					@Override
					public void onNext(Long tick) {
						// The tick can arrive after the screen is closing or destroyed, and
						// skipping it then avoids starting screens from a dead activity.
						if (activity.isFinishing() || activity.isDestroyed()) {
							return;
						}
						navigateNext();
					}
				});
	}
}
