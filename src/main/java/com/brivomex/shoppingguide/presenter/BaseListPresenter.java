/*
 * Shared loading and display logic for goods lists: a subclass supplies the request path, initList
 * wires the adapter, scroll tracking and the reload button, and loadData fetches the path through
 * HttpHelper and feeds the data array to a GoodsAdapter. The last request code and the server's
 * total persist between calls, so retry repeats the previous kind of load and the floating counter
 * shows the scroll position against that total. The RecyclerView must already use a
 * LinearLayoutManager.
 */
package com.brivomex.shoppingguide.presenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivomex.shoppingguide.R;
import com.brivomex.shoppingguide.adapter.GoodsAdapter;
import com.brivomex.shoppingguide.util.HttpHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品列表的公共逻辑：加载、适配器、悬浮按钮（计数与回到顶部）
 */
public abstract class BaseListPresenter {
    protected final RecyclerView recyclerView;
    private final SwipeToLoadLayout swipeToLoadLayout;
    private final LinearLayout loadingLayout;
    private final LinearLayout errorLayout;
    private final RelativeLayout floatBtn;
    private final TextView currentNumText;
    private final TextView totalNumText;
    private final LinearLayout floatToTopLayout;
    private final GoodsAdapter adapter = new GoodsAdapter();
    /**
     * Item count from the last successful response; 0 until then, or when the response has no
     * total.
     */
    private int total;
    /**
     * Code of the latest loadData call, reused by retry; 0 before any load, which retry treats as
     * a first load.
     */
    private int lastCode;

    /**
     * @param loadingLayout 首次加载时显示，没有时为 null
     * @param errorLayout   加载失败时的占位布局，含提示文字与重新加载按钮
     */
    protected BaseListPresenter(RecyclerView recyclerView, SwipeToLoadLayout swipeToLoadLayout,
                                LinearLayout loadingLayout, LinearLayout errorLayout, RelativeLayout floatBtn,
                                TextView currentNumText, TextView totalNumText, LinearLayout floatToTopLayout) {
        this.recyclerView = recyclerView;
        this.swipeToLoadLayout = swipeToLoadLayout;
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.floatBtn = floatBtn;
        this.currentNumText = currentNumText;
        this.totalNumText = totalNumText;
        this.floatToTopLayout = floatToTopLayout;
    }

    /**
     * 商品请求的路径与参数
     */
    protected abstract String goodsPath();

    /**
     * 排序方式：选中单选按钮的序号（综合、最新、销量、价格）
     */
    protected static int orderOf(RadioGroup radioGroup) {
        // Example: with the third button checked, indexOfChild gives 2 and the sort is 2; a result
        // of -1, the view not found among the children, is raised to 0.
        return Math.max(0, radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.getCheckedRadioButtonId())));
    }

    public void initList() {
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Shows a one-based count: when row 5 is the last visible, the counter reads 6.
                showPosition(layoutManager().findLastVisibleItemPosition() + 1);
            }
        });
        errorLayout.findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });
    }

    protected void retry() {
        loadData(lastCode);
    }

    /**
     * 70002、70004、60003 为首次加载，显示加载布局；70001 及下拉中的 60003 为刷新
     */
    public void loadData(int code) {
        // Stored before the request, so a retry after a failure repeats the same kind of load.
        lastCode = code;
        // Example: 70001 always counts as a refresh, while 60003 counts only while the swipe
        // layout is refreshing and otherwise takes the first-load path.
        boolean refresh = code == 70001 || (code == 60003 && swipeToLoadLayout.isRefreshing());
        if (!refresh && loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        final Context context = recyclerView.getContext();
        HttpHelper.get(context, goodsPath(), new HttpHelper.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                // Runs on both success and failure, so neither the loading layout nor the swipe
                // spinner stays on after a reply.
                endLoading();
                errorLayout.setVisibility(View.GONE);
                JSONArray goods = json.optJSONArray("data");
                total = json.optInt("total");
                adapter.setData(goods);
                if (goods.length() == 0) {
                    Toast.makeText(context, R.string.goods_empty, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                endLoading();
                errorLayout.setVisibility(View.VISIBLE);
                ((TextView) errorLayout.findViewById(R.id.tv_error_reminder)).setText(R.string.net_error);
            }
        });
    }

    private void endLoading() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * The cast requires a LinearLayoutManager; any other layout manager throws ClassCastException
     * here.
     */
    private LinearLayoutManager layoutManager() {
        return (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    /**
     * 记录计数显示的位置，并让宿主的悬浮按钮服务于本列表：回到顶部时隐藏
     */
    public void setCurrentPosition(int position) {
        // Replaces any earlier click listener, so after this call the to-top button scrolls only
        // this list.
        floatToTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
            }
        });
        showPosition(position);
    }

    private void showPosition(int position) {
        currentNumText.setText(String.valueOf(position));
        totalNumText.setText(String.valueOf(total));
        // The floating button appears only once the first visible row is past index 0, that is,
        // after scrolling away from the top.
        floatBtn.setVisibility(layoutManager().findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
    }
}
