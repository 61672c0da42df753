/*
 * Starts IndexActivity, waits for a goods title to appear, prints the text of each visible
 * TextView and draws the root view into a PNG file. Native graphics mode makes the drawing produce
 * real pixels.
 */
package com.brivomex.shoppingguide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivomex.shoppingguide.ui.activity.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start under Robolectric (README): opens IndexActivity against the running goods server
 * stand-in, prints the texts that the first screen shows and saves it to target/index.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowFirstScreen {
    @Test
    public void show() throws Exception {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        final View root = activity.getWindow().getDecorView();
        try {
            // A failed wait is only reported, so the screen is still printed and saved even
            // without goods.
            Waits.until(() -> root.findViewById(R.id.tv_goods_title) != null);
        } catch (AssertionError e) {
            System.out.println("no goods shown: is the goods server running?");
        }
        print(root);
        // The bitmap takes the root's laid-out size. The file path is relative to the working
        // directory, and its target folder must already exist for FileOutputStream to open it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/index.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/index.png");
    }

    private static void print(View view) {
        // Skips a view and its whole subtree when it is not shown or has no on-screen area, so
        // hidden pager pages add no text.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
