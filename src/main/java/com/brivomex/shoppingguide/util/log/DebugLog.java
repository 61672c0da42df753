/*
 * Thin wrappers over android.util.Log: debug writes at debug level, with the caller's tag or the
 * fixed app tag, and log writes at info level.
 */
package com.brivomex.shoppingguide.util.log;

import android.util.Log;

/**
 * 调试日志，写入 android.util.Log
 */
public class DebugLog {
    private static final String TAG = "ShoppingGuide";

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
