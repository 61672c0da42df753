/*
 * Reports whether a package is installed by asking the package manager of a context held in a
 * static field.
 */
package com.brivomex.shoppingguide.util.app;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 判断应用是否安装，上下文由 ShoppingGuideApplication 提供
 */
public class AppInstallChecker {
    private static Context context;

    /**
     * Must run before isAppInstalled; until then context is null and the lookup throws.
     */
    public static void init(Context appContext) {
        context = appContext;
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
