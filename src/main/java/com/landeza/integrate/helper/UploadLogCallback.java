package com.landeza.integrate.helper;

import com.landeza.integrate.network.HttpConnectionUtil;
import com.landeza.integrate.util.LogUtil;

final class UploadLogCallback implements HttpConnectionUtil.HttpConnectionCallback {

	public final void onFault() {
		LogUtil.e(new StringBuilder(String.valueOf(UploadServer.getTag()))
				.append("onFault...").toString());
	}

	public final void onComplete(String result, Object obj) {
		LogUtil.w(new StringBuilder(String.valueOf(UploadServer.getTag()))
				.append(result).toString());
	}
}
