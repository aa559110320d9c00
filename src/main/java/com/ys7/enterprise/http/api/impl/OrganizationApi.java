/*
 * Turns organization operations on departments, members, managers, invite codes and searches into
 * network calls whose results are pushed into a YsCallback. Most methods forward a request the
 * caller has built, unchanged. getNodes, queryOrg, setManager and cancelManager first build their
 * request from plain arguments, and getInviteConfig sends a new BaseRequest. The class has no
 * fields, and each method asks RetrofitFactory for the OrganizationService on every call, so calls
 * do not depend on one another or on their order.
 */
package com.ys7.enterprise.http.api.impl;

import com.ys7.enterprise.http.api.OrganizationService;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.factory.RetrofitFactory;
import com.ys7.enterprise.http.request.BaseRequest;
import com.ys7.enterprise.http.request.app.AddDepartmentRequest;
import com.ys7.enterprise.http.request.app.AddMemberManualRequest;
import com.ys7.enterprise.http.request.app.AppauthListRequest;
import com.ys7.enterprise.http.request.app.CancelManagerRequest;
import com.ys7.enterprise.http.request.app.FuzzySearchRequest;
import com.ys7.enterprise.http.request.app.FuzzySearchUserNameRequest;
import com.ys7.enterprise.http.request.app.GetCompanyListRequest;
import com.ys7.enterprise.http.request.app.GetInviteCodeRequest;
import com.ys7.enterprise.http.request.app.GetMemberInfoRequest;
import com.ys7.enterprise.http.request.app.GetParentsRequest;
import com.ys7.enterprise.http.request.app.MobileStatusRequest;
import com.ys7.enterprise.http.request.app.ModifyDepartmentRequest;
import com.ys7.enterprise.http.request.app.ModifyMemberInfoRequest;
import com.ys7.enterprise.http.request.app.OrganizationRequest;
import com.ys7.enterprise.http.request.app.QueryOrgMemberRequest;
import com.ys7.enterprise.http.request.app.QueryOrgRequest;
import com.ys7.enterprise.http.request.app.ReInviteMemberRequest;
import com.ys7.enterprise.http.request.app.RemoveDepartmentRequest;
import com.ys7.enterprise.http.request.app.RemoveMemberRequest;
import com.ys7.enterprise.http.request.app.SetManagerRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.OrganizationBean;
import com.ys7.enterprise.http.response.app.OrganizationResponse;
import com.ys7.enterprise.http.response.org.ChooseMemberResponse;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.http.response.org.InviteCodeBean;
import com.ys7.enterprise.http.response.org.MemberOrgInfo;
import com.ys7.enterprise.http.response.org.MobileStatusBean;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.http.response.org.OrgMemberBean;
import com.ys7.enterprise.http.response.org.SearchBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Static wrappers over OrganizationService. Every call creates the service, subscribes on
 * Schedulers.io() and passes the result to the callback. All methods except getMobileStatusSync
 * deliver on the Android main thread. No Disposable is returned, so callers cannot cancel a
 * request through these methods.
 */
public class OrganizationApi {

    /**
     * The created department comes back as an OrgBean inside BaseResponse; modifyDepartment
     * returns the same shape, so one handler can serve both.
     */
    public static void addDepartment(AddDepartmentRequest request, YsCallback<BaseResponse<OrgBean>> callback) {
        RetrofitFactory.getInstance().createService(OrganizationService.class)
                .addDepartment(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    /**
     * Adds a member from a caller-filled request and returns the resulting OrgMemberBean, the same
     * payload type that getMemberInfo and queryOrgMember use.
     */
    public static void addMemberManual(AddMemberManualRequest request, YsCallback<BaseResponse<OrgMemberBean>> callback) {
        RetrofitFactory.getInstance().createService(OrganizationService.class)
                .addMemberManual(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    /**
     * Builds the request from plain arguments instead of taking one: gizId becomes the company id
     * and userId becomes a one-element user list, so each call names exactly one user.
     */
    public static void cancelManager(Long gizId, long userId,YsCallback<BaseResponse> callback) {
        CancelManagerRequest request = new CancelManagerRequest();
        request.setCompanyId(gizId);
        // Double-brace initialization creates an anonymous ArrayList subclass whose initializer
        // adds the autoboxed userId; because this is a static method, the subclass holds no
        // reference to an enclosing instance.
        request.setUserIds(new ArrayList<Long>(){{add(userId);}});
        RetrofitFactory.getInstance().createService(OrganizationService.class)
                .cancelManager(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * Whatever list the server sends, empty or not, reaches the callback unchecked and unfiltered.
     */
    public static void fuzzySearch(FuzzySearchRequest request,YsCallback<BaseResponse<List<SearchBean>>> callback) {
        RetrofitFactory.getInstance().createService(OrganizationService.class)
                .fuzzySearch(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    /**
     * Unlike the other search, the callback type is ChooseMemberResponse itself rather than a
     * BaseResponse wrapper, so handlers for the two searches are not interchangeable.
     */
    public static void fuzzySearchUserName(FuzzySearchUserNameRequest request,YsCallback<ChooseMemberResponse> callback) {
        RetrofitFactory.getInstance().createService(OrganizationService.class)
                .fuzzySearchUserName(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    /**
     * The companies arrive as CompanyBean entries in whatever order the server returns them; no
     * paging or filtering is added here.
     */
    public static void getCompanyList(GetCompanyListRequest request,YsCallback<BaseResponse<List<CompanyBean>>> callback) {
        RetrofitFactory.getInstance().createService(OrganizationService.class)
                .getCompanyList(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    /**
     * The body is a GetMemberInfoRequest and the result is a plain String, whereas
     * refreshInviteCode takes a GetInviteCodeRequest and yields an InviteCodeBean, so results from
     * the two calls cannot be handled the same way.
     */
    public static void getInviteCode(GetMemberInfoRequest request,YsCallback<BaseResponse<String>> callback) {
        RetrofitFactory.getInstance().createService(OrganizationService.class)
                .getInviteCode(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    /**
     * The caller passes nothing; a freshly constructed BaseRequest with nothing set on it here is
     * sent, so this call carries no caller-specific input.
     */
    public static void getInviteConfig(YsCallback<BaseResponse<String>> callback) {
        RetrofitFactory.getInstance().createService(OrganizationService.class)
                .getInviteConfig(new BaseRequest()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);

    }
    /**
     * Takes the same GetMemberInfoRequest type as getInviteCode, so one request object built for a
     * member can feed both calls.
     */
    public static void getMemberInfo(GetMemberInfoRequest request,YsCallback<BaseResponse<OrgMemberBean>> callback) {
        RetrofitFactory.getInstance().createService(OrganizationService.class)
                .getMemberInfo(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    /**
     * The request type here is AppauthListRequest rather than one of the member request types, and
     * the reply is a single MemberOrgInfo.
     */
    public static void getMemberOrgInfo(AppauthListRequest request, YsCallback<BaseResponse<MemberOrgInfo>> callback) {
        RetrofitFactory.getInstance().createService(OrganizationService.class)
                .getMemberOrgInfo(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    /**
     * This is the only method that also observes on Schedulers.io(). The callback therefore runs
     * off the main thread and must hand any view updates to the main thread itself.
     */
    public static void getMobileStatusSync(MobileStatusRequest request,YsCallback<BaseResponse<List<MobileStatusBean>>> callback) {
        // Because observeOn also uses io, the callback runs on an io worker thread. Blocking work
        // can stay in the callback, but anything that touches views must be posted to the main
        // thread.
        RetrofitFactory.getInstance().createService(OrganizationService.class)
                .getMobileStatus(request).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(callback);
    }
    /**
     * Takes the same GetParentsRequest as getParents but decodes the reply as OrganizationBean
     * rather than OrgBean, so pick the method whose result type the caller expects.
     */
    public static void getNodeParents(GetParentsRequest request,YsCallback<BaseResponse<List<OrganizationBean>>> callback) {
        RetrofitFactory.getInstance().createService(OrganizationService.class)
                .getNodeParents(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    public static void getNodes(long id, Integer isDev,YsCallback<OrganizationResponse> callback) {
        OrganizationRequest request = new OrganizationRequest();
        // An id of zero or below leaves parentId at whatever OrganizationRequest starts with. For
        // example, getNodes(0, 1, cb) sets only isDev = 1, while getNodes(7, 1, cb) also sets
        // parentId = 7.
        if (id > 0) {
            request.setParentId(id);
        }
        // isDev is a boxed Integer and is set unconditionally, so a null argument is placed into
        // the request as is.
        request.setIsDev(isDev);
        RetrofitFactory.getInstance().createService(OrganizationService.class)
                .getNodes(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    public static void getParents(GetParentsRequest request,YsCallback<BaseResponse<List<OrgBean>>> callback) {
        RetrofitFactory.getInstance().createService(OrganizationService.class)
                .getParents(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    /**
     * Returns the updated department as OrgBean, matching the result shape of addDepartment.
     */
    public static void modifyDepartment(ModifyDepartmentRequest request, YsCallback<BaseResponse<OrgBean>> callback) {
        RetrofitFactory.getInstance().createService(OrganizationService.class)
                .modifyDepartment(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    /**
     * The callback gets BaseResponse with no type argument, so only the wrapper itself is
     * available and there is no typed payload to read; reInviteMember, removeDepartment and
     * removeMemberInfo behave the same way.
     */
    public static void modifyMemberInfo(ModifyMemberInfoRequest request, YsCallback<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(OrganizationService.class)
                .modifyMemberInfo(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    public static void queryOrg(long companyId,Long parentOrgId,int orgType,YsCallback<BaseResponse<List<OrgBean>>> callback) {
        QueryOrgRequest request = new QueryOrgRequest();
        request.setCompanyId(companyId);
        // Unlike getNodes, parentOrgId is set even when it is null, and companyId and orgType are
        // always set. For example, queryOrg(5, null, 1, cb) sends company 5, parent null and type
        // 1.
        request.setParentId(parentOrgId);
        request.setOrgType(orgType);
        RetrofitFactory.getInstance().createService(OrganizationService.class)
                .queryOrg(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    /**
     * Members come back as a list of OrgMemberBean, the same element type that getMemberInfo and
     * addMemberManual return.
     */
    public static void queryOrgMember(QueryOrgMemberRequest request,YsCallback<BaseResponse<List<OrgMemberBean>>> callback) {
        RetrofitFactory.getInstance().createService(OrganizationService.class)
                .queryOrgMember(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    public static void reInviteMember(ReInviteMemberRequest request,YsCallback<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(OrganizationService.class)
                .reInviteMember(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    /**
     * Takes a GetInviteCodeRequest and returns a structured InviteCodeBean, not the String that
     * getInviteCode yields.
     */
    public static void refreshInviteCode(GetInviteCodeRequest request,YsCallback<BaseResponse<InviteCodeBean>> callback) {
        RetrofitFactory.getInstance().createService(OrganizationService.class)
                .refreshInviteCode(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    public static void removeDepartment(RemoveDepartmentRequest request,YsCallback<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(OrganizationService.class)
                .removeDepartment(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    /**
     * The request type is RemoveMemberRequest even though the method name says MemberInfo; the
     * result is the untyped BaseResponse.
     */
    public static void removeMemberInfo(RemoveMemberRequest request,YsCallback<BaseResponse> callback) {
        RetrofitFactory.getInstance().createService(OrganizationService.class)
                .removeMemberInfo(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    /**
     * Shares OrganizationRequest and OrganizationResponse with getNodes, but the caller fills in
     * the request, so the id > 0 rule from getNodes is not applied here.
     */
    public static void searchOrgs(OrganizationRequest request, YsCallback<OrganizationResponse> callback) {
        RetrofitFactory.getInstance().createService(OrganizationService.class)
                .searchOrgs(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }
    /**
     * Builds the same request shape as cancelManager, with the company id plus a one-element user
     * list, but sends it to setManager.
     */
    public static void setManager(Long gizId, long userId,YsCallback<BaseResponse> callback) {
        SetManagerRequest request = new SetManagerRequest();
        request.setCompanyId(gizId);
        request.setUserIds(new ArrayList<Long>(){{add(userId);}});
        RetrofitFactory.getInstance().createService(OrganizationService.class)
                .setManager(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

}
