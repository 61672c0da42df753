/*
 * List presenter operations, all met by public methods that NineNineListPresenter inherits from
 * BaseListPresenter.
 */
package com.brivomex.shoppingguide.presenter.list.contract;

public interface NineNineListPresenterContract {
    void initList();

    void loadData(int code);

    void setCurrentPosition(int position);
}
