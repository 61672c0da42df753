/*
 * Builds a two-page tabbed screen: a tab strip is inflated into the bound tab frame, one
 * NineNineListFragment for each of the first two names in the nine_nine_tab_name array becomes a
 * ViewPager page, and a CustomTabLayout is set up with the pager. inflateView also looks up a
 * floating button group and stores its parts in static fields, which the static getters expose
 * without needing an instance. Each inflation overwrites the statics, so they hold the views of
 * the most recently inflated instance.
 */
package com.brivomex.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivomex.shoppingguide.R;
import com.brivomex.shoppingguide.adapter.BaseFragmentAdapter;
import com.brivomex.shoppingguide.ui.fragment.NineNineListFragment;
import com.brivomex.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivomex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.brivomex.shoppingguide.ui.widget.tablayout.TabTitleItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener
{

	@Bind(R.id.tab)
	FrameLayout       tab;
	@Bind(R.id.view_cut_line)
	View              viewCutLine;
	@Bind(R.id.linear_tab)
	LinearLayout      linearTab;
	@Bind(R.id.viewpager)
	ViewPager         viewpager;
	/**
	 * Shared by all instances; set in inflateView from the newest layout and nulled in
	 * onDestroyView.
	 */
	private static LinearLayout   floatNumLayout;
	private static LinearLayout   floatToTopLayout;
	private static RelativeLayout floatBtn;
	/**
	 * The static getters return null until some instance has inflated its layout, and again once
	 * its view is destroyed.
	 */
	public static RelativeLayout getFloatBtn()
	{
		return floatBtn;
	}
	public static TextView getCurrentNumText()
	{
		return currentNumText;
	}

	public static TextView getTotalNumText()
	{
		return totalNumText;
	}

	public static LinearLayout getFloatToTopLayout()
	{
		return floatToTopLayout;
	}

	public static LinearLayout getFloatNumLayout()
	{
		return floatNumLayout;
	}

	/**
	 * The two counter texts of the floating button, set and cleared together with the other
	 * statics.
	 */
	private static TextView currentNumText;
	private static TextView totalNumText;
	private CustomTabLayout          tabLayout;
	private List<TabTitleItem>       tabItems  = new ArrayList<>();
	/**
	 * Pages handed to the adapter; page i is built from tabNames[i].
	 */
	private List<BaseFragment>       fragments = new ArrayList<BaseFragment>();
	private BaseFragmentAdapter      adapter;
	private String[]                 tabNames;

	/**
	 * The tag travels in the arguments bundle under the key "tag", which the framework restores
	 * into a re-created instance.
	 */
	public static IndexNineNineFragment newInstance(String tag)
	{
		Bundle bundle = new Bundle();
		bundle.putString("tag", tag);
		IndexNineNineFragment fragment = new IndexNineNineFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected void initViews()
	{

	}

	@Override
	protected void initData()
	{
		// attachToRoot is false and addView attaches the strip explicitly, so the lookup on the
		// next line can find the tab layout inside tab.
		tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine, tab, false));
		// Searches only inside the tab frame; the cast needs layout_indicator_tab_nine to hold a
		// CustomTabLayout with this id.
		tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
		tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
		// Needs at least two names in the array, or the indexing throws
		// ArrayIndexOutOfBoundsException.
		fragments.add(NineNineListFragment.newInstance(tabNames[0]));
		fragments.add(NineNineListFragment.newInstance(tabNames[1]));

		// The child fragment manager scopes the page fragments to this fragment rather than to the
		// activity.
		adapter = new BaseFragmentAdapter(getChildFragmentManager(), activity);
		List<String> titles = Arrays.asList(tabNames);
		adapter.setData(titles, fragments);
		viewpager.setAdapter(adapter);
		// One TabTitleItem per title in array order, so tab i carries the title of page i.
		for (String title : titles)
		{
			TabTitleItem item = new TabTitleItem();
			item.setTitle(title);
			tabItems.add(item);
		}
		// Runs after the pager has its adapter and tabItems is complete.
		tabLayout.setupWithViewPager(viewpager, tabItems);
		// A limit of 2 keeps up to two pages on each side alive, so with two pages neither list is
		// torn down when switching tabs.
		viewpager.setOffscreenPageLimit(2);
	}
	@Override
	public void initListeners()
	{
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
		rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
		// ButterKnife cannot bind static fields, so these are found directly; each is null if the
		// layout lacks its id.
		currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
		totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
		floatNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
		floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
		floatBtn = (RelativeLayout)rootView.findViewById(R.id.relative_float_btn);
	}

	// Releases the bound views and the static float views
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		ButterKnife.unbind(this);
		// ButterKnife.unbind clears only instance fields, so the statics are dropped here to
		// release the destroyed views.
		currentNumText = null;
		totalNumText = null;
		floatNumLayout = null;
		floatToTopLayout = null;
		floatBtn = null;
	}

	@Override
	public void onClick(View view)
	{
	}
}
