/*
 * Horizontal strip of menu entries built from FloatItem data. setItems rebuilds every child each
 * time it is called, creating one vertical icon-over-title column per item. Tapping a column hides
 * the whole strip and then passes that item's index and title to the listener given at
 * construction.
 */
package com.landeza.achive.floatbar;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 浮点展开后的菜单：每项一个图标和标题
 */
public class FloatMenuView extends LinearLayout {

	public interface OnMenuClickListener {
		void onItemClick(int position, String title);

		void dismiss();
	}

	private OnMenuClickListener listener;

	public FloatMenuView(Context context, int backColor, OnMenuClickListener listener) {
		super(context);
		this.listener = listener;
		setOrientation(HORIZONTAL);
		setBackgroundColor(backColor);
	}

	public void setItems(List<FloatItem> items) {
		// Clearing first makes repeated calls replace the entries rather than add to them.
		removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			// Each handler captures its own final copy of the index, so tapping the third item
			// reports 2.
			final int position = i;
			final FloatItem item = items.get(i);
			LinearLayout itemView = new LinearLayout(getContext());
			itemView.setOrientation(VERTICAL);
			ImageView icon = new ImageView(getContext());
			icon.setImageBitmap(item.icon);
			TextView title = new TextView(getContext());
			title.setText(item.title);
			title.setTextColor(item.titleColor);
			itemView.addView(icon);
			itemView.addView(title);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Hiding runs before the callback, so a listener that shows the strip again is
					// not overridden afterwards.
					setVisibility(GONE);
					listener.onItemClick(position, item.title);
				}
			});
			addView(itemView);
		}
	}
}
