/*
 * Adds spacing around list items; space is given in dp and multiplied by the screen density to get
 * pixels. TYPE_LINEAR gives a single column, and any other type is laid out as two columns.
 */
package com.brivomex.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表间距：10001、10003、10006 为两列网格，10010 为线性列表；space 以 dp 计
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public static final int TYPE_LINEAR = 10010;
    private final int type;
    private final int space;

    public SpaceItemDecoration(int type, int space) {
        this.type = type;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int px = (int) (space * view.getResources().getDisplayMetrics().density);
        if (type == TYPE_LINEAR) {
            // Linear: left, right and bottom get px for every item, and only the first item also
            // gets px on top.
            outRect.set(px, position == 0 ? px : 0, px, px);
        } else {
            boolean left = position % 2 == 0;
            // Even positions sit in the left column. With px 8 they get left 8 and right 4, while
            // the right column gets left 4 and right 8, so the gap between columns also totals 8.
            // Positions 0 and 1 get top 8, and every item gets bottom 8.
            outRect.set(left ? px : px / 2, position < 2 ? px : 0, left ? px / 2 : px, px);
        }
    }
}
