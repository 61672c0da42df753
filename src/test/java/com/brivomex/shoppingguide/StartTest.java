/*
 * Checks that the index screen's bottom bar and ViewPager stay in step, and that back closes the
 * activity from the personal page. pressBack sends a full key down and up pair, and the other
 * tests reuse it.
 */
package com.brivomex.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import com.brivomex.shoppingguide.adapter.BaseFragmentAdapter;
import com.brivomex.shoppingguide.ui.activity.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static void pressBack(IndexActivity activity) {
        // Down then up, in the order a real key press delivers them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void eachTabShowsItsPage() {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        ViewPager viewPager = activity.findViewById(R.id.viewpager_index);
        RadioGroup bottomBar = activity.findViewById(R.id.rgp_index_bottom);
        BaseFragmentAdapter adapter = (BaseFragmentAdapter) viewPager.getAdapter();
        // Six pages; clicking bottom button i must select page i, create its fragment view and
        // mark that fragment user visible.
        assertEquals(6, adapter.getCount());
        for (int i = 0; i < 6; i++) {
            bottomBar.getChildAt(i).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(i, viewPager.getCurrentItem());
            assertNotNull(adapter.getItem(i).getView());
            assertTrue(adapter.getItem(i).getUserVisibleHint());
        }
        // Page 3's progress bar must read 48 once the page has been shown.
        ProgressBar progressBar = adapter.getItem(3).getView().findViewById(R.id.bar_ProgressBar);
        assertEquals(48, progressBar.getProgress());
        // Two clicks with no idling between them: the last one, personal, must end up checked.
        bottomBar.getChildAt(0).performClick();
        bottomBar.getChildAt(5).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.rbt_index_personal, bottomBar.getCheckedRadioButtonId());
    }

    @Test
    public void backOnPersonalPageCloses() {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        ViewPager viewPager = activity.findViewById(R.id.viewpager_index);
        // Setting the page directly must check the personal button, and a back press from there
        // must finish the activity.
        viewPager.setCurrentItem(5);
        ShadowLooper.idleMainLooper();
        assertTrue(((RadioGroup) activity.findViewById(R.id.rgp_index_bottom)).getCheckedRadioButtonId() == R.id.rbt_index_personal);
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }
}
