/*
 * Gathers what a grid list screen with a radio group and a footer exposes: host activity,
 * BetterRecyclerView with GridLayoutManager, swipe layout, title, state views for loading, empty,
 * error and network error, a back-to-top layout, a retry button and the root view.
 */
package com.brivomex.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivomex.shoppingguide.ui.widget.BetterRecyclerView;

public interface RadioFooterListViews
{
	Activity getHostActivity();

	public BetterRecyclerView getRecyclerView();

	public String getTitle();

	public SwipeToLoadLayout getSwipeToLoadLayout();

	public GridLayoutManager getGridLayoutManager();

	public RelativeLayout getContentLayout();

	public LinearLayout getLoadingLayout();

	public TextView getEmptyText();

	public TextView getErrorText();

	public LinearLayout getNetErrorLayout();

	/**
	 * Unlike RadioListViews, the group here has no ordering in its name; the declared type is the
	 * same.
	 */
	public RadioGroup getRadioGroup();

	public LinearLayout getProgressLayout();

	public LinearLayout getBackTopLayout();

	/**
	 * Only this variant exposes a footer layout alongside the list.
	 */
	public LinearLayout getFooterLayout();

	public Button getRetryButton();

	public View getRootView();

}
