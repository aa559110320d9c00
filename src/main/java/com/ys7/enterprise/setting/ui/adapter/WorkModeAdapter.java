/*
 * RecyclerView adapter that lists work modes, each with a title, a description and a checkbox
 * icon, and notifies an OnWorkModeClickListener when a row or its plan icon is tapped.
 * onBindViewHolder renders each model, records the selected row in selectedPosition, and attaches
 * new WorkModeAdapter$1 and WorkModeAdapter$2 handlers that read listener, items and
 * selectedPosition at click time. setItems and updatePlanNum change the data and redraw every row.
 */
package com.ys7.enterprise.setting.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.enterprise.core.application.YsCoreSDK;
import com.ys7.enterprise.core.ui.widget.YsTextView;
import com.ys7.enterprise.model.WorkModeModel;
import com.ys7.enterprise.monitor.R;

import java.util.ArrayList;
import java.util.List;

public class WorkModeAdapter extends RecyclerView.Adapter<WorkModeAdapter.WorkModeVH> {

    /**
     * Read directly by the click handlers. setItems replaces its contents in place, so the list
     * instance passed to onModeSelected never changes.
     */
    public List<WorkModeModel> items = new ArrayList<>();

    public OnWorkModeClickListener listener;

    /**
     * Stays -1 until a selected model is bound. Within this class only onBindViewHolder writes it,
     * so it holds the last selected row drawn and is not reset when a row becomes unselected.
     */
    public int selectedPosition = -1;

    public void setListener(OnWorkModeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<WorkModeModel> items) {
        // Copies the caller's list instead of keeping it, so later changes to that list are not
        // shown until setItems is called again.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WorkModeVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(YsCoreSDK.getInstance().getContext()).inflate(R.layout.item_work_mode, parent, false);
        return new WorkModeVH(view);
    }

    public void updatePlanNum(int num) {
        // Requires at least five items; the entry at index 4 gets the count, which
        // onBindViewHolder shows only for a type-4 model.
        items.get(4).planNum = num;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull WorkModeVH holder, int position) {
        final WorkModeModel model = items.get(position);
        // A null entry returns early and leaves the recycled row's old text and click handlers in
        // place.
        if (model == null) {
            return;
        }
        holder.titleView.setText(model.title);
        holder.descView.setText(model.desc);
        if (model.selected) {
            selectedPosition = position;
            holder.checkBox.setFontRes(YsCoreSDK.getInstance().getContext().getResources().getString(R.string.ys_icon_cbx_sel), true);
        } else {
            holder.checkBox.setFontRes(YsCoreSDK.getInstance().getContext().getResources().getString(R.string.ys_icon_cbx_nor), false);
        }
        // A type-4 row shows a plan count. With planNum 3, the description becomes a count text
        // built from 3, and a selected row also shows iconRight; with planNum 0, the default plan
        // description is shown and the icon is hidden.
        if (model.type == 4) {
            if (model.planNum > 0) {
                holder.descView.setText("已设置" + model.planNum + "个计划");
                if (model.selected) {
                    holder.iconView.setVisibility(View.VISIBLE);
                    holder.iconView.setText(model.iconRight);
                } else {
                    holder.iconView.setVisibility(View.GONE);
                }
            } else {
                holder.descView.setText(YsCoreSDK.getInstance().getContext().getResources().getString(R.string.ys_work_mode_plan_title_desc));
                holder.iconView.setVisibility(View.GONE);
            }
        } else {
            holder.iconView.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new WorkModeAdapter$1(this, position, model));

        holder.iconView.setOnClickListener(new WorkModeAdapter$2(this, model));
    }

    static class WorkModeVH extends RecyclerView.ViewHolder {

        public TextView titleView;

        public YsTextView iconView;

        public TextView descView;

        public YsTextView checkBox;

        public WorkModeVH(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            descView = itemView.findViewById(R.id.tvDesc);
            checkBox = itemView.findViewById(R.id.tvCheckBox);
            iconView = itemView.findViewById(R.id.tvIcon);
        }
    }

    public interface OnWorkModeClickListener {
        /**
         * 选择模式
         * @param selectedType 选择的模式类型
         * @param items 全部模式
         * @param selectedPosition 选择的位置
         */
        void onModeSelected(int selectedType, List<WorkModeModel> items, int selectedPosition);

        /**
         *  点击计划设置图标
         */
        void onPlanSettingClick(WorkModeModel model);
    }
}
