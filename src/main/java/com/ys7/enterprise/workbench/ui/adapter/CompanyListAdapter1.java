/*
 * RecyclerView adapter that shows a list of CompanyBean as cards. update replaces the list and the
 * item count. getItemViewType picks one of three holders from companyId: 0 gives the add card, -1
 * gives the empty card, and any other value gives a company card. onBindViewHolder hands the bean
 * at each position to the holder's setData. CompanyItemHolder fills in the company card and
 * attaches a separate click listener class to each of its six buttons. Five of them navigate
 * directly. The quit button instead forwards typed input to the OnItemClickListener registered
 * through setOnItemClickListener.
 */
package com.ys7.enterprise.workbench.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kproduce.roundcorners.RoundTextView;
import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.core.ui.widget.ImageViewCircle;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.core.util.PhoneUtil;
import com.ys7.enterprise.custom.CustomUtil;
import com.ys7.enterprise.http.response.org.CompanyBean;
import com.ys7.enterprise.workbench.R;
import com.ys7.enterprise.workbench.R2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：企业列表Adapter
 */
public class CompanyListAdapter1 extends RecyclerView.Adapter<YsRvBaseHolder> {

    /**
     * These view type ids are returned by getItemViewType and read back in onCreateViewHolder, so
     * the two methods must agree on them.
     */
    private static final int TYPE_COMPANY = 1;
    private static final int TYPE_ADD = 2;
    private static final int TYPE_EMPTY = 3;

    /**
     * update keeps this value equal to the size of companies. It stays 0 until the first update,
     * so RecyclerView never asks getItemViewType or onBindViewHolder about the still-null list.
     */
    private int itemCount = 0;
    private List<CompanyBean> companies;
    private LayoutInflater inflater;
    private Context context;
    /**
     * The constructor replaces this with a fixed-size list read from the company_staff_size array.
     * setData indexes that list by staffNum and uses entry 0 as the fallback.
     */
    private List<String> staffSizes = new ArrayList<>();

    public CompanyListAdapter1(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.staffSizes = Arrays.asList(context.getResources().getStringArray(R.array.company_staff_size));
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position below itemCount is also below companies.size(), so the size checks only
        // guard the lookup. For example, companyId 0 gives TYPE_ADD, -1 gives TYPE_EMPTY, and 42
        // gives TYPE_COMPANY.
        if (position < companies.size() && companies.get(position).companyId == 0) {
            return TYPE_ADD;
        } else if (position < companies.size() && companies.get(position).companyId == -1) {
            return TYPE_EMPTY;
        }
        return TYPE_COMPANY;
    }

    /**
     * The list is stored as given, not copied, and every item is redrawn. A null list empties the
     * view without clearing companies.
     */
    public void update(List<CompanyBean> companies) {
        this.companies = companies;
        this.itemCount = companies == null ? 0 : companies.size();
        notifyDataSetChanged();
    }

    /**
     * Gives the current screen width in pixels from the application's display metrics. Both card
     * holders use it to size their cards.
     */
    public static int getScreenWidth(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int width = dm.widthPixels;
        return width;
    }

    @Override
    public void onBindViewHolder(@NonNull YsRvBaseHolder holder, int position) {
        // The bean is taken at the holder's adapter position and not at the position parameter.
        CompanyBean bean = companies.get(holder.getAdapterPosition());
        holder.setData(bean);

    }

    @NonNull
    @Override
    public YsRvBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any unknown type falls through to the empty card, as TYPE_EMPTY does.
        switch (viewType) {
            case TYPE_COMPANY:
                return new CompanyItemHolder(inflater.inflate(R.layout.ys_workbench_item_company_card1, parent, false), context);
            case TYPE_ADD:
                return new AddItemHolder(inflater.inflate(R.layout.ys_workbench_item_company_card2, parent, false), context);
            case TYPE_EMPTY:
            default:
                return new EmptyItemHolder(inflater.inflate(R.layout.ys_workbench_item_company_card3, parent, false), context);
        }
    }

    /**
     * Placeholder card for beans with companyId -1. Its layout has no data to bind.
     */
    class EmptyItemHolder extends YsRvBaseHolder<CompanyBean> {

        public EmptyItemHolder(View view, Context context) {
            super(view, context);
        }

        @Override
        public void setData(CompanyBean bean) {

        }
    }

    /**
     * Card shown for beans with companyId 0. The label is set once, at creation, and the width and
     * click listener are set on each bind.
     */
    class AddItemHolder extends YsRvBaseHolder<CompanyBean> {

        @BindView(R2.id.cvImage)
        CardView cvImage;

        @BindView(R2.id.ivAdd)
        LinearLayout ivAdd;

        @BindView(R2.id.ys_create_company_text)
        TextView ys_create_company_text;

        public AddItemHolder(View view, Context context) {
            super(view, context);
            ButterKnife.bind(this, view);

            // The create label is built from the edition label when the holder is created. A
            // rebind does not refresh it.
            ys_create_company_text.setText("创建"+ CustomUtil.getEditionLabel());
        }

        @Override
        public void setData(CompanyBean bean) {
            ViewGroup.LayoutParams para = cvImage.getLayoutParams();
            int width = getScreenWidth(context);
            // The card width becomes 90% of the screen width, cut down to an int. For example,
            // 1080 px gives (int) 972.0, which is 972.
            int height = (int) (width * 0.9);
            para.width = height;
            cvImage.setLayoutParams(para);
            // A new listener is attached on every bind, which replaces the one set before.
            ivAdd.setOnClickListener(new CompanyListAdapter1$AddItemHolder$1(this));
        }
    }

    /**
     * Receives a company and the text entered in the dissolve dialog that the quit button opens.
     */
    public interface OnItemClickListener {
        void onItemClick(CompanyBean bean, String message);
    }

    /**
     * Stays null until setOnItemClickListener is called. The quit flow reads it from
     * CompanyItemHolder$4$1 with no null check.
     */
    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Card for one company. setData fills every text, image and visibility on every bind, so a
     * recycled card carries no state over from the bean it showed before. It then attaches new
     * click listeners bound to the current bean.
     */
    class CompanyItemHolder extends YsRvBaseHolder<CompanyBean> {

        @BindView(R2.id.cvImage)
        CardView cvImage;

        /**
         * logo图标
         */
        @BindView(R2.id.ivLogo)
        ImageViewCircle ivLogo;

        /**
         * 认证状态图标
         */
        @BindView(R2.id.ivAuthentication)
        ImageView ivAuthentication;

        /**
         * 公司名称
         */
        @BindView(R2.id.tvCompanyName)
        TextView tvCompanyName;

        /**
         * 所属行业
         */
        @BindView(R2.id.tvCompanyIndustry)
        TextView tvCompanyIndustry;

        /**
         * 公司人数
         */
        @BindView(R2.id.tvCompanystaffSize)
        TextView tvCompanystaffSize;

        /**
         * 公司官网
         */
        @BindView(R2.id.tvCompanyWebsite)
        TextView tvCompanyWebsite;

        /**
         * 联系电话
         */
        @BindView(R2.id.tvCompanyPhone)
        TextView tvCompanyPhone;

        /**
         * 公司简介
         */
        @BindView(R2.id.tvCompanyIntroduce)
        TextView tvCompanyIntroduce;

        /**
         * 企业ID
         */
        @BindView(R2.id.tvCompanyCrop)
        TextView tvCompanyCrop;

        @BindView(R2.id.btnCopy)
        Button btnCopy;

        /**
         * 工作台修改设置菜单
         */
        @BindView(R2.id.ysTvSetting)
        YsTextView ysTvSetting;

        /**
         * 工作台修改设置菜单
         */
        @BindView(R2.id.ysTvEdit)
        YsTextView ysTvEdit;

        @BindView(R2.id.externCompanyTag)
        RoundTextView externCompanyTag;
        /**
         * 公司认证状态按钮
         */
        @BindView(R2.id.tvCompanyAuth)
        TextView tvCompanyAuth;

        /**
         * 公司修改设置按钮
         */
        @BindView(R2.id.tvOrgManager)
        Button tvOrgManager;
        /**
         * 公司退出按钮
         */
        @BindView(R2.id.tvQuit)
        TextView tvQuit;

        @BindView(R2.id.ylCompanyIndustry)
        LinearLayout ylCompanyIndustry;

        @BindView(R2.id.ylCompanyAddress)
        LinearLayout ylCompanyAddress;

        /**
         * 公司的地址
         */
        @BindView(R2.id.tvCompanyAddress)
        TextView tvCompanyAddress;


        public CompanyItemHolder(View view, Context context) {
            super(view, context);
            ButterKnife.bind(this, view);
        }

        // 供点击监听访问所属的Adapter
        public CompanyListAdapter1 getAdapter() {
            return CompanyListAdapter1.this;
        }

        @Override
        public void setData(CompanyBean bean) {
            // This sizes the card the same way as AddItemHolder: 90% of the screen width.
            ViewGroup.LayoutParams para = cvImage.getLayoutParams();
            int width = getScreenWidth(context);
            int height = (int) (width * 0.9);
            para.width = height;
            cvImage.setLayoutParams(para);

            // 加载图片
            if (!TextUtils.isEmpty(bean.logoUrl)) {
                // The default avatar is used both while the image loads and when it fails, and it
                // is loaded directly when logoUrl is empty or null.
                Glide.with(context).load(bean.logoUrl).apply((new RequestOptions()).error(R.drawable.ys_org_img_company_avatar)
                        .placeholder(R.drawable.ys_org_img_company_avatar)).into(ivLogo);
            } else {
                Glide.with(context).load(R.drawable.ys_org_img_company_avatar).into(ivLogo);
            }
            // 设置企业ID
            if (bean.corpId != null) {
                // A null field clears the text, so a recycled card does not keep the value
                // from the bean it showed before.
                tvCompanyCrop.setText(bean.corpId);
            } else {
                tvCompanyCrop.setText("");
            }
            // 设置是否认证 1：通过
            if (bean.auditStatus == 1) {
                ivAuthentication.setVisibility(View.VISIBLE);
            } else {
                ivAuthentication.setVisibility(View.INVISIBLE);
            }
            // 设置企业名称
            if (bean.businessEntity != null) {
                tvCompanyName.setText(bean.businessEntity);
            } else {
                tvCompanyName.setText("");
            }
            // 所属行业
            if (bean.industry != null) {
                tvCompanyIndustry.setText(bean.industry);
            } else {
                tvCompanyIndustry.setText("");
            }

            if (bean.cityName != null && bean.addr != null) {
                // "|" is removed from cityName before addr is appended. For example, "A|B" + "C"
                // shows "ABC". With only cityName set, the text is cleared.
                tvCompanyAddress.setText(bean.cityName.replace("|","") + bean.addr);
            } else {
                // With addr set and cityName null, only addr is shown. With both null, the text is
                // cleared.
                if (bean.addr != null) {
                    tvCompanyAddress.setText(bean.addr);
                } else {
                    tvCompanyAddress.setText("");
                }
            }


            // The branch is taken only for staffNum between 1 and staffSizes.size(), which is then
            // read at index staffNum - 1. For example, with 5 sizes, staffNum 3 shows entry 2.
            // Values of 0, below 0 or 6 and above show entry 0.
            if (bean.staffNum > 0 && staffSizes.size() + 1 > bean.staffNum) {
                tvCompanystaffSize.setText(staffSizes.get(bean.staffNum - 1));
            } else {
                tvCompanystaffSize.setText(staffSizes.get(0));
            }

            // 设置公司官网
            if (!TextUtils.isEmpty(bean.officialWebsite)) {
                tvCompanyWebsite.setText(bean.officialWebsite);
            } else {
                tvCompanyWebsite.setText("未填写");
            }
            // 设置联系电话
            if (!TextUtils.isEmpty(bean.phone)) {
                // PhoneUtil.mobileEncrypt formats the number before it is displayed, and the raw
                // phone is never set on the view.
                tvCompanyPhone.setText(PhoneUtil.mobileEncrypt(bean.phone));
            } else {
                tvCompanyPhone.setText("未填写");
            }
            // 设置公司简介
            if (!TextUtils.isEmpty(bean.companyBrief)) {
                tvCompanyIntroduce.setText(bean.companyBrief);
            } else {
                tvCompanyIntroduce.setText("未填写");
            }
            // 按用户类型设置操作按钮是否可见
            if (bean.userType == 2) {
                tvCompanyAuth.setVisibility(View.INVISIBLE);
                ysTvSetting.setVisibility(View.INVISIBLE);
                ysTvEdit.setVisibility(View.INVISIBLE);
                tvOrgManager.setVisibility(View.INVISIBLE);
            } else {
                if (bean.memberType == 1) {
                    tvOrgManager.setVisibility(View.INVISIBLE);
                } else {
                    tvOrgManager.setVisibility(View.VISIBLE);
                }
                tvCompanyAuth.setVisibility(View.VISIBLE);
                ysTvSetting.setVisibility(View.VISIBLE);
                ysTvEdit.setVisibility(View.VISIBLE);
            }

            // userType为1时隐藏退出按钮
            if (bean.userType == 1) {
                tvQuit.setVisibility(View.INVISIBLE);
            } else {
                tvQuit.setVisibility(View.VISIBLE);
            }
            // 设置标签是否显示
            if (bean.memberType == 1) {
                externCompanyTag.setVisibility(View.VISIBLE);
            } else {
                externCompanyTag.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.equals("1","1")) {
                tvCompanyAuth.setVisibility(View.GONE);
            } else {
                tvCompanyAuth.setVisibility(View.VISIBLE);
            }
            if (TextUtils.equals("0", "1")) {
                ylCompanyIndustry.setVisibility(View.GONE);
                ylCompanyAddress.setVisibility(View.GONE);
            } else {
                ylCompanyIndustry.setVisibility(View.VISIBLE);
                ylCompanyAddress.setVisibility(View.VISIBLE);
            }

            // This runs after the row visibility block above, so in a custom app the address row
            // ends up GONE whatever that block set.
            if (YsCoreSDK.getInstance().isCustomApp()) {
                ylCompanyAddress.setVisibility(View.GONE);
            } else {
                ylCompanyAddress.setVisibility(View.VISIBLE);
            }

            // New listeners are made on each bind and capture this holder and the current bean, so
            // a recycled card's buttons act on the company it now shows.
            tvCompanyAuth.setOnClickListener(new CompanyListAdapter1$CompanyItemHolder$1(this, bean));

            ysTvSetting.setOnClickListener(new CompanyListAdapter1$CompanyItemHolder$2(this, bean));

            ysTvEdit.setOnClickListener(new CompanyListAdapter1$CompanyItemHolder$3(this, bean));

            tvQuit.setOnClickListener(new CompanyListAdapter1$CompanyItemHolder$4(this, bean));

            tvOrgManager.setOnClickListener(new CompanyListAdapter1$CompanyItemHolder$5(this, bean));

            btnCopy.setOnClickListener(new CompanyListAdapter1$CompanyItemHolder$6(this, bean));
        }
    }




}
