/*
 * Looks up, by id, the six views that TodayNewsArrivalFragment uses from a source, stores them in
 * its fields, and clears them on unbind. Each view is fetched with findRequiredView, which fails
 * with the quoted field name if the id is absent, and is then cast to the field's type by
 * castView.
 */
package com.brivomex.shoppingguide.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivomex.shoppingguide.R;

public class TodayNewsArrivalFragment$$ViewBinder<T extends TodayNewsArrivalFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind (ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The list takes the swipe_target id that SwipeToLoadLayout looks for on its scrolling
        // child.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerNewsArrival'");
        target.recyclerNewsArrival = finder.castView(view, R.id.swipe_target, "field 'recyclerNewsArrival'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout,
                "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout,
                "field 'mSwipeToLoadLayout'");
        // Any of these remaining lookups that fails throws, and the fields after it stay unset.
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
    }

    @Override
    public void unbind (T target) {
        // Nulls all six fields that bind fills, so the fragment keeps no view references after
        // teardown.
        target.recyclerNewsArrival = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
