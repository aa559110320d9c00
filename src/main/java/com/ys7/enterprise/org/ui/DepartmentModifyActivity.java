/*
 * Lets the user rename an existing department, move it under another parent or delete it. The
 * router fills the department, its optional parent, the company id and the org type from the
 * launch extras. initData shows them, the chooser screen can replace parentOrgBean through
 * onActivityResult, and the save or delete request ends the screen with RESULT_OK once the server
 * reports success. On any failure a toast is shown and the screen stays open, so the user can try
 * again.
 */
package com.ys7.enterprise.org.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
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
import com.ys7.enterprise.core.aop.SingleClickTag;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.widget.YsTitleBar;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.http.api.impl.OrganizationApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.ModifyDepartmentRequest;
import com.ys7.enterprise.http.request.app.RemoveDepartmentRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.R2;
import com.ys7.enterprise.org.ui.widget.RemoveDepartmentDialog;

@Route(path = "/org/DepartmentModifyActivity")
public class DepartmentModifyActivity extends YsBaseActivity {
    /**
     * Request code for the parent chooser; onActivityResult acts only on results that carry it.
     */
    private static final int REQUEST_DEPARTMENT_PARENT = 3;
    @BindView(R2.id.etDepartmentName)
    EditText etDepartmentName;
    @BindView(R2.id.tvParentName)
    TextView tvParentName;
    /**
     * Read without null checks in initData, the delete dialog, the chooser and both requests, so
     * the caller must supply it.
     */
    @Autowired(name = "EXTRA_ORG_BEAN")
    OrgBean currentOrgBean;
    /**
     * May be absent on entry, in which case initData shows the department's own name as the
     * parent; the chooser's result replaces it.
     */
    @Autowired(name = "EXTRA_PARENT_ORG_BEAN")
    OrgBean parentOrgBean;
    @Autowired(name = "EXTRA_COMPANY_ID")
    long companyId;
    @Autowired(name = "EXTRA_ORG_TYPE")
    int orgType;
    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.btnBottomRight)
    Button btnBottomRight;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_org_activity_department_add_modify;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        titleBar.setTitle(R.string.ys_org_title_edit_department);
        etDepartmentName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps Save enabled only while the name has at least one character, so clearing
                // the field disables it and the button never submits an empty name.
                btnBottomRight.setEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        titleBar.setNavRight(R.string.ys_org_opera_delete_department);
        titleBar.setRightClickListener(new View.OnClickListener() {
            // repeated clicks are filtered by SingleClickAspect
            @SingleClickTag
            @Override
            public void onClick(View v) {
                // The delete request is sent only after the user confirms in the dialog;
                // dismissing it does nothing.
                new RemoveDepartmentDialog(DepartmentModifyActivity.this, currentOrgBean.name, new RemoveDepartmentDialog.OnRemoveListener() {
                    @Override
                    public void onConfirm() {
                        removeDepartment();
                    }
                }).show();
            }
        });
    }

    @Override
    protected void initData() {
        // Fills the @Autowired fields from the launch extras; this must run before the lines below
        // read currentOrgBean and parentOrgBean.
        ARouter.getInstance().inject(this);
        tvParentName.setText(parentOrgBean != null ? parentOrgBean.name : currentOrgBean.name);
        // This setText also fires the watcher, so a non-empty prefilled name enables Save straight
        // away.
        etDepartmentName.setText(currentOrgBean.name);
        // Puts the cursor after the prefilled text, e.g. at index 4 for a four-character name.
        etDepartmentName.setSelection(etDepartmentName.getText().length());
    }

    @OnClick({R2.id.llDep, R2.id.btnBottomLeft, R2.id.btnBottomRight, R2.id.llRoot})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.llDep) {
            openDepartmentChooser();

        } else if (id == R.id.btnBottomLeft) {
            finish();
        } else if (id == R.id.btnBottomRight) {
            // 编辑部门
            modifyDepartment(etDepartmentName.getText().toString());
        } else if (id == R.id.llRoot) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Tapping the background closes the soft keyboard opened for the name field.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void openDepartmentChooser() {
        Postcard postcard = ARouter.getInstance().build("/org/DepartmentChooseActivity");
        // Resolves the route path to its destination class, so a plain Intent can be started for a
        // result that returns here under REQUEST_DEPARTMENT_PARENT.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(DepartmentModifyActivity.this, postcard.getDestination());
        intent.putExtra("EXTRA_ORG_BEAN", currentOrgBean);
        intent.putExtra("EXTRA_SELF_ORG_ID", currentOrgBean.id);
        intent.putExtra("EXTRA_COMPANY_ID", companyId);
        intent.putExtra("EXTRA_ORG_TYPE", orgType);
        startActivityForResult(intent, REQUEST_DEPARTMENT_PARENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, other request codes and results without data are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_DEPARTMENT_PARENT && data != null) {
            // 获得部门的父级部门
            parentOrgBean = data.getParcelableExtra("EXTRA_PARENT_ORG_BEAN");
            // Only the label changes here; the new parent reaches the server when the user saves.
            tvParentName.setText(parentOrgBean.name);
        }
    }

    private void modifyDepartment(String departmentName) {
        // The waiting dialog is dismissed in both onError and onNext, so it never stays up after
        // the request ends.
        showWaitingDialog(null);
        ModifyDepartmentRequest modifyDepartmentRequest = new ModifyDepartmentRequest();
        // Sends the current parent (the chooser's pick, if any), the edited name and the
        // department's own id in one request.
        modifyDepartmentRequest.setParentId(parentOrgBean.id);
        modifyDepartmentRequest.setName(departmentName);
        modifyDepartmentRequest.setCompanyId(companyId);
        modifyDepartmentRequest.setId(currentOrgBean.id);
        OrganizationApi.modifyDepartment(modifyDepartmentRequest, new YsCallback<BaseResponse<OrgBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorDealer.toastError(e);
                dismissWaitingDialog();
            }

            @Override
            public void onNext(BaseResponse<OrgBean> response) {
                dismissWaitingDialog();
                // Success needs both succeed() and a non-null body; a success reply without data
                // falls through to the toast.
                if (response.succeed() && response.data != null) {
                    OrgBean orgBean = response.data;
                    Intent intent = new Intent();
                    intent.putExtra("EXTRA_ORG_BEAN", orgBean);
                    // Returns the updated department together with the parent that was used, so
                    // the caller can place it under the right node.
                    intent.putExtra("EXTRA_PARENT_ORG_BEAN", parentOrgBean);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    showToast(response.msg);
                }
            }
        });
    }

    /**
     * Called from the confirm callback of the delete dialog.
     */
    final void removeDepartment() {
        showWaitingDialog(null);
        RemoveDepartmentRequest removeDepartmentRequest = new RemoveDepartmentRequest();
        removeDepartmentRequest.setCompanyId(companyId);
        removeDepartmentRequest.setId(currentOrgBean.id);
        OrganizationApi.removeDepartment(removeDepartmentRequest, new YsCallback<BaseResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorDealer.toastError(e);
                dismissWaitingDialog();
            }

            @Override
            public void onNext(BaseResponse response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    // The empty result only tells the caller that the deletion succeeded.
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();
                } else {
                    showToast(response.msg);
                }
            }
        });
    }

}
