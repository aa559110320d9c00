/*
 * RecyclerView adapter for a single-choice list of groups. It starts with ten groups with ids 0 to
 * 9 and marks as selected the one whose id matches the stored key_video_monitor_group_serial
 * value. setGroups replaces that list, and a row click selects that group alone, then reports it
 * to the OnChildClickListener. The selected flag lives on each GroupBean and is drawn as the
 * selected state of the card and the name.
 */
package com.ys7.enterprise.linking.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.http.response.app.GroupBean;
import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.tools.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupVH> {

    /**
     * Created empty and filled in the constructor, so it is never null.
     */
    private List<GroupBean> groups = new ArrayList<>();

    OnChildClickListener listener;

    public interface OnChildClickListener {
        void onChildClick(GroupBean bean);
    }

    private int selectedPosition = -1;

    public GroupAdapter(OnChildClickListener listener) {
        this.listener = listener;
        // Each of the ten groups compares its id with the stored value; with the default of -1 no
        // group starts selected.
        for (int i = 0; i < 10; i++) {
            GroupBean groupBean = new GroupBean();
            groupBean.name = "流程质量运营部 " + i;
            groupBean.id = i;
            if (SPUtil.getInt("key_video_monitor_group_serial", -1) == i) {
                groupBean.selected = true;
            }
            groups.add(groupBean);
        }
    }

    // Lets the click listener class select a group
    static void accessSelectGroup(GroupAdapter adapter, GroupBean bean) {
        adapter.selectGroup(bean);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    @NonNull
    public GroupVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(YsCoreSDK.getInstance().getContext()).inflate(R.layout.ys_item_group, parent, false);
        return new GroupVH(view);
    }

    public void setGroups(List<GroupBean> groupBeans) {
        // A null or empty list is ignored, so the current groups stay on screen rather than being
        // cleared.
        if (groupBeans != null && groupBeans.size() > 0) {
            groups.clear();
            groups.addAll(groupBeans);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull GroupVH holder, int position) {
        GroupBean bean = groups.get(position);
        // A null entry is skipped, which leaves the recycled row showing whatever it displayed
        // before.
        if (bean == null) return;
        holder.nameView.setText(TextUtils.isEmpty(bean.name) ? "" : bean.name);
        // Both views get the state so the card and the text change appearance together.
        if (bean.selected) {
            holder.rootView.setSelected(true);
            holder.nameView.setSelected(true);
        } else {
            holder.rootView.setSelected(false);
            holder.nameView.setSelected(false);
        }

        // A new handler is attached on each bind so it refers to the bean at this position.
        holder.rootView.setOnClickListener(new GroupAdapter$1(this, bean));
    }

    private void selectGroup(GroupBean groupBean) {
        // With an empty list nothing is selected, not even the passed bean.
        if (groups == null || groups.size() <= 0) return;
        for (int i = 0; i < groups.size(); i++) {
            // Clearing every flag first keeps at most one group selected; if groupBean is not in
            // the list, no listed group stays selected.
            groups.get(i).selected = false;
        }
        groupBean.selected = true;
        notifyDataSetChanged();
    }

    static class GroupVH extends RecyclerView.ViewHolder {
        CardView rootView;
        TextView nameView;

        public GroupVH(@NonNull View itemView) {
            super(itemView);
            // Both views must exist in ys_item_group, since onBindViewHolder uses them without
            // null checks.
            rootView = itemView.findViewById(R.id.viewRoot);
            nameView = itemView.findViewById(R.id.tvGroupName);
        }
    }
}
