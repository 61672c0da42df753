/*
 * Gathers in one type what a grid list screen exposes: its host activity, a BetterRecyclerView
 * with its GridLayoutManager, a SwipeToLoadLayout, a title, and the views for loading, empty,
 * error and network-error states with a retry button.
 */
package com.brivomex.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivomex.shoppingguide.ui.widget.BetterRecyclerView;

public interface GridListViews
{
    /**
     * Same name and erasure as Fragment.getActivity, whose FragmentActivity return type satisfies
     * it covariantly.
     */
    Activity getActivity();

    BetterRecyclerView getRecyclerView();

    public String getTitle();

    public SwipeToLoadLayout getSwipeToLoadLayout();

    public GridLayoutManager getGridLayoutManager();

    public RelativeLayout getContentLayout();

    public LinearLayout getLoadingLayout();

    public TextView getEmptyText();

    public TextView getErrorText();

    public LinearLayout getNetErrorLayout();

    public LinearLayout getProgressLayout();

    public Button getRetryButton();

}
