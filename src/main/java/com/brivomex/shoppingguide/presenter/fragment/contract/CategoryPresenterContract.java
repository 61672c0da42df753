/*
 * Operations of a category list presenter; CategoryPresenter implements them, mostly through
 * inherited list methods.
 */
package com.brivomex.shoppingguide.presenter.fragment.contract;

public interface CategoryPresenterContract {
    void initList();

    void initEvents();

    void loadData(int code);

    void updateCurrentPosition(int position);
}
