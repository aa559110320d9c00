package com.ys7.enterprise.http.api;

import com.ys7.enterprise.http.request.BaseListRequest;
import com.ys7.enterprise.http.request.BaseRequest;
import com.ys7.enterprise.http.request.app.AddUserRequest;
import com.ys7.enterprise.http.request.app.AppListRequest;
import com.ys7.enterprise.http.request.app.AppMsgListRequest;
import com.ys7.enterprise.http.request.app.AppauthListRequest;
import com.ys7.enterprise.http.request.app.AuditOperaRequest;
import com.ys7.enterprise.http.request.app.CertificationCompanyRequest;
import com.ys7.enterprise.http.request.app.CreateCompanyRequest;
import com.ys7.enterprise.http.request.app.CreateOrderRequest;
import com.ys7.enterprise.http.request.app.DisclaimerRequest;
import com.ys7.enterprise.http.request.app.DissolveCompanyRequest;
import com.ys7.enterprise.http.request.app.DissolveSendCodeRequest;
import com.ys7.enterprise.http.request.app.HideMobileQueryRequest;
import com.ys7.enterprise.http.request.app.HideMobileRequest;
import com.ys7.enterprise.http.request.app.HideOrgRequest;
import com.ys7.enterprise.http.request.app.InviteListRequest;
import com.ys7.enterprise.http.request.app.InviteOperaRequest;
import com.ys7.enterprise.http.request.app.QueryOrderResult;
import com.ys7.enterprise.http.request.app.StopServiceRemindRequest;
import com.ys7.enterprise.http.request.app.SwithCompanyRequest;
import com.ys7.enterprise.http.request.app.UpdateAppauthScopeRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.LoginResponse;
import com.ys7.enterprise.http.response.ScenarioInfo;
import com.ys7.enterprise.http.response.app.HideOrgBean;
import com.ys7.enterprise.http.response.app.OrderResult;
import com.ys7.enterprise.http.response.app.PayInfo;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.http.response.workbench.AppDataBean;
import com.ys7.enterprise.http.response.workbench.AppMessage;
import com.ys7.enterprise.http.response.workbench.AppDataListResponse;
import com.ys7.enterprise.http.response.workbench.AuditBean;
import com.ys7.enterprise.http.response.workbench.AppManagerBean;
import com.ys7.enterprise.http.response.workbench.BannerListResponse;
import com.ys7.enterprise.http.response.workbench.CompanyAuthBean;
import com.ys7.enterprise.http.response.workbench.CompanyMessage;
import com.ys7.enterprise.http.response.workbench.IndustryDataBean;
import com.ys7.enterprise.http.response.workbench.IntelligenceBean;
import com.ys7.enterprise.http.response.workbench.InviteMessageListResponse;
import com.ys7.enterprise.http.response.workbench.MessageCountBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Company, workbench app, invite and order calls of the app server.
 */
public interface CompanyService {
    @POST("/api/user/company/hide/mobile/query")
    Observable<BaseResponse<Integer>> hideMobileQuery(@Body HideMobileQueryRequest request);

    @POST("/api/user/company/config/query")
    Observable<BaseResponse<HideOrgBean>> configQuery(@Body HideOrgRequest request);

    @POST("/api/user/company/member/join")
    Observable<BaseResponse> addUser(@Body AddUserRequest request);

    @POST("/api/user/company/apply/audit")
    Observable<BaseResponse> auditOpera(@Body AuditOperaRequest request);

    @POST("/api/user/company/cert/submit")
    Observable<BaseResponse> certificationSubmit(@Body CertificationCompanyRequest request);

    @POST("/api/user/company/config/switch")
    Observable<BaseResponse> configSwitch(@Body HideOrgRequest request);

    @POST("/api/user/company/create")
    Observable<BaseResponse<CompanyBean>> createCompany(@Body CreateCompanyRequest request);

    @POST("/api/user/company/order/create")
    Observable<BaseResponse<PayInfo>> createOrder(@Body CreateOrderRequest request);

    @POST("/api/user/company/app/msg/delete")
    Observable<BaseResponse> deleteAppMsg(@Body AppMsgListRequest request);

    @POST("/api/user/company/app/msg/list")
    Observable<BaseResponse<List<AppMessage>>> getAppMsgList(@Body AppMsgListRequest request);

    @POST("/api/user/company/dissolve/sendCode")
    Observable<BaseResponse> dissolvesendCode(@Body DissolveSendCodeRequest request);

    @POST("/api/user/company/dissolve")
    Observable<BaseResponse> dissolveCompany(@Body DissolveCompanyRequest request);

    @POST("/api/user/company/app/detail")
    Observable<BaseResponse<AppDataBean>> getAppDetail(@Body AppMsgListRequest request);

    @POST("/api/user/company/app/list")
    Observable<AppDataListResponse> getAppList(@Body AppListRequest request);

    @POST("/api/user/company/appauth/list")
    Observable<BaseResponse<AppManagerBean>> getAppauthList(@Body AppauthListRequest request);

    @POST("/api/user/company/banner/list")
    Observable<BannerListResponse> getBannerList(@Body BaseRequest request);

    @POST("/api/user/company/cert/info")
    Observable<BaseResponse<CompanyAuthBean>> getCertificationInfo(@Body SwithCompanyRequest request);

    @POST("/api/user/company/info")
    Observable<BaseResponse<CompanyBean>> getCompanyInfo(@Body DissolveCompanyRequest request);

    @POST("/api/user/company/msg/list")
    Observable<BaseResponse<List<CompanyMessage>>> getCompanyMsgList(@Body BaseRequest request);

    @POST("/api/user/company/invite/list")
    Observable<InviteMessageListResponse> getInviteList(@Body InviteListRequest request);

    @POST("/api/user/company/invite/list")
    Observable<BaseResponse<List<AuditBean>>> getAuditList(@Body InviteListRequest request);

    @POST("/api/user/company/msg/count")
    Observable<BaseResponse<MessageCountBean>> getMessageCount(@Body BaseRequest request);

    @POST("/api/user/company/scenario/info")
    Observable<BaseResponse<ScenarioInfo>> getScenarioInfo(@Body StopServiceRemindRequest request);

    @POST("/api/user/company/scene/list")
    Observable<BaseResponse<List<IntelligenceBean>>> getSceneList(@Body BaseListRequest request);

    @POST("/api/user/company/hide/mobile/switch")
    Observable<BaseResponse> hideMobileSwitch(@Body HideMobileRequest request);

    @POST("/api/user/company/scene/immediate")
    Observable<BaseResponse> immediate(@Body DisclaimerRequest request);

    @POST("/api/user/company/industry/list")
    Observable<BaseResponse<List<IndustryDataBean>>> industryList(@Body BaseRequest request);

    @POST("/api/user/company/invite/opera")
    Observable<BaseResponse> inviteOpera(@Body InviteOperaRequest request);

    @POST("/api/user/company/member/quit")
    Observable<BaseResponse> memberQuit(@Body DissolveCompanyRequest request);

    @POST("/api/user/company/modify")
    Observable<BaseResponse> modifyCompany(@Body CreateCompanyRequest request);

    @POST("/api/user/company/order/result")
    Observable<BaseResponse<OrderResult>> queryOrderResult(@Body QueryOrderResult request);

    @POST("/api/user/company/scene/relation/enable")
    Observable<BaseResponse> relationEnable(@Body DisclaimerRequest request);

    @POST("/api/user/company/cert/reset")
    Observable<BaseResponse> resetAudit(@Body SwithCompanyRequest request);

    @POST("/api/user/company/invite/read")
    Observable<BaseResponse> setInviteMsgRead(@Body SwithCompanyRequest request);

    @POST("/api/user/company/switch")
    Observable<LoginResponse> swithCompany(@Body SwithCompanyRequest request);

    @POST("/api/user/company/appauth/scope/update")
    Observable<BaseResponse> updateAppauthScope(@Body UpdateAppauthScopeRequest request);
}
