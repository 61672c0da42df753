/*
 * Tests the cart page, index page 4, which hosts a WebView. It checks that the cart loads after a
 * short delay and that page titles and the refresh button reach the view. It checks that the
 * back-to-cart bar hides only on the cart and that back presses go through web history before
 * closing. It also covers app scheme links and checks that closing the index cancels the delayed
 * load.
 */
package com.brivomex.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.brivomex.shoppingguide.ui.activity.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ShopCarTest {
    private static final String CART = "http://h5.m.taobao.com/mlapp/cart.html";

    @Test
    public void cartPageLoadsNavigatesAndGoesBack() {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        View page = GoodsListTest.indexPage(activity, 4);
        WebView webView = page.findViewById(R.id.webview_shop_car);
        ShadowWebView shadow = shadowOf(webView);
        // Nothing is loaded at first; the cart URL appears only after the main looper moves 100 ms
        // forward.
        assertNull(shadow.getLastLoadedUrl());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(CART, shadow.getLastLoadedUrl());

        // The chrome client copies a received title into the top bar, and the refresh button must
        // reload exactly once.
        shadow.getWebChromeClient().onReceivedTitle(webView, "购物车页");
        assertEquals("购物车页", ((TextView) page.findViewById(R.id.tv_shop_car_top_title)).getText().toString());
        page.findViewById(R.id.linear_shop_car_top_refresh).performClick();
        assertEquals(1, shadow.getReloadInvocations());

        WebViewClient client = shadow.getWebViewClient();
        View backToCart = page.findViewById(R.id.linear_shop_car_top_load_base);
        // Starting the cart page must hide the bar and tv_fix; starting any other page must show
        // them again.
        client.onPageStarted(webView, CART, null);
        assertEquals(View.GONE, backToCart.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_fix).getVisibility());
        String item = "https://h5.m.taobao.com/awp/core/detail.htm?id=1";
        // For an ordinary https link the client returns false yet still loads the URL, so the
        // shadow records the item address.
        assertFalse(client.shouldOverrideUrlLoading(webView, item));
        assertEquals(item, shadow.getLastLoadedUrl());
        client.onPageStarted(webView, item, null);
        assertEquals(View.VISIBLE, backToCart.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_fix).getVisibility());

        // With history available, back must step the WebView back once and leave the activity
        // open.
        shadow.setCanGoBack(true);
        StartTest.pressBack(activity);
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // Back to cart reloads the cart and clears history; the next back then finishes the
        // activity without a second goBack, even though the shadow still reports canGoBack.
        backToCart.performClick();
        assertEquals(CART, shadow.getLastLoadedUrl());
        assertTrue(shadow.wasClearHistoryCalled());
        StartTest.pressBack(activity);
        assertEquals(1, shadow.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appLinksOpenOnlyInstalledShops() {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        View page = GoodsListTest.indexPage(activity, 4);
        WebView webView = page.findViewById(R.id.webview_shop_car);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // An app scheme link is consumed (true) but starts nothing while its app is missing; once
        // the package is installed, the same link starts an intent carrying that URL.
        assertTrue(client.shouldOverrideUrlLoading(webView, "taobao://item.taobao.com/item.htm?id=1"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        shadowOf(activity.getPackageManager()).installPackage(taobao);
        assertTrue(client.shouldOverrideUrlLoading(webView, "taobao://item.taobao.com/item.htm?id=1"));
        assertEquals("taobao://item.taobao.com/item.htm?id=1", shadowOf(activity).getNextStartedActivity().getDataString());
        // Links for other schemes whose apps are not installed are consumed without starting
        // anything.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tmall://page.tm/cart"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://dl/business"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void closingTheIndexDropsThePendingCartLoad() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        View page = GoodsListTest.indexPage(controller.get(), 4);
        ShadowWebView shadow = shadowOf((WebView) page.findViewById(R.id.webview_shop_car));
        // Destroying the activity inside the 100 ms means the delayed cart load never runs, and
        // the WebView must be destroyed.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNull(shadow.getLastLoadedUrl());
        assertTrue(shadow.wasDestroyCalled());
    }
}
