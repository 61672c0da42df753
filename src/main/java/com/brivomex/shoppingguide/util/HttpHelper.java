/*
 * Fetches a JSON object from the goods server without blocking the UI thread. get joins the
 * server_url string resource with the path. On a new thread it reads the whole response and parses
 * it. It then posts exactly one of onSuccess or onFailure to the main looper, so callbacks may
 * touch views.
 */
package com.brivomex.shoppingguide.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brivomex.shoppingguide.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 向商品服务器发起 GET 请求：在后台线程请求，在主线程回调
 */
public class HttpHelper {
    public interface Callback {
        void onSuccess(JSONObject json);

        void onFailure(Exception e);
    }

    public static String url(Context context, String path) {
        return context.getString(R.string.server_url) + path;
    }

    public static void get(Context context, String path, final Callback callback) {
        final String url = url(context, path);
        // Bound to the main looper whatever thread calls get, so both callbacks run on the UI
        // thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONObject json = new JSONObject(read(url));
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(json);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        }).start();
    }

    private static String read(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // 5000 ms for connecting, and again 5000 ms for each read.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The body is decoded as UTF-8 whatever charset the server declares.
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
