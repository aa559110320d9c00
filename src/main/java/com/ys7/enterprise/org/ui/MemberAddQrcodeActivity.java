/*
 * Shows an invite QR code for joining a company department, keeps it fresh, and lets the user save
 * or share a snapshot of it. On start, the screen fetches a web config to learn the download page
 * address, then asks the server for an invite code and draws two QR codes from it. After each load
 * started with next true succeeds, a 30 second timer reloads the code and schedules the next
 * timer, so the code refreshes in a loop until a load fails or the screen is destroyed. Picking
 * another department, through a chooser screen and request code 3, reloads the code without
 * starting a second timer. Save and share clicks snapshot llShare and route through a storage
 * permission check, with an int flag choosing the target.
 */
package com.ys7.enterprise.org.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.AccountNavigator;
import com.ys7.enterprise.core.router.OrgNavigator;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.ImageViewCircle;
import com.ys7.enterprise.core.ui.widget.TopDialog;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.FileUtil;
import com.ys7.enterprise.core.util.LG;
import com.ys7.enterprise.core.util.PermissionHelper;
import com.ys7.enterprise.custom.CustomUtil;
import com.ys7.enterprise.http.api.impl.OrganizationApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.request.app.GetInviteCodeRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.UserBean;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.http.response.org.InviteCodeBean;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.http.response.org.WebConfigBean;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.R2;
import com.ys7.enterprise.org.ui.widget.ChooseDepartmentOrTypeDialog;
import com.ys7.enterprise.org.util.BitmapUtils;
import com.ys7.enterprise.org.util.QRCodeUtil;
import com.ys7.enterprise.tools.JSONUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

@Route(path = "/org/MemberAddQrcodeActivity")
public class MemberAddQrcodeActivity extends YsBaseActivity {
    /**
     * Request code for the storage permission request; onRequestPermissionsResult forwards only
     * this code to permissionHelper.
     */
    private static final int PERMISSION_REQUEST_CODE = 2;
    @Autowired(name = "EXTRA_ORG_BEAN")
    OrgBean currentOrgBean;
    @BindView(R2.id.iv_logo)
    ImageViewCircle ivLogo;
    @BindView(R2.id.iv_logo_share)
    ImageViewCircle ivLogoShare;
    @BindView(R2.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R2.id.iv_qrcode_share)
    ImageView ivQrcodeShare;
    @BindView(R2.id.tv_qrcode)
    TextView tvQrcode;
    @BindView(R2.id.ll_share)
    LinearLayout llShare;
    @BindView(R2.id.ll_save_qr_code)
    LinearLayout llSaveQrCode;
    @BindView(R2.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R2.id.ll_wechat_circle)
    LinearLayout llWechatCircle;
    @BindView(R2.id.ll_qq)
    LinearLayout llQq;
    @BindView(R2.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R2.id.tv_company_name_share)
    TextView tvCompanyNameShare;
    @BindView(R2.id.tv_company_des)
    TextView tvCompanyDes;
    @BindView(R2.id.tv_company_des_share)
    TextView tvCompanyDesShare;
    @BindView(R2.id.tv_department_name)
    TextView tvDepartmentName;
    @BindView(R2.id.tv_qrcode_share)
    TextView tvQrcodeShare;
    /**
     * Holds only the most recent refresh timer, so onDestroy can stop the pending reload; it is
     * not registered through addDisposable.
     */
    private Disposable timerDisposable;
    /**
     * Base address of the download page, set from the web config before the first loadInviteCode
     * and read by buildDownloadUrl.
     */
    private String downloadPageUrl;
    @Autowired(name = "EXTRA_COMPANY_BEAN")
    CompanyBean companyBean;
    @Autowired(name = "EXTRA_FROM_ORG_INDEX")
    boolean isFromOrgIndex;
    @Autowired(name = "EXTRA_ORG_TYPE")
    int orgType;
    /**
     * Pixel size of the on-screen QR code, computed from 180dp in initData.
     */
    private int qrcodeSize;
    TopDialog permissionDialog;
    private PermissionHelper permissionHelper;
    /**
     * Created on first use in showChooseDialog and reused on later taps.
     */
    ChooseDepartmentOrTypeDialog chooseDialog;
    /**
     * Member type picked in the chooser; it becomes orgType only when the chooser returns a
     * department, so a cancelled pick leaves orgType unchanged.
     */
    int pendingOrgType;

    /**
     * True only when external storage reports MEDIA_MOUNTED; saveQrcodeImage writes nothing
     * otherwise.
     */
    public static boolean checkSDCardAvailable() {
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    @Override
    protected void initData() {
        qrcodeSize = ViewUtil.dp2px(this, 180);
        // Injection must run before companyBean, currentOrgBean and orgType are read below, or
        // they keep their defaults.
        ARouter.getInstance().inject(this);
        if (companyBean != null) {
            tvCompanyName.setText(companyBean.businessEntity);
            tvCompanyNameShare.setText(companyBean.businessEntity);
            if (!TextUtils.isEmpty(companyBean.logoUrl)) {
                Glide.with(this).load(companyBean.logoUrl)
                        .apply(new RequestOptions().error(R.drawable.ys_org_img_company_avatar).placeholder(R.drawable.ys_org_img_company_avatar)).into(ivLogo);
                Glide.with(this).load(companyBean.logoUrl)
                        .apply(new RequestOptions().error(R.drawable.ys_org_img_company_avatar).placeholder(R.drawable.ys_org_img_company_avatar)).into(ivLogoShare);
            }
            tvCompanyDes.setText(companyBean.companyBrief);
            tvCompanyDesShare.setText(companyBean.companyBrief);
            tvDepartmentName.setText(currentOrgBean.name);
            tvQrcodeShare.setText("扫码加入" + currentOrgBean.name);
        }
        // The waiting dialog stays up across both requests; loadInviteCode shows it again and
        // dismisses it when the code arrives, while every failure path here dismisses it directly.
        showWaitingDialog(null);
        OrganizationApi.getInviteConfig(new YsCallback<BaseResponse<String>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Ended with the screen, so a reply after it closed starts no code load.
                addDisposable(d);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ErrorDealer.toastError(t);
                dismissWaitingDialog();
            }

            @Override
            public void onNext(BaseResponse<String> res) {
                // The config arrives as a JSON string in data; without a parsable config there is
                // no downloadPageUrl, so no invite code is requested.
                if (res.succeed() && !TextUtils.isEmpty(res.data)) {
                    WebConfigBean webConfigBean = JSONUtil.fromJson(res.data, WebConfigBean.class);
                    if (webConfigBean != null) {
                        downloadPageUrl = webConfigBean.web_downloadpage_url;
                        // Passing true starts the 30 second refresh loop once this first code is
                        // shown.
                        loadInviteCode(true);
                    } else {
                        dismissWaitingDialog();
                        showToast(R.string.ys_login_failed_network_error);
                    }
                } else {
                    dismissWaitingDialog();
                    showToast(R.string.ys_login_failed_network_error);
                }
            }
        });
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty("YOUR_WECHAT_APP_ID")) {
            llWechat.setVisibility(View.VISIBLE);
            llWechatCircle.setVisibility(View.VISIBLE);
        } else {
            llWechat.setVisibility(View.GONE);
            llWechatCircle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty("YOUR_QQ_APP_ID")) {
            llQq.setVisibility(View.VISIBLE);
        } else {
            llQq.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 3 is the request code used by openDepartmentChooser, so only that chooser's result
        // is handled here.
        if (resultCode == Activity.RESULT_OK && requestCode == 3 && data != null) {
            currentOrgBean = data.getParcelableExtra("EXTRA_PARENT_ORG_BEAN");
            if (currentOrgBean != null) {
                tvDepartmentName.setText(currentOrgBean.name);
                tvQrcodeShare.setText("扫码加入" + currentOrgBean.name);
                // The type chosen before launching the chooser is applied together with the new
                // department, so the reload below uses the matching pair.
                orgType = pendingOrgType;
                // False avoids a second timer, because the loop already running from the first
                // load keeps refreshing with the new department and type.
                loadInviteCode(false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null && requestCode == PERMISSION_REQUEST_CODE) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @OnClick({R2.id.rlChooseDepartment, R2.id.llSave, R2.id.ll_wechat, R2.id.ll_wechat_circle, R2.id.ll_qq})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rlChooseDepartment) {
            // When not opened from the org index, the chooser opens directly with the current
            // type; otherwise a dialog first asks which type to pick.
            if (!isFromOrgIndex) {
                openDepartmentChooser(orgType);
            }else {
                showChooseDialog();
            }
        } else if (view.getId() == R.id.llSave) {
            // The caption is switched to the platform name just for the snapshot of llShare and
            // put back right after, so the capture and the on-screen notice can differ.
            tvQrcode.setText(getResources().getString(R.string.from_platform_name));
            Bitmap bitmap = BitmapUtils.createViewBitmap(llShare);
            tvQrcode.setText("二维码30秒后自动刷新");
            if (bitmap != null) {
                // Flag 1 saves to the album; the other branches use 2 and 3 for the two ll_wechat
                // buttons and 4 for QQ, matching the flags read in saveQrcodeImage.
                saveBitmapWithPermission(bitmap, 1);
            }
        } else if (view.getId() == R.id.ll_wechat) {
            tvQrcode.setText(getResources().getString(R.string.from_platform_name));
            Bitmap bitmap = BitmapUtils.createViewBitmap(llShare);
            tvQrcode.setText("二维码30秒后自动刷新");
            if (bitmap != null) {
                saveBitmapWithPermission(bitmap, 2);
            }
        } else if (view.getId() == R.id.ll_wechat_circle) {
            tvQrcode.setText(getResources().getString(R.string.from_platform_name));
            Bitmap bitmap = BitmapUtils.createViewBitmap(llShare);
            tvQrcode.setText("二维码30秒后自动刷新");
            if (bitmap != null) {
                saveBitmapWithPermission(bitmap, 3);
            }
        } else if (view.getId() == R.id.ll_qq) {
            tvQrcode.setText(getResources().getString(R.string.from_platform_name));
            Bitmap bitmap = BitmapUtils.createViewBitmap(llShare);
            tvQrcode.setText("二维码30秒后自动刷新");
            if (bitmap != null) {
                saveBitmapWithPermission(bitmap, 4);
            }
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_org_activity_member_add_qrcode;
    }

    /**
     * Observable.timer emits once after 30 seconds; the reload it triggers schedules the next
     * timer only on success, giving one pending timer at a time.
     */
    private void scheduleRefresh() {
        Observable.timer(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        loadInviteCode(true);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Overwrites the previous handle, which has already fired by the time the
                        // next timer is scheduled from the loop.
                        timerDisposable = d;
                    }
                });
    }

    /**
     * Writes the bitmap as a timestamped PNG under the public Pictures folder in qrImage, then
     * acts by flag: 2 and 3 go to shareImage as 1 and 2, and 4 goes to shareToQq.
     */
    private void saveQrcodeImage(Bitmap bitmap, int flag) {
        if (MemberAddQrcodeActivity.checkSDCardAvailable()) {
            //文件夹
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/qrImage/");
            if (!file.exists()) {
                // Creates the folder and any missing parents on first use so the stream below can
                // open the file.
                file.mkdirs();
            }
            //文件名
            File fileImage = new File(file.getPath(), System.currentTimeMillis() + ".png");
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(fileImage);
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                if (flag == 1) {
                    notifyMediaScan(fileImage);
                } else if (flag == 2) {
                    shareImage(1, fileImage.getPath());
                } else if (flag == 3) {
                    shareImage(2, fileImage.getPath());
                } else if (flag == 4) {
                    shareToQq(fileImage.getPath());
                }
            } catch (IOException e) {
                // The stream may already be open when the write fails, so it is closed quietly
                // before reporting.
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
                // Flag 1 reports a save failure; every share flag reports a share failure instead.
                if (flag == 1) {
                    showToast(getString(R.string.ys_save_failed));
                } else {
                    showToast("分享失败");
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests a fresh invite code for the current company, department and member type, and on
     * success redraws both QR codes; next decides whether another refresh is scheduled.
     */
    private void loadInviteCode(boolean next) {
        showWaitingDialog(null);
        GetInviteCodeRequest request = new GetInviteCodeRequest();
        request.setCompanyId(companyBean.companyId);
        request.setOrgId(currentOrgBean.id);
        request.setMemberType(orgType);
        OrganizationApi.refreshInviteCode(request, new YsCallback<BaseResponse<InviteCodeBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Ended with the screen, so a reply after it closed schedules no next timer.
                addDisposable(d);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ErrorDealer.toastError(t);
                dismissWaitingDialog();
            }

            @Override
            public void onNext(BaseResponse<InviteCodeBean> res) {
                // Dismissed before checking the reply so the dialog closes whether or not the code
                // is usable.
                dismissWaitingDialog();
                if (res.succeed() && res.data != null && !TextUtils.isEmpty(res.data.inviteCode)) {
                    // The on-screen code holds the download page address, while the share code
                    // holds the invite address built from the current host.
                    String qrcodeStr = buildDownloadUrl(downloadPageUrl, res.data.inviteCode);
                    String qrcodeShareStr = buildInviteUrl(res.data.inviteCode);
                    LG.d("qrcodeStr:" + qrcodeStr);
                    ivQrcode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(qrcodeStr, qrcodeSize, qrcodeSize, 0));
                    ivQrcodeShare.setImageBitmap(QRCodeUtil.createQRCodeBitmap(qrcodeShareStr, ViewUtil.dp2px(MemberAddQrcodeActivity.this, 200), ViewUtil.dp2px(MemberAddQrcodeActivity.this, 200), 0));
                    // A failed or empty reply skips this, so the refresh loop stops after a
                    // failure.
                    if (next) {
                        scheduleRefresh();
                    }
                } else {
                    showToast(R.string.ys_login_failed_network_error);
                }
            }
        });
    }

    /**
     * Joins the download page address with the company name, invite code, member type and app key,
     * adding the logo address when present. For example, base "/page" gives
     * "/page?companyName=..." while "/page?a=1" gives "/page?a=1&companyName=...".
     */
    private String buildDownloadUrl(String url, String inviteCode) {
        StringBuilder builder = new StringBuilder();
        builder.append(url);
        if (!url.contains("?")) {
            builder.append("?");
        } else {
            builder.append("&");
        }
        builder.append("companyName=");
        builder.append(companyBean.businessEntity);
        builder.append("&inviteCode=");
        builder.append(inviteCode);
        builder.append("&memberType=");
        builder.append(orgType);
        builder.append("&saasAppKey=");
        // The app key is the channel name only in a custom app build; otherwise the parameter is
        // sent empty.
        builder.append(YsCoreSDK.getInstance().isCustomApp() ? CustomUtil.getChannelName() : "");
        if (!TextUtils.isEmpty(companyBean.logoUrl)) {
            builder.append("&logoUrl=");
            builder.append(companyBean.logoUrl);
        }
        return builder.toString();
    }

    private void shareToQq(String fileName) {
        OrgNavigator.ShareService shareService = ARouterServiceProvider.provide(OrgNavigator.ShareService.class, "/orgService/Share");
        shareService.shareQQImg(this, fileName);
    }

    /**
     * Builds the invite address from the current host with company, department, member type and
     * inviting user, adding the logo address when present.
     */
    private String buildInviteUrl(String inviteCode) {
        AccountNavigator.UserService userService = ARouterServiceProvider.provide(AccountNavigator.UserService.class, "/UserService/GetUser");
        UserBean userBean = userService.getUser();
        StringBuilder builder = new StringBuilder();
        builder.append(HttpCache.getInstance().getHost() + "/h5/web/wx/invite");
        if (!builder.toString().contains("?")) {
            builder.append("?");
        } else {
            builder.append("&");
        }
        builder.append("&companyId=");
        // A companyId of 0 falls back to companyBean.id, so a bean filled only with id still
        // yields a usable company parameter.
        builder.append(companyBean.companyId == 0 ? companyBean.id : companyBean.companyId);
        builder.append("&corpId=");
        builder.append(companyBean.corpId);
        builder.append("&orgId=");
        builder.append(currentOrgBean.id);
        builder.append("&orgName=");
        builder.append(currentOrgBean.name);
        builder.append("&memberType=");
        builder.append(orgType);
        builder.append("&inviteUserId=");
        // When no user is available, 0 is sent as the inviting user id.
        builder.append(userBean != null ? userBean.id : 0L);
        builder.append("&saasAppKey=");
        builder.append(YsCoreSDK.getInstance().isCustomApp() ? CustomUtil.getChannelName() : "");
        if (!TextUtils.isEmpty(companyBean.logoUrl)) {
            builder.append("&logoUrl=");
            builder.append(companyBean.logoUrl);
        }
        return builder.toString();
    }

    /**
     * Posted to the UI thread so the toast shows even when the caller runs elsewhere; the
     * broadcast asks the media scanner to index the file for the gallery.
     */
    private void notifyMediaScan(final File file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                showToast("保存至手机相册");
            }
        });
    }

    /**
     * Creates the permission helper on first use, shows an explanation banner only while storage
     * permission is missing, then requests it and performs the save or share once it is granted.
     */
    private void saveBitmapWithPermission(Bitmap bitmap, final int flag) {
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(MemberAddQrcodeActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
        if (!permissionHelper.checkSelfPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            permissionDialog = TopDialog.show(MemberAddQrcodeActivity.this,
                    getResources().getString(com.ys7.enterprise.qrcode.R.string.permission_storage_title),
                    getResources().getString(com.ys7.enterprise.qrcode.R.string.permission_storage_desc));
        }
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
            }

            @Override
            public void onPermissionGranted() {
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
                // Flag 1 uses FileUtil to store the picture; all share flags go through
                // saveQrcodeImage so the shared file exists on disk first.
                if (flag == 1) {
                    FileUtil.saveCapturePicture(bitmap, String.valueOf(System.currentTimeMillis()), "_qrcode");
                    showToast("保存至手机相册");
                } else {
                    saveQrcodeImage(bitmap, flag);
                }
            }

            @Override
            public void onPermissionDenied() {
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
                showToast("分享失败");
            }

            @Override
            public void onPermissionDeniedBySystem() {
                // The banner is not dismissed on this path, unlike the other callbacks.
                showToast(R.string.ys_permission_storage);
            }
        });
    }

    /**
     * The first option opens the chooser with type 1, the second with type 0; cancel does nothing.
     */
    private void showChooseDialog() {
        if (chooseDialog == null) {
            chooseDialog = new ChooseDepartmentOrTypeDialog(this, new ChooseDepartmentOrTypeDialog.OnSelectOperateListener() {
                @Override
                public void onFirstOptionSelected() {
                    openDepartmentChooser(1);
                }

                @Override
                public void onSecondOptionSelected() {
                    openDepartmentChooser(0);
                }

                @Override
                public void onCancel() {

                }
            });
        }
        chooseDialog.show();
    }

    /**
     * Resolves the chooser's activity class through ARouter so it can be started for a result with
     * request code 3.
     */
    private void openDepartmentChooser(int type) {
        Postcard postCard = ARouter.getInstance().build("/org/DepartmentChooseActivity");
        LogisticsCenter.completion(postCard);
        Intent intent = new Intent(MemberAddQrcodeActivity.this, postCard.getDestination());
        intent.putExtra("EXTRA_COMPANY_ID", companyBean.companyId);
        // The current department is preselected only when the chosen type matches the current one;
        // for example orgType 0 with type 1 opens the chooser with no department passed.
        if (type == orgType) {
            intent.putExtra("EXTRA_ORG_BEAN", currentOrgBean);
        }
        intent.putExtra("EXTRA_ORG_TYPE", type);
        startActivityForResult(intent, 3);
        // Stored for onActivityResult, which applies it only when a department comes back.
        pendingOrgType = type;
    }

    /**
     * flag is passed through to the share service: 1 from the ll_wechat branch, 2 from the
     * ll_wechat_circle branch.
     */
    private void shareImage(int flag, String dir) {
        OrgNavigator.ShareService shareService = ARouterServiceProvider.provide(OrgNavigator.ShareService.class, "/orgService/Share");
        shareService.shareImg(dir, flag);
    }
}
