/*
 * Shows one fixed layout whose views ButterKnife binds into the annotated fields; the only runtime
 * work is setting the progress bar once the view is built. BaseFragment.onCreateView drives
 * creation by calling inflateView to fill rootView and then initData, and onDestroyView unbinds
 * the fields again.
 */
package com.brivomex.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivomex.shoppingguide.R;
import com.brivomex.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivomex.shoppingguide.ui.widget.AvaterCircleImageView;

public class IndexBroadcastFragment extends BaseFragment
{
	@Bind(R.id.view_cut_line)
	View                 viewCutLine;
	@Bind(R.id.image_bac)
	ImageView            imageBac;
	@Bind(R.id.tv_bac)
	TextView             tvBac;
	@Bind(R.id.item_free_next_week_recycler_goods_pic)
	ImageView            itemFreeNextWeekRecyclerGoodsPic;
	@Bind(R.id.linear_free_next_week_to_taobao_detail)
	LinearLayout         linearFreeNextWeekToTaobaoDetail;
	@Bind(R.id.item_free_next_week_recycler_goods_name)
	TextView             itemFreeNextWeekRecyclerGoodsName;
	@Bind(R.id.item_free_next_week_recycler_goods_vote_rank)
	TextView             itemFreeNextWeekRecyclerGoodsVoteRank;
	@Bind(R.id.tv_item_ddq_origin_price)
	TextView             tvItemDdqOriginPrice;
	@Bind(R.id.bar_ProgressBar)
	ProgressBar          barProgressBar;
	@Bind(R.id.setting_img_user_avater)
	AvaterCircleImageView settingImgUserAvater;
	/**
	 * Returns true unless the key is the back key.
	 */
	public static boolean handleBackKey(int keyCode, KeyEvent event)
	{
		return keyCode != KeyEvent.KEYCODE_BACK;
	}

	public IndexBroadcastFragment()
	{
	}

	@Override
	protected void initViews()
	{

	}

	@Override
	protected void initData()
	{
		// new Handler() uses the looper of the calling thread, which is the main thread during
		// onCreateView, so the posted work runs there after the current creation pass.
		Handler handler = new Handler();
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				// A fixed value; on a bar whose max is 100, this fills 48 of 100 steps.
				barProgressBar.setProgress(48);
			}
		});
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
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		rootView = inflater.inflate(R.layout.fragment_index_broadcast, container, false);
	}

	// Releases the bound views
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

}
