package com.ys7.enterprise.org.ui.adapter.com.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.org.R2;
import com.ys7.enterprise.org.ui.adapter.com.ComPathAdapter;
import com.ys7.enterprise.org.ui.adapter.com.OnChildClickListener;
import com.ys7.enterprise.org.ui.adapter.com.TreeNode;
import com.ys7.enterprise.org.ui.adapter.com.dto.ComPathDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The path from the company root to the current department; tapping a level goes back to it. The
 * host context must implement OnChildClickListener.
 */
public class ComPathHolder extends YsRvBaseHolder<ComPathDTO> {
    @BindView(R2.id.rv_path)
    RecyclerView rvPath;

    ComPathAdapter adapter;

    public ComPathHolder(View itemView, final Context context) {
        super(itemView, context);
        rvPath.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        adapter = new ComPathAdapter(context, new ComPathAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TreeNode obj) {
                ((OnChildClickListener) context).onChildClick(obj);
            }
        });
        rvPath.setAdapter(adapter);
    }

    @Override
    public void setData(ComPathDTO dto) {
        List<TreeNode> path = new ArrayList<>();
        TreeNode node = dto.getData();
        while (node != null && node.getData() != null) {
            path.add(0, node);
            node = node.getParent();
        }
        adapter.update(path);
        rvPath.scrollToPosition(Math.max(path.size() - 1, 0));
    }
}
