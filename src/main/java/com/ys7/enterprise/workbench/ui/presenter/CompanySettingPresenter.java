/*
 * Manages two privacy switches for one company: whether member mobile numbers are hidden and
 * whether the organisation is hidden. On construction, start runs loadData, which queries both
 * settings in parallel and hands the view one combined HideBean. The two switch methods each send
 * a single change and report the resulting value back to the view. If the request itself fails,
 * they report the opposite value so the view can revert its toggle.
 */
package com.ys7.enterprise.workbench.ui.presenter;

import android.annotation.SuppressLint;

import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.CompanyService;
import com.ys7.enterprise.http.api.impl.CompanyApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.factory.RetrofitFactory;
import com.ys7.enterprise.http.request.app.HideMobileQueryRequest;
import com.ys7.enterprise.http.request.app.HideMobileRequest;
import com.ys7.enterprise.http.request.app.HideOrgRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.app.HideBean;
import com.ys7.enterprise.http.response.app.HideOrgBean;
import com.ys7.enterprise.workbench.ui.contract.CompanySettingContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CompanySettingPresenter implements CompanySettingContract.Presenter{
    private CompanySettingContract.View view;
    /**
     * Fixed at construction; every query and switch targets this company.
     */
    private long companyId;
    public CompanySettingPresenter(CompanySettingContract.View view,long companyId){
        this.view=view;
        this.companyId=companyId;
        view.setPresenter(this);
        // Because start calls loadData, building the presenter immediately fires both queries, so
        // the view must already be able to show a dialog.
        start();
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadData() {
        view.showWaitingDialog(null);
        HideMobileQueryRequest hideMobileRequest = new HideMobileQueryRequest();
        // The mobile query carries the company id through setId, while the organisation query uses
        // setCompanyId.
        hideMobileRequest.setId(companyId);
        // Each source subscribes on the io scheduler, so under zip both requests run concurrently.
        Observable<BaseResponse<Integer>> hideMobileQueryObservable =  RetrofitFactory.getInstance().createService(CompanyService.class).hideMobileQuery(hideMobileRequest).subscribeOn(Schedulers.io());
        HideOrgRequest request = new HideOrgRequest();
        request.setCompanyId(companyId);
        Observable<BaseResponse<HideOrgBean>> queryConfigSwitchObservable = RetrofitFactory.getInstance().createService(CompanyService.class).configQuery(request).subscribeOn(Schedulers.io());
       // zip waits for one reply from each source and merges them in apply; an error from either
       // source skips apply and goes straight to the error consumer.
       Observable.zip(queryConfigSwitchObservable,hideMobileQueryObservable, new BiFunction<BaseResponse<HideOrgBean>, BaseResponse<Integer>, HideBean>() {
            @Override
            public HideBean apply(BaseResponse<HideOrgBean> hideOrgBeanBaseResponse, BaseResponse<Integer> integerBaseResponse) throws Exception {
                if(hideOrgBeanBaseResponse.succeed() && integerBaseResponse.succeed()){
                    HideBean hideBean = new HideBean();
                    hideBean.setHideMobile(integerBaseResponse.data);
                    hideBean.setHideOrgBean(hideOrgBeanBaseResponse.data);
                    return hideBean;
                } else if(!hideOrgBeanBaseResponse.succeed()){
                    // Throwing turns a server-side failure into the error consumer below, so it is
                    // toasted the same way as a network error.
                    throw new Exception(hideOrgBeanBaseResponse.msg);
                } else {
                    throw new Exception(integerBaseResponse.msg);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HideBean>() {
            @Override
            public void accept(HideBean hideBean) throws Exception {
                view.dismissWaitingDialog();
                view.loadDataSuccess(hideBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ErrorDealer.toastError(throwable);
                view.dismissWaitingDialog();
            }
        });
    }

    @Override
    public void switchHideMobile(final int hideMobile) {
        view.showWaitingDialog(null);
        HideMobileRequest request = new HideMobileRequest();
        request.setId(companyId);
        request.setIsHideMobile(hideMobile);
        CompanyApi.hideMobileSwitch(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.dismissWaitingDialog();
                ErrorDealer.toastError(t);
                // After a transport failure the view is handed the opposite value to revert the
                // toggle: 1 becomes 0, 0 becomes 1, and any other non-zero value becomes 0.
                view.hideMobileSwitchSuccess(hideMobile == 0 ? 1 : 0);
            }

            @Override
            public void onNext(BaseResponse response) {
                view.dismissWaitingDialog();
                if (response.succeed()) {
                    view.showToast("修改成功");
                    view.hideMobileSwitchSuccess(hideMobile);
                } else {
                    // A non-success reply only toasts; hideMobileSwitchSuccess is not called on
                    // this path.
                    view.showToast(response.msg);
                }
            }
        });
    }

    @Override
    public void start() {
        loadData();
    }

    @Override
    public void switchConfig( final int hiddenOrg) {
        view.showWaitingDialog(null);
        HideOrgRequest request = new HideOrgRequest();
        request.setCompanyId(companyId);
        request.setHiddenOrg(hiddenOrg);
        CompanyApi.configSwitch(request, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.dismissWaitingDialog();
                ErrorDealer.toastError(t);
                // This uses the same reversal as switchHideMobile: on a transport failure,
                // hiddenOrg 0 is reported as 1 and any non-zero value as 0.
                view.configSwitchSuccess(hiddenOrg == 0 ? 1 : 0);
            }

            @Override
            public void onNext(BaseResponse response) {
                view.dismissWaitingDialog();
                if (response.succeed()) {
                    view.showToast("修改成功");
                    view.configSwitchSuccess(hiddenOrg);
                } else {
                    view.showToast(response.msg);
                }
            }
        });
    }
}
