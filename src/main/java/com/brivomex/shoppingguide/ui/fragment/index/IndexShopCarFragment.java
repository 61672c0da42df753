/*
 * Shows the shopping-cart page in an embedded WebView with a title bar, refresh and reload rows
 * and a progress bar. inflateView caches the WebView and the title in static fields and marks the
 * fragment loaded. Once the fragment is visible, initViews posts a delayed message, and its
 * handler loads homeUrl. The WebViewClient keeps web links inside the view, hands other schemes to
 * an installed app, clears history on cart pages and updates cartRedirect, which the static
 * handleBackKey reads to decide whether back navigates inside the WebView.
 */
package com.brivomex.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivomex.shoppingguide.R;
import com.brivomex.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivomex.shoppingguide.util.WebLoadingHelper;
import com.brivomex.shoppingguide.util.app.AppInstallChecker;
import com.brivomex.shoppingguide.util.log.DebugLog;

import im.delight.android.webview.AdvancedWebView;

/**
 * func:购物车主页
 */
public class IndexShopCarFragment extends BaseFragment implements View.OnClickListener, AdvancedWebView.Listener {
    @Bind(R.id.linear_shop_car_top_refresh)
    LinearLayout linearShopCarTopRefresh;
    @Bind(R.id.linear_shop_car_top_load_base)
    LinearLayout linearShopCarTopReload;
    @Bind(R.id.tv_fix)
    TextView tvFix;
    @Bind(R.id.progress_shop_car)
    ProgressBar progressShopCar;
    /**
     * These are static so the static back-key handler can reach them. They point to the views of
     * the most recently inflated instance until its view is destroyed.
     */
    private static AdvancedWebView webView;
    private static TextView titleView;
    private static String homeUrl = "http://h5.m.taobao.com/mlapp/cart.html";
    /**
     * Set when a navigation targets the cart base page or when the reload row is clicked. While it
     * is true, handleBackKey does not navigate inside the WebView.
     */
    private static boolean cartRedirect = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }


    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_shop_car, container, false);
        // The title and WebView are looked up directly instead of through ButterKnife because they
        // are static fields. They are assigned before initViews runs, so its log call has a
        // WebView.
        titleView = (TextView) rootView.findViewById(R.id.tv_shop_car_top_title);
        webView = (AdvancedWebView) rootView.findViewById(R.id.webview_shop_car);
        // Setting loaded and then calling initViews starts the home load right away if the
        // fragment is already visible.
        loaded = true;
        initViews();
    }


    @Override
    protected void initViews() {
        // Clearing loaded makes this a one-shot per inflation: later calls do nothing until
        // inflateView sets the flag again. The load is posted through handler with a 100 ms delay
        // rather than run directly.
        if (visibleToUser && loaded) {
            loaded = false;
            DebugLog.log("Title",webView.getTitle()+"");
            handler.sendEmptyMessageDelayed(0, 100);
        }
    }

    @Override
    protected void initData() {
        // Dereferences the bound fields and the static webView, so both ButterKnife binding and
        // inflateView must have run first.
        linearShopCarTopRefresh.setOnClickListener(this);
        linearShopCarTopReload.setOnClickListener(this);
        webView.setListener(getActivity(), this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                String newUrl = webView.getUrl();
                // Clearing history on any of the cart page addresses makes the cart the bottom of
                // the back stack, so back presses stop there instead of returning to earlier
                // pages.
                if (newUrl.contains("http://h5.m.taobao.com/mlapp/cart.html") || newUrl.contains("h5.m.taobao.com/awp/base/cart.html") || newUrl.contains("h5.m.taobao.com/mlapp/cart.html")) {
                    webView.clearHistory();
                }
                progressShopCar.setVisibility(View.GONE);
                titleView.setText(webView.getTitle());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress bar is shown on every page start and hidden again in
                // onPageFinished.
                progressShopCar.setVisibility(View.VISIBLE);
                WebLoadingHelper.checkUrl(getActivity(), url, webView, linearShopCarTopReload, tvFix);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                boolean isOverride = true;
                // cartRedirect is recomputed on every intercepted navigation. It is true only when
                // the target contains the cart base path, and false for anything else, including
                // app schemes.
                if (url.contains("h5.m.taobao.com/awp/base/cart.html")) {
                    cartRedirect = true;
                } else {
                    cartRedirect = false;
                }
                DebugLog.log("url---->?", "" + url);
                // Web links load into this same WebView and the method returns false. Any other
                // scheme becomes an ACTION_VIEW intent that starts only if isShopAppInstalled
                // accepts its scheme, and true is returned so the WebView does not try to load it.
                // A url with an unrecognised scheme therefore goes nowhere.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    webView.loadUrl(url);
                    isOverride = false;
                } else {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    if (isShopAppInstalled(intent.getScheme())) {
                        startActivity(intent);
                    }
                }
                return isOverride;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress is on the WebView's 0 to 100 scale, which the progress bar uses
                // directly.
                progressShopCar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title is shown as soon as it arrives and set again in onPageFinished.
                titleView.setText(title);
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Drops the pending home load and stops the WebView, so no callback reaches the unbound views.
        handler.removeCallbacksAndMessages(null);
        webView.destroy();
        webView = null;
        titleView = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_shop_car_top_refresh:
                webView.reload();
                break;
            case R.id.linear_shop_car_top_load_base:
                // The flag is set before loading, so a back press right after this returns false
                // instead of stepping back. History is cleared right after the load is issued.
                cartRedirect = true;
                loadHomeUrl();
                webView.clearHistory();
                break;
            default:
                break;
        }
    }

    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // Navigates back only when all three hold: the key is back, the WebView has history, and
        // cartRedirect is false. Any other case clears cartRedirect and returns false. For
        // example, after the reload row is clicked the first back press returns false and resets
        // the flag, and a second press can step back if history exists. Needs webView to be
        // non-null, so it cannot run after onDestroyView.
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack() && !cartRedirect) {
            goBackInWebView();
            titleView.setText(webView.getTitle());
            handled = true;
        } else {
            cartRedirect = false;
        }
        return handled;
    }

    /**
     * 跳转返回
     */
    private static void goBackInWebView() {
        DebugLog.log("true---->?", "" + cartRedirect);
        // Checks canGoBack again, so the call does nothing when there is no history.
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    /**
     * These listener callbacks, registered in initData through setListener, are empty. Page events
     * are handled by the WebViewClient and WebChromeClient set there.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    /**
     * 重新加载
     */
    private void loadHomeUrl() {
        if (homeUrl != null && !"".equals(homeUrl)) {
            if (homeUrl.startsWith("http://") || homeUrl.startsWith("https://")) {
                webView.loadUrl(homeUrl);
            } else if (homeUrl.startsWith("www.") || homeUrl.startsWith("m.") || homeUrl.startsWith("h5.")) {
                homeUrl = "http://" + homeUrl;
                webView.loadUrl(homeUrl);
            } else {
                webView.loadUrl(homeUrl);
            }
        }
    }

    /**
     * 判断目标商城是否安装
     *
     * @param scheme scheme
     * @return true false
     */
    private boolean isShopAppInstalled(String scheme) {
        // Only two schemes are recognised, each mapped to one package name. The result is true
        // only when the scheme matches one of them and that package is installed; any other scheme
        // gives false.
        boolean isInstall = true;
        if (scheme.equals("tmall")) {
            if (!AppInstallChecker.isAppInstalled("com.tmall.wireless"))
                isInstall = false;
        } else if (scheme.equals("taobao")) {
            if (!AppInstallChecker.isAppInstalled("com.taobao.taobao"))
                isInstall = false;
        } else {
            isInstall = false;
        }
        return isInstall;
    }

    /**
     * Bound to the looper of the thread that constructs the fragment. Message 0, posted by
     * initViews, loads the home page, and message 1 is ignored. onDestroyView removes any message
     * still pending.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    loadHomeUrl();
                    break;
                case 1:
                    break;
            }
        }
    };
}
