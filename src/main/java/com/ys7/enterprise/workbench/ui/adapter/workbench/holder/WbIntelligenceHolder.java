/*
 * Shows a horizontally scrolling list inside one workbench row. The constructor sets up the
 * RecyclerView with a horizontal LinearLayoutManager, an IntelligenceListAdapter kept in a field,
 * and an item decoration for spacing. Each setData then passes the bean's list to that same
 * adapter.
 */
package com.ys7.enterprise.workbench.ui.adapter.workbench.holder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ys7.enterprise.core.ui.YsRvBaseHolder;
import com.ys7.enterprise.core.ui.widget.util.ViewUtil;
import com.ys7.enterprise.workbench.R2;
import com.ys7.enterprise.workbench.ui.adapter.IntelligenceListAdapter;
import com.ys7.enterprise.workbench.ui.adapter.workbench.bean.WbIntelligenceBean;
import com.ys7.enterprise.workbench.ui.adapter.workbench.dto.WbIntelligenceDTO;

public class WbIntelligenceHolder extends YsRvBaseHolder<WbIntelligenceDTO> {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter is created once per holder and reused across binds, so rebinding the row updates
     * this adapter instead of replacing it.
     */
    IntelligenceListAdapter adapter;

    public WbIntelligenceHolder(View itemView, Context context) {
        super(itemView, context);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new IntelligenceListAdapter(context);
        recyclerView.setAdapter(adapter);

        // Offsets are converted from dp once and captured by the decoration. The first item gets
        // 10 dp before it and every other item 5 dp on each side, so adjacent items end up 10 dp
        // apart.
        final int startPadding = ViewUtil.dp2px(context,10);
        final int endPadding = ViewUtil.dp2px(context,5);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            // The first item gets a wider start offset than the others
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // getChildAdapterPosition returns NO_POSITION (-1) for a view without a valid
                // adapter position, and that case takes the else branch.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(startPadding, 0, endPadding, 0);
                } else {
                    outRect.set(endPadding, 0, endPadding, 0);
                }

            }
        });

    }

    @Override
    public void setData(WbIntelligenceDTO data) {
        // data.getData() must be non-null, or the getList call fails.
        WbIntelligenceBean bean = data.getData();
        adapter.update(bean.getList());
    }
}
