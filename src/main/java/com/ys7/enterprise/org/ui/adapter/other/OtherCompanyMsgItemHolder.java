/*
 * Binds a company entry to a list row. setData stores the row's CompanyBean, loads its logo into
 * the circular icon view and shows its businessEntity text. The click listener attached in the
 * constructor reads that same stored bean when the row is tapped.
 */
package com.ys7.enterprise.org.ui.adapter.other;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.core.ui.widget.ImageViewCircle;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.R2;

public class OtherCompanyMsgItemHolder extends YsRvBaseHolder<OtherCompanyMsgItemDTO> {

    @BindView(R2.id.iv_icon)
    ImageViewCircle ivIcon;
    @BindView(R2.id.tv_msg_type)
    TextView tvMsgType;


    /**
     * Shared with the row's click listener, which passes whatever this holds at tap time.
     */
    CompanyBean companyBean;

    public OtherCompanyMsgItemHolder(View itemView, final Context context) {
        super(itemView, context);

        // Attached once per holder, so rebinding the holder with new data needs no new listener.
        itemView.setOnClickListener(new OtherCompanyMsgItemHolder$1(this, context));

    }

    @Override
    public void setData(OtherCompanyMsgItemDTO otherCompanyMsgItemDTO) {
        companyBean = otherCompanyMsgItemDTO.getData();
        // With no bean the views are left untouched, so a reused row keeps showing its previous
        // company.
        if (companyBean != null) {
            if (!TextUtils.isEmpty(companyBean.logoUrl)) {
                Glide.with(context)
                        .load(companyBean.logoUrl)
                        .apply(new RequestOptions()
                                .transforms(new CenterCrop(), new RoundedCorners(ViewUtil.dp2px(context, 10.0f)))
                                .error(R.drawable.ys_org_icon_company)
                                .placeholder(R.drawable.ys_org_icon_company)
                        )
                        .into(ivIcon);
            } else {
                // A null or empty logo URL falls back to the bundled company icon, without the
                // crop and rounded corners.
                Glide.with(context)
                        .load(R.drawable.ys_org_icon_company)
                        .into(ivIcon);
            }
            tvMsgType.setText(companyBean.businessEntity);
        }
    }
}
