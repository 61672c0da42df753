/*
 * Hosts a list layout with two header links that each open DdqActivity from the host activity, one
 * with TYPE_YESTERDAY and one with TYPE_TOMORROW. BaseFragment drives creation: inflateView fills
 * rootView, the fields are bound, then initListeners attaches the click handlers and initData
 * builds a LinearLayoutManager. onDestroyView unbinds the fields.
 */
package com.brivomex.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivomex.shoppingguide.R;
import com.brivomex.shoppingguide.ui.activity.DdqActivity;
import com.brivomex.shoppingguide.ui.fragment.base.BaseFragment;

public class IndexDdqFragment extends BaseFragment
{
	@Bind(R.id.linear_title_ddq_to_ytd)
	LinearLayout      linearTitleDdqToYtd;
	@Bind(R.id.linear_title_ddq_to_tmr)
	LinearLayout      linearTitleDdqToTmr;
	@Bind(R.id.swipe_target)
	RecyclerView      swipeTarget;
	@Bind(R.id.swipeToLoadLayout)
	SwipeToLoadLayout swipeToLoadLayout;
	private LinearLayoutManager layoutManager;


	/**
	 * Returns true unless the key is the back key.
	 */
	public static boolean handleBackKey(int keyCode, KeyEvent event)
	{
		return keyCode != KeyEvent.KEYCODE_BACK;
	}

	public IndexDdqFragment()
	{
	}

	@Override
	protected void initViews()
	{

	}

	@Override
	protected void initData()
	{
		// This uses the activity, which the base class assigns before it calls initData.
		layoutManager = new LinearLayoutManager(activity);
	}

	@Override
	public void initListeners()
	{
		// Runs after binding, so both header layouts are non-null here; each handler reads the
		// activity field at click time.
		linearTitleDdqToYtd.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				DdqActivity.start(activity, DdqActivity.TYPE_YESTERDAY);
			}
		});
		linearTitleDdqToTmr.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				DdqActivity.start(activity, DdqActivity.TYPE_TOMORROW);
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// super.onCreateView returns rootView, so this bind targets the same view tree the base
		// class has already bound.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The layout must contain all four bound ids with matching types, or binding throws.
		rootView = inflater.inflate(R.layout.fragment_index_ddq_td, container, false);
	}

	// Releases the bound views
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

}
