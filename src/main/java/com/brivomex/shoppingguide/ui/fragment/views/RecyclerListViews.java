/*
 * Gathers what a list screen with a floating button exposes: host activity, a plain RecyclerView
 * with GridLayoutManager, swipe layout, state views, progress layout and root view, plus one
 * action to reload.
 */
package com.brivomex.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RecyclerListViews
{
	Activity getHostActivity();

	public RecyclerView getRecyclerView();

	public SwipeToLoadLayout getSwipeToLoadLayout();

	public RelativeLayout getRelativeFloatBtn();

	public LinearLayout getLoadingLayout();

	public TextView getEmptyText();

	public TextView getErrorText();

	public LinearLayout getNetErrorLayout();

	public View getRootView();

	public LinearLayout getProgressLayout();

	/**
	 * The only member that is an action rather than an accessor; each implementer decides what it
	 * reloads.
	 */
	public void refresh();

	public GridLayoutManager getGridLayoutManager();
}
