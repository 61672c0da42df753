/*
 * Hands the Application instance to AppInstallChecker once, as the process starts and before any
 * activity is created.
 */
package com.brivomex.shoppingguide;

import android.app.Application;

import com.brivomex.shoppingguide.util.app.AppInstallChecker;

/**
 * 应用入口：为静态工具类提供应用上下文
 */
public class ShoppingGuideApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppInstallChecker.init(this);
    }
}
