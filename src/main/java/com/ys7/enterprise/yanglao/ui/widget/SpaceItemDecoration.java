package com.ys7.enterprise.yanglao.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间隔：每个 item 上下各留 spaceVertical/2，左右各留 spaceHorizontal/2
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spaceVertical;
    private final int spaceHorizontal;

    public SpaceItemDecoration(int spanCount, int spaceVertical, int spaceHorizontal) {
        this.spanCount = spanCount;
        this.spaceVertical = spaceVertical;
        this.spaceHorizontal = spaceHorizontal;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = spaceHorizontal / 2;
        outRect.right = spaceHorizontal / 2;
        outRect.top = position < spanCount ? 0 : spaceVertical / 2;
        outRect.bottom = spaceVertical / 2;
    }
}
