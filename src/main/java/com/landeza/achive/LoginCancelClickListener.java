/*
 * When the login progress dialog's cancel button is pressed, it tells the task's listener to
 * cancel, sets the SDK singleton's failed-or-cancelled flag, and resets the task's isFinish to
 * false.
 */
package com.landeza.achive;

import android.content.DialogInterface;

// 登录进度框的“取消的回调”按钮
final class LoginCancelClickListener implements DialogInterface.OnClickListener {
	final SimulateSDK.LoginTask task;

	LoginCancelClickListener(SimulateSDK.LoginTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		task.listener.cancel();
		SimulateSDK.getInstance().setLoginFailOrCancel(true);
		task.isFinish = false;
	}
}
