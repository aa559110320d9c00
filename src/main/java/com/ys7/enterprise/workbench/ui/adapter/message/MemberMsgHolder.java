/*
 * Binds the summary row for member messages: a fixed icon and title, a badge counting invite/audit
 * messages, and a time and tip built from the latest invite entry. A tap anywhere on the row is
 * handled by MemberMsgHolder$1.
 */
package com.ys7.enterprise.workbench.ui.adapter.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.core.util.PhoneUtil;
import com.ys7.enterprise.tools.DateTimeUtil;
import com.ys7.enterprise.workbench.R;

public class MemberMsgHolder extends YsRvBaseHolder<MemberMsgDTO> {
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvMsgType)
    TextView tvMsgType;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvTime)
    TextView tvTime;

    public MemberMsgHolder(View view, Context context) {
        super(view, context);

        // The listener is set on the whole item view, so the entire row is one tap target.
        view.setOnClickListener(new MemberMsgHolder$1(this));
    }

    @Override
    public void setData(MemberMsgDTO data) {
        Glide.with(context).load(R.drawable.ys_workbench_icon_msg_member).into(ivIcon);
        tvMsgType.setText(R.string.ys_workbench_message_company_inform_txt);


        int memberMsgCount = data.getData().inviteAuditMsgCount;
        if (data.getData() != null && memberMsgCount == 0) {
            tvCount.setVisibility(View.INVISIBLE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
        }

        // The badge caps at 99: 150 shows 99+ and 7 shows 7. A count of 0 still gets its text but
        // stays INVISIBLE, keeping its layout space.
        if (memberMsgCount > 99) {
            tvCount.setText("99+");
        } else {
            tvCount.setText(memberMsgCount + "");
        }

        if (data.getData().memberMsgLastByInvite != null) {
            tvTime.setText(DateTimeUtil.formatRelative(data.getData().memberMsgLastByInvite.createDateL));

            tvTip.setText(String.format(context.getResources().getString(R.string.ys_workbench_message_audit_accept_format),
                    data.getData().memberMsgLastByInvite.userName,
                    PhoneUtil.mobileEncrypt(data.getData().memberMsgLastByInvite.mobile),
                    data.getData().memberMsgLastByInvite.companyName,
                    data.getData().memberMsgLastByInvite.orgName
            ));
        } else {
            // Clearing both texts keeps a recycled holder from showing an older entry's time and
            // tip.
            tvTime.setText("");
            tvTip.setText("");
        }
        // Both views are made visible whether or not an entry exists.
        tvTime.setVisibility(View.VISIBLE);
        tvTip.setVisibility(View.VISIBLE);
    }
}
