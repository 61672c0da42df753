/*
 * Hosts one goods list fragment for a type passed in the launch intent and titles the screen by
 * that type. The floating button views are looked up in onCreate and kept in static fields, so
 * code with no reference to the activity can reach them through the static getters. onDestroy
 * clears them, so the getters return null before creation and after destruction.
 */
package com.brivomex.shoppingguide.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivomex.shoppingguide.R;
import com.brivomex.shoppingguide.ui.fragment.DdqGoodsListFragment;

/**
 * 咚咚抢商品列表页：按启动时的类型显示 DdqGoodsListFragment，并持有其悬浮按钮
 */
public class DdqActivity extends FragmentActivity {
    public static final int TYPE_YESTERDAY = 1;
    public static final int TYPE_TOMORROW = 2;
    /**
     * Intent key shared by start and onCreate.
     */
    private static final String EXTRA_TYPE = "typeTag";
    /**
     * Static, so the fields hold the views of the most recently created instance and are cleared
     * when any instance is destroyed.
     */
    private static RelativeLayout floatBtn;
    private static LinearLayout floatNumLayout;
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout floatLayout;

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, DdqActivity.class).putExtra(EXTRA_TYPE, type));
    }

    public static RelativeLayout getFloatBtn() {
        return floatBtn;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getFloatLayout() {
        return floatLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddq);
        // A missing extra reads as 0, and any type other than TYPE_YESTERDAY, 0 included, gets the
        // tomorrow title.
        int type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        ((TextView) findViewById(R.id.tv_ddq_title)).setText(
                type == TYPE_YESTERDAY ? R.string.ddq_yesterday : R.string.ddq_tomorrow);
        // Assigned before the fragment transaction is committed, so the views are already set when
        // the fragment is attached.
        floatBtn = (RelativeLayout) findViewById(R.id.relative_float_btn);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);

        DdqGoodsListFragment fragment = DdqGoodsListFragment.newInstance(type);
        fragment.setUserVisibleHint(true);
        getSupportFragmentManager().beginTransaction().add(R.id.frame_ddq_goods, fragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        floatBtn = null;
        floatNumLayout = null;
        currentNumText = null;
        totalNumText = null;
        floatLayout = null;
    }
}
