/*
 * Binds the summary row for messages from other companies: a fixed icon, a title built from the
 * edition label, and a badge from companyListCount. The time and tip are always hidden. A tap on
 * the row is handled by OtherCompanyMsgHolder$1.
 */
package com.ys7.enterprise.workbench.ui.adapter.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.custom.CustomUtil;
import com.ys7.enterprise.workbench.R;

public class OtherCompanyMsgHolder extends YsRvBaseHolder<OtherCompanyMsgDTO> {
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvMsgType)
    TextView tvMsgType;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTip)
    TextView tvTip;

    @BindView(R.id.llTip)
    LinearLayout llTip;

    public OtherCompanyMsgHolder(View view, Context context) {
        super(view, context);

        view.setOnClickListener(new OtherCompanyMsgHolder$1(this));
    }

    @Override
    public void setData(OtherCompanyMsgDTO data) {
        Glide.with(context).load(R.drawable.ys_workbench_icon_msg_company).into(ivIcon);


        // An empty or null label gives 其他企业的消息, and a label L gives 其他L的消息. getEditionLabel is
        // called again to build the second title.
        if (TextUtils.isEmpty(CustomUtil.getEditionLabel())) {
            tvMsgType.setText("其他企业的消息");
        } else {
            tvMsgType.setText("其他" + CustomUtil.getEditionLabel() + "的消息");
        }


        int companyNum = data.getData().companyListCount;
        if (data.getData() != null && companyNum == 0) {
            tvCount.setVisibility(View.INVISIBLE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
        }

        // Same 99+ cap as the member row: 120 shows 99+. A count of 0 keeps its text but is
        // INVISIBLE.
        if (companyNum > 99) {
            tvCount.setText("99+");
        } else {
            tvCount.setText(companyNum + "");
        }

        // Unlike MemberMsgHolder, this row never shows a time or tip; both are GONE.
        tvTime.setVisibility(View.GONE);
        tvTip.setVisibility(View.GONE);
    }
}
