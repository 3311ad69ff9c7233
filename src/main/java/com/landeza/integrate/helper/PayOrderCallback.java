/*
 * Reports the outcome of a pay-order request to a Handler. Code 200 sends a success message with
 * arg1 set to 1 and the whole parsed JSONObject as obj. Another code sends a failure message with
 * that code in arg1 and 1 in arg2. Malformed JSON or onFault sends a network-error message.
 */
package com.landeza.integrate.helper;

import android.os.Handler;
import android.os.Message;

import com.landeza.integrate.network.HttpConnectionUtil;
import com.landeza.integrate.util.ConstantUtil;
import com.landeza.integrate.zylog.Log;

import org.json.JSONException;
import org.json.JSONObject;

final class PayOrderCallback implements HttpConnectionUtil.HttpConnectionCallback {
	private final Handler handler;
	final PayManager payManager;

	PayOrderCallback(PayManager payManager, Handler handler) {
		this.payManager = payManager;
		this.handler = handler;
	}

	public final void onComplete(String result, Object obj) {
		Log.e(PayManager.getTag(), result.toString());
		Message msg = handler.obtainMessage();
		try {
			JSONObject object = new JSONObject(result);
			int code = object.getInt("code");
			if (code == 200) {
				msg.what = ConstantUtil.HANDLE_SUCCESS;
				msg.arg1 = 1;
				// The receiver gets the full response object rather than its data field, and must
				// extract what it needs itself.
				msg.obj = object;
			} else {
				msg.what = ConstantUtil.HANDLE_FAIL;
				msg.arg1 = code;
				msg.arg2 = 1;
			}
		} catch (JSONException e) {
			msg.what = ConstantUtil.HANDLER_NETWORK_ERROR;
		}
		handler.sendMessage(msg);
	}

	public final void onFault() {
		System.out.println("fail...");
		handler.sendEmptyMessage(ConstantUtil.HANDLER_NETWORK_ERROR);
	}
}
