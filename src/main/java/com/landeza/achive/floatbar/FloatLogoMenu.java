/*
 * Places a floating logo and its menu onto an activity's window decor view. A Builder collects the
 * activity, logo, colours, optional background, items and side, and showWithListener runs the
 * private constructor. That constructor attaches both views at once and starts with the menu
 * hidden. Clicking the logo toggles the menu between visible and gone. hide only sets both views
 * to GONE and leaves them attached, while destoryFloat removes them from the window.
 */
package com.landeza.achive.floatbar;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

/**
 * 显示在游戏界面上的浮点：点击图标展开菜单
 */
public class FloatLogoMenu {

	public static final int LEFT = 0;
	public static final int RIGHT = 1;

	private final ViewGroup window;
	private final ImageView logoView;
	private final FloatMenuView menuView;

	private FloatLogoMenu(Builder builder, FloatMenuView.OnMenuClickListener listener) {
		Activity activity = builder.activity;
		// The decor view is a FrameLayout, which is why the views below are added with
		// FrameLayout.LayoutParams carrying a gravity.
		window = (ViewGroup) activity.getWindow().getDecorView();
		// Only location RIGHT (1) selects the right edge, giving CENTER_VERTICAL|RIGHT; the
		// default 0 and any other value give CENTER_VERTICAL|LEFT.
		int gravity = Gravity.CENTER_VERTICAL | (builder.location == RIGHT ? Gravity.RIGHT : Gravity.LEFT);

		menuView = new FloatMenuView(activity, builder.backMenuColor, listener);
		menuView.setItems(builder.items);
		// The drawable replaces the colour set in FloatMenuView's constructor only when the flag
		// is on and a drawable was given.
		if (builder.drawCicleMenuBg && builder.bgDrawable != null) {
			menuView.setBackground(builder.bgDrawable);
		}
		menuView.setVisibility(View.GONE);

		logoView = new ImageView(activity);
		logoView.setImageBitmap(builder.logo);
		logoView.setContentDescription("float_logo");
		logoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap flips the state: VISIBLE becomes GONE, and GONE or INVISIBLE becomes
				// VISIBLE.
				menuView.setVisibility(menuView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			}
		});

		// Both views share the same gravity, so they overlap at the same edge. The logo is added
		// second and is therefore drawn above the menu.
		window.addView(menuView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
		window.addView(logoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
	}

	public void setFloatItemList(List<FloatItem> items) {
		menuView.setItems(items);
	}

	public void hide() {
		menuView.setVisibility(View.GONE);
		logoView.setVisibility(View.GONE);
	}

	public void destoryFloat() {
		window.removeView(menuView);
		window.removeView(logoView);
	}

	public static class Builder {
		private Activity activity;
		private Bitmap logo;
		private boolean drawCicleMenuBg;
		private int backMenuColor;
		private Drawable bgDrawable;
		private List<FloatItem> items;
		/**
		 * Stays 0 (LEFT) unless defaultLocation is called.
		 */
		private int location;

		public Builder withActivity(Activity activity) {
			this.activity = activity;
			return this;
		}

		public Builder logo(Bitmap logo) {
			this.logo = logo;
			return this;
		}

		public Builder drawCicleMenuBg(boolean draw) {
			this.drawCicleMenuBg = draw;
			return this;
		}

		public Builder backMenuColor(int color) {
			this.backMenuColor = color;
			return this;
		}

		public Builder setBgDrawable(Drawable drawable) {
			this.bgDrawable = drawable;
			return this;
		}

		public Builder setFloatItems(List<FloatItem> items) {
			this.items = items;
			return this;
		}

		public Builder defaultLocation(int location) {
			this.location = location;
			return this;
		}

		/**
		 * 菜单项不显示红点数字，此处只保留调用形式
		 */
		public Builder drawRedPointNum(boolean draw) {
			return this;
		}

		/**
		 * Each call attaches a new logo and menu pair, so calling it twice leaves two pairs on the
		 * window. withActivity and setFloatItems must have been given non-null values, because the
		 * constructor uses the activity and FloatMenuView.setItems calls size() on the list.
		 */
		public FloatLogoMenu showWithListener(FloatMenuView.OnMenuClickListener listener) {
			return new FloatLogoMenu(this, listener);
		}
	}
}
