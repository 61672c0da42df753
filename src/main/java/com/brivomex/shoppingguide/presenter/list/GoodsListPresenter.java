/*
 * Goods list filtered by type: the request path carries getPageType(), and all loading and display
 * come from BaseListPresenter.
 */
package com.brivomex.shoppingguide.presenter.list;

import com.brivomex.shoppingguide.presenter.BaseListPresenter;
import com.brivomex.shoppingguide.presenter.list.contract.GoodsListPresenterContract;
import com.brivomex.shoppingguide.ui.fragment.views.LinearListViews;

/**
 * 咚咚抢列表：getPageType() 类型的商品
 */
public class GoodsListPresenter extends BaseListPresenter implements GoodsListPresenterContract {
    private final LinearListViews views;

    public GoodsListPresenter(LinearListViews views) {
        // The getters fill the base constructor's slots in order, making getBackTopLayout() the
        // first-load layout.
        super(views.getRecyclerView(), views.getSwipeToLoadLayout(), views.getBackTopLayout(), views.getProgressLayout(),
                views.getEmptyLayout(), views.getEmptyText(), views.getErrorText(), views.getNetErrorLayout());
        this.views = views;
    }

    @Override
    protected String goodsPath() {
        // Example: a page type of 2 requests goods?type=2.
        return "goods?type=" + views.getPageType();
    }
}
