/*
 * Runs one creation sequence for all subclass fragments: onCreateView has the subclass fill
 * rootView in inflateView, records the host activity, binds annotated fields with ButterKnife,
 * then calls initListeners and initData. Visibility hints go to onVisible, which runs initViews,
 * or to onInvisible, and the result is kept in visibleToUser.
 */
package com.brivomex.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment
{
	public final String   className = getClass().getName();
	protected Activity activity;
	protected View rootView;

	/**
	 * Must assign rootView, since binding and the return value of onCreateView both use it.
	 */
	protected abstract void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
	protected abstract void initViews();
	protected abstract void initData();
	public abstract void initListeners();

	protected boolean loaded;
	protected boolean visibleToUser;

	// Inflates the layout, binds the views, then sets up listeners and data
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		this.inflateView(inflater, container, savedInstanceState);
		// Assigned before initListeners and initData so both can use activity.
		activity = this.getActivity();
		ButterKnife.bind(this, rootView);
		initListeners();
		initData();
		return rootView;
	}

	protected void onVisible()
	{
		initViews();
	}

	protected void onInvisible()
	{

	}

	// Dispatches to onVisible or onInvisible when the visibility state changes
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		// Reads the stored hint back from the superclass and runs one of the two branches on every
		// call, even when the value has not changed.
		if (this.getUserVisibleHint())
		{
			visibleToUser = true;
			onVisible();
		} else {
			visibleToUser = false;
			onInvisible();
		}
	}
}
