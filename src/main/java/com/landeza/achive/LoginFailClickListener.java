/*
 * When the login progress dialog's fail button is pressed, it calls the task's finishFail, sets
 * the SDK singleton's failed-or-cancelled flag, and resets isFinish to false.
 */
package com.landeza.achive;

import android.content.DialogInterface;

// 登录进度框的“失败的回调”按钮
final class LoginFailClickListener implements DialogInterface.OnClickListener {
	final SimulateSDK.LoginTask task;

	LoginFailClickListener(SimulateSDK.LoginTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		task.listener.finishFail();
		SimulateSDK.getInstance().setLoginFailOrCancel(true);
		task.isFinish = false;
	}
}
