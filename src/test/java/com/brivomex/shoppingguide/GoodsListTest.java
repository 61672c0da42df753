/*
 * Drives the goods lists under Robolectric against a local HTTP server started by Waits. Helpers
 * switch a ViewPager to a page, idle the main looper so the fragment's view exists, then wait for
 * a list to hold items. The tests check item counts, first titles, sorting, pull to refresh,
 * spacing offsets, the floating count button and the Ddq screen's empty, error and retry states.
 * Each started server is kept in the server field so the @After hook can stop it.
 */
package com.brivomex.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivomex.shoppingguide.adapter.BaseFragmentAdapter;
import com.brivomex.shoppingguide.ui.activity.DdqActivity;
import com.brivomex.shoppingguide.ui.activity.IndexActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {
    private HttpServer server;

    /**
     * stop(0) ends the server with no grace period; tests that never start one leave the field
     * null.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The page of a ViewPager inside the given root. */
    static View page(View root, int viewPagerId, int position) {
        ViewPager viewPager = root.findViewById(viewPagerId);
        // Jumps to the page without animation, then idles so the adapter attaches the fragment and
        // its view is no longer null; the jump also changes the pager's current page.
        viewPager.setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
        return ((BaseFragmentAdapter) viewPager.getAdapter()).getItem(position).getView();
    }

    static RecyclerView loadedList(View page) {
        final RecyclerView list = page.findViewById(R.id.swipe_target);
        // Waits for an adapter, at least one item and at least one laid-out child, because callers
        // read child 0.
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    static String firstTitle(RecyclerView list) {
        // Title of the first laid-out child, which is the first item only while the list sits at
        // the top.
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_goods_title)).getText().toString();
    }

    static View indexPage(IndexActivity activity, int position) {
        return page(activity.getWindow().getDecorView(), R.id.viewpager_index, position);
    }

    @Test
    public void todayListsLoadSortAndRefresh() throws Exception {
        server = Waits.startServer();
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        final View today = indexPage(activity, 0);
        // The nested pager's adapter may not exist yet, so it is awaited before any of its pages
        // are read.
        Waits.until(() -> ((ViewPager) today.findViewById(R.id.viewpager)).getAdapter() != null);

        RecyclerView newest = loadedList(page(today, R.id.viewpager, 0));
        assertEquals(20, newest.getAdapter().getItemCount());
        assertEquals("抱枕", firstTitle(newest));

        View women = page(today, R.id.viewpager, 1);
        RecyclerView list = loadedList(women);
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("连衣裙", firstTitle(list));
        // Sorting by price reloads the list, and the first title must change from 连衣裙 to 卫衣.
        women.findViewById(R.id.rbt_order_by_price).performClick();
        Waits.until(() -> firstTitle(list).equals("卫衣"));

        final SwipeToLoadLayout swipe = women.findViewById(R.id.swipeToLoadLayout);
        // A pull gesture at one timestamp: down at y 50, move to y 400, then up; the 350 pixel
        // drag must start a refresh.
        long time = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 50, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, 400, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 400, 0));
        assertTrue(swipe.isRefreshing());
        Waits.until(() -> !swipe.isRefreshing());
        // The count is still 8 after the refresh, so refreshing must replace the items rather than
        // append to them.
        assertEquals(8, list.getAdapter().getItemCount());
    }

    @Test
    public void floatButtonCountsAndGoesToTop() throws Exception {
        server = Waits.startServer();
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        View nine = indexPage(activity, 1);
        RecyclerView list = loadedList(page(nine, R.id.viewpager, 1));
        RecyclerView.LayoutManager grid = list.getLayoutManager();
        // The offsets imply px 8: child 0 (left column) gets 8 left and 4 right, child 1 (right
        // column) gets 4 left, the first row gets 8 on top and child 2 gets none.
        assertEquals(8, grid.getLeftDecorationWidth(list.getChildAt(0)));
        assertEquals(4, grid.getRightDecorationWidth(list.getChildAt(0)));
        assertEquals(4, grid.getLeftDecorationWidth(list.getChildAt(1)));
        assertEquals(8, grid.getTopDecorationHeight(list.getChildAt(1)));
        assertEquals(0, grid.getTopDecorationHeight(list.getChildAt(2)));
        View floatBtn = nine.findViewById(R.id.relative_float_btn);
        assertEquals(View.GONE, floatBtn.getVisibility());

        // Scrolling to item 15 must show the button with total 16 and a current count equal to the
        // last visible position plus one.
        list.scrollToPosition(15);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, floatBtn.getVisibility());
        assertEquals("16", ((TextView) nine.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        assertEquals(String.valueOf(((android.support.v7.widget.LinearLayoutManager) list.getLayoutManager())
                .findLastVisibleItemPosition() + 1), ((TextView) nine.findViewById(R.id.tv_float_btn_num_current)).getText().toString());

        // Going to the top must scroll back to the first item and hide the button again.
        nine.findViewById(R.id.linear_float_btn_to_top).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((android.support.v7.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(View.GONE, floatBtn.getVisibility());
    }

    @Test
    public void noGoodsShowsAMessage() throws Exception {
        server = Waits.startServer();
        // Launched with a plain intent while the server runs, DdqActivity gets no goods: it must
        // toast goods_empty and keep the error panel hidden, so an empty result is not treated as
        // a network error.
        DdqActivity activity = Robolectric.setupActivity(DdqActivity.class);
        Waits.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.goods_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.linear_error_reload).getVisibility());
    }

    @Test
    public void ddqRowOpensItsTypeAndRetriesAfterFailure() throws Exception {
        // No server runs yet, so the first request from DdqActivity fails.
        IndexActivity index = Robolectric.setupActivity(IndexActivity.class);
        // The row on index page 2 must start DdqActivity; that same intent then builds the
        // activity, so any extras it carries reach it.
        indexPage(index, 2).findViewById(R.id.linear_title_ddq_to_tmr).performClick();
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(DdqActivity.class.getName(), intent.getComponent().getClassName());

        DdqActivity activity = Robolectric.buildActivity(DdqActivity.class, intent).setup().get();
        final View error = activity.findViewById(R.id.linear_error_reload);
        // Failure must show the error panel with net_error and hide the loading panel.
        Waits.until(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.net_error),
                ((TextView) error.findViewById(R.id.tv_error_reminder)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.linear_loading).getVisibility());

        server = Waits.startServer();
        // With the server now up, the reload click must show the loading panel at once, before any
        // response arrives.
        error.findViewById(R.id.btn_error_reload).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_loading).getVisibility());
        RecyclerView list = loadedList(activity.getWindow().getDecorView());
        assertEquals(7, list.getAdapter().getItemCount());
        // The Ddq list uses linear spacing: only the first item has top spacing, and items have
        // right spacing 8.
        assertEquals(8, list.getLayoutManager().getTopDecorationHeight(list.getChildAt(0)));
        assertEquals(0, list.getLayoutManager().getTopDecorationHeight(list.getChildAt(1)));
        assertEquals(8, list.getLayoutManager().getRightDecorationWidth(list.getChildAt(1)));
        assertEquals(View.GONE, error.getVisibility());
        // isShown is false once the loading panel or any of its ancestors is hidden.
        assertFalse(activity.findViewById(R.id.linear_loading).isShown());
    }
}
