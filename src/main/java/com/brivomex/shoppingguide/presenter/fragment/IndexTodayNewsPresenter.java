/*
 * Drives the today page: it fills the header, fetches categories and builds one ViewPager page per
 * tab, lets the expanded grid list the same titles, refreshes the visible page, and shows a
 * floating ad when the server returns a link. The titles list is shared state, appended to by
 * buildTabs and read by both the tab adapter and the grid adapter. The tab adapter also marks
 * whether tabs exist; while it is null, refreshData does nothing.
 */
package com.brivomex.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.brivomex.shoppingguide.R;
import com.brivomex.shoppingguide.adapter.BaseFragmentAdapter;
import com.brivomex.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.brivomex.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.brivomex.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivomex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.brivomex.shoppingguide.ui.fragment.views.TabHostViews;
import com.brivomex.shoppingguide.ui.widget.tablayout.TabTitleItem;
import com.brivomex.shoppingguide.util.HttpHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日页：标题栏、分类标签页、展开列表、悬浮按钮与悬浮广告
 */
public class IndexTodayNewsPresenter {
    private final TabHostViews views;
    /**
     * Filled by buildTabs: index 0 is the new-arrivals title, and the category titles follow in
     * server order.
     */
    private final List<String> titles = new ArrayList<>();
    private BaseFragmentAdapter adapter;

    public IndexTodayNewsPresenter(TabHostViews views) {
        this.views = views;
    }

    public void initHeader() {
        views.getImageView().setImageResource(R.drawable.ic_logo);
        views.getTextView().setText(R.string.search_hint);
    }

    /**
     * 从服务器读取分类并建立标签页：今日上新在前，其后每个分类一页；已建立时不再重建
     */
    public void loadTabs() {
        // Returns early once the tabs exist, so a repeated call sends no request.
        if (adapter != null) {
            return;
        }
        final LinearLayout errorLayout = views.getBottomLayout();
        HttpHelper.get(views.getHostActivity(), "categories", new HttpHelper.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                errorLayout.setVisibility(View.GONE);
                // Checked again because two calls made before the first reply both pass the early
                // return; only the first reply to arrive builds the tabs.
                if (adapter == null) {
                    buildTabs(json.optJSONArray("data"));
                }
            }

            @Override
            public void onFailure(Exception e) {
                errorLayout.setVisibility(View.VISIBLE);
                // The listener is set again on each failure and replaces the previous one.
                errorLayout.findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndexTodayNewsFragment.loadData();
                    }
                });
            }
        });
    }

    private void buildTabs(JSONArray categories) {
        Activity activity = views.getHostActivity();
        List<BaseFragment> fragments = new ArrayList<>();
        titles.add(activity.getString(R.string.tab_news_arrival));
        fragments.add(TodayNewsArrivalFragment.newInstance(titles.get(0)));
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.optJSONObject(i);
            titles.add(category.optString("title"));
            // Each category page gets its title and id; a category missing either key gets an
            // empty string.
            fragments.add(TodayCategoryFragment.newInstance(category.optString("title"), category.optString("id")));
        }
        // The pages are managed by the hosting fragment's child fragment manager.
        adapter = new BaseFragmentAdapter(views.getFragment().getChildFragmentManager(), activity);
        adapter.setData(titles, fragments);
        views.getViewPager().setAdapter(adapter);
        // 保留全部标签页，切换时不销毁页面视图
        views.getViewPager().setOffscreenPageLimit(fragments.size());
        List<TabTitleItem> items = new ArrayList<>();
        for (String title : titles) {
            TabTitleItem item = new TabTitleItem();
            item.setTitle(title);
            items.add(item);
        }
        // One tab item per title, in page order, so tab i selects page i.
        views.getTabLayout().setupWithViewPager(views.getViewPager(), items);
    }

    /**
     * 重新加载当前页的商品
     */
    public void refreshData() {
        if (adapter != null) {
            // The current page is cast to OnRefreshListener, so every page put in the pager must
            // implement it, or this throws ClassCastException.
            Fragment page = adapter.getItem(views.getViewPager().getCurrentItem());
            ((OnRefreshListener) page).onRefresh();
        }
    }

    /**
     * 展开列表按页面顺序列出标签标题
     */
    public void initDeployGrid() {
        // If this runs before the categories arrive, the titles list is still empty at that point.
        views.getGridView().setAdapter(new ArrayAdapter<>(views.getHostActivity(), R.layout.item_deploy_grid, titles));
    }

    public void initFloatButton() {
        IndexTodayNewsFragment.getRelativeFloatBtn().setVisibility(View.GONE);
    }

    /**
     * 有悬浮广告时显示可拖动的悬浮窗，点按打开广告链接
     */
    public void loadFloatAd() {
        // Hidden first, so the view shows only when this request returns a non-empty link; a
        // failure or an empty link leaves it hidden.
        views.getDragFloatView().setVisibility(View.GONE);
        HttpHelper.get(views.getHostActivity(), "ad", new HttpHelper.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                final String link = json.optString("link");
                if (!TextUtils.isEmpty(link)) {
                    views.getTopImageView().setContentDescription(json.optString("title"));
                    views.getDragFloatView().setVisibility(View.VISIBLE);
                    views.getDragFloatView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opened with a generic view intent, so the system chooses which app
                            // handles the link.
                            views.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                        }
                    });
                }
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }
}
