package com.ys7.enterprise.http.api.impl;

import com.ys7.enterprise.http.api.CompanyService;
import com.ys7.enterprise.http.factory.RetrofitFactory;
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
import com.ys7.enterprise.http.response.app.OrderResult;
import com.ys7.enterprise.http.response.app.PayInfo;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.http.response.workbench.AppDataBean;
import com.ys7.enterprise.http.response.workbench.AppMessage;
import com.ys7.enterprise.http.response.workbench.AppDataListResponse;
import com.ys7.enterprise.http.response.workbench.AppManagerBean;
import com.ys7.enterprise.http.response.workbench.AuditBean;
import com.ys7.enterprise.http.response.workbench.BannerListResponse;
import com.ys7.enterprise.http.response.workbench.CompanyAuthBean;
import com.ys7.enterprise.http.response.workbench.CompanyMessage;
import com.ys7.enterprise.http.response.workbench.IndustryDataBean;
import com.ys7.enterprise.http.response.workbench.IntelligenceBean;
import com.ys7.enterprise.http.response.workbench.InviteMessageListResponse;
import com.ys7.enterprise.http.response.workbench.MessageCountBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Static entry points for the company calls: CompanyService from RetrofitFactory, results on the Android main thread.
 */
public class CompanyApi {
    public static void addUser(AddUserRequest request, Observer<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).addUser(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void auditOpera(AuditOperaRequest request, Observer<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).auditOpera(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void certificationSubmit(CertificationCompanyRequest request, Observer<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).certificationSubmit(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void configSwitch(HideOrgRequest request, Observer<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).configSwitch(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void createCompany(CreateCompanyRequest request, Observer<BaseResponse<CompanyBean>> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).createCompany(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void createOrder(CreateOrderRequest request, Observer<BaseResponse<PayInfo>> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).createOrder(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void deleteAppMsg(AppMsgListRequest request, Observer<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).deleteAppMsg(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void dissolvesendCode(DissolveSendCodeRequest request, Observer<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).dissolvesendCode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void dissolveCompany(DissolveCompanyRequest request, Observer<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).dissolveCompany(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getAppDetail(AppMsgListRequest request, Observer<BaseResponse<AppDataBean>> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).getAppDetail(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getAppMsgList(AppMsgListRequest request, Observer<BaseResponse<List<AppMessage>>> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).getAppMsgList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getAppList(AppListRequest request, Observer<AppDataListResponse> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).getAppList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getAppauthList(AppauthListRequest request, Observer<BaseResponse<AppManagerBean>> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).getAppauthList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getBannerList(Observer<BannerListResponse> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).getBannerList(new BaseRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getCertificationInfo(SwithCompanyRequest request, Observer<BaseResponse<CompanyAuthBean>> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).getCertificationInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getCompanyInfo(DissolveCompanyRequest request, Observer<BaseResponse<CompanyBean>> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).getCompanyInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getCompanyMsgList(Observer<BaseResponse<List<CompanyMessage>>> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).getCompanyMsgList(new BaseRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getInviteList(InviteListRequest request, Observer<InviteMessageListResponse> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).getInviteList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getAuditList(InviteListRequest request, Observer<BaseResponse<List<AuditBean>>> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).getAuditList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getMessageCount(Observer<BaseResponse<MessageCountBean>> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).getMessageCount(new BaseRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getScenarioInfo(StopServiceRemindRequest request, Observer<BaseResponse<ScenarioInfo>> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).getScenarioInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void getSceneList(BaseListRequest request, Observer<BaseResponse<List<IntelligenceBean>>> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).getSceneList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void hideMobileSwitch(HideMobileRequest request, Observer<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).hideMobileSwitch(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void immediate(DisclaimerRequest request, Observer<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).immediate(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void industryList(Observer<BaseResponse<List<IndustryDataBean>>> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).industryList(new BaseRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void inviteOpera(InviteOperaRequest request, Observer<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).inviteOpera(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void memberQuit(DissolveCompanyRequest request, Observer<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).memberQuit(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void modifyCompany(CreateCompanyRequest request, Observer<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).modifyCompany(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void queryOrderResult(QueryOrderResult request, Observer<BaseResponse<OrderResult>> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).queryOrderResult(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void relationEnable(DisclaimerRequest request, Observer<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).relationEnable(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void resetAudit(SwithCompanyRequest request, Observer<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).resetAudit(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void setInviteMsgRead(SwithCompanyRequest request, Observer<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).setInviteMsgRead(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void swithCompany(SwithCompanyRequest request, Observer<LoginResponse> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).swithCompany(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void updateAppauthScope(UpdateAppauthScopeRequest request, Observer<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(CompanyService.class).updateAppauthScope(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
