/*
 * Static wrappers that turn caller arguments into request objects and send them to the user and
 * account endpoints. Most asynchronous methods fill a request from their parameters, ask
 * RetrofitFactory for a UserService and subscribe the caller's observer, while the password and
 * phone methods and getAuthCode hand the whole job to AccountSystemManager. Two blocking methods,
 * refreshTokenSync and getEZAccessToken, skip RetrofitFactory, build a one-off Retrofit client
 * whose host and headers come from HttpCache, and return null when the call fails. queryMemberInfo
 * is the only method that reads stored state, taking company ids from a JSON string kept in
 * SPUtil; the class itself holds no fields.
 */
package com.ys7.enterprise.http.api.impl;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.ys7.enterprise.http.accountSys.AccountSystemManager;
import com.ys7.enterprise.http.api.RefreshTokenService;
import com.ys7.enterprise.http.api.UserService;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.factory.RetrofitFactory;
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
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.http.response.workbench.RealnameCertBean;
import com.ys7.enterprise.http.response.workbench.RealnameCertcheckBean;
import com.ys7.enterprise.http.response.ys.YsNewBaseResponse;
import com.ys7.enterprise.tools.JSONUtil;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.sdk.devops.log.http.okhttp.HttpLoggingInterceptor;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Static entry points for user and account calls. Every asynchronous method here creates the
 * UserService from RetrofitFactory, subscribes on Schedulers.io() and delivers to the observer on
 * the Android main thread, so observers may touch views directly. Nothing here disposes a
 * subscription; the caller owns the Disposable handed to onSubscribe.
 */
public class UserApi {
    /**
     * The mobile number is copied onto a fresh SaasAccountExistRequest without any check, so a
     * null or empty number is still sent. The answer arrives wrapped in BaseResponse, with
     * SaasAccountExistResponse as its payload.
     */
    public static void checkAccountExist(String mobile, Observer<BaseResponse<SaasAccountExistResponse>> observer) {
        SaasAccountExistRequest saasAccountExistRequest = new SaasAccountExistRequest();
        saasAccountExistRequest.mobile = mobile;
        RetrofitFactory.getInstance().createService(UserService.class).checkAccountExist(saasAccountExistRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * This method sets no fields on the request and takes no code. The code the user receives is
     * later passed as the sendCode argument of unregisterSaas, and the observer here only gets a
     * bare BaseResponse.
     */
    public static void unregisterSendCodeSaas(Observer<BaseResponse> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).unregisterAccountSendCodeSaas(new SaasUnregistCodeRequest()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The code is copied onto the request as given, with no check for null or empty.
     */
    public static void unregisterSaas(String sendCode, Observer<BaseResponse> observer) {
        SaasUnregistRequest saasUnregistRequest = new SaasUnregistRequest();
        saasUnregistRequest.sendCode = sendCode;
        RetrofitFactory.getInstance().createService(UserService.class).unregisterAccountSaas(saasUnregistRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The three strings go to the LoginRequest constructor in the order account, password, code.
     * They share one type, so swapping two arguments compiles but sends the wrong values.
     */
    public static void login(String account, String password, String code, Observer<LoginResponse> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).login(new LoginRequest(account, password, code)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * This variant and loginBusinessAccountSaas differ only in the request type and the service
     * method they call. All three login methods resolve to LoginResponse, so one observer type can
     * handle any of them.
     */
    public static void loginBusinessAccount(GetTokenByCodeRequest getTokenByCodeRequest, Observer<LoginResponse> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).loginBusinessAccount(getTokenByCodeRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void loginBusinessAccountSaas(SaasLoginRequest saasLoginRequest, Observer<LoginResponse> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).loginBusinessAccountSaas(saasLoginRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * This is the non-blocking refresh through the shared factory. Use refreshTokenSync when the
     * new token must be available on the current thread before going on.
     */
    public static void refreshToken(String refreshToken, Observer<LoginResponse> observer) {
        RefreshTokenRequest refreshTokenRequest = new RefreshTokenRequest();
        refreshTokenRequest.setRefreshToken(refreshToken);
        RetrofitFactory.getInstance().createService(UserService.class).refreshToken(refreshTokenRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Blocks the calling thread, because execute() runs the request at once. It must therefore not
     * run on the Android main thread, which rejects network calls. The result is body(), which
     * Retrofit leaves null for a non-2xx status, and the catch below also returns null, so callers
     * must null-check either way. No Authorization header is added, so the call still goes out
     * when the stored access token is empty or expired.
     */
    public static LoginResponse refreshTokenSync(String refreshToken) {
        RefreshTokenRequest refreshTokenRequest = new RefreshTokenRequest();
        refreshTokenRequest.setRefreshToken(refreshToken);
        try {
            // The base URL is read from HttpCache on every call, so a host change made after
            // startup is picked up. Only the two interceptors added here apply, because the client
            // is not the one from RetrofitFactory. The header interceptor is added before the
            // logging one, so the log shows the headers it sets.
            return new Retrofit.Builder().baseUrl(HttpCache.getInstance().getHost()).client(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override // okhttp3.Interceptor
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    // Request.Builder.header replaces any earlier value of the same name instead
                    // of adding a second one, so any Content-Type already on the request is
                    // overwritten. OkHttp rejects a null header value, so getUserType must not
                    // return null here.
                    Request.Builder newBuilder = chain.request().newBuilder();
                    newBuilder.header("userType", HttpCache.getInstance().getUserType());
                    newBuilder.header("Content-Type", "application/json;charset=UTF-8");
                    return chain.proceed(newBuilder.build());
                }
            }).addInterceptor(HttpLoggingInterceptor.create()).build()).addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create())).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(RefreshTokenService.class).refreshToken(refreshTokenRequest).execute().body();
        } catch (IOException e) {
            // Only transport failures such as no connection or a timeout end up here. HTTP error
            // statuses do not throw; they reach the return above with a null body.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * This method and the phone and SMS methods below only forward to AccountSystemManager. Their
     * threading and the request they build are decided there, not by this class.
     */
    public static void modifyPassword(ModifyPasswordRequest modifyPasswordRequest, Observer<BaseResponse> observer) {
        AccountSystemManager.getInstance().modifyPassword(modifyPasswordRequest, observer);
    }

    /**
     * Unlike modifyNewPhoneSms, which sends the request alone, this variant passes a separate code
     * string along with the request.
     */
    public static void modifyPhoneSms(ModifyPhoneRequest modifyPhoneRequest, String code, Observer<BaseResponse> observer) {
        AccountSystemManager.getInstance().sendModifyPhoneSmsWithCode(modifyPhoneRequest, code, observer);
    }

    public static void modifyPhoneChk(ModifyPhoneRequest modifyPhoneRequest, Observer<BaseResponse> observer) {
        AccountSystemManager.getInstance().checkModifyPhone(modifyPhoneRequest, observer);
    }

    public static void modifyPhone(ModifyPhoneRequest modifyPhoneRequest, Observer<BaseResponse> observer) {
        AccountSystemManager.getInstance().modifyPhone(modifyPhoneRequest, observer);
    }

    public static void modifyNewPhoneSms(ModifyPhoneRequest modifyPhoneRequest, Observer<BaseResponse> observer) {
        AccountSystemManager.getInstance().sendModifyPhoneSms(modifyPhoneRequest, observer);
    }

    /**
     * Unlike modifyPassword and the phone methods, the profile update goes straight to
     * UserService.
     */
    public static void modifyUserInfo(ModifyUserInfoRequest modifyUserInfoRequest, Observer<BaseResponse> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).modifyUserInfo(modifyUserInfoRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * This sends the SMS through AccountSystemManager. checkSms takes the same
     * ModifyPasswordRequest type but goes straight to UserService.
     */
    public static void sendSms(ModifyPasswordRequest modifyPasswordRequest, Observer<BaseResponse> observer) {
        AccountSystemManager.getInstance().sendPasswordSms(modifyPasswordRequest, observer);
    }

    public static void checkSms(ModifyPasswordRequest modifyPasswordRequest, Observer<BaseResponse> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).checkSms(modifyPasswordRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The observer comes before userId here, unlike most methods. The two types differ, so a swap
     * fails to compile rather than sending a wrong value.
     */
    public static void queryUserInfo(Observer<UserInfoResponse> observer, String userId) {
        RetrofitFactory.getInstance().createService(UserService.class).queryUserInfo(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void terminalSwitch(TerminalSwitchRequest terminalSwitchRequest, Observer<BaseResponse> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).terminalSwitch(terminalSwitchRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * terminalSwitchSms and terminalDeleteSms build a PwdRequest from the password with the second
     * constructor argument fixed to false. terminalAddSms, terminalQueryEnable and terminalList
     * instead take a PwdRequest built by the caller, so callers choose that flag themselves.
     */
    public static void terminalSwitchSms(String password, Observer<BaseResponse> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).terminalSwitchSms(new PwdRequest(password, false)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The payload is a boxed Boolean. Gson leaves it null when the field is absent, so unboxing it
     * straight into a boolean can throw NullPointerException.
     */
    public static void terminalQueryEnable(PwdRequest pwdRequest, Observer<BaseResponse<Boolean>> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).terminalQueryEnable(pwdRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void terminalDeleteSms(String password, Observer<BaseResponse> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).terminalDeleteSms(new PwdRequest(password, false)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * terminalDelete and terminalAdd both take an AddTerminalRequest; only the service method
     * differs.
     */
    public static void terminalDelete(AddTerminalRequest addTerminalRequest, Observer<BaseResponse> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).terminalDelete(addTerminalRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void terminalAddSms(PwdRequest pwdRequest, Observer<BaseResponse> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).terminalAddSms(pwdRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void terminalAdd(AddTerminalRequest addTerminalRequest, Observer<BaseResponse> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).terminalAdd(addTerminalRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The list arrives inside BaseResponse. The list itself may be null if the response omits it,
     * since Gson does not create a missing field.
     */
    public static void terminalList(PwdRequest pwdRequest, Observer<BaseResponse<List<TerminalBean>>> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).terminalList(pwdRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The form part is always named "file" and carries the file's own name. Its media type is
     * fixed to multipart/form-data whatever the real content type is. OkHttp reads the file only
     * when it writes the body on the I/O thread, so a missing or unreadable file reaches the
     * observer through onError. A null file, by contrast, throws here at file.getName(), before
     * anything is sent.
     */
    public static void uploadImage(File file, Observer<UploadImageResponse> observer) {
        MultipartBody.Part createFormData = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        RetrofitFactory.getInstance().createService(UserService.class).uploadImage(createFormData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * This builds the multipart part exactly as uploadImage does; only the service method and the
     * response type differ.
     */
    public static void uploadCheckReportImage(File file, Observer<UploadCheckReportImageResponse> observer) {
        MultipartBody.Part createFormData = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        RetrofitFactory.getInstance().createService(UserService.class).uploadCheckReportImage(createFormData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The caller builds both check-report requests. The two methods only choose the service call
     * and pass them through.
     */
    public static void createCheckReport(CheckReportCreateRequest checkReportCreateRequest, Observer<CreateCheckReportResponse> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).createCheckReport(checkReportCreateRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void commitCheckReport(CheckReportCommitRequest checkReportCommitRequest, Observer<SubmitCheckReportResponse> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).commitCheckReport(checkReportCommitRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The company record is cached as a JSON string under this key. When nothing is stored,
     * getString returns the null default, TextUtils.isEmpty(null) is true, the block below is
     * skipped, and the request goes out with corpId and companyId left at their default values.
     */
    public static void queryMemberInfo(Observer<BaseResponse<UserBean>> observer) {
        String companyJson = SPUtil.getString("EZVIZ_ES_COMPANY_DATA", (String) null);
        MemberInfoRequest memberInfoRequest = new MemberInfoRequest();
        if (!TextUtils.isEmpty(companyJson)) {
            // This runs only for a non-empty stored string. It copies the two ids from the parsed
            // CompanyBean into the request, so the query targets whichever company was cached
            // last.
            CompanyBean companyBean = JSONUtil.fromJson(companyJson, CompanyBean.class);
            memberInfoRequest.corpId = companyBean.corpId;
            memberInfoRequest.companyId = companyBean.companyId;
        }
        RetrofitFactory.getInstance().createService(UserService.class).queryMemberInfo(memberInfoRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The caller supplies the BaseRequest here, while updateTerms takes a TermsRequest.
     */
    public static void queryTermsUrl(BaseRequest baseRequest, Observer<BaseResponse<TermBean>> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).queryTermsUrl(baseRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void updateTerms(TermsRequest termsRequest, Observer<BaseResponse> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).updateTerms(termsRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Only userId is set on the request, and it is sent unchecked.
     */
    public static void requestRenterType(String userId, Observer<BaseResponse<RenterTypeInfo>> observer) {
        RenterRequest renterRequest = new RenterRequest();
        renterRequest.userId = userId;
        RetrofitFactory.getInstance().createService(UserService.class).requestRenterType(renterRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The request is an empty BaseRequest. The answer is a boxed Integer that can be null if the
     * server omits it.
     */
    public static void requestCloudMarketGray(Observer<BaseResponse<Integer>> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).requestCloudMarketGray(new BaseRequest()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void getOperateLog(OperateLogRequest operateLogRequest, Observer<BaseResponse<List<OperateLogResponse>>> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).getOperateLog(operateLogRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void inviteConfigSwitch(UserInviteConfigSwitchRequest userInviteConfigSwitchRequest, Observer<BaseResponse> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).inviteConfigSwitch(userInviteConfigSwitchRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * This reuses QueryCloudBackupSpaceRequest but sets only deviceSerial, so the fields the
     * cloud-backup calls use stay at their defaults.
     */
    public static void queryDeviceVolume(String deviceSerial, Observer<BaseResponse<Integer>> observer) {
        QueryCloudBackupSpaceRequest queryCloudBackupSpaceRequest = new QueryCloudBackupSpaceRequest();
        queryCloudBackupSpaceRequest.setDeviceSerial(deviceSerial);
        RetrofitFactory.getInstance().createService(UserService.class).queryDeviceVolume(queryCloudBackupSpaceRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Builds the same request type as queryDeviceVolume plus the volume. The volume is sent as
     * given, with no range check in this method.
     */
    public static void setDeviceVolume(String deviceSerial, int volume, Observer<BaseResponse> observer) {
        QueryCloudBackupSpaceRequest queryCloudBackupSpaceRequest = new QueryCloudBackupSpaceRequest();
        queryCloudBackupSpaceRequest.setDeviceSerial(deviceSerial);
        queryCloudBackupSpaceRequest.setVolume(volume);
        RetrofitFactory.getInstance().createService(UserService.class).setDeviceVolume(queryCloudBackupSpaceRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The observer is typed on YsNewBaseResponse rather than BaseResponse. The envelope differs
     * from most methods here, so an observer written for one type cannot be reused for the other.
     */
    public static void querCloudBackupSpaceId(String deviceSerial, int channelNo, Observer<YsNewBaseResponse<CloudBackupSpaceBean>> observer) {
        QueryCloudBackupSpaceRequest queryCloudBackupSpaceRequest = new QueryCloudBackupSpaceRequest();
        queryCloudBackupSpaceRequest.setDeviceSerial(deviceSerial);
        queryCloudBackupSpaceRequest.setChannelNo(channelNo);
        RetrofitFactory.getInstance().createService(UserService.class).queryCloudBackupSpaceId(queryCloudBackupSpaceRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The same request type is used with deviceSerial and channelNo set; volume and month are left
     * unset.
     */
    public static void queryDeviceVoicePlan(String deviceSerial, int channelNo, Observer<BaseResponse<VoicePlanResponse>> observer) {
        QueryCloudBackupSpaceRequest queryCloudBackupSpaceRequest = new QueryCloudBackupSpaceRequest();
        queryCloudBackupSpaceRequest.setDeviceSerial(deviceSerial);
        queryCloudBackupSpaceRequest.setChannelNo(channelNo);
        RetrofitFactory.getInstance().createService(UserService.class).queryDeviceVoicePlan(queryCloudBackupSpaceRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The timing plans list is handed to the request as given. This method neither checks it for
     * null or empty nor checks the channel number.
     */
    public static void setDeviceVoicePlan(String deviceSerial, int channelNo, List<SetDeviceVoicePlanRequest.TimingPlansDTO> list, Observer<BaseResponse> observer) {
        SetDeviceVoicePlanRequest setDeviceVoicePlanRequest = new SetDeviceVoicePlanRequest();
        setDeviceVoicePlanRequest.setDeviceSerial(deviceSerial);
        setDeviceVoicePlanRequest.setChannelNo(channelNo);
        setDeviceVoicePlanRequest.setTimingPlans(list);
        RetrofitFactory.getInstance().createService(UserService.class).setDeviceVoicePlan(setDeviceVoicePlanRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The month string is passed through without any format check. The result is a list of strings
     * inside the YsNewBaseResponse envelope.
     */
    public static void queryCloudBackupDate(String deviceSerial, int channelNo, String month, Observer<YsNewBaseResponse<List<String>>> observer) {
        QueryCloudBackupSpaceRequest queryCloudBackupSpaceRequest = new QueryCloudBackupSpaceRequest();
        queryCloudBackupSpaceRequest.setDeviceSerial(deviceSerial);
        queryCloudBackupSpaceRequest.setChannelNo(channelNo);
        queryCloudBackupSpaceRequest.setMonth(month);
        RetrofitFactory.getInstance().createService(UserService.class).queryCloudBackupDate(queryCloudBackupSpaceRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Like scanandconfirm below, this sends the caller's request unchanged and reports only the
     * bare BaseResponse.
     */
    public static void submitFeedback(FeedbackRequest feedbackRequest, Observer<BaseResponse> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).submitFeedback(feedbackRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void scanandconfirm(ScanandconfirmRequest scanandconfirmRequest, Observer<BaseResponse> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).scanandconfirm(scanandconfirmRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * appId is passed straight to the service method as a raw long, not wrapped in a request
     * object. The observer comes first in the parameter list.
     */
    public static void setConfirmation(Observer<BaseResponse> observer, long appId) {
        RetrofitFactory.getInstance().createService(UserService.class).setConfirmation(appId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * This is blocking like refreshTokenSync and returns null on the same two failures. The
     * differences are that it adds a Bearer token when one is stored, adds no logging interceptor,
     * and calls UserService instead of RefreshTokenService. Because it builds its own client,
     * RetrofitFactory's configuration does not apply to it.
     */
    public static EzAccessTokenResponse getEZAccessToken() {
        try {
            return new Retrofit.Builder().baseUrl(HttpCache.getInstance().getHost()).client(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override // okhttp3.Interceptor
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request.Builder newBuilder = chain.request().newBuilder();
                    // When the stored token is empty or null the header is left out and the
                    // request is still sent, with only userType and Content-Type. For a token
                    // "abc" the header sent is "Authorization: Bearer abc".
                    if (!TextUtils.isEmpty(HttpCache.getInstance().getToken())) {
                        newBuilder.header("Authorization", "Bearer " + HttpCache.getInstance().getToken());
                    }
                    // OkHttp rejects a null header value, so a null userType makes the request
                    // fail before it is sent.
                    newBuilder.header("userType", HttpCache.getInstance().getUserType());
                    newBuilder.header("Content-Type", "application/json;charset=UTF-8");
                    return chain.proceed(newBuilder.build());
                }
            }).build()).addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create())).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(UserService.class).getEZAccessToken(new BaseRequest()).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * An empty BaseRequest is sent. The result type ServiceRemindResponse is not wrapped in
     * BaseResponse.
     */
    public static void queryServiceRemindList(Observer<ServiceRemindResponse> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).queryServiceRemindList(new BaseRequest()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The id is set on a new StopServiceRemindRequest and sent without any check.
     */
    public static void stopServiceRemind(int id, Observer<BaseResponse> observer) {
        StopServiceRemindRequest stopServiceRemindRequest = new StopServiceRemindRequest();
        stopServiceRemindRequest.setId(id);
        RetrofitFactory.getInstance().createService(UserService.class).stopServiceRemind(stopServiceRemindRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * addPerson and accountOwner pass the caller's request through unchanged; they differ only in
     * their response types.
     */
    public static void addPerson(AddPersonRequest addPersonRequest, Observer<BaseResponse> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).addPerson(addPersonRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void accountOwner(AccountOwnerRequest accountOwnerRequest, Observer<BaseResponse<AccountOwner>> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).accountOwner(accountOwnerRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * transfer and transferSendCode take the same CompanyTransferRequest type; only the service
     * method differs.
     */
    public static void transfer(CompanyTransferRequest companyTransferRequest, Observer<BaseResponse> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).transfer(companyTransferRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void transferSendCode(CompanyTransferRequest companyTransferRequest, Observer<BaseResponse> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).transferSendCode(companyTransferRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The caller's request goes straight to the service method of the same name. The payload comes
     * back as a RealnameCertcheckBean inside BaseResponse.
     */
    public static void certcheckCtatus(CertcheckStatusRequest certcheckStatusRequest, Observer<BaseResponse<RealnameCertcheckBean>> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).certcheckCtatus(certcheckStatusRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * This method and the two unbind methods below each send a fresh empty BaseRequest. Their
     * observers are typed on BaseResponse.
     */
    public static void realnameCertStart(Observer<BaseResponse<RealnameCertBean>> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).realnameCertStart(new BaseRequest()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void unbindPersonCertificate(Observer<BaseResponse> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).unbindPersonCertificate(new BaseRequest()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void unbindPersonFace(Observer<BaseResponse> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).unbindPersonFace(new BaseRequest()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * This service method takes no request argument, unlike the rest of the class.
     */
    public static void checkAppProtocol(Observer<AppProtocolResponse> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).checkAppProtocol().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The caller's request is passed through and only a bare BaseResponse comes back.
     */
    public static void setProtocolReaded(ProtocolReadedRequest protocolReadedRequest, Observer<BaseResponse> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).setProtocolReaded(protocolReadedRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * A default GetPermissionRequest is built here, so callers cannot set any of its fields.
     */
    public static void getPermissionList(Observer<PermissionResponse> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).getPermissionList(new GetPermissionRequest()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Unlike getAuthCode below, this takes a caller-built request, goes straight to UserService,
     * and wraps its payload in BaseResponse.
     */
    public static void getThirdAuthCode(GetAuthCodeRequest getAuthCodeRequest, Observer<BaseResponse<AuthCodeBean>> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).getThirdAuthCode(getAuthCodeRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * This forwards to AccountSystemManager with no request at all. The result type is
     * GetAuthCodeResponse, not the AuthCodeBean inside BaseResponse that getThirdAuthCode returns.
     */
    public static void getAuthCode(Observer<GetAuthCodeResponse> observer) {
        AccountSystemManager.getInstance().getAuthCode(observer);
    }

    /**
     * A default PackageConfigRequest is built here. The result PackageConfigResponse is not
     * wrapped in BaseResponse.
     */
    public static void getPackageConfig(Observer<PackageConfigResponse> observer) {
        RetrofitFactory.getInstance().createService(UserService.class).getPackageConfig(new PackageConfigRequest()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
