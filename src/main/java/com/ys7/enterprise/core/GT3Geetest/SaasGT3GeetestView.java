/*
 * Wraps the GT3 captcha SDK into an SMS verification flow for a phone number. initGeetest must run
 * first: it builds the SDK helper and a config whose listener drives the flow. startSmsVerify then
 * stores the phone and region and starts the custom flow. On the button click the listener fetches
 * the API1 data through OpenAuthApi.smsInit and hands it to the SDK; once the user solves the
 * captcha, it sends the three result fields and the phone to regSmsValidate and reports success or
 * a message through SaasGT3GeetestListener. The two Disposable fields hold the pending requests so
 * destroy can cancel them before releasing the SDK.
 */
package com.ys7.enterprise.core.GT3Geetest;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.geetest.sdk.utils.GT3ServiceNode;
import com.google.gson.Gson;
import com.ys7.enterprise.http.api.impl.OpenAuthApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.openauth.OpenAuthSmsInitResponse;
import com.ys7.enterprise.http.response.openauth.OpenAuthSmsValidateResponse;
import com.ys7.sdk.devops.log.YLog;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class SaasGT3GeetestView {
    private static String logTag = "GT3GeetestView";

    /**
     * Created in initGeetest; destroy and onConfigurationChanged check it for null, so they can be
     * called before initialization.
     */
    private GT3GeetestUtils geetestUtils;
    private GT3ConfigBean configBean;
    /**
     * Set by initGeetest and cleared to null by destroy; the error paths check it before
     * reporting.
     */
    SaasGT3GeetestListener listener;
    private long timeoutMillis = 10000;
    /**
     * When true, the before-show and after-show dialog callbacks make the captcha dialog
     * immersive.
     */
    private boolean fullScreenDialog = true;
    /**
     * Set by startSmsVerify and read later by the listener: the phone is sent to API2 and passed
     * back on success, and overseas selects the region for both API calls.
     */
    private String phone;
    private boolean overseas;
    /**
     * Hold the subscriptions of the API1 and API2 requests that are still running, so destroy can
     * dispose them.
     */
    private Disposable smsInitDisposable;
    private Disposable validateDisposable;
    /**
     * 根据上下文环境初始化极验验证码
     * @param context 界面上下文
     * @param listener 验证结果回调
     */
    public void initGeetest(Activity context,SaasGT3GeetestListener listener){
        this.listener = listener;
        geetestUtils = new GT3GeetestUtils(context);

        configBean = new GT3ConfigBean();
        configBean.setPattern(1);
        // Dialog behaviour comes from switches in the default SharedPreferences; when a key is
        // absent, the default written here applies (back key and outside touch true, release log
        // false).
        SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(context);
        configBean.setUnCanceledOnTouchKeyCodeBack(sharedPreferences.getBoolean("settings_switch_key_back", true));
        // 设置点击灰色区域是否消失，默认消失
        configBean.setCanceledOnTouchOutside(sharedPreferences.getBoolean("settings_switch_background", true));
        configBean.setReleaseLog(sharedPreferences.getBoolean("settings_switch_release_log", false));
        // Request and WebView timeouts are both set to 10000 ms here, and the China service node
        // is selected.
        configBean.setTimeout(10000);
        configBean.setWebviewTimeout(10000);
        configBean.setGt3ServiceNode(GT3ServiceNode.NODE_CHINA);
        // One stored integer sets two values: the corner radius takes its absolute value while the
        // vertical offset keeps the sign, so a stored -12 gives radius 12 and offset -12.
        int offset = sharedPreferences.getInt("settings_switch_corners_radius", 0);
        configBean.setCorners(Math.abs(offset));
        configBean.setDialogOffsetY(offset);
        // 设置gt3GeetListener，监听拖动验证码的变化
        configBean.setListener(new GT3Listener() {
            // Keys read from the captcha result string in onDialogResult; if any key is missing,
            // getString throws JSONException.
            private static final String seccodeKey = "geetest_seccode";
            private static final String challengeKey = "geetest_challenge";
            private static final String validateKey = "geetest_validate";

            /**
             * 验证按钮点击，先请求API1再拉起验证
             */
            @Override
            public void onButtonClick() {
                YLog.info("SaasGT3GeetestView", "onButtonClick 开始执行 api1");
                // API1 runs before the captcha appears. getGeetest is called on both success and
                // error, so the dialog opens either way, with null as the API1 data when the
                // request fails.
                OpenAuthApi.smsInit(overseas,new YsCallback<OpenAuthSmsInitResponse>() {
                    @Override
                    public void onNext(@NonNull OpenAuthSmsInitResponse response) {
                        JSONObject jsonObject = null;
                        try {
                            // The response is turned into JSON text with Gson and parsed again
                            // because setApi1Json takes a JSONObject; if parsing fails, jsonObject
                            // stays null and the SDK gets null, as in onError.
                            String responseStr = new Gson()
                                    .toJson(response);
                            YLog.info("SaasGT3GeetestView","api1 /openauth/user/reg/sms/init 返回值:"+responseStr);
                            jsonObject = new JSONObject(responseStr);

                        } catch (JSONException ex) {
                            YLog.error(
                                    SaasGT3GeetestView.class.getSimpleName(),
                                    ex);
                        }
                        configBean.setApi1Json(jsonObject);
                        geetestUtils.getGeetest();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        YLog.error(SaasGT3GeetestView.class.getSimpleName(), t);
                        configBean.setApi1Json(null);
                        geetestUtils.getGeetest();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept so destroy can cancel the request if it is still running.
                        smsInitDisposable = d;
                    }
                });


            }



            /**
             * 验证结果回调，用结果调用API2校验
             * @param result 验证结果JSON
             */
            @Override
            public void onDialogResult(String result) {
                Log.e(logTag, "onDialogResult: " + result);
                YLog.info("SaasGT3GeetestView","拿到result开始调用API2："+result);
                try {
                    // All three fields are read before API2 is called; a missing field jumps to
                    // the catch below, which reports a generic error and closes the dialog without
                    // calling API2.
                    JSONObject jsonObject = new JSONObject(result);
                    String seccode = jsonObject.getString(seccodeKey);
                    String validate = jsonObject.getString(validateKey);
                    String challenge = jsonObject.getString(challengeKey);

                    OpenAuthApi.regSmsValidate(overseas,phone,challenge,validate,seccode,new YsCallback<OpenAuthSmsValidateResponse>() {
                        @Override
                        public void onNext(@NonNull OpenAuthSmsValidateResponse response) {
                            try {
                                // retcode 0 means the number passed validation: the caller is told
                                // first, then the SDK shows its success state.
                                if (response.retcode == 0) {
                                      listener.onVerifySuccess(phone);
                                    geetestUtils.showSuccessDialog();
                                }else{
                                    if (listener != null) {
                                        // Failure codes map to fixed messages: -4 and -41 mean
                                        // already registered, and -2 means not registered. Any
                                        // other code uses the server msg or a generic retry text.
                                        // The dialog is dismissed after reporting.
                                        if(response.retcode == -4 || response.retcode == -41) {
                                            listener.onVerifyError("该手机号已经注册过了");
                                        }else if(response.retcode == -2) {
                                            listener.onVerifyError("该手机号未注册，请先注册");
                                        }else{
                                            if (response.msg != null) {
                                                listener.onVerifyError(response.msg);
                                            } else {
                                                listener.onVerifyError("请求异常，请重试");
                                            }
                                        }
                                    }
                                    geetestUtils.dismissGeetestDialog();
                                }
                            }catch (Exception e){
                                YLog.error(SaasGT3GeetestView.class.getSimpleName(), e);
                                if (listener != null) {
                                    listener.onVerifyError("请求异常，请重试");
                                }
                                geetestUtils.dismissGeetestDialog();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // A network or server failure of API2 ends the flow the same way as a
                            // rejected result: generic message, then dismiss.
                            super.onError(t);
                            YLog.error(SaasGT3GeetestView.class.getSimpleName(), t);
                            if (listener != null) {
                                listener.onVerifyError("请求异常，请重试");
                            }
                            geetestUtils.dismissGeetestDialog();
                        }

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            // Kept so destroy can cancel the validation request if it is still
                            // running.
                            validateDisposable = d;
                        }
                    });

                } catch (JSONException e) {
                    YLog.error(SaasGT3GeetestView.class.getSimpleName(), e);
                    if (listener != null) {
                        listener.onVerifyError("请求异常，请重试");
                    }
                    geetestUtils.dismissGeetestDialog();
                }

                Log.e(logTag, "GT3BaseListener-->onDialogResult-->" + result);
            }

            // This callback and the five after it only log; the outcome is decided in
            // onDialogResult.
            @Override
            public void onStatistics(String result) {
                YLog.info("SaasGT3GeetestView", "onStatistics："+result);
                Log.e(logTag, "GT3BaseListener-->onStatistics-->" + result);
            }

            /**
             * 极验验证信息回调
             * @param geetestResult 返回验证成功的相关信息
             */
            @Override
            public void onSuccess(String geetestResult) {
                YLog.info("SaasGT3GeetestView","onSuccess："+geetestResult);

            }

            /**
             * 验证错误回调
             * @param error 返回错误信息
             */
            @Override
            public void onFailed(GT3ErrorBean error) {
                if (error != null) {
                    YLog.error("SaasGT3GeetestView", "onFailed："+error.toString());
                }

            }

            /**
             * dialog弹窗关闭事件回调
             */
            @Override
            public void onClosed(int num) {
                Log.e(logTag, "GT3BaseListener-->onClosed-->" + num);

            }

            /**
             * 收到的验证码
             */
            @Override
            public void onReceiveCaptchaCode(int responseCode) {
                Log.e(logTag, "GT3BaseListener-->onReceiveCaptchaCode-->" + responseCode);

            }

            /**
             * 验证码准备完毕
             */
            @Override
            public void onDialogReady(String duration) {
                Log.e(logTag, "GT3BaseListener-->onDialogReady-->" + duration);

            }

            /**
             * 弹窗显示后回调，全屏模式下隐藏系统栏并恢复焦点
             */
            @Override
            public void actionAfterDialogShow(Dialog dialog) {
                Log.i(logTag, "receive actionAfterDialogShow");
                // Paired with actionBeforeDialogShow: the window was shown without focus, and here
                // the immersive flags are set on its decor view and FLAG_NOT_FOCUSABLE is cleared
                // so the dialog takes input again.
                if (fullScreenDialog) {
                    // The immersive sticky flag needs API 19 (KITKAT); older devices skip the
                    // flags but still get focus restored below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    }
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            }

            /**
             * 弹窗显示前回调，全屏模式下先设为不可获取焦点
             */
            @Override
            public void actionBeforeDialogShow(Dialog dialog) {
                Log.i(logTag, "receive actionBeforeDialogShow");
                if (fullScreenDialog) {
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            }
        });

        // 调用初始化
        geetestUtils.init(configBean);

    }

    /**
     * 开启验证码验证
     */
    public void startSmsVerify(String phone,boolean isInternational) {
        // Requires initGeetest to have run, since it creates geetestUtils; phone and overseas are
        // stored first because the listener reads them during the API1 and API2 calls.
        this.phone = phone;
        this.overseas = isInternational;
        geetestUtils.startCustomFlow();
    }

    /**
     * 释放资源
     */
    public void destroy() {
        // The listener is cleared first, so null-checked callbacks that arrive late skip
        // reporting; pending requests are then disposed and the SDK released.
        this.listener = null;
        if (smsInitDisposable != null && !smsInitDisposable.isDisposed()) {
            smsInitDisposable.dispose();
            smsInitDisposable = null;
        }
        if (validateDisposable != null && !validateDisposable.isDisposed()) {
            validateDisposable.dispose();
            validateDisposable = null;
        }
        if (geetestUtils != null) {
            geetestUtils.destory();
        }
    }

    /**
     * Lets the SDK lay out its dialog again after a configuration change such as rotation; does
     * nothing before initGeetest.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (geetestUtils != null) {
            geetestUtils.changeDialogLayout();
        }
    }

    /**
     * Outcome callbacks: onVerifySuccess receives the verified phone and onVerifyError receives a
     * message for the user.
     */
    public interface SaasGT3GeetestListener{
        void onVerifySuccess(String phone);
        void onVerifyError(String desc);
    }
}
