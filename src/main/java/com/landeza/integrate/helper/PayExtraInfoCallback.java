/*
 * Turns the reply to a payment extra-info request into a Handler message. A reply whose code is
 * 200 becomes a success message carrying the parsed resultCode and the data.oExInfo string. Any
 * other code becomes a failure message with that code and the PAY_BY_WXPAY marker. Unparsable JSON
 * or a transport fault becomes a network-error message.
 */
package com.landeza.integrate.helper;

import android.os.Handler;
import android.os.Message;

import com.landeza.integrate.network.HttpConnectionUtil;
import com.landeza.integrate.util.ConstantUtil;
import com.landeza.integrate.zylog.Log;

import org.json.JSONException;
import org.json.JSONObject;

final class PayExtraInfoCallback implements HttpConnectionUtil.HttpConnectionCallback {
	private final Handler handler;
	private final String resultCode;
	final PayManager payManager;

	PayExtraInfoCallback(PayManager payManager, Handler handler,
			String resultCode) {
		this.payManager = payManager;
		this.handler = handler;
		this.resultCode = resultCode;
	}

	public final void onComplete(String result, Object obj) {
		Log.e(PayManager.getTag(), result.toString());
		Message msg = handler.obtainMessage();
		try {
			JSONObject object = new JSONObject(result);
			int code = object.getInt("code");
			if (code != 200) {
				msg.what = ConstantUtil.HANDLE_FAIL;
				msg.arg1 = code;
				msg.arg2 = ConstantUtil.PAY_BY_WXPAY;
			} else {
				String extraInfo = object.getJSONObject("data").getString(
						"oExInfo");
				msg.what = ConstantUtil.HANDLE_SUCCESS;
				// resultCode must be a decimal integer string; otherwise Integer.parseInt throws
				// NumberFormatException, which the catch below does not cover, so no message is
				// sent.
				msg.arg1 = Integer.parseInt(resultCode);
				msg.obj = extraInfo;
			}
		} catch (JSONException e) {
			// A missing code, data or oExInfo field also ends up here, because getInt,
			// getJSONObject and getString throw JSONException.
			msg.what = ConstantUtil.HANDLER_NETWORK_ERROR;
		}
		handler.sendMessage(msg);
	}

	public final void onFault() {
		System.out.println("fail...");
		handler.sendEmptyMessage(ConstantUtil.HANDLER_NETWORK_ERROR);
	}
}
