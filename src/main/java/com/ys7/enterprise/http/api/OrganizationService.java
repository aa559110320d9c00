/*
 * Declares the Retrofit endpoints for the organization tree, departments, members,
 * sub-administrator permissions and invitations. Each method becomes an HTTP POST whose body is
 * the given request object, converted by whatever converter the Retrofit instance registers. Every
 * method returns an RxJava Observable, so no request is sent until a caller subscribes, and each
 * subscription sends its own request. The methods share no state and the interface imposes no
 * order between them. Results come back either as a BaseResponse around a typed payload or as a
 * dedicated class such as OrganizationResponse.
 */
package com.ys7.enterprise.http.api;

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

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Only a contract: Retrofit.create builds the implementation at runtime, and the Observable return
 * types work only if that Retrofit instance has an RxJava 2 call adapter registered.
 */
public interface OrganizationService {

    @POST("/api/resource/camera/cnt/org/tree")
    Observable<OrganizationResponse> getNodes(@Body OrganizationRequest request);

    /**
     * Takes the same GetParentsRequest as getParents, but this path is under the camera resource
     * tree and the payload is OrganizationBean rather than OrgBean, so the two parent lists are
     * not interchangeable.
     */
    @POST("/api/resource/camera/cnt/org/parent")
    Observable<BaseResponse<List<OrganizationBean>>> getNodeParents(@Body GetParentsRequest request);

    @POST("/api/resource/camera/cnt/org/app/list/page")
    Observable<OrganizationResponse> searchOrgs(@Body OrganizationRequest request);

    /**
     * setManager and cancelManager post different request types to sibling set and delete paths.
     * Both use the raw BaseResponse type, so no payload type is declared for either.
     */
    @POST("/api/user/subadmin/permission/set")
    Observable<BaseResponse> setManager(@Body SetManagerRequest request);

    @POST("/api/user/subadmin/permission/delete")
    Observable<BaseResponse> cancelManager(@Body CancelManagerRequest request);

    @POST("/api/org/tree")
    Observable<BaseResponse<List<OrgBean>>> queryOrg(@Body QueryOrgRequest request);

    @POST("/api/user/member/list/page")
    Observable<BaseResponse<List<OrgMemberBean>>> queryOrgMember(@Body QueryOrgMemberRequest request);

    @POST("/api/user/member/modify")
    Observable<BaseResponse> modifyMemberInfo(@Body ModifyMemberInfoRequest request);

    @POST("/api/user/member/info")
    Observable<BaseResponse<OrgMemberBean>> getMemberInfo(@Body GetMemberInfoRequest request);

    @POST("/api/user/member/remove")
    Observable<BaseResponse> removeMemberInfo(@Body RemoveMemberRequest request);

    /**
     * Adding and modifying a department both return the resulting OrgBean, while removeDepartment
     * returns only the raw BaseResponse.
     */
    @POST("/api/org/add")
    Observable<BaseResponse<OrgBean>> addDepartment(@Body AddDepartmentRequest request);

    @POST("/api/org/modify")
    Observable<BaseResponse<OrgBean>> modifyDepartment(@Body ModifyDepartmentRequest request);

    @POST("/api/org/remove")
    Observable<BaseResponse> removeDepartment(@Body RemoveDepartmentRequest request);

    @POST("/api/org/parent")
    Observable<BaseResponse<List<OrgBean>>> getParents(@Body GetParentsRequest request);

    @POST("/api/user/member/add")
    Observable<BaseResponse<OrgMemberBean>> addMemberManual(@Body AddMemberManualRequest request);

    /**
     * The QR-code invite returns an InviteCodeBean, whereas getInviteCode uses a different path,
     * reuses GetMemberInfoRequest as its body and returns a bare String.
     */
    @POST("/api/user/member/qrcode/invitecode/get")
    Observable<BaseResponse<InviteCodeBean>> refreshInviteCode(@Body GetInviteCodeRequest request);

    /**
     * Reads a list of SearchBean from the app fuzzysearch path; fuzzySearchUserName further down
     * posts to the path without the app segment and is typed as ChooseMemberResponse.
     */
    @POST("/api/user/member/app/fuzzysearch")
    Observable<BaseResponse<List<SearchBean>>> fuzzySearch(@Body FuzzySearchRequest request);

    @POST("/api/user/member/reinvite")
    Observable<BaseResponse> reInviteMember(@Body ReInviteMemberRequest request);

    @POST("/api/user/member/reinvite/code/get")
    Observable<BaseResponse<String>> getInviteCode(@Body GetMemberInfoRequest request);

    @POST("/api/user/company/member/mobile/status")
    Observable<BaseResponse<List<MobileStatusBean>>> getMobileStatus(@Body MobileStatusRequest request);

    /**
     * Sends only the base request fields and returns the configuration as an uninterpreted String,
     * so any parsing is left to the caller.
     */
    @POST("/api/user/front/web/config")
    Observable<BaseResponse<String>> getInviteConfig(@Body BaseRequest request);

    //选择模式-关键字搜索
    @POST("/api/user/member/fuzzysearch")
    Observable<ChooseMemberResponse> fuzzySearchUserName(@Body FuzzySearchUserNameRequest request);

    //获取用户角色信息
    @POST("/api/user/member/user/org/info")
    Observable<BaseResponse<MemberOrgInfo>> getMemberOrgInfo(@Body AppauthListRequest request);

    //集团用户获取单位list
    @POST("/api/user/member/company/list")
    Observable<BaseResponse<List<CompanyBean>>> getCompanyList(@Body GetCompanyListRequest request);
}
