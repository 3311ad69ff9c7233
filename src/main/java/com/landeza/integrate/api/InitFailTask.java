/*
 * Reports initialization failure to the game by calling initFail on the stored callback.
 */
package com.landeza.integrate.api;

import com.landeza.integrate.callback.GameInitCallBack;

// 用来通知初始化失败
final class InitFailTask implements Runnable {

	final SDKZY sdk;

	private final GameInitCallBack initCallBack;

	InitFailTask(SDKZY sdkziyou, GameInitCallBack initCallBack) {
		sdk = sdkziyou;
		this.initCallBack = initCallBack;
	}

	@Override
	public final void run() {
		 initCallBack.initFail();
	}

}
