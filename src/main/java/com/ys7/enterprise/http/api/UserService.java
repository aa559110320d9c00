/*
 * Declares the Retrofit endpoints for login and token refresh, password and phone changes with SMS
 * steps, terms and feedback, face terminals, device volume and voice plans, check-report uploads,
 * cloud backup lookups and the SaaS variants of the account flows. Most methods return an RxJava
 * Observable, which sends its request only on subscription. getEZAccessToken instead returns a
 * plain Retrofit Call, which the caller must execute or enqueue. Request objects travel as the
 * body unless @Query or @Part is used. Several steps of one flow share a request class; the
 * interface itself enforces no order between those steps.
 */
package com.ys7.enterprise.http.api;

import com.ys7.enterprise.http.request.BaseRequest;
import com.ys7.enterprise.http.request.LoginRequest;
import com.ys7.enterprise.http.request.MemberInfoRequest;
import com.ys7.enterprise.http.request.app.AccountOwnerRequest;
import com.ys7.enterprise.http.request.app.AddPersonRequest;
import com.ys7.enterprise.http.request.app.AddTerminalRequest;
import com.ys7.enterprise.http.request.app.CertcheckStatusRequest;
import com.ys7.enterprise.http.request.app.CheckReportCommitRequest;
import com.ys7.enterprise.http.request.app.CheckReportCreateRequest;
import com.ys7.enterprise.http.request.app.CompanyTransferRequest;
import com.ys7.enterprise.http.request.app.FeedbackRequest;
import com.ys7.enterprise.http.request.app.GetAuthCodeRequest;
import com.ys7.enterprise.http.request.app.GetPermissionRequest;
import com.ys7.enterprise.http.request.app.GetTokenByCodeRequest;
import com.ys7.enterprise.http.request.app.ModifyPasswordRequest;
import com.ys7.enterprise.http.request.app.ModifyPhoneRequest;
import com.ys7.enterprise.http.request.app.ModifyUserInfoRequest;
import com.ys7.enterprise.http.request.app.OperateLogRequest;
import com.ys7.enterprise.http.request.app.PackageConfigRequest;
import com.ys7.enterprise.http.request.app.ProtocolReadedRequest;
import com.ys7.enterprise.http.request.app.PwdRequest;
import com.ys7.enterprise.http.request.app.QueryCloudBackupSpaceRequest;
import com.ys7.enterprise.http.request.app.RefreshTokenRequest;
import com.ys7.enterprise.http.request.app.RenterRequest;
import com.ys7.enterprise.http.request.app.SaasAccountExistRequest;
import com.ys7.enterprise.http.request.app.SaasImgCodeRequest;
import com.ys7.enterprise.http.request.app.SaasLoginRequest;
import com.ys7.enterprise.http.request.app.SaasUnregistCodeRequest;
import com.ys7.enterprise.http.request.app.SaasUnregistRequest;
import com.ys7.enterprise.http.request.app.ScanandconfirmRequest;
import com.ys7.enterprise.http.request.app.SetDeviceVoicePlanRequest;
import com.ys7.enterprise.http.request.app.StopServiceRemindRequest;
import com.ys7.enterprise.http.request.app.TerminalSwitchRequest;
import com.ys7.enterprise.http.request.app.TermsRequest;
import com.ys7.enterprise.http.request.app.UserInviteConfigSwitchRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.EzAccessTokenResponse;
import com.ys7.enterprise.http.response.LoginResponse;
import com.ys7.enterprise.http.response.RenterTypeInfo;
import com.ys7.enterprise.http.response.TermBean;
import com.ys7.enterprise.http.response.UserInfoResponse;
import com.ys7.enterprise.http.response.VoicePlanResponse;
import com.ys7.enterprise.http.response.app.AccountOwner;
import com.ys7.enterprise.http.response.app.AppProtocolResponse;
import com.ys7.enterprise.http.response.app.AuthCodeBean;
import com.ys7.enterprise.http.response.app.CloudBackupSpaceBean;
import com.ys7.enterprise.http.response.app.CreateCheckReportResponse;
import com.ys7.enterprise.http.response.app.GetAuthCodeResponse;
import com.ys7.enterprise.http.response.app.LoginRecordResponse;
import com.ys7.enterprise.http.response.app.MultiLoginSupportResponse;
import com.ys7.enterprise.http.response.app.OperateLogResponse;
import com.ys7.enterprise.http.response.app.PackageConfigResponse;
import com.ys7.enterprise.http.response.app.PermissionResponse;
import com.ys7.enterprise.http.response.app.SaasAccountExistResponse;
import com.ys7.enterprise.http.response.app.ServiceRemindResponse;
import com.ys7.enterprise.http.response.app.SubmitCheckReportResponse;
import com.ys7.enterprise.http.response.app.TerminalBean;
import com.ys7.enterprise.http.response.app.UploadCheckReportImageResponse;
import com.ys7.enterprise.http.response.app.UploadImageResponse;
import com.ys7.enterprise.http.response.app.UserBean;
import com.ys7.enterprise.http.response.workbench.RealnameCertBean;
import com.ys7.enterprise.http.response.workbench.RealnameCertcheckBean;
import com.ys7.enterprise.http.response.ys.YsNewBaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Paths that start with '/' are resolved from the host root and drop any path in the base URL.
 * queryCloudBackupSpaceId and queryCloudBackupDate have no leading slash, so they are appended to
 * the base URL's path. With a base path of /gw/, '/api/user/app/login' resolves to
 * /api/user/app/login, but 'api/backup/device/dates' resolves to /gw/api/backup/device/dates.
 */
public interface UserService {

    /**
     * login, loginBusinessAccount, loginBusinessAccountSaas and refreshToken all resolve to
     * LoginResponse, so one piece of session-handling code can process a password login, a code
     * login and a token refresh alike.
     */
    @POST("/api/user/app/login")
    Observable<LoginResponse> login(@Body LoginRequest request);

    /**
     * Uses the same path as getMemberOrgInfo in OrganizationService, but this binding sends a
     * RenterRequest and reads the payload as RenterTypeInfo. The two differ only in the request
     * and response classes bound to them.
     */
    @POST("/api/user/member/user/org/info")
    Observable<BaseResponse<RenterTypeInfo>> requestRenterType(@Body RenterRequest request);

    /**
     * Posts a MemberInfoRequest to the login-info path and reads a UserBean, whereas queryUserInfo
     * fetches user info with a GET.
     */
    @POST("/api/user/member/login/info")
    Observable<BaseResponse<UserBean>> queryMemberInfo(@Body MemberInfoRequest request);

    /**
     * The only GET here. clientType is appended to the URL as a query parameter, and Retrofit
     * omits the parameter entirely when the string is null.
     */
    @GET("/api/user/member/info/app")
    Observable<UserInfoResponse> queryUserInfo(@Query("clientType") String clientType);

    //验证码
    @POST("/api/user/auth/code")
    Observable<GetAuthCodeResponse> getAuthCode(@Body BaseRequest request);

    /**
     * checkSms, modifyPassword and sendSms all take ModifyPasswordRequest, as do
     * modifyPasswordSaas and sendSmsSaas, so a single request type carries every step of the
     * password reset.
     */
    @POST("/api/user/member/reset/passwd/sms/chk")
    Observable<BaseResponse> checkSms(@Body ModifyPasswordRequest request);

    //重置密码
    @POST("/api/user/member/reset/passwd")
    Observable<BaseResponse> modifyPassword(@Body ModifyPasswordRequest request);

    @POST("/api/user/member/reset/passwd/sms")
    Observable<BaseResponse> sendSms(@Body ModifyPasswordRequest request);

    //账号解绑和手机修改：手机改前验证手机
    @POST("/api/user/member/modify/phone/sms")
    Observable<BaseResponse> modifyPhoneSms(@Body ModifyPhoneRequest request);

    /**
     * modifyPhoneSms, modifyPhoneChk and modifyPhone make up the non-SaaS phone change and all
     * post ModifyPhoneRequest. The SaaS flow below spreads the change over four calls under the
     * independent/account prefix.
     */
    @POST("/api/user/member/modify/phone/chk")
    Observable<BaseResponse> modifyPhoneChk(@Body ModifyPhoneRequest request);

    //修改手机：发送新手机验证码
    @POST("/api/user/member/modify/phone")
    Observable<BaseResponse> modifyPhone(@Body ModifyPhoneRequest request);

    //修改个人信息
    @POST("/api/user/member/modify/oneself")
    Observable<BaseResponse> modifyUserInfo(@Body ModifyUserInfoRequest request);

    // 登录日志
    @POST("/api/user/login/record/query")
    Observable<LoginRecordResponse> queryLoginRecord(@Body BaseRequest request);

    //服务提醒列表查询
    @POST("/api/user/serviceremind/expire/list")
    Observable<ServiceRemindResponse> queryServiceRemindList(@Body BaseRequest request);

    //服务提醒停止提醒
    @POST("/api/user/serviceremind/expire/stop")
    Observable<BaseResponse> stopServiceRemind(@Body StopServiceRemindRequest request);

    /*
   获取条款链接
    */
    @POST("/api/user/member/query/terms/url")
    Observable<BaseResponse<TermBean>> queryTermsUrl(@Body BaseRequest request);

    /*
    手动更新条款是否已读
     */
    @POST("/api/user/member/terms/update")
    Observable<BaseResponse> updateTerms(@Body TermsRequest request);

    /*
    用户反馈
     */
    @POST("/api/user/member/submit/feedback")
    Observable<BaseResponse> submitFeedback(@Body FeedbackRequest request);

    /**
     * Posts the scan confirmation and reads only the raw BaseResponse.
     */
    @POST("/api/user/qrcode/login/app/scanandconfirm")
    Observable<BaseResponse> scanandconfirm(@Body ScanandconfirmRequest request);

    /** The user accepts an app's disclaimer. */
    @POST("/api/user/app/disclaimer/confirm")
    Observable<BaseResponse> setConfirmation(@Query("appId") long appId);

    //添加人脸
    @POST("/api/user/person/add")
    Observable<BaseResponse> addPerson(@Body AddPersonRequest request);

    //获取刷脸开关
    @POST("/api/user/terminal/sign/enbale")
    Observable<BaseResponse<Boolean>> terminalQueryEnable(@Body PwdRequest request);

    // 开启、关闭刷脸功能时发送验证码
    @POST("/api/user/terminal/sign/smsswitch")
    Observable<BaseResponse> terminalSwitchSms(@Body PwdRequest request);

    // 开启、关闭刷脸功能
    @POST("/api/user/terminal/sign/switch")
    Observable<BaseResponse> terminalSwitch(@Body TerminalSwitchRequest request);




    //查询人脸终端列表
    @POST("/api/user/terminal/sign/list")
    Observable<BaseResponse<List<TerminalBean>>> terminalList(@Body PwdRequest request);

    //添加或绑定终端时发送验证码
    @POST("/api/user/terminal/sign/sms")
    Observable<BaseResponse> terminalAddSms(@Body PwdRequest request);

    //添加或绑定终端
    @POST("/api/user/terminal/sign/add")
    Observable<BaseResponse> terminalAdd(@Body AddTerminalRequest request);

    //删除人脸终端
    @POST("/api/user/terminal/sign/delete")
    Observable<BaseResponse> terminalDelete(@Body AddTerminalRequest request);

    //删除人脸终端时发送验证码
    @POST("/api/user/terminal/sign/smsdel")
    Observable<BaseResponse> terminalDeleteSms(@Body PwdRequest request);

    // ********************************* 普通子系统 **************************************

    //获取用户权限列表
    @POST("/api/user/member/app/menu/info")
    Observable<PermissionResponse> getPermissionList(@Body GetPermissionRequest request);

    /**
     * The paging input travels in OperateLogRequest, and each element of the returned list is an
     * OperateLogResponse.
     */
    @POST("/api/user/operate/log/list/page")
    Observable<BaseResponse<List<OperateLogResponse>>> getOperateLog(@Body OperateLogRequest request);

    //租户转移
    @POST("/api/user/company/transfer")
    Observable<BaseResponse> transfer(@Body CompanyTransferRequest request);

    // 租户转移时发送验证码
    @POST("/api/user/company/transfer/sendCode")
    Observable<BaseResponse> transferSendCode(@Body CompanyTransferRequest request);

    @Multipart
    @POST("/api/user/auth/upload")
    Observable<UploadImageResponse> uploadImage(@Part MultipartBody.Part image);

    /**
     * Has the same multipart shape as uploadImage, but targets the inspection service and returns
     * a different response type.
     */
    @Multipart
    @POST("/api/service/inspection/upload")
    Observable<UploadCheckReportImageResponse> uploadCheckReportImage(@Part MultipartBody.Part image);

    /**
     * Creating a report (POST) and committing it (PUT) are separate calls with separate request
     * types. Nothing here chains them; any link between them exists only through what the caller
     * copies into CheckReportCommitRequest.
     */
    @POST("/api/service/inspection/epic")
    Observable<CreateCheckReportResponse> createCheckReport(@Body CheckReportCreateRequest request);

    /**
     * The only PUT in this interface; like the POSTs, it sends the request object as the body.
     */
    @PUT("/api/service/inspection/epic/submit")
    Observable<SubmitCheckReportResponse> commitCheckReport(@Body CheckReportCommitRequest request);


    //刷脸组件--设备音量
    @POST("/api/resource/device/volume/get")
    Observable<BaseResponse<Integer>> queryDeviceVolume(@Body QueryCloudBackupSpaceRequest request);

    /**
     * Setting the volume reuses QueryCloudBackupSpaceRequest, the body also used by the volume,
     * voice-plan and cloud-backup reads. The current volume is read back as an Integer.
     */
    @POST("/api/resource/device/volume/set")
    Observable<BaseResponse> setDeviceVolume(@Body QueryCloudBackupSpaceRequest request);

    //刷脸组件--开启识别计划时间
    @POST("/api/resource/device/voice/plan/get")
    Observable<BaseResponse<VoicePlanResponse>> queryDeviceVoicePlan(@Body QueryCloudBackupSpaceRequest request);

    /**
     * Unlike the other device calls, setting the voice plan has its own request type,
     * SetDeviceVoicePlanRequest.
     */
    @POST("/api/resource/device/voice/plan/set")
    Observable<BaseResponse> setDeviceVoicePlan(@Body SetDeviceVoicePlanRequest request);

    //云空间
    @POST("api/backup/device/namespace/query")
    Observable<YsNewBaseResponse<CloudBackupSpaceBean>> queryCloudBackupSpaceId(@Body QueryCloudBackupSpaceRequest request);

    /**
     * Both cloud-backup calls wrap their results in YsNewBaseResponse rather than BaseResponse.
     * This one returns the dates as plain strings, which the caller must parse.
     */
    @POST("api/backup/device/dates")
    Observable<YsNewBaseResponse<List<String>>> queryCloudBackupDate(@Body QueryCloudBackupSpaceRequest request);

    /**
     * 应用市场异常勾子配置
     */
    @POST("/api/operation/update/warn/red/dot")
    Observable<AppProtocolResponse> checkAppProtocol();

    /**
     * 设置弹屏已读：
     */
    @POST("/api/operation/update/warn/red/dot/read")
    Observable<BaseResponse> setProtocolReaded(@Body ProtocolReadedRequest request);

    /*
     * 查询包配置
     */
    @POST("/api/config/ecology/config/customize/get")
    Observable<PackageConfigResponse> getPackageConfig(@Body PackageConfigRequest request);

    /**
     * Sends only the base request fields and reads a dedicated MultiLoginSupportResponse.
     */
    @POST("/api/user/login/multi/query")
    Observable<MultiLoginSupportResponse> queryMultiLoginSupport(@Body BaseRequest request);

    /**
     * The gray flag is typed as an Integer rather than a Boolean, so it can carry more than two
     * states.
     */
    @POST("/api/resource/algorithm/gray/user")
    Observable<BaseResponse<Integer>> requestCloudMarketGray(@Body BaseRequest request);

    //账号体系
    @POST("/api/user/member/realname/cert/start")
    Observable<BaseResponse<RealnameCertBean>> realnameCertStart(@Body BaseRequest request);

    /**
     * Checks the status of a certification that realnameCertStart began. The two are independent
     * posts, and any identifier linking them must be placed in CertcheckStatusRequest by the
     * caller.
     */
    @POST("/api/user/member/realname/certcheck/status")
    Observable<BaseResponse<RealnameCertcheckBean>> certcheckCtatus(@Body CertcheckStatusRequest request);


    /**
     * Exchanges the code carried in GetTokenByCodeRequest for a LoginResponse. getThirdAuthCode
     * goes the other way, asking this server for a code that is returned in an AuthCodeBean.
     */
    @POST("/api/user/openauth/code/login")
    Observable<LoginResponse> loginBusinessAccount(@Body GetTokenByCodeRequest request);

    @POST("/api/user/open-app/auth/getcode")
    Observable<BaseResponse<AuthCodeBean>> getThirdAuthCode(@Body GetAuthCodeRequest request);

    /**
     * 刷新token
     */
    @POST("/api/user/app/refresh/token")
    Observable<LoginResponse> refreshToken(@Body RefreshTokenRequest request);

    //SaaS login
    @POST("/api/user/agent/member/openauth/code/login")
    Observable<LoginResponse> loginBusinessAccountSaas(@Body SaasLoginRequest request);
    //SaaS获取验证码login
    @POST("/api/user/agent/member/openauth/login/captcha")
    Observable<GetAuthCodeResponse> getAuthCodeSaas(@Body SaasImgCodeRequest request);

    //SaaS-查询账号是否注销(查询账号存活状态)
    @POST("/api/user/agent/member/openauth/reg/chk")
    Observable<BaseResponse<SaasAccountExistResponse>> checkAccountExist(@Body SaasAccountExistRequest request);

    //SaaS-注销账号
    @POST("/api/user/agent/member/account/clear")
    Observable<BaseResponse> unregisterAccountSaas(@Body SaasUnregistRequest request);

    //SaaS注销时发送验证码
    @POST("/api/user/agent/member/account/clear/sendCode")
    Observable<BaseResponse> unregisterAccountSendCodeSaas(@Body SaasUnregistCodeRequest request);
    //SaaS找回密码
    @POST("/api/user/agent/member/openauth/pwd/find")
    Observable<BaseResponse> modifyPasswordSaas(@Body ModifyPasswordRequest request);
    //SaaS找回密码发送验证码
    @POST("/api/user/agent/member/openauth/pwd/find/sendCode")
    Observable<BaseResponse> sendSmsSaas(@Body ModifyPasswordRequest request);
    //SaaS修改手机：校验原手机验证码
    @POST("/api/user/independent/account/check/phone/sms")
    Observable<BaseResponse> modifyPhoneChkSaas(@Body ModifyPhoneRequest request);
    //SaaS修改手机：发送验证码
    @POST("/api/user/independent/account/modify/phone/get/sms")
    Observable<BaseResponse> modifyPhoneSmsSaas(@Body ModifyPhoneRequest request);
    //SaaS修改手机：校验新手机验证码
    @POST("/api/user/independent/account/modify/phone/chk")
    Observable<BaseResponse> modifyNewPhoneSmsSaas(@Body ModifyPhoneRequest request);
    //SaaS修改手机：手机号更新
    @POST("/api/user/independent/account/modify/phone/info")
    Observable<BaseResponse> modifyPhoneSaas(@Body ModifyPhoneRequest request);


    /**
     * 生成EZAccessToken
     */
    @POST("/api/user/component-open/sso/oauth2/getEZAccessToken")
    Call<EzAccessTokenResponse> getEZAccessToken(@Body BaseRequest ezAccessToken);

    //账号体系
    //邀请确认配置开关
    @POST("/api/user/member/invite/confirm/config/switch")
    Observable<BaseResponse> inviteConfigSwitch(@Body UserInviteConfigSwitchRequest request);
    //解绑个人认证
    @POST("/api/user/member/realname/photo/certificate/delete")
    Observable<BaseResponse> unbindPersonCertificate(@Body BaseRequest request);

    /**
     * 查询账号体系用户领域
     */
    @POST("/api/user/member/account/owner")
    Observable<BaseResponse<AccountOwner>> accountOwner(@Body AccountOwnerRequest request);

    //解绑个人人脸
    @POST("/api/user/person/delete")
    Observable<BaseResponse> unbindPersonFace(@Body BaseRequest baseRequest);
}
