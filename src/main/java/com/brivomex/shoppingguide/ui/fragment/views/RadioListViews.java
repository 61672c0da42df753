/*
 * Gathers what a grid list screen with an ordering radio group exposes: host activity,
 * BetterRecyclerView with GridLayoutManager, swipe layout, title, the loading, empty, error and
 * network-error state views, a back-to-top layout and a retry button.
 */
package com.brivomex.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivomex.shoppingguide.ui.widget.BetterRecyclerView;

public interface RadioListViews
{
	Activity getHostActivity();

	public BetterRecyclerView getRecyclerView();

	public String getTitle();

	/**
	 * The radio group whose checked option sets the list order.
	 */
	public RadioGroup getOrderRadioGroup();

	public SwipeToLoadLayout getSwipeToLoadLayout();

	public GridLayoutManager getGridLayoutManager();

	public RelativeLayout getContentLayout();

	public LinearLayout getLoadingLayout();

	public TextView getEmptyText();

	public TextView getErrorText();

	public LinearLayout getNetErrorLayout();

	public LinearLayout getProgressLayout();

	public LinearLayout getBackTopLayout();

	public Button getRetryButton();

}
