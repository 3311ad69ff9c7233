/*
 * Forwards a pay-result reply to a Handler without parsing it. Any completed request becomes a
 * success message whose arg1 is the parsed resultCode and whose obj is the raw reply string, while
 * a transport fault becomes a network-error message.
 */
package com.landeza.integrate.helper;

import android.os.Handler;
import android.os.Message;

import com.landeza.integrate.network.HttpConnectionUtil;
import com.landeza.integrate.util.ConstantUtil;
import com.landeza.integrate.zylog.Log;

final class PayResultCallback implements HttpConnectionUtil.HttpConnectionCallback {
	private final Handler handler;
	private final String resultCode;
	final PayManager payManager;

	PayResultCallback(PayManager payManager, Handler handler, String resultCode) {
		this.payManager = payManager;
		this.handler = handler;
		this.resultCode = resultCode;
	}

	public final void onComplete(String result, Object obj) {
		Log.e(PayManager.getTag(), result.toString());
		Message msg = handler.obtainMessage();
		// The body is not inspected here; whatever code it carries is left for the Handler to read
		// from obj.
		msg.what = ConstantUtil.HANDLE_SUCCESS;
		msg.arg1 = Integer.parseInt(resultCode);
		msg.obj = result;
		handler.sendMessage(msg);
	}

	public final void onFault() {
		System.out.println("fail...");
		handler.sendEmptyMessage(ConstantUtil.HANDLER_NETWORK_ERROR);
	}
}
