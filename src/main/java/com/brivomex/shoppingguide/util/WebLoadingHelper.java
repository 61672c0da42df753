/*
 * Shows or hides the back-to-cart bar depending on whether a web page is the cart.
 */
package com.brivomex.shoppingguide.util;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 购物车网页加载辅助
 */
public class WebLoadingHelper {
    private static final String[] CART_URLS = {"http://h5.m.taobao.com/mlapp/cart.html",
            "h5.m.taobao.com/awp/base/cart.html", "h5.m.taobao.com/mlapp/cart.html"};

    /**
     * 购物车页面隐藏“返回购物车”栏，其他页面显示
     */
    public static void checkUrl(Activity activity, String url, WebView webView, LinearLayout loadBaseLayout, TextView tvFix) {
        int visibility = View.VISIBLE;
        // A substring match against any of the three cart addresses hides both views, and any
        // other URL shows them; url must not be null.
        for (String cartUrl : CART_URLS) {
            if (url.contains(cartUrl)) {
                visibility = View.GONE;
            }
        }
        loadBaseLayout.setVisibility(visibility);
        tvFix.setVisibility(visibility);
    }
}
