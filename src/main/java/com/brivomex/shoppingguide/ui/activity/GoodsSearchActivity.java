/*
 * Searches goods by keyword: the search button trims the input, rejects an empty keyword with a
 * toast, and sends the encoded keyword to the goods endpoint. Results replace the list in a
 * GoodsAdapter, and one text view reports either no match or a network error.
 */
package com.brivomex.shoppingguide.ui.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brivomex.shoppingguide.R;
import com.brivomex.shoppingguide.adapter.GoodsAdapter;
import com.brivomex.shoppingguide.util.HttpHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品搜索：按关键词列出服务器上标题匹配的商品
 */
public class GoodsSearchActivity extends Activity implements View.OnClickListener {
    private EditText editKeyword;
    private TextView tvResult;
    private final GoodsAdapter adapter = new GoodsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);
        editKeyword = (EditText) findViewById(R.id.edit_search_keyword);
        tvResult = (TextView) findViewById(R.id.tv_search_result);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_search_goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_search).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Example: input made only of spaces trims to empty and sends no request.
        String keyword = editKeyword.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(this, R.string.search_keyword_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Uri.encode keeps characters such as & or spaces from breaking the query.
        HttpHelper.get(this, "goods?keyword=" + Uri.encode(keyword), new HttpHelper.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONArray goods = json.optJSONArray("data");
                adapter.setData(goods);
                // The message shows only for an empty result; its text is set every time but stays
                // hidden when results exist.
                tvResult.setVisibility(goods.length() == 0 ? View.VISIBLE : View.GONE);
                tvResult.setText(R.string.search_no_match);
            }

            @Override
            public void onFailure(Exception e) {
                // Earlier results stay in the list after a failure; only the message changes.
                tvResult.setVisibility(View.VISIBLE);
                tvResult.setText(R.string.net_error);
            }
        });
    }
}
