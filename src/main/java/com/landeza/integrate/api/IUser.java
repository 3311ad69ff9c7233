/*
 * Declares the account-side operations for a game: initialization, login and account switching,
 * anti-addiction, exit, floating button visibility, and passing role data in
 * SubmitExtraDataParams. Every method except setFloatVisible takes the calling Activity.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.bean.SubmitExtraDataParams;

public interface IUser {
	public abstract void setData(Activity context, SubmitExtraDataParams params);
	public abstract void init(Activity context);
	public abstract void setFloatVisible(boolean visible);
	public abstract void login(Activity context, String params);
	public abstract void switchAccount(Activity context);
	public abstract void antiAddiction(Activity context);
	public abstract void exit(Activity context);
	public abstract void submitExtraData(Activity context, SubmitExtraDataParams params);
}
