package com.ys7.enterprise.account.ui.presenter;

import com.ys7.enterprise.account.R;
import com.ys7.enterprise.account.contant.Constants;
import com.ys7.enterprise.account.ui.contract.RegisterContract;
import com.ys7.enterprise.account.util.CheckPasswordLevelUtils;
import com.ys7.enterprise.account.util.PhoneUtil;
import com.ys7.enterprise.core.event.AccountRegisteredEvent;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.AccountNavigator;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.OpenAuthApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.factory.RespHelper;
import com.ys7.enterprise.http.response.openauth.OpenAuthBaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class RegisterPresenter implements RegisterContract.Presenter {
	private Disposable timerDisposable;
	private final RegisterContract.View view;
	private final String getCodeAgainText;

	public RegisterPresenter(RegisterContract.View view) {
		this.view = view;
		this.view.setPresenter(this);
		// Resolved once. It is a format string that receives the remaining seconds on every tick.
		getCodeAgainText = view.getActivity().getResources().getString(R.string.ys_register_get_code_again);
	}

	@Override
	public void start() {

	}

	@Override
	public void cancelCountdown() {
		// Only cancels a running countdown. startCountdown calls it first so that two timers never
		// update the button at once.
		if (timerDisposable != null && !timerDisposable.isDisposed()) {
			timerDisposable.dispose();
			timerDisposable = null;
		}
	}

	@Override
	public void startSmsCountdown(String phone) {
		// An invalid phone is ignored. A valid one disables the send button and starts a 90-second
		// countdown.
		if (PhoneUtil.isPhoneValid(phone)) {
			view.setSendCodeEnable(false);
			startCountdown(Constants.COUNTDOWN_SECONDS);
		}
	}

	@Override
	public void toLogin() {
		ARouterServiceProvider.provide(AccountNavigator.LoginService.class,
				"/LoginService/Login").toLogin();
	}


	/**
	 * 开始计时
	 */
	private void startCountdown(final int time){
		cancelCountdown();
		view.setSendCodeEnable(false);
		// Emits 1..time, the first value immediately and then one per second. For time = 90 the
		// label shows 89 down to 0, then completion re-enables the button.
		Observable.intervalRange(1, time, 0, 1, TimeUnit.SECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new Consumer<Long>() {
					@Override
					public void accept(Long aLong) throws Exception {
						view.setSendCodeTxt(String.format(getCodeAgainText, time - aLong));
					}
				})
				.doOnComplete(new Action() {
					@Override
					public void run() throws Exception {
						view.setSendCodeEnable(true);
						view.setSendCodeTxt(view.getActivity().getResources().getString(R.string.ys_register_get_code_reload));
					}
				})
				.subscribe(new YsCallback<Object>() {
					@Override
					public void onSubscribe(Disposable d) {
						// Kept so that cancelCountdown can cancel this timer.
						timerDisposable = d;
					}

					@Override
					public void onNext(Object o) {

					}
				});
	}

	@Override
	public void registerAccount(final String phone, final String password, String code, String source) {
		// An invalid phone returns without any message.
		if (!PhoneUtil.isPhoneValid(phone)) {
			return;
		}
		if(!CheckPasswordLevelUtils.isPasswordValid(password)){
			view.showToast(R.string.ys_change_password_rank_fail);
			return;
		}
		view.showWaitingDialog(null);
		OpenAuthApi.registerSubmit(phone, password, code, source, new YsCallback<OpenAuthBaseResponse>() {
			@Override
			public void onNext(OpenAuthBaseResponse data) {
				view.dismissWaitingDialog();
				if (data.succeed()) {
					view.showToast(R.string.ys_register_succeed);
					// Subscribers receive the phone and the unhashed password.
					EventBus.getDefault().post(new AccountRegisteredEvent(phone, password));
					if(RespHelper.getListener() != null){
						RespHelper.getListener().onResp(200, "/openauth/user/reg/submit");
					}
				} else {
					if (data != null) {
						switch (data.retcode) {
							case "-41": // 账号已被注册
								view.showAccountExist(true);
								break;
							case "-51": // 验证码错误
								view.showSmsCodeError(true);
								break;
							default:
								view.showToast(data.msg);
								break;
						}
					}
					try {
						if(RespHelper.getListener() != null){
							// Failures report the numeric retcode, or -88 if it is not numeric.
							// Success reports 200 and network errors report -99.
							RespHelper.getListener().onResp(Integer.parseInt(data.retcode), "/openauth/user/reg/submit");
						}
					} catch (Exception e) {
						if(RespHelper.getListener() != null){
							RespHelper.getListener().onResp(-88, "/openauth/user/reg/submit");
						}
					}
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				ErrorDealer.toastError(e);
				// A network error clears the "account exists" state in the view.
				view.showAccountExist(false);
				view.dismissWaitingDialog();
				if(RespHelper.getListener() != null){
					RespHelper.getListener().onResp(-99, "/openauth/user/reg/submit");
				}
			}
		});
	}
}
