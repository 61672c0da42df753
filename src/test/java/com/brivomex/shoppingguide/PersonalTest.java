/*
 * Checks the personal page, index page 5: its cache size and version text, the intents its rows
 * start, clearing the cache, and the update check against the local server. open clicks a row and
 * returns the next activity Robolectric recorded, so each call consumes one started intent.
 */
package com.brivomex.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brivomex.shoppingguide.ui.activity.IndexActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class PersonalTest {
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static Intent open(IndexActivity activity, View page, int rowId) {
        page.findViewById(rowId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsCacheAndVersionOpensRowsAndClearsCache() throws Exception {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        // A 12800 byte file under the cache directory must read as 12.5KB, since 12800 / 1024 =
        // 12.5; the page is opened after the file is written, so the size includes it.
        File cached = new File(activity.getCacheDir(), "images/goods.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[12800]);
        View page = GoodsListTest.indexPage(activity, 5);
        assertEquals("12.5KB", text(page, R.id.tv_personal_cache_size));
        assertEquals("1.0", text(page, R.id.tv_personal_version_name));

        // The cart and order rows view outside pages, and the footprint and about rows open pages
        // on the configured server.
        Intent cart = open(activity, page, R.id.linear_to_mycar);
        assertEquals(Intent.ACTION_VIEW, cart.getAction());
        assertEquals("http://h5.m.taobao.com/mlapp/cart.html", cart.getDataString());
        assertEquals("http://h5.m.taobao.com/mlapp/olist.html", open(activity, page, R.id.linear_to_myorder).getDataString());
        assertEquals("http://127.0.0.1:8080/pages/foot.html", open(activity, page, R.id.linear_personal_foot).getDataString());
        assertEquals("http://127.0.0.1:8080/pages/about.html", open(activity, page, R.id.linear_personal_about_us).getDataString());

        // Share starts a chooser; the ACTION_SEND intent sits in its EXTRA_INTENT extra, with text
        // that ends in the download page.
        Intent chooser = open(activity, page, R.id.linear_personal_share);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("购物指南，下载地址：http://127.0.0.1:8080/pages/download.html", share.getStringExtra(Intent.EXTRA_TEXT));

        // Clearing must delete the cached file and reset the label to 0B.
        page.findViewById(R.id.linear_personal_clear_cache).performClick();
        assertFalse(cached.exists());
        assertEquals("0B", text(page, R.id.tv_personal_cache_size));
    }

    @Test
    public void checkUpdateComparesWithServerVersion() throws Exception {
        // With the server's default data, the check must report update_newest in a toast.
        server = Waits.startServer();
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        View page = GoodsListTest.indexPage(activity, 5);
        page.findViewById(R.id.linear_personal_update).performClick();
        Waits.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.update_newest), ShadowToast.getTextOfLatestToast());
        // The first server is stopped before a second one starts on a temporary directory.
        server.stop(0);

        Path data = Files.createTempDirectory("goods");
        // version.tsv holds one tab separated row of 2, 2.0 and the download page; with it, the
        // check must show a dialog whose positive button views that page.
        Files.write(data.resolve("version.tsv"), "2\t2.0\thttp://127.0.0.1:8080/pages/download.html\n".getBytes("UTF-8"));
        server = Waits.startServer(data);
        page.findViewById(R.id.linear_personal_update).performClick();
        Waits.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the click's work finish before the started intent is read.
        ShadowLooper.idleMainLooper();
        assertEquals("http://127.0.0.1:8080/pages/download.html", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
