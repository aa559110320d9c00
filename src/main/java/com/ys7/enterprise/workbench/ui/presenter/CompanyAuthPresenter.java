/*
 * Drives the company certification screen by sending company and audit requests and reporting each
 * outcome back to the view. Every public method shows a waiting dialog, builds a request and hands
 * a YsCallback to CompanyApi or UserApi. Network failures go to onError and are toasted through
 * ErrorDealer. Server replies go to onNext, which passes data to the view on success or toasts the
 * server message otherwise. Two specific failure codes additionally post an event on the default
 * EventBus and close the screen.
 */
package com.ys7.enterprise.workbench.ui.presenter;

import android.text.TextUtils;

import com.ys7.enterprise.core.event.CompanyAuthEditEvent;
import com.ys7.enterprise.core.event.CompanyAuthLastEvent;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.CompanyApi;
import com.ys7.enterprise.http.api.impl.UserApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.CertificationCompanyRequest;
import com.ys7.enterprise.http.request.app.DissolveCompanyRequest;
import com.ys7.enterprise.http.request.app.SwithCompanyRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.UserBean;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.http.response.workbench.CompanyAuthBean;
import com.ys7.enterprise.workbench.ui.contract.CompanyAuthContract;

import org.greenrobot.eventbus.EventBus;

public class CompanyAuthPresenter implements CompanyAuthContract.Presenter {
    /**
     * Set once in the constructor; every callback reports through it, so it must stay valid for as
     * long as a request can still answer.
     */
    private CompanyAuthContract.View view;

    public CompanyAuthPresenter(CompanyAuthContract.View view) {
        this.view = view;
        // The view receives the presenter before start runs, and start is empty, so constructing
        // this class sends no request.
        this.view.setPresenter(this);
        start();
    }

    @Override
    public void start() {

    }

    @Override
    public void getCertificationInfo(long companyId, long auditId) {
        // The dialog is shown before the request, and both onError and onNext dismiss it whatever
        // the outcome.
        view.showWaitingDialog(null);
        SwithCompanyRequest request = new SwithCompanyRequest();
        request.setCompanyId(companyId);
        request.setId(auditId);
        // The audit id is sent as the request's own id.
        CompanyApi.getCertificationInfo(request, new YsCallback<BaseResponse<CompanyAuthBean>>() {
            @Override
            public void onError(Throwable t) {
                // Transport or parsing failures arrive here rather than in onNext; the base
                // callback's handling runs first, then the error is toasted and the dialog closed.
                super.onError(t);
                ErrorDealer.toastError(t);
                view.dismissWaitingDialog();
            }

            @Override
            public void onNext(BaseResponse<CompanyAuthBean> response) {
                view.dismissWaitingDialog();
                if (response.succeed()) {
                    // The certification data is forwarded unchanged; the presenter keeps no copy.
                    view.getCertificationInfoSuccess(response.data);
                } else {
                    // For codes 50070 and 50071 the screen closes after the toast, and a
                    // CompanyAuthLastEvent is posted on the default EventBus. Any other failure only
                    // toasts and keeps the screen open.
                    if (TextUtils.equals(response.code, "50070") || TextUtils.equals(response.code, "50071")) {
                        view.showToast(response.msg);
                        EventBus.getDefault().post(new CompanyAuthLastEvent());
                        view.finish();
                    } else {
                        view.showToast(response.msg);
                    }

                }
            }
        });
    }

    @Override
    public void certCheck() {
        view.showWaitingDialog(null);
        UserApi.queryMemberInfo(new YsCallback<BaseResponse<UserBean>>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.dismissWaitingDialog();
                ErrorDealer.toastError(t);
            }

            @Override
            public void onNext(BaseResponse<UserBean> response) {
                view.dismissWaitingDialog();
                if (response.succeed()) {
                    // Only userCertStatus is taken from the member info; the rest of UserBean is
                    // not passed on.
                    view.certcheckCtatusSuccess(response.data.userCertStatus);
                } else if (!TextUtils.isEmpty(response.msg)) {
                    view.showToast(response.msg);
                }
            }
        });
    }

    @Override
    public void getCompanyInfo(long companyId) {
        view.showWaitingDialog(null);
        // The DissolveCompanyRequest only carries the company id here; no other field is set.
        DissolveCompanyRequest request = new DissolveCompanyRequest();
        request.setCompanyId(companyId);
        CompanyApi.getCompanyInfo(request, new YsCallback<BaseResponse<CompanyBean>>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.dismissWaitingDialog();
                ErrorDealer.toastError(t);
            }

            @Override
            public void onNext(BaseResponse<CompanyBean> response) {
                view.dismissWaitingDialog();
                if (response.succeed()) {
                    view.getCompanyInfoSuccess(response.data);
                } else {
                    view.showToast(response.msg);
                }
            }
        });
    }

    @Override
    public void resetAudit(long companyId, long auditId) {
        view.showWaitingDialog(null);
        SwithCompanyRequest request = new SwithCompanyRequest();
        request.setCompanyId(companyId);
        request.setId(auditId);
        // The ids are paired as in getCertificationInfo.
        CompanyApi.resetAudit(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ErrorDealer.toastError(t);
                view.dismissWaitingDialog();
            }

            @Override
            public void onNext(BaseResponse response) {
                // The dialog is dismissed inside the branches here rather than before them.
                if (response.succeed()) {
                    view.dismissWaitingDialog();
                    view.showToast(response.msg);
                    // On success the server's message is toasted and CompanyAuthLastEvent is
                    // posted, but the screen stays open.
                    EventBus.getDefault().post(new CompanyAuthLastEvent());
                } else {
                    // These are the same two codes as in getCertificationInfo, but here a
                    // CompanyAuthEditEvent is posted before the screen finishes.
                    if (TextUtils.equals(response.code, "50070") || TextUtils.equals(response.code, "50071")) {
                        view.showToast(response.msg);
                        EventBus.getDefault().post(new CompanyAuthEditEvent());
                        view.finish();
                    } else {
                        view.dismissWaitingDialog();
                        view.showToast(response.msg);
                    }
                }
            }
        });
    }

    @Override
    public void companyAuthentication(CertificationCompanyRequest request) {
        // This is the only call in the presenter that gives the dialog a fixed message instead of
        // null.
        view.showWaitingDialog("正在上传认证信息...");
        CompanyApi.certificationSubmit(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ErrorDealer.toastError(t);
                view.dismissWaitingDialog();
            }

            @Override
            public void onNext(BaseResponse response) {
                view.dismissWaitingDialog();
                if (response.succeed()) {
                    // The view is told of the success before the server's message is toasted.
                    view.companyAuthenticationSuccess();
                    view.showToast(response.msg);
                } else {
                    view.showToast(response.msg);
                }
            }
        });
    }
}
