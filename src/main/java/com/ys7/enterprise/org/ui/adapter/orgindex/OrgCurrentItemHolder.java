package com.ys7.enterprise.org.ui.adapter.orgindex;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.R2;

/**
 * The current company on the org index; a tap opens its organisation tree.
 */
public class OrgCurrentItemHolder extends YsRvBaseHolder<OrgCurrentItemDto> {
    @BindView(R2.id.ivCompanyLogo)
    ImageView ivCompanyLogo;
    @BindView(R2.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R2.id.tvStaffNum)
    TextView tvStaffNum;

    CompanyBean companyBean;

    public OrgCurrentItemHolder(View itemView, Context context) {
        super(itemView, context);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (companyBean != null) {
                    ARouter.getInstance().build("/org/CompanyDetailActivity")
                            .withParcelable("EXTRA_COMPANY_BEAN", companyBean)
                            .navigation();
                }
            }
        });
    }

    @Override
    public void setData(OrgCurrentItemDto dto) {
        companyBean = dto.getData();
        tvCompanyName.setText(companyBean.businessEntity);
        tvStaffNum.setText(context.getString(R.string.ys_org_staff_num, companyBean.staffNum));
        if (!TextUtils.isEmpty(companyBean.logoUrl)) {
            Glide.with(context).load(companyBean.logoUrl)
                    .apply(new RequestOptions().error(R.drawable.ys_org_icon_company).placeholder(R.drawable.ys_org_icon_company))
                    .into(ivCompanyLogo);
        } else {
            ivCompanyLogo.setImageResource(R.drawable.ys_org_icon_company);
        }
    }
}
