/*
 * Shows the goods of one category in a two-column grid with pull-to-refresh, and acts as the view
 * side of a CategoryPresenter. newInstance stores the category id under "cid", inflateView reads
 * it into categoryId, and getTitle passes it to the presenter. initListeners creates the
 * presenter, onCreateView binds the annotated views, and initData sets up the grid, sets loaded
 * and calls initViews, which starts loading only when the fragment is also visible. The presenter
 * reaches the list, swipe layout, radio group and several layouts through the RadioFooterListViews
 * getters, some of which return views from IndexTodayNewsFragment rather than from this layout.
 */
package com.brivomex.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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
import com.brivomex.shoppingguide.presenter.fragment.CategoryPresenter;
import com.brivomex.shoppingguide.presenter.fragment.contract.CategoryPresenterContract;
import com.brivomex.shoppingguide.ui.fragment.views.RadioFooterListViews;
import com.brivomex.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivomex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.brivomex.shoppingguide.ui.widget.BetterRecyclerView;
import com.brivomex.shoppingguide.util.SpaceItemDecoration;

public class TodayCategoryFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, RadioFooterListViews {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and nulled by unbind in
     * onDestroyView, so they are null outside that window.
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;
    @Bind(R.id.rbt_order_by_average)
    RadioButton rbt_order_by_average;
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbt_order_by_latest;
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbt_order_by_sell;
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbt_order_by_price;

    @Bind(R.id.linear_order)
    LinearLayout linearOrder;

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
    IndexTodayNewsFragment todayNewsFragment = new IndexTodayNewsFragment();
    /**
     * Created in initData; initViews reads it only in the branch where an adapter already exists,
     * which means initData has run by then.
     */
    private GridLayoutManager gridLayoutManager;
    private CategoryPresenterContract presenter;
    /**
     * Starts empty and is replaced in inflateView only by a non-empty "cid" argument, so getTitle
     * never returns null.
     */
    private String categoryId = "";

    /**
     * 创建新的Fragment对象并把参数tag绑定到Fragment上.
     *
     * @param tag id
     * @return Fragment
     */
    public static TodayCategoryFragment newInstance (String title, String tag) {
        // Only the tag is written to the arguments, under the key "cid" that inflateView reads
        // back.
        TodayCategoryFragment fragment = new TodayCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cid", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 加载数据.
     */
    @Override
    protected void initViews () {
        // 对用户可见且界面已初始化时加载数据
        if (visibleToUser && loaded) {
            // The presenter's position is reset to 1 on every load attempt, before the branch
            // below decides whether to change it.
            presenter.updateCurrentPosition(1);
            // With no adapter yet, this is the first load: the presenter builds the list, wires
            // its events and then loads with 70002. Later visits keep the existing adapter and
            // send no request.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initList();
                presenter.initEvents();
                presenter.loadData(70002);
            } else {
                // This replaces the reset value with the last visible item, for example 7 when
                // items 0 to 7 are on screen, or RecyclerView.NO_POSITION (-1) when none are.
                presenter.updateCurrentPosition(gridLayoutManager.findLastVisibleItemPosition());
            }
        }
    }

    /**
     * 初始化列表
     */
    @Override
    protected void initData () {
        // Fixed size tells RecyclerView that changes to the items do not resize the list view
        // itself, so it can skip relayout of its parent.
        recyclerGoodsList.setHasFixedSize(true);
        // Items are laid out in two columns.
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003, 8));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // loaded must be set before initViews, or its guard would skip the first load; if the
        // fragment is not visible yet, that call does nothing.
        loaded = true;
        initViews();
    }

    /**
     * 创建Presenter
     */
    @Override
    public void initListeners () {
        // This must run before initViews, which calls the presenter without a null check.
        presenter = new CategoryPresenter(this);
    }

    @Override
    public Activity getHostActivity () {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView () {
        return recyclerGoodsList;
    }

    @Override
    public String getTitle () {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout () {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager () {
        return gridLayoutManager;
    }

    /**
     * The content, loading, empty, error, network-error and root-view slots are all filled through
     * static accessors on IndexTodayNewsFragment, so they point at views of that class rather than
     * this fragment's layout.
     */
    @Override
    public RelativeLayout getContentLayout () {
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
    public RadioGroup getRadioGroup () {
        return rgpGoodsListOrderBy;
    }

    /**
     * The progress slot is given linearOrder, the container bound from linear_order.
     */
    @Override
    public LinearLayout getProgressLayout () {
        return linearOrder;
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // Binding must come after super, which returns the view whose ids the fields are looked up
        // in.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick (int position) {

    }

    /**
     * The back-to-top, footer and retry slots are given linear_error_reload, linear_loading and
     * btn_error_reload, in that order.
     */
    @Override
    public LinearLayout getBackTopLayout () {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFooterLayout () {
        return linearLoading;
    }

    @Override
    public Button getRetryButton () {
        return btnErrorReload;
    }

    @Override
    public View getRootView () {
        return IndexTodayNewsFragment.getViewCutLine();
    }

    @Override
    public void onActivityCreated (Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onRefresh () {
        // Pull-to-refresh asks the presenter for data with 70001, a different value from the 70002
        // used on the first load.
        presenter.loadData(70001);
    }

    @Override
    protected void inflateView (LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        // The layout is not attached to the container, because the fragment framework adds the
        // returned view itself.
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);

        // Reads back the "cid" value written by newInstance.
        Bundle bundle = this.getArguments();
        String cid = bundle.getString("cid");
        if (!TextUtils.isEmpty(cid)) {
            categoryId = cid;
        }
        Log.e("tabName------------>>>", "cid" + categoryId);
    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
        // Unbinding after super nulls every bound field, so the fragment holds no views once its
        // view is gone.
        ButterKnife.unbind(this);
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
