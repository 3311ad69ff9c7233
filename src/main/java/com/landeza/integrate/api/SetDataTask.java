/*
 * Submits game data through the user component: it registers the set-data callback with the
 * listener manager, then passes the activity and the extra-data params to setData.
 */
package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.callback.GameSetDataBack;
import com.landeza.integrate.manager.UserComponent;

// 提交游戏信息
final class SetDataTask implements Runnable {

	final SDKZY sdk;

	private final GameSetDataBack setDataCallBack;
	private final Activity activity;
	private final SubmitExtraDataParams extraData;

	SetDataTask(SDKZY sdkziyou, GameSetDataBack setDataCallBack,
			Activity activity, SubmitExtraDataParams extraData) {
		sdk = sdkziyou;
		this.setDataCallBack = setDataCallBack;
		this.activity = activity;
		this.extraData = extraData;
	}

	@Override
	public final void run() {
		// The callback is stored first so the listener manager already holds it when setData runs.
		SDKZY.getListenerManager(sdk).setSetDataBack(setDataCallBack);
		UserComponent.getInstance().setData(activity, extraData);
	}
}
