package com.brivomex.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.brivomex.shoppingguide.ui.activity.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsIndexActivity() {
        IndexActivity activity = Robolectric.setupActivity(IndexActivity.class);
        assertNotNull(activity.findViewById(R.id.viewpager_index));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_title_today_search).getVisibility());
    }
}
