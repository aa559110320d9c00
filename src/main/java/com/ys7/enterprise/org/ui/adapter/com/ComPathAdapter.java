/*
 * Shows a list of TreeNodes as a path, one row per node, each row showing its OrgBean name. update
 * replaces the list and redraws every row. Binding stores each row's position before setData, so
 * the holder can tell whether it is the last row. The last row is drawn selected with its arrow
 * hidden. Tapping any earlier row hands that node to OnItemClickListener, and taps on the last row
 * are ignored.
 */
package com.ys7.enterprise.org.ui.adapter.com;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.http.response.org.OrgBean;
import com.ys7.enterprise.org.R;
import com.ys7.enterprise.org.R2;

import java.util.List;

public class ComPathAdapter extends RecyclerView.Adapter<ComPathAdapter.ViewHolder> {

    private OnItemClickListener listener;
    private LayoutInflater inflater;
    private List<TreeNode> nodes;
    private Context context;
    /**
     * Item count kept apart from nodes; it stays 0 until update runs, so no row is bound while
     * nodes is still null.
     */
    private int count = 0;

    public ComPathAdapter(Context context, OnItemClickListener listener) {
        this.listener = listener;
        this.context = context;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * The list is kept by reference, not copied, and must be non-null because size() is read at
     * once.
     */
    public void update(List<TreeNode> nodes) {
        this.nodes = nodes;
        count = nodes.size();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Must be set before setData, which compares it with nodes.size() - 1.
        viewHolder.position = position;
        viewHolder.setData(nodes.get(position).getData());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.ys_org_item_department_path_item,parent,false);
        return new ViewHolder(view,context);
    }

    public interface OnItemClickListener {
        void onItemClick(TreeNode obj);
    }

    /**
     * Inner (non-static) class so it can read the adapter's nodes and listener.
     */
    class ViewHolder extends YsRvBaseHolder<OrgBean> {

        @BindView(R2.id.tv_arrow)
        TextView tvArrow;

        @BindView(R2.id.tv_name)
        TextView tvName;

        int position;
        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        public void setData(OrgBean data) {
            tvName.setText(data.name);

            // With three nodes, rows 0 and 1 show the arrow, while row 2 hides it and is marked
            // selected.
            if (position == nodes.size() - 1) {
                tvArrow.setVisibility(View.GONE);
                tvName.setSelected(true);
            } else {
                tvArrow.setVisibility(View.VISIBLE);
                tvName.setSelected(false);
            }
        }

        @OnClick(R2.id.tv_name)
        public void onClick() {
            // Only the last row is ever marked selected in setData, so tapping it sends nothing.
            if(!tvName.isSelected()){
                listener.onItemClick(nodes.get(position));
            }
        }
    }
}
