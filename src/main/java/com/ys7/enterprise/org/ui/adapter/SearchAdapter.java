/*
 * Shows organization search hits as rows with avatar, name, mobile, company and department, each
 * highlighted with the search keyword. Rows are matched to members by relationId, which equals
 * OrgMemberBean.id, so removeMember and updateMember can patch one row after a member changes
 * elsewhere. Tapping a row rebuilds an OrgBean and an OrgMemberBean from its SearchBean and opens
 * the member detail screen through ARouter.
 */
package com.ys7.enterprise.org.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.core.ui.widget.ImageViewCircle;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.http.response.org.OrgMemberBean;
import com.ys7.enterprise.http.response.org.SearchBean;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.util.KeywordUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 搜索适配器
 */

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    /**
     * The adapter's own copy of the latest results; rows are removed and edited in place.
     */
    private List<SearchBean> items = new ArrayList();
    private Context context;
    private LayoutInflater inflater;
    private String keyword;


    public SearchAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Removes only the first row whose relationId equals the member's id, and returns how many
     * rows remain whether or not one was removed.
     */
    public int removeMember(OrgMemberBean removeMember) {
        int removePosition = -1;
        for (int i = 0; i < items.size(); i++) {
            SearchBean member = items.get(i);
            if (removeMember.id == member.relationId) {
                removePosition = i;
                break;
            }
        }
        if (removePosition != -1) {
            items.remove(removePosition);
            notifyItemRemoved(removePosition);
        }
        return items.size();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Replaces all rows at once; a null list leaves the adapter empty, and the keyword applies to
     * every later bind.
     */
    public void setResults(List<SearchBean> results, String keyword) {
        this.keyword = keyword;
        items.clear();
        if (results != null) {
            items.addAll(results);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.ys_org_item_search, parent, false), context);
    }

    /**
     * Copies mobile, org, post and name into the first matching row and refreshes only that
     * position; avatar and type fields stay as they were.
     */
    public void updateMember(OrgMemberBean updateMember) {
        for (int i = 0; i < items.size(); i++) {
            SearchBean member = items.get(i);
            if (updateMember.id != member.relationId) {
                continue;
            }
            member.mobile = updateMember.mobile;
            member.orgId = updateMember.orgId;
            member.orgName = updateMember.orgName;
            member.post = updateMember.post;
            member.userName = updateMember.userName;
            notifyItemChanged(i);
            break;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchBean item = items.get(position);
        holder.setData(item);

    }


    /**
     * Holder for one search row; its views are bound by id through the BindView fields.
     */
    class ViewHolder extends YsRvBaseHolder<SearchBean> {
        @BindView(R.id.ivAvatar)
        ImageViewCircle ivAvatar;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvUserMobile)
        TextView tvUserMobile;
        @BindView(R.id.tvCompanyName)
        TextView tvCompanyName;
        @BindView(R.id.tvDepartmentName)
        TextView tvDepartmentName;
        /**
         * Set in setData and read by onClick, so a click always acts on the item bound most
         * recently.
         */
        private SearchBean item;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        public void setData(SearchBean item) {
            this.item = item;
            // The placeholder shows while the image loads and the error drawable shows if loading
            // fails.
            Glide.with(ivAvatar)
                    .load(item.faceImageUrl)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ys_org_img_member_avatar)
                            .error(R.drawable.ys_org_img_member_avatar))
                    .into(ivAvatar);
            tvUserName.setText(KeywordUtil.highlightKeyword(context.getResources().getColor(R.color.ys_red), item.userName, keyword));
            // The mobile line is shown only when isHideMobile equals 1; any other value hides it.
            if (item.isHideMobile == 1) {
                tvUserMobile.setVisibility(View.VISIBLE);
                tvUserMobile.setText(KeywordUtil.highlightKeyword(context.getResources().getColor(R.color.ys_red), item.mobile, keyword));

            } else {
                tvUserMobile.setVisibility(View.GONE);

            }

            // The company name comes from businessEntity and the department from orgName, both
            // highlighted the same way as the name.
            tvCompanyName.setText(KeywordUtil.highlightKeyword(context.getResources().getColor(R.color.ys_red), item.businessEntity, keyword));
            tvDepartmentName.setText(KeywordUtil.highlightKeyword(context.getResources().getColor(R.color.ys_red), item.orgName, keyword));
        }

        @OnClick(R.id.tvItem)
        public void onClick() {
            // The OrgBean carries only the org id and name; the row's relationId goes into
            // memberBean.id, the same key the adapter uses to find rows.
            OrgBean bean = new OrgBean();
            bean.id = item.orgId;
            bean.name = item.orgName;
            OrgMemberBean memberBean = new OrgMemberBean();
            memberBean.orgId = item.orgId;
            memberBean.userName = item.userName;
            memberBean.id = item.relationId;
            memberBean.companyId = item.companyId;
            memberBean.post = item.post;
            memberBean.mobile = item.mobile;
            memberBean.applyStatus = item.applyStatus;
            memberBean.headPortraitUrl = item.faceImageUrl;
            memberBean.userType = item.userType;
            memberBean.isHideMobile = item.isHideMobile;
            memberBean.userId = item.userId;
            // Opens the member detail route with the company id, both beans and a type value of 1.
            ARouter.getInstance().build("/org/MemberDetailActivity")
                    .withLong("EXTRA_COMPANY_ID", item.companyId)
                    .withParcelable("EXTRA_ORG_BEAN", bean)
                    .withParcelable("EXTRA_MEMBER_BEAN", memberBean)
                    .withInt("EXTRA_TYPE", 1)
                    .navigation();

        }
    }
}
