package com.ys7.enterprise.linking.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.enterprise.linking.R;
import com.ys7.enterprise.linking.ui.widget.tree.TreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one level of the organisation tree: first the shown node itself (a tap goes back up to its parent), then
 * its children. A tap on a child opens it; a tap on its check mark selects it.
 */
public class OrgAdapter extends RecyclerView.Adapter<OrgAdapter.NodeVH> {

    public interface OnChildClickListener {
        void onNodeClick(TreeNode node);

        void onNodeToggle(TreeNode node);
    }

    private final Context context;
    private final int orgType;
    private final OnChildClickListener listener;
    private TreeNode current;
    private final List<TreeNode> rows = new ArrayList<>();

    public OrgAdapter(Context context, int orgType, OnChildClickListener listener) {
        this.context = context;
        this.orgType = orgType;
        this.listener = listener;
    }

    /** Shows target and its children. */
    public void updateTree(TreeNode target) {
        current = target;
        rows.clear();
        if (target != null) {
            rows.add(target);
            if (target.getChildren() != null) {
                rows.addAll(target.getChildren());
            }
        }
        notifyDataSetChanged();
    }

    /** Flips the node's selection and redraws it. */
    public void toggleNode(TreeNode node) {
        if (node == null) {
            return;
        }
        node.setSelected(!node.isSelected());
        int index = rows.indexOf(node);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    @NonNull
    @Override
    public NodeVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NodeVH(LayoutInflater.from(context).inflate(R.layout.ys_item_org_node, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NodeVH holder, int position) {
        final TreeNode node = rows.get(position);
        final boolean isHead = position == 0;
        holder.tvName.setText(node.getData() != null ? node.getData().name : "");
        holder.tvName.setAlpha(isHead ? 0.6f : 1f);
        holder.ivCheck.setVisibility(isHead ? View.GONE : View.VISIBLE);
        holder.ivCheck.setSelected(node.isSelected());
        holder.itemView.setOnClickListener(v -> {
            if (isHead) {
                if (node.getParent() != null && listener != null) {
                    listener.onNodeClick(node.getParent());
                }
            } else if (listener != null) {
                listener.onNodeClick(node);
            }
        });
        holder.ivCheck.setOnClickListener(v -> {
            if (!isHead && !node.isSelected() && listener != null) {
                listener.onNodeToggle(node);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class NodeVH extends RecyclerView.ViewHolder {
        final TextView tvName;
        final ImageView ivCheck;

        NodeVH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            ivCheck = itemView.findViewById(R.id.ivCheck);
        }
    }
}
