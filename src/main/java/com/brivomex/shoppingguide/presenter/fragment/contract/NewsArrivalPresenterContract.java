/*
 * Operations of the new-arrivals presenter, implemented by NewsArrivalPresenter mainly through
 * inherited list methods.
 */
package com.brivomex.shoppingguide.presenter.fragment.contract;

public interface NewsArrivalPresenterContract {
    void initList();

    void loadData(int code);

    void updateCurrentPosition(int position);
}
