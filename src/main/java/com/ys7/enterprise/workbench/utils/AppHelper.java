/*
 * Routes taps on workbench apps to the right destination. handleAppClick and launchApp first
 * require a current company, and offer to create one otherwise. App 1 goes through openVideoMain,
 * which checks permissions with the server before opening the video module. Other apps open in the
 * hybrid web container, possibly after a disclaimer that the server must confirm, or after a
 * notice that the app belongs to another client type. Permission results are written into the
 * video service's granted-entry flag as true, false or null. The dialog fields hold the last
 * dialog shown by each flow.
 */
package com.ys7.enterprise.workbench.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.dclog.v2.DcMiniProgramEvent;
import com.ys7.enterprise.core.event.AppDataRefreshEvent;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.AppVideoNavigator;
import com.ys7.enterprise.core.ui.widget.DisclaimerDialog;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.ui.widget.WaitingDialog;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.core.util.UIUtil;
import com.ys7.enterprise.custom.CustomUtil;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.DeviceEntity;
import com.ys7.enterprise.http.response.app.PermissionResponse;
import com.ys7.enterprise.http.response.workbench.AppDataBean;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.workbench.R;

import org.greenrobot.eventbus.EventBus;

public class AppHelper {

    private EZDialog typeDialog;
    DisclaimerDialog disclaimerDialog;
    private EZDialog createCompanyDialog;
    /**
     * Looked up once per AppHelper through the router service provider; every permission callback
     * writes its result into it.
     */
    private AppVideoNavigator.VideoService videoService = ARouterServiceProvider.provide(
            AppVideoNavigator.VideoService.class, "/ysAppVideo/service");

    public void openVideoMain(AppDataBean app, DeviceEntity device, Context context) {
        // Permissions are requested on every open instead of being cached, so a server-side change
        // takes effect at the next tap.
        UserApi.getPermissionList(new YsCallback<PermissionResponse>() {
            @Override
            public void onNext(PermissionResponse response) {
                // Response code 20005 blocks entry with a toast and records false; any other code
                // records true and navigates.
                if ("20005".equals(response.code)) {
                    UIUtil.toastLong(R.string.ys_permission_denied);
                    videoService.setGrantedEntry(false);
                } else {
                    videoService.setGrantedEntry(true);
                    // Failures in the analytics event are caught so they cannot stop the
                    // navigation below.
                    try {
                        DcMiniProgramEvent.getEvent(app, true, 0).obtainEventDelayed();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Device fields are passed only for a scanned device; with a null device all
                    // three extras are null.
                    Postcard postcard = ARouter.getInstance().build("/ysAppVideo/VideoMainActivity")
                            .withParcelable("APP_DATA_BEAN", app)
                            .withString("DEVICE_SERIAL", device != null ? device.getmSerialNoStr() : null)
                            .withString("DEVICE_VERIFY_CODE", device != null ? device.getmSerialVeryCodeStr() : null)
                            .withString("DEVICE_TYPE", device != null ? device.getDeviceType() : null);
                    postcard.navigation();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorDealer.toastError(e);
                // Null leaves the grant state unknown after a request error, which differs from
                // the explicit false on code 20005.
                videoService.setGrantedEntry(null);
            }
        });
    }

    /**
     * Same company check as handleAppClick, but with no client-type or disclaimer handling: every
     * app other than 1 goes straight to openWebApp.
     */
    public void launchApp(AppDataBean app, DeviceEntity device, Context context){
        // A companyId of 0 leads to the create-company prompt instead of opening anything.
        if (CompanyData.get().companyId != 0) {
            if (app.appId == 1L) {
                openVideoMain(app, device, context);
            } else {
                openWebApp(app);
            }
        } else {
            showCreateCompanyDialog(context);
        }
    }

    /**
     * 处理应用点击，应用id为1时打开视频应用
     */
    public void handleAppClick(AppDataBean app, DeviceEntity device, Context context) {
        if (CompanyData.get().companyId != 0) {
            if (app.appId == 1L) {
                openVideoMain(app, device, context);
            } else if (app.appId == 1003L) {
                // do noting
                return;
            }  else {
                if (!TextUtils.isEmpty(app.supportClientType)) {
                    // supportClientType is matched by substring in the order 3, 4, 1; for example
                    // "1,3" opens in the app because 3 is checked first, while "1,4" shows the PC
                    // notice.
                    if (app.supportClientType.contains("3")) {// 3代表客户端 ; PC:4 和 控制台1
                        // The disclaimer appears only when notification is 1 and confirm is 0; any
                        // other combination opens the app directly.
                        if (app.notification==1&&app.confirm==0){
                            showDisclaimer(app,context);
                        }else {
                            openWebApp(app);
                        }
                    } else if (app.supportClientType.contains("4")) {
                        // client pc
                        showNoticeDialog(4, context);
                    } else if(app.supportClientType.contains("1")) {
                        // control console
                        showNoticeDialog(1, context);
                    } else {
                        // Type 0 shows a dialog with a title but no message, because
                        // showNoticeDialog sets text only for types 4 and 1.
                        showNoticeDialog(0, context);
                    }
                } else {
                    // An empty client type is treated as openable here.
                    openWebApp(app);
                }
            }
        } else {
            showCreateCompanyDialog(context);
        }
    }

    private void showDisclaimer(AppDataBean app, Context context) {
        disclaimerDialog = new DisclaimerDialog(context);
        // context must be an Activity, because the waiting dialog casts it; the disclaimer closes
        // only after the server accepts the confirmation.
        disclaimerDialog.setOnComfirmListener(code -> {
            WaitingDialog.showWaitingDialog((Activity) context);
            UserApi.setConfirmation(new YsCallback<BaseResponse>() {
                @Override
                public void onNext(BaseResponse baseResponse) {
                    WaitingDialog.dismissWaitingDialog((Activity) context);
                    if (baseResponse.succeed()){
                        disclaimerDialog.dismiss();
                        openWebApp(app);
                        // Posts a refresh event carrying this appId after confirmation, so
                        // subscribers can reload that app's data.
                        EventBus.getDefault().post(new AppDataRefreshEvent(app.appId));
                    }else {
                        // On a failed response the disclaimer stays open, so the user can confirm
                        // again.
                        UIUtil.toast(baseResponse.msg);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ErrorDealer.toastError(e);
                    WaitingDialog.dismissWaitingDialog((Activity) context);
                }
            },app.appId);
        });
        disclaimerDialog.show();
    }

    public void handleAppClick(AppDataBean app, Context context) {
        handleAppClick(app, null, context);
    }

    /**
     * Joins the permissions with commas, so entries A and B are stored as "A,B" under
     * KEY_PERMISSION.
     */
    private void savePermissions(PermissionResponse response) {
        StringBuilder builder = new StringBuilder();

        for (PermissionResponse.Data data : response.data) {
            builder.append(data.permission).append(",");
        }
        // 删除最后一个逗号
        if (builder.length() > 0) {
            // Removes the comma that the loop appends after the last entry.
            builder.deleteCharAt(builder.length() - 1);
        }

        String permission = builder.toString();
        LG.d("requestPermission():" + permission);
        SPUtil.putString("KEY_PERMISSION", permission);
    }

    private void fetchPermissions() {
        // Unlike openVideoMain, this only records state: it saves the list on success and sets the
        // grant flag, with no toast or navigation.
        UserApi.getPermissionList(new YsCallback<PermissionResponse>() {
            @Override
            public void onNext(PermissionResponse response) {
                if (response != null) {
                    if (response.succeed() && response.data != null) {
                        savePermissions(response);
                    }
                    if ("20005".equals(response.code)) {
                        videoService.setGrantedEntry(false);
                    } else {
                        videoService.setGrantedEntry(true);
                    }
                }
            }
        });
    }

    private void openWebApp(AppDataBean app) {
        // Apps without a routeUrl are ignored without any message.
        if (TextUtils.isEmpty(app.routeUrl)) {
            return;
        }
        ARouter.getInstance().build("/hybrid/YsWebActivity")
                .withString("URL", app.routeUrl)
                .withParcelable("APP_DATA_BEAN", app)
                .withBoolean("HIDE_TITLE", false)
                .withBoolean("IS_APPLICATION", true)
                .navigation();
    }

    /**
     * type 4代表pc，type 1代表控制台
     */
    public void showNoticeDialog(int type, Context context) {
        EZDialog.Builder builder = new EZDialog.Builder(context);
        builder.setPositiveButton(R.string.ys_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Uses the typeDialog field, which builder.show() below assigns before any click
                // can happen.
                typeDialog.dismiss();
            }
        });
        if (type == 4) {
            builder.setMessage(YsCoreSDK.getInstance().getContext().getResources().getString(R.string.notice_use_pc_client));
        } else if (type == 1) {
            builder.setMessage(YsCoreSDK.getInstance().getContext().getResources().getString(R.string.notice_use_console));
        }
        builder.setTitle(context.getString(R.string.ys_scan_warm_hint));
        typeDialog = builder.show();
        // Not cancelable and not closed by outside touches, so only the confirm button dismisses
        // it.
        typeDialog.setCancelable(false);
        typeDialog.setCanceledOnTouchOutside(false);
    }

    public void showCreateCompanyDialog(Context context) {
        EZDialog.Builder builder = new EZDialog.Builder(context);
        builder.setPositiveButton(R.string.ys_create_company_moment, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ARouter.getInstance().build("/workbench/CreateCompanyActivity").navigation();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The message is a literal prefix completed by the edition label from CustomUtil.
        builder.setMessage("请先创建" + CustomUtil.getEditionLabel());
        builder.setTitle(context.getString(R.string.ys_scan_warm_hint));
        createCompanyDialog = builder.show();
        createCompanyDialog.setCancelable(false);
        createCompanyDialog.setCanceledOnTouchOutside(false);
    }
}
