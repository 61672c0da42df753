/*
 * New-arrivals list: it requests goods with sort 1, has no first-load layout, and routes retries
 * through the views' refresh instead of reloading directly.
 */
package com.brivomex.shoppingguide.presenter.fragment;

import com.brivomex.shoppingguide.presenter.BaseListPresenter;
import com.brivomex.shoppingguide.presenter.fragment.contract.NewsArrivalPresenterContract;
import com.brivomex.shoppingguide.ui.fragment.views.RecyclerListViews;

/**
 * 今日上新：最新商品
 */
public class NewsArrivalPresenter extends BaseListPresenter implements NewsArrivalPresenterContract {
    private final RecyclerListViews views;

    public NewsArrivalPresenter(RecyclerListViews views) {
        // With null as the loading layout, the base class skips that layout, so only the swipe
        // spinner marks loading.
        super(views.getRecyclerView(), views.getSwipeToLoadLayout(), null, views.getProgressLayout(),
                views.getRelativeFloatBtn(), views.getEmptyText(), views.getErrorText(), views.getNetErrorLayout());
        this.views = views;
    }

    @Override
    protected String goodsPath() {
        return "goods?sort=1";
    }

    @Override
    protected void retry() {
        // Overrides the base retry, which would repeat loadData with the last code.
        views.refresh();
    }

    @Override
    public void updateCurrentPosition(int position) {
        setCurrentPosition(position);
    }
}
