/*
 * Robolectric tests for three custom widgets: how DragFloatView tells a tap from a drag, how the
 * tab strip on index page 1 stays in step with its ViewPager, and whether AvaterCircleImageView
 * clips its image to a circle. The touch helper sends a single MotionEvent straight to a view,
 * with the same down time and event time, so these tests need no window or touch slop timing.
 */
package com.brivomex.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brivomex.shoppingguide.ui.activity.IndexActivity;
import com.brivomex.shoppingguide.ui.widget.AvaterCircleImageView;
import com.brivomex.shoppingguide.ui.widget.DragFloatView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private static void touch(View view, int action, float x, float y) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
    }

    @Test
    public void dragFloatViewFollowsDragAndClicksOnTap() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Built with no parent and no layout, so only its touch handling and translation are
        // tested.
        DragFloatView view = new DragFloatView(activity, null);
        final int[] clicks = {0};
        view.setOnClickListener(v -> clicks[0]++);
        // A down and an up at the same point count as a tap and must give exactly one click.
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(1, clicks[0]);

        // A move from (10,10) to (110,60) is a drag of dx 100 and dy 50. It must shift the view by
        // that much and add no click, so the count stays at 1.
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_MOVE, 110, 60);
        touch(view, MotionEvent.ACTION_UP, 110, 60);
        assertEquals(1, clicks[0]);
        assertEquals(100f, view.getTranslationX(), 0);
        assertEquals(50f, view.getTranslationY(), 0);
    }

    @Test
    public void tabLayoutFollowsItsViewPager() {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        View nine = GoodsListTest.indexPage(activity, 1);
        // The tab container's first child holds one view per tab; page 1 is expected to have 2
        // tabs, with the first selected.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) nine.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        ViewPager viewPager = nine.findViewById(R.id.viewpager);
        assertEquals(2, tabs.getChildCount());
        assertTrue(tabs.getChildAt(0).isSelected());
        // A tab click must move the pager only once the looper runs.
        tabs.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, viewPager.getCurrentItem());
        // A change made on the pager side without smooth scrolling must update the tab selection
        // right away, with no looper idle needed.
        viewPager.setCurrentItem(0, false);
        assertTrue(tabs.getChildAt(0).isSelected());
        assertFalse(tabs.getChildAt(1).isSelected());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarIsDrawnInACircle() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AvaterCircleImageView avatar = new AvaterCircleImageView(activity, null);
        avatar.setImageDrawable(new android.graphics.drawable.ColorDrawable(Color.RED));
        // An exact 40x40 measure and layout give the view known bounds: a circle of radius 20
        // centred at (20,20).
        avatar.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        avatar.layout(0, 0, 40, 40);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        avatar.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(20, 20));
        // (1,1) lies about 26.9 pixels from the centre, which is outside the radius of 20, so it
        // must be left transparent.
        assertEquals(0, Color.alpha(bitmap.getPixel(1, 1)));
    }
}
