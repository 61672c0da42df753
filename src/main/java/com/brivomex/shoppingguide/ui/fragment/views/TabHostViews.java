/*
 * Gathers what a tabbed host screen exposes: a header with text and image, the host activity and
 * fragment, a HackyViewPager with its CustomTabLayout, a grid view, a bottom layout, a top image,
 * a DragFloatView and a cut-line indicator view.
 */
package com.brivomex.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivomex.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivomex.shoppingguide.ui.widget.DragFloatView;
import com.brivomex.shoppingguide.ui.widget.HackyViewPager;
import com.brivomex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface TabHostViews
{

	public LinearLayout getHeaderLayout();

	public TextView getTextView();

	public ImageView getImageView();

	public Activity getHostActivity();

	/**
	 * Returns the implementing screen as a BaseFragment, so callers can reach its lifecycle and
	 * child fragment manager.
	 */
	public BaseFragment getFragment();

	public HackyViewPager getViewPager();

	public CustomTabLayout getTabLayout();

	public GridView getGridView();

	public LinearLayout getBottomLayout();

	public ImageView getTopImageView();

	public DragFloatView getDragFloatView();

	public View getCutLineIndicator();
}
