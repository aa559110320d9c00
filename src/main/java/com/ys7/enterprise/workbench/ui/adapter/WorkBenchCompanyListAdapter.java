/*
 * Shows a list of companies in a RecyclerView, where each row is either a company card with logo
 * and name or, for an entry flagged isLast, a create block. The adapter caches the list size at
 * construction and on update, inflates the same row layout for every holder, and passes the entry
 * at each position to the holder's setData. Taps on a row's card go to the listener registered
 * through setOnItemClickListener, which needs to be set before the user can tap.
 */
package com.ys7.enterprise.workbench.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.enterprise.core.aop.SingleClick;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.core.ui.widget.YLCircleImageView;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.custom.CustomUtil;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;

import java.util.List;

public class WorkBenchCompanyListAdapter extends RecyclerView.Adapter<YsRvBaseHolder> {

    OnItemClickListener onItemClickListener;
    private LayoutInflater layoutInflater;
    private Context context;
    private List<CompanyBean> companies;
    /**
     * Cached size of companies; getItemCount returns this rather than asking the list, so a list
     * changed in place without update keeps the old count. For example, if a list of 3 is passed
     * in and a 4th entry is then added directly, the adapter still shows 3 rows.
     */
    private int itemCount = 0;


    /**
     * A null list gives zero rows, so onBindViewHolder is never called against it.
     */
    public WorkBenchCompanyListAdapter(Context context,List<CompanyBean> companies) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.companies = companies;
        this.itemCount = companies != null ? companies.size() : 0;
    }


    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Replaces the list, recomputes the cached count and redraws every row; passing null empties
     * the list.
     */
    public void update(List<CompanyBean> companies) {
        this.companies = companies;
        this.itemCount = (null == companies) ? 0 : companies.size();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull YsRvBaseHolder holder, int position) {
        // Position stays below itemCount, which mirrors companies.size() as of the last
        // construction or update.
        holder.setData(companies.get(position));
    }

    @NonNull
    @Override
    public YsRvBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType, and the adapter's own context is
        // passed on so the holder can resolve colors and load images.
        return new CompanyItemHolder(layoutInflater.inflate(R.layout.ys_workbench_item_workbench_company, parent, false), context);
    }


    public interface OnItemClickListener {
        void onItemClick(CompanyBean bean);
    }

    /**
     * Non-static inner class, so setData can read the outer adapter's context and click listener.
     */
    class CompanyItemHolder extends YsRvBaseHolder<CompanyBean> {

        @BindView(R2.id.ivLogo)
        YLCircleImageView ivLogo;

        @BindView(R2.id.tvCompanyName)
        TextView tvCompanyName;

        @BindView(R2.id.rlCompanyItem)
        RelativeLayout rlCompanyItem;

        @BindView(R2.id.llCompany)
        LinearLayout llCompany;

        @BindView(R2.id.llCreateCompany)
        LinearLayout llCreateCompany;

        @BindView(R2.id.cvCompanyItem)
        CardView cvCompanyItem;

        @BindView(R2.id.ys_create_company_text)
        TextView ys_create_company_text;

        public CompanyItemHolder(View itemView, Context context) {
            super(itemView, context);
            ButterKnife.bind(this, itemView);
            // The create label is built once per holder, as a fixed prefix followed by
            // CustomUtil.getEditionLabel(), because it does not depend on the bound entry.
            ys_create_company_text.setText("创建"+ CustomUtil.getEditionLabel());
        }

        @Override
        public void setData(CompanyBean bean) {
            // isLast entries only show the create block and get the click handler below.
            if (!bean.isLast) {
                // Selected companies get color ys_c2 and the select background, others get ys_c3
                // and the unselect background. Both branches set both values, so a recycled row
                // never keeps the previous entry's look.
                if (bean.isSelect) {
                    tvCompanyName.setTextColor(WorkBenchCompanyListAdapter.this.context.getResources().getColor(R.color.ys_c2));
                    rlCompanyItem.setBackgroundResource(R.drawable.ys_workbench_company_item_select);
                } else {
                    tvCompanyName.setTextColor(WorkBenchCompanyListAdapter.this.context.getResources().getColor(R.color.ys_c3));
                    rlCompanyItem.setBackgroundResource(R.drawable.ys_workbench_company_item_unselect);
                }
                llCompany.setVisibility(View.VISIBLE);
                llCreateCompany.setVisibility(View.GONE);
                // With a logo URL, Glide center-crops the image and rounds its corners by 10 dp,
                // showing the default avatar while loading and on error. With an empty URL, the
                // default avatar is set directly.
                if (!TextUtils.isEmpty(bean.logoUrl)) {
                    Glide.with(context)
                            .load(bean.logoUrl)
                            .apply(new RequestOptions()
                                    .transforms(new CenterCrop(), new RoundedCorners(ViewUtil.dp2px(context, 10)))
                                    .error(R.drawable.ys_org_img_company_avatar)
                                    .placeholder(R.drawable.ys_org_img_company_avatar))
                            .into(ivLogo);
                } else {
                    ivLogo.setImageResource(R.drawable.ys_org_img_company_avatar);
                }

                tvCompanyName.setText(bean.businessEntity);
            } else {
                llCompany.setVisibility(View.GONE);
                llCreateCompany.setVisibility(View.VISIBLE);
            }

            // A new listener is attached on every bind so that it captures the bean now shown,
            // including the isLast create entry.
            cvCompanyItem.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View v) {
                    onItemClickListener.onItemClick(bean);
                }
            });

        }
    }
}
