/*
 * Looks up, by id, each view that TodayCategoryFragment needs from a given source and stores it in
 * the fragment's package-visible fields, then clears those fields again on unbind. Each field
 * takes two calls: findRequiredView fetches the view by id, and castView converts it to the
 * field's declared type. The quoted text names the field in the error ButterKnife raises if the id
 * is missing or the type does not match. bind must run before the fragment touches any of these
 * fields, and unbind leaves every one of them null.
 */
package com.brivomex.shoppingguide.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivomex.shoppingguide.R;
import com.brivomex.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * The type bound lets the same binder fill these fields on TodayCategoryFragment or any subclass
 * of it.
 */
public class TodayCategoryFragment$$ViewBinder<T extends TodayCategoryFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind (ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each value only matters between its find and
        // its cast.
        View view;
        // The grid list is looked up under swipe_target, the id the SwipeToLoadLayout library
        // expects on its scrolling child, not under an id named after the field.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout,
                "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout,
                "field 'mSwipeToLoadLayout'");
        // The radio group and each of its four radio buttons are bound separately, so the fragment
        // can reach the group as a whole or any single button directly.
        view = finder.findRequiredView(source, R.id.rgp_goods_list_order_by,
                "field 'rgpGoodsListOrderBy'");
        target.rgpGoodsListOrderBy = finder.castView(view, R.id.rgp_goods_list_order_by,
                "field 'rgpGoodsListOrderBy'");
        view = finder.findRequiredView(source, R.id.rbt_order_by_average,
                "field 'rbt_order_by_average'");
        target.rbt_order_by_average = finder.castView(view, R.id.rbt_order_by_average,
                "field 'rbt_order_by_average'");
        view = finder.findRequiredView(source, R.id.rbt_order_by_latest,
                "field 'rbt_order_by_latest'");
        target.rbt_order_by_latest = finder.castView(view, R.id.rbt_order_by_latest,
                "field 'rbt_order_by_latest'");
        view = finder.findRequiredView(source, R.id.rbt_order_by_sell,
                "field 'rbt_order_by_sell'");
        target.rbt_order_by_sell = finder.castView(view, R.id.rbt_order_by_sell,
                "field 'rbt_order_by_sell'");
        view = finder.findRequiredView(source, R.id.rbt_order_by_price,
                "field 'rbt_order_by_price'");
        target.rbt_order_by_price = finder.castView(view, R.id.rbt_order_by_price,
                "field 'rbt_order_by_price'");
        view = finder.findRequiredView(source, R.id.linear_order, "field 'linearOrder'");
        target.linearOrder = finder.castView(view, R.id.linear_order, "field 'linearOrder'");
        view = finder.findRequiredView(source, R.id.image_error_reminder,
                "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder,
                "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.tv_error_reminder,
                "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder,
                "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.btn_error_reload,
                "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.btn_error_reload,
                "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.linear_error_reload,
                "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.linear_error_reload,
                "field 'linearErrorReload'");
        // This is the last lookup; a missing id or wrong type anywhere above throws at that point,
        // and every field after it stays unset.
        view = finder.findRequiredView(source, R.id.linear_loading,
                "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.linear_loading,
                "field 'linearLoading'");
    }

    @Override
    public void unbind (T target) {
        // Nulls the same thirteen fields that bind fills, so the fragment keeps no view references
        // after its hierarchy is torn down; any code that runs afterwards must expect null.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.rgpGoodsListOrderBy = null;
        target.rbt_order_by_average = null;
        target.rbt_order_by_latest = null;
        target.rbt_order_by_sell = null;
        target.rbt_order_by_price = null;
        target.linearOrder = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
    }
}
