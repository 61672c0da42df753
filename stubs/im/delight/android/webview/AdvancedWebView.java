/*
 * Stand-in for the AdvancedWebView library (not served by a registry): a plain WebView that keeps
 * the activity and the listener that a(Activity, a_2) hands it.
 */
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {
    protected Activity activity;
    protected a_2 listener;

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(Activity activity, a_2 listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public interface a_2 {
        void a(String url, Bitmap favicon);

        void a(int code, String title, String url);

        void a(String url, String suggestedFilename, String mimeType, long contentLength,
               String contentDisposition, String userAgent);

        void b(String url);

        void c(String url);
    }
}
