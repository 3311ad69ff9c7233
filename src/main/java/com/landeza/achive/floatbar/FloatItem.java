/*
 * Mutable data holder for one floating-menu entry. FloatMenuView reads its icon, title and
 * titleColor when building an entry's view; the other fields are only held by this class.
 */
package com.landeza.achive.floatbar;

import android.graphics.Bitmap;

/**
 * 浮点菜单的一项：图标和标题
 */
public class FloatItem {
	public String title;
	public int titleColor;
	public int bgColor;
	public Bitmap icon;
	public String dotNum;

	public FloatItem(String title, int titleColor, int bgColor, Bitmap icon, String dotNum) {
		this.title = title;
		this.titleColor = titleColor;
		this.bgColor = bgColor;
		this.icon = icon;
		this.dotNum = dotNum;
	}

	public String getTitle() {
		return title;
	}
}
