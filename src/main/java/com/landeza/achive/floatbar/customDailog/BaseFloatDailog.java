/*
 * Abstract Dialog subclass that only forwards its context to Dialog's constructor and leaves all
 * content to subclasses.
 */
package com.landeza.achive.floatbar.customDailog;

import android.app.Dialog;
import android.content.Context;

/**
 * 浮点弹出的对话框基类
 */
public abstract class BaseFloatDailog extends Dialog {

	protected BaseFloatDailog(Context context) {
		super(context);
	}
}
