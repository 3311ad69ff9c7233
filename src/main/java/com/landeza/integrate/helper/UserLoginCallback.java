/*
 * Handles the reply to an account-login request. On code 200 it stores data.token and data.userId
 * in the UserManager singleton and reports a LoginResult to SDKHelper as a success. Other codes,
 * malformed JSON and transport faults report a login failure. Each report is skipped when
 * SimulateSDK says the login has already failed or been cancelled, so a late reply cannot override
 * that outcome.
 */
package com.landeza.integrate.helper;

import com.landeza.achive.SimulateSDK;
import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.network.HttpConnectionUtil;
import com.landeza.integrate.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

 final class UserLoginCallback implements HttpConnectionUtil.HttpConnectionCallback {
	final UserManager userManager;

	UserLoginCallback(UserManager userManager) {
		this.userManager = userManager;
	}

	public final void onFault() {
		System.out.println("fail ...");
		if(!SimulateSDK.getInstance().isLoginFailOrCancel())
			SDKHelper.loginFail();
	}

	public final void onComplete(String result, Object obj) {
		LogUtil.d(UserManager.TAG + result);
		try {
			JSONObject object = new JSONObject(result);
			int code = object.getInt("code");
			if (code == 200) {
					String userId = object.getJSONObject("data").getString("userId");
					String token = object.getJSONObject("data").getString("token");
					// The singleton is updated even when the success report below is then
					// suppressed.
					UserManager.getInstance().setToken(token);
					UserManager.getInstance().setUserId(userId);
					LoginResult loginResult = userManager.encodeLoginResult(token, userId);
					if(!SimulateSDK.getInstance().isLoginFailOrCancel())//当时登录失败欲取消了，不再回调登录成功
						SDKHelper.loginSuccess(loginResult);
			} else if(!SimulateSDK.getInstance().isLoginFailOrCancel()) {
				SDKHelper.loginFail();
			}
		} catch (JSONException e) {
			if(!SimulateSDK.getInstance().isLoginFailOrCancel())
				SDKHelper.loginFail();
		}
	}
}
