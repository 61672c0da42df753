/*
 * Builds a horizontal strip of text tabs from a list of titles and keeps it in step with a
 * ViewPager. setupWithViewPager clears the strip and adds one tab per item; a tab's click sets the
 * pager's page. It then registers a page listener that calls selectTab and selects the pager's
 * current page at once. selectTab marks only the matching tab selected, which drives the tab_text
 * colour states, and scrolls that tab to the centre.
 */
package com.brivomex.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivomex.shoppingguide.R;

import java.util.List;

/**
 * 与 ViewPager 联动的横向标签栏：每个 TabTitleItem 一个标签，点按切换页面，翻页时选中对应标签
 */
public class CustomTabLayout extends HorizontalScrollView {
    /**
     * Sole child of the scroll view; a tab's index in it equals its pager page index.
     */
    private final LinearLayout tabStrip;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(final ViewPager viewPager, List<TabTitleItem> items) {
        tabStrip.removeAllViews();
        int padding = getResources().getDimensionPixelSize(R.dimen.tab_padding);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(items.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextColor(getResources().getColorStateList(R.color.tab_text, null));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        // getChildAt returns null for a position outside the strip, as with an empty item list;
        // then only the selection flags change.
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // Puts the tab's centre at the view's centre: with tab left 300, tab width 100 and
            // view width 400 the target is 300 - 150 = 150. The scroll view clamps the negative
            // targets of the leading tabs.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }
}
