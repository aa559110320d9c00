/*
 * Company settings screen: two switches control mobile-number visibility and organization
 * visibility, and rows open the dissolve, transfer and app-manager flows. In initData, ARouter
 * injects the company bean, and a presenter is then built for that company id. The `presenter`
 * field is filled only through setPresenter, and both switch listeners call it. The presenter's
 * results come back through loadDataSuccess, configSwitchSuccess and hideMobileSwitchSuccess,
 * which redraw the switches and their tip texts. A finished dissolution returns through
 * onActivityResult with request code 3, while a finished transfer arrives as an EventBus
 * CompanyTransferEvent.
 */
package com.ys7.enterprise.workbench.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.event.CompanyListRefreshEvent;
import com.ys7.enterprise.core.event.CompanyTransferEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.EZDialog;
import com.ys7.enterprise.core.util.CompanyData;
import com.ys7.enterprise.http.event.TokenOutOfDateEvent;
import com.ys7.enterprise.http.response.app.HideBean;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.http.response.workbench.AppauthScopeBean;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.ui.contract.CompanySettingContract;
import com.ys7.enterprise.workbench.ui.presenter.CompanySettingPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/workbench/CompanySettingActivity")
public class CompanySettingActivity extends YsBaseActivity implements CompanySettingContract.View {

    /**
     * Filled from the "EXTRA_COMPANY_BEAN" extra when initData calls ARouter inject, so it is null
     * before that point. Its companyId and userType drive the presenter, the visible rows and the
     * dissolution check.
     */
    @Autowired(name = "EXTRA_COMPANY_BEAN")
    CompanyBean companyBean;

    @BindView(R2.id.swTerminal)
    SwitchView swTerminal;
    @BindView(R2.id.swTerminal1)
    SwitchView swTerminal1;
    @BindView(R2.id.hideMobileTip)
    TextView hideMobileTip;
    @BindView(R2.id.hideOrgTip)
    TextView hideOrgTip;
    @BindView(R2.id.llDissolutCompany)
    LinearLayout llDissolutCompany;
    @BindView(R2.id.llShowOrg)
    LinearLayout llShowOrg;
    @BindView(R2.id.llAppManager)
    LinearLayout llAppManager;
    @BindView(R2.id.llTransferCompany)
    LinearLayout llTransferCompany;
    /**
     * Holds the dialog most recently opened by showTerminalDialog, so the cancel button can
     * dismiss it.
     */
    private EZDialog dialog;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_workbench_activity_company_setting;
    }

    @Override
    protected boolean registerEventBus() {
        // Returning true opts this screen into EventBus delivery, which onCompanyTransferSuccess
        // relies on.
        return true;
    }

    /**
     * Assigned only in setPresenter, never in initData. A switch toggled before that call would
     * meet a null presenter.
     */
    CompanySettingContract.Presenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The two literals are always equal, so this branch never runs and llShowOrg stays
        // visible.
        if (!TextUtils.equals("1", "1")){
            llShowOrg.setVisibility(View.GONE);
        }
    }



    @Override
    protected void initData() {
        // Must run before the next line, which reads companyBean.companyId; without the injection
        // that read fails on a null bean.
        ARouter.getInstance().inject(this);
        // The new presenter is not stored here; this screen receives its reference through
        // setPresenter.
        new CompanySettingPresenter(this, companyBean.companyId);
        // Turning the switch on sends 0 and turning it off sends 1. This is the same encoding
        // hideMobileToggleSwitch reads back, where 0 opens the switch.
        swTerminal.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                presenter.switchHideMobile(0);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                presenter.switchHideMobile(1);
            }
        });
        // Uses the same on-to-0, off-to-1 encoding for switchConfig, which hideOrgToggleSwitch
        // reads back when configSwitchSuccess reports the value.
        swTerminal1.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                presenter.switchConfig(0);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                presenter.switchConfig(1);
            }
        });

        // Only user type 1 may dissolve or transfer the company
        if (companyBean.userType == 1) {
            // Dissolve and transfer rows are shown together or hidden together, depending on
            // userType alone.
            llDissolutCompany.setVisibility(View.VISIBLE);
            llTransferCompany.setVisibility(View.VISIBLE);
        } else {
            llDissolutCompany.setVisibility(View.GONE);
            llTransferCompany.setVisibility(View.GONE);
        }

    }

    @Override
    public void loadDataSuccess(HideBean hideBean) {
        // A null result leaves both switches and tips in their current state.
        if (hideBean != null) {
            hideMobileToggleSwitch(hideBean.getHideMobile());
            hideOrgToggleSwitch(hideBean.getHideOrgBean().getHiddenOrg());
        }
    }

    @Override
    public void configSwitchSuccess(int on) {
        // Redraws the organization switch from the value the presenter reports, so the UI follows
        // the confirmed state rather than the raw toggle.
        hideOrgToggleSwitch(on);

    }

    @Override
    public void hideMobileSwitchSuccess(int hideMobile) {
        hideMobileToggleSwitch(hideMobile);
    }

    /**
     * 手机号显示控制
     */
    public void hideMobileToggleSwitch(int hideMobile) {
        // Only 0 opens the switch; 1 or any other value closes it and shows the other tip.
        if (hideMobile == 0) {
            swTerminal.setOpened(true);
            hideMobileTip.setText(getResources().getString(R.string.ys_workbench_hide_mobile_tip));
        } else {
            swTerminal.setOpened(false);
            hideMobileTip.setText(getResources().getString(R.string.ys_workbench_no_hide_mobile_tip));
        }
    }

    public void hideOrgToggleSwitch(int hiddenOrg) {
        // Same rule as the mobile switch: 0 opens it, and anything else closes it with the
        // opposite tip text.
        if (hiddenOrg == 0) {
            swTerminal1.setOpened(true);
            hideOrgTip.setText(getResources().getString(R.string.ys_workbench_no_hide_org_tip));
        } else {
            swTerminal1.setOpened(false);
            hideOrgTip.setText(getResources().getString(R.string.ys_workbench_hide_org_tip));
        }
    }

    /**
     * On confirm, switchType 0 sends `on` to switchConfig and any other type sends it to
     * switchHideMobile. For example, (1, 1) ends in switchHideMobile(1), with a message built from
     * ys_workbench_hide_org_tip.
     */
    public void showTerminalDialog(final int switchType, final int on) {
        EZDialog.Builder builder = new EZDialog.Builder(CompanySettingActivity.this);

        builder.setPositiveButton(R.string.ys_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (switchType == 0) {
                    presenter.switchConfig(on);
                } else {
                    presenter.switchHideMobile(on);
                }
            }
        });
        builder.setNegativeButton(R.string.ys_cancle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Dismisses through the field, so this works only while `dialog` still refers to
                // the dialog that is showing.
                dialog.dismiss();
            }
        });

        if (switchType == 0) {
            if (on == 0) {
                builder.setMessage("开启后," + getResources().getString(R.string.ys_workbench_hide_mobile_tip) + ",是否继续？");
            } else {
                builder.setMessage("关闭后，" + getResources().getString(R.string.ys_workbench_no_hide_mobile_tip) + ",是否继续？");
            }
        } else {
            if (on == 0) {
                builder.setMessage("开启后," + getResources().getString(R.string.ys_workbench_no_hide_org_tip) + ",是否继续？");
            } else {
                builder.setMessage("关闭后，" + getResources().getString(R.string.ys_workbench_hide_org_tip) + ",是否继续？");
            }
        }

        dialog = builder.show();
        // With cancel and outside-touch disabled, the dialog can close only through one of its two
        // buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 3 matches the startActivityForResult call for dissolution. Only a returned
        // "disslution" extra of true acts. When the dissolved company is the current one in
        // CompanyData, a TokenOutOfDateEvent is posted; otherwise only the company list is asked
        // to refresh. Either way this screen then finishes.
        if (requestCode == 3) {
            if (data != null) {
                if (data.getBooleanExtra("disslution", false)) {
                    if (companyBean.companyId == CompanyData.get().companyId) {
                        EventBus.getDefault().post(new TokenOutOfDateEvent("操作成功"));
                    } else {
                        EventBus.getDefault().post(new CompanyListRefreshEvent());
                    }
                    finish();
                }
            }
        }
    }

    @OnClick({R2.id.llDissolutCompany, R2.id.llAppManager, R2.id.llTransferCompany})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.llDissolutCompany) {
            // completion resolves the route's destination class, so a plain Intent can carry the
            // company id and be started with request code 3 for onActivityResult.
            Postcard postcard = ARouter.getInstance().build("/workbench/DissolutionCompanyActivity");
            LogisticsCenter.completion(postcard);
            Intent intent = new Intent(CompanySettingActivity.this, postcard.getDestination());
            intent.putExtra("EXTRA_DISSOLUTION_COMPANY", companyBean.companyId);
            startActivityForResult(intent, 3);
        } else if (view.getId() == R.id.llAppManager) {
            ARouter.getInstance().build("/workbench/AppManagerActivity")
                    .withParcelable("EXTRA_COMPANY_BEAN", companyBean).navigation();
        } else if (view.getId() == R.id.llTransferCompany) {
            // Opens member choice with fixed selection values and this company's id. No activity
            // result is requested here; completion is signalled later by CompanyTransferEvent.
            AppauthScopeBean appauthScopeBean = new AppauthScopeBean();
            appauthScopeBean.chooseType = 1;
            appauthScopeBean.chooseForm = 1;
            appauthScopeBean.companyId = companyBean.companyId;
            appauthScopeBean.chooseBusiness = 1;
            appauthScopeBean.orgType = 0;
            ARouter.getInstance().build("/org/ChooseMemberActivity").withParcelable("EXTRA_AUTH_SCOPE", appauthScopeBean).navigation();
        }
    }


    @Override
    public void setPresenter(CompanySettingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 公司转移成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompanyTransferSuccess(CompanyTransferEvent event) {
        // After a transfer this screen closes and posts a list refresh, so the company list
        // reflects the change.
        finish();
        EventBus.getDefault().post(new CompanyListRefreshEvent());
    }


}
