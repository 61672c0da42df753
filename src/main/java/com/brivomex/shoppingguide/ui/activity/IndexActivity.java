/*
 * Builds the home screen: six page fragments go into a ViewPager through BaseFragmentAdapter, with
 * titles from the index_tab_name array, and the bottom RadioGroup and the pager are kept in step
 * in both directions. Tapping bottom child i jumps to page i, and selecting page i checks child i,
 * so the bar's children must match the pages in count and order. The back key is first offered to
 * the current page's fragment.
 */
package com.brivomex.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.brivomex.shoppingguide.R;
import com.brivomex.shoppingguide.adapter.BaseFragmentAdapter;
import com.brivomex.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivomex.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.brivomex.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.brivomex.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.brivomex.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.brivomex.shoppingguide.ui.fragment.index.IndexShopCarFragment;
import com.brivomex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.brivomex.shoppingguide.ui.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页：今日、9.9、咚咚抢、直播、购物车、个人中心六个页面与底部导航
 */
public class IndexActivity extends FragmentActivity {
    private HackyViewPager viewPager;
    private RadioGroup bottomBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        viewPager = (HackyViewPager) findViewById(R.id.viewpager_index);
        bottomBar = (RadioGroup) findViewById(R.id.rgp_index_bottom);

        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(IndexTodayNewsFragment.newInstance("today"));
        fragments.add(IndexNineNineFragment.newInstance("nine"));
        fragments.add(new IndexDdqFragment());
        fragments.add(new IndexBroadcastFragment());
        fragments.add(new IndexShopCarFragment());
        fragments.add(IndexPersonalFragment.newInstance("personal"));
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        // The title array needs at least six entries, because page titles are read by index.
        adapter.setData(Arrays.asList(getResources().getStringArray(R.array.index_tab_name)), fragments);
        viewPager.setAdapter(adapter);
        // 保留全部页面，切换时不销毁页面视图
        viewPager.setOffscreenPageLimit(fragments.size() - 1);

        for (int i = 0; i < bottomBar.getChildCount(); i++) {
            // Copied into a final local so each listener keeps its own index.
            final int position = i;
            bottomBar.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // false jumps to the page without the sliding animation.
                    viewPager.setCurrentItem(position, false);
                }
            });
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking the matching button keeps the bar in step after swipes; after a tap, it
                // just re-checks the button already pressed.
                bottomBar.check(bottomBar.getChildAt(position).getId());
            }
        });
    }

    /**
     * 返回键先交给当前页面处理，页面不处理时关闭
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        switch (viewPager.getCurrentItem()) {
            case 0:
                handled = IndexTodayNewsFragment.handleBackKey(keyCode, event);
                break;
            case 2:
                handled = IndexDdqFragment.handleBackKey(keyCode, event);
                break;
            case 3:
                handled = IndexBroadcastFragment.handleBackKey(keyCode, event);
                break;
            case 4:
                handled = IndexShopCarFragment.handleBackKey(keyCode, event);
                break;
            case 5:
                handled = IndexPersonalFragment.handleBackKey(keyCode, event);
                break;
            // Page 1, the 9.9 page, has no case, so its back key goes straight to the default
            // handling.
            default:
                handled = false;
                break;
        }
        // When the page does not consume the key, the activity's default handling runs, which for
        // back closes the activity.
        return handled || super.onKeyDown(keyCode, event);
    }
}
