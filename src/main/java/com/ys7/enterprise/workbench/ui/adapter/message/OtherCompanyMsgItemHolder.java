package com.ys7.enterprise.workbench.ui.adapter.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.http.response.workbench.CompanyMessage;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.ui.adapter.workbench.OnCompanyMsgChildClickListener;

/**
 * One company with messages; a tap hands it to the host, which must implement
 * OnCompanyMsgChildClickListener.
 */
public class OtherCompanyMsgItemHolder extends YsRvBaseHolder<OtherCompanyMsgItemDTO> {
    @BindView(R2.id.tv_msg_type)
    TextView tvMsgType;

    CompanyMessage companyMessage;

    public OtherCompanyMsgItemHolder(View itemView, final Context context) {
        super(itemView, context);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (companyMessage != null) {
                    ((OnCompanyMsgChildClickListener) context).onChildClick(companyMessage);
                }
            }
        });
    }

    @Override
    public void setData(OtherCompanyMsgItemDTO dto) {
        companyMessage = dto.getData();
        if (companyMessage != null) {
            tvMsgType.setText(companyMessage.businessEntity);
        }
    }
}
