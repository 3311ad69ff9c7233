/*
 * Logs the outcome of a log-upload request: a fault as an error, and a completed reply's body as a
 * warning, both prefixed with UploadServer's tag.
 */
package com.landeza.integrate.helper;

import com.landeza.integrate.network.HttpConnectionUtil;
import com.landeza.integrate.util.LogUtil;

final class UploadLogCallback implements HttpConnectionUtil.HttpConnectionCallback {

	public final void onFault() {
		LogUtil.e(UploadServer.getTag() + "onFault...");
	}

	public final void onComplete(String result, Object obj) {
		LogUtil.w(UploadServer.getTag() + result);
	}
}
