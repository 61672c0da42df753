/*
 * 9.9 list: requests the goods for the tab named by getTitle(), sorted by the checked order radio
 * button; everything else is inherited.
 */
package com.brivomex.shoppingguide.presenter.list;

import android.net.Uri;

import com.brivomex.shoppingguide.presenter.BaseListPresenter;
import com.brivomex.shoppingguide.presenter.list.contract.NineNineListPresenterContract;
import com.brivomex.shoppingguide.ui.fragment.views.RadioListViews;

/**
 * 9.9 列表：getTitle() 标签的商品，按选中的排序
 */
public class NineNineListPresenter extends BaseListPresenter implements NineNineListPresenterContract {
    private final RadioListViews views;

    public NineNineListPresenter(RadioListViews views) {
        super(views.getRecyclerView(), views.getSwipeToLoadLayout(), views.getBackTopLayout(), views.getProgressLayout(),
                views.getContentLayout(), views.getEmptyText(), views.getErrorText(), views.getNetErrorLayout());
        this.views = views;
    }

    @Override
    protected String goodsPath() {
        // The title is URL-encoded, so spaces and non-ASCII characters survive in the query; for
        // example, a space becomes %20, and checking the fourth button gives sort=3.
        return "goods?tab=" + Uri.encode(views.getTitle()) + "&sort=" + orderOf(views.getOrderRadioGroup());
    }
}
