/*
 * Backs the personal page: it sums the app's internal and external cache directories and shows
 * that size with the installed version name, opens trade and personal pages by mapping numeric
 * item codes onto string-array entries, clears the caches, shares a download link, and compares
 * the server's version code with the installed one. Clearing the cache ends by recomputing the
 * displayed size.
 */
package com.brivomex.shoppingguide.presenter.index;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.brivomex.shoppingguide.R;
import com.brivomex.shoppingguide.presenter.index.contract.PersonalPresenterContract;
import com.brivomex.shoppingguide.ui.fragment.views.ItemViews;
import com.brivomex.shoppingguide.util.HttpHelper;

import org.json.JSONObject;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 个人中心：缓存、版本、淘宝交易页面、服务器上的个人页面、分享与检查更新
 */
public class PersonalPresenter implements PersonalPresenterContract {
    /**
     * Units for formatSize, each 1024 times the one before; sizes beyond GB stay in GB.
     */
    private static final String[] UNITS = {"B", "KB", "MB", "GB"};
    private final ItemViews views;

    public PersonalPresenter(ItemViews views) {
        this.views = views;
    }

    @Override
    public void loadPersonalData() {
        long size = 0;
        for (File dir : cacheDirs()) {
            size += sizeOf(dir);
        }
        views.getTitleText().setText(formatSize(size));
        views.getSubtitleText().setText(packageInfo().versionName);
    }

    private static String formatSize(long size) {
        double value = size;
        int unit = 0;
        // Example: 500 bytes print as 500B, 1536 bytes divide once to 1.5KB, and 5,000,000 bytes
        // divide twice to about 4.77 and print as 4.8MB.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new DecimalFormat("0.#").format(value) + UNITS[unit];
    }

    private File[] cacheDirs() {
        Activity activity = views.getActivity();
        // getExternalCacheDir can return null when external storage is unavailable; sizeOf and
        // deleteContents both treat null as nothing to count or delete.
        return new File[]{activity.getCacheDir(), activity.getExternalCacheDir()};
    }

    /**
     * Recursive total: a missing file counts 0, a file counts its length, and a directory counts
     * the sum of its children.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * Deletes depth first, so each directory is emptied before its own delete; the directory
     * passed in is kept and only its contents are removed.
     */
    private static void deleteContents(File dir) {
        if (dir != null && dir.isDirectory()) {
            for (File child : dir.listFiles()) {
                deleteContents(child);
                child.delete();
            }
        }
    }

    private PackageInfo packageInfo() {
        Activity activity = views.getActivity();
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Wraps the checked lookup failure in an unchecked exception, so callers need no try
            // block.
            throw new IllegalStateException(e);
        }
    }

    private void open(String url) {
        views.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * 30001 购物车、30002 订单、30003 物流、30004 售后
     */
    @Override
    public void openTradeItem(int code) {
        String[] urls = views.getActivity().getResources().getStringArray(R.array.trade_urls);
        // Example: code 30003 maps to index 2 of trade_urls; a code below 30001 or beyond the
        // array's end throws ArrayIndexOutOfBoundsException.
        open(urls[code - 30001]);
    }

    /**
     * 20005 足迹、20006 意见反馈、20007 客服、20008 关于我们
     */
    @Override
    public void openPersonalItem(int code) {
        String[] pages = views.getActivity().getResources().getStringArray(R.array.personal_pages);
        // Example: 20006 picks index 1 of personal_pages, which is passed through HttpHelper.url
        // before opening.
        open(HttpHelper.url(views.getActivity(), pages[code - 20005]));
    }

    @Override
    public void clearCache() {
        for (File dir : cacheDirs()) {
            deleteContents(dir);
        }
        // Recomputes, so the displayed size reflects what the deletion actually removed.
        loadPersonalData();
    }

    @Override
    public void share() {
        Activity activity = views.getActivity();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text, activity.getString(R.string.app_name),
                HttpHelper.url(activity, "pages/download.html")));
        // A chooser lets the user pick the target app each time.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.personal_share)));
    }

    /**
     * 服务器上的版本号高于已安装版本时提供下载，否则提示已是最新版本
     */
    @Override
    public void checkUpdate() {
        final Activity activity = views.getActivity();
        HttpHelper.get(activity, "version", new HttpHelper.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                final String url = json.optString("url");
                // optInt gives 0 when version_code is absent, so a missing field never offers an
                // update and shows the newest-version toast instead.
                if (json.optInt("version_code") > packageInfo().versionCode) {
                    new AlertDialog.Builder(activity)
                            .setTitle(activity.getString(R.string.update_title, json.optString("version_name")))
                            .setMessage(url)
                            .setPositiveButton(R.string.update_download, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    open(url);
                                }
                            })
                            .setNegativeButton(android.R.string.cancel, null)
                            .show();
                } else {
                    Toast.makeText(activity, R.string.update_newest, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
