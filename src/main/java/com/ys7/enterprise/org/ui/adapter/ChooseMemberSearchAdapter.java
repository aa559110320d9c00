/*
 * Shows member search results in a RecyclerView for choosing members, highlighting the search
 * keyword in each name. setResults replaces the whole list, while updateMember and removeMember
 * patch a single row found by userId and notify only that position. Each bind draws the avatar,
 * role and checkbox from the SearchBean and attaches a click listener that flips the item's
 * selection and reports it to the hosting context.
 */
package com.ys7.enterprise.org.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.core.ui.widget.TextCircleImageView;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.http.response.org.OrgMemberBean;
import com.ys7.enterprise.http.response.org.SearchBean;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.util.KeywordUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseMemberSearchAdapter extends RecyclerView.Adapter<ChooseMemberSearchAdapter.ViewHolder> {

    /**
     * List owned by the adapter; results are copied into it, so adding to or removing from the
     * caller's list later has no effect here.
     */
    private List<SearchBean> items = new ArrayList();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Keyword from the last setResults call, used by every bind to highlight matches in member
     * names.
     */
    private String keyword;

    public ChooseMemberSearchAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * A null results list just empties the adapter; the keyword is stored before the refresh so
     * the rebound rows use it.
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
        return new ViewHolder(inflater.inflate(R.layout.ys_org_item_choose_member, parent, false), context);
    }

    /**
     * Stops at the first row whose userId matches; if none matches, nothing changes and no
     * notification is sent.
     */
    public void updateMember(OrgMemberBean updateMember) {
        for (int i = 0; i < items.size(); i++) {
            SearchBean member = items.get(i);
            if (updateMember.userId != member.userId) {
                continue;
            }
            member.userName = updateMember.userName;
            member.faceImageUrl = updateMember.headPortraitUrl;
            member.selected = updateMember.isSelect;
            member.selectable = updateMember.selectable;
            notifyItemChanged(i);
            break;
        }
    }

    /**
     * Returns the remaining row count even when no row matched, so callers can tell when the list
     * has become empty.
     */
    public int removeMember(long userId) {
        int removePosition = -1;
        for (int i = 0; i < items.size(); i++) {
            SearchBean member = items.get(i);
            if (userId== member.userId) {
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
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchBean item = items.get(position);
        holder.setData(item);
    }


    class ViewHolder extends YsRvBaseHolder<SearchBean> {
        @BindView(R.id.ivHeader)
        TextCircleImageView ivHeader;
        @BindView(R.id.tvMemberName)
        TextView tvMemberName;
        @BindView(R.id.tvRole)
        TextView tvRole;
        @BindView(R.id.viewLine)
        View viewLine;
        @BindView(R.id.checkBox)
        YsTextView checkBox;

        private SearchBean item;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        public void setData(SearchBean item) {
            this.item = item;
            // Avatar order: image URL first, then initials from the name, then the default
            // drawable; the two later branches clear any pending Glide load so a recycled row does
            // not show an earlier image.
            if (!TextUtils.isEmpty(item.faceImageUrl)) {
                Glide.with(context)
                        .load(item.faceImageUrl)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ys_org_img_member_avatar)
                                .error(R.drawable.ys_org_img_member_avatar))
                        .placeholder(R.drawable.ys_org_img_member_avatar)
                        .circleCrop()
                        .into(ivHeader);
                // An alpha of 00 makes the text and background fully transparent while an image is
                // shown.
                ivHeader.setTextColor("#00ffffff");
                ivHeader.setBackgroundViewColor("#00ffffff");
            } else if (!TextUtils.isEmpty(item.userName)) {
                Glide.with(context).clear(ivHeader);
                ivHeader.setBackgroundViewColor("#ff3E80FF");
                ivHeader.setTextColor("#ffffffff");
                String headerText = item.userName;
                // Keeps the last two characters: a name "abcde" shows "de", while a one-character
                // name stays as it is.
                if (headerText.length() > 1) {
                    headerText = headerText.substring(headerText.length() - 2, headerText.length());
                }
                ivHeader.setText(headerText);
            } else {
                Glide.with(context).clear(ivHeader);
                ivHeader.setImageResource(R.drawable.ys_org_img_member_avatar);
            }
            tvMemberName.setText(KeywordUtil.highlightKeyword(context.getResources().getColor(R.color.brand_color), item.userName, keyword));
            // Role label: a null userType shows the unactivated text, 0 the ys_org_manager string,
            // 1 the ys_org_creator string, and any other value an empty label.
            if (item.userType == null) {
                tvRole.setText(context.getString(R.string.ys_video_player_unactive_txt));
            } else if (item.userType == 0) {
                tvRole.setText(context.getString(R.string.ys_org_manager));
            } else if (item.userType == 1) {
                tvRole.setText(context.getString(R.string.ys_org_creator));
            } else {
                tvRole.setText("");
            }
            // Selected rows show the checked icon, with a second argument of false when selectable
            // is 1 and true otherwise; unselected rows get the unchecked icon with false.
            if (item.selected == 1) {
                if (item.selectable == 1) {
                    checkBox.setFontRes(context.getResources().getString(R.string.ys_icon_cbx_sel), false);
                } else {
                    checkBox.setFontRes(context.getResources().getString(R.string.ys_icon_cbx_sel), true);
                }
            } else {
                checkBox.setFontRes(context.getResources().getString(R.string.ys_icon_cbx_nor), false);
            }
            // A new listener on every bind captures this holder and the current item, so a
            // recycled row acts on the item bound last.
            itemView.setOnClickListener(new ChooseMemberSearchAdapter$ViewHolder$1(this, item));

        }
    }
}
