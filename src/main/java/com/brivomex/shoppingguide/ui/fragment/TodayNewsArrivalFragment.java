/*
 * Shows new arrivals in a two-column grid with pull-to-refresh, and acts as the view side of a
 * NewsArrivalPresenter through the RecyclerListViews getters. initListeners creates the presenter,
 * onCreateView binds the views, and initData configures the grid, marks the fragment loaded and
 * calls initViews, which loads only if the fragment is also visible. Several getters return views
 * reached through static accessors on IndexTodayNewsFragment. refresh hands work off to that
 * class, while onRefresh goes to the presenter.
 */
package com.brivomex.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivomex.shoppingguide.R;
import com.brivomex.shoppingguide.presenter.fragment.NewsArrivalPresenter;
import com.brivomex.shoppingguide.presenter.fragment.contract.NewsArrivalPresenterContract;
import com.brivomex.shoppingguide.ui.fragment.views.RecyclerListViews;
import com.brivomex.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivomex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.brivomex.shoppingguide.util.SpaceItemDecoration;

public class TodayNewsArrivalFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener,
        OnRefreshListener, RecyclerListViews {

    /**
     * These fields are bound in onCreateView and nulled in onDestroyView, so they are null outside
     * that window.
     */
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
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
    private GridLayoutManager layoutManager;
    /**
     * Stays null until initListeners runs, and initViews relies on it being set.
     */
    private NewsArrivalPresenterContract presenter;

    //创建新的Fragment对象并把参数tag绑定到Fragment上
    public static TodayNewsArrivalFragment newInstance (String tag) {
        // Stores the tag in the arguments under the key "tag".
        TodayNewsArrivalFragment fragment = new TodayNewsArrivalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    //加载数据
    @Override
    protected void initViews () {
        // 对用户可见且界面已初始化时加载数据
        if (visibleToUser && loaded) {
            // The position is reset to 1 before the branch below may replace it.
            presenter.updateCurrentPosition(1);
            // The first load builds the list and requests 60003. Unlike the category fragment, no
            // separate event setup step is called.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.initList();
                presenter.loadData(60003);
            } else {
                // This replaces the reset value with the last visible item, for example 5 when
                // items 0 to 5 show, or -1 when nothing is laid out.
                presenter.updateCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }

    }

    @Override
    protected void initData () {
        recyclerNewsArrival.setHasFixedSize(true);
        // Two columns per row.
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));
        // loaded must be true before initViews, whose guard checks it together with visibility.
        loaded = true;
        initViews();
        // The refresh listener is attached after initViews, so refresh gestures reach onRefresh
        // only once initData has finished.
        mSwipeToLoadLayout.setOnRefreshListener(this);

    }

    @Override
    public void initListeners () {
        // This must precede initViews, which calls the presenter directly.
        presenter = new NewsArrivalPresenter(this);
    }

    @Override
    public Activity getHostActivity () {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView () {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout () {
        return mSwipeToLoadLayout;
    }

    /**
     * These slots come from static accessors on IndexTodayNewsFragment, not from this fragment's
     * own layout.
     */
    @Override
    public RelativeLayout getRelativeFloatBtn () {
        return IndexTodayNewsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLoadingLayout () {
        return IndexTodayNewsFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getEmptyText () {
        return IndexTodayNewsFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getErrorText () {
        return IndexTodayNewsFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getNetErrorLayout () {
        return IndexTodayNewsFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View getRootView () {
        return IndexTodayNewsFragment.getViewCutLine();
    }

    /**
     * The progress slot is given linearErrorReload, bound from linear_error_reload.
     */
    @Override
    public LinearLayout getProgressLayout () {
        return linearErrorReload;
    }

    @Override
    public void refresh () {
        // Delegates to the static loadData on IndexTodayNewsFragment instead of this fragment's
        // presenter.
        IndexTodayNewsFragment.loadData();
    }


    @Override
    public GridLayoutManager getGridLayoutManager () {
        return layoutManager;
    }


    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // Binding follows super because super returns the view the ids are searched in.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected (int position) {

    }

    @Override
    public void onPageScrollStateChanged (int state) {

    }

    @Override
    public void onRefresh () {
        // Pull-to-refresh sends the same 60003 value as the first load.
        presenter.loadData(60003);
    }

    @Override
    protected void inflateView (LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        // The layout is inflated without attaching, since the framework adds the fragment's view
        // itself.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
        // Unbinding nulls every bound field once the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick (AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onResume () {
        super.onResume();
    }

    @Override
    public void onPause () {
        super.onPause();
    }
}
