/*
 * Stand-in for the AdvancedWebView library (not served by a registry): a plain WebView that keeps
 * the activity and the listener that setListener(Activity, Listener) hands it.
 */
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {
    protected Activity activity;
    protected Listener listener;

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
               String contentDisposition, String userAgent);

        void onPageFinished(String url);

        void onExternalPageRequest(String url);
    }
}
