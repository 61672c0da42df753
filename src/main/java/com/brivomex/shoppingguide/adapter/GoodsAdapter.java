/*
 * Binds a JSON array of goods to RecyclerView rows. setData swaps in a new array and refreshes,
 * each view holder caches its four text views, and binding reads the item at the row's position
 * and fills those views through formatted string resources.
 */
package com.brivomex.shoppingguide.adapter;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivomex.shoppingguide.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品列表适配器：标题、券后价、原价、销量
 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsViewHolder> {
    /**
     * Starts as an empty array so the item count is 0 before any data arrives.
     */
    private JSONArray goods = new JSONArray();

    public void setData(JSONArray goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        // optString gives an empty string for a missing key, so an item without a price or sales
        // still binds and shows the resource text with an empty value.
        JSONObject item = goods.optJSONObject(position);
        holder.title.setText(item.optString("title"));
        Resources res = holder.itemView.getResources();
        holder.price.setText(res.getString(R.string.goods_price, item.optString("price")));
        holder.originalPrice.setText(res.getString(R.string.goods_original_price, item.optString("original_price")));
        holder.sales.setText(res.getString(R.string.goods_sales, item.optString("sales")));
    }

    @Override
    public int getItemCount() {
        return goods.length();
    }

    /**
     * Looks up the four text views once per inflated row, so rebinding only sets text.
     */
    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView price;
        final TextView originalPrice;
        final TextView sales;

        GoodsViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            originalPrice = (TextView) itemView.findViewById(R.id.tv_goods_original_price);
            sales = (TextView) itemView.findViewById(R.id.tv_goods_sales);
        }
    }
}
