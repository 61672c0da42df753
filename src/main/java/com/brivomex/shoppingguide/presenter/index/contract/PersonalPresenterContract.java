/*
 * Personal page actions; the two open methods take numeric item codes that PersonalPresenter maps
 * to array indexes.
 */
package com.brivomex.shoppingguide.presenter.index.contract;

public interface PersonalPresenterContract {
    void loadPersonalData();

    void openTradeItem(int code);

    void openPersonalItem(int code);

    void clearCache();

    void share();

    void checkUpdate();
}
