/*
 * Binds one company-invitation message into a RecyclerView row with a single accept button.
 * setData shows the time and a formatted invitation text, and disables the button once applyStatus
 * is 1. A click calls acceptInvite, which sends applyStatus 1 through CompanyApi.inviteOpera. On
 * success it sets the bean's status to 1, rebinds the row and posts events; otherwise it toasts
 * the server message. The context must be a YsBaseActivity for the waiting dialog and toasts.
 */
package com.ys7.enterprise.workbench.ui.adapter.message;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ys7.enterprise.core.event.CompanyListRefreshEvent;
import com.ys7.enterprise.core.ui.YsBaseActivity;
import com.ys7.enterprise.core.ui.YsBaseDto;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.core.util.ErrorDealer;
import com.ys7.enterprise.core.util.PhoneUtil;
import com.ys7.enterprise.http.api.impl.CompanyApi;
import com.ys7.enterprise.http.callback.YsCallback;
import com.ys7.enterprise.http.request.app.InviteOperaRequest;
import com.ys7.enterprise.http.response.BaseResponse;
import com.ys7.enterprise.http.response.workbench.InviteMessageBean;
import com.ys7.enterprise.tools.DateTimeUtil;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.event.OperaSucceedEvent;

import org.greenrobot.eventbus.EventBus;

public class InviteHolder extends YsRvBaseHolder<YsBaseDto<InviteMessageBean>> {
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvContext)
    TextView tvContext;

    @BindView(R.id.btnAccept)
    Button btnAccept;

    /**
     * Bean from the last setData. acceptInvite reads its id and sets its applyStatus on success.
     */
    private InviteMessageBean invite;

    public InviteHolder(View view, Context context) {
        super(view, context);
    }

    @OnClick(R.id.btnAccept)
    public void onClick(View view) {
        if (view.getId() == R.id.btnAccept) {
            acceptInvite();
        }
    }

    @Override
    public void setData(YsBaseDto<InviteMessageBean> data) {
        invite = data.getData();

        tvTime.setText(DateTimeUtil.formatRelative(data.getData().createDateL));

        // The inviter's mobile passes through PhoneUtil.mobileEncrypt. The format takes the
        // mobile, companyName and orgName in that order.
        tvContext.setText(String.format(context.getResources().getString(R.string.ys_workbench_message_invite_format),
                PhoneUtil.mobileEncrypt(data.getData().inviteMobile),
                data.getData().companyName, data.getData().orgName));

        // Status 1 is the value acceptInvite sends, so after a successful accept the rebind lands
        // here and shows the pass label on a disabled button. Every other status keeps the button
        // enabled.
        if (data.getData().applyStatus == 1) {//不可按
            btnAccept.setEnabled(false);
            btnAccept.setText(R.string.ys_workbench_message_invite_pass);
        } else {
            btnAccept.setEnabled(true);
            btnAccept.setText(R.string.ys_workbench_message_invite_accept);
        }
    }



    /**
     * 接受邀请
     */
    private void acceptInvite() {
        ((YsBaseActivity) context).showWaitingDialog(null);

        // Only applyStatus and id are set; this holder has no refuse path.
        InviteOperaRequest request = new InviteOperaRequest();
        request.setApplyStatus(1);
        request.setId(invite.id);
        CompanyApi.inviteOpera(request, new YsCallback<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                ((YsBaseActivity) context).dismissWaitingDialog();
                if (baseResponse.succeed()) {
                    invite.applyStatus = 1;
                    // Rebinds this row through setData, which now sees status 1.
                    getAdapter().notifyItemChanged(getAdapterPosition());

                    OperaSucceedEvent event = new OperaSucceedEvent();
                    EventBus.getDefault().post(event);

                    //接受邀请后，需刷新公司列表
                    CompanyListRefreshEvent companyListEvent = new CompanyListRefreshEvent();
                    EventBus.getDefault().post(companyListEvent);

                } else {
                    ((YsBaseActivity) context).showToast(baseResponse.msg);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // On failure the status stays unchanged and the button remains enabled.
                ErrorDealer.toastError(t);
                ((YsBaseActivity) context).dismissWaitingDialog();
            }
        });
    }
}
