/*
 * Declares the host activity and the title, subtitle, container and image views of a single item.
 */
package com.brivomex.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface ItemViews
{
	Activity getActivity();

	public TextView getTitleText();

	public TextView getSubtitleText();

	public LinearLayout getItemLayout();

	public ImageView getImageView();
}
