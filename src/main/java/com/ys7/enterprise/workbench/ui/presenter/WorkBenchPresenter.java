/*
 * Drives the workbench home screen: each public method sends one request through the company,
 * organization, device or user API and reports the outcome back to the view, usually wrapping it
 * in a waiting dialog. Building the presenter starts a chain of three requests: organization info,
 * then member info, then watermark settings. Each step stores values through SPUtil that the next
 * step reads, so the watermark text can include the user's name and phone. The presenter also
 * keeps a daily login streak in SPUtil keys and uses it to decide when to show the appraise
 * dialog. A skip flag can turn off that streak check for a single call.
 */
package com.ys7.enterprise.workbench.ui.presenter;

import android.text.TextUtils;
import android.view.View;

import com.ys7.enterprise.core.application.AppManager;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.AccountNavigator;
import com.ys7.enterprise.core.router.AppVideoNavigator;
import com.ys7.enterprise.core.util.AndroidUtil;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.http.api.impl.CompanyApi;
import com.ys7.enterprise.http.api.impl.DeviceApi;
import com.ys7.enterprise.http.api.impl.OrganizationApi;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.factory.RespHelper;
import com.ys7.enterprise.http.request.BaseListRequest;
import com.ys7.enterprise.http.request.BaseRequest;
import com.ys7.enterprise.http.request.app.AppListRequest;
import com.ys7.enterprise.http.request.app.AppauthListRequest;
import com.ys7.enterprise.http.request.app.GetCompanyListRequest;
import com.ys7.enterprise.http.request.app.InviteListRequest;
import com.ys7.enterprise.http.request.app.InviteOperaRequest;
import com.ys7.enterprise.http.request.app.SwithCompanyRequest;
import com.ys7.enterprise.http.request.app.TermsRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.LoginResponse;
import com.ys7.enterprise.http.response.TermBean;
import com.ys7.enterprise.http.response.WaterMarkResponse;
import com.ys7.enterprise.http.response.app.DeviceBean;
import com.ys7.enterprise.http.response.app.UserBean;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.http.response.org.MemberOrgInfo;
import com.ys7.enterprise.http.response.workbench.AppDataListResponse;
import com.ys7.enterprise.http.response.workbench.BannerListResponse;
import com.ys7.enterprise.http.response.workbench.IntelligenceBean;
import com.ys7.enterprise.http.response.workbench.InviteMessageListResponse;
import com.ys7.enterprise.http.response.workbench.MessageCountBean;
import com.ys7.enterprise.tools.DateTimeUtil;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.workbench.ui.contract.WorkbenchContract;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 工作台首页
 */
public class WorkBenchPresenter implements WorkbenchContract.Presenter {

    /**
     * Page number that loadCompanyList sends in place of a zero or negative page number.
     */
    private static final int DEFAULT_PAGE_NO = 1;
    private static final int DEFAULT_PAGE_SIZE = 10;

    /**
     * Target of every callback below. The constructor registers this presenter with it before any
     * request is sent.
     */
    private final WorkbenchContract.View view;
    private final int pageNo = DEFAULT_PAGE_NO;
    private final int pageSize = DEFAULT_PAGE_SIZE;
    private final List<DeviceBean> deviceList = new ArrayList<>();

    /**
     * Package-private, so other code in the same package can set it directly as well as through
     * setScoreSkipped.
     */
    boolean scoreSkipped;

    /**
     * The org, member and watermark chain starts here, so it runs once for each presenter built
     * and not from start().
     */
    public WorkBenchPresenter(WorkbenchContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
        loadOrgInfo();
    }

    @Override
    public void start() {

    }

    /**
     * 加载水印
     */
    private void loadWaterMark() {
        // Only a successful response changes stored state. The enabled flag is stored as true only
        // when enabled equals 1, and any other value stores false.
        DeviceApi.getWaterMarkInfo(new YsCallback<BaseResponse<WaterMarkResponse>>() {
            @Override
            public void onNext(BaseResponse<WaterMarkResponse> waterMarkResponse) {
                if (waterMarkResponse.succeed()) {
                    //1 为开启
                    SPUtil.put("key_water_mark_enable", waterMarkResponse.data.enabled == 1);
                    StringBuilder builderWaterMark = new StringBuilder();
                    List<WaterMarkResponse.ContentEntity> entityList = waterMarkResponse.data.content;
                    // With a null or empty content list the stored watermark text is not
                    // rewritten, so any text saved by an earlier load stays in place.
                    if (entityList != null && entityList.size() > 0) {
                        // Entries are appended in server order. For example, the keys name, br and
                        // custom with value X give a space and the stored name, a newline, then "
                        // X". Unknown keys add nothing.
                        for (WaterMarkResponse.ContentEntity entity : entityList) {
                            String key = entity.key;
                            if (key.equals("name")) {
                                builderWaterMark.append(" ");
                                // Reads the name that loadOrgInfo stored before it started this
                                // chain.
                                builderWaterMark.append(SPUtil.getString("key_org_user_name", ""));
                            } else if (key.equals("phone")) {
                                builderWaterMark.append(" ");
                                // Reads the phone that loadMemberInfo stored just before calling
                                // loadWaterMark.
                                builderWaterMark.append(SPUtil.getString("key_user_phone", ""));
                            } else if (key.equals("br")) {
                                builderWaterMark.append("\n");
                            } else if (key.equals("date")) {
                                builderWaterMark.append(" ");
                                builderWaterMark.append(DateTimeUtil.formatNow(
                                        "yyyy.MM.dd"));
                            } else if (key.equals("custom")) {
                                builderWaterMark.append(" ");
                                builderWaterMark.append(entity.value);
                            }
                        }

                        String waterMarkStr = builderWaterMark.toString();

                        //去除0.0.0
                        if (waterMarkStr.contains("0.0.0")) {
                            // replace removes every occurrence, not just the first; the contains
                            // check only skips the copy when there is nothing to remove.
                            waterMarkStr = waterMarkStr.replace("0.0.0", "");
                        }
                        SPUtil.putString("key_water_mark_content", waterMarkStr);
                    }
                }
            }
        });
    }

    /**
     * 加载成员详情
     */
    private void loadMemberInfo() {
        // Runs only after loadOrgInfo has succeeded, and in turn starts loadWaterMark.
        UserApi.queryMemberInfo(new YsCallback<BaseResponse<UserBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse<UserBean> response) {
                // Any exception here, such as one from a null data field, is printed and ends the
                // chain, so loadWaterMark is not called.
                try {
                    SPUtil.putString("key_user_phone", response.data.mobile);
                    // The three fields are joined with dots without padding; if all three print as
                    // 0, the result is "0.0.0".
                    String birthday = response.data.birthYear + "." + response.data.birthMonth + "." + response.data.birthDay;
                    SPUtil.putString("key_usr_br", birthday);

                    // Called after the phone is stored, because phone entries in the watermark
                    // read that key.
                    loadWaterMark();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载公司成员信息
     */
    private void loadOrgInfo() {
        // The company id is read from CompanyData when the request is built, so it reflects
        // whichever company is current at that moment.
        AppauthListRequest request = new AppauthListRequest();
        request.setCompanyId(CompanyData.get().companyId);
        OrganizationApi.getMemberOrgInfo(request, new YsCallback<BaseResponse<MemberOrgInfo>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse<MemberOrgInfo> response) {
                try {
                    // Stored before loadMemberInfo so the watermark step can read the name. A
                    // failure here leaves both later steps unrun.
                    SPUtil.putString("key_org_user_name", response.data.userName);

                    loadMemberInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void checkTerms() {
        // Apart from the base class handling, an error has no visible effect, and the terms are
        // shown only when data is present and notice equals 1.
        UserApi.queryTermsUrl(new BaseRequest(), new YsCallback<BaseResponse<TermBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse<TermBean> response) {
                if (response.succeed()) {
                    if (response.data != null
                            && response.data.notice == 1) {
                        view.showTerms(response.data.termsUrl);
                    }
                }
            }
        });
    }

    @Override
    @Deprecated
    public void loadIntelligence() {
        // Asks for up to 200 scenes in one page. There is no paging beyond that.
        BaseListRequest listRequest = new BaseListRequest();
        listRequest.setPageSize(200);
        CompanyApi.getSceneList(listRequest, new YsCallback<BaseResponse<List<IntelligenceBean>>>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse<List<IntelligenceBean>> response) {
                if (response.succeed() && response.data != null) {
                    view.showIntelligence(response.data);
                }
            }
        });
    }

    @Override
    public void checkScorePrompt() {
        // A true flag skips the whole streak check for exactly one call and is then cleared, so
        // only the next checkScorePrompt after setScoreSkipped(true) is skipped.
        if (!scoreSkipped) {
            long scoreStartTime = SPUtil.getLong("score_start_time", 0L);
            LG.d("scoreStartTime:" + DateTimeUtil.formatDateTimeMillis(scoreStartTime));
            long scoreLastLoginTime = SPUtil.getLong("score_last_login_time", 0L);
            LG.d("scoreLastLoginTime:" + DateTimeUtil.formatDateTimeMillis(scoreLastLoginTime));
            boolean isScore = SPUtil.getBoolean("is_score", false);
            int scoreContinuousCount = SPUtil.getInt("score_continuous_count", 0);

            // Resets the start time when it was never set or lies in the future, for example after
            // the device clock moved back.
            if (scoreStartTime == 0 || scoreStartTime > System.currentTimeMillis()) {
                SPUtil.putLong("score_start_time", System.currentTimeMillis());
                LG.d("scoreStartTime:" + DateTimeUtil.formatDateTimeMillis(scoreStartTime));
            }

            // When there has been no previous login the calendar holds time zero, but the first
            // test below short-circuits on scoreLastLoginTime == 0 before those fields matter.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(scoreLastLoginTime);
            int lastDay = calendar.get(Calendar.DATE);
            int lastMaxDay = calendar.getActualMaximum(Calendar.DATE);
            int lastMonth = calendar.get(Calendar.MONTH);
            int lastYear = calendar.get(Calendar.YEAR);

            Calendar nowCalendar = Calendar.getInstance();
            int nowDay = nowCalendar.get(Calendar.DATE);
            int nowMonth = nowCalendar.get(Calendar.MONTH);
            int nowYear = nowCalendar.get(Calendar.YEAR);

            // Saved before the comparison, so a second call on the same day compares against today
            // and falls into the same-day branch.
            SPUtil.putLong("score_last_login_time", System.currentTimeMillis());


            // 首次登录或与上次登录为相邻的两天时连续天数加一
            if (scoreLastLoginTime == 0
                    || (((lastYear == nowYear && lastMonth == nowMonth) && (nowDay - lastDay == 1))
                    || ((lastYear == nowYear && (nowMonth - lastMonth == 1)) && (lastDay == lastMaxDay && nowDay == 1))
                    || (nowYear - lastYear == 1) && (calendar.get(Calendar.DAY_OF_YEAR) == calendar.getActualMaximum(Calendar.DAY_OF_YEAR) && nowCalendar.get(Calendar.DAY_OF_YEAR) == 1))) {

                // Only this path falls through to the prompt check below. For example, three
                // logins on three days in a row give counts 1, 2 and 3, and the third passes the
                // count > 2 test.
                scoreContinuousCount += 1;
                LG.d("scoreContinuousCount:" + scoreContinuousCount);
                SPUtil.putInt("score_continuous_count", scoreContinuousCount);
            } else if (lastYear == nowYear && lastMonth == nowMonth && lastDay == nowDay) {
                // 同一天内再次进入，不计数
                return;
            } else {
                // A gap of more than one day restarts the streak at 1 and returns without
                // prompting.
                SPUtil.putInt("score_continuous_count", 1);
                LG.d("scoreContinuousCount:" + SPUtil.getInt("score_continuous_count", 0));
                return;
            }

            LG.d("isScore:" + isScore);
            // Measured from the stored start time, which has not been replaced in this call even
            // when it was just reset above.
            long diffNow = System.currentTimeMillis() - scoreStartTime;
            long seconds = diffNow / 1000;
            if (scoreContinuousCount > 2) {
                // The threshold is 24*60*60*100 = 8,640,000 seconds, which is 100 days. With
                // is_score false the dialog shows as soon as the streak is above 2.
                if (!isScore || (isScore && seconds > 24 * 60 * 60 * 100)) {
                    view.showAppraiseDialog();
                }
            }
        } else {
            scoreSkipped = false;
        }
    }

    @Override
    public void loadMessageCount() {
        // No request is made without a refresh token. The badge shows the sum of four counts, for
        // example 2 + 0 + 1 + 3 = 6.
        if (!TextUtils.isEmpty(HttpCache.getInstance().getRefreshToken())) {
            CompanyApi.getMessageCount(new YsCallback<BaseResponse<MessageCountBean>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onNext(BaseResponse<MessageCountBean> response) {
                    if (response.succeed() && response.data != null) {
                        view.showUnreadCount(response.data.systemMsgCount
                                + response.data.inviteAuditMsgCount
                                + response.data.appMsgCount
                                + response.data.companyListCount);
                    }
                }
            });
        }
    }

    @Override
    public void agreeTerms() {

        // The dialog is dismissed on both error and response, and the toast shows the server
        // message whether or not the update succeeded.
        this.view.showWaitingDialog(null);

        TermsRequest termsRequest = new TermsRequest();
        termsRequest.setIsAgree(1);
        UserApi.updateTerms(termsRequest, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
            }

            @Override
            public void onNext(BaseResponse response) {
                view.dismissWaitingDialog();
                if (response.succeed()) {

                    view.showToast(response.msg);
                } else {
                    view.showToast(response.msg);
                }
            }
        });
    }

    @Override
    public void loadCompanyList(int pageNo, int pageSize, String tag) {
        // pageSize is sent unchanged.
        this.view.showWaitingDialog("");

        GetCompanyListRequest request = new GetCompanyListRequest();
        // The page number falls back to 1 when it is zero or negative.
        request.setPageNo(pageNo <= 0 ? DEFAULT_PAGE_NO : pageNo);
        request.setPageSize(pageSize);
        // The client version comes from the application context held by YsCoreSDK.
        request.setClientVersion(AndroidUtil.getVersionCode(
                YsCoreSDK.getInstance().getContext()));
        OrganizationApi.getCompanyList(request, new YsCallback<BaseResponse<List<CompanyBean>>>() {
            @Override
            public void onError(Throwable e) {
                // A transport error calls onCompanyListFailed, ends the refresh and shows the load
                // error. A failed response only calls onCompanyListFailed after the dialog is
                // dismissed.
                super.onError(e);

                view.onCompanyListFailed();
                view.dismissWaitingDialog();
                view.onRefreshComplete();
                view.showLoadError();
            }

            @Override
            public void onNext(BaseResponse<List<CompanyBean>> response) {
                view.dismissWaitingDialog();
                if (response.succeed()) {
                    view.showCompanyList(response.data);
                } else {
                    view.onCompanyListFailed();
                }
            }
        });
    }

    @Override
    public void loadBanners() {
        this.view.showWaitingDialog(null);
        // A successful response does not call onRefreshComplete; only the error path ends the
        // refresh, and a failed response just dismisses the dialog.
        CompanyApi.getBannerList(new YsCallback<BannerListResponse>() {
            @Override
            public void onNext(BannerListResponse response) {
                view.dismissWaitingDialog();
                if (response.succeed()) {
                    view.showBanners(response.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
                view.onRefreshComplete();
                // Any failure to load banners, network or parse, goes to onBannersFailed, not just a
                // refresh stop.
                view.onBannersFailed();
            }
        });
    }

    @Override
    public void loadInvitations() {
        // This requests the first page of 10 unread invites with apply status "0". Both a failed
        // response and an error call onInvitationsFailed.
        InviteListRequest request = new InviteListRequest();
        request.setPageNo(1);
        request.setPageSize(10);
        request.setIsRead(0);
        request.setApplyStatus("0");
        // No waiting dialog is shown for this request, so neither callback dismisses one.
        CompanyApi.getInviteList(request, new YsCallback<InviteMessageListResponse>() {
            @Override
            public void onNext(InviteMessageListResponse response) {
                if (response.succeed()) {
                    view.showInvitations(response.data);
                } else {
                    view.onInvitationsFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onInvitationsFailed();
            }
        });
    }

    @Override
    public void setScoreSkipped(boolean scoreSkipped) {
        // The flag is read and cleared by checkScorePrompt.
        this.scoreSkipped = scoreSkipped;
    }

    /**
     * Sends apply status 1 for the given invite id.
     */
    @Override
    public void acceptInvite(long inviteId) {
        this.view.showWaitingDialog(null);
        InviteOperaRequest request = new InviteOperaRequest();
        request.setApplyStatus(1);
        request.setId(inviteId);
        CompanyApi.inviteOpera(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
            }

            @Override
            public void onNext(BaseResponse dataCloudDeviceListResponse) {
                view.dismissWaitingDialog();
                // Codes "50079" and "50076" are handled the same way as success. In every case the
                // server message is shown as a toast.
                if (dataCloudDeviceListResponse.succeed()
                        || TextUtils.equals(dataCloudDeviceListResponse.code, "50079")
                        || TextUtils.equals(dataCloudDeviceListResponse.code, "50076")) {
                    view.onInviteAccepted();
                    view.showToast(dataCloudDeviceListResponse.msg);
                } else {
                    view.showToast(dataCloudDeviceListResponse.msg);
                }
            }
        });
    }

    @Override
    public void loadAppCategories() {
        // The video service is resolved by its router path and initialised before the app list is
        // requested. Category id 0 is sent.
        AppVideoNavigator.VideoService videoService = ARouterServiceProvider.provide(AppVideoNavigator.VideoService.class, "/ysAppVideo/service");
        videoService.perInit();

        this.view.showWaitingDialog(null);
        AppListRequest request = new AppListRequest();
        request.setCategoryId(0);
        CompanyApi.getAppList(request, new YsCallback<AppDataListResponse>() {
            @Override
            public void onNext(AppDataListResponse appCategoryListResponse) {
                view.onRefreshComplete();

                view.dismissWaitingDialog();

                if (appCategoryListResponse.succeed()) {
                    view.showAppCategories(appCategoryListResponse.data);
                }
                try {
                    // The response code is parsed as an integer and reported to RespHelper
                    // together with the endpoint path. A code that cannot be parsed throws, and
                    // the exception is printed and ignored.
                    RespHelper.getInstance().onResp(Integer.parseInt(appCategoryListResponse.code), "/api/user/company/app/list");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
                view.onRefreshComplete();
                view.showLoadError();
                // On errors, -99 is reported for the same endpoint path in place of a server code.
                RespHelper.getInstance().onResp(-99, "/api/user/company/app/list");
            }
        });
    }

    /**
     * The request pairs the company id with the invite id.
     */
    @Override
    public void markInviteRead(long companyId, long inviteId) {
        this.view.showWaitingDialog(null);
        SwithCompanyRequest request = new SwithCompanyRequest();
        request.setCompanyId(companyId);
        request.setId(inviteId);
        CompanyApi.setInviteMsgRead(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                view.dismissWaitingDialog();
            }

            @Override
            public void onNext(BaseResponse appListResponse) {
                view.dismissWaitingDialog();
                // Success or code "50079" moves the view to the next invitation. Both branches
                // show the server message.
                if (appListResponse.succeed() || appListResponse.code.equals("50079")) {
                    view.showNextInvitation();
                    view.showToast(appListResponse.msg);
                } else {
                    view.showToast(appListResponse.msg);
                }
            }
        });
    }

    @Override
    public void switchCompany(final CompanyBean companyBean) {
        // The message count is made visible before the request and hidden again on both error and
        // response.
        view.updateMessageCount(View.VISIBLE);
        SwithCompanyRequest request = new SwithCompanyRequest();
        request.setCompanyId(companyBean.companyId);
        request.setCorpId(companyBean.corpId);
        request.setClientVersion(AndroidUtil.getVersionCode(
                YsCoreSDK.getInstance().getContext()));
        CompanyApi.swithCompany(request, new YsCallback<LoginResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.updateMessageCount(View.GONE);
                view.onRefreshComplete();
            }

            @Override
            public void onNext(LoginResponse response) {
                view.updateMessageCount(View.GONE);
                if (response.succeed()) {
                    // After a successful switch, the video monitor type is set to 1 and the stored
                    // group serial and name are cleared, so no group from the previous company is
                    // reused.
                    view.updateUserInfo(companyBean, response);

                    SPUtil.putInt("key_video_monitor_type", 1);
                    SPUtil.putString("key_video_monitor_group_serial", "");
                    SPUtil.putString("key_video_monitor_group_name", "");
                } else if (TextUtils.equals(response.code, "111")) {
                    view.showToast(response.msg);
                    AppManager.clearUserData();
                    AccountNavigator.LoginService service = ARouterServiceProvider.provide(AccountNavigator.LoginService.class, "/LoginService/Login");
                    service.toLogin();
                    view.finish();
                } else {
                    view.showToast(response.msg);
                }
            }
        });
    }
}
