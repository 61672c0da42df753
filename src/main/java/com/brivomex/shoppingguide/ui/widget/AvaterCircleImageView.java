/*
 * Crops the image to a circle: each draw clips the canvas to a circle centred in the view, with
 * the shorter side as its diameter, and then lets ImageView draw inside it.
 */
package com.brivomex.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：图片裁剪为圆形显示
 */
public class AvaterCircleImageView extends ImageView {
    private final Path circle = new Path();

    public AvaterCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw so that a size change takes effect; a 200 by 100 view
        // gets radius 50 centred at (100, 50).
        circle.reset();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(circle);
        super.onDraw(canvas);
    }
}
