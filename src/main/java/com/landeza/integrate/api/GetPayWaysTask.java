/*
 * Starts a pay-ways lookup: it stores the pay parameters and callback on the SDK, then asks
 * PayManager to fetch pay ways and post the result to the SDK's handler.
 */
package com.landeza.integrate.api;

import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.callback.GamePayCallBack;
import com.landeza.integrate.helper.PayManager;

// 支付获取的任务
final class GetPayWaysTask implements Runnable {

	final SDKZY sdk;

	private final PayParams payParams;
	private final GamePayCallBack payCallBack;

	GetPayWaysTask(SDKZY sdkziyou, PayParams payParams, GamePayCallBack payCallBack) {
		sdk = sdkziyou;
		this.payParams = payParams;
		this.payCallBack = payCallBack;
	}

	@Override
	public final void run() {
		// The stored params are what PayMessageHandler later passes to PayComponent.pay when it
		// reads them back with getTempParams.
		SDKZY.setTempParams(sdk, payParams);
		// 设置Callback
		SDKZY.getListenerManager(sdk).setPayCallBack(payCallBack);
		// 把Handler传进去让它获取的渠道消息通过这个Handler返回
		PayManager.getInstance().getPayWays(sdk.mHandler, payParams);
	}

}
