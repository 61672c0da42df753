/*
 * Gathers what a vertically laid out list screen exposes: host activity, a BetterRecyclerView with
 * a LinearLayoutManager, the swipe layout, views for content, empty, loading, error and
 * network-error states, a back-to-top layout and a retry button.
 */
package com.brivomex.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivomex.shoppingguide.ui.widget.BetterRecyclerView;

public interface LinearListViews
{
	/**
	 * Unlike getActivity, Fragment does not supply this, so each implementer must define it.
	 */
	Activity getHostActivity();

	public BetterRecyclerView getRecyclerView();

	/**
	 * An int page type stands where the grid variants return a String title.
	 */
	public int getPageType();

	public SwipeToLoadLayout getSwipeToLoadLayout();

	public LinearLayoutManager getLinearLayoutManager();

	public RelativeLayout getContentLayout();

	public RelativeLayout getEmptyLayout();

	public LinearLayout getLoadingLayout();

	public TextView getEmptyText();

	public TextView getErrorText();

	public LinearLayout getNetErrorLayout();

	public LinearLayout getProgressLayout();

	public LinearLayout getBackTopLayout();

	public Button getRetryButton();
}
