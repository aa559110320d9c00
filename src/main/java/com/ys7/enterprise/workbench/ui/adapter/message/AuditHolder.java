/*
 * Binds one join-approval message into a RecyclerView row and lets the user accept or refuse it.
 * setData fills in the time, the inviter and the formatted applicant text, then picks the button
 * layout from applyStatus. onClick either submits a refusal at once or first collects a name
 * through NameInputDialog. submitAudit sends the decision through CompanyApi.auditOpera, writes
 * the resulting status back into the shared AuditBean and asks the adapter to rebind this row, so
 * setData redraws the buttons. The context must be a YsBaseActivity, because waiting dialogs and
 * toasts are reached through that cast.
 */
package com.ys7.enterprise.workbench.ui.adapter.message;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.PhoneUtil;
import com.ys7.enterprise.http.api.impl.CompanyApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.AuditOperaRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.workbench.AuditBean;
import com.ys7.enterprise.tools.DateTimeUtil;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.event.OperaSucceedEvent;
import com.ys7.enterprise.workbench.view.NameInputDialog;

import org.greenrobot.eventbus.EventBus;

public class AuditHolder extends YsRvBaseHolder<YsBaseDto<AuditBean>> {
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvInvite)
    TextView tvInvite;
    @BindView(R.id.tvContext)
    TextView tvContext;

    @BindView(R.id.btnRefuse)
    Button btnRefuse;
    @BindView(R.id.btnAccept)
    Button btnAccept;

    /**
     * Bean from the last setData. onClick and submitAudit read it, and the callback changes its
     * applyStatus so the next setData sees the new state.
     */
    private AuditBean audit;

    /**
     * Text colours and background the accept button has in its layout, taken on the first bind.
     */
    private ColorStateList acceptTextColors;
    private Drawable acceptBackground;

    public AuditHolder(View view, Context context) {
        super(view, context);
    }

    @OnClick({R.id.btnRefuse, R.id.btnAccept
    })
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnRefuse) {//拒绝
            // A refusal sends a null name and skips the dialog.
            submitAudit(false, null);
        } else if (id == R.id.btnAccept) {//通过、输入名称

            // Acceptance is deferred: submitAudit(true, name) runs only from this listener's
            // callback, and the applicant's userName is handed to the dialog.
            NameInputDialog.InputListener inputListener = new NameInputDialog.InputListener() {
                @Override
                public void onNameInput(String name) {
                    submitAudit(true, name);
                }
            };
            NameInputDialog dialog = new NameInputDialog(context, audit.userName, inputListener);
            dialog.showDialog();
        }
    }


    @Override
    public void setData(YsBaseDto<AuditBean> data) {
        audit = data.getData();

        tvTime.setText(DateTimeUtil.formatRelative(data.getData().createDateL));

        // TextUtils.isEmpty covers both null and "", so either one shows the 无 placeholder.
        if (!TextUtils.isEmpty(data.getData().inviteUserName)) {
            tvInvite.setText("邀请人：" + data.getData().inviteUserName);
        } else {
            tvInvite.setText("邀请人：无");
        }


        // MemberMsgHolder uses the same format string for its tip. The applicant's mobile passes
        // through PhoneUtil.mobileEncrypt before display.
        tvContext.setText(String.format(context.getResources().getString(R.string.ys_workbench_message_audit_accept_format),
                data.getData().userName,
                PhoneUtil.mobileEncrypt(data.getData().mobile),
                data.getData().companyName,
                data.getData().orgName
        ));

        // These are captured once per holder, on the first bind, before any case below overwrites
        // them, so the default case can restore the layout's look.
        if (acceptTextColors == null) {
            acceptTextColors = btnAccept.getTextColors();
            acceptBackground = btnAccept.getBackground();
        }

        // Statuses 5 and 4 are the values submitAudit sends for accept and refuse; 11 and 12 are
        // set locally from response codes. Any other value shows both buttons enabled.
        switch (data.getData().applyStatus) {
            default:
                btnRefuse.setVisibility(View.VISIBLE);
                btnRefuse.setEnabled(true);
                btnRefuse.setText(R.string.ys_workbench_message_audit_refuse);

                btnAccept.setVisibility(View.VISIBLE);
                btnAccept.setText(R.string.ys_workbench_message_audit_accept);
                // Restoring the colour and background is needed because cases 5 and 4 replace
                // them. Without it, a holder recycled from such a row would keep its green or red
                // look.
                btnAccept.setTextColor(acceptTextColors);
                btnAccept.setBackground(acceptBackground);
                btnAccept.setEnabled(true);
                break;
            case 5:
                btnRefuse.setVisibility(View.GONE);
                btnAccept.setVisibility(View.VISIBLE);
                btnAccept.setText(R.string.ys_workbench_message_audit_pass);
                btnAccept.setTextColor(context.getResources().getColor(R.color.ys_green));
                btnAccept.setBackgroundResource(R.drawable.ys_button_3);
                btnAccept.setEnabled(false);
                break;
            case 4:
                btnRefuse.setVisibility(View.GONE);
                btnAccept.setVisibility(View.VISIBLE);
                btnAccept.setText(R.string.ys_workbench_message_audit_refused);
                btnAccept.setTextColor(context.getResources().getColor(R.color.ys_red));
                btnAccept.setBackgroundResource(R.drawable.ys_button_3);
                btnAccept.setEnabled(false);
                break;
            // Example: a response with code 50079 sets applyStatus 11, so the rebind hides refuse
            // and shows a disabled accept button with the audit_expired text.
            case 11:
                btnRefuse.setVisibility(View.GONE);
                btnAccept.setVisibility(View.VISIBLE);
                btnAccept.setText(R.string.ys_workbench_message_audit_expired);
                btnAccept.setEnabled(false);
                break;
            case 12:
                btnRefuse.setVisibility(View.GONE);
                btnAccept.setVisibility(View.VISIBLE);
                btnAccept.setText(R.string.ys_workbench_message_audit_done);
                btnAccept.setEnabled(false);
                break;
        }
    }


    /**
     * 提交审核
     */
    private void submitAudit(final boolean isAccept, String name) {
        ((YsBaseActivity) context).showWaitingDialog(null);

        // The waiting dialog opened above is closed in both onNext and onError. request is final
        // because the callback reads its status back after success.
        final AuditOperaRequest request = new AuditOperaRequest();
        if (isAccept) {//通过
            // 5 for accept and 4 for refuse; these match the setData cases that show the pass and
            // refused labels.
            request.setApplyStatus(5);
        } else {//拒绝
            request.setApplyStatus(4);
        }

        request.setCompanyId(audit.companyId);
        request.setId(audit.id);
        // name is null for a refusal.
        request.setUserName(name);
        CompanyApi.auditOpera(request, new YsCallback<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                ((YsBaseActivity) context).dismissWaitingDialog();
                // Codes 50076 and 50079 are not treated as failures: they skip the toast and fall
                // into the update branch below, just like a success.
                if (!baseResponse.succeed()
                        && !TextUtils.equals(baseResponse.code, "50076")
                        && !TextUtils.equals(baseResponse.code, "50079")) {//失败
                    ((YsBaseActivity) context).showToast(baseResponse.msg);
                } else {
                    if (baseResponse.succeed()) {//成功
                        // On success the row takes the status just sent, 5 or 4.
                        audit.applyStatus = request.getApplyStatus();
                    } else if (TextUtils.equals(baseResponse.code, "50079")) {
                        audit.applyStatus = 11;
                    } else if (TextUtils.equals(baseResponse.code, "50076")) {
                        audit.applyStatus = 12;
                    }
                    // Rebinds this position through setData with the changed bean.
                    // OperaSucceedEvent is posted to EventBus subscribers only on this update
                    // path.
                    getAdapter().notifyItemChanged(getAdapterPosition());

                    OperaSucceedEvent event = new OperaSucceedEvent();
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onError(Throwable t) {
                // A network or parse failure leaves applyStatus untouched, so the row keeps its
                // active buttons for another try.
                super.onError(t);
                ErrorDealer.toastError(t);
                ((YsBaseActivity) context).dismissWaitingDialog();
            }
        });
    }
}
