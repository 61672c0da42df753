/*
 * Shows a two-column, pull-to-refresh grid of goods for one category, and leaves all loading to a
 * NineNineListPresenter, which reaches the views through the RadioListViews accessors. The
 * category comes from the categoryTag argument and is returned by getTitle, and the sort
 * RadioGroup is exposed too. initListeners must create the presenter before initData runs
 * initViews, which starts the first load once the fragment is visible and its grid is set up. A
 * pull-down calls onRefresh for another load, and several accessors return views held statically
 * by IndexNineNineFragment, so every instance shares them.
 */
package com.brivomex.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.brivomex.shoppingguide.R;
import com.brivomex.shoppingguide.presenter.list.contract.NineNineListPresenterContract;
import com.brivomex.shoppingguide.presenter.list.NineNineListPresenter;
import com.brivomex.shoppingguide.ui.fragment.views.RadioListViews;
import com.brivomex.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivomex.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.brivomex.shoppingguide.ui.widget.BetterRecyclerView;
import com.brivomex.shoppingguide.util.SpaceItemDecoration;

/**
 * 9.9商品列表（下拉刷新）
 */
public class NineNineListFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, RadioListViews {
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
    @Bind(R.id.rbt_order_by_average)
    RadioButton rbtOrderByAverage;
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbtOrderByLatest;
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbtOrderBySell;
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbtOrderByPrice;
    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;
    @Bind(R.id.linear_order)
    LinearLayout linearOrder;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    /**
     * Created in initData with two columns. On later calls, initViews reads its last visible
     * position.
     */
    private GridLayoutManager gridLayoutManager;
    private NineNineListPresenterContract presenter;

    /**
     * Starts as the empty string and is reassigned only with a non-empty tag, so getTitle never
     * returns null.
     */
    private String category = "";

    public static NineNineListFragment newInstance(String category) {
        Bundle args = new Bundle();
        args.putString("categoryTag", category);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        Bundle args = getArguments();
        // A missing or empty tag leaves category as "". getArguments() itself must be non-null,
        // which newInstance ensures.
        String tag = args.getString("categoryTag");
        if (!TextUtils.isEmpty(tag))
            category = tag;
    }

    @Override
    protected void initViews() {
        // Does nothing unless the fragment is visible and initData has set loaded.
        if (visibleToUser && loaded) {
            presenter.setCurrentPosition(1);
            // A null adapter marks the first display, so the list is created and loaded with code
            // 70002. Otherwise the grid already holds data, and the position set to 1 above is
            // replaced by the last visible item.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.initList();
                    presenter.loadData(70002);
                }
            } else {
                presenter.setCurrentPosition(gridLayoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initData() {
        recyclerGoodsList.setHasFixedSize(true);
        // With two columns, findLastVisibleItemPosition counts items, not rows. For example, rows
        // 0 to 2 fully shown end at item 5, since 3 rows times 2 items make 6 items, indexed 0 to
        // 5.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager); // 设置布局管理器
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8)); // 设置Item分割线
        // Must come before initViews, whose guard checks loaded.
        loaded = true;
        initViews();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initListeners() {
        // Builds the presenter with this fragment as its view. Every presenter call in this class
        // depends on this having run first.
        presenter = new NineNineListPresenter(this);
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
    public String getTitle() {
        return category;
    }

    @Override
    public RadioGroup getOrderRadioGroup() {
        return rgpGoodsListOrderBy;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    public RelativeLayout getContentLayout() {
        // This accessor and the loading, empty-text, error-text and net-error accessors below
        // return views held statically by IndexNineNineFragment. Their getter names there differ
        // from the roles under which RadioListViews hands them out.
        return IndexNineNineFragment.getFloatBtn();
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return IndexNineNineFragment.getFloatNumLayout();
    }

    @Override
    public TextView getEmptyText() {
        return IndexNineNineFragment.getCurrentNumText();
    }

    @Override
    public TextView getErrorText() {
        return IndexNineNineFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getNetErrorLayout() {
        return IndexNineNineFragment.getFloatToTopLayout();
    }

    @Override
    public LinearLayout getProgressLayout() {
        return linearErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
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
        // Uses the same refresh code, 70001, as DdqGoodsListFragment; only the code of the first
        // load differs, 70002 here.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the view fields are null until onCreateView binds them again.
        ButterKnife.unbind(this);  // 解除ButterKnife.bind
    }

}
