/*
 * Declares the Retrofit endpoints for sign-in, account registration, password reset and adding a
 * terminal sign, along with the challenge fetch that feeds the slide verification. One call is a
 * GET with query parameters, two post a serialized request object under the agent member path, and
 * the other thirteen post form-encoded fields. Registration and reset form parallel families under
 * /openauth/user/reg and /openauth/user/reset: an SMS init call, a validate call that carries the
 * three slide-verification results, an SMS code check and a submit. Every call except the two
 * body-based ones sends customno. Each Observable issues its request only when it is subscribed.
 */
package com.ys7.enterprise.http.api;

import com.ys7.enterprise.http.request.app.RegisterGetCodeRequest;
import com.ys7.enterprise.http.request.app.SaasRegisterRequest;
import com.ys7.enterprise.http.response.openauth.OpenAuthBaseResponse;
import com.ys7.enterprise.http.response.openauth.OpenAuthLoginResponse;
import com.ys7.enterprise.http.response.openauth.OpenAuthSmsInitResponse;
import com.ys7.enterprise.http.response.openauth.OpenAuthSmsValidateResponse;
import com.ys7.enterprise.http.response.opensdk.ChkBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Backed by a Retrofit proxy. A null form or query argument is left out of the request entirely
 * rather than sent as an empty value, while the primitive long t fields always appear, written as
 * decimal text.
 */
public interface OpenAuthService {

    // 获取滑动验证的 challenge 值
    @GET("/openauth/chk")
    Observable<ChkBean> chk(@Query("v") String v,
                            @Query("t") String t,
                            @Query("customno") String customno);


    /**
     * The reply type is shared with resetSmsInit, and the two calls differ only in path, so the
     * same response class is parsed for both init steps.
     */
    @FormUrlEncoded
    @POST("/openauth/user/reg/sms/init")
    Observable<OpenAuthSmsInitResponse> regSmsInit(@Field("t") long t,
                                                   @Field("client_id") String client_id,
                                                   @Field("from") String from,
                                                   @Field("customno") String customno);

    /**
     * Identifies the user by phone. The reset counterpart sends the same three verification fields
     * but keys them by account instead.
     */
    @FormUrlEncoded
    @POST("/openauth/user/reg/sms/validate")
    Observable<OpenAuthSmsValidateResponse> regSmsValidate(@Field("phone") String phone,
                                                           @Field("geetest_challenge") String geetest_challenge,
                                                           @Field("geetest_validate") String geetest_validate,
                                                           @Field("geetest_seccode") String geetest_seccode,
                                                           @Field("client_id") String client_id,
                                                           @Field("from") String from,
                                                           @Field("customno") String customno);


    /**
     * Posts to the register/sms/validate path, which is distinct from the reg/sms/validate path
     * above. It sends only the phone and the caller identifiers, with no verification fields.
     */
    @FormUrlEncoded
    @POST("/openauth/user/register/sms/validate")
    Observable<OpenAuthBaseResponse> registerSendSms(@Field("phone") String phone,
                                                     @Field("from") String from,
                                                     @Field("client_id") String client_id,
                                                     @Field("customno") String customno);

    /**
     * Sends its request object as a body rather than as form fields, so it has no separate
     * customno or client_id parameter. A null request is rejected when the call is built.
     */
    @POST("/api/user/agent/member/openauth/reg/sendCode")
    Observable<OpenAuthBaseResponse> registerSendSmsSaas(@Body RegisterGetCodeRequest request);


    /**
     * Pairs the phone with smsCode. The reply is the plain OpenAuthBaseResponse, the same type
     * that the send and submit steps return.
     */
    @FormUrlEncoded
    @POST("/openauth/user/reg/chk")
    Observable<OpenAuthBaseResponse> registerCheckSms(@Field("phone") String phone,
                                                      @Field("smsCode") String smsCode,
                                                      @Field("from") String from,
                                                      @Field("client_id") String client_id,
                                                      @Field("customno") String customno);

    /**
     * The client identifier goes out under the field name client, not client_id as in the sibling
     * calls. The password is form-encoded exactly as it is passed in.
     */
    @FormUrlEncoded
    @POST("/openauth/user/reg/submit")
    Observable<OpenAuthBaseResponse> registerSubmit(@Field("phone") String phone,
                                                    @Field("password") String password,
                                                    @Field("from") String from,
                                                    @Field("smsCode") String smsCode,
                                                    @Field("client") String client,
                                                    @Field("customno") String customno);

    /**
     * Body-based counterpart of registerSubmit under the agent member path. Every value travels
     * inside the serialized request object.
     */
    @POST("/api/user/agent/member/openauth/reg/submit")
    Observable<OpenAuthBaseResponse> registerSubmitSaas(@Body SaasRegisterRequest request);


    /**
     * Same fields and reply type as regSmsInit, posted to the reset path.
     */
    @FormUrlEncoded
    @POST("/openauth/user/reset/sms/init")
    Observable<OpenAuthSmsInitResponse> resetSmsInit(@Field("t") long t,
                                                     @Field("client_id") String client_id,
                                                     @Field("from") String from,
                                                     @Field("customno") String customno);


    /**
     * Keyed by account rather than phone, but otherwise identical to regSmsValidate in its fields
     * and reply type.
     */
    @FormUrlEncoded
    @POST("/openauth/user/reset/sms/validate")
    Observable<OpenAuthSmsValidateResponse> resetSmsValidate(@Field("account") String account,
                                                             @Field("geetest_challenge") String geetest_challenge,
                                                             @Field("geetest_validate") String geetest_validate,
                                                             @Field("geetest_seccode") String geetest_seccode,
                                                             @Field("client_id") String client_id,
                                                             @Field("from") String from,
                                                             @Field("customno") String customno);

    /**
     * The code check for the reset flow. Unlike registerCheckSms, it keys by account and sends
     * client_id before from.
     */
    @FormUrlEncoded
    @POST("/openauth/user/reset/chk")
    Observable<OpenAuthBaseResponse> checkSms(@Field("account") String account,
                                              @Field("client_id") String client_id,
                                              @Field("from") String from,
                                              @Field("smsCode") String smsCode,
                                              @Field("customno") String customno);


    /**
     * Requests the reset SMS for an account, sending only the caller identifiers and no
     * verification fields.
     */
    @FormUrlEncoded
    @POST("/openauth/user/reset/sms")
    Observable<OpenAuthBaseResponse> sendSms(@Field("account") String account,
                                             @Field("client_id") String client_id,
                                             @Field("from") String from,
                                             @Field("customno") String customno);


    /**
     * Submits the new password together with the SMS code. It sends no client_id, unlike the reset
     * check and send calls.
     */
    @FormUrlEncoded
    @POST("/openauth/user/reset/submit")
    Observable<OpenAuthBaseResponse> modifyPassword(@Field("account") String account,
                                                    @Field("password") String password,
                                                    @Field("from") String from,
                                                    @Field("smsCode") String smsCode,
                                                    @Field("customno") String customno);

    /**
     * Sends the account and password to /openauth/sign/sms along with customno only, without
     * client_id or from.
     */
    @FormUrlEncoded
    @POST("/openauth/sign/sms")
    Observable<OpenAuthBaseResponse> terminalAddSms(@Field("account") String account,
                                                    @Field("password") String password,
                                                    @Field("customno") String customno);


    /**
     * Sends the same account and password as terminalAddSms, plus sign, cname and code.
     */
    @FormUrlEncoded
    @POST("/openauth/sign/add")
    Observable<OpenAuthBaseResponse> terminalAdd(@Field("account") String account,
                                                 @Field("password") String password,
                                                 @Field("sign") String sign,
                                                 @Field("cname") String cname,
                                                 @Field("code") String code,
                                                 @Field("customno") String customno);

    /**
     * The only call typed with OpenAuthLoginResponse. Its fourteen form fields are encoded in
     * parameter order, and any argument passed as null, such as an absent captcha, is dropped from
     * the body.
     */
    @FormUrlEncoded
    @POST("/openauth/doLogin")
    Observable<OpenAuthLoginResponse> doLogin(@Field("account") String account,
                                              @Field("password") String password,
                                              @Field("client_id") String client_id,
                                              @Field("response_type") String response_type,
                                              @Field("redirect_uri") String redirect_uri,
                                              @Field("scope") String scope,
                                              @Field("state") String state,
                                              @Field("sign") String sign,
                                              @Field("from") String from,
                                              @Field("r") String r,
                                              @Field("returnUrl") String returnUrl,
                                              @Field("captcha") String captcha,
                                              @Field("customno") String customno,
                                              @Field("cname") String cname);

}
