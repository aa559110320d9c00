/*
 * Form for creating a department under a parent organization. The parent defaults to the routed
 * currentOrgBean and can be replaced by a pick from DepartmentChooseActivity, which returns under
 * request code 3 and also sets orgType. When opened from the organization index, a dialog first
 * chooses type 1 or 0 before the chooser opens. Submitting sends name, parent id, company id and
 * orgType through OrganizationApi.addDepartment. On success the created OrgBean is returned to the
 * caller as EXTRA_ORG_BEAN with RESULT_OK.
 */
package com.ys7.enterprise.org.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.OrganizationApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.AddDepartmentRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.R2;
import com.ys7.enterprise.org.ui.widget.ChooseDepartmentOrTypeDialog;

/**
 * 添加部门
 */
@Route(path = "/org/DepartmentAddActivity")
public class DepartmentAddActivity extends YsBaseActivity {
    /**
     * Set only from the chooser's result and, when set, takes precedence over currentOrgBean as
     * the parent.
     */
    OrgBean parentOrgBean;
    /**
     * Created lazily on first use and reused afterwards.
     */
    ChooseDepartmentOrTypeDialog departmentDialog;
    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.etDepartmentName)
    EditText etDepartmentName;
    @BindView(R2.id.btnBottomRight)
    Button btnBottomRight;
    @Autowired(name = "EXTRA_ORG_BEAN")
    OrgBean currentOrgBean;
    @BindView(R2.id.tvParentName)
    TextView tvParentName;
    @Autowired(name = "EXTRA_COMPANY_ID")
    long companyId;
    /**
     * Decides whether tapping the parent row opens the chooser directly or shows the type dialog
     * first.
     */
    @Autowired(name = "EXTRA_FROM_ORG_INDEX")
    boolean isFromOrgIndex;
    /**
     * Overwritten by the chosen parent's type; it is sent with the request and compared in
     * openDepartmentChooser.
     */
    @Autowired(name = "EXTRA_ORG_TYPE")
    int orgType;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_org_activity_department_add_modify;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // Without a routed name, the parent label keeps whatever text the layout gives it.
        if (currentOrgBean != null && !TextUtils.isEmpty(currentOrgBean.name)) {
            tvParentName.setText(currentOrgBean.name);
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        titleBar.setTitle(R.string.ys_org_title_add_department);
        etDepartmentName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The confirm button is enabled for any non-empty name, including one made only of
                // spaces.
                if (s.length() > 0) {
                    btnBottomRight.setEnabled(true);
                } else {
                    btnBottomRight.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Starts disabled because the watcher only fires on later edits.
        btnBottomRight.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 3 matches the request code used in openDepartmentChooser, so only chooser results
        // are handled here.
        if (resultCode == RESULT_OK && requestCode == 3) {
            if (data != null) {
                // The chosen parent replaces the current one, and its orgType becomes the type
                // sent on submit.
                parentOrgBean = (OrgBean) data.getParcelableExtra("EXTRA_PARENT_ORG_BEAN");
                tvParentName.setText(parentOrgBean.name);
                orgType = parentOrgBean.orgType;
            }
        }
    }

    @OnClick({R2.id.llDep, R2.id.btnBottomLeft, R2.id.btnBottomRight, R2.id.llRoot})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.llDep) {
            if (!isFromOrgIndex) {
                openDepartmentChooser(orgType);
            } else {
                showDepartmentDialog();
            }
        } else if (id == R.id.btnBottomLeft) {
            finish();
        } else if (id == R.id.btnBottomRight) {
            addDepartment(etDepartmentName.getText().toString());
        } else if (id == R.id.llRoot) {
            // A tap on the root layout dismisses the soft keyboard.
            InputMethodManager manager = (InputMethodManager) getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager
                    .HIDE_NOT_ALWAYS);
        }
    }

    private void addDepartment(String departmentName) {
        // With no parent at all the method returns silently, without a toast or a network call.
        if (parentOrgBean == null && currentOrgBean == null) {
            return;
        }
        // The waiting dialog is dismissed in both onNext branches and in onError.
        showWaitingDialog(null);
        AddDepartmentRequest request = new AddDepartmentRequest();
        request.setParentId((parentOrgBean == null ? currentOrgBean : parentOrgBean).id);
        request.setName(departmentName);
        request.setCompanyId(companyId);
        request.setOrgType(orgType);
        OrganizationApi.addDepartment(request, new YsCallback<BaseResponse<OrgBean>>() {
            @Override
            public void onNext(BaseResponse<OrgBean> bean) {
                dismissWaitingDialog();
                // Success needs both the succeed flag and a non-null data; otherwise the server
                // message is toasted and the form stays open.
                if (bean.succeed() && null != bean.data) {
                    OrgBean orgBean = bean.data;
                    Intent intent = new Intent();
                    intent.putExtra("EXTRA_ORG_BEAN", orgBean);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast(bean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorDealer.toastError(e);
                dismissWaitingDialog();
            }
        });
    }

    private void showDepartmentDialog() {
        if (departmentDialog == null) {
            // The first option opens the chooser with type 1 and the second with type 0.
            departmentDialog = new ChooseDepartmentOrTypeDialog(this, new
                    ChooseDepartmentOrTypeDialog.OnSelectOperateListener() {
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
        departmentDialog.show();
    }

    private void openDepartmentChooser(int type) {
        Postcard postcard = ARouter.getInstance().build("/org/DepartmentChooseActivity");
        // completion resolves the route's destination class, so a plain Intent can be started for
        // a result.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(DepartmentAddActivity.this, postcard.getDestination());
        intent.putExtra("EXTRA_COMPANY_ID", companyId);
        // The current organization is passed as the starting point only when the requested type
        // matches orgType; for example, with orgType 0 and the first dialog option (type 1) no
        // EXTRA_ORG_BEAN is sent.
        if (type == orgType) {
            intent.putExtra("EXTRA_ORG_BEAN", currentOrgBean);
        }
        intent.putExtra("EXTRA_ORG_TYPE", type);
        startActivityForResult(intent, 3);
    }
}
