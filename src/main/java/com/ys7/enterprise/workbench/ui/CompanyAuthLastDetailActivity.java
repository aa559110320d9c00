/*
 * Read-only detail of the latest company certification audit, opened by route with a CompanyBean.
 * initData injects the bean, lays out the enterprise rows and asks the presenter for the audit.
 * getCertificationInfoSuccess stores the result, and loadAuditDetail then sets the type fields,
 * labels, status header and row contents, and locks the inputs. The confirm button acts on the
 * audit status: rejected opens the edit screen, pending offers to cancel the application. The
 * screen closes itself when either of two EventBus events arrives.
 */
package com.ys7.enterprise.workbench.ui;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.event.CompanyAuthEditEvent;
import com.ys7.enterprise.core.event.CompanyAuthLastEvent;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.http.response.workbench.CompanyAuthBean;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.ui.contract.CompanyAuthContract;
import com.ys7.enterprise.workbench.view.RepealApplyAppDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/workbench/CompanyAuthLastDetailActivity")
public class CompanyAuthLastDetailActivity extends CompanyAuthActivity implements CompanyAuthContract.View {

    /**
     * Injected by ARouter in initData; loadCompanyAuthInfo skips the request when it is null.
     */
    @Autowired(name = "EXTRA_COMPANY_BEAN")
    CompanyBean companyBean;
    /**
     * Null until getCertificationInfoSuccess delivers the audit.
     */
    CompanyAuthBean authBean;

    /**
     * Delivered because registerEventBus returns true; both handlers close this screen on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyAuthEdit(CompanyAuthEditEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyAuthLast(CompanyAuthLastEvent event) {
        finish();
    }

    private RepealApplyAppDialog repealDialog;

    /**
     * Targets 1 and 2 show the addresses stored by fillAuthData; other values do nothing.
     */
    @Override
    void launchLargeVersion(int target) {
        if (target == 1) {
            ARouter.getInstance()
                    .build("/workbench/LargeVersionActivity")
                    .withString("EXTRA_IMAGE_URL", businessLicensePicUrl)
                    .navigation();
        } else if (target == 2) {
            ARouter.getInstance()
                    .build("/workbench/LargeVersionActivity")
                    .withString("EXTRA_IMAGE_URL", adminOnJobProveUrl)
                    .navigation();
        }
    }

    protected void loadCompanyAuthInfo() {
        layoutEnterpriseFields();
        if (null != companyBean && companyBean.userType != 2){
            // A companyId of 0 means "use id". For example, companyId 0 and id 57 send 57. User
            // type 2 makes no request.
            presenter.getCertificationInfo((companyBean.companyId == 0) ? companyBean.id : companyBean.companyId, companyBean.lastAuditId);
        }
    }

    @Override
    public void getCompanyInfoSuccess(CompanyBean companyBean) {
    }

    @Override
    public void getCertificationInfoSuccess(CompanyAuthBean saasCompanyCertAudit) {
        // Also stored in companyBean, because onViewClicked reads the status from there.
        companyBean.saasCompanyCertAudit = saasCompanyCertAudit;
        authBean = saasCompanyCertAudit;
        loadAuditDetail();
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        // The super call must come first so the presenter and lists exist. Injection must come
        // before loadCompanyAuthInfo, which reads companyBean; the rows from initView must also
        // already exist.
        super.initData();
        ARouter.getInstance().inject(this);
        loadCompanyAuthInfo();
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setTitle("认证审核详情");
        llAuthStatus.setVisibility(View.VISIBLE);
        // Set up with 4 like the other rows that are filled by setTvText.
        cardTypeLayout.initInput(4, getString(R.string.ys_company_card_type), getString(R.string.ys_company_card_type_tip));
    }

    /**
     * 展示已获取的认证审核信息
     */
    private void loadAuditDetail() {
        if (null != authBean) {
            // companyType is set before fillAuthData, because that call chooses the layout from
            // it.
            companyType = authBean.companyType;
            cardTypeIndex = authBean.cardType - 1;
            // The card type also serves as certType, so card type 1 gives credit-code labels.
            certType = authBean.cardType;

            refreshFieldLabels();
            showAuditStatus(authBean);
            fillAuthData(authBean);
            //不可编辑
            setInputsEnabled(false);
        }
    }

    @OnClick(R2.id.tvComfirm)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvComfirm) {
            // This status comes from companyBean.saasCompanyCertAudit, which
            // getCertificationInfoSuccess replaces with the fetched audit.
            if (companyBean.saasCompanyCertAudit.auditStatus == 1) {
                // 审核通过，无任何操作
            } else if (companyBean.saasCompanyCertAudit.auditStatus == 2) {
                // 审核不通过，重新修改
                if (null != authBean) {
                    ARouter.getInstance()
                            .build("/workbench/CompanyAuthEditActivity")
                            .withParcelable("EXTRA_COMPANY_AUTH_BEAN", authBean)
                            .navigation();
                }
            } else if (companyBean.saasCompanyCertAudit.auditStatus == 3) {
                // 撤销认证申请
                showRepealDialog();
            }
        }
    }

    private void showRepealDialog() {
        // Created once and reused. Confirming resets the audit using the same companyId-or-id
        // rule.
        if (null == repealDialog) {
            repealDialog = new RepealApplyAppDialog(this, new RepealApplyAppDialog.OnSelectTypeListener() {
                @Override
                public void onConfirm() {
                    presenter
                            .resetAudit(companyBean.companyId == 0 ? companyBean.id : companyBean.companyId, companyBean.lastAuditId);
                }
            });
        }
        repealDialog.show();
    }
}
