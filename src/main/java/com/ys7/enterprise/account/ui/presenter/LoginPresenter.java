package com.ys7.enterprise.account.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.account.R;
import com.ys7.enterprise.account.ui.contract.LoginContract;
import com.ys7.enterprise.account.util.AccountManager;
import com.ys7.enterprise.core.application.LifecycleList;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.event.AuthCodeErrorEvent;
import com.ys7.enterprise.core.event.CloseAuthCodeActivityEvent;
import com.ys7.enterprise.core.util.AndroidUtil;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.UrlParamsUtil;
import com.ys7.enterprise.http.api.impl.OpenAuthApi;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.factory.RespHelper;
import com.ys7.enterprise.http.request.app.AccountOwnerRequest;
import com.ys7.enterprise.http.request.app.GetTokenByCodeRequest;
import com.ys7.enterprise.http.request.app.SaasLoginRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.LoginResponse;
import com.ys7.enterprise.http.response.app.AccountOwner;
import com.ys7.enterprise.http.response.app.LoginRecord;
import com.ys7.enterprise.http.response.openauth.OpenAuthLoginResponse;
import com.ys7.enterprise.http.response.opensdk.ChkBean;
import com.ys7.enterprise.tools.HardwareUtil;
import com.ys7.enterprise.tools.MD5Util;
import com.ys7.enterprise.tools.MMKVUtil;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.sdk.devops.log.YLog;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 登陆页面presenter
 */
public class LoginPresenter implements LoginContract.Presenter {
	private String savedUsername;
	private String tempSign = "";
	private String savedHardwareCode = "";
	private final LoginContract.View view;
	/**临时保存登陆信息用于再次登陆*/
	private String authCode, account, password;

	public LoginPresenter(LoginContract.View view) {
		this.view = view;
		this.view.setPresenter(this);
	}

	@Override
	public void openForgetPassword(String phone) {
		ARouter.getInstance().build("/account/ForgetPasswordActivity")
				.withString("EXTRA_PHONE_NUMBER", phone)
				.navigation();
	}

	@Override
	public void openRegister(String phone) {
		ARouter.getInstance().build("/account/RegisterActivity")
				.withString("EXTRA_PHONE_NUMBER", phone)
				.navigation();
	}

	@Override
	public void start() {
		// Ends any existing session before showing the form, then pre-fills the account stored by
		// the last successful login.
		AccountManager.logout();
		savedUsername = MMKVUtil.getGlobalAccount();
		if (!TextUtils.isEmpty(savedUsername)) {
			view.setUsername(savedUsername);
		}
	}

	@Override
	public void retryLogin() {
		// Retries with the credentials kept from the previous attempt. They are still null if no
		// attempt has been made yet.
		openAuthLogin(account, password, authCode, 1);
	}

	@Override
	public void loginByPassword(String username, String pwd, String code) {
		// Stores the mobile login name before every password attempt, even if the attempt fails.
		SPUtil.putString("saas_mobile_login",username);
		openAuthLogin(username, pwd, code, 1);
	}

	@Override
	public void login(String loginName, String password) {
		view.showWaitingDialog(null);
		AccountOwnerRequest request = new AccountOwnerRequest();
		request.setLoginName(loginName);
		UserApi.accountOwner(request, new YsCallback<BaseResponse<AccountOwner>>() {
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				view.dismissWaitingDialog();
				ErrorDealer.toastError(e);
			}

			@Override
			public void onNext(BaseResponse<AccountOwner> resp) {
				view.dismissWaitingDialog();
				if (resp.succeed()) {
					// Only accounts with saasSubAccount == 1 go through the registration check. A
					// null body or any other value goes straight to password login with no
					// verification code.
					if (resp.data != null && resp.data.saasSubAccount == 1) {
						checkAccountRegistered(loginName, password);
					} else {
						loginByPassword(loginName, password, null);
					}
				} else {
					view.dismissWaitingDialog();
					view.showToast(resp.msg);
				}
			}
		});
	}

	/**
	 * openauth登陆
	 * @param username 用户名
	 * @param pwd 登陆密码
	 * @param code 验证码
	 * @param agree 同意协议
	 */
	private void openAuthLogin(String username, String pwd, String code, int agree) {
		// Kept so that a retry (retryLogin, result 50008) and toTerminalAddSms reuse this
		// attempt's values. Every attempt overwrites them.
		account = username;
		password = pwd;
		authCode = code;
		view.hideKeyboard();
		view.waitingDelay();
		OpenAuthApi.doLogin(username, MD5Util.md5(pwd), code, HardwareUtil.getDeviceCode(), new YsCallback<OpenAuthLoginResponse>() {
			@Override
			public void onNext(OpenAuthLoginResponse data) {
				// Success needs a non-null body, retcode "0" and a non-empty redirectUrl. The
				// "code" query parameter of that URL is then exchanged for the business login.
				if(data != null && !TextUtils.isEmpty(data.redirectUrl) && TextUtils.equals(data.retcode, "0")) {
					// 用url中的code登陆业务账号
					final String code = getCodeFromUrl(data.redirectUrl);
					if(!TextUtils.isEmpty(code)) {
						GetTokenByCodeRequest request = new GetTokenByCodeRequest();
						request.setYs7_code(code);
						request.setIsAgree(agree);
						request.setClientVersion(AndroidUtil.getVersionCode(YsCoreSDK.getInstance().getContext()));
						UserApi.loginBusinessAccount(request, new YsCallback<LoginResponse>() {
							@Override
							public void onNext(LoginResponse data) {
								view.dismissWaitingDialog();
								handleLoginResult(data, code);
								try {
									if(RespHelper.getListener() != null){
										// A null body or non-numeric code fails the parse and is
										// reported as -88. Network errors are reported as -99.
										RespHelper.getListener().onResp(Integer.parseInt(data.code), "/api/user/openauth/code/login");
									}
								} catch (Exception e) {
									if(RespHelper.getListener() != null){
										RespHelper.getListener().onResp(-88, "/api/user/openauth/code/login");
									}
								}
							}

							@Override
							public void onError(Throwable e) {
								super.onError(e);
								view.dismissWaitingDialog();
								ErrorDealer.toastError(e);
								if(RespHelper.getListener() != null){
									RespHelper.getListener().onResp(-99, "/api/user/openauth/code/login");
								}
							}
						});
					} else {
						view.dismissWaitingDialog();
						view.showToast(R.string.ys_login_fail_txt);
					}
				} else if(data != null) {
					view.dismissWaitingDialog();
					if("1005".equals(data.retcode)) {
						view.showToast(R.string.ys_login_fail_need_code);
						ARouter.getInstance().build("/account/AuthCodeActivity").withString("EXTRA_USERNAME", username).navigation();
					} else if("1003".equals(data.retcode)) {
						view.showToast(R.string.ys_login_fail_code);
						EventBus.getDefault().post(new AuthCodeErrorEvent());
						ARouter.getInstance().build("/account/AuthCodeActivity").withString("EXTRA_USERNAME", username).navigation();
					} else if("1004".equals(data.retcode)) {
						view.showToast(R.string.ys_login_fail_account_locked);
					} else if("1006".equals(data.retcode)) { // 终端绑定
						// Terminal binding (1006). When the current hardware code differs from
						// this constant but the old code equals it, the current code is swapped to
						// the constant. The replaced code is kept in savedHardwareCode.
						if(!"bc284a95133462f648abcb8d4e26624d".equals(MMKVUtil.getHardwareCode()) &&
								"bc284a95133462f648abcb8d4e26624d".equals(MMKVUtil.getOldHardwareCode())) {
							view.showToast(R.string.ys_login_failed);
							savedHardwareCode = MMKVUtil.getHardwareCode();
							MMKVUtil.setHardwareCode("bc284a95133462f648abcb8d4e26624d");
							// 记录临时登录签名，参数不变再次登录时恢复原设备码
							tempSign = username + "|" + pwd + "|" + code + "|" + agree;
							YLog.info("LoginPresenter", "login","MMKVUtil.setSaasHardwareCodeFromware(\"bc284a95133462f648abcb8d4e26624d\")");
						} else {
							// 签名一致时恢复原设备码
							if(tempSign.equals(username + "|" + pwd + "|" + code + "|" + agree)) {
								YLog.info("LoginPresenter", "login"," MMKVUtil.setSaasHardwareCodeFromware(tempSign) tempSign:"+savedHardwareCode);
								MMKVUtil.setHardwareCode(savedHardwareCode);
							}
							view.showToast(R.string.login_to_other_bound_terminals);
						}
					} else if("1008".equals(data.retcode)) {
						view.showToast(R.string.ys_login_fail_no_auth);
					} else if("1025".equals(data.retcode)) {
						view.showToast(R.string.ys_login_fail_no_permission);
					} else if("1002".equals(data.retcode)) {
						// Shows a different message when the rejected name equals the account
						// saved from the last successful login.
						if(TextUtils.equals(savedUsername, username))
							view.showToast(R.string.ys_login_fail_txt2);
						else
							view.showToast(R.string.ys_login_fail_txt);
					} else if("1001".equals(data.retcode)) {
						view.showToast(R.string.ys_login_fail_txt3);
						openRegister(username);
					} else {
						view.showToast(R.string.ys_login_fail_txt);
					}
					// Only 1003 leaves the verification-code screen open, because that screen was
					// just reopened after the error event. Every other outcome asks it to close.
					if(!"1003".equals(data.retcode)) {
						EventBus.getDefault().post(new CloseAuthCodeActivityEvent());
					}
				} else {
					view.dismissWaitingDialog();
					view.showToast(R.string.ys_login_fail_txt);
				}
				try {
					// A null body is not reported. A non-numeric retcode is reported as -88.
					if(RespHelper.getListener() != null && data != null){
						RespHelper.getListener().onResp(Integer.parseInt(data.retcode), "/openauth/doLogin");
					}
				} catch (Exception e) {
					if(RespHelper.getListener() != null){
						RespHelper.getListener().onResp(-88, "/openauth/doLogin");
					}
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				view.dismissWaitingDialog();
				ErrorDealer.toastError(e);
				if(RespHelper.getListener() != null){
					RespHelper.getListener().onResp(-99, "/openauth/doLogin");
				}
			}
		});
	}

	/**
	 * saas账号登陆
	 * @param username 用户名
	 * @param pwd 登陆密码
	 * @param code 验证码
	 */
	private void saasLogin(final String username, final String pwd, String code, int agree) {
		account = username;
		password = pwd;
		authCode = code;
		view.hideKeyboard();
		view.waitingDelay();
		SaasLoginRequest request = new SaasLoginRequest();
		request.code = code;
		request.isAgree = 1;
		request.isCreateEnv = 0;
		request.mobile = username;
		// This path sends MD5Util.doubleMd5 of the password, while openAuthLogin sends
		// MD5Util.md5.
		request.password = MD5Util.doubleMd5(pwd);

		UserApi.loginBusinessAccountSaas(request, new YsCallback<LoginResponse>() {
			@Override
			public void onNext(LoginResponse data) {
				view.dismissWaitingDialog();
				handleLoginResult(data, "");
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				view.dismissWaitingDialog();
				ErrorDealer.toastError(e);
			}
		});
	}

	private void handleLoginResult(LoginResponse data, String code) {
		// On success the account is saved as the global account, which start() reads back to
		// pre-fill the form.
		if(data.succeed()) {
			view.showToast(R.string.ys_login_succeed);
			// 登陆成功
			MMKVUtil.setGlobalAccount(account);
			AccountManager.login(data);
			view.finish();
		} else if("8889".equals(data.code)) {
			ARouter.getInstance().build("/account/AuthCodeActivity").withString("EXTRA_AUTH_CODE_MSG", data.msg).navigation();
		} else if("20028".equals(data.code)) {
			// 账号到期
			view.showExpiredDialog(data.msg);
		} else if("50008".equals(data.code)) {
			// Retries the openauth login with the stored credentials. Here the code value is the
			// one taken from the redirect URL, or "" when called from saasLogin.
			openAuthLogin(account, password, code, 1);
		} else if("8888".equals(data.code)) {
			if(TextUtils.equals(savedUsername, account))
				view.showToast(R.string.ys_login_fail_txt2);
			else
				view.showToast(R.string.ys_login_fail_txt);
		} else if(!TextUtils.isEmpty(data.msg)) {
			view.showToast(data.msg);
		} else {
			view.showToast(R.string.ys_login_failed);
		}
		// 8889 keeps the verification-code screen open so it can show data.msg. Every other result
		// closes it.
		if(!"8889".equals(data.code)) {
			EventBus.getDefault().post(new CloseAuthCodeActivityEvent());
		}
	}

	public void toTerminalAddSms() {
		// Uses the stored credentials of the last attempt and passes only the MD5 of the password.
		ARouter.getInstance().build("/account/TerminalAddSmsActivity")
				.withString("EXTRA_PHONE_NUMBER", account)
				.withString("EXTRA_PASSWORD_MD5", MD5Util.md5(password))
				.navigation();
	}

	/**
	 * 显示被强制下线提示
	 * @param data
	 */
	@Override
	public void showForceLogout(LoginRecord data) {
		if(data != null) {
			// Assumes the view is a Context. The force-out message is formatted with the login
			// time.
			String msg = String.format(((Context)view).getResources().getString(R.string.ys_login_force_out_msg), data.getLoginTime());
			view.showForceLogoutDialog(msg);
		}
	}

	@Override
	public void finishOtherActivities(Activity activity) {
		LifecycleList.killOther(activity);
	}

	/**
	 * 判断账号有没有注册过
	 * @param phone
	 * @param pwd
	 */
	private void checkAccountRegistered(final String phone, final String pwd) {
		view.showWaitingDialog(null);
		OpenAuthApi.chk(phone, "2", new YsCallback<ChkBean>() {
			@Override
			public void onNext(ChkBean data) {
				view.dismissWaitingDialog();
				// A null response is treated as registered and continues to password login. Only
				// an explicit "not registered" opens the upgrade screen.
				if(data == null || data.registered) {
					loginByPassword(phone, pwd, null);
				} else {
					ARouter.getInstance().build("/account/AccountUpgradeActivity")
							.withString("EXTRA_PHONE_NUMBER", phone)
							.navigation();
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				view.dismissWaitingDialog();
				ErrorDealer.toastError(e);
			}
		});
	}

	/**
	 * 登陆时从url中取出code
	 * @param url
	 * @return
	 */
	private String getCodeFromUrl(String url) {
		return UrlParamsUtil.getStringParam(url, "code");
	}
}
