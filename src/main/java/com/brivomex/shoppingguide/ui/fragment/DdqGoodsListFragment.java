/*
 * Shows a vertical, pull-to-refresh list of goods for the page type passed as typeTag, and leaves
 * all loading to a GoodsListPresenter, which reaches the views through the LinearListViews
 * accessors. initListeners must create the presenter before initData runs initViews, because both
 * use it. initViews starts the first load once the fragment is visible and laid out, and a
 * pull-down calls onRefresh for another load. Several accessors return views held statically by
 * DdqActivity, so every instance shares those views.
 */
package com.brivomex.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.brivomex.shoppingguide.R;
import com.brivomex.shoppingguide.presenter.list.contract.GoodsListPresenterContract;
import com.brivomex.shoppingguide.presenter.list.GoodsListPresenter;
import com.brivomex.shoppingguide.ui.activity.DdqActivity;
import com.brivomex.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivomex.shoppingguide.ui.fragment.views.LinearListViews;
import com.brivomex.shoppingguide.ui.widget.BetterRecyclerView;
import com.brivomex.shoppingguide.util.SpaceItemDecoration;
import com.brivomex.shoppingguide.util.log.DebugLog;

/**
 * 商品列表界面（下拉刷新）
 */
public class DdqGoodsListFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, LinearListViews {
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    /**
     * Created in initData. On later calls, initViews reads its last visible position when the list
     * already has an adapter.
     */
    private LinearLayoutManager layoutManager;
    private GoodsListPresenterContract presenter;
    /**
     * Static, so one value is shared by every instance of this fragment. onResume() sets it to 0 and onPause()
     * sets it to 1, each after its superclass call.
     */
    public static int pausedFlag = 0;  // 0 --> 页面获取焦点  1 --> 页面失去焦点

    /**
     * Read from the typeTag argument in inflateView and returned by getPageType; it stays 0 when
     * the argument is absent.
     */
    private int goodsType = 0;
    private int pageNumber = 0;

    /**
     * Puts typeTag into the arguments Bundle so that inflateView can read it back, even after the
     * system recreates the fragment.
     */
    public static DdqGoodsListFragment newInstance(int typeTag) {
        Bundle args = new Bundle();
        args.putInt("typeTag", typeTag);
        DdqGoodsListFragment fragment = new DdqGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        Bundle args = getArguments();
        // getArguments() must be non-null here, which holds for fragments built with newInstance.
        // A Bundle without typeTag yields 0.
        goodsType = args.getInt("typeTag", 0);
    }

    @Override
    protected void initViews() {
        DebugLog.debug("isVisible-->" + visibleToUser);
        // Does nothing until the fragment is visible and initData has set loaded, so an earlier
        // call, or one made while hidden, starts no load.
        if (visibleToUser && loaded) {
            presenter.setCurrentPosition(1);
            // A null adapter means the list was never built, so it is created and the first load
            // is requested with code 70004. Otherwise the fragment is being shown again, and the
            // position set to 1 above is replaced by the last visible item.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.initList();
                    presenter.loadData(70004);
                }
            } else {
                presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager); // 设置布局管理器
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(SpaceItemDecoration.TYPE_LINEAR, 8)); // 设置Item分割线
        // Must come before initViews, whose guard checks loaded; without it the first load would
        // be skipped.
        loaded = true;
        initViews();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initListeners() {
        // Builds the presenter with this fragment as its view. Every presenter call in this class
        // depends on this having run first.
        presenter = new GoodsListPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getPageType() {
        return goodsType;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getContentLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        // Returns DdqActivity's static float button rather than a view of this fragment. Through
        // LinearListViews, callers receive it as the empty layout.
        return DdqActivity.getFloatBtn();
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return DdqActivity.getFloatNumLayout();
    }

    @Override
    public TextView getEmptyText() {
        return DdqActivity.getCurrentNumText();
    }

    @Override
    public TextView getErrorText() {
        return DdqActivity.getTotalNumText();
    }

    @Override
    public LinearLayout getNetErrorLayout() {
        return DdqActivity.getFloatLayout();
    }

    @Override
    public LinearLayout getProgressLayout() {
        return linearErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);  // ButterKnif.bind
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getBackTopLayout() {
        return linearLoading;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // A pull-down asks for a load with code 70001, not the 70004 used for the first load in
        // initViews.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, and afterwards the view fields are null until onCreateView binds them
        // again, so their accessors return null in between.
        ButterKnife.unbind(this);  // 解除ButterKnife.bind
    }

    @Override
    public void onResume() {
        super.onResume();
        pausedFlag = 0;
        DebugLog.debug("onFragment--->onResume" + pausedFlag);
    }

    @Override
    public void onPause() {
        super.onPause();
        pausedFlag = 1;
        DebugLog.debug("onFragment--->onPause" + pausedFlag);
    }

}
