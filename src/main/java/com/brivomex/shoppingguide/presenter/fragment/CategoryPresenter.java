/*
 * Category list on the today page: the request asks for the goods of the category given by
 * getTitle(), sorted by the checked radio button, and any change of selection reloads the list.
 */
package com.brivomex.shoppingguide.presenter.fragment;

import android.widget.RadioGroup;

import com.brivomex.shoppingguide.presenter.BaseListPresenter;
import com.brivomex.shoppingguide.presenter.fragment.contract.CategoryPresenterContract;
import com.brivomex.shoppingguide.ui.fragment.views.RadioFooterListViews;

/**
 * 今日页分类：getTitle() 的分类 id 的商品，按选中的排序
 */
public class CategoryPresenter extends BaseListPresenter implements CategoryPresenterContract {
    private final RadioFooterListViews views;

    public CategoryPresenter(RadioFooterListViews views) {
        // The views' getters fill the base constructor's slots in order, so getFooterLayout()
        // becomes the first-load layout and getBackTopLayout() the error layout.
        super(views.getRecyclerView(), views.getSwipeToLoadLayout(), views.getFooterLayout(), views.getBackTopLayout(),
                views.getContentLayout(), views.getEmptyText(), views.getErrorText(), views.getNetErrorLayout());
        this.views = views;
    }

    @Override
    protected String goodsPath() {
        // Example: getTitle() returning 8 with the second button checked gives goods?cid=8&sort=1;
        // the title is appended without URL encoding.
        return "goods?cid=" + views.getTitle() + "&sort=" + orderOf(views.getRadioGroup());
    }

    @Override
    public void initEvents() {
        views.getRadioGroup().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 70002 takes the first-load path and shows the loading layout.
                loadData(70002);
            }
        });
    }

    @Override
    public void updateCurrentPosition(int position) {
        setCurrentPosition(position);
    }
}
