/*
 * Shows or hides the floating icon through the user component, using the flag fixed at
 * construction.
 */
package com.landeza.integrate.api;

import com.landeza.integrate.manager.UserComponent;

// 设置浮标可见与不可见的任务
final class FloatVisibleTask implements Runnable {

	final SDKZY sdk;
	
	private final boolean visible;

	FloatVisibleTask(SDKZY sdkziyou, boolean visible) {
		sdk = sdkziyou;
		this.visible = visible;
	}

	@Override
	public final void run() {
		UserComponent.getInstance().setFloatVisible(visible);
	}

}
