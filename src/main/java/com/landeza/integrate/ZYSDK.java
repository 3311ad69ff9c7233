/*
 * Static facade for the game. Every method passes its arguments unchanged to the SDKZY singleton,
 * and changeAccount maps to switchAccount. The account, payment, data, praise, share, invite and
 * exit calls each take the calling activity and a result callback. The onResume, onPause,
 * onDestroy, onActivityResult and onBackPressed hooks take no activity and mirror the activity
 * callbacks of the same names. No call here checks its arguments or state, so any ordering rules
 * are enforced only inside SDKZY.
 */
package com.landeza.integrate;

import android.app.Activity;
import android.content.Intent;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.InviteParams;
import com.landeza.integrate.bean.PariseParams;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.ShareParams;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.callback.GameExitCallBack;
import com.landeza.integrate.callback.GameInitCallBack;
import com.landeza.integrate.callback.GameInviteCallBack;
import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.callback.GameNewPayCallBack;
import com.landeza.integrate.callback.GamePariseCallBack;
import com.landeza.integrate.callback.GameSetDataBack;
import com.landeza.integrate.callback.GameShareCallBack;

/**
 * 游戏调用的静态入口，全部转交 SDKZY
 */
public class ZYSDK {

	public static void initSDK(Activity context, String appKey, GameInitCallBack callBack) {
		SDKZY.getInstance().initSDK(context, appKey, callBack);
	}

	public static void login(Activity context, String exinfo, GameLoginCallBack callBack) {
		SDKZY.getInstance().login(context, exinfo, callBack);
	}

	public static void changeAccount(Activity context, GameLoginCallBack callBack) {
		// Uses the login callback type, so an account switch reports its result the same way as a
		// login.
		SDKZY.getInstance().switchAccount(context, callBack);
	}

	/**
	 * params and callBack are passed by reference and are not copied or validated here.
	 */
	public static void startPay(Activity context, PayParams params, GameNewPayCallBack callBack) {
		SDKZY.getInstance().startPay(context, params, callBack);
	}

	public static void setData(Activity context, SubmitExtraDataParams params, GameSetDataBack callBack) {
		SDKZY.getInstance().setData(context, params, callBack);
	}

	public static void parise(Activity context, PariseParams params, GamePariseCallBack callBack) {
		SDKZY.getInstance().parise(context, params, callBack);
	}

	public static void share(Activity context, ShareParams params, GameShareCallBack callBack) {
		SDKZY.getInstance().share(context, params, callBack);
	}

	public static void invite(Activity context, InviteParams params, GameInviteCallBack callBack) {
		SDKZY.getInstance().invite(context, params, callBack);
	}

	public static void exit(Activity context, GameExitCallBack callBack) {
		SDKZY.getInstance().exit(context, callBack);
	}

	public static void onResume() {
		SDKZY.getInstance().onResume();
	}

	public static void onPause() {
		SDKZY.getInstance().onPause();
	}

	public static void onDestroy() {
		SDKZY.getInstance().onDestroy();
	}

	/**
	 * The request code, result code and intent are forwarded exactly as the activity received
	 * them.
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		SDKZY.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	public static void onBackPressed() {
		SDKZY.getInstance().onBackPressed();
	}
}
