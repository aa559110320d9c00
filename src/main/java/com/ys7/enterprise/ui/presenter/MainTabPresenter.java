/*
 * Presenter for the main tab screen. The constructor registers itself with the view and runs
 * start. A logged-out user is sent to login and the view is closed; otherwise member info is
 * loaded when the cached user id is 0 or the public variant is active. Loading user data may push
 * a local nickname to the server, then queries the renter type and posts a RenterEvent on
 * EventBus. The view triggers the terms, protocol, version and login-record checks, which answer
 * through view callbacks. The version check can open an update dialog whose download this
 * presenter tracks through its dialog and progressBar fields.
 */
package com.ys7.enterprise.ui.presenter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ys7.enterprise.R;
import com.ys7.enterprise.account.util.UserData;
import com.ys7.enterprise.core.application.AppManager;
import com.ys7.enterprise.core.event.RenterEvent;
import com.ys7.enterprise.core.router.ARouterServiceProvider;
import com.ys7.enterprise.core.router.AccountNavigator;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.custom.CustomUtil;
import com.ys7.enterprise.http.api.impl.CompanyApi;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.constant.HttpCache;
import com.ys7.enterprise.http.request.BaseRequest;
import com.ys7.enterprise.http.request.app.ModifyUserInfoRequest;
import com.ys7.enterprise.http.request.app.ProtocolReadedRequest;
import com.ys7.enterprise.http.request.app.TermsRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.RenterTypeInfo;
import com.ys7.enterprise.http.response.TermBean;
import com.ys7.enterprise.http.response.app.AppProtocolResponse;
import com.ys7.enterprise.http.response.app.LoginRecord;
import com.ys7.enterprise.http.response.app.UserBean;
import com.ys7.enterprise.http.response.app.VersionInfo;
import com.ys7.enterprise.http.response.workbench.IndustryDataBean;
import com.ys7.enterprise.http.upgrade.VersionApi;
import com.ys7.enterprise.tools.HardwareUtil;
import com.ys7.enterprise.tools.MMKVUtil;
import com.ys7.enterprise.tools.SPUtil;
import com.ys7.enterprise.ui.contract.MainTabContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class MainTabPresenter implements MainTabContract.Presenter {
    /**
     * Package-visible so that the update dialog listeners can reach getContext.
     */
    final MainTabContract.View view;

    public MainTabPresenter(MainTabContract.View view) {
        this.view = view;
        // start runs inside the constructor, so view.finish can be called before the constructor
        // returns.
        this.view.setPresenter(this);
        start();
    }

    private void loadUserInfo() {
        // Errors fall to YsCallback's default handling; only a successful response changes any
        // state.
        UserApi.queryMemberInfo(new YsCallback<BaseResponse<UserBean>>() {
            @Override
            public void onNext(BaseResponse<UserBean> response) {
                if (response.succeed()) {
                    UserData.saveUser(response.data);
                    //本地保存的昵称与服务端不一致时，同步到服务端
                    String localName = MMKVUtil.getGlobalUserName();
                    // An empty local name means no change is pending; updateNickname blanks it
                    // after a successful save, so the sync does not repeat.
                    if (!TextUtils.isEmpty(localName) && !localName.equals(response.data.nickName)) {
                        updateNickname(localName);
                    }
                    // Runs after saveUser so that postRenterEvent reads the freshly saved
                    // envUserId.
                    postRenterEvent();
                }
            }
        });
    }


    @Override
    public void checkTerms() {
        BaseRequest request = new BaseRequest();
        UserApi.queryTermsUrl(request, new YsCallback<BaseResponse<TermBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse<TermBean> response) {
                if (response.succeed()) {
                    // Only notice == 1 opens the terms dialog; null data or any other value does
                    // nothing.
                    if (response.data != null && response.data.notice == 1) {
                        // 弹条款弹窗
                        view.showTerms(response.data.termsUrl);
                    }
                }
            }
        });
    }

    @Override
    public void checkAppProtocol() {
        UserApi.checkAppProtocol(new YsCallback<AppProtocolResponse>() {
            @Override
            public void onNext(AppProtocolResponse response) {
                if (response.succeed()) {
                    if (response.data != null && response.data.size() > 0) {
                        // The notice flag is off only when exactly one protocol comes back and its
                        // theme matches the first string; for example, two entries give
                        // showNoticeMine(true).
                        if (response.data.size() == 1 &&
                                response.data.get(0).updateTheme.equals("晨光隐私政策")) {
                            view.showNoticeMine(false);
                        } else {
                            view.showNoticeMine(true);
                        }
                        // Only the first entry whose theme matches the second string triggers
                        // showPrivacyUpdate, passing that entry's updateKey.
                        for (AppProtocolResponse.Data data : response.data) {
                            if (data.updateTheme.equals("晨光企业版隐私政策")) {
                                view.showPrivacyUpdate(data.updateKey);
                                break;
                            }
                        }
                    } else {
                        // 不需要显示 或者无网络无数据的情况
                        view.showNoticeMine(false);
                    }
                } else {
                    // 不需要显示 或者无网络无数据的情况
                    view.showNoticeMine(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showNoticeMine(false);
            }
        });
    }

    @Override
    public void checkAppVersion() {
        // Errors and completion are ignored, so a failed check shows nothing.
        VersionApi.subscribeGrayVersion(HardwareUtil.getDeviceInfo(), new Observer<VersionInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(VersionInfo versionInfo) {
                if (versionInfo.hasNewVersion) {
                    showUpdateDialog(versionInfo);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Points at the bar of the latest download dialog; it stays null until the first download
     * starts.
     */
    ProgressBar progressBar;

    @Override
    public void updateDownloadProgress(int progress) {
        // Calls that arrive before any download dialog exists are dropped.
        if (progressBar != null) {
            progressBar.setProgress(progress);
            // The value is read back from the bar, which clamps it; for example, with a max of 100
            // an input of 120 reads as 100 and closes the dialog.
            if(progressBar.getProgress()==100&&dialog!=null){
                dialog.dismiss();
            }
        }
    }

    @Override
    public void markProtocolRead(String updateKey) {
        ProtocolReadedRequest request = new ProtocolReadedRequest();
        request.updateKey = updateKey;
        UserApi.setProtocolReaded(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse response) {
                if (response.succeed()) {
                    // Blanks the stored privacy update key for the current user id once the server
                    // accepts the read mark.
                    MMKVUtil.setPrivacyProtocolUpdateKey(UserData.getUser().id,"");
                }
            }
        });
    }

    @Override
    public void start() {
        // A logged-out user is routed to login and the view is finished; no user info is loaded.
        if (!AppManager.isLogin()) {
            ARouterServiceProvider.provide(AccountNavigator.LoginService.class, "/LoginService/Login").toLogin();
            view.finish();
            return;
        }
        // A cached id of 0, or the public variant, forces a fresh member-info load; otherwise the
        // cached user is kept.
        if (UserData.getUser().id == 0 || CustomUtil.isPublic()) {
            this.loadUserInfo();
        }
    }


    @Override
    public void clearState() {

    }

    @Override
    public void loadIndustryList() {
        CompanyApi.industryList(new YsCallback<BaseResponse<List<IndustryDataBean>>>() {
            @Override
            public void onNext(BaseResponse<List<IndustryDataBean>> response) {
                if (response.succeed()) {
                    // Stored as JSON under the industryData key; a failed response leaves the
                    // previous value in place.
                    SPUtil.put("industryData", new Gson().toJson(response.data));
                }
            }
        });
    }

    @Override
    public void agreeTerms() {
        // The waiting dialog is dismissed on both the error path and the response path.
        view.showWaitingDialog(null);
        TermsRequest request = new TermsRequest();
        request.setIsAgree(1);
        UserApi.updateTerms(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
            }

            @Override
            public void onNext(BaseResponse response) {
                view.dismissWaitingDialog();
                // The term dialog closes only on success; the server message is shown as a toast
                // either way.
                if (response.succeed()) {
                    view.dismissTermDialog();
                    view.showToast(response.msg);
                } else {
                    view.showToast(response.msg);
                }
            }
        });
    }


    @Override
    @SuppressLint("WrongConstant")
    public void checkLoginRecord(LoginRecord loginRecord) {
        // Forces logout only when the user is logged in and the record carries a non-empty token
        // that differs from the current HTTP token.
        if (AppManager.isLogin() && loginRecord != null && !TextUtils.isEmpty(loginRecord.getToken())
                && !TextUtils.equals(loginRecord.getToken(), HttpCache.getInstance().getToken())) {
            //账号在其他地方登录， 强制退出登录
            AppManager.forceLogout("EXTRA_LOGIN_RECORD", loginRecord);
        }
    }

    /**
     * 判断用户身份
     */
    public void postRenterEvent() {
        YsCallback<BaseResponse<RenterTypeInfo>> observer = new YsCallback<BaseResponse<RenterTypeInfo>>() {
            @Override
            public void onNext(@NotNull BaseResponse<RenterTypeInfo> baseResponse) {
                if (baseResponse.succeed() && baseResponse.data != null) {
                    RenterEvent event = new RenterEvent();
                    // A memberType of 1 sets hide to true; any other value posts hide as false.
                    event.hide = 1 == baseResponse.data.memberType;
                    EventBus.getDefault().post(event);
                }
            }
        };
        // Outside the public variant no request is made, so no event is posted.
        if (CustomUtil.isPublic()) {
            UserApi.requestRenterType(UserData.getUser().envUserId, observer);
        }
    }


    private void updateNickname(final String nickName) {
        // The cached birth date, gender and portrait URL are sent along with the new nickname.
        ModifyUserInfoRequest request = new ModifyUserInfoRequest();
        request.setNickName(nickName);
        request.setBirthYear(UserData.getUser().birthYear);
        request.setBirthMonth(UserData.getUser().birthMonth);
        request.setBirthDay(UserData.getUser().birthDay);
        request.setGender(UserData.getUser().gender);
        request.setHeadPortraitUrl(UserData.getUser().headPortraitUrl);

        UserApi.modifyUserInfo(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponse response) {
                if (response.succeed()) {
                    UserData.setNickName(nickName);
                    // Blanking the local name stops loadUserInfo from syncing it again.
                    MMKVUtil.setGlobalUserName("");
                }
            }
        });
    }

    /**
     * Holds the download progress dialog; each download start replaces it.
     */
    Dialog dialog;

    private void showUpdateDialog(VersionInfo versionInfo) {
        // The dialog is skipped when the Activity is finishing, because showing a dialog on it
        // would fail.
        if (!view.getContext().isFinishing()) {
            View updateView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_app_update, null);
            TextView tvVersion = (TextView) updateView.findViewById(R.id.tvVersion);
            TextView message = (TextView) updateView.findViewById(R.id.tvDetail);
            tvVersion.setText("版本号：V" + versionInfo.ver);
            message.setText(versionInfo.updateContent);
            EZDialog.Builder builder = new EZDialog.Builder(view.getContext());
            // A forced update gets an empty negative label with no handler, while an optional
            // update gets a cancel button that only dismisses the dialog.
            if (versionInfo.isForceUpdate == 1) {
                //强制更新
                builder.setNegativeButton("", null);
            } else {
                builder.setNegativeButton(view.getContext().getString(R.string.ys_mine_version_update_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
            // Confirm hands off to MainTabPresenter$11, which starts the download and shows the
            // progress dialog.
            builder.setView(updateView)
                    .setPositiveButton(view.getContext().getString(R.string.ys_mine_version_update_confirm), new MainTabPresenter$11(this, versionInfo)).setCancelable(false).create().show();
        }
    }
}
