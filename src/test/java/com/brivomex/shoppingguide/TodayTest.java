/*
 * Robolectric tests that drive IndexActivity and GoodsSearchActivity against a local HTTP server
 * that Waits.startServer opens on port 8080. Each test that needs data starts the server itself
 * and stores it in the server field, so stopServer can release the port before the next test binds
 * it again. Data arrives through background requests, so the tests call Waits.until, which runs
 * the main looper until a view shows the loaded state. Two tests start the server late on purpose,
 * so the app first runs without a backend.
 */
package com.brivomex.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivomex.shoppingguide.ui.activity.GoodsSearchActivity;
import com.brivomex.shoppingguide.ui.activity.IndexActivity;
import com.brivomex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TodayTest {
    /**
     * Set only by tests that start a server, so it stays null when a test never starts one.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            // A delay of 0 stops at once without waiting for open exchanges, which frees port 8080
            // for the next test.
            server.stop(0);
        }
    }

    @Test
    public void tabsDeployGridBackAndFloatAd() throws Exception {
        server = Waits.startServer();
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        final ViewPager viewPager = activity.findViewById(R.id.viewpager);
        // The pager gets its adapter only after the category request completes, so the counts
        // below cannot be read until then.
        Waits.until(() -> viewPager.getAdapter() != null);
        assertEquals(6, viewPager.getAdapter().getCount());
        assertEquals("女装", viewPager.getAdapter().getPageTitle(1));
        assertEquals(activity.getString(R.string.search_hint),
                ((TextView) activity.findViewById(R.id.tv_title_today_hot_search_desc)).getText().toString());

        LinearLayout pop = activity.findViewById(R.id.layout_today_pop);
        activity.findViewById(R.id.linear_today_deploy).performClick();
        assertTrue(pop.isShown());
        GridView grid = activity.findViewById(R.id.grid_today_deploy_pop);
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals("美食", grid.getAdapter().getItem(3));
        // Position 3 is clicked; the test expects the pager to move to page 3 as well, so grid
        // positions must map one to one onto pager pages.
        grid.performItemClick(null, 3, 3);
        // Runs the main looper for a second so that work posted by the click has finished before
        // the page and popup are checked.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(3, viewPager.getCurrentItem());
        assertEquals(View.GONE, pop.getVisibility());

        // Reopens the popup so the next back press has something to close: that press must hide
        // the popup and leave the activity running.
        activity.findViewById(R.id.linear_today_deploy).performClick();
        StartTest.pressBack(activity);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, pop.getVisibility());
        assertFalse(activity.isFinishing());

        final View ad = activity.findViewById(R.id.drag_float_view_index_ad);
        // The float ad becomes visible only after the ad request succeeds, so the test waits for
        // it before clicking.
        Waits.until(() -> ad.getVisibility() == View.VISIBLE);
        ad.performClick();
        // Robolectric records the started intent instead of opening anything, so the link the ad
        // opens can be read from it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://127.0.0.1:8080/pages/about.html", intent.getDataString());

        // With no popup open, this back press must finish the activity.
        StartTest.pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreachableServerShowsReload() throws Exception {
        // No server runs yet, so the index requests fail and the error layout with the reload
        // button should appear.
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        final View error = activity.findViewById(R.id.linear_error_reload);
        Waits.until(() -> error.getVisibility() == View.VISIBLE);
        // When loading fails, the float ad must stay hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.drag_float_view_index_ad).getVisibility());
        // Started only after the error state, so the reload button's click is the first request
        // that can succeed.
        server = Waits.startServer();
        error.findViewById(R.id.btn_error_reload).performClick();
        final ViewPager viewPager = activity.findViewById(R.id.viewpager);
        Waits.until(() -> viewPager.getAdapter() != null);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void searchListsMatches() throws Exception {
        IndexActivity index = Robolectric.setupActivity(IndexActivity.class);
        index.findViewById(R.id.linear_title_today_search).performClick();
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(GoodsSearchActivity.class.getName(), intent.getComponent().getClassName());

        server = Waits.startServer();
        GoodsSearchActivity activity = Robolectric.buildActivity(GoodsSearchActivity.class, intent).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recycler_search_goods);
        final TextView result = activity.findViewById(R.id.tv_search_result);
        // An empty keyword must show a toast and must not show the result text.
        activity.findViewById(R.id.btn_search).performClick();
        assertEquals(activity.getString(R.string.search_keyword_empty), ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, result.getVisibility());

        ((EditText) activity.findViewById(R.id.edit_search_keyword)).setText("茶");
        // Needs the server: the list must fill with exactly one matching item.
        activity.findViewById(R.id.btn_search).performClick();
        Waits.until(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.edit_search_keyword)).setText("火箭");
        activity.findViewById(R.id.btn_search).performClick();
        // Waits on the result text rather than on the list, which stays at 0 items after this
        // search.
        Waits.until(() -> result.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.search_no_match), result.getText().toString());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void closingTheIndexReleasesTodayViews() {
        // Runs without a server; only the lifecycle matters here.
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        assertNotNull(IndexTodayNewsFragment.getRelativeFloatBtn());
        controller.pause().stop().destroy();
        // After destroy the fragment's static float button reference must be cleared, so no view
        // outlives the activity.
        assertNull(IndexTodayNewsFragment.getRelativeFloatBtn());
    }
}
